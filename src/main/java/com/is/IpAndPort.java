package com.is;

/**
 * Left at null and 0 when HttpIS.link fails.
 */
public class IpAndPort {
	public String ip;//网关IP
	public int  port;//网关端口号
}
