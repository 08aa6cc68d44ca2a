package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Used to transfer parts of a document to the clipboard. The transferable data of this
 * class includes representations of the molecules, labels, and shapes currently selected
 * by the user. If a user has not selected anything, the current object of the document
 * is copied.
 */
public final class ClipboardTransfer implements Transferable {
  /**
   * Fixed bytes returned unchanged for the OLE object descriptor flavor.
   */
  private static byte[] objectData = new byte[] {
  112, 0, 0, 0, 118, 77, -66, 45, -105, 105, 38, 70, -101, -45, -121,
  -6, 31, 42, -31, 22, 1, 0, 0, 0, -108, 8, 0, 0, 104, 6, 0, 0, 0, 0,
  0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 52, 0, 0, 0, 82, 0, 0, 0, 67, 0, 104,
  0, 101, 0, 109, 0, 68, 0, 111, 0, 111, 0, 100, 0, 108, 0, 101, 0, 32,
  0, 79, 0, 76, 0, 69, 0, 0, 0, 67, 0, 104, 0, 101, 0, 109, 0, 68, 0,
  111, 0, 111, 0, 100, 0, 108, 0, 101, 0, 32, 0, 79, 0, 76, 0, 69, 0,
  0, 0};

  /*These are the possible flavors of objects this transfer can manage.
  These are populated in the constructor only if information is available
  with which to create the data inside the object.*/
  private final DataFlavor[] flavors;

  /*These are the molecules, shapes and labels held by this transfer.*/
  private final ArrayList molecules = new ArrayList();
  private final ArrayList shapes = new ArrayList();
  private final ArrayList labels = new ArrayList();

  /*Holds an optional plain text representation of the selection.*/
  private String text;

  /*Holds an optional HTML text representation of the selection.*/
  private String alternateText;

  /*Holds an optional RTF text representation of the selection.*/
  private String markupText;

  /*A reference to the source document.*/
  private final Workspace document;

  /*A custom image used with some special case rendering.*/
  private BufferedImage image;

  /**
   * Initializes the ClipboardTransfer with an image of the document.
   *
   * @param document The document that is the source of this operation.
   * @param image The image to transfer.
   */
  public ClipboardTransfer(Workspace document, BufferedImage image) {
    this.document = document;

    // Flavors are offered only when both the document and the image are present; otherwise the
    // list is empty.
    boolean documentValid = document != null;
    boolean imageValid = image != null;

    if(documentValid && imageValid) {
        this.image = image;

        ArrayList flavors = new ArrayList();

        // The Java image flavor is always offered with an image; every other format depends on its
        // preference.
        flavors.add(ClipboardFlavors.javaBitmap);

        if(Preferences.clipboardBitmapPng.value) {
          flavors.add(ClipboardFlavors.pngBitmap);
        }

        if(Preferences.clipboardBitmapJpeg.value) {
          flavors.add(ClipboardFlavors.jpegBitmap);
        }

        if(Preferences.clipboardBitmapGif.value) {
          flavors.add(ClipboardFlavors.gifBitmap);
        }

        if(Preferences.clipboardBitmapTiff.value) {
          flavors.add(ClipboardFlavors.tiffBitmap);
        }

        if(Preferences.clipboardBitmapPpm.value) {
          flavors.add(ClipboardFlavors.ppmBitmap);
        }

        if(Preferences.clipboardBitmapBmp.value) {
          flavors.add(ClipboardFlavors.bmpBitmap);

          // The BMP preference also adds the DIB flavor, and both are exported as BMP.
          flavors.add(ClipboardFlavors.dibBitmap);
        }

        // The list order is the order in which flavors are offered to the clipboard.
        this.flavors = (DataFlavor[])flavors.toArray(new DataFlavor[flavors.size()]);
    } else {
      // An empty array means isDataFlavorSupported returns false for every flavor.
      this.flavors = new DataFlavor[0];
    }
  }

  /**
   * Initializes the ClipboardTransfer with the selection of the document, or with its
   * current object if nothing is selected.
   *
   * @param document The document that is the source of this operation.
   */
  public ClipboardTransfer(Workspace document) {
    this.document = document;

    boolean documentValid = document != null;

    if(documentValid) {
      ArrayList flavors = new ArrayList();

      /*Determine if this transfer has any data to manage.*/
      if(this.document.getRenderer().hasSelection()) {
        // A selection is copied as it is, and the internal marker flavor tells that a selection
        // was copied.
        this.molecules.addAll(this.document.getRenderer().getSelectedAtoms());
        this.shapes.addAll(this.document.getRenderer().getSelectedBonds());
        this.labels.addAll(this.document.getRenderer().getSelectedShapes());

        flavors.add(ClipboardFlavors.INTERNAL_FLAVOR);
      } else {
        // With no selection, the secondary object of the arrows is copied; its type decides which
        // list it is added to.
        if(this.document.getDocument().getArrows().secondary instanceof DrawableAtom) {
          this.molecules.add((DrawableAtom)this.document.getDocument().getArrows().secondary);
        } else if (this.document.getDocument().getArrows().secondary instanceof DrawableBond) {
          this.shapes.add((DrawableBond)this.document.getDocument().getArrows().secondary);
        } else if(this.document.getDocument().getArrows().secondary instanceof Item) {
          // A table with a selected cell copies the atoms and bonds of each drawable in that cell,
          // plus the cell decorations.
          if(this.document.getDocument().getArrows().secondary instanceof TableElement && ((TableElement)this.document.getDocument().getArrows().secondary).selectedCell() != null) {
            TableCell cell = ((TableElement)this.document.getDocument().getArrows().secondary).selectedCell();

            for(Iterator iterator = cell.getDrawables().iterator(); iterator.hasNext();) {
              // Every drawable in the cell is cast to DrawableMolecule, so any other type throws
              // ClassCastException.
              Molecule molecule = (DrawableMolecule)iterator.next();

              this.molecules.addAll(molecule.getAtoms());
              this.shapes.addAll(molecule.getBonds());
            }

            this.labels.addAll(cell.getDecorations());
          } else {
            this.labels.add((Item)this.document.getDocument().getArrows().secondary);
          }
        }
      }

      /*Determine if internal fields are necessary.*/
      if(Preferences.clipboardIcl.value) {
        flavors.add(ClipboardFlavors.iclText);
      }

      // Structure text formats are offered only under an unrestricted license and when at least
      // one molecule is copied.
      boolean unrestricted = LicenseType.current().isUnrestricted();

      /* Determine whether other text flavors are necessary.*/
      if(unrestricted && !this.molecules.isEmpty()) {
        if(Preferences.clipboardMol.value) {
          flavors.add(ClipboardFlavors.MOL_FLAVOR);
        }

        boolean isWindows = PlatformFlags.isWindows;

        // The MDL CT and sketch flavors are offered only on Windows.
        if(isWindows) {
          if(Preferences.clipboardMdlct.value) {
            flavors.add(ClipboardFlavors.MDLCT_FLAVOR);
          }

          if(Preferences.clipboardMdlsk.value) {
            flavors.add(ClipboardFlavors.MDLSK_FLAVOR);
          }
        }

        if(Preferences.clipboardCwcJson.value) {
          flavors.add(ClipboardFlavors.CWC_JS_FLAVOR);
        }

        if(Preferences.clipboardCml.value) {
          flavors.add(ClipboardFlavors.CML_FLAVOR);
        }

        if(Preferences.clipboardSmiles.value) {
          flavors.add(ClipboardFlavors.SMILES_FLAVOR);
        }

        if(Preferences.clipboardSln.value) {
          flavors.add(ClipboardFlavors.SLN_FLAVOR);
        }

        if(Preferences.clipboardInchi.value) {
          flavors.add(ClipboardFlavors.INCHI_FLAVOR);
        }

        if(Preferences.clipboardRosdal.value) {
          flavors.add(ClipboardFlavors.ROSDAL_FLAVOR);
        }

        if(Preferences.clipboardText.value) {
          flavors.add(ClipboardFlavors.plainText);
          flavors.add(ClipboardFlavors.plainTextAlt);

          /*Populate the text representation of the data for the plain text flavors.*/
          FileFormat preference;

          // An unknown text copy type falls back to SMILES.
          if((preference = FileFormat.forId(Preferences.textCopyType.value)) == null) {
            preference = FileFormat.SMILES;
          }

          BaseDocument exporter = preference.createDocument();

          try {
            StringWriter stringWriter = new StringWriter();

            // The writer is closed, which flushes it, before the string is read.
            try(BufferedWriter writer = new BufferedWriter(stringWriter)) {
              exporter.write(writer, "Copied to System Clipboard", this.molecules, this.shapes, this.labels, new ExportOptions(), null);
            }
            this.text = stringWriter.toString();
          } catch (IOException | ParseException | InvalidInputException | FormatException error) {
            error.printStackTrace();
          }
        }
      }

      /*If no other import and only one annotation label exists, then set the text*/
      if(this.molecules.isEmpty() && this.labels.size() == 1) {
        Item object = (Item)this.labels.get(0);

        if(object.getKind() == GraphicType.LABEL) {
          flavors.add(ClipboardFlavors.plainText);
          flavors.add(ClipboardFlavors.plainTextAlt);

          this.text = ((DrawableLabel)object).getText();
        }
      }

      /*Determine whether bitmap images are necessary.*/
      if(Preferences.clipboardBitmapJava.value) {
        flavors.add(ClipboardFlavors.javaBitmap);
      }

      if(Preferences.clipboardBitmapPng.value) {
        flavors.add(ClipboardFlavors.pngBitmap);
      }

      if(Preferences.clipboardBitmapPng720.value) {
        flavors.add(ClipboardFlavors.png720Bitmap);
      }

      if(Preferences.clipboardBitmapJpeg.value) {
        flavors.add(ClipboardFlavors.jpegBitmap);
      }

      if(Preferences.clipboardBitmapGif.value) {
        flavors.add(ClipboardFlavors.gifBitmap);
      }

      if(Preferences.clipboardBitmapTiff.value) {
        flavors.add(ClipboardFlavors.tiffBitmap);
      }

      if(Preferences.clipboardBitmapPpm.value) {
        flavors.add(ClipboardFlavors.ppmBitmap);
      }

      if(Preferences.clipboardBitmapBmp.value) {
        flavors.add(ClipboardFlavors.bmpBitmap);

        flavors.add(ClipboardFlavors.dibBitmap);
      }

      boolean isMacOs = PlatformFlags.isMacOs;
      boolean isMicrosoftWindows = PlatformFlags.isWindows;
      boolean isUnix = PlatformFlags.isUnix;

      if(Preferences.clipboardVectorMetafile.value) {
        // The metafile preference maps to one flavor per platform: PICT on macOS, EMF on Windows,
        // RTF on Unix.
        if(isMacOs) {
          flavors.add(ClipboardFlavors.pictBitmap);
        }
        else if(isMicrosoftWindows) {
          flavors.add(ClipboardFlavors.emfBitmap);
        } else if(isUnix) {
          flavors.add(ClipboardFlavors.rtfText);
        }
      }

      if(isMicrosoftWindows) {
        if(Preferences.clipboardOle.value) {
          // EMF is added here only when the metafile preference has not already added it.
          if(!flavors.contains(ClipboardFlavors.emfBitmap)) flavors.add(ClipboardFlavors.emfBitmap);

          flavors.add(ClipboardFlavors.OLE_FLAVOR);

          flavors.add(ClipboardFlavors.OLE_DESCRIPTOR_FLAVOR);
        }
      }

      if(Preferences.clipboardVectorPdf.value) {
        flavors.add(ClipboardFlavors.pdfVector);
        flavors.add(ClipboardFlavors.pdfVectorAlt);
      }

      if(Preferences.clipboardVectorSvg.value) {
        flavors.add(ClipboardFlavors.svgVector);
      }

      if(Preferences.clipboardVectorOdg.value) {
        flavors.add(ClipboardFlavors.odgVector);
      }

      if(Preferences.clipboardVectorPs.value) {
        flavors.add(ClipboardFlavors.epsVector);
      }

      this.flavors = (DataFlavor[])flavors.toArray(new DataFlavor[flavors.size()]);
    } else {
      this.flavors = new DataFlavor[0];
    }
  }

  /**
   * Initializes the ClipboardTransfer with the text that must be used to create. This constructor is useful for dialogs, panels, or fields when additional supporting data is needed along with the simple text flavor.
   *
   * @param document The document that is the source of this operation.
   * @param plainText The string that should be transferred in plain text form.
   * @param format The declared file format.
   * @param molecules The molecules.
   * @param shapes The graphics.
   */
  public ClipboardTransfer(Workspace document, String plainText, FileFormat format, ArrayList molecules, ArrayList shapes) {
    this.document = document;

    boolean valid = plainText != null;

    /*Make sure the data is not empty.*/
    if(valid) {
      this.text = plainText;

      if(molecules != null) {
        this.molecules.addAll(molecules);
      }

      if(shapes != null) {
        this.shapes.addAll(shapes);
      }

      // Two plain text flavors, plus a third for the declared format when one is given.
      int length = format == null ? 2 : 3;

      this.flavors = new DataFlavor[length];

      flavors[0] = ClipboardFlavors.plainText;
      flavors[1] = ClipboardFlavors.plainTextAlt;

      if(format != null) {
        flavors[2] = format.getInfo().getFlavor();
      }
    } else {
      this.flavors = new DataFlavor[0];
    }
  }

  /**
   * Initializes the ClipboardTransfer with the set of molecules and shapes to be
   * copied.
   *
   * @param document The document that is the source of this operation.
   * @param molecules A list of molecules to copy.
   * @param shapes A list of shapes to copy.
   * @param labels A list of labels to copy.
   */
  public ClipboardTransfer(Workspace document, ArrayList molecules, ArrayList shapes, ArrayList labels) {
    this.document = document;

    /*Make sure the data is not empty.*/
    if((molecules == null || molecules.isEmpty()) && (shapes == null || shapes.isEmpty()) && (labels == null || labels.isEmpty())) {
      this.flavors = new DataFlavor[0];
    } else {
      if (molecules != null) {
        this.molecules.addAll(molecules);
      }

      if (shapes != null) {
        this.shapes.addAll(shapes);
      }

      if (labels != null) {
        this.labels.addAll(labels);
      }

      // This transfer offers only the internal ICL text flavor.
      this.flavors = new DataFlavor[1];

      flavors[0] = ClipboardFlavors.iclText;
    }
  }

  /**
   * Initializes the ClipboardTransfer with the text that must be used to create.
   * This constructor is useful for dialogs, panels, or fields when additional
   * supporting data is needed along with the simple text flavor.
   *
   * @param document The document that is the source of this operation.
   * @param plainText The string that should be transferred in plain text form.
   * @param htmlText The string that should be transferred in HTML text form.
   * @param rtfText The string that should be transferred in RTF text form.
   */
  public ClipboardTransfer(Workspace document, String plainText, String htmlText, String rtfText) {
    this.document = document;

    this.text = plainText;

    this.alternateText = htmlText;

    this.markupText = rtfText;

    ArrayList flavors = new ArrayList();

    // Each text form is offered only when its string is non-null and its preference is enabled.
    if(plainText != null && Preferences.clipboardTextPlain.value) {
      flavors.add(ClipboardFlavors.plainText);
      flavors.add(ClipboardFlavors.plainTextAlt);
    }

    if(htmlText != null && Preferences.clipboardTextHtml.value) {
      flavors.add(ClipboardFlavors.HTML_FLAVOR);
    }

    if(rtfText != null && Preferences.clipboardTextRtf.value) {
      flavors.add(ClipboardFlavors.rtfText);
    }

    this.flavors = (DataFlavor[])flavors.toArray(new DataFlavor[flavors.size()]);
  }

  @Override
  public final Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
    /*Export Bitmap flavor when it is the buffered image.*/
    if(flavor.match(ClipboardFlavors.javaBitmap)) {
      // An image supplied to the constructor is returned in place of a rendered one.
      if(this.image != null) {
        return this.image;
      } else {
        ImageExporter export = new BmpExporter();
        // Trial rendering is used whenever the license is not unrestricted.
        export.setTrial(!LicenseType.current().isUnrestricted());

       return export.renderImage(this.molecules, this.shapes, this.labels, Preferences.imageBitmapScale.value, false);
      }
    }
    /*Export file flavors for the data if format matches.*/
    else if(
        flavor.match(ClipboardFlavors.pngBitmap) ||
        flavor.match(ClipboardFlavors.png720Bitmap) ||
        flavor.match(ClipboardFlavors.gifBitmap) ||
        flavor.match(ClipboardFlavors.tiffBitmap) ||
        flavor.match(ClipboardFlavors.ppmBitmap) ||
        flavor.match(ClipboardFlavors.bmpBitmap) ||
        flavor.match(ClipboardFlavors.dibBitmap) ||
        flavor.match(ClipboardFlavors.jpegBitmap) ||
        flavor.match(ClipboardFlavors.pictBitmap) ||
        flavor.match(ClipboardFlavors.emfBitmap) ||
        flavor.match(ClipboardFlavors.pdfVector) ||
        flavor.match(ClipboardFlavors.pdfVectorAlt) ||
        flavor.match(ClipboardFlavors.svgVector) ||
        flavor.match(ClipboardFlavors.epsVector) ||
        flavor.match(ClipboardFlavors.odgVector)
        ) {
      ImageFormat format = null;

      if(flavor.match(ClipboardFlavors.pngBitmap) || flavor.match(ClipboardFlavors.png720Bitmap)) {
        format = ImageFormat.PNG;
      }
      else if(flavor.match(ClipboardFlavors.gifBitmap)) {
        format = ImageFormat.GIF;
      }
      else if(flavor.match(ClipboardFlavors.tiffBitmap)) {
        format = ImageFormat.TIFF;
      }
      else if(flavor.match(ClipboardFlavors.ppmBitmap)) {
        format = ImageFormat.PPM;
      }
      else if(flavor.match(ClipboardFlavors.bmpBitmap) || flavor.match(ClipboardFlavors.dibBitmap)) {
        format = ImageFormat.BMP;
      }
      else if(flavor.match(ClipboardFlavors.jpegBitmap)) {
        format = ImageFormat.JPG;
      }
      else if(flavor.match(ClipboardFlavors.pictBitmap)) {
        format = ImageFormat.PICT;
      }
      else if(flavor.match(ClipboardFlavors.emfBitmap)) {
        format = ImageFormat.EMF;
      }
      else if(flavor.match(ClipboardFlavors.pdfVector) || flavor.match(ClipboardFlavors.pdfVectorAlt)) {
        format = ImageFormat.PDF;
      }
      else if(flavor.match(ClipboardFlavors.svgVector)) {
        format = ImageFormat.SVG;
      }
      else if(flavor.match(ClipboardFlavors.odgVector)) {
        format = ImageFormat.ODG;
      }
      else if(flavor.match(ClipboardFlavors.epsVector)) {
        format = ImageFormat.EPS;
      }

      AbstractExporter exporter = format.createExporter();

      // An image supplied to the constructor is passed to the exporter.
      if(this.image != null) exporter.setImage(this.image);

      exporter.setTrial(!LicenseType.current().isUnrestricted());

      // This uses == rather than match, so only the png720Bitmap instance itself gets the higher
      // quality and resolution settings.
      if(exporter instanceof ImageExporter && flavor == ClipboardFlavors.png720Bitmap) {
        ImageExporter bitmapExporter = (ImageExporter)exporter;

        bitmapExporter.setQuality(720);
        bitmapExporter.setResolution(10.0f);
      }

      ByteArrayOutputStream stream = new ByteArrayOutputStream();

      // Closing the buffered stream flushes it before toByteArray; after an export error the
      // partial or empty bytes are still returned.
      try(BufferedOutputStream output = new BufferedOutputStream(stream)) {
        exporter.writeStream(output, this.molecules, this.shapes, this.labels);
      } catch (IOException error) {
        error.printStackTrace();
      } catch (ExportException error) {
        error.printStackTrace();
      }

      return new ByteArrayInputStream(stream.toByteArray());
    }
    /*Export a plain text string flavor if the data is plain text.*/
    else if(flavor.match(ClipboardFlavors.plainText) || flavor.match(ClipboardFlavors.plainTextAlt)) {
      try {
        return new StringSelection(this.text).getTransferData(flavor);
      } catch (IOException error) {
        error.printStackTrace();
      }

      /* reached when the export fails.*/
      throw new UnsupportedFlavorException(flavor);
    }
    /*Export the text file formats, choosing the format by the MIME type of the flavor.*/
    else if(flavor.match(ClipboardFlavors.iclText) || flavor.match(ClipboardFlavors.SMILES_FLAVOR) || flavor.match(ClipboardFlavors.MOL_FLAVOR) || flavor.match(ClipboardFlavors.CML_FLAVOR) || flavor.match(ClipboardFlavors.SLN_FLAVOR) || flavor.match(ClipboardFlavors.INCHI_FLAVOR) || flavor.match(ClipboardFlavors.ROSDAL_FLAVOR) || flavor.match(ClipboardFlavors.CWC_JS_FLAVOR)) {
      try {
        // ICL is the default; when several MIME prefixes match, the last one in the list wins.
        FileFormat format = FileFormat.ICL;

        for(FileFormat known : FileFormat.values()) {
          if(flavor.getMimeType().startsWith(known.getInfo().mimeType())) {
            format = known;
          }
        }

        BaseDocument exporter = format.createDocument();

        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

        // Text formats are encoded as UTF-8 bytes.
        try(BufferedWriter buffer = new BufferedWriter(new OutputStreamWriter(byteStream, "UTF-8"))) {
          exporter.write(buffer, "Copied to System Clipboard", this.molecules, this.shapes, this.labels, new ExportOptions(), null);
        }

        return new ByteArrayInputStream(byteStream.toByteArray());
      } catch (IOException | ParseException | InvalidInputException | FormatException error) {
        error.printStackTrace();
      }

      /* reached when the export fails.*/
      throw new UnsupportedFlavorException(flavor);
    }
    /*The internal marker flavor carries no data.*/
    else if(flavor.match(ClipboardFlavors.INTERNAL_FLAVOR)) return new ByteArrayInputStream(new byte[0]);
    /*Export the MDL CT format, each line prefixed by its length.*/
    else if(flavor.match(ClipboardFlavors.MDLCT_FLAVOR)) {
      try {
        BaseDocument exporter = new MolFileFormat();

        StringWriter writer = new StringWriter();

        try(BufferedWriter buffer = new BufferedWriter(writer)) {
          exporter.write(buffer, "Copied to System Clipboard", this.molecules, this.shapes, this.labels, new ExportOptions(), null);
        }

        String data = writer.toString();

        // Each line is written as one length byte followed by its characters. write(int) keeps
        // only the low 8 bits, so a 300 character line is recorded as 44, and each character is
        // written as its low byte.
        String[] lines = data.split("\n");

        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

        try(BufferedOutputStream buffer = new BufferedOutputStream(byteStream)) {
          for(String line: lines) {
            buffer.write(line.length());

            for(int i = 0; i < line.length(); ++i) {
              buffer.write(line.charAt(i));
            }
          }
        }

        return new ByteArrayInputStream(byteStream.toByteArray());
      } catch (IOException | ParseException | InvalidInputException | FormatException error) {
        error.printStackTrace();
      }

      /* reached when the export fails.*/
      throw new UnsupportedFlavorException(flavor);
    }
    else if(flavor.match(ClipboardFlavors.MDLSK_FLAVOR)) {
      try {
        SketchWriter exporter = new SketchWriter();

        // The copied atoms and bonds are combined into one molecule and copied, so splitting it
        // into the regions the sketch exporter writes leaves the document alone.
        Molecule molecule = new DrawableMolecule(this.molecules, this.shapes).copy();

        RegionBuilder rings = new RegionBuilder(molecule.getAtoms(), true);

        ArrayList regions = rings.getRegions();

        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        try(BufferedOutputStream output = new BufferedOutputStream(stream)) {
          exporter.export(output, "Copied to System Clipboard", regions, this.labels, new ExportOptions());
        }

        return new ByteArrayInputStream(stream.toByteArray());
      } catch (IOException | InvalidInputException error) {
        error.printStackTrace();
      }

      /* reached when the export fails.*/
      throw new UnsupportedFlavorException(flavor);
    }
    else if(flavor.match(ClipboardFlavors.HTML_FLAVOR)) {
      // Encoded with the platform default charset.
      return new ByteArrayInputStream(this.alternateText.getBytes());
    }
    /*Export an RTF data stream flavor if the data matches.*/
    else if(flavor.match(ClipboardFlavors.rtfText)) {
      /*Use the preset RTF representation if one is set; otherwise generate it.*/
      if(this.markupText == null) {
        // The RTF picture is generated only when no RTF string was supplied.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        try(BufferedOutputStream output = new BufferedOutputStream(stream)) {
          RtfWriter exporter = null;

          try {
            exporter = new RtfWriter(output);

            exporter.writePicture(this.molecules, this.shapes, this.labels);

            exporter.finish();
          } catch (IOException error) {
            error.printStackTrace();
          }
        } catch (IOException error) {
          error.printStackTrace();
        }

        return new ByteArrayInputStream(stream.toByteArray());
      } else {
        return new ByteArrayInputStream(this.markupText.getBytes());
      }
    } else if(flavor.match(ClipboardFlavors.OLE_FLAVOR)) {
      byte[] data = new byte[0];

      try {
        // Any failure while building the OLE bytes is reported as an unsupported flavor.
        data = OleClipboard.copyToOle(this.molecules, this.shapes, this.labels);
      } catch (Exception error) {
        error.printStackTrace();

        throw new UnsupportedFlavorException(flavor);
      }

      return new ByteArrayInputStream(data);
    }
    else if(flavor.match(ClipboardFlavors.OLE_DESCRIPTOR_FLAVOR)) {
      return new ByteArrayInputStream(ClipboardTransfer.objectData);
    }

    throw new UnsupportedFlavorException(flavor);
  }

  /**
   * Returns an array of flavor's in which this transfer object can transfer it's
   * data. During a copy/paste, this method will be called to discern which flavors
   * should be stored in the memory.
   *
   * @return An array of flavors for this data.
   */
  @Override
  public final DataFlavor[] getTransferDataFlavors() {
    return this.flavors;
  }

  /**
   * Returns whether or not a certain flavor is supported by this transfer object.
   * During a copy/paste, this is queried so as to avoid having to spend time caching
   * data Of an unsupported flavor.
   *
   * @param flavor A data flavor to check against.
   *
   * @return True if the format is supported.
   */
  @Override
  public final boolean isDataFlavorSupported(DataFlavor flavor) {
    boolean supported = false;

    // Uses match, so flavors equal in MIME type and class count as supported.
    for(DataFlavor current: this.flavors) {
      if(current.match(flavor)) {
        supported = true;

        break;
      }
    }

    return supported;
  }

  /** The molecules carried, in the order given. */
  public final ArrayList getList() {
    return molecules;
  }
}
