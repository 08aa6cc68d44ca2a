/*
 * Registers the WMF format as bitmap settings without support for reading or writing it: loading
 * throws UnsupportedFormatException through sneakyThrow, writing throws ExportException, and
 * prepare does nothing.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.util.ArrayList;

public final class WmfWriter extends BitmapSettings
{
	public WmfWriter() {super(ImageFormat.WMF);}

	/***************************************************************************
	 * Overrides
	 **************************************************************************/

	@Override
	public final void loadFromStream(BufferedInputStream in,
		String filename, String formatName) {throw sneakyThrow(new UnsupportedFormatException(formatName));}

	/**
	 * Always throws ExportException, whatever is passed in.
	 */
	@Override
	public final void writeToStream(BufferedOutputStream out,
		ArrayList atoms, ArrayList bonds, ArrayList labels) throws ExportException {throw new ExportException(ImageFormat.WMF);}
	
	/**
	 * No preparation is needed, so this does nothing.
	 */
	@Override
	public final void prepare(FormPanel panel) {}

	/** Throws a checked exception without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {throw (T)thrown;}
}
