package com.elbedor.portalnode.module;

import java.util.HashMap;
import java.util.Set;

/**
 * Maps parameter names to their descriptors; instances come only from createModuleDescriptor.
 */
public class ModuleDescriptor {
	/**
	 * contains a set of ParameterDescriptor objects
	 */
	HashMap DescriptorMap=new HashMap();
	
	/**
	 * non-public (!) empty constructor for a ModuleDescriptor
	 */
	private ModuleDescriptor() {	}
	
	/**
	 * Get an Set with all names of the defined Parameters
	 * @return a Set with Names
	 */
	public Set getParameterNames() {
		Set KeySet;
		
		// This is the map's live key set, not a copy.
		KeySet=DescriptorMap.keySet();
		
		return KeySet;
	}
	
	/**
	 * get the Parameter Descriptor for one define Parameter
	 * @param Key Name of the Parameter we want the Descriptor for
	 */
	public ParameterDescriptor getParameterDescriptor(String Key) {
		// Never null: an unknown key gets a default descriptor, built anew on each call and not
		// stored.
		ParameterDescriptor ret;
		
		// get element from Map
		ret=(ParameterDescriptor)DescriptorMap.get(Key);
		// if it's null create a default descriptor
		if(ret==null)
			ret=ParameterDescriptor.createDefaultDescriptor(Key);
		// return Desriptor
		return ret;
	}
	
	/**
	 * add a ParamterDescriptor to ModuleDescriptor
	 */
	protected void addDescriptor(ParameterDescriptor Desc) {
		// Keyed by descriptor name, so a later descriptor with the same name replaces the earlier
		// one.
		DescriptorMap.put(Desc.getName(), Desc);
	}
	
	/**
	 * method to create a ModuleDescriptor Object
	 * takes a list of ParameterDescriptor ojects for initialization
	 * @return a ModuleDescriptor object
	 */
	public static ModuleDescriptor createModuleDescriptor(ParameterDescriptor[] DescriptorArray) {
		ModuleDescriptor ret=new ModuleDescriptor();

		// add all ParameterDescriptors to this ModuleDescriptor
		for(int i=0;i<DescriptorArray.length;i++) {
			// A null array throws NullPointerException here.
			ret.addDescriptor(DescriptorArray[i]);
		}
		
		// return object
		return ret;
	}
}
