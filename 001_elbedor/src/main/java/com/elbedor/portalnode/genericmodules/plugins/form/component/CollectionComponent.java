package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.portalnode.genericmodules.plugins.form.Form;
import com.elbedor.portalnode.genericmodules.plugins.form.FormElement;
import com.elbedor.portalnode.genericmodules.plugins.form.FormElementInfo;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.settings.FormBoolSettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.portlet.PortletRequest;

/**
 * 
 * This is the default implementation of a collection component.
 * The basic for all component  collections. The default behaviour is to show all added components
 * 
 */
public abstract class CollectionComponent extends AbstractComponent {
	
	/**
	 * When true, isVisible reports this collection as hidden unless at least one child is visible;
	 * default false leaves visibility to the superclass.
	 */
	private boolean invisibleWhenNoChildVisible = false;
	
    // stores components as name => FormComponent
    protected HashMap componentMap = null;

	protected CollectionComponent() {
    	super();
    	initCollection();
	}
	
	protected CollectionComponent(String id) {
		super(id);
		initCollection();
	}
	
	private void initCollection() {
		// Insertion order is kept, so validation, focus fallback, field names and error lists
		// follow the order in which components were added.
		componentMap = new LinkedHashMap();
        
	}
    
    /**
     * A null, empty or dotted name is rejected with null and nothing is stored, because dots
     * separate path segments. A null component removes the entry. Returns the component previously
     * stored under the name.
     */
    protected FormComponent setComponent(String name,FormComponent component) throws IllegalComponentIdException { 
        if(name==null) return null;
        if(name.length()==0||name.indexOf('.')!=-1) return null;
        if(component==null) return removeComponent(name);
        
        FormComponent oldComp=(FormComponent)componentMap.get(name);
        
        // The replaced component is detached from the form and from this parent before the new one
        // is attached.
        if(oldComp!=null) {
        	oldComp.setForm(null);
        	oldComp.removeParentElement(this);
        }
        
        // The new child takes this collection's current form, which may be null.
        component.setForm(getForm());
        component.addParentElement(this,name);
        
        return (FormComponent)componentMap.put(name, component);
    }
    
    protected FormComponent removeComponent(String name) { 
        if(componentMap.containsKey(name)) {
        	FormComponent component=(FormComponent)componentMap.get(name);
            // A failure to clear the form is only printed; the entry is still removed.
            try {
            	component.setForm(null);
            	component.removeParentElement(this);
            } catch(IllegalComponentIdException e) {
            	e.printStackTrace();
            }
            return (FormComponent)componentMap.remove(name);
        } else {
            return null;
        }
    }
    
    protected FormElement getComponent(String name) { 
        return (FormComponent) componentMap.get(name);
    }
    
    
    /**
     * Resolve subcomponents in this collection component.
     * @param path path to the subcomponent
     * @return component or null if there was no component found for the given path
     */
    protected FormElement resolveComponent(String path) {
    	if ("".equals(path) || path == null) {
    		return null;
    	}
    	
    	// "addr.street" walks child "addr" of this collection, then "street" of that child.
    	String[] components = path.split("\\.");
    	FormElement root = this;
    	
    	for (int i = 0; i < components.length; i++) {
    		String component = components[i];
    		if (root instanceof CollectionComponent) {
    			root = ((CollectionComponent) root).getComponent(component);
    			if (root == null) {
    				return null;
    			}
    		} else {
    			// A non-collection reached before the path ends is returned as is, and the
    			// remaining segments are ignored.
    			break;
    		}
    	}
    	
    	return root;
    }
    
    protected void unsetComponents() {
        // Keys are copied first because removeComponent changes the map while iterating.
        Collection keys=new Vector(componentMap.keySet());
        Iterator iterator=keys.iterator();
        
        String name;
        while(iterator.hasNext()) {
        	name=(String)iterator.next();
        	removeComponent(name);
        }
        componentMap.clear();
    }
    
    /**
     * set a form. Can be null.
     * Also sets the form in all added components
     * @param form Form
     * @throws IllegalComponentIdException
     */
    public void setForm(Form form) throws IllegalComponentIdException {
        // This collection's form is set first, then every child gets the same form.
        super.setForm(form);
        Iterator iterator=componentMap.values().iterator();
        while(iterator.hasNext()) {
            FormComponent formComponent=(FormComponent)iterator.next();
            formComponent.setForm(form);
        }
    }

    /**
     * check if collection is valid, returns the result of super.isValid && every component elem isValid
     */
    public boolean isValid() {
        boolean valid=super.isValid();
        Iterator iterator=componentMap.values().iterator();
        while(iterator.hasNext()) {
            FormComponent formComponent=(FormComponent)iterator.next();
            // Short-circuit: once invalid, the remaining children's isValid is not called.
            valid= valid && formComponent.isValid();
        }
        return valid;
    }
    
    /**
     * check if collection is finished, returns the result of super.isFinished && every component elem isFinished
     */
    public boolean isFinished() {
    	boolean finished=super.isFinished();
    	Iterator iterator=componentMap.values().iterator();
    	while(iterator.hasNext()) {
    		FormComponent formComponent=(FormComponent)iterator.next();
    		// Short-circuit: once unfinished, the remaining children's isFinished is not called.
    		finished= finished && formComponent.isFinished();
    	}
    	return finished;
    }
    
    /**
     * this gets called after loading a component.
     * passes the call on to all components of the collection
     */
    public void onLoadFinished(PortletRequest portletRequest) {
        Iterator it = componentMap.values().iterator();
        FormComponent component;
        while (it.hasNext()) {
            component = (FormComponent) it.next();
            component.onLoadFinished(portletRequest);
        }
    }
    
    /**
     * this is called when a form is filled and submitted.
     * checks this component and, if it is enabled, visible and not readonly, all its components
     * @param recursionCall indicate if this was was a call triggered recursivly from 
     * the parentform. If true the check form wont be run again
     */
    public void onCheckErrors(boolean recursionCall) {
        super.onCheckErrors(recursionCall);
        // Children are only checked if this collection accepts input. Passing true keeps them from
        // rerunning the form check.
        if(isEnabled()&&isVisible()&&!isReadonly()) {
            Iterator it = componentMap.values().iterator();
            FormComponent component;
            while (it.hasNext()) {
                component = (FormComponent) it.next();
                component.onCheckErrors(true);
            }
        }
    }
    
    /**
     * this is called when the from gets resetted.
     * resets this component and all its components
     */
    public void reset() {
        super.reset();
        Iterator it = componentMap.values().iterator();
        FormComponent component;
        while (it.hasNext()) {
            component = (FormComponent) it.next();
            component.reset();
        }
    }

    /**
     * Sets the value of a field parsed from the session. field names can be nested
     * by using dots to form a nested list
     * @param name Name of the field
     * @param value Value of the field (always a list of strings)
     */
    public void setFieldValues(String name, List value) {
		int pos;
		// Splits at the first dot: "a.b.c" hands "b.c" to child "a". No dot, or a leading dot, is
		// handled by this element itself.
		if ((pos = name.indexOf('.')) <= 0) {
			super.setFieldValues(name, value);
		} else {
			FormElement comp = getComponent(name.substring(0, pos));
			if (comp != null) {
				comp.setFieldValues(name.substring(pos + 1), value);
			}
		}
    }

    /**
     * Returns a list(String) with the value of the given field
     * @param name Name of the field
     * @return List(String) with the Value of the given Field. 
     */
    public List getFieldValues(String name) {
		int pos;
		// Same first-dot split as setFieldValues. Null is returned when the named child does not
		// exist.
		if ((pos = name.indexOf('.')) <= 0) {
			return super.getFieldValues(name);
		} else {
			FormElement comp = getComponent(name.substring(0, pos));
			if (comp != null) {
				return comp.getFieldValues(name.substring(pos + 1));
			}
		}
		return null;
	}

    public void setFieldValue(String name, String value) {
		int pos;
		if ((pos = name.indexOf('.')) <= 0) {
			super.setFieldValue(name, value);
		} else {
			FormElement comp = getComponent(name.substring(0, pos));
			if (comp != null) {
				comp.setFieldValue(name.substring(pos + 1), value);
			}
		}
    }
 
    public String getFieldValue(String name) {
		int pos;
		if ((pos = name.indexOf('.')) <= 0) {
			return super.getFieldValue(name);
		} else {
			FormElement comp = getComponent(name.substring(0, pos));
			if (comp != null) {
				return comp.getFieldValue(name.substring(pos + 1));
			}
		}
		return null;
	}
	
    /**
     * Returns the field names of all components, each prefixed by the component name and a dot
     * @return list of qualified field names
     */
    public List getFieldNames() {
        // Only child fields are listed, each qualified: child "addr" with field "street" gives
        // "addr.street".
        List fields = new ArrayList();
        Iterator it = componentMap.entrySet().iterator();
        Map.Entry entry;
        FormComponent component;
        String name;
        for (; it.hasNext();) {
            entry = (Map.Entry) it.next();
            component = (FormComponent) entry.getValue();
            name = (String) entry.getKey();
            String prefix = name+".";
            List names = component.getFieldNames();
        	for (int i=0; i < names.size(); i++) {
            	fields.add(prefix+names.get(i));
        	}
        }
        return fields;
    }
    
	/**
	 * Focus the field with the given name
	 * @param name name of the field
	 */
 	public final void focus(String name) {
         int pos;
         // Splits at the last dot, unlike the field value methods: "a.b.c" resolves path "a.b" and
         // focuses "c" there.
         if ((pos = name.lastIndexOf('.')) <= 0) {
             super.focus(name);
         } else {
        	 String localName = name.substring(0, pos);
        	 FormElement comp = resolveComponent(localName);
        	 if (comp != null) {
        		 comp.focus(name.substring(pos + 1));
        	 }
         }
     }
 	
	/**
	 * Returns the name of the component that will be focused if the
	 * focus of the collection is requested.
	 * If <code>null</code> is returned, the first focusable component
	 * that can be found will be focused instead.
	 * Returning <code>null</code> should be done when the collection
	 * doesn't define any specific component to be focused.
	 * @return name of the component that should be focused.
	 */
    protected abstract String getPreferredFocusComponent();
	
    /**
     * Focus the collection component (i.e. decide which of the
     * component's fields to focus if the collection component
     * has the focus).
     */
    public final void focus() {
    	// first, try the field named by the method getPreferredFocusComponent()
    	FormElement focusC = null;
    	String preferredComponent = getPreferredFocusComponent();
    	if (preferredComponent != null) {
    		// The preferred name is looked up as a direct child only, not as a dotted path.
    		focusC = getComponent(preferredComponent);
    	}
    	
    	if (focusC == null) {
    		// Fallback is the first focusable child in insertion order. If none exists, nothing is
    		// focused.
    		for (Iterator componentIt = componentMap.values().iterator(); componentIt.hasNext();) {
    			FormComponent component = (FormComponent) componentIt.next();
    			if (component.isFocusable()) {
    				focusC = component;
    				break;
    			}
    		}
    	}
    	
		if (focusC != null) {
			focusC.focus();
		}
    }

	public List getErrors() {
        // Child errors come before this collection's own errors.
        ArrayList errors=new ArrayList(20);
        Iterator iterator=componentMap.values().iterator();
        
        while(iterator.hasNext()) {
            FormComponent component = (FormComponent) iterator.next();
            errors.addAll(component.getErrors());
        }
        errors.addAll(super.getErrors());
        return errors;
    }
    
	/**
	 * Unsets the focus of the collection component
	 */
    public void clearFocus() {
     	for (Iterator iterator = componentMap.values().iterator(); iterator.hasNext();) {
			FormComponent component = (FormComponent) iterator.next();
			component.clearFocus();
		}
     	super.clearFocus();
    }
	
    /**
     * Returns the qualified name of the field within this
     * element that is focused. The field names of
     * sub-elements are prefixed by the name of this element and
     * a dot in front of the name. 
     * @return name of the focused field, if any. <code>null</code> if none of the fields within this
     * collection component is focused.
     */
    public String getFocusedField() {
        // The superclass value names a child. That child's own focused field is appended, so
        // "addr" plus "street" gives "addr.street".
        String myField = super.getFocusedField();
        
        if (myField == null) {
        	return null;
        } else {
        	FormElement component = (FormElement) getComponent(myField);
        	if (component == null) {
        		return myField;
        	} else {
		   		String cField = component.getFocusedField();
		   		
		   		if (cField == null) {
		   			return myField;
		   		} else {
		   			return new StringBuffer().append(myField).append('.').append(cField).toString();
		   		}
        	}
        }
    }
    
    /**
     * Returns <code>true</code> if there is at least one focusable
     * element in this collection.
     * @return <code>true</code> if there is at least one focusable
     * element in this collection, <code>false</code> otherwise.
     */
    public boolean isFocusable() {
    	for (Iterator iterator = componentMap.values().iterator(); iterator.hasNext();) {
			FormComponent component = (FormComponent) iterator.next();
			if (component.isFocusable()) {
				return true;
			}
		}
    	// Any focusable child is enough; otherwise this element decides.
    	return super.isFocusable();
    }

    public boolean isFocusable(String name) {
        // A leading dot resolves an empty path, which yields null, so ".x" is reported as not
        // focusable.
        int pPoint=name.lastIndexOf('.');
		if (pPoint < 0) {
			return super.isFocusable(name);
		} else {
			FormElement c=resolveComponent(name.substring(0,pPoint));
            	
			if (c!=null) {
				return c.isFocusable(name.substring(pPoint+1));
			} else {
				return false;
			}
		}
    }
    
    public Collection getErrorFields() {
        List fields = new ArrayList();
        // Own error fields are unqualified and come first. Child error fields follow, each with
        // the child name and a dot in front.
        fields.addAll(super.getErrorFields());
        Iterator it = componentMap.entrySet().iterator();
        String prefix;
        Map.Entry entry;
        FormComponent component;
        String name;
        Collection names;
        for (; it.hasNext();) {
            entry = (Map.Entry) it.next();
            component = (FormComponent) entry.getValue();
            name = (String) entry.getKey();
            prefix = name+".";
            names = component.getErrorFields();
			
			for (Iterator i = names.iterator(); i.hasNext();) {
				String fieldName = (String) i.next();
				fields.add(prefix + fieldName);
			}
        }
        return fields;
    }

    public boolean isError() {
    	for (Iterator iterator = componentMap.values().iterator(); iterator.hasNext();) {
			FormComponent component = (FormComponent) iterator.next();
			if (component.isError()) {
				return true;
			}
		}
    	return super.isError();
    }

	/**
	 * Removes all errors from this component as well as from subcomponents
	 */
	public void clearErrors() {
    	for (Iterator iterator = componentMap.values().iterator(); iterator.hasNext();) {
			FormComponent component = (FormComponent) iterator.next();
			component.clearErrors();
		}
    	super.clearErrors();
	}
	
	public Collection getFormInfos() {
		// Capacity covers this element plus its direct children. Nested collections add more
		// entries.
		ArrayList infos = new ArrayList(componentMap.size() + 1);
		
        FormElementInfo elementInfo = getFormInfo();
        if (elementInfo != null) {
            infos.add(elementInfo);
        }
        
		for (Iterator iterator = componentMap.values().iterator(); iterator.hasNext();) {
			FormComponent component = (FormComponent) iterator.next();
			if (component instanceof CollectionComponent) {
				// A nested collection contributes its own info and those of all its descendants,
				// so the result is flat.
				infos.addAll(((CollectionComponent) component).getFormInfos());
			} else {
				elementInfo = component.getFormInfo();
				if (elementInfo != null) {
					infos.add(elementInfo);
				}
			}
		}
		
		return infos;
	}
	
	public void setReadonly(boolean readonly) {
		setReadonly(readonly?FormBoolSettings.TRUE:FormBoolSettings.FALSE);
	}

	public void setReadonly(FormBoolSettings readonly) {
		super.setReadonly(readonly);
		for (Iterator it = componentMap.values().iterator(); it.hasNext();) {
			FormComponent c = (FormComponent) it.next();
			// Readonly is pushed to every child, and nested collections pass it further down.
			c.setReadonly(readonly);
		}
	}
	
	public void setEnabled(boolean enabled,boolean recursive) {
		setEnabled(enabled?FormBoolSettings.TRUE:FormBoolSettings.FALSE,recursive);
	}
	
	public void setEnabled(FormBoolSettings enabled,boolean recursive) {
		super.setEnabled(enabled);
		if(recursive) {
			for (Iterator it = componentMap.values().iterator(); it.hasNext();) {
				FormComponent c = (FormComponent) it.next();
				// Children that are collections forward this to setEnabled(enabled, true), so
				// enabling reaches every level.
				c.setEnabled(enabled);
			}
		}
	}
	
	public void setEnabled(boolean enabled) {
		// The boolean and single-argument forms always recurse.
		setEnabled(enabled,true);
	}
	
	public void setEnabled(FormBoolSettings enabled) {
		setEnabled(enabled,true);
	}
	
	public void forceEnabled(FormBoolSettings enabled) {
		super.forceEnabled(enabled);
		// Forcing is applied to all children unconditionally.
		for (Iterator it = componentMap.values().iterator(); it.hasNext();) {
			FormComponent c = (FormComponent) it.next();
			c.forceEnabled(enabled);
		}	
	}
	
	public List getErrorInfos() {
        // Own error infos come first, then each child's, appended to the list returned by the
        // superclass.
        List errors=super.getErrorInfos();
        Iterator iterator=componentMap.values().iterator();
		
        while(iterator.hasNext()) {
            FormComponent component = (FormComponent) iterator.next();
            errors.addAll(component.getErrorInfos());
        }

        return errors;
	}

	public boolean isInvisibleWhenNoChildVisible() {
		return invisibleWhenNoChildVisible;
	}

	public void setInvisibleWhenNoChildVisible(boolean invisibleWhenNoChildVisible) {
		this.invisibleWhenNoChildVisible = invisibleWhenNoChildVisible;
	}
	
	public boolean isVisible() {
		if(invisibleWhenNoChildVisible) {
			boolean visibleChildFound = false;
			
			// The loop stops at the first visible child. An empty collection is invisible when the
			// flag is set.
			for (Iterator iterator = componentMap.values().iterator(); iterator.hasNext() && !visibleChildFound; ) {
				FormComponent component = (FormComponent) iterator.next();
				if(component.isVisible()) visibleChildFound=true;
			}
			return (visibleChildFound&&super.isVisible());
		} else {
			return super.isVisible();
		}
	}
}
