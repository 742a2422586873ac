/*
 * Robolectric tests of the app as a whole: start-up, launch through the launcher intent, the
 * hourly polling alarm and service, the noon notification and MessageActivity. They share the one
 * Robolectric application and the shadows of its alarm and notification managers; restoreZone puts
 * back the default time zone pollAt changes.
 */
package com.fensaria.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;
import com.belsanex.cn.ganga.offline.helper.SFOfflineApplication;
import com.unicom.dcLoader.Utils;

import org.cocos2dx.cpp.AppActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final TimeZone zone = TimeZone.getDefault();
	/**
	 * The cast fails unless the manifest names SFOfflineApplication as the application class.
	 */
	private final SFOfflineApplication app = (SFOfflineApplication) RuntimeEnvironment.getApplication();
	private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
	private final ShadowNotificationManager notifications = shadowOf(
			app.getSystemService(NotificationManager.class));

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	@Test
	public void startInitialisesThePaySdkAndFindsLibrariesOnTheLibraryPath() throws Exception {
		// The application has handed itself to the Unicom SDK by the time the test starts.
		assertSame(app, Utils.getInstances().context);
		assertFalse(app.isLibExist("megjb"));
		File dir = Files.createTempDirectory("lib").toFile();
		new File(dir, System.mapLibraryName("megjb")).createNewFile();
		String path = System.getProperty("java.library.path");
		// A missing first entry shows the search goes past directories that do not exist; the temp
		// dir holds System.mapLibraryName's file name, such as libmegjb.so on Linux.
		System.setProperty("java.library.path", "/none:" + dir);
		try {
			assertTrue(app.isLibExist("megjb"));
		} finally {
			// Restored in finally so a failed check does not change the path for later tests.
			System.setProperty("java.library.path", path);
		}
	}

	// Launches the app as its launcher does; README's start command runs this.
	@Test
	public void launchSchedulesTheHourlyReminderAndRunsTheSdk() throws Exception {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Building from the launch intent's component checks that the manifest's launcher is an
		// AppActivity.
		Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(AppActivity.class), launch).setup();
		assertSame(app, SFUtilsInterface.getCtx());

		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(3600 * 1000, alarm.getIntervalMs());
		// Firing the alarm sends its intent, which must start PollingService with its ACTION.
		alarms.fireAlarm(alarm);
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(PollingService.class.getName(), started.getComponent().getClassName());
		assertEquals(PollingService.ACTION, started.getAction());
	}

	// Polls with the default time zone set so that it is the given hour now.
	private void pollAt(int hour) throws InterruptedException {
		int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		// The offset is the wanted hour minus the UTC hour now: at 03 UTC, pollAt(12) sets 9 hours
		// ahead so the local hour reads 12.
		TimeZone.setDefault(new SimpleTimeZone((hour - utcHour) * 3600 * 1000, "poll"));
		Robolectric.buildService(PollingService.class).create().startCommand(0, 1);
		// The service decides on a PollingThread, so every live one is joined before the test
		// asserts.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t instanceof PollingService.PollingThread) {
				t.join();
			}
		}
	}

	@Test
	public void pollNotifiesAtNoonOnly() throws Exception {
		// At 13 nothing is posted; at 12 one notification titled with the app's label opens
		// AppActivity.
		pollAt(13);
		assertEquals(0, notifications.size());
		pollAt(12);
		Notification n = notifications.getNotification(0);
		assertEquals("Panda Story", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(AppActivity.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void stopCancelsTheReminder() {
		PollingUtils.startPollingService(app, 3600, PollingService.class, PollingService.ACTION);
		// Stopping with the same class and action cancels the alarm just set.
		PollingUtils.stopPollingService(app, PollingService.class, PollingService.ACTION);
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	@Test
	public void messageActivityClearsNotifications() {
		// A notification is posted first so the activity has something to clear.
		app.getSystemService(NotificationManager.class).notify(0, new Notification());
		Robolectric.buildActivity(MessageActivity.class).setup();
		assertEquals(0, notifications.size());
	}
}
