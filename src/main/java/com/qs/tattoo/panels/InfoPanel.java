/*
 * Shows a card for the player's current level: a frame chosen by tier, a head image, a number
 * badge for levels 0-55, the upper-cased level name, its description text, and a close button. All
 * of this data comes from the datalevel arrays, indexed by nlv, and is read once while the panel
 * is built.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class InfoPanel extends Panel {

	//显示0-55级

	int level = TG.getTG().dataall.datalevel.nlv;

	public InfoPanel(){

		MyNinePatchActor niuqdb1 = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-kais_tp_bjx9P"));
		niuqdb1.setSize(475,593);
		niuqdb1.setAnchorPosition(240,385);
		maindia.addActor(niuqdb1);
		
		MyTextureActor niuqtp = new MyTextureActor(MyAssets.assetRegion("jiemzyP-kais_tp_tbP"));
		niuqtp.setAnchorPosition(241,615);
		maindia.addActor(niuqtp);

		MyTextureActor niuqdbb;
		// The tier is level/8. Levels 0-7 use frame 1, 8-15 use frame 2, and so on up to 48-55 on
		// frame 7; for example, level 20 gives tier 2 and frame 3. Tiers above 6 fall back to
		// frame 1.
		int lvwei=level/8;
		if(lvwei==0){
			niuqdbb = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_1P"));
		} else if(lvwei==1){
			niuqdbb = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_2P"));
		} else if(lvwei==2){
			niuqdbb = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_3P"));
		} else if(lvwei==3){
			niuqdbb = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_4P"));
		} else if(lvwei==4){
			niuqdbb = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_5P"));
		} else if(lvwei==5){
			niuqdbb = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_6P"));
		} else if(lvwei==6){
			niuqdbb = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_7P"));
		} else {
			niuqdbb = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_1P"));
		}
		niuqdbb.setAnchorPosition(240,647);
		niuqdbb.setScale(1.55f);
		maindia.addActor(niuqdbb);
		
		MyTextureActor apis;
		// heads[level] is read before the range check, so level must be a valid index into heads
		// even outside 0-55.
		int headid = TG.getTG().dataall.datalevel.heads[level];
		// Levels 0-55 use the toux_tp_ head set at scale 1.6. Other levels use toux_tpd_ at scale
		// 1.152 with a slightly shifted anchor.
		if(level>=0&&level<56){
			apis = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tp_"+headid+"P"));
			apis.setAnchorPosition(243,678);
			apis.setScale(1.6f);
		} else {
			apis = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tpd_"+headid+"P"));
			apis.setAnchorPosition(244,671);
			apis.setScale(1.1520001f);
		}
		maindia.addActor(apis);
		
		if(level>=0&&level<56){
			MyTextureActor niuqbas = new MyTextureActor(MyAssets.assetRegion("renwtxP-guank_tp_szP"));
			niuqbas.setAnchorPosition(180,595);
			niuqbas.setScale(1.6f);
			maindia.addActor(niuqbas);
			
			// The badge shows a 1-based number, so level 0 displays "1".
			MyFontLabel lbp0 = new MyFontLabel((level+1)+"",MyAssets.shuzfont());
			lbp0.setPosition(180,595);
			lbp0.setScale(1.6f);
			maindia.addActor(lbp0);
		}

		// names[level] must be non-null, or toUpperCase throws.
		String str0 = TG.getTG().dataall.datalevel.names[level].toUpperCase();
		MyFontLabel lbp = new MyFontLabel(str0,MyAssets.niuqufont());
		lbp.setPosition(240,515);
		lbp.setScale(2.15f);
		maindia.addActor(lbp);

		MyNinePatchActor ninebackk = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-kais_tp_hg9P"));
		ninebackk.setSize(384, 21);
		ninebackk.setAnchorPosition(240,465);
		maindia.addActor(ninebackk);

		String str = TG.getTG().dataall.datalevel.tattoowords[level];
		// The Java literal "\\1" is the two characters backslash and 1. Each occurrence in the
		// stored text becomes a comma.
		str = str.replace("\\1", ",");
		MyFontLabel lbp0 = new MyFontLabel(str,MyAssets.zhengcfont());
		lbp0.setPosition(240,440);
		lbp0.setScale(1);
		// The text is top-aligned at y=440 and wrapped to 400 wide, so longer descriptions extend
		// downward toward the button at y=195.
		lbp0.setActorAlign(Align.top);
		lbp0.setTargetWid(400);
		maindia.addActor(lbp0);

		MyShadowButton erjxzbb2 = new MyShadowButton(MyAssets.assetRegion("jiemzyP-kais_an_tyP"),MyAssets.assetRegion("jiemzyP-kais_an_tyP")) {
			@Override
			public void clicked() {
				hide();
			}
		};
		erjxzbb2.setAnchorPosition(240,195);
		maindia.addActor(erjxzbb2);
		
		MyTextureActor ErJSZ2wenz = new MyTextureActor(MyAssets.assetRegion("jiemzyP-kais_wz_qdP"));
		ErJSZ2wenz.setAnchorPosition(240,195);
		// The label ignores touches so that presses reach the close button below it.
		ErJSZ2wenz.setTouchable(Touchable.disabled);
		maindia.addActor(ErJSZ2wenz);

	}


}
