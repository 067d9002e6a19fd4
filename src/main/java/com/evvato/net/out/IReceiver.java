/*
 * Callback interface through which the network layer reports send results, received data and
 * connection state changes.
 */
package com.evvato.net.out;

public interface IReceiver {
	public void sendState(String serverID, int resultCode, byte[] data);//发送状态数据

	public void dealBackData(String serverID, byte[] data);//接收到的数据

	public void stateChange(String serverID, int resultCode, Object obj);//连接状态数据
	
}
