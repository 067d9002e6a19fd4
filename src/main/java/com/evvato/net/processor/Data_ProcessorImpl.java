/*
 * Owns one connection's shared state: the parser, a 50-slot send deque, a lock with one condition,
 * the callbacks and an instance UUID passed to every callback. open builds a ConnManager, then a
 * RecvThread and a SendThread that read that state from this object. Callers queue data through
 * send or send4fullWait, and SendThread drains the queue. RecvThread connects, reads frames and
 * runs the heartbeat. close stops both threads and closes the connection.
 */
package com.evvato.net.processor;

import android.util.Log;

import com.evvato.net.bean.SendMsg;
import com.evvato.net.constant.SendStateConstant;
import com.evvato.net.out.IReceiver;
import com.evvato.net.parser.Data_ParserImpl;
import com.evvato.net.parser.IData_Parser;

import java.net.SocketAddress;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 数据处理类的实现
 */
public class Data_ProcessorImpl implements IData_Processor {

	/** 数据解析类 */
	private IData_Parser parser = null;
	/** 发数据的阻塞队列 */
	private LinkedBlockingDeque<SendMsg> registerSend = null;
	/** 接收数据回调对象 */
	private IReceiver registerRecv = null;
	/** 注册连接状态回调对象 */
	private IReceiver regiterConnState = null;
	/** 连接管理类 */
	private ConnManager connManager = null;
	/** 收包线程,同时发送与检测心跳 */
	private RecvThread recvThread = null;
	/** 发包线程 */
	private SendThread sendThread = null;
	/** 退出标志 */
	private boolean exitFlag = false;
	/** 锁 */
	private Lock lock;
	/** 外发状态Condition */
	private Condition condition_recv;
	/** 超时默认4秒 */
	private int timeout = 4000;
	/** ID */
	private String id = null;

	/**
	 * The deque is capped at 50 messages: offerLast fails and put blocks once it is full. The UUID
	 * stays fixed for the object's life, across reopenings.
	 */
	public Data_ProcessorImpl() {
		// 实例化数据解析类
		parser = new Data_ParserImpl();
		// 实例化发送的阻塞队列
		registerSend = new LinkedBlockingDeque<SendMsg>(50);
		// 实例化锁
		lock = new ReentrantLock();
		// 获得Condition
		condition_recv = lock.newCondition();
		// 获得ID
		id = UUID.randomUUID().toString();

		// 默认不限制流量
		setNetLimited(false, 100);
	}

	/**
	 * connManager must be set before the threads are built, because both thread constructors read
	 * it, along with the parser, lock and queue, from this object. Callbacks are captured at this
	 * point, so register them before calling open. Clearing exitFlag lets a receive failure
	 * reconnect.
	 */
	@Override
	public synchronized void open(String ip, int port) {
		Log.i("Data_ProcessorImpl", "开启连接 " + ip + "  " + port);
		this.connManager = new ConnManager(ip, port, this);
		this.recvThread = new RecvThread(registerRecv, regiterConnState, this);
		this.sendThread = new SendThread(registerSend, regiterConnState, this);
		setExitFlag(false);
		recvThread.start();
		sendThread.start();
	}

	/**
	 * Only thread objects created by a later open see this receiver, because threads copy it when
	 * they are constructed.
	 */
	@Override
	public void registerRecv(IReceiver appObj) {
		this.registerRecv = appObj;
	}

	@Override
	public void regiterConnState(IReceiver appObj) {
		this.regiterConnState = appObj;
	}

	/**
	 * Data is queued only after the handshake has succeeded. Otherwise the caller gets
	 * SEND_EXCIPTION at once and false is returned. When 50 messages are waiting, offerLast
	 * returns false without notifying anyone.
	 */
	@Override
	public synchronized boolean send(byte[] data, IReceiver appObj) {
		SendMsg sendMsg = new SendMsg(data, appObj);

		if (((Data_ParserImpl) parser).connectIsSuccess()) {
			return registerSend.offerLast(sendMsg);
		} else {
			Log.d("testNet", "send 网络断开,不能发送数据,数据没有添加进缓冲区");
			if (appObj != null)
				appObj.sendState(id, SendStateConstant.SEND_EXCIPTION, data);
		}
		return false;
	}

	/**
	 * put blocks while the queue is full. The method is synchronized, so that wait also holds up
	 * send, open and close on this object. An interrupt returns false without calling any
	 * callback.
	 */
	@Override
	public synchronized boolean send4fullWait(byte[] data, IReceiver appObj) {

		SendMsg sendMsg = new SendMsg(data, appObj);

		if (((Data_ParserImpl) parser).connectIsSuccess()) {
			try {
				registerSend.put(sendMsg);
			} catch (InterruptedException e) {
				e.printStackTrace();
				return false;
			}
			return true;
		} else {
			Log.d("testNet", "send 网络断开,不能发送数据,数据没有添加进缓冲区");
			if (appObj != null)
				appObj.sendState(id, SendStateConstant.SEND_EXCIPTION, data);
		}
		return false;
	}

	/**
	 * exitFlag is set first, so a receive failure during shutdown does not call reConn. The
	 * interrupt wakes SendThread out of takeFirst. Clearing each thread's exitFlag ends its outer
	 * loop. The socket is closed on a separate thread, so this method does not wait for
	 * connManager.close.
	 */
	@Override
	public synchronized void close() {
		setExitFlag(true);
		if (sendThread != null && sendThread.isAlive()) {
			sendThread.interrupt();
			sendThread.setExitFlag(false);
		}
		if (recvThread != null) {
			recvThread.setExitFlag(false);
		}
		// 在新线程中关闭连接
		new Thread() {
			@Override
			public void run() {
				Log.i("", "connManager.close(); Enter()");
				if (connManager != null) {
					connManager.close();
					Log.i("", "connManager.close(); Leave()");
				}
			}
		}.start();
	}

	/**
	 * 设置超时时间
	 * 
	 * @param timeout
	 *            超时时间
	 */
	public void setTimeout(int timeout) {
		// Zero or negative values are ignored and the previous value is kept.
		if (timeout > 0)
			this.timeout = timeout;
	}

	/**
	 * 获得超时时间
	 * 
	 * @return 返回超时时间
	 */
	public int getTimeout() {
		return timeout;
	}

	/**
	 * 设置心跳频率
	 * 
	 * @param frequency
	 *            频率
	 */
	public void setHeartbeatFrequency(int frequency) {
		// Has no effect before open. Each open creates a new RecvThread, which starts again at its
		// default of 90000 ms.
		if (frequency > 0 && recvThread != null) {
			recvThread.setFrequency(frequency);
		}
	}

	/**
	 * @return the connManager
	 */
	public ConnManager getConnManager() {
		return connManager;
	}

	/**
	 * @return the parser
	 */
	public IData_Parser getParser() {
		return parser;
	}

	/**
	 * @param connManager
	 *            the connManager to set
	 */
	public void setConnManager(ConnManager connManager) {
		this.connManager = connManager;
	}

	/**
	 * @return the recvThread
	 */
	public RecvThread getRecvThread() {
		return recvThread;
	}

	/**
	 * @return the sendThread
	 */
	public SendThread getSendThread() {
		return sendThread;
	}

	/**
	 * @return the registerSend
	 */
	public LinkedBlockingDeque<SendMsg> getRegisterSend() {
		return registerSend;
	}

	/**
	 * @return the registerRecv
	 */
	public IReceiver getRegisterRecv() {
		return registerRecv;
	}

	/**
	 * @param registerRecv
	 *            the registerRecv to set
	 */
	public void setRegisterRecv(IReceiver registerRecv) {
		this.registerRecv = registerRecv;
	}

	/**
	 * @return the regiterConnState
	 */
	public IReceiver getRegiterConnState() {
		return regiterConnState;
	}

	/**
	 * @param regiterConnState
	 *            the regiterConnState to set
	 */
	public void setRegiterConnState(IReceiver regiterConnState) {
		this.regiterConnState = regiterConnState;
	}

	/**
	 * @return the exitFlag
	 */
	public boolean isExitFlag() {
		return exitFlag;
	}

	/**
	 * @param exitFlag
	 *            the exitFlag to set
	 */
	public void setExitFlag(boolean exitFlag) {
		// When true, RecvThread's failure path skips reconnection.
		this.exitFlag = exitFlag;
	}

	/**
	 * @return the lock
	 */
	public Lock getLock() {
		return lock;
	}

	/**
	 * @return the condition_recv
	 */
	public Condition getCondition_recv() {
		return condition_recv;
	}

	/**
	 * @return true代表连接建立成功, false 代表未收到服务器回的连接包
	 */
	public boolean isSuccess() {
		// Reports whether the server's handshake reply has arrived. This differs from isConnect,
		// which reports only the socket state.
		if (parser != null) {
			return ((Data_ParserImpl) parser).connectIsSuccess();
		} else {
			return false;
		}
	}

	/**
	 * @return socket的连接状态, 解析类为空时返回false
	 */
	public boolean isConnect() {
		if (parser != null) {
			return ((Data_ParserImpl) parser).socketIsConnect();
		}
		return false;
	}

	/**
	 * 封装 设置流量限制
	 */
	@Override
	public void setNetLimited(boolean isLimit, int limitedSize) {
		// Called from the constructor after the parser exists, so the null check passes there.
		if (parser != null) {
			((Data_ParserImpl) parser).setNetLimited(isLimit, limitedSize);
		}
	}

	@Override
	public String getID() {
		return id;
	}

	/**
	 * 获得SocketAddress
	 */
	public SocketAddress getRemoteAddress() {
		if (parser != null) {
			return ((Data_ParserImpl) parser).getRemoteAddress();
		} else {
			return null;
		}
	}

	/**
	 * 更新心跳时间
	 */
	void updateHeartTime() {
		// Called by SendThread after each successful send. It pushes the next active heartbeat one
		// full frequency interval into the future.
		if (recvThread != null) {
			recvThread.updateHeartTime();
		}
	}

}
