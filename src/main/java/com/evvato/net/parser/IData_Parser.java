/*
 * Framing contract used by the connection code: connect, send a payload with a length header, read
 * one framed packet into a list, close.
 */
package com.evvato.net.parser;

import java.net.UnknownHostException;
import java.util.List;

/***
 * 解析相关接口
 * 
 */
public interface IData_Parser {
	public int conn(String ip, int port, int timeout)
			throws UnknownHostException; // 连接

	public int addFrameHead(byte[] data, int dataLength); // 添加包头

	public int removeFrameHead(List<byte[]> data); // 剔除包头,解析数据

	public void close(); // 关闭

}
