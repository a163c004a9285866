/*
 * Keeps an actor's origin at its size times a normalized anchor, the center by default, and places
 * the actor so that this origin point lands on the given coordinates.
 */
package com.qs.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class AnchorActor extends Actor {
	protected float anchorX=0.5f;
	protected float anchorY=0.5f;
	public AnchorActor()
	{
		updateOrigin();
	}
	public float getAnchorX()
	{
		return anchorX;
	}
	public float getAnchorY()
	{
		return anchorY;
	}
	public void setAnchor(float x,float y)
	{
		anchorX=x;
		anchorY=y;
		anchorChanged();
	}
	public void setAnchorX(float x)
	{
		anchorX=x;
		anchorChanged();
	}
	public void setAnchorY(float y)
	{
		anchorY=y;
		anchorChanged();
	}
	@Override
	protected void sizeChanged() {
		updateOrigin();
	}
	
	protected void anchorChanged() {
		updateOrigin();
	}
	public void updateOrigin()
	{
		setOrigin(getWidth() * anchorX, getHeight() * anchorY);
	}
	public void setAnchorPosition(float x,float y)
	{
		// E.g. width 192 with anchor 0.5 gives origin 96, so setAnchorPosition(96, y) puts x at 0;
		// a later size change moves the origin but not the actor.
		setPosition(x-getOriginX(), y-getOriginY());
	}
	public void setAnchorXPosition(float x)
	{
		setX(x-getOriginX());
	}
	public void setAnchorYPosition(float y)
	{
		setY(y-getOriginY());
	}
}
