/*
 * Draws an atlas-region button that shows the up region, or the down region while its
 * MyButtonListener reports a press, checking the state again on every draw.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class MyImageButton extends AnchorActor implements Clickable
{
	public boolean pressed=false;
	protected AtlasRegion region=null;
	
	protected InputListener listener;
	
	protected AtlasRegion up=null,down=null;
	public MyButtonListener mbl;
	
	public MyImageButton(AtlasRegion up,AtlasRegion down)
	{
		//贴图
		setUp(up);
		setDn(down);
		addHandler();
	}
	public void setUp(AtlasRegion up)
	{
		this.up=up;
		region=up;
		// A null up region leaves the size unchanged, and draw then shows nothing while the button
		// is not pressed.
		if(null!=up)
		setSize(this.up.getRegionWidth(), this.up.getRegionHeight());
		super.updateOrigin();
	}
	public void setDn(AtlasRegion down)
	{
		this.down=down;
	}
	
	private void addHandler()
	{
		addListener(mbl=new MyButtonListener());
	}
	
	protected void updateRe()
	{
		pressed=mbl.isPressed();
		if(pressed)
		{
			region=down;
		}
		else
		{
			region=up;
		}
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		updateRe();
		// Skips drawing when the region for the current state is null, e.g. when no down region
		// was given.
		if(region==null)return;
		Color c=batch.getColor().cpy();
		Color rec=getColor();
		batch.setColor(rec.r, rec.g, rec.b, rec.a*parentAlpha);
		// Drawn through MyAtlasDrawer with the anchor values rather than the actor origin.
		MyAtlasDrawer.drawAtlas(batch, region, getX(), getY(), anchorX, anchorY, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		batch.setColor(c);
	}
	@Override
	public void clicked() {  }
}
