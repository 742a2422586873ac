/*
 * Plain record of one CSV row, filled field by field by PayManager and read by the pay stub.
 */
package com.belsanex.cn.ganga.offline.aiyouxi.stub;

public class PayPoint {
	public int id;
	// Payments that make one success
	public int count;
	// What the pay SDK charges a payment, in yuan; price is the whole point's, in fen.
	public int amount;
	public int price;
	public String message;
	public String productId;
	public String productName;
}
