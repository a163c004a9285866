/*
 * Continues idle's drawtattoo call along a stroke: every first-finger drag unprojects the screen
 * point through orthoCamera3 and passes its x and y to gs.tr.drawtattoo. A second finger switches
 * to view scaling, and any release returns to idle.
 */
package com.qs.tattoo.input2;

public class Input2StateBrushDraw extends Input2State{

	public Input2StateBrushDraw(GameInput2 input) {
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
			input.orthoCamera3.unproject(input.touchpoint);
			input.gs.tr.drawtattoo(input.touchpoint.x,input.touchpoint.y);
		}
	}

}
