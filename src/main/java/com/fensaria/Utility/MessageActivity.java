/*
 * Activity that, when created, cancels every notification this app has shown.
 */
package com.fensaria.Utility;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Bundle;

public class MessageActivity extends Activity 
{
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		manager.cancelAll();
	}
}
