package com.elbedor.portalnode.genericmodules.plugins.objectprop;

import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.lib.log.NodeLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * container for the information of an object property
 * 
 */
public class ObjPropertyInformation {
	
	public static final int TYPE_SELECT = 1;
	public static final int TYPE_DROPDOWN = 2;
	public static final int TYPE_CHECK = 3;
	public static final int TYPE_TEXT = 4;
	/**
	 * name of the property
	 */
	public String Name = "";

	/**
	 * label of the property
	 */
	public String Label = "";

	/**
	 * source (object ID) of the value
	 */
	public String Source = "";

	/**
	 * default value
	 */
	public String Default = "";
        
        /**
         * TYPE_SELECT = select box,
         * TYPE_DROPDOWN = dropdown-list
         * TYPE_CHECK = checkbox list
         */
	public int Type =  TYPE_DROPDOWN;
        
	/**
	 * whether multiple values are allowed or not
	 */
	public boolean Multivalue = false;

	/**
	 * whether the selection of a value is required or not
	 */
	public boolean Required = false;
        
        /**
         * whether the valueky is to be reversed or not. It may be needed
         * to reverse the valueky for display methods, where
         * only the labels are displayed (especially check- and select-lists)
         */
        public boolean Reversevalueky = false;

        
        /**
         * Specific for Multivalue. Default is 0. If 0, no field will be rendered,
         * instead if a tag, the default value of this field will be rendered.
         * The parameter name of the field will be obj_name
         * If scrollsize > 0, a select field will be rendered with multiselect 
         * enabled.
         * The parameter name of the field will be obj_name (select-field doesn't
         * support multi_obj_name - values
         */
        public int scrollsize;

        /**
         * Object may be set in objpropertyhandler-plugin for further use
         */
        public Object resolvedObject;
        
	/**
	 * creates a new information object
	 * @param Name internal name, that is used for the form fields.
	 */
	public ObjPropertyInformation (String Name) {
		this.Name = Name;
	}

        public void setType(String TypeString) {
                if(TypeString.equalsIgnoreCase("dropdown")) {
                    this.Type = TYPE_DROPDOWN;
                } else if(TypeString.equalsIgnoreCase("check")) {
                    this.Type = TYPE_CHECK;
                } else if(TypeString.equalsIgnoreCase("select")) {
                    this.Type = TYPE_SELECT;
                } else if(TypeString.equalsIgnoreCase("text")) {
			this.Type = TYPE_TEXT;
		}
        }
        
        public void resolve(PropertyResolver propResolver) {
            try {
                this.resolvedObject = propResolver.resolve(this.Source);
            } catch(UnknownPropertyException e) {
                NodeLogger.getLogger(this.getClass()).warn("while resolving '"+this.Source+"'", e);
            }
        }
        
        public LinkedList getValues() {
		LinkedList ids = new LinkedList();
		String[] values = null;
                if(this.resolvedObject != null) {
                    if(this.resolvedObject instanceof String) {
                        ids.add((String)this.resolvedObject);
                    } else if(this.resolvedObject instanceof  ArrayList) {
                        ArrayList alist = (ArrayList)this.resolvedObject;
                        values = new String[alist.size()];
                        Iterator itList = alist.iterator();
                        int i=0;
                        while(itList.hasNext()) {
                            ids.add(itList.next().toString());
                        }
                    } else if(this.resolvedObject instanceof  LinkedHashMap) {
                        LinkedHashMap map = (LinkedHashMap)this.resolvedObject;
                        values = new String[map.values().size()];
                        Iterator it = map.keySet().iterator();
                        int i=0;
                        while (it.hasNext()) {
                            String id = it.next().toString();
                            if(this.Reversevalueky) {
                                ids.add((String)map.get(id));
                            } else {
                                ids.add(id);
                            }
                            i++;
                        }
                    } else {
                        ids.add("");
                        NodeLogger.getLogger(this.getClass()).error("ObjectPropertyInformation.getValues not supportet object: "+this.resolvedObject.getClass());
                    }
                }
		return ids;
	}
        
}
