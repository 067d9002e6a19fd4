/*
 * Coupler results as int rather than short: 200 means success, 400 means an invalid command.
 */
package com.meltevan.command.packhead.protolcolhandshake;

public final class CouplerMgrRequestReturn
{

	//-------------- 正确信息 --------------

	public final static int  ENUM_COUPLER_MGR_REQUEST_RETURN_SUCCESS = 200;
	//------------- 错误信息 -------------

	public final static int  ENUM_COUPLER_MGR_REQUEST_RETURN_INVALID_CMD = 400;

}
