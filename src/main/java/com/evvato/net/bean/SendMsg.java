/*
 * Holds one queued message: the bytes to send and the callback object, kept by reference and never
 * reassigned.
 */
package com.evvato.net.bean;

/**
 * 发送队列中的一条消息（数据和回调对象）
 */
public class SendMsg {
	private byte[] data; //要发送的数据
	private Object appObj; //应用层的回调对象, 握手包和心跳包为 null
	/**一条要发送的消息*/
	public SendMsg(byte[] data, Object appObj) {
		super();
		this.data = data;
		this.appObj = appObj;
	}
	public byte[] getData() {
		return data;
	}
	public Object getAppObj() {
		return appObj;
	}
}
