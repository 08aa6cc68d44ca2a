/*
 * Converts label text to and from the edit-text record of tag 0x15. The constructor encodes an
 * Item's text as one type-8 byte entry prefixed with its own length. In big order it also encodes
 * the font family and size. parseText turns an RTF token stream into plain text through Swing's
 * RTF kit. parseBinary reads the text back out at offsets that match the constructor's layout when
 * the data includes that two-byte prefix.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.StringTokenizer;

import javax.swing.JEditorPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.rtf.RTFEditorKit;

/**
 * Manages the reading and writing of MDLEditText records in the MDL file.
 *
 */
public class MdlEditTextRecord extends MdlRecord {

  public MdlEditTextRecord() {
    super(0x15, "MDLEdittext", null, -1);
  }

  public MdlEditTextRecord(Item dob, boolean big) {
    this();
    StringBuilder rtfBuilder = new StringBuilder((dob instanceof DrawableLabel ? 1 : 0) + " 0011\n");
    rtfBuilder.append("{\\rtf1\\defformat\\" + (PlatformFlags.mac ? "mac" : "pc") + "\n");
    rtfBuilder.append("{\\fonttbl\n{\\f1\\nil Helvetica;}\n}\n");
    rtfBuilder.append("\\plain\n\\f1\\fs24 ");
    String text = ((Label)dob).getText();
    String[] textArray = text.split("\n");
    for (int i = 0; i < textArray.length; i++) {
      String line = textArray[i];
      rtfBuilder.append("\n\\plain\n\\f1\\fs24 " + (i > 0 ? "\\par " : ""));
      rtfBuilder.append(line);
    }
    rtfBuilder.append("\n}");
    // The bytes written are those of the plain label text, in the platform's default charset.
    byte[] rtf = text.getBytes();
    try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
      // In big order, twelve zero bytes precede the byte-swapped text length. Counting the outer
      // two-byte prefix, that length lands at positions 14 and 15, where parseBinary reads it.
      if (big) {
        baos.write(new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 });
        baos.write(ByteUtils.reverseBytes(ByteUtils.intToBytes(rtf.length, 2)));
        baos.write(new byte[] { 0x00, 0x00 });
        baos.write(new byte[] { 0x01, 0x00 });
        baos.write(new byte[] { 0x00, 0x00 });
        // DrawableLabel and other items get different fixed four-byte fields, in both layouts.
        if (dob instanceof DrawableLabel) {
          baos.write(new byte[] { 0x00, (byte)0xC0, 0x00, 0x00 });
        }
        else {
          baos.write(new byte[] { 0x00, 0x20, 0x00, 0x00 });
        }
        baos.write(new byte[] { 0x11, 0x00 });
        String family = dob.getDisplayFont().getFamily();
        // The family name fills a fixed 32-byte field and is zero-padded; names longer than 32
        // characters are truncated to fit it.
        byte[] familyBytes = new byte[32];
        for (int i = 0; i < Math.min(family.length(), familyBytes.length); i++) {
          // Each char is cast to one byte, keeping only its low eight bits.
          familyBytes[i] = (byte)family.charAt(i);
        }
        baos.write(familyBytes);
        baos.write(0);
        // The size is in tenths, so 12 points writes 120 in a reversed two-byte field.
        baos.write(ByteUtils.reverseBytes(ByteUtils.intToBytes(roundTimesTen(dob.getDisplayFont().getSize()), 2)));
        // each text byte is followed by a zero byte
        for (byte b : rtf) {
          // Because of the zero after each byte, n text bytes take 2n bytes, which is why
          // parseBinary steps by two.
          baos.write(b);
          baos.write(0);
        }
      }
      else {
        // In little order, sixteen zero bytes plus the outer prefix put the length at positions 18
        // and 19 and the text at 20. The text is unpadded, and no font data follows.
        baos.write(new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 });
        baos.write(new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 });
        baos.write(ByteUtils.intToBytes(rtf.length, 2));
        baos.write(rtf);
        baos.write(new byte[] { 0x00, 0x20, 0x00, 0x01, 0x00, 0x01, 0x00, 0x00, 0x00, 0x00,
                                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x0F, (byte)0xFF,
                                (byte)0xFF, 0x00, 0x0F, (byte)0xFF, (byte)0xFF });
        baos.write(new byte[] { 0x00, 0x12, 0x00, 0x01, 0x00, 0x0E, 0x00, 0x0A, 0x00, 0x14,
                                0x00, 0x00, 0x00, 0x0C, 0x00, 0x00, 0x00, 0x00 });
        baos.write(new byte[] { 0x00, 0x00 });
        baos.write(new byte[] { 0x00, 0x00 });
        baos.write(new byte[] { (byte)0xFF, (byte)0xFF });
        baos.write(new byte[] { 0x00, 0x11 });
        if (dob instanceof DrawableLabel) {
          baos.write(new byte[] { 0x00, 0x00, 0x40, 0x00 });
        }
        else {
          baos.write(new byte[] { 0x00, 0x00, 0x20, 0x00 });
        }
      }
      baos.close();
      byte[] output = baos.toByteArray();
      // prefix the payload with its two-byte length
      try (ByteArrayOutputStream nested = new ByteArrayOutputStream()) {
        // For a 40-byte payload the entry is 42 bytes, and writeBinary counts all 42 as one type-8
        // entry.
        nested.write(big ? ByteUtils.reverseBytes(ByteUtils.intToBytes(output.length, 2)) : ByteUtils.intToBytes(output.length, 2));
        nested.write(output);
        addEntry(8, nested.toByteArray());
      }
    }
    catch (IOException e) {
      // An I/O failure is only printed, and the record is left without the entry.
      e.printStackTrace();
    }
  }

  @Override
  public final void parseText(StringTokenizer st) {
    // The first two tokens are skipped. The rest are rejoined with single spaces, so line breaks
    // and runs of spaces collapse before the RTF kit reads them.
    st.nextToken();
    st.nextToken();
    StringBuilder sb = new StringBuilder();
    while (st.hasMoreTokens()) {
      sb.append(st.nextToken() + " ");
    }
    JEditorPane htmlPane = new JEditorPane();
    RTFEditorKit rtfKit = new RTFEditorKit();
    htmlPane.setEditorKit(rtfKit);
    try (BufferedReader stringReader = new BufferedReader(new StringReader(sb.toString()))) {
      // The RTF reader fills the pane's document, and its unformatted text becomes the stored
      // value.
      rtfKit.read(stringReader, htmlPane.getDocument(), 0);
      values.add(htmlPane.getDocument().getText(0, htmlPane.getDocument().getLength()));
    }
    catch (BadLocationException | IOException e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void parseBinary(byte[] data, boolean big) {
    if (big) {
      // The length is read byte-swapped from positions 14 and 15. The text starts at 28 plus 35
      // bytes per count read from positions 18 and 19, so a count of 1 starts the text at 63.
      byte[] sb = { data[15], data[14] };
      int len = ByteUtils.bytesToInt(sb, true);
      sb = new byte[] { data[19], data[18] };
      int offset = 28 + ByteUtils.bytesToInt(sb, true) * 35;
      byte[] text = new byte[len];
      // Only every second byte from the offset is kept, skipping the zero bytes the constructor
      // writes after each text byte.
      for (int i = 0; i < len * 2; i += 2) {
        text[i / 2] = data[i + offset];
      }
      values.add(new String(text));
    }
    else {
      // In little order the length comes from positions 18 and 19, and the text is copied
      // unchanged from position 20.
      byte[] sb = { data[18], data[19] };
      int len = ByteUtils.bytesToInt(sb, true);
      byte[] text = new byte[len];
      for (int i = 0; i < len; i++) {
        text[i] = data[i + 20];
      }
      values.add(new String(text));
    }
  }

}
