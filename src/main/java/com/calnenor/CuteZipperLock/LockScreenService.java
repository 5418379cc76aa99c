/*
 * Keeps a ScreenStateReceiver listening for screen on and off exactly as long as the service
 * lives. onCreate registers it and onDestroy unregisters it, so once the service is destroyed,
 * screen off no longer opens the lock.
 */
package com.calnenor.CuteZipperLock;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Runs while the lock is on. Screen on and off broadcasts reach only receivers registered at run
 * time, so the ScreenStateReceiver that opens the lock screen is registered here.
 */
public class LockScreenService extends Service {
	/**
	 * Kept so that onDestroy unregisters the same instance that onCreate registered.
	 */
	ScreenStateReceiver mReceiver;

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		mReceiver = new ScreenStateReceiver();
		registerReceiver(mReceiver, filter);
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(mReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// The service is only started; returning null refuses every bind.
		return null;
	}
}
