/*
 * Base dialog made of a screen-sized dimming backdrop and a maindia group that subclasses fill
 * with their content. The constructor leaves everything transparent, shrunk and hidden, then
 * queues the opening animation through show(). hide() plays the reverse and removes the panel from
 * its parent after 0.5 s.
 */
package com.qs.tattoo.panels;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.utils.MyAssets;
import com.qs.utils.MyNinePatchActor;

public abstract class Panel extends Group {
    MyNinePatchActor blackback;
    Group maindia;

    public Panel() {
        blackback = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
        blackback.setSize(480, 800);
        blackback.setColor(0, 0, 0, 0.5f);
        addActor(blackback);
        blackback.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                backhit();
                // InputListener's default touchDown returns false, so the backdrop does not claim
                // the touch and receives no touchUp.
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        maindia = new Group();
        // Scaling around (240, 400), the middle of the 480x800 backdrop, makes the pop-in grow
        // from the screen centre.
        maindia.setOrigin(240, 400);
        addActor(maindia);

        setTouchable(Touchable.disabled);
        setVisible(false);

        // Overrides the 0.5 alpha set above so the backdrop starts invisible and fades in with
        // show().
        blackback.setColor(0, 0, 0, 0);
        maindia.setScale(0.8f, 0.8f);
        maindia.setColor(1, 1, 1, 0);

        // show() runs inside the superclass constructor, before subclasses add their content to
        // maindia.
        show();
    }

    protected void backhit() {
        hide();
    }

    public void show() {
        maindia.addAction(Actions.scaleTo(1, 1, 0.5f, Interpolation.swingOut));
        maindia.addAction(Actions.alpha(1, 0.1f));
        blackback.addAction(Actions.alpha(0.7f, 0.1f));
        addAction(Actions.touchable(Touchable.enabled));
        addAction(Actions.visible(true));
    }

    public void hide() {
        // Disabled immediately so buttons cannot be tapped again during the 0.3 s close animation.
        maindia.setTouchable(Touchable.disabled);
        maindia.addAction(Actions.scaleTo(0.8f, 0.8f, 0.3f, Interpolation.exp5In));
        maindia.addAction(Actions.sequence(Actions.delay(0.2f),Actions.alpha(0, 0.1f)));
        blackback.addAction(Actions.sequence(Actions.delay(0.2f), Actions.alpha(0, 0.1f)));
        addAction(Actions.sequence(Actions.delay(0.3f), Actions.touchable(Touchable.disabled)));
        addAction(Actions.sequence(Actions.delay(0.3f), Actions.visible(false)));
        // Removal at 0.5 s comes after the content and backdrop have fully faded at 0.3 s.
        addAction(Actions.sequence(Actions.delay(0.5f), new Action() {
            @Override
            public boolean act(float v) {
                remove();
                return true;
            }
        }));
    }
}
