package com.elbedor.portalnode.genericmodules.plugins.form.component;

/**
 * A text component used for text areas.
 */
public class TextAreaComponent extends TextComponent {

	/**
	 * Generate an instance of a text area component with given label
	 * @param label label
	 */
	public TextAreaComponent(String label) {
		// Both constructors pass 0 as the argument after the label; keep the two in step.
		super(label, 0);
	}

	/**
	 * Generate an instance of a text area component with given id and label
	 * @param id id
	 * @param label label
	 */
	public TextAreaComponent(String id, String label) {
		super(id, label, 0);
	}
}
