/*
 * Hands out this channel's adapters from an eager singleton: every caller gets the one
 * AiyouxiPayStub, whatever context or name it passes, and basic services come from the default
 * adapter.
 */
package com.belsanex.cn.ganga.offline.core;

import android.app.Activity;
import android.content.Context;

import com.belsanex.cn.ganga.offline.aiyouxi.stub.AiyouxiPayStub;
import com.belsanex.cn.ganga.offline.basic.SFBasicAdapter;
import com.belsanex.cn.ganga.offline.basic.SFPayAdapter;

public class ChannelAdapterFactory {
	private static final ChannelAdapterFactory instance = new ChannelAdapterFactory();
	/**
	 * One instance for the process, so fields it keeps, such as payPoint, carry from one pay call
	 * to the next.
	 */
	private final SFPayAdapter payAdapter = new AiyouxiPayStub();

	public static ChannelAdapterFactory getInstance() {
		return instance;
	}

	public SFPayAdapter createPayAdapter(Context context, String safeName) {
		return payAdapter;
	}

	// This channel has no basic adapter of its own: it hands on the default one.
	public SFBasicAdapter createBasicAdapter(Activity activity, String safeName) {
		return SFOfflineHelper.getBasicAdapter(activity, true);
	}
}
