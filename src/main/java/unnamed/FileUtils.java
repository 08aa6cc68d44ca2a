/*
 * Static helpers for files and names: creating directories, reading text as UTF-8 with lines
 * joined by \n, working out and stripping extensions, emptying a directory, hiding a file on
 * Windows, loading class-path resources and writing ZIP entries. The helpers share no state.
 * writeZipTextEntry builds on writeZipEntry, and deleteRecursively hands the walk to
 * DeleteTreeVisitor.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class FileUtils
{
   public static void ensureDirectory(final Path directory)
   {
      if (directory.toAbsolutePath().toString().endsWith("Documents"))
      {
         try
         {
            throw new Exception();
         }
         catch (final Exception e)
         {
            e.printStackTrace();
         }
      }
      // If creation fails, the failure is only printed and the method returns normally, so the
      // directory may not exist afterwards.
      if (!Files.exists(directory))
      {
         try
         {
            Files.createDirectories(directory);
         }
         catch (final IOException ioe)
         {
            ioe.printStackTrace();
         }
      }
   }

   public static String readFile(final Path file) throws IOException
   {
      final StringBuilder buffer = new StringBuilder();
      String line;
      boolean newline = false;
      try (final BufferedReader in = Files.newBufferedReader(file, StandardCharsets.UTF_8))
      {
         while ((line = in.readLine()) != null)
         {
            // A separator goes before every line except the first. Line endings become \n and a
            // final newline is dropped: "a\r\nb\n" gives "a\nb", and an empty file gives "".
            if (newline) buffer.append("\n");
            buffer.append(line);
            newline = true;
         }
      }
      return buffer.toString();
   }

   /**
    * source must be a Reader or an InputStream; anything else fails in the cast. A read failure
    * is the declared IOException; any other failure is rethrown unchanged. The stream is closed.
    */
   public static String readAll(final Object source) throws IOException
   {
      try
      {
         final StringBuilder l = new StringBuilder();
         String s;
         boolean newline = false;
         try (BufferedReader in =
            new BufferedReader((source instanceof Reader) ? (Reader) source
               : new InputStreamReader(new BufferedInputStream((InputStream) source), "UTF-8")))
         {
            while ((s = in.readLine()) != null)
            {
               if (newline) l.append("\n");
               l.append(s);
               newline = true;
            }
         }
         return l.toString();
      }
      catch (final Throwable t)
      {
         // sneakyThrow never returns. The throw statement only tells the compiler that the method
         // ends here.
         throw sneakyThrow(t);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T
   {
      throw (T) t;
   }

   public static String withExtension(String path, String extension,
      final MimeTypeDescriptor type)
   {
      final File file = new File(path);
      final String parent = file.getParent();
      final String name = file.getName();
      String useExtension = extension;
      // If a type is given and it accepts the name's current extension, that extension is kept
      // instead of the requested one.
      if (type != null)
      {
         final String existingExtension = getExtension(name);
         if (type.hasExtension(existingExtension)) useExtension = existingExtension;
      }
      final int lastDot = name.lastIndexOf('.');
      // With no dot, the extension is appended to the path. A different extension is replaced, and
      // the parent is joined back with "/": "dir/x.txt" with "csv" gives "dir/x.csv".
      if (lastDot == -1)
         path += ("." + useExtension);
      else if (!name.endsWith("." + useExtension))
         path = ((parent != null) ? (parent + "/") : "") +
            name.substring(0, lastDot) + "." + useExtension;
      return path;
   }

   public static String getExtension(final String filename)
   {
      String extension = "";
      final int lastExtension;
      // Returns "" when there is no dot, when the name ends in a dot, or when the last dot is the
      // first character: "x.tar.gz" gives "gz", ".profile" gives "".
      if (filename.contains(".") && !filename.endsWith(".") &&
         ((lastExtension = filename.lastIndexOf('.')) != 0))
         extension = filename.substring(lastExtension + 1);
      return extension;
   }

   public static String stripExtension(final String filename)
   {
      final Path path = Paths.get(filename);
      final String name = path.getFileName().toString();
      final int lastDot = name.lastIndexOf('.');
      // Only the last name element is searched, so dots in directory names are ignored. The
      // extension's length is then cut from the full string: "a/b.txt" gives "a/b".
      final int extLength = name.length() - lastDot;
      if (lastDot <= 0) return name;
      return filename.substring(0, filename.length() - extLength);
   }

   public static void deleteRecursively(final Path directory) throws IOException
   {
      // Everything below directory is deleted, but directory itself remains.
      Files.walkFileTree(directory, new DeleteTreeVisitor(directory));
   }

   public static void hideFile(final Path resource) throws IOException
   {
      // On platforms other than Windows, nothing happens. NOFOLLOW_LINKS sets the attribute on a
      // link itself, not on its target.
      if (PlatformFlags.isWindows)
         Files.setAttribute(resource, "dos:hidden", Boolean.TRUE,
            LinkOption.NOFOLLOW_LINKS);
   }

   public static InputStream getResourceStream(final String resource)
   {
      String usable;
      // Class loader resource names take no leading slash: "/img/a.png" is looked up as
      // "img/a.png". A missing resource gives null.
      if (resource.startsWith("/"))
      {
         usable = resource.substring(1);
      }
      else
      {
         usable = resource;
      }
      return Thread.currentThread().getContextClassLoader().getResourceAsStream(usable);
   }

   public static void writeZipEntry(final ZipOutputStream zipOut, final CRC32 crc,
      final String name, final byte[] bytes) throws IOException
   {
      final ZipEntry entry = new ZipEntry(name);
      entry.setSize(bytes.length);
      // The size and CRC are set before putNextEntry. crc is reset first, so one instance can be
      // shared across entries. If crc is null, only the size is set.
      if (crc != null)
      {
         crc.reset();
         crc.update(bytes);
         entry.setCrc(crc.getValue());
      }
      zipOut.putNextEntry(entry);
      zipOut.write(bytes, 0, bytes.length);
      zipOut.closeEntry();
   }

   public static void writeZipTextEntry(final ZipOutputStream zipOut, final CRC32 crc,
      final String name, final String contents) throws IOException
   {
      // getBytes uses the platform default charset here, not UTF-8.
      writeZipEntry(zipOut, crc, name, contents.getBytes());
   }
}
