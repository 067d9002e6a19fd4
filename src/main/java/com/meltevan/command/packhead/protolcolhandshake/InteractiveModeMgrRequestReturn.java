/*
 * Holds only 400, for an invalid interactive command, as an int.
 */
package com.meltevan.command.packhead.protolcolhandshake;

public final class InteractiveModeMgrRequestReturn
{

	/** 
	 * 无效命令
	 */	
	public final static int  ENUM_INTERACTIVE_MODE_MGR_REQUEST_RETURN_INVALID_CMD = 400;

}
