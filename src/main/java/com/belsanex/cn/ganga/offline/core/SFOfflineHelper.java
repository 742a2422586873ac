/*
 * Static entry points a game calls for login, pay, recharge, exit, music and dialog features. Most
 * calls only wrap their arguments in a task and post it with runOnUiThread, so they return before
 * the work runs. isPaid2 and isMusicEnabled instead look up an adapter and answer on the calling
 * thread. Adapters come from ChannelAdapterFactory, or from DefaultAdapterFactory when the default
 * is asked for, and every lookup uses safeName as its key. pay() shares a global paying flag with
 * the pay adapter, so no new payment is posted while that flag is set.
 */
package com.belsanex.cn.ganga.offline.core;

import android.app.Activity;
import android.content.Context;

import com.belsanex.cn.ganga.offline.basic.SFBasicAdapter;
import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;
import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

import java.lang.reflect.Method;

public class SFOfflineHelper {
	/**
	 * Key passed to every adapter factory call in this class.
	 */
	static final String safeName = "SFCommonInterfaceAdapter";
	public int ch;
	public long sx;

	// Converts UUID to unique ID
	public static long uuidToLong(String uuid) {
		// Stays 0 when uuid is null.
		long i = 0;
		if (uuid != null) {
			// Braces and hyphens are stripped so only hex digits remain; any other character, or
			// nothing left, makes parseLong throw NumberFormatException.
			uuid = uuid.replace("{", "").replace("}", "").replace("-", "");

			// Up to 15 hex digits fit in a long and are parsed whole.
			if (uuid.length() < 16) {
				i = Long.parseLong(uuid, 16);
			} else {
				// With 16 or more digits, only the first 16 are used, parsed as two 32-bit halves
				// because parsing all 16 at once throws for values above Long.MAX_VALUE. For
				// example, 12345678-9abc-def0-... gives hi 0x12345678 and lo 0x9abcdef0, so the
				// result is 0x123456789abcdef0. A leading digit of 8 or above makes the result
				// negative.
				long hi = Long.parseLong(uuid.substring(0, 8), 16);
				long li = Long.parseLong(uuid.substring(8, 16), 16);
				i = (hi << 32) | li;
			}
		}
		return i;
	}

	public static String loadSafeName(Context ctx) {
		String name = null;

		// Builder is looked up by name at run time; a missing class, a missing static getSafeName
		// or any other failure leaves name null.
		try {
			ClassLoader loader = ctx.getClassLoader();
			Class cls = loader
					.loadClass("com.belsanex.cn.ganga.offline.builder.Builder");
			Method m = cls.getMethod("getSafeName");
			name = (String) m.invoke(null);
		} catch (Throwable t) {
		}

		return name;
	}

	public static void runGameOnUi(Activity activity) {
		activity.runOnUiThread(new RunGameTask(activity));
	}

	public static void exitGame(Activity activity,
			SFGameExitListener gameExitListener) {
		activity.runOnUiThread(new ExitGameTask(activity, gameExitListener));
	}

	public static void recharge(Activity activity, String serialId,
			int price, String productName, String productDesc,
			SFIPayResultListener payResultListener) {
		activity.runOnUiThread(new RechargeTask(activity, serialId, price, productName,
				productDesc, payResultListener));
	}

	public static void pay(Activity activity, String payPointIndex,
			SFIPayResultListener payResultListener) {
		// A call is dropped while isPaying() is true; setPaying(true) is set before the task is
		// posted, and the pay adapter calls setPaying(false) when a payment ends or fails.
		if (!SFUtilsInterface.isPaying()) {
			SFUtilsInterface.setPaying(true);
			activity.runOnUiThread(new PayTask(activity, payPointIndex,
					payResultListener));
		}
	}

	public static void setMusicEnabled(Activity activity, boolean enabled) {
		activity.runOnUiThread(new SetMusicEnabledTask(enabled, activity));
	}

	public static boolean isPaid2(Activity activity, String payPointIndex) {
		// Runs on the caller's thread, unlike the posted tasks, and asks the channel pay adapter
		// directly.
		return ChannelAdapterFactory.getInstance().createPayAdapter(
				activity, safeName).isPaid(activity, payPointIndex);
	}

	static SFBasicAdapter getBasicAdapter(Activity activity, boolean useDefault) {
		SFBasicAdapter basicAdapter;
		if (useDefault) {
			// DefaultAdapterFactory is initialised before getInstance() on each call that uses it.
			com.belsanex.cn.ganga.offline.sf.DefaultAdapterFactory.init();
			basicAdapter = com.belsanex.cn.ganga.offline.sf.DefaultAdapterFactory
					.getInstance().createBasicAdapter(activity, safeName);
		} else {
			basicAdapter = ChannelAdapterFactory
					.getInstance().createBasicAdapter(activity, safeName);
		}
		return basicAdapter;
	}

	public static void showLoginUi(Activity activity) {
		activity.runOnUiThread(new ShowLoginTask(activity));
	}

	public static void showPayDialog(Activity activity,
			String payPointIndex) {
		activity.runOnUiThread(new ShowPayDialogTask(activity, payPointIndex));
	}

	public static void showAbout(Activity activity) {
		activity.runOnUiThread(new ShowAboutTask(activity));
	}

	public static boolean isMusicEnabled(Activity activity) {
		boolean enabled;
		SFBasicAdapter adapter = getBasicAdapter(activity, false);
		if (adapter != null) {
			enabled = adapter.isMusicEnabled(activity);
		} else {
			// With no channel adapter, music counts as enabled.
			enabled = true;
		}
		return enabled;
	}

	public static void showUserCenter(final Activity activity) {
		activity.runOnUiThread(new ShowUserCenterTask(activity));
	}

	// True when the channel's basic adapter is the same instance as the default one
	static boolean isUsingDefaultAdapter(Activity activity) {
		SFBasicAdapter adapter = ChannelAdapterFactory.getInstance()
				.createBasicAdapter(activity, safeName);
		com.belsanex.cn.ganga.offline.sf.DefaultAdapterFactory.init();
		return adapter == com.belsanex.cn.ganga.offline.sf.DefaultAdapterFactory
				.getInstance().createBasicAdapter(activity, safeName);
	}
}
