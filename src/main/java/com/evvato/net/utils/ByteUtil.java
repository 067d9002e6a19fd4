/*
 * Static helpers that pack ints and shorts into byte arrays and unpack four low-first bytes into
 * an int, for both byte orders.
 */
package com.evvato.net.utils;

/**
 * 字节转换工具类
 * 带 _c/_C 的方法按 C 端的顺序, 低位在前; 不带的按 Java 的顺序, 高位在前.
 */
public class ByteUtil {

	/**
	 * int 转 4 字节, 低位在前: 245 gives {0xF5, 0, 0, 0}.
	 */
	public static byte[] int2Byte_c(int number) {
		byte[] b = new byte[4];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) (number >> (8 * i));
		}
		return b;
	}

	/**
	 * 字节 0 到 3 转 int, 低位在前.
	 */
	public static int byte2Int_C(byte[] b) {
		// Each byte is masked with 0xff so a negative byte does not sign-extend over the higher
		// bits; only indexes 0 to 3 are read.
		return (b[0] & 0xff) | (b[1] & 0xff) << 8 | (b[2] & 0xff) << 16 | (b[3] & 0xff) << 24;
	}

	/**
	 * short 转 2 字节, 低位在前.
	 */
	public static byte[] shortToByte(short number) {
		return new byte[] { (byte) number, (byte) (number >> 8) };
	}

	/**
	 * int 转 4 字节, 高位在前.
	 */
	public static byte[] int2Byte(int number) {
		byte[] b = new byte[4];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) (number >> (8 * (3 - i)));
		}
		return b;
	}
}
