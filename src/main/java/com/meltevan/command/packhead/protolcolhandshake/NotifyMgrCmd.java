package com.meltevan.command.packhead.protolcolhandshake;

/**
 * Notification codes, grouped in numbered bands. 0 is peer info, 20 to 24 cover editor sessions
 * and unknown peers, 60 to 66 material auditing, 90 to 96 play-list auditing, and 120 to 122
 * templates. 150 to 161 cover peer and group changes, 210 and 211 saved play lists, 240 to 250
 * permission and user changes, and 280 to 283 calendar, viewing behaviour and playback exceptions.
 */
public final class NotifyMgrCmd
{

	/** 
	 * 更新端点信息
	 */	
	public final static short NOTIFY_MGR_UPDATE_PEER_INFO = 0;

	// 与编辑端相关的通知
	/** 
	 * 老总，新用户登录
	 */	
	public final static short NOTIFY_MGR_EDITOR_NEW_USER_LOG_IN  = 20;
	/** 
	 * 用户注销
	 */	
	public final static short NOTIFY_MGR_EDITOR_USER_LOG_OFF = 21;
	/** 
	 * 用户重新登录
	 */	
	public final static short NOTIFY_MGR_EDITOR_USER_LOG_IN_AGAIN = 22;
	/** 
	 * 重命名未知端点
	 */	
	public final static short NOTIFY_MGR_UNKNOW_PEER_RENAME = 23;
	/** 
	 * 添加新的未知端点
	 */	
	public final static short NOTIFY_MGR_ADD_NEW_UNKNOW_PEER = 24;

	// 与资源审核相关的通知
	/** 
	 * 新素材信息等待审核
	 */	
	public final static short NOTIFY_MGR_ADD_NEW_WAIT_AUDITING_MATERIAL = 60;
	/** 
	 * 素材不能使用
	 */	
	public final static short NOTIFY_MGR_ADD_NEW_WAIT_AUDITING_MATERIAL_ERROR = 61;
	/** 
	 * 素材审核通过
	 */	
	public final static short NOTIFY_MGR_MATERIAL_AUDITING_PASS = 62;
	/** 
	 * 素材删除
	 */	
	public final static short NOTIFY_MGR_MATERIAL_DELETED = 63;
	/** 
	 * 待审核素材删除
	 */	
	public final static short NOTIFY_MGR_WAIT_AUDITING_MATERIAL_DELETED = 64;
	/** 
	 * 素材移动
	 */	
	public final static short NOTIFY_MGR_MATERIAL_MOVED = 65;

	/** 
	 * 素材索引内容更新
	 */	
	public final static short NOTIFY_MGR_MATERIAL_INDEX_CONTENT_UPDATE = 66;

	// 与播放列表审核相关的通知
	/** 
	 * 播放列表审核通过
	 */	
	public final static short NOTIFY_MGR_PLAY_LIST_AUDITING_PASS = 90;
	/** 
	 * 新播放列表等待审核
	 */	
	public final static short NOTIFY_MGR_NEW_PLAY_LIST_WAIT_AUDITING = 91;
	/** 
	 * 播放列表审核未通过
	 */	
	public final static short NOTIFY_MGR_PLAY_LIST_REFUSE_AUDITING_PASS = 92;
	/** 
	 * 发布的播放列表被拒绝
	 */	
	public final static short NOTIFY_MGR_ISSUE_PLAY_LIST_REFUSED = 93;
	/** 
	 * 有新的播放列表
	 */	
	public final static short NOTIFY_MGR_HAS_NEW_PLAY_LIST = 94;
	/** 
	 * 待审核播放列表删除
	 */	
	public final static short NOTIFY_MGR_WAIT_AUDITING_PLAY_LIST_DELETED = 95;
	/** 
	 * 播放列表某级审核通过
	 */	
	public final static short NOTIFY_MGR_PLAY_LIST_AUDITING_PASS_LEVEL = 96;

	// 与模板控制相关的通知
	/** 
	 * 添加新模板
	 */	
	public final static short NOTIFY_MGR_ADD_NEW_TEMPLATE = 120;
	/** 
	 * 模板不能使用
	 */	
	public final static short NOTIFY_MGR_ADD_NEW_TEMPLATE_ERROR = 121;
	/** 
	 * 模板删除
	 */	
	public final static short NOTIFY_MGR_TEMPLATE_DELETED = 122;

	// 与端点管理相关的通知
	/** 
	 * 添加组到组
	 */	
	public final static short NOTIFY_MGR_ADD_GROUP_TO_GROUP = 150;
	/** 
	 * 移动组到组
	 */	
	public final static short NOTIFY_MGR_MOVE_GROUP_TO_GROUP = 151;
	/** 
	 * 删除组
	 */	
	public final static short NOTIFY_MGR_DELETE_GROUP = 152;
	/** 
	 * 改变组名
	 */	
	public final static short NOTIFY_MGR_CHANGE_GROUP_NAME = 153;
	/** 
	 * 移动端点到组
	 */	
	public final static short NOTIFY_MGR_MOVE_PEER_TO_GROUP = 154;
	/** 
	 * 复制端点到组
	 */	
	public final static short NOTIFY_MGR_COPY_PEER_TO_GROUP = 155;
	/** 
	 * 从组中删除端点
	 */	
	public final static short NOTIFY_MGR_DELETE_PEER_FROM_GROUP = 156;
	/** 
	 * 删除未授权的端点
	 */
	public final static short NOTIFY_MGR_DELETE_UNAUTHORIZATION_PEER = 157;
	/** 
	 * 重命名授权的端点
	 */	
	public final static short NOTIFY_MGR_CHANGE_PEER_NAME = 158;
	/** 
	 * 端点状态变化通知
	 */	
	public final static short NOTIFY_MGR_PEER_STATE_CHANGED  = 159;
	/** 
	 * 新授权端点
	 */	
	public final static short NOTIFY_MGR_NEW_PEER_ACCREDITED = 160;
	/** 
	 * 端点报告的描述的位置发生改变
	 */	
	public final static short NOTIFY_MGR_PEER_POSITON_CHANGED = 161;

	/** 
	 * 以保存的播放列表（发布时，存在两个列表的情况：以保存的 和 立即生效的）
	 */	
	public final static short NOTIFY_MGR_A_NEW_SAVED_PLAY_LIST = 210;
	/** 
	 * 以保存的播放列表被删除（发布时，存在两个列表的情况：以保存的 和 立即生效的）
	 */	
		public final static short NOTIFY_MGR_DELETED_SAVED_PLAY_LIST = 211;

	// 与权限管理相关的通知

	/** 
	 * 权限发生变化，强制下线
	 */	
	public final static short NOTIFY_MGR_POPEDOM_GROUP_CHANGED_FORCE_OFF_LINE = 240;
	/** 
	 * 发生删除用户事件，强制下线
	 */	
	public final static short NOTIFY_MGR_USER_DELETED_FORCE_OFF_LINE = 241;

	/** 
	 * 栏目权限组内容发生变化
	 */	
	public final static short NOTIFY_MGR_POPEDOM_GROUP_CONTENT_CHANGED = 242;

	/** 
	 * 增加新的权限组
	 */	
	public final static short NOTIFY_MGR_ADD_NEW_POPEDOM_GROUP = 243;

	/** 
	 * 栏目权限组被删除
	 */	
	public final static short NOTIFY_MGR_POPEDOM_GROUP_DELETED = 244;

	/** 
	 * 该用户权限组变更
	 */	
	public final static short NOTIFY_MGR_USER_POPEDOM_GROUP_CHANGED = 245;
	/** 
	 * 用户删除
	 */	
	public final static short NOTIFY_MGR_USER_DELETED = 246;
	/** 
	 * 增加新用户
	 */	
	public final static short NOTIFY_MGR_ADD_NEW_USER = 247;
	/** 
	 * 增加新模块
	 */	
	public final static short NOTIFY_MGR_ADD_NEW_MODULE = 248;
	/** 
	 * 删除模块通知
	 */	
	public final static short NOTIFY_MGR_DEL_MODULE = 249;
	/** 
	 * 修改用户有效期
	 */	
	public final static short NOTIFY_MGR_MODIFY_USEFUL_LIFE = 250;

	/** 
	 * 增加新的日历排期
	 */	
	public final static short NOTIFY_MGR_NEW_CALENDAR_SCHEDULE = 280;
	/** 
	 * 日历内容变化
	 */	
	public final static short NOTIFY_MGR_CALENDAR_SCHEDULE_CHANGED = 281;

	/** 
	 * 收看率行为
	 */	
	public final static short NOTIFY_MGR_BEHAVIOR = 282;
	/** 
	 * 播放异常通知
	 */	
	public final static short NOTIFY_MGR_EXCEPTION = 283;

	public NotifyMgrCmd()
	{

	}
}
