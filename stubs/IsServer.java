/*
 * Stand-in for the central IS server, which com.is.HttpIS.link asks for the gateway's address.
 * Not the real server: it answers every POST with the gateway address given on its command line.
 *
 * Run: java stubs/IsServer.java [port=8080] [gatewayIp=127.0.0.1] [gatewayPort=9000]
 */
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;

public class IsServer {

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		String gatewayIp = args.length > 1 ? args[1] : "127.0.0.1";
		int gatewayPort = args.length > 2 ? Integer.parseInt(args[2]) : 9000;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			InputStream in = exchange.getRequestBody();
			String request = new String(in.readAllBytes(), Charset.forName("GBK"));
			System.out.println(exchange.getRequestMethod() + " " + request);
			byte[] reply = ("{\"retData\":{\"ip\":\"" + gatewayIp + "\",\"port\":" + gatewayPort + "}}").getBytes("UTF-8");
			exchange.sendResponseHeaders(200, reply.length);
			OutputStream out = exchange.getResponseBody();
			out.write(reply);
			out.close();
		});
		server.start();
		System.out.println("IS stand-in on 127.0.0.1:" + port + ", gateway " + gatewayIp + ":" + gatewayPort);
	}
}
