/*
 * Builds a select form component from the inherited select configuration, then moves values
 * between that component and content objects, resolvables or maps. generateFormComponent must run
 * first, because it stores the view and creates the select component in fields that every fill
 * method reads. Options are collected in insertion order, first from the static option container
 * and then from a resolved portal property, which may be a map, a collection or a single value. A
 * later put with an existing key replaces that option's label but keeps the key's first position.
 * The nested comparator orders map entries when a sort order is configured.
 */
package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.base.NodeIllegalArgumentException;
import com.elbedor.lib.content.ElbedorContentAttribute;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.content.ResolvableElbedorContentObject;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType.PropertyType;
import com.elbedor.portalnode.genericmodules.object.jaxb.SelectComponent.OptionsType;
import com.elbedor.portalnode.genericmodules.object.jaxb.SelectComponent.OptionsType.OptionType;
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
import java.util.Map.Entry;
import java.util.Vector;

import org.apache.log4j.Logger;

public class SelectComponentGenerator extends SelectComponentImpl implements GeneratorInterface {

	/**
	 * Set by generateFormComponent; the fill methods use it to look up attributes and to log
	 * errors.
	 */
	private View view;

	/**
	 * Replaced on every generateFormComponent call, so the fill methods act on the instance from
	 * the latest call.
	 */
	private SelectComponent selectComponent;

	private Logger logger = NodeLogger.getLogger(getClass());

	/**
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#generateFormComponent(View, java.lang.String)
	 */
	public FormComponent generateFormComponent(View view, String prefix)
			throws IllegalComponentIdException {

		this.view = view;

		selectComponent = new SelectComponent(getFormComponentName(prefix));

		if (isSetNameattribute()) {
			selectComponent.initOptionsAttributeName(getNameattribute());
		}

		if (isSetValueattribute()) {
			selectComponent.initOptionsAttributeValue(getValueattribute());
		}

		// A LinkedHashMap keeps options in the order they are added, so container options come
		// before property options and any sort applied below survives into the component.
		Map optionMap = new LinkedHashMap();

		// fill options from options container
		if (isSetOptionContainer()) {
			OptionsType options = getOptionContainer();
			OptionType[] option = options.getOptions();

			for (int i = 0; i < option.length; i++) {
				OptionType optionType = option[i];

				optionMap.put(optionType.getId(), optionType.getValue());
			}
		}

		// fill options from portal property
		if (isSetOptionsProperty()) {
			// Any failure while resolving or sorting the property is caught below and logged.
			// Examples are a ClassCastException from sorting collection elements that are not
			// comparable, or a null key or value reaching the comparator. Options added before the
			// failure stay in the map.
			try {
				// get sort order: 0 = unsorted, 1 = ascending, 2 = descending
				int sortOrder = 0;

				if (getOptionsProperty().isSetSortorder()) {
					// Matching ignores case, so "DESC" gives 2; any other string leaves the order
					// unsorted.
					String sortOrderString = getOptionsProperty().getSortorder();

					if ("asc".equalsIgnoreCase(sortOrderString)) {
						sortOrder = 1;
					} else if ("desc".equalsIgnoreCase(sortOrderString)) {
						sortOrder = 2;
					}
				}

				Object options = view.getModule().getElbedorPortletContext()
						.resolvePortalProperty(getOptionsProperty().getValue());

				if (options instanceof Map) {
					// "valuefirst": the map values become the option keys
					if (getOptionsProperty().isSetType() && "valuefirst".equals(getOptionsProperty().getType())) {
						// Sorting uses the property map's keys, which become the option values
						// after the swap. Example: {a=Apple, b=Banana} yields the options Apple->a
						// and Banana->b.
						Map propertyMap = (Map) options;
						List values = new Vector();

						values.addAll(propertyMap.entrySet());
						if (sortOrder != 0)
							Collections.sort(values, new OptionsSorter(OptionsSorter.SORT_KEYS, sortOrder));

						// swap keys and values
						for (Iterator iter = values.iterator(); iter.hasNext();) {
							Entry element = (Entry) iter.next();

							// If two entries share a value, the later entry's key replaces the
							// earlier one as the label.
							optionMap.put(element.getValue(), element.getKey());
						}
					} else {
						// default: key is key
						if (sortOrder != 0) {
							// sort by values
							List values = new Vector();

							// Entries are copied into a list because a map's entry set cannot be
							// sorted in place; here they are ordered by value, ignoring case.
							values.addAll(((Map) options).entrySet());

							if (sortOrder != 0)
								Collections.sort(values, new OptionsSorter(OptionsSorter.SORT_VALUES, sortOrder));

							for (Iterator iter = values.iterator(); iter.hasNext();) {
								Entry element = (Entry) iter.next();

								optionMap.put(element.getKey(), element.getValue());
							}

						} else {
							// add all entries unsorted
							optionMap.putAll((Map) options);
						}
					}
				} else if (options instanceof Collection) {
					// Collections.sort uses natural ordering here, so the elements must be
					// mutually Comparable; each element then becomes both key and label.
					List values = new Vector((Collection) options);

					// sort by collection entries
					switch (sortOrder) {
					case 1:
						Collections.sort(values);
						break;
					case 2:
						// Descending order is ascending order reversed.
						Collections.sort(values);
						Collections.reverse(values);
						break;
					}

					for (Iterator iter = values.iterator(); iter.hasNext();) {
						Object element = iter.next();

						optionMap.put(element, element);
					}
				} else {
					// single object is key and value in the select list
					optionMap.put(options, options);
				}
			} catch (Exception ex) {
				NodeLogger.getLogger(getClass()).error(
						"error while reading options property '"
								+ getOptionsProperty() + "' for selectcomponent '"
								+ getId() + "'", ex);
			}
		}

		// The map is handed over only after both sources are merged; it is empty when neither
		// source is set or when both yield nothing.
		selectComponent.initValueMap(optionMap);

		if (isSetComponentClass()) {
			selectComponent.initClassName(getComponentClass());
		}

		if (isSetVisible()) {
			Object visible = getVisible();

			// Values of any other type are ignored, which leaves the component's own default in
			// place.
			if (visible instanceof PBoolean) {
				((PBoolean) visible).init(view);

				selectComponent.initVisible((PBoolean) visible);
			}
		}

		if (isSetEnabled()) {
			Object enabled = getEnabled();

			if (enabled instanceof PBoolean) {
				((PBoolean) enabled).init(view);

				selectComponent.initEnabled((PBoolean) enabled);
			}
		}

		if (isSetOptional()) {
			Object optional = getOptional();

			if (optional instanceof PBoolean) {
				((PBoolean) optional).init(view);

				selectComponent.initOptional((PBoolean) optional);
			}
		}

		selectComponent.initHelp(getHelp());
		
		selectComponent.initLabel(getLabel());

		if (isSetMultivalue()) {
			Object multivalue = getMultivalue();

			if (multivalue instanceof PBoolean) {
				((PBoolean) multivalue).init(view);

				selectComponent.initMultiple((PBoolean) multivalue);
				// Multiple selection gets a default of 5 visible rows; an explicit size set below
				// overrides it because it runs afterwards.
				selectComponent.initSize(5);
			}
		} else if (isSetMultiple()) {
			// The older multiple element is read only when multivalue is absent.
			logger.warn("deprecated configuration property <multiple> found for <selectcomponent> {" + getId()
					+ "} in view {" + view.getId() + "}. Use <multivalue> instead.");

			Object multivalue = getMultiple();

			if (multivalue instanceof PBoolean) {
				((PBoolean) multivalue).init(view);

				selectComponent.initMultiple((PBoolean) multivalue);
				selectComponent.initSize(5);
			}
		}

		if (isSetSize()) {
			selectComponent.initSize(getSize());
		}

		if (isSetProperties()) {
			PropertyType[] parameters = getProperties().getPropertyList();

			for (int i = 0; i < parameters.length; i++) {
				// Each configured property is passed through by id, in array order.
				selectComponent.initComponentProperty(
						parameters[i].getId(), parameters[i].getValue());
			}
		}

		view.setFirstComponent(selectComponent);

		return selectComponent;
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#getFormComponentName(java.lang.String)
	 */
	public String getFormComponentName(String prefix) {
		return GeneratorHelper.getFormComponentName(prefix, this);
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#getPropertyId()
	 */
	public String getPropertyId() {
		return getId();
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#fillFromObject(com.elbedor.lib.content.ElbedorContentObject)
	 */
	public void fillFromObject(ElbedorContentObject object) {
		// A null object resets both the component value and its errors instead of leaving stale
		// input.
		if (object == null) {
			selectComponent.clear();
			selectComponent.clearErrors();
		} else {
			try {
				ElbedorContentAttribute attribute = view.getAttributeByName(getPropertyId(), object);

				if (attribute != null) {
					// The iterator is reset so the reads below start from the attribute's first
					// value, even if the attribute was read before.
					attribute.resetIterator();
					if (attribute.isMultivalue()) {
						List values = new Vector();

						// Attribute type code 2 is read through objectIterator and
						// getNextContentObject; all other types are read as plain values.
						if (attribute.getAttributeType() == 2) {
							for (Iterator iter = attribute.objectIterator(); iter.hasNext();) {
								values.add(iter.next());
							}
						} else {
							for (Iterator iter = attribute.valueIterator(); iter.hasNext();) {
								values.add(iter.next());
							}
						}
						// A multivalue attribute always yields a list as the default, which is
						// empty when the attribute has no values.
						selectComponent.setDefaultValue(values);
					} else {
						if (attribute.getAttributeType() == 2) {
							selectComponent.setDefaultValue(attribute.getNextContentObject());
						} else {
							selectComponent.setDefaultValue(attribute.getNextValue());
						}
					}

					// Errors are cleared only when the attribute was found; a missing attribute
					// leaves the component untouched.
					selectComponent.clearErrors();
				}
			} catch (CMSUnavailableException e) {
				view.getFormPlugin().logError(
						"cannot fill object attribute into form", e);
			}
		}
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#fillFromResolvable(com.elbedor.api.lib.resolving.Resolvable)
	 */
	public void fillFromResolvable(Resolvable object) {

		String propertyId = getPropertyId();

		// With no property id, the component is neither filled nor cleared.
		if (propertyId != null) {

			if (object == null) {
				selectComponent.clear();
			} else {
				selectComponent.setDefaultValue(object.get(getPropertyId()));
			}

			selectComponent.clearErrors();
		}
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#fillToObject(com.elbedor.lib.content.ElbedorContentObject, java.util.List)
	 */
	public void fillToObject(ElbedorContentObject object, List writtenAttributes) {

		if (object == null) {
			return;
		}

		try {
			ElbedorContentAttribute attribute = view.getAttributeByName(
					getPropertyId(), object);

			if (attribute != null) {
				// Selected content objects are stored by their contentid value, not as objects.
				String keyAttribute = "contentid";

				if (attribute.isMultivalue()) {
					Object values = selectComponent.getResultValue();

					if (values instanceof Collection) {
						Collection col = (Collection) values;
						// The collection is copied into an array in its iteration order.
						Object[] valuesToSet = new Object[col.size()];
						int counter = 0;

						for (Iterator iter = col.iterator(); iter.hasNext();) {
							valuesToSet[counter++] = iter.next();
						}
						object.setAttribute(attribute.getAttributeName(), valuesToSet);
					} else if (values instanceof ElbedorContentObject) {
						// A single object selected for a multivalue attribute is stored as its one
						// contentid value.
						ElbedorContentObject obj = (ElbedorContentObject) values;

						object.setAttribute(attribute.getAttributeName(), obj.getAttribute(keyAttribute).getNextValue());
					} else if (values instanceof ResolvableElbedorContentObject) {
						ResolvableElbedorContentObject obj = (ResolvableElbedorContentObject) values;

						object.setAttribute(attribute.getAttributeName(), obj.get(keyAttribute));
					}
				} else {
					Object value = selectComponent.getResultValue();

					if (value instanceof ElbedorContentObject) {
						ElbedorContentObject obj = (ElbedorContentObject) value;

						object.setAttribute(attribute.getAttributeName(), obj.getAttribute(keyAttribute).getNextValue());
					} else if (value instanceof ResolvableElbedorContentObject) {
						ResolvableElbedorContentObject obj = (ResolvableElbedorContentObject) value;

						object.setAttribute(attribute.getAttributeName(), obj.get(keyAttribute));
					} else {
						// Any other result, including null or a plain string, is written
						// unchanged.
						object.setAttribute(attribute.getAttributeName(), value);
					}
				}
				// The name is recorded whenever the attribute exists, whichever branch ran above,
				// and only once even if several generators write it.
				if (!writtenAttributes.contains(attribute.getAttributeName())) {
					writtenAttributes.add(attribute.getAttributeName());
				}
			}
		} catch (NodeIllegalArgumentException e) {
			view.getFormPlugin().logError(
					"cannot set object attribute from form", e);
		} catch (CMSUnavailableException e) {
			view.getFormPlugin().logError(
					"cannot set object attribute from form", e);
		}
	}

	public void fillToMap(Map map) {
		if (getPropertyId() != null) {
			// A multiple select stores its full result value; a single select stores the result of
			// getSingleSelection called with an empty string.
			if (selectComponent.isMultiple()) {
				map.put(getPropertyId(), selectComponent.getResultValue());
			} else {
				map.put(getPropertyId(), selectComponent.getSingleSelection(""));
			}
		}
	}

	/**
	 * Empty implementations of the remaining interface methods.
	 */

	public boolean preProcessing(ElbedorContentObject object, int action) {
		// Always returns true, so processing continues.
		return true;
	}

	public void postProcessing(ElbedorContentObject object, int action) {
	}

	public void setVersionTimestamp(int versionTimestamp) {
	}

	/**
	 * Compares Map entries by the string form of their key or value, ignoring case.
	 */
	private static class OptionsSorter implements Comparator {

		private int sortOrder = 0;

		private int sortType = SORT_VALUES;

		/**
		 * possible value for {@link #sortType}: sort by keys
		 */
		public final static int SORT_KEYS = 1;

		/**
		 * possible value for {@link #sortType}: sort by values
		 */
		public final static int SORT_VALUES = 2;

		public OptionsSorter(int sortType, int sortOrder) {
			super();
			this.sortType = sortType;
			this.sortOrder = sortOrder;
		}

		public int compare(Object o1, Object o2) {
			String entry1 = null, entry2 = null;

			switch (sortType) {
			case SORT_KEYS:
				// Calling toString on a null key or value throws, and generateFormComponent
				// catches and logs the exception.
				entry1 = ((Entry) o1).getKey().toString();
				entry2 = ((Entry) o2).getKey().toString();
				break;
			case SORT_VALUES:
				entry1 = ((Entry) o1).getValue().toString();
				entry2 = ((Entry) o2).getValue().toString();
				break;
			}

			// sort order 1 is ascending, 2 is descending
			switch (sortOrder) {
			case 1:
				// Example: "apple" versus "Banana" compares negative, so apple sorts first despite
				// its lowercase first letter.
				return entry1.compareToIgnoreCase(entry2);
			case 2:
				return entry2.compareToIgnoreCase(entry1);
			// Any other order makes all entries equal; because Collections.sort is stable, the
			// input order is kept.
			default:
				return 0;
			}
		}
	}
}
