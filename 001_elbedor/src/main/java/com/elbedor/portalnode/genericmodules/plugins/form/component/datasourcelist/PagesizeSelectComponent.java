/*
 * Groups a select field and an apply button into one form component. The constructor stores both
 * children and hands them to setComponent under fixed ids. render then fills the "pagesizeselect"
 * template data with each child's output, rendered through a sub-prefixer named by the same id.
 * Focus goes to the select field.
 */
package com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist;

import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.component.ButtonComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.CollectionComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.SelectComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;

public class PagesizeSelectComponent extends CollectionComponent {

	private SelectComponent selectComponent;
	private ButtonComponent applyButton;

	/**
	 * Component id of the select field
	 */
	public static final String SELECT_FIELD = "selectfield";

	/**
	 * Component id of the apply button
	 */
	public static final String APPLY_BUTTON = "applybutton";

	/**
	 * Name of the component template
	 */
	public static final String PAGESIZESELECT_COMPONENT = "pagesizeselect";

	/**
	 * Both children are kept in fields for render and getSelectComponent; setComponent may throw
	 * IllegalComponentIdException, which the constructor passes on.
	 */
	public PagesizeSelectComponent(SelectComponent selectComponent,
			ButtonComponent applyButton) throws IllegalComponentIdException {
		this.selectComponent = selectComponent;
		this.applyButton = applyButton;
		setComponent(SELECT_FIELD,selectComponent);
		setComponent(APPLY_BUTTON,applyButton);
	}

	protected String getPreferredFocusComponent() {
		return SELECT_FIELD;
	}

	public FormRenderData render(Prefixer prefix, RenderStyle style) {
		FormRenderData renderData=getRenderData(PAGESIZESELECT_COMPONENT,style);

		// The same id serves as both render-data key and prefixer name, so each child's output is
		// scoped under its own id.
		renderData.put(SELECT_FIELD, selectComponent.render(prefix.getPrefixer(SELECT_FIELD),style));
		renderData.put(APPLY_BUTTON, applyButton.render(prefix.getPrefixer(APPLY_BUTTON),style));

		return renderData;
	}

	public SelectComponent getSelectComponent() {
		return selectComponent;
	}

}
