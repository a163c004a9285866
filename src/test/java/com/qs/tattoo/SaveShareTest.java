/*
 * Plays level 1 on a Device and checks what the save screen's save and share buttons leave behind:
 * rows and files in d.gallery, toasts, the media-scanner broadcast, the share intents gathered in
 * d.intents, and the DataPro first-save and first-share counters. One test reaches the save screen
 * by real taps and fills two regions first, while the others jump there through saveScreen().
 * After a save or share tap, each test must answer the permission prompt with d.allow() or
 * d.deny() before anything is written. diff() then holds a stored JPEG against the picture texture
 * the screen itself shows.
 */
package com.qs.tattoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.ScreenUtils;
import com.qs.tattoo.data.DataPro;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.tattoo.screens.GameScreenLevel;
import com.qs.tattoo.screens.LevelScreen;
import com.qs.tattoo.screens.MenuScreen;
import com.qs.tattoo.stage.SaveStageLevel;
import com.qs.tattoo.utils.EndInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

/** The finished picture of level 1 saved to the gallery and shared from the save screen. */
@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {
	/**
	 * JUnit builds a new instance for every test method, so each test gets its own Device, and
	 * close() after each test ends it.
	 */
	Device d = new Device();

	@After
	public void close() {
		d.close();
	}

	/**
	 * The cast throws ClassCastException while the menu or level list is showing, so screen(),
	 * ended() and diff() are only called once a level screen is up.
	 */
	static BaseGameScreen screen() {
		return (BaseGameScreen) TG.getTG().getScreen();
	}

	static DataPro pro() {
		return TG.getTG().dataall.datapro;
	}

	static boolean ended() {
		// Only the stage's root children are looked at, so an EndInfo nested inside a group would
		// not count as the end.
		for (Actor a : screen().stage.getActors()) if (a instanceof EndInfo) return true;
		return false;
	}

	void menu() {
		d.start();
		assertTrue(d.waitFor(() -> TG.getTG().getScreen() instanceof MenuScreen, 90));
	}

	/** Level 1's save screen through the game's own steps, nothing filled. */
	void saveScreen() {
		menu();
		// Index 0 is level 1 here, and building the screen directly skips the menu taps the first
		// test makes.
		TG.getTG().setScreen(new GameScreenLevel(0));
		d.frames(2);
		// The two frames between calls let each step take effect before the next; showSave comes
		// straight after the first step, so no region is painted and the saved picture is the
		// unpainted one.
		screen().nextStep();
		d.frames(2);
		screen().showSave();
		d.frames(60); // the buttons pop in
	}

	/**
	 * For example, row(1) is EXTERNAL_CONTENT_URI with "/1" appended; the tests expect the gallery
	 * to number rows from 1 in insertion order.
	 */
	Uri row(int id) {
		return MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("" + id).build();
	}

	/** The largest mean difference per channel, over 40x40 boxes, between a stored JPEG and the picture the save screen shows. */
	double diff(Uri saved) throws Exception {
		BufferedImage img = ImageIO.read(d.gallery.file(saved));
		// A stored image of any other size fails here, before the box loops below could index past
		// its edges.
		assertEquals(Device.W, img.getWidth());
		assertEquals(Device.H, img.getHeight());
		// The texture is drawn at the full device size with a one-pixel-per-unit projection and
		// blending off, so every pixel of the buffer is overwritten by the texture as it would be
		// drawn, not mixed with what was there.
		FrameBuffer fb = new FrameBuffer(Pixmap.Format.RGBA8888, Device.W, Device.H, false);
		SpriteBatch b = new SpriteBatch();
		b.getProjectionMatrix().setToOrtho2D(0, 0, Device.W, Device.H);
		fb.begin();
		b.begin();
		b.disableBlending();
		b.draw(screen().gctr.pictr, 0, 0, Device.W, Device.H);
		b.end();
		Pixmap p = ScreenUtils.getFrameBufferPixmap(0, 0, Device.W, Device.H); // rows bottom-up
		fb.end();
		double worst = 0;
		// The boxes step by 40, so W and H are taken to be multiples of 40; otherwise the last box
		// reads outside the image and getRGB throws.
		for (int by = 0; by < Device.H; by += 40)
			for (int bx = 0; bx < Device.W; bx += 40) {
				long sum = 0;
				for (int y = by; y < by + 40; y++)
					for (int x = bx; x < bx + 40; x++) {
						// getRGB packs ARGB, so red is s >> 16, while Pixmap.getPixel packs
						// RGBA8888, so red is c >>> 24; the JPEG's row 0 is the top and the
						// pixmap's the bottom, so y = 0 is matched with pixmap row H - 1.
						int s = img.getRGB(x, y), c = p.getPixel(x, Device.H - 1 - y);
						sum += Math.abs((s >> 16 & 255) - (c >>> 24)) + Math.abs((s >> 8 & 255) - (c >>> 16 & 255)) + Math.abs((s & 255) - (c >>> 8 & 255));
					}
				// The sum covers 1600 pixels times 3 channels: a box off by 30 in every channel
				// gives 30 * 4800 / 4800 = 30. Taking the worst box instead of one whole-image
				// mean lets a small missing part, such as the watermark, push the result over the
				// limit.
				worst = Math.max(worst, sum / (40 * 40 * 3.0));
			}
		p.dispose();
		fb.dispose();
		b.dispose();
		return worst;
	}

	@Test
	public void levelOnePictureIsSavedToTheGallery() throws Exception {
		menu();
		d.tap(333, 295);
		assertTrue(d.waitFor(() -> TG.getTG().getScreen() instanceof LevelScreen, 5));
		d.waitSeconds(1);
		d.tap(120, 210); // level 1: the request and a tutorial dialog
		d.waitSeconds(2);
		d.tap(240, 400);
		d.waitSeconds(1);
		d.tap(240, 605);
		assertTrue(d.waitFor(() -> TG.getTG().getScreen() instanceof GameScreenLevel, 5));
		d.waitSeconds(1);
		d.tap(150, 660); // slot 2, OK, the colour request
		d.waitSeconds(0.5f);
		d.tap(68, 172);
		d.waitSeconds(1.5f);
		d.tap(240, 400);
		d.waitSeconds(1);
		d.tap(240, 605);
		d.waitSeconds(1.5f);
		d.tap(280, 770); // blue and green regions
		d.tap(240, 308);
		d.tap(200, 770);
		d.tap(240, 268);
		d.tap(68, 172); // finished: the save screen and its two tutorial dialogs
		d.waitSeconds(1);
		d.tap(350, 390);
		assertTrue(d.waitFor(() -> screen().stage instanceof SaveStageLevel, 5));
		d.waitSeconds(2);
		d.tap(240, 400);
		d.waitSeconds(1.5f);
		d.tap(240, 400);
		d.waitSeconds(1);

		// The save button only asks for the permission at first; the empty gallery shows that
		// nothing is written until d.allow() answers.
		d.tap(240, 640);
		assertTrue(d.gallery.rows.isEmpty());
		d.allow();
		d.frames(2);
		// The game's text has a non-breaking space after "Succeed", so a plain space would not
		// match.
		assertEquals("Succeed\u00a0in saving tattoo to local.", d.toasts.get(d.toasts.size() - 1));
		assertEquals(1, d.gallery.rows.size());
		assertEquals("image/jpeg", d.gallery.rows.get(0).getAsString(MediaStore.MediaColumns.MIME_TYPE));
		assertEquals("Pictures/tattoo/", d.gallery.rows.get(0).getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
		// The first media-scanner broadcast must name the same file as the gallery row's display
		// name, so the scan and the row point at one picture.
		Intent scan = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
			.filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).findFirst().get();
		assertEquals(scan.getData().getLastPathSegment(), d.gallery.rows.get(0).getAsString(MediaStore.MediaColumns.DISPLAY_NAME)); // one name
		assertTrue(diff(row(1)) < 20); // the body, the tattoo and the watermark (a box without it: over 30)
		int c = ImageIO.read(d.gallery.file(row(1))).getRGB(240, 268); // filled, not skin
		// Green must exceed red by more than 40 at the point that was filled last.
		assertTrue((c >> 8 & 255) > (c >> 16 & 255) + 40);
		// Both save counters move only once the save has gone through; the share counter stays 0.
		assertEquals(1, pro().firstsave);
		assertEquals(1, pro().firstsavesuccess);
		assertEquals(0, pro().firstshare);

		d.tap(390, 640); // the game goes on: the result
		assertTrue(d.waitFor(SaveShareTest::ended, 5));
	}

	@Test
	public void shareSendsTheSavedPicture() throws Exception {
		saveScreen();
		d.tap(90, 640);
		d.allow();
		d.frames(2);
		assertEquals(1, d.intents.size());
		// The chooser carries the real send intent as its EXTRA_INTENT.
		Intent chooser = d.intents.get(0), send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		// Sharing first saves the picture, then streams that new gallery row.
		assertEquals(row(1), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("tattooC.jpg", d.gallery.rows.get(0).getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
		assertTrue(diff(row(1)) < 20);
		assertEquals(1, pro().firstshare);
		assertEquals(1, pro().firstsharesuccess);

		// Kept so that, after the second tap, assertSame can show by identity that no new
		// permission request was made.
		ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(d.activity).getLastRequestedPermission();
		d.tap(90, 640); // granted now: shared at once, the new entry
		d.frames(2);
		assertSame(asked, Shadows.shadowOf(d.activity).getLastRequestedPermission());
		assertEquals(2, d.intents.size());
		// A second share inserts a new row, row(2), rather than sending row(1) again.
		assertEquals(row(2), ((Intent) d.intents.get(1).getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void deniedPermissionSavesNothingAndTheGameGoesOn() {
		saveScreen();
		// Save and then share are both tapped and both denied; neither toast of success nor any
		// row or intent may appear.
		d.tap(240, 640);
		d.deny();
		d.tap(90, 640);
		d.deny();
		d.frames(2);
		// The game's own spelling "perssion" is needed for the match.
		assertEquals("Unable to grant perssion.", d.toasts.get(d.toasts.size() - 1));
		assertFalse(d.toasts.contains("Succeed\u00a0in saving tattoo to local."));
		assertTrue(d.gallery.rows.isEmpty());
		assertTrue(d.intents.isEmpty());
		// The counters stay 0, so a refused permission does not count as a save or share attempt.
		assertEquals(0, pro().firstsave);
		assertEquals(0, pro().firstshare);
		d.tap(390, 640);
		assertTrue(d.waitFor(SaveShareTest::ended, 5));
	}
}
