/*
 * Builds the 480x800 photo-mode stage for choosing a tattoo. A confirm button, a lock icon and a
 * price label follow the unlock flag of the current type and choice on every frame. A slider
 * drives and mirrors the TattooChoose strip, and ten type tabs with name labels switch the tattoo
 * type. Picking a tab writes the type into the screen and level data, resets the choice to 0 and
 * reloads textures through screen.gctr and tattooChoose; the constructor ends by doing the same
 * for type 0. Back and Delete close an open overlay or panel, and otherwise open the pause panel.
 */
package com.qs.tattoo.stage;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.qs.tattoo.TG;
import com.qs.tattoo.panels.DialogBuyPanel2;
import com.qs.tattoo.panels.DialogConfirmChoosePanelP1;
import com.qs.tattoo.panels.Panel;
import com.qs.tattoo.panels.SetPausePhotoPanel;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.tattoo.utils.TattooChoose;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class ChooseStagePhoto extends Stage{
	BaseGameScreen screen;
	TattooChoose tattooChoose;
	/**
	 * Loop counter used while the tabs are built; each anonymous tab and listener copies it into
	 * its own typeid field at construction, because this field keeps changing afterwards.
	 */
	int index;
	/**
	 * Full-stage black cover that fades out when the stage opens.
	 */
	private MyNinePatchActor shade;
	public ChooseStagePhoto(final BaseGameScreen screen) {
		super(new StretchViewport(480, 800), TG.getTG().getBatch());
		this.screen = screen;
		addListener(new InputListener(){
			public boolean keyUp(
					InputEvent event,
					int keycode) {
				// Back and Delete first close the full-screen overlay if it is showing; failing
				// that they hide the topmost Panel, and only when no Panel exists do they add a
				// pause panel.
				if ((keycode == Keys.DEL)
						||(keycode == Keys.BACK)) {
					if (TG.getTG().pr.ar.isFullScreenSmallShowing()) {
						TG.getTG().pr.ar.closeFullScreenSmall();
						return super.keyUp(event, keycode);
					} else {
						int i;
						// Scanning from the end of the actor list finds the most recently added
						// Panel, which is drawn on top.
						for (i = getActors().size - 1; i >= 0; i--) {
							if (getActors().get(i) instanceof Panel) {
								((Panel) getActors().get(i)).hide();
								return super.keyUp(event, keycode);
							}
						}
						addActor(new SetPausePhotoPanel());
					}
				}
				// W, S, Q and E call four methods on screen.gctr.gc.
				if (keycode == Keys.W) {
					screen.gctr.gc.fangda3();
				} else if (keycode == Keys.S) {
					screen.gctr.gc.suoxiao3();
				} else if (keycode == Keys.Q) {
					screen.gctr.gc.zuozhuan3();
				} else if (keycode == Keys.E) {
					screen.gctr.gc.youzhuan3();
				}
				return super.keyUp(event, keycode);
			}
		});
		MyShadowButton choose=new MyShadowButton(MyAssets.assetRegion("youxzyP-xuant_an_qdP"), MyAssets.assetRegion("youxzyP-xuant_an_qdP")) {
			@Override
			public void clicked() {
				// Unlock flag 0 opens the buy dialog for the current choice and 1 opens the
				// confirm dialog; any other value does nothing.
				if(TG.getTG().dataall.datatattoo.ttunlock[screen.typeid][screen.chosid]==0){
					ChooseStagePhoto.this.addActor(new DialogBuyPanel2(screen,screen.chosid));
				}else if(TG.getTG().dataall.datatattoo.ttunlock[screen.typeid][screen.chosid]==1){
					ChooseStagePhoto.this.addActor(new DialogConfirmChoosePanelP1());
				}
			}
			public void act(float delta) {
				// Checked every frame, so the button turns grey while the current choice is locked
				// and white once it is unlocked.
				if(TG.getTG().dataall.datatattoo.ttunlock[screen.typeid][screen.chosid]==0){
					setDefColor(Color.GRAY);
				}else if(TG.getTG().dataall.datatattoo.ttunlock[screen.typeid][screen.chosid]==1){
					setDefColor(Color.WHITE);
				}
			super.act(delta);
			}
		};
		choose.setAnchorPosition(68, 750);
		choose.setScale(0.8f);
		addActor(choose);
		MyTextureActor gdj = new MyTextureActor(MyAssets.assetRegion("jiemzyP-guank_tp_jbP")) {
			public void act(float delta) {
				// The lock icon is shown only while the flag is 0.
				if(TG.getTG().dataall.datatattoo.ttunlock[screen.typeid][screen.chosid]==0){
					setVisible(true);
				}else if(TG.getTG().dataall.datatattoo.ttunlock[screen.typeid][screen.chosid]==1){
					setVisible(false);
				}
				super.act(delta);
			}
		};
		gdj.setAnchorPosition(68, 765);
		gdj.setTouchable(Touchable.disabled);
		addActor(gdj);
		MyFontLabel label = new MyFontLabel("", MyAssets.shuzfont()) {
			public void act(float delta) {
				if(TG.getTG().dataall.datatattoo.ttunlock[screen.typeid][screen.chosid]==0){
					// The price is read from cost at chosid minus 5, so chosid 7 shows cost[2].
					setStr(""+TG.getTG().dataall.datatattoo.cost[screen.chosid-5]);
					setVisible(true);
				}else if(TG.getTG().dataall.datatattoo.ttunlock[screen.typeid][screen.chosid]==1){
					setVisible(false);
				}
				super.act(delta);
			}
		};
		label.setAnchorPosition(68, 735);
		addActor(label);
		MyShadowButton pause=new MyShadowButton(MyAssets.assetRegion("youxzyP-xuant_an_ztP"), MyAssets.assetRegion("youxzyP-xuant_an_ztP")) {
			@Override
			public void clicked() {
				ChooseStagePhoto.this.addActor(new SetPausePhotoPanel());
			}
		};
		pause.setAnchorPosition(420, 750);
		addActor(pause);
		MyTextureActor zt=new MyTextureActor(MyAssets.assetRegion("youxzyP-xuant_tp_ztP"));
		zt.setAnchorPosition(420, 750);
		zt.setTouchable(Touchable.disabled);
		addActor(zt);
		MyNinePatchActor huadtb = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
		huadtb.setSize(480, 214);
		huadtb.setPosition(0, 0);
		huadtb.setColor(0, 0, 0, 0.7f);
		addActor(huadtb);
		final MyTextureActor hdtactor=new MyTextureActor(MyAssets.assetRegion("youxzyP-xuant_tp_hdtP")){
			// Only a 180x24 band centred on the texture responds to touch.
			public Actor hit (float x, float y, boolean touchable) {
				if (touchable && getTouchable() != Touchable.enabled) return null;
				return x >= getWidth () / 2 - 90 && x < getWidth () / 2 + 90 && y >= getHeight () / 2 - 12 && y < getHeight () / 2 + 12 ? this : null;
			}
		};
		hdtactor.setAnchorPosition(480/2, 200);
		addActor(hdtactor);
		hdtactor.addListener(new InputListener(){
			public boolean touchDown(
					InputEvent event,
					float x,
					float y,
					int pointer,
					int button) {
				// Maps the touch x across that 180-pixel band to 0..1 and clamps it. On a texture
				// 300 wide, x=150 gives (150+90-150)/180=0.5.
				float rates = (x + 90 - hdtactor.getWidth() / 2) / 180;
				if (rates < 0) {
					rates = 0;
				} else if (rates > 1) {
					rates = 1;
				}
				// On press the ratio is scaled by -520.
				tattooChoose.percent = rates * (-520);
				return true;
			}
			public void touchDragged(
					InputEvent event,
					float x,
					float y,
					int pointer) {
				float rates = (90 + x - hdtactor.getWidth() / 2) / 180;
				if (rates < 0) {
					rates = 0;
				} else if (rates > 1) {
					rates = 1;
				}
				// While dragging, the ratio is scaled by tattooChoose.movmax.
				tattooChoose.percent = rates * (tattooChoose.movmax);
				super.touchDragged(event, x, y, pointer);
			}

		});
		MyTextureActor gddactor=new MyTextureActor(MyAssets.assetRegion("youxzyP-xuant_an_gddP")){
			public void act(float delta) {
				// The knob tracks the strip position: getX()/movmax spread over 170 pixels and
				// centred at 240, so ratio 0 puts it at 155 and ratio 1 at 325.
				setAnchorXPosition((tattooChoose.getX()/tattooChoose.movmax)*170 -85 +480/2);
				super.act(delta);
			}
		};
		gddactor.setAnchorPosition(480/2, 200);
		gddactor.setTouchable(Touchable.disabled);
		addActor(gddactor);
		// Created after the slider listeners that use it; they read it only when an event fires,
		// so this order works.
		tattooChoose=new TattooChoose(screen);
		addActor(tattooChoose);
		final MyTextureActor wx[]=new MyTextureActor[10];
		for(index=0;index<10;index++){
			wx[index]=new MyTextureActor(MyAssets.assetRegion("youxzyP-xuant_an_wxP")){
				int typeid=index;
				public void act(float delta) {
					if(screen.typeid==typeid){
						setTextureRegion(MyAssets.assetRegion("youxzyP-xuant_an_xzP"));
						setWidth(94);
						// Five columns 96 apart starting at x=48, with rows at y=70 and y=25;
						// index 7 lands at (240, 25).
						setAnchorPosition(48+typeid%5*96, 70-typeid/5*45);
					}else {
						setTextureRegion(MyAssets.assetRegion("youxzyP-xuant_an_wxP"));
						setWidth(94);
						setAnchorPosition(48+typeid%5*96, 70-typeid/5*45);
					}
					super.act(delta);
				}
			};
			wx[index].setAnchorPosition(48+index%5*96, 70-index/5*45);
			addActor(wx[index]);
			wx[index].addListener(new InputListener(){
				int typeid=index;
				public boolean touchDown(
						InputEvent event,
						float x,
						float y,
						int pointer,
						int button) {
					// Selecting a tab resets the choice to 0 and reloads the textures for the new
					// type.
					screen.typeid = typeid;
					TG.getTG().dataall.datalevel.tattuse=typeid;
					screen.chosid = 0;
					screen.gctr.changetex(screen.typeid, screen.chosid);
					tattooChoose.updatetex();
					return super.touchDown(event, x, y, pointer, button);
				}

			});
		}
		MyFontLabel nqlabel[] = new MyFontLabel[10];
		// Name labels use the same grid as the tabs, so each name sits on its tab.
		for (int i = 0; i < 10; i++) {
			nqlabel[i] = new MyFontLabel(TG.getTG().dataall.datatattoo.name[i], MyAssets.niuqufont());
			nqlabel[i].setPosition(i%5*96+48, 70-i/5*45);
			nqlabel[i].setScale(0.9f,1);
			addActor(nqlabel[i]);
		}
		// The stage starts on type 0, choice 0, with textures loaded to match.
		screen.typeid = 0;
		TG.getTG().dataall.datalevel.tattuse=0;
		screen.chosid = 0;
		screen.gctr.changetex(screen.typeid, screen.chosid);
		tattooChoose.updatetex();
		shade = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
		shade.setSize(480, 800);
		shade.setColor(0, 0, 0, 1);
		// Added last so it draws over everything; it is made untouchable so input passes through
		// while it fades over 0.3 seconds.
		addActor(shade);
		shade.setTouchable(Touchable.disabled);
		shade.addAction(Actions.alpha(0, 0.3f));
		TG.getTG().pr.ar.closeFeatureView();
	}
}
