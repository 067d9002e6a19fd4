/*
 * Manages reconnection for one processor, connecting through the processor's parser and reporting
 * each step to an IReceiver. reConn loops under this object's monitor while reConnflag holds. Each
 * pass reports RECONNECTING, pauses, and tries conn. On failure it reports RECONN_EXCEPTION and
 * waits a delay that grows by 4 seconds per attempt, up to 100 seconds. On success it re-enables
 * the send and receive threads, queues a handshake first, sends a heartbeat and leaves the loop.
 * close() notifies the monitor so a waiting reConn wakes early, and it reports SEND_EXCIPTION for
 * each queued message whose sender is attached.
 */
package com.evvato.net.processor;

import android.util.Log;

import com.evvato.net.bean.ConnMsg;
import com.evvato.net.bean.SendMsg;
import com.evvato.net.connectpackshake.ConnectPackShake;
import com.evvato.net.constant.ConnStateConstant;
import com.evvato.net.constant.SendStateConstant;
import com.evvato.net.out.IReceiver;
import com.evvato.net.parser.IData_Parser;

import java.net.UnknownHostException;
import java.util.concurrent.LinkedBlockingDeque;

public class ConnManager {
    /**
     * Multiplied by the attempt count to give the wait after a failed attempt.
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
    /**
     * reConn's loop runs while this is true. An unknown host sets it false, and setReConnflag lets
     * callers stop the loop.
     */
    private boolean reConnflag = true;//重连循环标志,为false时不再重连

    public ConnManager(String ip, int port, IData_Processor context) {
        this.ip = ip;
        this.port = port;
        // The processor must be a Data_ProcessorImpl or this cast throws. The parser and send
        // deque are taken from it once, here.
        this.processor = (Data_ProcessorImpl) context;
        this.parser = processor.getParser();
        this.sendList = processor.getRegisterSend();
        timeout = getTimeout();

    }

    /**
     * @param timeout  连接服务器超时时间
     * @return -1 异常  1成功
     * @throws UnknownHostException
     */
    synchronized int conn(int timeout) throws UnknownHostException {
        int connResult = parser.conn(ip, port, timeout);
        // The thread references are refreshed on every attempt, before the result is checked, so
        // closeNotNotify below reaches the current receive thread.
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
    	while(reConnflag){
    		reConnCount++;
            Log.i("", "重连中.....重连次数----" + reConnCount);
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
                try {
                    // A fixed 6-second pause before each attempt. wait releases this monitor, so
                    // close() can enter and its notify cuts the pause short.
                    wait(6000);
                } catch (InterruptedException e) {
                    // On interrupt, reconnection restarts in a nested reConn call, and this call
                    // returns once that call ends.
                    reConn(regiterConnState);
                    e.printStackTrace();
                    return;
                }
                // The exit flag is checked after each wait, so a shutting-down processor stops
                // without making another attempt.
                if (processor.isExitFlag()) {
                    return;
                }
                int connResult = conn(timeout);
                long endTime=System.currentTimeMillis();
                Log.d("", endTime+"============endTime================");
                Log.d("", endTime-startTime+"--------------runTime---------------");
                //重连失败,按照重连次数递增等待时间  再次重连
                if (connResult == -1) {

                    // Only a result of -1 counts as a failed attempt; the listener is told the
                    // attempt count and the coming wait.
                    ConnMsg message = new ConnMsg();
                    message.setReCount(reConnCount);
                    message.setWaitTime(currentWaitTime);
                    regiterConnState.stateChange(processor.getID(), ConnStateConstant.RECONN_EXCEPTION, message);
                    Log.i("", "重连失败 ,等待时间" + (currentWaitTime / 1000) + "秒后开始重连");
                    if (processor.isExitFlag()) {
                    	System.out.println("没wait--就出来 了----------------");
                        return;
                    }
                    try {
						wait(currentWaitTime);
					} catch (InterruptedException e) {
						reConn(regiterConnState);
						e.printStackTrace();
						return;
					}
                    if (processor.isExitFlag()) {
                    	return;
					}
                } else {
                    Log.i("", "重连成功");
                    sendThread.setSendFlag(true);
                    Log.i("", "发线程启动");
                    try {
						// putFirst puts the handshake ahead of any messages still queued, so it is
						// the first thing sent on the new connection.
						sendList.putFirst(new SendMsg(ConnectPackShake.sendConnectPackShake(), null));
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
                    Log.i("", "重连成功发送连接握手包");
                    recvThread.setRecvFlag(true);
                    Log.i("", "收的标志位已设置");
                    reConnCount = 0;
                    recvThread.updateHeartTime();//第一时间接收数据  更新接收心跳
                    recvThread.sendHeartbeat();//立即发送一个心跳包
                    regiterConnState.stateChange(processor.getID(), ConnStateConstant.RECONN_SUCCESS, null);
                    break;
                }

            } catch (UnknownHostException e) {
                // An unknown host ends reconnection: the connection is closed, CONN_CLOSED is
                // reported, and reConnflag is cleared so the loop exits.
                Log.i("", "ip或端口号不正确,正在关闭连接");
                regiterConnState.stateChange(processor.getID(), ConnStateConstant.UNKNOWN_HOST_EXCEPTION, null);
                close();
                Log.d("", "连接已关闭");
                regiterConnState.stateChange(processor.getID(), ConnStateConstant.CONN_CLOSED, null);
                reConnflag = false;
                e.printStackTrace();
            }
        }
    }

    /**
     * 关闭连接
     */
    synchronized void close() {
    	// Wakes a reConn thread waiting on this monitor, so it rechecks the exit flag instead of
    	// sleeping out its delay.
    	notify();
    	if(recvThread != null){    		
    		recvThread.closeTimer();
    	}
    	if (parser != null) {
    		parser.close();
    	}
        // The callbacks run before the deque is cleared, so each queued message's sender learns
        // the message was not sent.
        loopCallback();
        processor.getRegisterSend().clear();
    }

    /**
     * 循环回调
     */
    private void loopCallback() {

        // Each message's app object is cast to IReceiver; messages without one get no callback.
        for (SendMsg msg : processor.getRegisterSend()) {
            IReceiver callback = (IReceiver) msg.getAppObj();
            if (callback != null) {
                callback.sendState(processor.getID(), SendStateConstant.SEND_EXCIPTION, msg.getData());
            }
        }
    }

    /**
     * 在重连的时候关闭连接,不通知用户关闭
     */
    synchronized void closeNotNotify() {
    	// Needs recvThread already set; conn sets it before calling this.
    	recvThread.closeTimer();
        parser.close();
       loopCallback();
        processor.getRegisterSend().clear();
    }
    
    public int getTimeout() {
    	if (processor != null) {    		
    		return processor.getTimeout();
		}
		return timeout;
	}

	public boolean isReConnflag() {
		return reConnflag;
	}

	public void setReConnflag(boolean reConnflag) {
		this.reConnflag = reConnflag;
	}

}
