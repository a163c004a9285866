/*
 * Ties a Spine skeleton to scene2d: act advances and applies the animation state, and draw places,
 * fades and renders the skeleton.
 */
package com.qs.utils3;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.SkeletonRenderer;

/**
 * Draws a MySpine at the actor's position and plays its animation state.
 */
public class MySpineActor extends Actor {
	SkeletonRenderer<Batch> renderer;
	MySpine myspine;

	@SuppressWarnings("unchecked")
	public MySpineActor(SkeletonRenderer<?> renderer, MySpine myspine) {
		this.renderer = (SkeletonRenderer<Batch>) renderer;
		this.myspine = myspine;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		myspine.animationstate.update(delta);
		// Applying here, before draw's updateWorldTransform, makes the bones drawn show this
		// frame's pose.
		myspine.animationstate.apply(myspine.spine);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		myspine.spine.setPosition(getX(), getY());
		// Overwrites the skeleton's alpha each frame: actor alpha 0.5 under a parent at 0.8 draws
		// at 0.4.
		myspine.spine.getColor().a = getColor().a * parentAlpha;
		myspine.spine.updateWorldTransform();
		renderer.draw(batch, myspine.spine);
		// The renderer may leave additive blending on from a slot.
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
	}
}
