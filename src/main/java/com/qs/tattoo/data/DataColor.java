/*
 * Parses data/colors.csv into a 6-by-10 grid of opaque colours, reading R, G and B from the
 * columns named in the header row.
 */
package com.qs.tattoo.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;

public class DataColor {

	public Color allcl[][] = new Color[6][10];
	
	// Data Columns
	int redColumn;
	int greenColumn;
	int blueColumn;
	
	float red;
	float green;
	float blue;
	float colorAlpha;
	
	int alphaIndex;

	
	public DataColor() {
		
		String data = Gdx.files.internal("data/colors.csv").readString();
		data = data.replace("\r\n", "\n");
		data = data.replace("\r", "\n");
		
		String lines[] = data.split("\n");
		if (lines.length <= 0) return;
		
		String head[] = lines[0].split(",");
		for (int i=0; i<head.length; i++) {
			if (head[i].equals("R")) {
				redColumn = i;
			}
			else if (head[i].equals("G")) {
				greenColumn = i;
			}
			else if (head[i].equals("B")) {
				blueColumn = i;
			}
		}
		
		for (int i=1; i<lines.length; i++) {
			String l[] = lines[i].split(",");

			// The file holds 0 to 255 values; dividing by 255 maps them to the 0 to 1 range Color
			// expects, so 255 becomes 1.0.
			red = Float.parseFloat(l[redColumn]) / 255.0f;
			green = Float.parseFloat(l[greenColumn]) / 255.0f;
			blue = Float.parseFloat(l[blueColumn]) / 255.0f;
			
			// Rows fill the grid ten at a time: the 13th data line is index 12, giving column 1
			// and row 2.
			int column = (i-1)/10;
			int row = (i-1)%10;

			allcl[column][row] = new Color(red, green, blue, 1f);
		}
	}

}
