/*
 * Drives one connection's receive side. run connects through ConnManager, turns on SendThread,
 * puts the handshake frame at the head of the send queue and starts a one-second heartbeat timer.
 * It then loops on parser.removeFrameHead and acts on each result code. Until the transceiver's
 * success flag is set, it accepts only a 12-byte frame that matches the handshake and reports
 * CONN_SUCCESS or RECONN_SUCCESS. After that, frames go to registerRecv. On a failure, either this
 * thread or the timer calls recvExciptionExit, which uses the shared lock and condition to wait
 * for SendThread to stop before closing and reconnecting.
 */
package com.evvato.net.processor;

import android.util.Log;

import com.evvato.net.bean.SendMsg;
import com.evvato.net.connectpackshake.ConnectPackShake;
import com.evvato.net.constant.ConnStateConstant;
import com.evvato.net.data.Data_TransceiverImpl;
import com.evvato.net.out.IReceiver;
import com.evvato.net.parser.Data_ParserImpl;
import com.evvato.net.utils.ByteUtil;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

/**
 * 接收数据线程, 同时用于发送心跳
 */
public class RecvThread extends Thread {
	private Data_ProcessorImpl processor;
	private Data_ParserImpl parser = null;
	/** 发送的阻塞队列 */
	private LinkedBlockingDeque<SendMsg> sendList;
	private ConnManager connManager;
	/** 数据包集合 */
	private List<byte[]> dataList = null;
	/** 退出标志,管理线程的 */
	private boolean exitFlag = true;
	/** 接包标志 */
	private boolean recvFlag = false;
	/** 注册接收数据回调对象 */
	private IReceiver registerRecv;
	/** 连接状态回调对象 */
	private IReceiver regiterConnState;
	/** 锁 */
	private Lock lock;
	/** 外发状态Condition */
	private Condition condition_recv;
	/** 默认心跳频率(单位:毫秒)，90秒发一次心跳包 */
	private int frequency = 90000;
	/** 超时时间 */
	private long timeOut = frequency / 2;
	/** 时间戳 */
	private long timeStamp = System.currentTimeMillis();
	/** 定时器 */
	private Timer timer = new Timer();
	/** 等待服务器回应超时标志 */
	private boolean timeOutFlag = false;
	/** 收发包类 */
	private Data_TransceiverImpl transceiver = null;
	/** 计数连接次数 */
	private int handshakeCount = 0;

	/**
	 * The processor's connManager, parser, queue and lock must already be in place, because they
	 * are copied here. open sets connManager before constructing this thread.
	 */
	public RecvThread(IReceiver registerRecv, IReceiver regiterConnState,
			IData_Processor context) {
		this.registerRecv = registerRecv;
		this.regiterConnState = regiterConnState;

		processor = (Data_ProcessorImpl) context;

		parser = (Data_ParserImpl) processor.getParser();
		transceiver = (Data_TransceiverImpl) parser.getTransceiver();

		sendList = processor.getRegisterSend();
		lock = processor.getLock();
		condition_recv = processor.getCondition_recv();

		connManager = processor.getConnManager();

		dataList = new ArrayList<byte[]>();

	}

	@Override
	public void run() {
		try {
			int timeout = connManager.getTimeout();
			// A result of -1 means the connect failed. The thread reports CONN_EXCEPTION, hands
			// off to reConn and falls into the outer loop with recvFlag false, where it only
			// sleeps.
			int connValue = connManager.conn(timeout);// 连接
			if (connValue == -1) {
				Log.d("RecvThread", "连接失败");
				regiterConnState.stateChange(processor.getID(), ConnStateConstant.CONN_EXCEPTION, null); // 连接失败
				connManager.reConn(regiterConnState);
			} else {
				Log.d("RecvThread", "连接成功");
				// The send flag is raised before the handshake is queued, so SendThread's inner
				// loop is ready to take it.
				processor.getSendThread().setSendFlag(true);
				// 连接握手包放到发送队列的队头
				try {
					// putFirst places the handshake ahead of any user data still queued from
					// before.
					sendList.putFirst(new SendMsg(ConnectPackShake.sendConnectPackShake(), null));
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Log.i("", "连接握手包加入队头");
				setRecvFlag(true);
				// The first active heartbeat becomes due one frequency interval from now, 90 s by
				// default.
				updateHeartTime();
				sendHeartbeat();// 开启检测
			}
		} catch (UnknownHostException e1) {
			regiterConnState.stateChange(processor.getID(), ConnStateConstant.UNKNOWN_HOST_EXCEPTION, null); // 未知的HOST
			e1.printStackTrace();
		}

		// Idles in 100 ms steps while recvFlag is false. It ends only when close clears exitFlag.
		while (exitFlag) {// 退出标志
			try {
				Thread.sleep(100);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}

			while (recvFlag) {

				int removeFH = parser.removeFrameHead(dataList);
				switch (removeFH) {
				case -1:
					// With recvFlag already cleared, the failure comes from the close that another
					// thread's recvExciptionExit made, and that thread is reconnecting.
					if (recvFlag) {
						recvExciptionExit();
					}
					break;

				// The peer sent an active heartbeat. The reply, int2Byte_c(-1), jumps to the front
				// of the queue, and any pending timeout is cleared.
				case 0:
					timeOutFlag = false;
					Log.i("RecvThread", "收到主动心跳包" + System.currentTimeMillis());
					try {
						sendList.putFirst(new SendMsg(ByteUtil.int2Byte_c(-1), null));
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					Log.d("RecvThread", "发送了---被动心跳包   "
							+ "  添加进缓冲队列        " + System.currentTimeMillis());
					updateHeartTime();
					break;

				// A reply to our own heartbeat arrived, so the timeout is cleared and the next
				// heartbeat is rescheduled.
				case -2:
					timeOutFlag = false;
					updateHeartTime();
					Log.d("RecvThread", "收到被动心跳包-----"
							+ "开始发送主动心跳包" + System.currentTimeMillis());
					break;

				case 1:

					timeOutFlag = false;
					updateHeartTime();
					// Any frame also counts as heartbeat traffic. Before the handshake has
					// succeeded, frames whose length is not 12 are dropped without any notice.
					if (dataList.size() > 0) {
						byte[] frame = dataList.remove(0);
						Log.d("RecvThread", frame.length
								+ "==========================");
						boolean successFlag = transceiver.isSuccessFlag();
						if (!successFlag) {
							if (frame.length == 12) {
								Log.i("RecvThread", "收到连接握手吧,--------------");
								// 比较包
								byte[] connectPackShake = ConnectPackShake.sendConnectPackShake();
								// Only bytes 0 and 8 are compared against a freshly built
								// handshake frame. A mismatch is handled as a receive failure.
								if (connectPackShake[0] == frame[0]
										&& connectPackShake[8] == frame[8]) {
									Log.i("连接握手包",
											"握手包匹配" + connectPackShake[0] + "   "
													+ connectPackShake[8]);
									// 连接成功
									handshakeCount++;
									// handshakeCount lives as long as this thread object. The
									// first match reports CONN_SUCCESS, and every later match
									// reports RECONN_SUCCESS.
									if (handshakeCount <= 1) {
										Log.i("", "连接成功--------------" + handshakeCount);
										transceiver.setSuccessFlag(true);
										// 通知到应用层
										regiterConnState.stateChange(
												processor.getID(), ConnStateConstant.CONN_SUCCESS, null);
									} else {
										Log.i("", "重连成功---------------------"
												+ handshakeCount);
										transceiver.setSuccessFlag(true);
										// 通知到应用层
										regiterConnState.stateChange(
												processor.getID(), ConnStateConstant.RECONN_SUCCESS, null);
									}
								} else {
									Log.i("连接握手包", "连接握手包不匹配"
											+ connectPackShake[0] + " "
											+ connectPackShake[8]
											+ "   后面是收到的" + frame[0] + "  "
											+ frame[8]);
									recvExciptionExit();
								}

							}
						} else {
							registerRecv.dealBackData(processor.getID(), frame);
						}
					}

					break;

				case 2:
					Log.d("RecvThread", "数据包过大");
					regiterConnState.stateChange(processor.getID(), ConnStateConstant.RECV_DATA_OVER_MAX_EXCEPTION, null);
					// The return ends run for good. There is no reconnect from this path and no
					// RECV_EXCEPTION or CONN_CLOSED callback.
					connManager.closeNotNotify();
					return;

				}
			}
		}
	}

	/**
	 * 接收数据包异常退出
	 */
	private void recvExciptionExit() {
		// Clearing recvFlag first stops the inner receive loop. Under the lock, if SendThread is
		// still sending, this method interrupts it and waits. SendThread's interrupt handler or
		// exit() signals the condition, so the socket is closed only after sending stops. This
		// method can run on the receive thread or on the timer thread.
		setRecvFlag(false);
		lock.lock();
		try {
			boolean flag = processor.getSendThread().getSendFlag();
			if (flag) {// 发包线程在发状态就阻塞
				processor.getSendThread().interrupt();
				try {
					condition_recv.await();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			Log.i("RecvThread", "收包异常,正在关闭连接   "
					+ System.currentTimeMillis());
			regiterConnState.stateChange(processor.getID(), ConnStateConstant.RECV_EXCEPTION, null);
			connManager.close();
			Log.i("RecvThread", "连接已关闭");
			regiterConnState.stateChange(processor.getID(), ConnStateConstant.CONN_CLOSED, null);// 通知应用层连接已关闭
			// This is skipped when the processor's close has set exitFlag.
			if (!processor.isExitFlag()) {
				connManager.reConn(regiterConnState);
			}

		} finally {
			lock.unlock();
		}
	}

	/**
	 * 发送心跳,检测心跳
	 */
	void sendHeartbeat() {
		// Cancels any earlier timer so that only one checker runs. The new check first runs after
		// 1 s and then every 1 s.
		closeTimer();
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				long currentTimeMillis = System.currentTimeMillis();
				/** 超时检测 */
				if (currentTimeMillis >= (timeStamp - timeOut) && timeOutFlag) {
					Log.i("timeout", "心跳超时");
					recvExciptionExit();
				}
				/** 时间到发一次主动心跳 */
				if (currentTimeMillis >= timeStamp) {
					Log.i("", "currentTimeMillis == timeStamp---时间到发主动心跳-----");
					// An active heartbeat is queued only when the queue is empty. timeOutFlag is set
					// before it is queued, so that a quick reply (a received frame of type 0, -2 or
					// 1) clears it.
					if (sendList.size() == 0) {
						timeOutFlag = true;
						try {
							sendList.putFirst(new SendMsg(ByteUtil.int2Byte_c(0), null));
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						Log.i("", "添加到缓冲区成功===sendHeartbeat=主动心跳=============");
					}
				}
			}
		}, 1000, 1000);
	}

	public boolean isExitFlag() {
		return exitFlag;
	}

	public void setExitFlag(boolean exitFlag) {
		this.exitFlag = exitFlag;
	}

	public boolean isRecvFlag() {
		return recvFlag;
	}

	public void setRecvFlag(boolean recvFlag) {
		this.recvFlag = recvFlag;
	}

	public int getFrequency() {
		return frequency;
	}

	/**
	 * Affects only later updateHeartTime calls. timeOut was fixed from the default when the object
	 * was built and is not recomputed here.
	 */
	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	/**
	 * 关闭定时器
	 */
	public void closeTimer() {
		// Timer.cancel stops future runs. Nulling the field lets sendHeartbeat create a fresh
		// timer.
		if (timer != null) {
			timer.cancel();
			System.out.println("取消定时器");
			timer = null;
		}
	}

	/**
	 * @return the timeOutFlag
	 */
	public boolean isTimeOutFlag() {
		return timeOutFlag;
	}

	/**
	 * @param timeOutFlag
	 *            the timeOutFlag to set
	 */
	public void setTimeOutFlag(boolean timeOutFlag) {
		this.timeOutFlag = timeOutFlag;
	}

	/**
	 * 更新心跳时间
	 */
	void updateHeartTime() {
		// With frequency 90000 and a current time of T, the next active heartbeat becomes due at T
		// + 90000.
		this.timeStamp = System.currentTimeMillis() + frequency;
	}

}
