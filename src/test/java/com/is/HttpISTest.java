/*
 * Checks HttpIS.link against an in-process HTTP server on a free loopback port. The request body,
 * decoded as GBK, must be JSON whose reqStatus.busid is B0001, and the ip and port under retData
 * in the reply must come back in the IpAndPort.
 */
package com.is;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpISTest {

	@Test
	public void linkPostsTheRequestAndReadsTheGateway() throws Exception {
		// A one-element array lets the handler lambda hand the request body back to the test
		// thread.
		final String[] body = new String[1];
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			in.transferTo(bytes);
			body[0] = bytes.toString("GBK");
			byte[] reply = "{\"retData\":{\"ip\":\"127.0.0.1\",\"port\":9123}}".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, reply.length);
			OutputStream out = exchange.getResponseBody();
			out.write(reply);
			out.close();
		});
		server.start();
		try {
			IpAndPort result = HttpIS.link("http://127.0.0.1:" + server.getAddress().getPort() + "/");
			assertEquals("B0001", new JSONObject(body[0]).getJSONObject("reqStatus").getString("busid"));
			assertEquals("127.0.0.1", result.ip);
			assertEquals(9123, result.port);
		} finally {
			server.stop(0);
		}

		// A string that is not a URL gives an IpAndPort with a null ip and port 0 rather than an
		// exception.
		IpAndPort bad = HttpIS.link("not a url");
		assertNull(bad.ip);
		assertEquals(0, bad.port);
	}
}
