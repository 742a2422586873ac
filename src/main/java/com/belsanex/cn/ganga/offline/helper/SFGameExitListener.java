/*
 * Gets the player's exit answer: true to exit, false to stay.
 */
package com.belsanex.cn.ganga.offline.helper;

public interface SFGameExitListener {
	void onGameExit(boolean exit);
}
