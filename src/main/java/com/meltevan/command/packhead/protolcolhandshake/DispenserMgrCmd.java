/*
 * Dispenser codes 0 to 3 as short. 0 sends data on to a remote end, and 1 to 3 return user
 * permissions, a permission group update and a user deletion.
 */
package com.meltevan.command.packhead.protolcolhandshake;

public final class DispenserMgrCmd
{

	/** 
	 * 数据通信接收传递数据命令
	 */	
	public final static short  DISPENSER_MGR_CMD_SEND_DATA_TO_REMOTE = 0;
	/** 
	 * 返回用户权限命令
	 */	
	public final static short  DISPENSER_MGR_CMD_RETURN_USER_POPEDOM = 1;
	/** 
	 * 返回刷新权限组命令
	 */	
	public final static short  DISPENSER_MGR_CMD_RETURN_UPDATE_POPEDOM_GROUP = 2;
	/** 
	 * 返回删除用户
	 */	
	public final static short  DISPENSER_MGR_CMD_RETURN_DEL_USER = 3;

}
