/*
 * Builds an exit prompt with three buttons in one row: quit the application, show more games
 * through TG's pr.ar, and close. The row's height is derived from the real screen size. show
 * replaces the inherited animation with a scale-up and fade of maindia. hide calls
 * closeFullScreenSmall on pr.ar before detaching the panel.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class ExitPanel extends Panel{

	public ExitPanel() {

		// Worked example for a 320x480 screen: 320*0.6=192, then 192*480/320=288, then
		// 288*800/480=480. That gives posy 400-240-55+180=285.
		float highscal = Gdx.graphics.getWidth()*0.6f;
		highscal = highscal*480/320;
		highscal = highscal*800/Gdx.graphics.getHeight();
		float posy = 400-highscal/2-55;
		posy += 180;
		
		MyFontLabel lbp = new MyFontLabel("Exit the Game?",MyAssets.zhengcfont());
		// The label y is mirrored from posy: for posy 285 it sits at 800-285-20=495.
		lbp.setPosition(240,800-posy-20);
		lbp.setScale(1.8f);
		maindia.addActor(lbp);
		
		MyShadowButton erjxzbb0 = new MyShadowButton(MyAssets.assetRegion("youxzyP-xuant_an_qdP"),MyAssets.assetRegion("youxzyP-xuant_an_qdP")) {
			@Override
			public void clicked() {
				// Gdx.app.exit requests shutdown; super.clicked still runs in this call.
				Gdx.app.exit();
				super.clicked();
			}
		};
		erjxzbb0.setAnchorPosition(80,posy);
		maindia.addActor(erjxzbb0);
		
		MyShadowButton erjxzbb02 = new MyShadowButton(MyAssets.assetRegion("jiemzyP-kais_an_tyP"),MyAssets.assetRegion("jiemzyP-kais_an_tyP")) {
			@Override
			public void clicked() {
				TG.getTG().pr.ar.showMoreGame();
				super.clicked();
			}
		};
		erjxzbb02.setAnchorPosition(240,posy);
		erjxzbb02.setScale(0.8f);
		maindia.addActor(erjxzbb02);
		
		MyTextureActor erjxzanb02 = new MyTextureActor(MyAssets.assetRegion("jiemzyP-caid_wz_gdP"));
		erjxzanb02.setAnchorPosition(240,posy);
		erjxzanb02.setScale(0.9f);
		erjxzanb02.setTouchable(Touchable.disabled);
		maindia.addActor(erjxzanb02);
		
		MyShadowButton erjxzbb1 = new MyShadowButton(MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"),MyAssets.assetRegion("jiemzyP-xiangj_an_gbP")) {
			@Override
			public void clicked() {
				hide();
				super.clicked();
			}
		};
		erjxzbb1.setAnchorPosition(400,posy);
		maindia.addActor(erjxzbb1);
		
	}
	
	@Override
	public void show() {
		// maindia starts at zero scale, and the scale and alpha actions run in parallel over 0.5
		// seconds. The backdrop darkens to 0.7 alpha in 0.1 seconds.
		maindia.setScale(0);
		maindia.addAction(Actions.scaleTo(1,1,0.5f,Interpolation.linear));
		maindia.addAction(Actions.alpha(1,0.5f));
		blackback.addAction(Actions.alpha(0.7f,0.1f));
		// Touchable and visible are applied as actions, so they take effect when the panel next
		// acts, not immediately.
		addAction(Actions.touchable(Touchable.enabled));
		addAction(Actions.visible(true));
		
	}
	
	@Override
	public void hide() {
		TG.getTG().pr.ar.closeFullScreenSmall();
		// Detaches the panel from its parent directly instead of running the inherited hide.
		remove();
	}
	
}
