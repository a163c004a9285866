/*
 * A checked flag drives the button's look: updateRe picks the down patch and icon while checked
 * and the up ones otherwise, then refreshes the icon size from the chosen icon region.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MyCheckNine extends MyIconNinePatchButton {
	boolean checked;
	public MyCheckNine(NinePatch up, NinePatch down,TextureRegion upic,TextureRegion downic) {
		super(up,down,upic,downic);
	}
	
	public void check()
	{
		checked=true;
	}
	public void uncheck()
	{
		checked=false;
	}
	@Override
	protected void updateRe() {
		if(checked){
			region = down;
			icregion=downic;
		}else{
			region = up;
			icregion=upic;
		}
		icwid=icregion.getRegionWidth();
		ichei=icregion.getRegionHeight();
	}

}
