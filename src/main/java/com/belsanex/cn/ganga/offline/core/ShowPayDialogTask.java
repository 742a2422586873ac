/*
 * Runnable that starts a payment for the given pay point through the same SFOfflineHelper.pay path
 * as a game call, but with callbacks that do nothing.
 */
package com.belsanex.cn.ganga.offline.core;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

class ShowPayDialogTask implements Runnable {
	private final Activity activity;
	private final String payPointIndex;

	ShowPayDialogTask(Activity activity, String payPointIndex) {
		this.activity = activity;
		this.payPointIndex = payPointIndex;
	}

	@Override
	public void run() {
		// The game gives no listener: the result is left to the SDK's own pay record.
		SFOfflineHelper.pay(activity, payPointIndex, new SFIPayResultListener() {
			// Empty bodies rather than a null listener, so results can be delivered without a null
			// check.
			public void onSuccess(String msg) {
			}

			public void onFailed(String msg) {
			}

			public void onCanceled(String msg) {
			}
		});
	}
}
