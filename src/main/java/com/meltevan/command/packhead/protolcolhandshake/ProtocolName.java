/*
 * Holds the 16-bit protocol name codes of the managers, one per constant, grouped by block comment
 * into hexadecimal ranges: 0x100 and 0x101, 0x110 to 0x11A, 0x160 to 0x163, 0x200 and 0x201, then
 * the single codes 0x250, 0xFB, 0x450, 0x480 and 0x481. Each value fits in a signed short, the
 * largest being 0x481 (1153), so no cast is needed.
 */
package com.meltevan.command.packhead.protolcolhandshake;

/**
 * <p>
 * ProtocolName.
 * <p>
 * 管理器名称
 * 
 */
public final class ProtocolName {     
    
    /** 认证管理器.  */
    public static final short PROTOCOL_NAME_ACCREDIT_MGR = 0X100;
    
    /** 存储管理器.  */
    public static final short PROTOCOL_NAME_STORAGE_MGR = 0X101;
    
    /* 畅停宝 */
    public static final short PROTOCOL_NAME_SERVER_PROCESS_START = 0X110; //启动流程
    /**
     * This block runs without gaps from 0x110 (272) to 0x11A (282), so the weather code 0x11A is
     * the eleventh in it.
     */
    public static final short PROTOCOL_NAME_COUPLER_MGR = 0X111;          //信息导播
    public static final short PROTOCOL_NAME_USER_MGR = 0X112;             //用户管理
    public static final short PROTOCOL_NAME_PEER_MGR = 0X113;             //终端管理
    public static final short PROTOCOL_NAME_NOTIFY_MGR = 0X114;           //通知
    public static final short PROTOCOL_NAME_LOG_MGR = 0X115;              //日志
    public static final short PROTOCOL_NAME_INTERACTIVE_MODE_MGR = 0X116; //互动模板
    public static final short PROTOCOL_NAME_DISPENSER_MGR = 0X117;        //信息配发
    public static final short PROTOCOL_NAME_RECORD_BEHAVIOR_LOG_MGR = 0X118; //上报日志
    public static final short PROTOCOL_NAME_STATISTICS_MGR = 0X119;        //广告统计
    public static final short PROTOCOL_NAME_WEATHER_MGR = 0X11A;//天气
    
    /* 畅游通 */
    public static final short PROTOCOL_NAME_SYX_USER_MGR = 0X160; //用户管理器模块
    public static final short PROTOCOL_NAME_SYX_SCENIC_MGR = 0X161;
    public static final short PROTOCOL_NAME_SYX_COUPON_MGR = 0X162;
    public static final short PROTOCOL_NAME_SYX_SETTING_MGR = 0X163;
    
    /**
     * These two carry a CALL_NO_ prefix rather than PROTOCOL_NAME_, so a search on the common
     * prefix misses them.
     */
    public static final short CALL_NO_PROTOCOL_NAME_SENDNAME_MGR = 0X200;
    public static final short CALL_NO_PROTOCOL_NAME_SENDDATA_MGR = 0X201;
    
    public static final short PROTOCOL_NAME_EBOOK_MGR = 0X250;
    
    /* 触屏一体机 */
    public static final short PROTOCOL_NAME_TOUCHQUERY_MGR = 0XFB;
    
    /*0x450 电梯广告*/
    public static final short ELEVATOR_PROTOCOL_NAME_MGR = 0X450;
    
    /* 新天气 */
    public static final short PROTOCOL_NAME_NEW_WEATHER_MGR = 0x480;     
    
    /* RSS服务源 */
    public static final short PROTOCOL_NAME_RSS_MGR = 0x481;         
}
