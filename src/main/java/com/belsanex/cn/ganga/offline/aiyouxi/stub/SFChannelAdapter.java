package com.belsanex.cn.ganga.offline.aiyouxi.stub;

// The channel's version and code, read by SFUtilsInterface.gv and gc for the pay record.
public class SFChannelAdapter {
	public static final int VERSION = 1;
	public static final String CHANNEL = "aiyouxi";
}
