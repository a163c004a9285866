/*
 * Routes touch and key events for the tattoo-placing screen: touches that land on a touchable
 * stage actor go to the stage, and the rest go to the current Input1State. The three state objects
 * are built once and share this object's cameras and scratch vectors. They switch among themselves
 * by calling setState with the Input1State name constants, starting from idle.
 */
package com.qs.tattoo.input1;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.qs.tattoo.game.BaseGameControl;

public class GameInput1 extends InputAdapter{
	BaseGameControl gs;
	OrthographicCamera orthoCamera1,orthoCamera2,orthoCamera3;
	Vector3 touchpoint,touchpoint1,scltou1,scltou2;
	/**
	 * state is the handler in use; idle, holdingtattoo and scaletattoo are the only instances it
	 * ever points to.
	 */
	Input1State state,idle,holdingtattoo,scaletattoo;
	Stage stage;
	Vector2 stagecoords;
	public GameInput1(BaseGameControl gs){
		this.gs=gs;
		orthoCamera1=gs.gc.or1;
		orthoCamera2=gs.gc.or2;
		orthoCamera3=gs.gc.or3;
		this.touchpoint=new Vector3();
		this.touchpoint1=new Vector3();
		this.stagecoords=new Vector2();
		this.idle=new Input1StateIdle(this);
        this.holdingtattoo=new Input1StateHoldingTattoo(this);
       this.scaletattoo=new Input1StateScaleTattoo(this);
        state=idle;
	}
	public GameInput1(BaseGameControl gs,Stage s){
		this(gs);
		this.stage=s;
	}


	/**
	 * On an actor hit, only the stage gets the touch and its result is returned; otherwise the
	 * current state handles it and the InputAdapter default of false is returned.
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
		 // The stage returns true only if it handled the drag, so the state sees only the drags
		 // the stage ignored; touchUp follows the same rule.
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
     * An unknown name leaves the state unchanged, and a null name throws NullPointerException.
     */
    public void setState(String state){
    	if(state.equals(Input1State.IDLE)){
    		this.state=idle;
    	}
    	else if(state.equals(Input1State.HOLDINGTATTOO)){
    		this.state=holdingtattoo;
    	}
    	else if(state.equals(Input1State.SCALETATTOO)){
    		this.state=scaletattoo;
    	}
    }
    @Override
    public boolean keyUp (int keycode) {
        stage.keyUp( keycode);
        return super.keyUp( keycode);
    }
}
