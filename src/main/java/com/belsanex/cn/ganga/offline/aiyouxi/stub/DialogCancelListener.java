/*
 * Treats a dialog dismissed without any button the same as the cancel button, so both end the
 * payment as cancelled.
 */
package com.belsanex.cn.ganga.offline.aiyouxi.stub;

import android.content.DialogInterface;

// The back key cancels the dialog.
class DialogCancelListener implements DialogInterface.OnCancelListener {
	private final AiyouxiPayStub stub;

	DialogCancelListener(AiyouxiPayStub stub) {
		this.stub = stub;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		stub.payCancel(null);
	}
}
