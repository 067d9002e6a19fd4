/*
 * Checks the byte layouts of command packets, their 18-byte control head and the protocol
 * handshake by building each one and reading it back, and pins the connection packets byte for
 * byte.
 */
package com.meltevan.command.packhead;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class PackHeadTest {

	@Test
	public void commandPacketRoundTrip() throws Exception {
		HandShakeCreator creator = new HandShakeCreator();
		creator.setProtocol((short) 0x111);
		creator.setCommond((short) 300);
		creator.addParams("abc".getBytes("UTF-8"));
		creator.addParams("hello".getBytes("UTF-8"));
		byte[] bytes = creator.paserByte();
		// 34 is the 18-byte head plus 4+3 for abc and 4+5 for hello.
		assertEquals(34, bytes.length);

		ControlPackHead head = new ControlPackHead(bytes);
		assertEquals(0x111, head.getProtocol());
		assertEquals(300, head.getCommand());
		assertEquals(2, head.getParamCount());
		// dataSize counts only the parameter bytes, 3 plus 5, not their length prefixes.
		assertEquals(8, head.getDataSize());
		assertTrue(head.getPtrContext() < 0);

		HandShakeCreator reader = new HandShakeCreator();
		reader.parseByte(bytes);
		assertEquals(300, reader.getPackHead().getCommand());
		assertEquals(8, reader.getPackHead().getDataSize());
		assertEquals(2, reader.getDatas().size());
		assertEquals("abc", new String(reader.getDatas().get(0), "UTF-8"));
		assertEquals("hello", new String(reader.getDatas().get(1), "UTF-8"));

		// The test expects the counter to stay negative over 1000 calls.
		for (int i = 0; i < 1000; i++) {
			assertTrue(AutoCounter.getCounter() < 0);
		}
	}

	@Test
	public void controlPackHeadReadsBackEveryField() {
		ControlPackHead head = new ControlPackHead();
		head.setPtrContext(0x12345678);
		head.setProtocol((short) 50000);
		head.setCommand((short) 0x0102);
		head.setParamCount((short) 3);
		head.setDataSize(-7);
		head.setReturn(200);
		byte[] bytes = head.initByte();
		// 18 bytes fit an int, three shorts and two ints: 4+2+2+2+4+4.
		assertEquals(18, bytes.length);

		ControlPackHead back = new ControlPackHead(bytes);
		assertEquals(0x12345678, back.getPtrContext());
		// 50000 does not fit a short and turns negative; the test only asks that the same short
		// come back.
		assertEquals((short) 50000, back.getProtocol());
		assertEquals(0x0102, back.getCommand());
		assertEquals(3, back.getParamCount());
		assertEquals(-7, back.getDataSize());
		assertEquals(200, back.getReturn());
	}

	@Test
	public void protocolHandShakeLayout() {
		ProtolcolHandShake shake = new ProtolcolHandShake();
		shake.setTypeID(0x01020304);
		shake.setChID("abc");
		shake.setName("player");
		byte[] bytes = shake.initByte();
		assertEquals(140, bytes.length);
		// Bytes 0 to 3 hold 245 low byte first and bytes 4 to 7 hold the typeID, so 0x01020304
		// appears as 4, 3, 2, 1.
		assertArrayEquals(new byte[] { (byte) 245, 0, 0, 0, 4, 3, 2, 1 }, Arrays.copyOfRange(bytes, 0, 8));
		byte[] chID = new byte[17];
		System.arraycopy("abc".getBytes(), 0, chID, 0, 3);
		assertArrayEquals(chID, Arrays.copyOfRange(bytes, 8, 25));
		byte[] name = new byte[63];
		System.arraycopy("player".getBytes(), 0, name, 0, 6);
		assertArrayEquals(name, Arrays.copyOfRange(bytes, 72, 135));
		assertArrayEquals(new byte[] { 0, (byte) 245, 0, 0, 0 }, Arrays.copyOfRange(bytes, 135, 140));
		// A chID longer than 16 bytes is cut to its first 16, which leaves the 17th byte of the
		// field at 0.
		shake.setChID("0123456789abcdefXYZ");
		assertArrayEquals(Arrays.copyOf("0123456789abcdef".getBytes(), 17), Arrays.copyOfRange(shake.initByte(), 8, 25));

		ProtolcolHandShake back = new ProtolcolHandShake();
		back.initHandShake(bytes);
		assertEquals(0x01020304, back.getTypeID());
	}

	@Test
	public void connectionPacketsByteForByte() {
		// The expected arrays are fixed, so any change to these packets' bytes fails here.
		assertArrayEquals(bytes(0xAE, 0x00, 0x01, 0x02, 0x39, 0x8C, 0xD6, 0x00, 0xE8, 0x03, 0xA5, 0x8E),
				com.evvato.net.connectpackshake.ConnectPackShake.sendConnectPackShake());
		assertArrayEquals(bytes(0xAE, 0x00, 0xD6, 0x8C, 0x39, 0xE8, 0xA5, 0x8E), ConnectPackShake.toByteData());
	}

	private static byte[] bytes(int... values) {
		byte[] b = new byte[values.length];
		for (int i = 0; i < values.length; i++) {
			b[i] = (byte) values[i];
		}
		return b;
	}
}
