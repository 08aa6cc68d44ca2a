/*
 * Exports items and reactions as binary CIF. It builds the mmCIF model through the parent class's
 * buildMmCifFile and encodes it with CifIO.writeBinary. Writing as text is refused.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.util.ArrayList;

import org.rcsb.cif.CifIO;

import lombok.SneakyThrows;

public final class BinaryCifFormat extends MmCifFormat implements Exporter {
	
	public BinaryCifFormat() {
		super(FileFormat.BCIF);
	}
	
	@Override
	@SneakyThrows
	public final void export(BufferedOutputStream output, String name, ArrayList items, ArrayList reactions, ExportOptions options) {
		if (output == null || name == null || items == null || reactions == null || options == null)
			throw new InvalidInputException(output, name, items, reactions, options);

		// The whole model is encoded in memory and written in one call, and the stream is then
		// closed, so callers cannot write to it afterwards.
		output.write(CifIO.writeBinary(buildMmCifFile(items, reactions)));
		output.close();
	}

	@Override
	@SneakyThrows
	public final void write(BufferedWriter output, String name, ArrayList items, ArrayList reactions, ExportOptions options, DefaultRenderOptions config) {
		if (output != null)
			output.close();
		// Text output always fails with FormatException, after any given writer has been closed.
		throw new FormatException(getClass());
	}

}
