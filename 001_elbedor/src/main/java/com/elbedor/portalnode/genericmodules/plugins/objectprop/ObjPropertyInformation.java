package com.elbedor.portalnode.genericmodules.plugins.objectprop;

import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.lib.log.NodeLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;

/* ObjPropertyInformation.java
 *
 * This Class contains Information about one property of a datasource object
 *
 */
public class ObjPropertyInformation {
	public static final int TYPE_SELECT = 1;

	public static final int TYPE_DROPDOWN = 2;

	public static final int TYPE_CHECK = 3;
	public static final int TYPE_TEXT = 4;

	public String Name = ""; //name of the object property (same as in PropertyResolver)

	public String Label = ""; //user friendly label for the property

	public String Source = ""; //source resolveable from the PropertyResolver

	public String Default = ""; //default value for the dropdown/checkbox

	public int Type = TYPE_DROPDOWN; //type of selection

	public boolean Multivalue = false; //defines if the source can return multiple values

	public boolean Required = false; //defines if the property is required

	public boolean Reversevalueky = false; //if Source returns a map: use the values instead of the keys as ids

	public int scrollsize;

	public Object resolvedObject; //internal Object which is resolved

	/* Create an information object for the given property name
	 */
	public ObjPropertyInformation(String Name) {
		this.Name = Name;
	}

	/* get the type code from a string
	 */
	public void setType(String TypeString) {
		if (TypeString.equalsIgnoreCase("dropdown"))
			Type = TYPE_DROPDOWN;
		else if (TypeString.equalsIgnoreCase("check"))
			Type = TYPE_CHECK;
		else if (TypeString.equalsIgnoreCase("select"))
			Type = TYPE_SELECT;
		else if (TypeString.equalsIgnoreCase("text"))
			Type = TYPE_TEXT;
	}

	/* Resolve the property
	 * Does not throw exception if resolve was failed.
	 */
	public void resolve(PropertyResolver propResolver) {
		//resolve the property
		try {
			resolvedObject = propResolver.resolve(Source);
		} catch (UnknownPropertyException e) {
			//if the property is not Resolveable don't fail: give up!
			NodeLogger.getLogger(this.getClass()).warn(
					new StringBuffer().append("while resolving '").append(
							Source).append("'").toString(), e);
		}
	}

	/* get the choosable values
	 */
	public LinkedList getValues() {
		LinkedList ids = new LinkedList();
		String[] values = null;
		//check if valid object
		if (resolvedObject != null) {
			//unify Objects to a list of strings
			if (resolvedObject instanceof String) { // single result
				ids.add((String) resolvedObject);
			} else if (resolvedObject instanceof ArrayList) { // multiple
																			// result
				ArrayList alist = (ArrayList) resolvedObject;
				values = new String[alist.size()];
				Iterator itList = alist.iterator();
				int i = 0;
				while (itList.hasNext()) {
					ids.add(itList.next().toString());
				}
			} else if (resolvedObject instanceof LinkedHashMap) { // multiple
				LinkedHashMap map = (LinkedHashMap) resolvedObject;
				values = new String[map.values()
						.size()];
				Iterator it = map.keySet()
						.iterator();
				int i = 0;
				while (it.hasNext()) {
					String id = it.next().toString();
					if (Reversevalueky)
						ids.add((String) map.get(id));
					else
						ids.add(id);
					i++;
				}
			} else {
				ids.add("");
				//if not successfull report unknown object
				NodeLogger.getLogger(this.getClass()).error(
						"ObjectPropertyInformation.getValues not supportet object: " + resolvedObject.getClass());
			}

		}
		return ids;
	}
};
