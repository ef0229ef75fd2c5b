/*
 * Mutable holder of a pay request whose fields all start null; getItemData returns the stored
 * object, so changes made through it show here.
 */
package com.baxa.sdk.core.sdk.bean;

// 游戏的支付请求：订单号、支付名称、商品
public class BXSdkPayData {
	private String order;
	private String payName;
	private BXSdkItemData itemData;

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getPayName() {
		return payName;
	}

	public void setPayName(String payName) {
		this.payName = payName;
	}

	public BXSdkItemData getItemData() {
		return itemData;
	}

	public void setItemData(BXSdkItemData itemData) {
		this.itemData = itemData;
	}
}
