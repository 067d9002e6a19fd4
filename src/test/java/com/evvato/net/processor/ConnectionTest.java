/*
 * Tests Data_ProcessorImpl over loopback, with the test playing the gateway on a ServerSocket.
 * Each test opens the processor, accepts its connection, reads its handshake frame and echoes a
 * framed handshake. It then checks the state codes, send results and bodies that the IReceiver
 * callbacks push into blocking queues. A frame is a 4-byte low-first length that counts itself,
 * then the body. Every wait has a timeout, so a missing callback fails the test instead of hanging
 * it.
 */
package com.evvato.net.processor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evvato.net.bean.ConnMsg;
import com.evvato.net.connectpackshake.ConnectPackShake;
import com.evvato.net.out.IReceiver;
import com.evvato.net.parser.Data_ParserImpl;
import com.evvato.net.utils.ByteUtil;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Data_ProcessorImpl's connection behaviour against a loopback gateway that the test plays itself.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {

	/**
	 * Holds stateChange codes in arrival order; nextState removes them, so a later contains check
	 * sees only states not yet taken.
	 */
	private final BlockingQueue<Integer> states = new LinkedBlockingQueue<Integer>();
	/**
	 * Written by the callback and read by the test thread, hence volatile.
	 */
	private volatile Object lastStateObject;
	private final BlockingQueue<Integer> sendStates = new LinkedBlockingQueue<Integer>();
	private final BlockingQueue<byte[]> received = new LinkedBlockingQueue<byte[]>();
	private final IReceiver receiver = new IReceiver() {
		public void sendState(String serverID, int resultCode, byte[] data) {
			sendStates.add(resultCode);
		}

		public void dealBackData(String serverID, byte[] data) {
			received.add(data);
		}

		public void stateChange(String serverID, int resultCode, Object obj) {
			lastStateObject = obj;
			states.add(resultCode);
		}
	};
	private ServerSocket server;
	private Data_ProcessorImpl processor;

	@Before
	public void setUp() throws IOException {
		// Port 0 takes any free port; the 15-second accept timeout makes a missing connection
		// throw SocketTimeoutException instead of hanging.
		server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
		server.setSoTimeout(15000);
		processor = new Data_ProcessorImpl();
		processor.registerRecv(receiver);
		processor.regiterConnState(receiver);
	}

	@After
	public void tearDown() throws IOException {
		processor.close();
		server.close();
	}

	@Test
	public void openAndHandshake() throws Exception {
		processor.open("127.0.0.1", server.getLocalPort());
		handshake(server.accept(), 10);
		assertTrue(processor.isSuccess());
	}

	@Test
	public void sendBeforeAndAfterHandshake() throws Exception {
		// Before open there is no link: send returns false and reports sendState -1.
		assertFalse(processor.send(new byte[] { 1, 2, 3 }, receiver));
		assertEquals(-1, (int) sendStates.poll(5, TimeUnit.SECONDS));

		processor.open("127.0.0.1", server.getLocalPort());
		Socket socket = handshake(server.accept(), 10);
		byte[] data = { 9, 8, 7, 6, 5 };
		assertTrue(processor.send(data, receiver));
		DataInputStream in = new DataInputStream(socket.getInputStream());
		// The length header is the 5 body bytes plus its own 4, so 9.
		assertEquals(data.length + 4, readInt(in));
		byte[] body = new byte[data.length];
		in.readFully(body);
		assertArrayEquals(data, body);
		assertEquals(1, (int) sendStates.poll(5, TimeUnit.SECONDS));
	}

	@Test
	public void receiveFrame() throws Exception {
		processor.open("127.0.0.1", server.getLocalPort());
		Socket socket = handshake(server.accept(), 10);
		writeFrame(socket.getOutputStream(), new byte[] { 4, 5, 6 });
		assertArrayEquals(new byte[] { 4, 5, 6 }, received.poll(5, TimeUnit.SECONDS));
	}

	@Test
	public void heartbeats() throws Exception {
		processor.open("127.0.0.1", server.getLocalPort());
		Socket socket = server.accept();
		DataInputStream in = new DataInputStream(socket.getInputStream());
		readHandshake(in);
		// Set before the handshake is answered, so the link comes up with this heartbeat setting.
		processor.setHeartbeatFrequency(500);
		writeFrame(socket.getOutputStream(), ConnectPackShake.sendConnectPackShake());
		assertEquals(10, nextState());

		// A bare length of 0 with no body is a heartbeat, and the client must answer it with a
		// bare -1.
		socket.getOutputStream().write(ByteUtil.int2Byte_c(0));
		assertEquals(-1, readInt(in));
		// Idle: the client sends its own heartbeat and, with no answer, drops the link.
		socket.setSoTimeout(5000);
		// The 5-second read timeout turns a missing heartbeat into a failure; after the client's 0
		// goes unanswered, the test expects -5, -4 and 2 in that order.
		assertEquals(0, readInt(in));
		assertEquals(-5, nextState());
		assertEquals(-4, nextState());
		assertEquals(2, nextState());

		// The reconnected link stays up while the gateway answers its heartbeats.
		Socket again = handshake(server.accept(), 3);
		writeFrame(again.getOutputStream(), new byte[] { 7 });
		assertArrayEquals(new byte[] { 7 }, received.poll(5, TimeUnit.SECONDS));
		DataInputStream againIn = new DataInputStream(again.getInputStream());
		again.setSoTimeout(5000);
		// Each client heartbeat of 0 gets a -1, twice; earlier states were already taken by
		// nextState, so any -5 still queued would mean a new drop.
		for (int i = 0; i < 2; i++) {
			assertEquals(0, readInt(againIn));
			again.getOutputStream().write(ByteUtil.int2Byte_c(-1));
		}
		assertFalse(states.contains(-5));
	}

	@Test
	public void reconnectAfterServerCloses() throws Exception {
		serverDropsTheLink();
		long start = System.currentTimeMillis();
		Socket again = server.accept();
		// The test expects the reconnect no sooner than 5000 ms after the drop states, and the new
		// handshake to report 3 instead of 10.
		assertTrue(System.currentTimeMillis() - start >= 5000);
		handshake(again, 3);
	}

	@Test
	public void closeDuringReconnectPauseStopsIt() throws Exception {
		serverDropsTheLink();
		// close comes during the pause before the reconnect; the 9-second accept timeout outlasts
		// that pause, so an accepted connection would show the reconnect still ran.
		processor.close();
		server.setSoTimeout(9000);
		try {
			server.accept();
			fail("reconnected after close()");
		} catch (SocketTimeoutException expected) {
		}
		assertFalse(states.contains(3));
	}

	@Test
	public void connectFailureThenReconnectFailure() throws Exception {
		// Closing the listener first makes the connect fail; the test expects -10, then 2, then
		// -3, whose object is a ConnMsg with a positive wait time.
		int port = server.getLocalPort();
		server.close();
		processor.open("127.0.0.1", port);
		assertEquals(-10, nextState());
		assertEquals(2, nextState());
		assertEquals(-3, nextState());
		assertTrue(((ConnMsg) lastStateObject).getWaitTime() > 0);
	}

	@Test
	public void bandwidthLimitSlowsReading() throws Exception {
		processor.setNetLimited(true, 1);
		processor.open("127.0.0.1", server.getLocalPort());
		Socket socket = handshake(server.accept(), 10);
		Thread.sleep(1200); // lets the handshake's one-second window end
		byte[] big = new byte[3000];
		big[2999] = 42;
		long start = System.currentTimeMillis();
		writeFrame(socket.getOutputStream(), big);
		assertArrayEquals(big, received.poll(10, TimeUnit.SECONDS));
		// With the limit set to 1, the 3000 body bytes must take at least 1500 ms to arrive.
		assertTrue(System.currentTimeMillis() - start >= 1500);
	}

	@Test
	public void bandwidthLimitReportsALaterChunkThatFails() throws Exception {
		// Uses the parser alone: conn returns 1 on success, the header promises 3000 body bytes
		// but only 1024 come before the close, so a later chunk fails and removeFrameHead must
		// return -1 with nothing added.
		Data_ParserImpl parser = new Data_ParserImpl();
		parser.setNetLimited(true, 1);
		assertEquals(1, parser.conn("127.0.0.1", server.getLocalPort(), 4000));
		Socket socket = server.accept();
		socket.getOutputStream().write(ByteUtil.int2Byte_c(3000 + 4));
		socket.getOutputStream().write(new byte[1024]);
		socket.close();
		List<byte[]> data = new ArrayList<byte[]>();
		assertEquals(-1, parser.removeFrameHead(data));
		assertTrue(data.isEmpty());
	}

	@Test
	public void oversizedFrameClosesTheLink() throws Exception {
		processor.open("127.0.0.1", server.getLocalPort());
		Socket socket = handshake(server.accept(), 10);
		// A length of 5 MiB plus one is refused: the test expects state 999 and the client to
		// close its end, seen here as end of stream.
		socket.getOutputStream().write(ByteUtil.int2Byte_c(5 * 1024 * 1024 + 1));
		assertEquals(999, nextState());
		socket.setSoTimeout(5000);
		assertEquals(-1, socket.getInputStream().read());
	}

	@Test
	public void closeEndsTheStream() throws Exception {
		processor.open("127.0.0.1", server.getLocalPort());
		Socket socket = handshake(server.accept(), 10);
		processor.close();
		socket.setSoTimeout(5000);
		assertEquals(-1, socket.getInputStream().read());
		assertEquals(-5, nextState());
		assertEquals(-4, nextState());
		// No third state within a second: after close the test expects no reconnect to start.
		assertNull(states.poll(1, TimeUnit.SECONDS));
	}

	/**
	 * Shared start for the reconnect tests: after a good handshake the gateway closes the socket,
	 * and the client reports -5, -4 and 2.
	 */
	private void serverDropsTheLink() throws Exception {
		processor.open("127.0.0.1", server.getLocalPort());
		handshake(server.accept(), 10).close();
		assertEquals(-5, nextState());
		assertEquals(-4, nextState());
		assertEquals(2, nextState());
	}

	/**
	 * Plays the gateway's side of the handshake and checks the state it yields: 10 on a first
	 * connect and 3 on a reconnect in these tests.
	 */
	private Socket handshake(Socket socket, int state) throws Exception {
		readHandshake(new DataInputStream(socket.getInputStream()));
		writeFrame(socket.getOutputStream(), ConnectPackShake.sendConnectPackShake());
		assertEquals(state, nextState());
		return socket;
	}

	private void readHandshake(DataInputStream in) throws IOException {
		// 16 is the 12-byte handshake body plus the 4-byte length.
		assertEquals(16, readInt(in));
		byte[] body = new byte[12];
		in.readFully(body);
		assertArrayEquals(ConnectPackShake.sendConnectPackShake(), body);
	}

	private int nextState() throws InterruptedException {
		Integer state = states.poll(15, TimeUnit.SECONDS);
		if (state == null) {
			fail("no state came");
		}
		return state;
	}

	private static int readInt(DataInputStream in) throws IOException {
		byte[] b = new byte[4];
		in.readFully(b);
		return ByteUtil.byte2Int_C(b);
	}

	private static void writeFrame(OutputStream out, byte[] body) throws IOException {
		out.write(ByteUtil.int2Byte_c(body.length + 4));
		out.write(body);
		out.flush();
	}
}
