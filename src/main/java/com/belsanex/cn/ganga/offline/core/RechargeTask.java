/*
 * Runnable that asks the channel's pay adapter for a recharge with price as the amount; when the
 * adapter returns false the task itself reports onFailed with FAILED, otherwise the result is left
 * to the adapter.
 */
package com.belsanex.cn.ganga.offline.core;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

class RechargeTask implements Runnable {
	private final Activity activity;
	private final String serialId;
	private final int price;
	private final String productName;
	private final String productDesc;
	private final SFIPayResultListener listener;

	RechargeTask(Activity activity, String serialId, int price, String productName,
			String productDesc, SFIPayResultListener listener) {
		this.activity = activity;
		this.serialId = serialId;
		this.price = price;
		this.productName = productName;
		this.productDesc = productDesc;
		this.listener = listener;
	}

	@Override
	public void run() {
		if (!ChannelAdapterFactory.getInstance().createPayAdapter(activity, SFOfflineHelper.safeName)
				.recharge(activity, serialId, price, productName, productDesc, listener)) {
			// listener must not be null, or a refusal throws here.
			listener.onFailed("FAILED");
		}
	}
}
