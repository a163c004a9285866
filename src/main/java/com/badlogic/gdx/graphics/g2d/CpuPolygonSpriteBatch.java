package com.badlogic.gdx.graphics.g2d;

/**
 * The game's one batch (TG.getBatch()). Every stage draws with it, and the spine meshes of the
 * menu need its polygon drawing.
 */
public class CpuPolygonSpriteBatch extends PolygonSpriteBatch {

	public CpuPolygonSpriteBatch() {
		super();
	}
}
