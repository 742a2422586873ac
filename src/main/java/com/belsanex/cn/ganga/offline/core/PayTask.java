/*
 * Runnable that starts one payment through the channel's pay adapter with the SDK's safe name;
 * index and listener go on unchecked, so a bad index is left for the adapter.
 */
package com.belsanex.cn.ganga.offline.core;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

class PayTask implements Runnable {
	private final Activity activity;
	private final String payPointIndex;
	private final SFIPayResultListener listener;

	PayTask(Activity activity, String payPointIndex, SFIPayResultListener listener) {
		this.activity = activity;
		this.payPointIndex = payPointIndex;
		this.listener = listener;
	}

	@Override
	public void run() {
		ChannelAdapterFactory.getInstance().createPayAdapter(activity, SFOfflineHelper.safeName)
				.pay(activity, payPointIndex, listener);
	}
}
