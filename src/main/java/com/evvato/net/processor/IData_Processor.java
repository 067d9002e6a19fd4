package com.evvato.net.processor;

import com.evvato.net.out.IReceiver;

/**
 * 数据处理类的接口
 */
public interface IData_Processor {

	/**
	 * 打开连接
	 * 
	 * @param ip
	 *            ip
	 * @param port
	 *            端口
	 */
	public void open(String ip, int port);

	/**
	 * 注册接收数据回调对象
	 * 
	 * @param object
	 *            应用层的对象
	 */
	public void registerRecv(IReceiver object);

	/**
	 * 注册连接状态回调对象
	 * 
	 * @param regiterConnState
	 *            应用层的对象
	 */
	public void regiterConnState(IReceiver regiterConnState);

	/**
	 * 发送数据
	 * 
	 * @param bytes
	 *            数据
	 * @param object
	 *            应用层的对象
	 * @return true代表数据已加入发送队列,false代表发送数据失败
	 */
	public boolean send(byte[] bytes, IReceiver object);

	/**
	 * 发送数据, 在队列满时等待
	 * 
	 * @param bytes
	 *            数据
	 * @param object
	 *            应用层的对象
	 * @return true代表数据已加入发送队列,false代表发送数据失败
	 */
	public boolean send4fullWait(byte[] bytes, IReceiver object);

	/**
	 * 关闭连接
	 */
	public void close();

	/**
	 * 获得ID
	 * @return ID
	 */
	public String getID();

	/**
	 * 封装 设置流量限制
	 */
	public void setNetLimited(boolean isLimit, int limitedSize);
}
