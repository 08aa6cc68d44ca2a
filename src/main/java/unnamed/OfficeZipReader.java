/*
 * Walks every entry of a ZIP-based Office file once and sets the document kind from the first
 * entry under word/, ppt/ or xl/. It routes .bin files in an embeddings folder to parseChemical,
 * .emf media to parseOffice and .wmf media to parseEmbeddedCdx. Results collect in the inherited
 * list, so this must run through parse, which creates that list. The platform is decided last from
 * what the walk found.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public final class OfficeZipReader extends DocumentReader {

   @Override
   public final void parseFile(Path path) throws IOException {
      boolean hasEmbeddings = false;

      // ZipInputStream supplies the entry order and names while ZipFile reads each entry's
      // content, so both views of the file stay open together.
      try (
         ZipFile zipFile = new ZipFile(path.toFile());
         InputStream fileStream = Files.newInputStream(path);
         ZipInputStream zipStream = new ZipInputStream(new BufferedInputStream(fileStream));
      ) {
         ZipEntry entry;
         while((entry = zipStream.getNextEntry()) != null) {
            String name = entry.getName();
            if (this.docType == null) {
               if (name.startsWith("word/")) {
                  this.docType = OfficeFormat.DOC;
               } else if (name.startsWith("ppt/")) {
                  this.docType = OfficeFormat.PPT;
               } else if (name.startsWith("xl/")) {
                  this.docType = OfficeFormat.XLS;
               }
            }

            if (!hasEmbeddings && name.contains("/embeddings/")) {
               hasEmbeddings = true;
            }

            if (name.contains("/embeddings/") && name.endsWith(".bin")) {
               try (InputStream entryStream = zipFile.getInputStream(entry)) {
                  // This runs outside readStream, so CDX and SKC embeddings are skipped here and
                  // only ICL data can produce a result.
                  this.parseChemical(entryStream);
               }
            } else if (name.contains("/media/") && name.endsWith(".emf")) {
               try (InputStream entryStream = zipFile.getInputStream(entry)) {
                  this.parseOffice(entryStream);
               }
            } else if (name.contains("/media/") && name.endsWith(".wmf")) {
               try (InputStream entryStream = zipFile.getInputStream(entry)) {
                  this.parseEmbeddedCdx(entryStream);
               }
            }
         }
      }

      // An embeddings folder sets Windows even when nothing parsed; with neither embeddings nor
      // results, platform stays null.
      if (hasEmbeddings) {
         this.platform = "Windows";
      } else if (!this.results.isEmpty()) {
         this.platform = "macOS";
      }
   }
}
