package com.calnenor.CuteZipperLock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Starts the lock's service on boot unless the lock flag that the settings save is false. A missing
 * key counts as enabled.
 */
public class BootCompleteReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		   SharedPreferences pref = context.getSharedPreferences("MY_SHARED_PREF_lock",   Context.MODE_PRIVATE);
	        // Defaults to true, so a fresh install with nothing saved still starts the lock after
	        // boot.
	        Boolean lock_val = pref.getBoolean("SCREEN", true);
	        if (lock_val) {
	        	context.startService(new Intent(context,LockScreenService.class));
	        }
	}

}
