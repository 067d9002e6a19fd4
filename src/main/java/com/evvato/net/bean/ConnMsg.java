/*
 * Holds a resend count and a wait time for one data exchange; both start at 0 unless passed to the
 * two-argument constructor, and the setters can change them later.
 */
package com.evvato.net.bean;

/**
 * 搞数据的时候需要的信息类（重发次数 超时等）
 */
public class ConnMsg {
	private int reCount=0; //重发的次数 默认0
	private int waitTime=0; //超时时间
	/**搞数据的时候需要的信息类 默认0 个 0*/
	public ConnMsg() {
		super();
	}
	/**搞数据的时候需要的信息类（重发次数 超时等）*/
	public ConnMsg(int reCount, int waitTime) {
		super();
		this.reCount = reCount;
		this.waitTime = waitTime;
	}
	public int getReCount() {
		return reCount;
	}
	public void setReCount(int reCount) {
		this.reCount = reCount;
	}
	public int getWaitTime() {
		return waitTime;
	}
	public void setWaitTime(int waitTime) {
		this.waitTime = waitTime;
	}
	
	
}
