/*
 * Builds the level-start dialog for the level read from datalevel.nlv when the panel is created.
 * It shows a portrait frame picked by level group, the level's head picture, its upper-cased name
 * and tattoo text, and close and start buttons. The start button fades a black overlay over the
 * stage for 0.3 s, then records the level, calls updateAdTime and switches to a PassScreen for
 * that level. When tutoshow is 0, the panel blocks touch, opens TutoDialog1 after 0.5 s and
 * restores touch 0.5 s later.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.qs.tattoo.TG;
import com.qs.tattoo.screens.PassScreen;
import com.qs.tattoo.tuto.TutoDialog1;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class StartPanel extends Panel {

	/**
	 * Read once at construction, so later changes to nlv leave this panel unchanged; every level
	 * lookup below indexes its array with this value.
	 */
	int lv = TG.getTG().dataall.datalevel.nlv;

	public StartPanel() {

		MyNinePatchActor jiemzyP_kais_tp_bjx = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-kais_tp_bjx9P"));
		jiemzyP_kais_tp_bjx.setSize(475, 593);
		jiemzyP_kais_tp_bjx.setAnchorPosition(240, 385);
		maindia.addActor(jiemzyP_kais_tp_bjx);

		 MyTextureActor qian = new MyTextureActor(MyAssets.assetRegion("jiemzyP-kais_tp_tbP"));
		 qian.setAnchorPosition(241, 615);
		 maindia.addActor(qian);

		MyShadowButton guanb = new MyShadowButton(MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"), MyAssets.assetRegion("jiemzyP-xiangj_an_gbP")) {
			@Override
			public void clicked() {
				StartPanel.this.hide();
			}
		};
		guanb.setAnchorPosition(410, 615);
		maindia.addActor(guanb);

		final MyTextureActor touxk;
		// Levels are grouped by eights. A quotient lv / 8 of 0 to 6 selects frames 1 to 7 (lv 17
		// gives 2 and frame 3), and any other quotient falls back to frame 1.
		int tt = lv / 8;
		if (tt == 0) {
			touxk = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_1P"));
		} else if (tt == 1) {
			touxk = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_2P"));
		} else if (tt == 2) {
			touxk = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_3P"));
		} else if (tt == 3) {
			touxk = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_4P"));
		} else if (tt == 4) {
			touxk = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_5P"));
		} else if (tt == 5) {
			touxk = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_6P"));
		} else if (tt == 6) {
			touxk = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_7P"));
		} else {
			touxk = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_1P"));
		}
		touxk.setAnchorPosition(240, 647);
		touxk.setScale(1.55f);
		maindia.addActor(touxk);

		// heads[lv] is read before the range test below, so lv must already be a valid index of
		// heads.
		int texid = TG.getTG().dataall.datalevel.heads[lv];
		MyTextureActor touxiang;
		// Levels 0–55 use the toux_tp_ picture at scale 1.6. Other levels use toux_tpd_ at 1.6 ×
		// 0.72 ≈ 1.15, anchored at (244, 671).
		if (lv >= 0 && lv < 56) {
			touxiang = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tp_" + texid + "P"));
			touxiang.setAnchorPosition(243, 678);
			touxiang.setScale(1.6f);
		} else {
			touxiang = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tpd_" + texid + "P"));
			touxiang.setAnchorPosition(240 + 4, 640 + 31);
			touxiang.setScale(1.6f * 0.72f);
		}

		maindia.addActor(touxiang);

		String namewen = TG.getTG().dataall.datalevel.names[lv];
		namewen = namewen.toUpperCase();
		MyFontLabel namew = new MyFontLabel(namewen, MyAssets.niuqufont());
		namew.setPosition(240, 515);
		namew.setScale(2.15f);
		maindia.addActor(namew);

		MyNinePatchActor jiemzyP_kais_tp_hgx = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-kais_tp_hg9P"));
		jiemzyP_kais_tp_hgx.setSize(384, 21);
		jiemzyP_kais_tp_hgx.setAnchorPosition(240, 465);
		maindia.addActor(jiemzyP_kais_tp_hgx);

		String wen = TG.getTG().dataall.datalevel.tattoowords[lv];
		// The Java literal "\\1" is a backslash followed by 1; each such pair in the stored text
		// becomes a comma.
		wen = wen.replace("\\1", ",");
		MyFontLabel wenzi = new MyFontLabel(wen, MyAssets.zhengcfont());
		wenzi.setPosition(240, 440);
		wenzi.setScale(1.0f);
		// Top alignment with a 400-pixel target width makes the text hang down from y 440 beneath
		// the divider.
		wenzi.setActorAlign(Align.top);
		wenzi.setTargetWid(400);
		maindia.addActor(wenzi);

		MyShadowButton jiem_jx = new MyShadowButton(MyAssets.assetRegion("jiemzyP-kais_an_tyP"), MyAssets.assetRegion("jiemzyP-kais_an_tyP")) {
			@Override
			public void clicked() {
				// The full 480 by 800 overlay starts fully transparent. It is added to the stage
				// rather than the panel, so it covers everything while fading in, and it takes no
				// touches.
				MyNinePatchActor black = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
				black.setSize(480 , 800);
				black.setColor(0, 0, 0, 0);
				getStage().addActor(black);
				black.setTouchable(Touchable.disabled);
				black.addAction(Actions.alpha(1, 0.3f));
				// The screen change waits the same 0.3 s as the fade, so the new screen appears
				// only once the overlay is opaque; returning true ends the action after a single
				// run.
				this.addAction(Actions.sequence(Actions.delay(0.3f), new Action() {
					@Override
					public boolean act(float delta) {
						TG.getTG().dataall.datalevel.plad(lv);
						TG.getTG().pr.ar.updateAdTime();
						TG.getTG().setScreen(new PassScreen(lv));
						return true;
					}
				}));
			}
		};
		jiem_jx.setAnchorPosition(240, 195);
		maindia.addActor(jiem_jx);

		MyTextureActor jiemzyP_kais_wz_ks = new MyTextureActor(MyAssets.assetRegion("jiemzyP-kais_wz_ksP"));
		jiemzyP_kais_wz_ks.setAnchorPosition(240, 195);
		jiemzyP_kais_wz_ks.setTouchable(Touchable.disabled);
		maindia.addActor(jiemzyP_kais_wz_ks);

		// 新手引导
		if (TG.getTG().dataall.datapro.tutoshow == 0) {
			// Touch is disabled first so that nothing can be pressed before the dialog appears.
			// The sequence opens TutoDialog1 after 0.5 s, calls tutosh(1), and re-enables touch
			// after a further 0.5 s.
			setTouchable(Touchable.disabled);
			addAction(Actions.sequence(Actions.delay(0.5f), new Action() {
				@Override
				public boolean act(float delta) {
					addActor(new TutoDialog1());
					TG.getTG().dataall.datapro.tutosh(1);
					return true;
				}
			}, Actions.delay(0.5f), Actions.touchable(Touchable.enabled)));
		}
	}
}
