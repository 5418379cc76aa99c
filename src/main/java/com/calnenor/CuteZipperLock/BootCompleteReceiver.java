package com.calnenor.CuteZipperLock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Starts the lock on boot unless the stored flag is false. A missing key counts as enabled.
 */
public class BootCompleteReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		   SharedPreferences pref = context.getSharedPreferences("AUTHENTICATION_FILE_NAME",   Context.MODE_PRIVATE);
	        // Defaults to true, so a fresh install with nothing saved still starts the lock after
	        // boot.
	        Boolean one = pref.getBoolean("MY_SHARED_PREF_lock", true);
	        if (one) {
	        	context.startService(new Intent(context,ScreenLockActivity.class));
	        }
	}

}
