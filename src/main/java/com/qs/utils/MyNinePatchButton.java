/*
 * Draws a two-state nine-patch button: each draw asks its MyButtonListener whether it is pressed
 * and stretches the down or up patch over the actor's bounds, without scale or rotation.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class MyNinePatchButton extends AnchorActor implements Clickable
{
	public boolean pressed=false;
	protected NinePatch region=null;
	
	protected InputListener listener;
	
	protected NinePatch up=null,down=null;
	public MyButtonListener mbl;
	
	public MyNinePatchButton(NinePatch up,NinePatch down)
	{
		
		//贴图
		setUp(up);
		setDn(down);
		
		addHandler();
	}
	public void setUp(NinePatch up)
	{
		this.up=up;
		this.region=up;
		// up must be non-null; its total size becomes the size both patches are drawn at.
		setSize(this.up.getTotalWidth(), this.up.getTotalHeight());
		super.updateOrigin();
	}
	public void setDn(NinePatch down)
	{
		this.down=down;
	}
	
	public void addHandler()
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
		// Copied so the later setColor cannot alter the colour restored afterwards.
		Color c=batch.getColor().cpy();
		Color rec=getColor();
		batch.setColor(rec.r, rec.g, rec.b, rec.a*parentAlpha);
		region.draw(batch, getX(), getY(), 
				getWidth(), getHeight());
		 batch.setColor(c);
	}
	@Override
	public void clicked() {  }

}
