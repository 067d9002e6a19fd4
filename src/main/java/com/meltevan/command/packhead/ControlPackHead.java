/*
 * Holds the 18-byte control header: a 4-byte context, three 2-byte fields (protocol, command,
 * parameter count), then a 4-byte data size and a 4-byte return value. initByte writes them in
 * that order and initHandShake reads them back in the same order, so the two must change together.
 * The no-argument constructor serves outgoing packets, and the byte-array one rebuilds a received
 * header.
 */
package com.meltevan.command.packhead;

import com.evvato.net.utils.ByteUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 控制包头的格式
 * 
 */
public class ControlPackHead implements IHandShake{
	private int m_dwPtrContext; //int
	private short  m_wProtocol; //unsigned short
	private short  m_wCommand;  //unsigned short
	private short  m_wParamCount;  //unsigned short
	/**
	 * HandShakeCreator sets this to the sum of the parameter lengths, not counting their 4-byte
	 * length prefixes.
	 */
	private int  m_iDataSize;  //int
	private int  m_iReturn;    //int
	
	public ControlPackHead(){
		// The context is seeded from the low 32 bits of the clock, and HandShakeCreator overwrites
		// it with AutoCounter before sending.
		setPtrContext((int) System.currentTimeMillis());
		setReturn(1);
	}
	
	public ControlPackHead(byte[] packHead){
		initHandShake(packHead);
	}
	
	@Override
	public byte[] initByte() {
		
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			baos.write(ByteUtil.int2Byte_c(m_dwPtrContext));
			baos.write(ByteUtil.shortToByte(m_wProtocol));
			baos.write(ByteUtil.shortToByte(m_wCommand));
			baos.write(ByteUtil.shortToByte(m_wParamCount));
			baos.write(ByteUtil.int2Byte_c(m_iDataSize));
			baos.write(ByteUtil.int2Byte_c(m_iReturn));

			return baos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Null comes back only when a write throws, so callers must handle a null header.
		return null;
	}

	@Override
	public void initHandShake(byte[] data) {
		// Input shorter than 18 bytes leaves the later buffers all-zero, since each starts zeroed
		// and read copies only what remains.
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		byte[] context = new byte[4];
		bais.read(context, 0, 4);
		this.m_dwPtrContext = ByteUtil.byte2Int_C(context);
		
		byte[] protocol = new byte[2];
		bais.read(protocol, 0, 2);
		this.m_wProtocol = byteToShort(protocol);
		
		byte[] command = new byte[2];
		bais.read(command, 0, 2);
		this.m_wCommand = byteToShort(command);
		
		byte[] count = new byte[2];
		bais.read(count, 0, 2);
		this.m_wParamCount = byteToShort(count);
		
		byte[] dataSize = new byte[4];
		bais.read(dataSize, 0, 4);
		this.m_iDataSize = ByteUtil.byte2Int_C(dataSize);
		
		byte[] iReturn = new byte[4];
		bais.read(iReturn, 0, 4);
		this.m_iReturn = ByteUtil.byte2Int_C(iReturn);
	}

	/**
	 * Little-endian: b[0] is the low byte, so {0x34, 0x12} gives 0x1234. Masking with 0xff stops
	 * sign bits from spilling into the high byte.
	 */
	private short byteToShort(byte[] b) { 
	      
		short s = 0;
		
	    short s0 = (short) (b[0] & 0xff);// 最低位
	    
	    short s1 = (short) (b[1] & 0xff);
	    
	    s1 <<= 8;
	    
	    s = (short) (s0 | s1);
	       
	    return s; 
	} 
	
	public int getPtrContext() {
		return m_dwPtrContext;
	}

	public void setPtrContext(int m_dwPtrContext) {
		this.m_dwPtrContext = m_dwPtrContext;
	}

	public short getProtocol() {
		return m_wProtocol;
	}

	public void setProtocol(short m_wProtocol) {
		this.m_wProtocol = m_wProtocol;
	}

	public short getCommand() {
		return m_wCommand;
	}

	public void setCommand(short m_wCommand) {
		this.m_wCommand = m_wCommand;
	}

	public short getParamCount() {
		return m_wParamCount;
	}

	public void setParamCount(short m_wParamCount) {
		this.m_wParamCount = m_wParamCount;
	}

	public int getDataSize() {
		return m_iDataSize;
	}

	public void setDataSize(int m_iDataSize) {
		this.m_iDataSize = m_iDataSize;
	}

	public int getReturn() {
		return m_iReturn;
	}

	public void setReturn(int m_iReturn) {
		this.m_iReturn = m_iReturn;
	}
	
	@Override
	public String toString(){
		
		StringBuilder sb = new StringBuilder();
		sb.append("ControlPackHead.toString(): \n");
		sb.append("protocol: " + m_wProtocol + "\n");
		sb.append("command: " + m_wCommand + "\n");
		sb.append("param_count: " + m_wParamCount + "\n");
		sb.append("data_size: " + m_iDataSize + "\n");
		sb.append("return: " + m_iReturn + "\n");
		return sb.toString();
	}
	
}
