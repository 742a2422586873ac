/*
 * Robolectric tests of the pay flow from a launched AppActivity: each pay goes through
 * SFOfflineHelper, the main looper is idled, and the newest AlertDialog is read. The test is the
 * result listener, appending S, F or C to results. EgamePay.pay reports failure, so confirm gives
 * F unless a test installs PaidEgamePay.
 */
package com.belsanex.cn.ganga.offline.aiyouxi.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;
import com.belsanex.cn.ganga.offline.core.SFOfflineHelper;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.DataInputStream;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
public class PayTest implements SFIPayResultListener {
	/**
	 * A fresh activity per test, set up as a launch would be, so the context is set before any
	 * pay.
	 */
	private final AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	private String results = "";

	// Sets the pay SDK's stand-in to paid, for tests alone.
	@Implements(EgamePay.class)
	public static class PaidEgamePay {
		@Implementation
		public static void pay(Context context, int amount, EgamePayListener listener) {
			// Succeeds at once with no order attributes, so each confirm counts as one paid
			// payment.
			listener.paySuccess(null);
		}
	}

	public void onSuccess(String msg) {
		results += "S";
	}

	public void onFailed(String msg) {
		results += "F";
	}

	public void onCanceled(String msg) {
		results += "C";
	}

	private AlertDialog pay(String index) {
		SFOfflineHelper.pay(activity, index, this);
		// Idling runs work queued on the main looper, so a dialog the pay opens is there to read.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idle again so work queued by the click runs before the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void confirmFailsUnpaidAndStoresTheRecord() throws Exception {
		AlertDialog dialog = pay("1");
		assertEquals("购买100金币，资费2元", shadowOf(dialog).getMessage());
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("F", results);
		assertFalse(SFUtilsInterface.isPaying());
		// Confirm with the failing EgamePay ends the pay: F, the paying flag clear, and one stored
		// record naming point 1.
		assertEquals(1, recordedPoint());
	}

	// Reads the one stored pay record and answers its pay point.
	private int recordedPoint() throws Exception {
		FileInputStream file = activity.openFileInput(SFUtilsInterface.RECORDS);
		int length = file.available();
		DataInputStream record = new DataInputStream(file);
		// As read here the record starts with an int that must be 84, then the count of bytes
		// after those first 8: a 40-byte file holds 32.
		assertEquals(84, record.readInt());
		assertEquals(length - 8, record.readInt());
		// A long this test skips, before the pay point int.
		record.readLong();
		return record.readInt();
	}

	@Test
	public void cancelButtonAndBackKeyCancel() {
		// Both the cancel button and the back key report C and clear the paying flag; otherwise
		// the second pay would be dropped.
		click(pay("1"), AlertDialog.BUTTON_NEGATIVE);
		pay("2").onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("CC", results);
		assertFalse(SFUtilsInterface.isPaying());
	}

	@Test
	@Config(shadows = PaidEgamePay.class, instrumentedPackages = "cn.egame.terminal.paysdk")
	public void aCountTwoPointNeedsTwoPaymentsForOneSuccess() {
		AlertDialog first = pay("3");
		click(first, AlertDialog.BUTTON_POSITIVE);
		// After the first paid payment of point 3 nothing is reported and a new dialog asks for
		// the next.
		assertEquals("", results);
		AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
		assertFalse(first == second);
		click(second, AlertDialog.BUTTON_POSITIVE);
		assertEquals("S", results);
		// The second one succeeds and keeps the purchase under paid3 as productId:productName.
		assertEquals("vip:VIP礼包",
				PreferenceManager.getDefaultSharedPreferences(activity).getString("paid3", null));
	}

	@Test
	public void unknownOrNonNumericIndexShowsNothingAndFreesTheNextPay() {
		// An id not in the table and a non-number both end with no dialog, and the flag stays
		// clear.
		assertNull(pay("99"));
		assertNull(pay("x"));
		assertFalse(SFUtilsInterface.isPaying());
	}

	@Test
	public void aPayWhilePayingIsDropped() {
		AlertDialog dialog = pay("1");
		// A pay made while one is in progress opens no dialog and gets no callback: only the first
		// cancel is reported.
		assertEquals(dialog, pay("2"));
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertEquals("C", results);
	}

	@Test
	public void rechargeAndIsPaid2AreRefusedByTheChannel() {
		SFOfflineHelper.recharge(activity, "s1", 100, "gold", "100 gold", this);
		// F is expected without idling the looper, because the channel's recharge returns false.
		assertEquals("F", results);
		assertFalse(SFOfflineHelper.isPaid2(activity, "1"));
	}

	@Test
	public void showPayDialogLeavesTheResultToTheRecord() throws Exception {
		SFOfflineHelper.showPayDialog(activity, "2");
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("购买5条生命，资费4元", shadowOf(dialog).getMessage());
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		// With empty callbacks the outcome shows only in the stored record, which names point 2
		// after cancel.
		assertEquals(2, recordedPoint());
		assertFalse(SFUtilsInterface.isPaying());
	}
}
