package com.elbedor.contentnode.validation.util.sax;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.XMLFilterImpl;

/**
 * XMLFilterImpl that reverses the first attribute of every &lt;node /&gt; tag.
 * 
 */
public class NodeTagAttributeReverser extends XMLFilterImpl {
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts)
			throws SAXException {
		// Only an exact, unprefixed "node" matches; other names pass through unchanged.
		if ("node".equals(qName)){
			atts = reverseFirstAttribute(atts);
		}
		
		super.startElement(uri, localName, qName, atts);
	}
	
	protected Attributes reverseFirstAttribute(Attributes atts){
		AttributesImpl converted = new AttributesImpl();
		
		for (int i = 0; i < atts.getLength(); ++i){
			String qName = atts.getQName(i);
			String localName = atts.getLocalName(i);
			String uri = atts.getURI(i);
			String value = atts.getValue(i);
			String type = atts.getType(i);
			
			// the name of the first attribute becomes the value of a "tag" attribute
			if (0 == i){
				// For example, <node foo="x"/> becomes <node tag="foo"/>. The original value is
				// dropped, while its URI and type are kept.
				value = qName;
				localName = qName = "tag";
			}
			converted.addAttribute(uri, localName, qName, type, value);
		}
		
		return converted;
	}
}
