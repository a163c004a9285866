/*
 * Builds a fixed-size confirmation dialog inside the inherited maindia group, with a confirm
 * button on the right and a cancel button on the left, each topped by a label image that ignores
 * touches. Confirming fades a full-screen black overlay onto the stage and then, after a delay
 * equal to the fade, asks the current screen to advance through nextStep. Cancelling only calls
 * hide.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.tattoo.TG;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class DialogConfirmChoosePanelP1 extends Panel{
	
	public DialogConfirmChoosePanelP1(){
		
		MyNinePatchActor ninebackk = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-caid_tp_bj9P"));
		ninebackk.setSize(475,280);
		ninebackk.setAnchorPosition(240,480);
		maindia.addActor(ninebackk);
		
		MyFontLabel lbp = new MyFontLabel("Are you sure you will choose\nthis tattoo?",MyAssets.zhengcfont());
		lbp.setAnchorPosition(240,520);
		maindia.addActor(lbp);
		
		MyShadowButton erjxzbb0 = new MyShadowButton(MyAssets.assetRegion("jiemzyP-pingj_an_lP"),MyAssets.assetRegion("jiemzyP-pingj_an_lP")) {
			@Override
			public void clicked() {
				// actyes runs before hide, so getStage() is read while the panel is still in its
				// stage.
				actyes();
				hide();
			}
		};
		erjxzbb0.setAnchorPosition(350,410);
		maindia.addActor(erjxzbb0);
		
		MyTextureActor erjxzanbb0 = new MyTextureActor(MyAssets.assetRegion("jiemzyP-pingj_wz_sdP"));
		erjxzanbb0.setAnchorPosition(350,410);
		// With touch disabled, clicks on the label image fall through to the button anchored at
		// the same point.
		erjxzanbb0.setTouchable(Touchable.disabled);
		maindia.addActor(erjxzanbb0);
		
		MyShadowButton erjxzbb1 = new MyShadowButton(MyAssets.assetRegion("jiemzyP-pingj_an_hP"),MyAssets.assetRegion("jiemzyP-pingj_an_hP")) {
			@Override
			public void clicked() {
				hide();
			}
		};
		erjxzbb1.setAnchorPosition(130,410);
		maindia.addActor(erjxzbb1);
		
		MyTextureActor erjxzanbb1 = new MyTextureActor(MyAssets.assetRegion("jiemzyP-pingj_wz_bsP"));
		erjxzanbb1.setAnchorPosition(130,410);
		erjxzanbb1.setTouchable(Touchable.disabled);
		maindia.addActor(erjxzanbb1);
	}
	
	protected void actyes(){
		MyNinePatchActor alphabacka = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
		alphabacka.setSize(480, 800);
		// The overlay starts black at zero alpha, so the alpha action fades it to opaque black
		// over 0.3 seconds.
		alphabacka.setColor(0,0,0,0);
		// The overlay is added to the stage rather than maindia, so it covers the 480x800 area and
		// is not a child of this panel.
		getStage().addActor(alphabacka);
		alphabacka.setTouchable(Touchable.disabled);
		alphabacka.addAction(Actions.alpha(1,0.3f));
		// The 0.3 second delay matches the fade, so nextStep fires once the overlay is opaque;
		// returning true ends this custom action after one call.
		addAction(Actions.sequence(Actions.delay(0.3f),new Action(){
			@Override
			public boolean act(float delta) {
				nextStep();
				return true;
			}
		}));
	}
	
	/**
	 * Throws ClassCastException if the current screen is not a BaseGameScreen.
	 */
	protected void nextStep(){
		((BaseGameScreen)TG.getTG().getScreen()).nextStep();
	}
	
}
