/*
 * Turns a key into text by looking it up on the current render type's object stack when the tag is
 * rendered on its own. The constructor rewrites the key once, so every later lookup uses that
 * form. The output depends on the type of the resolved value: a node gives its folder's name, a
 * content object its "name" attribute, a renderable its own rendering, and any other value its
 * string form. When the stack yields null, the topmost stack object is asked directly if it is a
 * Resolvable; otherwise the result is empty.
 */
package com.elbedor.contentnode.parser.xnl.tag;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.contentnode.object.AbstractContentObject;
import com.elbedor.contentnode.object.Node;
import com.elbedor.lib.base.StackResolvable;
import com.elbedor.lib.base.StackResolver;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.parser.tag.ParserTag;
import com.elbedor.lib.render.RenderResult;
import com.elbedor.lib.render.RenderType;
import com.elbedor.lib.render.Renderable;

import java.util.Map;

/**
 * <p>
 * ParserTag implementation for xnl property tags.
 * </p>
 */
public class XnlPropertyTag implements ParserTag {

	private String key;

	private String object;

	private boolean evaluate;

	public XnlPropertyTag(String key, String object, boolean evaluate) {
		// replaceAll treats "mother" as a regular expression and rewrites every occurrence, so
		// "mother.name" becomes "parent.name".
		key = key.replaceAll("mother", "parent");
		if ("container".equals(object)) {
			// With object "container", key "name" becomes "container.name"; any other object,
			// including null, leaves the key as it is.
			key = new StringBuffer().append("container.").append(key).toString();
		}
		this.key = key;
		this.object = object;
		this.evaluate = evaluate;
	}

	/**
	 * @see com.elbedor.lib.parser.tag.ParserTag#getKey()
	 */
	public String getKey() {
		return key;
	}

	/**
	 * @see com.elbedor.lib.parser.tag.ParserTag#hasClosingTag()
	 */
	public boolean hasClosingTag() {
		return true;
	}

	/**
	 * @see com.elbedor.lib.parser.tag.ParserTag#isClosingTag()
	 */
	public boolean isClosingTag() {
		return false;
	}

	/**
	 * @see com.elbedor.lib.parser.tag.ParserTag#getTagEndCode()
	 */
	public String getTagEndCode() {
		return null;
	}

	/**
	 * @see com.elbedor.lib.parser.tag.ParserTag#getSplitterTags()
	 */
	public String[] getSplitterTags() {
		return new String[] {};
	}

	/*
	 * (non-Javadoc)
	 * @see com.elbedor.lib.parser.tag.ParserTag#doPreParseCode(boolean, java.lang.String)
	 */
	public boolean doPreParseCode(boolean hasclosingtag, String splittertag) throws NodeException {
		// Returns the incoming flag unchanged, so the answer depends only on whether the tag has a
		// closing tag.
		return hasclosingtag;
	}

	/*
	 * (non-Javadoc)
	 * @see com.elbedor.lib.parser.tag.ParserTag#doPostParseCode(boolean)
	 */
	public boolean doPostParseCode(boolean hasclosingtag) {
		return hasclosingtag;
	}

	/*
	 * (non-Javadoc)
	 * @see com.elbedor.lib.parser.tag.ParserTag#render(RenderResult, java.lang.String, Map)
	 */
	public String render(RenderResult renderResult, String encoding, Map codeParts) {

		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.elbedor.lib.parser.tag.ParserTag#render(RenderResult)
	 */
	public String render(RenderResult renderResult) throws NodeException {
		RenderType renderType = TransactionManager.getCurrentTransaction().getRenderType();
		StackResolver stackResolver = renderType.getStack();
		// The key is resolved against the whole stack first. The branches below test the value's
		// type in order, and the first match decides the output.
		Object value = stackResolver.resolve(key);

		if (value instanceof com.elbedor.contentnode.object.Node) {
			// A node is shown by the name of its folder.
			return ((com.elbedor.contentnode.object.Node) value).getFolder().getName();
		} else if (value instanceof AbstractContentObject) {
			// A missing name comes back as an empty string rather than null.
			return ObjectTransformer.getString(((AbstractContentObject) value).get("name"), "");
		} else if (value instanceof Renderable) {
			// A renderable value is rendered and is passed the caller's render result.
			return ((Renderable) value).render(renderResult);
		} else if (value != null) {
			return value.toString();
		} else {
			// the value was not found on the object stack. Maybe it is a top level attribute of the node?
			StackResolvable topmostObject = stackResolver.peek();

			// Only a Resolvable top object is asked, with the full key, and a null answer also
			// becomes an empty string.
			if (topmostObject instanceof Resolvable) {
				// topmost stack object is a resolvable
				// try to resolve the old way
				return ObjectTransformer.getString(((Resolvable) topmostObject).get(key), "");
			}
			return "";
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.elbedor.lib.parser.tag.ParserTag#isEditable()
	 */
	public boolean isEditable() throws NodeException {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.elbedor.lib.parser.tag.ParserTag#isInlineEditable()
	 */
	public boolean isInlineEditable() throws NodeException {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.elbedor.lib.parser.tag.ParserTag#getEditLink()
	 */
	public String getEditLink() throws NodeException {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.elbedor.lib.parser.tag.ParserTag#getEditPostfix()
	 */
	public String getEditPostfix() throws NodeException {
		return "";
	}

	/*
	 * (non-Javadoc)
	 * @see com.elbedor.lib.parser.tag.ParserTag#getEditPrefix()
	 */
	public String getEditPrefix() throws NodeException {
		return "";
	}

}
