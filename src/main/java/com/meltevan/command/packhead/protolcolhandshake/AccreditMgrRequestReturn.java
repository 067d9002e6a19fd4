package com.meltevan.command.packhead.protolcolhandshake;

/**
 * Result codes for permission management requests. Only success has its own value, 200, and every
 * failure constant below equals 400. A received code therefore shows only whether the request
 * succeeded, not which error occurred.
 */
public class AccreditMgrRequestReturn
{

	/** 
	 * 成功
	 */	
	public final static short  ENUM_ACCREDIT_MGR_REQUEST_RETURN_SUCCESS = 200;
	/** 
	 * 无效命令
	 */	
	public final static short  ENUM_ACCREDIT_MGR_REQUEST_RETURN_INVALID_CMD = 400;
	/** 
	 * 栏目权限组描述文档错误
	 */	
	public final static short ENUM_ACCREDIT_MGR_REQUEST_RETURN_POPEDOM_XML_ERROR = 400;
    /** 
	 * 权限组中存在用户
	 */	
	public final static short  ENUM_ACCREDIT_MGR_REQUEST_RETURN_POPEDOM_GROUP_EXIST_USER = 400;
	/** 
	 * 权限组不存在
	 */	
	public final static short  ENUM_ACCREDIT_MGR_REQUEST_RETURN_POPEDOM_GROUP_NOT_EXIST_ERROR = 400;
	/** 
	 * 同名用户已存在
	 */	
	public final static short  ENUM_ACCREDIT_MGR_REQUEST_RETURN_COGNOMINAL_USER_EXIST_ERROR = 400;
	/** 
	 * 用户不存在
	 */	
	public final static short  ENUM_ACCREDIT_MGR_REQUEST_RETURN_USER_NOT_EXIST_ERROR = 400;
	/** 
	 * 写文件错误
	 */	
	public final static short  ENUM_ACCREDIT_MGR_REQUEST_RETURN_WRITE_FILE_ERROR = 400;
	/** 
	 * 删除文件错误
	 */	
	public final static short  ENUM_ACCREDIT_MGR_REQUEST_RETURN_DELETED_FILE_ERROR = 400;
	/** 
	 * 密码错误
	 */	
	public final static short  ENUM_ACCREDIT_MGR_REQUEST_RETURN_PASSWORD_ERROR = 400;
	/** 
	 * 新建模块失败
	 */	
	public final static short  ENUM_ACCREDIT_MGR_REQUEST_RETURN_CREATE_NEW_MODULE_FILE_ERROR = 400;
	/** 
	 * 模块不存在
	 */	
	public final static short  ENUM_ACCREDIT_MGR_REQUEST_RETURN_MODULE_NOT_EXIST_ERROR = 400;
	/** 
	 * 模块不能删除
	 */	
	public final static short  ENUM_ACCREDIT_MGR_REQUEST_RETURN_MODULE_CAN_NOT_DELETED_ERROR = 400;
	/** 
	 * 模块已分配给用户
	 */	
	public final static short  ENUM_ACCREDIT_MGR_REQUEST_RETURN_MODULE_BE_ASSIGNED_TO_USER_ERROR = 400;
	/** 
	 * 老总不能删除
	 */	
	public final static short  ENUM_ACCREDIT_MGR_REQUEST_RETURN_Zx_CAN_NOT_DELETED_ERROR = 400;
	/** 
	 * 老总不能分配给其他权限组
	 */	
	public final static short  ENUM_ACCREDIT_MGR_REQUEST_RETURN_Zx_CAN_NOT_ASSIGNED_TO_OTHER_POPEDOM_GROUP_ERROR = 400;
	/** 
	 * 老总的权限组不能够进行修改
	 */	
	public final static short  ENUM_ACCREDIT_MGR_REQUEST_RETURN_Zx_POPEDOM_GROUP_CAN_NOT_MODIFY_ERROR = 400;
	/** 
	 * 已经分配给特定的权限组了
	 */	
	public final static short  ENUM_ACCREDIT_MGR_REQUEST_RETURN_ASSIGNED_TO_COGNOMINAL_POPEDOM_GROUP_ERROR = 400;
	/** 
	 * 只能由老总管理老总权限组的用户
	 */	
	public final static short  ENUM_ACCREDIT_MGR_REQUEST_RETURN_ONLY_Zx_CAN_ASSIGN_USER_TO_Zx_POPEDOM_GROUP_ERROR = 400;
	/** 
	 * 自己不能够进行分配
	 */	
	public final static short  ENUM_ACCREDIT_MGR_REQUEST_RETURN_SELF_CAN_NOT_BE_ASSIGNED_ERROR = 400;
	/** 
	 * 不能够对自己的权限组进行更新
	 */	
	public final static short  ENUM_ACCREDIT_MGR_REQUEST_RETURN_SELF_CAN_NOT_MODIFY_OWNER_POPEDOM_GROUP_ERROR = 400;
	/** 
	 * 不能重置老总密码
	 */	
	public final static short  ENUM_ACCREDIT_MGR_REQUEST_RETURN_CAN_NOT_RESET_Zx_PASSWORD_ERROR = 400;
	/** 
	 * 缺少根权限
	 */	
	public final static short  ENUM_ACCREDIT_MGR_REQUEST_RETURN_LACK_ROOT_ACCREDIT_ERROR = 400;
	/** 
	 * 不能够对老总的有效期进行修改
	 */	
	public final static short  ENUM_ACCREDIT_MGR_REQUEST_RETURN_CAN_NOT_MODIFY_Zx_USEFUL_LIST_ERROR = 400;
	/** 
	 * 已经过期了
	 */	
	public final static short  ENUM_ACCREDIT_MGR_REQUEST_RETURN_AN_OVERDUE_USEFUL_LIFE_ERROR = 400;
	/** 
	 * 模块名字已经存在
	 */	
	public final static short  ENUM_ACCREDIT_MGR_REQUEST_RETURN_MODULE_NAME_HAS_EXIST_ERROR = 400;
	/** 
	 * 模块已分配给栏目权限组
	 */	
	public final static short  ENUM_ACCREDIT_MGR_REQUEST_RETURN_MODULE_BE_ASSIGNED_TO_POPEDOM_GROUP_ERROR = 400;

}
