package com.evvato.net.data;

import java.net.UnknownHostException;

/**
 * 收发数据的接口
 */
public interface IData_Transceiver {
	
	/**
     * 发送数据。
     * @param data 要发送的数据数据缓冲区。
     * @param nLength 要发送的数据数据长度（>0）。
     * @return 返回>0为发送成功，否则为发送失败
     */
    public int send(byte[] data,int nLength);

    /**
     * 接收数据，收到指定长度的数据时才算成功。
     * @param data 接收数据数据缓冲区地址。
     * @param nLength 要接收数据数据长度（>0）。
     * @return 返回>0为接收成功，否则为接收失败。
     */
    public int recv(byte[] data,int nLength); 

    /**
     * 关闭连接
     */
    public void close();
    /**
     * 连接
     * @param host 地址
     * @param port 端口号
     * @param timeout 超时时间
     * @return 返回>0为连接成功，否则为连接失败
     */
    public int conn(String host, int port, int timeout) throws UnknownHostException;
}
