/*
 * Reads the pay point table once and caches it: the first getPayPointList call parses each asset
 * line into a PayPoint, and later calls get the same list.
 */
package com.belsanex.cn.ganga.offline.aiyouxi.stub;

import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads the pay points once from the app's assets: a line a point,
 * id,count,amount,price,productId,productName,message.
 */
public class PayManager {
	static final String FILE = "paypoints.csv";
	private static PayManager instance;
	private PayPointList list;

	public static synchronized PayManager getInstance() {
		if (instance == null) {
			instance = new PayManager();
		}
		return instance;
	}

	public synchronized PayPointList getPayPointList() throws IOException {
		if (list == null) {
			PayPointList points = new PayPointList();
			// SFUtilsInterface.setCtx must have run before the first call; with no context this
			// throws NullPointerException.
			try (BufferedReader in = new BufferedReader(new InputStreamReader(
					SFUtilsInterface.getCtx().getAssets().open(FILE), StandardCharsets.UTF_8))) {
				for (String line; (line = in.readLine()) != null;) {
					// The limit of 7 keeps commas inside the last field, so 1,1,2,200,a,b,x,y
					// gives message x,y; a short line or a non-number in the first four fields
					// throws.
					String[] f = line.split(",", 7);
					PayPoint p = new PayPoint();
					p.id = Integer.parseInt(f[0]);
					p.count = Integer.parseInt(f[1]);
					p.amount = Integer.parseInt(f[2]);
					p.price = Integer.parseInt(f[3]);
					p.productId = f[4];
					p.productName = f[5];
					p.message = f[6];
					points.points.add(p);
				}
			}
			// Set only once every line has parsed, so a failed read caches nothing and the next
			// call reads again.
			list = points;
		}
		return list;
	}
}
