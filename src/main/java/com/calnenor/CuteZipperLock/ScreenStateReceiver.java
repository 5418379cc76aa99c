/*
 * Tracks whether the screen is on in a static flag and opens ScreenLockActivity when the screen
 * turns off or the device finishes booting.
 */
package com.calnenor.CuteZipperLock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenStateReceiver extends BroadcastReceiver {
	/**
	 * Process-wide and starts true; screen-off sets it false and screen-on sets it back to true.
	 */
	public static boolean wasScreenOn = true;
	@Override
	public void onReceive(Context context, Intent intent) {

		// Launch the ScreenLockActivity screen when the screen turns off or the device has booted.
		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			wasScreenOn = false;
			Intent in = new Intent(context, ScreenLockActivity.class);
			// NEW_TASK is required because a receiver's context is not an activity.
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(in);

		} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
			wasScreenOn = true;
		} else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
			Intent in = new Intent(context, 
					ScreenLockActivity.class);

			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(in);
		}

	}
}
