/*
 * Peer management command codes as short values, numbered 1 to 14 with no gaps and starting at 1
 * rather than 0. 1 and 2 request the unauthorized and authorized peer lists, 4 to 8 change groups,
 * and 9 to 14 authorize, move, copy, remove, update or delete peers.
 */
package com.meltevan.command.packhead.protolcolhandshake;

/**
 * Several group and peer operations share names with NotifyMgrCmd codes 150 to 158 but not their
 * numbers, so the two sets cannot be swapped.
 */
public final class PeerMgrCmd
{

	/** 
	 * 请求未授权列表
	 */	
	public final static short  PEER_MGR_CMD_GET_UNAUTHORIZATION_LIST = 1;
	/** 
	 * 请求授权列表
	 */	
	public final static short  PEER_MGR_CMD_GET_AUTHORIZATION_LIST = 2;
	public final static short  PEER_MGR_CMD_GET_ONLY = 3;

	/** 
	 * 添加组到组
	 */	
	public final static short  PEER_MGR_CMD_ADD_GROUP_TO_GROUP =  4;
	/** 
	 * 移动组到组
	 */	
	public final static short PEER_MGR_CMD_MOVE_GROUP_TO_GROUP = 5;
	/** 
	 * 复制组到组
	 */	
	public final static short  PEER_MGR_CMD_COPY_GROUP_TO_GROUP = 6;
	/** 
	 * 删除组
	 */	
	public final static short  PEER_MGR_CMD_DELETE_GROUP = 7;
	/** 
	 * 重置组名
	 */	
	public final static short  PEER_MGR_CMD_CHANGE_GROUP_NAME = 8;
	/** 
	 * 授权端点
	 */	
	public final static short  PEER_MGR_CMD_ACCREDIT_PEER = 9;
	/** 
	 * 移动端点到组
	 */	
	public final static short  PEER_MGR_CMD_MOVE_PEER_TO_GROUP = 10;
	/** 
	 * 拷贝端点到组
	 */	
	public final static short  PEER_MGR_CMD_COPY_PEER_TO_GROUP = 11;
	/** 
	 * 从组中删除端点
	 */	
	public final static short  PEER_MGR_CMD_DELETE_PEER_FROM_GROUP = 12;
	/** 
	 * 更新端点信息
	 */	
	public final static short  PEER_MGR_CMD_UPDATE_PEER_INFO = 13;
	/** 
	 * 删除未授权端点
	 */	
	public final static short  PEER_MGR_CMD_DELETE_UNAUTHORIZATION_PEER = 14;

}
