/*
 * Runnable that opens the basic adapter's user center; the default adapter shows the same player
 * ID dialog as login.
 */
package com.belsanex.cn.ganga.offline.core;

import android.app.Activity;

class ShowUserCenterTask implements Runnable {
	private final Activity activity;

	ShowUserCenterTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		SFOfflineHelper.getBasicAdapter(activity, false).showUserCenter(activity);
	}
}
