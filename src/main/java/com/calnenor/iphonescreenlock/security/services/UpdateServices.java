/*
 * Ties the shared OnScreenStartReceiver to this service's lifetime, for screen on only. onDestroy
 * unregisters whatever getRecevier returns, so that call must yield the instance that onCreate
 * registered.
 */
package com.calnenor.iphonescreenlock.security.services;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.calnenor.CuteZipperLock.OnScreenStartReceiver;

/**
 * Started by StartScreenLock. While it runs, the shared OnScreenStartReceiver hears screen on.
 */
public class UpdateServices extends Service {

	@Override
	public void onCreate() {
		super.onCreate();
		registerReceiver(OnScreenStartReceiver.getRecevier(), new IntentFilter(Intent.ACTION_SCREEN_ON));
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(OnScreenStartReceiver.getRecevier());
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// The service is only started, never bound.
		return null;
	}
}
