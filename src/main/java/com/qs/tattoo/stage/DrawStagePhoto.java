/*
 * Photo-mode variant of the drawing stage that replaces three DrawStageLevel hooks. The top button
 * opens a confirm-draw dialog, pause opens the photo pause panel, and the gdj marker moves
 * vertically with the scale reported by scre.gctr.gc.
 */
package com.qs.tattoo.stage;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.tattoo.panels.DialogConfirmDrawPanel2;
import com.qs.tattoo.panels.SetPausePhotoPanel;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.utils.MyAssets;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class DrawStagePhoto extends DrawStageLevel {

	public DrawStagePhoto(BaseGameScreen screen) {
		super(screen);
	}
	protected void initUp(){
		MyShadowButton prebutton = new MyShadowButton(MyAssets.assetRegion("youxzyP-xuant_an_qdP"), MyAssets.assetRegion("youxzyP-xuant_an_qdP")) {

			@Override
			public void clicked() {
				DrawStagePhoto.this.addActor(new DialogConfirmDrawPanel2());
			}
		};
		prebutton.setAnchorPosition(68, 750);
		prebutton.setScale(0.8f);
		// Pulses the button between scales 0.8 and 0.84, taking 2 seconds each way, forever.
		prebutton.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.84f, 0.84f, 2f,Interpolation.sine),Actions.scaleTo(0.8f, 0.8f, 2f,Interpolation.sine))));
		addActor(prebutton);
	}
	protected void Pause(){
		addActor(new SetPausePhotoPanel());
	}
	protected void initGdj(){
		gdj = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_an_gdjP")) {
			public void act(float delta) {
				// y = 220 + (4/3 - scale/3)*200, so scale 4 puts the marker at 220 and scale 1
				// puts it at 420.
				setAnchorPosition(435, 220+(1.3333334f-DrawStagePhoto.this.scre.gctr.gc.getScl()/3)*200);
				super.act(delta);
			}
		};
		gdj.setAnchorPosition(435, 220);
		gdj.setTouchable(Touchable.disabled);
		addActor(gdj);
	}
}
