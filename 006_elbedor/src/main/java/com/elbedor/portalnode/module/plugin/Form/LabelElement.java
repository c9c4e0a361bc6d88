package com.elbedor.portalnode.module.plugin.Form;

/**
 * Label: Renders a label.
 *
 */
public class LabelElement extends AbstractFormElement {

	/**
	 * Constructor
	 * @param Name name of label
	 */
	public LabelElement(String Name) {
		super(Name, new String[] {});
	}

	/**
	 * Render of label
	 * @return html string of label
	 */
	public String render() {
		// The first value is returned as raw markup, unescaped. The constructor sets an empty
		// list, so this renders "" until setValues is called.
		String[] values = getValues();
		if (values.length > 0) {
			return values[0];
		}
		return "";
	}
}
