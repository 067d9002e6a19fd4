/*
 * Coupler command codes as short values. 1 and 2 handle the handshake and stopping a connection.
 * 100 to 106 cover server config, time sync, wake on LAN, login and player play lists, and 300
 * requests server info.
 */
package com.meltevan.command.packhead.protolcolhandshake;

/**
 * The codes have gaps, so a plain min-to-max range check would also accept unused values such as
 * 3.
 */
public final class CouplerMgrCmd
{

	/** 
	 * 握手
	 */	
	public final static short  COUPLER_MGR_CMD_HANDSHAKE = 1;
	/** 
	 * 停止连接
	 */	
	public final static short  COUPLER_MGR_CMD_NOTIFY_CONNECT_STOP = 2;
	/** 
	 * 获取服务器配置
	 */	
	public final static short  COUPLER_MGR_CMD_GET_SERVER_CONFIG = 100;
	/** 
	 * 同步播放机时间
	 */	
	public final static short  COUPLER_MGR_CMD_SYNCH_ALL_PLAYER_TIME = 101;
	/** 
	 * 同步服务器时间
	 */	
	public final static short  COUPLER_MGR_CMD_SYNC_SERVER_TIME = 102;
	/** 
	 * 远程开机
	 */	
	public final static short  COUPLER_MGR_CMD_WAKE_ON_LAN = 103;
	/** 
	 * 登录
	 */
	public final static short  COUPLER_MGR_CMD_LOG_IN = 104;
	/** 
	 * 立即查看播放机播放列表
	 */	
	public final static short  COUPLER_MGR_CMD_GET_APPOINTED_PLAYER_PLAY_LIST = 105;

	/** 
	 * 立即查看播放机最后的一个播放列表
	 */
	public final static short  COUPLER_MGR_CMD_GET_APPOINTED_PLAYER_LAST_PLAY_LIST = 106;
	/** 
	 * 获取服务器信息
	 */	
	public final static short  COUPLER_MGR_CMD_GET_SERVER_INFO = 300;

}
