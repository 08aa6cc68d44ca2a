/*
 * Passes the drawing to a COM component through JACOB. buildClipboardData serializes the given
 * lists twice, once as UTF-8 text through ImageEmbedOptions and once as EMF bytes. It wraps each
 * result as a byte SafeArray Variant. copyToOle sends that pair to the component's TripForward
 * method and returns the byte array it gets back. pasteFromOle calls TripBack and returns its
 * bytes, and getOleVersion asks the component for a version string. Each call creates its own
 * ActiveXComponent from the same class id and releases it only after a successful invoke.
 */
package unnamed;

import com.jacob.activeX.ActiveXComponent;
import com.jacob.com.JacobException;
import com.jacob.com.SafeArray;
import com.jacob.com.Variant;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import lombok.SneakyThrows;

public final class OleClipboard {

    /**
     * Copies the bytes into a one-dimensional COM byte SafeArray, so that the whole buffer crosses
     * to the component as a single Variant argument.
     */
    private static Variant toVariant(byte[] bytes) {
        SafeArray sa = new SafeArray(Variant.VariantByte, bytes.length);
        sa.fromByteArray(bytes);
        return new Variant(sa);
    }

    /**
     * The two Variants have a fixed order: index 0 holds the text written by ImageEmbedOptions and
     * index 1 holds the EMF bytes, and copyToOle passes them on in that order. Any exception from
     * either writer is printed and then rethrown as a DialogMessage that carries the exception
     * class and message.
     */
    public static Variant[] buildClipboardData(ArrayList all, ArrayList sub, ArrayList allArrows) throws DialogMessage {
        try {
            ByteArrayOutputStream bos1 = new ByteArrayOutputStream();
            BaseDocument imageWriter = new ImageEmbedOptions();
            // Closing the writer at the end of this block flushes its buffer into bos1, so b1 can
            // only be read after the block ends.
            try (BufferedWriter w = new BufferedWriter(new OutputStreamWriter(bos1, "UTF-8"))) {
                imageWriter.write(w, "Round Trip Editing", all, sub, allArrows, new ExportOptions(), null);
            }
            byte[] b1 = bos1.toByteArray();
            ByteArrayOutputStream bos2 = new ByteArrayOutputStream();
            AbstractExporter emf = new EmfFormat();
            // Trial output is requested whenever the current license is not unrestricted.
            emf.setTrial(!LicenseType.current().isUnrestricted());
            try (BufferedOutputStream out = new BufferedOutputStream(bos2)) {
                emf.writeStream(out, all, sub, allArrows);
            }
            byte[] b2 = bos2.toByteArray();
            return new Variant[]{toVariant(b1), toVariant(b2)};
        } catch (Exception e) {
            e.printStackTrace();
            throw new DialogMessage(e.getClass().toString(), e.getMessage());
        }
    }

    @SneakyThrows
    public static byte[] copyToOle(ArrayList all, ArrayList sub, ArrayList allArrows) {
        // Stays empty when the component returns anything other than a byte array.
        byte[] result = new byte[0];
        try {
            Variant[] o = buildClipboardData(all, sub, allArrows);
            ActiveXComponent com = new ActiveXComponent("clsid:CA510A3B-AE52-4D29-AACB-AFE5C6049034");
            Variant r = com.invoke("TripForward", new Variant[]{o[0], o[1]});
            // Only a Variant typed as an array of bytes is accepted; any other return type leaves
            // result as the empty array.
            if (r.getvt() == (Variant.VariantByte | Variant.VariantArray)) {
                result = r.toSafeArray().toByteArray();
            }
            com.safeRelease();
        } catch (JacobException e) {
            throw new OleException(e);
        } catch (NoClassDefFoundError e) {
            throw new OleUnavailableException();
        }
        return result;
    }

    @SneakyThrows
    public static byte[] pasteFromOle() throws DialogMessage {
        byte[] result = new byte[0];
        try {
            ActiveXComponent com = new ActiveXComponent("clsid:CA510A3B-AE52-4D29-AACB-AFE5C6049034");
            Variant r = com.invoke("TripBack");
            // Unlike copyToOle, a reply that is not a byte array is an error here rather than an
            // empty result.
            if (r.getvt() == (Variant.VariantByte | Variant.VariantArray)) {
                result = r.toSafeArray().toByteArray();
            } else {
                throw new DialogMessage("Unknown Data Returned", "ChemDoodle does not recognize the returned data from the OLE object and cannot paste anything from it.");
            }
            com.safeRelease();
        } catch (JacobException e) {
            throw new OleException(e);
        } catch (NoClassDefFoundError e) {
            throw new OleUnavailableException();
        }
        return result;
    }

    public static String getOleVersion() {
        String result = null;
        try {
            ActiveXComponent com = new ActiveXComponent("clsid:CA510A3B-AE52-4D29-AACB-AFE5C6049034");
            Variant r = com.invoke("GetVersion");
            if (r.getvt() == Variant.VariantString) {
                result = r.getString();
            } else {
                throw new DialogMessage("Unknown Data Returned", "ChemDoodle does not recognize the returned data from the OLE object and cannot proceed.");
            }
            com.safeRelease();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
