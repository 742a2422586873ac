/*
 * One callback per ended payment; PayTest records them as S, F and C.
 */
package com.belsanex.cn.ganga.offline.helper;

public interface SFIPayResultListener {
	void onSuccess(String msg);

	void onFailed(String msg);

	void onCanceled(String msg);
}
