/*
 * Checks that the licence and timestamp files agree, then records the current time. If the licence
 * file exists, an 8-byte key is drawn from a Random seeded with that file's modification time and
 * installed as Cipher2.primaryInstance. A stored timestamp later than now, or one that cannot be
 * read, decrypted or parsed, shows error E314 and exits. A licence with no timestamp file shows
 * E315 and exits. Otherwise the encrypted current time overwrites the timestamp file, so each run
 * moves the recorded time forward.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Random;

/**
 * アプリがインストールされ、改変されていないかチェックする。
 *
 */
public final class IntegrityCheck
{
	public static void checkIntegrity()
    {
        boolean installed = false;
        if (Files.exists(AppPaths.licenseFile))
        {
            installed = true;
            final byte[] keyHash = new byte[8];
            try
            {
                // The same modification time always yields the same eight bytes, so changing the
                // licence file's timestamp changes the key used to decrypt it.
                new Random(Files.getLastModifiedTime(AppPaths.licenseFile).toMillis()).nextBytes(keyHash);
            }
            catch (IOException ex)
            {
                final IOException e = ex;
                e.printStackTrace();
            }
            Cipher2.primaryInstance = new Cipher2(Cipher2.primaryChars, keyHash);
        }
        final long time = System.currentTimeMillis();
        long timestampTime = -1L;
        if (Files.exists(AppPaths.timestampFile))
        {
            try (BufferedReader br = Files.newBufferedReader(AppPaths.timestampFile))
            {
                final String enc = br.readLine();
                timestampTime = Long.parseLong(Cipher2.tertiaryInstance.decrypt(enc));
                // A recorded time after the present, as when the system clock has been set back,
                // is sent to the catch block below as a failure.
                if (timestampTime > time)
                {
                    throw new Exception();
                }
            }
            catch (Exception ex2)
            {
                final Exception e2 = ex2;
                e2.printStackTrace();
                new TimeErrorMessage(AppFrame.getInstance(), timestampTime, time, "E314").execute();
                new MessageDialog(MessageType.ERROR, new DialogMessage(AppInfo.current.getName() + " Corruption", AppInfo.current.getName() + " has been corrupted (E314). Please contact Acme Software for assistance: " + HtmlUtils.makeSelfLink(WebUrls.getContactUrl())), null, null).configure();
                // A value still at -1 means the stored text never became a number, because
                // reading, decrypting or parsing failed. In that case both files are deleted
                // before exiting; a timestamp that is merely in the future leaves them in place.
                if (timestampTime == -1L)
                {
                    try
                    {
                        Files.delete(AppPaths.licenseFile);
                        Files.delete(AppPaths.timestampFile);
                    }
                    catch (IOException ex3)
                    {
                        final IOException e3 = ex3;
                        e3.printStackTrace();
                    }
                }
                System.exit(0);
            }
        }
        else if (installed)
        {
            new TimeErrorMessage(AppFrame.getInstance(), -1L, time, "E315").execute();
            new MessageDialog(MessageType.ERROR, new DialogMessage(AppInfo.current.getName() + " Corruption", AppInfo.current.getName() + " has been corrupted (E315). Please contact Acme Software for assistance: " + HtmlUtils.makeSelfLink(WebUrls.getContactUrl())), null, null).configure();
            System.exit(0);
        }
        // Reached only when the checks pass or neither file exists; the file is truncated and
        // replaced with the encrypted current milliseconds.
        try (BufferedWriter bw = Files.newBufferedWriter(AppPaths.timestampFile))
        {
            final long now = System.currentTimeMillis();
            bw.write(Cipher2.tertiaryInstance.encrypt(Long.toString(now)));
        }
        catch (IOException ex4)
        {
            final IOException e4 = ex4;
            e4.printStackTrace();
        }
    }

}
