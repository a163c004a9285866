/*
 * A tutorial speech bubble on a 480x800 group: two nine-patch halves, a head image and a text
 * label grow from a small collapsed state to an expanded one, then shrink back. Callers first
 * store the collapsed ("O") and target ("N") positions and scales and the bubble extents, then
 * call show(), which reads those fields. setStartAll does all of that from one anchor point. A
 * touch anywhere closes the bubble, but only once the opening animation has run. hide() reverses
 * the animation, then hides the group and removes it from its parent.
 */
package com.qs.tattoo.tuto;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.qs.utils.MyActions;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyTextureActor;

public class TutoDialog extends Group{

    /**
     * Only dialogGroup is moved and rotated by setStart and setDeg; head and text live in the
     * outer group's coordinates.
     */
    MyFontLabel text;
    MyTextureActor head;
    Group dialogGroup;

    /**
     * Expanded widths of the left and right halves and their shared height; only show() reads
     * them.
     */
    float left;
    float right;
    float top;

    /**
     * Collapsed scales, applied at once by setHeadO/setTextO and returned to by hide().
     */
    float headscl;
    float textscl;

    /**
     * headx/heady and textx/texty are the collapsed anchors, and the "t" fields are show()'s
     * targets.
     */
    float headx;
    float heady;
    float texttx;
    float textty;
    float headtx;
    float headty;
    float textx;
    float texty;
    float texttscl;

    private MyNinePatchActor leftPatchActor;
    private MyNinePatchActor rightPatchActor;
    NinePatch leftPatch;
    NinePatch rightPatch;

    /**
     * Set true 0.5s after show(); until then touches are ignored.
     */
    boolean closeable;

    public TutoDialog(){
        setSize(480, 800);
        addActor(dialogGroup=new Group());

        leftPatch=MyAssets.assetNinePath("jiemzyP-xins_tp_dhz9P");
        leftPatchActor=new MyNinePatchActor(leftPatch);
        // The left half sits at -width so its right edge meets the group origin, and the right
        // half starts at -1 so the two overlap by one pixel. 70x170 is also the size hide()
        // shrinks back to.
        leftPatchActor.setPosition(-70, 0);
        leftPatchActor.setSize(70, 170);
        dialogGroup.addActor(leftPatchActor);
        rightPatch=MyAssets.assetNinePath("jiemzyP-xins_tp_dhy9P");
        rightPatchActor=new MyNinePatchActor(rightPatch);
        rightPatchActor.setPosition(-1, 0);
        rightPatchActor.setSize(70, 170);
        dialogGroup.addActor(rightPatchActor);
        head=new MyTextureActor(MyAssets.assetRegion("jiemzyP-xins_tb_txP"));
        head.setTouchable(Touchable.disabled);
        addActor(head);
        text=new MyFontLabel("", MyAssets.zhengcfont());
        text.setActorAlign(Align.left);
        addActor(text);

        addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning super's result (false) means this listener receives no drag or
                // touch-up events for the touch.
                if(closeable)hide();
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    public void show(){
        // Moving to -left while widening keeps the left half's right edge pinned at x=0, so it
        // grows leftward; the right half just widens rightward from -1.
        leftPatchActor.addAction(Actions.parallel(Actions.alpha(1,0.1f),Actions.sizeTo(left,top,0.5f, Interpolation.swingOut),Actions.moveTo(-left,0,0.5f, Interpolation.swingOut)));
        rightPatchActor.addAction(Actions.parallel(Actions.alpha(1,0.1f),Actions.sizeTo(right,top,0.5f, Interpolation.swingOut)));
        head.addAction(Actions.parallel(Actions.alpha(1,0.1f),Actions.scaleTo(1,1,0.5f, Interpolation.swingOut),MyActions.anchorTo(headtx,headty,0.5f, Interpolation.swingOut)));
        text.addAction(Actions.parallel(Actions.scaleTo(texttscl,texttscl,0.5f, Interpolation.swingOut),Actions.moveTo(texttx,textty,0.5f, Interpolation.swingOut)));

        // the dialog can only be closed once the opening animation has finished
        addAction(Actions.sequence(Actions.delay(0.5f), new Action() {
            @Override
            public boolean act(float delta) {
                closeable=true;
                return true;
            }
        }));
    }

    public void hide(){
        // The halves shrink over 0.3s and fade from 0.2s to 0.3s, so everything is gone when the
        // delayed actions below fire.
        leftPatchActor.addAction(Actions.parallel(Actions.sequence(Actions.delay(0.2f),Actions.alpha(0,0.1f)),Actions.sizeTo(70,170,0.3f, Interpolation.exp5In),Actions.moveTo(-70,0,0.3f, Interpolation.exp5In)));
        rightPatchActor.addAction(Actions.parallel(Actions.sequence(Actions.delay(0.2f),Actions.alpha(0,0.1f)),Actions.sizeTo(70,170,0.3f, Interpolation.exp5In)));
        head.addAction(Actions.parallel(Actions.sequence(Actions.delay(0.2f),Actions.alpha(0,0.1f)),Actions.scaleTo(headscl,headscl,0.3f, Interpolation.exp5In),MyActions.anchorTo(headx,heady,0.3f, Interpolation.exp5In)));
        text.addAction(Actions.parallel(Actions.sequence(Actions.delay(0.2f),Actions.alpha(0,0.1f)),Actions.scaleTo(textscl,textscl,0.3f, Interpolation.exp5In),Actions.moveTo(textx,texty,0.3f, Interpolation.exp5In)));

        // At 0.3s, when shrinking ends, the group stops taking touches and is hidden.
        addAction(Actions.sequence(Actions.delay(0.3f), Actions.touchable(Touchable.disabled)));
        addAction(Actions.sequence(Actions.delay(0.3f), Actions.visible(false)));

        // Removed from its parent at 0.5s.
        addAction(Actions.sequence(Actions.delay(0.5f), new Action() {
            @Override
            public boolean act(float delta) {
                remove();
                return true;
            }
        }));
    }

    public void setStart(float x, float y){
        dialogGroup.setPosition(x, y);
    }

    /**
     * Stored only; changing them after show() does not affect an animation already running.
     */
    public void setDuihk(float left, float right, float top){
        this.left=left;
        this.right=right;
        this.top=top;
    }

    public void setDeg(int deg){
        dialogGroup.setRotation(deg);
    }

    public void setStr(String str){
        text.setStr(str);
    }

    /**
     * Applies the collapsed head state immediately and remembers it for hide(); setHeadN only
     * stores the target.
     */
    public void setHeadO(float scl, float x, float y){
        headscl=scl;
        this.headx=x;
        this.heady=y;

        head.setScale(scl);
        head.setAnchorPosition(x,y);
    }

    public void setHeadN(float x, float y){
        this.headtx=x;
        this.headty=y;
    }

    public void setTextO(float scl, float x, float y){
        textscl=scl;
        this.textx=x;
        this.texty=y;

        text.setScale(scl);
        text.setAnchorPosition(x,y);
    }

    public void setTextN(float scl, float x, float y){
        texttscl=scl;
        this.texttx=x;
        this.textty=y;
    }

    /**
     * Because left = x-45 and right = 435-x, the bubble always spans group x 45..435 whatever the
     * anchor. For example, x=355 and y=400 give left 310 and right 80. The text goes from
     * (310,500) at scale 0.2 to (70,550) at 0.8, and the head goes from (305,550) at 0.25 to
     * (70,650).
     */
    public void setStartAll(float x, float y){
        setStart(x,y);
        setDuihk(x-45, 435-x, 260);
        setTextO(0.2f, x-45, 100+y);
        setTextN(0.8f, 70, 150+y);
        setHeadO(0.25f, x-50, 150+y);
        setHeadN(70,y+250);
        show();
    }

}
