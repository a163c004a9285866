/*
 * Extends the shared settings dialog with a notification toggle row, a credits button and a
 * tappable privacy-policy link. The inherited constructor lays out the background, header, title
 * and sound rows first, using this class's taller board through the overridden initback. The rows
 * added here come afterwards, so they draw above the board. The toggle follows the same pattern as
 * the sound rows: its image and knob read the notify flag every frame, and a tap flips that flag.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class SetMenuPanel extends SetPanel {
	public SetMenuPanel() {
		super();
		// Runs after super(), so these actors are added after the background and drawn above it.
		initNoty();
		initCred();
	}

	protected void initNoty() {
		MyTextureActor tsyezi = new MyTextureActor(
				MyAssets.assetRegion("jiemzyP-shez_wz_tsP"));
		tsyezi.setAnchorPosition(120, 314);
		maindia.addActor(tsyezi);

		MyTextureActor ton = new MyTextureActor(
				MyAssets.assetRegion("jiemzyP-shez_tp_htlP")) {
			@Override
			public void act(float delta) {
				// Polling the flag in act keeps the switch in step with the stored setting,
				// however that setting was changed.
				if (TG.getTG().dataall.datapro.notify) {
					setTextureRegion(on);
				} else {
					setTextureRegion(off);
				}
				// Re-anchors after the region swap so the switch stays centered at (395, 314) if
				// the new region has a different size.
				this.setAnchorPosition(395, 314);
				super.act(delta);
			}
		};
		ton.setAnchorPosition(395, 314);
		maindia.addActor(ton);

		MyTextureActor yd = new MyTextureActor(
				MyAssets.assetRegion("jiemzyP-shez_an_yd1P")) {
			@Override
			public void act(float delta) {
				// The knob slides between SetPanel's onx (425) when on and offx (365) when off.
				if (TG.getTG().dataall.datapro.notify) {
					setAnchorXPosition(onx);
				} else {
					setAnchorXPosition(offx);
				}
				super.act(delta);
			}
		};
		yd.setAnchorPosition(425, 313);
		yd.setTouchable(Touchable.disabled);
		maindia.addActor(yd);

		ton.addListener(new InputListener() {
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (TG.getTG().dataall.datapro.notify) {
					TG.getTG().dataall.datapro.changenotify(false);
				} else {
					TG.getTG().dataall.datapro.changenotify(true);
				}
				super.touchUp(event, x, y, pointer, button);
			}

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
		});
	}

	protected void initCred() {
		MyShadowButton ry = new MyShadowButton(
				MyAssets.assetRegion("jiemzyP-shez_an_ryP"),
				MyAssets.assetRegion("jiemzyP-shez_an_ryP")) {
			@Override
			public void clicked() {
				// Credits open as a new actor on the same stage, above this panel, and the click
				// is logged before the base button handling runs.
				getStage().addActor(new CreditsPanel());
				TG.getTG().pr.dr.flurry("Setting", "credtis", "credits_click");
				super.clicked();
			}
		};
		ry.setAnchorPosition(240, 235);
		maindia.addActor(ry);

		MyFontLabel press = new MyFontLabel("Privacy  Policy", MyAssets.shuzfont());
		press.setSize(145, 30);
		press.setAnchorPosition(240, 177);
		press.setColor(0.8627451f, 0.5803922f, 0.63529414f, 1f);
		maindia.addActor(press);
		
		// A 145 by 3 underline drawn 13 units below the label's center, with the same width and
		// pink tint as the label.
		MyNinePatchActor line = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
		line.setSize(145, 3);
		line.setColor(0.8627451f, 0.5803922f, 0.63529414f, 1f);
		line.setAnchorPosition(240, 164);
		maindia.addActor(line);

		press.addListener(new InputListener() {
			// The link opens on press; the base touchDown returns false, so no touchUp is tracked
			// for this touch.
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				TG.getTG().pr.cr.openlink();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}

	@Override
	protected void initback() {
		// A 540-tall board with its top kept at 680 gets its center at 680 - 270 = 410.
		initback(540);
	}

}
