#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;

// unpainted layer: black ink, alpha = red of the region map (as TattooRenderPixmap.createfirst)
void main()
{
	gl_FragColor = vec4(0.0, 0.0, 0.0, texture2D(u_texture, v_texCoords).r) * v_color;
}
