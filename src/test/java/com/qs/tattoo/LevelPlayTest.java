/*
 * Plays level 1 from the menu with Device taps, drags, pinches and key presses, then checks game
 * fields read by reflection and screen pixels read back from GL. The second test paints the same
 * regions on the shader renderer and on a pixmap renderer built beside it, and compares their
 * layers byte for byte through undo, redo and clear. Both tests share the single TG and its
 * current screen.
 */
package com.qs.tattoo;

import static com.qs.tattoo.Device.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.ScreenUtils;
import com.dm.doodlestorelibrary.DoodleStore;
import com.qs.tattoo.game.BaseGameControl;
import com.qs.tattoo.graphic.TattooRenderBase;
import com.qs.tattoo.graphic.TattooRenderPixmap;
import com.qs.tattoo.graphic.TattooRenderShader;
import com.qs.tattoo.panels.ConfirmPanel1;
import com.qs.tattoo.panels.DialogConfirmDrawPanel2;
import com.qs.tattoo.panels.Panel;
import com.qs.tattoo.panels.ShopPanel;
import com.qs.tattoo.panels.StartPanel;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.tattoo.screens.GameScreenLevel;
import com.qs.tattoo.screens.LevelScreen;
import com.qs.tattoo.screens.MenuScreen;
import com.qs.tattoo.stage.ChooseStageLevel;
import com.qs.tattoo.stage.DrawStageLevel;
import com.qs.tattoo.stage.SaveStageLevel;
import com.qs.tattoo.tuto.TutoDialog;
import com.qs.tattoo.utils.EndInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lwjgl.opengl.GL11;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;
import java.util.Arrays;

/** Level play: level 1 from the menu to the result, and the painting rules beneath it. */
@RunWith(RobolectricTestRunner.class)
public class LevelPlayTest {
	Device d = new Device();

	@After
	public void close() {
		// The paid flag is static, so it is cleared here or a paid purchase would carry into the
		// next test.
		DoodleStore.setNextPurchasePaid(false);
		d.close();
	}

	static BaseGameScreen screen() {
		return (BaseGameScreen) TG.getTG().getScreen();
	}


	void menu() {
		d.start();
		assertTrue(d.waitFor(() -> TG.getTG().getScreen() instanceof MenuScreen, 90));
		d.waitSeconds(1);
	}

	/** Waits until the panel has come in and takes touches. */
	void shown(Class<? extends Panel> c) {
		// The panel counts as in once neither it nor its maindia group has running actions and it
		// is touchable, within 10 s.
		assertTrue(c.getSimpleName() + " did not show", d.waitFor(() -> find(c) != null && !find(c).hasActions()
			&& !ReflectionHelpers.<Group>getField(find(c), "maindia").hasActions() && find(c).isTouchable(), 10));
	}

	/** Taps away the first-play tutorial dialog once it can be closed. */
	void tutorial() {
		// The dialog is tapped only once its closeable field is true, and it must then leave its
		// stage within 5 s.
		assertTrue("no tutorial dialog", d.waitFor(() -> find(TutoDialog.class) != null && ReflectionHelpers.<Boolean>getField(find(TutoDialog.class), "closeable"), 10));
		TutoDialog t = find(TutoDialog.class);
		d.tap(240, 400);
		assertTrue(d.waitFor(() -> t.getStage() == null, 5));
	}

	/** The screen's colour at pixel (x, y), y from the top. */
	int[] pixel(int x, int y) {
		ByteBuffer b = ByteBuffer.allocateDirect(4);
		// GL counts rows from the bottom, so y is flipped: y 0, the top row, reads row Device.H -
		// 1.
		GL11.glReadPixels(x, Device.H - 1 - y, 1, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, b);
		// & 255 turns each signed byte into 0 to 255; alpha is read but dropped.
		return new int[] {b.get(0) & 255, b.get(1) & 255, b.get(2) & 255};
	}

	void key(int code) {
		d.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		d.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		d.frames(2);
	}

	@Test
	public void levelOnePlaysFromTheMenuToTheResult() {
		menu();
		// Kept to check the reward at the end: 25 for five stars.
		int cash = TG.getTG().dataall.datapro.cash;
		d.tap(333, 295);
		assertTrue(d.waitFor(() -> TG.getTG().getScreen() instanceof LevelScreen, 5));
		d.waitSeconds(1);
		d.tap(120, 210); // level 1: the request, with the first tutorial dialog
		tutorial();
		shown(StartPanel.class);
		d.tap(240, 605);
		assertTrue(d.waitFor(() -> TG.getTG().getScreen() instanceof GameScreenLevel, 5));
		assertTrue(screen().stage instanceof ChooseStageLevel);
		d.waitSeconds(0.5f);
		BaseGameControl g = screen().gctr;
		d.tap(150, 660); // slot 2
		d.frames(2);
		assertEquals("tattoo/ocean/haiy102P.webp", g.stattoo);
		// or3's width and y are kept to see the pinch zoom in, with a smaller viewport, and the
		// drag move it by more than 1 unit.
		float y3 = g.gc.or3.position.y, w3 = g.gc.or3.viewportWidth;
		d.pinch(240, 250, 160, 180, 6); // the tattoo a little bigger, then moved down the arm
		d.drag(240, 250, 240, 310);
		assertTrue(g.gc.or3.viewportWidth < w3);
		assertNotEquals(y3, g.gc.or3.position.y, 1);
		d.pinch(240, 310, 180, 160, 6);
		d.tap(68, 172); // OK: the colour request, with a tutorial dialog; Continue
		tutorial();
		shown(ConfirmPanel1.class);
		d.tap(240, 605);
		assertTrue(d.waitFor(() -> screen().stage instanceof DrawStageLevel, 5));
		assertTrue(d.waitFor(() -> !ReflectionHelpers.<Actor>getField(screen().stage, "zhez").hasActions(), 5)); // faded in
		TattooRenderBase tr = g.tr;
		assertTrue("the shaders did not compile", tr instanceof TattooRenderShader);
		// used is the renderer's own clruse array, so later asserts see the live counts; the index
		// is the swatch and the value how many regions have it, with level 1's blue at 3 and green
		// at 2.
		int[] used = tr.clruse;

		// tap tool: blue centre, green ring, a lighter green in the star
		d.tap(280, 770);
		d.tap(240, 308);
		d.tap(200, 770);
		d.tap(240, 268);
		assertArrayEquals(new int[] {0, 0, 1, 1, 0, 0}, used);
		int[] skin = pixel(163, 300), green = pixel(240, 268);
		d.tap(120, 705);
		d.tap(185, 308);
		// The lighter green is a shade of the same swatch, so it counts under index 2 again.
		assertArrayEquals(new int[] {0, 0, 2, 1, 0, 0}, used);
		assertTrue(pixel(185, 308)[1] > green[1] + 20);

		// the machine: its light shows the stripes under the needle, a tap on it fills them
		d.tap(180, 610);
		d.tap(280, 770);
		d.drag(300, 360, 297, 311);
		int[] lit = pixel(163, 300);
		assertTrue(lit[0] > skin[0] + 5 && lit[2] < skin[2]);
		d.tap(297, 311);
		assertArrayEquals(new int[] {0, 0, 2, 2, 0, 0}, used);
		// A region's first fill adds no undo step.
		assertEquals(0, tr.logs.size());
		d.drag(297, 311, 300, 360); // back onto the ring: recolour it
		d.tap(300, 360);
		// Recolouring the ring moves one region from green to blue: 2, 2 becomes 1, 3, and one
		// undo step is logged.
		assertArrayEquals(new int[] {0, 0, 1, 3, 0, 0}, used);
		assertEquals(1, tr.logs.size());
		d.tap(420, 140); // undo
		d.frames(2);
		// Undo puts the counts back; the E key redoes, and the next undo leaves 2, 2 for what
		// follows.
		assertArrayEquals(new int[] {0, 0, 2, 2, 0, 0}, used);
		key(KeyEvent.KEYCODE_E); // redo
		assertArrayEquals(new int[] {0, 0, 1, 3, 0, 0}, used);
		d.tap(420, 140);
		d.frames(2);

		// the brush, bought in the shop (a paid purchase), paints along a drag: the star's tips
		DoodleStore.setNextPurchasePaid(true);
		d.tap(295, 610);
		shown(ShopPanel.class);
		d.tap(240, 621);
		// The paid purchase gives the brush at once, before the shop is closed.
		assertEquals(1, TG.getTG().dataall.datatattoo.brush);
		d.tap(413, 181);
		assertTrue(d.waitFor(() -> find(ShopPanel.class) == null, 5));
		d.tap(295, 610);
		// The same tool button now selects the bought brush.
		assertEquals(2, g.toolchoose);
		d.drag(182, 400, 190, 392);
		assertArrayEquals(new int[] {0, 0, 2, 3, 0, 0}, used);
		assertEquals(100, g.gr.percent);

		// zoom in with the slider, pan with one finger, zoom out with two
		d.tap(65, 610);
		float w2 = g.gc.or2.viewportWidth, x2 = g.gc.or2.position.x;
		d.drag(435, 580, 435, 450);
		// The slider drag shrinks or2's viewport, which zooms in; the one-finger drag then moves
		// its x by more than 1.
		assertTrue(g.gc.or2.viewportWidth < w2);
		d.drag(60, 450, 120, 380);
		assertNotEquals(x2, g.gc.or2.position.x, 1);
		w2 = g.gc.or2.viewportWidth;
		d.pinch(240, 420, 200, 120, 6);
		assertTrue(g.gc.or2.viewportWidth > w2);

		// finished: the save screen (two tutorial dialogs), then OK: the result
		d.tap(68, 172);
		shown(DialogConfirmDrawPanel2.class);
		d.tap(350, 390);
		assertTrue(d.waitFor(() -> screen().stage instanceof SaveStageLevel, 5));
		tutorial();
		tutorial();
		d.tap(390, 640);
		assertTrue(d.waitFor(() -> find(EndInfo.class) != null, 5));
		// Every region painted with both wanted colours gives 100 percent and 5 stars on level 1.
		assertEquals(100, (int) ReflectionHelpers.getField(find(EndInfo.class), "perct"));
		assertEquals(5, TG.getTG().dataall.datalevel.stars[0]);
		// The reward is paid after a delay, so the cash is waited for.
		assertTrue(d.waitFor(() -> TG.getTG().dataall.datapro.cash == cash + 25, 10));
	}

	/** The painted layer of each renderer as RGBA bytes, rows from the map's top. */
	static byte[] layer(TattooRenderBase r) {
		int w = r.tt1.getWidth(), h = r.tt1.getHeight();
		byte[] out = new byte[w * h * 4];
		// For the pixmap renderer its nshapx pixels are copied out, and the buffer is rewound
		// after, as get moves its position and the next call would run short.
		if (r instanceof TattooRenderPixmap) {
			((Pixmap) ReflectionHelpers.getField(r, "nshapx")).getPixels().get(out).rewind();
			return out;
		}
		// For the shader the layer lives in a frame buffer; the read starts fb.getHeight() - h
		// rows up so the top h rows are taken, all of them when the buffer has the map's height.
		FrameBuffer fb = ReflectionHelpers.getField(r, "frameBuffer");
		fb.begin();
		Pixmap p = ScreenUtils.getFrameBufferPixmap(0, fb.getHeight() - h, w, h);
		fb.end();
		p.getPixels().get(out);
		// The read-back pixmap is made for this call and freed here.
		p.dispose();
		return out;
	}

	/** Taps region k of the map on both renderers with swatch n, shade c. */
	static void paint(BaseGameControl g, TattooRenderBase[] rs, Pixmap map, int k, int n, Color c) {
		// The choice is set on the control before the tap, and both renderers paint with it.
		g.choos = n;
		g.chooscolor.set(c);
		for (int i = 0; i < map.getWidth() * map.getHeight(); i++) {
			int x = i % map.getWidth(), y = i / map.getWidth(), p = map.getPixel(x, y);
			// A pixel qualifies when bits 8 to 15 of its value equal k and the top byte is 0; only
			// the first found in row order is tapped, and a region with none is left unpainted.
			if ((p >>> 8 & 255) == k && (p >>> 24) == 0) {
				// Map rows count from the top and taps from the bottom, so y 0 becomes
				// map.getHeight().
				for (TattooRenderBase r : rs) r.drawtattoo(x, map.getHeight() - y);
				return;
			}
		}
	}

	@Test
	public void shaderAndPixmapPathsPaintTheSamePixelsUndoRedoAndThePercent() {
		menu();
		// The level is entered by setting its screen directly instead of tapping through the menu.
		TG.getTG().setScreen(new GameScreenLevel(0));
		d.frames(2);
		screen().nextStep();
		d.frames(2);
		BaseGameControl g = screen().gctr;
		g.changetex(0, 1); // the star: not symmetric top to bottom, so a flipped layer would show
		TattooRenderBase sh = g.tr;
		assertTrue("the shaders did not compile", sh instanceof TattooRenderShader);
		// The size file sits beside the image: tattoo/a/b.webp is read as tattoosize/a/b.txt.
		String txt = g.stattoo.replace("tattoo/", "tattoosize/").replace(".webp", ".txt");
		TattooRenderPixmap px = new TattooRenderPixmap(g);
		px.loadtxt(txt);
		// The pixmap renderer loads the same size file and is then built; its layer must match the
		// shader's from the start.
		px.createfirst();
		TattooRenderBase[] both = {sh, px};
		assertArrayEquals(layer(px), layer(sh));
		Pixmap map = new Pixmap(Gdx.files.internal(g.stattoo));
		// size[k] will hold region k's pixel count from lines of the form k: n, and all their
		// total.
		int[] size = new int[256];
		int all = 0;
		for (String line : Gdx.files.internal(txt).readString().split("\n")) all += size[Integer.parseInt(line.split(":")[0])] = Integer.parseInt(line.split(":")[1].trim());

		Color blue = new Color(0.1f, 0.3f, 0.9f, 1), pale = new Color(0.6f, 0.85f, 0.95f, 1), red = new Color(0.9f, 0.15f, 0.2f, 1);
		paint(g, both, map, 1, 3, blue);
		paint(g, both, map, 2, 0, red);
		d.frames(1);
		// The percent is integer: painted pixels * 100 / all, so regions of 300 and 200 pixels out
		// of 1000 give 50.
		assertEquals((size[1] + size[2]) * 100 / all, g.gr.percent);
		assertEquals(0, sh.logs.size()); // a first fill cannot be undone
		sh.cancel();
		// An undo with nothing logged leaves the blue fill in place.
		assertEquals(1, sh.clruse[3]);
		byte[] before = layer(sh);
		paint(g, both, map, 1, 3, pale); // a shade of the same colour is a change
		paint(g, both, map, 1, 0, red);
		// The pale shade and the red both log, and both regions now count under swatch 0.
		assertEquals(2, sh.logs.size());
		assertArrayEquals(new int[] {2, 0, 0, 0, 0, 0}, sh.clruse);
		byte[] after = layer(sh);
		assertArrayEquals(layer(px), after);
		for (TattooRenderBase r : both) r.cancel();
		for (TattooRenderBase r : both) r.cancel();
		// Two undos on each renderer bring back the earlier layer, with blue and red at 1 each.
		assertArrayEquals(before, layer(sh));
		assertArrayEquals(layer(px), layer(sh));
		assertArrayEquals(new int[] {1, 0, 0, 1, 0, 0}, sh.clruse);
		assertEquals(2, sh.redo.size());
		for (TattooRenderBase r : both) r.redo();
		for (TattooRenderBase r : both) r.redo();
		assertArrayEquals(after, layer(sh));
		d.frames(1);
		assertEquals((size[1] + size[2]) * 100 / all, g.gr.percent); // recolouring paints no more
		for (TattooRenderBase r : both) r.cancel();
		paint(g, both, map, 2, 5, pale); // a new change drops what could be redone
		assertEquals(0, sh.redo.size());
		paint(g, both, map, 3, 2, pale); // a first fill drops the undo steps too
		assertEquals(0, sh.logs.size());
		paint(g, both, map, 4, 4, red);
		paint(g, both, map, 5, 1, blue);
		assertArrayEquals(layer(px), layer(sh));
		d.frames(1);
		assertEquals(100, g.gr.percent);
		// Region 0 has no pixels, so regions 1 to 5 make up all.
		assertEquals(0, size[0]);
		map.dispose();

		// W clears every region on both renderers; the counters stay
		byte[] painted = layer(sh);
		int[] used = sh.clruse.clone();
		for (TattooRenderBase r : both) r.clear();
		assertArrayEquals(layer(px), layer(sh));
		assertFalse(Arrays.equals(painted, layer(sh)));
		assertArrayEquals(used, sh.clruse);

		// leaving the level frees the cover copy
		Pixmap cover = g.gr.coverpm;
		TG.getTG().setScreen(new LevelScreen(0, false));
		d.frames(2);
		// The cover pixmap kept in g.gr must be disposed once the screen changes.
		assertTrue(cover.isDisposed());
	}
}
