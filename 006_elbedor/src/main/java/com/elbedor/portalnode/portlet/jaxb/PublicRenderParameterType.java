/*
 * Declares a public render parameter with descriptions, a qualified name, an identifier, a plain
 * name, aliases and an id. Descriptions and aliases are raw Lists with only get, isSet and unset;
 * the other properties have full get, set, isSet and unset groups.
 */
package com.elbedor.portalnode.portlet.jaxb;

import java.util.List;

import javax.xml.namespace.QName;

public interface PublicRenderParameterType {

	public abstract List getDescription();

	public abstract boolean isSetDescription();

	public abstract void unsetDescription();

	/**
	 * Uses the standard javax.xml.namespace.QName, so namespace and local part are held together.
	 */
	public abstract QName getQname();

	public abstract void setQname(javax.xml.namespace.QName qname);

	public abstract boolean isSetQname();

	public abstract void unsetQname();

	public abstract String getIdentifier();

	public abstract void setIdentifier(String s);

	public abstract boolean isSetIdentifier();

	public abstract void unsetIdentifier();

	public abstract String getName();

	public abstract void setName(String s);

	public abstract boolean isSetName();

	public abstract void unsetName();

	public abstract List getAlias();

	public abstract boolean isSetAlias();

	public abstract void unsetAlias();

	public abstract String getId();

	public abstract void setId(String s);

	public abstract boolean isSetId();

	public abstract void unsetId();
}
