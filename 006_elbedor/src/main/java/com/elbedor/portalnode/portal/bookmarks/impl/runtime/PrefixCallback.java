package com.elbedor.portalnode.portal.bookmarks.impl.runtime;

import org.xml.sax.SAXException;

/**
 * Callback interface to get prefix mappings.
 * 
 * Objects that implement this interface may be used as a callback of
 * JAXBRIFunctions.printMixedContent (followings are the pseudo code)
 * 
 * <pre>
 * for( every content model tree of mixed content property P ) {
 *   void cb = new PrefixCallback() {
 *     public void onPrefixMapping( String prefix, String uri ) {
 *       // a namespace declaration that needs to be printed in its
 *       // content.
 *       ....
 *     }
 *   };
 *   for( every object O in P )
 *     JAXBRIFunctions.printMixedContent( O, cb );
 * }
 * </pre>
 */
public interface PrefixCallback {
	/** Called when a new prefix mapping needs to be declared on a parent element. */
	void onPrefixMapping( String prefix, String uri ) throws SAXException;
}
