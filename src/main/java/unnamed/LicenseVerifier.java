/*
 * Checks the activation licence and fills static fields from it. It initialises the ciphers and
 * runs the integrity check, then reads the licence file, decrypts it with Cipher2.primaryInstance
 * and parses the result as XML. It requires author to equal the application name. It also requires
 * title to equal the MD5 of the hash with the file's modification time spliced in and a salt
 * appended. It then throws ActivationDialog(1) once the expiry time has passed. Failed checks go
 * through fail(), which throws code 4 when stereoisomersFile exists and code 0 otherwise.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;

import lombok.SneakyThrows;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.jdom2.input.sax.XMLReaders;

/**
 * アプリが正しくアクティベートされているかチェックする。
 *
 */
public final class LicenseVerifier {
	/**
	 * Numeric licence code taken from the electronConfiguration element; LicenseType.current()
	 * matches against it.
	 */
	public static int electronConfiguration = 0;
    /**
     * Becomes false when the elementHash element carries a hydrogen attribute.
     */
    public static boolean standardElement = true;
    /** Whether the licence read is an individual one; nothing sets it without a licence. */
    public static boolean isIndividual;
    private static String author;
    public static String hash;
    public static String expiry;
    public static String fileTime;
    public static String institution;
    private static String title;
    
    static {
        // expiry holds epoch milliseconds as text; institution starts empty and is filled by
        // ConfigLoader.
        expiry = "0";
        institution = "";
    }
    
    /**
     * SneakyThrows lets checked exceptions leave the method without declaring them.
     */
    @SneakyThrows
    public static void verify() throws ActivationDialog {
        Cipher2.init();
        IntegrityCheck.checkIntegrity();

        if (!Files.exists(AppPaths.licenseFile)) {
            fail();
        }
        try {
        	String contents;
            // A file holding only spaces counts as empty.
            if ((contents = FileUtils.readFile(AppPaths.licenseFile)).replace(" ", "").length() == 0) {
                fail();
            }
            String decoded;
            if ((decoded = Cipher2.primaryInstance.decrypt(contents)) == null || decoded.length() == 0) {
                fail();
            }
            try (BufferedReader br = new BufferedReader(new StringReader(decoded))) {
                SAXBuilder builder = new SAXBuilder(XMLReaders.NONVALIDATING);
                // 外部エンティティ/DTD を読み込まない
                builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
                builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                Document doc = builder.build(br);
                Element element = doc.getRootElement();
                // getChild returns null for a missing element, so a licence missing title, author,
                // elementHash, electronConfiguration or isotopeHalfLife raises a
                // NullPointerException here and reaches the generic catch below.
                title = element.getChild("title").getAttributeValue("value");
                author = element.getChild("author").getAttributeValue("value");
                hash = element.getChild("elementHash").getAttributeValue("value");
                standardElement = element.getChild("elementHash").getAttribute("hydrogen") == null;
                electronConfiguration = element.getChild("electronConfiguration").getAttribute("value").getIntValue();
                expiry = element.getChild("isotopeHalfLife").getAttributeValue("value");
                Element org;
                if ((org = element.getChild("institutionOfDiscovery")) != null) {
                    // loadConfig runs cipher setup and the integrity check again, then reads the
                    // domain into institution. Without a configuration file the institution stays
                    // empty and fails this case-insensitive comparison.
                    ConfigLoader.loadConfig();
                    String otherInstitution = org.getAttributeValue("value");
                    if (!LicenseVerifier.institution.equalsIgnoreCase(otherInstitution)) {
                        throw new ActivationDialog(6);
                    }
                }
            }
        }
        catch (JDOMException | IOException ex2) {
            final Exception ex = ex2;
            ex.printStackTrace();
        }
        catch (Exception ex3) {
        	Exception e = ex3;
            e.printStackTrace();
            fail();
        }
        if (title == null || hash == null || expiry == null) {
            fail();
        }
        if (!AppInfo.current.getName().equals(author)) {
            fail();
        }
        long time = -1L;
        try {
            time = Files.getLastModifiedTime(AppPaths.licenseFile).toMillis();
        }
        catch (IOException ex5) {
            fail();
        }
        // For example, hash "abcdef123" and time 1000 give md5("abcdef" + "1000" + "123" + salt).
        // A hash shorter than six characters makes substring throw.
        final String baseVerify = CryptoUtil.md5(hash.substring(0, 6) + Long.toString(time) + hash.substring(6) + PlatformFlags.salt);
        fileTime = Long.toString(time);
        if (!title.equals(baseVerify)) {
            fail();
        }
        // expiry must be decimal epoch milliseconds; other text makes parseLong throw a
        // NumberFormatException.
        final long expiryTimestamp = Long.parseLong(expiry);
        final long currentTime = System.currentTimeMillis();
        if (currentTime > expiryTimestamp) {
            throw new ActivationDialog(1);
        }
    }
    
    /**
     * Always throws, so a call to it ends verify.
     */
    private static void fail() throws ActivationDialog {
        if (Files.exists(AppPaths.stereoisomersFile)) {
            throw new ActivationDialog(4);
        }
        throw new ActivationDialog(0);
    }
}
