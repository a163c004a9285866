/*
 * Base settings dialog shared by the menu and pause variants. The constructor calls initback,
 * inithead, inittitle and initsound in that order, so the background is added first and drawn
 * beneath everything else. Subclasses override initback and inittitle to change the board height
 * and heading, and those overrides run before any subclass constructor body. Each sound row pairs
 * a switch image and a sliding knob that read the music or sound flag every frame, plus a listener
 * that flips the flag on release, so the stored data alone decides what the switch shows.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class SetPanel extends Panel {
	/**
	 * on and off are the switch images shown for true and false; onx and offx below are the
	 * matching knob x positions.
	 */
	TextureRegion on = MyAssets.assetRegion("jiemzyP-shez_tp_htlP");
	TextureRegion off = MyAssets.assetRegion("jiemzyP-shez_tp_hthP");
	float onx = 425;
	float offx = 365;

	public SetPanel() {
		super();
		initback();
		inithead();
		inittitle();
		initsound();
	}

	protected void initsound() {
		MyTextureActor ylyezi = new MyTextureActor(
				MyAssets.assetRegion("jiemzyP-shez_wz_ylP"));
		ylyezi.setAnchorPosition(120, 483);
		maindia.addActor(ylyezi);

		// The starting region and position are overwritten by act on the first frame, so they only
		// matter before that.
		MyTextureActor ylton = new MyTextureActor(
				MyAssets.assetRegion("jiemzyP-shez_tp_hthP")) {
			@Override
			public void act(float delta) {
				if (TG.getTG().dataall.datapro.music) {
					setTextureRegion(on);
				} else {
					setTextureRegion(off);
				}
				// Re-anchoring after setTextureRegion keeps the switch centered at (395, 483) if
				// the region swap changes its size.
				this.setAnchorPosition(395, 483);
				super.act(delta);
			}
		};
		ylton.setAnchorPosition(395, 483);
		maindia.addActor(ylton);

		MyTextureActor ylyd = new MyTextureActor(
				MyAssets.assetRegion("jiemzyP-shez_an_yd1P")) {
			@Override
			public void act(float delta) {
				if (TG.getTG().dataall.datapro.music) {
					setAnchorXPosition(onx);
				} else {
					setAnchorXPosition(offx);
				}
				super.act(delta);
			}
		};
		// Touch is disabled so taps land on the switch beneath; the knob only shows the state.
		ylyd.setAnchorPosition(365, 482);
		ylyd.setTouchable(Touchable.disabled);
		maindia.addActor(ylyd);

		ylton.addListener(new InputListener() {
			// Flips music through changemusic; this is delivered only because touchDown below
			// returns true.
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (TG.getTG().dataall.datapro.music) {
					TG.getTG().dataall.datapro.changemusic(false);
				} else {
					TG.getTG().dataall.datapro.changemusic(true);
				}
				super.touchUp(event, x, y, pointer, button);
			}

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
		});

		MyTextureActor yxyezi = new MyTextureActor(
				MyAssets.assetRegion("jiemzyP-shez_wz_yxP"));
		yxyezi.setAnchorPosition(120, 399);
		maindia.addActor(yxyezi);

		// Same pattern as the music row, bound to the sound flag at y = 399.
		MyTextureActor yxton = new MyTextureActor(
				MyAssets.assetRegion("jiemzyP-shez_tp_htlP")) {
			@Override
			public void act(float delta) {
				if (TG.getTG().dataall.datapro.sound) {
					setTextureRegion(on);
				} else {
					setTextureRegion(off);
				}
				this.setAnchorPosition(395, 399);
				super.act(delta);
			}
		};
		yxton.setAnchorPosition(395, 399);
		maindia.addActor(yxton);

		MyTextureActor yxyd = new MyTextureActor(
				MyAssets.assetRegion("jiemzyP-shez_an_yd1P")) {
			@Override
			public void act(float delta) {
				if (TG.getTG().dataall.datapro.sound) {
					setAnchorXPosition(onx);
				} else {
					setAnchorXPosition(offx);
				}
				super.act(delta);
			}
		};
		yxyd.setAnchorPosition(425, 398);
		yxyd.setTouchable(Touchable.disabled);
		maindia.addActor(yxyd);

		yxton.addListener(new InputListener() {
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (TG.getTG().dataall.datapro.sound) {
					TG.getTG().dataall.datapro.changesound(false);
				} else {
					TG.getTG().dataall.datapro.changesound(true);
				}
				super.touchUp(event, x, y, pointer, button);
			}

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
		});
	}

	protected void inittitle() {
		MyTextureActor shezyezi = new MyTextureActor(
				MyAssets.assetRegion("jiemzyP-shez_wz_btP"));
		shezyezi.setAnchorPosition(240, 604);
		maindia.addActor(shezyezi);
	}

	protected void inithead() {
		MyTextureActor mg = new MyTextureActor(
				MyAssets.assetRegion("jiemzyP-xiangj_tp_mgP"));
		mg.setAnchorPosition(77, 610);
		maindia.addActor(mg);

		MyShadowButton gb = new MyShadowButton(
				MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"),
				MyAssets.assetRegion("jiemzyP-xiangj_an_gbP")) {
			@Override
			public void clicked() {
				// hide() is a virtual call, so subclasses that override it also run their extra
				// steps when this close button is pressed.
				SetPanel.this.hide();
			}
		};
		gb.setAnchorPosition(413, 619);
		maindia.addActor(gb);

		MyNinePatchActor hg = new MyNinePatchActor(
				MyAssets.assetNinePath("jiemzyP-shez_tp_hg9P"));
		// Thin nine-patch divider between the header and the setting rows.
		hg.setSize(384, 21);
		hg.setAnchorPosition(240, 541);
		maindia.addActor(hg);
	}

	protected void initback() {
		initback(510);
	}

	/**
	 * Example: height 470 gives a center y of 680 - 235 = 445, so the board spans 210 to 680;
	 * integer division drops half a unit for odd heights.
	 */
	protected void initback(int height) {
		MyNinePatchActor chiz = new MyNinePatchActor(
				MyAssets.assetNinePath("jiemzyP-caid_tp_bj9P"));
		chiz.setSize(475, height);
		// top edge stays at y = 680
		chiz.setAnchorPosition(240, 680 - height / 2);
		maindia.addActor(chiz);
	}

}
