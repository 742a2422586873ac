/*
 * Starts the Egame payment when the pay dialog's confirm button is pressed, charging the amount of
 * the stub's current pay point and making the stub itself the result listener.
 */
package com.belsanex.cn.ganga.offline.aiyouxi.stub;

import android.content.Context;
import android.content.DialogInterface;

import cn.egame.terminal.paysdk.EgamePay;

class ConfirmListener implements DialogInterface.OnClickListener {
	private final AiyouxiPayStub stub;
	private final Context context;

	ConfirmListener(AiyouxiPayStub stub, Context context) {
		this.stub = stub;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		EgamePay.pay(context, stub.payPoint.amount, stub);
	}
}
