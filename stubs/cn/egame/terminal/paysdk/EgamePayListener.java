// Stand-in for the Egame pay SDK (a billing service, not rebuilt).
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
	void paySuccess(Map orderAttrs);

	void payFailed(Map orderAttrs, int retCode);

	void payCancel(Map orderAttrs);
}
