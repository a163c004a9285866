/*
 * Builds a dialog on maindia that announces a newly gained title, with the content picked by the
 * constructor's type argument. Types 1 to 3 show a pair of portraits with name labels, and any
 * other value shows one large image instead. The close button only hides the panel. The start
 * button fades a dark overlay over the stage for 0.3 seconds and then replaces the current screen
 * with a LevelScreen.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.tattoo.TG;
import com.qs.tattoo.screens.LevelScreen;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class TitleGetPanel extends Panel {
	/**
	 * type is read three times: to pick the header image, to pick the body, and later inside the
	 * start button's click handler, so it must stay effectively final.
	 */
	public TitleGetPanel(int type) {
		
		MyNinePatchActor mr = new MyNinePatchActor(MyAssets
				.assetNinePath("jiemzyP-chengh_tp_bj9P"));
		mr.setSize(475, 540);
		mr.setAnchorPosition(240, 430);
		// Actors are added to maindia in back-to-front order, so this large frame is drawn under
		// everything added after it.
		maindia.addActor(mr);

		MyTextureActor mt = new MyTextureActor(
				MyAssets.assetRegion("jiemzyP-chengh_tp_mgP"));
		mt.setAnchorPosition(77, 630);
		maindia.addActor(mt);

		MyNinePatchActor mn = new MyNinePatchActor(
				MyAssets.assetNinePath("jiemzyP-chengh_tp_hg9P"));
		mn.setSize(384, 21);
		mn.setAnchorPosition(240, 615);
		maindia.addActor(mn);

		mt = new MyTextureActor(
				MyAssets.assetRegion("jiemzyP-jies_wz_btP"));
		mt.setAnchorPosition(220, 644);
		maindia.addActor(mt);
		
		// The same region is passed for both button states, so the close button looks the same
		// when pressed.
		MyShadowButton mb = new MyShadowButton(MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"),MyAssets.assetRegion("jiemzyP-xiangj_an_gbP")) {
			@Override
			public void clicked() {
				TitleGetPanel.this.hide();
			}
		};
		mb.setAnchorPosition(413, 640);
		maindia.addActor(mb);
		
		// Each value 1, 2 and 3 picks its own header image, and every other value, including 0,
		// negatives and values above 4, falls through to the fourth image.
		if(type== 1){
			mt = new MyTextureActor(
					MyAssets.assetRegion("renwtxP-guank_wz_xqx1P"));
		}
		else if (type == 2) {
			mt = new MyTextureActor(
					MyAssets.assetRegion("renwtxP-guank_wz_xqx2P"));
			
		}
		else if (type == 3) {
			mt = new MyTextureActor(
					MyAssets.assetRegion("renwtxP-guank_wz_xqx3P"));
		}
		else{
			mt = new MyTextureActor(
					MyAssets.assetRegion("renwtxP-guank_wz_xqx4P"));
		}
		
		mt.setScale(1.2f);
		mt.setAnchorPosition(240, 578);
		maindia.addActor(mt);
		
		mn = new MyNinePatchActor(
				MyAssets.assetNinePath("jiemzyP-chengh_tp_dk29P"));
		mn.setSize(430, 230);
		mn.setAnchorPosition(240, 425);
		maindia.addActor(mn);
		
		// Clicking does not switch screens at once: it first adds a 480x800 overlay straight to
		// the stage, starting fully transparent black, and fades it to opaque over 0.3 seconds.
		mb = new MyShadowButton(MyAssets.assetRegion("jiemzyP-kais_an_tyP"),MyAssets.assetRegion("jiemzyP-kais_an_tyP")) {
			@Override
			public void clicked() {
				final MyNinePatchActor mn = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
				mn.setSize(480, 800);
				mn.setColor(0, 0, 0, 0);
				getStage().addActor(mn);
				mn.addAction(Actions.alpha(1f,0.3f));
				// The delay matches the 0.3-second fade, so the screen changes only after the
				// overlay is fully opaque.
				addAction(Actions.sequence(Actions.delay(0.3f), new Action(){

					@Override
					public boolean act(float delta) {
						// Only type 4 leads to LevelScreen(0, true), and every other type uses -1.
						// For example, type 5 shows the fourth header and the single-image body
						// but still goes to LevelScreen(-1, true).
						if(type != 4){
							TG.getTG().setScreen(new LevelScreen(-1,true));
						}
						else{
							TG.getTG().setScreen(new LevelScreen(0,true));
						}
						// Returning true marks the action as finished, so setScreen runs on a
						// single frame and is not repeated.
						return true;
					}}));
			}
		};
		mb.setAnchorPosition(240, 240);
		maindia.addActor(mb);
		
		mt = new MyTextureActor(
				MyAssets.assetRegion("jiemzyP-kais_wz_qdP"));
		mt.setAnchorPosition(240, 240);
		// The caption sits on top of the start button, so disabling its touch lets taps fall
		// through to the button underneath.
		mt.setTouchable(Touchable.disabled);
		maindia.addActor(mt);
		
		
		// Types 1 to 3 show the client pair for that title, and any other type skips to the single
		// image in the else branch.
		if(type <= 3 && type >= 1){
			mt = new MyTextureActor(
					MyAssets.assetRegion("jiemzyP-jies_wz_xkhP"));
			mt.setAnchorPosition(120, 520);
			maindia.addActor(mt);
			MyTextureActor mt2 = null,mt3 = null;
			MyFontLabel ml1 = null,ml2 = null;
			if(type==1){
				mt2 = new MyTextureActor(
					MyAssets.assetRegion("renwtxP-toux_tpd_6P"));
				mt3 = new MyTextureActor(
						MyAssets.assetRegion("renwtxP-toux_tpd_2P"));
				ml1 = new MyFontLabel("Elf", MyAssets.shuzfont());
				ml2 = new MyFontLabel("Doge", MyAssets.shuzfont());
			}
			else if(type == 2){
				mt2 = new MyTextureActor(
						MyAssets.assetRegion("renwtxP-toux_tpd_4P"));
					mt3 = new MyTextureActor(
							MyAssets.assetRegion("renwtxP-toux_tpd_5P"));
					ml1 = new MyFontLabel("Mermaid", MyAssets.shuzfont());
					ml2 = new MyFontLabel("Alien", MyAssets.shuzfont());
			}
			else if(type == 3){
				mt2 = new MyTextureActor(
						MyAssets.assetRegion("renwtxP-toux_tpd_1P"));
					mt3 = new MyTextureActor(
							MyAssets.assetRegion("renwtxP-toux_tpd_3P"));
					ml1 = new MyFontLabel("Vampire", MyAssets.shuzfont());
					ml2 = new MyFontLabel("Frankenstein", MyAssets.shuzfont());
			}
			// mt2, mt3, ml1 and ml2 are never null here, because the outer check admits only 1, 2
			// and 3, and each of those values assigns all four.
			mt2.setAnchorPosition(150, 430);
			mt2.setScale(0.8f);
			maindia.addActor(mt2);
			
			mt3.setAnchorPosition(330, 430);
			mt3.setScale(0.8f);
			maindia.addActor(mt3);
			
			ml1.setAnchorPosition(150, 340);
			// The labels are squashed only vertically, to 80 percent of their height.
			ml1.setScale(1,0.8f);
			maindia.addActor(ml1);
			ml2.setAnchorPosition(330, 340);
			ml2.setScale(1,0.8f);
			maindia.addActor(ml2);
		}
		else{
			mt = new MyTextureActor(
					MyAssets.assetRegion("jiemzyP-chengh_wz_szP"));
			mt.setAnchorPosition(240, 410);
			mt.setScale(1.5f);
			maindia.addActor(mt);
		}
	}

	/**
	 * Empty override, so a call to backhit leaves this panel unchanged.
	 */
	@Override
	protected void backhit() {
	}
}
