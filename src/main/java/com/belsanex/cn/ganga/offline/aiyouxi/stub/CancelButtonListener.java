/*
 * Turns a press of the pay dialog's cancel button into a cancelled payment on the stub, passing no
 * order attributes.
 */
package com.belsanex.cn.ganga.offline.aiyouxi.stub;

import android.content.DialogInterface;

class CancelButtonListener implements DialogInterface.OnClickListener {
	private final AiyouxiPayStub stub;

	CancelButtonListener(AiyouxiPayStub stub) {
		this.stub = stub;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		stub.payCancel(null);
	}
}
