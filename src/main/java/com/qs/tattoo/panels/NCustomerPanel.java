/*
 * Builds a selection dialog with six LevelChoose2 entries, a star counter out of 280, a close
 * button and a button that opens a TitlePanel. Tapping an entry whose status is 3 turns that
 * entry's stored unlock values in dataall.datasecret into a level index from 56 upward. That index
 * is stored as datalevel.nlv, the entry index as nslv, and a StartPanel opens on the same stage.
 * When datasecret.compnum is 5 or more, a full-panel overlay and image are added last, so they
 * draw above everything else.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Align;
import com.qs.tattoo.TG;
import com.qs.tattoo.utils.LevelChoose2;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class NCustomerPanel extends Panel {
    /**
     * Also serves as the loop counter below and ends at 6 after construction, so listeners must
     * not read it later.
     */
    private int id;

    public NCustomerPanel() {
        MyNinePatchActor bj = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-chengh_tp_bj9P"));
        bj.setSize(475, 690);
        bj.setAnchorPosition(240, 800 - 375);
        maindia.addActor(bj);

        MyTextureActor title = new MyTextureActor(MyAssets.assetRegion("jiemzyP-chengh_tp_mgP"));
        title.setAnchorPosition(77, 800 - 105);
        maindia.addActor(title);

        MyShadowButton titlegb = new MyShadowButton(MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"), MyAssets.assetRegion("jiemzyP-xiangj_an_gbP")) {
            @Override
            public void clicked() {
                NCustomerPanel.this.hide();
            }
        };
        titlegb.setAnchorPosition(413, 800 - 96);
        maindia.addActor(titlegb);

        MyTextureActor bt = new MyTextureActor(MyAssets.assetRegion("jiemzyP-chengh_wz_btP"));
        bt.setAnchorPosition(190, 800 - 81);
        maindia.addActor(bt);

        MyNinePatchActor jtys = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-guank_an_jbax9P"));
        jtys.setSize(160, 43);
        jtys.setAnchorPosition(240, 800 - 134);
        maindia.addActor(jtys);

        MyTextureActor jtyss = new MyTextureActor(MyAssets.assetRegion("jiemzyP-guank_tp_xxP"));
        jtyss.setAnchorPosition(190, 800 - 134);
        maindia.addActor(jtyss);

        MyShadowButton touxiang1 = new MyShadowButton(MyAssets.assetRegion("renwtxP-yinz_an_xxP"), MyAssets.assetRegion("renwtxP-yinz_an_xxP")) {
            @Override
            public void clicked() {
                // The TitlePanel is added to the stage rather than inside this panel, so it sits
                // above this dialog and is shown and hidden independently.
                getStage().addActor(new TitlePanel());
                super.clicked();
            }
        };
        touxiang1.setAnchorPosition(240 - 140, 800 - 134);
        maindia.addActor(touxiang1);

        MyNinePatchActor xuhuaxian = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-chengh_tp_hg9P"));
        xuhuaxian.setSize(384, 21);
        xuhuaxian.setAnchorPosition(240, 800 - 164);
        maindia.addActor(xuhuaxian);

        //二级关卡
        LevelChoose2[] seclev = new LevelChoose2[6];
        for (id = 0; id < 6; id++) {
            seclev[id] = new LevelChoose2(id);
            // Rows are 88 units apart and filled top down: id 0 sits at y = 103 + 88 * 5 = 543,
            // and id 5 at y = 103.
            seclev[id].setPosition(49, 103 + (42 + 46) * (5 - id));
            maindia.addActor(seclev[id]);
            seclev[id].addListener(new InputListener() {
                // Copies the current value of id when the listener is created; reading the field
                // in touchUp would give 6 for every entry.
                int idd = id;

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Returning true claims the touch, so touchUp is delivered to this listener.
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if (seclev[idd].status == 3) {
                        // The clamped values are written back into the saved arrays, so
                        // out-of-range values are corrected permanently: type stays within 0 to 5
                        // and word within 0 to 2.
                        TG.getTG().dataall.datasecret.unlocktype[idd] = MathUtils.clamp(TG.getTG().dataall.datasecret.unlocktype[idd], 0, 5);
                        TG.getTG().dataall.datasecret.unlockword[idd] = MathUtils.clamp(TG.getTG().dataall.datasecret.unlockword[idd], 0, 2);
                        // Each type covers three levels. For example, type 2 with word 1 gives 56
                        // + 6 + 1 = 63, and the full range is 56 to 73.
                        int lvvv = 56 + TG.getTG().dataall.datasecret.unlocktype[idd] * 3 + TG.getTG().dataall.datasecret.unlockword[idd];
                        if (lvvv >= 56 + 18) {
                            lvvv = 56 + 18 - 1;
                        }
                        TG.getTG().dataall.datalevel.nlv = lvvv;
                        TG.getTG().dataall.datasecret.nslv = idd;

                        NCustomerPanel.this.getStage().addActor(new StartPanel());
                    }
                    super.touchUp(event, x, y, pointer, button);
                }
            });
        }

        MyFontLabel xingqiu = new MyFontLabel(TG.getTG().dataall.datalevel.starall + "/280", MyAssets.shuzfont());
        xingqiu.setScale(1.0f);
        xingqiu.setActorAlign(Align.left);
        xingqiu.setAnchorPosition(240 - 25, 800 - 134);
        maindia.addActor(xingqiu);

        if (TG.getTG().dataall.datasecret.compnum >= 5) {
            MyNinePatchActor hdserc = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-yinz_tp_zzP"));
            hdserc.setSize(455, 670);
            hdserc.setAnchorPosition(240, 800 - 375);
            maindia.addActor(hdserc);

            MyTextureActor hdserc1 = new MyTextureActor(MyAssets.assetRegion("renwtxP-yinz_wz_mrP"));
            hdserc1.setAnchorPosition(240, 800 - 375);
            maindia.addActor(hdserc1);
        }
    }
}
