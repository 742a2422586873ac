// Stand-in for the Egame pay SDK (a billing service, not rebuilt): every payment answers unpaid.
package cn.egame.terminal.paysdk;

import android.content.Context;

public class EgamePay {
	public static final int UNPAID = -1;

	public static void pay(Context context, int amount, EgamePayListener listener) {
		listener.payFailed(null, UNPAID);
	}
}
