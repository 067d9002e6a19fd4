/*
 * Builds and parses a control packet: an 18-byte ControlPackHead followed by parameters, each
 * prefixed with its 4-byte length. paserByte fills the header's context, count and size from the
 * current list just before encoding, and parseByte does the reverse, appending to the same list.
 */
package com.meltevan.command.packhead;

import com.evvato.net.utils.ByteUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 连续解包格式的创建
 * 
 * 
 */
public class HandShakeCreator{
	private ControlPackHead packHead;

	private List<byte[]> data;

	public HandShakeCreator() {
		packHead = new ControlPackHead();
		data = new ArrayList<byte[]>();
	}

	public ControlPackHead getPackHead() {
		return packHead;
	}

	public void addParams(byte[] data) {
		this.data.add(data);
	}

	public void removeAllParams() {
		this.data.clear();
	}

	/**
	 * Returns the live list, so changes made by the caller affect the next paserByte.
	 */
	public List<byte[]> getDatas() {
		return this.data;
	}

	public void setProtocol(short protocol) {
		packHead.setProtocol(protocol);
	}
	
	public void setCommond(short cmd) {
		packHead.setCommand(cmd);
	}

	public byte[] paserByte() throws IOException {
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		//添加数据头
		packHead.setPtrContext(AutoCounter.getCounter());
		// Example: params of 3 and 5 bytes give count 2, data size 8 and a 34-byte packet (18 +
		// 4+3 + 4+5).
		packHead.setParamCount((short)data.size());
		packHead.setDataSize(getdataSize());
		byte[] head = packHead.initByte();
		baos.write(head);
		//添加数据
		for(byte[] ele : data){
			baos.write(ByteUtil.int2Byte_c(ele.length));
			baos.write(ele);
		}
		//最终byte数组
		return baos.toByteArray();
	}
	
	public int getdataSize(){
		
		int datasize = 0;
		for(byte[] ele : data){
			datasize = datasize + ele.length;
		}
		return datasize;
	}
	
	public void parseByte(byte[] byteArray){
		
		ByteArrayInputStream bais = new ByteArrayInputStream(byteArray);
		byte[] head = new byte[18];
		bais.read(head, 0, 18);
		packHead = new ControlPackHead(head);
		int i = 18;
		while(i<byteArray.length){
			byte[] length = new byte[4];
			bais.read(length,0,4);
			i = i +4;
			int size = ByteUtil.byte2Int_C(length);
			// Stops on a negative length or one larger than the bytes left, dropping that
			// parameter and any after it.
			if (size < 0 || size > bais.available()) {
				break;
			}
			byte[] param = new byte[size];
			bais.read(param,0,size);
			i = i + size;
			data.add(param);
		}
	}
}
