/*
 * Chooses the gesture for a new first-finger touch, testing the cases in order. If gs.gr.inmach is
 * true for the orthoCamera2 point and gs.drawmach() is true, the touch goes to the machine
 * tap-or-drag state. Otherwise, when gs.gr.intattoo and gs.gr.tattooshow both pass, gs.shuazi()
 * picks immediate brushing, and failing that gs.drawtap() picks draw-on-release. Anything else
 * drags the view, and touchUp and touchDragged do nothing here.
 */
package com.qs.tattoo.input2;

public class Input2StateIdle extends Input2State{

	public Input2StateIdle(GameInput2 input) {
		super(input);
	}

	@Override
	public void touchDown(int screenX, int screenY, int pointer, int button) {
		if(pointer==0){
			// Kept in raw screen coordinates because the drawing states compare later drag
			// positions against it in pixels.
			input.stapoint.set(screenX, screenY, 0);
			input.touchpoint.set(screenX, screenY,0);
			input.orthoCamera2.unproject(input.touchpoint);
			if(input.gs.gr.inmach(input.touchpoint)==true && input.gs.drawmach()==true){
				input.gs.gr.setmachsta(input.touchpoint.x, input.touchpoint.y, 0);
			input.setState(Input2State.DRAWMACHINE);
			}
			else{
				// Two world points are needed: intattoo tests the orthoCamera3 point in
				// touchpoint, and tattooshow tests the orthoCamera2 point in touchpoint1.
				input.touchpoint.set(screenX, screenY,0);
				input.orthoCamera3.unproject(input.touchpoint);
				input.touchpoint1.set(screenX, screenY,0);
				input.orthoCamera2.unproject(input.touchpoint1);
				if(input.gs.shuazi()==true && input.gs.gr.intattoo(input.touchpoint)==true && input.gs.gr.tattooshow(input.touchpoint1)==true){
					
				input.touchpoint.set(screenX, screenY,0);
				input.orthoCamera3.unproject(input.touchpoint);
				// Brushing draws at the touchDown point at once, and BrushDraw then continues the
				// stroke on each drag.
				input.gs.tr.drawtattoo(input.touchpoint.x,input.touchpoint.y);
					input.gs.gc.setor2sta(screenX, screenY, pointer);
					input.gs.gc.setscl1(screenX, screenY, pointer);
					input.setState(Input2State.BRUSHDRAW);
				}
				else if(input.gs.drawtap()==true && input.gs.gr.intattoo(input.touchpoint)==true && input.gs.gr.tattooshow(input.touchpoint1)==true){
					input.gs.gc.setor2sta(screenX, screenY, pointer);
					input.gs.gc.setscl1(screenX, screenY, pointer);
					input.setState(Input2State.DRAWTATTOO);
				}
				else{
				input.gs.gc.setor2sta(screenX, screenY, pointer);
				input.gs.gc.setscl1(screenX, screenY, pointer);
				input.setState(Input2State.DRAGVIEW);
				}
			}
		}
	}

	@Override
	public void touchUp(int screenX, int screenY, int pointer, int button) {
	}

	@Override
	public void touchDragged(int screenX, int screenY, int pointer) {
	}
}
