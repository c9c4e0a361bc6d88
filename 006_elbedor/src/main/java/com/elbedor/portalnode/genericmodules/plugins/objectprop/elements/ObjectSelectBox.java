package com.elbedor.portalnode.genericmodules.plugins.objectprop.elements;

import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.portalnode.module.plugin.Form.SelectBox;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * SelectBox that implements the Form-Element 'SelectBox'
 * This should be a selectbox that display objects
 */
public class ObjectSelectBox extends SelectBox {
	/** 
	 * reference to portals resolver (needed to manipulate properties)
	 */
	protected PropertyResolver 		PropResolver	=null;

	/**
	 * source string that refers to the property
	 */
	protected String				Source			=null;
	
	/**
	 * Swap the values and ids of the options if this 
	 * property is true
	 */
	private boolean reversed;
	/**
	 * Box size, applied to the parent on each render, but only when the source resolves to a
	 * non-null value.
	 */
	int size;

	/**
	 * Creates a new instance of a SelectBox
	 * @param Name Name of the SelectBox
	 * @param Source source string that refers to the property
	 * @param DropDown whether the box is rendered as drop down
	 * @param reversed swap values and ids of the options
	 * @param isMultivalue May the user select multiple values
	 * @param size size of the box
	 * @param PropResolver Reference to the Portals Resolver
	 */
	public ObjectSelectBox(String Name, String Source, boolean DropDown, boolean reversed, boolean isMultivalue, int size, PropertyResolver PropResolver) {
		// Starts with no options; they are filled from the resolved property each time the box is
		// rendered.
		super (Name, new String [0], DropDown, isMultivalue);
		
		// Copy the PorperyResolver and the Source
		this.PropResolver = PropResolver;
		this.Source = Source;  
		this.reversed = reversed;
		this.size = size;
	}

	/**
	 * Render the Select block as string.
	 * @return String The String which has to be written into the SelectBlock
	 */
	public String render() {
		String retValue = "";

		try {
			
			// Resolve the property for this source
			Object o = this.PropResolver.resolve(this.Source);
			
			// check if the object is null
			if ( o != null ) {

				// init values and ids arrays
				String values[] = null;
				String ids[] = null;
				
				// check if the object is a String
				if (o instanceof String) {
					// A single string becomes one option whose id and displayed value are the same
					// text.
					values = new String[1];
					values[0] = (String)o;
					ids = values;
				} 
				else
				
					// check if the object is a Array
					if (o instanceof ArrayList) {
					
						// loop over the list and copy
						ArrayList alist = (ArrayList)o;
						// The array is sized from the list, so each element gives exactly one
						// option via toString(); a null element throws and ends in the catch
						// below.
						values = new String[alist.size()];
						
						Iterator itList = alist.iterator();
						
						int i = 0;
						
						String CurString;
						
						while (itList.hasNext()) {
							
							// copy the value to the 
							CurString = itList.next().toString();
								
							values[i] = CurString;
							
							i++;
						}

						ids = values;
					} else if (o instanceof LinkedHashMap) {
						// Map keys become ids and map values become displayed values, in the map's
						// insertion order; each value must be a String or the cast throws.
						int i = 0;

						LinkedHashMap map = (LinkedHashMap)o;

						values = new String[map.values().size()];

						ids = new String[map.values().size()];

						Iterator it = map.keySet().iterator();

						while (it.hasNext()) {
							Object key = it.next();
							String id = key.toString();
							ids[i] = id;
							values[i] = (String) map.get(key);
							i++;
						}
						
					} else {
						values = new String [0]; 
					}
				
				// reversed swaps which array is shown and which is submitted; for a string or a
				// list both arrays are the same object, so the swap changes nothing there.
				if (reversed) {
					setValues(ids);
					setIds(values);
				} else {
					setValues(values);
					setIds(ids);
				}
				
				setSize(size);
			}
		}

		catch(Exception ex) {
			
			// print stack trace for debugging
			ex.printStackTrace();
		}

		// Let the Parent's method do the Rendering
		retValue=super.render();

		// Return the Output
		return retValue;
	}


	/**
	 * Input handling is entirely the parent's.
	 */
	public boolean setInputValues(String InputValues[]) {
		// Let the Parent method do the arrangement
		boolean retValue=super.setInputValues(InputValues);

		// Return the Bool
		return retValue;
	}
}
