/*
 * Configures the base SAX-to-DOM handler to treat CDATA as text, skip namespace handling and skip
 * processing instructions.
 */
package com.elbedor.contentnode.validation.util.sax.xerces;

import org.w3c.dom.Node;

public class TidyCompatibleSAX2DOMHandler extends SAX2DOMHandler {

	public TidyCompatibleSAX2DOMHandler(Node root) {
		super(root);
		this.cdataAsText = true;
		this.noNamespaceHandling = true;
		this.skipProcessingInstructions = true;
	}
}
