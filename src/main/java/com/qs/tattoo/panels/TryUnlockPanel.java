/*
 * Shows a modal message saying that a page of clients unlocks at 32 stars times num, with one
 * button that hides the panel.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class TryUnlockPanel extends Panel{
	public TryUnlockPanel(int num){		
		MyNinePatchActor mp = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-caid_tp_bj9P"));
		mp.setSize(475, 350);
		mp.setAnchorPosition(240, 400);
		maindia.addActor(mp);
		
		// The threshold is computed as 32 * num. For example, num = 3 shows 96.
		MyFontLabel mf = new MyFontLabel("Unlock this page of clients when\nyour stars achieve " + 32*num, MyAssets.zhengcfont());
		mf.setPosition(240, 460);
		
		maindia.addActor(mf);
		
		MyShadowButton mb = new MyShadowButton(MyAssets
				.assetRegion("jiemzyP-kais_an_tyP"), MyAssets
				.assetRegion("jiemzyP-kais_an_tyP")) {

			@Override
			public void clicked() {
				TryUnlockPanel.this.hide();
			}

		};
		mb.setAnchorPosition(240, 320);
		maindia.addActor(mb);
		
		MyTextureActor mt = new MyTextureActor(MyAssets.assetRegion("jiemzyP-kais_wz_qdP"));
		mt.setAnchorPosition(240, 320);
		// The caption lies over the button, so it ignores touches and taps reach the button
		// beneath.
		mt.setTouchable(Touchable.disabled);
		maindia.addActor(mt);
	}
}
