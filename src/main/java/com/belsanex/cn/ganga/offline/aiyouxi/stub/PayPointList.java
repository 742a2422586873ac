/*
 * Mutable holder of the parsed pay points, in file order.
 */
package com.belsanex.cn.ganga.offline.aiyouxi.stub;

import java.util.ArrayList;
import java.util.List;

public class PayPointList {
	public final List<PayPoint> points = new ArrayList<PayPoint>();
}
