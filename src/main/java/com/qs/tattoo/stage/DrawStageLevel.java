/*
 * Builds a 480×800 scene2d stage of controls around a BaseGameScreen: a top-left portrait and
 * confirm button, a right column with pause, a tr-log cancel button and a vertical slider, and a
 * bottom palette with six colour slots, an eight-segment gradient strip with a marker, and a
 * collapsible tool bar. Most widgets keep no state of their own; they override act() to re-read
 * fields of scre.gctr (choos, choosdd, chooscolor, toolchoose, allcolor, tr.logs) every frame.
 * Touches write back into those fields and then call updateColor or updatescl, so the controller
 * is the single shared state. Panels and dialogs are added as actors on top, and the back key
 * closes the topmost Panel before falling back to the pause panel.
 */
package com.qs.tattoo.stage;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.qs.tattoo.TG;
import com.qs.tattoo.panels.DialogConfirmDrawPanel2;
import com.qs.tattoo.panels.InfoPanel2;
import com.qs.tattoo.panels.Panel;
import com.qs.tattoo.panels.SetPausePanel;
import com.qs.tattoo.panels.ShopPanel;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.tattoo.tuto.TutoDialog7;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;
import com.qs.utils2.MyColorActor;

public class DrawStageLevel extends Stage{

	protected MyTextureActor fangdt;
	protected MyTextureActor gdj;
	private MyNinePatchActor gjbj;
	private MyTextureActor tool1;
	private MyTextureActor tool2;
	private MyTextureActor xiangyou;
	private MyTextureActor xiangzuo;
	private MyTextureActor tool3;
	private MyTextureActor gjx1;
	private MyTextureActor gjx2;
	
	/**
	 * Loop counter shared by the slot and strip loops; each anonymous subclass copies it into its
	 * own tid at construction, because by the time act() or a touch runs the field has moved on to
	 * 6 or 8.
	 */
	int id;
	/**
	 * Width of one gradient segment, copied from scre.gctr.wid when the bottom palette is built;
	 * the strip, the touch clamp and the percentage label all derive from it.
	 */
	private float wid;
	
	BaseGameScreen scre;
	private MyTextureActor suo;
	private MyTextureActor myan;
	private MyFontLabel mysz;
	private MyTextureActor xsxq;
	private MyFontLabel nums;
	protected Actor zhez;
	
	/**
	 * All positions in this class are in the 480×800 virtual space of the StretchViewport. The
	 * stage shares the game's batch, and the init calls run in draw order: later actors are drawn
	 * above and hit-tested before earlier ones.
	 */
	public DrawStageLevel(BaseGameScreen scre) {
		super(new StretchViewport(480, 800), TG.getTG().getBatch());
		this.scre = scre;
		initListener();
		initUp();
		initDown();
		inittuto();
	}

	/**
	 * Runs only when the tutorial step is 5. After 0.3 s the dialog is added and the step is
	 * advanced to 6; the action returns true so it completes after a single call.
	 */
	private void inittuto() {
		if (TG.getTG().dataall.datapro.tutoshow==5) {
			addAction(Actions.sequence(Actions.delay(0.3f),new Action() {
				@Override
				public boolean act(float delta) {
					addActor(new TutoDialog7());
					TG.getTG().dataall.datapro.tutosh(6);
					return true;
				}
			}));
		}
	}

	protected void initListener() {
		addListener(new InputListener() {
			@Override
			public boolean keyUp(InputEvent event, int keycode) {
				// Back handling stops at the first thing it can close: the full-screen overlay
				// reported by pr.ar, then the topmost Panel, and only if neither exists the pause
				// panel.
				if (keycode == Input.Keys.DEL||keycode ==Input.Keys.BACK) {
					if (TG.getTG().pr.ar.isFullScreenSmallShowing()) {
						TG.getTG().pr.ar.closeFullScreenSmall();
						return super.keyUp(event, keycode);
					}
					// Children are scanned from the end of the list, which is the topmost drawn
					// actor, so only the most recently added Panel is hidden per key press.
					for (int j = DrawStageLevel.this.getActors().size-1; j >= 0; j--) {
						if (DrawStageLevel.this.getActors().get(j) instanceof Panel) {
							((Panel)DrawStageLevel.this.getActors().get(j)).hide();
							return super.keyUp(event, keycode);
						}
					}
					Pause();
				}else if (keycode==Input.Keys.Q) {
					scre.gctr.tr.cancel();
				}else if (keycode==Input.Keys.E) {
					scre.gctr.tr.redo();
				}else if (keycode==Input.Keys.W) {
					scre.gctr.tr.clear();
				}else if (keycode==Input.Keys.S) {
					scre.gctr.tr.redraw();
				}
				return super.keyUp(event, keycode);
			}
		});
	}

	protected void initUp() {
		//人物头像兼信息
		MyTextureActor txdk;
		// Level index picks the portrait background in groups of eight: for example nlv 13 gives
		// nh 1 and the second background, and any nh of 7 or more falls back to the first.
		int nlv = TG.getTG().dataall.datalevel.nlv;
		int nh = nlv/8;
		if (nh==0) {
			txdk = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_1P"));
		}else if (nh==1) {
			txdk = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_2P"));
		}else if (nh==2) {
			txdk = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_3P"));
		}else if (nh==3) {
			txdk = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_4P"));
		}else if (nh==4) {
			txdk = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_5P"));
		}else if (nh==5) {
			txdk = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_6P"));
		}else if (nh==6) {
			txdk = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_7P"));
		}else {
			txdk = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_1P"));
		}
		txdk.setAnchorPosition(68,721);
		txdk.setScale(0.9f);
		addActor(txdk);
		
		// Levels 0 to 55 use the tp head image at scale 0.9; any other index uses the tpd image at
		// scale 0.648 and a y of 734.
		int headint = TG.getTG().dataall.datalevel.heads[nlv];
		MyTextureActor tx;
		if (nlv>=0&&nlv<56) {
			tx = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tp_"+headint+"P"));
			tx.setAnchorPosition(70, 737);
			tx.setScale(0.9f);
		}else {
			tx = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tpd_"+headint+"P"));
			tx.setAnchorPosition(70, 734);
			tx.setScale(0.648f);
		}
		addActor(tx);
		// Tapping the portrait opens InfoPanel2 and plays the button sound at volume 0.66.
		tx.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				addActor(new InfoPanel2());
				TG.getTG().soundp.playsound("button", 0.66f);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		MyTextureActor xinxi = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_tp_dhkP"));
		xinxi.setAnchorPosition(130, 755);
		// Pulses the bubble forever: scale up to 1.1 over one second and back to 1 over the next,
		// both with sine easing.
		xinxi.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 1,Interpolation.sine),Actions.scaleTo(1, 1, 1,Interpolation.sine))));
		addActor(xinxi);
		
		MyShadowButton qd = new MyShadowButton(MyAssets.assetRegion("youxzyP-xuant_an_qdP"), MyAssets.assetRegion("youxzyP-xuant_an_qdP")) {
			@Override
			public void clicked() {
				DrawStageLevel.this.addActor(new DialogConfirmDrawPanel2());
			}
		};
		qd.setAnchorPosition(68, 628);
		qd.setScale(0.8f);
		addActor(qd);
		
	}

	protected void initDown() {
		MyShadowButton zt = new MyShadowButton(MyAssets.assetRegion("youxzyP-xuant_an_ztP"), MyAssets.assetRegion("youxzyP-xuant_an_ztP")) {
			@Override
			public void clicked() {
				DrawStageLevel.this.Pause();
			}
		};
		zt.setAnchorPosition(420, 750);
		addActor(zt);
		// Icon drawn over the pause button; it is made untouchable so taps fall through to the
		// button beneath instead of being caught by this later, topmost actor.
		MyTextureActor tsd = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_tp_ztP"));
		tsd.setAnchorPosition(420, 750);
		tsd.setTouchable(Touchable.disabled);
		addActor(tsd);
		
		// The button greys out and stops taking touches while tr.logs is empty, re-checked every
		// frame, so it follows the log without any explicit notification.
		MyShadowButton chb = new MyShadowButton(MyAssets.assetRegion("youxzyP-tus_an_chP"), MyAssets.assetRegion("youxzyP-tus_an_chP")) {
			@Override
			public void clicked() {
				scre.gctr.tr.cancel();
			}
			@Override
			public void act(float delta) {
				if (scre.gctr.tr.logs.size()<=0) {
					setDefColor(Color.GRAY);
					setTouchable(Touchable.disabled);
				}else {
					setDefColor(Color.WHITE);
					setTouchable(Touchable.enabled);
				}
				super.act(delta);
			}
		};
		chb.setAnchorPosition(420, 660);
		addActor(chb);
		// Matching icon for the button above; it only mirrors the grey or white tint and stays
		// untouchable so it never blocks the button.
		MyTextureActor chtp = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_tp_chP")) {
			@Override
			public void act(float delta) {
				if (scre.gctr.tr.logs.size()<=0) {
					setColor(Color.GRAY);
				}else {
					setColor(Color.WHITE);
				}
				super.act(delta);
			}
		};
		chtp.setAnchorPosition(420, 660);
		chtp.setTouchable(Touchable.disabled);
		addActor(chtp);
		
		// Dark bar 480×130 at the origin at 70% opacity, behind the palette controls that follow.
		MyNinePatchActor bj = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
		bj.setColor(0, 0, 0, 0.7f);
		bj.setSize(480, 130);
		addActor(bj);
		
		// Highlight frame follows the selected slot: choos 2 puts its centre at 2*80+40 = 200. It
		// is hidden when choos is outside 0 to 5.
		MyTextureActor xdk = new MyTextureActor(MyAssets.assetRegion("youxzyP-dask_ys_xdkP")){
			@Override
			public void act(float delta) {
				if (scre.gctr.choos>=0&&scre.gctr.choos<6) {
					setVisible(true);
					setAnchorXPosition(scre.gctr.choos*80+40);
				}else {
					setVisible(false);
				}
				super.act(delta);
			}
		};
		xdk.setSize(76, 68);
		addActor(xdk);
		
		MyNinePatchActor[] sexuan = new MyNinePatchActor[6];
		for (id=0; id<6; id++) {
			// Each slot is 70×60 with a fixed x of id*80+40, and grows to 65 high while it is the
			// selected slot. Its tint is entry 9 of its own colour row, read once here.
			sexuan[id] = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP")) {
				int tid = id;
				@Override
				public void act(float delta) {
					if (scre.gctr.choos==tid) {
						setHeight(65);
					}else {
						setHeight(60);
					}
				}
			};
			sexuan[id].setSize(70, 60);
			sexuan[id].setAnchorXPosition(id*80+40);
			sexuan[id].setColor(scre.gctr.allcolor[id][9]);
			addActor(sexuan[id]);
			// Touching a slot makes it current and asks the controller to recompute the colour.
			sexuan[id].addListener(new InputListener() {
				int tid = id;
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					scre.gctr.choos = tid;
					scre.gctr.updateColor();
					return super.touchDown(event, x, y, pointer, button);
				}
			});
		}
		
		// ty is a 2×2 sub-region of the nine-patch texture used as the fill for the middle
		// segments. xz2 is a horizontally flipped copy of the end-cap texture, so the two ends
		// mirror each other.
		TextureAtlas.AtlasRegion yuan = MyAssets.assetRegion("jiemzyP-tongy_bs_zzP");
		TextureRegion ty = new TextureRegion(yuan,2,2,2,2);
		TextureAtlas.AtlasRegion xz = MyAssets.assetRegion("youxzyP-tus_bj_bsP");
		TextureRegion xz2 = new TextureRegion(xz);
		xz2.flip(true, false);
		
		MyColorActor[] sedai = new MyColorActor[8];
		wid = scre.gctr.wid;
		// Eight segments of width wid start at 240-4*wid, so the strip is centred on x 240 and
		// spans 8*wid. For example, with wid 50 it runs from 40 to 440, and segment 3 starts at
		// 190.
		for (id=0; id<8; id++) {
			// Segment tid blends entries tid and tid+1 of the selected colour row, so the eight
			// segments use entries 0 to 8. act() reloads them every frame, so switching slots
			// recolours the strip.
			sedai[id] = new MyColorActor(ty, scre.gctr.allcolor[scre.gctr.choos][id], scre.gctr.allcolor[scre.gctr.choos][id+1]) {
				int tid = id;
				@Override
				public void act(float delta) {
					setcolors(scre.gctr.allcolor[scre.gctr.choos][tid], scre.gctr.allcolor[scre.gctr.choos][tid+1]);
				}
			};
			sedai[id].setSize(wid, 30);
			sedai[id].setPosition(240-4*wid+id*wid, 80);
			// The two end segments get the rounded cap textures and are one unit wider. The last
			// one is also shifted left by one so it overlaps its neighbour instead of leaving a
			// gap.
			if (id == 0) {
				sedai[id].setTextureRegion(xz);
				sedai[id].setHeight(30);
				sedai[id].setWidth(wid+1);
			}else if (id == 7) {
				sedai[id].setTextureRegion(xz2);
				sedai[id].setHeight(30);
				sedai[id].setWidth(wid+1);
				sedai[id].setX(240-4*wid+id*wid-1);
			}
			addActor(sedai[id]);
		}
		// Called after the strip exists so the controller's current colour matches the initial
		// marker position.
		scre.gctr.updateColor();

		// Marker ring and coloured dot track choosdd for the selected slot each frame; the dot
		// takes the resulting chooscolor.
		MyTextureActor yuandw = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_xz_bjP")) {
			@Override
			public void act(float delta) {
				setAnchorXPosition(scre.gctr.choosdd[scre.gctr.choos]);
				super.act(delta);
			}
		};
		yuandw.setAnchorPosition(16, 96);
		addActor(yuandw);
		
		MyTextureActor xz1 = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_xz_bsP")) {
			@Override
			public void act(float delta) {
				setAnchorXPosition(scre.gctr.choosdd[scre.gctr.choos]);
				setColor(scre.gctr.chooscolor);
				super.act(delta);
			}
		};
		xz1.setColor(Color.RED);
		xz1.setAnchorPosition(16, 96);
		addActor(xz1);
		
		// Invisible 480×55 touch area over the strip. Because it sits at x 0, its local x equals
		// the stage x that choosdd stores.
		Actor fda = new Actor();
		fda.setSize(480, 55);
		fda.setPosition(0, 75);
		addActor(fda);
		fda.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// The touch x is clamped to the strip's ends, 240-4*wid to 240+4*wid, so the
				// marker never leaves the gradient. Returning true makes this listener receive the
				// following drag and up events.
				scre.gctr.choosdd[scre.gctr.choos] = MathUtils.clamp(x, 240-4*wid, 240-4*wid+8*wid);
				scre.gctr.updateColor();
				xsxq.setVisible(true);
				nums.setVisible(true);
				return true;
			}
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				scre.gctr.choosdd[scre.gctr.choos] = MathUtils.clamp(x, 240-4*wid, 240-4*wid+8*wid);
				scre.gctr.updateColor();
				xsxq.setVisible(true);
				nums.setVisible(true);
				super.touchDragged(event, x, y, pointer);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The magnified preview and the number are shown only while a finger is on the
				// strip.
				xsxq.setVisible(false);
				nums.setVisible(false);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		initTool();
		
		// The hit area is widened by gdj's width on each side and extends half a height below and
		// half a height above. Touches are then kept only if their stage y falls between half a
		// knob height below gdj's y and 1.5 knob heights above it. In practice this means only
		// touches near the current knob start a drag.
		fangdt = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_tp_gdtP")) {
			@Override
			public Actor hit(float x, float y, boolean touchable) {
				if(touchable && getTouchable()!=Touchable.enabled) return null;
				else if(x >= -gdj.getWidth() + getWidth() / 2&& x < getWidth() / 2 + gdj.getWidth()
						&& y >= -getHeight() / 2&& y < getHeight() * 1.5f) {
					float gt = y + fangdt.getY();
					if(gt<gdj.getY()-gdj.getHeight()/2) return null;
					else if(gt>gdj.getY()+gdj.getHeight()*1.5f) return null;
					else return this;
				}
				else return null;
			}
		};
		fangdt.setAnchorPosition(435, 325);
		addActor(fangdt);
		fangdt.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Repeats the band test in stage coordinates. Returning false for a touch outside
				// the knob band means the listener gets no drag or up events, so no slider change
				// happens.
				float gt = fangdt.getY()+y;
				if(gt<gdj.getY()-gdj.getHeight()/2) return false;
				else if(gt>gdj.getY()+gdj.getHeight()*1.5f) return false;
				else{
					// The local y of the touch is passed to updatescl on down, drag and up, so the
					// final position is applied even if no drag event arrives.
					scre.gctr.updatescl(y);
					return true;
				}
				
			}
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				scre.gctr.updatescl(y);
				super.touchDragged(event, x, y, pointer);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				scre.gctr.updatescl(y);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		MyTextureActor fkzt = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_tp_fdP"));
		fkzt.setAnchorPosition(439, 473);
		fkzt.setTouchable(Touchable.disabled);
		addActor(fkzt);
		
		//放大缩小
		MyTextureActor fdsx = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_tp_sxP"));
		fdsx.setAnchorPosition(434, 178);
		fdsx.setTouchable(Touchable.disabled);
		addActor(fdsx);
		
		// The knob is created after the track so it is drawn above it. The track's hit test reads
		// gdj, which is only valid once this call has run, before any input.
		initGdj();

		// Magnified marker above the strip at y 151; it follows the same x and colour as the small
		// marker and is visible only while the strip is touched.
		xsxq = new MyTextureActor(MyAssets.assetRegion("youxzyP-yans_xdk_1P")) {
			@Override
			public void act(float delta) {
				setAnchorXPosition(scre.gctr.choosdd[scre.gctr.choos]);
				setColor(scre.gctr.chooscolor);
				super.act(delta);
			}
		};
		xsxq.setColor(Color.RED);
		xsxq.setVisible(false);
		xsxq.setAnchorPosition(16, 151);
		addActor(xsxq);
		
		nums = new MyFontLabel("", MyAssets.shuzfont()) {
			@Override
			public void act(float delta) {
				setAnchorXPosition(scre.gctr.choosdd[scre.gctr.choos]);
				// Converts the marker x into a 0–99 figure. With wid 50: x 40 gives
				// 100+(40-440)/50/8*100 = 0, x 240 gives 50, and x 440 gives 100, which is capped
				// to 99.
				int numsa = (int) (100+(scre.gctr.choosdd[scre.gctr.choos]-240-4*wid)/wid/8*100);
				if (numsa>=100) {
					numsa = 99;
				}
				setStr(""+numsa);
				super.act(delta);
			}
		};
		nums.setColor(Color.WHITE);
		nums.setVisible(false);
		nums.setScale(0.8f);
		nums.setAnchorPosition(16, 151);
		addActor(nums);
		
		// Full-screen black cover added after every control so it draws over them. It fades to
		// transparent over 0.3 s, and being untouchable it never blocks input while fading.
		zhez = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
		zhez.setSize(480, 800);
		zhez.setColor(0, 0, 0, 1);
		addActor(zhez);
		zhez.setTouchable(Touchable.disabled);
		zhez.addAction(Actions.alpha(0,0.3f));
		
		TG.getTG().pr.ar.closeFeatureView();
	}

	protected void initGdj() {
		gdj = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_an_gdjP")) {
			@Override
			public void act(float delta) {
				// Knob height follows the controller's getScl(): 2 gives y 220, 1.5 gives 320, and
				// 1 gives 420. Lower values therefore place the knob higher.
				setAnchorPosition(435, (2-scre.gctr.gc.getScl())*200+220);
				super.act(delta);
			}
		};
		gdj.setAnchorPosition(435, 220);
		gdj.setTouchable(Touchable.disabled);
		addActor(gdj);
	}

	protected void initTool() {
		// Tool bar background; its final width of 376 is the same size that showgongju restores.
		gjbj = new MyNinePatchActor(MyAssets.assetNinePath("youxzyP-tus_tp_gjbj9P"));
		gjbj.setSize(356, 109);
		gjbj.setAnchorPosition(180, 190);
		gjbj.setSize(376, 109);
		addActor(gjbj);
		
		TextureAtlas.AtlasRegion sup1 = MyAssets.assetRegion("youxzyP-tus_an_zkP");
		// The left-pointing arrow is a horizontally flipped copy of the right-pointing region
		// sup1, which xiangyou uses unflipped.
		TextureAtlas.AtlasRegion sup2 = new TextureAtlas.AtlasRegion(sup1);
		sup2.flip(true, false);
		xiangzuo = new MyTextureActor(sup2) {
			@Override
			public Actor hit(float x, float y, boolean touchable) {
				// Enlarged hit area, 1.5 times the width and extending half a height above and
				// below, to make the small arrow easier to tap.
				if(touchable && getTouchable()!=Touchable.enabled) return null;
				else if(x >= 0 && x < getWidth()*1.5f && y >= -getHeight()/2 && y < getHeight()*1.5f) return this;
				return null;
			}
		};
		xiangzuo.setAnchorPosition(350, 190);
		addActor(xiangzuo);
		xiangzuo.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				hidegongju();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		// Each tool icon swaps between its selected and unselected region every frame according to
		// toolchoose (0, 1 or 2 for the three tools) and re-anchors so the swap keeps the same
		// centre.
		tool1 = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_an_szwx2P")) {
			@Override
			public void act(float delta) {
				if (scre.gctr.toolchoose==0) {
					setTextureRegion(MyAssets.assetRegion("youxzyP-tus_an_szxz2P"));
					setAnchorPosition(65, 190);
				}else {
					setTextureRegion(MyAssets.assetRegion("youxzyP-tus_an_szwx2P"));
					setAnchorPosition(65, 190);
				}
				super.act(delta);
			}
		};
		tool1.setAnchorPosition(65, 190);
		addActor(tool1);
		tool1.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				scre.gctr.toolchoose = 0;
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		tool2 = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_an_jqwxP")) {
			@Override
			public void act(float delta) {
				if (scre.gctr.toolchoose==1) {
					setTextureRegion(MyAssets.assetRegion("youxzyP-tus_an_jqxzP"));
					setAnchorPosition(180, 190);
				}else {
					setTextureRegion(MyAssets.assetRegion("youxzyP-tus_an_jqwxP"));
					setAnchorPosition(180, 190);
				}
				super.act(delta);
			}
		};
		tool2.setAnchorPosition(180, 190);
		addActor(tool2);
		tool2.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Choosing tool 1 also calls gr.machreset() on the controller; the other two tools
				// only set toolchoose.
				scre.gctr.toolchoose = 1;
				scre.gctr.gr.machreset();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		tool3 = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_an_szwxP")) {
			@Override
			public void act(float delta) {
				if (scre.gctr.toolchoose==2) {
					setTextureRegion(MyAssets.assetRegion("youxzyP-tus_an_szxzP"));
					setAnchorPosition(295, 190);
				}else {
					setTextureRegion(MyAssets.assetRegion("youxzyP-tus_an_szwxP"));
					setAnchorPosition(295, 190);
				}
				super.act(delta);
			}
		};
		tool3.setAnchorPosition(295, 190);
		addActor(tool3);
		tool3.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Tool 2 can be chosen only when brush is 1; otherwise the tap opens the ShopPanel
				// instead.
				if (TG.getTG().dataall.datatattoo.brush==1) {
					scre.gctr.toolchoose = 2;
				}else {
					addActor(new ShopPanel());
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		// The lock, badge and price label exist only if brush was 0 when the stage was built,
		// which is why hidegongju and showgongju check them for null. Each one removes itself on
		// the first frame that brush becomes 1.
		if (TG.getTG().dataall.datatattoo.brush == 0) {
			suo = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_tp_sP")) {
				@Override
				public void act(float delta) {
					if (TG.getTG().dataall.datatattoo.brush==1) {
						remove();
					}
					super.act(delta);
				}
			};
			suo.setAnchorPosition(260, 185);
			suo.setTouchable(Touchable.disabled);
			addActor(suo);
			
			myan = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_an_myP")) {
				@Override
				public void act(float delta) {
					if (TG.getTG().dataall.datatattoo.brush==1) {
						remove();
					}
					super.act(delta);
				}
			};
			myan.setAnchorPosition(295, 155);
			myan.setTouchable(Touchable.disabled);
			addActor(myan);
			
			mysz = new MyFontLabel("$4.99", MyAssets.shuzfont()) {
				@Override
				public void act(float delta) {
					if (TG.getTG().dataall.datatattoo.brush==1) {
						remove();
					}
					super.act(delta);
				}
			};
			mysz.setColor(0.9372549f, 0.99215686f, 0.99607843f, 1);
			mysz.setPosition(295, 155);
			mysz.setScale(0.8f);
			addActor(mysz);
			
		}
		gjx1 = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_tp_gjP"));
		gjx1.setAnchorPosition(122.5f, 190);
		addActor(gjx1);
		gjx2 = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_tp_gjP"));
		gjx2.setAnchorPosition(237.5f, 190);
		addActor(gjx2);
		
		// Right arrow that reopens the bar; it starts transparent and untouchable because the bar
		// starts expanded.
		xiangyou = new MyTextureActor(sup1) {
			@Override
			public Actor hit(float x, float y, boolean touchable) {
				if(touchable && getTouchable()!=Touchable.enabled) return null;
				else if(x >= -getWidth()/2 && x < getWidth()*1.5f && y >= -getHeight()/2 && y < getHeight()*1.5f) return this;
				else return null;
			}
		};
		xiangyou.setAnchorPosition(40, 190);
		xiangyou.setColor(1, 1, 1, 0);
		xiangyou.setTouchable(Touchable.disabled);
		addActor(xiangyou);
		xiangyou.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				showgongju();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}
	
	
	/**
	 * Collapse order: the tools, separators and left arrow become untouchable at once and fade out
	 * over 0.25 s. After that the background shrinks to 76 wide, and the right arrow fades in and
	 * only then accepts touches.
	 */
	protected void hidegongju() {
		gjbj.addAction(Actions.sequence(Actions.delay(0.25f),Actions.sizeTo(76, 109, 0.25f)));
		tool1.addAction(Actions.parallel(Actions.touchable(Touchable.disabled),Actions.alpha(0, 0.25f)));
		tool2.addAction(Actions.parallel(Actions.touchable(Touchable.disabled),Actions.alpha(0, 0.25f)));
		tool3.addAction(Actions.parallel(Actions.touchable(Touchable.disabled),Actions.alpha(0, 0.25f)));
		if (suo!=null) {
			suo.addAction(Actions.parallel(Actions.touchable(Touchable.disabled),Actions.alpha(0, 0.25f)));
		}
		if (myan!=null) {
			myan.addAction(Actions.parallel(Actions.touchable(Touchable.disabled),Actions.alpha(0, 0.25f)));
		}
		if (mysz!=null) {
			mysz.addAction(Actions.parallel(Actions.touchable(Touchable.disabled),Actions.alpha(0, 0.25f)));
		}
		gjx1.addAction(Actions.parallel(Actions.touchable(Touchable.disabled),Actions.alpha(0, 0.25f)));
		gjx2.addAction(Actions.parallel(Actions.touchable(Touchable.disabled),Actions.alpha(0, 0.25f)));
		xiangyou.addAction(Actions.sequence(Actions.delay(0.25f),Actions.alpha(1f, 0.25f),Actions.touchable(Touchable.enabled)));
		xiangzuo.addAction(Actions.parallel(Actions.touchable(Touchable.disabled),Actions.alpha(0, 0.25f)));
	}

	/**
	 * Expand runs the reverse order: the background grows first, then after 0.25 s the items fade
	 * back in and become touchable only once fully visible. The right arrow is disabled
	 * immediately so it cannot be tapped twice.
	 */
	protected void showgongju() {
		gjbj.addAction(Actions.sizeTo(376, 109, 0.25f));
		tool1.addAction(Actions.sequence(Actions.delay(0.25f),Actions.alpha(1f, 0.25f),Actions.touchable(Touchable.enabled)));
		tool2.addAction(Actions.sequence(Actions.delay(0.25f),Actions.alpha(1f, 0.25f),Actions.touchable(Touchable.enabled)));
		tool3.addAction(Actions.sequence(Actions.delay(0.25f),Actions.alpha(1f, 0.25f),Actions.touchable(Touchable.enabled)));
		if (suo!=null) {
			suo.addAction(Actions.sequence(Actions.delay(0.25f),Actions.alpha(1f, 0.25f),Actions.touchable(Touchable.enabled)));
		}
		if (myan!=null) {
			myan.addAction(Actions.sequence(Actions.delay(0.25f),Actions.alpha(1f, 0.25f),Actions.touchable(Touchable.enabled)));
		}
		if (mysz!=null) {
			mysz.addAction(Actions.sequence(Actions.delay(0.25f),Actions.alpha(1f, 0.25f),Actions.touchable(Touchable.enabled)));
		}
		gjx1.addAction(Actions.sequence(Actions.delay(0.25f),Actions.alpha(1f, 0.25f),Actions.touchable(Touchable.enabled)));
		gjx2.addAction(Actions.sequence(Actions.delay(0.25f),Actions.alpha(1f, 0.25f),Actions.touchable(Touchable.enabled)));
		xiangyou.addAction(Actions.parallel(Actions.touchable(Touchable.disabled),Actions.alpha(0, 0.25f)));
		xiangzuo.addAction(Actions.sequence(Actions.delay(0.25f),Actions.alpha(1f, 0.25f),Actions.touchable(Touchable.enabled)));
	}
	
	/**
	 * Shared by the pause button and the back key; each call adds a new SetPausePanel on top.
	 */
	protected void Pause() {
		addActor(new SetPausePanel());
	}
	
}
