/*
 * Shows a single nine-patch stretched to the actor's size, tinted by the actor colour and the
 * parent alpha.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;

public class MyNinePatchActor extends AnchorActor
{
	NinePatch np;
	/**
	 * Leaves the patch null, so nothing is drawn until setTextureRegion is called.
	 */
	public MyNinePatchActor(){}
	public MyNinePatchActor(NinePatch region)
	{
		this.np=region;
		if(region!=null)
			setSize(np.getTotalWidth(),np.getTotalHeight());
	}
	public void setTextureRegion(NinePatch region)
	{
		this.np=region;
		// Passing null clears the patch but keeps the previous size.
		if(region!=null)
		setSize(np.getTotalWidth(),np.getTotalHeight());
	}
	public NinePatch getRegion()
	{
		return np;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		if(np==null)return;
		Color  cbs=batch.getColor().cpy();
		Color ctr=getColor();
		batch.setColor(ctr.r, ctr.g, ctr.b, ctr.a*parentAlpha);
		np.draw(batch, getX(), getY(), getWidth(), getHeight());
		batch.setColor(cbs);
	}
}
