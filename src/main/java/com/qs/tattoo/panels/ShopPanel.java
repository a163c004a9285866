/*
 * Builds a shop dialog inside maindia. It holds a three-by-two grid of six purchase buttons spaced
 * 145 pixels apart, each topped with stacked coin sprites, an item picture, a shadow, a currency
 * icon and a price label, and below them an offer button with an animated glow. Each cell centre
 * comes from its index, with column = index % 3 and row = index / 3, at x = 95 + 145·column and y
 * = 469 − 145·row. Several actors read datatattoo.brush every frame. act also polls
 * datapro.shopBoom and plays one coin burst over the cell it names.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.tattoo.TG;
import com.qs.tattoo.utils.ShopLabel;
import com.qs.utils.MyActions;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;
import com.qs.utils2.MyAnimationActor;
import com.qs.utils2.MyGravityInterpolation;

public class ShopPanel extends Panel {
	/**
	 * Serves as the counter of the button loop; because it keeps changing, each button copies it
	 * into tid when the button is created.
	 */
	private int id;

	public ShopPanel() {
		MyNinePatchActor nin = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-caid_tp_bj9P")) {
			// Checked every frame, so the frame follows brush changes while the panel is open. A
			// brush of 0 gives a 593-pixel frame centred at y 386, and 1 gives a 461-pixel frame
			// centred at 452. Both put the top edge at y 682.5 (386 + 296.5 and 452 + 230.5). Any
			// other value keeps the last size.
			public void act(float delta) {
				if (TG.getTG().dataall.datatattoo.brush == 0) {
					setSize(475, 593);
					setAnchorPosition(240, 386);
				}
				if (TG.getTG().dataall.datatattoo.brush == 1) {
					setSize(475, 461);
					setAnchorPosition(240, 452);
				}
				super.act(delta);
			}
		};
		maindia.addActor(nin);

		MyTextureActor jiemzyP_xiangj_tp_mgP = new MyTextureActor(MyAssets.assetRegion("jiemzyP-xiangj_tp_mgP"));
		jiemzyP_xiangj_tp_mgP.setAnchorPosition(77, 610);
		maindia.addActor(jiemzyP_xiangj_tp_mgP);
		
		MyShadowButton jiemzyP_xiangj_an_gb = new MyShadowButton(MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"), MyAssets.assetRegion("jiemzyP-xiangj_an_gbP")) {
			@Override
			public void clicked() {
				ShopPanel.this.hide();
			}
		};
		jiemzyP_xiangj_an_gb.setAnchorPosition(413, 619);
		maindia.addActor(jiemzyP_xiangj_an_gb);

		MyTextureActor jiemzyP_shangd_wz_bt = new MyTextureActor(MyAssets.assetRegion("jiemzyP-shangd_wz_btP"));
		jiemzyP_shangd_wz_bt.setAnchorPosition(240, 634);
		maindia.addActor(jiemzyP_shangd_wz_bt);

		ShopLabel wenzsz = new ShopLabel(false, 1);
		wenzsz.setPosition(240, 580);
		maindia.addActor(wenzsz);

		MyNinePatchActor jiemzyP_shez_tp_hg = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-shez_tp_hg9P"));
		jiemzyP_shez_tp_hg.setSize(384, 21);
		jiemzyP_shez_tp_hg.setAnchorPosition(240, 551);
		maindia.addActor(jiemzyP_shez_tp_hg);

		// 按钮
		MyShadowButton[] b = new MyShadowButton[6];
		// Button ids 0–2 form the top row at y 469 and ids 3–5 the row below at y 324; for
		// example, id 4 gives r 1, c 1 and anchor (240, 324).
		for (id = 0; id < 6; id++) {
			int r = id / 3;
			int c = id % 3;
			b[id] = new MyShadowButton(MyAssets.assetRegion("jiemzyP-qir_an_xwxP"), MyAssets.assetRegion("jiemzyP-qir_an_xwxP")) {
				// Copies the loop value at construction, since id is 6 once the loop ends; each
				// grid button therefore passes its own index 0–5 to doBill.
				int tid = id;

				@Override
				public void clicked() {
					// 购买
					TG.getTG().pr.dr.doBill(tid);
					super.clicked();
				}
			};
			b[id].setAnchorPosition(c * 145 + 95, 469 - r * 145);

			maindia.addActor(b[id]);
		}

		// 贯穿显示
		MyTextureActor tex[] = new MyTextureActor[21];
		// Twenty-one non-touchable coin sprites form stacks that grow with the cell index. Cell 0
		// gets one and cell 5 gets six (1+2+…+6 = 21). Each sprite sits 6 pixels above the
		// previous one and the stack is centred on the cell's y, as with the three in cell 2 at
		// 463, 469 and 475.
		for (int i = 0; i < 21; i++) {
			tex[i] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-qir_tp_jbP"));
			tex[i].setTouchable(Touchable.disabled);
			maindia.addActor(tex[i]);
		}
		tex[0].setAnchorPosition(95, 469);
		tex[1].setAnchorPosition(240, 466);
		tex[2].setAnchorPosition(240, 472);
		tex[3].setAnchorPosition(385, 463);
		tex[4].setAnchorPosition(385, 469);
		tex[5].setAnchorPosition(385, 475);
		tex[6].setAnchorPosition(95, 315);
		tex[7].setAnchorPosition(95, 321);
		tex[8].setAnchorPosition(95, 327);
		tex[9].setAnchorPosition(95, 333);
		tex[10].setAnchorPosition(240, 312);
		tex[11].setAnchorPosition(240, 318);
		tex[12].setAnchorPosition(240, 324);
		tex[13].setAnchorPosition(240, 330);
		tex[14].setAnchorPosition(240, 336);
		tex[15].setAnchorPosition(385, 309);
		tex[16].setAnchorPosition(385, 315);
		tex[17].setAnchorPosition(385, 321);
		tex[18].setAnchorPosition(385, 327);
		tex[19].setAnchorPosition(385, 333);
		tex[20].setAnchorPosition(385, 339);

		/* 物品贴图 */
		TextureRegion tr = MyAssets.assetRegion("jiemzyP-shangd_wz_chP");
		MyTextureActor te[] = new MyTextureActor[6];
		for (int i = 0; i < 6; i++) {
			int r = i / 3;
			int c = i % 3;
			if (i == 0)
				te[i] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-shangd_wz_sz1P"));
			else if (i == 1)
				te[i] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-shangd_wz_sz2P"));
			else if (i == 2)
				te[i] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-shangd_wz_sz3P"));
			else if (i == 3)
				te[i] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-shangd_wz_sz4P"));
			else if (i == 4)
				te[i] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-shangd_wz_sz5P"));
			else if (i == 5)
				te[i] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-shangd_wz_sz6P"));
			// Each picture sits 26 pixels below its cell centre and half the width of the tr
			// region to the right; for i 0 that is x 95 + width/2, y 443.
			te[i].setAnchorPosition(c * 145 + 95 + tr.getRegionWidth() / 2, 469 - r * 145 - 26);
			te[i].setTouchable(Touchable.disabled);
			maindia.addActor(te[i]);
		}

		// 物品下阴影
		MyTextureActor[] tew = new MyTextureActor[6];
		for (int i = 0; i < 6; i++) {
			int r = i / 3;
			int c = i % 3;
			tew[i] = new MyTextureActor(tr);
			// The shadow moves left by half the matching picture's width and sits 30 pixels below
			// the cell centre, four lower than the picture; added after the pictures, it draws
			// over them.
			tew[i].setAnchorPosition(c * 145 + 95 - te[i].getWidth() / 2, 469 - r * 145 - 30);
			tew[i].setTouchable(Touchable.disabled);
			maindia.addActor(tew[i]);
		}
		
		//美元符号位置
		MyTextureActor dollar[] = new MyTextureActor[6];
		for (int i = 0; i < 6; i++) {
			int r = i / 3;
			int c = i % 3;
			dollar[i] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-shangd_an_myP"));
			dollar[i].setAnchorPosition(c * 145 + 95, 469 - r * 145 - 60);
			dollar[i].setTouchable(Touchable.disabled);
			maindia.addActor(dollar[i]);
		}

		// 购买价格label
		MyFontLabel wz[] = new MyFontLabel[6];
		// The index picks the price text, rising from $1.99 in cell 0 to $99.99 in cell 5, in the
		// same order as the doBill indexes.
		for (int i = 0; i < 6; i++) {
			int r = i / 3;
			int c = i % 3;
			if (i == 0)
				wz[i] = new MyFontLabel("$1.99", MyAssets.shuzfont());
			else if (i == 1)
				wz[i] = new MyFontLabel("$4.99", MyAssets.shuzfont());
			else if (i == 2)
				wz[i] = new MyFontLabel("$9.99", MyAssets.shuzfont());
			else if (i == 3)
				wz[i] = new MyFontLabel("$19.99", MyAssets.shuzfont());
			else if (i == 4)
				wz[i] = new MyFontLabel("$49.99", MyAssets.shuzfont());
			else if (i == 5)
				wz[i] = new MyFontLabel("$99.99", MyAssets.shuzfont());
			wz[i].setColor(239f/255, 253f/255, 254f/255,1);
			// The label is placed with setPosition at the point the currency icon is anchored to,
			// 60 pixels below the cell centre, then scaled to 0.8.
			wz[i].setPosition(c * 145 + 95, 469 - r * 145 - 60);
			wz[i].setScale(0.8f);
			wz[i].setTouchable(Touchable.disabled);
			maindia.addActor(wz[i]);
		}
		
		//附加
		MyTextureActor massa[] = new MyTextureActor[5];
		// Using k + 1 skips cell 0, so the five badges cover cells 1–5. Each sits 45 pixels right
		// of and above its cell centre; k 0 lands at (285, 514).
		for (int k = 0; k < 5; k++) {
			int r=(k+1) / 3;
			int c=(k+1)%3;
			massa[k] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-shangd_tp_mggP"));
			massa[k].setAnchorPosition(c * 145 + 95+45, 469-r * 145+45);
			massa[k].setTouchable(Touchable.disabled);
			maindia.addActor(massa[k]);
		}

		// 下面限惠
		MyShadowButton sde = new MyShadowButton(MyAssets.assetRegion("jiemzyP-qir_an_dwxP"), MyAssets.assetRegion("jiemzyP-qir_an_dwxP")) {
			@Override
			public void clicked() {
				TG.getTG().pr.dr.doBill(6);
				super.clicked();
			}
			
			@Override
			public void act(float delta) {
				if(TG.getTG().dataall.datatattoo.brush==1){
					remove();
				}
				super.act(delta);
			}
		};
		sde.setAnchorPosition(240, 179);
		maindia.addActor(sde);
		
		// The text on the bottom button shares its anchor (240, 179). It is non-touchable, so
		// clicks fall through to the button, and it also leaves when brush is 1.
		MyTextureActor ww = new MyTextureActor(MyAssets.assetRegion("jiemzyP-shangd_wz_szP")){
			@Override
			public void act(float delta) {
				if(TG.getTG().dataall.datatattoo.brush==1){
					remove();
				}
				super.act(delta);
			}
		};
		ww.setAnchorPosition(240, 179);
		ww.setTouchable(Touchable.disabled);
		maindia.addActor(ww);

		// initadd runs between the button text and the badge g, so the glow draws above the text
		// and below the badge.
		initadd();

		// The badge sits at (430, 219), at the bottom button's upper right, and disappears along
		// with the button when brush is 1.
		MyTextureActor g = new MyTextureActor(MyAssets.assetRegion("jiemzyP-shangd_tp_mggP")){
			@Override
			public void act(float delta) {
				if(TG.getTG().dataall.datatattoo.brush==1){
					remove();
				}
				super.act(delta);
			}
		};
		g.setAnchorPosition(430, 219);
		g.setTouchable(Touchable.disabled);
		g.setScale(1f);
		g.setTouchable(Touchable.disabled);
		maindia.addActor(g);
	}

	private void initadd() {
		// Ten frames at 1/16 s each make one loop of the glow last 0.625 s.
		TextureAtlas.AtlasRegion[] tr = { MyAssets.assetRegion("texzyP-shangd_tx_an1P"), MyAssets.assetRegion("texzyP-shangd_tx_an2P"), MyAssets.assetRegion("texzyP-shangd_tx_an3P"), MyAssets.assetRegion("texzyP-shangd_tx_an4P"), MyAssets.assetRegion("texzyP-shangd_tx_an5P"), MyAssets.assetRegion("texzyP-shangd_tx_an6P"), MyAssets.assetRegion("texzyP-shangd_tx_an7P"), MyAssets.assetRegion("texzyP-shangd_tx_an8P"), MyAssets.assetRegion("texzyP-shangd_tx_an9P"), MyAssets.assetRegion("texzyP-shangd_tx_an10P"), };
		Animation anim = new Animation(1 / 16f, tr);
		anim.setPlayMode(Animation.PlayMode.LOOP);
		MyAnimationActor ac = new MyAnimationActor(anim) {
			public void draw(Batch batch, float arg1) {
				// Additive blending (source alpha, one) makes the frames brighten what lies behind
				// them. The standard alpha blend is set back afterwards so that actors drawn later
				// in the same batch blend normally.
				batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
				super.draw(batch, arg1);
				batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			}
			public void act(float delta) {
				if(TG.getTG().dataall.datatattoo.brush==1){
					remove();
				}
				super.act(delta);
			}
		};
		// Anchored three pixels left of and two below the bottom button, and scaled by 2.24 to
		// spread over it.
		ac.setAnchorPosition(237, 177);
		ac.setScale(2.24f);
		ac.setVisible(true);
		ac.setTouchable(Touchable.disabled);
		maindia.addActor(ac);
	}

	public void act(float delta) {
		// Any value of shopBoom other than -1 plays the burst over that cell. Resetting it to -1
		// straight away keeps the burst from replaying on the next frame.
		if (TG.getTG().dataall.datapro.shopBoom != -1) {
			boom(TG.getTG().dataall.datapro.shopBoom);
			TG.getTG().dataall.datapro.shopBoom = -1;
		}
		super.act(delta);
	}

	private void boom(int id) {
		// Uses the same index-to-cell mapping as the buttons, so id 5 gives row 1, column 2 and
		// centre (385, 324).
		int i = id / 3;
		int j = id % 3;

		MyTextureActor[] qizi = new MyTextureActor[5];
		for (int l = 0; l < qizi.length; l++) {
			qizi[l] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-guank_tp_jbP"));
			qizi[l].setAnchorPosition(j * 145 + 95, 469 - i * 145);
			qizi[l].setVisible(false);
			addActor(qizi[l]);
		}

		for (int k = 0; k < 5; k++) {
			float tt = MathUtils.random(0.7f, 0.8f);
			float dd = MathUtils.random(0.2f, 0.3f);
			qizi[k].setVisible(true);
			// Each sprite drifts up to 80 pixels sideways and rises 40–80 pixels with gravity
			// interpolation over 0.7–0.8 s, turning to a random angle within ±90 degrees. It then
			// flies to anchor (160, 580) in 0.2–0.3 s and hides. Per-sprite random timings keep
			// the five from moving in step.
			qizi[k].addAction(Actions.sequence(Actions.parallel(Actions.moveBy(MathUtils.random(-80, 80), 0, tt), Actions.moveBy(0, MathUtils.random(40, 80), tt, new MyGravityInterpolation(0.65f)), Actions.rotateTo(MathUtils.random(-90, 90), tt)), MyActions.anchorTo(160, 580, dd),
					Actions.visible(false)));
		}
	}
}
