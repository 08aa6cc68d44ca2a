package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON object: names in the order they were put, each with a String, Number, Boolean,
 * JsonObject, JsonArray or NULL. toString writes compact JSON text; the String constructor
 * parses it.
 */
public class JsonObject {
	/** The JSON null value, kept apart from a missing name. */
	public static final Object NULL = new Object() {
		@Override
		public String toString() {
			return "null";
		}
	};

	/**
	 * A LinkedHashMap keeps names in the order they were put, and toString follows that order.
	 */
	private final LinkedHashMap map = new LinkedHashMap();

	public JsonObject() {
	}

	public JsonObject(String text) {
		JsonParser p = new JsonParser(text);
		Object v = p.value();
		p.end();
		if (!(v instanceof JsonObject)) {
			throw new JsonException("A JSON object text must begin with '{'");
		}
		// end() has already rejected trailing text, so only one whole object is copied in.
		this.map.putAll(((JsonObject)v).map);
	}

	/** The names of obj, or null when it has none. */
	public static String[] keysOf(JsonObject obj) {
		// Both a null object and an empty one give null, never an empty array.
		if (obj == null || obj.map.isEmpty()) {
			return null;
		}
		return (String[])obj.map.keySet().toArray(new String[0]);
	}

	public JsonObject put(String key, Object value) {
		if (key == null) {
			throw new JsonException("Null key.");
		}
		if (value == null) {
			// A null value removes the name instead of storing NULL.
			this.map.remove(key);
		} else {
			this.map.put(key, JsonParser.check(value));
		}
		return this;
	}

	public JsonObject put(String key, boolean value) {
		return this.put(key, Boolean.valueOf(value));
	}

	public JsonObject put(String key, int value) {
		return this.put(key, Integer.valueOf(value));
	}

	public JsonObject put(String key, long value) {
		return this.put(key, Long.valueOf(value));
	}

	public JsonObject put(String key, double value) {
		return this.put(key, Double.valueOf(value));
	}

	public Object get(String key) {
		Object v = this.map.get(key);
		// The map never holds Java null, so null here means the name is missing; a JSON null comes
		// back as NULL.
		if (v == null) {
			throw new JsonException("JsonObject[" + JsonParser.quote(key) + "] not found.");
		}
		return v;
	}

	public boolean has(String key) {
		return this.map.containsKey(key);
	}

	public Object remove(String key) {
		return this.map.remove(key);
	}

	public int length() {
		return this.map.size();
	}

	public Iterator keys() {
		// Iterates a copy of the names, so the object can be changed during iteration.
		return new ArrayList(this.map.keySet()).iterator();
	}

	public java.util.Set keySet() {
		// A live view: removing a name from it removes that entry.
		return this.map.keySet();
	}

	public String getString(String key) {
		return JsonParser.asString(this.get(key), key);
	}

	public double getDouble(String key) {
		return JsonParser.asNumber(this.get(key), key).doubleValue();
	}

	public int getInt(String key) {
		// Fractions truncate and number strings are accepted, as in JsonArray.
		return JsonParser.asNumber(this.get(key), key).intValue();
	}

	public long getLong(String key) {
		return JsonParser.asNumber(this.get(key), key).longValue();
	}

	public boolean getBoolean(String key) {
		return JsonParser.asBoolean(this.get(key), key);
	}

	public JsonObject getObject(String key) {
		Object v = this.get(key);
		if (v instanceof JsonObject) {
			return (JsonObject)v;
		}
		throw new JsonException("JsonObject[" + JsonParser.quote(key) + "] is not a JsonObject.");
	}

	public JsonArray getArray(String key) {
		Object v = this.get(key);
		if (v instanceof JsonArray) {
			return (JsonArray)v;
		}
		throw new JsonException("JsonObject[" + JsonParser.quote(key) + "] is not a JsonArray.");
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		Iterator it = this.map.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry e = (Map.Entry)it.next();
			sb.append(JsonParser.quote((String)e.getKey())).append(':');
			JsonParser.write(sb, e.getValue());
			// Commas go only between entries, so an empty object writes {}.
			if (it.hasNext()) {
				sb.append(',');
			}
		}
		return sb.append('}').toString();
	}
}
