/*
 * Carries one in-app purchase through the pay SDK callbacks and records how it ended. pay() finds
 * the pay point whose id matches the parsed index. It stores that pay point with the caller's
 * listener and context, then posts message 1 to a handler on the main looper. showUI() builds a
 * confirm dialog from the same pay point. The SDK's paySuccess, payFailed and payCancel callbacks
 * read that shared state, notify the listener, append a result record and clear the global paying
 * flag, so pay() has to run before any of them.
 */
package com.belsanex.cn.ganga.offline.aiyouxi.stub;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;

import cn.egame.terminal.paysdk.EgamePayListener;

import com.belsanex.cn.ganga.offline.basic.IRecordWriter;
import com.belsanex.cn.ganga.offline.basic.SFPayAdapter;
import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

import java.util.Iterator;
import java.util.Map;

public final class AiyouxiPayStub implements EgamePayListener, SFPayAdapter {
    Context context;
    PayPoint payPoint;
    SFIPayResultListener payListener;
    private PayManager payManager;
    /**
     * Number of successful SDK payments still needed before the purchase counts as done; it starts
     * at the pay point's count in pay().
     */
    private int pendingCount;
    Handler handler;
    /**
     * Dialog button and title texts are kept as raw bytes and turned into strings with the
     * platform default charset in showUI().
     */
    private final byte[] positiveLabel = {-25, -95, -82, -24, -82, -92};
    private final byte[] negativeLabel = {-27, -113, -106, -26, -74, -120};
    private final byte[] titleText = {-26, -72, -87, -23, -90, -88, -26, -113, -112, -25, -92, -70};

    public AiyouxiPayStub() {
        context = null;
        payPoint = null;
        payManager = null;
        pendingCount = 0;
        handler = null;
    }

    @Override
    public final void pay(Context context, String payPointIndex, SFIPayResultListener payResultListener) {
        try {
            // Cleared first so a pay point from an earlier call is not reused when no id matches
            // this time.
            payPoint = null;
            payListener = payResultListener;
            this.context = context;
            payManager = PayManager.getInstance();

            PayPointList points = payManager.getPayPointList();

            // A non-numeric index throws here and ends in the catch below, which calls
            // setPaying(false).
            int index = Integer.parseInt(payPointIndex);
            Iterator<PayPoint> it = points.points.iterator();

            // Linear scan where the first pay point with a matching id wins, so later entries with
            // the same id are ignored.
            while(it.hasNext()) {
                PayPoint tmp = it.next();
                if(tmp.id == index) {
                    payPoint = tmp;
                    pendingCount = payPoint.count;
                    break;
                }
            }

            if (payPoint == null) {
                new Exception("DONT FIND PAY POINT");
            }
            // If no pay point matched, this throws and the catch calls setPaying(false), so no
            // message is sent.
            int amount = payPoint.amount;
            // The handler is created on first use and kept, so later calls and paySuccess post to
            // the same instance.
            ensureHandler();

            if (handler != null) {
                handler.sendEmptyMessage(1);
            }
        } catch (Throwable t) {
	    SFUtilsInterface.setPaying(false);
        }
    }

    /**
     * Uses the context stored by pay() to reach the main looper, so it must run after that field
     * is set.
     */
    final void ensureHandler() {
        if (handler == null) {
            handler = new PayHandler(this, context.getMainLooper());
        }
    }

    @Override
    public final boolean isPaid(Context context, String communicationId) {
        // Always false, whatever id is asked about.
        return false;
    }

    @Override
    public final void setPaid(Context context, String communicationId) {
    }

    @Override
    public final byte[] call(Context context, byte[] data) {
        return null;
    }

    @Override
    public final boolean recharge(Context context, String serialId, int amount, String productName, String productDesc, SFIPayResultListener payResultListener) {
        // Always false, and the listener is never called.
        return false;
    }

    @Override
    public final void showUI(Context context) {
        AlertDialog.Builder bld = new AlertDialog.Builder(context);

        // Any failure here, including a null payPoint when pay() found none, clears the paying
        // flag so the next pay() is not blocked.
        try {
            bld.setTitle(new String(titleText));
            bld.setMessage(payPoint.message);
            bld.setPositiveButton(new String(positiveLabel), new ConfirmListener(this, context));
            bld.setNegativeButton(new String(negativeLabel), new CancelButtonListener(this));
            bld.setOnCancelListener(new DialogCancelListener(this));

            AlertDialog alertDialog = bld.create();
            alertDialog.show();
            // Called after show(), so a touch outside no longer dismisses the dialog, though the
            // back key still reaches DialogCancelListener.
            alertDialog.setCanceledOnTouchOutside(false);
        } catch (Throwable t) {
	    SFUtilsInterface.setPaying(false);
        }
    }

    /**
     * Appends one result record and persists the record store; errors are swallowed so the callers
     * still go on to clear the paying flag.
     */
    final void reportPayResult(int errorCode, String errorDescription) {
        try {
            IRecordWriter writer = SFUtilsInterface.newWriter();

            // A leading type value of 84, then a zero U32 that sits in bytes 4 to 7.
            writer.writeI32(84);
            writer.writeU32(0);
            writer.writeI64(SFUtilsInterface.getPlayerId());
            writer.writeI32(payPoint.id);
            writer.writeI32(SFUtilsInterface.getVersion(SFChannelAdapter.class.getName()));
            writer.writeUTF8WithLength(SFUtilsInterface.getChannel(SFChannelAdapter.class.getName()), 2);
            writer.writeI32(payPoint.price);
            writer.writeI16(errorCode);
            writer.writeI64(System.currentTimeMillis());
            writer.writeUTF8WithLength(errorDescription, 2);
            // After every field is written, getLength() - 8 is passed with 4 to writeI32At, which
            // is the offset of that zero; this must stay the last write so the count covers every
            // field.
            writer.writeI32At(writer.getLength() - 8, 4);

            SFUtilsInterface.addRecord(writer.toByteArray(), writer.getLength());
            SFUtilsInterface.storeRecords(context);
        } catch (Throwable t) {
            return;
        }
    }

    @Override
    public final void payCancel(Map orderAttrs) {
        payListener.onCanceled("CANCEL");
        // Cancel and failure share code 65535; a failure carries the SDK retCode as its
        // description instead of a fixed word.
        reportPayResult(65535, "CANCEL");
	SFUtilsInterface.setPaying(false);
    }

    @Override
    public final void payFailed(Map orderAttrs, int retCode) {
        payListener.onFailed("FAILED");
        reportPayResult(65535, String.valueOf(retCode));
	SFUtilsInterface.setPaying(false);
    }

    @Override
    public final void paySuccess(Map orderAttrs) {
        // With count 3, the first success takes pendingCount from 3 to 2 and the second from 2 to
        // 1, each reposting message 1. Only the third success reaches the else branch.
        if (pendingCount > 1) {
            pendingCount--;

            if (handler != null) {
                handler.sendEmptyMessage(1);
            }
        } else {
            payListener.onSuccess("SUCCESS");
            // Saved through the context held by SFUtilsInterface, not the one passed to pay().
            SFUtilsInterface.savePurchase(SFUtilsInterface.getCtx(), payPoint.id, payPoint.productId, payPoint.productName);
            reportPayResult(0, "SUCCESS");
	    SFUtilsInterface.setPaying(false);
	}
    }

}
