package unnamed;

import java.io.IOException;
import java.io.StringReader;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

/** Reads and writes text in fixed-width fields according to a format specification. */
public final class FixedFormat {
	
	private final ArrayList segments;
	
	static final HashMap formatTypes = new HashMap(FieldDescriptor.values().length);
	static {
		for (FieldDescriptor f : FieldDescriptor.values())
			formatTypes.put(f.key(), f);
	}
	
	public static String format(ArrayList arguments, String format) throws IOException, ParseException {
		FixedFormat parser = new FixedFormat(format);
		String result = parser.format(arguments);
		return result;
	}
	
	private final FormatContext context = new FormatContext();
	public FixedFormat(String format) throws ParseException {
		FormatParser parser = new FormatParser(format);
		segments = parser.parse();
	}
	
	/** Parse input according to this format.
	  * @return A list of parsed arguments. */
	public final ArrayList parse(String input) {
		try {
			StringTokenizer lines = new StringTokenizer(input, "\n");
			ArrayList arguments = new ArrayList(segments.size());
			StringReader line = new StringReader(lines.hasMoreTokens() ? lines.nextToken() : "");
			Iterator i = segments.iterator();
			while (i.hasNext()) {
				FormatSegment f = (FormatSegment) i.next();
				char[] token;
				{
					token = new char[f.width];
					line.read(token, 0, f.width);
					StringBuilder builder = new StringBuilder(token.length);
					for (char c : token)
						// Remove spaces.
						if ((f.type == FieldDescriptor.CHARACTER || c != ' ') && c != (char)0)
							builder.append(c);
					token = builder.toString().toCharArray();
				}
				
				if (f.type == FieldDescriptor.FORMAT_SCANNING_CONTROL)
					break;
				else if (f.type == FieldDescriptor.POSITIONING_VERTICAL)
					line = new StringReader(lines.hasMoreTokens() ? lines.nextToken() : "");
				else if (!f.type.isControl())
					arguments.add(f.type.parse(f, new String(token), context));
			}
			return arguments;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	
	public final String format(Object input) throws IOException {
		ArrayList l = new ArrayList(1);
		l.add(input);
		return format(l);
	}
	
	/** Format input according to this format.
	  * @return The formatted output.
	  * @throws IOException */
	public final String format(ArrayList input) throws IOException {
		int incr = 0; // Used to keep i from going forward on an element of input each time the code skips forward to a new index in segments.
		StringBuilder builder = new StringBuilder();
		int tab = -1;
		StringBuilder tabBuffer = null;
		for (int i = 0; i < input.size()+incr; i++) {
			FormatSegment f = (FormatSegment) segments.get(i);
			Object arg = input.get(i-incr);
			if (f.type == FieldDescriptor.POSITIONING_TAB || f.type == FieldDescriptor.POSITIONING_TAB_LEFT || f.type == FieldDescriptor.POSITIONING_TAB_RIGHT) {
				if (tabBuffer == null)
					tabBuffer = builder;
				else {
					while (tab-1+builder.length() > tabBuffer.length())
						tabBuffer.append(' ');
					tabBuffer.replace(tab-1, tab-1+builder.length(), builder.toString());
				}
				switch (f.type) {
				case POSITIONING_TAB:
					tab = f.width;
					break;
				case POSITIONING_TAB_LEFT:
					tab -= f.width - builder.length();
					break;
				case POSITIONING_TAB_RIGHT:
					tab += f.width+builder.length();
					break;
				default:
				}
				
				// Start replacing builder again.
				builder = new StringBuilder();
			} else
				builder.append(f.type.format(f, arg, context));
			if (f.type.isControl()) {
				incr++;
			}
		}
		if (tabBuffer != null) {
			while (tab-1+builder.length() > tabBuffer.length())
				tabBuffer.append(' ');
			tabBuffer.replace(tab-1, tab-1+builder.length(), builder.toString());
			builder = tabBuffer;
		}
		if (context.endsWithNewline())
			builder.append("\n");
		return builder.toString();
	}
	
	public final FormatContext getContext() {
		return context;
	}
	
	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/** The options of this format, under the name the readers and writers set them by. */
	public final FormatContext getOptions() {
		return context;
	}

	/** Formats one record as a line, ending it with a newline unless the options already add one. */
	public final String formatLine(ArrayList input) throws IOException {
		return context.endsWithNewline() ? format(input) : format(input) + "\n";
	}
}
