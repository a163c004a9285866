/*
 * A 450×40 banner that reports the secret-customer unlock state. Each frame it computes a status
 * from 0 to 3 from the data under TG. Only when that status changes does it swap the background
 * nine-patch, the message text and the head and name display. Status 3 applies when compnum is at
 * least 5, and 2 when compnum is below unlocknum. Status 0 applies when titlenum is 0 or
 * unlockall() is true; otherwise the status is 1. A countdown label is visible only in status 1,
 * and in status 2 a head portrait picked by unlocktype[unlocknum] is cropped by reHeight and shown
 * at half scale next to the customer name.
 */
package com.qs.tattoo.utils;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyTextureActor;

public class MyNewCusLabel extends Group {
	private MyNinePatchActor back;
	private MyTextureActor head;

	private MyFontLabel word;

	private MyTextureActor namelight;

	private MyFontLabel custname;

	public MyNewCusLabel() {
		setSize(450, 40);

		back = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-yinz_tp_bqa9P"));

		back.setSize(450, 40);

		addActor(back);

		hd = null;

		// The head starts with no region; act gives it one only while the status is 2.
		head = new MyTextureActor((TextureRegion) null);

		addActor(head);

		word = new MyFontLabel("Unlock new title to get new customer", MyAssets.shuzfont());

		word.setAnchorPosition(70, 20);
		word.setActorAlign(Align.left);

		addActor(word);

		// Countdown label that reads status and nextunlocktime itself every frame; it stays hidden
		// outside status 1.
		MyFontLabel tim = new MyFontLabel("000", MyAssets.shuzfont()) {

			@Override
			public void act(float dt) {
				if (status != 1) {
					setVisible(false);
				} else {
					long nt = System.currentTimeMillis();
					// Milliseconds left until the next unlock.
					long st = TG.getTG().dataall.datasecret.nextunlocktime - nt;

					// Once the deadline has passed, unlocknew() is called on the data and the
					// label is hidden for this frame.
					if (st < 0) {
						TG.getTG().dataall.datasecret.unlocknew();
						setVisible(false);
					} else {
						// Example: st = 125400 gives sec 125, m 2, s 5, shown as "2:05"; minutes
						// are not padded and are not capped at 59.
						int sec = (int) (st / 1000);
						int m = sec / 60;

						int s = sec % 60;

						String ss = "" + s;
						if (s < 10) {
							ss = "0" + ss;
						}

						setStr(m + ":" + ss);
						setVisible(true);
					}
				}
				super.act(dt);
			}
		};

		tim.setAnchorPosition(400, 20);

		addActor(tim);

		namelight = new MyTextureActor(MyAssets.assetRegion("renwtxP-guank_tp_xrbjP"));
		namelight.setColor(248f / 255, 109f / 255, 94f / 255, 1f);
		namelight.setAnchorPosition(400, 20);
		namelight.setTouchable(Touchable.disabled);
		namelight.setVisible(false);
		addActor(namelight);

		custname = new MyFontLabel("111", MyAssets.niuqufont());
		custname.setAnchorPosition(400, 20);
		custname.setVisible(false);
		addActor(custname);
	}

	/**
	 * Starts at -1, which act never computes, so the first act always applies a full layout.
	 */
	int status = -1;
	private AtlasRegion hd;

	public void act(float dt) {
		int stat = 0;
		// The checks run in priority order, so compnum >= 5 gives status 3 even when the other
		// conditions also hold.
		if (TG.getTG().dataall.datasecret.compnum >= 5) {
			stat = 3;
		} else {
			if (TG.getTG().dataall.datasecret.compnum < TG.getTG().dataall.datasecret.unlocknum) {
				stat = 2;
			} else {
				if (TG.getTG().dataall.datasecret.titlenum == 0 || TG.getTG().dataall.datasecret.unlockall()) {
					stat = 0;
				} else {
					stat = 1;
				}
			}
		}

		// Assets are reloaded and regions rebuilt only on a status change, not on every frame.
		if (status != stat) {
			status = stat;
			if (status == 0) {
				back.setTextureRegion(MyAssets.assetNinePath("jiemzyP-yinz_tp_bqa9P"));
				back.setSize(450, 40);
				word.setStr("Unlock new title to get new customer");
				word.setAnchorPosition(20, 20);
				hd = null;
				head.setTextureRegion(null);
				namelight.setVisible(false);
				custname.setVisible(false);
			} else if (status == 1) {
				back.setTextureRegion(MyAssets.assetNinePath("jiemzyP-yinz_tp_bql9P"));
				back.setSize(450, 40);
				word.setStr("New customer is coming");
				word.setAnchorPosition(70, 20);
				hd = null;
				head.setTextureRegion(null);
				namelight.setVisible(false);
				custname.setVisible(false);
			} else if (status == 2) {
				back.setTextureRegion(MyAssets.assetNinePath("jiemzyP-yinz_tp_bql9P"));
				back.setSize(450, 40);
				word.setStr("New customer has come");
				word.setAnchorPosition(70, 20);

				// unlocktype is indexed by unlocknum; values 0 to 4 pick specific heads, and any
				// other value falls through to the last branch.
				int t = TG.getTG().dataall.datasecret.unlocktype[TG.getTG().dataall.datasecret.unlocknum];
				if (t == 0) {
					// Each portrait is wrapped in a new AtlasRegion through the copy constructor,
					// so the cropping in reHeight changes the copy and leaves the region held by
					// the atlas unchanged.
					hd = new AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_6P"));
					custname.setStr("Elf".toUpperCase());
				} else if (t == 1) {
					hd = new AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_2P"));
					custname.setStr("Doge".toUpperCase());
				} else if (t == 2) {
					hd = new AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_4P"));
					custname.setStr("Mermaid".toUpperCase());
				} else if (t == 3) {
					hd = new AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_5P"));
					custname.setStr("Alien".toUpperCase());
				} else if (t == 4) {
					hd = new AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_1P"));
					custname.setStr("Vampire".toUpperCase());
				} else {
					hd = new AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_3P"));
					custname.setStr("Frankenstein".toUpperCase());
				}

				// The crop must happen before the region is handed to head, so the actor sizes
				// itself from the trimmed height.
				reHeight(hd, 70);
				head.setTextureRegion(hd);
				head.setAnchorPosition(40, 20);
				head.setScale(0.5f);
				namelight.setVisible(true);
				custname.setVisible(true);
			} else if (status == 3) {
				back.setTextureRegion(MyAssets.assetNinePath("jiemzyP-yinz_tp_bqa9P"));
				back.setSize(450, 40);
				word.setStr("Come back tomorrow");
				word.setAnchorPosition(20, 20);
				hd = null;
				head.setTextureRegion(null);
				namelight.setVisible(false);
				custname.setVisible(false);
			}
		}

		super.act(dt);
	}

	// Crops the region vertically to the given height, centered on its original height.
	public void reHeight(AtlasRegion atlasRegion, int height) {
		// del is the amount trimmed from each of the bottom and top of the original height. For
		// example, originalHeight 100 with height 70 gives del 15.
		int del = (atlasRegion.originalHeight - height) / 2;

		int y0 = atlasRegion.getRegionY();
		int h0 = atlasRegion.getRegionHeight();

		int orih = atlasRegion.packedHeight;
		int oroh = atlasRegion.originalHeight;
		float ofy = atlasRegion.offsetY;

		int oroh1;
		float ofy1;
		// offsetY is the transparent margin below the packed pixels. If it is smaller than del,
		// the margin is used up and the shortfall del1 comes off the packed height. Example:
		// offsetY 5 and del 15 give del1 10, with ofy1 set to 0.
		if (atlasRegion.offsetY < del) {
			int del1 = (int) (del - atlasRegion.offsetY);
			h0 = h0 - del1;
			orih = orih - del1;

			oroh1 = oroh - del;
			ofy1 = 0;
		} else {
			// The bottom margin absorbs the whole trim, so only the offset and the original height
			// shrink.
			oroh1 = oroh - del;
			ofy1 = ofy - del;
		}

		// oroh1 - orih - ofy1 is the padding left above the packed pixels. If it is short of the trim,
		// the remainder is cut from the top of the packed area.
		if (oroh1 - orih - ofy1 < del) {
			// Example: originalHeight 100, packed 90, offsetY 5, del 15 leaves orih 80 and oroh1
			// 85, so the top margin is 5. That gives del2 10, and y0 moves up by 10 while h0 and
			// orih lose 10.
			int del2 = (int) (del - (oroh1 - orih - ofy1));
			y0 = y0 + del2;
			h0 = h0 - del2;

			orih = orih - del2;
		}

		// Taking the second del off makes the final original height original minus 2 × del. That
		// equals height only when the difference is even: 101 with height 70 gives del 15 and a
		// final height of 71.
		oroh = oroh1 - del;
		ofy = ofy1;

		// The passed region is changed in place: its bounds, packedHeight, originalHeight and
		// offsetY are all rewritten.
		atlasRegion.setRegion(atlasRegion.getRegionX(), y0, atlasRegion.getRegionWidth(), h0);
		atlasRegion.packedHeight = orih;
		atlasRegion.originalHeight = oroh;
		atlasRegion.offsetY = ofy;
	}
}
