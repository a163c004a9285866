/*
 * Builds the pre-level confirmation dialog for the level stored in datalevel.nlv, filling it from
 * the per-level arrays in datalevel: a background tier, the head portrait, an optional number
 * badge, the name, the description and up to six colour swatches. Pressing the play button runs
 * nextStep, which fades the stage to black and then hands control to the current BaseGameScreen.
 * When datapro.tutoshow is 1, the constructor also schedules a tutorial dialog over the panel.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.qs.tattoo.TG;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.tattoo.tuto.TutoDialog2;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class ConfirmPanel1 extends Panel {

	/**
	 * Read once when the panel is created, so a later change to nlv does not update this panel.
	 */
	int level = TG.getTG().dataall.datalevel.nlv;

	public ConfirmPanel1() {

		MyNinePatchActor bg = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-kais_tp_bjx9P"));
		bg.setSize(475, 593);
		bg.setAnchorPosition(240, 385);
		maindia.addActor(bg);

		MyTextureActor title = new MyTextureActor(MyAssets.assetRegion("jiemzyP-kais_tp_tbP"));
		title.setAnchorPosition(241, 615);
		maindia.addActor(title);

		MyTextureActor hairbg;
		// Eight levels share one background tier, e.g. level 10 gives 10 / 8 = 1 and picks
		// toux_bj_2. Levels 56 and above fall through to the else branch and reuse toux_bj_1.
		int i = level / 8;
		if (i == 0)
			hairbg = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_1P"));
		else if (i == 1)
			hairbg = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_2P"));
		else if (i == 2)
			hairbg = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_3P"));
		else if (i == 3)
			hairbg = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_4P"));
		else if (i == 4)
			hairbg = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_5P"));
		else if (i == 5)
			hairbg = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_6P"));
		else if (i == 6)
			hairbg = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_7P"));
		else
			hairbg = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_1P"));
		hairbg.setAnchorPosition(240, 647);
		hairbg.setScale(1.55f);
		maindia.addActor(hairbg);
		int headid = TG.getTG().dataall.datalevel.heads[level];
		MyTextureActor head;
		// Levels below 56 use the toux_tp head set at scale 1.6. Higher levels use the toux_tpd
		// set with a smaller scale and a shifted anchor.
		if (level >= 0 && level < 56) {
			head = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tp_" + headid + "P"));
			head.setAnchorPosition(243, 678);
			head.setScale(1.6f);
		} else {
			head = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tpd_" + headid + "P"));
			head.setAnchorPosition(244, 671);
			head.setScale(1.1520001f);
		}
		maindia.addActor(head);

		// The number badge is drawn only for levels 0 to 35 and shows the level as 1-based.
		if (level >= 0 && level < 36) {
			MyTextureActor numbg = new MyTextureActor(MyAssets.assetRegion("renwtxP-guank_tp_szP"));
			numbg.setAnchorPosition(180, 595);
			numbg.setScale(1.6f);
			maindia.addActor(numbg);
			MyFontLabel num = new MyFontLabel(level + 1 + "", MyAssets.shuzfont());
			num.setPosition(180, 595);
			num.setScale(1.6f);
			maindia.addActor(num);
		}
		String name = TG.getTG().dataall.datalevel.names[level].toUpperCase();
		MyFontLabel nameL = new MyFontLabel(name, MyAssets.niuqufont());
		nameL.setPosition(240, 515);
		nameL.setScale(2.15f);
		maindia.addActor(nameL);
		MyNinePatchActor nap = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-kais_tp_hg9P"));
		nap.setSize(384, 21);
		nap.setAnchorPosition(240, 465);
		maindia.addActor(nap);
		String desc = TG.getTG().dataall.datalevel.colorwords[level];
		// Turns each literal backslash-one sequence in the stored text into a comma.
		desc = desc.replace("\\1", ",");
		MyFontLabel descL = new MyFontLabel(desc, MyAssets.zhengcfont());
		descL.setPosition(240, 440);

		descL.setScale(1);
		descL.setActorAlign(Align.top);
		descL.setTargetWid(400);
		maindia.addActor(descL);
		int cs[] = new int[6];
		cs[0] = TG.getTG().dataall.datalevel.color1[level];
		cs[1] = TG.getTG().dataall.datalevel.color2[level];
		cs[2] = TG.getTG().dataall.datalevel.color3[level];
		cs[3] = TG.getTG().dataall.datalevel.color4[level];
		cs[4] = TG.getTG().dataall.datalevel.color5[level];
		cs[5] = TG.getTG().dataall.datalevel.color6[level];
		Color[] cls = new Color[6];
		MyNinePatchActor[] bsarray = new MyNinePatchActor[6];
		int len = 0;
		// The loop stops at the first negative colour id, so a level lists its colours first and
		// then pads with negatives. Column 9 of the chosen allcl row gives the swatch tint, and
		// len ends as the swatch count.
		for (int i0 = 0; i0 < 6 && cs[i0] >= 0; i0++) {
			cls[i0] = TG.getTG().dataall.datacolor.allcl[cs[i0]][9];
			bsarray[i0] = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
			bsarray[i0].setSize(30, 30);
			bsarray[i0].setColor(cls[i0]);
			maindia.addActor(bsarray[i0]);
			len = i0 + 1;
		}
		for (int i1 = 0; i1 < len; i1++) {
			// Centres the row on x = 240 with 40 px spacing. For len = 3 the swatches sit at 200,
			// 240 and 280, and for len = 1 the single swatch sits at 240.
			bsarray[i1].setAnchorPosition(220 + i1 * 40 - 20 * (len - 2), 280);
		}

		MyShadowButton play = new MyShadowButton(MyAssets.assetRegion("jiemzyP-kais_an_tyP"),
				MyAssets.assetRegion("jiemzyP-kais_an_tyP")) {
			@Override
			public void clicked() {
				nextStep();
			}
		};
		play.setAnchorPosition(240, 195);
		maindia.addActor(play);
		MyTextureActor playText = new MyTextureActor(MyAssets.assetRegion("jiemzyP-kais_wz_jxP"));
		playText.setAnchorPosition(240, 195);
		// Lets taps pass through the label to the button underneath.
		playText.setTouchable(Touchable.disabled);
		playText.setScale(0.9f, 1f);
		maindia.addActor(playText);
		
		//INSERTION OF GENERAL TUTO -----------------------------------------
		if(TG.getTG().dataall.datapro.tutoshow == 1){
			// Blocks input until the tutorial dialog has been added half a second later.
			this.setTouchable(Touchable.disabled);
			this.addAction(Actions.sequence(
						Actions.delay(0.5f),
						new Action(){
							@Override
							public boolean act(float delta) {
								ConfirmPanel1.this.addActor(new TutoDialog2());
								// Calls tutosh(2) as the dialog is shown.
								TG.getTG().dataall.datapro.tutosh(2);
								ConfirmPanel1.this.setTouchable(Touchable.enabled);
								return true;
							}
						},
						Actions.delay(0.5f),
						Actions.touchable(Touchable.enabled)
					));
		}
		//------------------------------------------------------------------- 
	}

	/**
	 * Adds a full-screen 480x800 overlay to the stage with alpha 0 and fades it to opaque over 0.3
	 * s. It ignores touches. After the same 0.3 s delay it calls nextStep on the current screen,
	 * which must be a BaseGameScreen or the cast fails.
	 */
	protected void nextStep() {
		MyNinePatchActor mnp = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
		mnp.setSize(480, 800);
		mnp.setColor(0f, 0f, 0f, 0f);
		getStage().addActor(mnp);
		mnp.setTouchable(Touchable.disabled);
		mnp.addAction(Actions.alpha(1f, 0.3f));
		addAction(Actions.sequence(Actions.delay(0.3f), new Action() {
			@Override
			public boolean act(float delta) {
				((BaseGameScreen) TG.getTG().getScreen()).nextStep();
				return true;
			}
		}));
	}

	/**
	 * Has an empty body, so calling hide on this panel does nothing.
	 */
	@Override
	public void hide() {

	}
}
