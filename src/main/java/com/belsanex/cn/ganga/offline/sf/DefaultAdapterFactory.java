/*
 * Lazily made singleton holding one DefaultBasicAdapter for every caller; getInstance returns null
 * until init has run, and createBasicAdapter ignores its arguments.
 */
package com.belsanex.cn.ganga.offline.sf;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.basic.SFBasicAdapter;

public class DefaultAdapterFactory {
	private static DefaultAdapterFactory instance;
	private final SFBasicAdapter basicAdapter = new DefaultBasicAdapter();

	public static synchronized void init() {
		if (instance == null) {
			instance = new DefaultAdapterFactory();
		}
	}

	public static DefaultAdapterFactory getInstance() {
		return instance;
	}

	public SFBasicAdapter createBasicAdapter(Activity activity, String safeName) {
		return basicAdapter;
	}
}
