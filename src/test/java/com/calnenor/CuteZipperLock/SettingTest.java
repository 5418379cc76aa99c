/*
 * Robolectric tests of the Setting screen, started from the package's launch intent, so the
 * manifest must name Setting as its launcher. They check the defaults on a first start, and that a
 * theme radio saves its index at once while the check boxes save only when ok is released. They
 * also check that ok opens the lock screen only when the lock box is checked. Each option is read
 * back from its own preferences file and key.
 */
package com.calnenor.CuteZipperLock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/** Starts the settings screen as the launcher does, from the manifest's launch intent. */
	private Setting launch() {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Fails early if the launcher entry points at any other activity.
		assertEquals(Setting.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(Setting.class, launch).setup().get();
	}

	private SharedPreferences prefs(String file) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	private static void touch(Setting setting, int action) {
		// Sends the event straight to the ok view at (5, 5), bypassing the activity's dispatch, so
		// only ok's own touch handling sees it.
		setting.ok.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
	}

	@Test
	public void firstStartShowsThemeZeroAndEveryOptionChecked() {
		Setting setting = launch();
		// With nothing saved, r0 is checked, the background is background_two and every box
		// defaults to checked.
		assertTrue(setting.r0.isChecked());
		assertEquals(R.drawable.background_two, shadowOf(setting.bgrl.getBackground()).getCreatedFromResId());
		for (CheckBox box : new CheckBox[] { setting.cb_screenlock, setting.shortcut, setting.sound, setting.quicklink }) {
			assertTrue(box.isChecked());
		}
	}

	@Test
	public void checkingARadioSavesItsIndexAndTheNextStartShowsIt() {
		Setting setting = launch();
		((RadioButton) setting.findViewById(R.id.radio3)).setChecked(true);
		// Checking radio3 writes index 3 without pressing ok; the default of -1 makes a missing
		// write fail, and a fresh launch reads the index back.
		assertEquals(3, prefs("MY_SHARED_PREF").getInt("SAVED_RADIO_BUTTON_INDEX", -1));
		assertTrue(((RadioButton) launch().findViewById(R.id.radio3)).isChecked());
	}

	@Test
	public void savedOptionsShowUnchecked() {
		// Only the saved keys show unchecked; shortcut has no saved value and stays checked.
		prefs("MY_SHARED_PREF_sound").edit().putBoolean("SOUND", false).commit();
		prefs("MY_SHARED_PREF_lock").edit().putBoolean("SCREEN", false).commit();
		Setting setting = launch();
		assertFalse(setting.sound.isChecked());
		assertFalse(setting.cb_screenlock.isChecked());
		assertTrue(setting.shortcut.isChecked());
	}

	@Test
	public void releasingOkWithTheLockCheckedSavesAndOpensTheLockScreen() {
		Setting setting = launch();
		// Only shortcut is unchecked, so the saved values show that each box is written from its
		// own state.
		setting.shortcut.setChecked(false);
		// Pressing ok only swaps in the pressed background; nothing is saved or closed until the
		// release.
		touch(setting, MotionEvent.ACTION_DOWN);
		assertEquals(R.drawable.ok_button_selector, shadowOf(setting.ok.getBackground()).getCreatedFromResId());
		assertFalse(setting.isFinishing());
		touch(setting, MotionEvent.ACTION_UP);
		// Each getBoolean default is the opposite of the expected value, so a key that was never
		// written fails the check.
		assertTrue(prefs("MY_SHARED_PREF_lock").getBoolean("SCREEN", false));
		assertFalse(prefs("MY_SHARED_PREF_shortcut").getBoolean("SHORTCUT", true));
		assertTrue(prefs("MY_SHARED_PREF_sound").getBoolean("SOUND", false));
		assertTrue(prefs("MY_SHARED_PREF_quicklink").getBoolean("QUICKLINK", false));
		Intent started = shadowOf(setting).getNextStartedActivity();
		assertEquals(ScreenLockActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(setting.isFinishing());
	}

	@Test
	public void releasingOkWithTheLockUncheckedSavesAndOnlyCloses() {
		Setting setting = launch();
		// With the lock box unchecked, the release saves SCREEN false, starts no activity and
		// still finishes.
		setting.cb_screenlock.setChecked(false);
		touch(setting, MotionEvent.ACTION_DOWN);
		touch(setting, MotionEvent.ACTION_UP);
		assertFalse(prefs("MY_SHARED_PREF_lock").getBoolean("SCREEN", true));
		assertNull(shadowOf(setting).getNextStartedActivity());
		assertTrue(setting.isFinishing());
	}

	@Test
	public void backClosesTheSettings() {
		ActivityController<Setting> controller = Robolectric.buildActivity(Setting.class).setup();
		// Back finishes the settings screen.
		controller.get().onBackPressed();
		assertTrue(controller.get().isFinishing());
	}
}
