/*
 * Plays levels through Device taps and checks results, saved progress and the title and customer
 * rules, partly by calling the data classes and EndInfo directly. The helpers share one lookup:
 * stage() picks the current screen's stage, find searches it, and shows, on and tap wait by
 * running frames, so a slow machine still steps the game by the same amounts. Saved values are
 * read from the application's preferences by name and key.
 */
package com.qs.tattoo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.qs.tattoo.data.DataAll;
import com.qs.tattoo.data.DataSecret;
import com.qs.tattoo.panels.DailyPanel;
import com.qs.tattoo.panels.InfoPanel;
import com.qs.tattoo.panels.NCustomerPanel;
import com.qs.tattoo.panels.RatePanel;
import com.qs.tattoo.panels.SetPausePanel;
import com.qs.tattoo.panels.StartPanel;
import com.qs.tattoo.panels.TitleGetPanel;
import com.qs.tattoo.panels.TitlePanel;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.tattoo.screens.GameScreenLevel;
import com.qs.tattoo.screens.LevelScreen;
import com.qs.tattoo.screens.MenuScreen;
import com.qs.tattoo.stage.ChooseStageLevel;
import com.qs.tattoo.stage.DrawStageLevel;
import com.qs.tattoo.stage.SaveStageLevel;
import com.qs.tattoo.tuto.TutoDialog1;
import com.qs.tattoo.tuto.TutoDialog2;
import com.qs.tattoo.tuto.TutoDialog3;
import com.qs.tattoo.tuto.TutoDialog4;
import com.qs.tattoo.tuto.TutoDialog5;
import com.qs.tattoo.utils.EndInfo;
import com.qs.tattoo.utils.LevelChoose2;
import com.qs.tattoo.utils.MyNewCusLabel;
import com.qs.utils.MyAssets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Results and progress: the result of a level, the next level, titles and special customers, the tutorial, the pause panel, the video reward. */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {
	Device d = new Device();

	@After
	public void close() {
		d.close();
	}

	static DataAll data() {
		return TG.getTG().dataall;
	}

	static Stage stage() {
		Object s = TG.getTG().getScreen();
		// A BaseGameScreen has a public stage; other screens keep theirs in a private field named
		// stage, read by reflection.
		return s instanceof BaseGameScreen ? ((BaseGameScreen) s).stage : ReflectionHelpers.getField(s, "stage");
	}

	static <T> T find(Group g, Class<T> c) {
		// Depth first in child order; an invisible match is skipped but its children are still
		// searched, so a visible actor inside it can be returned.
		for (Actor a : g.getChildren()) {
			if (c.isInstance(a) && a.isVisible()) return c.cast(a);
			T t = a instanceof Group ? find((Group) a, c) : null;
			if (t != null) return t;
		}
		return null;
	}

	/** Lets the game run that long: frames, as a busy machine's slow frames step the stages by 1/30 s at most. */
	void play(float seconds) {
		// Truncates: play(0.6f) runs 36 frames.
		d.frames((int) (seconds * 60));
	}

	/** Waits for it to show, and as long again as a dialog takes to open. */
	boolean shows(Class<?> c) {
		// The extra 0.6 s runs even when the wait failed, and the result is returned after it.
		boolean shown = d.waitFor(() -> find(stage().getRoot(), c) != null, 20);
		play(0.6f);
		return shown;
	}

	boolean on(Class<?> c) {
		// Passes if either the screen or its stage is of the class, within 30 s.
		return d.waitFor(() -> c.isInstance(TG.getTG().getScreen()) || c.isInstance(stage()), 30);
	}

	/** Taps, then lets the game run a little. */
	void tap(float x, float y) {
		d.tap(x, y);
		play(0.6f);
	}

	void levelScreen() {
		d.start();
		assertTrue(d.waitFor(() -> TG.getTG().getScreen() instanceof MenuScreen, 90));
		play(1);
		d.back(); // the first-time interstitial
		// The daily panel may or may not open here, so it is closed with back only when found.
		if (find(stage().getRoot(), DailyPanel.class) != null) {
			d.back();
			play(0.6f);
		}
		tap(333, 295);
		assertTrue(on(LevelScreen.class));
		play(0.5f);
	}

	/** From a level's request: start, the chosen tattoo confirmed, its colour request continued. */
	void toDraw() {
		tap(240, 605);
		assertTrue(on(ChooseStageLevel.class));
		play(0.5f);
		tap(68, 172);
		tap(240, 605);
		assertTrue(on(DrawStageLevel.class));
		play(1.5f);
	}

	/** Finished: confirmed, then OK on the save screen; the result. */
	EndInfo finish() {
		// Finish then confirm; once on the save screen any tutorial dialogs 4 and 5 are tapped
		// away before OK.
		tap(68, 172);
		tap(350, 390);
		assertTrue(on(SaveStageLevel.class));
		play(1);
		while (find(stage().getRoot(), TutoDialog4.class) != null || find(stage().getRoot(), TutoDialog5.class) != null) tap(240, 400);
		tap(390, 640);
		assertTrue(shows(EndInfo.class));
		return find(stage().getRoot(), EndInfo.class);
	}

	@Test
	public void firstLevelWithThreeStarsTeachesPaysKeepsUnlocksAndPlaysTheNext() {
		levelScreen();
		int cash = data().datapro.cash;
		tap(120, 210);
		assertTrue(shows(TutoDialog1.class));
		// tutoshow counts the tutorial dialogs seen so far, rising by one each time: 1 here, then
		// 2, 3 and 4.
		assertEquals(1, data().datapro.tutoshow);
		tap(240, 400);
		tap(240, 605);
		assertTrue(on(ChooseStageLevel.class));
		play(0.5f);
		tap(150, 660); // the second ocean tattoo
		tap(68, 172);
		assertTrue(shows(TutoDialog2.class));
		assertEquals(2, data().datapro.tutoshow);
		tap(240, 400);
		tap(240, 605);
		assertTrue(on(DrawStageLevel.class));
		play(1.5f);
		tap(280, 770); // blue ring, green centre and star: both colours, 50 to 69 percent
		tap(240, 308);
		tap(200, 770);
		tap(240, 268);
		tap(185, 308);
		tap(68, 172);
		tap(350, 390);
		assertTrue(shows(TutoDialog4.class));
		tap(240, 400);
		assertTrue(shows(TutoDialog5.class));
		assertEquals(3, data().datapro.tutoshow);
		EndInfo e = finish();
		int perct = ReflectionHelpers.getField(e, "perct");
		// Between 50 and 69 percent with both wanted colours gives 3 stars, a colour score of 50
		// and 15 cash, as scoringRules also shows.
		assertTrue(perct >= 50 && perct < 70);
		assertEquals(50, (int) ReflectionHelpers.getField(e, "ysnum"));
		assertEquals(3, data().datalevel.stars[0]);
		assertEquals(3, data().datalevel.starall);
		// Three stars unlock the next level, so unlock is now 1.
		assertEquals(1, data().datalevel.unlock);
		assertTrue(shows(TutoDialog3.class));
		assertEquals(4, data().datapro.tutoshow);
		// The cash is paid after a delay, so it is waited for.
		assertTrue(d.waitFor(() -> data().datapro.cash == cash + 15, 20));
		tap(240, 400);
		assertTrue(shows(RatePanel.class));
		tap(350, 390); // rate: the store page
		assertEquals("market://details?id=com.qs.tattoo", d.intents.get(d.intents.size() - 1).getDataString());
		play(0.5f);
		tap(390, 640); // next
		assertTrue(on(ChooseStageLevel.class));
		// Next opens level 2's choose stage directly: nlv is 1.
		assertEquals(1, data().datalevel.nlv);
		assertTrue(shows(InfoPanel.class));
		// Checked in the preferences, not only in memory.
		assertEquals(3, saved("TGLevel", "stars-0"));
		assertEquals(1, saved("TGLevel", "unlock"));
	}

	@Test
	public void pausePanelAndBackKeyInChooseAndDrawAndTheVideoReward() {
		levelScreen();
		// Waits until videoSuccess() and isVideoAdReady() both hold before the tap at 400, 50.
		assertTrue(d.waitFor(() -> TG.getTG().pr.ar.videoSuccess() && TG.getTG().pr.ar.isVideoAdReady(), 5));
		int cash = data().datapro.cash;
		tap(400, 50);
		assertTrue(d.waitFor(() -> data().datapro.cash == cash + 10, 5));
		// Another second passes to show the reward is paid only once.
		play(1);
		assertEquals(cash + 10, data().datapro.cash);

		tap(120, 210);
		assertTrue(shows(TutoDialog1.class));
		tap(240, 400);
		tap(240, 605);
		assertTrue(on(ChooseStageLevel.class));
		play(0.5f);
		Object game = TG.getTG().getScreen();
		// Back opens the pause panel in the choose stage, and a second back closes it.
		d.back();
		assertTrue(shows(SetPausePanel.class));
		d.back(); // closes it
		assertTrue(d.waitFor(() -> find(stage().getRoot(), SetPausePanel.class) == null, 5));
		tap(420, 50);
		assertTrue(shows(SetPausePanel.class));
		tap(413, 181); // resume
		assertTrue(d.waitFor(() -> find(stage().getRoot(), SetPausePanel.class) == null, 5));
		tap(420, 50);
		tap(315, 507); // restart
		// Restart builds a new screen, so the old object must be gone, not only the stage reset.
		assertTrue(d.waitFor(() -> TG.getTG().getScreen() != game && stage() instanceof ChooseStageLevel, 10));
		play(0.5f);
		tap(68, 172);
		assertTrue(shows(TutoDialog2.class));
		tap(240, 400);
		tap(240, 605);
		assertTrue(on(DrawStageLevel.class));
		play(0.5f);
		// In the draw stage back also opens the pause panel, and its levels button returns to the
		// level screen.
		d.back();
		assertTrue(shows(SetPausePanel.class));
		tap(165, 507); // levels
		assertTrue(on(LevelScreen.class));
	}

	/** A result on level nlv with the tattoo type used, the colour counts and the percent: {stars, cash added, colour score}. */
	static int[] result(int nlv, int tattuse, int[] clr, int perct) {
		// Writes the inputs straight into the level data, then runs EndInfo as the result screen
		// would.
		DataAll a = data();
		a.datalevel.nlv = nlv;
		a.datalevel.tattuse = tattuse;
		a.datalevel.drawcolor = clr;
		// Regular levels are below 56: their old stars are taken out of starall and zeroed, so the
		// stars read after are this result's alone, not a kept best.
		if (nlv < 56) {
			a.datalevel.starall -= a.datalevel.stars[nlv];
			a.datalevel.stars[nlv] = 0;
		}
		// For customer levels at 56 and up the stars add up in datasecret.stars[nslv], so the gain
		// is measured as after minus before.
		int cash = a.datapro.cash, before = nlv < 56 ? 0 : a.datasecret.stars[a.datasecret.nslv];
		EndInfo e = new EndInfo("", perct);
		e.act(1.6f); // the reward comes at 1.5 s
		int stars = nlv < 56 ? a.datalevel.stars[nlv] : a.datasecret.stars[a.datasecret.nslv] - before;
		return new int[] {stars, a.datapro.cash - cash, ReflectionHelpers.getField(e, "ysnum")};
	}

	@Test
	public void scoringRules() {
		d.start();
		assertTrue(d.waitFor(() -> TG.getTG().getScreen() instanceof MenuScreen, 90));
		int[] both = {0, 0, 1, 1, 0, 0}, green = {0, 0, 1, 0, 0, 0}; // level 1 wants blue (3) and green (2)
		// Each star threshold is checked at its edge, 49 against 50, 69 against 70 and 89 against
		// 90; for example both colours at 70 percent give 4 stars, 20 cash and a colour score of
		// 75.
		assertArrayEquals(new int[] {2, 10, 25}, result(0, 0, both, 49));
		assertArrayEquals(new int[] {3, 15, 50}, result(0, 0, both, 50));
		assertArrayEquals(new int[] {3, 15, 50}, result(0, 0, both, 69));
		assertArrayEquals(new int[] {4, 20, 75}, result(0, 0, both, 70));
		assertArrayEquals(new int[] {4, 20, 75}, result(0, 0, both, 89));
		assertArrayEquals(new int[] {5, 25, 100}, result(0, 0, both, 90));
		// a colour left out: one star, but the percent alone gives up to two; colour score 0, 25 or 50
		assertArrayEquals(new int[] {1, 5, 0}, result(0, 0, green, 49));
		assertArrayEquals(new int[] {2, 10, 25}, result(0, 0, green, 89));
		assertArrayEquals(new int[] {2, 10, 50}, result(0, 0, green, 90));
		// the wrong tattoo: the percent alone
		assertArrayEquals(new int[] {0, 0, 25}, result(0, 1, both, 49));
		assertArrayEquals(new int[] {1, 5, 50}, result(0, 1, both, 50));
		assertArrayEquals(new int[] {2, 10, 100}, result(0, 1, both, 100));
		// level 18 (page 2) wants green, purple and red; four and five stars pay 10 more there
		int[] three = {1, 0, 1, 0, 1, 0};
		// At level 18 four stars pay 30, against 20 on level 1.
		assertArrayEquals(new int[] {4, 30, 75}, result(17, 2, three, 70));
		assertArrayEquals(new int[] {5, 35, 100}, result(17, 2, three, 95));
		// Leaving out the colour at index 0 caps this at 2 stars even at 95 percent.
		assertArrayEquals(new int[] {2, 10, 50}, result(17, 2, new int[] {0, 0, 1, 0, 1, 0}, 95));
		// the best result is kept; three stars unlock the next level, fewer do not
		DataAll a = data();
		int all = a.datalevel.starall, unlock = a.datalevel.unlock;
		a.datalevel.nlv = 30;
		// complete takes the stars for the current nlv; 2 do not unlock.
		a.datalevel.complete(2);
		assertEquals(unlock, a.datalevel.unlock);
		a.datalevel.complete(4);
		// A lower later result leaves the best, 4, in place, and starall grows by 4, not 4 + 1.
		a.datalevel.complete(1);
		assertEquals(4, a.datalevel.stars[30]);
		assertEquals(all + 4, a.datalevel.starall);
		// unlock becomes 31, nlv + 1.
		assertEquals(31, a.datalevel.unlock);
		a.datalevel.nlv = 5;
		// Three stars on an earlier level do not move unlock back to 6.
		a.datalevel.complete(3);
		assertEquals(31, a.datalevel.unlock);
		assertEquals(4, saved("TGLevel", "stars-30"));
		assertEquals(31, saved("TGLevel", "unlock"));
	}

	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
	}

	static void progress(String name, String key, int value) {
		prefs(name).edit().putInt(key, value).commit();
	}

	static int saved(String name, String key) {
		// -9 marks a key never saved, so a missing save fails the asserts.
		return prefs(name).getInt(key, -9);
	}

	@Test
	public void titleBringsSpecialCustomersPlayableAsLevelsWithTheirUnlockRules() {
		// saved progress: the tutorial done, 19 stars
		progress("TGPro", "tutoshow", 6);
		// Levels 1 to 3 at 5 stars and level 4 at 4 make the 19; written before start so they are
		// loaded.
		for (int i = 0; i < 4; i++) progress("TGLevel", "stars-" + i, i < 3 ? 5 : 4);
		levelScreen();
		DataSecret s = data().datasecret;
		assertEquals(0, s.titlenum);
		assertEquals(-1, s.unlocknum);
		// level 5 (yellow and red) filled: five more stars, title 1 and its first customer
		tap(120, 470);
		assertTrue(shows(StartPanel.class));
		toDraw();
		for (float[] t : new float[][] {{120, 770}, {158, 208}, {215, 233}, {40, 770}, {262, 233}, {317, 208}}) tap(t[0], t[1]);
		finish();
		assertTrue(shows(TitleGetPanel.class));
		// 19 + 5 = 24 passes the first title step at 20.
		assertEquals(24, data().datalevel.starall);
		assertEquals(1, s.titlenum);
		assertEquals(0, s.unlocknum);
		assertTrue(s.unlocktype[0] == 0 || s.unlocktype[0] == 1);
		play(0.5f);
		tap(240, 560);
		assertTrue(on(LevelScreen.class));
		assertTrue(shows(NCustomerPanel.class));
		tap(100, 134);
		assertTrue(shows(TitlePanel.class));
		tap(413, 96);
		tap(240, 218); // the first customer
		assertTrue(shows(StartPanel.class));
		// The customer's level index: 56, plus three per unlocktype, plus unlockword, from the
		// first unlock slot.
		int lv = 56 + s.unlocktype[0] * 3 + s.unlockword[0];
		assertEquals(lv, data().datalevel.nlv);
		assertEquals(0, s.nslv);
		tap(240, 605);
		assertTrue(on(ChooseStageLevel.class));
		assertEquals(lv, data().datalevel.nlv);

		// the customer's stars add up to 3; the prize comes then, once; the next customer after the timer
		int[] clr = {1, 1, 1, 1, 1, 1};
		// The first result gives 2 stars and no cash; the second adds 1, reaching 3, and pays the
		// prize of 100 once.
		assertArrayEquals(new int[] {2, 0, 25}, result(lv, data().datalevel.target[lv], clr, 49));
		LevelChoose2 first = new LevelChoose2(0), second = new LevelChoose2(1);
		// Each LevelChoose2 is acted once with no time passing before its status is read.
		first.act(0);
		second.act(0);
		assertEquals(3, first.status);
		assertEquals(1, second.status);
		assertArrayEquals(new int[] {1, 100, 25}, result(lv, data().datalevel.target[lv], clr, 49));
		assertEquals(3, s.stars[0]);
		assertEquals(0, s.compnum);
		// Winning starts the timer for the next customer two minutes ahead, with 5 s of slack.
		assertEquals(System.currentTimeMillis() + 120_000, s.nextunlocktime, 5000);
		first.act(0);
		second.act(0);
		assertEquals(4, first.status); // won: no longer playable
		assertEquals(2, second.status);
		// Moving the timer into the past and acting twice brings the second customer: unlocknum 1,
		// with a different type.
		s.nextunlocktime = System.currentTimeMillis() - 1;
		second.act(0);
		second.act(0);
		assertEquals(3, second.status);
		assertEquals(1, s.unlocknum);
		assertNotEquals(s.unlocktype[0], s.unlocktype[1]);
		assertTrue(s.unlockall()); // title 1: two customers
		// Title 1 allows two customers, so with one completed setnexttime sets no future time.
		s.compnum = 1;
		s.setnexttime();
		assertTrue(s.nextunlocktime < System.currentTimeMillis()); // no third one

		// a head with 20 empty rows above and none below, cut to 80 rows: 10 rows of padding go
		// above, 10 rows of pixels below
		AtlasRegion[] heads = new AtlasRegion[2];
		for (int i = 0; i < 2; i++) {
			heads[i] = new AtlasRegion(MyAssets.assetRegion("renwtxP-guank_tp_xrbjP").getTexture(), 0, 0, 50, 80);
			heads[i].originalHeight = 100;
		}
		// Both reHeight methods must give the same result on identical regions.
		first.reHeight(heads[0], 80);
		new MyNewCusLabel().reHeight(heads[1], 80);
		for (AtlasRegion r : heads) {
			assertEquals(0, r.getRegionY());
			assertEquals(70, r.getRegionHeight());
			assertEquals(70, r.packedHeight);
			assertEquals(80, r.originalHeight);
			assertEquals(0, r.offsetY, 0);
		}

		// the titles at 20, 70, 130 and 200 stars; the brush with the fourth
		int[][] steps = {{69, 0}, {70, 2}, {129, 0}, {130, 3}, {199, 0}};
		// updateTitle returns the new title reached, or 0 below the next step: 69 stars give 0, 70
		// give 2.
		for (int[] t : steps) {
			data().datalevel.starall = t[0];
			assertEquals(t[0] + " stars", t[1], s.updateTitle());
		}
		assertEquals(0, data().datatattoo.brush);
		assertEquals(3, s.titlenum);
		assertEquals(2, s.unlocknum); // one more customer at once
		assertTrue(s.unlocktype[2] >= 0 && s.unlocktype[2] != s.unlocktype[0] && s.unlocktype[2] != s.unlocktype[1]);
		assertTrue(!s.unlockall());
		s.compnum = 2;
		s.setnexttime();
		// With two customers won under title 3 the wait grows to five minutes.
		assertEquals(System.currentTimeMillis() + 300_000, s.nextunlocktime, 5000);
		data().datalevel.starall = 200;
		// 200 stars give title 4 and the brush, which is saved to the preferences.
		assertEquals(4, s.updateTitle());
		assertEquals(1, data().datatattoo.brush);
		assertEquals(3, s.unlocknum); // the last one was won: the next at once
		assertEquals(1, saved("TGTattoo", "brush"));

		// saved for the day; a new day brings new customers, the title stays
		DataSecret same = new DataSecret();
		// A DataSecret made on the same day reads the saved customers and title back.
		assertEquals(3, same.unlocknum);
		assertEquals(4, same.titlenum);
		// Setting the saved day one back makes the next load treat today as a new day.
		progress("TGSec", "day", s.day - 1);
		DataSecret next = new DataSecret();
		assertEquals(-1, next.unlocknum);
		assertEquals(-1, next.compnum);
		assertEquals(-1, next.unlocktype[0]);
		assertEquals(0, next.stars[0]);
		assertEquals(4, next.titlenum);
		// Two calls still give only one customer, index 0, with a type from 0 to 5.
		next.unlocknew();
		next.unlocknew();
		assertEquals(0, next.unlocknum); // one after another: only as each is won
		assertTrue(next.unlocktype[0] >= 0 && next.unlocktype[0] < 6);
	}
}
