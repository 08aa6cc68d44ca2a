package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.StringTokenizer;

/**
 * Reads text line by line and splits the current line into tokens, and the current token into
 * sub-tokens, at the delimiter characters given (space and tab for both unless set).
 */
public final class TokenReader {
	private final BufferedReader reader;
	private String tokenDelimiters = " \t";
	private String subTokenDelimiters = " \t";
	/** Empty, not null, before the first readLine: readers loop while a current line exists. */
	private String line = "";
	private String pushedBack;
	private StringTokenizer tokens;
	private StringTokenizer subTokens;

	public TokenReader(Reader reader) {
		this.reader = reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader);
	}

	/**
	 * Token delimiters take effect at the next readLine, and sub-token delimiters at the next
	 * nextToken.
	 */
	public void setDelimiters(String tokenDelimiters, String subTokenDelimiters) {
		this.tokenDelimiters = tokenDelimiters;
		this.subTokenDelimiters = subTokenDelimiters;
	}

	/**
	 * Moves to the next line and returns it; null at the end of the input.
	 */
	public String readLine() throws IOException {
		if (pushedBack != null) {
			line = pushedBack;
			pushedBack = null;
		} else {
			line = reader.readLine();
		}
		// At the end of input, tokens becomes null, so hasMoreTokens returns false rather than
		// throwing.
		tokens = line == null ? null : new StringTokenizer(line, tokenDelimiters);
		// Sub-tokens left over from the previous line are dropped.
		subTokens = null;
		return line;
	}

	/**
	 * Makes the next readLine return the current line again.
	 */
	public void pushBack() {
		// At the end of input the current line is null, so this has no effect.
		pushedBack = line;
	}

	/**
	 * Reads up to count lines and returns them joined by line breaks; the last one read becomes
	 * the current line.
	 */
	public String readLines(int count) throws IOException {
		StringBuilder sb = new StringBuilder();
		// If the input ends first, the current line becomes null rather than the last line read.
		for (int i = 0; i < count && readLine() != null; i++) {
			if (i > 0)
				sb.append('\n');
			sb.append(line);
		}
		return sb.toString();
	}

	public String getLine() {
		return line;
	}

	public String substring(int start, int end) {
		return line.substring(start, end);
	}

	public boolean hasMoreTokens() {
		return tokens != null && tokens.hasMoreTokens();
	}

	/**
	 * The next token of the current line; its sub-tokens are then read with nextSubToken.
	 */
	public String nextToken() {
		// Throws when no line is current or no token is left, so check hasMoreTokens first.
		String token = tokens.nextToken();
		subTokens = new StringTokenizer(token, subTokenDelimiters);
		return token;
	}

	public float nextFloat() {
		// A NumberFormatException is passed on to the caller.
		return Float.parseFloat(nextToken());
	}

	public boolean hasMoreSubTokens() {
		return subTokens != null && subTokens.hasMoreTokens();
	}

	public String nextSubToken() {
		return subTokens.nextToken();
	}
}
