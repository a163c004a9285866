/*
 * Base for the drawing-screen input states: each one keeps the owning GameInput2 so it can reach
 * the cameras, the scratch vectors and setState; the seven constants are the names setState
 * recognises.
 */
package com.qs.tattoo.input2;

public abstract class Input2State {
	
	GameInput2 input;
	public static final String IDLE="IDLE",
			BRUSHDRAW="BRUSHDRAW",
			DRAWTATTOO="DRAWTATTOO",
			DRAGVIEW="DRAGVIEW",
			DRAWMACHINE="DRAWMACHINE",
			DRAGMACHINE="DRAGMACHINE",
			SCALEVIEW="SCALEVIEW";
	public Input2State(GameInput2 input){
		this.input=input;
	}
	public abstract void touchDown(int screenX, int screenY, int pointer, int button);
	
	public abstract void touchUp(int screenX, int screenY, int pointer, int button);
	
	public abstract void touchDragged(int screenX, int screenY, int pointer);
 
}
