/*
 * Holds an area with its before and after values, each an int plus a Color; nochange is true only
 * when both pairs match.
 */
package com.qs.tattoo.graphic;

import com.badlogic.gdx.graphics.Color;

public class RenderLog 
{
	int area;
	int colorbefore1;
	Color colorbefore2 = new Color();
	int colorafter1;
	Color colorafter2 = new Color();

	@Override
	public String toString() {
		return ""+area+" "+colorbefore1+" "+colorbefore2+" "+colorafter1+" "+colorafter2;
	}

	public boolean nochange()
	{
		if(colorbefore1!=colorafter1)return false;
		if(!colorbefore2.equals(colorafter2))return false;
		return true;
	}
	
}
