/*
 * Handles the one-finger phase of a tattoo gesture: first-finger drags call or3move1 and setscl1,
 * a second finger switches to scaling, and any release returns to idle.
 */
package com.qs.tattoo.input1;

public class Input1StateHoldingTattoo extends Input1State{

	public Input1StateHoldingTattoo(GameInput1 input) {
		super(input);
		
	}

	@Override
	public void touchDown(int screenX, int screenY, int pointer, int button) {
		// a second finger switches to scaling the tattoo
		if(pointer==1){
				input.touchpoint.set(screenX, screenY,0);
				input.orthoCamera3.unproject(input.touchpoint);
				input.touchpoint1.set(screenX,screenY,0);
				input.orthoCamera2.unproject(input.touchpoint1);
				input.gs.gc.setscl2(screenX, screenY, 0);
				input.gs.gc.store3scl();
				input.setState(Input1State.SCALETATTOO);
		}
		
	}

	@Override
	public void touchUp(int screenX, int screenY, int pointer, int button) {
		// This runs when either finger lifts, so releasing the first finger ends the gesture even
		// if scaling never started.
		input.setState(Input1State.IDLE);
		
	}

	@Override
	public void touchDragged(int screenX, int screenY, int pointer) {
		if(pointer==0){
			input.gs.gc.or3move1(screenX, screenY, pointer);
			input.gs.gc.setscl1(screenX, screenY, pointer);
		}

	}

}
