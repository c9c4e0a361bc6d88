package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.ListComponent;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class generates a list component for form plugin
 *
 */
public class ListComponentGenerator extends ListComponentImpl implements GeneratorInterface {

	/**
	 * generate a form component for this field
	 * @param view view context
	 * @param prefix prefix the id prefix for components 
	 * @return created form compoent 
	 */
	public FormComponent generateFormComponent(View view, String prefix) throws IllegalComponentIdException {
		// The name is null when no id is set.
		ListComponent listComponent = new ListComponent(getFormComponentName(prefix));

		if (isSetLabel()) {
			listComponent.initLabel(getLabel());
		}

		if (isSetHelp()) {
			listComponent.initHelp(getHelp());
		}

		if (isSetComponentClass()) {
			listComponent.initClassName(getComponentClass());
		}

		if (isSetVisible()) {
			Object visible = this.getVisible();

			if (visible instanceof PBoolean) {
				((PBoolean) visible).init(view);
				listComponent.initVisible((PBoolean) visible);
			}
		}

		if (isSetEnabled()) {
			Object enabled = this.getEnabled();

			if (enabled instanceof PBoolean) {
				((PBoolean) enabled).init(view);
				listComponent.initEnabled((PBoolean) enabled);
			}
		}

		if (isSetOptional()) {
			Object optional = this.getOptional();

			if (optional instanceof PBoolean) {
				((PBoolean) optional).init(view);
				listComponent.initOptional((PBoolean) optional);
			}
		}

		if (isSetContent()) {
			// Unlike getChildren, this expects the content's children list to be non-null.
			List children = getContent().getChildren();
			Iterator iter = children.iterator();

			while (iter.hasNext()) {
				Object object = iter.next();

				if (object instanceof GeneratorInterface) {
					GeneratorInterface generator = (GeneratorInterface) object;
					// Children get the same prefix as the list, not the list's own name, so their
					// names do not include the list id.
					FormComponent component = generator.generateFormComponent(view, prefix);
					String componentName = generator.getFormComponentName(prefix);

					// Children without an id are keyed by a unique id from the view, so every
					// child still gets its own slot.
					listComponent.setComponent((componentName != null ? componentName.replaceAll("\\.", "_") : view.getUniqueId()), component);
					view.assignComponentToProperty(generator, component);
				}
			}
		}

		// assign properties to component
		if (isSetProperties()) {
			ComponentPropertiesType.PropertyType[] parameters = this.getProperties().getPropertyList();

			for (int i = 0; i < parameters.length; i++) {
				listComponent.initComponentProperty(parameters[i].getId(), parameters[i].getValue());
			}
		}

		return listComponent;
	}

	/**
	 * get the form component name by including the prefix and "."s replaced
	 * @param prefix the id prefix
	 * @return form component name
	 */
	public String getFormComponentName(String prefix) {
		return GeneratorHelper.getFormComponentName(prefix, this);
	}

	/**
	 * a list component is not bound to a property
	 * @return null
	 */
	public String getPropertyId() {
		// Not bound to a property, so the list adds no data of its own; only its children do.
		return null;
	}

	/**
	 * Get the list of all valid children of this component
	 * @return list of children (never null)
	 */
	public List getChildren() {
		com.elbedor.portalnode.genericmodules.object.jaxb.ListComponent.ContentType content = getContent();
		List children = null;

		if (content != null) {
			children = content.getChildren();
		}

		if (children == null) {
			// Shared immutable empty list; callers must not add to the result.
			children = Collections.EMPTY_LIST;
		}
		return children;
	}

	/**
	 * fill all child generators from the given contentobject
	 */
	public void fillFromObject(ElbedorContentObject object) {
		// Children are filled in list order; later children may overwrite values written by
		// earlier ones.
		List children = getChildren();
		Iterator iter = children.iterator();

		while (iter.hasNext()) {
			Object child = iter.next();

			if (child instanceof GeneratorInterface) {
				((GeneratorInterface) child).fillFromObject(object);
			}
		}
	}

	/**
	 * fill all child generators from the given resolvable
	 */
	public void fillFromResolvable(Resolvable object) {
		List children = getChildren();
		Iterator iter = children.iterator();

		while (iter.hasNext()) {
			Object child = iter.next();

			if (child instanceof GeneratorInterface) {
				((GeneratorInterface) child).fillFromResolvable(object);
			}
		}
	}

	/**
	 * fill the values of all child generators into the contentobject
	 */
	public void fillToObject(ElbedorContentObject object, List writtenAttributes) {
		List children = getChildren();
		Iterator iter = children.iterator();

		while (iter.hasNext()) {
			Object child = iter.next();

			if (child instanceof GeneratorInterface) {
				((GeneratorInterface) child).fillToObject(object, writtenAttributes);
			}
		}
	}

	/**
	 * fill the values of all child generators into the map
	 */
	public void fillToMap(Map map) {
		List children = getChildren();
		Iterator iter = children.iterator();

		while (iter.hasNext()) {
			Object child = iter.next();

			if (child instanceof GeneratorInterface) {
				((GeneratorInterface) child).fillToMap(map);
			}
		}
	}

	/**
	 * call post processing on all child generators
	 */
	public void postProcessing(ElbedorContentObject object, int editMode) {
		List children = getChildren();
		Iterator iter = children.iterator();

		while (iter.hasNext()) {
			Object child = iter.next();

			if (child instanceof GeneratorInterface) {
				((GeneratorInterface) child).postProcessing(object, editMode);
			}
		}
	}

	/**
	 * call pre processing on all child generators, stops at the first one that fails
	 * @return true if all child generators succeeded, false otherwise
	 */
	public boolean preProcessing(ElbedorContentObject object, int editMode) {
		List children = getChildren();
		Iterator iter = children.iterator();
		boolean ret = true;

		while (iter.hasNext()) {
			Object child = iter.next();

			if (child instanceof GeneratorInterface) {
				// ret changes only for generator children, so other entries never stop the loop.
				ret = ((GeneratorInterface) child).preProcessing(object, editMode);
			}
			if (!ret) {
				// Stops at the first child that returns false, so later children are not
				// pre-processed.
				return false;
			}
		}
		return true;
	}

	/**
	 * Set the timestamp to use for this generator and all sub generators
	 * @param versionTimestamp timestamp to use
	 */
	public void setVersionTimestamp(int versionTimestamp) {
		// Propagated to all generator children so nested generators use the same timestamp.
		List children = getChildren();
		Iterator iter = children.iterator();

		while (iter.hasNext()) {
			Object child = iter.next();

			if (child instanceof GeneratorInterface) {
				((GeneratorInterface) child).setVersionTimestamp(versionTimestamp);
			}
		}
	}
}
