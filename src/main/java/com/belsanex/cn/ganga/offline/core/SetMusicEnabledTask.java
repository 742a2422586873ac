/*
 * Runnable that hands the music switch to the basic adapter; the default one stores it in shared
 * preferences for isMusicEnabled to read.
 */
package com.belsanex.cn.ganga.offline.core;

import android.app.Activity;

class SetMusicEnabledTask implements Runnable {
	private final boolean enabled;
	private final Activity activity;

	SetMusicEnabledTask(boolean enabled, Activity activity) {
		this.enabled = enabled;
		this.activity = activity;
	}

	@Override
	public void run() {
		SFOfflineHelper.getBasicAdapter(activity, false).setMusicEnabled(activity, enabled);
	}
}
