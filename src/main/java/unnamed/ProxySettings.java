/*
 * Reads a proxy configuration file of name=value lines and copies them into the JVM's standard
 * http and https proxy system properties. Blank lines, lines starting with "//" and lines without
 * "=" are skipped. When both a user name and a password were read, a ProxyAuthenticator holding
 * them becomes the default Authenticator.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.net.Authenticator;
import java.nio.file.Files;

/**
 * プロキシサーバに接続する設定を読み込む。
 *
 */
public final class ProxySettings {
    
    public static void loadProxySettings() {
        if (!Files.exists(AppPaths.proxyConfigFile)) {
            return;
        }
        try (BufferedReader br = Files.newBufferedReader(AppPaths.proxyConfigFile)) {
            String t = null;
            String p = null;
            String line;
            while ((line = br.readLine()) != null) {
                if (line.trim().length() == 0) {
                    continue;
                }
                if (line.startsWith("//")) {
                    continue;
                }
                // 61 is the character code of '='. The split is at the first '=', so a value may
                // itself contain '='.
                int pos = line.indexOf(61);
                if (pos == -1) {
                    continue;
                }
                final String name = line.substring(0, pos).trim();
                final String value = line.substring(pos + 1).trim();
                // The literal "[value]" is skipped. Other values lose one leading "[" and one
                // trailing "]" independently, so "[8080]" and "[8080" both give "8080".
                if ("[value]".equals(value)) {
                    continue;
                }
                String value2 = value;
                if (value2.startsWith("[")) {
                    value2 = value2.substring(1);
                }
                if (value2.endsWith("]")) {
                    value2 = value2.substring(0, value2.length() - 1);
                }
                if ("proxy.ip".equals(name)) {
                    System.setProperty("http.proxyHost", value2);
                    System.setProperty("https.proxyHost", value2);
                }
                else if ("proxy.port".equals(name)) {
                    System.setProperty("http.proxyPort", value2);
                    System.setProperty("https.proxyPort", value2);
                }
                else if ("user.name".equals(name)) {
                    System.setProperty("http.proxyUser", value2);
                    System.setProperty("https.proxyUser", value2);
                    t = value2;
                }
                else {
                    // Unrecognised names are ignored.
                    if (!"user.pass".equals(name)) {
                        continue;
                    }
                    System.setProperty("http.proxyPassword", value2);
                    System.setProperty("https.proxyPassword", value2);
                    p = value2;
                }
            }
            // The properties are already set either way; the authenticator needs both credentials,
            // and a repeated key keeps its last value.
            if (t != null && p != null) {
                Authenticator.setDefault(new ProxyAuthenticator(t, p));
            }
        }
        catch (IOException ex) {
        	IOException e = ex;
            e.printStackTrace();
        }
    }
}
