/*
 * Builds a tab container whose tabs are generated from the TabGenerator entries in its configured
 * content, and forwards every fill, processing and timestamp call to each child that implements
 * GeneratorInterface. It has no property id and no fields, so it never reads or writes values
 * itself. Each tab's content is generated with the same view and component prefix as the
 * container.
 */
package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabComponentImpl;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.TabComponent;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TabComponentGenerator extends TabComponentImpl implements GeneratorInterface {

	public FormComponent generateFormComponent(View view,String componentPrefix) throws IllegalComponentIdException {
		TabComponent tabComponent = new TabComponent(getFormComponentName(componentPrefix));
		// The container is registered with the view before any tab content is generated; the other
		// generators register their component at the end.
		view.setFirstComponent(tabComponent);
		if (isSetComponentClass()) {
			tabComponent.initClassName(getComponentClass());
		}
		if (isSetVisible()) {
			// Non-PBoolean values are ignored, exactly as for enabled and optional below.
			Object visible=getVisible();
			if (visible instanceof PBoolean) {
				((PBoolean)visible).init(view);
				tabComponent.initVisible((PBoolean)visible);
			}
		}
		if (isSetEnabled()) {
			Object enabled=getEnabled();
			if (enabled instanceof PBoolean) {
				((PBoolean)enabled).init(view);
				tabComponent.initEnabled((PBoolean)enabled);
			}
		}
		if (isSetOptional()) {
			Object optional=getOptional();
			if (optional instanceof PBoolean) {
				((PBoolean)optional).init(view);
				tabComponent.initOptional((PBoolean)optional);
			}
		}
		tabComponent.initHelp(getHelp());
		List tabList=getContent().getTab();
		for (Iterator iter = tabList.iterator(); iter.hasNext();) {
			Object element=iter.next();
			// Content entries that are not TabGenerator instances produce no tab.
			if (element instanceof TabGenerator) {
				TabGenerator tab=(TabGenerator)element;
				// Dots in the tab id become underscores, so "user.details" is registered as
				// "user_details"; the label and generated content are passed unchanged.
				tabComponent.setTab(tab.getId().replaceAll("\\.","_"),tab.getLabel(),tab.generateFormComponent(view,componentPrefix));
			}
		}
		if (isSetProperties()) {
			ComponentPropertiesType.PropertyType[] parameters=getProperties().getPropertyList();
			for (int i=0;i<parameters.length;i++) {
				tabComponent.initComponentProperty(parameters[i].getId(),parameters[i].getValue());
			}
		}
		if (isSetActiveTab()) {
			// The active tab is set after all tabs have been added.
			tabComponent.initActiveTab(getActiveTab());
		}
		return tabComponent;
	}
	
	public String getFormComponentName(String componentPrefix) {
		return GeneratorHelper.getFormComponentName(componentPrefix,this);
	}

	/**
	 * Because this returns null, lookups by property id never match this generator.
	 */
	public String getPropertyId() {
		// TabComponentTypes don't have an ID.
		return null;
	}

	/**
	 * Null handling is left to each child; the container passes the object on unchanged.
	 */
	public void fillFromObject(ElbedorContentObject object) {
		List children=getContent().getTab();
		for (Iterator iter = children.iterator(); iter.hasNext();) {
			Object element=iter.next();
			if (element instanceof GeneratorInterface) {
				((GeneratorInterface)element).fillFromObject(object);
			}
		}
	}

	public void fillFromResolvable(Resolvable object) {
		List children=getContent().getTab();
		for (Iterator iter = children.iterator(); iter.hasNext();) {
			Object element=iter.next();
			if (element instanceof GeneratorInterface) {
				((GeneratorInterface)element).fillFromResolvable(object);
			}
		}
	}

	/**
	 * Every child adds to the same writtenAttributes list, which therefore collects names across
	 * all tabs.
	 */
	public void fillToObject(ElbedorContentObject object,List writtenAttributes) {
		List children=getContent().getTab();
		for (Iterator iter = children.iterator(); iter.hasNext();) {
			Object element=iter.next();
			if (element instanceof GeneratorInterface) {
				((GeneratorInterface)element).fillToObject(object,writtenAttributes);
			}
		}
	}

	/**
	 * Stops at the first child that returns false, so the children after it are not pre-processed,
	 * and the whole call returns false.
	 */
	public boolean preProcessing(ElbedorContentObject object,int action) {
		List children=getContent().getTab();
		boolean ret=true;
		for (Iterator iter = children.iterator(); iter.hasNext();) {
			Object element=iter.next();
			if (element instanceof GeneratorInterface) {
				ret=((GeneratorInterface)element).preProcessing(object,action);
			}
			if (!ret) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Unlike preProcessing, every child is post-processed with no way to stop early.
	 */
	public void postProcessing(ElbedorContentObject object,int action) {
		List children=getContent().getTab();
		for (Iterator iter = children.iterator(); iter.hasNext();) {
			Object element=iter.next();
			if (element instanceof GeneratorInterface) {
				((GeneratorInterface)element).postProcessing(object,action);
			}
		}
	}
	
	/**
	 * Children write into the same map, so a later tab overwrites an earlier tab's entry that has
	 * the same key.
	 */
	public void fillToMap(Map map) {
		List children=getContent().getTab();
		for (Iterator iter = children.iterator(); iter.hasNext();) {
			Object element=iter.next();
			if (element instanceof GeneratorInterface) {
				((GeneratorInterface)element).fillToMap(map);
			}
		}
	}

	/**
	 * Forwards the timestamp to every generator child.
	 */
	public void setVersionTimestamp(int versionTimestamp) {
		List children=getContent().getTab();
		for (Iterator iter = children.iterator(); iter.hasNext();) {
			Object element=iter.next();
			if (element instanceof GeneratorInterface) {
				((GeneratorInterface)element).setVersionTimestamp(versionTimestamp);
			}
		}
	}
}
