package com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist;

import com.elbedor.api.portalnode.portlet.ElbedorPortletMode;
import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.base.NodeIllegalArgumentException;
import com.elbedor.lib.content.ElbedorContentAttribute;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.content.ResolvableElbedorContentObject;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;

import java.util.HashMap;
import java.util.Map;

/**
 * Special kind of ResolvableObject used to map attibute names to the form fields
 */
public final class OldRenderingResolvableObject
	extends ResolvableElbedorContentObject {

	/**
	 * Wraps a content object so that nested objects carry a dotted attribute prefix and the row
	 * counter into the URLs they produce.
	 */
	protected Prefixer prefixer;
	protected int rowCounter=0;
	protected String attributePrefix=null;

	/**
	 * Creates a new instance of the oldrendering resolvable object
	 */
	public OldRenderingResolvableObject(ElbedorContentObject contentObject, Prefixer prefixer,
		int rowCounter) {
		super(contentObject);
		this.prefixer=prefixer;
		this.rowCounter=rowCounter;
	}

	/**
	 * Creates a new instance of the oldrendering resolvable object
	 */
	public OldRenderingResolvableObject(ElbedorContentObject contentObject, Prefixer prefixer,
		int rowCounter, String attributePrefix) {
		super(contentObject);

		this.prefixer=prefixer;
		this.rowCounter=rowCounter;
		this.attributePrefix=attributePrefix;
	}

	/**
	 * Return the prefixed value of the attribute
	 */
	protected Object getStringAttribute(ElbedorContentAttribute attrib) throws NodeIllegalArgumentException, CMSUnavailableException {
		// attribute type 6: return a render url instead of the value
		if (attrib.getAttributeType() == 6) {
			// Attributes of type 6 resolve to a render URL instead of their value. With prefix
			// "author" and attribute "photo", col is "author.photo".
			Map urlParams = new HashMap();
			urlParams.put("col", prefix(attrib.getAttributeName()));
			urlParams.put("cid", Integer.toString(rowCounter));
			// The current time makes each rendered URL different from the last.
			urlParams.put("ts", Long.toString(System.currentTimeMillis()));

			// link to the full view
			return prefixer.getRenderUrl(ElbedorPortletMode.FULL, null, urlParams);
		} else {
			return super.getStringAttribute(attrib);
		}
	}

	/*
		return prefixed value of the attribute
	 */
	public Object getProperty(String key) {
		Object ret=super.getProperty(key);
		// special treatment needed when resolvable resolves to an object
		if (ret instanceof ResolvableElbedorContentObject) {
			// Nested objects are wrapped again, so prefixes build up. Key "author" on an
			// unprefixed object gives children the prefix "author"; on one prefixed "page" it
			// gives "page.author".
			ret=new OldRenderingResolvableObject(((ResolvableElbedorContentObject) ret).getContentobject(),prefixer,rowCounter,prefix(key));
		}
		return ret;
	}

	/**
	 * prefix the attribute name or return it unchanged if no prefix is set
	 * @param attributeName
	 * @return prefixed attribute name
	 */
	protected String prefix(String attributeName) {
		// A null prefix or a null name leaves the name unchanged. Prefix "a.b" with "c" gives
		// "a.b.c".
		if (attributePrefix != null && attributeName != null) {
			return new StringBuffer().append(attributePrefix).append(".").append(attributeName).toString();
		} else {
			return attributeName;
		}
	}

	/**
	 *
	 * @return returns an OldRenderingResolvableObject, with the same prefixer and row counter
	 */
	protected ResolvableElbedorContentObject getAsResolvable(ElbedorContentObject object, String attributeName, int number) {
		// number is not used; the attribute name becomes the prefix of the new wrapper.
		return new OldRenderingResolvableObject(object,prefixer,rowCounter,prefix(attributeName));
	}

}
