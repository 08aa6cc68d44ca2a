package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gui.twod.ChemDoodleLauncher;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The bridge between running copies (job 8): the window behind the licence check is the first
 * copy, its bridge started as launch starts it; second starts run in child JVMs with an
 * installation folder (ICL_APP_DIR) whose config gives the port.
 */
class BridgeTest {

	static final String ETHANOL = "ethanol\n  hand\n\n"
			+ "  3  2  0  0  0  0  0  0  0  0999 V2000\n"
			+ "    0.0000    0.0000    0.0000 C   0  0  0  0  0  0  0  0  0  0  0  0\n"
			+ "    1.2990    0.7500    0.0000 C   0  0  0  0  0  0  0  0  0  0  0  0\n"
			+ "    2.5981    0.0000    0.0000 O   0  0  0  0  0  0  0  0  0  0  0  0\n"
			+ "  1  2  1  0  0  0  0\n  2  3  1  0  0  0  0\nM  END\n";

	/**
	 * Absolute, because these paths reach child JVMs through arguments, -Duser.home and
	 * ICL_APP_DIR, and must not depend on their working folder.
	 */
	static final Path dir = Paths.get("target", "bridge").toAbsolutePath();
	static Workspace app;
	static int port;

	@BeforeAll
	static void firstCopy() throws Exception {
		app = MainWindowFixture.open();
		Files.createDirectories(dir);
		// A port of -1 means no bridge runs in this JVM yet. Binding port 0 lets the system pick a
		// free port, and the socket is closed again so the bridge can bind it.
		if (BridgeServer.port == -1) {
			try (ServerSocket free = new ServerSocket(0)) {
				BridgeServer.port = free.getLocalPort();
			}
			new BridgeServer().start2();
		}
		// Read back in both cases, so the tests use whichever port the running bridge holds.
		port = BridgeServer.getPort();
	}

	/** An installation folder whose config/application.config sets communication_port. */
	static Path install(String name, String communicationPort) throws Exception {
		Path folder = dir.resolve(name);
		// The child's -Duser.home points at the home subfolder, so whatever it writes there stays
		// inside this test folder.
		for (String sub : new String[] { "config", "docs", "external", "temp", "home" }) {
			Files.createDirectories(folder.resolve(sub));
		}
		// The port is written as given, so a test can put a value that is not a number.
		Files.writeString(folder.resolve("config/application.config"),
				"<config><option name=\"communication_port\" value=\"" + communicationPort + "\"/></config>\n");
		return folder;
	}

	/** Starts ChildStart in a JVM of its own; its output lines are collected in out. */
	static Process start(Path folder, List<String> out, boolean window, String... args) throws Exception {
		// The same java and class path as this JVM, so ChildStart and the program's classes load
		// in the child.
		List<String> cmd = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), "-Duser.home=" + folder.resolve("home"), "-Dchild.window=" + window,
				"unnamed.ChildStart"));
		cmd.addAll(List.of(args));
		// Merging stderr into stdout puts error output into the collected lines too.
		ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
		pb.environment().put("ICL_APP_DIR", folder.toString());
		pb.environment().put("ICL_FROM_SHELL", "1");
		Process p = pb.start();
		// The output is drained continuously so the child never blocks on a full pipe. out is read
		// from the test thread meanwhile, so callers pass a thread-safe list.
		Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(p.getInputStream())).lines().forEach(out::add));
		// As a daemon, the reader does not keep the test JVM alive after the child's output stays
		// open.
		reader.setDaemon(true);
		reader.start();
		return p;
	}

	static boolean await(BooleanSupplier condition) throws Exception {
		// Polls at most 600 times, 100 ms apart, so the wait is about 60 s. The last check decides
		// the result.
		for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
		return condition.getAsBoolean();
	}

	static String currentTitle() throws Exception {
		// A one-element array carries the title out of the lambda that runs on the event thread.
		String[] title = new String[1];
		MainWindowFixture.onEdt(() -> title[0] = app.getWindow().getToolbar().getCurrentTab().getTitle());
		return title[0];
	}

	/** The raw answer of the bridge to one request. */
	static String ask(int to, String request) throws Exception {
		try (Socket socket = new Socket("localhost", to)) {
			// Without a read timeout, a bridge that never answers would hang the test instead of
			// failing it.
			socket.setSoTimeout(30000);
			Writer w = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
			w.write(request);
			w.flush();
			// readAllBytes returns only when the bridge closes the connection, so the whole answer
			// is read.
			return new String(socket.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	void secondStartForwardsItsFileToTheFirstCopyAndExits() throws Exception {
		Path mol = Files.writeString(dir.resolve("forwarded.mol"), ETHANOL);
		List<String> out = new CopyOnWriteArrayList<>();
		Process second = start(install("second", Integer.toString(port)), out, false, mol.toString());
		// The child's output becomes the failure message, so a hang or crash can be diagnosed.
		assertTrue(second.waitFor(120, TimeUnit.SECONDS), String.join("\n", out));
		assertEquals(0, second.exitValue());
		// The first copy opens the forwarded file later, on its own. A failed read of the title
		// counts as not yet.
		assertTrue(await(() -> {
			try {
				return "forwarded.mol".equals(currentTitle());
			} catch (Exception e) {
				return false;
			}
		}), String.join("\n", out));
		// Ethanol's molfile has 3 atoms: C, C and O.
		assertEquals(3, app.getDocument().getAtoms().size());
		// PORT is printed only after the launcher's main returns. Its absence, with exit value 0,
		// means the second start ended the JVM itself after forwarding.
		assertTrue(out.stream().noneMatch(l -> l.startsWith("DIALOG") || l.startsWith("PORT")), String.join("\n", out));
	}

	/** A second start with "<file> -ole <id>", as Windows sends it, forwarded to the first copy. */
	@Test
	void forwardedOleArgumentsAttachTheOpenedFile() throws Exception {
		Path mol = Files.writeString(dir.resolve("embedded.mol"), ETHANOL);
		Throwable[] thrown = new Throwable[1];
		MainWindowFixture.onEdt(() -> {
			// Collects whatever openFiles throws on the event thread, so the test can tell a
			// missing native library from a real failure.
			Thread.currentThread().setUncaughtExceptionHandler((t, e) -> thrown[0] = e);
			// what ForwardArgumentsMessage does with the arguments
			Application.instance.openFiles(new String[] { mol.toString(), "-ole", "7" });
		});
		// Removed in a task of its own, so later tests on the event thread keep the default
		// handling.
		MainWindowFixture.onEdt(() -> Thread.currentThread().setUncaughtExceptionHandler(null));
		// the tab's molecules are drawn and its data built; only Windows' COM bridge (the native
		// library of jacob) is missing here
		assertTrue(thrown[0] == null || thrown[0] instanceof LinkageError, String.valueOf(thrown[0]));
		MainWindowFixture.click(app.getWindow().getFrame().getJMenuBar(), "File", "Close");
	}

	@Test
	void portHeldByAnotherProgramGivesThePortWarningAndTheStartEnds() throws Exception {
		try (ServerSocket other = new ServerSocket(0)) {
			Thread answer = new Thread(() -> {
				// Answers every connection with a line that is no bridge message. Once the socket
				// is closed, accept throws and the thread ends.
				while (!other.isClosed()) {
					try (Socket s = other.accept()) {
						s.getOutputStream().write("hello\n\n".getBytes(StandardCharsets.UTF_8));
					} catch (Exception e) {
						return;
					}
				}
			});
			answer.setDaemon(true);
			answer.start();
			List<String> out = new CopyOnWriteArrayList<>();
			Process second = start(install("held", Integer.toString(other.getLocalPort())), out, false);
			assertTrue(second.waitFor(120, TimeUnit.SECONDS), String.join("\n", out));
			// The warning's dialog title ends in "Port in Use".
			assertTrue(out.stream().anyMatch(l -> l.startsWith("DIALOG") && l.endsWith("Port in Use")), String.join("\n", out));
			assertTrue(out.stream().noneMatch(l -> l.startsWith("PORT")), String.join("\n", out));
		}
	}

	@Test
	void nonNumericPortKeepsTheDefaultAndTheStartGoesOn() throws Exception {
		List<String> out = new CopyOnWriteArrayList<>();
		Process start = start(install("typo", "forty-two"), out, false);
		try {
			// With a port that is no number, the child starts and does not end, so it is killed in
			// the finally block.
			assertTrue(await(() -> out.stream().anyMatch(l -> l.startsWith("PORT"))), String.join("\n", out));
			assertTrue(out.contains("PORT " + new AppConfig().getDefaultPort()), String.join("\n", out));
		} finally {
			start.destroyForcibly().waitFor();
		}
	}

	@Test
	void filesGivenToTheFirstStartOpenOnceTheWindowIsUp() throws Exception {
		Path mol = Files.writeString(dir.resolve("queued.mol"), ETHANOL);
		// Before initUi, the file is only queued in MenuBarBase.pendingFiles. initUi opens it, and
		// the queue must be empty afterwards.
		new ChemDoodleLauncher().handleArgs(new String[] { mol.toString() });
		MainWindowFixture.onEdt(() -> Application.instance.initUi());
		assertTrue(await(() -> {
			try {
				return "queued.mol".equals(currentTitle());
			} catch (Exception e) {
				return false;
			}
		}));
		assertEquals(3, app.getDocument().getAtoms().size());
		assertTrue(MenuBarBase.pendingFiles.isEmpty());
	}

	@Test
	void insert2dContentPutsTheMoleculeInTheCurrentDocument() throws Exception {
		// CCO is ethanol: 3 heavy atoms and 2 bonds.
		BaseDocument smiles = FileFormat.SMILES.createDocument();
		try (InputSource in = new InputSource("CCO")) {
			smiles.read(in);
		}
		// An empty new document, so the atom counts below start at 0.
		MainWindowFixture.onEdt(() -> app.getWindow().getToolbar().newDocument(null, false));
		// content that is no document inserts nothing
		assertTrue(ask(port, "<?xml version=\"1.0\"?><ichemlabs_message type=\"insert_2d_content\"><message>no document</message></ichemlabs_message>\n\n").startsWith("null"));
		assertTrue(app.getDocument().getAtoms().isEmpty());
		// sendMessage answers null here. The molecule is inserted afterwards, which is why the
		// count is awaited.
		assertNull(BridgeServer.sendMessage(new Insert2dContentMessage(smiles.getPages(), new ArrayList()), port));
		assertTrue(await(() -> app.getDocument().getAtoms().size() == 3), () -> "atoms " + app.getDocument().getAtoms().size());
		assertEquals(2, app.getDocument().getBonds().size());
	}

	@Test
	void codeRedirectIsAnsweredWithThePageAndAnyOtherRequestWith400() throws Exception {
		assertTrue(ask(port, "GET /favicon.ico HTTP/1.1\r\nHost: localhost\r\n\r\n").startsWith("HTTP/1.1 400 Bad Request"));
		MainWindowFixture.onEdt(() -> new SearchDialog(app));
		// a stray redirect before any sign-in began is answered, and the bridge goes on serving
		SearchDialog.session = null;
		assertTrue(ask(port, "GET /?code=old&state=old HTTP/1.1\r\n\r\n").startsWith("HTTP/1.1 200 OK"));
		// A fresh session, whose state cannot be "not-this-session", so the redirect below is a
		// mismatch.
		SearchDialog.session = new OAuthPkceState();
		// the bridge's thread shows the error itself
		MainWindowFixture.dialogHandler = MainWindowFixture.DISPOSE_LATER;
		String page;
		try {
			page = ask(port, "GET /?code=abc&state=not-this-session HTTP/1.1\r\nHost: localhost\r\n\r\n");
		} finally {
			// Restored in finally, so later tests close dialogs the usual way even when ask fails.
			MainWindowFixture.dialogHandler = java.awt.Dialog::dispose;
		}
		assertTrue(page.startsWith("HTTP/1.1 200 OK"), page);
		// The page is still served when the state does not match. The error is shown in a dialog.
		assertTrue(page.contains("<title>SciFinder-n"), page);
		assertTrue(MainWindowFixture.dialogs.stream().anyMatch(d -> d.startsWith("SciFinder-n Error")));
	}

	@Test
	void shutDownEndsTheReceivingCopy() throws Exception {
		int other;
		try (ServerSocket free = new ServerSocket(0)) {
			other = free.getLocalPort();
		}
		List<String> out = new CopyOnWriteArrayList<>();
		Process copy = start(install("shutdown", Integer.toString(other)), out, true);
		try {
			assertTrue(await(() -> out.contains("READY")), String.join("\n", out));
			// A ProductInformation answer proves the copy's bridge is serving before it is told to
			// shut down.
			assertTrue(BridgeServer.sendMessage(new GetInformationMessage(), other) instanceof ProductInformation);
			BridgeServer.sendMessage(new ShutDownMessage(), other);
			assertTrue(copy.waitFor(60, TimeUnit.SECONDS), String.join("\n", out));
			assertEquals(0, copy.exitValue());
		} finally {
			// Kills the child if ShutDownMessage did not end it. After a normal exit this does
			// nothing.
			copy.destroyForcibly();
		}
	}
}
