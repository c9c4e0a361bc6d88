/*
 * Describes a portlet's information block: keywords, a title, a short title and an id, each with
 * get, set, isSet and unset methods. Keywords and both titles are objects of their own interfaces,
 * while the id is a plain String.
 */
package com.elbedor.portalnode.portlet.jaxb;

public interface PortletInfoType {

	public abstract KeywordsType getKeywords();

	public abstract void setKeywords(KeywordsType keywordstype);

	public abstract boolean isSetKeywords();

	public abstract void unsetKeywords();

	public abstract TitleType getTitle();

	public abstract void setTitle(TitleType titletype);

	public abstract boolean isSetTitle();

	public abstract void unsetTitle();

	public abstract String getId();

	public abstract void setId(String s);

	public abstract boolean isSetId();

	public abstract void unsetId();

	public abstract ShortTitleType getShortTitle();

	public abstract void setShortTitle(ShortTitleType shorttitletype);

	public abstract boolean isSetShortTitle();

	public abstract void unsetShortTitle();
}
