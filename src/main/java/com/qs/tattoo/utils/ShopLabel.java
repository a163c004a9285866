/*
 * A cash display made of a background nine-patch, a coin icon, a number label and an optional
 * button that adds a ShopPanel to the stage. The label polls the player's cash every frame. When
 * the cash differs from the last value seen, cashonchange pulses and wobbles the coin and counts
 * nowcash toward the new amount over about one second. The text therefore always formats nowcash,
 * not the live cash.
 */
package com.qs.tattoo.utils;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.tattoo.TG;
import com.qs.tattoo.panels.ShopPanel;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

import java.text.DecimalFormat;

public class ShopLabel extends Group {
	private MyTextureActor jinbtp;

	private MyFontLabel cashnum;

	/**
	 * Groups thousands, so 1234567 is shown as "1,234,567".
	 */
	DecimalFormat df = new DecimalFormat("#,###");

	public ShopLabel(boolean showbtn, int type) {
		MyNinePatchActor back = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-guank_an_jbax9P"));
		// Type 1 selects the alternate background art, and the button further down uses its
		// alternate art as well.
		if (type == 1) {
			back.setTextureRegion(MyAssets.assetNinePath("jiemzyP-guank_an_jbaxh9P"));
		}
		back.setSize(185, 43);
		back.setAnchorPosition(-13, 0);
		addActor(back);

		// Both start at the current cash, so no animation plays when the label is created.
		nowcash = TG.getTG().dataall.datapro.cash;
		changecash = TG.getTG().dataall.datapro.cash;

		if (showbtn) {

			MyShadowButton myShadowButton = null;

			if (type == 0) {
				myShadowButton = new MyShadowButton(MyAssets.assetRegion("jiemzyP-guank_an_jbwaxP"), MyAssets.assetRegion("jiemzyP-guank_an_jbwaxP")) {

					@Override
					public void clicked() {

						getStage().addActor(new ShopPanel());
					}
				};
			} else {
				myShadowButton = new MyShadowButton(MyAssets.assetRegion("jiemzyP-guank_an_jbwaxhP"), MyAssets.assetRegion("jiemzyP-guank_an_jbwaxhP")) {

					@Override
					public void clicked() {

						getStage().addActor(new ShopPanel());
					}
				};
			}
			myShadowButton.setAnchorPosition(80, 0);

			addActor(myShadowButton);
		}

		jinbtp = new MyTextureActor(MyAssets.assetRegion("jiemzyP-guank_tp_jbP"));
		jinbtp.setAnchorPosition(-75, 0);
		addActor(jinbtp);

		cashnum = new MyFontLabel("999", MyAssets.shuzfont()) {
			@Override
			public void act(float dt) {
				// changecash records the last cash value seen, so the animation starts once per
				// change rather than on every frame.
				if (changecash != TG.getTG().dataall.datapro.cash) {
					changecash = TG.getTG().dataall.datapro.cash;
					cashonchange();
				}

				setStr(df.format(nowcash));

				super.act(dt);
			}
		};

		cashnum.setPosition(0, 0);

		addActor(cashnum);
	}

	protected void cashonchange() {
		// A new change cancels any running animation instead of stacking on top of it; the count
		// restarts from whatever nowcash currently shows.
		jinbtp.clearActions();
		jinbtp.addAction(Actions.repeat(2, Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.5f, Interpolation.linear), Actions.scaleTo(1, 1))));

		jinbtp.addAction(new Action() {
			float alt = 0;

			@Override
			public boolean act(float delta) {
				alt += delta;

				if (alt > 1) {
					alt = 1;
					jinbtp.setAnchorPosition(-75, 0);
					return true;
				}

				// The milliseconds modulo 360 serve as an angle in degrees. x and y use different
				// rates, giving a jitter of ±1.5 around (-75, 0) that snaps back after one second.
				float time = (System.currentTimeMillis() % 360L);

				float x = -75 + MathUtils.sinDeg(time * 2.2f) * 1.5f;
				float y = 0 + MathUtils.sinDeg(time * 2.9f) * 1.5f;
				jinbtp.setAnchorPosition(x, y);

				return false;
			}
		});

		cashnum.clearActions();
		cashnum.addAction(new Action() {
			// Start and target are captured when the action is created. Example: 100 to 400 at alt
			// 0.5 shows 250.
			int oldmoney = nowcash;
			int tomoney = changecash;
			float alt = 0;

			@Override
			public boolean act(float delta) {
				alt += delta;

				// Past one second the action snaps to the exact target and returns true to end
				// itself.
				if (alt > 1) {
					alt = 1;
					nowcash = tomoney;
					return true;
				}

				nowcash = (int) (oldmoney + (tomoney - oldmoney) * alt);

				return false;
			}
		});
	}

	int nowcash;

	int changecash;
}
