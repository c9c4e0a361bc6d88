package com.elbedor.lib.etc;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.elbedor.api.lib.etc.ObjectTransformer;

/**
 * Static string helpers: emptiness and equality checks, splitting and merging, escaping for
 * HTML, XML, URLs and property files, system property placeholders and a word diff of HTML texts.
 */
public final class StringUtils {

	/**
	 * pattern of system property placeholders ${name}
	 */
	private final static Pattern SYSTEM_PROPERTY = Pattern.compile("\\$\\{([^}]+)\\}");

	/**
	 * pattern of html tags
	 */
	private final static Pattern HTML_TAG = Pattern.compile("<[^>]*>");

	/**
	 * pattern of the tokens of a diff: html tags, words and whitespace, single other characters
	 */
	private final static Pattern DIFF_TOKEN = Pattern.compile("<[^>]*>|\\w+|\\s+|.", Pattern.DOTALL);

	private StringUtils() {}

	/**
	 * Check whether the string is null or empty
	 * @param s string
	 * @return true when null or of length 0
	 */
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/**
	 * Check two strings for equality, two nulls are equal
	 * @param s1 first string
	 * @param s2 second string
	 * @return true when equal
	 */
	public static boolean isEqual(String s1, String s2) {
		return s1 == null ? s2 == null : s1.equals(s2);
	}

	/**
	 * Check two string arrays for equality
	 * @param a1 first array
	 * @param a2 second array
	 * @return true when both are null or hold equal strings
	 */
	public static boolean isEqual(String[] a1, String[] a2) {
		return Arrays.equals(a1, a2);
	}

	/**
	 * Split the string at each occurrence of the (literal) separator
	 * @param s string
	 * @param separator separator
	 * @return parts, an empty array for null
	 */
	public static String[] splitString(String s, String separator) {
		if (s == null) {
			return new String[0];
		}
		List parts = new ArrayList();
		int start = 0;
		int pos;
		while ((pos = s.indexOf(separator, start)) >= 0) {
			parts.add(s.substring(start, pos));
			start = pos + separator.length();
		}
		parts.add(s.substring(start));
		return (String[]) parts.toArray(new String[parts.size()]);
	}

	/**
	 * Split the string at each occurrence of the separator
	 * @param s string
	 * @param separator separator
	 * @return parts
	 */
	public static String[] splitString(String s, char separator) {
		return splitString(s, String.valueOf(separator));
	}

	/**
	 * Split a string like "a=1,b=2" into a map
	 * @param s string
	 * @param entrySeparator regular expression between entries
	 * @param keyValueSeparator regular expression between key and value
	 * @return ordered map of the entries (an entry without separator gets an empty value)
	 */
	public static Map<String, String> splitIntoMap(String s, String entrySeparator, String keyValueSeparator) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		if (isEmpty(s)) {
			return map;
		}
		String[] entries = s.split(entrySeparator);
		for (int i = 0; i < entries.length; i++) {
			if (entries[i].length() == 0) {
				continue;
			}
			String[] keyValue = entries[i].split(keyValueSeparator, 2);
			map.put(keyValue[0].trim(), keyValue.length > 1 ? keyValue[1].trim() : "");
		}
		return map;
	}

	/**
	 * Merge the elements into one string
	 * @param elements elements
	 * @param separator put between two elements
	 * @param prefix put before each element
	 * @param postfix put after each element
	 * @return merged string
	 */
	public static String merge(Object[] elements, String separator, String prefix, String postfix) {
		StringBuffer result = new StringBuffer();
		for (int i = 0; elements != null && i < elements.length; i++) {
			if (i > 0) {
				result.append(separator);
			}
			result.append(prefix).append(elements[i]).append(postfix);
		}
		return result.toString();
	}

	/**
	 * Merge the elements into one string, separated by the separator
	 * @param elements elements
	 * @param separator separator
	 * @return merged string
	 */
	public static String merge(Object[] elements, String separator) {
		return merge(elements, separator, "", "");
	}

	/**
	 * Repeat the string
	 * @param s string
	 * @param count number of repetitions
	 * @param separator put between two repetitions
	 * @return repeated string
	 */
	public static String repeat(String s, int count, String separator) {
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < count; i++) {
			if (i > 0) {
				result.append(separator);
			}
			result.append(s);
		}
		return result.toString();
	}

	/**
	 * Pad the string to the given length
	 * @param s string
	 * @param padding string added until the length is reached
	 * @param length minimum length
	 * @param direction 1 pads on the left, other values on the right
	 * @return padded string
	 */
	public static String pad(String s, String padding, int length, int direction) {
		StringBuffer result = new StringBuffer(s);
		while (result.length() < length) {
			if (direction == 1) {
				result.insert(0, padding);
			} else {
				result.append(padding);
			}
		}
		return result.toString();
	}

	/**
	 * Trim the string and collapse each run of whitespace into one blank
	 * @param s string
	 * @return collapsed string
	 */
	public static String collapseString(String s) {
		return s == null ? null : s.trim().replaceAll("\\s+", " ");
	}

	/**
	 * Make the first letter upper case
	 * @param s string
	 * @return string with upper case first letter
	 */
	public static String upperCaseFirstLetter(String s) {
		if (isEmpty(s)) {
			return s;
		}
		return s.substring(0, 1).toUpperCase() + s.substring(1);
	}

	/**
	 * Replace the placeholders ${name} by the system property name. Placeholders of unset properties
	 * are left as they are.
	 * @param s string
	 * @return string with resolved system properties
	 */
	public static String resolveSystemProperties(String s) {
		if (s == null) {
			return null;
		}
		Matcher m = SYSTEM_PROPERTY.matcher(s);
		StringBuffer result = new StringBuffer();
		while (m.find()) {
			String value = System.getProperty(m.group(1));
			m.appendReplacement(result, Matcher.quoteReplacement(value != null ? value : m.group()));
		}
		m.appendTail(result);
		return result.toString();
	}

	/**
	 * Encode the string for the use in URLs
	 * @param s string
	 * @param encoding character encoding
	 * @return encoded string
	 * @throws UnsupportedEncodingException when the encoding is not supported
	 */
	public static String encodeURL(String s, String encoding) throws UnsupportedEncodingException {
		if (s == null) {
			return null;
		}
		return URLEncoder.encode(s, encoding);
	}

	/**
	 * Escape the XML special characters &amp;, &lt;, &gt;, &quot; and '
	 * @param s string
	 * @return escaped string
	 */
	public static String escapeXML(String s) {
		if (s == null) {
			return null;
		}
		StringBuffer result = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&':
				result.append("&amp;");
				break;
			case '<':
				result.append("&lt;");
				break;
			case '>':
				result.append("&gt;");
				break;
			case '"':
				result.append("&quot;");
				break;
			case '\'':
				result.append("&#39;");
				break;
			default:
				result.append(c);
			}
		}
		return result.toString();
	}

	/**
	 * Encode the string for HTML: the XML special characters and all characters beyond ASCII
	 * become entities
	 * @param s string
	 * @return encoded string
	 */
	public static String encodeWithEntities(String s) {
		String escaped = escapeXML(s);
		if (escaped == null) {
			return null;
		}
		StringBuffer result = new StringBuffer(escaped.length());
		for (int i = 0; i < escaped.length(); i += Character.charCount(escaped.codePointAt(i))) {
			int c = escaped.codePointAt(i);
			if (c > 127) {
				result.append("&#").append(c).append(';');
			} else {
				result.append((char) c);
			}
		}
		return result.toString();
	}

	/**
	 * Encode all characters beyond ASCII as unicode escapes \\uXXXX, like in property files
	 * @param s string
	 * @return encoded string
	 */
	public static String encodeWithUnicode(String s) {
		if (s == null) {
			return null;
		}
		StringBuffer result = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c > 127) {
				result.append("\\u").append(pad(Integer.toHexString(c), "0", 4, 1));
			} else {
				result.append(c);
			}
		}
		return result.toString();
	}

	/**
	 * Remove the backslash escapes: a backslash followed by a character gives the character
	 * @param s string
	 * @return unescaped string
	 */
	public static String unEscape(String s) {
		if (s == null) {
			return null;
		}
		StringBuffer result = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\' && i + 1 < s.length()) {
				c = s.charAt(++i);
			}
			result.append(c);
		}
		return result.toString();
	}

	/**
	 * Turn a like pattern (* or % for any characters, _ for one) into a regular expression
	 * @param like like pattern
	 * @return regular expression
	 */
	public static String likeStringToRegex(String like) {
		StringBuffer result = new StringBuffer();
		StringBuffer literal = new StringBuffer();
		for (int i = 0; i < like.length(); i++) {
			char c = like.charAt(i);
			if (c == '*' || c == '%' || c == '_') {
				if (literal.length() > 0) {
					result.append(Pattern.quote(literal.toString()));
					literal.setLength(0);
				}
				result.append(c == '_' ? "." : ".*");
			} else {
				literal.append(c);
			}
		}
		if (literal.length() > 0) {
			result.append(Pattern.quote(literal.toString()));
		}
		return result.toString();
	}

	/**
	 * Remove all html tags
	 * @param s string
	 * @return string without tags
	 */
	public static String simpleStripHTML(String s) {
		return s == null ? null : HTML_TAG.matcher(s).replaceAll("");
	}

	/**
	 * Replace the line breaks by html &lt;br /&gt; tags
	 * @param s string
	 * @return string with br tags
	 */
	public static String lineBreaksToHtmlBR(String s) {
		return s == null ? null : s.replaceAll("\r\n|\r|\n", "<br />");
	}

	/**
	 * Get the md5 hash of the string as lower case hex digits
	 * @param s string
	 * @return md5 hash
	 */
	public static String md5(String s) {
		try {
			return ObjectTransformer.encodeBinary(MessageDigest.getInstance("MD5").digest(s.getBytes()));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException("MD5 is not available", e);
		}
	}

	/**
	 * Make a word diff of two html texts. The result list holds the unchanged tokens (words,
	 * whitespace, tags) as Strings and the changes as {@link DiffPart}s.
	 * @param original original text
	 * @param modified modified text
	 * @param showHTMLTags false removes the html tags before comparing
	 * @param ignoreRegex when not empty, the parts matching it are removed before comparing
	 * @return diff list
	 */
	public static List diffHTMLStrings(String original, String modified, boolean showHTMLTags, String ignoreRegex) {
		original = ObjectTransformer.getString(original, "");
		modified = ObjectTransformer.getString(modified, "");
		if (!showHTMLTags) {
			original = simpleStripHTML(original);
			modified = simpleStripHTML(modified);
		}
		if (!isEmpty(ignoreRegex)) {
			original = original.replaceAll(ignoreRegex, "");
			modified = modified.replaceAll(ignoreRegex, "");
		}
		List a = tokenize(original);
		List b = tokenize(modified);
		int n = a.size();
		int m = b.size();

		// lcs[i][j]: length of the longest common subsequence of a[i..] and b[j..]
		int[][] lcs = new int[n + 1][m + 1];
		for (int i = n - 1; i >= 0; i--) {
			for (int j = m - 1; j >= 0; j--) {
				lcs[i][j] = a.get(i).equals(b.get(j)) ? lcs[i + 1][j + 1] + 1 : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
			}
		}

		List diff = new ArrayList();
		StringBuffer removed = new StringBuffer();
		StringBuffer added = new StringBuffer();
		int i = 0;
		int j = 0;
		while (i < n || j < m) {
			if (i < n && j < m && a.get(i).equals(b.get(j))) {
				addDiffPart(diff, removed, added);
				diff.add(a.get(i));
				i++;
				j++;
			} else if (j < m && (i == n || lcs[i][j + 1] >= lcs[i + 1][j])) {
				added.append(b.get(j++));
			} else {
				removed.append(a.get(i++));
			}
		}
		addDiffPart(diff, removed, added);
		return diff;
	}

	/**
	 * Add the collected change (if any) to the diff list and clear the buffers
	 */
	private static void addDiffPart(List diff, StringBuffer removed, StringBuffer added) {
		if (removed.length() > 0 || added.length() > 0) {
			diff.add(new DiffPart(removed.toString(), added.toString()));
			removed.setLength(0);
			added.setLength(0);
		}
	}

	/**
	 * Split the text into the tokens of the diff
	 */
	private static List tokenize(String text) {
		List tokens = new ArrayList();
		Matcher m = DIFF_TOKEN.matcher(text);
		while (m.find()) {
			tokens.add(m.group());
		}
		return tokens;
	}

	/**
	 * A change in a diff of two texts
	 */
	public static class DiffPart {

		/**
		 * diff type of a modified part
		 */
		public final static int DIFFTYPE_CHANGE = 0;

		/**
		 * diff type of an added part
		 */
		public final static int DIFFTYPE_ADD = 1;

		/**
		 * diff type of a removed part
		 */
		public final static int DIFFTYPE_REMOVE = 2;

		private String original;

		private String modified;

		/**
		 * Create a diff part
		 * @param original the original text (empty when added)
		 * @param modified the modified text (empty when removed)
		 */
		public DiffPart(String original, String modified) {
			this.original = original;
			this.modified = modified;
		}

		/**
		 * Get the type of the change
		 * @return {@link #DIFFTYPE_ADD}, {@link #DIFFTYPE_REMOVE} or {@link #DIFFTYPE_CHANGE}
		 */
		public int getDiffType() {
			if (isEmpty(original)) {
				return DIFFTYPE_ADD;
			} else if (isEmpty(modified)) {
				return DIFFTYPE_REMOVE;
			}
			return DIFFTYPE_CHANGE;
		}

		public String getOriginal() {
			return original;
		}

		public String getModified() {
			return modified;
		}
	}
}
