/*
 * Static state shared by the SDK: the application context, a paying flag, a kept player ID,
 * reflective reads of a channel adapter's constants, and a buffer of pay records that storeRecords
 * appends to a private file.
 */
package com.belsanex.cn.ganga.offline.basic;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belsanex.cn.ganga.offline.core.SFOfflineHelper;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.UUID;

public class SFUtilsInterface {
	public static final String RECORDS = "sfrecords";
	/**
	 * Volatile, so a change on one thread is seen on the others without locking.
	 */
	private static volatile boolean paying;
	/**
	 * Set by runGame; getPlayerId and PayManager throw while it is null.
	 */
	private static Context ctx;
	private static final ByteArrayOutputStream records = new ByteArrayOutputStream();

	// True while a payment is in progress
	public static boolean isPaying() {
		return paying;
	}

	public static void setPaying(boolean inProgress) {
		paying = inProgress;
	}

	public static IRecordWriter newWriter() {
		return new RecordWriter();
	}

	// The player ID, from a UUID made once and kept
	public static long getPlayerId() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		// The UUID is stored on the first call, so later calls and later runs give the same ID.
		String uuid = prefs.getString("uuid", null);
		if (uuid == null) {
			uuid = UUID.randomUUID().toString();
			prefs.edit().putString("uuid", uuid).apply();
		}
		// As SFOfflineHelperTest checks, a UUID beginning ffffffff-0000-0001 gives
		// 0xffffffff00000001.
		return SFOfflineHelper.uuidToLong(uuid);
	}

	// The version and channel constants of the named adapter class
	public static int getVersion(String adapter) throws Exception {
		// adapter must name a class whose field is public and static; a missing class or field
		// throws to the caller.
		return Class.forName(adapter).getField("VERSION").getInt(null);
	}

	public static String getChannel(String adapter) throws Exception {
		return (String) Class.forName(adapter).getField("CHANNEL").get(null);
	}

	// Keeps a record until storeRecords stores it
	public static synchronized void addRecord(byte[] data, int length) {
		records.write(data, 0, length);
	}

	public static synchronized void storeRecords(Context context) throws Exception {
		// MODE_APPEND keeps earlier records; the buffer is reset only after writeTo succeeds, so a
		// failed write leaves them for the next call.
		try (FileOutputStream out = context.openFileOutput(RECORDS, Context.MODE_APPEND)) {
			records.writeTo(out);
			records.reset();
		}
	}

	// Keeps a purchase
	public static void savePurchase(Context context, int id, String productId, String productName) {
		// Overwrites any earlier purchase of the same id: id 3 is kept under paid3 as
		// productId:productName.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString("paid" + id, productId + ":" + productName).apply();
	}

	public static Context getCtx() {
		return ctx;
	}

	public static void setCtx(Context context) {
		ctx = context;
	}
}
