attribute vec4 a_position;
attribute vec4 a_color;
attribute vec2 a_texCoord0;
uniform mat4 u_projTrans;
uniform mat4 u_or3tor2;
varying vec4 v_color;
varying vec2 v_texCoords;
varying vec2 v_coverCoords;

// u_or3tor2 takes the texture coordinate to the cover's (body) texture coordinate
void main()
{
	v_color = a_color;
	v_color.a = v_color.a * (255.0/254.0);
	v_texCoords = a_texCoord0;
	v_coverCoords = (u_or3tor2 * vec4(a_texCoord0, 0.0, 1.0)).xy;
	gl_Position = u_projTrans * a_position;
}
