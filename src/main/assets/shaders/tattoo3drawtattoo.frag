#ifdef GL_ES
#ifdef GL_FRAGMENT_PRECISION_HIGH
precision highp float;
#else
precision mediump float;
#endif
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform vec4 hover;
uniform vec4 tattoocolor;

// fills the region whose blue is hover.b with tattoocolor shaded by the ink (red), cut to
// bytes as TattooRenderPixmap.drawcolor does; other pixels stay as they are
void main()
{
	vec4 t = texture2D(u_texture, v_texCoords);
	vec3 c = floor(tattoocolor.rgb * (1.0 - t.r) * 255.0) / 255.0;
	float on = 1.0 - step(0.5/255.0, abs(t.b - hover.b));
	gl_FragColor = vec4(c, 1.0) * on * v_color;
}
