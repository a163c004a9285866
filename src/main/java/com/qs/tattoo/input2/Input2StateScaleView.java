/*
 * Handles two-finger view scaling: each drag passes the moving finger's screen position to setns1
 * or setns2, chosen by pointer, and then calls sclor2. New touches are ignored, and lifting either
 * finger returns to idle.
 */
package com.qs.tattoo.input2;

public class Input2StateScaleView extends Input2State{

	public Input2StateScaleView(GameInput2 input) {
		super(input);
	}

	@Override
	public void touchDown(int screenX, int screenY, int pointer, int button) {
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
			input.gs.gc.setns1(screenX, screenY, 0);
			input.gs.gc.sclor2();
		}
		else if(pointer==1){
			input.gs.gc.setns2(screenX, screenY, 0);
			input.gs.gc.sclor2();
		}
	}
}
