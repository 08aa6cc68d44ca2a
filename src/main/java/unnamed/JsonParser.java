package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads JSON text into JsonObject, JsonArray, String, Number, Boolean and JsonObject.NULL, and
 * writes those values back as text.
 */
final class JsonParser {
	private final String text;
	/**
	 * Index of the next unread character in text.
	 */
	private int pos;

	JsonParser(String text) {
		if (text == null) {
			throw new JsonException("Null JSON text.");
		}
		this.text = text;
	}

	/** Turns values put from Java into JSON values: maps and collections are copied. */
	static Object check(Object value) {
		// Non-finite numbers have no JSON form, so they are rejected when put rather than when
		// written.
		if (value instanceof Double && (((Double)value).isNaN() || ((Double)value).isInfinite())
				|| value instanceof Float && (((Float)value).isNaN() || ((Float)value).isInfinite())) {
			throw new JsonException("JSON does not allow non-finite numbers.");
		}
		if (value instanceof Character) {
			return value.toString();
		}
		if (value instanceof Map && !(value instanceof JsonObject)) {
			JsonObject o = new JsonObject();
			Iterator it = ((Map)value).entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry e = (Map.Entry)it.next();
				// Keys become their String.valueOf text, so a null key becomes "null"; put drops
				// null values.
				o.put(String.valueOf(e.getKey()), e.getValue());
			}
			return o;
		}
		if (value instanceof Collection && !(value instanceof JsonArray)) {
			JsonArray a = new JsonArray();
			// Elements pass through JsonArray.add, so nested maps and collections are converted in
			// turn.
			a.addAll((Collection)value);
			return a;
		}
		return value;
	}

	static String asString(Object v, String key) {
		if (v == JsonObject.NULL) {
			throw new JsonException("JSON[" + quote(key) + "] is null, not a string.");
		}
		// Any other value gives its toString: 12 gives "12" and true gives "true".
		return v.toString();
	}

	static Number asNumber(Object v, String key) {
		if (v instanceof Number) {
			return (Number)v;
		}
		if (v instanceof String) {
			try {
				// A number string such as "3.5" is read as a Double.
				return Double.valueOf((String)v);
			} catch (NumberFormatException e) {
			}
		}
		throw new JsonException("JSON[" + quote(key) + "] is not a number.");
	}

	static boolean asBoolean(Object v, String key) {
		// Besides Boolean values, only strings equal to true or false, ignoring case, are read as
		// booleans.
		if (Boolean.TRUE.equals(v) || "true".equalsIgnoreCase(String.valueOf(v)) && v instanceof String) {
			return true;
		}
		if (Boolean.FALSE.equals(v) || "false".equalsIgnoreCase(String.valueOf(v)) && v instanceof String) {
			return false;
		}
		throw new JsonException("JSON[" + quote(key) + "] is not a Boolean.");
	}

	static void write(StringBuilder sb, Object v) {
		if (v instanceof String) {
			sb.append(quote((String)v));
		} else if (v instanceof Double || v instanceof Float) {
			String s = v.toString();
			// A whole floating value drops its ".0": 2.0 writes 2, while 2.5 stays 2.5.
			if (s.endsWith(".0")) {
				s = s.substring(0, s.length() - 2);
			}
			sb.append(s);
		} else if (v instanceof Number || v instanceof Boolean || v instanceof JsonObject
				|| v instanceof JsonArray || v == JsonObject.NULL) {
			sb.append(v.toString());
		} else {
			// Any other object is written as its quoted toString text.
			sb.append(quote(String.valueOf(v)));
		}
	}

	static String quote(String s) {
		StringBuilder sb = new StringBuilder(s.length() + 2).append('"');
		for (int i = 0; i < s.length(); ++i) {
			char c = s.charAt(i);
			switch (c) {
			case '"': sb.append("\\\""); break;
			case '\\': sb.append("\\\\"); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '\t': sb.append("\\t"); break;
			case '\b': sb.append("\\b"); break;
			case '\f': sb.append("\\f"); break;
			case '/':
				// "</" is escaped so the text can stand inside an HTML script element
				sb.append(i > 0 && s.charAt(i - 1) == '<' ? "\\/" : "/");
				break;
			default:
				if (c < ' ' || c >= '\u2028' && c <= '\u2029') {
					sb.append(String.format("\\u%04x", (int)c));
				} else {
					sb.append(c);
				}
			}
		}
		return sb.append('"').toString();
	}

	private JsonException error(String message) {
		return new JsonException(message + " at character " + this.pos);
	}

	private char next() {
		// Skips whitespace, then returns the next character and moves past it; running out of text
		// throws.
		while (this.pos < this.text.length() && Character.isWhitespace(this.text.charAt(this.pos))) {
			++this.pos;
		}
		if (this.pos >= this.text.length()) {
			throw this.error("Unexpected end of JSON text");
		}
		return this.text.charAt(this.pos++);
	}

	/**
	 * Only whitespace may follow the value.
	 */
	void end() {
		while (this.pos < this.text.length() && Character.isWhitespace(this.text.charAt(this.pos))) {
			++this.pos;
		}
		if (this.pos < this.text.length()) {
			throw this.error("Extra text after JSON value");
		}
	}

	Object value() {
		char c = this.next();
		switch (c) {
		case '{': {
			JsonObject o = new JsonObject();
			// After '{' the next character must be either '}' or the opening quote of a name.
			if ((c = this.next()) == '}') {
				return o;
			}
			for (;;) {
				if (c != '"') {
					throw this.error("Expected a quoted name");
				}
				// next() has consumed the opening quote, so string() starts inside the name.
				String key = this.string();
				if (this.next() != ':') {
					throw this.error("Expected ':' after a name");
				}
				// A repeated name keeps its first position but takes the later value.
				o.put(key, this.value());
				c = this.next();
				if (c == '}') {
					return o;
				}
				if (c != ',') {
					throw this.error("Expected ',' or '}'");
				}
				// A trailing comma before '}' fails the quoted-name check above.
				c = this.next();
			}
		}
		case '[': {
			JsonArray a = new JsonArray();
			if (this.next() == ']') {
				return a;
			}
			// Steps back so that value() rereads the first character of the element.
			--this.pos;
			for (;;) {
				a.add(this.value());
				c = this.next();
				if (c == ']') {
					return a;
				}
				// A trailing comma makes value() read ']' as a literal, and that fails as a bad
				// value.
				if (c != ',') {
					throw this.error("Expected ',' or ']'");
				}
			}
		}
		case '"':
			return this.string();
		default:
			// An unquoted token runs from the character already read up to the next delimiter,
			// space, tab, CR or LF.
			int start = this.pos - 1;
			while (this.pos < this.text.length() && ",:]}/\\\"[{; \t\r\n".indexOf(this.text.charAt(this.pos)) < 0) {
				++this.pos;
			}
			return this.literal(this.text.substring(start, this.pos));
		}
	}

	private Object literal(String s) {
		if (s.equals("true")) {
			return Boolean.TRUE;
		}
		if (s.equals("false")) {
			return Boolean.FALSE;
		}
		if (s.equals("null")) {
			return JsonObject.NULL;
		}
		try {
			// Without '.', 'e' or 'E' the token is an integer: 42 gives an Integer, 3000000000
			// gives a Long, and a larger value fails.
			if (s.indexOf('.') < 0 && s.indexOf('e') < 0 && s.indexOf('E') < 0) {
				long l = Long.parseLong(s);
				// The value fits in an int when the narrowing cast gives back the same value.
				if (l == (int)l) {
					return Integer.valueOf((int)l);
				}
				return Long.valueOf(l);
			}
			return Double.valueOf(s);
		} catch (NumberFormatException e) {
			throw this.error("Bad JSON value '" + s + "'");
		}
	}

	private String string() {
		StringBuilder sb = new StringBuilder();
		for (;;) {
			if (this.pos >= this.text.length()) {
				throw this.error("Unterminated string");
			}
			char c = this.text.charAt(this.pos++);
			if (c == '"') {
				return sb.toString();
			}
			if (c != '\\') {
				sb.append(c);
				continue;
			}
			if (this.pos >= this.text.length()) {
				throw this.error("Unterminated string");
			}
			c = this.text.charAt(this.pos++);
			switch (c) {
			case 'b': sb.append('\b'); break;
			case 't': sb.append('\t'); break;
			case 'n': sb.append('\n'); break;
			case 'f': sb.append('\f'); break;
			case 'r': sb.append('\r'); break;
			case 'u':
				if (this.pos + 4 > this.text.length()) {
					throw this.error("Bad \\u escape");
				}
				try {
					sb.append((char)Integer.parseInt(this.text.substring(this.pos, this.pos + 4), 16));
				} catch (NumberFormatException e) {
					throw this.error("Bad \\u escape");
				}
				this.pos += 4;
				break;
			default:
				// Any other escaped character stands for itself, so \" gives " and \/ gives /.
				sb.append(c);
			}
		}
	}
}
