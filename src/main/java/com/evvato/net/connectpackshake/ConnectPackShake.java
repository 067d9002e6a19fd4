/*
 * Builds a fixed connect-handshake packet in memory: a head byte, the bytes 0, 1 and 2, the
 * version number as converted by ByteUtil, a tail byte, the byte 3, then the CRC constant as
 * converted by ByteUtil.
 */
package com.evvato.net.connectpackshake;

import com.evvato.net.utils.ByteUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** 
 * 连接包的操作类
 */
public class ConnectPackShake {
    /**
     * 最低版本号.                 
     */
    public static final int MIN_EYER_CURRENT_VERSION_NUMBER = 14060601; 
    /**
     * 当前版本号.                 
     */
    public static final int EYER_CURRENT_VERSION_NUMBER = 14060601;
    /**
     * Stored as char, but ByteArrayOutputStream.write(int) keeps only the low 8 bits, so the head
     * and tail each take one byte.
     */
    public static final char FLAG_HEAD = 0xAE;
    public static final char FLAG_TAIL = 0xE8;
    /**
     * Written as a fixed value rather than computed from the packet bytes.
     */
    public static final short FLAG_CRC = (short)0x8EA5;     
    /** 
    * 发送连接确认包
    * @return byte[] 
    */
    public static byte[] sendConnectPackShake() {
        // write(byte[]) declares IOException, hence the catch; on that path the method returns
        // null instead of a packet.
        try {
            ByteArrayOutputStream baos=new ByteArrayOutputStream();
            byte[] version=ByteUtil.int2Byte_c(EYER_CURRENT_VERSION_NUMBER);
            byte[] crc = ByteUtil.shortToByte(FLAG_CRC);
            baos.write(FLAG_HEAD);
            baos.write(new byte[]{0,1,2});
            baos.write(version);
            baos.write(FLAG_TAIL);
            baos.write(3);
            baos.write(crc);
            return baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } 
        return null;
    }
}
