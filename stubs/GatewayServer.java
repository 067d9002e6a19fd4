/*
 * Stand-in for the gateway that com.evvato.net.processor.Data_ProcessorImpl keeps a framed TCP link
 * to. Not the real gateway: it commands no other machines, it only speaks the framing.
 * - a frame is a 4-byte length, low byte first, that counts its own 4 bytes, then the body;
 * - a bare 0 is the client's heartbeat and gets a bare -1; a bare -1 gets no answer;
 * - a 12-byte body with 0xAE at [0] and 0xE8 at [8] is the connection handshake: sent back framed;
 * - any other body is a command packet (18-byte head, then each param behind its 4-byte length):
 *   answered framed with the same head and params, and return code 200.
 *
 * Run: java stubs/GatewayServer.java [port=9000]
 */
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class GatewayServer {

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 9000;
		ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		System.out.println("gateway stand-in on 127.0.0.1:" + port);
		while (true) {
			Socket client = server.accept();
			new Thread(() -> serve(client)).start();
		}
	}

	private static void serve(Socket client) {
		System.out.println("client " + client.getRemoteSocketAddress());
		try (Socket socket = client) {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			OutputStream out = socket.getOutputStream();
			while (true) {
				byte[] head = new byte[4];
				in.readFully(head);
				int length = toInt(head);
				if (length == 0) {
					out.write(toBytes(-1));
				} else if (length != -1) {
					byte[] body = new byte[length - 4];
					in.readFully(body);
					boolean handshake = body.length == 12 && body[0] == (byte) 0xAE && body[8] == (byte) 0xE8;
					if (!handshake && body.length >= 18) {
						System.arraycopy(toBytes(200), 0, body, 14, 4);
					}
					System.out.println((handshake ? "handshake, " : "command, ") + body.length + " bytes");
					out.write(toBytes(body.length + 4));
					out.write(body);
				}
				out.flush();
			}
		} catch (EOFException e) {
			System.out.println("client closed");
		} catch (IOException e) {
			System.out.println("client dropped: " + e);
		}
	}

	private static int toInt(byte[] b) {
		return (b[0] & 0xff) | (b[1] & 0xff) << 8 | (b[2] & 0xff) << 16 | (b[3] & 0xff) << 24;
	}

	private static byte[] toBytes(int value) {
		return new byte[] { (byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24) };
	}
}
