/*
 * Converts a hue, saturation, value triple into a four-element array ordered alpha, red, green,
 * blue, with alpha always 1.
 */
package com.qs.utils;

public class MyTattooColor
{
	public static float[] hsv2argb(float[] hsv)
	{
		float[] argb = new float[4];
		// Hue
		float H = hsv[0];
		// Saturation
		float S = hsv[1];
		float V = hsv[2];
		// With zero saturation every colour channel equals V.
		if (S == 0)
		{
			//表示纯灰色
			argb[0] = 1.f;
			argb[1] = V;
			argb[2] = V;
			argb[3] = V;
			return argb;
		}
		else
		{
			float f, p, q, t;
			int i;
			H /=60;

			// sector 0 to 5
			i = (int)H;
			// fractional part of h
			f = H-i;
			p = V*(1-S);
			q = V*(1-S*f);
			t = V*(1-S*(1-f));
			// Hue in degrees picks a 60-degree sector; e.g. H 90, S 1, V 1 gives sector 1, f 0.5,
			// q 0.5, p 0, so RGB 0.5, 1, 0. Sector 5 and any other value, such as H 360 giving 6,
			// use the default case.
			switch(i)
			{
			case 0:
				{
					argb[0]=1.f;
					argb[1]=V;
					argb[2]=t;
					argb[3]=p;
					break;
				}
			case 1:
				{
					argb[0]=1.f;
					argb[1]=q;
					argb[2]=V;
					argb[3]=p;
					break;
				}
			case 2:
				{
					argb[0]=1.f;
					argb[1]=p;
					argb[2]=V;
					argb[3]=t;
					break;
				}
			case 3:
				{
					argb[0]=1.f;
					argb[1]=p;
					argb[2]=q;
					argb[3]=V;
					break;
				}
			case 4:
				{
					argb[0]=1.f;
					argb[1]=t;
					argb[2]=p;
					argb[3]=V;
					break;
				}
			default:
				{
					argb[0]=1.f;
					argb[1]=V;
					argb[2]=p;
					argb[3]=q;
					break;
				}
			}
			// end of case
		}// end of if-else
		return argb;
	}//end of hsv2argb
}//end of class
