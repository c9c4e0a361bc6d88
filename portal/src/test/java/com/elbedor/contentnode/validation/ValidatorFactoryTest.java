package com.elbedor.contentnode.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elbedor.contentnode.validation.validator.ValidationMessage;
import com.elbedor.contentnode.validation.validator.ValidationResult;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The validators of the shipped policy map, created through the factory.
 */
public class ValidatorFactoryTest {

	private static ValidatorFactory factory;

	@BeforeClass
	public static void setUp() throws Exception {
		ValidatorFactory.preload();
		factory = ValidatorFactory.newInstance(Locale.ENGLISH);
	}

	private static ValidationResult validate(String policy, String markup) throws Exception {
		return factory.newValidatorForPolicyURI(new URI("urn:elbedor:validation:" + policy)).validate(markup);
	}

	private static List<String> messages(ValidationResult result) {
		List<String> texts = new ArrayList<String>();
		for (ValidationMessage message : result.getMessages()) {
			texts.add(message.getMessage());
		}
		return texts;
	}

	@Test
	public void validMarkupPassesUnchanged() throws Exception {
		String markup = "Text <p title=\"t\">a &amp; b<br>1 > 0</p> <a href=\"http://localhost/\">link</a>";
		ValidationResult result = validate("strict", markup);
		assertFalse(messages(result).toString(), result.hasErrors());
		assertEquals(markup, result.getCleanMarkup());
	}

	@Test
	public void invalidMarkupIsRefusedWithItsMessages() throws Exception {
		ValidationResult result = validate("strict", "<p>open <b>bold</p></i> &unknown; &#0; \u0001");
		assertTrue(result.hasErrors());
		assertEquals("", result.getCleanMarkup());
		String texts = messages(result).toString();
		assertTrue(texts, texts.contains("Opening tag without closing tag encountered: `b'"));
		assertTrue(texts, texts.contains("Closing tag without opening tag encountered: `i'"));
		assertTrue(texts, texts.contains("Entity reference not found: `&unknown;'"));
		assertTrue(texts, texts.contains("invalid numeric value: `&#0;'"));
		assertTrue(texts, texts.contains("Invalid text characters encountered: `\u0001'"));

		result = validate("strict", "<p x=\"1\"");
		assertTrue(result.hasErrors());
		assertTrue(messages(result).toString(), messages(result).get(0).startsWith("Malformed markup encountered"));
	}

	@Test
	public void unresolvablePrefixIsRefused() throws Exception {
		ValidationResult result = validate("strict", "<x:p>text</x:p>");
		assertTrue(result.hasErrors());
		assertEquals("[The prefix for `x:p' could not be resolved]", messages(result).toString());
	}

	@Test
	public void cleaningPoliciesReturnTheCleanedMarkup() throws Exception {
		// strict markup with forbidden content: refused, the cleaned markup given
		ValidationResult result = validate("strict", "<p onclick=\"evil()\">hi<script>evil()</script></p>");
		assertTrue(result.hasErrors());
		assertEquals("<p>hi</p>", result.getCleanMarkup());

		// a policy that always writes the markup anew keeps node tags
		result = validate("strict-clean", "<p>a <node name1> b</p>");
		assertFalse(messages(result).toString(), result.hasErrors());
		assertEquals("<p>a <node name1> b</p>", result.getCleanMarkup());

		// tidy repairs, AntiSamy removes (its messages are warnings here)
		result = validate("tidy", "<p>open <b>bold<script>evil()</script>");
		assertFalse(messages(result).toString(), result.hasErrors());
		assertEquals("<p>open<b>bold</b></p>", result.getCleanMarkup().replaceAll("\\s", ""));
		assertFalse(result.getMessages().isEmpty());
	}

	@Test
	public void cleanedMarkupKeepsEveryTopLevelNode() throws Exception {
		ValidationResult result = validate("strict-clean", "<p>a</p>b<p>c</p>");
		assertFalse(messages(result).toString(), result.hasErrors());
		assertEquals("<p>a</p>b<p>c</p>", result.getCleanMarkup());
	}
}
