package unnamed;

import java.io.BufferedWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.rcsb.cif.CifIO;

import lombok.SneakyThrows;

/**
 * Text mmCIF: the mmCIF model of the structures written as CIF text.
 */
public final class MmCifTextFormat extends MmCifFormat {

	public MmCifTextFormat() {
		super(FileFormat.MMCIF);
	}

	@Override
	@SneakyThrows
	public final void write(BufferedWriter output, String name, ArrayList items, ArrayList reactions, ExportOptions options, DefaultRenderOptions config) {
		// Only config may be null.
		if (output == null || name == null || items == null || reactions == null || options == null)
			throw new InvalidInputException(output, name, items, reactions, options);

		// writeText returns UTF-8 bytes, which are decoded for the writer. The writer is closed
		// here, so the caller cannot write after it.
		output.write(new String(CifIO.writeText(buildMmCifFile(items, reactions)), StandardCharsets.UTF_8));
		output.close();
	}
}
