/*
 * Shows one texture region, sized and drawn by its kind: atlas regions use their original size and
 * MyAtlasDrawer with the anchor, while other regions use their own size and a plain batch draw
 * about the actor origin.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MyTextureActor extends AnchorActor
{
	protected TextureRegion region;
	public MyTextureActor(){}

	public MyTextureActor(Texture texture)
	{
		// Wraps the whole texture in a new region.
		this(new TextureRegion(texture));
	}

	public MyTextureActor(TextureRegion region)
	{
		setTextureRegion(region);
	}

	public void setTextureRegion(TextureRegion region)
	{
		this.region=region;
		// A null region keeps the earlier size and makes draw return without drawing.
		if(region!=null)
		{
			if(this.region instanceof AtlasRegion)
				setSize(((AtlasRegion)region).originalWidth,((AtlasRegion)this.region).originalHeight);
			else
				setSize(region.getRegionWidth(),this.region.getRegionHeight());
		}
	}

	public TextureRegion getRegion()
	{
		return region;
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		if(region==null)return;
		// Copied so the batch colour can be restored after the tinted draw.
		Color c=batch.getColor().cpy();
		Color rec=getColor();
		float a=rec.a*parentAlpha;
		batch.setColor(rec.r, rec.g, rec.b, a);
		if(region instanceof AtlasRegion)
			MyAtlasDrawer.drawAtlas(batch, (AtlasRegion)region, getX(), getY(), anchorX, anchorY, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		else
			batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		batch.setColor(c);
	}
}
