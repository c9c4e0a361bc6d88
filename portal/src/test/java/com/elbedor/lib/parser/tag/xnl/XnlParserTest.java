/*
 * Checks how an XnlParser for the pxnl prefix renders text: nested if conditions keep or drop
 * their content, and a tag it cannot render becomes an error comment when errors are shown or
 * vanishes when they are not.
 */
package com.elbedor.lib.parser.tag.xnl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The portal's XNL tags in rendered code: conditions, nesting, errors.
 */
public class XnlParserTest {

	/**
	 * Each test gets a parser configured here with dependency writing off and evaluation on; only
	 * the error display differs.
	 */
	private static XnlParser parser(boolean showErrors) {
		XnlParser parser = XnlParser.getInstance("pxnl");

		parser.setShowErrors(showErrors);
		parser.setWriteDependencies(false);
		parser.setEvaluate(true);
		return parser;
	}

	@Test
	public void nestedConditionsRenderTheirContent() {
		assertEquals("a[b]d", parser(true).parse("a<pxnl if=\"1 == 1\">[<pxnl if=\"2 > 1\">b</pxnl><pxnl if='1 == 2'>c</pxnl>]</pxnl>d"));
		assertEquals("ad", parser(true).parse("a<pxnl if=\"1 == 2\"><pxnl if=\"1 == 1\">b</pxnl>c</pxnl>d"));
	}

	@Test
	public void tagsThatCannotBeRenderedAreShownAsErrorsOrDropped() {
		assertEquals("a<!-- pxnl error: <pxnl property=\"p.f\"/> cannot be rendered in the portal -->b",
				parser(true).parse("a<pxnl property=\"p.f\"/>b"));
		assertEquals("ab", parser(false).parse("a<pxnl if=\"1 ==\">x</pxnl>b"));
		// An if tag that is never closed drops everything after it, so only the leading "a" is
		// left.
		assertEquals("a", parser(false).parse("a<pxnl if=\"1 == 1\">x"));
	}
}
