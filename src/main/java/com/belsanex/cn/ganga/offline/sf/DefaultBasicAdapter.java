/*
 * Gives the basic services with dialogs titled with the app's label: runGame only stores the
 * application context, exit asks OK or cancel, music is a stored boolean, and login, user center
 * and about show the player ID or the version name.
 */
package com.belsanex.cn.ganga.offline.sf;

import android.app.Activity;
import android.app.AlertDialog;
import android.preference.PreferenceManager;

import com.belsanex.cn.ganga.offline.basic.SFBasicAdapter;
import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;
import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;

/**
 * The basic adapter of a build whose channel has none: plain dialogs, settings in the app's
 * SharedPreferences.
 */
class DefaultBasicAdapter implements SFBasicAdapter {
	/**
	 * A fresh builder every call, so each service shows its own dialog.
	 */
	private static AlertDialog.Builder dialog(Activity activity) {
		return new AlertDialog.Builder(activity)
				.setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
	}

	public void runGame(Activity activity) {
		// The application context rather than the activity, so the static reference does not hold
		// the activity after it is gone.
		SFUtilsInterface.setCtx(activity.getApplicationContext());
	}

	public void exitGame(Activity activity, final SFGameExitListener listener) {
		// Dismissing without a button, such as by back, calls neither lambda, so the listener then
		// hears nothing.
		dialog(activity).setPositiveButton(android.R.string.ok, (d, which) -> listener.onGameExit(true))
				.setNegativeButton(android.R.string.cancel, (d, which) -> listener.onGameExit(false))
				.show();
	}

	public void setMusicEnabled(Activity activity, boolean enabled) {
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("music", enabled).apply();
	}

	public boolean isMusicEnabled(Activity activity) {
		// Defaults to true, so music stays on until set off under the same key.
		return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("music", true);
	}

	// An offline build has no account service: login and user center show the player's ID.
	public void showLoginUi(Activity activity) {
		dialog(activity).setMessage(String.valueOf(SFUtilsInterface.getPlayerId())).show();
	}

	public void showUserCenter(Activity activity) {
		showLoginUi(activity);
	}

	public void showAbout(Activity activity) {
		try {
			// If getPackageInfo throws, no dialog is shown.
			dialog(activity).setMessage(activity.getPackageManager()
					.getPackageInfo(activity.getPackageName(), 0).versionName).show();
		} catch (Exception e) {
		}
	}
}
