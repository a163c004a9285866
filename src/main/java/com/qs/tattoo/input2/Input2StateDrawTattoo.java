/*
 * Draws on release: any release unprojects the point through orthoCamera3, calls gs.tr.drawtattoo
 * and returns to idle. A first-finger drag more than 10 screen pixels from stapoint turns the
 * touch into a view drag, whose release draws nothing, and a second finger switches to view
 * scaling.
 */
package com.qs.tattoo.input2;

public class Input2StateDrawTattoo extends Input2State{

	public Input2StateDrawTattoo(GameInput2 input) {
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
			input.touchpoint.set(screenX, screenY, 0);
			input.orthoCamera3.unproject(input.touchpoint);
			input.gs.tr.drawtattoo(input.touchpoint.x,input.touchpoint.y);
			input.setState(Input2State.IDLE);
	}

	@Override
	public void touchDragged(int screenX, int screenY, int pointer) {
		if(pointer==0){
			input.touchpoint.set(screenX, screenY,0);
			input.orthoCamera1.unproject(input.touchpoint);
			// setscl1 is updated on every drag, even before the threshold is crossed. Example:
			// from (100,100), a move to (106,108) is exactly 10 away and stays here, while
			// (107,108) switches.
			float d=input.dragpoint.set(screenX,screenY,0).sub(input.stapoint).len();
			input.gs.gc.setscl1(screenX, screenY, 0);
			if(d>10){
				input.setState(Input2State.DRAGVIEW);
			}
		}
	}
}
