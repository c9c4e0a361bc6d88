package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.lib.log.RuntimeProfiler;
import com.elbedor.portalnode.genericmodules.plugins.form.FormElement;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Component containing other FormComponents. They are rendered as list of items.
 * 
 * 
 * FormComponents are list items (FormElements and OuterComponents are no valid list items!)
 */
public final class ListComponent extends CollectionComponent implements ResolvableComponent {

	/**
	 * Create a new instance of the ListComponent. 
	 * It should be added to the form to make it become part of the FormTree.
	 */
	public ListComponent() {
		super();
	}
	
	/**
	 * Create a new instance of the ListComponent. It should be added to the form
	 * to make it become part of the FormTree.
	 * @param id ID used by getComponent to find this component.
	 */
	public ListComponent(String id) {
		super(id);
	}

	/**
	 * {@inheritDoc}
	 */
	public FormComponent setComponent(String id, FormComponent component) throws IllegalComponentIdException {
		return super.setComponent(id, component);
	}

	/**
	 * {@inheritDoc}
	 */
	public FormComponent removeComponent(String id) {
		return super.removeComponent(id);
	}

	/**
	 * {@inheritDoc}
	 */
	public FormElement getComponent(String id) {
		return super.getComponent(id);
	}

	/**
	 * {@inheritDoc}
	 */
	public FormElement resolveComponent(String id) {
		return super.resolveComponent(id);
	}

	/**
	 * {@inheritDoc}
	 */
	public void unsetComponents() {
		super.unsetComponents();
	}
	
	/**
	 * Get all contained component names.
	 * @return Set of all contained component names (Strings).
	 */
	public Set getComponentNames() {
		return this.componentMap.keySet();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Collection getComponents() {
		return this.componentMap.values();
	}

	/**
	 * Renders only the visible children, in the component map's iteration order. Each child gets a
	 * prefixer scoped to its own name, so field names stay distinct per item.
	 */
	public FormRenderData render(Prefixer prefix, RenderStyle style) {
		FormRenderData renderData = getRenderData("list", style);
		
		// A LinkedHashMap keeps the children's order in the output and gives the template each
		// item under its component name.
		Map items = new LinkedHashMap(this.componentMap.size());
		Iterator it = this.componentMap.entrySet().iterator();

		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			String name = (String) entry.getKey();
			FormComponent component = (FormComponent) entry.getValue();
			if (component.isVisible()) {
				RuntimeProfiler.beginMark("FormPlugin2/Component.render", component.getComponentType());
				// The finally block closes the profiler mark even when a child's render throws, so
				// begin and end marks stay paired.
				try{
					items.put(name, component.render(prefix.getPrefixer (name), style));
				}finally{
					RuntimeProfiler.endMark("FormPlugin2/Component.render", component.getComponentType());
				}
			}
		}
		
		renderData.put("items", items);
		renderData.put("label", getLabel());

		return renderData;
	}
	
	// Override abstract CollectionComponent methods
	protected void onSetFocus(String fieldName) {
	}
	/**
	 * Returns null, so this list names no preferred focus child.
	 */
	protected String getPreferredFocusComponent() {
		return null;
	}
	
}
