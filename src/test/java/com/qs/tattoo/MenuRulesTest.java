/*
 * Checks DataDoodle's daily reward streak against explicit epoch-second times, and that DataPro
 * schedules no alarm once notifications are off.
 */
package com.qs.tattoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.os.Looper;

import com.qs.tattoo.data.DataDoodle;
import com.qs.tattoo.data.DataPro;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;

/** The daily streak and the reminder rules, on MainActivity's libGDX (no GL needed). */
@RunWith(RobolectricTestRunner.class)
public class MenuRulesTest {
	MainActivity activity;

	@Before
	public void start() {
		// Built before each test; the data objects below are made only after it exists.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void dailyStreak() {
		// Times are epoch seconds; noon + i * day - 11 * 3600 lands at 01:00 on day i, so the
		// streak turns with the calendar day, only 13 hours after a noon claim.
		long day = 86400, noon = LocalDate.of(2024, 3, 4).atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
		DataDoodle dd = new DataDoodle();
		// first claim
		assertEquals(0, dd.getDailyDay(noon));
		assertFalse(dd.dailyReceived());
		dd.receiveDaily();
		// later the same day: claimed
		assertEquals(0, dd.getDailyDay(noon + 11 * 3600));
		assertTrue(dd.dailyReceived());
		// each next day moves the streak, up to day 7; it is kept across starts
		for (int i = 1; i < 7; i++) {
			// A fresh DataDoodle reads the saved streak back, so each pass also checks that the
			// claim was stored.
			dd = new DataDoodle();
			assertEquals(i, dd.getDailyDay(noon + i * day - 11 * 3600));
			assertFalse(dd.dailyReceived());
			dd.receiveDaily();
		}
		assertTrue(dd.getDailyDay(noon + 6 * day + 3600) == 6 && dd.dailyReceived());
		// after day 7 it wraps to day 1
		assertEquals(0, dd.getDailyDay(noon + 7 * day));
		assertFalse(dd.dailyReceived());
		dd.receiveDaily();
		assertEquals(1, dd.getDailyDay(noon + 8 * day));
		dd.receiveDaily();
		// a missed day restarts it
		assertEquals(0, dd.getDailyDay(noon + 10 * day));
		// The last claim was on day 8 and day 9 was skipped, so day 10 starts over at 0.
		assertFalse(dd.dailyReceived());
	}

	@Test
	public void noReminderWithNotificationsOff() {
		DataPro pro = new DataPro();
		pro.changenotify(false);
		pro.notification();
		// Runs whatever the call posted to the main looper before the alarm is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
		assertFalse(new DataPro().notify);
	}
}
