/*
 * Decides whether a touch on the machine is a tap or a drag: any release calls gs.tr.machdraw and
 * returns to idle, while a first-finger drag more than 20 screen pixels from stapoint switches to
 * the drag-machine state.
 */
package com.qs.tattoo.input2;

public class Input2StateDrawMachine extends Input2State{

	public Input2StateDrawMachine(GameInput2 input) {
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
			input.gs.tr.machdraw();
			input.setState(Input2State.IDLE);
	}

	@Override
	public void touchDragged(int screenX, int screenY, int pointer) {
		if(pointer==0){
			input.touchpoint.set(screenX, screenY,0);
			input.orthoCamera1.unproject(input.touchpoint);
			// moving far enough from the start point turns the tap into a drag
			if(input.dragpoint.set(screenX,screenY,0).sub(input.stapoint).len()>20){
				input.setState(Input2State.DRAGMACHINE);
			}
		}
	}
}
