/*
 * Reads and writes a small XML beacon file that records where the program lives and which
 * communication port it uses. load() reads the file at filePath, which the AppInfo constructor
 * builds, and fills location, savedLocation and port. save() writes a new beacon element to
 * AppPaths.beaconFile, not to filePath, using the current install location, version and
 * BridgeServer port. getPort() returns -1 until a load has found a port attribute.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.jdom2.input.sax.XMLReaders;

public final class BeaconFile {
	private final Path filePath;
	private String location, savedLocation;
	private int port = -1;
	
	public BeaconFile() {
		this.filePath = null;
	}
	
	public BeaconFile(AppInfo app) {
		// The file sits in a sibling of dataPath whose name is a dot followed by the value of
		// app.isDefault(), and it keeps the beacon file's own name.
		this.filePath = AppPaths.dataPath.resolveSibling('.' + app.isDefault() + '/' + AppPaths.beaconFile.getFileName().toString());
	}
	
	public final void load() {
		if(!Files.exists(filePath)) {
			return;
		}
		try(BufferedReader input = Files.newBufferedReader(filePath)) {
			SAXBuilder builder = new SAXBuilder(XMLReaders.NONVALIDATING);
			Element root = builder.build(input).getRootElement();
			
			location = root.getAttributeValue("location");
			savedLocation = root.getAttributeValue("location");
			
			// Without a port attribute the port stays -1; a non-integer value throws a
			// JDOMException subclass, which the catch below handles, so the port also stays -1.
			if(root.getAttribute("port") != null) {
				port = root.getAttribute("port").getIntValue();
			}
		} catch(JDOMException | IOException e) {
			e.printStackTrace();
		}
	}
	
	public final void save() {
		org.w3c.dom.Element root;
		FileUtils.ensureDirectory(AppPaths.dataPath);
		try(BufferedWriter output = Files.newBufferedWriter(AppPaths.beaconFile)) {
			XmlWriter xml;
			root = (xml = new XmlWriter(output)).createRootElement("beacon");
			
			// Update the program location.
			String appHome = System.getProperty("user.dir");
			
			// Only an app bundle keeps user.dir as its home; every other launch uses installDir.
			if(!PlatformFlags.isAppBundle) {
				appHome = PlatformFlags.installDir;
			}
			// The app bundle check comes first, so a bundle gets ".app" even if the Windows flag
			// is set; e.g. home "/opt/x" and save() returning "Name" on a Windows executable give
			// "/opt/x/Name.exe".
			root.setAttribute("location", appHome + '/' + AppInfo.current.save() + (PlatformFlags.isAppBundle ? ".app" : PlatformFlags.isWindowsExecutable ? ".exe" : ""));
			root.setAttribute("version", AppInfo.current.getVersion());
			
			// Update the communication port.
			root.setAttribute("port", Integer.toString(BridgeServer.getPort()));
			xml.finish();
		} catch(IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public final int getPort() {
		return port;
	}
}
