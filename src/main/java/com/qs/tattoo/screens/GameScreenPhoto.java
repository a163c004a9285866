/*
 * Photo-mode game screen that follows the level screen's choose, draw and save stages but always
 * uses level 0 data. It also loads the given photo file into the texture tr. If loading throws, or
 * the Android version is below Ice Cream Sandwich, tr becomes a plain filled 480x800 texture
 * instead. dispose() releases tr before the shared controller.
 */
package com.qs.tattoo.screens;

import android.os.Build;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.qs.tattoo.TG;
import com.qs.tattoo.game.GameControlPhoto;
import com.qs.tattoo.panels.InfoPanel;
import com.qs.tattoo.stage.ChooseStagePhoto;
import com.qs.tattoo.stage.DrawStagePhoto;
import com.qs.tattoo.stage.SaveStagePhoto;

import java.io.File;

public class GameScreenPhoto extends BaseGameScreen {
    File photo;

    public FileHandle flh;
    public Texture tr;

    public GameScreenPhoto(File photo) {
        this.photo = photo;

        game = TG.getTG();

        gctr = new GameControlPhoto(this);

        TG.getTG().dataall.datalevel.nlv = 0;

        TG.getTG().dataall.datalevel.plad(0);

        lvid = 0;

        typeid = 0;
        chosid = 0;

        typestr = TG.getTG().dataall.datatattoo.picname[typeid];

        bdid = TG.getTG().dataall.datalevel.bodyid[lvid];

        // 创建 stage
        stage = new ChooseStagePhoto(this);

        if (TG.getTG().dataall.datalevel.showinfo) {
            TG.getTG().dataall.datalevel.showinfo = false;

            stage.addActor(new InfoPanel());
        }

        TG.getTG().soundp.LoopMuisc("game_");

        flh = new FileHandle(this.photo);
        Pixmap tempPixmap;
        // Below Ice Cream Sandwich the photo is not read at all, and the filled placeholder is
        // used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                tr = new Texture(flh);
            } catch (Exception e) {
                e.printStackTrace();
                // Fallback texture: a 480x800 RGBA4444 pixmap filled with one opaque colour. The
                // pixmap is disposed once it has been uploaded into the texture.
                tempPixmap = new Pixmap(480, 800, Pixmap.Format.RGBA4444);
                tempPixmap.setColor(100f / 255f, 149f / 255f, 237f / 255f, 1f);
                tempPixmap.fill();
                tr = new Texture(tempPixmap);
                tempPixmap.dispose();
            }
        } else {
            tempPixmap = new Pixmap(480, 800, Pixmap.Format.RGBA4444);
            tempPixmap.setColor(100f / 255f, 149f / 255f, 237f / 255f, 1f);
            tempPixmap.fill();
            tr = new Texture(tempPixmap);
            tempPixmap.dispose();
        }

        System.out.println(tr.getWidth());
        System.out.println(tr.getHeight());
        TG.getTG().soundp.LoopMuisc("game_");
    }

    @Override
    public void show() {
        super.show();
        // The selection is reset to the first choice each time the screen is shown, and the
        // controller's texture is switched to match.
        chosid = 0;
        gctr.changetex(typeid, chosid);
    }

    @Override
    protected void BuildStage2() {
        stage.clear();
        stage.dispose();
        stage = new DrawStagePhoto(this);
    }

    @Override
    protected void BuildStage3() {
        stage.clear();
        stage.dispose();
        stage = new SaveStagePhoto(this);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void dispose() {
        // tr was created by this screen, so it is released before the controller is disposed.
        tr.dispose();
        super.dispose();
    }

    @Override
    public void reload() {
        gctr.reload();
    }
}
