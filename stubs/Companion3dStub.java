package stubs;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stands in for the 3D companion program that View / Bind Molecule in 3D send molecules to
 * (Molecule3DAction, Bind3dSceneMessage). Like the companion it writes its beacon file,
 * {@code <home>/.c3uf2/beacon.pcl} with the port it listens on, where the 2D program looks for it,
 * and serves the bridge protocol on loopback: one XML message per connection, ended by an empty
 * line, answered with "null" (the companion sends nothing back for these messages). For a
 * bind_3d_scene it reads the molecule's atoms from the document the message carries and prints
 * one line per message: {@code bind_3d_scene hotlink=<true|false> atoms=<symbols in order>};
 * any other message prints its type.
 *
 * Run: {@code java stubs/Companion3dStub.java <home folder> <port>}
 */
public final class Companion3dStub {

	public static void main(String[] args) throws Exception {
		Path home = Paths.get(args[0]);
		int port = Integer.parseInt(args[1]);
		try (ServerSocket server = new ServerSocket(port, 0, InetAddress.getLoopbackAddress())) {
			Path beacon = home.resolve(".c3uf2").resolve("beacon.pcl");
			Files.createDirectories(beacon.getParent());
			Files.writeString(beacon, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<beacon location=\"" + Paths.get("").toAbsolutePath()
					+ "\" version=\"0\" port=\"" + port + "\"/>\n");
			System.out.println("listening " + port);
			while (true) {
				try (Socket socket = server.accept()) {
					System.out.println(read(socket));
					OutputStream out = socket.getOutputStream();
					out.write("null\n\n".getBytes(StandardCharsets.UTF_8));
					out.flush();
				} catch (Exception e) {
					System.out.println("unreadable message: " + e);
				}
			}
		}
	}

	/** The message on the socket, as the line this stand-in prints for it. */
	private static String read(Socket socket) throws Exception {
		BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
		StringBuilder text = new StringBuilder();
		String line;
		while ((line = in.readLine()) != null && line.length() > 0) {
			text.append(line).append('\n');
		}
		Element root = parse(text.toString());
		String type = root.getAttribute("type");
		if (!"bind_3d_scene".equals(type)) {
			return type;
		}
		Element message = (Element) root.getElementsByTagName("message").item(0);
		NodeList atoms = parse(message.getTextContent()).getElementsByTagName("atom");
		StringBuilder symbols = new StringBuilder();
		for (int i = 0; i < atoms.getLength(); i++) {
			symbols.append(i > 0 ? "," : "").append(((Element) atoms.item(i)).getAttribute("symbol"));
		}
		return type + " hotlink=" + message.getAttribute("hotlink") + " atoms=" + symbols;
	}

	private static Element parse(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
	}
}
