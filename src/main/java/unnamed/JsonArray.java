package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A JSON array of String, Number, Boolean, JsonObject, JsonArray or JsonObject.NULL values.
 * put(index, value) fills any gap before index with NULL; toString writes compact JSON text.
 */
public class JsonArray extends ArrayList {
	public JsonArray() {
	}

	/**
	 * The text must hold exactly one array; anything after it other than whitespace throws.
	 */
	public JsonArray(String text) {
		JsonParser p = new JsonParser(text);
		Object v = p.value();
		p.end();
		if (!(v instanceof JsonArray)) {
			throw new JsonException("A JSON array text must begin with '['");
		}
		// The parsed values are already JSON values, so they need no further conversion.
		super.addAll((JsonArray)v);
	}

	@Override
	public boolean add(Object value) {
		// Java null is stored as NULL; maps, collections and characters are converted by check.
		return super.add(value == null ? JsonObject.NULL : JsonParser.check(value));
	}

	@Override
	public boolean addAll(Collection values) {
		for (Object v : values) {
			this.add(v);
		}
		// Reports true for any non-empty input, since every value is added.
		return !values.isEmpty();
	}

	public JsonArray put(Object value) {
		this.add(value);
		return this;
	}

	public JsonArray put(int index, Object value) {
		if (index < 0) {
			throw new JsonException("JsonArray[" + index + "] not found.");
		}
		// Gaps are filled with NULL: put(3, x) on an empty array gives [null,null,null,x].
		while (this.size() <= index) {
			super.add(JsonObject.NULL);
		}
		this.set(index, value == null ? JsonObject.NULL : JsonParser.check(value));
		return this;
	}

	public JsonArray put(int index, double value) {
		return this.put(index, Double.valueOf(value));
	}

	public JsonArray put(int index, float value) {
		return this.put(index, Float.valueOf(value));
	}

	public JsonArray put(int index, int value) {
		return this.put(index, Integer.valueOf(value));
	}

	public int length() {
		return this.size();
	}

	private Object at(int index) {
		// Out-of-range reads throw JsonException, not IndexOutOfBoundsException.
		if (index < 0 || index >= this.size()) {
			throw new JsonException("JsonArray[" + index + "] not found.");
		}
		return this.get(index);
	}

	public String getString(int index) {
		// Any value other than NULL reads as its text, so the number 2 reads as "2".
		return JsonParser.asString(this.at(index), "" + index);
	}

	public double getDouble(int index) {
		return JsonParser.asNumber(this.at(index), "" + index).doubleValue();
	}

	public int getInt(int index) {
		// Number strings are accepted and fractions truncated: "2.9" gives 2.
		return JsonParser.asNumber(this.at(index), "" + index).intValue();
	}

	public JsonObject getObject(int index) {
		Object v = this.at(index);
		if (v instanceof JsonObject) {
			return (JsonObject)v;
		}
		throw new JsonException("JsonArray[" + index + "] is not a JsonObject.");
	}

	public JsonArray getArray(int index) {
		Object v = this.at(index);
		if (v instanceof JsonArray) {
			return (JsonArray)v;
		}
		throw new JsonException("JsonArray[" + index + "] is not a JsonArray.");
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("[");
		for (int i = 0; i < this.size(); ++i) {
			if (i > 0) {
				sb.append(',');
			}
			JsonParser.write(sb, this.get(i));
		}
		return sb.append(']').toString();
	}
}
