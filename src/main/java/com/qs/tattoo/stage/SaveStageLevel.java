/*
 * Builds the scene2d stage for the save screen, which runs after a picture is finished and sits on
 * a 480x800 stretched viewport. If the screen's gctr holds a picture, it is shown on a dimmed
 * backdrop in a framed group that settles and tilts. After that come the Share, Save and Confirm
 * buttons, which pop in one after another, then a burst of twelve floating sprites, and last a
 * white flash overlay. Confirm runs quedpress, which subclasses override. Save and Share first
 * check Android storage permissions. A tutorial dialog chain runs when the stored tutorial step is
 * 2.
 */
package com.qs.tattoo.stage;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.qs.tattoo.MainActivity;
import com.qs.tattoo.TG;
import com.qs.tattoo.panels.Panel;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.tattoo.tuto.TutoDialog4;
import com.qs.tattoo.tuto.TutoDialog5;
import com.qs.utils.MyAssets;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

/**
 * 保存界面
 */

public class SaveStageLevel extends Stage {

    //截图
    public MyTextureActor mtr;
    //按钮
    private MyShadowButton confirmButton, saveButton, shareButton;
    //标签
    private MyTextureActor confirmLabel, saveLabel, shareLabel;
    //遮罩
    protected MyNinePatchActor zhez;

    /**
     * Screen that owns this stage; its gctr supplies the picture and the share, save and rate
     * actions used by the buttons.
     */
    BaseGameScreen scre;

    /**
     * initButton must run before initTuto, since it creates every actor, including zhez, and
     * starts the intro animations.
     */
    public SaveStageLevel(BaseGameScreen scre) {
        super(new StretchViewport(480, 800), TG.getTG().getBatch());
        this.scre = scre;
        initButton();
        initTuto();
    }

    /**
     * 初始化按钮控件
     */
    protected void initButton() {
        // Back and delete keys first close the full-screen small ad if it is showing, and
        // otherwise hide one Panel; the key is consumed by at most one of these per press.
        addListener(new InputListener() {
            @Override
            public boolean keyUp(InputEvent event, int keycode) {
                if (keycode == Input.Keys.DEL || keycode == Input.Keys.BACK) {
                    //优先隐藏小广告
                    if (TG.getTG().pr.ar.isFullScreenSmallShowing()) {
                        TG.getTG().pr.ar.closeFullScreenSmall();
                        return super.keyUp(event, keycode);
                    }
                    //处理面板
                    for (int index = getActors().size - 1; index >= 0; index--)
                        if (getActors().get(index) instanceof Panel) {
                            ((Panel) getActors().get(index)).hide();
                            // The scan runs from the last child down, so only the top-most Panel
                            // is hidden, because later children draw above earlier ones.
                            return super.keyUp(event, keycode);
                        }
                }
                return super.keyUp(event, keycode);
            }
        });
        // With no picture, there is no backdrop or photo and mtr stays null.
        if (scre.gctr.pictr != null) {
            MyNinePatchActor bg = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
            bg.setSize(480, 800);
            bg.setColor(0, 0, 0, 0.7f);
            addActor(bg);
            bg.setTouchable(Touchable.disabled);
            Group photoGroup = new Group();
            addActor(photoGroup);
            photoGroup.setPosition(480 / 2, 800 / 2);
            MyNinePatchActor b1 = new MyNinePatchActor(MyAssets.assetNinePath("youxzyP-baoc_tp_bk9P"));
            b1.setSize(432, 709);
            b1.setAnchorPosition(0, 0);
            photoGroup.addActor(b1);
            //照片
            mtr = new MyTextureActor(scre.gctr.pictr);
            // 415.68x692.8 is 0.866 of 480x800, so it keeps the stage's 3:5 ratio; the 432x709
            // frame leaves about 8 px of border on each side ((432-415.68)/2 = 8.16).
            mtr.setSize(415.68f, 692.8f);
            mtr.setAnchorPosition(0, 0);
            photoGroup.addActor(mtr);
            //照片动画
            photoGroup.setScale(1.1f);
            photoGroup.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.5f), Actions.rotateTo(-15, 0.5f)));
        }
        // The order of creation decides the draw order: photo, buttons, then sprites, with zhez
        // added last so it covers everything.
        initgif();
        initadd();
        //遮罩生成
        zhez = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
        zhez.setSize(480, 800);
        // Opaque white that fades to alpha 0 in 0.15 s, which gives a short flash; it is not
        // touchable so it never blocks taps. SaveStagePhoto reuses it for its fade to black.
        zhez.setColor(1, 1, 1, 1);
        addActor(zhez);
        zhez.setTouchable(Touchable.disabled);
        zhez.addAction(Actions.alpha(0, 0.15f));
        TG.getTG().soundp.playsound("showing");
        TG.getTG().pr.ar.showFeatureView(0, 800 - 100, 480, 800, false);
        TG.getTG().soundp.LoopMuisc("");
    }

    /**
     * 初始化按钮及其出现动画
     */
    public void initgif() {
        //确定
        confirmButton = new MyShadowButton(MyAssets.assetRegion("jieszyP-jies_an_tyP"),
                MyAssets.assetRegion("jieszyP-jies_an_tyP")) {
            @Override
            public void clicked() {
                // quedpress runs before the base click handling.
                quedpress();
                super.clicked();
            }
        };
        // Buttons sit in one row at y=160: Share at x=90, Save at x=240 and Confirm at x=390; each
        // label is centred on its button, with Confirm's shifted 5 px right.
        confirmButton.setAnchorPosition(480 - 90, 160);
        addActor(confirmButton);
        confirmLabel = new MyTextureActor(MyAssets.assetRegion("youxzyP-baoc_an_qdP"));
        confirmLabel.setAnchorPosition(480 - 85, 160);
        confirmLabel.setTouchable(Touchable.disabled);
        addActor(confirmLabel);

        //保存
        saveButton = new MyShadowButton(MyAssets.assetRegion("jieszyP-jies_an_tyP"),
                MyAssets.assetRegion("jieszyP-jies_an_tyP")) {
            @Override
            public void clicked() {
                // From API 23, storage permissions are granted at run time, so the save goes ahead
                // at once only if both write and read are already granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int hasWriteStoragePermission = ContextCompat.checkSelfPermission(MainActivity.staticInstance, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    int hasReadStoragePermission = ContextCompat.checkSelfPermission(MainActivity.staticInstance, Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED && hasReadStoragePermission == PackageManager.PERMISSION_GRANTED) {
                        scre.gctr.gr.saveJpg(true);
                    } else {
                        MainActivity.staticInstance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The request is posted to the Android UI thread because clicked
                                // runs on the rendering thread; it asks for both entries of
                                // permissions, with request code 321.
                                ActivityCompat.requestPermissions(MainActivity.staticInstance, permissions, 321);
                            }
                        });
                        // The save is not done here; it is left in MainActivity's
                        // runOnGetPermission.
                        MainActivity.staticInstance.runOnGetPermission = new Runnable() {
                            @Override
                            public void run() {
                                scre.gctr.gr.saveJpg(true);
                            }
                        };
                    }
                } else {
                    scre.gctr.gr.saveJpg(true);
                }
            }
        };
        saveButton.setAnchorPosition(480 / 2, 160);
        addActor(saveButton);
        saveLabel = new MyTextureActor(MyAssets.assetRegion("youxzyP-tus_tp_bcP"));
        saveLabel.setAnchorPosition(480 / 2, 160);
        saveLabel.setTouchable(Touchable.disabled);
        addActor(saveLabel);

        //分享
        shareButton = new MyShadowButton(MyAssets.assetRegion("jieszyP-jies_an_tyP"),
                MyAssets.assetRegion("jieszyP-jies_an_tyP")) {
            @Override
            public void clicked() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int hasWriteStoragePermission = ContextCompat.checkSelfPermission(MainActivity.staticInstance, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // Share checks only the write permission, but if that is missing the request
                    // still asks for both.
                    if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                        MainActivity.staticInstance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ActivityCompat.requestPermissions(MainActivity.staticInstance, permissions, 321);
                            }
                        });
                        MainActivity.staticInstance.runOnGetPermission = new Runnable() {
                            @Override
                            public void run() {
                                scre.gctr.share();
                            }
                        };
                    } else {
                        scre.gctr.share();
                    }
                } else {
                    scre.gctr.share();
                }
            }
        };
        shareButton.setAnchorPosition(90, 160);
        addActor(shareButton);
        shareLabel = new MyTextureActor(MyAssets.assetRegion("youxzyP-zant_tp_fxP"));
        shareLabel.setAnchorPosition(90, 160);
        shareLabel.setTouchable(Touchable.disabled);
        addActor(shareLabel);

        //确定按钮
        confirmButton.setScale(0);
        confirmButton.addAction(sequence(
                delay(5f / 15f),
                scaleTo(1.1f, 1.1f, 4f / 15f, Interpolation.sine),
                scaleTo(0.95f, 0.95f, 3f / 15f, Interpolation.sine),
                scaleTo(1, 1, 3f / 15f, Interpolation.sine)));
        confirmLabel.setScale(0);
        confirmLabel.addAction(sequence(
                delay(5f / 15f),
                scaleTo(1.1f, 1.1f, 4f / 15f, Interpolation.sine),
                scaleTo(0.95f, 0.95f, 3f / 15f, Interpolation.sine),
                scaleTo(1, 1, 3f / 15f, Interpolation.sine)));
        //保存按钮
        saveButton.setScale(0);
        saveButton.addAction(sequence(
                delay(4f / 15f),
                scaleTo(1.1f, 1.1f, 4f / 15f, Interpolation.sine),
                scaleTo(0.95f, 0.95f, 3f / 15f, Interpolation.sine),
                scaleTo(1, 1, 3f / 15f, Interpolation.sine)));
        saveLabel.setScale(0);
        saveLabel.addAction(sequence(
                delay(4f / 15f),
                scaleTo(1.1f, 1.1f, 4f / 15f, Interpolation.sine),
                scaleTo(0.95f, 0.95f, 3f / 15f, Interpolation.sine),
                scaleTo(1, 1, 3f / 15f, Interpolation.sine)));
        //分享按钮
        shareButton.setScale(0);
        shareButton.addAction(sequence(
                delay(3f / 15f),
                scaleTo(1.1f, 1.1f, 4f / 15f, Interpolation.sine),
                scaleTo(0.95f, 0.95f, 3f / 15f, Interpolation.sine),
                scaleTo(1, 1, 3f / 15f, Interpolation.sine)));
        shareLabel.setScale(0);
        shareLabel.addAction(sequence(
                delay(3f / 15f),
                scaleTo(1.1f, 1.1f, 4f / 15f, Interpolation.sine),
                scaleTo(0.95f, 0.95f, 3f / 15f, Interpolation.sine),
                scaleTo(1, 1, 3f / 15f, Interpolation.sine)));
    }

    /**
     * 引导
     */
    protected void initTuto() {
        // Only tutorial step 2 triggers this. After 0.3 s, TutoDialog4 is shown and the step is
        // moved to 3.
        if (TG.getTG().dataall.datapro.tutoshow == 2) {
            addAction(Actions.sequence(Actions.delay(0.3f), new Action() {
                @Override
                public boolean act(float delta) {
                    addActor(new TutoDialog4() {
                        @Override
                        public void hide() {
                            // TutoDialog5 follows only if the step is still 3 when dialog 4
                            // closes; it is added through an action, so it appears on the stage's
                            // next act and not inside hide.
                            if (TG.getTG().dataall.datapro.tutoshow == 3) {
                                SaveStageLevel.this.addAction(new Action() {
                                    @Override
                                    public boolean act(float delta) {
                                        SaveStageLevel.this.addActor(new TutoDialog5());
                                        return true;
                                    }
                                });
                            }
                            super.hide();
                        }
                    });
                    // The step is written right after the dialog is added, so this action adds
                    // dialog 4 only once.
                    TG.getTG().dataall.datapro.tutosh(3);
                    return true;
                }
            }));
        }
    }

    //权限设置
    private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * 初始化画面
     */
    private void initadd() {
        // Twelve sprites spread out from around the stage centre (240, 400).
        Group add = new Group();
        addActor(add);
        TextureAtlas.AtlasRegion WC = MyAssets.assetRegion("texzyP-wanc_tx_xxP");
        final MyTextureActor[] WCtx = new MyTextureActor[12];
        // The loop counter is the field id, not a local; each action copies it into pid when it is
        // created, otherwise the delayed action would read id after the loop, when it is 12, and
        // index past the array.
        for (id = 0; id < 12; id++) {
            // random(360) gives an integer from 0 to 360; the angle actually used is id*dirt.
            final float dirt = MathUtils.random(360);
            WCtx[id] = new MyTextureActor(WC) {
                @Override
                public void act(float delta) {
                    // A sprite removes itself once it passes the stage edges, with a 40 px margin
                    // to match its size.
                    if (getX() < -40 || getX() > 480) remove();
                    if (getY() < -40 || getY() > 800) remove();
                    super.act(delta);
                }
            };
            WCtx[id].setSize(40, 40);
            float r = MathUtils.random(50, 150);
            // Sine drives x and cosine drives y, so angle 0 points straight up. For example, id=2
            // and dirt=45 give 90 degrees: x=240+r, y=400.
            WCtx[id].setAnchorPosition(240 + r * MathUtils.sinDeg(id * dirt), 400 + r * MathUtils.cosDeg(id * dirt));
            // Each sprite joins the group after its own random delay of 0 to 0.5 s, so they do not
            // all appear at once.
            addAction(Actions.sequence(Actions.delay(MathUtils.random(0f, 0.5f)), new Action() {
                int pid = id;

                @Override
                public boolean act(float delta) {
                    add.addActor(WCtx[pid]);
                    return true;
                }
            }));
            WCtx[id].setScale(0);
            WCtx[id].setColor(1, 1, 1, 0);
            float sp = MathUtils.random(0.4f, 0.6f);
            // The sprite keeps moving 300 px outward along its start direction every 0.8 to 1 s
            // until the edge check removes it.
            WCtx[id].addAction(Actions.forever(Actions.moveBy(MathUtils.sinDeg(id * dirt) * 300f, MathUtils.cosDeg(id * dirt) * 300f, MathUtils.random(0.8f, 1f))));
            WCtx[id].addAction(Actions.forever(Actions.rotateBy(30, MathUtils.random(0.15f, 0.25f))));
            // Scale and alpha share sp, so both pulses keep step: each cycle takes 2*sp, fading in
            // while growing to 1 and fading out while shrinking to 0.5.
            WCtx[id].addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1, 1, sp, Interpolation.sine), Actions.scaleTo(0.5f, 0.5f, sp, Interpolation.sine))));
            WCtx[id].addAction(Actions.forever(Actions.sequence(Actions.alpha(1, sp, Interpolation.sine), Actions.alpha(0, sp, Interpolation.sine))));
        }
    }

    /**
     * Loop counter used only by initadd; it is a field so the anonymous actions can read it.
     */
    int id;

    /**
     * 完成操作
     */
    protected void quedpress() {
        // The rate prompt waits 0.7 s, which is after the 0.5 s slide-out below has ended.
        addAction(Actions.sequence(Actions.delay(0.7f), new Action() {
            @Override
            public boolean act(float delta) {
                scre.showRate();
                return true;
            }
        }));
        // All six actors slide 480 px to the right, off stage, with a swingIn wind-up.
        confirmButton.addAction(Actions.moveBy(480, 0, 0.5f, Interpolation.swingIn));
        confirmLabel.addAction(Actions.moveBy(480, 0, 0.5f, Interpolation.swingIn));
        saveButton.addAction(Actions.moveBy(480, 0, 0.5f, Interpolation.swingIn));
        saveLabel.addAction(Actions.moveBy(480, 0, 0.5f, Interpolation.swingIn));
        shareButton.addAction(Actions.moveBy(480, 0, 0.5f, Interpolation.swingIn));
        shareLabel.addAction(Actions.moveBy(480, 0, 0.5f, Interpolation.swingIn));
        // Touch is turned off straight away so no button can be pressed again during the slide.
        confirmButton.setTouchable(Touchable.disabled);
        confirmLabel.setTouchable(Touchable.disabled);
        saveButton.setTouchable(Touchable.disabled);
        saveLabel.setTouchable(Touchable.disabled);
        shareButton.setTouchable(Touchable.disabled);
        shareLabel.setTouchable(Touchable.disabled);
    }

    /**
     * 清理界面上的按钮出去
     */
    public void clr1() {
        // Removes the six button and label actors from the stage.
        confirmButton.remove();
        confirmLabel.remove();
        saveButton.remove();
        saveLabel.remove();
        shareButton.remove();
        shareLabel.remove();
    }
}
