/*
 * Builds a tab as a ListComponent container and drives the child generators inside it.
 * generateFormComponent applies the tab's own visible, enabled, optional and property settings. It
 * then asks each child that implements GeneratorInterface to build its component and adds that
 * component to the list under a sanitized name. The data methods (fill from object or resolvable,
 * fill to object or map, pre- and post-processing, version timestamp) keep no state of their own
 * and forward to those same children in list order, so the tab acts as a transparent group.
 * Children that are not generators are skipped everywhere.
 */
package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.ListComponent;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TabGenerator extends TabImpl implements GeneratorInterface {

	public FormComponent generateFormComponent(View view, String prefix)
			throws IllegalComponentIdException {
		ListComponent listComponent = new ListComponent(
				getFormComponentName(prefix));

		// Lets the list hide itself when none of its children is visible.
		listComponent.setInvisibleWhenNoChildVisible(true);

		// Each flag is applied only if the definition sets it and its value is a PBoolean, and the
		// flag is initialised with the view before it is handed to the component; any other value
		// type is ignored without error.
		if (isSetVisible()) {
			Object visible = getVisible();
			if (visible instanceof PBoolean) {
				((PBoolean) visible).init(view);
				listComponent.initVisible((PBoolean) visible);
			}
		}

		if (isSetEnabled()) {
			Object enabled = getEnabled();
			if (enabled instanceof PBoolean) {
				((PBoolean) enabled).init(view);
				listComponent.initEnabled((PBoolean) enabled);
			}
		}

		if (isSetOptional()) {
			Object optional = getOptional();
			if (optional instanceof PBoolean) {
				((PBoolean) optional).init(view);
				listComponent.initOptional((PBoolean) optional);
			}
		}

		// Free-form id/value properties are copied in array order, so a repeated id is passed on
		// twice.
		if (isSetProperties()) {
			ComponentPropertiesType.PropertyType[] parameters = getProperties()
					.getPropertyList();

			for (int i = 0; i < parameters.length; i++) {
				listComponent.initComponentProperty(parameters[i].getId(),
						parameters[i].getValue());
			}
		}

		// add sub-components
		List children = getContent().getChildren();

		// Children are built with the same prefix the tab received, not with the tab's own name,
		// so their names do not nest under the tab.
		for (Iterator iter = children.iterator(); iter.hasNext();) {
			Object element = iter.next();

			if (element instanceof GeneratorInterface) {
				GeneratorInterface generator = (GeneratorInterface) element;
				FormComponent component = generator.generateFormComponent(
						view, prefix);
				String componentName = generator.getFormComponentName(prefix);

				// Dots in the child name become underscores, e.g. "address.street" is stored as
				// "address_street"; a child whose name is null gets a fresh id from
				// view.getUniqueId() instead.
				listComponent
						.setComponent(componentName != null ? componentName
								.replaceAll("\\.", "_") : view.getUniqueId(),
								component);

				// Records the pairing of generator and built component with the view.
				view.assignComponentToProperty(generator, component);
			}
		}

		return listComponent;
	}

	public String getFormComponentName(String prefix) {
		return GeneratorHelper.getFormComponentName(prefix, this);
	}

	/**
	 * A tab is a pure container and binds to no object property, hence null.
	 */
	public String getPropertyId() {
		return null;
	}

	/**
	 * A null object is passed on unchanged, and each child decides how to handle it.
	 */
	public void fillFromObject(ElbedorContentObject object) {
		// forward to sub-components
		List children = getContent().getChildren();

		for (Iterator iter = children.iterator(); iter.hasNext();) {
			Object element = iter.next();

			if (element instanceof GeneratorInterface) {
				((GeneratorInterface) element).fillFromObject(object);
			}
		}
	}

	public void fillFromResolvable(Resolvable object) {
		// forward to sub-components
		List children = getContent().getChildren();

		for (Iterator iter = children.iterator(); iter.hasNext();) {
			Object element = iter.next();

			if (element instanceof GeneratorInterface) {
				((GeneratorInterface) element).fillFromResolvable(object);
			}
		}
	}

	public void fillToObject(ElbedorContentObject object, List writtenAttributes) {
		// forward to sub-components
		List children = getContent().getChildren();

		for (Iterator iter = children.iterator(); iter.hasNext();) {
			Object element = iter.next();

			if (element instanceof GeneratorInterface) {
				((GeneratorInterface) element).fillToObject(object,
						writtenAttributes);
			}
		}
	}

	public void fillToMap(Map map) {
		// forward to sub-components
		List children = getContent().getChildren();

		for (Iterator iter = children.iterator(); iter.hasNext();) {
			Object element = iter.next();

			if (element instanceof GeneratorInterface) {
				((GeneratorInterface) element).fillToMap(map);
			}
		}
	}

	public void postProcessing(ElbedorContentObject object, int action) {
		// forward to sub-components
		List children = getContent().getChildren();

		for (Iterator iter = children.iterator(); iter.hasNext();) {
			Object element = iter.next();

			if (element instanceof GeneratorInterface) {
				((GeneratorInterface) element).postProcessing(object, action);
			}
		}
	}

	/**
	 * Stops at the first generator child that returns false, so later children are not
	 * pre-processed at all; the result is true only when every generator child agrees. ret holds
	 * the last generator's answer, and any child reached after it was true (including
	 * non-generators) simply passes.
	 */
	public boolean preProcessing(ElbedorContentObject object, int action) {
		// forward to sub-components
		List children = getContent().getChildren();
		boolean ret = true;

		for (Iterator iter = children.iterator(); iter.hasNext();) {
			Object element = iter.next();

			if (element instanceof GeneratorInterface) {
				ret = ((GeneratorInterface) element).preProcessing(object,
						action);
			}
			if (ret == false) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Pushes the timestamp down to every child generator; the children decide whether to use it or
	 * ignore it.
	 */
	public void setVersionTimestamp(int versionTimestamp) {
		List children = getContent().getChildren();

		for (Iterator iter = children.iterator(); iter.hasNext();) {
			Object element = iter.next();

			if (element instanceof GeneratorInterface) {
				((GeneratorInterface) element)
						.setVersionTimestamp(versionTimestamp);
			}
		}
	}
}
