package com.meltevan.command.packhead.protolcolhandshake;

/**
 * Command codes for user, permission-group and module management, numbered 0 to 16 with no gaps.
 */
public final class AccreditMgrCmd
{

	/** 
	 * 请求用户权限组信息
	 */	
	public final static short  ACCREDIT_MGR_CMD_REQUEST_USER_POPEDOM_GROUP = 0;
	/** 
	 * 获取模块列表
	 */	
	public final static short  ACCREDIT_MGR_CMD_GET_MODULE_LIST =  1;
	/** 
	 * 获取栏目权限组列表
	 */	
	public final static short  ACCREDIT_MGR_CMD_GET_POPEDOM_GROUP_LIST = 2;
	/** 
	 * 获取用户列表
	 */	
	public final static short  ACCREDIT_MGR_CMD_GET_USER_LIST = 3;
	/** 
	 * 更新栏目权限组
	 */	
	public final static short  ACCREDIT_MGR_CMD_UPDATE_POPEDOM_GROUP = 4;
	/** 
	 * 添加栏目权限组
	 */	
	public final static short  ACCREDIT_MGR_CMD_ADD_POPEDOM_GROUP = 5;
	/** 
	 * 删除栏目权限组
	 */	
	public final static short  ACCREDIT_MGR_CMD_DEL_POPEDOM_GROUP = 6;
	/** 
	 * 设置用户权限组
	 */	
	public final static short  ACCREDIT_MGR_CMD_SET_USER_POPEDOM_GROUP = 7;
	/** 
	 * 删除用户
	 */	
	public final static short  ACCREDIT_MGR_CMD_DEL_USER = 8;
	/** 
	 * 添加用户
	 */	
	public final static short  ACCREDIT_MGR_CMD_ADD_USER = 9;
	/** 
	 * 修改密码
	 */	
	public final static short  ACCREDIT_MGR_CMD_MODIFY_PASSWORD = 10;
	/** 
	 * 重置密码
	 */	
	public final static short  ACCREDIT_MGR_CMD_RESET_PASSWORD = 11;
	/** 
	 * 建立审核发布模块
	 */	
	public final static short  ACCREDIT_MGR_CMD_CREATE_NEW_AUDITING_ISSUE_MODULE = 12;
	/** 
	 * 建立素材审核模块
	 */	
	public final static short  ACCREDIT_MGR_CMD_CREATE_NEW_AUDITING_MATERIAL_MODULE = 13;
	/** 
	 * 创建新模块by模板
	 */	
	public final static short  ACCREDIT_MGR_CMD_CREATE_NEW_MODULE_BY_TEMPLATE = 14;
	/** 
	 * 删除审核所用模块
	 */	
	public final static short  ACCREDIT_MGR_CMD_DEL_AUDITING_MODULE = 15;
	/** 
	 * 修改用户有效期
	 */
	public final static short ACCREDIT_MGR_CMD_MODIFY_USEFUL_LIFE = 16;

}
