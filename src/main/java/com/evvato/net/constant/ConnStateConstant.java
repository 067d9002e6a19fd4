package com.evvato.net.constant;

/** 
 * 连接的状态常量
 */
public class ConnStateConstant {
    /**
     * 重连中内部常量                                        
     */
    public final static int RECONNECTING = 2;
    /**
     * 连接成功内部常量                                        
     */
    public final static int CONN_SUCCESS=10;
    /**
     * 连接抛出异常                                        
     */
    public final static int CONN_EXCEPTION=-10;
    /**
     * 重新连接成功                                        
     */
    public final static int RECONN_SUCCESS=3;
    /**
     * 重连抛出异常                                        
     */
    public final static int RECONN_EXCEPTION=-3;
    /**
     * 连接关闭的常量                                        
     */
    public final static int CONN_CLOSING = -2;
    /**
     * 连接已经关闭                                        
     */
    public final static int CONN_CLOSED = -4;
    /**
     * 接收数据发生异常                                        
     */
    public final static int RECV_EXCEPTION = -5; 
    /**
     * 发送数据发生异常                                        
     */
    public final static int SEND_EXCEPTION = -50;
    /**
     * 未知的HOST异常                                        
     */
    public final static int UNKNOWN_HOST_EXCEPTION = -100;
    /**
     * 接收到的数据包超过最大值的异常                                        
     */
    public final static int RECV_DATA_OVER_MAX_EXCEPTION=999;
    
}
