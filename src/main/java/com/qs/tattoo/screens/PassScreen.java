/*
 * Shows a black 480x800 cover, then on the first stage act after show() calls datalevel.enter(lid)
 * and switches to a GameScreenLevel for the same lid. The switch runs from an Action on the cover,
 * so it happens inside render() rather than during show().
 */
package com.qs.tattoo.screens;

import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.qs.tattoo.TG;
import com.qs.utils.MyAssets;
import com.qs.utils.MyNinePatchActor;

public class PassScreen extends ScreenAdapter {
    Stage stage;
    int lid;
    /**
     * lid is passed unchanged to both enter() and GameScreenLevel.
     */
    public PassScreen(int lid){
        this.lid=lid;
        stage = new Stage(new StretchViewport(480, 800), TG.getTG().getBatch());
    }

    @Override
    public void show() {
        MyNinePatchActor fadeOverlay = new MyNinePatchActor(
                MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));

        fadeOverlay.setSize(480, 800);
        fadeOverlay.setColor(0, 0, 0, 1);
        stage.addActor(fadeOverlay);
        fadeOverlay.addAction(new Action() {
            @Override
            public boolean act(float delta) {
                TG.getTG().dataall.datalevel.enter(lid);
                TG.getTG().setScreen(new GameScreenLevel(lid));
                // Returning true ends the action, so enter and setScreen run only once.
                return true;
            }
        });
        super.show();
    }

    @Override
    public void render(float delta) {

        stage.act(delta);
        stage.draw();
        super.render(delta);
    }
}
