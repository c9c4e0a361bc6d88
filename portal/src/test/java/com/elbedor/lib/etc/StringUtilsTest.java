/*
 * Checks StringUtils' helpers for splitting, merging, padding, system property resolution,
 * escaping, hashing, LIKE patterns and HTML diffs against fixed expected strings. The tests do not
 * depend on each other, but systemPropertiesAreResolved sets a JVM-wide system property that stays
 * set afterwards.
 */
package com.elbedor.lib.etc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Tests the string helpers the portal code relies on.
 */
public class StringUtilsTest {

	@Test
	public void splitAndMerge() {
		// content ids are split at a literal "."
		assertArrayEquals(new String[] { "10002", "17" }, StringUtils.splitString("10002.17", "."));
		// Two separators in a row yield an empty field instead of dropping it.
		assertArrayEquals(new String[] { "a", "", "b" }, StringUtils.splitString("a,,b", ','));
		// The pair separator is escaped as "\\^", the way a regular expression needs it.
		Map<String, String> units = StringUtils.splitIntoMap("d:day^w:week", "\\^", ":");
		assertEquals("day", units.get("d"));
		assertEquals("week", units.get("w"));
		// Each element gets the suffix " = ? " and an empty prefix, and the elements are joined by
		// ", ": "a = ? " + ", " + "b = ? ".
		assertEquals("a = ? , b = ? ", StringUtils.merge(new String[] { "a", "b" }, ", ", "", " = ? "));
		assertEquals("?, ?, ?", StringUtils.repeat("?", 3, ", "));
		// The padding goes in front: "f" becomes "0f", two characters long.
		assertEquals("0f", StringUtils.pad("f", "0", 2, 1));
	}

	@Test
	public void systemPropertiesAreResolved() {
		System.setProperty("stringutilstest.dir", "/conf");
		assertEquals("/conf/users.properties", StringUtils.resolveSystemProperties("${stringutilstest.dir}/users.properties"));
		// An unset property leaves its placeholder as written.
		assertEquals("${stringutilstest.unset}/x", StringUtils.resolveSystemProperties("${stringutilstest.unset}/x"));
	}

	@Test
	public void escapingAndHashing() {
		assertEquals("&lt;a href=&quot;x&quot;&gt;&amp;&lt;/a&gt;", StringUtils.escapeXML("<a href=\"x\">&</a>"));
		assertEquals("K&#228;se &amp;", StringUtils.encodeWithEntities("K\u00e4se &"));
		assertEquals("K\\u00e4se", StringUtils.encodeWithUnicode("K\u00e4se"));
		// The MD5 of "abc" comes back as lowercase hex.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", StringUtils.md5("abc"));
		// Runs of spaces, newlines and tabs become one space, and the ends are trimmed.
		assertEquals("a b c", StringUtils.collapseString("  a \n b\tc "));
		assertEquals("bold", StringUtils.simpleStripHTML("<b>bold</b>"));
		// "_" matches any single character, here the ".".
		assertTrue("a.b".matches(StringUtils.likeStringToRegex("a_b")));
		// "%" matches any run of characters, and "+" is taken literally instead of as a regex
		// quantifier.
		assertTrue("x+y end".matches(StringUtils.likeStringToRegex("x+y%")));
	}

	@Test
	public void diffMarksChangedWords() {
		List diff = StringUtils.diffHTMLStrings("the <b>old</b> text", "the <b>new</b> text", false, null);
		StringUtils.DiffPart part = null;
		StringBuffer unchanged = new StringBuffer();
		// The diff list mixes plain strings for unchanged text with DiffPart objects for changes;
		// the last DiffPart is kept.
		for (Object element : diff) {
			if (element instanceof StringUtils.DiffPart) {
				part = (StringUtils.DiffPart) element;
			} else {
				unchanged.append(element);
			}
		}
		assertEquals("old", part.getOriginal());
		assertEquals("new", part.getModified());
		assertEquals(0, part.getDiffType());
		// The unchanged pieces are "the " and " text", so joining them leaves two spaces and none
		// of the tags.
		assertEquals("the  text", unchanged.toString());
		StringUtils.DiffPart added = (StringUtils.DiffPart) StringUtils.diffHTMLStrings("a", "a b", true, null).get(1);
		// Diff type 0 marks a changed word and 1 an added one; index 1 follows the unchanged "a".
		assertEquals(1, added.getDiffType());
	}
}
