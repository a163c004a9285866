/*
 * Entered when a draw-machine touch moves past its threshold: each first-finger drag converts the
 * screen point to orthoCamera2 world coordinates and passes them to gs.gr.movemach. A second
 * finger switches to view scaling, and release returns to idle without the machdraw call that a
 * plain tap makes.
 */
package com.qs.tattoo.input2;

public class Input2StateDragMachine extends Input2State{

	public Input2StateDragMachine(GameInput2 input) {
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
			input.touchpoint.set(screenX, screenY, 0);
			input.orthoCamera1.unproject(input.touchpoint);
			input.touchpoint.set(screenX, screenY, 0);
			input.orthoCamera2.unproject(input.touchpoint);
			input.gs.gr.movemach(input.touchpoint.x, input.touchpoint.y, 0);
		}
	}
}
