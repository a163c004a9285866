/*
 * Save-screen variant in which Confirm fades to black and goes to the menu; it has no tutorial.
 */
package com.qs.tattoo.stage;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.tattoo.TG;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.tattoo.screens.MenuScreen;

/**
 * 保存界面
 */

public class SaveStagePhoto extends SaveStageLevel {

    public SaveStagePhoto(BaseGameScreen screen) {
        super(screen);
    }

    /**
     * 渐黑后返回菜单
     */
    @Override
    protected void quedpress() {
        // zhez becomes transparent black and reaches full opacity in 0.3 s before the MenuScreen
        // switch; the buttons stay where they are.
        zhez.setColor(0, 0, 0, 0);
        zhez.addAction(Actions.sequence(Actions.alpha(1, 0.3f), new Action() {
            @Override
            public boolean act(float delta) {
                TG.getTG().setScreen(new MenuScreen());
                return true;
            }
        }));
    }

    /**
     * Left empty so no tutorial dialog is shown here.
     */
    @Override
    protected void initTuto() {

    }
}
