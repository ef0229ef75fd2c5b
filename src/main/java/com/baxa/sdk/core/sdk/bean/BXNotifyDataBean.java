/*
 * Plain holder of a notice; BXSDKUtils sends id as a JSON string and type as a number.
 */
package com.baxa.sdk.core.sdk.bean;

// 通知游戏的消息：id 消息编号，type 消息值
public class BXNotifyDataBean {
	private String id;
	private int type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
