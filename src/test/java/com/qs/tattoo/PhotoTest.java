/*
 * Walks photo mode through Device: the permission prompt is answered, a test image comes back as
 * the picked or captured photo, and the rendered screen and the saved gallery file are read back
 * as images. Red pixels in a known corner show which way the photo was turned.
 */
package com.qs.tattoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.MediaStore;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.qs.tattoo.panels.PhotoPanel;
import com.qs.tattoo.panels.SetPausePhotoPanel;
import com.qs.tattoo.screens.GameScreenPhoto;
import com.qs.tattoo.screens.MenuScreen;
import com.qs.tattoo.stage.DrawStagePhoto;
import com.qs.tattoo.stage.SaveStagePhoto;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Photo mode from the menu: a photo from the gallery or the camera, turned as AndCam turns it, with a tattoo drawn on it. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
	Device d = new Device();

	@After
	public void close() {
		d.close();
	}

	void toPhotoPanel() {
		d.start();
		assertTrue(d.waitFor(() -> TG.getTG().getScreen() instanceof MenuScreen, 60));
		d.back(); // closes the first-time interstitial
		d.tap(334, 400);
		// Forty frames give the panel time to come in.
		d.frames(40);
	}

	boolean onPanel() {
		// The menu screen's stage is private, so it is read by reflection, and the panel must be
		// its topmost actor.
		Stage menu = ReflectionHelpers.getField(TG.getTG().getScreen(), "stage");
		return menu.getActors().peek() instanceof PhotoPanel;
	}

	GameScreenPhoto photo(String name) {
		// After the test image is handed to d.photo, the game must switch to GameScreenPhoto
		// within 10 s.
		d.photo(new File("src/test/resources/photos/" + name));
		assertTrue(d.waitFor(() -> TG.getTG().getScreen() instanceof GameScreenPhoto, 10));
		d.frames(40); // frames, not seconds: the first one takes seconds on a busy machine
		return (GameScreenPhoto) TG.getTG().getScreen();
	}

	static boolean red(BufferedImage img, int x, int y) {
		// getRGB gives 0xAARRGGBB, so the shifts pick red, green and blue; strong red with both
		// others under 80 counts.
		int c = img.getRGB(x, y);
		return (c >> 16 & 255) > 180 && (c >> 8 & 255) < 80 && (c & 255) < 80;
	}

	@Test
	public void galleryPhotoGetsTheTattooDrawnAndSaved() throws Exception {
		toPhotoPanel();
		d.tap(133, 427);
		// Denying shows a toast and starts nothing, leaving the panel open.
		d.deny();
		d.frames(20);
		assertEquals("Unable to grant perssion.", d.toasts.get(d.toasts.size() - 1));
		assertTrue(d.intents.isEmpty());
		assertTrue(onPanel());

		d.tap(133, 427);
		d.allow();
		assertEquals(Intent.ACTION_PICK, d.intents.get(0).getAction());
		GameScreenPhoto s = photo("portrait.jpg");
		// 600x1000 sampled by 2, not turned: the red corner stays top left
		assertEquals(300, s.tr.getWidth());
		assertEquals(500, s.tr.getHeight());
		BufferedImage shown = ImageIO.read(d.shot("photo-gallery"));
		// x 20 and x 460 test the left and right ends of the same row, y 150.
		assertTrue(red(shown, 20, 150));
		assertFalse(red(shown, 460, 150));

		// Finish, then confirm, lead to drawing; the tap at 240, 250 fills one region; finish and
		// confirm again lead to saving.
		d.tap(68, 50);
		d.frames(40);
		d.tap(350, 390);
		assertTrue(d.waitFor(() -> s.stage instanceof DrawStagePhoto, 3));
		d.frames(40);
		d.tap(240, 250);
		d.tap(68, 50);
		d.frames(40);
		d.tap(350, 390);
		assertTrue(d.waitFor(() -> s.stage instanceof SaveStagePhoto, 3));
		d.frames(90); // the buttons pop in
		d.tap(240, 640);
		d.frames(20);
		// One row in the test gallery means exactly one picture saved, as JPEG.
		assertEquals(1, d.gallery.rows.size());
		assertEquals("image/jpeg", d.gallery.rows.get(0).getAsString(MediaStore.MediaColumns.MIME_TYPE));
		// The first row's file is read back through its content URI ending in 1.
		BufferedImage saved = ImageIO.read(d.gallery.file(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build()));
		assertEquals(480, saved.getWidth());
		assertTrue(red(saved, 20, 150));
		int c = saved.getRGB(240, 250); // the region tapped is filled: pink, no longer the photo's skin
		assertTrue((c >> 16 & 255) > 220 && (c & 255) > 170);

		d.tap(390, 640);
		assertTrue(d.waitFor(() -> TG.getTG().getScreen() instanceof MenuScreen, 3));
	}

	@Test
	public void cameraPhotoIsTurnedAndThePausePanelLeadsBackToTheMenu() throws Exception {
		toPhotoPanel();
		d.tap(347, 427);
		d.allow();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, d.intents.get(0).getAction());
		// Cancelling the camera returns to the panel with no screen change.
		d.cancelPhoto();
		assertTrue(onPanel());

		// Keeping the last permission request shows the second tap asks for nothing new: the same
		// object stays last.
		ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(d.activity).getLastRequestedPermission();
		d.tap(347, 427); // granted now: the camera opens at once
		assertSame(asked, Shadows.shadowOf(d.activity).getLastRequestedPermission());
		// Two intents: the cancelled capture and this new one.
		assertEquals(2, d.intents.size());
		GameScreenPhoto s = photo("landscape.jpg");
		// 1000x600 sampled by 2 and turned a quarter clockwise: the red corner goes top right
		assertEquals(300, s.tr.getWidth());
		assertEquals(500, s.tr.getHeight());
		BufferedImage shown = ImageIO.read(d.shot("photo-camera"));
		assertTrue(red(shown, 460, 150));
		assertFalse(red(shown, 20, 150));

		// Back on the photo screen opens the pause panel instead of leaving.
		d.back();
		d.frames(40);
		assertTrue(s.stage.getActors().peek() instanceof SetPausePhotoPanel);
		// That panel's button at 240, 507 leads back to the menu.
		d.tap(240, 507);
		assertTrue(d.waitFor(() -> TG.getTG().getScreen() instanceof MenuScreen, 3));
	}
}
