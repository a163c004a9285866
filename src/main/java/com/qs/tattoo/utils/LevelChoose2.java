/*
 * Draws one level card of 383 by 78 and keeps it in step with the saved progress read through
 * TG.getTG().dataall.datasecret. Every frame act works out a status from 0 to 4 for level lv. Only
 * when that status changes does it show, hide, retext and place the child actors, so the card
 * restyles itself without any outside call. The countdown label built at the end of the
 * constructor checks the public status field on its own each frame and calls unlocknew on the
 * saved data once the unlock time has passed. reHeight trims the head picture chosen for statuses
 * 3 and 4 to a fixed height.
 */
package com.qs.tattoo.utils;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyTextureActor;

public class LevelChoose2 extends Group{


    /**
     * Starts at -1, a value act never computes, so the first act always sees a change and sets up
     * the children. The countdown label reads this field to decide whether to show itself.
     */
    public int status=-1;
    /**
     * Used as an index into the saved stars and unlocktype arrays, so it must be a valid index for
     * both.
     */
    int lv;
    /**
     * Head region built fresh for statuses 3 and 4 and cropped in place by reHeight. It is set
     * back to null for the other statuses.
     */
    private TextureAtlas.AtlasRegion hd1;
    private MyTextureActor head;
    private MyTextureActor namelight;
    private MyFontLabel custname;
    private MyTextureActor xx;
    private MyFontLabel xxnm;
    private MyTextureActor my;
    private MyFontLabel mynm;
    private MyTextureActor wh;
    private MyFontLabel filishformer;
    private MyTextureActor need;
    private MyTextureActor titlename;
    private MyTextureActor comp;


    public LevelChoose2(int lv){
        this.lv=lv;
        status=-1;
        setSize(383, 78);

        MyNinePatchActor lvbg=new MyNinePatchActor(MyAssets.assetNinePath("renwtxP-yinz_tp_xg1P"));
        lvbg.setSize(383,78);
        addActor(lvbg);

        hd1=null;
        // Starts with no picture; act gives it a region only in statuses 3 and 4.
        head=new MyTextureActor((TextureRegion) null);
        head.setAnchorPosition(80,39);
        addActor(head);



        namelight=new MyTextureActor(MyAssets.assetRegion("renwtxP-guank_tp_xrbjP"));
        namelight.setColor(0.972549f,0.42745098f, 0.36862746f,1);
        namelight.setAnchorPosition(200,58);
        namelight.setTouchable(Touchable.disabled);
        namelight.setVisible(false);
        addActor(namelight);

        custname=new MyFontLabel("111",MyAssets.niuqufont());
        custname.setAnchorPosition(200,58);
        custname.setVisible(false);
        addActor(custname);

        xx=new MyTextureActor(MyAssets.assetRegion("jiemzyP-guank_tp_xxP"));
        xx.setAnchorPosition(170,22);
        addActor(xx);
        // The star text is read again whenever the state changes. The state branches below show or
        // hide it.
        xxnm=new MyFontLabel(""+ TG.getTG().dataall.datasecret.stars[lv]+"/3",MyAssets.shuzfont());
        xxnm.setScale(1);
        xxnm.setActorAlign(Align.left);
        xxnm.setAnchorPosition(195,22);
        addActor(xxnm);

        my=new MyTextureActor(MyAssets.assetRegion("jiemzyP-qir_tp_jbP"));
        my.setAnchorPosition(275,20);
        my.setScale(0.75f);
        addActor(my);
        mynm=new MyFontLabel("+100",MyAssets.shuzfont());
        mynm.setAnchorPosition(345,20);
        addActor(mynm);

        wh=new MyTextureActor(MyAssets.assetRegion("renwtxP-yinz_tp_whP"));
        wh.setAnchorPosition(40,39);
        wh.setVisible(false);
        addActor(wh);

        // act resets its text and x position for both statuses in which it is shown (1 and 2), so
        // these starting values are replaced before it appears.
        filishformer=new MyFontLabel("Finish the previous\none to unlock",MyAssets.shuzfont());
        filishformer.setPosition(160,39);
        filishformer.setVisible(false);
        filishformer.setColor(0.44313726f, 1f, 1f,1f);
        addActor(filishformer);

        // need and titlename get their regions and positions only in status 0; until then they
        // have none and stay hidden.
        need=new MyTextureActor();
        need.setVisible(false);

        addActor(need);

        titlename=new MyTextureActor();
        titlename.setVisible(false);

        addActor(titlename);


        // Visible from the start, but the first act hides it unless the status is 4.
        comp=new MyTextureActor(MyAssets.assetRegion("renwtxP-yinz_wz_wcP"));
        comp.setAnchorPosition(250,39);
        addActor(comp);




        // Countdown label shown only while the card is in status 2. Each frame it rebuilds its
        // text from nextunlocktime minus the current time. Once that difference is negative it
        // calls unlocknew and hides itself, and the card's act keeps recomputing the status from
        // the saved data.
        MyFontLabel time=new MyFontLabel("000",MyAssets.shuzfont()){
            @Override
            public void act(float delta) {
                if(LevelChoose2.this.status==2){


                    long now= System.currentTimeMillis();
                    long dels=TG.getTG().dataall.datasecret.nextunlocktime-now;
                    if(dels<0){
                        TG.getTG().dataall.datasecret.unlocknew();
                        setVisible(false);
                    }else {
                        // Splits whole seconds into minutes and zero-padded seconds. For example,
                        // 125000 ms left gives sec 125, mm 2, ss 5 and the text 2:05. Minutes are
                        // never wrapped into hours.
                        int sec = (int) (dels / 1000);
                        int ss = sec % 60;
                        int mm = sec / 60;
                        String sstr = "" + ss;
                        if (ss < 10) {
                            sstr = "0" + sstr;
                        }
                        setStr(mm + ":" + sstr);
                        setVisible(true);
                    }
                }else{
                    setVisible(false);
                }
                super.act(delta);
            }
        };
        time.setAnchorPosition(320,39);
        addActor(time);
    }

    @Override
    public void act(float delta) {
        int nstatus;
        // The checks run in priority order. 0 means lv is beyond what titlenum allows (titlenum 1
        // allows lv 0 and 1, titlenum 2 up to 3). 4 means the 3 stars are won. 3 means lv is within
        // unlocknum. 2 means lv is at most compnum+1 and waits on the timer. 1 covers everything
        // else.
        if((TG.getTG().dataall.datasecret.titlenum*2-1)<lv){
            nstatus=0;
        }else{
            if(TG.getTG().dataall.datasecret.stars[lv]>=3){
                nstatus=4;
            }else if(TG.getTG().dataall.datasecret.unlocknum>=lv){
                nstatus=3;
            }else if(TG.getTG().dataall.datasecret.compnum+1>=lv){
                nstatus=2;
            }else {
                nstatus=1;
            }
        }
        // Children are reconfigured only on a change of status. A data change that keeps the same
        // status, such as stars going from 1 to 2 while in status 3, leaves the star text as it
        // was until the status next changes.
        if(status!=nstatus){
            status=nstatus;
            xxnm.setStr(""+ TG.getTG().dataall.datasecret.stars[lv]+"/3");
            if(status==0){
                hd1=null;
                head.setTextureRegion(null);
                custname.setVisible(false);
                namelight.setVisible(false);
                xx.setVisible(false);
                xxnm.setVisible(false);


                need.setTextureRegion(MyAssets.assetRegion("renwtxP-guank_wz_xqx0P"));
                need.setVisible(true);
                // Picks one of three title regions by lv: 0 and 1 use the first, 2 and 3 the
                // second, and 4 and above the third. These are the same lv pairs that each
                // titlenum step opens.
                if(lv<2) {
                    titlename.setTextureRegion(MyAssets.assetRegion("renwtxP-yinz_wz_xq1P"));
                }else{
                    if(lv<4) {
                        titlename.setTextureRegion(MyAssets.assetRegion("renwtxP-yinz_wz_xq2P"));
                    }else{
                        titlename.setTextureRegion(MyAssets.assetRegion("renwtxP-yinz_wz_xq3P"));
                    }
                }
                titlename.setVisible(true);
                my.setVisible(false);
                mynm.setVisible(false);
                wh.setVisible(false);
                filishformer.setVisible(false);

                // Places the pair side by side around x 200. need sits left of 200 by half of
                // titlename's width and titlename sits right of 200 by half of need's width, each
                // pulled 5 toward the middle. Both regions must be set first because each position
                // uses the other's width.
                need.setAnchorPosition(200-titlename.getWidth()/2+5,39);
                titlename.setAnchorPosition(200+need.getWidth()/2-5,39);

                comp.setVisible(false);
            }else if(status==1){
                hd1=null;
                head.setTextureRegion(null);
                custname.setVisible(false);
                namelight.setVisible(false);
                xx.setVisible(false);
                xxnm.setVisible(false);

                wh.setVisible(true);
                filishformer.setStr("Finish the previous\none to unlock");
                // Status 1 centres the message at x 200, while status 2 places it at 160, left of
                // the countdown label anchored at 320.
                filishformer.setPosition(200,39);
                filishformer.setColor(0.44313726f, 1f, 1f,1f);
                filishformer.setVisible(true);

                need.setVisible(false);
                titlename.setVisible(false);
                my.setVisible(false);
                mynm.setVisible(false);
                comp.setVisible(false);

            }else if(status==2){
                hd1=null;
                head.setTextureRegion(null);
                custname.setVisible(false);
                namelight.setVisible(false);
                xx.setVisible(false);
                xxnm.setVisible(false);

                wh.setVisible(true);
                filishformer.setStr("New customer\nis coming");
                filishformer.setPosition(160,39);
                filishformer.setColor(0.44313726f, 1f, 1f,1f);
                filishformer.setVisible(true);

                need.setVisible(false);
                titlename.setVisible(false);
                my.setVisible(false);
                mynm.setVisible(false);
                comp.setVisible(false);

            }else if(status==3){


                // unlocktype[lv] picks the head picture, the upper-case name and the reward text.
                // Values 0 to 4 each have their own picture and name, and any other value falls to
                // the last case.
                int t=TG.getTG().dataall.datasecret.unlocktype[lv];
                if(t==0){
                    hd1=new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_6P"));
                    custname.setStr("Elf".toUpperCase());
                }else if(t==1){
                    hd1=new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_2P"));
                    custname.setStr("Doge".toUpperCase());
                }else if(t==2){
                    hd1=new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_4P"));
                    custname.setStr("Mermaid".toUpperCase());
                }else if(t==3){
                    hd1=new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_5P"));
                    custname.setStr("Alien".toUpperCase());
                }else if(t==4){
                    hd1=new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_1P"));
                    custname.setStr("Vampire".toUpperCase());
                }else{
                    hd1=new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_3P"));
                    custname.setStr("Frankenstein".toUpperCase());
                }
                // Trims the new region to a height of 70 before head is given it.
                reHeight(hd1,70);
                head.setTextureRegion(hd1);
                head.setAnchorPosition(80,39);
                custname.setVisible(true);
                namelight.setVisible(true);

                xx.setVisible(true);
                xxnm.setVisible(true);
                wh.setVisible(false);
                filishformer.setVisible(false);

                need.setVisible(false);
                titlename.setVisible(false);
                my.setVisible(true);

                // Reward by type: 0 and 1 give +100, 2 and 3 give +150, and any higher value gives
                // +200.
                if(t<=1){
                    mynm.setStr("+100");
                }else if(t<=3){
                    mynm.setStr("+150");
                }else{
                    mynm.setStr("+200");
                }

                mynm.setVisible(true);

                comp.setVisible(false);

            }else if(status==4){


                // Same picture and name choice as status 3, but only head and comp stay visible;
                // the name text is set yet hidden.
                int t=TG.getTG().dataall.datasecret.unlocktype[lv];
                if(t==0){
                    hd1=new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_6P"));
                    custname.setStr("Elf".toUpperCase());
                }else if(t==1){
                    hd1=new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_2P"));
                    custname.setStr("Doge".toUpperCase());
                }else if(t==2){
                    hd1=new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_4P"));
                    custname.setStr("Mermaid".toUpperCase());
                }else if(t==3){
                    hd1=new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_5P"));
                    custname.setStr("Alien".toUpperCase());
                }else if(t==4){
                    hd1=new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_1P"));
                    custname.setStr("Vampire".toUpperCase());
                }else{
                    hd1=new TextureAtlas.AtlasRegion(MyAssets.assetRegion("renwtxP-toux_tpd_3P"));
                    custname.setStr("Frankenstein".toUpperCase());
                }
                reHeight(hd1,70);
                head.setTextureRegion(hd1);
                head.setAnchorPosition(80,39);
                custname.setVisible(false);
                namelight.setVisible(false);
                xx.setVisible(false);
                xxnm.setVisible(false);
                wh.setVisible(false);
                filishformer.setVisible(false);
                need.setVisible(false);
                titlename.setVisible(false);
                my.setVisible(false);
                mynm.setVisible(false);

                comp.setVisible(true);
            }
        }


        super.act(delta);
    }

    // Crops the region vertically around its centre so that its original height becomes h.
    public void reHeight(TextureAtlas.AtlasRegion r, int h){
        // del is the margin to take off each of the bottom and the top; for example,
        // originalHeight 100 and h 70 give 15. Each margin comes first out of the blank space
        // around the packed pixels and then, for any shortfall, out of the pixel rows themselves.
        int del=(r.originalHeight-h)/2;
        int x0=r.getRegionX();
        int y0=r.getRegionY();
        int w0=r.getRegionWidth();
        int h0=r.getRegionHeight();

        int orih=r.packedHeight;
        int oroh=r.originalHeight;


        float ofy=r.offsetY;

        // The bottom blank (offsetY) is smaller than del, so del1 real pixel rows are trimmed from
        // the bottom by shortening the region while keeping regionY. For example, offsetY 10 and
        // packedHeight 80 give del1 5, h0 and orih 75, and ofy 0.
        if(ofy<del){


            int del1=(int)(del-r.offsetY);

            h0=h0-del1;
            orih=orih-del1;
            oroh=oroh-del;
            ofy=0;
        }else {
            oroh=oroh-del;
            ofy=ofy-del;
        }
        // With oroh already lowered by del, this difference equals the blank above the packed
        // pixels in the untrimmed region. In the example it is 85-75-0 = 10, below 15, so del2 = 5
        // rows are cut at the top by moving regionY down 5 and shortening the region to 70.
        if(oroh-orih-ofy<del){

            int del2=(int)(del-(oroh-orih-ofy));
            y0=y0+del2;
            h0=h0-del2;
            orih=orih-del2;
        }
        // Takes the second del for the top margin. In the example originalHeight ends at 70, equal
        // to h, with packedHeight 70 and offsetY 0.
        oroh=oroh-del;
        // Writes the new bounds back into r itself, so the region passed in is changed in place.
        r.setRegion(x0,y0,w0,h0);
        r.packedHeight=orih;
        r.originalHeight=oroh;
        r.offsetY=ofy;
    }
}
