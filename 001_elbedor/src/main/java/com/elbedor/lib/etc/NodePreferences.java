/*
 * Declares access to named boolean features and string properties, with setters and unsetters,
 * queries for read-only and modified state, and a boolean-returning store method; the rules for
 * each are left to implementations.
 */
package com.elbedor.lib.etc;

import java.util.Map;

public interface NodePreferences {

	public boolean getFeature(String key);

	public String getProperty(String key);

	public String[] getProperties(String key);

	public boolean isReadonly();

	public boolean canModifiy(String key);

	public boolean isModified();

	public int getUserId();

	public boolean store();

	public void setFeature(String key, boolean enable);

	public void setProperty(String key, String value);

	public void unsetFeature(String key);

	public void unsetProperty(String key);

	public Map getPropertyMap(String key);
        
	public Object getPropertyObject(String key);
}
