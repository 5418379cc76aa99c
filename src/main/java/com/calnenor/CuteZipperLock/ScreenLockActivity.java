/*
 * Runs a full-screen lock screen that the user unlocks by dragging a zipper down the middle of the
 * screen. onCreate reads its settings from four SharedPreferences files and finishes at once when
 * the lock is off. Otherwise it themes the zipper, starts the lock service, listens for battery
 * level and call state, and splits the display into bands. onTouchEvent walks a chain of stage
 * flags: each band swaps in the next picture only if the band above it was reached, and the last
 * band finishes the activity. Lifting the finger, or a touch that did not start in the top band,
 * restores the closed picture and clears the flags after 100 ms.
 */
package com.calnenor.CuteZipperLock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DigitalClock;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;

@SuppressWarnings("deprecation")
public class ScreenLockActivity extends Activity implements OnTouchListener,
		OnClickListener {
	/**
	 * Built in onCreate with the screen-on and screen-off actions.
	 */
	IntentFilter filter;
	/**
	 * Stage flags of the zipper drag: flagN becomes true when band N is reached, and only the
	 * reset runnable posted on release clears them, all eleven at once.
	 */
	private boolean flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8,
			flag9, flag10;
	private boolean flag11 = false;
	public static final int TIME_UPDATE_INTERVAL_MSEC = 1000;
	TextView tvTimeDate, tvTimeDate2, _time, _date, tvAmPm;
	TextView tvdays, tvhours, tvmins, tvsecs;
	/**
	 * Preference key whose int, 0 to 3, picks which of the four zipper picture sets is used.
	 */
	final String KEY_SAVED_RADIO_BUTTON_INDEX = "SAVED_RADIO_BUTTON_INDEX";
	private static final int MAX_VOLUME = 100;
	Typeface tp, tp1;
	int width, height, x;
	float y, z;
	float position;
	MediaPlayer mp;
	private Handler handler;
	private Runnable updateTimeTask;
	DigitalClock dc;
	RelativeLayout ziper;
	CountDownTimer tm;
	/**
	 * pref holds the lock switch, pref1 the shortcut (vibration) switch, pref2 the sound switch
	 * and prefs the theme index, each in its own preferences file.
	 */
	SharedPreferences pref, prefs, pref1, pref2;
	/**
	 * Filled by getBoolean with a false default, so after onCreate none of them is null.
	 */
	Boolean lock_val, shortcut, sound;
	/**
	 * Theme index. Values outside 0 to 3 match no branch, so no picture is set and the touch logic
	 * falls through to super.
	 */
	int index;
	SimpleDateFormat sdf, sdf2, sdf3;
	String formateDate, formateDate2, formateDate3;
	/**
	 * Y of the zipper view's top edge, read once in onCreate; every upper band is measured from
	 * it.
	 */
	int top;
	boolean gone = false;
	/**
	 * Zipper corridor and band geometry, computed once in onCreate from the display size and used
	 * by every touch test.
	 */
	float center1, center2, mid, div1, div2, mid1, mid2;
	AppLockerPreference appLockerPreference;
	BroadcastReceiver mReciever;
	TextView txt, slideTxt;
	ImageView img;
	ImageView left1;
	Timer timer;
	TextView countdown;
	Vibrator vibrat;
	int level;
	/**
	 * Stays null unless onCreate reached the service start, which is why onDestroy checks it
	 * before unregistering.
	 */
	StateListener phoneStateListener;

	@SuppressLint({ "SimpleDateFormat", "NewApi" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		pref = getSharedPreferences("MY_SHARED_PREF_lock", Context.MODE_PRIVATE);
		lock_val = pref.getBoolean("SCREEN", false);
		// requestWindowFeature must come before setContentView, so this runs ahead of the layout
		// inflation below.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (lock_val == true) {
			setContentView(R.layout.screen_lock);
		}

		// With the lock off nothing is inflated or registered: the activity closes at once and
		// stops the lock's service.
		if (lock_val == false) {
			this.finish();
			stopService(new Intent(this, LockScreenService.class));
			return;
		}
		tp = Typeface.createFromAsset(getAssets(), "digital-7.ttf");
		tp1 = Typeface.createFromAsset(getAssets(), "Xolonium-Regular.otf");
		pref1 = getSharedPreferences("MY_SHARED_PREF_shortcut",
				Context.MODE_PRIVATE);
		shortcut = pref1.getBoolean("SHORTCUT", false);
		pref2 = getSharedPreferences("MY_SHARED_PREF_sound",
				Context.MODE_PRIVATE);
		sound = pref2.getBoolean("SOUND", false);
		// Window type and flags let this window show above the system keyguard and keep the screen
		// on while it is visible.
		getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD_DIALOG);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_FULLSCREEN
						| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		this.appLockerPreference = new AppLockerPreference(this);
		prefs = getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE);
		// Defaults to theme 0 when no theme has been saved.
		index = prefs.getInt(KEY_SAVED_RADIO_BUTTON_INDEX, 0);
		dc = (DigitalClock) findViewById(R.id.digitalClock1);
		dc.setTypeface(tp1);
		txt = (TextView) findViewById(R.id.betry);
		// Battery-changed is a sticky broadcast, so br runs right away with the current level and
		// then on each change; onDestroy unregisters it.
		registerReceiver(br, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		TextView date = (TextView) findViewById(R.id.date);
		vibrat = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		// mp and tm exist only when sound is on, so every later use of them sits behind the same
		// sound check.
		if (sound == true) {
			mp = MediaPlayer.create(this, R.raw.zip);
		}
		if (sound == true) {

			// Replays the zipper sound for as long as the timer keeps restarting
			tm = new CountDownTimer(500, 200) {

				// Called about every 200 ms while the 500 ms countdown runs, restarting the zipper
				// clip each time.
				public void onTick(long millisUntilFinished) {
					if (sound == true) {
						mp.start();
					}
				}

				// Restarts the countdown, so the sound loops until tm.cancel is called on release,
				// unlock or destroy.
				public void onFinish() {
					if (sound == true) {
						tm.start();
					}
				}
			};
		}

		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy",
				Locale.getDefault());
		String datetime = sdf.format(cal.getTime());
		date.setText(datetime);
		ziper = (RelativeLayout) findViewById(R.id.ziper);
		// Each theme has its own closed-zipper picture; the reset runnables in onTouchEvent reuse
		// the same mapping.
		if (index == 0) {
			ziper.setBackgroundResource(R.drawable.a);
		}
		if (index == 1) {
			ziper.setBackgroundResource(R.drawable.a1);
		}

		if (index == 2) {
			ziper.setBackgroundResource(R.drawable.a2);
		}

		if (index == 3) {
			ziper.setBackgroundResource(R.drawable.a3);
		}

		// onTouch returns false, so the view does not claim the gesture, and touches not consumed
		// by a view reach this activity's onTouchEvent, where the zipper logic lives.
		ziper.setOnTouchListener(this);
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// finish() does not end onCreate, so the service, listener and timers below are still set
		// up, and onDestroy follows.
		if (getIntent() != null) {
			if (getIntent().hasExtra("kill")) {
				if (getIntent().getExtras().getInt("kill") == 1) {
					this.finish();
				}
			}
		}

		// Any exception from starting the service or registering the call listener is swallowed,
		// so the lock screen still shows.
		try {
			if (lock_val == true) {

				// The service runs only while the lock is enabled. With it off, onCreate stopped it.
				startService(new Intent(this, LockScreenService.class));
				phoneStateListener = new StateListener();
				TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
				telephonyManager.listen(phoneStateListener,
						PhoneStateListener.LISTEN_CALL_STATE);

			}
			Log.d("Error", "Find in On create");
		} catch (Exception e) {
		}

		if (handler == null) {
			handler = new Handler();
		}
		handler.removeCallbacks(updateTimeTask);
		handler.postDelayed(updateTimeTask, TIME_UPDATE_INTERVAL_MSEC);
		filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);

		// Split the screen into horizontal bands the zipper has to pass
		// through: six above the middle, five below it
		DisplayMetrics displaymetrics = new DisplayMetrics();
		// Example: on a 1080 x 1920 display with top 0, center1 = 240, center2 = 840, mid = 960,
		// mid1 = 960, div1 = 160, mid2 = 960, div2 = 192.
		ScreenLockActivity.this.getWindowManager().getDefaultDisplay()
				.getMetrics(displaymetrics);
		height = displaymetrics.heightPixels;
		width = displaymetrics.widthPixels;
		top = ziper.getTop();
		// width / 2 is integer division before the float assignment, so an odd width of 1081 gives
		// 540, and the corridor is 600 px wide around it.
		center1 = (width / 2) - 300;
		center2 = (width / 2) + 300;
		mid = height / 2;
		mid1 = mid - top;
		mid2 = height - mid;
		// mid1 and mid2 are floats, so div1 and div2 are not truncated, although mid already was
		// by height / 2.
		div1 = mid1 / 6;
		div2 = mid2 / 5;
	}

	/**
	 * Drives the unlock through a switch whose cases fall through on purpose. A DOWN that misses
	 * the first band continues into the MOVE logic and then into the UP reset, and so does a MOVE
	 * made while flag1 is false.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		x = (int) event.getX();
		y = event.getY();
		// The masked action drops the pointer index, so a second finger's down or up reaches the
		// default case.
		final int action = event.getActionMasked();
		switch (action) {
		case MotionEvent.ACTION_DOWN: {
			// The four theme branches run the same band test and differ only in the picture they
			// show.
			if (index == 0) {

				// Starting band: x strictly inside the corridor and y between top and top + 2 *
				// div1. With the example numbers that is 240 < x < 840 and 0 < y < 320.
				if (x > center1 && x < center2 && y > top && y < top + div1
						+ div1) {

					ziper.setBackgroundResource(R.drawable.e);
					flag1 = true;
					return true;

				}
			} else if (index == 1) {
				if (x > center1 && x < center2 && y > top && y < top + div1
						+ div1) {
					ziper.setBackgroundResource(R.drawable.e1);
					flag1 = true;
					return true;
				}
			} else if (index == 2) {
				if (x > center1 && x < center2 && y > top && y < top + div1
						+ div1) {
					ziper.setBackgroundResource(R.drawable.e2);
					flag1 = true;
					return true;
				}
			} else if (index == 3) {
				if (x > center1 && x < center2 && y > top && y < top + div1
						+ div1) {
					ziper.setBackgroundResource(R.drawable.e3);
					flag1 = true;
					return true;
				}
			}

		}
		// falls through
		case MotionEvent.ACTION_MOVE: {
			// Each band is only reached after the one above it was passed
			if (index == 0) {
				// Every event that gets here restarts the sound countdown and, with the shortcut
				// switch on, starts a vibration.
				if (sound == true) {
					tm.start();
				}

				if (shortcut == true) {
					vibrat.vibrate(20);
					vibrat.vibrate(2200);
				}

				// Earlier branches are tested first and their flags stay set, so a point inside an
				// earlier band always matches that earlier branch. With the example numbers the
				// next bands are (320,480], (480,640], (640,800], (800,960] and (960,1120].
				if (flag1 == true && x > center1 && x < center2 && y > top
						&& y < top + div1 + div1) {
					ziper.setBackgroundResource(R.drawable.h);
					flag2 = true;
					return true;
				} else if (flag2 == true && x > center1 && x < center2
						&& y > (top + div1 + div1)
						&& y <= (top + div1 + div1 + div1)) {
					ziper.setBackgroundResource(R.drawable.l);
					flag3 = true;
					return true;
				} else if (flag3 == true
						&& x > center1
						&& x < center2
						&& y > (top + div1 + div1 + div1)
						&& y <= (top + div1 + div1 + div1 + div1)) {
					ziper.setBackgroundResource(R.drawable.m);
					flag4 = true;
					return true;
				} else if (flag4 == true
						&& x > center1
						&& x < center2
						&& y > (top + div1 + div1 + div1 + div1)
						&& y <= (top + div1 + div1 + div1 + div1 + div1)) {
					ziper.setBackgroundResource(R.drawable.n);
					flag5 = true;
					return true;
				} else if (flag5 == true
						&& x > center1
						&& x < center2
						&& y > (top + div1 + div1 + div1 + div1 + div1)
						&& y <= (top + div1 + div1 + div1 + div1 + div1 + div1)) {
					ziper.setBackgroundResource(R.drawable.p);
					flag6 = true;
					return true;
				} else if (flag6 == true
						&& x > center1
						&& x < center2
						&& y > (top + div1 + div1 + div1 + div1 + div1 + div1)
						&& y <= (top + div1 + div1 + div1 + div1 + div1 + div1 + div1)) {
					ziper.setBackgroundResource(R.drawable.q);
					flag7 = true;
					return true;
				} else if (flag7 == true && x > center1 && x < center2
						&& y > mid && y <= (mid + div2)) {
					// Lower bands are measured from mid in steps of div2: (960,1152], (1152,1344],
					// (1344,1536] and (1536,1728] in the example. The flag6 test runs first, so y
					// up to 1120 is claimed by that earlier branch.
					ziper.setBackgroundResource(R.drawable.s);
					flag8 = true;
					return true;
				} else if (flag8 == true && x > center1 && x < center2
						&& y > (mid + div2) && y <= (mid + div2 + div2)) {
					ziper.setBackgroundResource(R.drawable.u);
					flag9 = true;
					return true;
				} else if (flag9 == true && x > center1 && x < center2
						&& y > (mid + div2 + div2) && y <= (mid + div2 + div2 + div2)) {
					ziper.setBackgroundResource(R.drawable.x);
					flag10 = true;
					return true;
				} else if (flag10 == true
						&& x > center1
						&& x < center2
						&& y > (mid + div2 + div2 + div2)
						&& y <= (mid + div2 + div2 + div2 + div2)) {
					ziper.setBackgroundResource(R.drawable.y);
					flag11 = true;
					return true;
				} else if (flag11 == true
						&& x > center1
						&& x < center2
						&& y > (mid + div2 + div2 + div2 + div2)
						&& y <= (mid + div2 + div2 + div2 + div2 + div2 + div2)) {
					// Last band, mid + 4 * div2 to mid + 6 * div2, which is (1728,2112] in the
					// example. Reaching it stops sound and vibration and finishes the activity,
					// which unlocks.
					ziper.setBackgroundResource(R.drawable.z);
					if (sound == true) {
						tm.cancel();
					}
					vibrat.cancel();
					this.finish();
					// No reset is posted here because the activity is finishing.
					return false;
				}
			} else if (index == 1) {

				// Themes 1 to 3 repeat the theme 0 chain with their own pictures, so a band change
				// has to be made in all four branches.
				if (sound == true) {
					tm.start();
				}
				if (shortcut == true) {
					vibrat.vibrate(20);
					vibrat.vibrate(2200);
				}
				if (flag1 == true && x > center1 && x < center2 && y > top
						&& y < top + div1 + div1) {
					ziper.setBackgroundResource(R.drawable.h1);
					flag2 = true;
					return true;
				} else if (flag2 == true && x > center1 && x < center2
						&& y > top + div1 + div1
						&& y <= (top + div1 + div1 + div1)) {
					ziper.setBackgroundResource(R.drawable.l1);
					flag3 = true;
					return true;
				} else if (flag3 == true && x > center1 && x < center2
						&& y > top + div1 + div1 + div1
						&& y <= (top + div1 + div1 + div1 + div1)) {
					ziper.setBackgroundResource(R.drawable.m1);
					flag4 = true;
					return true;
				} else if (flag4 == true && x > center1 && x < center2
						&& y > top + div1 + div1 + div1 + div1
						&& y <= (top + div1 + div1 + div1 + div1 + div1)) {
					ziper.setBackgroundResource(R.drawable.n1);
					flag5 = true;
					return true;
				} else if (flag5 == true && x > center1 && x < center2
						&& y > top + div1 + div1 + div1 + div1 + div1
						&& y <= (top + div1 + div1 + div1 + div1 + div1 + div1)) {
					ziper.setBackgroundResource(R.drawable.p1);
					flag6 = true;
					return true;
				} else if (flag6 == true
						&& x > center1
						&& x < center2
						&& y > top + div1 + div1 + div1 + div1 + div1 + div1
						&& y <= (top + div1 + div1 + div1 + div1 + div1 + div1 + div1)) {
					ziper.setBackgroundResource(R.drawable.q1);
					flag7 = true;
					return true;
				} else if (flag7 == true && x > center1 && x < center2
						&& y > mid && y <= (mid + div2)) {
					ziper.setBackgroundResource(R.drawable.s1);
					flag8 = true;
					return true;
				} else if (flag8 == true && x > center1 && x < center2
						&& y > (mid + div2) && y <= (mid + div2 + div2)) {
					ziper.setBackgroundResource(R.drawable.u1);
					flag9 = true;
					return true;
				} else if (flag9 == true && x > center1 && x < center2
						&& y > (mid + div2 + div2) && y <= (mid + div2 + div2 + div2)) {
					ziper.setBackgroundResource(R.drawable.x1);
					flag10 = true;
					return true;
				} else if (flag10 == true
						&& x > center1
						&& x < center2
						&& y > (mid + div2 + div2 + div2)
						&& y <= (mid + div2 + div2 + div2 + div2)) {
					ziper.setBackgroundResource(R.drawable.y1);
					flag11 = true;
					return true;
				} else if (flag11 == true
						&& x > center1
						&& x < center2
						&& y > (mid + div2 + div2 + div2 + div2)
						&& y <= (mid + div2 + div2 + div2 + div2 + div2 + div2)) {
					ziper.setBackgroundResource(R.drawable.z1);
					if (sound == true) {
						tm.cancel();
					}
					vibrat.cancel();
					this.finish();
					return false;
				}
			} else if (index == 2) {
				if (sound == true) {
					tm.start();
				}

				if (shortcut == true) {
					vibrat.vibrate(20);
					vibrat.vibrate(2200);
				}

				if (flag1 == true && x > center1 && x < center2 && y > top
						&& y < top + div1 + div1) {
					ziper.setBackgroundResource(R.drawable.h2);
					flag2 = true;
					return true;
				} else if (flag2 == true && x > center1 && x < center2
						&& y > (top + div1 + div1)
						&& y <= (top + div1 + div1 + div1)) {
					ziper.setBackgroundResource(R.drawable.l2);
					flag3 = true;
					return true;
				} else if (flag3 == true
						&& x > center1
						&& x < center2
						&& y > (top + div1 + div1 + div1)
						&& y <= (top + div1 + div1 + div1 + div1)) {
					ziper.setBackgroundResource(R.drawable.m2);
					flag4 = true;
					return true;
				} else if (flag4 == true
						&& x > center1
						&& x < center2
						&& y > (top + div1 + div1 + div1 + div1)
						&& y <= (top + div1 + div1 + div1 + div1 + div1)) {
					ziper.setBackgroundResource(R.drawable.n2);
					flag5 = true;
					return true;
				} else if (flag5 == true
						&& x > center1
						&& x < center2
						&& y > (top + div1 + div1 + div1 + div1 + div1)
						&& y <= (top + div1 + div1 + div1 + div1 + div1 + div1)) {
					ziper.setBackgroundResource(R.drawable.p2);
					flag6 = true;
					return true;
				} else if (flag6 == true
						&& x > center1
						&& x < center2
						&& y > (top + div1 + div1 + div1 + div1 + div1 + div1)
						&& y <= (top + div1 + div1 + div1 + div1 + div1 + div1 + div1)) {
					ziper.setBackgroundResource(R.drawable.q2);
					flag7 = true;
					return true;
				} else if (flag7 == true && x > center1 && x < center2
						&& y > mid && y <= (mid + div2)) {
					ziper.setBackgroundResource(R.drawable.s2);
					flag8 = true;
					return true;
				} else if (flag8 == true && x > center1 && x < center2
						&& y > (mid + div2) && y <= (mid + div2 + div2)) {
					ziper.setBackgroundResource(R.drawable.u2);
					flag9 = true;
					return true;
				} else if (flag9 == true && x > center1 && x < center2
						&& y > (mid + div2 + div2) && y <= (mid + div2 + div2 + div2)) {
					ziper.setBackgroundResource(R.drawable.x2);
					flag10 = true;
					return true;
				} else if (flag10 == true
						&& x > center1
						&& x < center2
						&& y > (mid + div2 + div2 + div2)
						&& y <= (mid + div2 + div2 + div2 + div2)) {
					ziper.setBackgroundResource(R.drawable.y2);
					flag11 = true;
					return true;
				} else if (flag11 == true
						&& x > center1
						&& x < center2
						&& y > (mid + div2 + div2 + div2 + div2)
						&& y <= (mid + div2 + div2 + div2 + div2 + div2 + div2)) {
					ziper.setBackgroundResource(R.drawable.z2);
					if (sound == true) {
						tm.cancel();
					}
					vibrat.cancel();
					this.finish();
					return false;
				}
			} else if (index == 3) {
				if (sound == true) {
					tm.start();
				}

				if (shortcut == true) {
					vibrat.vibrate(20);
					vibrat.vibrate(2200);
				}

				if (flag1 == true && x > center1 && x < center2 && y > top
						&& y < top + div1 + div1) {
					ziper.setBackgroundResource(R.drawable.h3);
					flag2 = true;
					return true;
				} else if (flag2 == true && x > center1 && x < center2
						&& y > top + div1 + div1
						&& y <= (top + div1 + div1 + div1)) {
					ziper.setBackgroundResource(R.drawable.l3);
					flag3 = true;
					return true;
				} else if (flag3 == true && x > center1 && x < center2
						&& y > top + div1 + div1 + div1
						&& y <= (top + div1 + div1 + div1 + div1)) {
					ziper.setBackgroundResource(R.drawable.m3);
					flag4 = true;
					return true;
				} else if (flag4 == true && x > center1 && x < center2
						&& y > top + div1 + div1 + div1 + div1
						&& y <= (top + div1 + div1 + div1 + div1 + div1)) {
					ziper.setBackgroundResource(R.drawable.n3);
					flag5 = true;
					return true;
				} else if (flag5 == true && x > center1 && x < center2
						&& y > top + div1 + div1 + div1 + div1 + div1
						&& y <= (top + div1 + div1 + div1 + div1 + div1 + div1)) {
					ziper.setBackgroundResource(R.drawable.p3);
					flag6 = true;
					return true;
				} else if (flag6 == true
						&& x > center1
						&& x < center2
						&& y > top + div1 + div1 + div1 + div1 + div1 + div1
						&& y <= (top + div1 + div1 + div1 + div1 + div1 + div1 + div1)) {
					ziper.setBackgroundResource(R.drawable.q3);
					flag7 = true;
					return true;
				} else if (flag7 == true && x > center1 && x < center2
						&& y > mid && y <= (mid + div2)) {
					ziper.setBackgroundResource(R.drawable.s3);
					flag8 = true;
					return true;
				} else if (flag8 == true && x > center1 && x < center2
						&& y > (mid + div2) && y <= (mid + div2 + div2)) {
					ziper.setBackgroundResource(R.drawable.u3);
					flag9 = true;
					return true;
				} else if (flag9 == true && x > center1 && x < center2
						&& y > (mid + div2 + div2) && y <= (mid + div2 + div2 + div2)) {
					ziper.setBackgroundResource(R.drawable.x3);
					flag10 = true;
					return true;
				} else if (flag10 == true
						&& x > center1
						&& x < center2
						&& y > (mid + div2 + div2 + div2)
						&& y <= (mid + div2 + div2 + div2 + div2)) {
					ziper.setBackgroundResource(R.drawable.y3);
					flag11 = true;
					return true;
				} else if (flag11 == true
						&& x > center1
						&& x < center2
						&& y > (mid + div2 + div2 + div2 + div2)
						&& y <= (mid + div2 + div2 + div2 + div2 + div2 + div2)) {
					ziper.setBackgroundResource(R.drawable.z3);
					if (sound == true) {
						tm.cancel();
					}
					vibrat.cancel();
					this.finish();
					return false;
				}
			}
			// During a drag, a move that matches no band, such as a finger drifting out of the
			// corridor, leaves the drag as it is. Any other event still falls through.
			if (action == MotionEvent.ACTION_MOVE && flag1 == true) {
				return super.onTouchEvent(event);
			}
		}
		// falls through
		case MotionEvent.ACTION_UP: {
			// Reached on a real release and also by a DOWN or MOVE that fell through without
			// matching a band.
			if (index == 0) {

				if (sound == true) {
					tm.cancel();
				}
				vibrat.cancel();
				Handler handle = new Handler();
				// The closed picture comes back 100 ms later, on the main thread. This runnable
				// clears every stage flag, so the next drag starts again from the top band.
				handle.postDelayed(new Runnable() {

					public void run() {
						ziper.setBackgroundResource(R.drawable.a);
						flag1 = false;
						flag2 = false;
						flag3 = false;
						flag4 = false;
						flag5 = false;
						flag6 = false;
						flag7 = false;
						flag8 = false;
						flag9 = false;
						flag10 = false;
						flag11 = false;

					}
				}, 100);

			} else if (index == 1) {
				if (sound == true) {
					tm.cancel();
				}
				vibrat.cancel();
				Handler handle = new Handler();
				handle.postDelayed(new Runnable() {
					public void run() {
						ziper.setBackgroundResource(R.drawable.a1);
						flag1 = false;
						flag2 = false;
						flag3 = false;
						flag4 = false;
						flag5 = false;
						flag6 = false;
						flag7 = false;
						flag8 = false;
						flag9 = false;
						flag10 = false;
						flag11 = false;

					}
				}, 100);

			} else if (index == 2) {
				if (sound == true) {
					tm.cancel();
				}
				vibrat.cancel();
				Handler handle = new Handler();
				handle.postDelayed(new Runnable() {

					public void run() {
						ziper.setBackgroundResource(R.drawable.a2);
						flag1 = false;
						flag2 = false;
						flag3 = false;
						flag4 = false;
						flag5 = false;
						flag6 = false;
						flag7 = false;
						flag8 = false;
						flag9 = false;
						flag10 = false;
						flag11 = false;
					}
				}, 100);

			} else if (index == 3) {

				if (sound == true) {
					tm.cancel();
				}
				vibrat.cancel();
				Handler handle = new Handler();
				handle.postDelayed(new Runnable() {
					public void run() {
						ziper.setBackgroundResource(R.drawable.a3);
						flag1 = false;
						flag2 = false;
						flag3 = false;
						flag4 = false;
						flag5 = false;
						flag6 = false;
						flag7 = false;
						flag8 = false;
						flag9 = false;
						flag10 = false;
						flag11 = false;

					}
				}, 100);

			}
		}
		// falls through
		default:
			// ACTION_CANCEL and pointer events land here directly, so a cancelled gesture keeps
			// its flags and picture until a later touch resets them.
			return super.onTouchEvent(event);
		}

	}

	/**
	 * Leaving out the super call keeps the back key from finishing the lock.
	 */
	@Override
	public void onBackPressed() {
		// Disable back button

	}

	@Override
	protected void onResume() {
		// Reached only after onCreate has set lock_val. While the lock is on, each resume asks the
		// system to set its own keyguard aside through a new KeyguardLock.
		if (lock_val == true) {
			KeyguardManager km = (KeyguardManager) getSystemService(Activity.KEYGUARD_SERVICE);
			KeyguardManager.KeyguardLock notikeyLock = km
					.newKeyguardLock("keyguard");
			notikeyLock.disableKeyguard();
		}
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// With the lock off onCreate returned before it registered or created anything.
		if (lock_val == false) {
			return;
		}
		unregisterReceiver(br);
		// tm and mp are null when sound is off, so the guard must stay.
		if (sound == true) {
			tm.cancel();
			mp.release();
		}
		vibrat.cancel();
		// Pairs with telephonyManager.listen in onCreate, so a later call no longer reaches this
		// destroyed activity.
		if (phoneStateListener != null) {
			((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(
					phoneStateListener, PhoneStateListener.LISTEN_NONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Each button opens a system screen on top of the lock: the contacts picker, the camera
		// capture screen, or messaging through an empty sms: URI. startActivity is used, so no
		// result comes back here.
		switch (v.getId()) {

		case R.id.button1:

			Intent i = new Intent(Intent.ACTION_PICK,
					ContactsContract.Contacts.CONTENT_URI);
			startActivity(i);

			break;

		case R.id.button2:

			Intent ii = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			startActivity(ii);
			break;

		case R.id.button3:

			Intent send = new Intent(Intent.ACTION_VIEW);
			send.setData(Uri.parse("sms:"));
			startActivity(send);
			break;
		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false leaves the event to the view and, if no view takes it, to onTouchEvent.
		return false;
	}

	/**
	 * Listens to call state once onCreate registers it. Only the off-hook state acts.
	 */
	class StateListener extends PhoneStateListener {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {

			super.onCallStateChanged(state, incomingNumber);
			// Off-hook, meaning a call answered or dialed, finishes the lock screen. Idle and
			// ringing leave it showing.
			switch (state) {
			case TelephonyManager.CALL_STATE_OFFHOOK:
				System.out.println("call Activity off hook");
				finish();

				break;
			case TelephonyManager.CALL_STATE_IDLE:

				break;
			case TelephonyManager.CALL_STATE_RINGING:

				break;
			default:
				break;
			}
		}
	};

	BroadcastReceiver br = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The level extra defaults to 0 when absent, and the raw value is shown with a percent
			// sign in the digital font.
			int level = intent.getIntExtra("level", 0);
			txt.setTypeface(tp);
			txt.setText((String.valueOf(level) + "%"));

		}
	};

}
