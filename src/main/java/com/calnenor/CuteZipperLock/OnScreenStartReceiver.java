/*
 * Opens ScreenLockActivity when the screen turns on, through a one-shot alarm set for the current
 * time instead of starting the activity directly; getRecevier hands out one shared instance,
 * created on its first call.
 */
package com.calnenor.CuteZipperLock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OnScreenStartReceiver extends BroadcastReceiver {
    public static OnScreenStartReceiver mReceiver = null;
    
    public static OnScreenStartReceiver getRecevier() {
        if(mReceiver == null) {
            mReceiver = new OnScreenStartReceiver();
        }
        return mReceiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            startTheActivity(context);
        }
    }
    
    public void startTheActivity(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent in = new Intent(context, ScreenLockActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The trigger time is now, so the alarm fires at once, and RTC_WAKEUP lets it wake the
        // device; the same request code and intent yield the same PendingIntent, so a newer alarm
        // replaces a pending one.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                PendingIntent.getActivity(context, 0, in, PendingIntent.FLAG_IMMUTABLE));
    }

}
