/*
 * Drains the shared send deque from its head while sendFlag is set. Each message goes to
 * parser.addFrameHead, and its IReceiver is told whether the send succeeded. Messages with a null
 * receiver are internal frames such as the handshake or heartbeats. On a send failure or an
 * oversized message, exit closes the connection and signals the shared condition. An interrupt
 * does the same handoff without closing. In both cases RecvThread, if it is waiting in
 * recvExciptionExit, can carry on.
 */
package com.evvato.net.processor;

import android.util.Log;

import com.evvato.net.bean.SendMsg;
import com.evvato.net.constant.ConnStateConstant;
import com.evvato.net.constant.SendStateConstant;
import com.evvato.net.out.IReceiver;
import com.evvato.net.parser.IData_Parser;

import java.util.Arrays;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

/**
 * 发送数据线程
 */
public class SendThread extends Thread {
	/** 发送的阻塞队列 */
	private LinkedBlockingDeque<SendMsg> sendList = null;
	private Data_ProcessorImpl processor;
	private IData_Parser parser = null;
	private ConnManager connManager;
	/** 退出标志 */
	private boolean exitFlag = true;
	/** 发送开关 */
	private Boolean sendFlag = false;
	/** 连接状态回调对象 */
	private IReceiver regiterConnState;
	/** 锁 */
	private Lock lock;
	/** 外发状态Condition */
	private Condition condition_recv;

	/**
	 * connManager and the lock come from the processor, so both must be set before this thread is
	 * constructed.
	 */
	public SendThread(LinkedBlockingDeque<SendMsg> sendList,
			IReceiver regiterConnState, IData_Processor context) {
		this.regiterConnState = regiterConnState;
		this.sendList = sendList;

		processor = (Data_ProcessorImpl) context;
		parser = processor.getParser();
		connManager = processor.getConnManager();
		lock = processor.getLock();
		condition_recv = processor.getCondition_recv();
	}

	@Override
	public void run() {
		SendMsg sendMsg = null;
		// Sleeps in 100 ms steps while sendFlag is false. It ends when close clears exitFlag.
		while (exitFlag) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			while (sendFlag) {
				try {
					// takeFirst waits while the queue is empty. An interrupt from
					// recvExciptionExit or close lands in the catch block. That block clears
					// sendFlag and signals the waiting receiver under the lock, then breaks out to
					// the outer loop.
					sendMsg = sendList.takeFirst();// 没有数据就阻塞
				} catch (InterruptedException e) {
					e.printStackTrace();
					lock.lock();
					try {
						sendFlag = false;
						condition_recv.signal();
						Log.i("sendThread", "告诉收线程,发这里出错了");
					} finally {
						lock.unlock();
					}
					break;
				}

				byte[] data = sendMsg.getData();
				IReceiver appObj = (IReceiver) sendMsg.getAppObj();
				// 添加包头后调用发包
				int addFH = parser.addFrameHead(data, data.length);

				if (addFH == 1) {
					// A successful send counts as traffic, so the next active heartbeat is pushed
					// back.
					processor.updateHeartTime();
					if (appObj != null)
						appObj.sendState(processor.getID(), SendStateConstant.SEND_SUCCESS, data);// 发送数据成功,通知应用层
				} else if (addFH == -1) {// 发包异常
					lock.lock();
					try {
						// A null receiver marks an internal frame, which is reported as
						// CONN_EXCEPTION instead of SEND_EXCEPTION.
						if (appObj != null) {// 普通包
							appObj.sendState(processor.getID(), SendStateConstant.SEND_EXCIPTION, data);// 发送数据异常,通知应用层
							Log.i("SendThread", "发包异常" + Arrays.toString(data));
							regiterConnState.stateChange(processor.getID(), ConnStateConstant.SEND_EXCEPTION,
									null); // 发送数据失败
						} else {// 心跳包
							Log.i("SendThread", "心跳包发送异常,连接异常"
									+ Arrays.toString(data));
							regiterConnState.stateChange(processor.getID(), ConnStateConstant.CONN_EXCEPTION,
									null); // 发送数据失败
						}
						exit();
					} finally {
						lock.unlock();
					}
				} else {
					Log.i("SendThread", "数据长度超过5M");
					// The state is passed as the literal 999, not as a named constant.
					regiterConnState.stateChange(processor.getID(), 999, null);
					exit();
				}
			}
		}
	}

	/**
	 * sendFlag is cleared before the close. recvExciptionExit reads that flag under the same lock
	 * and waits only while it is true. A signal sent when no thread is waiting on the condition
	 * has no effect.
	 */
	private void exit() {
		setSendFlag(false);
		Log.i("SendThread", "关闭连接");
		// 关闭连接
		connManager.close();
		regiterConnState.stateChange(processor.getID(), ConnStateConstant.CONN_CLOSED, null);// 通知应用层
		lock.lock();
		try {
			condition_recv.signal();// 唤醒等待中的收包线程
		}finally {
			lock.unlock();
		}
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
		this.exitFlag = exitFlag;
	}

	/**
	 * @return the sendFlag
	 */
	public Boolean getSendFlag() {
		return sendFlag;
	}

	/**
	 * @param sendFlag
	 *            the sendFlag to set
	 */
	public void setSendFlag(Boolean sendFlag) {
		this.sendFlag = sendFlag;
	}

}
