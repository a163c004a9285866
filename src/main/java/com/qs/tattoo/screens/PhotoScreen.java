/*
 * On its first render, replaces itself at once with a GameScreenPhoto built from the given file,
 * drawing nothing of its own.
 */
package com.qs.tattoo.screens;

import com.badlogic.gdx.ScreenAdapter;
import com.qs.tattoo.TG;

import java.io.File;


public class PhotoScreen extends ScreenAdapter {

    float elapsedTime = 0;

    File photo;
    public PhotoScreen(File photo){
       this.photo= photo;
    }

    @Override
    public void render(float delta) {
        elapsedTime += delta;

        TG.getTG().setScreen(new GameScreenPhoto(photo));

        super.render(delta);
    }
}
