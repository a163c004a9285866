/*
 * Builds a dialog with a close button and two side-by-side buttons, each with an untouchable icon
 * drawn over it. The left button calls TG.getTG().pr.cr.startXiangce() and then datapro.photo().
 * The right button calls startZhaoxiang() and then datapro.camera(). Both then call
 * soundp.LoopMuisc with an empty string. Neither button hides the panel, so it stays open until
 * the close button or a tap on the backdrop closes it.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class PhotoPanel extends Panel {
    public PhotoPanel() {
        MyNinePatchActor mbbj = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-caid_tp_bj9P"));
        mbbj.setSize(475, 410);
        mbbj.setAnchorPosition(240, 800 - 325);
        maindia.addActor(mbbj);

        MyTextureActor mybiao = new MyTextureActor(MyAssets.assetRegion("jiemzyP-xiangj_tp_mgP"));
        mybiao.setAnchorPosition(77, 800 - 190);
        maindia.addActor(mybiao);

        MyShadowButton guanbi = new MyShadowButton(MyAssets.assetRegion("jiemzyP-xiangj_an_gbP"),
                MyAssets.assetRegion("jiemzyP-xiangj_an_gbP")) {
            @Override
            public void clicked() {
                PhotoPanel.this.hide();
            }
        };

        // Places the close button at the dialog's top right, roughly level with the title image on
        // the left.
        guanbi.setAnchorPosition(413, 800 - 181);
        maindia.addActor(guanbi);

        MyTextureActor mbt = new MyTextureActor(MyAssets.assetRegion("jiemzyP-xiangj_wz_btP"));
        mbt.setAnchorPosition(240, 800 - 196);
        maindia.addActor(mbt);

        MyNinePatchActor hexian = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-shez_tp_hg9P"));
        hexian.setSize(384, 21);
        hexian.setAnchorPosition(240, 800 - 259);
        maindia.addActor(hexian);

        // The explicit newline splits the prompt over two lines.
        MyFontLabel fl = new MyFontLabel("Choose your own photo as\ntattoo skin", MyAssets.zhengcfont());
        fl.setPosition(240, 800 - 311);
        maindia.addActor(fl);

        MyShadowButton xczbtn = new MyShadowButton(MyAssets.assetRegion("jiemzyP-xiangj_an_tyP"), MyAssets.assetRegion("jiemzyP-xiangj_an_tyP")) {
            @Override
            public void clicked() {
                TG.getTG().pr.cr.startXiangce();
                TG.getTG().dataall.datapro.photo();
                TG.getTG().soundp.LoopMuisc("");
            }
        };
        // The two buttons sit at x = 133 and x = 347, each 107 units from the centre line at 240,
        // at the same height.
        xczbtn.setAnchorPosition(133, 800 - 427);
        maindia.addActor(xczbtn);

        MyTextureActor xczbtnimg = new MyTextureActor(MyAssets.assetRegion("jiemzyP-xiangj_tp_xcP"));
        xczbtnimg.setAnchorPosition(133, 800 - 427);
        // Icons are untouchable so taps fall through to the button beneath at the same anchor.
        xczbtnimg.setTouchable(Touchable.disabled);
        maindia.addActor(xczbtnimg);

        MyShadowButton xjbtn = new MyShadowButton(MyAssets.assetRegion("jiemzyP-xiangj_an_tyP"), MyAssets.assetRegion("jiemzyP-xiangj_an_tyP")) {
            @Override
            public void clicked() {
                TG.getTG().pr.cr.startZhaoxiang();
                TG.getTG().dataall.datapro.camera();
                TG.getTG().soundp.LoopMuisc("");
            }
        };
        xjbtn.setAnchorPosition(347, 800 - 427);
        maindia.addActor(xjbtn);

        MyTextureActor xjbtnimg = new MyTextureActor(MyAssets.assetRegion("jiemzyP-xiangj_tp_xjP"));
        xjbtnimg.setAnchorPosition(347, 800 - 427);
        xjbtnimg.setTouchable(Touchable.disabled);
        maindia.addActor(xjbtnimg);
    }
}
