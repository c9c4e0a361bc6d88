/*
 * Binds the bookmark collection type as an XML root element.
 */
package com.elbedor.portalnode.portal.bookmarks;

public interface Bookmarks
    extends
        javax.xml.bind.Element,
        com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkCollectionType {


}
