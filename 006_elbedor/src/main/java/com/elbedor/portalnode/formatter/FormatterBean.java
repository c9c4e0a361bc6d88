package com.elbedor.portalnode.formatter;

import com.elbedor.api.portalnode.imp.ElbedorImpInterface;

import java.util.HashMap;

/**
 * Declaration of an imp: class name, init parameters, and for stateless imps the single shared
 * instance.
 */
public class FormatterBean {
	
	public FormatterBean () {	
	}
	
	public FormatterBean (HashMap param,String name){
		// Stores the map itself, without copying.
		parameters = param;
		className = name;
	}

	
	private HashMap parameters;

	private String className;
	
	/**
	 * Getter for property parameters.
	 * @return Value of property parameters.
	 */
	public HashMap getParameters() {
		return parameters;
	}
	
	/**
	 * Setter for property parameters.
	 * @param value New value of property parameters.
	 */
	public void setParameters(HashMap value) {
		this.parameters=value;
	}
	
	/**
	 * Getter for property className.
	 * @return Value of property className.
	 */
	public String getClassName() {
		return className;
	}
	
	/**
	 * Setter for property className.
	 * @param value New value of property className.
	 */
	public void setClassName(String value) {
		this.className=value;
	}
	
	/**
	 * Set by FormatterManager for stateless imps once one is borrowed; every later getImp returns
	 * it.
	 */
	private ElbedorImpInterface imp;

	/**
	 * @return Returns the imp.
	 */
	public ElbedorImpInterface getImp() {
		return imp;
	}
	/**
	 * @param imp The imp to set.
	 */
	public void setImp(ElbedorImpInterface imp) {
		this.imp = imp;
	}
}
