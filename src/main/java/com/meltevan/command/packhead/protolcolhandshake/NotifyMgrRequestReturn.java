package com.meltevan.command.packhead.protolcolhandshake;

/**
 * Only 400 for an invalid notify command, as an int.
 */
public class NotifyMgrRequestReturn
{

	/** 
	 * 无效命令
	 */	
	public final static int  ENUM_NOTIFY_MGR_REQUEST_RETURN_INVALID_CMD = 400;

}
