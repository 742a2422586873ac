/*
 * A channel's pay service: pay runs one pay point chosen by an index string and answers through
 * the listener, while recharge returns false on refusal, which RechargeTask reports as failure.
 */
package com.belsanex.cn.ganga.offline.basic;

import android.content.Context;

import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

public interface SFPayAdapter {
	void pay(Context context, String payPointIndex, SFIPayResultListener payResultListener);

	boolean isPaid(Context context, String communicationId);

	void setPaid(Context context, String communicationId);

	byte[] call(Context context, byte[] data);

	boolean recharge(Context context, String serialId, int amount, String productName,
			String productDesc, SFIPayResultListener payResultListener);

	void showUI(Context context);
}
