#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
varying vec2 v_coverCoords;
uniform sampler2D u_texture;
uniform sampler2D u_texture1;

// the tattoo layer, shown only where the cover's alpha marks skin
void main()
{
	vec4 c = v_color * texture2D(u_texture, v_texCoords);
	c.a = c.a * texture2D(u_texture1, v_coverCoords).a;
	gl_FragColor = c;
}
