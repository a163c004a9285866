/*
 * Draws a trimmed atlas region at a requested size as if it were the original untrimmed image.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class MyAtlasDrawer {
	public static void drawAtlas(Batch batch, TextureAtlas.AtlasRegion region, float drawx, float drawy,float drawoz,float drawoh, float drawwid, float drawhei,  float drawszx, float drawszy,  float degree){
		float freeXleft=region.offsetX;
		float freeYleft=region.offsetY;
		// E.g. originalWidth 100, offsetX 10, packedWidth 80 and drawwid 50 give an x shift of 5
		// and a width of 40; the origin, given as fractions of the full size, moves back by the
		// same shift.
		float offx=freeXleft*drawwid/region.originalWidth;
		float offy=freeYleft*drawhei/region.originalHeight;
		batch.draw(
			region,
			drawx+offx,
			drawy+offy,
			drawwid*drawoz-offx,
			drawhei*drawoh-offy,
			region.packedWidth*drawwid/region.originalWidth,
			region.packedHeight*drawhei/region.originalHeight,
			drawszx, drawszy,  degree
		);
	}
}
