package com.evvato.net.constant;

/** 
 * 接收数据的状态常量
 */
public class RecvStateConstant {
    /**
     * 接受到数据                                        
     */
    public final static int RECV_DATA = 99; 
}
