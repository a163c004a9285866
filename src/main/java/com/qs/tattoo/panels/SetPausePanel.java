/*
 * Pause variant of the settings dialog, with a shorter board, a pause heading and two buttons
 * below the sound rows. Each button covers the stage with a transparent overlay and fades it to
 * opaque over 0.3 seconds. After the same 0.3-second delay it replaces the current screen: one
 * button opens a LevelScreen picked from the current level index, the other opens PassScreen for
 * that level. show and hide open and close a platform feature view around the base behavior.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.tattoo.TG;
import com.qs.tattoo.screens.LevelScreen;
import com.qs.tattoo.screens.PassScreen;
import com.qs.utils.MyAssets;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class SetPausePanel extends SetPanel {

	public SetPausePanel() {
		super();
		initbuttons();
	}

	@Override
	protected void initback() {
		initback(470);
	}

	@Override
	protected void inittitle() {
		MyTextureActor zantyezi = new MyTextureActor(
				MyAssets.assetRegion("youxzyP-zant_wz_btP"));
		zantyezi.setAnchorPosition(240, 604);
		maindia.addActor(zantyezi);
	}

	private void initbuttons() {
		MyShadowButton jiesbut = new MyShadowButton(
				MyAssets.assetRegion("jieszyP-jies_an_tyP"),
				MyAssets.assetRegion("jieszyP-jies_an_tyP")) {
			@Override
			public void clicked() {
				// Full-screen 480 by 800 overlay that starts fully transparent; touch is disabled
				// so it does not catch taps during the fade.
				MyNinePatchActor toum = new MyNinePatchActor(
						MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
				toum.setSize(480, 800);
				toum.setColor(0, 0, 0, 0);
				getStage().addActor(toum);
				toum.setTouchable(Touchable.disabled);
				toum.addAction(Actions.alpha(1, 0.3f));

				// The delay equals the fade time, so the screen changes once the overlay is
				// opaque; the action runs on the button actor itself.
				this.addAction(Actions.sequence(Actions.delay(0.3f), new Action() {
					@Override
					public boolean act(float delta) {
						// Maps the level index to LevelScreen's first argument: 0 to 35 gives nlv
						// / 6 (13 gives 2), 36 to 41 gives nlv - 36 (38 gives 2), and any other
						// value, negatives included, gives 0.
						if(TG.getTG().dataall.datalevel.nlv >= 0 && TG.getTG().dataall.datalevel.nlv < 36) {
							TG.getTG().setScreen(new LevelScreen(TG.getTG().dataall.datalevel.nlv / 6,true));
						} else if(TG.getTG().dataall.datalevel.nlv >= 36 && TG.getTG().dataall.datalevel.nlv < 42) {
							TG.getTG().setScreen(new LevelScreen(TG.getTG().dataall.datalevel.nlv - 36,true));
						} else {
							TG.getTG().setScreen(new LevelScreen(0,true));
						}
						return false;
					}
				}));
			}
		};
		jiesbut.setAnchorPosition(165, 293);
		maindia.addActor(jiesbut);
		MyTextureActor jiesyezi = new MyTextureActor(
				MyAssets.assetRegion("jieszyP-jies_tp_cdP"));
		jiesyezi.setAnchorPosition(165, 293);
		jiesyezi.setTouchable(Touchable.disabled);
		maindia.addActor(jiesyezi);

		MyShadowButton zlbut = new MyShadowButton(
				MyAssets.assetRegion("jieszyP-jies_an_tyP"),
				MyAssets.assetRegion("jieszyP-jies_an_tyP")) {
			@Override
			public void clicked() {
				MyNinePatchActor toum = new MyNinePatchActor(
						MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
				toum.setSize(480, 800);
				toum.setColor(0, 0, 0, 0);
				getStage().addActor(toum);
				toum.setTouchable(Touchable.disabled);
				toum.addAction(Actions.alpha(1, 0.3f));

				this.addAction(Actions.sequence(Actions.delay(0.3f), new Action() {
					@Override
					public boolean act(float delta) {
						// Opens PassScreen with the current level index as stored, without a range
						// check.
						TG.getTG().setScreen(new PassScreen(TG.getTG().dataall.datalevel.nlv));
						return false;
					}
				}));
			}
		};
		zlbut.setAnchorPosition(315, 293);
		maindia.addActor(zlbut);
		MyTextureActor zlyezi = new MyTextureActor(
				MyAssets.assetRegion("jieszyP-jies_tp_zlP"));
		zlyezi.setAnchorPosition(315, 293);
		zlyezi.setTouchable(Touchable.disabled);
		maindia.addActor(zlyezi);
	}

	@Override
	public void show() {
		// The feature view is requested before super.show() and closed before super.hide() below,
		// so it appears and disappears together with the panel.
		TG.getTG().pr.ar.showFeatureView(0, 700, 480, 800, false);
		super.show();
	}

	@Override
	public void hide() {
		TG.getTG().pr.ar.closeFeatureView();
		super.hide();
	}

}
