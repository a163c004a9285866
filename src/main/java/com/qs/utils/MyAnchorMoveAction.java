/*
 * Moves an actor over time so that its origin point, rather than its bottom-left corner, ends at
 * the target coordinates.
 */
package com.qs.utils;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class MyAnchorMoveAction extends TemporalAction {
	private float startX, startY;
	private float endX, endY;

	protected void begin () {
		startX = actor.getX();
		startY = actor.getY();
	}

	protected void update (float percent) {
		// The target corner is the end point minus the origin, read every frame; e.g. start x 0,
		// origin 50 and end 200 give x = 0+(200-50)*0.5 = 75 at half time.
		actor.setPosition(startX + (endX - actor.getOriginX() - startX) * percent, startY + (endY - actor.getOriginY() - startY) * percent);
	}

	/** Sets the position to move the actor's anchor to. */
	public void setPosition (float x, float y) {
		endX = x;
		endY = y;
	}

	public float getX () {
		return endX;
	}

	public void setX (float x) {
		this.endX = x;
	}

	public float getY () {
		return endY;
	}

	public void setY (float y) {
		this.endY = y;
	}
}
