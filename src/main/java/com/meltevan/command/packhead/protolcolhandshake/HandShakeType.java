package com.meltevan.command.packhead.protolcolhandshake;

/**
 * @description: 常量定义-握手信息
 *
 */
public final class HandShakeType
{

		/*****************  请求方式 *****************/

	/** 
	 * 播放机
	 */
	public final static int  ENUM_HANDSHAKE_TYPE_PLAYER = 0;
	/** 
	 * 编辑端
	 */	
	public final static int  ENUM_HANDSHAKE_TYPE_EDITOR = 1;
	/** 
	 * 服务器
	 */	
	public final static int  ENUM_HANDSHAKE_TYPE_SERVER = 2;
	/** 
	 * 播放状态报告管理
	 */	
	public final static int  ENUM_HANDSHAKE_TYPE_MONITOR=3;

	/** 
	 * 可成功连接
	 */	
	public final static int  ENUM_HANDSHAKE_TYPE_PLAYER_AUTHORIZATION = 4;
	/** 
	 * 不可连接
	 */	
	public final static int  ENUM_HANDSHAKE_TYPE_PLAYER_UNAUTHORIZATION = 5;
	/** 
	 * 播放机ID号冲突
	 */	
	public final static int  ENUM_HANDSHAKE_TYPE_PLAYER_ID_CONFLICT = 6;
	/** 
	 * 大于最大播放机上限，禁止接入
	 */	
	public final static int  ENUM_HANDSHAKE_TYPE_PLAYER_MORE_THAN_MAX_AUTHORIZATION = 7;
	/** 
	 * 通知播放机重定向服务器
	 */	
	public final static int  ENUM_HANDSHAKE_TYPE_NEED_REDIRECT_CONNECT = 8;
}
