/*
 * Runs the whole client path: asks the IS endpoint from the is.url property for the gateway, opens
 * a Data_ProcessorImpl there, waits for state 10, then sends two coupler-manager command packets
 * and prints each reply's head and parameters. A latch of two is counted down once per reply.
 * Every wait has a timeout, so the run still closes the processor when the gateway never answers.
 */
package com.evvato.net;

import com.evvato.net.out.IReceiver;
import com.evvato.net.processor.Data_ProcessorImpl;
import com.is.HttpIS;
import com.is.IpAndPort;
import com.meltevan.command.packhead.ControlPackHead;
import com.meltevan.command.packhead.HandShakeCreator;
import com.meltevan.command.packhead.protolcolhandshake.CouplerMgrCmd;
import com.meltevan.command.packhead.protolcolhandshake.ProtocolName;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An app using the library against the stand-ins in stubs/ (see the README):
 * mvn -B test -Dtest=Example [-Dis.url=http://127.0.0.1:8080/]
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void run() throws Exception {
		IpAndPort gateway = HttpIS.link(System.getProperty("is.url", "http://127.0.0.1:8080/"));
		System.out.println("gateway: " + gateway.ip + ":" + gateway.port);

		// Filled by stateChange and drained here, so the test thread can wait for a state with a
		// timeout.
		final BlockingQueue<Integer> states = new LinkedBlockingQueue<Integer>();
		final CountDownLatch replies = new CountDownLatch(2);
		IReceiver receiver = new IReceiver() {
			public void sendState(String serverID, int resultCode, byte[] data) {
				System.out.println("sendState " + resultCode + ", " + data.length + " bytes");
			}

			public void dealBackData(String serverID, byte[] data) {
				System.out.print("dealBackData " + new ControlPackHead(data));
				HandShakeCreator reply = new HandShakeCreator();
				reply.parseByte(data);
				for (byte[] param : reply.getDatas()) {
					System.out.println("param: " + new String(param));
				}
				replies.countDown();
			}

			public void stateChange(String serverID, int resultCode, Object obj) {
				System.out.println("stateChange " + resultCode);
				states.add(resultCode);
			}
		};

		Data_ProcessorImpl processor = new Data_ProcessorImpl();
		processor.registerRecv(receiver);
		processor.regiterConnState(receiver);
		processor.open(gateway.ip, gateway.port);
		Integer state;
		// Skips states until 10; a 15-second poll that returns null also ends the loop, so sending
		// starts even without a handshake.
		do {
			state = states.poll(15, TimeUnit.SECONDS);
		} while (state != null && state != 10);

		HandShakeCreator info = new HandShakeCreator();
		info.setProtocol(ProtocolName.PROTOCOL_NAME_COUPLER_MGR);
		info.setCommond(CouplerMgrCmd.COUPLER_MGR_CMD_GET_SERVER_INFO);
		info.addParams("server info, please".getBytes());
		processor.send(info.paserByte(), receiver);

		HandShakeCreator time = new HandShakeCreator();
		time.setProtocol(ProtocolName.PROTOCOL_NAME_COUPLER_MGR);
		time.setCommond(CouplerMgrCmd.COUPLER_MGR_CMD_SYNC_SERVER_TIME);
		// The parameter is the current time in milliseconds as decimal text.
		time.addParams(String.valueOf(System.currentTimeMillis()).getBytes());
		processor.send(time.paserByte(), receiver);

		// Returns after both replies or after 10 seconds, whichever comes first; the result is not
		// checked.
		replies.await(10, TimeUnit.SECONDS);
		processor.close();
		Thread.sleep(1000);
	}
}
