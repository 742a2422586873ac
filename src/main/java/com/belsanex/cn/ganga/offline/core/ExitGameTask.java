/*
 * Runnable that asks the basic adapter for the exit confirmation and passes the listener on, so
 * the player's answer reaches the caller.
 */
package com.belsanex.cn.ganga.offline.core;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;

class ExitGameTask implements Runnable {
	private final Activity activity;
	private final SFGameExitListener listener;

	ExitGameTask(Activity activity, SFGameExitListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public void run() {
		SFOfflineHelper.getBasicAdapter(activity, false).exitGame(activity, listener);
	}
}
