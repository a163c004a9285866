/*
 * Builds a dialog on maindia listing four titles as rows spaced 134 pixels apart, styled from the
 * saved titlenum. Rows before the current title, the current row itself and the later rows each
 * get their own frame and status image. Rows 0 to 2 each show a pair of client portraits. The
 * second portrait of a pair is blacked out and its name shown as "?" until titlenum is high
 * enough. A header label shows the player's total stars out of 280, and the close button only
 * hides the panel.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class TitlePanel extends Panel {
	private int id;
	public TitlePanel() {
		MyNinePatchActor mr = new MyNinePatchActor(MyAssets
				.assetNinePath("jiemzyP-chengh_tp_bj9P"));
		mr.setSize(475, 690);
		mr.setAnchorPosition(240, 425);
		maindia.addActor(mr);

		MyTextureActor mt = new MyTextureActor(
				MyAssets.assetRegion("jiemzyP-chengh_tp_mgP"));
		mt.setAnchorPosition(77, 695);
		maindia.addActor(mt);
		
		MyShadowButton mb = new MyShadowButton(MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"),MyAssets.assetRegion("jiemzyP-xiangj_an_gbP")) {
			@Override
			public void clicked() {
				TitlePanel.this.hide();
			}
		};
		mb.setAnchorPosition(413, 704);
		maindia.addActor(mb);
		
		mt = new MyTextureActor(
				MyAssets.assetRegion("jiemzyP-chengh_wz_btP"));
		mt.setAnchorPosition(190, 719);
		maindia.addActor(mt);
		
		MyNinePatchActor mn = new MyNinePatchActor(
				MyAssets.assetNinePath("jiemzyP-guank_an_jbax9P"));
		mn.setSize(160, 43);
		mn.setAnchorPosition(240, 666);
		maindia.addActor(mn);
		
		mt = new MyTextureActor(
				MyAssets.assetRegion("jiemzyP-guank_tp_xxP"));
		mt.setAnchorPosition(190, 666);
		maindia.addActor(mt);
		
		mn = new MyNinePatchActor(
				MyAssets.assetNinePath("jiemzyP-chengh_tp_hg9P"));
		mn.setSize(384, 21);
		mn.setAnchorPosition(240, 636);
		maindia.addActor(mn);
		
		
		// tnum is read once, so the panel reflects the saved count at construction and does not
		// update while it stays open.
		int tnum = TG.getTG().dataall.datasecret.titlenum;
		MyNinePatchActor[] side = new MyNinePatchActor[4];
		MyNinePatchActor[] mna = new MyNinePatchActor[4];
		// Each row is sorted by comparing its index to tnum - 1. For example, with tnum = 2, row 0
		// gets the first frame, row 1 the second, and rows 2 and 3 the third. With tnum = 0 no
		// index equals -1, so all four rows get the third frame.
		for(int i = 0;i < 4;i++){
			if(i < tnum-1){
				side[i] = new MyNinePatchActor(
						MyAssets.assetNinePath("jiemzyP-chengh_tp_dk19P"));
			}
			else if(i == tnum - 1){
				side[i] = new MyNinePatchActor(
						MyAssets.assetNinePath("jiemzyP-chengh_tp_dk29P"));
			}
			else{
				side[i] = new MyNinePatchActor(
						MyAssets.assetNinePath("jiemzyP-chengh_tp_dk39P"));
			}
			side[i].setSize(382, 130);
			// Rows step down by 134 pixels from y = 566, so row 2 is centred at 566 - 2*134 = 298.
			side[i].setAnchorPosition(240, 566-i*134);
			maindia.addActor(side[i]);
		}
		// The inner boxes are added after all the row frames, so they draw on top of them and sit
		// 20 pixels below each frame's centre.
		for(int i = 0;i<4;i++){
			mna[i] = new MyNinePatchActor(
					MyAssets.assetNinePath("jiemzyP-chengh_tp_xk9P"));
			mna[i].setSize(364,72);
			mna[i].setAnchorPosition(240,546-i*134);
			maindia.addActor(mna[i]);
		}
		
		MyTextureActor[] mt2 = new MyTextureActor[4];
		
		mt2[0] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-xuang_wz_ch1P"));
		maindia.addActor(mt2[0]);
		
		mt2[1] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-xuang_wz_ch2P"));
		maindia.addActor(mt2[1]);
		
		mt2[2] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-xuang_wz_ch3P"));
		maindia.addActor(mt2[2]);
		
		mt2[3] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-xuang_wz_ch4P"));
		maindia.addActor(mt2[3]);
		
		// Only the titles' positions are set in a loop. Their drawing order was fixed when each
		// one was added above.
		for(int i = 0;i<4;i++){
			mt2[i].setAnchorPosition(150,613-i*134);
		}
		
		// The status images use the same three-way tnum - 1 comparison as the row frames, so each
		// row's frame and status always agree.
		MyTextureActor[] crossa = new MyTextureActor[4];
		for(int i = 0;i<4;i++){
			if(i<tnum-1){
				crossa[i] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-chengh_wz_yyP"));
			}
			else if(i == tnum - 1){
				crossa[i] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-chengh_wz_syP"));
			}
			else{
				crossa[i] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-chengh_wz_sz2P"));
			}
			crossa[i].setAnchorPosition(375, 605-i*134);	
			maindia.addActor(crossa[i]);
		}
		
		// Portraits go in pairs by row: indexes 0 and 1 belong to row 0, 2 and 3 to row 1, and 4
		// and 5 to row 2. Row 3 gets no portraits.
		MyTextureActor[] mtp = new MyTextureActor[6];
		
		mtp[0] = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tpd_6P"));
		maindia.addActor(mtp[0]);
				
		mtp[1] = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tpd_2P"));
		maindia.addActor(mtp[1]);
			
		mtp[2] = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tpd_4P"));
		maindia.addActor(mtp[2]);
		
		mtp[3] = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tpd_5P"));
		maindia.addActor(mtp[3]);
				
		mtp[4] = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tpd_1P"));
		maindia.addActor(mtp[4]);
				
		mtp[5] = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tpd_3P"));
		maindia.addActor(mtp[5]);
		
		// Only the second portrait of each pair is tinted black, at thresholds 1, 2 and 3. For
		// example, tnum = 2 leaves only index 5 black.
		if(tnum < 1)mtp[1].setColor(Color.BLACK);
		if(tnum < 2)mtp[3].setColor(Color.BLACK);
		if(tnum < 3)mtp[5].setColor(Color.BLACK);
		
		// The portraits are scaled to a third here, unlike the 0.8 scale used for the same regions
		// in the title-gained dialog.
		for(int i = 0;i<6;i++){
			mtp[i].setScale(0.33f);
		}
		
		mtp[0].setAnchorPosition(300, 555);
		mtp[1].setAnchorPosition(370, 555);
		mtp[2].setAnchorPosition(300, 421);
		mtp[3].setAnchorPosition(370, 421);
		mtp[4].setAnchorPosition(300, 287);
		mtp[5].setAnchorPosition(370, 287);
		
		mt = new MyTextureActor(
				MyAssets.assetRegion("jiemzyP-chengh_wz_szP"));
		mt.setAnchorPosition(240, 140);
		maindia.addActor(mt);
		
		// The star total comes from the level data, not from tnum, and is shown against a fixed
		// 280.
		MyFontLabel starLabel = new MyFontLabel(""+TG.getTG().dataall.datalevel.starall+"/280",MyAssets.shuzfont());			
		starLabel.setScale(1);
		starLabel.setActorAlign(Align.left);
		starLabel.setAnchorPosition(215,666);
		maindia.addActor(starLabel);
		
		MyFontLabel[] mf = new MyFontLabel[4];
		MyFontLabel[] mf2 = new MyFontLabel[3];
		MyFontLabel[] mf3 = new MyFontLabel[6];
		// These star counts are display text only. Nothing here compares starall to them, so a
		// row's look depends solely on titlenum.
		mf[0] = new MyFontLabel("Gain 20 star to unlock this title.",MyAssets.shuzfont());
		maindia.addActor(mf[0]);
		mf[1] = new MyFontLabel("Gain 70 star to unlock this title.",MyAssets.shuzfont());
		maindia.addActor(mf[1]);
		mf[2] = new MyFontLabel("Gain 130 star to unlock this title.",MyAssets.shuzfont());
		maindia.addActor(mf[2]);
		mf[3] = new MyFontLabel("Gain 200 star to unlock this title.",MyAssets.shuzfont());
		maindia.addActor(mf[3]);
		
		
		for(int i = 0;i<4;i++){
			mf[i].setColor(0.4392157f, 0.99607843f, 1, 1);
			mf[i].setScale(0.8f,0.7f);
			mf[i].setPosition(65, 592-i*134);
			mf[i].setActorAlign(Align.left);
		}
		
		// Only the first three rows get this text, matching the three rows that have portraits.
		for(int i = 0;i<3;i++){
			mf2[i] = new MyFontLabel("Welcome two special\n" +
					"clients after unlocking\n" +
					"this title.",MyAssets.shuzfont());
			mf2[i].setScale(0.8f,0.7f);
			mf2[i].setPosition(65, 575-i*134);
			mf2[i].setActorAlign(Align.topLeft);
			maindia.addActor(mf2[i]);
		}
		
		mf3[0] = new MyFontLabel("Elf", MyAssets.shuzfont());
		maindia.addActor(mf3[0]);
		// Each second name uses the same threshold as the black tint on its portrait, so a
		// blacked-out portrait always has "?" under it.
		if(tnum < 1)mf3[1] = new MyFontLabel("?", MyAssets.shuzfont());
		else mf3[1] = new MyFontLabel("Doge", MyAssets.shuzfont());
		maindia.addActor(mf3[1]);
		
		mf3[2] = new MyFontLabel("Mermaid", MyAssets.shuzfont());
		maindia.addActor(mf3[2]);
		if(tnum < 2)mf3[3] = new MyFontLabel("?", MyAssets.shuzfont());
		else mf3[3] = new MyFontLabel("Alien", MyAssets.shuzfont());
		maindia.addActor(mf3[3]);
		
		mf3[4] = new MyFontLabel("Vampaire", MyAssets.shuzfont());
		maindia.addActor(mf3[4]);
		if(tnum < 3)mf3[5] = new MyFontLabel("?", MyAssets.shuzfont());
		else mf3[5] = new MyFontLabel("Frank", MyAssets.shuzfont());
		maindia.addActor(mf3[5]);
		
		// Names are scaled to 70 percent width and 60 percent height, and placed 35 pixels below
		// their portraits.
		for(int i = 0;i<6;i++){
			mf3[i].setScale(0.7f,0.6f);
		}
		
		mf3[0].setAnchorPosition(300, 520);
		mf3[1].setAnchorPosition(370, 520);
		mf3[2].setAnchorPosition(300, 386);
		mf3[3].setAnchorPosition(370, 386);
		mf3[4].setAnchorPosition(300, 252);
		mf3[5].setAnchorPosition(370, 252);
	}

}
