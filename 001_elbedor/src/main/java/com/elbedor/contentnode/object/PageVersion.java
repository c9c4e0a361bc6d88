package com.elbedor.contentnode.object;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.contentnode.etc.ContentNodeDate;

/**
 * Resolvable, so expressions can read number, editor, date and major by key through get or
 * getProperty.
 */
public class PageVersion implements Resolvable {
	
	public static final int TYPE_PAGE_VERSION = 10209;
    
    private String versionNumber;
    private SystemUser editor;
    private ContentNodeDate date;
    /**
     * The constructor never sets this, so a new version counts as minor until setMajor(true) is
     * called.
     */
    private boolean major;
    
	/**
	 * Constructor of PageVersion
	 * @param versionNumber number of the page version
	 * @param editor the author who did the change
	 * @param date the date of the change
	 */
	public PageVersion(String versionNumber, SystemUser editor, ContentNodeDate date) {
		this.versionNumber = versionNumber;
		this.editor = editor;
		this.date = date;
	}

	/**
	 * Get the number of the version which consists of the concatenation 
	 * first the major version followed by the minor version (if any)
	 * @elbedor.property
	 * @elbedor.editable
	 * @return the number of the version
	 */
	public String getNumber() {
		return versionNumber;
	}

	/**
	 * Get the editor who did the change
	 * @elbedor.property
	 * @return SystemUser of the editor
	 */
	public SystemUser getEditor() {
		return this.editor;
	}

	/**
	 * Get the ContentNodeDate of the change
	 * @elbedor.property
	 * @elbedor.editable type="datetime"
	 * @return ContentNodeDate of the change
	 */
	public ContentNodeDate getDate() {
		return this.date;
	}
 
	public boolean canResolve() {
		return true;
	}

	public Object get(String key) {
		// Any other key, including null, yields null rather than an exception; major is boxed
		// because get returns Object.
		if ("number".equals(key)) {
			return getNumber();
		} else if ("editor".equals(key)) {
			return getEditor();
		} else if ("date".equals(key)) {
			return getDate();
		} else if ("major".equals(key)) {
			return new Boolean(isMajor());
		}
		return null;
	}

	/**
	 * Delegates to get, so both lookups accept exactly the same four keys.
	 */
	public Object getProperty(String key) {
		return get(key);
	}

	/**
	 * set the number of the page version
	 * @param versionNumber version number
	 */
	public void setNumber(String versionNumber) {
		this.versionNumber = versionNumber;
	}
    
	/**
	 * @param b whether or not this is a major version
	 */
	public void setMajor( boolean b) {
		this.major = b;
	}
    
	/**
     * @elbedor.property 
	 * @return if this is a major version.
	 */
	public boolean isMajor() {
		return this.major;
	}

    public String toString() {
        // A null editor or date is appended as the text "null" rather than failing.
        return new StringBuffer().append("PageVersion {number:").append(getNumber()).append(",date:").append(getDate()).append(",editor:").append(getEditor()).append(",major:").append(isMajor()).append("}").toString();
    }
}
