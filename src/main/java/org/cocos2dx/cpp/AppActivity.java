/*
 * Launcher activity: on create it schedules PollingService to start every hour and passes itself
 * to SFOfflineHelper.runGameOnUi, after which AppTest finds the application context kept in
 * SFUtilsInterface.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

import com.belsanex.cn.ganga.offline.core.SFOfflineHelper;
import com.fensaria.Utility.PollingService;
import com.fensaria.Utility.PollingUtils;

/**
 * The game's activity. The cocos2d-x engine is not part of this build: the activity starts the
 * hourly reminder and runs the pay SDK for the game.
 */
public class AppActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The interval is in seconds: AppTest expects an alarm repeating every 3600 * 1000 ms.
		PollingUtils.startPollingService(this, 3600, PollingService.class, PollingService.ACTION);
		SFOfflineHelper.runGameOnUi(this);
	}
}
