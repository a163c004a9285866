/*
 * Runs the menu as a player would, with Device taps and back presses, checking game data, started
 * intents, Platform log lines, scheduled alarms and notifications. After the exit it starts a
 * second Device within the same test to check that the settings, the daily claim and the
 * more-games click were saved.
 */
package com.qs.tattoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.doodlemobile.gamecenter.Platform;
import com.qs.tattoo.panels.DailyPanel;
import com.qs.tattoo.panels.ExitPanel;
import com.qs.tattoo.panels.SetMenuPanel;
import com.qs.tattoo.screens.LevelScreen;
import com.qs.tattoo.screens.MenuScreen;
import com.qs.utils.MyAssets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

/** Menu services from MainActivity: daily reward, settings kept across a new start, more games, ads, back and exit, the reminder. */
@RunWith(RobolectricTestRunner.class)
public class MenuServicesTest {
	Device d = new Device();

	@After
	public void close() {
		d.close();
	}

	static boolean shows(Class<?> panel) {
		// Looks only at the top-level actors of the stage that is the current input processor, so
		// a panel nested in a group is not seen.
		for (Actor a : ((Stage) Gdx.input.getInputProcessor()).getActors()) if (panel.isInstance(a)) return true;
		return false;
	}

	static boolean platformLogged(String msg) {
		// Matches the whole message exactly among the log lines Robolectric captured under the
		// Platform tag.
		return ShadowLog.getLogsForTag("Platform").stream().anyMatch(l -> l.msg.equals(msg));
	}

	void menu() {
		assertTrue(d.waitFor(() -> TG.getTG().getScreen() instanceof MenuScreen, 90));
		d.waitSeconds(1);
	}

	@Test
	public void menuServices() {
		// past the tutorial, so the daily panel opens by itself on a day not yet claimed
		RuntimeEnvironment.getApplication().getSharedPreferences("TGPro", 0).edit().putInt("tutoshow", 5).commit();
		// The preference is written before start so the game reads it as it loads.
		d.start();
		menu();
		TG tg = TG.getTG();
		assertTrue("first-time interstitial", tg.pr.ar.isFullScreenSmallShowing());
		assertTrue(shows(DailyPanel.class));
		d.tap(95, 331); // day 1
		assertEquals(180, tg.dataall.datapro.cash);
		d.tap(413, 181);
		d.waitSeconds(1);
		assertFalse(shows(DailyPanel.class));
		// settings: music and sound off, the privacy link opens the browser
		d.tap(427, 729);
		// The two taps after opening the settings turn music and then sound off, and the menu
		// track must stop as well.
		d.waitSeconds(1);
		d.tap(395, 317);
		d.tap(395, 401);
		Music music = MyAssets.getManager().get("sounds/menu_1.ogg", Music.class);
		assertFalse(tg.dataall.datapro.music || tg.dataall.datapro.sound || music.isPlaying());
		d.tap(240, 623);
		// The last intent started is the one the privacy button sent.
		assertEquals("http://www.appmaker.example/policy.htm", d.intents.get(d.intents.size() - 1).getDataString());
		// back closes the interstitial first, then the top panel
		d.back();
		assertFalse(tg.pr.ar.isFullScreenSmallShowing());
		d.back();
		d.waitSeconds(1);
		assertFalse(shows(SetMenuPanel.class));
		d.tap(334, 505); // more games
		// The tap must both set moreclick, which is saved, and reach the platform layer, seen as
		// its log line.
		assertTrue(tg.dataall.datadoodle.moreclick && platformLogged("more games"));
		// the level screen shows the feature view, the menu closes it
		d.tap(334, 295);
		assertTrue(d.waitFor(() -> TG.getTG().getScreen() instanceof LevelScreen, 10));
		d.frames(2);
		// fvShouldShow is a static flag, read without going through TG.
		assertTrue(Platform.fvShouldShow);
		d.back();
		menu();
		assertFalse(Platform.fvShouldShow);
		// back on the bare menu asks to exit; exit finishes the activity, and its pause runs dispose, which sets the reminder
		d.back();
		d.waitSeconds(1);
		assertTrue(shows(ExitPanel.class));
		d.tap(80, 491);
		d.frames(2);
		assertTrue(d.activity.isFinishing());
		d.pause();
		// Idling the main looper after the pause lets the posted scheduling run.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlarmManager alarms = shadowOf(d.activity.getSystemService(AlarmManager.class));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertNotNull(alarm);
		// The reminder falls one day ahead, within two minutes of slack for a slow run.
		assertEquals(System.currentTimeMillis() + 86400_000, alarm.getTriggerAtMs(), 120_000);
		// Firing the alarm at once makes it post its notification, titled with the game's name.
		alarms.fireAlarm(alarm);
		shadowOf(Looper.getMainLooper()).idle();
		Notification n = shadowOf(d.activity.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
		assertEquals(d.activity.getString(R.string.game_name), n.extras.getString(Notification.EXTRA_TITLE));
		// a new start keeps the settings, the claim and the click
		d.close();
		// The new Device shares this test's preferences, so what the first run saved is loaded
		// again.
		d = new Device().start();
		menu();
		tg = TG.getTG();
		music = MyAssets.getManager().get("sounds/menu_1.ogg", Music.class);
		assertFalse(tg.dataall.datapro.music || tg.dataall.datapro.sound || music.isPlaying());
		assertTrue(tg.dataall.datapro.notify && tg.dataall.datadoodle.moreclick);
		assertFalse(shows(DailyPanel.class));
		assertEquals(180, tg.dataall.datapro.cash);
	}
}
