package com.meltevan.command.packhead.protolcolhandshake;

/** 
 * <p>UserMgrCmd. 
 * <p> 用户管理类.
 * 
 */
public final class UserMgrCmd {

    /** 获取用户列表. */
    public static final short USER_MGR_GET_LIST = 0x0000;

    /** 添加用户. */
    public static final short USER_MGR_ADD_USER = 0x0001;

    /** 删除用户. */
    public static final short USER_MGR_DEL_USER = 0x0002;

    /** 修改密码. */
    public static final short USER_MGR_MODIFY_PASSWORD = 0x0003;

    /** 重置用户密码. */
    public static final short USER_MGR_RESET_PASSWORD = 0x0004;

    /** 登录. */
    public static final short USER_MGR_LOG_IN = 0x0005;

}
