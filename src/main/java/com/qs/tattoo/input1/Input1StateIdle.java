/*
 * Starts a tattoo gesture only when the first finger (pointer 0) goes down: it passes the touch to
 * setor3sta and setscl1 and moves to the holding state; releases and drags do nothing here.
 */
package com.qs.tattoo.input1;

public class Input1StateIdle extends Input1State{

	public Input1StateIdle(GameInput1 input) {
		super(input);
	}

	@Override
	public void touchDown(int screenX, int screenY, int pointer, int button) {
		if(pointer==0){
			input.touchpoint.set(screenX, screenY,0);
			input.orthoCamera3.unproject(input.touchpoint);
			input.touchpoint1.set(screenX,screenY,0);
			input.orthoCamera2.unproject(input.touchpoint1);
				input.gs.gc.setor3sta(screenX, screenY, pointer);
				input.gs.gc.setscl1(screenX, screenY, pointer);
				input.setState(Input1State.HOLDINGTATTOO);
		}
	}

	@Override
	public void touchUp(int screenX, int screenY, int pointer, int button) {

	}

	@Override
	public void touchDragged(int screenX, int screenY, int pointer) {


	}

}
