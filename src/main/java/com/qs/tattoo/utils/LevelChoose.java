/*
 * Builds a level-select card for level lid from the level data held by TG: its star count,
 * portrait code and name. The card is a 199x101 nine-patch shifted 35 right, so the group is
 * 234x101 and the portrait can overhang on the left. Layers are added in draw order: base,
 * portrait background, portrait, name highlight, five star slots, order badge, name and a
 * one-based level number. Nothing here reacts to input or changes after construction.
 */
package com.qs.tattoo.utils;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyTextureActor;

public class LevelChoose extends Group{

    int lid;
    private MyTextureActor[] stars;
    private MyTextureActor roleback;
    private MyFontLabel name;
    public LevelChoose(int lid){
        this.lid=lid;

        // lid must be a valid index into the stars, heads and names arrays.
        int starcount=TG.getTG().dataall.datalevel.stars[this.lid];

        MyNinePatchActor base=new MyNinePatchActor(MyAssets.assetNinePath("renwtxP-guank_an_xg9P"));
        base.setSize(199, 101);
        base.setPosition(35,0);
        setSize(base.getWidth()+35, base.getHeight());
        addActor(base);

        // every 8 levels share one portrait background
        int rolegroup=0;
        if(this.lid>=0&&this.lid<=56)rolegroup=this.lid/8;

        if(rolegroup==0)
            roleback=new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_1P"));
        else if(rolegroup==1)
            roleback=new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_2P"));
        else if(rolegroup==2)
            roleback=new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_3P"));
        else if(rolegroup==3)
            roleback=new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_4P"));
        else if(rolegroup==4)
            roleback=new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_5P"));
        else if(rolegroup==5)
            roleback=new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_6P"));
        else
            roleback=new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_bj_7P"));
        roleback.setPosition(0,-10);

        // Five or more stars swap in a different base nine-patch; the size is set again after the
        // swap so the card stays 199x101.
        if(starcount>=5){
            base.setTextureRegion(MyAssets.assetNinePath("renwtxP-guank_an_xgl9P"));
            base.setSize(199, 101);
        }
        addActor(roleback);

        // The head code picks the portrait region, e.g. code 3 gives "renwtxP-toux_tp_3P".
        int rolecode=TG.getTG().dataall.datalevel.heads[this.lid];
        MyTextureActor role=new MyTextureActor(MyAssets.assetRegion("renwtxP-toux_tp_"+rolecode+"P"));
        role.setPosition(-6,-1);
        addActor(role);
        MyTextureActor namelight=new MyTextureActor(MyAssets.assetRegion("renwtxP-guank_tp_xrbjP"));
        namelight.setColor(248f/255,109f/255,94f/255,1F);
        namelight.setScale(1.2f);
        namelight.setAnchorPosition(170,78);
        namelight.setTouchable(Touchable.disabled);
        addActor(namelight);

        // Only the first space-separated word is shown, upper-cased; e.g. "red fox" gives "RED".
        String nameparts[]=TG.getTG().dataall.datalevel.names[this.lid].split(" ");
        String rolename=nameparts[0].toUpperCase();

        stars=new MyTextureActor[5];
        for(int i=0; i<5;i++){
            stars[i]=new MyTextureActor(MyAssets.assetRegion("renwtxP-guank_tp_xxbjxP"));
            addActor(stars[i]);
        }
        // The first starcount slots switch to the filled star, and the rest keep the empty one.
        for(int i=0; i<starcount;i++){
            stars[i].setTextureRegion(MyAssets.assetRegion("renwtxP-guank_tp_xxP"));
        }
        // Three stars sit in the top row 28px apart, and the two below are shifted 14px so they
        // fall under the gaps.
        stars[0].setPosition(128,32);
        stars[1].setPosition(156,32);
        stars[2].setPosition(184,32);
        stars[3].setPosition(128+14,36-32);
        stars[4].setPosition(156+14,36-32);

        MyTextureActor order=new MyTextureActor(MyAssets.assetRegion("renwtxP-guank_tp_szP"));
        order.setAnchorPosition(25,17);
        addActor(order);

        name=new MyFontLabel(rolename, MyAssets.niuqufont());
        name.setAnchorPosition(170, 80);
        addActor(name);

        // lid is zero-based, so level 0 shows "1", drawn over the order badge at (25,17).
        MyFontLabel levelcode=new MyFontLabel((this.lid+1)+"", MyAssets.shuzfont());
        levelcode.setPosition(25,17);
        addActor(levelcode);
    }

}
