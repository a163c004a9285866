/*
 * Level-mode game screen: it records the chosen level and picks that level's body. It starts on
 * the level choose stage, which is later replaced by the draw and save stages.
 */
package com.qs.tattoo.screens;

import com.badlogic.gdx.Gdx;
import com.qs.tattoo.TG;
import com.qs.tattoo.game.GameControlLevel;
import com.qs.tattoo.panels.InfoPanel;
import com.qs.tattoo.stage.ChooseStageLevel;
import com.qs.tattoo.stage.DrawStageLevel;
import com.qs.tattoo.stage.SaveStageLevel;

public class GameScreenLevel extends BaseGameScreen {

    public GameScreenLevel(int nlv) {
        game = TG.getTG();

        gctr = new GameControlLevel(this);


        TG.getTG().dataall.datalevel.nlv = nlv;
        TG.getTG().dataall.datalevel.plad(nlv);

        lvid = nlv;
        typeid = 0;
        chosid = 0;

        typestr = TG.getTG().dataall.datatattoo.picname[typeid];

        // The body comes from the level table; show() passes bdid to gctr.changbody.
        bdid = TG.getTG().dataall.datalevel.bodyid[lvid];

        // 创建 stage
        stage = new ChooseStageLevel(this);

        // The info panel appears only once, because the flag is cleared as it is shown.
        if (TG.getTG().dataall.datalevel.showinfo) {
            TG.getTG().dataall.datalevel.showinfo = false;

            stage.addActor(new InfoPanel());
        }

        TG.getTG().soundp.LoopMuisc("game_");
    }

    @Override
    protected void BuildStage2() {
        // The old stage is cleared and disposed before it is replaced, so its actors and resources
        // are released.
        stage.clear();
        stage.dispose();
        stage = new DrawStageLevel(this);
    }

    @Override
    protected void BuildStage3() {
        stage.clear();
        stage.dispose();
        stage = new SaveStageLevel(this);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void show() {
        super.show();
    }
}
