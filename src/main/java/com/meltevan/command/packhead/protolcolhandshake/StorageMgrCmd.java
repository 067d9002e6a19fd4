package com.meltevan.command.packhead.protolcolhandshake;

/**
 * <p>StorageMgrCmd. 
 * <p> 存储共公类.
 * 
 */
public class StorageMgrCmd {
    
    /** 保存新发布的模板列表文件. */
    public static final short STORAGE_MGR_CMD_SAVE_NEW_ISSUE_TEMPLATE_LIST_FILE = 0X0002;
    
    /** 保存写下发布屏PlayList.  */
    public static final short STORAGE_MGR_CMD_SAVE_NEW_ISSUE_ZONE_PLAYLIST_FILE = 0X0003;
    
    /** 对下发布执行发布.  */
    public static final short STORAGE_MGR_CMD_SUBMIT_ISSUE = 0X0004;
    
    /** 获取播控端的的当前播放列表. */
    public static final short STORAGE_MGR_CMD_GET_PLAYER_PLAY_LIST = 0X0005;
	
	/** 获取当前OPM正在择第发布的模板列表文件. */
    public static final short STORAGE_MGR_CMD_GET_ISSUE_TEMPLATE_LIST_FILE = 0X0006;
    
    /** 获取当前OPM正在编辑的发布屏中的发布文件. */
    public static final short STORAGE_MGR_CMD_GET_ISSUE_ZONE_PLAY_LIST_FILE = 0X0007;
    
    /** 获取指定的播控端的当前播放列表. */
    public static final short STORAGE_MGR_CMD_GET_APPOINTED_PLAYER_PLAY_LIST = 0X0008;
    
    /** 获取指定播控端上次提交的播放列表. */
    public static final short STORAGE_MGR_CMD_GET_APPOINTED_PLAYER_LAST_PLAY_LIST = 0X0009;

    /** 执行快速发布默认播放单.(在所有发布屏范围内发布快速发布默认播放单).  */
    public static final short STORAGE_MGR_CMD_SUBMIT_ISSUE_DEFAULT_PLAYLIST = 0X000A;
    
    /**  保存播放预案. */
    public static final short STORAGE_MGR_CMD_SAVE_PLAY_LIST = 0X0014;
    
    /** 获取播放预案列表.  */
    public static final short STORAGE_MGR_CMD_GET_SAVED_PLAY_LIST_LIST = 0X0015;
    
    /** 获取播放预案内容.  */
    public static final short STORAGE_MGR_CMD_GET_SAVED_PLAY_LIST_CONTENT = 0X0016;
    
    /** 删除播放预案.  */
    public static final short STORAGE_MGR_CMD_DEL_SAVED_PLAY_LIST = 0X0017;
    
    /** 删除终端的播放预案（从我的当前发布中恢复）. */
    public static final short STORAGE_MGR_CMD_DEL_PEER_ISSUE = 0X0018;
    
    /** 获取等待审核文件索引列表.  */
    public static final short STORAGE_MGR_CMD_GET_WAIT_AUDITING_ISSUE_LIST = 0X0028;
    
    /**审核文件（响应审核结果）*/
    public static final short STORAGE_MGR_CMD_SET_ISSUE_AUDITING_GUAGE = 0X0029;
    
    /** 删除等待审核动态文件.  */
    public static final short STORAGE_MGR_CMD_DEL_WAIT_AUDITING_ISSUE = 0X002A;
    
    /**获取当前opm物料管理器的物料目录和文件列表*/
    public static final short STORAGE_MGR_CMD_GET_MATERIAL_LIST = 0X003C;
    
    /**向当前opm物料目录管理器中添加物料*/
    public static final short STORAGE_MGR_CMD_ADD_MATERIAL = 0X003D;
    
    /**删除当前目录管理器中的文件*/
    public static final short STORAGE_MGR_CMD_DEL_MATERIAL = 0X003E;
    
    /**移动当前物料管理器中的文件*/
    public static final short STORAGE_MGR_CMD_MOVE_MATERIAL = 0X003F;

    /**修改当前物料管理器中的文件名*/
    public static final short STORAGE_MGR_CMD_RENAME_MATERIAL = 0X0040;
    
    /**获取物料发布日期列表*/
    public static final short STORAGE_MGR_CMD_GET_MATERIAL_ISSUE_TIME_LIST = 0X0041;
    
    /**获取物料索引文件*/
    public static final short STORAGE_MGR_CMD_GET_MATERIAL_INDEX_FILE_CONTENT = 0X0042;
    
    /**获取物料文件存放路径*/
    public static final short STORAGE_MGR_CMD_GET_MATERIAL_SAVED＿PATH = 0X0043;
    
    /**获取等待审核的物料列表*/
    public static final short STORAGE_MGR_CMD_GET_WAIT_AUDITING_MATERIAL_LIST = 0X0050;
    
    /**删除等待审核物料*/
    public static final short STORAGE_MGR_CMD_DEL_WAIT_AUDITING_MATERIAL = 0X0051;
    
    /**审核文件(响应审核结果)*/
    public static final short STORAGE_MGR_CMD_SET_MATERIAL_AUDITING_GUAGE = 0X0052;
    
    /**获取模板列表*/
    public static final short STORAGE_MGR_CMD_GET_TEMPLATE_LIST = 0X0064;
    
    /**向模板管理器添加模板账户信息*/
    public static final short STORAGE_MGR_CMD_ADD_TEMPLATE = 0X0065;
    
    /**从模板管理器删除模板*/
    public static final short STORAGE_MGR_CMD_DEL_TEMPLATE = 0X0066;
    
    /** 终端变换通知. */
    public static final short STORAGE_MGR_CMD_PEER_POSITION_CHANGED = 0X03B6;
    
    /** 终端从授权管理器中移除. */
    public static final short STORAGE_MGR_CMD_DELETE_PEER_FROM_AUTHORIZATION = 0X03B7;
    
    /** 解散群组. */
    public static final short STORAGE_MGR_CMD_DELETE_GROUP = 0X03B8;
    
    /** 保存日程安排（配置文件与数据库）.  */
    public static final short STORAGE_MGR_CMD_SAVE_CALENDAR_SCHEDULE = 0X03CA;
    
    /** 获取日程安排（日期列表）.  */
    public static final short STORAGE_MGR_CMD_GET_CALENDAR_SCHEDULE = 0X03CB;
        
}
