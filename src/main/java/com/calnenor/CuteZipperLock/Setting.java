/*
 * Settings screen that shows the lock, shortcut, sound and quick-link flags as check boxes and a
 * theme choice as a radio group, with several ads loaded when it opens. onCreate looks up the
 * views, restores the saved theme index and the four flags, then wires the OK button. Releasing OK
 * writes each flag to its own preference file and then either opens ScreenLockActivity, when the
 * lock box is checked, or just closes. The lock flag is saved under the same file and key that
 * BootCompleteReceiver reads on boot, so unchecking it keeps the service from starting there.
 */
package com.calnenor.CuteZipperLock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.mfzyzzyfnimpxdmujcwv.AdController;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class Setting extends Activity {

	private PublisherInterstitialAd interstitialAd;
	RadioGroup theme;
	RelativeLayout bgrl;
	/**
	 * Key of the theme index inside MY_SHARED_PREF; the radio listener writes it and
	 * LoadPreferences reads it back.
	 */
	final String KEY_SAVED_RADIO_BUTTON_INDEX = "SAVED_RADIO_BUTTON_INDEX";
	/**
	 * Key of the lock flag in MY_SHARED_PREF_lock, the same key the boot receiver looks up.
	 */
	final String SCREEN_LOCK_STATUS = "SCREEN";
	CheckBox shortcut, cb_screenlock, sound, quicklink;
	TextView shortcuttxt, screenlocktxt, soundt;
	/**
	 * Boxed copies of the four flags as read by loadSavedPreferences; the saves on OK read the
	 * check boxes instead.
	 */
	Boolean lockval, shorcut_val,sound_val,quick_val;
	RadioButton r0, r1, r2, r3;
	Button password, ok;

	/**
	 * Built with this activity as soon as the instance is created, before onCreate runs; onCreate
	 * and both back paths use it.
	 */
	StartAppAd startappad = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
		// The layout must be set before the findViewById calls below, or every lookup returns
		// null.
		setContentView(R.layout.setting);

		AdController adController = new AdController(this, "YOUR_ADCONTROLLER_APP_ID");
		adController.loadAd();

		InterstitialAdmob();

		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");

		StartAppAd.showSlider(this);

		startappad.showAd(); // show the ad
		startappad.loadAd();

		shortcuttxt = (TextView) findViewById(R.id.textView1);
		screenlocktxt = (TextView) findViewById(R.id.textView2);
		soundt = (TextView) findViewById(R.id.textView3);
		bgrl = (RelativeLayout) findViewById(R.id.bgrl);
		shortcut = (CheckBox) findViewById(R.id.shortcut);
		cb_screenlock = (CheckBox) findViewById(R.id.screen_lock);
		quicklink = (CheckBox) findViewById(R.id.quicklink);
		sound =(CheckBox) findViewById(R.id.soundcb);
		ok = (Button) findViewById(R.id.button1);
		r0 = (RadioButton) findViewById(R.id.radio0);
		r1 = (RadioButton) findViewById(R.id.radio1);
		r2 = (RadioButton) findViewById(R.id.radio2);
		r0.setTextColor(Color.WHITE);
		r1.setTextColor(Color.WHITE);
		r2.setTextColor(Color.WHITE);
		theme = (RadioGroup) findViewById(R.id.radioGroup1);
		// The listener is attached before LoadPreferences checks the saved button, so restoring
		// the index also fires it: the background is applied and the same index is written back.
		theme.setOnCheckedChangeListener(radioGroupOnCheckedChangeListener);
		this.LoadPreferences();

		// Must run after the four check boxes are looked up, since it sets their state.
		loadSavedPreferences();

		AppLockerPreference alp = new AppLockerPreference(this);

		ok.setBackgroundResource(R.drawable.ok_button_pre);

		ok.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only press and release are handled; returning true for every event means the
				// button never sees a click.
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					ok.setBackgroundResource(R.drawable.ok_button_selector);

					break;
				case MotionEvent.ACTION_UP:

					ok.setBackgroundResource(R.drawable.ok_button_pre);
					// All four flags are saved from the current box states before leaving, each to
					// its own file; commit writes synchronously, so whatever runs next reads the
					// new values.
					savePreferences_lock(SCREEN_LOCK_STATUS,
							cb_screenlock.isChecked());
					savePreferences_shortcut("SHORTCUT",
							shortcut.isChecked());
					savePreferences_sound("SOUND",
							sound.isChecked());
					savePreferences_quicklink("QUICKLINK",
							quicklink.isChecked());
					// With the lock enabled, the lock screen opens at once; otherwise the ad SDK's
					// back handling runs before closing, as in onBackPressed.
					if (cb_screenlock.isChecked()) {
						Intent i = new Intent(Setting.this,
								ScreenLockActivity.class);

						startActivity(i);

						finish();
					} else {
						startappad.onBackPressed();
						finish();
					}
					break;
				}

				return true;
			}
		});

	}

	/**
	 * Reacts to a theme pick by turning the three radio labels and two text views white and
	 * setting the background; each of the four handled indexes gets the same colours and
	 * background_two. The position in the group is stored rather than the view id: picking the
	 * third button saves 2, and LoadPreferences later checks child 2.
	 */
	private RadioGroup.OnCheckedChangeListener radioGroupOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// This will get the radiobutton that has changed in its check state
			RadioButton checkedRadioButton = (RadioButton) theme
					.findViewById(checkedId);
			// Position of the checked radio button within the group
			int checkedIndex = theme.indexOfChild(checkedRadioButton);

			if (checkedIndex == 0) {

				r0.setTextColor(Color.WHITE);
				r1.setTextColor(Color.WHITE);
				r2.setTextColor(Color.WHITE);
				shortcuttxt.setTextColor(Color.WHITE);
				screenlocktxt.setTextColor(Color.WHITE);
				bgrl.setBackgroundResource(R.drawable.background_two);

			} else if (checkedIndex == 1) {

				r0.setTextColor(Color.WHITE);
				r1.setTextColor(Color.WHITE);
				r2.setTextColor(Color.WHITE);
				shortcuttxt.setTextColor(Color.WHITE);
				screenlocktxt.setTextColor(Color.WHITE);
				bgrl.setBackgroundResource(R.drawable.background_two);
			} else if (checkedIndex == 2) {
				r0.setTextColor(Color.WHITE);
				r1.setTextColor(Color.WHITE);
				r2.setTextColor(Color.WHITE);
				shortcuttxt.setTextColor(Color.WHITE);
				screenlocktxt.setTextColor(Color.WHITE);
				bgrl.setBackgroundResource(R.drawable.background_two);

			} else if (checkedIndex == 3) {
				r0.setTextColor(Color.WHITE);
				r1.setTextColor(Color.WHITE);
				r2.setTextColor(Color.WHITE);
				shortcuttxt.setTextColor(Color.WHITE);
				screenlocktxt.setTextColor(Color.WHITE);
				bgrl.setBackgroundResource(R.drawable.background_two);

			}
			// Save the state of the radio button
			SavePreferences(KEY_SAVED_RADIO_BUTTON_INDEX, checkedIndex);
		}
	};

	/** Loads an interstitial ad and shows it as soon as it has loaded. */
	public void InterstitialAdmob() {

		// Replaces the field on each call, so only the latest interstitial is kept and shown.
		interstitialAd = new PublisherInterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
				.build();

		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();

				}
			}
		});
	}

	/*
	 * Stores the value in shared preferences.
	 */

	private void SavePreferences(String key, int value) {
		// The theme index lives in MY_SHARED_PREF, separate from the four flag files; commit
		// blocks until the write is done.
		SharedPreferences sharedPreferences = getSharedPreferences(
				"MY_SHARED_PREF", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	/*
	 * In this method we read the value from preferences based on the key. If we
	 * do not find any value corresponding to the passed key then it
	 * automatically returns the default value, which is 0 in our case.
	 */

	private void LoadPreferences() {
		SharedPreferences sharedPreferences = getSharedPreferences(
				"MY_SHARED_PREF", MODE_PRIVATE);
		// Defaults to 0 when nothing is saved, so the first button is checked on first launch.
		int savedRadioIndex = sharedPreferences.getInt(
				KEY_SAVED_RADIO_BUTTON_INDEX, 0);

		// The stored index must name an existing child of the group; getChildAt returns null for
		// any other, and setChecked would then fail.
		RadioButton savedCheckedRadioButton = (RadioButton) theme
				.getChildAt(savedRadioIndex);
		savedCheckedRadioButton.setChecked(true);
	}

	private void loadSavedPreferences() {
		SharedPreferences sharedPreferences_lock = getSharedPreferences(
				"MY_SHARED_PREF_lock", MODE_PRIVATE);

		SharedPreferences sharedPreferences_shortcut = getSharedPreferences(
				"MY_SHARED_PREF_shortcut", MODE_PRIVATE);

		SharedPreferences sharedPreferences_sound = getSharedPreferences(
				"MY_SHARED_PREF_sound", MODE_PRIVATE);
		
		SharedPreferences sharedPreferences_Quicklink = getSharedPreferences(
				"MY_SHARED_PREF_quicklink", MODE_PRIVATE);
		
		
		// Each flag defaults to true when its key is missing, so a fresh install shows all four
		// boxes checked.
		lockval = sharedPreferences_lock.getBoolean(SCREEN_LOCK_STATUS, true);
		shorcut_val = sharedPreferences_shortcut.getBoolean(
				"SHORTCUT", true);
		sound_val= sharedPreferences_sound.getBoolean("SOUND", true);
		quick_val = sharedPreferences_Quicklink.getBoolean(
				"QUICKLINK", true);
		if (shorcut_val) {

			shortcut.setChecked(true);
		} else {
			shortcut.setChecked(false);
		}
		if (lockval) {
			cb_screenlock.setChecked(true);
		} else {
			cb_screenlock.setChecked(false);
		}
		if(sound_val){
			sound.setChecked(true);
		}else{
			sound.setChecked(false);
		}
		if (quick_val) {

			quicklink.setChecked(true);
		} else {
			quicklink.setChecked(false);
		}
	}

	/**
	 * The four save helpers differ only in the file they open; because the files are separate,
	 * every reader must open the same file the value was written to.
	 */
	private void savePreferences_lock(String key, boolean value) {
		SharedPreferences sharedPreferences_lock = getSharedPreferences(
				"MY_SHARED_PREF_lock", MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPreferences_lock.edit();
		edit.putBoolean(key, value); // Storing boolean - true/false
		edit.commit(); // save the changes

	}

	private void savePreferences_shortcut(String key, boolean value) {
		SharedPreferences sharedPreferences_shortcut = getSharedPreferences(
				"MY_SHARED_PREF_shortcut", MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPreferences_shortcut.edit();
		edit.putBoolean(key, value); // Storing boolean - true/false
		edit.commit(); // save the changes

	}
	
	private void savePreferences_sound(String key, boolean value) {
		SharedPreferences sharedPreferences_sound = getSharedPreferences(
				"MY_SHARED_PREF_sound", MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPreferences_sound.edit();
		edit.putBoolean(key, value); // Storing boolean - true/false
		edit.commit(); // save the changes

	}
	
	
	
	private void savePreferences_quicklink(String key, boolean value) {
		SharedPreferences sharedPreferences_sound = getSharedPreferences(
				"MY_SHARED_PREF_quicklink", MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPreferences_sound.edit();
		edit.putBoolean(key, value); // Storing boolean - true/false
		edit.commit(); // save the changes

	}

	@Override
	public void onBackPressed() {
		// The ad SDK's back handling runs first, then the default back action finishes the
		// activity.
		startappad.onBackPressed();
		super.onBackPressed();

	}
}
