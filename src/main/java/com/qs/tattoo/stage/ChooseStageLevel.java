/*
 * Builds the level screen on a 480x800 stretched viewport: a portrait chosen by level, a confirm
 * button, a price tag, a slider, ten category tabs and a fade-in overlay. The screen's typeid and
 * chosid are shared selection state. Tab taps write them, and several actors read them each frame
 * in act() to restyle themselves. The slider writes the chooser's percent, and its thumb follows
 * the chooser's x. The back key closes the topmost Panel, or opens the pause panel when none is
 * open.
 */
package com.qs.tattoo.stage;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.qs.tattoo.TG;
import com.qs.tattoo.panels.ConfirmPanel1;
import com.qs.tattoo.panels.DialogBuyPanel2;
import com.qs.tattoo.panels.InfoPanel;
import com.qs.tattoo.panels.Panel;
import com.qs.tattoo.panels.SetPausePanel;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.tattoo.utils.TattooChoose;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class ChooseStageLevel extends Stage{

		
		BaseGameScreen scre;
		
		TattooChoose tattooChooser;
		/**
		 * A field rather than a local loop variable, so that each anonymous tab class and listener
		 * can copy its current value into tid when it is created.
		 */
		int pid;
		
		public ChooseStageLevel(final BaseGameScreen scre) {
			super(new StretchViewport(480, 800),TG.getTG().getBatch());{
				this.scre = scre;
				int nlv = TG.getTG().dataall.datalevel.nlv;
				// Category index used at the end of construction as the initially selected tab.
				int target = TG.getTG().dataall.datalevel.target[nlv];
				
				addListener(new InputListener(){
					@Override
					public boolean keyUp(InputEvent event, int keycode) {
						if (keycode==Keys.BACKSPACE||keycode==Keys.BACK) {
							// Back first closes that full-screen view if it is showing, and then
							// stops.
							if (TG.getTG().pr.ar.isFullScreenSmallShowing()) {
								TG.getTG().pr.ar.closeFullScreenSmall();
								return super.keyUp(event, keycode);
							}
							// Scans from the last-added actor, which is drawn on top, so only the
							// topmost Panel is hidden per key press.
							for(int i = getActors().size - 1 ;i >= 0 ;i--)
							{
								if(getActors().get(i) instanceof Panel)
								{
									((Panel) getActors().get(i)).hide();
									return super.keyUp(event, keycode);
								}
							}
							addActor(new SetPausePanel());
						}
						
						if (keycode==Keys.W) {
							scre.gctr.gc.fangda3();
						}
						else if (keycode==Keys.S) {
							scre.gctr.gc.suoxiao3();
						}
						else if (keycode==Keys.Q) {
							scre.gctr.gc.zuozhuan3();
						}
						else if (keycode==Keys.E) {
							scre.gctr.gc.youzhuan3();
						}
						return super.keyUp(event, keycode);
					}
				});
				
				MyTextureActor renwdi;
				// Eight levels share a background: nlv 17 gives nh 2 and toux_bj_3P, and nh 7 or
				// more falls back to toux_bj_1P.
				int nh = nlv/8;
				if (nh==0) {
					renwdi = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_1P"));
				}
				else if (nh==1) {
					renwdi = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_2P"));
				}
				else if (nh==2) {
					renwdi = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_3P"));
				}
				else if (nh==3) {
					renwdi = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_4P"));
				}
				else if (nh==4) {
					renwdi = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_5P"));
				}
				else if (nh==5) {
					renwdi = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_6P"));
				}
				else if (nh==6) {
					renwdi = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_7P"));
				}
				else {
					renwdi = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_1P"));
				}
				renwdi.setAnchorPosition(68, 721);
				renwdi.setScale(0.9f);
				addActor(renwdi);
				
				MyTextureActor renwtx;
				int headid = TG.getTG().dataall.datalevel.heads[nlv];
				// Levels 0 to 55 use the toux_tp_ portrait at scale 0.9. Later levels use
				// toux_tpd_ at 0.648, anchored 3 pixels lower.
				if (nlv>=0&&nlv<56) {
					renwtx = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tp_"+headid+"P"));
					renwtx.setAnchorPosition(70, 737);
					renwtx.setScale(0.9f);
				}
				else {
					renwtx = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tpd_"+headid+"P"));
					renwtx.setAnchorPosition(70, 734);
					renwtx.setScale(0.648f);
				}
				addActor(renwtx);
				
				renwtx.addListener(new InputListener(){
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						addActor(new InfoPanel());
						TG.getTG().soundp.playsound("button",0.66f);
						return super.touchDown(event, x, y, pointer, button);
					}
				});
				
				MyTextureActor youxt = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_tp_dhkP"));
				youxt.setAnchorPosition(130, 755);
				youxt.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 1,Interpolation.sine), Actions.scaleTo(1f, 1f, 1,Interpolation.sine))));
				addActor(youxt);
				
				// For the current selection, unlock state 0 opens the buy dialog and 1 opens the
				// confirm panel; any other value does nothing. act() greys the button while the
				// selection is locked.
				MyShadowButton qd=new MyShadowButton(MyAssets.assetRegion("youxzyP-xuant_an_qdP"), MyAssets.assetRegion("youxzyP-xuant_an_qdP")) {
					@Override
					public void clicked() {
						if (TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][scre.chosid]==0) {
							ChooseStageLevel.this.addActor(new DialogBuyPanel2(scre,scre.chosid));
						}
						else if (TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][scre.chosid]==1) {
							ChooseStageLevel.this.addActor(new ConfirmPanel1());
						}
					}
					@Override
					public void act(float delta) {
						if (TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][scre.chosid]==0) {
							setDefColor(Color.GRAY);
						}
						else if (TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][scre.chosid]==1) {
							setDefColor(Color.WHITE);
						}
						super.act(delta);
					}
				};
				qd.setAnchorPosition(68, 628);
				qd.setScale(0.8f);
				addActor(qd);
				
				
				// Visible only while the selection is locked. It ignores touches so that taps
				// reach qd underneath.
				MyTextureActor gktx=new MyTextureActor(MyAssets.assetRegion("jiemzyP-guank_tp_jbP")) {
					@Override
					public void act(float delta) {
						if (TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][scre.chosid]==0) {
							setVisible(true);
						}
						else if (TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][scre.chosid]==1) {
							setVisible(false);
						}
						super.act(delta);
					}
				};
				gktx.setAnchorPosition(68, 633);
				gktx.setTouchable(Touchable.disabled);
				addActor(gktx);
				
				
				MyFontLabel jiaqian=new MyFontLabel("", MyAssets.shuzfont()) {
					@Override
					public void act(float delta) {
						if (TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][scre.chosid]==0) {
							// The price is read at cost[chosid - 5], so chosid 7 shows cost[2].
							setStr(TG.getTG().dataall.datatattoo.cost[scre.chosid-5]+"");
							setVisible(true);
						}
						else if (TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][scre.chosid]==1) {
							setVisible(false);
						}
						super.act(delta);
					}
				};
				jiaqian.setAnchorPosition(68, 603);
				addActor(jiaqian);
				
				
				MyShadowButton bt1 = new MyShadowButton(MyAssets.assetRegion("youxzyP-xuant_an_ztP"), MyAssets.assetRegion("youxzyP-xuant_an_ztP")) {
					@Override
					public void clicked() {
						ChooseStageLevel.this.addActor(new SetPausePanel());
					}
				};
				bt1.setAnchorPosition(420, 750);
				addActor(bt1);
				
				// Icon drawn over the pause button at the same anchor. It ignores touches so the
				// button below receives them.
				MyTextureActor bt2 = new MyTextureActor(MyAssets.assetRegion("youxzyP-xuant_tp_ztP"));
				bt2.setAnchorPosition(420, 750);
				bt2.setTouchable(Touchable.disabled);
				addActor(bt2);
				
				MyNinePatchActor huadtb = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
				huadtb.setSize(480, 214);
				huadtb.setPosition(0, 0);
				// 70% black band behind the slider and the tabs at the bottom.
				huadtb.setColor(0,0,0,0.7f);
				addActor(huadtb);
				
				
				final MyTextureActor gdt = new MyTextureActor(MyAssets.assetRegion("youxzyP-xuant_tp_hdtP")){
					@Override
					public Actor hit(float x, float y, boolean touchable) {
						// only the 180x24 track around the centre accepts touches
						if (touchable && getTouchable() != Touchable.enabled) return null;
						return x >= getWidth()/2 - 90 && x < getWidth()/2 + 90 && y >= getHeight()/2 - 12 && y <  getHeight()/2+12 ? this : null;
					}
				};
				gdt.setAnchorPosition(240, 200);
				addActor(gdt);
				gdt.addListener(new InputListener(){
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						// Offset from the track's left edge, 90 pixels left of centre, clamped to
						// a 0..1 ratio. A touch at the centre gives 90/180 = 0.5, which sets
						// percent to -260.
						float x2 = x+90 - gdt.getWidth()/2;
						float rates = x2/180;
						if (rates<0) {
							rates = 0;
						}
						else if (rates>1) {
							rates = 1;
						}
						x2 = rates*-520;
						tattooChooser.percent = x2;
						
						// Returning true keeps this listener receiving touchDragged for the same
						// pointer.
						return true;
					}
					@Override
					public void touchDragged(InputEvent event, float x, float y, int pointer) {
						float x2 = 90+x - gdt.getWidth()/2;
						float rates = x2/180;
						if (rates<0) {
							rates = 0;
						}
						else if (rates>1) {
							rates = 1;
						}
						// Dragging scales the same clamped ratio by tattooChooser.movmax.
						x2 = rates*tattooChooser.movmax;
						tattooChooser.percent = x2;
						
						super.touchDragged(event, x, y, pointer);
					}
				});
				
				
				MyTextureActor gdd = new MyTextureActor(MyAssets.assetRegion("youxzyP-xuant_an_gddP")){
					@Override
					public void act(float delta) {
						// Maps chooser x from 0..movmax onto 155..325. At x = movmax/2 this gives
						// 85 - 85 + 240 = 240.
						float x1 = tattooChooser.getX()/tattooChooser.movmax*(300-130)-(300-130)/2+240;
						setAnchorXPosition(x1);
						super.act(delta);
					}
				};
				gdd.setAnchorPosition(-30+270, 200);
				gdd.setTouchable(Touchable.disabled);
				addActor(gdd);

				// Assigned here, after the slider parts above; their listeners and act() only read
				// it once construction is done.
				addActor(tattooChooser = new TattooChoose(scre));
				
				// Two rows of five tabs: x = tid%5*96+48, y = 70 - tid/5*45, so tid 7 sits at
				// (240, 25).
				MyTextureActor[] sztx = new MyTextureActor[10];
				for (pid = 0; pid < sztx.length; pid++) {
					sztx[pid] = new MyTextureActor(MyAssets.assetRegion("youxzyP-xuant_an_wxP")){
						// Copies pid at creation, so each tab keeps its own index after the loop
						// leaves pid at 10.
						int tid = pid;
						@Override
						public void act(float delta) {
							// Each frame the tab shows the selected or the unselected region, then
							// reapplies width 94 and its anchor.
							if (scre.typeid ==tid) {
								setTextureRegion(MyAssets.assetRegion("youxzyP-xuant_an_xzP"));
								setWidth(94);
								setAnchorPosition(tid%5*96+48, 70-tid/5*45);
							}
							else {
								setTextureRegion(MyAssets.assetRegion("youxzyP-xuant_an_wxP"));
								setWidth(94);
								setAnchorPosition(tid%5*96+48, 70-tid/5*45);
							}
							super.act(delta);
						}
					};
					sztx[pid].setAnchorPosition(pid%5*96+48, 70-pid/5*45);
					addActor(sztx[pid]);
					sztx[pid].addListener(new InputListener(){
						int tid = pid;
						@Override
						public boolean touchDown(InputEvent event, float x,
								float y, int pointer, int button) {
							// Sets the category and resets chosid to 0 before changetex and
							// updatetex, so both rebuild from the new selection.
							scre.typeid = tid;
							TG.getTG().dataall.datalevel.tattuse = tid;
							scre.chosid = 0;
							scre.gctr.changetex(scre.typeid, scre.chosid);
							tattooChooser.updatetex();
							return super.touchDown(event, x, y, pointer, button);
						}
					});
				}
				MyFontLabel[] sztx2 = new MyFontLabel[sztx.length];
				for (int i = 0; i < sztx2.length; i++) {
					// Reads name[0] to name[9], so the name array needs at least ten entries.
					sztx2[i] = new MyFontLabel(TG.getTG().dataall.datatattoo.name[i], MyAssets.niuqufont());
					sztx2[i].setPosition(i%5*96+48, 70-i/5*45);
					sztx2[i].setScale(0.9f,1);
					addActor(sztx2[i]);
				}
				// Applies the level's target category with the same steps as a tab tap.
				scre.typeid = target;
				TG.getTG().dataall.datalevel.tattuse = target;
				scre.chosid = 0;
				scre.gctr.changetex(scre.typeid, scre.chosid);
				tattooChooser.updatetex();
				
				
				
				// Added last so it covers every actor. It fades from opaque black to clear over
				// 0.3 seconds and ignores touches so input works during the fade.
				fadeOverlay = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
				fadeOverlay.setSize(480, 800);
				fadeOverlay.setColor(0, 0, 0, 1);
				addActor(fadeOverlay);
				
				fadeOverlay.setTouchable(Touchable.disabled);
				fadeOverlay.addAction(Actions.alpha(0, 0.3f));
				TG.getTG().pr.ar.closeFeatureView();
			}
			
		}

		private MyNinePatchActor fadeOverlay;

	}
