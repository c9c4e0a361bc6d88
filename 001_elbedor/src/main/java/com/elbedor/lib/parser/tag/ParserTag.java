package com.elbedor.lib.parser.tag;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.render.RenderResult;
import com.elbedor.lib.render.Renderable;

import java.util.Map;

/**
 * A tag that the parser can render, with hooks that run around parsing the enclosed content and
 * accessors for edit mode.
 */
public interface ParserTag extends Renderable {
    /**
     * Unlike isClosingTag(), this may throw, so callers must handle NodeException when asking
     * whether a closing tag is expected.
     */
    public boolean hasClosingTag() throws NodeException;
    public boolean isClosingTag();
    /**
     * Get the string that is put into the text or null, if no such element shall be put there.
     *
     * @return tag end code or null
     */
    public String getTagEndCode();
    public String[] getSplitterTags();
	/**
	 * Do any action before the content between the open and the closing tag gets parsed.
	 * @param doParse true or false
	 * @param content content between the open and the closing tag
	 * @return false if the content should not be parsed, otherwise true
	 * @throws NodeException 
	 */
	public boolean doPreParseCode(boolean doParse, String content) throws NodeException;
	/**
	 * Do any action after parsing has finished
	 * @param edit inedit mode (on or off)
	 * @return true or false
	 */
	public boolean doPostParseCode(boolean edit);
    /**
     * This renders the tag from its content and attribute map into the given render result.
     */
    public String render(RenderResult renderResult, String tagContent, Map tagAttributes) throws NodeException;

    /**
     * check wether the tag is inline editable
     * @return true, if this tag can be edited inline
     * @throws NodeException
     */
    boolean isInlineEditable() throws NodeException;
    
    /**
     * check wether the tag is editable
     * @return true, if this tag can be edited
     * @throws NodeException 
     */
    boolean isEditable() throws NodeException;

    /**
     * get the content edit link (if the tag is editable)
     * @return link
     * @throws NodeException
     */
    String getEditLink() throws NodeException;

    /**
     * get the content code that is added to the content before
     * the tag content (if the tag is editable)
     * @return prefix
     * @throws NodeException
     */
    String getEditPrefix() throws NodeException;

    /**
     * get the content code that is added to the content after
     * the tag content (if the tag is editable)
     * @return postfix
     * @throws NodeException
     */
    String getEditPostfix() throws NodeException;
}
