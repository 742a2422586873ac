/*
 * Runnable that opens the basic adapter's login view; the default adapter shows the kept player
 * ID.
 */
package com.belsanex.cn.ganga.offline.core;

import android.app.Activity;

class ShowLoginTask implements Runnable {
	private final Activity activity;

	ShowLoginTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		SFOfflineHelper.getBasicAdapter(activity, false).showLoginUi(activity);
	}
}
