package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;

import org.jdom2.Element;
import org.jdom2.JDOMException;

/**
 * Inter-process communication over a local TCP server socket.
 */
public final class BridgeServer implements Runnable {
    
    /** The port number used for inter-process communication. */
    public static int port = -1;
    
    /** @return {@link #port} if it is set, {@link AppInfo#getDefaultPort()} otherwise */
    public static int getPort() {
        // -1 means no port was set.
        if (port == -1) return AppInfo.instance.getDefaultPort();
        else return port;
    }
    
    /** The server implementation behind this class. */
    private ServerSocket serverSocket;
    
    /** Whether we want to stop the server execution. */
    private boolean stopped = false;
    
    public BridgeServer() {
    }
    
    /** Starts the server. */
    /** Starts serving, as start; the launcher starts the lock by this name. */
    public final void start2() {
        // Same as start.
        start();
    }

    public final void start() {
        try {
            // Reset so the server can be started again after stop.
            stopped = false;
            
            // Bound to loopback only, so only local processes can connect. Backlog 0 lets the
            // implementation pick its default. If the port is taken, the error is printed and no
            // thread starts.
            serverSocket = new ServerSocket(getPort(), 0,
                    InetAddress.getLoopbackAddress());
            
            final Thread t = new Thread(this);
            t.start();
        }catch(final IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * @return a text representation of the content of the given input stream
     */
    private static String readAll(InputStream stream) throws IOException {
        // Reads up to the first empty line or end of stream, which is why senders end with "\n\n".
        // Line breaks come back as '\n'. The result is never null, and empty input gives "".
        final StringBuilder sb = new StringBuilder();
        
        // read the whole input stream, until an empty line is found.
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(new BufferedInputStream(stream), "UTF-8"));
        String line;
        while ((line = reader.readLine()) != null && line.length() > 0) {
            if (sb.length() > 0) sb.append('\n');
            sb.append(line);
        }
        
        return sb.toString();
    }
    
    /**
     * Sends an outgoing message to the specified port (on localhost), and waits for a response, which
     * is then parsed and returned.
     *
     * @param msg  the message to send
     * @param port the port to send the message to
     *
     * @return the response, or null if none was given
     */
    public static Message sendMessage(Message msg, int port) {
        Message result = null;

        // read timeout of 5 seconds.
        try (Socket socket = new Socket("localhost", port)) {
            // Reads time out after 5000 ms. The timeout is an IOException, so it is printed and
            // null is returned.
            socket.setSoTimeout(5000);

            // write the message to the socket.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), "UTF-8"));
            writer.write(msg.toXmlString());
            // The empty line ends the message for the receiver's readAll. Message text with an
            // empty line inside would be cut off there.
            writer.write("\n\n");
            writer.flush();

            // read the response.
            String response;
            // "null" is the receiver's marker for a message with no response.
            if ((response = readAll(socket.getInputStream())) != null && !"null".equals(response)) {
                // parse it as an XML document.
                final Element doc = XmlWriter.parse(response);

                // and import it as another protocol message.
                final Message ri = Message.registry.get(doc.getAttributeValue("type"));
                if (ri != null) {
                    ri.readContent(doc.getChild("message"));
                }
                result = ri;
            }
        } catch (final IOException | JDOMException e) {
            e.printStackTrace();
        }

        return result;
    }
    
    @Override
    public final void run() {
        // loop forever and accept incoming messages while not stopped.
        while (!stopped && !serverSocket.isClosed()) {
            // One request per connection, and the socket is closed after it. A SocketException,
            // including the one accept throws when stop closes the server socket, is ignored, and
            // the loop condition then ends the thread.
            try (Socket socket = serverSocket.accept()) {
                // read the entire input stream
                String input;
                if ((input = readAll(socket.getInputStream())) != null && !"null".equals(input)) {
                    // Input containing "HTTP/1.1" is treated as a browser request. Otherwise only
                    // XML messages are answered, and anything else gets no reply.
                    if (input.contains("HTTP/1.1")) {
                        // read the HTTP GET request carrying a code, hand the query string to the search dialog,
                        // then send back an HTML page. A 400 Bad Request is returned if the request was not handled.
                        final BufferedWriter writer = new BufferedWriter(
                                new OutputStreamWriter(socket.getOutputStream(), "UTF-8"));
                        boolean requestSuccess = false;
                        // Only a GET whose query begins with code= is handled; all other requests
                        // get a 400.
                        if (input.contains("GET /?code=")) {  // look for a SciFinder token
                            final StringTokenizer toks = new StringTokenizer(input, "\n");
                            String requestToken = null;
                            STOK:
                            while (toks.hasMoreTokens()) {  // parse request line
                                final String tok = toks.nextToken();
                                if (tok.contains("GET")) {
                                    // remember the request line.
                                    requestToken = tok;
                                    break STOK;
                                }
                            }

                            if (requestToken != null) {
                                // The query runs from the first '?' to the next space. For "GET
                                // /?code=abc&s=x HTTP/1.1" the result is "code=abc&s=x".
                                final String gbl = requestToken.substring(requestToken.indexOf("?") + 1);
                                final String param = gbl.substring(0, gbl.indexOf(' '));

                                // extract the query string and hand it to the search dialog.
                                if (SearchDialog.instance != null) {
                                    SearchDialog.instance.handleRedirect(param);

                                    // refer the user to the request response page.
                                    String respXml = FileUtils.readAll(FileUtils.getResourceStream("materials/html/http_response.txt"));
                                    respXml = respXml.replace("__TITLE__",
                                            "SciFinder-n ChemDoodle Connection");
                                    respXml = respXml.replace("__BODY__",
                                            "<h1>Successfully linked SciFinder-n account to ChemDoodle for this session. You may now close this tab.</h1>");
                                    // Content-Length must count UTF-8 bytes, not characters.
                                    final int contentLength = respXml.getBytes("UTF-8").length;

                                    // write an HTTP 200 OK response header.
                                    writer.write("HTTP/1.1 200 OK\n");

                                    // the current date in GMT.
                                    final Calendar now = Calendar.getInstance();
                                    // HTTP Date headers use this fixed English format in GMT, so
                                    // the locale and time zone are set explicitly.
                                    final SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
                                    sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                                    writer.write("Date: " + sdf.format(now.getTime()) + "\n");

                                    writer.write("Server: " + AppInfo.instance.getProductName() + " " + AppInfo.instance.getVersion() + "\n");
                                    writer.write("Accept-Ranges: bytes\n");
                                    writer.write("Content-Length: " + contentLength + "\n");
                                    writer.write("Content-Type: text/html\n");
                                    // The empty line ends the headers; the body follows.
                                    writer.write("\n");  // ending empty line
                                    writer.write(respXml);

                                    requestSuccess = true;
                                }
                            }
                        }

                        // answer with a bad request if the request was not handled.
                        if (!requestSuccess) {
                            writer.write("HTTP/1.1 400 Bad Request");
                        }
                        writer.write("\n\n");
                        writer.flush();
                    } else if (input.contains("<?xml")) {
                        // parse the message's XML content.
                        final Element doc = XmlWriter.parse(input);

                        // write the response to the socket.
                        final Message ri = Message.registry.get(doc.getAttributeValue("type"));
                        // Unknown types get no reply, so the sender reads an empty response and
                        // returns null.
                        if (ri != null) {
                            ri.readContent(doc.getChild("message"));
                            final ProductInformation response = ri.createResponse();
                            final BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), "UTF-8"));
                            if(response == null){
                                // Tells the sender there is no response message.
                                writer.write("null");
                            }else {
                                writer.write(response.toXmlString());
                            }
                            writer.write("\n\n");
                            writer.flush();
                        }
                    }
                }
            } catch(final SocketException e2) {
                // nothing
            }catch(final IOException | JDOMException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * @param port a TCP port number for the local machine
     *
     * @return true if the given port is already in use
     */
    public static boolean isPortInUse(int port) {
        // Any failure to bind on loopback is reported as the port being in use.
        try {
            final ServerSocket socket = new ServerSocket(port, 0,
                    InetAddress.getLoopbackAddress());
            socket.close();
            return false;
        }catch(final IOException ioe) {
            return true;
        }
    }
    
    /** Stops the server execution. */
    public final void stop() {
        // Set before closing, so that when accept fails the loop sees stopped and exits.
        stopped = true;
        // closing the socket will cause the server to stop.
        try {
            if (serverSocket != null)
                serverSocket.close();
        }catch(final IOException e) {
            e.printStackTrace();
        }
    }
    
}
