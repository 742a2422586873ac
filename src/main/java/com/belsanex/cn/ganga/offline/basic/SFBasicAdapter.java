/*
 * The game-facing services a channel supplies, each given the current activity: start-up, exit
 * confirmation, music switch, login, user center and about; exitGame answers through its listener,
 * not a return value.
 */
package com.belsanex.cn.ganga.offline.basic;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;

public interface SFBasicAdapter {
	void runGame(Activity activity);

	void exitGame(Activity activity, SFGameExitListener gameExitListener);

	void setMusicEnabled(Activity activity, boolean enabled);

	boolean isMusicEnabled(Activity activity);

	void showLoginUi(Activity activity);

	void showUserCenter(Activity activity);

	void showAbout(Activity activity);
}
