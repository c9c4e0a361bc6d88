package com.elbedor.portalnode.portal.bookmarks;

public interface JAXBbookmarkCollectionType {


    /**
     * Gets the value of the bookmark property as an array.
     * 
     */
    public JAXBbookmarkType[] getBookmark();

    /**
     * Gets the bookmark at the given index.
     * 
     */
    public JAXBbookmarkType getBookmark(int idx);

    /**
     * Gets the number of bookmarks.
     * 
     */
    public int getBookmarkLength();

    /**
     * Sets the value of the bookmark property.
     * 
     */
    public void setBookmark(JAXBbookmarkType[] values);

    /**
     * Sets the bookmark at the given index.
     * 
     */
    public JAXBbookmarkType setBookmark(int idx, JAXBbookmarkType value);

    /**
     * Checks whether the value of the bookmark property is set.
     * 
     * 
     */
    public boolean isSetBookmark();

    /**
     * Unsets the bookmark property.
     * 
     */
    public void unsetBookmark();

}
