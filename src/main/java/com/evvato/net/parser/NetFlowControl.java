/*
 * Throttles the reading of one packet body so that about limit_b bytes are taken from the
 * transceiver per one-second window, pausing with a timed wait between chunks. lastTime marks the
 * start of the open window, currentTime the start of the latest read, and lastValue the bytes
 * already counted. These fields persist across packets, so one body's reads affect how the next is
 * split. overLimit handles bodies larger than the budget, recursing chunk by chunk until the rest
 * fits, and unlimited handles bodies that fit. On success both end by appending the whole body,
 * gathered in dataBuffer, to the list as one array.
 */
package com.evvato.net.parser;

import com.evvato.net.data.IData_Transceiver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

// 带宽限制控制类
public class NetFlowControl
{
	private IData_Transceiver transceiver = null;
	/**
	 * Start of the open window; 0 means no window is open and the next read starts a new one.
	 */
	private long lastTime = 0;
	private long currentTime = 0;	// 当前时间
	/**
	 * limit_b - lastValue is what may still be read in the open window.
	 */
	private int lastValue = 0; // 上次读取的数据长度
	private int limitSize = 0; // 流量控制，每秒接收的 KB 数
	private int limit_b = 0; // limitSize * 1024, 单位：字节
	
	public NetFlowControl(IData_Transceiver con)
	{
		transceiver = con;
	}
	
	// 每秒接收超过指定大小才进行流量控制
	public int overLimit(List<byte[]> data, int dataLength, ByteArrayOutputStream dataBuffer)
	{
		if (lastTime != 0) // 不是第一次了
		{
			// A window older than 1000 ms is dropped and counting restarts from zero.
			if ((getTime() - lastTime) >= 1000) // 超过指定时间
			{
				lastTime = 0;
				lastValue = 0;
				return limit_Start(data, dataLength, dataBuffer);
			}
			else
			{
				return limit_lastValue(data, dataLength, dataBuffer);
			}
		}
		else // 第一次
		{			
			return limit_Start(data, dataLength, dataBuffer);
		}
	}

	// 数据长度不超过每秒限制时的接收
	public int unlimited(List<byte[]> data, int dataLength, ByteArrayOutputStream dataBuffer)
	{
		if (lastTime != 0) // 不是第一次了
		{
			if ((getTime() - lastTime) >= 1000) // 超过指定时间
			{
				lastTime = 0;
				lastValue = 0;
				return unlimit_Start(data, dataLength, dataBuffer);
			}
			else
			{
				// Example: limit_b 10240, lastValue 4000 leaves 6240 bytes in the window. A
				// 5000-byte body fits and is read whole, while an 8000-byte body does not fit and
				// is split.
				if ((limit_b - lastValue) >= dataLength) 	// 和上次一起能处理
				{
					return unlimit_sameWindow(data, dataLength, dataBuffer);
				}
				else
				{
					return unlimit_lastValue(data, dataLength, dataBuffer);
				}
			}
		}
		else // 第一次
		{			
			return unlimit_Start(data, dataLength, dataBuffer);
		}
	}
	
	
	// 第二次进来，中间间隔小于1秒， 且超出小于等于一次正常读取数量
	private int unlimit_lastValue(List<byte[]> data, int dataLength, ByteArrayOutputStream dataBuffer)
	{		
		// Reads only what the window still allows, then the remainder in unlimit_lastData.
		// Example: limit_b 10240, lastValue 8000, dataLength 5000 reads 2240, waits out the
		// window, then reads 2760.
		byte[] temp = new byte[limit_b - lastValue]; // 已读取值
		int ret = transceiver.recv(temp, (limit_b - lastValue));
		if (ret == 1)
		{
			try
			{
				dataBuffer.write(temp); // 临时存储
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			
			if ((getTime() - lastTime) >= 1000) // 超过指定时间
			{
				return unlimit_lastData(data, dataLength, dataBuffer); // 剩下的数据
			}
			else
			{
				long sub = 0;
				if ((sub = (getTime() - lastTime)) > 0)
				{
					// sub is the time elapsed since lastTime; waited sleeps the remaining 1000 -
					// sub ms.
					waited(sub);
				}
				return unlimit_lastData(data,  dataLength, dataBuffer); // 剩下的数据
			}			
		}
		else // 接收失败
		{
			temp = null;
			dataBuffer = null;
			return ret;
		}
	}
	
	/**
	 * Sleeps out the rest of a second with a timed wait on this object's monitor. An elapsed time
	 * of 1000 ms or more skips the wait, and an interrupt is printed and ends the wait early.
	 */
	private void waited(long elapsed)
	{
		// 已经经过的时间小于1秒，等待
		synchronized (this) 
		{	
			try
			{
				if ((1000 - elapsed) > 0)
					wait(1000 - elapsed);
			}
			catch (InterruptedException e)
			{			
				e.printStackTrace();
			}
		}
	}
	
	// 第三次进来，中间间隔小于1秒，且小于单次处理数量
	private int unlimit_sameWindow(List<byte[]> data, int dataLength, ByteArrayOutputStream dataBuffer)
	{
		byte[] temp = new byte[dataLength]; // 已读取值
		int ret = transceiver.recv(temp, dataLength);
		if (ret == 1)
		{
			try
			{
				dataBuffer.write(temp); // 临时存储
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		
			// 赋值
			if ((getTime() - lastTime) >= 1000) // 超过指定时间
			{
				lastTime = 0;
				lastValue = 0;
				currentTime = 0;
			}
			else // 还是指定时间
			{
				// currentTime still holds the start set by the read that opened the window, so the
				// window stays the same and the new bytes are added to its count.
				lastTime = currentTime;
				lastValue += dataLength;
			}
			
			byte[] value = dataBuffer.toByteArray();
			data.add(value);
		}
		temp = null;
		dataBuffer = null;
		return ret;
	}
	
	// 第一次进来
	private int unlimit_Start(List<byte[]> data, int dataLength, ByteArrayOutputStream dataBuffer)
	{
		byte[] temp = new byte[dataLength]; // 已读取值
		// Taken before the read so the window starts when reading began; checkTime then measures
		// the read against it.
		currentTime = getTime(); // 当前时间
		int ret = transceiver.recv(temp, dataLength);
		if (ret == 1)
		{
			try
			{
				dataBuffer.write(temp); // 临时存储
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			
			// 赋值
			checkTime(dataLength);
			
			byte[] value = dataBuffer.toByteArray();
			data.add(value);
		}
		temp = null;
		dataBuffer = null;
		return ret;
	}

	// 一次多余的数据 lastData
	private int unlimit_lastData(List<byte[]> data, int dataLength, ByteArrayOutputStream dataBuffer)
	{
		// Reads the part of the body left after the window budget. That part opens a new window
		// whose count is just these bytes.
		byte[] temp = new byte[dataLength - (limit_b - lastValue)]; // 读取本次值
		currentTime = getTime();
		// 时间过去了指定时间，包体越大越不准确
		int ret = transceiver.recv(temp, temp.length);
		if (ret == 1)
		{
			try
			{
				dataBuffer.write(temp); // 临时存储
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		
			// 赋值
			if ((getTime() - currentTime) >= 1000) // 超过指定时间
			{
				lastTime = 0;
				lastValue = 0;
				currentTime = 0;
			}
			else // 还是指定时间
			{
				lastTime = currentTime;
				lastValue = temp.length;
			}
			
			byte[] value = dataBuffer.toByteArray();
			data.add(value);
		}
		temp = null;
		dataBuffer = null;
		return ret;
	}

	/**
	 * Opens a window at currentTime with len bytes counted if the read ended within a second of
	 * it; otherwise it leaves no window open.
	 */
	private void checkTime(int len) 
	{
		if ((getTime() - currentTime) < 1000)
		{
			lastTime = currentTime;
			lastValue = len;
		}
		else
		{
			lastTime = 0;
			lastValue = 0;
			currentTime = 0;
		}
	}

	// 第二次进来，中间间隔小于1秒， 且超出大于等于一次正常读取数量
	private int limit_lastValue(List<byte[]> data, int dataLength, ByteArrayOutputStream dataBuffer)
	{
		byte[] temp = new byte[limit_b - lastValue]; // 已读取值
		int ret = transceiver.recv(temp, (limit_b - lastValue));
		if (ret == 1)
		{
			try
			{
				dataBuffer.write(temp); // 临时存储
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			
			// Example: dataLength 30000, limit_b 10240, lastValue 4000. It reads 6240 now and
			// leaves rest 23760.
			int rest = dataLength - (limit_b - lastValue);
			if ((getTime() - lastTime) >= 1000) // 超过指定时间
			{
				lastValue = 0;
				lastTime = 0;				
				if (rest > limit_b) // 超出指定范围
				{
					return overLimit(data, rest, dataBuffer);
				}
				else
				{
					return unlimited(data, rest, dataBuffer);
				}
			}
			else
			{
				// 已经经过的时间小于1秒，等待
				waited(getTime() - lastTime);
				if (rest > limit_b) // 超出指定范围
				{
					return overLimit(data, rest, dataBuffer);
				}
				else
				{
					return unlimited(data, rest, dataBuffer);
				}
			}
		}
		else // 接收失败
		{
			return ret;
		}
	}

	// 第一次进来
	private int limit_Start(List<byte[]> data, int dataLength, ByteArrayOutputStream dataBuffer)
	{
		// lastTime is 0 whenever this runs and is not changed here, so a nested overLimit call
		// also lands here. Example: limit_b 10240, dataLength 30000 reads 10240, waits, and passes
		// the rest of 19760 to overLimit. That reads 10240, waits, and passes the rest of 9520 to
		// unlimited, which reads it and adds the 30000-byte buffer to data.
		byte[] temp = new byte[limit_b]; // 已读取值
		currentTime = getTime();
		int ret = transceiver.recv(temp, limit_b);
		if (ret == 1)
		{
			try
			{
				dataBuffer.write(temp); // 临时存储
			}
			catch (IOException e1)
			{
				e1.printStackTrace();
			}
			
			if (getTime() - currentTime >= 1000) // 超过指定时间
			{
				int rest = dataLength - limit_b;
				if (rest > limit_b)
				{
					ret = overLimit(data, rest, dataBuffer);
				}
				else
				{
					ret = unlimited(data, rest, dataBuffer);
				}
			}
			else
			{
				// 已经经过的时间小于1秒，等待
				waited(getTime() - currentTime);
				int rest = dataLength - limit_b;
				if (rest > limit_b)
				{
					ret = overLimit(data, rest, dataBuffer);
				}
				else
				{
					ret = unlimited(data, rest, dataBuffer);
				}
			}
			temp = null;
			return ret;
		}
		else
		{
			// A failed read returns -1 rather than the transceiver's own result, and nothing is
			// added to data.
			return -1;
		}
	}
	
	private long getTime()
	{		
		return System.currentTimeMillis();
	}

	public int getLimitSize() {
		return limitSize;
	}


	/**
	 * 设置每秒接收的数据大小。
	 * @param limitSize 每秒接收的数据大小，kb为单位。
	 */
	public void setLimitSize(int limitSize) {
		this.limitSize = limitSize;
		// Bytes per window: limitSize 10 gives 10240.
		limit_b = this.limitSize * 1024;
	}
}
