/*
 * Base for the tattoo game screens, each owning one scene2d stage and a BaseGameControl and moving
 * through three stages that subclasses supply. The first stage comes from the subclass
 * constructor. nextStep() swaps in the second through BuildStage2. showSave() prepares the
 * controller and then swaps in the third through BuildStage3. Each frame acts the stage, renders
 * the controller, then draws the stage, so stage actors are drawn after the controller's output.
 */
package com.qs.tattoo.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.qs.tattoo.TG;
import com.qs.tattoo.game.BaseGameControl;
import com.qs.tattoo.stage.SaveStageLevel;
import com.qs.tattoo.utils.EndInfo;

public abstract class BaseGameScreen extends ScreenAdapter {

    public TG game;
    public Stage stage;
    int lvid;
    int bdid;
    int id;

    int pid;
    public boolean reloadagain;
    public int reloadcount = 0;
    public String typestr;
    public int chosid = 0;
    public int typeid = 0;
    public BaseGameControl gctr;
    public TextureRegion pictr = null;

    @Override
    public void render(float delta) {
        stage.act();
        gctr.render(delta);

        stage.draw();

        // A requested reload waits 12 rendered frames before gctr.reloadscreen() runs, then clears
        // both the request and the counter.
        if (reloadagain) {
            reloadcount++;
            if (reloadcount >= 12) {
                gctr.reloadscreen();
                reloadagain = false;
                reloadcount = 0;
            }
        }

        Batch batch = stage.getBatch();
        if (batch instanceof SpriteBatch) {
            game.debugRendercall += ((SpriteBatch) batch).renderCalls;
        } else if (batch instanceof PolygonSpriteBatch) {
            game.debugRendercall += ((PolygonSpriteBatch) batch).renderCalls;
        }
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
        gctr.setInput1(stage);
        gctr.changbody(bdid);
    }

    /**
     * Leaving the screen releases the controller through dispose(); there is no separate teardown
     * step.
     */
    @Override
    public void hide() {
        dispose();
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        super.resume();
    }

    public void reload() {
        gctr.reload();
    }

    public void unload() {
        gctr.unload();
    }

    @Override
    public void dispose() {
        gctr.dispose();

    }

    public void nextStep() {
        // The new stage must exist before setInput2 runs, so the controller binds input to it and
        // not to the stage being replaced.
        BuildStage2();
        gctr.setInput2(stage);
    }

    public void showRate() {
        if (stage instanceof SaveStageLevel) {
            ((SaveStageLevel) stage).clr1();
        }

        int per = gctr.gr.percent;

        String cu = gctr.gr.cu;

        TG.getTG().dataall.datalevel.drawcolor = gctr.tr.clruse;

        EndInfo info = new EndInfo(cu, per);

        stage.addActor(info);

    }

    public void showSave() {
        gctr.toolchoose = 0;
        gctr.gc.upor2scl2();

        gctr.gr.createTexture();

        BuildStage3();

        Gdx.input.setInputProcessor(stage);
    }

    protected abstract void BuildStage2();

    protected abstract void BuildStage3();
}
