package com.meltevan.command.packhead.protolcolhandshake;

/**
 * Remote-control command codes for players, LEDs and DTMB tuning. Values do not follow declaration
 * order: 20 opens and 21 closes the screen, 22 closes it at once, and 102 and 103 set minimum
 * volume and brightness. Codes 25 to 29 are unused before the DTMB codes 30 and 31.
 */
public final class InteractiveModeMgr
{

	/** 
	 * 交互模式命令转发数据到所有编辑端
	 */	
	public final static short  INTERACTIVE_MODE_MGR_FORWARD_DATA_TO_ALL_EDITOR = 0;
	/** 
	 * 直接关闭播放机
	 */
	public final static short  INTERACTIVE_MODE_MGR_PLAYER_POWER_OFF =  1;

	/** 
	 * 定时关闭播放机
	 */	
	public final static short  INTERACTIVE_MODE_MGR_PLAYER_TIMER_POWER_OFF =  2;
	/** 
	 * 播放机重新启动
	 */	
	public final static short INTERACTIVE_MODE_MGR_PLAYER_RESTART = 3;
	/** 
	 * 运行程序
	 */	
	public final static short  INTERACTIVE_MODE_MGR_PLAYER_RUN_CLIENT_PROGRAMS = 4;
	/** 
	 * 关闭程序
	 */	
	public final static short INTERACTIVE_MODE_MGR_PLAYER_CLOSE_CLIENT_PROGRAMS = 5;
	/** 
	 * LED发送16进制报文
	 */	
	public final static short INTERACTIVE_MODE_MGR_LED_CONTROL = 6;
	/** 
	 * LED关机
	 */	
	public final static short INTERACTIVE_MODE_MGR_LED_POWER_OFF = 7;
	/** 
	 * LED开机
	 */	
	public final static short INTERACTIVE_MODE_MGR_LED_POWER_ON = 8;
	/** 
	 * 获取播放机信息
	 */	
	public final static short INTERACTIVE_MODE_MGR_GET_PLAYER_INFO = 9;
	/** 
	 * 屏幕设置
	 */	
	public final static short INTERACTIVE_MODE_MGR_PLAYER_SET_SCREEN = 10;
	/** 
	 * 设置最小亮度
	 */	
	public final static short INTERACTIVE_MODE_MGR_PLAYER_SET_MINBRIGHTNESS = 103;
	/** 
	 * 设置亮度
	 */	
	public final static short INTERACTIVE_MODE_MGR_PLAYER_SET_BRIGHTNESS = 11;
	/** 
	 * 设置最小声音
	 */	
	public final static short INTERACTIVE_MODE_MGR_PLAYER_SET_MINVOLUMN = 102;
	/** 
	 * 设置声音
	 */	
	public final static short INTERACTIVE_MODE_MGR_PLAYER_SET_VOLUMN = 12;
	/** 
	 * 获取缩略图
	 */	
	public final static short INTERACTIVE_MODE_MGR_PLAYER_GET_SCREEN_THUMB = 13;
	/** 
	 * 定时开机
	 */	
	public final static short INTERACTIVE_MODE_MGR_PLAYER_TIMER_POWER_ON = 14;
	/** 
	 * 关闭屏幕
	 */	
	public final static short INTERACTIVE_MODE_MGR_PLAYER_CLOSE_SCREEN = 21;
	/** 
	 * 打开屏幕
	 */	
	public final static short INTERACTIVE_MODE_MGR_PLAYER_OPEN_SCREEN = 20;
	/** 
	 * 获取报告
	 */	
	public final static short INTERACTIVE_MODE_MGR_PLAYER_GET_REPORT = 15;
	/** 
	 * 更新程序
	 */	
	public final static short INTERACTIVE_MODE_MGR_PLAYER_UPDATE = 16;
	/** 
	 * 获取下载列表
	 */	
	public final static short INTERACTIVE_MODE_MGR_PLAYER_GET_DOWNLIST = 17;
	/** 
	 * 设置屏幕区域
	 */	
	public final static short INTERACTIVE_MODE_MGR_PLAYER_SET_SCREENRECT = 18;
	/** 
	 * 重启远程程序
	 */	
	public final static short INTERACTIVE_MODE_MGR_PLAYER_RESTART_EXE = 19;
	/** 
	 * 关闭屏幕-立刻生效
	 */	
	public final static short INTERACTIVE_MODE_MGR_PLAYER_CLOSE_SCREEN_AT_ONCE = 22;
	/** 
	 * 串口控制协议
	 */	
	public final static short PROTOCOL_NAME_COM_CONTROL=23;
	/** 
	 * 设置ICS组ID
	 */	
	public final static short SET_ICS_GROUPID=24;

    /** 
	 * DTMB 切台
	 */	
	public final static short INTERACTIVE_MODE_MGR_DTMB_CHANEL = 30;
	/** 
	 * DTMB 查看当前频点
	 */	
	public final static short INTERACTIVE_MODE_MGR_GET_CURRENT_DTMB_CHANEL_NO = 31;

}
