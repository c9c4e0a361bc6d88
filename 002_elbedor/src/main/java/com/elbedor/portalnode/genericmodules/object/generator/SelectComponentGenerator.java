/*
 * Builds a select component whose option map combines inline options from the configuration with
 * options resolved from a portal property, then moves the selection between that component and
 * content objects, resolvables or maps. generateFormComponent must run first, since it sets the
 * view and selectComponent fields that the fill methods use. Selections holding content objects
 * are written back as their "contentid" value. The nested OptionsSorter orders map entries when
 * the options property requests asc or desc sorting.
 */
package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.base.NodeIllegalArgumentException;
import com.elbedor.lib.content.ElbedorContentAttribute;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.content.ResolvableElbedorContentObject;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.SelectComponentImpl;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.SelectComponent;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class SelectComponentGenerator extends SelectComponentImpl implements GeneratorInterface {
	
	private View view;

	private SelectComponent selectComponent;
	
    /**
     * Used only for the deprecation warning below; errors while loading options are logged through
     * a separate NodeLogger.getLogger call.
     */
    private NodeLogger logger = NodeLogger.getNodeLogger(getClass());
    
	public FormComponent generateFormComponent(View view,String componentPrefix) throws IllegalComponentIdException {
		this.view=view;
		selectComponent = new SelectComponent(getFormComponentName(componentPrefix));
		if (isSetNameattribute()) {
			selectComponent.initOptionsAttributeName(getNameattribute());
		}
		if (isSetValueattribute()) {
			selectComponent.initOptionsAttributeValue(getValueattribute());
		}
        
        // LinkedHashMap keeps insertion order, so inline options come first and property options
        // follow. Re-putting an existing key replaces its value but keeps its original position.
        Map optionMap=new LinkedHashMap();
        
		if (isSetOptionContainer()) {
			com.elbedor.portalnode.genericmodules.object.jaxb.SelectComponent.OptionsType options=getOptionContainer();
			com.elbedor.portalnode.genericmodules.object.jaxb.SelectComponent.OptionsType.OptionType[] option=options.getOptions();
			for (int i=0;i<option.length;i++) {
				com.elbedor.portalnode.genericmodules.object.jaxb.SelectComponent.OptionsType.OptionType optionType=option[i];
				// Each inline option's id becomes the map key and its value the map value.
				optionMap.put(optionType.getId(),optionType.getValue());
			}
		}
        
        if (isSetOptionsProperty()) {
            try {
                // 0 means unsorted, 1 ascending and 2 descending; the text is matched ignoring
                // case, so "ASC" sorts, while any other text leaves the options unsorted.
                int sortOrder=0;
                if (getOptionsProperty().isSetSortorder()) {
                    String sortOrderString=getOptionsProperty().getSortorder();
                    if ("asc".equalsIgnoreCase(sortOrderString)) {
                        sortOrder=1;
                    } else if ("desc".equalsIgnoreCase(sortOrderString)) {
                        sortOrder=2;
                    }
                }
                // The resolved value may be a Map, a Collection or a single object, and each case
                // is handled below.
                Object options=view.getModule().getElbedorPortletContext().resolvePortalProperty(getOptionsProperty().getValue());
                if (options instanceof Map) {
                    
                    // The options are given as a map. If the type value is "valuefirst", we have to reverse the map
                    if (getOptionsProperty().isSetType() && "valuefirst".equals(getOptionsProperty().getType())) {
                        // For "valuefirst", entries are sorted by their original keys and then
                        // inserted swapped, so {"a"->"Apple"} becomes the option "Apple"->"a".
                        Map propertyMap = (Map)options;
                        List values = new Vector();
                        values.addAll(propertyMap.entrySet());
                        if (sortOrder!=0) {
                            Collections.sort(values,new OptionsSorter(OptionsSorter.SORT_KEYS,sortOrder));
                        }
                        Iterator iter = values.iterator();

                        while(iter.hasNext()) {
                            Map.Entry element = (Map.Entry)iter.next();
                            optionMap.put(element.getValue(),element.getKey());
                        }
                    } else {
                        // Other maps are sorted by entry value; unsorted maps are copied with
                        // putAll in their own iteration order.
                        if (sortOrder!=0) {
                            List values = new Vector();
                            values.addAll(((Map) options).entrySet());
                            if (sortOrder!=0) {
                                Collections.sort(values,new OptionsSorter(OptionsSorter.SORT_VALUES,sortOrder));
                            }
                            Iterator iter = values.iterator();
                            while(iter.hasNext()) {
                                Map.Entry element = (Map.Entry)iter.next();
                                optionMap.put(element.getKey(), element.getValue());
                            }
                        } else {
                            optionMap.putAll((Map)options);
                        }
                    }
                } else if (options instanceof Collection) {
                    // Collections use natural ordering, so the elements must be mutually
                    // Comparable; otherwise the ClassCastException is caught and logged below.
                    // Descending order sorts and then reverses, so ["a","c","b"] becomes c, b, a,
                    // and each element serves as both key and value.
                    List values = new Vector((Collection)options);
                    switch(sortOrder) {
                    case 1:
                        Collections.sort(values);
                        break;
                    case 2:
                        Collections.sort(values);
                        Collections.reverse(values);
                        break;
                    }
                    Iterator iter = values.iterator();
                    while(iter.hasNext()) {
                        Object element = iter.next();
                        optionMap.put(element,element);
                    }
                } else {
                    // Any other single value becomes one option keyed by itself.
                    optionMap.put(options,options);
                }
            } catch (Exception ex) {
                NodeLogger.getLogger(getClass()).error("error while reading options property '"+getOptionsProperty()+"' for selectcomponent '"+getId()+"'",ex);
            }
        }
        
		selectComponent.initValueMap(optionMap);
		if (isSetComponentClass()) {
			selectComponent.initClassName(getComponentClass());
		}
		if (isSetVisible()) {
			Object visible=getVisible();
			if (visible instanceof PBoolean) {
				((PBoolean)visible).init(view);
				selectComponent.initVisible((PBoolean)visible);
			}
		}
		if (isSetEnabled()) {
			Object enabled=getEnabled();
			if (enabled instanceof PBoolean) {
				((PBoolean)enabled).init(view);
				selectComponent.initEnabled((PBoolean)enabled);
			}
		}
		if (isSetOptional()) {
			Object optional=getOptional();
			if (optional instanceof PBoolean) {
				((PBoolean)optional).init(view);
				selectComponent.initOptional((PBoolean)optional);
			}
		}
		selectComponent.initHelp(getHelp());
		selectComponent.initLabel(getLabel());
		// multivalue takes precedence, and the deprecated <multiple> is read only when multivalue
		// is absent. Either sets a size of 5, which an explicit size below overrides because it is
		// applied later.
		if (isSetMultivalue()) {
			Object multivalue=getMultivalue();
			if (multivalue instanceof PBoolean) {
				((PBoolean)multivalue).init(view);
				selectComponent.initMultiple((PBoolean)multivalue);
				selectComponent.initSize(5);
			}
		}  else if (isSetMultiple()) {
            logger.warn("deprecated configuration property <multiple> found for <selectcomponent> {"+getId()+"} in view {"+view.getId()+"}. Use <multivalue> instead.");
            Object multivalue=getMultiple();
            if (multivalue instanceof PBoolean) {
                ((PBoolean)multivalue).init(view);
                selectComponent.initMultiple((PBoolean)multivalue);
                selectComponent.initSize(5);
            }
        }
		// Runs after the multiple handling so that a configured size always wins over the default
		// of 5.
		if (isSetSize()) {
			selectComponent.initSize(getSize());
		}
		if (isSetProperties()) {
			ComponentPropertiesType.PropertyType[] parameters=getProperties().getPropertyList();
			for (int i=0;i<parameters.length;i++) {
				selectComponent.initComponentProperty(parameters[i].getId(),parameters[i].getValue());
			}
		}
		view.setFirstComponent(selectComponent);
		return selectComponent;
	}
	
	public String getFormComponentName(String componentPrefix) {
		return GeneratorHelper.getFormComponentName(componentPrefix,this);
	}

	public String getPropertyId() {
		return getId();
	}

	/**
	 * A null object clears value and errors. Multivalue attributes give the component a list of
	 * every value or linked object, while single attributes give one. Only CMSUnavailableException
	 * is caught and logged; other exceptions propagate to the caller.
	 */
	public void fillFromObject(ElbedorContentObject object) {
		if (object==null) {
			selectComponent.clear();
			selectComponent.clearErrors();
		} else {
			try {
				ElbedorContentAttribute attribute = view.getAttributeByName(getPropertyId(),object);
				if (attribute!=null) {
					// Rewinding first makes getNextContentObject or getNextValue return the first
					// entry.
					attribute.resetIterator();
					if (attribute.isMultivalue()) {
						List values=new Vector();
						// attribute type 2 holds linked content objects
						if (attribute.getAttributeType()==2) {
							Iterator iter = attribute.objectIterator();
							while(iter.hasNext()) {
								values.add(iter.next());
							}
						} else {
							Iterator iter = attribute.valueIterator();
							while(iter.hasNext()) {
								values.add(iter.next());
							}
						}
						selectComponent.setDefaultValue(values);
					} else {
						if (attribute.getAttributeType()==2) {
							selectComponent.setDefaultValue(attribute.getNextContentObject());
						} else {
							selectComponent.setDefaultValue(attribute.getNextValue());
						}
					}
					selectComponent.clearErrors();
				}
			} catch (CMSUnavailableException e) {
				view.getFormPlugin().logError("cannot fill object attribute into form",e);
			}
		}
	}

	public void fillFromResolvable(Resolvable object) {
		String propertyId = getPropertyId();
		if (propertyId != null) {
			if (object==null) {
				selectComponent.clear();
			} else {
				selectComponent.setDefaultValue(object.get(getPropertyId()));
			}
			selectComponent.clearErrors();
		}
	}

	/**
	 * Content-object selections are stored as their contentid; other values are stored as they
	 * are. For a multivalue attribute whose result is neither a Collection nor a content object,
	 * nothing is written, but the attribute name is still recorded below.
	 */
	public void fillToObject(ElbedorContentObject object,List writtenAttributes) {
		if (object==null) {
			return;
		}
		try {
			ElbedorContentAttribute attribute = view.getAttributeByName(getPropertyId(),object);
			if (attribute!=null) {
				String keyAttribute="contentid";
				if (attribute.isMultivalue()) {
					Object values=selectComponent.getResultValue();
					if (values instanceof Collection) {
						Collection col=(Collection)values;
						// Copies the collection into an array in iteration order, so a selection
						// [x, y] is written as {x, y}.
						Object[] valuesToSet=new Object[col.size()];
						int counter=0;
						Iterator iter = col.iterator();
						while(iter.hasNext()) {
							valuesToSet[counter++]=iter.next();
						}
						object.setAttribute(attribute.getAttributeName(),valuesToSet);
					} else if (values instanceof ElbedorContentObject) {
						ElbedorContentObject obj=(ElbedorContentObject)values;
						// Stores the first value of the selected object's contentid attribute
						// rather than the object itself.
						object.setAttribute(attribute.getAttributeName(),obj.getAttribute(keyAttribute).getNextValue());
					} else if (values instanceof ResolvableElbedorContentObject) {
						ResolvableElbedorContentObject obj=(ResolvableElbedorContentObject)values;
						object.setAttribute(attribute.getAttributeName(),obj.get(keyAttribute));
					}
				} else {
					Object value=selectComponent.getResultValue();
					if (value instanceof ElbedorContentObject) {
						ElbedorContentObject obj=(ElbedorContentObject)value;
						object.setAttribute(attribute.getAttributeName(),obj.getAttribute(keyAttribute).getNextValue());
					} else if (value instanceof ResolvableElbedorContentObject) {
						ResolvableElbedorContentObject obj=(ResolvableElbedorContentObject)value;
						object.setAttribute(attribute.getAttributeName(),obj.get(keyAttribute));
					} else {
						// Plain values, including null, are written as they are.
						object.setAttribute(attribute.getAttributeName(),value);
					}
				}
				// Records each attribute name only once, however many generators write to it.
				if (!writtenAttributes.contains(attribute.getAttributeName())) {
					writtenAttributes.add(attribute.getAttributeName());
				}
			}
		} catch (NodeIllegalArgumentException e) {
			view.getFormPlugin().logError("cannot set object attribute from form",e);
        }  catch (CMSUnavailableException e) {
			view.getFormPlugin().logError("cannot set object attribute from form",e);
		}
	}

	public boolean preProcessing(ElbedorContentObject object,int action) {
		return true;
	}
	
	public void postProcessing(ElbedorContentObject object,int action) {
	}

	/**
	 * Multiple selects put their full result value, while single selects put
	 * getSingleSelection("").
	 */
	public void fillToMap(Map map) {
		if (getPropertyId() != null) {
			// do not fill the Map with null values for non-multiple selects
			if (selectComponent.isMultiple()) {
				map.put(getPropertyId(), selectComponent.getResultValue());
			} else {
				map.put(getPropertyId(), selectComponent.getSingleSelection(""));
			}
		}
	}
	
	public void setVersionTimestamp(int versionTimestamp) {
	}
    
    /**
     * Compares Map.Entry objects by the case-insensitive string form of either their key or their
     * value. Order 1 is ascending and order 2 swaps the arguments for descending. Any other order
     * treats all entries as equal, so the stable Collections.sort leaves them unchanged. A null
     * key or value compared here throws NullPointerException.
     */
    private static class OptionsSorter implements Comparator {
        
        private int sortOrder=0;
        private int sortType=SORT_VALUES;
        
        public final static int SORT_KEYS=1;
        public final static int SORT_VALUES=2;
        
        public OptionsSorter(int sortType,int sortOrder) {
            this.sortType=sortType;
            this.sortOrder=sortOrder;
        }
        
        public int compare(Object o1,Object o2) {
            String entry1=null;
            String entry2=null;
            switch(sortType) {
            case SORT_KEYS:
                entry1=((Map.Entry)o1).getKey().toString();
                entry2=((Map.Entry)o2).getKey().toString();
                break;
            case SORT_VALUES:
                entry1=((Map.Entry)o1).getValue().toString();
                entry2=((Map.Entry)o2).getValue().toString();
                break;
            }
            switch(sortOrder) {
            case 1:
                // For example, "apple" sorts before "Banana" because case is ignored.
                return entry1.compareToIgnoreCase(entry2);
            case 2:
                return entry2.compareToIgnoreCase(entry1);
            default:
                return 0;
            }
        }
    }
}
