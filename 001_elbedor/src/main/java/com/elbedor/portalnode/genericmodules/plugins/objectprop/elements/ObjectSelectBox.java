/*
 * Select box whose options are filled at render time from a value resolved through the property
 * resolver. A String becomes one option, an ArrayList becomes options whose ids equal their text,
 * and a LinkedHashMap gives ids from its keys and labels from its values in insertion order. The
 * reversed flag swaps the two arrays before they and the size are set on the parent, whose render
 * then produces the markup.
 */
package com.elbedor.portalnode.genericmodules.plugins.objectprop.elements;

import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.portalnode.module.plugin.Form.SelectBox;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class ObjectSelectBox extends SelectBox {

	protected PropertyResolver PropResolver = null;
	protected String Source = null;
	private boolean reversed;
	int size;
	
	public ObjectSelectBox(String Name, String Source, boolean DropDown, boolean reversed, boolean isMultivalue, int size, PropertyResolver PropResolver) {
		// Starts with an empty option array; options are only filled in when render runs.
		super(Name, new String[0], DropDown, isMultivalue);
		this.PropResolver = PropResolver;
		this.Source = Source;
		this.reversed = reversed;
		this.size = size;

	}

	public String render() {
		try {
			
			Object o = PropResolver.resolve(Source);

			// When the source resolves to null, the options and size set by an earlier render stay
			// as they were.
			if(o != null) {
				String[] values = null;
				String[] ids = null;
				
				if(o instanceof String) {
					values = new String[1];
					values[0] = (String)o;
					ids = values;
				} else if(o instanceof ArrayList) {
					ArrayList alist = (ArrayList)o;

					values = new String[alist.size()];
					Iterator itList = alist.iterator();
					int i=0;
					while(itList.hasNext()) {
						String CurString = itList.next().toString();
						values[i] = CurString;
						i++;
					}
					ids = values;
				} else if(o instanceof LinkedHashMap) {
					LinkedHashMap map = (LinkedHashMap)o;
					values = new String[map.values().size()];
					
					ids = new String[map.values().size()];
					Iterator it =  map.keySet().iterator();
					int i=0;
					while(it.hasNext()) {
						Object key = it.next();
						String id = key.toString();
						
						ids[i] = id;
						// Map values are cast to String, so a non-string value throws here, leaves
						// the parent's options untouched and only prints the stack trace.
						values[i] = (String)map.get(key);
						i++;
					}
				} else {
					// For any other resolved type the value array is empty while ids stays null.
					values = new String[0];
				}
				// With reversed set, the map keys go to setValues and the map values to setIds;
				// for a map {"a" -> "Apple"}, "a" is passed as the value and "Apple" as the id.
				if(reversed) {
					setValues(ids);
					setIds(values);
				} else {
					setValues(values);
					setIds(ids);
				}
				setSize(size);
			}
		} catch (Exception ex) {
			ex.printStackTrace();	
		}
		return super.render();

	}
	public boolean setInputValues(String[] Value) {
		return super.setInputValues(Value);
	}
}
