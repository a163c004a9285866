/*
 * Builds the main menu on a 480x800 stretched stage that draws with the batch from TG.getTG().
 * show() makes the stage the input processor and stacks actors in draw order: the background, the
 * optional spine animations, the start, photo, more and daily buttons, the limited-offer widgets,
 * and settings. It then picks which startup panels to open from tutorial, daily and title state,
 * and tops everything with a black overlay that fades out. keyUp handles the back key by hiding
 * the topmost Panel or opening an ExitPanel. render() acts and draws the stage each frame and adds
 * the batch's render calls to game.debugRendercall.
 */
package com.qs.tattoo.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.esotericsoftware.spine.SkeletonMeshRenderer;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.qs.tattoo.TG;
import com.qs.tattoo.panels.DailyPanel;
import com.qs.tattoo.panels.ExitPanel;
import com.qs.tattoo.panels.LimitPanel;
import com.qs.tattoo.panels.Panel;
import com.qs.tattoo.panels.PhotoPanel;
import com.qs.tattoo.panels.SetMenuPanel;
import com.qs.tattoo.panels.TitleGetPanel;
import com.qs.tattoo.tuto.TutoDialog6;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;
import com.qs.utils2.MyAnimationActor;
import com.qs.utils3.MySpine;
import com.qs.utils3.MySpineActor;

public class MenuScreen extends ScreenAdapter
{


    /**
     * Holds every actor of the menu; it is created in the constructor, made the input processor in
     * show() and disposed in dispose().
     */
    Stage stage;
    TG game;
    /**
     * Shared by both spine actors and only created when getbad() is false, so it stays null
     * otherwise.
     */
    private SkeletonRenderer<?> renderer;

    /**
     * Full-screen black cover; show() fades it out on entry and the start button fades it back in
     * before changing screens.
     */
    MyNinePatchActor fadeOverlay;

    /**
     * Only builds the stage and caches the TG instance; no actors exist until show() runs.
     */
    public MenuScreen() {
        stage = new Stage(new StretchViewport(480, 800), TG.getTG().getBatch()) {
            @Override
            public boolean keyDown(int keyCode) {
                return super.keyDown(keyCode);
            }
        };
        game = TG.getTG();
    }

    @Override
    public void show() {


        // Listeners and buttons only receive events once the stage is the input processor;
        // catching the back key lets keyUp below receive BACK.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);

        stage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println(x+" "+y);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public boolean keyUp(InputEvent event, int keycode) {
                // Back closes the ad or the topmost panel, otherwise asks to exit
                if (keycode == Input.Keys.BACKSPACE || keycode == Input.Keys.BACK) {
                    // When isFullScreenSmallShowing() is true, one press closes it and also hides
                    // the topmost ExitPanel if there is one, leaving any other panels open.
                    if (TG.getTG().pr.ar.isFullScreenSmallShowing()) {
                        TG.getTG().pr.ar.closeFullScreenSmall();

                        // Scans from the last-added actor downward, so the actor found is the one
                        // drawn on top, and the loop returns after the first hide.
                        for (int i = stage.getActors().size - 1; i >= 0; i--) {
                            if (stage.getActors().get(i) instanceof ExitPanel) {

                                ((Panel) stage.getActors().get(i)).hide();

                                return super.keyUp(event, keycode);
                            }
                        }
                        return super.keyUp(event, keycode);
                    } else {
                        // Only the topmost Panel is hidden per press; an ExitPanel is added only
                        // when no Panel is on the stage at all.
                        for (int i = stage.getActors().size - 1; i >= 0; i--) {
                            if (stage.getActors().get(i) instanceof Panel) {

                                ((Panel) stage.getActors().get(i)).hide();

                                return super.keyUp(event, keycode);
                            }
                        }
                        stage.addActor(new ExitPanel());

                    }
                }
                return super.keyUp(event, keycode);
            }
        });

        // Added first so it draws beneath every other actor.
        MyTextureActor bjActor=new MyTextureActor(MyAssets.assetRegion("beijzyP-caid_tp_bjP"));
        stage.addActor(bjActor);
        // The two spine animations are skipped entirely when getbad() returns true; both are
        // fetched from the MyAssets manager by path.
        if (!TG.getTG().dataall.datadoodle.getbad()) {
            MySpine aMySpine = MyAssets.getManager().get(
                    "spine/bg.skel"
            );
            MySpine aMySpine2 = MyAssets.getManager().get(
                    "spine/wenshen.skel"
            );

            renderer = new SkeletonMeshRenderer();
            MySpineActor aMySpineActor1 = new MySpineActor(renderer, aMySpine);
            aMySpineActor1.setPosition(206, 576);
            stage.addActor(aMySpineActor1);


            MySpineActor aMySpineActor2 = new MySpineActor(renderer, aMySpine2);
            aMySpineActor2.setPosition(160, -390);
            stage.addActor(aMySpineActor2);


        }


        // The 0.3 s delay matches the overlay's 0.3 s fade, so the switch to LevelScreen(0, false)
        // happens once the screen is fully black.
        MyShadowButton start = new MyShadowButton(MyAssets.assetRegion("jiemzyP-kais_an_tyP"), MyAssets.assetRegion("jiemzyP-kais_an_tyP")){
            @Override
            public void clicked() {
                fadeOverlay.addAction(Actions.alpha(1, 0.3f));
                addAction(Actions.sequence(Actions.delay(0.3f), new Action() {

                    @Override
                    public boolean act(float delta) {
                        game.setScreen(new LevelScreen(0,false));

                        return false;
                    }
                }));
            }
        };
        start.setAnchorPosition(334,505);
        stage.addActor(start);
        // Shares the button's anchor and is untouchable, so clicks on the word pass through to the
        // button beneath it.
        MyTextureActor startword=new MyTextureActor(MyAssets.assetRegion("jiemzyP-caid_wz_ksP"));
        startword.setAnchorPosition(334,505);
        startword.setTouchable(Touchable.disabled);
        stage.addActor(startword);


        MyShadowButton imageMenu = new MyShadowButton(MyAssets.assetRegion("jiemzyP-kais_an_tyP"), MyAssets.assetRegion("jiemzyP-kais_an_tyP")) {
            @Override
            public void clicked() {
                stage.addActor(new PhotoPanel());
            }
        };
        imageMenu.setAnchorPosition(334, 400);
        stage.addActor(imageMenu);

        MyTextureActor img=new MyTextureActor(MyAssets.assetRegion("jiemzyP-caid_wz_xpP"));
        img.setAnchorPosition(334,400);
        img.setTouchable(Touchable.disabled);
        stage.addActor(img);
        // Gdx.gl20 is null when no GL20 context is available; the photo button and its word are
        // then grayed out and the button stops taking touches.
        if (Gdx.gl20 == null) {
            imageMenu.setDefColor(Color.GRAY);
            imageMenu.setTouchable(Touchable.disabled);
            img.setColor(Color.GRAY);
        }

        MyShadowButton more = new MyShadowButton(MyAssets.assetRegion("jiemzyP-kais_an_tyP"), MyAssets.assetRegion("jiemzyP-kais_an_tyP")) {
            @Override
            public void clicked() {
                TG.getTG().pr.ar.showMoreGame();
                TG.getTG().dataall.datadoodle.clickmore();
                super.clicked();
            }
        };
        more.setAnchorPosition(334, 295);
        stage.addActor(more);

        MyTextureActor gd=new MyTextureActor(MyAssets.assetRegion("jiemzyP-caid_wz_gdP"));

        gd.setAnchorPosition(334,295);
        gd.setTouchable(Touchable.disabled);
        stage.addActor(gd);
        // The red badge is only added while moreclick is false, and its act() removes it as soon
        // as that flag turns true.
        if (!TG.getTG().dataall.datadoodle.moreclick) {
            MyTextureActor ann = new MyTextureActor(MyAssets.assetRegion("youxzyP-ann_bs_1P")) {
                @Override
                public void act(float delta) {
                    if (TG.getTG().dataall.datadoodle.moreclick) {
                        remove();
                    }
                }
            };
            // The offsets put the badge at (439, 330), up and to the right of the more button at
            // (334, 295).
            ann.setAnchorPosition(334 + 105, 295 +35 );
            ann.setColor(Color.RED);
            ann.setTouchable(Touchable.disabled);
            stage.addActor(ann);
        }


        MyShadowButton daily = new MyShadowButton(MyAssets.assetRegion("jiemzyP-caid_an_mrP"), MyAssets.assetRegion("jiemzyP-caid_an_mrP")) {
            @Override
            public void clicked() {
                stage.addActor(new DailyPanel());
            }
        };
        daily.setAnchorPosition(427, 736);
        stage.addActor(daily);
        // A limitstatus of 0 starts the offer first; any value below 2 then shows the button,
        // countdown and glow, and each of these removes itself in act() once limitstatus reaches 2
        // or more.
        if (TG.getTG().dataall.datadoodle.limitstatus == 0) {
            TG.getTG().dataall.datadoodle.limitStart();
        }
        if (TG.getTG().dataall.datadoodle.limitstatus < 2) {
            MyShadowButton limit = new MyShadowButton(MyAssets.assetRegion("jiemzyP-caid_an_xsP"), MyAssets.assetRegion("jiemzyP-caid_an_xsP")) {
                @Override
                public void clicked() {
                    stage.addActor(new LimitPanel());
                    super.clicked();
                }

                @Override
                public void act(float delta) {
                    if (TG.getTG().dataall.datadoodle.limitstatus >= 2) {
                        remove();
                    }
                    super.act(delta);
                }
            };
            limit.setAnchorPosition(427, 638);
            stage.addActor(limit);
            // Countdown until the limited offer ends, shown as h:mm:ss
            MyFontLabel mylimit = new MyFontLabel("23:59:59", MyAssets.shuzfont()) {
                // Read once when the label is created, so a later change to limittime does not
                // reach this label.
                long endtime = TG.getTG().dataall.datadoodle.limittime;

                @Override
                public void act(float delta) {
                    super.act(delta);
                    if (TG.getTG().dataall.datadoodle.limitstatus >= 2) {
                        remove();
                    }
                    // Both times are cut to whole seconds before subtracting; e.g. 3725 s left
                    // gives p = 62, hours 1, mins 2, secs 5, shown as 1:02:05.
                    long nowsec = System.currentTimeMillis() / 1000;
                    long endsec = endtime / 1000;
                    long ti = endsec - nowsec;
                    // Once the end time has passed, limitEnd() is called and the label removes
                    // itself.
                    if (ti < 0) {
                        TG.getTG().dataall.datadoodle.limitEnd();
                        remove();
                    }
                    long p = ti / 60;
                    long hours = p / 60;
                    int mins = (int) (p % 60);
                    int secs = (int) (ti % 60);
                    // Hours are neither padded nor capped, so 100000 s left shows as 27:46:40.
                    String sa = hours + "";
                    if (mins >= 0 && mins < 10) {
                        sa += ":0" + mins;
                    } else {
                        sa += ":" + mins;
                    }
                    if (secs >= 0 && secs < 10) {
                        sa += ":0" + secs;
                    } else {
                        sa += ":" + secs;
                    }
                    setStr(sa);
                }
            };
            mylimit.setSize(55, 20);
            mylimit.setScale(0.90f);
            mylimit.setAnchorPosition(427, 638 - 48);
            stage.addActor(mylimit);
            // The glow animation exists only alongside the offer widgets, so it is added inside
            // this branch.
            initadd();
        }

        MyShadowButton setting=new MyShadowButton(MyAssets.assetRegion("jiemzyP-caid_an_szP"),MyAssets.assetRegion("jiemzyP-caid_an_szP")){
            @Override
            public void clicked() {
                stage.addActor(new SetMenuPanel());
            }
        };
        setting.setAnchorPosition(427,71);
        stage.addActor(setting);


        // At tutorial step 4, TutoDialog6 appears after 0.5 s and tutosh(5) is called; returning
        // true ends the action so it runs once. Hiding the dialog opens a DailyPanel if
        // dailyReceived() is false and sets firstin2 to 1, the same flag the startup check below
        // tests before opening its own.
        if (TG.getTG().dataall.datapro.tutoshow == 4) {
            stage.addAction(Actions.sequence(Actions.delay(0.5f), new Action() {
                @Override
                public boolean act(float delta) {
                    stage.addActor(new TutoDialog6(){
                        @Override
                        public void hide() {
                            if (!TG.getTG().dataall.datadoodle.dailyReceived()) {
                                stage.addActor(new DailyPanel());
                                TG.getTG().dataall.datapro.firstin2=1;
                            }
                            super.hide();
                        }
                    });
                    TG.getTG().dataall.datapro.tutosh(5);
                    return true;
                }
            }));

        }


        // show becomes 1 when a DailyPanel is opened below; TitleGetPanel then waits for that
        // panel's hide(), otherwise it is added at once when titleresult is positive.
        int show=0;
        int titleresult = TG.getTG().dataall.datasecret.updateTitle();
        long stime = TG.getTG().pr.dr.getServerTime();
        // The startup DailyPanel needs a positive getServerTime() result, tutoshow above 4, an
        // unreceived daily reward and firstin2 still 0.
        if (stime > 0) {
            TG.getTG().dataall.datadoodle.getDailyDay(stime);
            if (TG.getTG().dataall.datapro.tutoshow>4){
                if (!TG.getTG().dataall.datadoodle.dailyReceived()) {
                    if (TG.getTG().dataall.datapro.firstin2 == 0) {
                        stage.addActor(new DailyPanel(){
                            @Override
                            public void hide() {
                                super.hide();
                                if (titleresult > 0) {
                                    stage.addActor(new TitleGetPanel(titleresult));

                                }
                            }
                        });
                        TG.getTG().dataall.datapro.firstin2=1;
                        show=1;
                    }
                }
            }
        }
        if (show == 0&&titleresult>0) {

            stage.addActor(new TitleGetPanel(titleresult));
        }

        fadeOverlay = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
        fadeOverlay.setSize(480, 800);
        fadeOverlay.setColor(0, 0, 0, 1);
        // Added after every other actor in show() so it covers them while fading; being
        // untouchable it never blocks clicks, even while opaque.
        stage.addActor(fadeOverlay);
        fadeOverlay.setTouchable(Touchable.disabled);
        fadeOverlay.addAction(Actions.alpha(0, 0.3f));
        TG.getTG().soundp.LoopMuisc("menu_1");
        // A firstin of 0 triggers showFullScreenSmall(false) once and is then set to 1, so later
        // visits skip it.
        if (TG.getTG().dataall.datapro.firstin==0) {
            TG.getTG().pr.ar.showFullScreenSmall(false);
            TG.getTG().dataall.datapro.firstin=1;
        }
        TG.getTG().pr.ar.closeFeatureView();
    }

    /**
     * Builds a looping 10-frame animation at 0.0625 s per frame, a 0.625 s cycle, placed over the
     * offer button at (429, 638) and scaled to 0.69.
     */
    private void initadd() {
        TextureAtlas.AtlasRegion[] ly = new TextureAtlas.AtlasRegion[10];


        ly[0] = MyAssets.assetRegion("texzyP-xians_tx_an1P");

        ly[1] = MyAssets.assetRegion("texzyP-xians_tx_an2P");

        ly[2] = MyAssets.assetRegion("texzyP-xians_tx_an3P");

        ly[3] = MyAssets.assetRegion("texzyP-xians_tx_an4P");

        ly[4] = MyAssets.assetRegion("texzyP-xians_tx_an5P");

        ly[5] = MyAssets.assetRegion("texzyP-xians_tx_an6P");

        ly[6] = MyAssets.assetRegion("texzyP-xians_tx_an7P");

        ly[7] = MyAssets.assetRegion("texzyP-xians_tx_an8P");

        ly[8] = MyAssets.assetRegion("texzyP-xians_tx_an9P");

        ly[9] = MyAssets.assetRegion("texzyP-xians_tx_an10P");
        Animation animation = new Animation(0.0625f, ly);
        animation.setPlayMode(Animation.PlayMode.LOOP);
        MyAnimationActor myAnimationActor = new MyAnimationActor(animation) {
            @Override
            public void draw(Batch batch, float parentAlpha) {
                // Additive blending for the glow, then restore the default blend
                batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
                super.draw(batch, parentAlpha);
                batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            }

            @Override
            public void act(float delta) {
                // Removes the glow together with the offer button and countdown once limitstatus
                // reaches 2.
                if (TG.getTG().dataall.datadoodle.limitstatus >= 2) {
                    remove();
                }
                super.act(delta);
            }
        };
        myAnimationActor.setAnchorPosition(429, 638);
        myAnimationActor.setScale(0.69f);
        myAnimationActor.setVisible(true);

        stage.addActor(myAnimationActor);

    }

    /**
     * The stage is only released here, not in hide(), so it lives until dispose() is called.
     */
    @Override
    public void dispose() {
        stage.dispose();
    }

    /**
     * renderCalls is read after stage.draw(), so it includes this frame's draw; only SpriteBatch
     * and PolygonSpriteBatch are counted, and any other batch type adds nothing.
     */
    @Override
    public void render(float delta) {
        stage.act(delta);
        stage.draw();

        Batch batch = stage.getBatch();
        if (batch instanceof SpriteBatch) {
            game.debugRendercall += ((SpriteBatch) batch).renderCalls;

        } else if (batch instanceof PolygonSpriteBatch) {
            game.debugRendercall += ((PolygonSpriteBatch) batch).renderCalls;
        }
        super.render(delta);
    }

}
