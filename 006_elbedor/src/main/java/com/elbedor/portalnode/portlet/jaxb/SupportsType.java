/*
 * Lists what a portlet supports for one MIME type: window states and portlet modes as raw Lists
 * with no setter, a MimeTypeType object and an id. The single-valued parts have get, set, isSet
 * and unset.
 */
package com.elbedor.portalnode.portlet.jaxb;

import java.util.List;

public interface SupportsType {

	public abstract List getWindowState();

	public abstract boolean isSetWindowState();

	public abstract void unsetWindowState();

	public abstract MimeTypeType getMimeType();

	public abstract void setMimeType(MimeTypeType mimetypetype);

	public abstract boolean isSetMimeType();

	public abstract void unsetMimeType();

	public abstract List getPortletMode();

	public abstract boolean isSetPortletMode();

	public abstract void unsetPortletMode();

	public abstract String getId();

	public abstract void setId(String s);

	public abstract boolean isSetId();

	public abstract void unsetId();
}
