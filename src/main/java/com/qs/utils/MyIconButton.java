/*
 * Draws a pressable button made of a background region with an icon region centred on it, each
 * with its own up and down image. Every draw reads the press state from the MyButtonListener added
 * at construction, picks that state's images in updateRe, then draws the background and the icon
 * shifted by that state's offsets.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class MyIconButton extends AnchorActor implements Clickable
{
	protected boolean pressed=false;
	protected TextureRegion region=null;
	protected TextureRegion icregion=null;
	
	protected InputListener listener;
	
	protected TextureRegion up=null,down=null;
	protected TextureRegion upic=null,downic=null;
	float icwid=0,ichei=0;
	public MyButtonListener mbl;
	float icup=0;
	float iclf=0;
	float icupdn=0;
	float iclfdn=0;
	
	public MyIconButton(TextureRegion up,TextureRegion down,TextureRegion ic1,TextureRegion ic2)
	{
		//贴图
		setUp(up);
		setDn(down);
		setUpic(ic1);
		setDnic(ic2);
		
		addHandler();
	}
	public void setUp(TextureRegion up)
	{
		this.up=up;
		this.region=up;
		// The actor takes the size of the up image; the down image is later drawn stretched to
		// this same size.
		setSize(this.up.getRegionWidth(), this.up.getRegionHeight());
		super.updateOrigin();
	}
	public void setDn(TextureRegion down)
	{
		this.down=down;
	}
	public void setUpic(TextureRegion ic)
	{
		this.upic=ic;
	}
	public void setDnic(TextureRegion ic)
	{
		this.downic=ic;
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
			
			icregion=downic;
		}
		else
		{
			region=up;
			
			icregion=upic;
		}
		
		// Both icon regions must be non-null, since the chosen one's width and height are read on
		// every draw.
		icwid=icregion.getRegionWidth();
		ichei=icregion.getRegionHeight();
	}
	
	public void setIcup(float up)
	{
		this.icup=up;
	}
	public void setIclf(float lf)
	{
		this.iclf=lf;
	}
	public void setIcupdn(float updn)
	{
		this.icupdn=updn;
	}
	public void setIclfdn(float lfdn)
	{
		this.iclfdn=lfdn;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		updateRe();
		// Copied so the setColor below cannot change the value restored at the end.
		Color c=batch.getColor().cpy();
		Color rec=getColor();
		batch.setColor(rec.r, rec.g, rec.b, rec.a*parentAlpha);
		batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		if(!pressed)
		{
			// Icon is centred on the unscaled button box, then moved left by iclf/2 and up by
			// icup/2, each times the scale; e.g. width 100, icon 40, iclf 10, scale 1 gives x =
			// getX()+25.
			batch.draw(icregion, getX()-icwid/2+this.getWidth()/2-iclf/2*getScaleX(), getY()-ichei/2+this.getHeight()/2+icup/2*getScaleY(),
					icwid*anchorX, ichei*anchorY, icwid, ichei, getScaleX(), getScaleY(), getRotation());
		}
		else
		{
			batch.draw(icregion, getX()-icwid/2+this.getWidth()/2-iclfdn/2*getScaleX(), getY()-ichei/2+this.getHeight()/2+icupdn/2*getScaleY(),
					icwid*anchorX, ichei*anchorY, icwid, ichei, getScaleX(), getScaleY(), getRotation());
		}
		batch.setColor(c);
	}
	@Override
	public void clicked() {  }
}
