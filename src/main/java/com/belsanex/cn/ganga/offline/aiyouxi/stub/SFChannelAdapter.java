/*
 * Holds constants only, read through reflection, so both names and their public static form must
 * stay.
 */
package com.belsanex.cn.ganga.offline.aiyouxi.stub;

// The channel's version and code, read for the pay record by SFUtilsInterface.getVersion and
// getChannel.
public class SFChannelAdapter {
	public static final int VERSION = 1;
	public static final String CHANNEL = "aiyouxi";
}
