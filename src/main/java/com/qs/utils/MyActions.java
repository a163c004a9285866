/*
 * Static factories that take a MyAnchorMoveAction from the scene2d pool; a duration of 0 finishes
 * on the first act, and a null interpolation keeps progress linear.
 */
package com.qs.utils;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class MyActions {
	public static MyAnchorMoveAction anchorTo (float x, float y) {
		return anchorTo(x, y, 0, null);
	}
	public static MyAnchorMoveAction anchorTo(float x, float y, float duration) {
		return anchorTo(x, y, duration, null);
	}
	public static MyAnchorMoveAction anchorTo (float x, float y, float duration, Interpolation interpolation) {
		MyAnchorMoveAction action = Actions.action(MyAnchorMoveAction.class);
		action.setPosition(x, y);
		action.setDuration(duration);
		action.setInterpolation(interpolation);
		return action;
	}
}
