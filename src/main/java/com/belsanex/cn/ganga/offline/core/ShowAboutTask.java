/*
 * Runnable that opens the basic adapter's about view; the default adapter shows the package's
 * version name.
 */
package com.belsanex.cn.ganga.offline.core;

import android.app.Activity;

class ShowAboutTask implements Runnable {
	private final Activity activity;

	ShowAboutTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		SFOfflineHelper.getBasicAdapter(activity, false).showAbout(activity);
	}
}
