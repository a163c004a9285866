/*
 * Pause dialog variant with the shorter board and pause heading, plus one centered button that
 * returns to MenuScreen. The button fades a full-screen overlay to opaque over 0.3 seconds, then
 * switches screens once the fade is done. show and hide also open and close a platform feature
 * view.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.tattoo.TG;
import com.qs.tattoo.screens.MenuScreen;
import com.qs.utils.MyAssets;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class SetPausePhotoPanel extends SetPanel {

	public SetPausePhotoPanel() {
		super();
		initbuttons();
	}

	@Override
	protected void initback() {
		initback(470);
	}

	@Override
	protected void inittitle() {
		MyTextureActor zantyezi = new MyTextureActor(MyAssets.assetRegion("youxzyP-zant_wz_btP"));
		zantyezi.setAnchorPosition(240, 604);
		maindia.addActor(zantyezi);
	}

	private void initbuttons() {
		MyShadowButton fhbut = new MyShadowButton(MyAssets.assetRegion("jieszyP-jies_an_tyP"), MyAssets.assetRegion("jieszyP-jies_an_tyP")) {
			@Override
			public void clicked() {
				// The full-screen overlay starts transparent and has touch disabled, so it does
				// not block input while it fades in.
				MyNinePatchActor toum = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
				toum.setSize(480, 800);
				toum.setColor(0, 0, 0, 0);
				getStage().addActor(toum);
				toum.setTouchable(Touchable.disabled);
				toum.addAction(Actions.alpha(1, 0.3f));

				// The 0.3-second delay matches the fade, so the new MenuScreen is set only once
				// the overlay is opaque.
				this.addAction(Actions.sequence(Actions.delay(0.3f), new Action() {
					@Override
					public boolean act(float delta) {
						TG.getTG().setScreen(new MenuScreen());
						return false;
					}
				}));
			}
		};
		// The single button is centered at x = 240, while the other pause panel places its two
		// buttons at 165 and 315.
		fhbut.setAnchorPosition(240, 293);
		maindia.addActor(fhbut);
		MyTextureActor fhyezi = new MyTextureActor(MyAssets.assetRegion("jieszyP-jies_tp_cdP"));
		fhyezi.setAnchorPosition(240, 293);
		fhyezi.setTouchable(Touchable.disabled);
		maindia.addActor(fhyezi);
	}

	@Override
	public void show() {
		// The feature view is opened before the base show and closed in hide before the base hide,
		// so it follows the panel's visibility.
		TG.getTG().pr.ar.showFeatureView(0, 700, 480, 800, false);
		super.show();
	}

	@Override
	public void hide() {
		TG.getTG().pr.ar.closeFeatureView();
		super.hide();
	}

}
