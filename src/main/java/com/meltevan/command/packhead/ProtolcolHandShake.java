/*
 * Encodes a 140-byte protocol handshake: a 245 head marker, the type ID, a 16-byte ID plus a zero
 * byte, an 8-byte MAC, the local IP, one log-upload flag byte, the redirect IP and port, 28
 * reserved bytes, a 63-byte name plus a zero byte, and a 245 tail marker. chID and name must be
 * set before initByte, since it calls getBytes on both. initHandShake recovers only typeID from
 * received bytes.
 */
package com.meltevan.command.packhead;

import com.evvato.net.utils.ByteUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ProtolcolHandShake implements IHandShake {
	
	private final int packFlagHead = 245;//int
	
	private int typeID;	// 终端类型 //int
	
	private String chID;//[16];//unsigned char 长度16
	private static final char chIDTail = 0;
	
	/**
	 * Written as 8 bytes by longToByte, lowest byte first.
	 */
	private long mac;	//unsigned __int64
	
	private int netByteOrderLocalIP;	// 局域网IP地址 //int
	
	/**
	 * Only its low byte is sent.
	 */
	private char autoUploadStatLog;		//unsigned char  
									  // 是否自动上传统计日志	0表示 不，1表示 需要
	
	private int netByteOrderRedirectIP;	// 当前协议端登陆的接入服务器IP地址 //int
	
	private short hostByteOrderRedirectPort;// 当前协议端登陆的接入服务器端口
	
	/**
	 * Its 28 ASCII characters supply the 28-byte reserved block under GBK.
	 */
	private final String reserved = "abcdefghijklmnopqrstuvwxyz12";//预留区域  //unsigned char  
	
	private String name;//[63]; //char 名字
	private static final char nameTail = 0;
	
	private final int packFlagTail = 245;//int
	
	@Override
	public byte[] initByte() {
		try {
			byte[] packFlagHeadTemp = ByteUtil.int2Byte_c(packFlagHead);
			
			byte[] typeIDTemp = ByteUtil.int2Byte_c(typeID);
			
			// GBK can use two bytes per character, so the 16-byte limit below counts bytes, not
			// characters.
			byte[] chIDTemp = chID.getBytes("GBK");
			
			byte[] macTemp = longToByte(mac);
			
			byte[] localIPTemp = ByteUtil.int2Byte_c(netByteOrderLocalIP);
			
			byte autoUploadStatLogTemp = (byte)autoUploadStatLog;
			
			byte[] redirectIPTemp =ByteUtil.int2Byte_c(netByteOrderRedirectIP);
			
			byte[] redirectPortTemp = ByteUtil.shortToByte(hostByteOrderRedirectPort);
			
			byte[] reservedTemp = reserved.getBytes("GBK");
			
			byte[] nameTemp = name.getBytes("GBK");
			
			byte[] packFlagTailTemp = ByteUtil.int2Byte_c(packFlagTail);
			
			ByteArrayOutputStream baos = new ByteArrayOutputStream();	
			baos.write(packFlagHeadTemp);
			baos.write(typeIDTemp);
			// ID字段固定16字节，不足补0，超出截断
			if(chIDTemp.length >= 16){
				baos.write(chIDTemp, 0, 16);
			}else{
				baos.write(chIDTemp);
				baos.write(new byte[16 - chIDTemp.length]);
			}
			// write(int) emits only the low byte, so each char tail adds a single zero byte.
			baos.write(chIDTail);
			baos.write(macTemp);
			baos.write(localIPTemp);
			baos.write(autoUploadStatLogTemp);
			baos.write(redirectIPTemp);
			baos.write(redirectPortTemp);
			baos.write(reservedTemp);
			// 名字字段固定63字节，不足补0，超出截断
			byte[] nameField = new byte[63];
			// A name longer than 63 bytes is cut, possibly mid-character, and a shorter one is
			// zero-padded; for example, 5 bytes get 58 zeros.
			System.arraycopy(nameTemp, 0, nameField, 0, Math.min(nameTemp.length, 63));
			baos.write(nameField,0,63);
			baos.write(nameTail);
			baos.write(packFlagTailTemp);
			return baos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void initHandShake(byte[] data) {
		ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
		byte[] typeIDByte = new byte[4];
		inputStream.read(typeIDByte, 0, 4);
		// The first read consumes the 4-byte head marker, so the second holds typeID, and any
		// bytes after it are ignored.
		inputStream.read(typeIDByte, 0, 4);
		this.typeID = ByteUtil.byte2Int_C(typeIDByte);
	}
	
	public ProtolcolHandShake(){
		
	}

	public int getPackFlagHead() {
		return packFlagHead;
	}

	public int getTypeID() {
		return typeID;
	}

	public void setTypeID(int typeID) {
		this.typeID = typeID;
	}

	public String getChID() {
		return chID;
	}

	public void setChID(String chID) {
		this.chID = chID;
	}

	public long getMac() {
		return mac;
	}

	public void setMac(long mac) {
		this.mac = mac;
	}

	public int getNetByteOrderLocalIP() {
		return netByteOrderLocalIP;
	}

	public void setNetByteOrderLocalIP(int netByteOrderLocalIP) {
		this.netByteOrderLocalIP = netByteOrderLocalIP;
	}

	public char getAutoUploadStatLog() {
		return autoUploadStatLog;
	}

	public void setAutoUploadStatLog(char autoUploadStatLog) {
		this.autoUploadStatLog = autoUploadStatLog;
	}

	public int getNetByteOrderRedirectIP() {
		return netByteOrderRedirectIP;
	}

	public void setNetByteOrderRedirectIP(int netByteOrderRedirectIP) {
		this.netByteOrderRedirectIP = netByteOrderRedirectIP;
	}

	public short getHostByteOrderRedirectPort() {
		return hostByteOrderRedirectPort;
	}

	public void setHostByteOrderRedirectPort(short hostByteOrderRedirectPort) {
		this.hostByteOrderRedirectPort = hostByteOrderRedirectPort;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPackFlagTail() {
		return packFlagTail;
	}

    public byte[] longToByte(long number) {
		long temp = number;
		byte[] b = new byte[8];
		for (int i = 0; i < b.length; i++) {
				
			// Little-endian: 0x0102 gives {0x02, 0x01, 0, 0, 0, 0, 0, 0}. The signed shift does no
			// harm, since only eight bytes are taken.
			b[i] = (byte) temp;// 将最低位保存在最低位
			
			temp = temp >> 8; // 向右移8位
				
		}
		return b;
	}  
}
