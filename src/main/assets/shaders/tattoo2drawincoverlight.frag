#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
varying vec2 v_coverCoords;
uniform sampler2D u_texture;
uniform sampler2D u_texture1;
uniform vec4 hover;

// lights the region under the machine's needle (blue == hover.b, 0 = none), inside the cover
void main()
{
	float b = texture2D(u_texture, v_texCoords).b;
	float on = step(0.5/255.0, hover.b) * (1.0 - step(0.5/255.0, abs(b - hover.b)));
	float a = 0.45 * on * texture2D(u_texture1, v_coverCoords).a;
	gl_FragColor = v_color * vec4(1.0, 0.95, 0.5, a);
}
