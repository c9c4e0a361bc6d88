/*
 * Builds a NestedFormComponent from the JAXB-bound nested form settings. Each child generator in
 * the content is generated under this form's name and registered with the view. The generated
 * component is kept in a field that every later method reads, so generateFormComponent must run
 * first. Filling from an object or resolvable stores only a version timestamp here. The fillForm,
 * clearForm and fillMap methods then walk the content children, delegate to each
 * GeneratorInterface child and push the stored timestamp down to it. Buttons listed in closeon are
 * found recursively through list and nested form children, and each gets an onSubmit listener that
 * hides this form.
 */
package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.datasource.VersionedObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.NestedFormComponent;
import com.elbedor.portalnode.portal.event.ActionListener;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NestedFormComponentGenerator extends NestedFormComponentImpl implements GeneratorInterface {
	private View view;
	/**
	 * Created by generateFormComponent and null until then, so the fill, clear and timestamp
	 * methods would throw a NullPointerException if called first.
	 */
	private NestedFormComponent nestedFormComponent;

	public FormComponent generateFormComponent(View view, String prefix) throws IllegalComponentIdException {
		this.view=view;
		// The generator itself, not its component, is handed to the view, and this happens before
		// any child is generated.
		this.view.addNestedForm(this);
		nestedFormComponent=new NestedFormComponent(getFormComponentName(prefix));
		if (isSetComponentClass()) {
			nestedFormComponent.initClassName(getComponentClass());
		}
		
		if (isSetVisible()) {
			Object visible=getVisible();
			// The PBoolean is bound to the view's expression evaluator by init before the
			// component receives it; a value that is not a PBoolean is ignored and the component
			// keeps its own default.
			if (visible instanceof PBoolean) {
				((PBoolean)visible).init(view);
				nestedFormComponent.initVisible((PBoolean)visible);
			}
		}
		if (isSetEnabled()) {
			Object enabled=getEnabled();
			if (enabled instanceof PBoolean) {
				((PBoolean)enabled).init(view);
				nestedFormComponent.initEnabled((PBoolean)enabled);
			}
		}
		if (isSetOptional()) {
			Object optional=getOptional();
			if (optional instanceof PBoolean) {
				((PBoolean)optional).init(view);
				nestedFormComponent.initOptional((PBoolean)optional);
			}
		}
		if (isSetExclusive()) {
			Object exclusive=getExclusive();
			if (exclusive instanceof PBoolean) {
				((PBoolean)exclusive).init(view);
				nestedFormComponent.initExclusive((PBoolean)exclusive);
			}
		}

		if (isSetVisibility()) {
			String visibility=getVisibility();
			// Only these three literal strings are mapped; any other value leaves the visibility
			// as the constructor set it.
			if ("always".equals(visibility)) {
				nestedFormComponent.initVisibility(NestedFormComponent.VISIBILITY_ALWAYS);
			}else if ("ondemand".equals(visibility)) {
				nestedFormComponent.initVisibility(NestedFormComponent.VISIBILITY_ONDEMAND);
			}else if ("custom".equals(visibility)) {
				nestedFormComponent.initVisibility(NestedFormComponent.VISIBILITY_CUSTOM);
			}
		}
		
		if (isSetOpenbuttonlabel()) {
			// Button labels are passed through the form plugin's i18n before they are set.
			nestedFormComponent.setOpenButtonLabel(view.getFormPlugin().i18n(getOpenbuttonlabel()));
		}
		
		if (isSetClosebuttonlabel()) {
			nestedFormComponent.setCloseButtonLabel(view.getFormPlugin().i18n(getClosebuttonlabel()));
		}
		
		// An unset closeon becomes an empty list, so addCloseonListener returns at once.
		List closeOn = isSetCloseon() ? getCloseon() : Collections.EMPTY_LIST;
		if (isSetContent()) {
			List children=getContent().getChildren();
			Iterator iter=children.iterator();
			while (iter.hasNext()) {
				Object element=iter.next();
				if (element instanceof GeneratorInterface) {
					GeneratorInterface generator=(GeneratorInterface)element;
					// Each child is generated with this form's own name as its prefix, so nested
					// names build on the outer one.
					FormComponent component=generator.generateFormComponent(view, getFormComponentName(prefix));
					String componentName=generator.getFormComponentName(getFormComponentName(prefix));

					// Dots in the child name become underscores, e.g. "outer.street" is stored as
					// "outer_street"; a child whose name is null gets a unique id from the view
					// instead.
					nestedFormComponent.setComponent(componentName!=null?componentName.replaceAll("\\.", "_"):view.getUniqueId(), component);
					// Lets the view map this child generator to the component just generated for
					// it.
					view.assignComponentToProperty(generator, component);
				}
			}
			// Runs after the child loop, over the same children list, and only when content is
			// set.
			addCloseonListener(closeOn, children);
		}
		
		if (isSetLabel()) {
			nestedFormComponent.initLabel(getLabel());
		}

		if (isSetHelp()) {
			nestedFormComponent.initHelp(getHelp());
		}
		
		if (isSetProperties()) {
			ComponentPropertiesType.PropertyType[] parameters=getProperties().getPropertyList();

			for (int i=0; i<parameters.length; i++) {
				// Property id and value pairs are applied in array order.
				nestedFormComponent.initComponentProperty(parameters[i].getId(), parameters[i].getValue());
			}
		}
		
		view.setFirstComponent(nestedFormComponent);
		
		return nestedFormComponent;
	}
	
	public String getFormComponentName(String prefix) {
		return GeneratorHelper.getFormComponentName(prefix, this);
	}

	public String getPropertyId() {
		// A nested form is not bound to a single attribute, so it has no property id.
		return null;
	}

	public void fillFromObject(ElbedorContentObject object) {
		// A null object, as clearForm passes to each child, resets the stored timestamp to null.
		if (object==null) {
			nestedFormComponent.setVersionTimestamp(null);
		} else {
			nestedFormComponent.setVersionTimestamp(new Integer(object.getVersionTimestamp()));
		}
	}

	public void fillFromResolvable(Resolvable object) {
		// Only VersionedObject instances carry a timestamp; any other resolvable, including null,
		// clears it.
		if (object instanceof VersionedObject) {
			nestedFormComponent.setVersionTimestamp(new Integer(((VersionedObject)object).getVersionTimestamp()));
		} else {
			nestedFormComponent.setVersionTimestamp(null);
		}
	}

	/**
	 * Writes nothing itself; child values reach a map through fillMapFromForm.
	 */
	public void fillToObject(ElbedorContentObject object, List writtenAttributes) {
	}

	public void fillToMap(Map map) {
	}

	public boolean preProcessing(ElbedorContentObject object, int action) {
		return true;
	}

	public void postProcessing(ElbedorContentObject object, int action) {
	}

  
	public void clearForm() {
		// Without content there are no children to clear.
		if (!isSetContent()) {
			return;
		}
		List children=getContent().getChildren();
		Iterator iter=children.iterator();
		while (iter.hasNext()) {
			Object element=iter.next();
			if (element instanceof GeneratorInterface) {
				((GeneratorInterface)element).fillFromObject(null);
        		// The timestamp is read after the child is cleared, so a value stored on this form
        		// is pushed back into the child; a null timestamp leaves the child as cleared.
        		Integer versionTimestamp = nestedFormComponent.getVersionTimestamp();
                if (versionTimestamp != null) {
                    ((GeneratorInterface)element).setVersionTimestamp(versionTimestamp.intValue());
                }
			}
		}
	}
	
	
	public void fillMapFromForm(Map map) {
		if (!isSetContent()) {
			return;
		}
		List children = getContent().getChildren();
		Iterator iter = children.iterator();

		while (iter.hasNext()) {
			Object element = iter.next();
			
			// Each GeneratorInterface child writes its own entries into the shared map; other
			// content elements are skipped.
			if (element instanceof GeneratorInterface) {
				((GeneratorInterface) element).fillToMap(map);
			}
		}
	}
	
	
	public void fillFormFromResolvable(Resolvable resolvable) {
		if (!isSetContent()) {
			return;
		}
		List children = getContent().getChildren();
		Iterator iter = children.iterator();

		while (iter.hasNext()) {
			Object element = iter.next();
			
			if (element instanceof GeneratorInterface) {
				((GeneratorInterface) element).fillFromResolvable(resolvable);
        		// The child is filled first, then given this form's stored timestamp, which
        		// fillFromResolvable on this form is what sets.
        		Integer versionTimestamp = nestedFormComponent.getVersionTimestamp();
                if (versionTimestamp != null) {
                    ((GeneratorInterface)element).setVersionTimestamp(versionTimestamp.intValue());
                }
			}
		}
	}
	

	public NestedFormComponent getComponent() {
		return nestedFormComponent;
	}

	/**
	 * Forwards the timestamp to direct children only; deeper levels receive it only if those
	 * children forward it in turn.
	 */
	public void setVersionTimestamp(int versionTimestamp) {
		if (!isSetContent()) {
			return;
		}
		List children=getContent().getChildren();
		Iterator iter=children.iterator();
		while (iter.hasNext()) {
			Object element=iter.next();
			if (element instanceof GeneratorInterface) {
				((GeneratorInterface)element).setVersionTimestamp(versionTimestamp);
			}
		}
	}
  
	/**
	 * If closeOn was set for the nestedform tag in the form, 
	 * we look for the according button components in the children list
	 * and attach a listener to make sure that the nestedform is closed when one of the buttons are clicked.
	 * @param closeOn list of button names (strings)
	 * @param children list of the children of the nestedform generator
	 */
	private void addCloseonListener(List closeOn, List children) {
		if (closeOn == null || closeOn.isEmpty()) {
			return;
		}
		Iterator iter=children.iterator();
		while (iter.hasNext()) {
			Object element=iter.next();
			// Buttons are matched by their name with a null prefix, so closeon entries must be the
			// unprefixed button names.
			if (element instanceof ButtonComponentGenerator && closeOn.contains(((ButtonComponentGenerator)element).getFormComponentName(null))) {
				final ButtonComponentGenerator buttonComponentGenerator = (ButtonComponentGenerator)element;
				buttonComponentGenerator.addListener("onSubmit", new ActionListener() {
					public void onEvent(ActionEvent event) {
						// The listener hides this generator's form, even when the button was
						// reached by recursing into an inner list or nested form.
						nestedFormComponent.setFormVisible(false);
					}
				});
			} else if (element instanceof ListComponentGenerator) {
				ListComponentGenerator listComponentGenerator = (ListComponentGenerator) element;
				// Buttons inside a list component are searched with the same closeon list.
				addCloseonListener(closeOn, listComponentGenerator.getContent().getChildren());
			} else if (element instanceof NestedFormComponentGenerator && ((NestedFormComponentGenerator) element).isSetContent()) {
				NestedFormComponentGenerator nestedFormComponentGenerator = (NestedFormComponentGenerator) element;
				// Inner nested forms are searched only when they have content; their buttons still
				// close this outer form.
				addCloseonListener(closeOn, nestedFormComponentGenerator.getContent().getChildren());
			}
		}
	}
}
