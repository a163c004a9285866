/*
 * Builds MainActivity through Robolectric and checks it records itself as staticInstance and hands
 * TG an AndPlatform with all seven members set.
 */
package com.qs.tattoo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.qs.tattoo.platform.AndPlatform;
import com.qs.tattoo.platform.PlatformRelate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startMakesTheGameWithItsPlatformBridge() {
		// setup() drives the activity through create, start and resume, so the game exists before
		// the asserts run.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(MainActivity.staticInstance == activity);
		PlatformRelate pr = activity.tg.pr;
		assertTrue(pr instanceof AndPlatform);
		assertNotNull(pr.ar);
		assertNotNull(pr.cr);
		assertNotNull(pr.gr);
		assertNotNull(pr.sr);
		assertNotNull(pr.ir);
		assertNotNull(pr.dr);
		assertNotNull(pr.der);
	}
}
