/*
 * Holds the caller's map itself, not a copy; custom is null until setCustom.
 */
package com.baxa.sdk.core.sdk.bean;

import java.util.Map;

// 商品：渠道自定义字段(如 price 分、pname 商品名)
public class BXSdkItemData {
	private Map<String, String> custom;

	public Map<String, String> getCustom() {
		return custom;
	}

	public void setCustom(Map<String, String> custom) {
		this.custom = custom;
	}
}
