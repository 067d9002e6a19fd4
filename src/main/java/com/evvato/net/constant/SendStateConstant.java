/*
 * Two send status codes: success 1 and exception -1.
 */
package com.evvato.net.constant;

/** 
 * 发送数据的状态常量
 */
public class SendStateConstant {
    public final static int SEND_SUCCESS=1;
    public final static int SEND_EXCIPTION = -1;
    
}
