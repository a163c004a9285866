/*
 * Entered for touches that start outside every drawing case, or for a draw-on-release touch that
 * moved too far: each first-finger drag passes the raw screen point to or2move1 and setscl1. A
 * second finger switches to view scaling, and release returns to idle.
 */
package com.qs.tattoo.input2;

public class Input2StateDragView extends Input2State{

	public Input2StateDragView(GameInput2 input) {
		super(input);
	}

	@Override
	public void touchDown(int screenX, int screenY, int pointer, int button) {
		if(pointer==1){
				input.gs.gc.setscl2(screenX, screenY, 0);
				input.gs.gc.store2scl();
				input.setState(Input2State.SCALEVIEW);
		}
	}
	@Override
	public void touchUp(int screenX, int screenY, int pointer, int button) {
		input.setState(Input2State.IDLE);
	}

	@Override
	public void touchDragged(int screenX, int screenY, int pointer) {
		if(pointer==0){
			input.touchpoint.set(screenX,screenY,0);
			input.orthoCamera1.unproject(input.touchpoint);
			input.gs.gc.or2move1(screenX,screenY,0);
			input.gs.gc.setscl1(screenX, screenY, 0);
		}
	}
}
