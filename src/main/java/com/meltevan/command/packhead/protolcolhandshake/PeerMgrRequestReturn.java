package com.meltevan.command.packhead.protolcolhandshake;

/**
 * Peer management results as int. 200 is success and 400 is an invalid command. Each specific
 * failure has its own value from 401 to 417, so, unlike the permission results, a caller can tell
 * these errors apart.
 */
public final class PeerMgrRequestReturn
{

	/** 
	 * 操作成功
	 */	
	public final static int  ENUM_PEER_MGR_REQUEST_RETURN_SUCCESS = 200;
	/** 
	 * 无效命令
	 */	
	public final static int  ENUM_PEER_MGR_REQUEST_RETURN_INVALID_CMD = 400;

	/** 
	 * 添加组到组没有正确执行
	 */	
	public final static int  ENUM_PEER_MGR_REQUEST_RETURN_ADD_GROUP_TO_GROUP_ERROR = 401;
	/** 
	 * 移动组到组没有正确执行
	 */	
	public final static int  ENUM_PEER_MGR_REQUEST_RETURN_MOVE_GROUP_TO_GROUP_ERROR = 402;

	/** 
	 * 删除组没有成功执行
	 */	
	public final static int  ENUM_PEER_MGR_REQUEST_RETURN_DEL_GROUP_ERROR = 403;
	/** 
	 * 当前组中还有子目录
	 */	
	public final static int  ENUM_PEER_MGR_REQUEST_RETURN_DEL_GROUP_HAS_CHILD_ERROR = 404;

	/** 
	 * 组ID错误
	 */	
	public final static int  ENUM_PEER_MGR_REQUEST_RETURN_DEL_GROUP_INVALID_ID = 405;

	/** 
	 * 改变组名没有成功执行
	 */	
	public final static int  ENUM_PEER_MGR_REQUEST_RETURN_CHANGE_GROUP_NAME_ERROR = 406;
	/** 
	 * 授权数量超过使用上限
	 */	
	public final static int  ENUM_PEER_MGR_REQUEST_RETURN_MORE_THAN_MAX_AUTHORIZATION_COUNT_ERROR = 407;

	/** 
	 * 添加端点到组，没有成功处理
	 */	
	public final static int  ENUM_PEER_MGR_REQUEST_RETURN_ADD_PEER_TO_GROUP_ERROR = 408;

	/** 
	 * 添加端点到授权列表，没有成功处理
	 */	
	public final static int  ENUM_PEER_MGR_REQUEST_RETURN_ADD_PEER_TO_AUTHORIZATION_ERROR = 409;

	/** 
	 * 添加端点后从未知端点列表中删除端点，没有删除
	 */	
	public final static int  ENUM_PEER_MGR_REQUEST_RETURN_DEL_UNKNOW_PEER_ERROR_AFTER_ADD_PEER = 410;

	/** 
	 * 将端点移动到组   没有移动成功
	 */	
	public final static int  ENUM_PEER_MGR_REQUEST_RETURN_MOVE_PEER_TO_GROUP_ERROR = 411;

	/** 
	 * 从组中删除端点时，没有成功
	 */	
	public final static int  ENUM_PEER_MGR_REQUEST_RETURN_DEL_PEER_FROM_GROUP_ERROR = 412;

	/** 
	 * 从未授权列表中删除端点，没有成功
	 */	
	public final static int  ENUM_PEER_MGR_REQUEST_RETURN_DEL_PEER_FROM_UNAUTHORIZATION_ERROR = 413;

	/** 
	 * 更新端点信息，没有更新
	 */	
	public final static int  ENUM_PEER_MGR_REQUEST_RETURN_UPDATE_PEER_INFO_ERROR = 414;

	/** 
	 * 未授权端点错误
	 */	
	public final static int  ENUM_PEER_MGR_REQUEST_RETURN_UNAUTHORIZATION_PEER_ERROR = 415;

	/** 
	 * 缺少权限
	 */	
	public final static int  ENUM_PEER_MGR_REQUEST_RETURN_LACK_POPEDOM_ERROR = 416;
	/** 
	 * 端点已经授权
	 */	
	public final static int  ENUM_PEER_MGR_REQUEST_RETURN_PEER_IS_ACCREDITED_ALREADY_ERROR = 417;

}
