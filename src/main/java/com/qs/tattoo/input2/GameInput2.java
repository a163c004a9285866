/*
 * Routes touch and key events for the drawing screen: touches on a touchable stage actor go to the
 * stage, and the rest go to the current Input2State. Seven state objects are built once and share
 * this object's cameras and its scratch vectors touchpoint, touchpoint1, stapoint and dragpoint.
 * They hand control to each other through setState with the Input2State name constants, and every
 * gesture begins in idle.
 */
package com.qs.tattoo.input2;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.qs.tattoo.game.BaseGameControl;

public class GameInput2 extends InputAdapter{
	BaseGameControl gs;
	OrthographicCamera orthoCamera1,orthoCamera2,orthoCamera3;
	/**
	 * stapoint keeps the raw screen position of the first finger's touchDown, so drawing states
	 * can measure how far a drag has moved; dragpoint is the scratch vector for that distance.
	 */
	Vector3 touchpoint,touchpoint1,stapoint,dragpoint;
	Vector2 stagecoords;
	Input2State state,idle,brushdraw,scaleview,drawintattoo,drawmachine,dragmachine,dragview;
	private Stage stage;
	public GameInput2(BaseGameControl gs){
		this.gs=gs;

		orthoCamera1=gs.gc.or1;
		orthoCamera2=gs.gc.or2;
		orthoCamera3=gs.gc.or3;
		this.touchpoint=new Vector3();
		this.touchpoint1=new Vector3();
		this.stapoint=new Vector3();
		this.dragpoint=new Vector3();
		this.brushdraw=new Input2StateBrushDraw(this);
		this.dragmachine=new Input2StateDragMachine(this);
		this.dragview=new Input2StateDragView(this);
		this.drawmachine=new Input2StateDrawMachine(this);
		this.drawintattoo=new Input2StateDrawTattoo(this);
		this.idle=new Input2StateIdle(this);
		this.scaleview=new Input2StateScaleView(this);
		state=idle;
	}
	public GameInput2(BaseGameControl g,Stage s){
		this(g);
		this.stage=s;
		stagecoords=new Vector2();

	}
	/**
	 * Only touchable actors count as hits; on a hit the stage's result is returned, otherwise the
	 * state handles the event and the InputAdapter default of false is returned.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		stagecoords.set(screenX,screenY);
		stage.screenToStageCoordinates(stagecoords);
		 Actor ta=stage.hit(stagecoords.x,stagecoords.y,true);
		if(ta!=null){
		
			return stage.touchDown(screenX, screenY, pointer, button);
		}
		else{
			state.touchDown(screenX, screenY, pointer, button);
		}
		return super.touchDown(screenX, screenY, pointer, button);
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		 if(stage.touchDragged(screenX, screenY, pointer)){
			 return true;
		 }
		 else{
		state.touchDragged(screenX, screenY, pointer);
		 }
		return super.touchDragged(screenX, screenY, pointer);
	}
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		 if(stage.touchUp(screenX, screenY, pointer, button)){
			 return true;
		 }
		 else{
		state.touchUp(screenX, screenY, pointer, button);
		 }
		return super.touchUp(screenX, screenY, pointer, button);
	}


    /**
     * The comparison is by reference with ==, so it matches when callers pass the Input2State
     * constants; a string with the same content built at run time, or an unknown name, leaves the
     * state unchanged.
     */
    public void setState(String state){
    	if(state==Input2State.BRUSHDRAW){
    		this.state=brushdraw;
		}
    	else if(state==Input2State.DRAGMACHINE){
    		this.state=dragmachine;
    	}
    	else if(state==Input2State.DRAGVIEW){
    		this.state=dragview;
    	}
    	else if(state==Input2State.DRAWMACHINE){
    		this.state=drawmachine;
    	}
    	else if(state==Input2State.DRAWTATTOO){
    		this.state=drawintattoo;
    	}
    	else if(state==Input2State.IDLE){
    		this.state=idle;
    	}
    	else if(state==Input2State.SCALEVIEW){
    		this.state=scaleview;
    	}
    }
	@Override
	public boolean keyUp(int keycode) {
		stage.keyUp(keycode);
		return super.keyUp(keycode);
	}
    
}
