/*
 * Base for readers that pull chemical drawings out of Office documents. createReader picks a
 * subclass from the file's first four bytes, and parse resets the shared docType, platform and
 * results before calling the subclass's parseFile. parseFile feeds entry streams to parseChemical,
 * parseOffice or parseEmbeddedCdx. Each reads the whole stream, detects a format from its UTF-8
 * text, cuts byte sections between markers with splitSections, parses them and appends a Triple of
 * pages, arrows and format to results. readStream reuses parseChemical on one stream in embedded
 * mode, the only mode that accepts CDX and SKC data.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;

public abstract class DocumentReader {
   /**
    * Five-byte marker removed by stripCdxHeaders; matching is byte for byte.
    */
   private static final byte[] cdxHeader = new byte[]{67, 68, 73, 70, 0};
   /**
    * Seven-byte marker removed by stripEmbeddedHeaders and used, as a string, by parseChemical to
    * split SKC data into sections.
    */
   private static final byte[] embeddedHeader = new byte[]{77, 68, 76, 83, 75, 0, 0};
   protected OfficeFormat docType;
   protected String platform;
   /**
    * Output of the current parse, holding one Triple per stream that produced a document; parse
    * and readStream each replace it with a new list.
    */
   protected ArrayList results;
   /**
    * True only while readStream runs; when false, parseChemical ignores CDX and SKC data.
    */
   private boolean embedded;

   /**
    * Reads the first four bytes as a big-endian int to choose the reader; a file shorter than four
    * bytes, or any open or read error, gives null instead of an exception.
    */
   public static DocumentReader createReader(Path path) {
      try {
         RandomAccessFile file;
         int magic = (file = new RandomAccessFile(path.toFile(), "r")).readInt();
         file.close();
         // ZIP local file header signature "PK\3\4"
         if (magic == 1347093252L) {
            return new OfficeZipReader();
         }

         return new UnsupportedFileReader();
      } catch (IOException e) {
      } catch (Exception e) {
      }

      return null;
   }

   /**
    * Removes each occurrence of the five-byte header together with the 12 bytes just before it and
    * joins the remaining pieces. Example: headers at 100 and 300 in 400 bytes with keepFirst true
    * keep bytes 105 to 287 and 305 to 399; with keepFirst false, bytes 0 to 87 are kept as well.
    * Data without a header comes back whole.
    */
   public static byte[] stripCdxHeaders(byte[] data, boolean keepFirst) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      int start = 0;

      for(int pos = 0; pos < data.length; pos++) {
         boolean matches = true;

         for(int offset = 0; offset < cdxHeader.length; offset++) {
            if (pos + offset >= data.length || data[pos + offset] != cdxHeader[offset]) {
               matches = false;
               break;
            }
         }

         if (matches) {
            if (!keepFirst || start > 0) {
               out.write(data, start, pos - start - 12);
            }

            // Scanning resumes past the matched header, so its bytes are not matched again.
            start = pos + 5;
            pos += 5;
         }
      }

      out.write(data, start, data.length - start);
      return out.toByteArray();
   }

   /**
    * Keeps only the bytes after the first seven-byte header and drops each later header together
    * with the seven bytes just before it. Example: headers at 10 and 50 in 80 bytes give bytes 17
    * to 42 followed by 57 to 79. Data without a header comes back whole.
    */
   public static byte[] stripEmbeddedHeaders(byte[] data, boolean keepFirst) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      int start = 0;

      for(int pos = 0; pos < data.length; pos++) {
         boolean matches = true;

         for(int offset = 0; offset < embeddedHeader.length; offset++) {
            if (pos + offset >= data.length || data[pos + offset] != embeddedHeader[offset]) {
               matches = false;
               break;
            }
         }

         if (matches) {
            if (start > 0) {
               out.write(data, start, pos - start - 7);
            }

            start = pos + 7;
            pos += 7;
         }
      }

      out.write(data, start, data.length - start);
      return out.toByteArray();
   }

   /**
    * Clearing all three fields first keeps values from an earlier call out of this one; the
    * returned list is the one parseFile filled.
    */
   public final ArrayList parse(Path path) throws IOException {
      this.docType = null;
      this.platform = null;
      this.results = new ArrayList();
      this.parseFile(path);
      return this.results;
   }

   public abstract void parseFile(Path path) throws IOException;

   /**
    * Parses one stream in embedded mode, so CDX and SKC data are accepted, and returns the first
    * result; if nothing was added, get(0) throws IndexOutOfBoundsException.
    */
   public final Triple readStream(InputStream stream) throws IOException {
      this.results = new ArrayList();
      this.embedded = true;
      this.parseChemical(stream);
      this.embedded = false;
      return (Triple)this.results.get(0);
   }

   protected final void parseChemical(InputStream stream) throws IOException {
      byte[] data = stream.readAllBytes();
      FileFormat format = null;
      String endMarker = null;
      String startMarker = null;
      // The decoded text is used only for format detection; sections are cut from the raw bytes.
      String text = new String(data, "UTF-8");
      if ((format = FileFormat.detect(text)) != null) {
         switch(format) {
            case CDX:
               if (!this.embedded) {
                  return;
               }

               // CDX sections start at this marker and, because there is no end marker, run up to
               // the next one.
               startMarker = "VjCD0100";
               break;
            case SKC:
               if (!this.embedded) {
                  return;
               }

               startMarker = new String(embeddedHeader);
               break;
            case ICL:
               // ICL sections run from the XML declaration through the closing tag, which stays
               // inside the section.
               startMarker = "<?xml";
               endMarker = "</d>";
               break;
            default:
               break;
         }
      }

      // A null start marker, from an undetected or unlisted format, yields no sections, so nothing
      // is added and newDocument is never called on a null format.
      ArrayList sections;
      if (!(sections = this.splitSections(data, startMarker, endMarker)).isEmpty()) {
         BaseDocument best = null;

         // Keep the candidate that holds at least as much content as the best one so far
         for(byte[] section : (ArrayList<byte[]>) sections) {
            if (format == FileFormat.SKC) {
               // Each SKC section begins with the seven-byte header that served as its marker;
               // dropping it leaves the payload.
               section = Arrays.copyOfRange(section, 7, section.length);
            }

            try (InputSource source = new InputSource(section)) {
               BaseDocument document;
               (document = format.newDocument()).read(source);
               // Ties go to the later section. Example: a best of 3 molecules, 2 bonds and 0
               // arrows is replaced by 3, 2, 1 but not by 4, 1, 5, because every count must be at
               // least as large.
               if (best == null
                  || document.getMolecules().size() >= best.getMolecules().size()
                     && document.getBonds().size() >= best.getBonds().size()
                     && document.getArrows().size() >= best.getArrows().size()) {
                  best = document;
               }
            } catch (Exception e) {
               // A section that fails to parse is printed and skipped, and the remaining sections
               // are still tried.
               e.printStackTrace();
            }
         }

         if (best != null) {
            // At most one Triple is added per stream, taken from the chosen candidate's pages and
            // arrows.
            this.results.add(new Triple(best.getPages(), best.getArrows(), format));
         }
      }
   }

   /**
    * Handles Office media streams. Data with no detected format is searched for an embedded PDF,
    * CDX and SKC data go whole through the EMF loader, and ICL data is cut out of a wrapper call
    * before XML parsing.
    */
   protected final void parseOffice(InputStream stream) throws IOException {
      String text = null;
      byte[] data = stream.readAllBytes();
      FileFormat format;
      if ((format = FileFormat.detect(text = new String(data, "UTF-8"))) == null) {
         ArrayList sections;
         // The end marker stays in the section, so the first section spans the first PDF from its
         // header through its trailer; only that section is loaded.
         if (!(sections = this.splitSections(data, "%PDF", "%%EOF")).isEmpty()) {
            AbstractExporter exporter = new PdfFormat();

            try (
               ByteArrayInputStream byteStream = new ByteArrayInputStream((byte[])sections.get(0));
               BufferedInputStream bufferedStream = new BufferedInputStream(byteStream);
            ) {
               exporter.loadFromStream(bufferedStream, (String)null, "from MS Office embedding");
            } catch (UnsupportedFormatException | ImageFormatException e) {
               e.printStackTrace();
            }

            if (exporter.getFormat() != null) {
               // The PDF result is tagged CDXML whatever the exporter actually read.
               this.results.add(new Triple(exporter.getFormat().getPages(), exporter.getFormat().getArrows(), FileFormat.CDXML));
            }
         }
         return;
      } else {
         switch(format) {
            case CDX:
            case SKC:
               AbstractExporter recovery = new EmfFormat();

               try (BufferedInputStream bufferedStream = new BufferedInputStream(new ByteArrayInputStream(data))) {
                  // The whole byte array is loaded rather than sections; if the loader yields no
                  // format, nothing is added.
                  recovery.loadFromStream(bufferedStream, "", "from MS Office recovery");
                  if (recovery.getFormat() != null) {
                     this.results.add(new Triple(recovery.getFormat().getPages(), recovery.getFormat().getArrows(), format));
                  }
               } catch (UnsupportedFormatException | ImageFormatException e) {
                  e.printStackTrace();
               }
               break;
            case ICL:
               // Skip the "ChemDoodle(" prefix so the XML starts at "<?xml"
               int start;
               // Literal backslash-n pairs in the extracted text become real newlines before the
               // XML is parsed.
               String xml = text.substring(start = text.indexOf("ChemDoodle(<?xml") + 11, text.indexOf(")>>", start)).replace("\\n", "\n");

               try (InputSource source = new InputSource(xml)) {
                  BaseDocument document;
                  (document = format.newDocument()).read(source);
                  this.results.add(new Triple(document.getPages(), document.getArrows(), format));
               } catch (Exception e) {
                  e.printStackTrace();
               }
               break;
            default:
               break;
         }
      }
   }

   /**
    * Handles WMF media: only data detected as CDX is split at each marker, cleaned by
    * stripCdxHeaders and parsed, and the best candidate is chosen as in parseChemical; any other
    * data adds nothing.
    */
   protected final void parseEmbeddedCdx(InputStream stream) throws IOException {
      byte[] data = stream.readAllBytes();
      FileFormat format = null;
      String startMarker = null;
      String text = new String(data, "UTF-8");
      if ((format = FileFormat.detect(text)) != null && format == FileFormat.CDX) {
         startMarker = "VjCD0100";
      }

      ArrayList sections;
      if (!(sections = this.splitSections(data, startMarker, null)).isEmpty()) {
         BaseDocument best = null;

         for(byte[] section : (ArrayList<byte[]>) sections) {
            byte[] content = section;
            if (format == FileFormat.CDX) {
               // With keepFirst false, the bytes before the first header are kept too.
               content = stripCdxHeaders(section, false);
            }

            try (InputSource source = new InputSource(content)) {
               BaseDocument document;
               (document = format.newDocument()).read(source);
               if (best == null
                  || document.getMolecules().size() >= best.getMolecules().size()
                     && document.getBonds().size() >= best.getBonds().size()
                     && document.getArrows().size() >= best.getArrows().size()) {
                  best = document;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         if (best != null) {
            this.results.add(new Triple(best.getPages(), best.getArrows(), format));
         }
      }
   }

   // Without an end marker each section runs up to the next start marker
   private ArrayList splitSections(byte[] data, String startMarker, String endMarker) throws UnsupportedEncodingException {
      ArrayList sections = new ArrayList();
      if (startMarker != null) {
         int end = -1;

         // The loop ends once end equals data.length, either because no further start marker
         // exists or because the last section reaches the end of the data.
         while(end != data.length) {
            int start = end;
            // The first pass searches from offset 0; later passes search again after the previous
            // end or, with no end marker, start at the previous end, which is the next start
            // marker.
            if (end == -1) {
               start = indexOfMarker(data, startMarker, 0, false);
            } else if (endMarker != null) {
               start = indexOfMarker(data, startMarker, end + 1, false);
            }

            if (start != -1) {
               // With an end marker, end points just past it. Example: "%PDF" at 20 and "%%EOF" at
               // 90 give bytes 20 to 94.
               end = indexOfMarker(data, endMarker == null ? startMarker : endMarker, start + 1, endMarker != null);
               if (end == -1) {
                  end = data.length;
               }

               sections.add(Arrays.copyOfRange(data, start, end));
            } else {
               end = data.length;
            }
         }
      }

      return sections;
   }

   /**
    * Returns the first position at or after from where the marker's UTF-8 bytes match, or the
    * position just past the match when afterMarker is true; returns -1 when there is no match.
    */
   private static int indexOfMarker(byte[] data, String marker, int from, boolean afterMarker) throws UnsupportedEncodingException {
      byte[] markerBytes = marker.getBytes("UTF-8");

      for(int pos = from; pos < data.length - markerBytes.length; pos++) {
         boolean matches = true;

         for(int offset = 0; offset < markerBytes.length; offset++) {
            if (data[pos + offset] != markerBytes[offset]) {
               matches = false;
               break;
            }
         }

         if (matches) {
            return pos + (afterMarker ? markerBytes.length : 0);
         }
      }

      return -1;
   }

   public final OfficeFormat getDocType() {
      return this.docType;
   }

   public final String getPlatform() {
      return this.platform;
   }
}
