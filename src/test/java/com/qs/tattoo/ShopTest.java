/*
 * Drives the shop, the tattoo-slot buy dialogs and the limited offer through taps, then checks
 * cash, unlock flags, the ad-free flag and the offer status in DataAll. Purchases go through
 * DoodleStore, where a purchase is paid only right after setNextPurchasePaid(true), and that paid
 * purchase credits its goods inside the tap itself, so the tests assert straight after tapping.
 * tapFor() taps and waits until a given panel class appears before the next step. Some steps skip
 * the UI and call data or billing methods directly to reach states that taps cannot.
 */
package com.qs.tattoo;

import static com.qs.tattoo.Device.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.dm.doodlestorelibrary.DoodleStore;
import com.qs.tattoo.data.DataAll;
import com.qs.tattoo.data.DataDoodle;
import com.qs.tattoo.data.DataTattoo;
import com.qs.tattoo.panels.ConfirmPanel1;
import com.qs.tattoo.panels.DialogBuyPanel;
import com.qs.tattoo.panels.DialogBuyPanel2;
import com.qs.tattoo.panels.LimitPanel;
import com.qs.tattoo.panels.ShopPanel;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.tattoo.screens.LevelScreen;
import com.qs.tattoo.screens.MenuScreen;
import com.qs.tattoo.stage.ChooseStageLevel;
import com.qs.tattoo.tuto.TutoDialog1;
import com.qs.utils.MyFontLabel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The shop, the purchases through the billing stand-in, unlocking tattoos with cash, the limited offer. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	Device d = new Device();

	@After
	public void close() {
		// The paid flag is static, so it is reset here to keep an unused paid purchase from
		// leaking into the next test.
		DoodleStore.setNextPurchasePaid(false);
		d.close();
	}

	static DataAll data() {
		return TG.getTG().dataall;
	}

	static Stage stage() {
		// Read by reflection so it works on any screen type, not just BaseGameScreen subclasses;
		// the screen must have a field named stage.
		return ReflectionHelpers.getField(TG.getTG().getScreen(), "stage");
	}


	void menu() {
		d.start();
		assertTrue(d.waitFor(() -> TG.getTG().getScreen() instanceof MenuScreen, 90));
		d.waitSeconds(1);
	}

	void tapFor(float x, float y, Class<?> c) {
		d.tap(x, y);
		assertTrue(c.getSimpleName() + " did not show", d.waitFor(() -> find(c) != null, 5));
		// The extra 0.6 s keeps the next tap from landing while the panel is still appearing.
		d.waitSeconds(0.6f);
	}

	@Test
	public void shortCashOpensTheShopWhereOnlyAPaidPackGivesCashToUnlock() {
		menu();
		d.tap(334, 295);
		assertTrue(d.waitFor(() -> TG.getTG().getScreen() instanceof LevelScreen, 5));
		d.waitSeconds(0.5f);
		tapFor(305, 30, ShopPanel.class); // the cash label's +
		d.tap(95, 331); // 500 coins, unpaid
		d.waitSeconds(0.5f);
		// Cash is still the starting 100 and ads stay on, because the unpaid purchase granted
		// nothing.
		assertEquals(100, data().datapro.cash);
		assertFalse(data().datadoodle.adfree);
		d.tap(413, 181);
		assertTrue(d.waitFor(() -> find(ShopPanel.class) == null, 3));

		// level 1, its request, then the tattoo choice; the strip scrolled to the locked slots
		tapFor(120, 210, TutoDialog1.class);
		d.tap(240, 400); // the first-play tip
		assertTrue(d.waitFor(() -> find(TutoDialog1.class) == null, 3));
		d.tap(240, 605);
		assertTrue(d.waitFor(() -> stage() instanceof ChooseStageLevel, 10));
		d.waitSeconds(1);
		d.drag(450, 660, 50, 660);
		d.waitSeconds(1.5f);
		// typeid picks the row of ttunlock that the strip shows; slot 6 of that row starts locked.
		int type = ((BaseGameScreen) TG.getTG().getScreen()).typeid;
		assertEquals(0, data().datatattoo.ttunlock[type][6]);
		tapFor(130, 660, DialogBuyPanel.class); // slot 6 costs 350
		// With 100 cash against a price of 350, yes opens the shop instead of unlocking, leaving
		// slot and cash untouched.
		tapFor(320, 487, ShopPanel.class); // yes, with 100 cash: the shop
		assertEquals(0, data().datatattoo.ttunlock[type][6]);
		assertEquals(100, data().datapro.cash);

		DoodleStore.setNextPurchasePaid(true);
		d.tap(240, 331); // 1300 coins, paid
		// 100 + 1300 = 1400, credited before the tap returns; the pack also turns ads off and sets
		// shopBoom to 1, which the shop turns to -1 on its next frame.
		assertEquals(1400, data().datapro.cash);
		assertEquals(1, data().datapro.shopBoom);
		assertTrue(data().datadoodle.adfree);
		d.frame();
		assertEquals(-1, data().datapro.shopBoom); // the shop marked pack 1
		d.tap(413, 181);
		assertTrue(d.waitFor(() -> find(ShopPanel.class) == null, 3));

		// The unlock now goes through: 1400 - 350 = 1050, and a freshly built DataTattoo reading 1
		// shows the unlock was stored.
		d.tap(320, 487); // yes again: unlocked, cost taken, kept
		d.waitSeconds(0.6f);
		assertNull(find(DialogBuyPanel.class));
		assertEquals(1, data().datatattoo.ttunlock[type][6]);
		assertEquals(1050, data().datapro.cash);
		assertEquals(1, new DataTattoo().ttunlock[type][6]);

		// slot 7 through the confirm button: DialogBuyPanel2, then the level's ConfirmPanel1
		tapFor(230, 660, DialogBuyPanel.class);
		// The other button closes the dialog without buying, so slot 7 can be bought through the
		// level's confirm button instead.
		d.tap(160, 487);
		assertTrue(d.waitFor(() -> find(DialogBuyPanel.class) == null, 3));
		tapFor(68, 172, DialogBuyPanel2.class);
		d.tap(320, 487);
		assertTrue(d.waitFor(() -> find(ConfirmPanel1.class) != null, 3));
		assertEquals(1, data().datatattoo.ttunlock[type][7]);
		// Slot 7 costs 600 here: 1050 - 600 = 450.
		assertEquals(450, data().datapro.cash);
	}

	@Test
	public void limitedOfferAndSpecialPacksGrantTattoosOrTheirCash() {
		menu();
		MyFontLabel countdown = null;
		// The countdown label is found by its text, read by reflection, matching 23:59 and any
		// seconds, so the offer must have just begun with nearly a full day left.
		for (Actor a : stage().getActors())
			if (a instanceof MyFontLabel && ReflectionHelpers.<String>getField(a, "text").matches("23:59:[0-5]\\d")) countdown = (MyFontLabel) a;
		assertNotNull("no countdown from 23:59:59", countdown);
		assertEquals(1, data().datadoodle.limitstatus);

		// Row 0 already has slot 5, so the paid offer pays that slot's price in cash instead,
		// which brings cash to 200.
		data().datatattoo.unlock(0, 5); // bought with cash before
		tapFor(427, 162, LimitPanel.class);
		// The unpaid purchase leaves the brush, slots, status and panel as they were.
		d.tap(240, 430); // unpaid
		d.waitSeconds(0.5f);
		assertEquals(0, data().datatattoo.brush);
		assertEquals(0, data().datatattoo.ttunlock[1][5]);
		assertEquals(1, data().datadoodle.limitstatus);
		assertNotNull(find(LimitPanel.class));

		DoodleStore.setNextPurchasePaid(true);
		d.tap(240, 430); // kind 2: brush, slot 5 of rows 0-7 or its cost in cash, no ads, the offer ends
		assertEquals(1, data().datatattoo.brush);
		for (int i = 0; i < 8; i++) assertEquals(1, data().datatattoo.ttunlock[i][5]);
		// Row 8 lies outside rows 0-7, so the offer leaves it locked.
		assertEquals(0, data().datatattoo.ttunlock[8][5]);
		assertEquals(200, data().datapro.cash);
		assertTrue(data().datadoodle.adfree);
		assertEquals(2, data().datadoodle.limitstatus);
		assertTrue(d.waitFor(() -> find(LimitPanel.class) == null, 2));
		// Ending the offer takes the countdown off the stage.
		assertFalse(countdown.hasParent());

		// kind 1 (the shop's bottom offer) while an offer runs: every slot already had, so cash
		DoodleStore.setNextPurchasePaid(true);
		// limitStart() restarts the offer so doBill(6) takes the running-offer path; every slot 5
		// is already owned, so all of it comes as cash, 200 + 800 = 1000, and the purchase ends
		// the offer again.
		data().datadoodle.limitStart();
		TG.getTG().pr.dr.doBill(6);
		d.frames(2);
		assertEquals(1000, data().datapro.cash);
		assertEquals(2, data().datadoodle.limitstatus);
		// and once the offer is over: the brush only
		DoodleStore.setNextPurchasePaid(true);
		// With the offer over, the same bill adds no cash.
		TG.getTG().pr.dr.doBill(6);
		d.frames(2);
		assertEquals(1000, data().datapro.cash);

		// a new offer, a day later: the menu ends it
		data().datadoodle.limitStart();
		// With limittime one second before now, going from the level list back to the menu must
		// end the offer, and a fresh DataDoodle reading 2 shows the end was stored.
		data().datadoodle.limittime = System.currentTimeMillis() - 1000;
		d.tap(334, 295);
		assertTrue(d.waitFor(() -> TG.getTG().getScreen() instanceof LevelScreen, 5));
		d.waitSeconds(0.5f);
		d.tap(60, 50);
		assertTrue(d.waitFor(() -> TG.getTG().getScreen() instanceof MenuScreen, 5));
		d.frames(2);
		assertEquals(2, data().datadoodle.limitstatus);
		assertEquals(2, new DataDoodle().limitstatus);
	}
}
