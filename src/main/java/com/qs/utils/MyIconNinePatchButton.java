/*
 * Draws a button whose background is a nine-patch stretched to the actor's size, with an icon
 * region centred over it; each draw picks the up or down images from the MyButtonListener press
 * state. The background ignores scale and rotation, while the icon uses them along with the
 * offsets set for the current state.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class MyIconNinePatchButton extends AnchorActor implements Clickable
{
	protected boolean pressed=false;
	protected NinePatch region=null;
	protected TextureRegion icregion=null;
	
	protected InputListener listener;
	
	protected NinePatch up=null,down=null;
	protected TextureRegion upic=null,downic=null;
	float icwid=0,ichei=0;
	public MyButtonListener mbl;
	float icup=0;
	float iclf=0;
	float icupdn=0;
	float iclfdn=0;
	
	public MyIconNinePatchButton(NinePatch up,NinePatch down,TextureRegion ic1,TextureRegion ic2)
	{
		//贴图
		setUp(up);
		setDn(down);
		setUpic(ic1);
		setDnic(ic2);
		
		addHandler();
	}
	public void setUp(NinePatch up)
	{
		this.up=up;
		this.region=up;
		// Size comes from the up patch's total width and height, so up must be non-null; the down
		// patch is drawn at this same size.
		setSize(this.up.getTotalWidth(), this.up.getTotalHeight());
		super.updateOrigin();
	}
	public void setDn(NinePatch down)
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
		
		// Throws if the icon for the current state is null, so both icons must be set before the
		// first draw.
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
		Color c=batch.getColor().cpy();
		Color rec=getColor();
		batch.setColor(rec.r, rec.g, rec.b, rec.a*parentAlpha);
		// The nine-patch stretches to fill getWidth() by getHeight(); scale and rotation are not
		// applied to it.
		region.draw(batch, getX(), getY(), 
				getWidth(), getHeight());
		if(!pressed)
		{
			batch.draw(icregion, getX()-icwid/2+this.getWidth()/2-iclf/2*getScaleX(), getY()-ichei/2+this.getHeight()/2+icup/2*getScaleY(),
					icwid*anchorX, ichei*anchorY, icwid, ichei, getScaleX(), getScaleY(), getRotation());
		}
		else
		{
			// Pressed state uses the down offsets: x moves left by iclfdn/2 times scaleX, y moves
			// up by icupdn/2 times scaleY.
			batch.draw(icregion, getX()-icwid/2+this.getWidth()/2-iclfdn/2*getScaleX(), getY()-ichei/2+this.getHeight()/2+icupdn/2*getScaleY(),
					icwid*anchorX, ichei*anchorY, icwid, ichei, getScaleX(), getScaleY(), getRotation());
		}
		batch.setColor(c);
	}
	@Override
	public void clicked() {  }
}
