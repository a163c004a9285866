/*
 * Tracks a press on the listener actor and, on release while the pointer is still over it, calls
 * clicked() if that actor implements Clickable.
 */
package com.qs.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class MyButtonListener extends InputListener{
	public boolean pressed;
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		pressed = true;
		return true;
	}
	@Override
	public void touchDragged(InputEvent event, float x, float y, int pointer) {
		// Dragging off the actor cancels the pending click, and dragging back onto it restores the
		// click.
		pressed = isOver(event.getListenerActor(), x, y);
		super.touchDragged(event, x, y, pointer);
	}
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		if (pressed) {
			if(event.getListenerActor() instanceof Clickable)
				((Clickable)event.getListenerActor()).clicked();
			pressed = false;
		}
		super.touchUp(event, x, y, pointer, button);
	}
	public boolean isOver(Actor actor, float x, float y) {
		// The hit test respects touchability, and a hit on any descendant also counts as over.
		Actor hit = actor.hit(x, y, true);
		if(hit != null) {
			return (hit.isDescendantOf(actor));
		}else
			return false;
	}
	public boolean isPressed() {
		return pressed;
	}
}
