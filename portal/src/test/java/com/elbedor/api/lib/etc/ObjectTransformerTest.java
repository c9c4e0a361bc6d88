/*
 * Checks ObjectTransformer's lenient conversions. Each getter tested here takes a raw value and a
 * default, and returns the default when the value is null or cannot be read as the target type.
 * Arrays are read through their first element, and collections convert element by element.
 */
package com.elbedor.api.lib.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;

/**
 * Tests the conversions of request and parameter values that the portal code relies on.
 */
public class ObjectTransformerTest {

	@Test
	public void numbersFromStringsNumbersAndInvalidValues() {
		assertEquals(42, ObjectTransformer.getInt(" 42 ", -1));
		// A Double is truncated toward zero, so 3.7 gives 3 and is not rounded to 4.
		assertEquals(3, ObjectTransformer.getInt(Double.valueOf(3.7), -1));
		assertEquals(-1, ObjectTransformer.getInt("abc", -1));
		assertEquals(-1, ObjectTransformer.getInt(null, -1));
		// For an array, only the first element "7" is converted, and "8" is ignored.
		assertEquals(Integer.valueOf(7), ObjectTransformer.getInteger(new String[] { "7", "8" }, null));
		assertNull(ObjectTransformer.getInteger("x", null));
		assertEquals(2.5, ObjectTransformer.getDouble("2.5", 0d), 0);
		// The cast to Long selects the overload that has a Long default, since a bare null would
		// be ambiguous.
		assertEquals(Long.valueOf(5), ObjectTransformer.getLong("5", (Long) null));
	}

	@Test
	public void booleansFromStringsAndNumbers() {
		assertTrue(ObjectTransformer.getBoolean("TRUE", false));
		assertTrue(ObjectTransformer.getBoolean("1", false));
		assertTrue(ObjectTransformer.getBoolean("yes", false));
		// "off" is read as false even though the default is true, so it counts as a known word.
		assertFalse(ObjectTransformer.getBoolean("off", true));
		assertFalse(ObjectTransformer.getBoolean(Integer.valueOf(0), true));
		// An unknown word such as "maybe" falls back to the default, true here.
		assertTrue(ObjectTransformer.getBoolean("maybe", true));
		assertNull(ObjectTransformer.getBoolean(null, (Boolean) null));
	}

	@Test
	public void stringsTokensAndCollections() {
		assertEquals("first", ObjectTransformer.getString(new String[] { "first", "second" }, null));
		assertEquals("def", ObjectTransformer.getString(null, "def"));
		assertEquals("view", ObjectTransformer.getToken("  view ", null));
		// A value of only spaces gives "", which is also the default passed here.
		assertEquals("", ObjectTransformer.getToken("   ", ""));
		// The result is copied into an ArrayList so that List equality compares elements in order,
		// whatever collection type comes back.
		assertEquals(Arrays.asList("a", "b"), new ArrayList(ObjectTransformer.getCollection(new String[] { "a", "b" }, null)));
		assertEquals(Collections.singletonList("a"), ObjectTransformer.getCollection("a", null));
		// The integers 1 and 2 become the strings "1" and "2".
		assertEquals(Arrays.asList("1", "2"), Arrays.asList(ObjectTransformer.getStringArray(Arrays.asList(1, 2), null)));
	}

	@Test
	public void emptinessEncodingAndTransformation() {
		assertTrue(ObjectTransformer.isEmpty(""));
		assertTrue(ObjectTransformer.isEmpty(new ArrayList()));
		assertTrue(ObjectTransformer.isEmpty(new HashMap()));
		assertTrue(ObjectTransformer.isEmpty(new String[0]));
		// A single space is not empty, so no trimming happens before the check.
		assertFalse(ObjectTransformer.isEmpty(" "));
		// Each byte becomes two lower-case hex digits with a leading zero kept: 0 gives "00", 0xff
		// gives "ff", 0x10 gives "10".
		assertEquals("00ff10", ObjectTransformer.encodeBinary(new byte[] { 0, (byte) 0xff, 0x10 }));
		// The primitive int type yields a boxed Integer.
		assertEquals(Integer.valueOf(12), ObjectTransformer.transformObject("12", Integer.TYPE));
		assertEquals(Boolean.TRUE, ObjectTransformer.transformObject("true", Boolean.class));
		// A target type with no conversion gives null rather than an exception.
		assertNull(ObjectTransformer.transformObject("x", Thread.class));
	}
}
