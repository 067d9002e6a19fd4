package com.meltevan.command.packhead;

import com.evvato.net.utils.ByteUtil;

/**
 * 连接包的格式
 * 
 */
public class ConnectPackShake {

	/** 协议版本 */
	public static final int MIN_EYER_CURRENT_VERSION_NUMBER = 14060601; // int
	/** 协议版本 */
	public static final int EYER_CURRENT_VERSION_NUMBER = 14060601; // int
	
	//配置
	public static final char FLAG_HEAD = 174;     //char
	public static final char FLAG_TAIL = 232;      //char
	public static final short FLAG_CRC = -29019;      //short
	
	public static byte[] toByteData(){

		byte[] crc = ByteUtil.shortToByte(FLAG_CRC);
		byte[] version = ByteUtil.int2Byte(EYER_CURRENT_VERSION_NUMBER);
		// 8 bytes in this order: FLAG_HEAD, 4 version bytes, FLAG_TAIL, 2 CRC bytes.
		return new byte[]{(byte)FLAG_HEAD,version[0],version[1],version[2],version[3],(byte)FLAG_TAIL,crc[0],crc[1]};
	}
}
