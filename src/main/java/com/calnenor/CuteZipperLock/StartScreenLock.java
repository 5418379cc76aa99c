/*
 * Starts the update service from another package and closes at once, so the activity never shows a
 * screen of its own.
 */
package com.calnenor.CuteZipperLock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calnenor.iphonescreenlock.security.services.UpdateServices;

public class StartScreenLock extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		startService(new Intent(this,UpdateServices.class));
		finish();
	}

}
