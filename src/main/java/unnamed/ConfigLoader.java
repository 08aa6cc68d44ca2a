/*
 * Loads the application's XML configuration file, if it exists, and copies two settings into
 * static fields. It first initialises the ciphers and runs the integrity check, which can end the
 * process. The text of the root's domain element goes to LicenseVerifier.institution, and the
 * alert_update_available option sets alertUpdateAvailable. Read or parse errors are printed, and
 * fields the file did not reach keep their earlier values.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.file.Files;

import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.jdom2.input.sax.XMLReaders;

/**
 * 設定ファイルを読み込む。
 *
 */
public final class ConfigLoader
{
	/**
	 * Stays true when the file, the options element or the matching option is absent.
	 */
	public static boolean alertUpdateAvailable = true;
	
	public static void loadConfig()
	{
        if (!Files.exists(AppPaths.applicationConfigFile))
        {
            return;
        }
        // These run only when the configuration file exists; a missing file returns above without
        // touching ciphers or the timestamp.
        Cipher2.init();
        IntegrityCheck.checkIntegrity();
        try (BufferedReader br = Files.newBufferedReader(AppPaths.applicationConfigFile))
        {
            // The parser does not validate and has external entities and external DTD loading
            // turned off, so parsing reads only this file's own content.
            final SAXBuilder builder = new SAXBuilder(XMLReaders.NONVALIDATING);
            // 外部エンティティ/DTD を読み込まない
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            final Element root = builder.build(br).getRootElement();
            final Element domain = root.getChild("domain");
            if (domain != null)
            {
                LicenseVerifier.institution = domain.getText();
            }
            final Element optionsNode = root.getChild("options");
            if (optionsNode != null)
            {
                for (final Object obj8 : optionsNode.getChildren("option"))
                {
                    if (!(obj8 instanceof Element))
                    {
                        continue;
                    }
                    final Element node = (Element)obj8;
                    final String name = node.getAttributeValue("name");
                    final String value = node.getAttributeValue("value");
                    // alert_expiration entries and every unknown name are skipped, so only
                    // alert_update_available changes state; if it appears twice, the later entry
                    // wins.
                    if ("alert_expiration".equals(name))
                    {
                        continue;
                    }
                    if (!"alert_update_available".equals(name))
                    {
                        continue;
                    }
                    // parseBoolean yields true only for "true" in any case, so a missing value
                    // attribute (null) or "yes" sets false.
                    ConfigLoader.alertUpdateAvailable = Boolean.parseBoolean(value);
                }
            }
        }
        catch (JDOMException | IOException ex2)
        {
            final Exception ex = ex2;
            ex.printStackTrace();
        }
	}
}
