/*
 * Holds no state of its own: the constructor ignores the Context it is given and keeps no
 * reference to it.
 */
package com.calnenor.CuteZipperLock;

import android.content.Context;

/**
 * The lock's preferences, created by the settings screen and the lock screen. Each option is read
 * and written in its own preferences file by those screens, so nothing else is held here.
 */
public class AppLockerPreference {

	public AppLockerPreference(Context context) {
	}
}
