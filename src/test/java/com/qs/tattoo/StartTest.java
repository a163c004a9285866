package com.qs.tattoo;

import static org.junit.Assert.assertTrue;

import com.qs.tattoo.screens.MenuScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
