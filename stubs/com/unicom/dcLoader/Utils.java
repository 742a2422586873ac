// Stand-in for the Unicom pay SDK (a billing service, not rebuilt): it only keeps what it is given.
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {
	private static final Utils instance = new Utils();
	public Context context;

	public interface UnipayPayResultListener {
		void PayResult(String code, int flag, int flag2, String error);
	}

	public static Utils getInstances() {
		return instance;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
		this.context = context;
	}
}
