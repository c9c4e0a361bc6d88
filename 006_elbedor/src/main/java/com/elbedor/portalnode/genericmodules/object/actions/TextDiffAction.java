package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.portalnode.formatter.ElbedorStringFormatter;

import java.util.List;

/**
 * Action that creates a textual diff between two strings.<br/>
 * Possible configuration options (in parenthesis the default values):
 * <ul>
 * <li>text1: the first text (the original)</li>
 * <li>text2: the second text (the changed / modified version)</li>
 * <li>addtemplate ({@link #DEFAULT_ADD_TEMPLATE}): the template used for added texts</li>
 * <li>changetemplate ({@link #DEFAULT_CHANGE_TEMPLATE}): the template used for changed texts</li>
 * <li>removetemplate ({@link #DEFAULT_REMOVE_TEMPLATE}): the template used for removed texts</li>
 * <li>wordsbefore (10): how many words shall be placed before an added/changed/removed section</li>
 * <li>wordsafter (10): how many words shall be placed after an added/changed/removed section</li>
 * <li>showhtml (false): if set to true html tags in the texts are shown in the diff</li>
 * <li>ignoreregex: a regular expression to use for ignoring differences in the texts</li>
 * </ul>
 * The following placeholders can be used inside all templates:<br/>
 * <ul>
 * <li>$remove: the original content</li>
 * <li>$removesource: the original content, html-escaped twice</li>
 * <li>$add: the newly inserted or changed content</li>
 * <li>$addsource: the newly inserted or changed content, html-escaped twice</li>
 * <li>$before: a number of words that stands before the actual diff, html-escaped twice</li>
 * <li>$after: a number of words that stands after the actual diff, html-escaped twice</li>
 * </ul>
 * The result is stored in the response parameter "diff".
 */
public class TextDiffAction extends GenericPluggableAction {
	/**
	 * default template for add result parts
	 */
	public final static String DEFAULT_ADD_TEMPLATE = "<ins class=\"diff\">$add</ins>";

	/**
	 * default template for removed result parts
	 */
	public final static String DEFAULT_REMOVE_TEMPLATE = "<del class=\"diff\">$remove</del>";

	/**
	 * default template for changed result parts
	 */
	public final static String DEFAULT_CHANGE_TEMPLATE = "<del class=\"diff modified\">$remove</del><ins class=\"diff modified\">$add</ins>";

	/**
	 * {@inheritDoc}
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		String text1 = ObjectTransformer.getString(request.getParameter("text1"), null);

		// A missing or empty text1 or text2 makes the action return false without any feedback
		// message.
		if (StringUtils.isEmpty(text1)) {
			return false;
		}

		String text2 = ObjectTransformer.getString(request.getParameter("text2"), null);

		if (StringUtils.isEmpty(text2)) {
			return false;
		}

		String addTemplate = ObjectTransformer.getString(request.getParameter("addtemplate"), DEFAULT_ADD_TEMPLATE);
		String removeTemplate = ObjectTransformer.getString(request.getParameter("removetemplate"), DEFAULT_REMOVE_TEMPLATE);
		String changeTemplate = ObjectTransformer.getString(request.getParameter("changetemplate"), DEFAULT_CHANGE_TEMPLATE);
		int wordsBefore = ObjectTransformer.getInt(request.getParameter("wordsbefore"), 10);
		int wordsAfter = ObjectTransformer.getInt(request.getParameter("wordsafter"), 10);
		boolean showHTMLTags = ObjectTransformer.getBoolean(request.getParameter("showhtml"), false);
		// The diff is a list mixing unchanged String segments with DiffPart entries. ignoreregex
		// is optional and passed as null when absent.
		List diff = StringUtils.diffHTMLStrings(text1, text2, showHTMLTags, ObjectTransformer.getString(request.getParameter("ignoreregex"), null));
		// The template processor and string formatter are borrowed from the context. The finally
		// block returns both, so they must stay paired with these acquisitions.
		TemplateProcessor templateProcessor = this.getContext().getTemplateProcessor();
		ElbedorStringFormatter stringFormatter = (ElbedorStringFormatter) this.getContext().getModule().getElbedorPortletContext().getImp(
				ElbedorStringFormatter.class);
		StringBuffer diffOutput = new StringBuffer();

		try {
			// now process all parts
			for (int i = 0; i < diff.size(); i++) {
				Object element = diff.get(i);

				// element is a string, just add it
				if (element instanceof String) {
					diffOutput.append(element);
				} else if (element instanceof StringUtils.DiffPart) { // process the differences
					StringUtils.DiffPart diffPart = (StringUtils.DiffPart) element;
					String original =  diffPart.getOriginal();
					String modified =  diffPart.getModified();

					// fill the parameters
					templateProcessor.put("remove", original);
					// removesource and addsource are null, not an escaped empty string, when that
					// side of the change is empty.
					templateProcessor.put("removesource", StringUtils.isEmpty(original) ? null : stringFormatter.escapeHTML(stringFormatter.escapeHTML(original)));
					templateProcessor.put("add", modified);
					templateProcessor.put("addsource", StringUtils.isEmpty(modified) ? null : stringFormatter.escapeHTML(stringFormatter.escapeHTML(modified)));
					// Context is counted in list elements. For example, i = 12 with wordsbefore =
					// 10 takes elements 2 to 11, and getWords clamps the range to the list.
					templateProcessor.put("before", stringFormatter.escapeHTML(stringFormatter.escapeHTML(getWords(diff, i - wordsBefore, i))));
					// After-context takes elements i + 1 up to but excluding i + 1 + wordsafter.
					// It is double-escaped just like the before-context.
					templateProcessor.put("after", stringFormatter.escapeHTML(stringFormatter.escapeHTML(getWords(diff, i + 1, (i + 1 + wordsAfter)))));

					// now depending on the modification add the differences
					switch (diffPart.getDiffType()) {
					case StringUtils.DiffPart.DIFFTYPE_CHANGE: // changed
						diffOutput.append(templateProcessor.getOutputForSource(changeTemplate, this.getContext().getModule()));
						break;

					case StringUtils.DiffPart.DIFFTYPE_ADD: // added
						diffOutput.append(templateProcessor.getOutputForSource(addTemplate, this.getContext().getModule()));
						break;

					case StringUtils.DiffPart.DIFFTYPE_REMOVE: // removed
						diffOutput.append(templateProcessor.getOutputForSource(removeTemplate, this.getContext().getModule()));
						break;
					}
				}
			}
		} catch (Exception e) {
			throw new PluggableActionException("Error while creating diff output", e);
		} finally {
			// put the template processor and string formatter back
			this.getContext().returnTemplateProcessor(templateProcessor);
			this.getContext().getModule().getElbedorPortletContext().returnImp(stringFormatter);

			// put the result into the parameter
			response.setParameter("diff", diffOutput.toString());
		}

		return true;
	}

	/**
	 * Return a number of words of the array list, starting at position start and ending at position end
	 * @param diffList list of strings and diff parts
	 * @param start start index (inclusive)
	 * @param end end index (exclusive)
	 * @return the concatenated words
	 */
	protected String getWords(List diffList, int start, int end) {
		StringBuffer out = new StringBuffer();

		// start may be negative and end may pass the list size; both are clamped. A DiffPart
		// contributes only its modified text, so removed text never appears as context.
		for (int i = Math.max(0, start); i < Math.min(diffList.size(), end); i++) {
			Object element = diffList.get(i);

			if (element instanceof String) {
				out.append(element);
			} else if (element instanceof StringUtils.DiffPart) {
				// collect the modified items
				String modified = ((StringUtils.DiffPart) element).getModified();

				if (!StringUtils.isEmpty(modified)) {
					out.append(modified);
				}
			}
		}
		return out.toString();
	}
}
