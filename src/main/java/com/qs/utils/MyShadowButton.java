/*
 * Draws an atlas-region button that, while its listener reports a press, shows the down region and
 * halves the red, green and blue of its base colour; it also plays a sound on each touch-down.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.qs.tattoo.TG;

public class MyShadowButton extends AnchorActor implements Clickable
{
	public boolean pressed=false;
	protected AtlasRegion region=null;
	
	protected InputListener listener;
	
	protected AtlasRegion up=null,down=null;
	public MyButtonListener mbl;
	
	public MyShadowButton(AtlasRegion up,AtlasRegion down)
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
		if(null!=up)
		setSize(this.up.getRegionWidth(), this.up.getRegionHeight());
		super.updateOrigin();
	}
	public void setDn(AtlasRegion down)
	{
		this.down=down;
	}
	
	public void addHandler()
	{
		addListener(mbl=new MyButtonListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float touchx, float touchy, int pointer, int button)
			{
				// The sound plays before the base listener handles the touch, so it fires on every
				// touch-down.
				TG.getTG().soundp.playsound("button",0.66f);
				return super.touchDown(event, touchx, touchy, pointer, button);
			}
		});
	}
	
	protected void updateRe()
	{
		pressed=mbl.isPressed();
		if(pressed)
		{
			// updateRe overwrites the actor colour on each draw, so tints must go through
			// setDefColor; a white base gives 0.5, 0.5, 0.5 with alpha kept.
			setColor(defc.r*0.5f, defc.g*0.5f, defc.b*0.5f, defc.a);
			region=down;
		}
		else
		{
			setColor(defc);
			region=up;
		}
	}
	protected Color defc=new Color(Color.WHITE);
	public void setDefColor(Color c)
	{
		defc.set(c);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		updateRe();
		// Nothing is drawn while the region for the current state is null.
		if(region==null)return;
		Color c=batch.getColor().cpy();
		Color rec=getColor();
		batch.setColor(rec.r, rec.g, rec.b, rec.a*parentAlpha);
		MyAtlasDrawer.drawAtlas(batch, region, getX(), getY(), anchorX, anchorY, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		batch.setColor(c);
	}
	@Override
	public void clicked() {  }
}
