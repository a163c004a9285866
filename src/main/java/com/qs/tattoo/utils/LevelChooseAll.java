/*
 * Lays out 56 level cards on seven side-by-side pages, each 480 wide with eight cards, and lets
 * pointer 0 scroll between pages or pick a card. The touch listener moves state from IDLE to CLICK
 * on press, to DRAG once the finger moves more than 20 px, and to MODI on release. A release while
 * still in CLICK starts the card under the finger through the screen passed in. act eases a
 * fractional page to a whole one, shifts the group by -480 per page, keeps the culling area on the
 * visible window, and tints the screen's backg and three blts actors, blending the colours of
 * neighbouring pages. chanpage lets outside code nudge a page change.
 */
package com.qs.tattoo.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.qs.tattoo.TG;
import com.qs.tattoo.screens.LevelScreen;

public class LevelChooseAll extends Group {




    public static final int IDLE=0;
    public static final int CLICK=1;
    public static final int DRAG=2;
    public static final int MODI=3;
    /**
     * percent is the horizontal offset in pixels (0 down to -2880) and page is the same position
     * in pages (0 to 6). act rebuilds percent from page each frame.
     */
    public float percent=0;
    public float page=0;
    /**
     * Last nonzero sideways drag distance, or -f from chanpage. Only its sign is read: negative
     * snaps forward to the next page, and anything else snaps back to the lower one.
     */
    public float val=0;

    /**
     * Background colours for page indexes 0 to 6. Between pages act reads index page+1, so both
     * arrays need an entry for each of the seven pages.
     */
    Color[] bks={new Color(0.26651365f, 0.7253947f, 1, 1),
            new Color(1, 0.46699128f, 0.26653522f, 1),
            new Color(0.99997526f, 0.28464523f, 0.6947964f, 1),
            new Color(0.26653522f,0.936503f,1,1),
            new Color(0.9340732f, 0.28464523f, 0.99798393f,1),
            new Color(0.99734044f, 1f, 0.26654413f,1),
            new Color(0.99734044f, 1f, 0.26654413f,1)};

    Color[] lts={new Color(0.17856796f,0.76242447f, 1, 1),
            new Color(1, 0.40308598f, 0.17856796f, 1),
            new Color(1, 0.20613575f, 0.66248244f, 1),
            new Color(0.17856796f,1,1,1),
            new Color(0.92512566f, 0.20613575f, 0.9999527f,1),
            new Color(1, 1f, 0.2378948f,1),
            new Color(1, 1f, 0.2378948f,1)};

    LevelScreen lsc;

    public int state;
    private LevelChoose[] lvl;
    /**
     * Loop counter kept as a field so each anonymous card's field initialisers can read the
     * current value while that card is being built.
     */
    int id;




    public LevelChooseAll(final LevelScreen lsc){
        this.lsc=lsc;
        state=IDLE;
        lvl=new LevelChoose[56];
        setSize(3600*0.8f,520);
        setPosition(0,135);


        for(id=0;id<56;id++){

            lvl[id]=new LevelChoose(id){

                // Page and slot are fixed when the card is built; for example, id 13 gives page 1
                // and slot 5.
                int pagg=LevelChooseAll.this.id/8;
                int poss=LevelChooseAll.this.id%8;

                               @Override
                               public void act(float delta) {
                                   // The slot picks column poss%2 and row poss/2, so id 13 lands
                                   // at x 1+240+480 = 721 and y 553-260-150 = 143. The position is
                                   // set again every frame.
                                   setPosition(1+(poss%2)*240+pagg*480,553-(poss/2)*130-150);

                                super.act(delta);
                               }
                           };

                addActor(lvl[id]);




        }



        setCullingArea(new Rectangle(0,0,480,800));


        addListener(new InputListener(){
            float screx;
            float screy;
            float ox;
            float oy;
            float oldpercent;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(pointer==0){
                    if(state==IDLE){
                        state=CLICK;
                        // Adding getX gives coordinates that do not move as the group scrolls, so
                        // drag distances are not skewed by the group's own motion.
                        screx=x+getX();
                        screy=y+getY();
                        ox=screx;
                        oy=screy;
                        oldpercent=percent;
                        return true;
                    }else if(state==MODI){
                        state=DRAG;
                        screx=x+getX();
                        screy=y+getY();
                        ox=screx;
                        oy=screy;
                        oldpercent=percent;
                        return true;
                    }
                }

                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                if(pointer==0){
                    if(state==CLICK){
                        screx=x+getX();
                        screy=y+getY();
                        // A squared distance over 400, meaning more than 20 px from the press
                        // point, turns the tap into a drag.
                        if((screx-ox)*(screx-ox)+(screy-oy)*(screy-oy)>400){
                            state=DRAG;
                        }
                    }else if(state==DRAG){
                        screx=x+getX();
                        float dx=screx-ox;
                        // Only horizontal movement scrolls. cacuPage turns percent into pages, so
                        // a 240 px drag to the left from page 0 gives page 0.5.
                        percent=oldpercent+dx;
                        cacuPage();
                        if(dx!=0) {
                            val = dx;
                        }
                        System.out.println(dx);
                    }
                }

                super.touchDragged(event, x, y, pointer);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(pointer==0) {
                    if (state == DRAG) {
                        state = MODI;
                    } else if (state == CLICK) {
                        // x and y are local to the group, so x already includes the scrolled-over
                        // pages. The index is page*8 + column + row*2, with rows counted down from
                        // y 520. For example, x 730 and y 150 give 8 + 1 + 2*2 = 13, the card
                        // placed at 721,143.
                        lsc.start(((int) (x / 480f)) * 8 + (int) ((x % 480) / 240f) + ((int) ((520-y) / 130f)) * 2);
                        LevelChooseAll.this.state = IDLE;
                    }
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });



    }

    protected void cacuPage() {
        page=percent/-480f;
    }

    @Override
    public void act(float delta) {
        // Clamps page to the seven pages before any snap, so a drag past either end is pulled back
        // here.
        if(page<0){
            page=0;
        }
        if(page>6){
            page=6;
        }
        if(state==MODI){
            if(val<0){
                if(page%1!=0){
                    int pag=((int)page)+1;

                    // Each frame moves a tenth of the remaining distance, but at least 0.001, so
                    // the snap slows near the target yet still finishes. For example, page 2.5
                    // steps by 0.05 to 2.55.
                    float delt=(pag-page)*0.1f;

                    if(delt<0.001f){
                        delt=0.001f;
                    }

                    page+=delt;
                    if(page>=pag){
                        page=pag;
                        state=IDLE;
                    }
                }else{
                    state=IDLE;
                }
            }else{

                // After a drag to the right it eases down to the page below; a drag with no
                // sideways move is already on a whole page.
                if(page%1!=0){
                    int pag=((int)page);
                    float delt=(pag-page)*0.1f;
                    if(delt>-0.001f){
                        delt=-0.001f;
                    }
                    page+=delt;
                    if(page<=pag){
                        page=pag;
                        state=IDLE;
                    }
                }else{
                    state=IDLE;
                }
            }

        }
        // Rebuilds percent from page and clamps it to the range of pages 0 to 6, since 6*480 =
        // 2880.
        percent=page*-480;
        if(percent<-2880){
            percent=-2880;
        }
        if(percent>0){
            percent=0;
        }
        setX(percent);

        // The children sit in local coordinates, so the visible 480 by 800 window starts at
        // -percent.
        setCullingArea(new Rectangle(-percent,0,480,800));


        // updatepage is called only once the page is whole. Between pages the two neighbours'
        // colours are mixed by the fraction; for example, page 2.25 gives 75% of page 2 and 25% of
        // page 3.
        if(page%1==0){
            int f1=(int)page;
            TG.getTG().dataall.datasecret.updatepage(f1);
            lsc.backg.setColor(bks[f1]);

            lsc.blts[0].setColor(lts[f1]);
            lsc.blts[1].setColor(lts[f1]);
            lsc.blts[2].setColor(lts[f1]);
        }else
        {
            int f1=(int)page;
            int f2=f1+1;
            float alpha=page-f1;

            cl.set(bks[f1]);
            cl2.set(bks[f2]);
            cl.mul(1-alpha);
            cl2.mul(alpha);
            cl.add(cl2);
            lsc.backg.setColor(cl);


            cl.set(lts[f1]);
            cl2.set(lts[f2]);
            cl.mul(1-alpha);
            cl2.mul(alpha);
            cl.add(cl2);
            lsc.blts[0].setColor(cl);
            lsc.blts[1].setColor(cl);
            lsc.blts[2].setColor(cl);
        }

        super.act(delta);
    }
    /**
     * Scratch colours that act reuses each frame for the blends.
     */
    Color cl=new Color();
    Color cl2=new Color();


    /**
     * Nudges page by a tenth of f and enters MODI with val -f, so a positive f snaps forward. From
     * page 2, f 1 gives 2.1 and eases to 3, while f -1 gives 1.9 and eases to 1.
     */
    public void chanpage(float f) {
        state=MODI;
        val=-f;
        page=(float) (page+0.1*f);
    }
}
