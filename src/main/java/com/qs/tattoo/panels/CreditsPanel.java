/*
 * Builds a credits dialog with a close button, a title and five heading-and-name pairs stacked
 * down the panel. The close button calls the panel's hide.
 */
package com.qs.tattoo.panels;

import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class CreditsPanel extends Panel {
	public CreditsPanel() {
		MyNinePatchActor bg = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-caid_tp_bj9P"));
		bg.setSize(475, 510);
		bg.setAnchorPosition(240, 425);
		maindia.addActor(bg);
		MyTextureActor title = new MyTextureActor(MyAssets.assetRegion("jiemzyP-xiangj_tp_mgP"));
		title.setAnchorPosition(77, 610);
		maindia.addActor(title);
		MyShadowButton close = new MyShadowButton(MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"),
				MyAssets.assetRegion("jiemzyP-xiangj_an_gbP")) {
			@Override
			public void clicked() {
				hide();
			}
		};
		close.setAnchorPosition(413, 619);
		maindia.addActor(close);
		MyTextureActor title1 = new MyTextureActor(MyAssets.assetRegion("jiemzyP-reny_wz_btP"));
		title1.setAnchorPosition(240,604);
		maindia.addActor(title1);
		
		MyNinePatchActor nap = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-shez_tp_hg9P"));
		nap.setSize(384, 21);
		nap.setAnchorPosition(240, 541);
		maindia.addActor(nap);
		MyFontLabel[] labels = new MyFontLabel[10];
		for (int i = 0; i < 10; i++) {
			// Even indices are headings in the niuqu font. Odd indices are the names below them,
			// in the zhengc font with a gold tint.
			if (i % 2 == 0) {
				labels[i] = new MyFontLabel("", MyAssets.niuqufont());
			} else {
				labels[i] = new MyFontLabel("", MyAssets.zhengcfont());
				labels[i].setColor(0.92941177f, 0.83137256f, 0.5176471f, 1f);
			}
			// Each row sits 35 px below the previous one, e.g. index 3 lands at y = 520 - 105 =
			// 415.
			labels[i].setPosition(240, 520 - i*35);
		}
		labels[0].setStr("PRODUCT MANAGER");
		labels[1].setStr("Jane Doe");
		labels[2].setStr("PROGRAMER");
		labels[3].setStr("John Roe");
		labels[4].setStr("DESIGNERS");
		labels[5].setStr("Sam Poe, Max Ray");
		labels[6].setStr("QUALITY ASSURANCE");
		labels[7].setStr("Lee Fox");
		labels[8].setStr("SPECIAL EFFCETS");
		labels[9].setStr("Kim Ash, Pat Oak");
		// All headings are added before all names, which only affects drawing order because the
		// rows do not overlap.
		for (int i = 0; i < 5; i++) {
			maindia.addActor(labels[i * 2]);
		}
		for (int i = 0; i < 5; i++) {
			maindia.addActor(labels[i * 2 + 1]);
		}
	}

}
