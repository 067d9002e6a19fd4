/*
 * Holds only 400, for an invalid log command, as an int.
 */
package com.meltevan.command.packhead.protolcolhandshake;

public final class LogMgrRequestReturn
{

	/** 
	 * 无效命令
	 */	
	public final static int  ENUM_LOG_MGR_REQUEST_RETURN_INVALID_CMD = 400;

}
