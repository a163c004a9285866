/*
 * A horizontal strip of ten tattoo slots, spaced 100 apart in a 1000-wide group, that can be
 * scrolled by dragging and picked from by tapping. Every frame, each slot outline, plus the level
 * icon and cost label on slots 5 to 9, rereads ttunlock[screen.typeid] to grey out locked slots or
 * show their price, and the selection ring follows screen.chosid. Touches drive a state machine: a
 * press goes from IDLE to CHOOSE, and moving more than 20 units turns it into DRAG. Releasing in
 * CHOOSE picks a slot, while releasing in DRAG starts RUN, a fling that decays each frame. act
 * clamps percent into [movmax, 0] and uses it as the group's x.
 */
package com.qs.tattoo.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.tattoo.TG;
import com.qs.tattoo.panels.DialogBuyPanel;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyTextureActor;

public class TattooChoose extends Group {

	public float percent;

	BaseGameScreen screen;

	MyTextureActor choround;

	MyTextureActor[] round = new MyTextureActor[10];

	int id;

	public TattooChoose(BaseGameScreen screen) {
		this.screen = screen;

		setSize(1000, 100);

		setPosition(0, 90);

		// id is a field reused as the loop counter, so each anonymous actor copies it into its own
		// tid when constructed; reading id later would give the final loop value.
		for (id = 0; id < 10; id++) {

			round[id] = new MyTextureActor(MyAssets.assetRegion("youxzyP-xuant_tp_wxP")) {
				int tid = id;

				public void act(float dt) {
					// Values other than 0 and 1 leave the colour as it was.
					if (TG.getTG().dataall.datatattoo.ttunlock[screen.typeid][tid] == 0) {
						setColor(Color.GRAY);
					} else if (TG.getTG().dataall.datatattoo.ttunlock[screen.typeid][tid] == 1) {
						setColor(Color.WHITE);
					}
					super.act(dt);
				}

			};
			round[id].setAnchorPosition(id * 100 + 50, 50);

			addActor(round[id]);

		}

		wsxt = new MyTextureActor[10];

		for (id = 0; id < 10; id++) {

			// The region name is typestr + "0" + n + "P". For n = 10 the "010" becomes "10", so id
			// 9 looks up typestr + "10P".
			String regname = screen.typestr + "0" + (id + 1) + "P";
			regname = regname.replace("010", "10");

			wsxt[id] = new MyTextureActor(MyAssets.getAssets().atlasall.get("wensxtP").findRegion(regname)) {

			};
			// Tinted black so each picture appears as a silhouette inside its slot.
			wsxt[id].setColor(Color.BLACK);
			wsxt[id].setAnchorPosition(id * 100 + 50, 50);

			addActor(wsxt[id]);
		}

		MyTextureActor[] jibie = new MyTextureActor[5];

		for (id = 0; id < 5; id++) {
			jibie[id] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-guank_tp_jbP")) {
				// Level icons and cost labels exist only for slots 5 to 9, while cost is indexed 0
				// to 4.
				int tid = id + 5;

				public void act(float dt) {
					if (TG.getTG().dataall.datatattoo.ttunlock[screen.typeid][tid] == 0) {
						setVisible(true);
					} else if (TG.getTG().dataall.datatattoo.ttunlock[screen.typeid][tid] == 1) {
						setVisible(false);
					}
					super.act(dt);
				}

			};
			jibie[id].setAnchorPosition((id + 5) * 100 + 50, 65);
			jibie[id].setTouchable(Touchable.disabled);
			addActor(jibie[id]);
		}

		MyFontLabel jibietx[] = new MyFontLabel[5];

		for (id = 0; id < 5; id++) {
			jibietx[id] = new MyFontLabel(TG.getTG().dataall.datatattoo.cost[id] + "", MyAssets.shuzfont()) {
				int tid = id + 5;

				public void act(float dt) {
					if (TG.getTG().dataall.datatattoo.ttunlock[screen.typeid][tid] == 0) {
						setVisible(true);
					} else if (TG.getTG().dataall.datatattoo.ttunlock[screen.typeid][tid] == 1) {
						setVisible(false);
					}
					super.act(dt);
				}

			};
			jibietx[id].setAnchorPosition((id + 5) * 100 + 50, 35);
			addActor(jibietx[id]);
		}

		addActor(choround = new MyTextureActor(MyAssets.assetRegion("youxzyP-xuant_tp_xzP")) {
			@Override
			public void act(float dt) {
				// Centres the ring on the chosen slot; chosid 3, for example, puts it at x 350.
				choround.setAnchorPosition(screen.chosid * 100 + 50, 50);
				super.act(dt);
			}
		});

		addListener(new InputListener() {

			float ox, screx;
			float oy, screy;

			float sx;
			float oldpercent;

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer is handled; other touches fall through to the default
				// listener.
				if (pointer == 0) {
					if (state == IDLE) {
						state = CHOOSE;
						// Local x is converted to parent coordinates by adding getX(). The group
						// itself moves while dragging, so local coordinates would shift under the
						// finger.
						screx = x + getX();
						screy = y + getY();
						ox = screx;
						oy = screy;
						sx = ox;
						oldpercent = percent;
						return true;
					} else if (state == RUN) {
						state = DRAG;
						screx = x + getX();
						screy = y + getY();
						ox = screx;
						oy = screy;
						sx = ox;
						oldpercent = percent;
						return true;
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				if (pointer == 0) {

					if (state == CHOOSE) {
						screx = getX() + x;
						screy = getY() + y;
						sx = screx;

						// 400 is 20 squared, so moving more than 20 units from the press point
						// turns a tap into a drag.
						if ((screx - ox) * (screx - ox) + (screy - oy) * (screy - oy) > 400) {
							state = DRAG;
						}
					} else if (state == DRAG) {

						screx = getX() + x;

						float ds = screx - ox;

						// The strip moves one-to-one with the finger from where it was at
						// touch-down.
						percent = oldpercent + ds;

						float subi = screx - sx;

						// speed keeps the last non-zero step between drag events and becomes the
						// fling velocity on release.
						if (subi != 0) {
							speed = subi;
						}

						sx = screx;

						System.out.println(ds);
					}
				}
				super.touchDragged(event, x, y, pointer);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (pointer == 0) {
					if (state == CHOOSE) {

						// x is local to the group, so dividing by the slot width gives the index;
						// for example, x 347 selects slot 3.
						int sid = (int) (x / 100);

						// A locked slot is still selected, but a buy dialog is opened for it as
						// well.
						if (TG.getTG().dataall.datatattoo.ttunlock[screen.typeid][sid] == 0) {
							getStage().addActor(new DialogBuyPanel(screen, sid));
							screen.chosid = sid;
							screen.gctr.changetex(screen.typeid, screen.chosid);
							state = IDLE;
						} else {
							screen.chosid = sid;
							screen.gctr.changetex(screen.typeid, screen.chosid);
							state = IDLE;
						}

					} else if (state == DRAG) {
						state = RUN;
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}

		});

	}

	public static final int IDLE = 0;
	public static final int CHOOSE = 1;
	public static final int DRAG = 2;
	public static final int RUN = 3;

	int state = IDLE;

	MyTextureActor[] wsxt;

	public float movmax = -520;

	float speed = 0;

	public void act(float dt) {
		if (state == RUN) {
			// The fling stops once the step falls below 1 in magnitude. A speed of 20 shrinks by
			// 5% per frame and stops after about 59 frames, having travelled nearly 400 units.
			if (speed < 1 && speed > -1) {
				state = IDLE;
			} else {
				percent += speed;
				speed *= 0.95;
			}
		}
		super.act(dt);

		// Hitting either bound clamps percent and returns to IDLE, which ends any fling.
		if (percent < movmax) {
			percent = movmax;
			state = IDLE;
		}

		if (percent > 0) {
			percent = 0;
			state = IDLE;
		}

		setX(percent);
	}

	public void updatetex() {
		screen.typestr = TG.getTG().dataall.datatattoo.picname[screen.typeid];

		// With 10 items, movmax is 480 - 1000 = -520, matching the default. At that offset the
		// last slot's right edge sits at x 480.
		movmax = 480 - TG.getTG().dataall.datatattoo.typenums[screen.typeid] * 100;

		for (id = 0; id < 10; id++) {

			String regname = screen.typestr + "0" + (id + 1) + "P";
			regname = regname.replace("010", "10");

			wsxt[id].setTextureRegion(MyAssets.getAssets().atlasall.get("wensxtP").findRegion(regname));
			wsxt[id].setAnchorPosition(id * 100 + 50, 50);
		}

		// Scrolling resets to the start whenever the tattoo type changes.
		percent = 0;
	}
}
