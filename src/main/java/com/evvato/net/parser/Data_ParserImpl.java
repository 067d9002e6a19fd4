/*
 * Frames outgoing payloads with a 4-byte length header and unframes incoming packets over a
 * transceiver. The constructor creates that transceiver and shares it with a NetFlowControl.
 * Sending goes through addFrameHead, which leaves the 4-byte heartbeat values 0 and -1 without a
 * header. Receiving goes through removeFrameHead: it reads the header and maps heartbeats and bad
 * lengths to status codes. It then reads the body either directly or, once setNetLimited has
 * turned limiting on, in throttled chunks through NetFlowControl. On success each body is appended
 * as one array to the caller's list.
 */
package com.evvato.net.parser;

import android.util.Log;

import com.evvato.net.data.Data_TransceiverImpl;
import com.evvato.net.data.IData_Transceiver;
import com.evvato.net.utils.ByteUtil;

import java.io.ByteArrayOutputStream;
import java.net.SocketAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 *
 *解析类 实现类
 *MAX_DATA_LENGTH = 5M,超过此长度的数据包不接收.
 * */
public class Data_ParserImpl implements IData_Parser {
	/**
	 * Created in the constructor. socketIsConnect, connectIsSuccess and getRemoteAddress cast it
	 * to Data_TransceiverImpl, so another IData_Transceiver passed to setTransceiver makes those
	 * calls throw ClassCastException.
	 */
	private IData_Transceiver transceiver = null;
	private boolean isLimit = false;// 带宽控制标志
	/**
	 * Keeps the transceiver given at construction, so limited reads still use it after
	 * setTransceiver replaces the field.
	 */
	private NetFlowControl netFlowControl;
	/**
	 * 5 * 2^20 = 5242880 bytes; removeFrameHead returns 2 for any header value above this.
	 */
	public final static int MAX_DATA_LENGTH = (1 << 20) * 5;//5M

	public Data_ParserImpl() {
		transceiver = new Data_TransceiverImpl();
		netFlowControl = new NetFlowControl(transceiver);
	}

	public int conn(String ip, int port, int timeout)
			throws UnknownHostException {
		return transceiver.conn(ip, port, timeout);
	}

	// 添加包头
	public int addFrameHead(byte[] data, int dataLength) {
		// A 4-byte payload whose value is 0 or -1 is a heartbeat and goes out raw, with no length
		// header. Any other 4-byte value is framed like ordinary data.
		if (dataLength == 4) {//客户端发送心跳包
			int heartFlag = ByteUtil.byte2Int_C(data);
			if (heartFlag == 0||heartFlag==-1) {//0正常 ,-1beidong
				Log.i("Data_ParserImpl","发送了心跳包     "+heartFlag+"这是心跳          "+getTime());
				return transceiver.send(data, dataLength);
			} else {
				byte[] fh = ByteUtil.int2Byte_c(dataLength + 4);
				byte[] data2Frame = data2Frame(fh, data);
				return transceiver.send(data2Frame, data2Frame.length);
			}
		} else {//客户端发送数据包
			// The header value counts itself: a 10-byte payload gets header 14 and a 14-byte
			// frame.
			byte[] fh = ByteUtil.int2Byte_c(dataLength + 4);
			byte[] data2Frame = data2Frame(fh, data);
			return transceiver.send(data2Frame, data2Frame.length);
		}
	}

	public IData_Transceiver getTransceiver() {
		return transceiver;
	}

	public void setTransceiver(IData_Transceiver transceiver) {
		this.transceiver = transceiver;
	}

	// 剔除包头,解析数据
	public int removeFrameHead(List<byte[]> data) {
		// Return codes: -1 if the header or body read fails or the length is below 4; 2 if
		// oversized; 0 for an active heartbeat; -2 for a passive heartbeat. Otherwise it returns
		// the body read result, where 1 means a body was added to data.
		byte[] fh = new byte[4];
		int recvfh = -1;
		int dataLength = -1;
		// 包头
		recvfh = transceiver.recv(fh, 4);
		if(recvfh == -1){
			return recvfh;
		}
		dataLength = ByteUtil.byte2Int_C(fh);
		if(dataLength > MAX_DATA_LENGTH){
			Log.d("Data_ParserImpl", "数据包超过5M----removeFrameHead"+dataLength);
			return 2;
		}
		if(dataLength == 0){
			Log.i("Data_ParserImpl","接收到主动心跳包   "+getTime());
			return dataLength;
		}
		// The -1 check comes before the general below-4 test, so a passive heartbeat gets its own
		// code -2 instead of the error -1.
		if (dataLength == -1) {//接收到被动心跳包 标示为-1
			Log.i("Data_ParserImpl",
					"接收到被动 beidong心跳包   "
							+ getTime());
			return -2;
		} else if (dataLength < 4) {
			Log.d("Data_ParserImpl", "数据包长度不正确----removeFrameHead"+dataLength);
			return -1;
		} else {
			// Example: a header of 14 leaves a 10-byte body to read.
			dataLength = dataLength - 4;// 把自身长度4减去
		}
		/**
		 * 接收服务器消息数据，实行带宽控制
		 */
		if (isLimit) {
			ByteArrayOutputStream dataBuffer = new ByteArrayOutputStream(
					dataLength);
			// getLimitSize is in KB. With limitSize 10 the budget is 10240 bytes, so a 30000-byte
			// body takes the chunked overLimit path and a 5000-byte body the unlimited path.
			if (netFlowControl.getLimitSize() * 1024 < dataLength) {
				return netFlowControl.overLimit(data, dataLength, dataBuffer);
			} else {
				return netFlowControl.unlimited(data, dataLength, dataBuffer);
			}
		} else {
			Log.d("Data_ParserImpl",dataLength+"数据的长度---------------");
			byte[] body = new byte[dataLength];
			recvfh = transceiver.recv(body,dataLength);
			// Only a read result of 1 keeps the body; any other result is turned into -1.
			if (recvfh == 1) {
				data.add(body);
			} else {
				recvfh = -1;
			}
		}
		return recvfh;
	}
	private long getTime(){
		return System.currentTimeMillis();
	}

	public void close() {
		transceiver.close();
	}

	/**
	 * 组装数据
	 * 
	 * @param fh
	 * @param data
	 * @return
	 */
	private byte[] data2Frame(byte[] fh, byte[] data) {
		ByteBuffer buf = ByteBuffer.allocate(fh.length + data.length);
		buf.put(fh, 0, fh.length);
		buf.put(data, 0, data.length);
		buf.flip();

		// The capacity equals header plus payload length, so after flip the whole buffer is copied
		// out in that order.
		byte[] byteArray = new byte[buf.capacity()];
		buf.get(byteArray);
		return byteArray;
	}

	/**
	 * 微调 - 设置限制带宽标志
	 *
	 * @param flag 是否限制带宽
	 * @param limitSize 限制带宽   (1024/1024)限制的大小
	 */
	public void setNetLimited(boolean flag, int limitSize) {
		isLimit = flag;
		// A non-positive size turns limiting off whatever flag says, and the size is passed on
		// only when limiting stays on.
		if (limitSize <= 0) {
			isLimit = false;
		}
		if (isLimit) {
			netFlowControl.setLimitSize(limitSize);
		}
	}

	// transceiver 为空时返回 false
	public boolean socketIsConnect() {
		if (transceiver != null) {
			return ((Data_TransceiverImpl) transceiver).socketIsConnect();
		}
		return false;
	}
	public boolean connectIsSuccess(){
		if (transceiver != null) {
			return ((Data_TransceiverImpl) transceiver).connectIsSuccess();
		}
		return false;
	}

	public SocketAddress getRemoteAddress() {
		if (transceiver != null) {
			return ((Data_TransceiverImpl) transceiver).getRemoteAddress();
		}
		return null;
	}
}
