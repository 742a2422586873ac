/*
 * Runs the stub's showUI, with the stub's own context, on the given looper's thread, so a request
 * made on another thread opens its dialog there; other codes are ignored.
 */
package com.belsanex.cn.ganga.offline.aiyouxi.stub;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

// Message 1 shows the pay dialog.
class PayHandler extends Handler {
	private final AiyouxiPayStub stub;

	PayHandler(AiyouxiPayStub stub, Looper looper) {
		super(looper);
		this.stub = stub;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			stub.showUI(stub.context);
		}
	}
}
