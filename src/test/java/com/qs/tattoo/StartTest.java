/*
 * Starts the game on a Device and waits for the menu; the second test then draws a tinted texture
 * actor, nine-patch, shadow button and font label at half parent alpha and requires the batch
 * colour and the label's shared font colour to be white again afterwards.
 */
package com.qs.tattoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.qs.tattoo.screens.MenuScreen;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** MainActivity starts the game on the stand-in device: the loading screen, then the menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	Device d = new Device();

	@After
	public void close() {
		d.close();
	}

	@Test
	public void startShowsTheMenuAfterLoading() {
		d.start();
		assertTrue(d.waitFor(() -> TG.getTG().getScreen() instanceof MenuScreen, 60));
	}

	@Test
	public void tintedOrFadingActorsGiveBackTheBatchAndFontColour() {
		d.start();
		assertTrue(d.waitFor(() -> TG.getTG().getScreen() instanceof MenuScreen, 60));
		Batch b = TG.getTG().getBatch();
		for (Class<? extends Actor> c : java.util.List.of(MyTextureActor.class, MyNinePatchActor.class, MyShadowButton.class)) {
			Actor a = Device.find(c);
			// The tint makes draw() change the batch colour; if it were not set back, later draws
			// in the same batch would keep the tint and the half alpha.
			a.setColor(1, 0.5f, 0.5f, 1);
			b.begin();
			b.setColor(Color.WHITE);
			a.draw(b, 0.5f); // as in a panel fading in
			assertEquals(c.getSimpleName(), Color.WHITE, b.getColor());
			b.end();
		}
		MyFontLabel label = Device.find(MyFontLabel.class);
		BitmapFont font = ReflectionHelpers.getField(label, "font");
		// Gives the label text to draw, so the draw really goes through its font.
		label.setStr("12");
		font.setColor(Color.WHITE);
		b.begin();
		label.draw(b, 0.5f);
		assertEquals(Color.WHITE, font.getColor()); // the font is shared
		b.end();
	}
}
