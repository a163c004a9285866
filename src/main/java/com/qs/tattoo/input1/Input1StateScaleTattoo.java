/*
 * Handles two-finger scaling of the tattoo: each drag passes the moving finger's screen position
 * to setns1 or setns2, chosen by pointer, and then calls sclor3. Extra touchDowns are ignored, and
 * lifting either finger returns to idle.
 */
package com.qs.tattoo.input1;

public class Input1StateScaleTattoo extends Input1State{

	public Input1StateScaleTattoo(GameInput1 input) {
		super(input);
	}

	@Override
	public void touchDown(int screenX, int screenY, int pointer, int button) {
	}

	@Override
	public void touchUp(int screenX, int screenY, int pointer, int button) {
		input.setState(Input1State.IDLE);
		
	}

	@Override
	public void touchDragged(int screenX, int screenY, int pointer) {
		if(pointer==0){
			input.gs.gc.setns1(screenX, screenY, pointer);
			input.gs.gc.sclor3();
		}
		else if(pointer==1){
			input.gs.gc.setns2(screenX, screenY, pointer);
			input.gs.gc.sclor3();
		}
	}
}
