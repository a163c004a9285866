/*
 * Level selection screen. show() builds a 480x800 stage with a background, header strips, back and
 * shop controls, a progress bar, a new-customer label, page arrows with indicator dots, a video
 * reward button, a coin animation and a black cover mask. Leaving fades the mask to opaque and
 * switches to MenuScreen after 0.3 s. start() receives a level choice, stores it in datalevel.nlv
 * and opens a StartPanel. An invisible actor polls each frame for a rewarded video result, grants
 * 10 cash and plays the coin animation.
 */
package com.qs.tattoo.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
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
import com.qs.tattoo.panels.NCustomerPanel;
import com.qs.tattoo.panels.Panel;
import com.qs.tattoo.panels.StartPanel;
import com.qs.tattoo.panels.TitlePanel;
import com.qs.tattoo.utils.LevelChooseAll;
import com.qs.tattoo.utils.MyNewCusLabel;
import com.qs.tattoo.utils.ShopLabel;
import com.qs.tattoo.utils.TitleProgress;
import com.qs.utils.MyActions;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;
import com.qs.utils2.MyGravityInterpolation;

public class LevelScreen extends ScreenAdapter {
    TG game;
    Stage stage;

    public MyTextureActor backg;
    public MyTextureActor blts[];

    private LevelChooseAll levelChooser;
    private MyNinePatchActor coverMask;
    int page;
    boolean showsec = false;

    int id = 0;

    MyTextureActor money[] = new MyTextureActor[5];
    private MyFontLabel moneyadd;

    /**
     * A showsecd of -1 makes show() open the new-customer panel, and fullsmall asks the ad hook to
     * show its small full-screen view at once. The current page is read from datasecret.page and
     * handed to the level chooser in show().
     */
    public LevelScreen(int showsecd, boolean fullsmall) {
        if (showsecd == -1)
            showsec = true;

        page = TG.getTG().dataall.datasecret.page;

        game = TG.getTG();
        // The stage uses a 480x800 stretched viewport on the game's shared batch, so every
        // position below is in that virtual space.
        stage = new Stage(new StretchViewport(480, 800), TG.getTG().getBatch());

        if (fullsmall)
            TG.getTG().pr.ar.showFullScreenSmall(true);
    }

    @Override
    public void dispose() {
        stage.dispose();
    }

    @Override
    public void render(float delta) {
        stage.act(delta);
        stage.draw();

        // Adds this frame's batch render calls to the game's debug counter; each batch type
        // exposes renderCalls separately, so each needs its own cast.
        Batch cbatch = stage.getBatch();
        if (cbatch instanceof SpriteBatch) {
            game.debugRendercall += ((SpriteBatch) cbatch).renderCalls;
        } else if (cbatch instanceof PolygonSpriteBatch) {
            game.debugRendercall += ((PolygonSpriteBatch) cbatch).renderCalls;
        }

    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);

        stage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                System.out.println(x + " " + y);

                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public boolean keyUp(InputEvent event, int keycode) {
                // Back is handled in order: close the small full-screen ad if it is showing, else
                // hide the topmost Panel (found by scanning actors from the last one added), else
                // fade out to the menu. Each earlier case returns early, so one press does only
                // one of these.
                if (keycode == Input.Keys.BACKSPACE || keycode == Input.Keys.BACK) {
                    if (TG.getTG().pr.ar.isFullScreenSmallShowing()) {
                        TG.getTG().pr.ar.closeFullScreenSmall();
                        return super.keyUp(event, keycode);
                    } else {
                        for (int i = stage.getActors().size - 1; i >= 0; i--) {
                            if (stage.getActors().get(i) instanceof Panel) {
                                ((Panel) stage.getActors().get(i)).hide();
                                return super.keyUp(event, keycode);
                            }
                        }
                    }

                    // The cover mask fades to opaque over 0.3 s, and the switch to MenuScreen
                    // waits the same 0.3 s, so it happens under a black screen.
                    coverMask.addAction(Actions.alpha(1, 0.3f));
                    stage.addAction(Actions.sequence(Actions.delay(0.3f), new Action() {
                        @Override
                        public boolean act(float delta) {
                            TG.getTG().setScreen(new MenuScreen());
                            return false;
                        }
                    }));
                }
                return super.keyUp(event, keycode);
            }
        });

        // 背景
        backg = new MyTextureActor(MyAssets.assetRegion("beijzyP-guank_tp_bjP"));
        stage.addActor(backg);

        // 顶部背景条
        blts = new MyTextureActor[3];

        // Three header strips, each doubled in size, sit flush with the top edge, anchored at x 0,
        // 240 and 480.
        for (int i = 0; i < 3; i++) {
            blts[i] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-guank_tp_bjgP")) {

            };

            blts[i].setSize(blts[i].getWidth() * 2, blts[i].getHeight() * 2);

            blts[i].setY(800 - blts[i].getHeight());
            blts[i].setAnchorXPosition(i * 240);
            stage.addActor(blts[i]);
        }

        // 返回菜单按钮
        MyShadowButton back = new MyShadowButton(MyAssets.assetRegion("jiemzyP-guank_an_szP"), MyAssets.assetRegion("jiemzyP-guank_an_szP")) {

            @Override
            public void clicked() {
                coverMask.addAction(Actions.alpha(1, 0.3f));
                stage.addAction(Actions.sequence(Actions.delay(0.3f), new Action() {
                    @Override
                    public boolean act(float delta) {
                        game.setScreen(new MenuScreen());
                        return false;
                    }
                }));
            }
        };

        back.setAnchorPosition(60, 750);

        stage.addActor(back);

        // 左上角按钮
        MyTextureActor backIcon = new MyTextureActor(MyAssets.assetRegion("jiemzyP-guank_tp_fhP"));

        backIcon.setAnchorPosition(60, 750);
        // The icon shares the back button's anchor and ignores touches, so taps on it reach the
        // button underneath.
        backIcon.setTouchable(Touchable.disabled);
        stage.addActor(backIcon);

        ShopLabel shop = new ShopLabel(true, 0);
        shop.setPosition(225, 770);
        stage.addActor(shop);

        levelChooser = new LevelChooseAll(this);
        stage.addActor(levelChooser);
        // The chooser starts on the page read in the constructor; the arrows and the indicator
        // below read levelChooser.page every frame.
        levelChooser.page = page;

        TitleProgress progress = new TitleProgress();
        progress.setPosition(119, 699);
        stage.addActor(progress);

        // Opens a TitlePanel on press. InputListener.touchDown returns false, so this listener
        // does not receive the matching touchUp.
        progress.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                stage.addActor(new TitlePanel());
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        MyNewCusLabel ncus = new MyNewCusLabel();

        ncus.setPosition(15, 660);
        stage.addActor(ncus);

        ncus.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                stage.addActor(new NCustomerPanel());
            }

            // Returning true from touchDown makes scene2d deliver the matching touchUp, which is
            // where the panel is opened.
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
        });

        AtlasRegion btnleft = MyAssets.assetRegion("jiemzyP-guank_an_fyP");
        // The right arrow copies the left arrow's region and then flips the copy horizontally, so
        // the shared atlas region stays unflipped.
        AtlasRegion btnright = new AtlasRegion(btnleft);
        btnright.flip(true, false);

        MyShadowButton left = new MyShadowButton(btnleft, btnleft) {
            @Override
            public void clicked() {
                levelChooser.chanpage(-1);
            }

            @Override
            public void act(float delta) {
                // The left arrow is greyed out and untouchable while page is below 0.5, that is,
                // on page 0.
                if (levelChooser.page < 0.5f) {
                    setTouchable(Touchable.disabled);
                    setDefColor(Color.GRAY);
                } else {
                    setTouchable(Touchable.enabled);
                    setDefColor(Color.WHITE);
                }
                super.act(delta);
            }
        };

        left.setAnchorPosition(80, 120);
        left.setScale(0.9f, 1.1f);
        stage.addActor(left);

        MyShadowButton right = new MyShadowButton(btnright, btnright) {

            @Override
            public void clicked() {
                levelChooser.chanpage(1);
            }

            @Override
            public void act(float delta) {
                // The right arrow is greyed out and untouchable while page is above 5.5, for
                // example on page 6.
                if (levelChooser.page > 5.5f) {
                    setTouchable(Touchable.disabled);
                    setDefColor(Color.GRAY);
                } else {
                    setTouchable(Touchable.enabled);
                    setDefColor(Color.WHITE);
                }
                super.act(delta);
            }
        };

        right.setAnchorPosition(400, 120);
        right.setScale(0.9f, 1.1f);
        stage.addActor(right);

        MyTextureActor[] yw = new MyTextureActor[7];

        // Seven page dots sit 40 apart starting at x 120, so dot i is at 120 + 40i.
        for (int i = 0; i < 7; i++) {
            yw[i] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-guank_tp_ymwxP"));
            yw[i].setAnchorPosition(120 + i * 40, 120);
            stage.addActor(yw[i]);
        }

        MyTextureActor ywdq = new MyTextureActor(MyAssets.assetRegion("jiemzyP-guank_tp_ymxzP")) {
            @Override
            public void act(float delta) {
                // The page is rounded to the nearest whole number by adding 0.5 and truncating,
                // then mapped onto a dot: page 3 gives 3*40+120 = 240, which is over dot 3.
                setAnchorPosition((int) (levelChooser.page + 0.5f) * 40 + 120, 120);
                super.act(delta);
            }
        };

        ywdq.setAnchorPosition(160, 120);
        stage.addActor(ywdq);

        // 视频奖励按钮
        MyShadowButton vedio = new MyShadowButton(MyAssets.assetRegion("jiemzyP-xuang_an_spP"), MyAssets.assetRegion("jiemzyP-xuang_an_spP")) {
            @Override
            public void act(float delta) {
                super.act(delta);
                // The video button is active only while both videoSuccess() and isVideoAdReady()
                // report true; this is checked every frame after super.act.
                if (TG.getTG().pr.ar.videoSuccess() && TG.getTG().pr.ar.isVideoAdReady()) {
                    setDefColor(Color.WHITE);
                    setTouchable(Touchable.enabled);
                } else {
                    setDefColor(Color.GRAY);
                    setTouchable(Touchable.disabled);
                }
            }

            @Override
            public void clicked() {
                TG.getTG().pr.ar.playVideoAd();
                super.clicked();
            }
        };

        vedio.setAnchorPosition(400, 750);
        // Starts grey until its first act() sets the real state.
        vedio.setDefColor(Color.GRAY);
        stage.addActor(vedio);

        // Invisible actor that polls the ad hook each frame. A pending reward is consumed by
        // clearing the flag first, so each set flag grants once; then 10 cash is added and the
        // coin animation plays.
        Actor payListener = new Actor() {
            @Override
            public void act(float delta) {
                super.act(delta);
                if (TG.getTG().pr.ar.getReward()) {
                    TG.getTG().pr.ar.setReward(false);

                    TG.getTG().dataall.datapro.addcash(10);

                    // Puts every coin back at the start point and hides it before the new
                    // animation.
                    for (int i = 0; i < 5; i++) {
                        money[i].setAnchorPosition(240, 500);
                        money[i].setVisible(false);
                    }

                    moneyadd.setPosition(225, 700);
                    moneyadd.setColor(1, 1, 1, 0);

                    for (int i = 0; i < 5; i++) {
                        // Each coin gets random timing: a 0.7 to 0.8 s arc that drifts up to 80
                        // left or right and rises 40 to 80 with gravity easing while it rotates.
                        // It then flies to (200, 765) in 0.2 to 0.3 s and hides.
                        float du = MathUtils.random(0.7f, 0.8f);
                        float dul = MathUtils.random(0.2f, 0.3f);
                        money[i].setVisible(true);

                        money[i].addAction(
                                Actions.sequence(Actions.parallel(Actions.moveBy(MathUtils.random(-80, 80), 0, du),
                                        Actions.moveBy(0, MathUtils.random(40, 80), du, new MyGravityInterpolation(0.65f)),
                                        Actions.rotateTo(MathUtils.random(-90, 90), du)), MyActions.anchorTo(200, 765, dul),
                                        Actions.visible(false)));
                    }

                    moneyadd.setStr("+" + 10);
                    // The label rises to (225, 765) over 1 s while it fades in for 0.2 s, holds
                    // for 0.6 s and fades out for 0.2 s, so the fade ends with the move.
                    moneyadd.addAction(Actions.parallel(Actions.moveTo(225, 765, 1),
                            Actions.sequence(Actions.alpha(1, 0.2f, Interpolation.sineOut), Actions.delay(0.6f), Actions.alpha(0, 0.2f, Interpolation.sineIn))));
                }
            }
        };

        stage.addActor(payListener);

        // The coins are created after payListener but still inside show(), before render's first
        // stage.act, so the array is filled before the listener can read it.
        for (int i = 0; i < 5; i++) {
            money[i] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-guank_tp_jbP"));
            money[i].setAnchorPosition(240, 500);
            money[i].setVisible(false);
            stage.addActor(money[i]);
        }

        // The label text is replaced with the reward amount before it is shown; alpha 0 keeps it
        // hidden until then.
        moneyadd = new MyFontLabel("+100", MyAssets.shuzfont());

        moneyadd.setPosition(120, 700);
        moneyadd.setColor(1, 1, 1, 0);
        stage.addActor(moneyadd);

        // The panel requested by the constructor's -1 is added before the cover mask, so it
        // appears under the fade.
        if (showsec) {
            stage.addActor(new NCustomerPanel());
        }

        // The cover mask is added last so it covers everything. It starts opaque black, ignores
        // touches, and fades out over 0.3 s as the screen's fade-in.
        coverMask = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
        coverMask.setSize(480, 800);
        coverMask.setColor(0, 0, 0, 1);
        stage.addActor(coverMask);
        coverMask.setTouchable(Touchable.disabled);
        coverMask.addAction(Actions.alpha(0, 0.3f));

        TG.getTG().soundp.LoopMuisc("menu_1");
        TG.getTG().pr.ar.showFeatureView(0, 700, 480, 800, false);
    }

    /**
     * Records level i as the current level in datalevel.nlv, opens a StartPanel over the screen
     * and plays the button sound at 0.66 volume.
     */
    public void start(int i) {
        System.out.println("Start Level " + i);

        TG.getTG().dataall.datalevel.nlv = i;

        stage.addActor(new StartPanel());
        TG.getTG().soundp.playsound("button", 0.66f);
    }
}
