/*
 * Builds two fixed lookup tables from entity names to the single character each one stands for.
 * Both are filled once in the static initializer and exposed as read-only maps. The first is keyed
 * by the exact, case-sensitive name. The second holds the same characters under lowercased names,
 * for callers that match names regardless of case. Class initialization finishes before any thread
 * can read the final fields, so both maps are fully populated whenever they are seen.
 */
package com.elbedor.contentnode.validation.util.sax;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Utilities for handling XML entities
 */
public class EntityUtils {
	/** Character entities by name */
    public static final Map<String, Character> ENTITIES_BY_NAME;

	/** Lowercase variant of {@link #ENTITIES_BY_NAME} */
    public static final Map<String, Character> ENTITIES_BY_LOWERCASE_NAME;

    static {
        // Mutable working map, filled below and then wrapped. No other reference to it leaves the
        // static block, so the exposed view cannot change after initialization. Each value fits in
        // one UTF-16 char because every code point listed is below U+10000.
        Map<String, Character> entitiesByName = new HashMap<>();

        // The five entities that XML itself predefines come first. The rest of the table are names
        // an XML parser does not know without a DTD that declares them.
        entitiesByName.put("quot", '\"');
        entitiesByName.put("amp", '&');
        entitiesByName.put("apos", '\'');
        entitiesByName.put("lt", '<');
        entitiesByName.put("gt", '>');
        // From nbsp through yuml the entries cover U+00A0 to U+00FF with no gaps, one code point
        // per line. Each name's position in this run therefore matches its code point: for
        // example, copy is the tenth entry and maps to U+00A9.
        entitiesByName.put("nbsp", '\u00A0');
        entitiesByName.put("iexcl", '\u00A1');
        entitiesByName.put("cent", '\u00A2');
        entitiesByName.put("pound", '\u00A3');
        entitiesByName.put("curren", '\u00A4');
        entitiesByName.put("yen", '\u00A5');
        entitiesByName.put("brvbar", '\u00A6');
        entitiesByName.put("sect", '\u00A7');
        entitiesByName.put("uml", '\u00A8');
        entitiesByName.put("copy", '\u00A9');
        entitiesByName.put("ordf", '\u00AA');
        entitiesByName.put("laquo", '\u00AB');
        entitiesByName.put("not", '\u00AC');
        entitiesByName.put("shy", '\u00AD');
        entitiesByName.put("reg", '\u00AE');
        entitiesByName.put("macr", '\u00AF');
        entitiesByName.put("deg", '\u00B0');
        entitiesByName.put("plusmn", '\u00B1');
        entitiesByName.put("sup2", '\u00B2');
        entitiesByName.put("sup3", '\u00B3');
        entitiesByName.put("acute", '\u00B4');
        entitiesByName.put("micro", '\u00B5');
        entitiesByName.put("para", '\u00B6');
        entitiesByName.put("middot", '\u00B7');
        entitiesByName.put("cedil", '\u00B8');
        entitiesByName.put("sup1", '\u00B9');
        entitiesByName.put("ordm", '\u00BA');
        entitiesByName.put("raquo", '\u00BB');
        entitiesByName.put("frac14", '\u00BC');
        entitiesByName.put("frac12", '\u00BD');
        entitiesByName.put("frac34", '\u00BE');
        entitiesByName.put("iquest", '\u00BF');
        // Capital letters occupy U+00C0 to U+00DE, and the lowercase names below repeat them at
        // U+00E0 to U+00FE. The names times (U+00D7) and divide (U+00F7) sit in the slots between
        // letters.
        entitiesByName.put("Agrave", '\u00C0');
        entitiesByName.put("Aacute", '\u00C1');
        entitiesByName.put("Acirc", '\u00C2');
        entitiesByName.put("Atilde", '\u00C3');
        entitiesByName.put("Auml", '\u00C4');
        entitiesByName.put("Aring", '\u00C5');
        entitiesByName.put("AElig", '\u00C6');
        entitiesByName.put("Ccedil", '\u00C7');
        entitiesByName.put("Egrave", '\u00C8');
        entitiesByName.put("Eacute", '\u00C9');
        entitiesByName.put("Ecirc", '\u00CA');
        entitiesByName.put("Euml", '\u00CB');
        entitiesByName.put("Igrave", '\u00CC');
        entitiesByName.put("Iacute", '\u00CD');
        entitiesByName.put("Icirc", '\u00CE');
        entitiesByName.put("Iuml", '\u00CF');
        entitiesByName.put("ETH", '\u00D0');
        entitiesByName.put("Ntilde", '\u00D1');
        entitiesByName.put("Ograve", '\u00D2');
        entitiesByName.put("Oacute", '\u00D3');
        entitiesByName.put("Ocirc", '\u00D4');
        entitiesByName.put("Otilde", '\u00D5');
        entitiesByName.put("Ouml", '\u00D6');
        entitiesByName.put("times", '\u00D7');
        entitiesByName.put("Oslash", '\u00D8');
        entitiesByName.put("Ugrave", '\u00D9');
        entitiesByName.put("Uacute", '\u00DA');
        entitiesByName.put("Ucirc", '\u00DB');
        entitiesByName.put("Uuml", '\u00DC');
        entitiesByName.put("Yacute", '\u00DD');
        entitiesByName.put("THORN", '\u00DE');
        entitiesByName.put("szlig", '\u00DF');
        entitiesByName.put("agrave", '\u00E0');
        entitiesByName.put("aacute", '\u00E1');
        entitiesByName.put("acirc", '\u00E2');
        entitiesByName.put("atilde", '\u00E3');
        entitiesByName.put("auml", '\u00E4');
        entitiesByName.put("aring", '\u00E5');
        entitiesByName.put("aelig", '\u00E6');
        entitiesByName.put("ccedil", '\u00E7');
        entitiesByName.put("egrave", '\u00E8');
        entitiesByName.put("eacute", '\u00E9');
        entitiesByName.put("ecirc", '\u00EA');
        entitiesByName.put("euml", '\u00EB');
        entitiesByName.put("igrave", '\u00EC');
        entitiesByName.put("iacute", '\u00ED');
        entitiesByName.put("icirc", '\u00EE');
        entitiesByName.put("iuml", '\u00EF');
        entitiesByName.put("eth", '\u00F0');
        entitiesByName.put("ntilde", '\u00F1');
        entitiesByName.put("ograve", '\u00F2');
        entitiesByName.put("oacute", '\u00F3');
        entitiesByName.put("ocirc", '\u00F4');
        entitiesByName.put("otilde", '\u00F5');
        entitiesByName.put("ouml", '\u00F6');
        entitiesByName.put("divide", '\u00F7');
        entitiesByName.put("oslash", '\u00F8');
        entitiesByName.put("ugrave", '\u00F9');
        entitiesByName.put("uacute", '\u00FA');
        entitiesByName.put("ucirc", '\u00FB');
        entitiesByName.put("uuml", '\u00FC');
        entitiesByName.put("yacute", '\u00FD');
        entitiesByName.put("thorn", '\u00FE');
        entitiesByName.put("yuml", '\u00FF');
        // Yuml at U+0178 is the capital partner of yuml at U+00FF, so the two names differ only in
        // case; the lowercase map below keeps just one of them.
        entitiesByName.put("OElig", '\u0152');
        entitiesByName.put("oelig", '\u0153');
        entitiesByName.put("Scaron", '\u0160');
        entitiesByName.put("scaron", '\u0161');
        entitiesByName.put("Yuml", '\u0178');
        entitiesByName.put("fnof", '\u0192');
        entitiesByName.put("circ", '\u02C6');
        entitiesByName.put("tilde", '\u02DC');
        // Greek capitals run from U+0391 to U+03A9 but skip U+03A2, so Rho is U+03A1 and Sigma is
        // U+03A3. In the lowercase run below, that slot holds sigmaf at U+03C2.
        entitiesByName.put("Alpha", '\u0391');
        entitiesByName.put("Beta", '\u0392');
        entitiesByName.put("Gamma", '\u0393');
        entitiesByName.put("Delta", '\u0394');
        entitiesByName.put("Epsilon", '\u0395');
        entitiesByName.put("Zeta", '\u0396');
        entitiesByName.put("Eta", '\u0397');
        entitiesByName.put("Theta", '\u0398');
        entitiesByName.put("Iota", '\u0399');
        entitiesByName.put("Kappa", '\u039A');
        entitiesByName.put("Lambda", '\u039B');
        entitiesByName.put("Mu", '\u039C');
        entitiesByName.put("Nu", '\u039D');
        entitiesByName.put("Xi", '\u039E');
        entitiesByName.put("Omicron", '\u039F');
        entitiesByName.put("Pi", '\u03A0');
        entitiesByName.put("Rho", '\u03A1');
        entitiesByName.put("Sigma", '\u03A3');
        entitiesByName.put("Tau", '\u03A4');
        entitiesByName.put("Upsilon", '\u03A5');
        entitiesByName.put("Phi", '\u03A6');
        entitiesByName.put("Chi", '\u03A7');
        entitiesByName.put("Psi", '\u03A8');
        entitiesByName.put("Omega", '\u03A9');
        // Each lowercase Greek name matches a capital above except in case, for example alpha and
        // Alpha, so every such pair shares one key in the lowercase map.
        entitiesByName.put("alpha", '\u03B1');
        entitiesByName.put("beta", '\u03B2');
        entitiesByName.put("gamma", '\u03B3');
        entitiesByName.put("delta", '\u03B4');
        entitiesByName.put("epsilon", '\u03B5');
        entitiesByName.put("zeta", '\u03B6');
        entitiesByName.put("eta", '\u03B7');
        entitiesByName.put("theta", '\u03B8');
        entitiesByName.put("iota", '\u03B9');
        entitiesByName.put("kappa", '\u03BA');
        entitiesByName.put("lambda", '\u03BB');
        entitiesByName.put("mu", '\u03BC');
        entitiesByName.put("nu", '\u03BD');
        entitiesByName.put("xi", '\u03BE');
        entitiesByName.put("omicron", '\u03BF');
        entitiesByName.put("pi", '\u03C0');
        entitiesByName.put("rho", '\u03C1');
        entitiesByName.put("sigmaf", '\u03C2');
        entitiesByName.put("sigma", '\u03C3');
        entitiesByName.put("tau", '\u03C4');
        entitiesByName.put("upsilon", '\u03C5');
        entitiesByName.put("phi", '\u03C6');
        entitiesByName.put("chi", '\u03C7');
        entitiesByName.put("psi", '\u03C8');
        entitiesByName.put("omega", '\u03C9');
        entitiesByName.put("thetasym", '\u03D1');
        entitiesByName.put("upsih", '\u03D2');
        entitiesByName.put("piv", '\u03D6');
        entitiesByName.put("ensp", '\u2002');
        entitiesByName.put("emsp", '\u2003');
        entitiesByName.put("thinsp", '\u2009');
        entitiesByName.put("zwnj", '\u200C');
        entitiesByName.put("zwj", '\u200D');
        entitiesByName.put("lrm", '\u200E');
        entitiesByName.put("rlm", '\u200F');
        entitiesByName.put("ndash", '\u2013');
        entitiesByName.put("mdash", '\u2014');
        entitiesByName.put("lsquo", '\u2018');
        entitiesByName.put("rsquo", '\u2019');
        entitiesByName.put("sbquo", '\u201A');
        entitiesByName.put("ldquo", '\u201C');
        entitiesByName.put("rdquo", '\u201D');
        entitiesByName.put("bdquo", '\u201E');
        entitiesByName.put("dagger", '\u2020');
        // Dagger and dagger, like Prime and prime below, differ only in the case of the first
        // letter.
        entitiesByName.put("Dagger", '\u2021');
        entitiesByName.put("bull", '\u2022');
        entitiesByName.put("hellip", '\u2026');
        entitiesByName.put("permil", '\u2030');
        entitiesByName.put("prime", '\u2032');
        entitiesByName.put("Prime", '\u2033');
        entitiesByName.put("lsaquo", '\u2039');
        entitiesByName.put("rsaquo", '\u203A');
        entitiesByName.put("oline", '\u203E');
        entitiesByName.put("frasl", '\u2044');
        entitiesByName.put("euro", '\u20AC');
        entitiesByName.put("image", '\u2111');
        entitiesByName.put("weierp", '\u2118');
        entitiesByName.put("real", '\u211C');
        entitiesByName.put("trade", '\u2122');
        entitiesByName.put("alefsym", '\u2135');
        entitiesByName.put("larr", '\u2190');
        entitiesByName.put("uarr", '\u2191');
        entitiesByName.put("rarr", '\u2192');
        entitiesByName.put("darr", '\u2193');
        entitiesByName.put("harr", '\u2194');
        entitiesByName.put("crarr", '\u21B5');
        // The double arrows lArr, uArr, rArr, dArr and hArr differ from the single arrows above
        // only in case, so they share keys with them once lowercased.
        entitiesByName.put("lArr", '\u21D0');
        entitiesByName.put("uArr", '\u21D1');
        entitiesByName.put("rArr", '\u21D2');
        entitiesByName.put("dArr", '\u21D3');
        entitiesByName.put("hArr", '\u21D4');
        entitiesByName.put("forall", '\u2200');
        entitiesByName.put("part", '\u2202');
        entitiesByName.put("exist", '\u2203');
        entitiesByName.put("empty", '\u2205');
        entitiesByName.put("nabla", '\u2207');
        entitiesByName.put("isin", '\u2208');
        entitiesByName.put("notin", '\u2209');
        entitiesByName.put("ni", '\u220B');
        entitiesByName.put("prod", '\u220F');
        entitiesByName.put("sum", '\u2211');
        entitiesByName.put("minus", '\u2212');
        entitiesByName.put("lowast", '\u2217');
        entitiesByName.put("radic", '\u221A');
        entitiesByName.put("prop", '\u221D');
        entitiesByName.put("infin", '\u221E');
        entitiesByName.put("ang", '\u2220');
        entitiesByName.put("and", '\u2227');
        entitiesByName.put("or", '\u2228');
        entitiesByName.put("cap", '\u2229');
        entitiesByName.put("cup", '\u222A');
        entitiesByName.put("int", '\u222B');
        entitiesByName.put("there4", '\u2234');
        entitiesByName.put("sim", '\u223C');
        entitiesByName.put("cong", '\u2245');
        entitiesByName.put("asymp", '\u2248');
        entitiesByName.put("ne", '\u2260');
        entitiesByName.put("equiv", '\u2261');
        entitiesByName.put("le", '\u2264');
        entitiesByName.put("ge", '\u2265');
        entitiesByName.put("sub", '\u2282');
        entitiesByName.put("sup", '\u2283');
        entitiesByName.put("nsub", '\u2284');
        entitiesByName.put("sube", '\u2286');
        entitiesByName.put("supe", '\u2287');
        entitiesByName.put("oplus", '\u2295');
        entitiesByName.put("otimes", '\u2297');
        entitiesByName.put("perp", '\u22A5');
        entitiesByName.put("sdot", '\u22C5');
        entitiesByName.put("lceil", '\u2308');
        entitiesByName.put("rceil", '\u2309');
        entitiesByName.put("lfloor", '\u230A');
        entitiesByName.put("rfloor", '\u230B');
        entitiesByName.put("lang", '\u27E8');
        entitiesByName.put("rang", '\u27E9');
        entitiesByName.put("loz", '\u25CA');
        entitiesByName.put("spades", '\u2660');
        entitiesByName.put("clubs", '\u2663');
        entitiesByName.put("hearts", '\u2665');
        entitiesByName.put("diams", '\u2666');

        // Copies each entry under key.toLowerCase(), which applies the JVM default locale's case
        // rules. Names that differ only in case land on one key, and only one character survives.
        // For example, Agrave (U+00C0) and agrave (U+00E0) both become agrave, and the value kept
        // depends on HashMap iteration order, which is unspecified.
        Map<String, Character> lowerCase = new HashMap<>();
        for(Map.Entry<String, Character> e : entitiesByName.entrySet()) {
            lowerCase.put(e.getKey().toLowerCase(), e.getValue());
        }

        // unmodifiableMap returns a view whose put, remove and clear throw
        // UnsupportedOperationException. The backing map is local to this block, so nothing else
        // can alter it either.
        ENTITIES_BY_NAME = Collections.unmodifiableMap(entitiesByName);
        // Callers must pass an already lowercased name, because the map does not lowercase its
        // argument. For example, get("AMP") misses while get("amp") returns '&'.
        ENTITIES_BY_LOWERCASE_NAME = Collections.unmodifiableMap(lowerCase);
    }
}
