/*
 * Shows a rating prompt inside the inherited maindia group: a nine-patch board, five star images,
 * a two-line question and two buttons. The confirm button asks the platform bridge reached through
 * TG to show its rating flow and then hides the panel, while the decline button only hides it.
 * Each button's caption is a separate image stacked on top of the button with touch turned off.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class RatePanel extends Panel {
	NinePatch duihk;

	MyNinePatchActor blackback;
	boolean closeable;

	MyTextureActor[] stars;
	MyTextureActor head;
	MyFontLabel text;
	MyShadowButton no;
	MyShadowButton yes;
	float down = 100.0F;

	public RatePanel() {

		MyNinePatchActor chiz = new MyNinePatchActor(
				MyAssets.assetNinePath("jiemzyP-caid_tp_bj9P"));
		chiz.setSize(475, 280);
		chiz.setAnchorPosition(240, 480);
		maindia.addActor(chiz);

		MyTextureActor[] stars = new MyTextureActor[5];
		// Stars sit 70 apart starting at x = 100, giving centers 100, 170, 240, 310 and 380, so
		// the row is centered on x = 240 like the board.
		for (int i = 0; i < 5; i++) {
			stars[i] = new MyTextureActor(
					MyAssets.assetRegion("jiemzyP-pingj_tp_xxP"));
			stars[i].setAnchorPosition(100 + i * 70, 560);
			maindia.addActor(stars[i]);
		}

		MyFontLabel text = new MyFontLabel("Would you like to give us 5-star\nrating for encouragement?", MyAssets.zhengcfont());
		text.setAnchorPosition(240, 490);
		maindia.addActor(text);

		MyShadowButton yes = new MyShadowButton(
				MyAssets.assetRegion("jiemzyP-pingj_an_lP"),
				MyAssets.assetRegion("jiemzyP-pingj_an_lP")) {
			@Override
			public void clicked() {
				// The rating request is issued before hide(), so it runs even though the panel
				// then leaves view.
				TG.getTG().pr.ar.showRate();
				RatePanel.this.hide();
			}
		};
		yes.setAnchorPosition(350, 410);
		maindia.addActor(yes);

		MyTextureActor yezi = new MyTextureActor(
				MyAssets.assetRegion("jiemzyP-pingj_wz_sdP"));
		yezi.setAnchorPosition(350, 410);
		// With touch disabled the hit test skips this caption, and the tap reaches the button
		// under it at the same anchor.
		yezi.setTouchable(Touchable.disabled);
		maindia.addActor(yezi);

		MyShadowButton no = new MyShadowButton(MyAssets.assetRegion("jiemzyP-pingj_an_hP"),
				MyAssets.assetRegion("jiemzyP-pingj_an_hP")) {
			@Override
			public void clicked() {
				RatePanel.this.hide();
			}
		};
		no.setAnchorPosition(130, 410);
		maindia.addActor(no);

		MyTextureActor fadou = new MyTextureActor(
				MyAssets.assetRegion("jiemzyP-pingj_wz_bsP"));
		fadou.setAnchorPosition(130, 410);
		fadou.setTouchable(Touchable.disabled);
		maindia.addActor(fadou);

	}

}
