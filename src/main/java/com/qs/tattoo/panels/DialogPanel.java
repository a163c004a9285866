/*
 * Abstract base for message dialogs. The constructor stores the text and then runs four
 * overridable build steps in a fixed order: background, title decoration, wrapped message, and
 * buttons. Each step adds its actors to maindia. The right button calls actyes and the left button
 * calls actno, and both of these only hide the panel unless a subclass overrides them.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.utils.Align;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public abstract class DialogPanel extends Panel {

	String words;
	
	public DialogPanel(String words) {
		
		// words must be assigned before the build steps run, because initwords reads it.
		this.words = words;

		// These calls run inside the super constructor, so an override cannot yet see field values
		// set by its own subclass.
		initback();
		inittitle();
		initwords();
		initbuttons();

		
	}
	
	protected void initback() {
		initback(390);
	}
	
	protected void initback(int high) {
		MyNinePatchActor ninebackk = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-caid_tp_bj9P"));
		ninebackk.setSize(475, high);
		// The top edge stays at y=680 for any height: the default 390 gives centre 485, spanning
		// 290 to 680. Odd heights lose half a pixel to integer division.
		ninebackk.setAnchorPosition(240, 680-high/2);
		maindia.addActor(ninebackk);
	}

	protected void inittitle() {
		MyTextureActor apis = new MyTextureActor(MyAssets.assetRegion("jiemzyP-xiangj_tp_mgP"));
		apis.setAnchorPosition(77,610);
		maindia.addActor(apis);
		MyNinePatchActor ninebackk = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-shez_tp_hg9P"));
		ninebackk.setSize(384, 21);
		ninebackk.setAnchorPosition(240,551);
		maindia.addActor(ninebackk);
	}
	
	protected void initwords() {
		MyFontLabel lbp0 = new MyFontLabel(words,MyAssets.zhengcfont());
		lbp0.setPosition(240,525);
		lbp0.setScale(1);
		// The text is top-aligned at y=525 and wrapped to 400 wide, so longer messages grow
		// downward toward the buttons at y=373.
		lbp0.setActorAlign(Align.top);
		lbp0.setTargetWid(400);
		maindia.addActor(lbp0);
	}
	
	protected void initbuttons() {
		MyShadowButton erjxzbb0 = new MyShadowButton(MyAssets.assetRegion("youxzyP-xuant_an_qdP"),MyAssets.assetRegion("youxzyP-xuant_an_qdP")) {
			@Override
			public void clicked() {
				actyes();
			}
		};
		erjxzbb0.setAnchorPosition(320,373);
		maindia.addActor(erjxzbb0);
		
		MyShadowButton erjxzbb1 = new MyShadowButton(MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"),MyAssets.assetRegion("jiemzyP-xiangj_an_gbP")) {
			@Override
			public void clicked() {
				actno();
			}
		};
		erjxzbb1.setAnchorPosition(160,373);
		maindia.addActor(erjxzbb1);
	}
	
	protected void actyes(){
		hide();
	}
	
	protected void actno(){
		hide();
	}

}
