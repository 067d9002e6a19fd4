package com.meltevan.command.packhead.protolcolhandshake;

/**
 * <p>StatisTicsMgrCmd. 
 * <p> 广告统计管理器命令
 * 
 */
public final class StatisTicsMgrCmd {
    
    /** 更新统计信息的命令. */
    public static final int STATISTICS_MGR_CMD_UPDATE = 0x0001;  

}
