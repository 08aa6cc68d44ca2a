package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class JsonTest {

	@Test
	void readsNestedValuesWithTheirTypes() {
		JsonObject o = new JsonObject(" {\"a\": [1, 2.5, 3000000000, true, null], \"m\": {\"s\": \"x\\ty\\u00e9\"}} ");
		JsonArray a = o.getArray("a");
		assertEquals(Integer.valueOf(1), a.get(0));
		assertEquals(Double.valueOf(2.5), a.get(1));
		assertEquals(Long.valueOf(3000000000L), a.get(2));
		assertEquals(Boolean.TRUE, a.get(3));
		assertSame(JsonObject.NULL, a.get(4));
		assertEquals("x\ty\u00e9", o.getObject("m").getString("s"));
	}

	@Test
	void writtenTextReadsBackTheSame() {
		JsonObject o = new JsonObject().put("n", 2.0).put("q", "say \"</b>\"\n").put("l", List.of(1, "two"));
		String text = o.toString();
		// Whole doubles lose ".0"; "</" is escaped for HTML script blocks.
		assertEquals("{\"n\":2,\"q\":\"say \\\"<\\/b>\\\"\\n\",\"l\":[1,\"two\"]}", text);
		assertEquals(text, new JsonObject(text).toString());
	}

	@Test
	void malformedTextIsRejected() {
		for (String bad : new String[] { "{\"a\" 1}", "{a:1}", "{\"a\":1,}", "[1 2]", "{\"a\":\"x", "[tru]", "{} x", "[1]", "" })
			assertThrows(JsonException.class, () -> new JsonObject(bad), bad);
		assertThrows(JsonException.class, () -> new JsonArray("{}"));
	}

	@Test
	void typedGettersConvertOrFail() {
		JsonObject o = new JsonObject("{\"n\":\"4.5\",\"b\":\"TRUE\",\"z\":null,\"o\":[]}");
		assertEquals(4.5, o.getDouble("n"));
		assertTrue(o.getBoolean("b"));
		assertThrows(JsonException.class, () -> o.getString("z"));
		assertThrows(JsonException.class, () -> o.getInt("b"));
		assertThrows(JsonException.class, () -> o.getObject("o"));
		assertThrows(JsonException.class, () -> o.get("missing"));
	}

	@Test
	void javaValuesAreCheckedWhenPut() {
		JsonObject o = new JsonObject().put("k", "v");
		// Putting null removes the key; maps become objects; non-finite numbers are refused.
		o.put("k", (Object) null);
		assertFalse(o.has("k"));
		o.put("m", Map.of("x", 1));
		assertEquals(1, o.getObject("m").getInt("x"));
		assertThrows(JsonException.class, () -> o.put("d", Double.NaN));
		JsonArray a = new JsonArray().put(2, 7);
		assertEquals("[null,null,7]", a.toString());
	}
}
