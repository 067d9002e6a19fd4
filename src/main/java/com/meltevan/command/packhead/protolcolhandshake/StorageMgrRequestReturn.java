package com.meltevan.command.packhead.protolcolhandshake;

/**
 * <p>StorageMgrRequestReturn. 
 * <p> 存储共公类.
 * 
 */
public final class StorageMgrRequestReturn {
	
    /** 成功标识.  */
    public static final int ENUM_STORAGE_MGR_REQUEST_RETURN_SUCCESS = 200;
    
	/** 非法命令标识.  */
    public static final int ENUM_STORAGE_MGR_REQUEST_RETURN_INVALID_CMD = 400;
    
    /** 写文件失败.  */
    public static final int ENUM_STORAGE_MGR_REQUEST_RETURN_WRITE_FILE_ERROR = 401;
    
    /** 读文件失败. */
    public static final int ENUM_STORAGE_MGR_REQUEST_RETURN_READ_FILE_ERROR = 402;
    
    /** 文件不存在.  */
    public static final int ENUM_STORAGE_MGR_REQUEST_RETURN_READ_FILE_NOT_EXIST_ERROR = 403;
    
    /** 移动文件失败.  */
    public static final int ENUM_STORAGE_MGR_REQUEST_RETURN_MOVE_FILE_ERROR = 404;
    
    /** 文件格式错误.  */
    public static final int ENUM_STORAGE_MGR_REQUEST_RETURN_FILE_FORMAT_ERROR = 405;
	
    /**删除文件失败**/
    public static final int ENUM_STORAGE_MGR_REQUEST_RETURN_DELETE_FILE_ERROR = 406;

    /** 源文件与目标文件重名.  */
    public static final int ENUM_STORAGE_MGR_REQUEST_RETURN_MOVE_FILE_DEST_EXIST_ERROR = 407;
    
    /** 同名文件已存在.  */
    public static final int ENUM_STORAGE_MGR_REQUEST_RETURN_EXIST_COGNOMINAL_FILE_ERROR = 408;
    
    /** 审核的文件不存在.  */
    public static final int ENUM_STORAGE_MGR_REQUEST_RETURN_AUDITING_FILE_NOT_EXIST_ERROR = 409;
    
    /** 缺少足够的权限.  */
    public static final int ENUM_STORAGE_MGR_REQUEST_RETURN_LACK_POPEDOM_ERROR = 410;
    
    /** 需要群组或成员.  */
    public static final int ENUM_STORAGE_MGR_REQUEST_RETURN_NEED_ONE_GROUP_OR_PEER_AT_LAST_ERROR = 411;
	
    /** 旧版本的发布请求(需要重新配置日程安排)  **/
    public static final int ENUM_STORAGE_MGR_REQUEST_RETURN_OLD_ISSUE_ERROR = 412;
    
    /** 播放预案列表中不存在该文件  **/
    public static final int ENUM_STORAGE_MGR_REQUEST_RETURN_NOT_EXIST_PLAYLIST_ERROR = 413;

}
