/*
 * Builds a read-only information dialog for the level index in datalevel.nlv, which is read once
 * into lv at construction. Every value comes from parallel per-level arrays on
 * TG.getTG().dataall.datalevel (heads, names, colorwords, color1 to color6) at that one index, and
 * colour rows come from dataall.datacolor. All actors go into the inherited maindia group, so they
 * scale and fade with Panel's open and close animation. The confirm button is the only interactive
 * element, and it hides the panel.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class InfoPanel2 extends Panel {
    /**
     * Level index captured at construction, so later changes to nlv do not update a panel that is
     * already open.
     */
    int lv;

    public InfoPanel2() {
        lv = TG.getTG().dataall.datalevel.nlv;

        MyNinePatchActor blackbj = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-kais_tp_bjx9P"));
        blackbj.setSize(475, 593);
        // Positions are written as 800 minus a top-down offset because scene2d's y axis points up
        // and the layout assumes the 480x800 area covered by Panel's backdrop.
        blackbj.setAnchorPosition(240, 800 - 415);
        maindia.addActor(blackbj);

        MyTextureActor titlerec = new MyTextureActor(MyAssets.assetRegion("jiemzyP-kais_tp_tbP"));
        titlerec.setAnchorPosition(241, 800 - 185);
        maindia.addActor(titlerec);

        MyTextureActor touxbg;
        // Picks one of seven frame backgrounds per band of eight levels. For example, lv 20 gives
        // 20 / 8 = 2 and the third image. Any quotient outside 0 to 6 falls back to the first
        // image.
        int lvwei = lv / 8;
        if (lvwei == 0) {
            touxbg = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_1P"));
        } else if (lvwei == 1) {
            touxbg = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_2P"));
        } else if (lvwei == 2) {
            touxbg = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_3P"));
        } else if (lvwei == 3) {
            touxbg = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_4P"));
        } else if (lvwei == 4) {
            touxbg = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_5P"));
        } else if (lvwei == 5) {
            touxbg = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_6P"));
        } else if (lvwei == 6) {
            touxbg = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_7P"));
        } else {
            touxbg = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_1P"));
        }
        touxbg.setAnchorPosition(240, 800 - 153);
        touxbg.setScale(1.55f);
        maindia.addActor(touxbg);

        MyTextureActor touxtp;
        int touxid = TG.getTG().dataall.datalevel.heads[lv];
        // Indices 0 to 55 use the regular portrait art and placement, and anything else uses the
        // toux_tpd_ set with its own offset and a smaller scale.
        if (lv >= 0 && lv < 56) {
            touxtp = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tp_" + touxid + "P"));
            touxtp.setAnchorPosition(243, 800 - 122);
            touxtp.setScale(1.6f);
        } else {
            touxtp = new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tpd_" + touxid + "P"));
            touxtp.setAnchorPosition(244, 800 - 129);
            touxtp.setScale(1.1520001f);
        }
        maindia.addActor(touxtp);

        // The number badge appears only in the same 0 to 55 range and shows the one-based number,
        // so lv 0 shows 1.
        if (lv >= 0 && lv < 56) {
            MyTextureActor guank = new MyTextureActor(MyAssets.assetRegion("renwtxP-guank_tp_szP"));
            guank.setAnchorPosition(180, 800 - 205);
            guank.setScale(1.6f);
            maindia.addActor(guank);

            MyFontLabel shuzi = new MyFontLabel("" + (lv + 1), MyAssets.shuzfont());
            shuzi.setPosition(180, 800 - 205);
            shuzi.setScale(1.6f);
            maindia.addActor(shuzi);
        }

        String infonamestring = TG.getTG().dataall.datalevel.names[lv].toUpperCase();
        MyFontLabel infoname = new MyFontLabel(infonamestring, MyAssets.niuqufont());
        infoname.setPosition(240, 800 - 285);
        infoname.setScale(2.15f);
        maindia.addActor(infoname);

        MyNinePatchActor hengxian = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-kais_tp_hg9P"));
        hengxian.setSize(384, 21);
        hengxian.setAnchorPosition(240, 800 - 335);
        maindia.addActor(hengxian);

        // Each two-character sequence of backslash and 1 in the stored text becomes a comma before
        // display.
        String jianjie = TG.getTG().dataall.datalevel.colorwords[lv].replace("\\1", ",");
        MyFontLabel jj = new MyFontLabel(jianjie, MyAssets.zhengcfont());
        jj.setPosition(240, 800 - 360);
        jj.setScale(1.0f);
        // Anchored at its top edge, so longer text extends downward below the divider.
        jj.setActorAlign(Align.top);
        jj.setTargetWid(400);
        maindia.addActor(jj);

        int[] colorall = new int[6];
        colorall[0] = TG.getTG().dataall.datalevel.color1[lv];
        colorall[1] = TG.getTG().dataall.datalevel.color2[lv];
        colorall[2] = TG.getTG().dataall.datalevel.color3[lv];
        colorall[3] = TG.getTG().dataall.datalevel.color4[lv];
        colorall[4] = TG.getTG().dataall.datalevel.color5[lv];
        colorall[5] = TG.getTG().dataall.datalevel.color6[lv];

        Color[] colorman = new Color[6];
        int colorallnum = 0;
        MyNinePatchActor[] mycol = new MyNinePatchActor[6];
        // Swatches are created in order until the first negative colour id, and any ids after it
        // are ignored, so the count can be 0 to 6. Each colour is the entry at index 9 of that
        // id's row in datacolor.allcl.
        for (int i = 0; i < 6; i++) {
            if (colorall[i] >= 0) {
                colorman[i] = TG.getTG().dataall.datacolor.allcl[colorall[i]][9];
                mycol[i] = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
                mycol[i].setSize(30, 30);
                mycol[i].setColor(colorman[i]);
                colorallnum++;
                maindia.addActor(mycol[i]);
            } else {
                break;
            }
        }
        // Placement needs the final count, which is why it runs in a second loop. x = 220 + 40i -
        // 20(n - 2) centres the row on 240; for example, n = 3 gives 200, 240 and 280.
        for (int i = 0; i < colorallnum; i++) {
            mycol[i].setAnchorPosition(20 + 200 + 40 * i - (colorallnum - 2) * 20, 800 - 520);
        }

        MyShadowButton qudingbtn = new MyShadowButton(MyAssets.assetRegion("jiemzyP-kais_an_tyP"), MyAssets.assetRegion("jiemzyP-kais_an_tyP")) {
            @Override
            public void clicked() {
                InfoPanel2.this.hide();
            }
        };
        qudingbtn.setAnchorPosition(240, 800 - 605);
        maindia.addActor(qudingbtn);

        MyTextureActor queding = new MyTextureActor(MyAssets.assetRegion("jiemzyP-kais_wz_qdP"));
        queding.setAnchorPosition(240, 800 - 605);
        // The label drawn over the button is made untouchable so taps reach the button underneath.
        queding.setTouchable(Touchable.disabled);
        maindia.addActor(queding);
    }
}
