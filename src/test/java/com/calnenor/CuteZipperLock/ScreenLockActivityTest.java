/*
 * Robolectric tests of ScreenLockActivity, with the lock option saved as on before each test. They
 * check what opening shows and starts, and the zipper drag that unlocks by stepping through
 * background drawables. They also check the 100 ms reset after a release, and the exits for lock
 * off, the kill extra and an answered call, plus the quick-link buttons. Touches go through
 * dispatchTouchEvent, and the main looper is idled after each one so that posted work runs before
 * the zipper's drawable is read.
 */
package com.calnenor.CuteZipperLock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ScreenLockActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private void save(String file, String key, boolean value) {
		app.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
	}

	@Before
	public void lockOn() {
		save("MY_SHARED_PREF_lock", "SCREEN", true);
	}

	/**
	 * Compares zipper frames by the resource id their background drawable was created from.
	 */
	private static int picture(ScreenLockActivity lock) {
		return shadowOf(lock.ziper.getBackground()).getCreatedFromResId();
	}

	private static void touch(ScreenLockActivity lock, int action, float y) {
		// x is fixed at 160, so only y changes between steps; idling runs anything the handler
		// posts.
		lock.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 160, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void lockOnShowsClockDateBatteryAndSkinAndStartsTheService() {
		// Saved theme index 2 must select drawable a2 as the zipper picture.
		app.getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE).edit().putInt("SAVED_RADIO_BUTTON_INDEX", 2).commit();
		ScreenLockActivity lock = Robolectric.buildActivity(ScreenLockActivity.class).setup().get();
		assertNotNull(lock.dc.getTypeface());
		assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date()),
				((android.widget.TextView) lock.findViewById(R.id.date)).getText().toString());
		// A battery broadcast with level 57 must show as 57% in the text view.
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("57%", lock.txt.getText().toString());
		assertEquals(R.drawable.a2, picture(lock));
		assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		// Back is swallowed, so the lock screen stays up.
		lock.onBackPressed();
		assertFalse(lock.isFinishing());
	}

	@Test
	public void draggingTheZipperDownUnlocksWithSoundAndVibration() {
		save("MY_SHARED_PREF_sound", "SOUND", true);
		save("MY_SHARED_PREF_shortcut", "SHORTCUT", true);
		// Registers the zip sound with a 500 ms duration so the shadow MediaPlayer can prepare and
		// play it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.zip),
				new ShadowMediaPlayer.MediaInfo(500, 0));
		ScreenLockActivity lock = Robolectric.buildActivity(ScreenLockActivity.class).setup().get();
		// A down at y 40 grabs the zipper (frame e). A move to 50 opens it to h and starts both
		// the sound and the vibration.
		touch(lock, MotionEvent.ACTION_DOWN, 40);
		assertEquals(R.drawable.e, picture(lock));
		touch(lock, MotionEvent.ACTION_MOVE, 50);
		assertEquals(R.drawable.h, picture(lock));
		assertTrue(lock.mp.isPlaying());
		assertTrue(shadowOf(lock.vibrat).isVibrating());
		// Frames expected, in order, as the zipper is pulled down. The loop counts them in
		// sequence, so repeats at several y values and steps that skip ahead do not break the
		// count.
		int[] stages = { R.drawable.l, R.drawable.m, R.drawable.n, R.drawable.p, R.drawable.q, R.drawable.s,
				R.drawable.u, R.drawable.x, R.drawable.y };
		int seen = 0;
		// Moves in 10 px steps from 60 to 440 and stops once the activity finishes. For example,
		// if l shows at y 60 and 70, seen becomes 1 at 60 and the loop then waits for m. All nine
		// frames must appear in order.
		for (float y = 60; y <= 440 && !lock.isFinishing(); y += 10) {
			touch(lock, MotionEvent.ACTION_MOVE, y);
			if (seen < stages.length && picture(lock) == stages[seen]) {
				seen++;
			}
		}
		assertEquals(stages.length, seen);
		// The drag ends on frame z, finishes the activity and stops the vibration.
		assertEquals(R.drawable.z, picture(lock));
		assertTrue(lock.isFinishing());
		assertFalse(shadowOf(lock.vibrat).isVibrating());
	}

	@Test
	public void releasingHalfWayBringsTheClosedZipperBackAfter100MsAndTheDragStartsOver() {
		ScreenLockActivity lock = Robolectric.buildActivity(ScreenLockActivity.class).setup().get();
		touch(lock, MotionEvent.ACTION_DOWN, 40);
		touch(lock, MotionEvent.ACTION_MOVE, 50);
		// After a release at 50 the picture stays h until 100 ms later, when the closed zipper a
		// returns.
		touch(lock, MotionEvent.ACTION_UP, 50);
		assertEquals(R.drawable.h, picture(lock));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(R.drawable.a, picture(lock));
		// A new down at 440 does not resume the old drag or unlock the screen; the drag must start
		// over.
		touch(lock, MotionEvent.ACTION_DOWN, 440);
		assertFalse(lock.isFinishing());
	}

	@Test
	public void driftingOutOfTheBandsMidDragKeepsTheDrag() {
		ScreenLockActivity lock = Robolectric.buildActivity(ScreenLockActivity.class).setup().get();
		touch(lock, MotionEvent.ACTION_DOWN, 40);
		touch(lock, MotionEvent.ACTION_MOVE, 50);
		// A jump to 300 is outside the bands but does not count as a release. After 100 ms the
		// picture is still h, and a move back to 100 continues to l.
		touch(lock, MotionEvent.ACTION_MOVE, 300);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(R.drawable.h, picture(lock));
		touch(lock, MotionEvent.ACTION_MOVE, 100);
		assertEquals(R.drawable.l, picture(lock));
	}

	@Test
	public void lockOffClosesAtOnceAndStopsTheService() {
		// Overrides the value saved before the test, so the lock option is off.
		save("MY_SHARED_PREF_lock", "SCREEN", false);
		ActivityController<ScreenLockActivity> controller = Robolectric.buildActivity(ScreenLockActivity.class).setup();
		assertTrue(controller.get().isFinishing());
		// With the lock off, the activity finishes at once and also stops LockScreenService.
		assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		controller.destroy();
	}

	@Test
	public void killExtraClosesTheLockScreen() {
		// A kill extra of 1 makes the lock screen finish as soon as it starts.
		Intent intent = new Intent(app, ScreenLockActivity.class).putExtra("kill", 1);
		ActivityController<ScreenLockActivity> controller = Robolectric.buildActivity(ScreenLockActivity.class, intent).setup();
		assertTrue(controller.get().isFinishing());
		controller.destroy();
	}

	@Test
	public void quickLinksOpenContactsCameraAndMessages() {
		ScreenLockActivity lock = Robolectric.buildActivity(ScreenLockActivity.class).setup().get();
		// button1 picks a contact, button2 opens the camera and button3 opens an empty sms:
		// address; none of them closes the lock.
		lock.findViewById(R.id.button1).performClick();
		Intent contacts = shadowOf(lock).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, contacts.getAction());
		assertEquals(ContactsContract.Contacts.CONTENT_URI, contacts.getData());
		lock.findViewById(R.id.button2).performClick();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(lock).getNextStartedActivity().getAction());
		lock.findViewById(R.id.button3).performClick();
		assertEquals(Uri.parse("sms:"), shadowOf(lock).getNextStartedActivity().getData());
		assertFalse(lock.isFinishing());
	}

	@Test
	public void aCallPickedUpClosesTheLockScreenButReachesNoDestroyedOne() {
		// This lock screen is destroyed first; later call-state changes must leave its isFinishing
		// false.
		ScreenLockActivity gone = Robolectric.buildActivity(ScreenLockActivity.class).setup().destroy().get();
		ScreenLockActivity lock = Robolectric.buildActivity(ScreenLockActivity.class).setup().get();
		// Ringing leaves the lock up; only going off-hook finishes it.
		shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertFalse(lock.isFinishing());
		shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertTrue(lock.isFinishing());
		assertFalse(gone.isFinishing());
	}
}
