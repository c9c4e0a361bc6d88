/*
 * Reads the whole input into one string, then a fresh Parse walks it once with a position and a
 * stack of open element names, sending SAX events to the content handler. Recoverable faults go
 * through error() and the walk goes on; unterminated comments, CDATA sections and declarations,
 * and malformed tags, go through fatalError(), which throws and ends the parse. Handlers,
 * features, unclosed element names and case sensitivity must be set before parse() is called.
 * run() calls the content handler without a null check, so one must be set.
 */
package com.elbedor.contentnode.validation.util.sax;

import com.elbedor.contentnode.validation.util.sax.exception.ClosingTagWithoutOpeningTagException;
import com.elbedor.contentnode.validation.util.sax.exception.EntityNotFoundException;
import com.elbedor.contentnode.validation.util.sax.exception.InvalidCharactersException;
import com.elbedor.contentnode.validation.util.sax.exception.InvalidCharactersOutsideDocumentElementException;
import com.elbedor.contentnode.validation.util.sax.exception.InvalidNumericCharacterReferenceException;
import com.elbedor.contentnode.validation.util.sax.exception.MalformedMarkupException;
import com.elbedor.contentnode.validation.util.sax.exception.OpeningTagWithoutClosingTagException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.AttributesImpl;

/**
 * A strict parser of markup (HTML written as XML) that reports every fault as an error to its
 * {@link ErrorHandler} instead of repairing it: a closing tag without opening tag, an opening
 * tag without closing tag (except the elements named as unclosed elements, e.g. br, which are
 * always empty), unknown entities, invalid numeric character references, characters that markup
 * must not hold, text outside the document element and malformed tags (a fatal error that ends
 * the parse). Attributes may be given without value (the value is the name). With the feature
 * {@link #FEATURE_PARSE_DOCUMENT_FRAGMENT} the markup is a fragment: several elements and text at
 * the top level. Element names are reported as qualified names (no namespace processing).
 */
public class StrictMarkupParser implements XMLReader {

	/**
	 * feature: the markup is a document fragment
	 */
	public final static String FEATURE_PARSE_DOCUMENT_FRAGMENT = "http://www.elbedor.com/SAX/featues/parse_document_fragment";

	/**
	 * property: the lexical handler (comments, CDATA)
	 */
	public final static String PROPERTY_LEXICAL_HANDLER = "http://xml.org/sax/properties/lexical-handler";

	/**
	 * Element and closing-tag names: an ASCII letter, underscore or colon, then also digits, dots
	 * and hyphens.
	 */
	protected final static Pattern NAME = Pattern.compile("[A-Za-z_:][A-Za-z0-9_:.\\-]*");

	/**
	 * Group 1 is the name, group 2 a double-quoted value and group 3 a single-quoted one; when
	 * both are null the attribute has no value, so openElement uses its name (" checked" gives
	 * checked="checked").
	 */
	protected final static Pattern ATTRIBUTE = Pattern.compile("\\s*([A-Za-z_:][A-Za-z0-9_:.\\-]*)(?:\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'))?");

	/**
	 * Control characters other than tab, line feed and carriage return, plus U+FFFE and U+FFFF.
	 */
	protected final static Pattern INVALID_CHARACTERS = Pattern.compile("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F\\uFFFE\\uFFFF]+");

	protected ContentHandler contentHandler;

	protected ErrorHandler errorHandler;

	protected DTDHandler dtdHandler;

	protected EntityResolver entityResolver;

	protected LexicalHandler lexicalHandler;

	/**
	 * Any name is accepted; getFeature gives false for a name never set.
	 */
	protected final Map<String, Boolean> features = new HashMap<String, Boolean>();

	/**
	 * Properties other than the lexical handler are only stored and returned here.
	 */
	protected final Map<String, Object> properties = new HashMap<String, Object>();

	/**
	 * names of the elements that have no closing tag
	 */
	protected final Set<String> unclosedElements = new HashSet<String>();

	/**
	 * true when element and entity names are compared case-sensitively
	 */
	protected boolean namesCaseSensitive = false;

	/**
	 * Set the names of the elements that have no closing tag (they are always empty).
	 * @param names element names
	 */
	public void setUnclosedElements(List<String> names) {
		// Clearing first makes each call replace the set; null leaves it empty.
		unclosedElements.clear();
		if (null != names) {
			unclosedElements.addAll(names);
		}
	}

	/**
	 * Set whether names are compared case-sensitively.
	 * @param caseSensitive true for case-sensitive names
	 */
	public void setNamesCaseSensitive(Boolean caseSensitive) {
		// Null counts as false, the default, which is case-insensitive.
		namesCaseSensitive = null != caseSensitive && caseSensitive.booleanValue();
	}

	protected boolean isUnclosed(String name) {
		if (namesCaseSensitive) {
			return unclosedElements.contains(name);
		}
		// The set keeps names as given, so a case-insensitive lookup has to scan every entry.
		for (String unclosed : unclosedElements) {
			if (unclosed.equalsIgnoreCase(name)) {
				return true;
			}
		}
		return false;
	}

	protected boolean sameName(String a, String b) {
		return namesCaseSensitive ? a.equals(b) : a.equalsIgnoreCase(b);
	}

	public boolean getFeature(String name) {
		Boolean value = features.get(name);
		return null != value && value.booleanValue();
	}

	public void setFeature(String name, boolean value) {
		features.put(name, Boolean.valueOf(value));
	}

	public Object getProperty(String name) {
		return PROPERTY_LEXICAL_HANDLER.equals(name) ? lexicalHandler : properties.get(name);
	}

	public void setProperty(String name, Object value) {
		if (PROPERTY_LEXICAL_HANDLER.equals(name)) {
			// A value that is not a LexicalHandler fails here with a ClassCastException.
			lexicalHandler = (LexicalHandler) value;
		} else {
			properties.put(name, value);
		}
	}

	public void setEntityResolver(EntityResolver resolver) {
		entityResolver = resolver;
	}

	public EntityResolver getEntityResolver() {
		return entityResolver;
	}

	public void setDTDHandler(DTDHandler handler) {
		dtdHandler = handler;
	}

	public DTDHandler getDTDHandler() {
		return dtdHandler;
	}

	public void setContentHandler(ContentHandler handler) {
		contentHandler = handler;
	}

	public ContentHandler getContentHandler() {
		return contentHandler;
	}

	public void setErrorHandler(ErrorHandler handler) {
		errorHandler = handler;
	}

	public ErrorHandler getErrorHandler() {
		return errorHandler;
	}

	public void parse(String systemId) throws IOException, SAXException {
		parse(new InputSource(systemId));
	}

	public void parse(InputSource input) throws IOException, SAXException {
		// A character stream wins over a byte stream, which wins over opening the system id as a
		// URL. Whenever no character stream is given, the reader built here is closed afterwards,
		// and with it any byte stream the caller supplied.
		Reader reader = input.getCharacterStream();
		boolean opened = null == reader;
		if (opened) {
			InputStream in = null != input.getByteStream() ? input.getByteStream() : new URL(input.getSystemId()).openStream();
			try {
				// An unknown encoding name throws an IOException, so the stream is closed here
				// before the exception is passed on.
				reader = new InputStreamReader(in, null != input.getEncoding() ? input.getEncoding() : "UTF-8");
			} catch (IOException e) {
				in.close();
				throw e;
			}
		}
		// All input is buffered before parsing, so no event is sent until the stream is read to
		// its end.
		StringBuilder buffer = new StringBuilder();
		char[] chunk = new char[4096];
		try {
			for (int read = reader.read(chunk); read >= 0; read = reader.read(chunk)) {
				buffer.append(chunk, 0, read);
			}
		} finally {
			if (opened) {
				reader.close();
			}
		}
		// Parse holds all per-run state, so each call starts from a clean position and stack.
		new Parse(buffer.toString()).run();
	}

	/**
	 * Report a recoverable error.
	 */
	protected void error(SAXParseException e) throws SAXException {
		// Without an error handler, recoverable faults are dropped and the parse carries on.
		if (null != errorHandler) {
			errorHandler.error(e);
		}
	}

	/**
	 * Report a fatal error and end the parse.
	 */
	protected void fatalError(SAXParseException e) throws SAXException {
		if (null != errorHandler) {
			errorHandler.fatalError(e);
		}
		// Throws even when the handler returns normally, so every fatal error stops the parse.
		throw e;
	}

	/**
	 * One run of the parser over a markup string.
	 */
	protected class Parse {
		protected final String markup;

		protected int pos = 0;

		protected final Stack<String> open = new Stack<String>();

		protected boolean rootSeen = false;

		/**
		 * Read once when the run starts, so changing the feature during a parse has no effect on
		 * it.
		 */
		protected final boolean fragment = getFeature(FEATURE_PARSE_DOCUMENT_FRAGMENT);

		protected Parse(String markup) {
			this.markup = markup;
		}

		protected void run() throws SAXException {
			contentHandler.startDocument();
			// Each pass sends the text up to the next '<', then lets tag() consume one construct
			// and move pos past it.
			while (pos < markup.length()) {
				int lt = markup.indexOf('<', pos);
				int end = lt < 0 ? markup.length() : lt;
				if (end > pos) {
					text(markup.substring(pos, end));
					pos = end;
				}
				if (lt >= 0) {
					tag();
				}
			}
			// Elements still open at the end are each reported and ended, innermost first, so the
			// content handler sees balanced events.
			while (!open.isEmpty()) {
				String name = open.pop();
				error(new OpeningTagWithoutClosingTagException(name));
				contentHandler.endElement("", name, name);
			}
			contentHandler.endDocument();
		}

		/**
		 * Text between tags: entities are resolved, invalid characters reported.
		 */
		protected void text(String raw) throws SAXException {
			Matcher invalid = INVALID_CHARACTERS.matcher(raw);
			// Only the first run of invalid characters is reported, and the characters are still
			// passed on.
			if (invalid.find()) {
				error(new InvalidCharactersException(invalid.group()));
			}
			String text = resolveEntities(raw);
			// Outside the document element, blank text is passed on, while other text is reported
			// and dropped: "<p>a</p>x" reports x and sends no characters for it.
			if (open.isEmpty() && !fragment && text.trim().length() > 0) {
				error(new InvalidCharactersOutsideDocumentElementException(text.trim()));
				return;
			}
			contentHandler.characters(text.toCharArray(), 0, text.length());
		}

		protected String resolveEntities(String raw) throws SAXException {
			StringBuilder result = new StringBuilder();
			int i = 0;
			while (i < raw.length()) {
				char c = raw.charAt(i);
				if (c != '&') {
					result.append(c);
					i++;
					continue;
				}
				int semicolon = raw.indexOf(';', i);
				String name = semicolon < 0 ? null : raw.substring(i + 1, semicolon);
				// The name runs to the next ';' anywhere; if it fails the pattern, the '&' stays
				// as literal text and up to ten characters from it are reported. In "a & b;" the
				// name " b" fails.
				if (null == name || !name.matches("#[0-9]+|#[xX][0-9A-Fa-f]+|[A-Za-z][A-Za-z0-9]*")) {
					error(new MalformedMarkupException(raw.substring(i, Math.min(raw.length(), i + 10))));
					result.append(c);
					i++;
					continue;
				}
				String ref = "&" + name + ";";
				if (name.startsWith("#")) {
					int code = -1;
					try {
						// &#x41; gives 65, which becomes 'A'. Too many digits overflow parseInt,
						// so code stays -1 and is rejected below.
						code = name.length() > 1 && (name.charAt(1) == 'x' || name.charAt(1) == 'X') ? Integer.parseInt(name.substring(2), 16)
								: Integer.parseInt(name.substring(1));
					} catch (NumberFormatException e) {
						// stays invalid
					}
					// These are the ranges of the XML Char production, so zero and surrogates are
					// rejected; code points above 0xFFFF are appended as two chars.
					if (code == 0x9 || code == 0xA || code == 0xD || (code >= 0x20 && code <= 0xD7FF) || (code >= 0xE000 && code <= 0xFFFD)
							|| (code >= 0x10000 && code <= 0x10FFFF)) {
						result.appendCodePoint(code);
					} else {
						// A rejected reference is dropped from the output.
						error(new InvalidNumericCharacterReferenceException(ref));
					}
				} else {
					Character resolved = EntityUtils.ENTITIES_BY_NAME.get(name);
					// The lowercase table is tried only when names are case-insensitive; an entity
					// found in neither table is reported and dropped.
					if (null == resolved && !namesCaseSensitive) {
						resolved = EntityUtils.ENTITIES_BY_LOWERCASE_NAME.get(name.toLowerCase());
					}
					if (null == resolved) {
						error(new EntityNotFoundException(ref));
					} else {
						result.append(resolved.charValue());
					}
				}
				// Moves past the ';' whether or not the reference resolved.
				i = semicolon + 1;
			}
			return result.toString();
		}

		/**
		 * A tag, comment, CDATA section, declaration or processing instruction at pos.
		 */
		protected void tag() throws SAXException {
			if (markup.startsWith("<!--", pos)) {
				int end = markup.indexOf("-->", pos + 4);
				if (end < 0) {
					fatalError(new MalformedMarkupException(markup.substring(pos)));
				}
				// Comment bodies reach only the lexical handler; without one they are dropped.
				if (null != lexicalHandler) {
					char[] comment = markup.substring(pos + 4, end).toCharArray();
					lexicalHandler.comment(comment, 0, comment.length);
				}
				pos = end + 3;
			} else if (markup.startsWith("<![CDATA[", pos)) {
				int end = markup.indexOf("]]>", pos + 9);
				if (end < 0) {
					fatalError(new MalformedMarkupException(markup.substring(pos)));
				}
				// CDATA content is sent as-is: no entity resolution, no invalid-character check
				// and no test for lying outside the document element.
				char[] data = markup.substring(pos + 9, end).toCharArray();
				if (null != lexicalHandler) {
					lexicalHandler.startCDATA();
				}
				contentHandler.characters(data, 0, data.length);
				if (null != lexicalHandler) {
					lexicalHandler.endCDATA();
				}
				pos = end + 3;
			} else if (markup.startsWith("<!", pos) || markup.startsWith("<?", pos)) {
				int end = markup.indexOf('>', pos);
				if (end < 0) {
					fatalError(new MalformedMarkupException(markup.substring(pos)));
				}
				// Declarations such as DOCTYPE are skipped; a processing instruction is split at
				// its first space, so <?xml version="1.0"?> gives target xml and data
				// version="1.0".
				if (markup.charAt(pos + 1) == '?') {
					String pi = markup.substring(pos + 2, markup.charAt(end - 1) == '?' ? end - 1 : end).trim();
					int blank = pi.indexOf(' ');
					contentHandler.processingInstruction(blank < 0 ? pi : pi.substring(0, blank), blank < 0 ? "" : pi.substring(blank + 1).trim());
				}
				pos = end + 1;
			} else if (markup.startsWith("</", pos)) {
				int end = markup.indexOf('>', pos);
				String name = end < 0 ? "" : markup.substring(pos + 2, end).trim();
				// A closing tag without '>' yields an empty name, which fails this test and is
				// fatal, so pos never becomes end + 1 with end negative.
				if (!NAME.matcher(name).matches()) {
					fatalError(new MalformedMarkupException(markup.substring(pos, end < 0 ? markup.length() : end + 1)));
				}
				pos = end + 1;
				closeElement(name);
			} else {
				openElement();
			}
		}

		protected void openElement() throws SAXException {
			int start = pos;
			Matcher name = NAME.matcher(markup);
			// The name must begin right after '<', so "< p>" or "<1>" is fatal.
			if (!name.find(pos + 1) || name.start() != pos + 1) {
				fatalError(new MalformedMarkupException(markup.substring(pos, Math.min(markup.length(), pos + 10))));
			}
			String qName = name.group();
			pos = name.end();
			AttributesImpl atts = new AttributesImpl();
			Matcher attribute = ATTRIBUTE.matcher(markup);
			// An attribute must start exactly at pos; the end check guards against a zero-length
			// match. An unquoted value such as a=b stops the loop at "=b", and the test for '>'
			// below then makes it fatal.
			while (pos < markup.length() && attribute.find(pos) && attribute.start() == pos && attribute.end() > pos) {
				String attName = attribute.group(1);
				String value = null != attribute.group(2) ? attribute.group(2) : null != attribute.group(3) ? attribute.group(3) : attName;
				// Values get entity resolution but no invalid-character check.
				atts.addAttribute("", attName, attName, "CDATA", resolveEntities(value));
				pos = attribute.end();
			}
			while (pos < markup.length() && Character.isWhitespace(markup.charAt(pos))) {
				pos++;
			}
			boolean empty = markup.startsWith("/>", pos);
			if (!empty && !markup.startsWith(">", pos)) {
				int end = markup.indexOf('>', pos);
				fatalError(new MalformedMarkupException(markup.substring(start, end < 0 ? markup.length() : end + 1)));
			}
			pos += empty ? 2 : 1;

			// A second top-level element of a document is reported but still started and parsed.
			if (open.isEmpty() && rootSeen && !fragment) {
				error(new InvalidCharactersOutsideDocumentElementException(markup.substring(start, pos)));
			}
			rootSeen = true;
			contentHandler.startElement("", qName, qName, atts);
			// Self-closed and unclosed elements are ended at once and never pushed, so a later
			// closing tag for them finds no match in closeElement.
			if (empty || isUnclosed(qName)) {
				contentHandler.endElement("", qName, qName);
			} else {
				open.push(qName);
			}
		}

		protected void closeElement(String name) throws SAXException {
			int index = -1;
			// Searches from the top of the stack for the nearest open element of that name.
			for (int i = open.size() - 1; i >= 0; i--) {
				if (sameName(open.get(i), name)) {
					index = i;
					break;
				}
			}
			// No event is sent for an unmatched closing tag.
			if (index < 0) {
				// the closing tag of an unclosed element (e.g. </br>) is ignored
				if (!isUnclosed(name)) {
					error(new ClosingTagWithoutOpeningTagException(name));
				}
				return;
			}
			// Elements opened inside the match and never closed are reported and ended first:
			// "<div><p>x</div>" reports p, ends p, then ends div.
			while (open.size() > index + 1) {
				String inner = open.pop();
				error(new OpeningTagWithoutClosingTagException(inner));
				contentHandler.endElement("", inner, inner);
			}
			String qName = open.pop();
			contentHandler.endElement("", qName, qName);
		}
	}
}
