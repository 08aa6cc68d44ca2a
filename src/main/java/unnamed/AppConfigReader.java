package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.jdom2.input.sax.XMLReaders;

public final class AppConfigReader {
	public static boolean onlineAccount;
	public static boolean partnerFeatures;
	
	public static void readAppConfig() {
		// A missing config file leaves every option at its default.
		if(!java.nio.file.Files.exists(AppPaths.applicationConfigFile)) {
			return;
		}
		try(BufferedReader input = java.nio.file.Files.newBufferedReader(AppPaths.applicationConfigFile)) {
			SAXBuilder builder = new SAXBuilder(XMLReaders.NONVALIDATING);
			Element root = builder.build(input).getRootElement();
			
			for(Element e : root.getChildren("option")) {
				String name, value;
				// Options without a name or value, or whose value is "!", are skipped entirely.
				if((name = e.getAttributeValue("name")) != null && (value = e.getAttributeValue("value")) != null && !"!".equals(value)) {
					switch(name) {
						case "user_settings_folder": {
							Path folder = Paths.get(value);
							// The folder is only adopted if it is a directory after
							// ensureDirectory; initSettingsPaths() then recomputes the other paths from
							// it.
							FileUtils.ensureDirectory(folder);
							if(java.nio.file.Files.isDirectory(folder)) {
								AppPaths.settingsDir = folder;
								AppPaths.initSettingsPaths();
							} else {
								System.out.println("The \"user_settings_folder\" application configuration option needs a path to a folder.");
							}
							break;
						}
						case "online_account":
							onlineAccount = Boolean.parseBoolean(value);
							break;
						case "communication_port":
							// A non-numeric port throws NumberFormatException, which is caught
							// below and aborts reading of the remaining options; the default port
							// stays.
							BridgeServer.port = Integer.parseInt(value);
							break;
						case "partner_features":
							partnerFeatures = Boolean.parseBoolean(value);
							break;
						case "experimental_features": {
							// The value is parsed but not used.
							Boolean.parseBoolean(value);
							break;
						}
						default:
							System.out.println("Unknown application.config option name: " + name);
							break;
					}
				}
			}
		} catch(JDOMException | IOException | NumberFormatException e) {
			e.printStackTrace();
		}
	}
}
