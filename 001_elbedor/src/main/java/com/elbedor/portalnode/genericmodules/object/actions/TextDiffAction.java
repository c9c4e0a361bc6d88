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
 * Action that can be used in pluggable object tags. It produces html with differences between two text-parts.
 * It uses StringUtils.diffHTMLStrings
 */
public class TextDiffAction extends GenericPluggableAction {

	/**
	 * Default template for added diffs 
	 */
	public final static String DEFAULT_ADD_TEMPLATE = "<ins class=\"diff\">$add</ins>"; 
	
	/**
	 * Default template for removed diffs 
	 */
	public final static String DEFAULT_REMOVE_TEMPLATE = "<del class=\"diff\">$remove</del>"; 
	
	/**
	 * Default template for changed diffs 
	 */
	public final static String DEFAULT_CHANGE_TEMPLATE = "<del class=\"diff modified\">$remove</del><ins class=\"diff modified\">$add</ins>"; 

	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		String text1 = ObjectTransformer.getString(request.getParameter("text1"), null);

		// if no first text is given, we have nothing to do
		if (StringUtils.isEmpty(text1)) {
			return false;
		}

		String text2 = ObjectTransformer.getString(request.getParameter("text2"), null);

		// if no second text is given, we have nothing to do
		if (StringUtils.isEmpty(text2)) {
			return false;
		}

		String addTemplate = ObjectTransformer.getString(request.getParameter("addtemplate"), DEFAULT_ADD_TEMPLATE);

		String removeTemplate = ObjectTransformer.getString(request.getParameter("removetemplate"), DEFAULT_REMOVE_TEMPLATE);

		String changeTemplate = ObjectTransformer.getString(request.getParameter("changetemplate"), DEFAULT_CHANGE_TEMPLATE);

		int wordsBefore = ObjectTransformer.getInt(request.getParameter("wordsbefore"), 10);

		int wordsAfter = ObjectTransformer.getInt(request.getParameter("wordsafter"), 10);

		boolean showHTMLTags = ObjectTransformer.getBoolean(request.getParameter("showhtml"), false);

		List diff = StringUtils.diffHTMLStrings(text1, text2, showHTMLTags, ObjectTransformer.getString(request.getParameter("ignoreregex"),
				null));

		// get instances of needed services
		TemplateProcessor templateProcessor = getContext().getTemplateProcessor();

		ElbedorStringFormatter stringFormatter = (ElbedorStringFormatter) getContext().getModule().getElbedorPortletContext()
				.getImp(ElbedorStringFormatter.class);

		// get a buffer for the output
		StringBuffer diffOutput = new StringBuffer();

		try {
			// iterate over the list
			for (int i = 0; i < diff.size(); i++) {
				Object element = diff.get(i);

				// if it is a string, then it is unchanged text
				if (element instanceof String) {
					diffOutput.append(element);
				} else if (element instanceof StringUtils.DiffPart) {
					StringUtils.DiffPart diffPart = (StringUtils.DiffPart) element;

					// get the old and the new value
					String original = diffPart.getOriginal();
					String modified = diffPart.getModified();

					// put everything needed to the template
					templateProcessor.put("remove", original);
					templateProcessor.put("removesource", StringUtils.isEmpty(original) ? null : stringFormatter
							.escapeHTML(stringFormatter.escapeHTML(original)));
					templateProcessor.put("add", modified);
					templateProcessor.put("addsource", StringUtils.isEmpty(modified) ? null : stringFormatter
							.escapeHTML(stringFormatter.escapeHTML(modified)));
					templateProcessor.put("before", stringFormatter.escapeHTML(stringFormatter.escapeHTML(getWords(diff, i - wordsBefore, i))));
					templateProcessor.put("after", stringFormatter.escapeHTML(stringFormatter.escapeHTML(getWords(diff, i + 1, i + 1 + wordsAfter))));

					// according to the type of diff, use the correct output template
					switch (diffPart.getDiffType()) {
					case StringUtils.DiffPart.DIFFTYPE_CHANGE:
						// a value was modified
						diffOutput.append(templateProcessor.getOutputForSource(changeTemplate, getContext().getModule()));
						break;

					case StringUtils.DiffPart.DIFFTYPE_ADD:
						// a value was added
						diffOutput.append(templateProcessor.getOutputForSource(addTemplate, getContext().getModule()));
						break;

					case StringUtils.DiffPart.DIFFTYPE_REMOVE:
						// a value was removed
						diffOutput.append(templateProcessor.getOutputForSource(removeTemplate, getContext().getModule()));
						break;
					}
				}
			}
		} catch (Exception e) {
			throw new PluggableActionException("Error while creating diff output", e);
		} finally {
			// return all the resources
			getContext().returnTemplateProcessor(templateProcessor);

			getContext().getModule().getElbedorPortletContext().returnImp(stringFormatter);

			// set the output in the response
			response.setParameter("diff", diffOutput.toString());
		}
		return true;
	}

	/**
	 * Get the closest words of the modified text (may return an empty string)
	 * @param diffList diff list
	 * @param start start index for the diff list
	 * @param end end index for the diff list
	 * @return the text
	 */
	protected String getWords(List diffList, int start, int end) {
		StringBuffer out = new StringBuffer();

		for (int i = Math.max(0, start); i < Math.min(diffList.size(), end); i++) {
			// get the diff list entry
			Object element = diffList.get(i);

			if (element instanceof String) {
				out.append(element);
			} else if (element instanceof StringUtils.DiffPart) {
				// use the modified entry if not empty
				String modified = ((StringUtils.DiffPart) element).getModified();

				if (!StringUtils.isEmpty(modified)) {
					out.append(modified);
				}
			}
		}

		return out.toString();
	}

}
