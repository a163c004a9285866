/*
 * Base for the tattoo-placing input states: each one keeps the owning GameInput1 so it can reach
 * the cameras, the scratch vectors and setState, and the three constants are the names setState
 * accepts.
 */
package com.qs.tattoo.input1;

public abstract class Input1State {
	public static final String IDLE="IDLE",
			HOLDINGTATTOO="HOLDINGTATTOO",
			SCALETATTOO="SCALETATTOO";
	GameInput1 input;
	public Input1State(GameInput1 input){
		this.input=input;
	}
	public abstract void touchDown(int screenX, int screenY, int pointer, int button);
	
	public abstract void touchUp(int screenX, int screenY, int pointer, int button);
	
	public abstract void touchDragged(int screenX, int screenY, int pointer);

}
