/*
 * Fixed build setting: the name is a constant, not read at run time.
 */
package com.belsanex.cn.ganga.offline.builder;

public class Builder {
	// The name of this build's adapters, found by SFOfflineHelper.loadSafeName
	public static String getSafeName() {
		return "SFCommonInterfaceAdapter";
	}
}
