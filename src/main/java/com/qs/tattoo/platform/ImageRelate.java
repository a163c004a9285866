package com.qs.tattoo.platform;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;

/**
 * Saves a Pixmap as JPEG, with the target given as a FileHandle or a gallery file name.
 */
public interface ImageRelate {
    public boolean saveJpg(FileHandle file, Pixmap pmap);
    public boolean saveJpg(String name, Pixmap pmap);
}
