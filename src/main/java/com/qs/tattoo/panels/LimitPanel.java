/*
 * Builds a fixed dialog with a close button, a central button that calls
 * TG.getTG().pr.dr.doBill(7), static text images and a looping additive-blended animation beneath
 * an overlay image. Layout happens once in the constructor. act() then checks
 * dataall.datadoodle.limitstatus every frame and closes the panel by itself once that value
 * reaches 2 or more, so the dialog can disappear without the user dismissing it.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;
import com.qs.utils2.MyAnimationActor;

public class LimitPanel extends Panel {
    public LimitPanel() {
        MyNinePatchActor mybg = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-caid_tp_bj9P"));
        mybg.setSize(475, 390);
        mybg.setAnchorPosition(240, 800 - 382);
        maindia.addActor(mybg);

        MyTextureActor mybiao = new MyTextureActor(MyAssets.assetRegion("jiemzyP-xiangj_tp_mgP"));
        mybiao.setAnchorPosition(77, 800 - 260);
        maindia.addActor(mybiao);

        MyTextureActor mbt = new MyTextureActor(MyAssets.assetRegion("jiemzyP-xians_wz_btP"));
        mbt.setAnchorPosition(240, 800 - 266);
        maindia.addActor(mbt);

        MyShadowButton guanbi = new MyShadowButton(MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"),
                MyAssets.assetRegion("jiemzyP-xiangj_an_gbP")) {
            @Override
            public void clicked() {
                LimitPanel.this.hide();
            }
        };
        guanbi.setAnchorPosition(413, 800 - 251);
        maindia.addActor(guanbi);

        MyNinePatchActor xuhuax = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-shez_tp_hg9P"));
        xuhuax.setSize(384, 21);
        xuhuax.setAnchorPosition(240, 800 - 319);
        maindia.addActor(xuhuax);

        MyShadowButton mbxzz = new MyShadowButton(MyAssets.assetRegion("jiemzyP-qir_an_dwxP"),
                MyAssets.assetRegion("jiemzyP-qir_an_dwxP")) {
            @Override
            public void clicked() {
                TG.getTG().pr.dr.doBill(7);
                // The panel stays open after this click. It closes only through the close button,
                // a tap on the backdrop or the limitstatus check in act().
                super.clicked();
            }
        };
        mbxzz.setAnchorPosition(240, 800 - 430);
        maindia.addActor(mbxzz);

        MyTextureActor mbxzzsz = new MyTextureActor(MyAssets.assetRegion("jiemzyP-xians_wz_szP"));
        mbxzzsz.setAnchorPosition(240, 800 - 407);
        mbxzzsz.setTouchable(Touchable.disabled);
        maindia.addActor(mbxzzsz);

        MyTextureActor mbxzzsz1 = new MyTextureActor(MyAssets.assetRegion("jiemzyP-xians_wz_sz1P"));
        mbxzzsz1.setAnchorPosition(240, 800 - 453);
        mbxzzsz1.setTouchable(Touchable.disabled);
        maindia.addActor(mbxzzsz1);

        // The animation is added before the mggP image, so that image is drawn on top of it.
        initadd();

        MyTextureActor gq = new MyTextureActor(MyAssets.assetRegion("jiemzyP-shangd_tp_mggP"));
        gq.setAnchorPosition(430, 800 - 390);
        gq.setTouchable(Touchable.disabled);
        maindia.addActor(gq);
    }

    /**
     * One-shot guard: without it, act() would call hide() on every frame while limitstatus stays
     * at 2 or more, queuing a fresh set of closing actions each time.
     */
    boolean actMay = true;

    @Override
    public void act(float delta) {
        if (TG.getTG().dataall.datadoodle.limitstatus >= 2 && actMay) {
            actMay = false;
            hide();
        }
        // super.act still runs so the closing actions queued by hide() keep advancing.
        super.act(delta);
    }

    private void initadd() {
        MyAnimationActor ac;
        TextureAtlas.AtlasRegion[] mp = new TextureAtlas.AtlasRegion[10];
        mp[0] = MyAssets.assetRegion("texzyP-shangd_tx_an1P");
        mp[1] = MyAssets.assetRegion("texzyP-shangd_tx_an2P");
        mp[2] = MyAssets.assetRegion("texzyP-shangd_tx_an3P");
        mp[3] = MyAssets.assetRegion("texzyP-shangd_tx_an4P");
        mp[4] = MyAssets.assetRegion("texzyP-shangd_tx_an5P");
        mp[5] = MyAssets.assetRegion("texzyP-shangd_tx_an6P");
        mp[6] = MyAssets.assetRegion("texzyP-shangd_tx_an7P");
        mp[7] = MyAssets.assetRegion("texzyP-shangd_tx_an8P");
        mp[8] = MyAssets.assetRegion("texzyP-shangd_tx_an9P");
        mp[9] = MyAssets.assetRegion("texzyP-shangd_tx_an10P");
        // Ten frames at 1/16 s each give a 0.625 s cycle, which LOOP mode repeats.
        Animation adda = new Animation(1 / 16f,mp);
        adda.setPlayMode(Animation.PlayMode.LOOP);
        ac = new MyAnimationActor(adda) {
            @Override
            public void draw(Batch batch, float parentAlpha) {
                // Additive blending (GL_ONE as the destination factor) brightens what lies
                // underneath. The batch is switched back to standard alpha blending right after;
                // otherwise every actor drawn later in the frame would also be additive.
                batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
                super.draw(batch, parentAlpha);
                batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            }
        };
        ac.setAnchorPosition(237, 800 - 432);
        ac.setScale(2.24f);
        ac.setVisible(true);
        // Untouchable so the animation does not capture taps meant for the button beneath it.
        ac.setTouchable(Touchable.disabled);
        maindia.addActor(ac);
    }
}
