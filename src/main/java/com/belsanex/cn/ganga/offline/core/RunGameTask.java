/*
 * Runnable that starts the game through the basic adapter; the default adapter's runGame stores
 * the application context the SDK needs.
 */
package com.belsanex.cn.ganga.offline.core;

import android.app.Activity;

class RunGameTask implements Runnable {
	private final Activity activity;

	RunGameTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		SFOfflineHelper.getBasicAdapter(activity, false).runGame(activity);
	}
}
