/*
 * Reconnects one processor's connection through its parser and reports each step to an IReceiver.
 * reConn holds this object's monitor and makes one attempt at once. On failure it reports
 * RECONN_EXCEPTION and waits 4 seconds per attempt, capped at 100 seconds. It then calls itself
 * again unless the processor's exit flag is set. On success it starts a new SendThread, re-enables
 * the receive thread, puts a handshake at the head of the send deque and sends a heartbeat.
 * close() notifies the monitor so a waiting reConn wakes early, then drops the queued messages.
 */
package com.evvato.net.processor;

import android.util.Log;

import com.evvato.net.bean.ConnMsg;
import com.evvato.net.bean.SendMsg;
import com.evvato.net.connectpackshake.ConnectPackShake;
import com.evvato.net.constant.ConnStateConstant;
import com.evvato.net.out.IReceiver;
import com.evvato.net.parser.IData_Parser;

import java.net.UnknownHostException;
import java.util.concurrent.LinkedBlockingDeque;

public class ConnManager_ {
    /**
     * The attempt count times this value is the wait after a failure.
     */
    private int interval = 4000;//重连间隔时间设置为4秒,用户获取状态 -3重连失败的时候的等待时间
    private int maxWaitTime = 100000;//最大等待时间设置100秒
    private int currentWaitTime = 0;//当前等待时间
    private int reConnCount;//重连次数
    private String ip;//ip
    private int port;//端口号
    private int timeout = 4 * 1000;//连接时的超时时间   默认值
    private Data_ProcessorImpl processor;
    private IData_Parser parser = null;
    private LinkedBlockingDeque<SendMsg> sendList;//发送集合
    private SendThread sendThread;//发送线程
    private RecvThread recvThread;//接收线程

    public ConnManager_(String ip, int port, IData_Processor context) {
        this.ip = ip;
        this.port = port;
        // Requires a Data_ProcessorImpl; the parser and send deque are read from it once.
        this.processor = (Data_ProcessorImpl) context;
        this.parser = processor.getParser();
        this.sendList = processor.getRegisterSend();
        timeout = getTimeout();

    }

    /**
     * @param timeout 连接服务器超时时间
     * @return -1 异常  1成功
     * @throws UnknownHostException
     */
    synchronized int conn(int timeout) throws UnknownHostException {
        int connResult = parser.conn(ip, port, timeout);
        // Taken from the processor on every attempt, before the result is checked, so
        // closeNotNotify reaches the current receive thread.
        recvThread = processor.getRecvThread();
        sendThread = processor.getSendThread();
        if (connResult == 1) {
            reConnCount = 0;
            currentWaitTime = 0;
        } else {
            Log.i("", "连接出现异常,关闭连接");
            closeNotNotify();
        }
        return connResult;
    }

    /**
     * 连接重连
     */
    synchronized void reConn(IReceiver regiterConnState) {
        reConnCount++;
        Log.d("", "重连中.....重连次数----" + reConnCount);
        regiterConnState.stateChange(processor.getID(), ConnStateConstant.RECONNECTING, new ConnMsg(reConnCount, 0));
        //每次重连后递增等待时间
        currentWaitTime = reConnCount * interval;
        try {

            //如果等待时间过长 让等待时间等于最大等待时间  避免一直增加
            if (currentWaitTime >= maxWaitTime) {
                currentWaitTime = maxWaitTime;
            }
            long startTime=System.currentTimeMillis();
            Log.d("", startTime+"---------startTime-----------------"+currentWaitTime+"     currentWaitTime ");
            // The attempt starts at once; a delay follows only a failure.
            int connResult = conn(timeout);
            long endTime=System.currentTimeMillis();
            Log.d("", endTime+"============endTime================");
            Log.d("", endTime-startTime+"--------------runTime---------------");
            //重连失败,按照重连次数递增等待时间  再次重连
            if (connResult == -1) {
                ConnMsg message = new ConnMsg();
                message.setReCount(reConnCount);
                message.setWaitTime(currentWaitTime);
                regiterConnState.stateChange(processor.getID(), ConnStateConstant.RECONN_EXCEPTION, message);
                Log.d("", "重连失败 ,等待时间" + (currentWaitTime / 1000) + "秒后开始重连");
                if (processor.isExitFlag()) {
                	System.out.println("没wait--就出来 了----------------");
                    return;
                }
                System.out.println(System.currentTimeMillis()+"-------------------waitTime之前");
                try {
					// This timed wait releases the monitor, so close() can notify and end it
					// early.
					wait(currentWaitTime);
				} catch (InterruptedException e) {
					// An interrupt starts a fresh attempt in a nested call.
					reConn(regiterConnState);
					e.printStackTrace();
					return;
				}
                System.out.println(System.currentTimeMillis()+"-------------------waitTime之后");
                // Each retry is a nested call made while the monitor is held. A run of failures
                // deepens the stack until an attempt succeeds or the exit flag is set.
                if (!processor.isExitFlag()) {
					reConn(regiterConnState);
				}
            } else {
                Log.d("", "重连成功");
                // A new sending thread is built and started on each successful reconnect, sharing
                // the same deque and listener.
                sendThread = new SendThread(sendList, regiterConnState, processor);
                sendThread.start();
                Log.d("", "发线程启动");
                recvThread.setRecvFlag(true);
                Log.d("", "收的标志位已设置");
                reConnCount = 0;
                // addFirst places the handshake ahead of any queued messages.
                sendList.addFirst(new SendMsg(ConnectPackShake.sendConnectPackShake(), null));
                recvThread.updateHeartTime();//第一时间接收数据  更新接收心跳
                recvThread.sendHeartbeat();//立即发送一个心跳包
                regiterConnState.stateChange(processor.getID(), ConnStateConstant.RECONN_SUCCESS, null);
            }

        } catch (UnknownHostException e) {
            Log.i("", "ip或端口号不正确,正在关闭连接");
            // An unknown host is not retried: the connection is closed, and CONN_CLOSED is
            // reported after UNKNOWN_HOST_EXCEPTION.
            regiterConnState.stateChange(processor.getID(), ConnStateConstant.UNKNOWN_HOST_EXCEPTION, null);
            close();
            Log.d("", "连接已关闭");
            regiterConnState.stateChange(processor.getID(), ConnStateConstant.CONN_CLOSED, null);
            e.printStackTrace();
        }
    }

    /**
     * 关闭连接
     */
    synchronized void close() {
    	// Wakes a reConn waiting on this monitor so it rechecks the exit flag.
    	notify();
    	if (recvThread != null) {
    		recvThread.closeTimer();
    	}
        parser.close();
        // Queued messages are dropped without any send-state callback.
        processor.getRegisterSend().clear();
    }



    /**
     * 在重连的时候关闭连接,不通知用户关闭
     */
    synchronized void closeNotNotify() {
    	// recvThread must already be set; conn sets it before calling this.
    	recvThread.closeTimer();
        parser.close();
        processor.getRegisterSend().clear();
    }

    public int getTimeout() {
    	if (processor != null) {    		
    		return processor.getTimeout();
		}
		return timeout;
	}
}
