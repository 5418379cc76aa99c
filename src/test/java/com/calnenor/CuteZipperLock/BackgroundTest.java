/*
 * Robolectric tests of the background paths that open the lock screen: receivers registered by the
 * two services, the boot receiver, and StartScreenLock handing off to UpdateServices. Each test
 * sends real broadcasts through the application and drains the main looper so the receivers run.
 * It then reads the started activities, services or scheduled alarms from the shadows. After a
 * service is destroyed, the same broadcast must have no effect, which checks that the receiver was
 * unregistered.
 */
package com.calnenor.CuteZipperLock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.calnenor.iphonescreenlock.security.services.UpdateServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowApplication shadowApp = shadowOf(app);

	/**
	 * sendBroadcast only queues delivery; idling the main looper runs the receivers before the
	 * caller asserts.
	 */
	private void broadcast(String action) {
		app.sendBroadcast(new Intent(action));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Takes the next started activity from the shadow queue. A receiver starts it from a
	 * non-activity context, and Android then requires FLAG_ACTIVITY_NEW_TASK.
	 */
	private void assertLockOpenedInNewTask() {
		Intent opened = shadowApp.getNextStartedActivity();
		assertEquals(ScreenLockActivity.class.getName(), opened.getComponent().getClassName());
		assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void screenOffOpensTheLockOnlyWhileLockScreenServiceRuns() {
		ServiceController<LockScreenService> service = Robolectric.buildService(LockScreenService.class).create();
		broadcast(Intent.ACTION_SCREEN_OFF);
		assertLockOpenedInNewTask();
		// Screen off opens the lock and leaves wasScreenOn false; screen on sets it true and
		// starts no further activity.
		assertFalse(ScreenStateReceiver.wasScreenOn);
		broadcast(Intent.ACTION_SCREEN_ON);
		assertTrue(ScreenStateReceiver.wasScreenOn);
		assertNull(shadowApp.getNextStartedActivity());
		service.destroy();
		// The receiver is gone after destroy, so screen off opens nothing.
		broadcast(Intent.ACTION_SCREEN_OFF);
		assertNull(shadowApp.getNextStartedActivity());
	}

	@Test
	public void bootWithTheLockUnsavedStartsTheServiceAndOpensTheLock() {
		// No SCREEN value is saved here, and boot still starts LockScreenService and opens the
		// lock.
		broadcast(Intent.ACTION_BOOT_COMPLETED);
		assertEquals(LockScreenService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
		assertLockOpenedInNewTask();
	}

	@Test
	public void bootWithTheLockOffStartsNoService() {
		// commit writes synchronously, so the receiver, called directly here, already reads SCREEN
		// as false.
		app.getSharedPreferences("MY_SHARED_PREF_lock", Context.MODE_PRIVATE).edit().putBoolean("SCREEN", false).commit();
		new BootCompleteReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertNull(shadowApp.getNextStartedService());
	}

	@Test
	public void startScreenLockStartsUpdateServicesAndCloses() {
		StartScreenLock start = Robolectric.buildActivity(StartScreenLock.class).setup().get();
		assertTrue(start.isFinishing());
		assertEquals(UpdateServices.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void screenOnWhileUpdateServicesRunsSchedulesTheLock() {
		ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
		ServiceController<UpdateServices> service = Robolectric.buildService(UpdateServices.class).create();
		broadcast(Intent.ACTION_SCREEN_ON);
		// The lock is not started directly: an alarm holds an activity PendingIntent for
		// ScreenLockActivity, set to fire no later than now.
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		Intent opened = shadowOf(alarm.operation).getSavedIntent();
		assertTrue(shadowOf(alarm.operation).isActivity());
		assertEquals(ScreenLockActivity.class.getName(), opened.getComponent().getClassName());
		assertTrue(alarm.getTriggerAtMs() <= System.currentTimeMillis());
		service.destroy();
		broadcast(Intent.ACTION_SCREEN_ON);
		// Once the service is destroyed, the shared receiver no longer hears screen on, so no
		// alarm is queued.
		assertNull(alarms.getNextScheduledAlarm());
	}
}
