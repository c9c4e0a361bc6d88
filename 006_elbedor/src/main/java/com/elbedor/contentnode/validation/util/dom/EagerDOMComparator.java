package com.elbedor.contentnode.validation.util.dom;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Entity;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Notation;

/**
 * Compares two DOM trees by structure. isEqual(Node, Node) checks the node type, namespace, name
 * and type-specific content, then recurses into the child lists, with overloads for documents,
 * doctypes, entities, notations, attribute maps and node lists. The constructor sets four flags to
 * true, and each one loosens the match. A CDATA section may equal a text node. Adjacent text and
 * CDATA children are merged before comparing. A missing attribute equals one with an empty value.
 * A null string equals the empty string.
 */
public class EagerDOMComparator {

	protected boolean cdataAsText;
	protected boolean combinedTextAndCdata;
	protected boolean missingAttributeEqualsNoAttributeValue;
	protected boolean nullEqualsEmptyString;
	
	public EagerDOMComparator() {
		nullEqualsEmptyString = true;
		missingAttributeEqualsNoAttributeValue = true;
		cdataAsText = true;
		combinedTextAndCdata = true;
	}

	/**
	 * Two nulls are equal; a null and a non-null node are not.
	 */
	public boolean isEqual(Node a, Node b) {
		if(null == a || null == b) {
			return a == b;
		}
		
		// will be used, if EagerDOMComparator.cdataAsText = true
		int atype = a.getNodeType();
		int btype = b.getNodeType();
		
		// This is needed again in the name check, because DOM names CDATA nodes "#cdata-section"
		// and text nodes "#text", so their names never match.
		boolean isCdataAndText = ((Node.CDATA_SECTION_NODE == atype && Node.TEXT_NODE == btype) ||
				(Node.CDATA_SECTION_NODE == btype && Node.TEXT_NODE == atype));

		// same node type?
		if(atype != btype) {
			// not same node type; still no CDATA <-> TEXT?
			if(!cdataAsText || !isCdataAndText) {
				return false;
			}
		}
		
		// same namespace
		if(!isEqual(a.getNamespaceURI(), b.getNamespaceURI())) {
			// Non-element nodes usually have a null namespace; with nullEqualsEmptyString, null
			// and "" also count as equal here.
			return false;
		}
		
		// same node name (TEXT_NODE <-> CDATA_NODE returns false already but allow this when 
		// EagerDOMComparator.cdataAsText is set to true)
		if(!isEqual(a.getNodeName(), b.getNodeName()) && (!isCdataAndText)) {
			return false;
		}
		
		// check content and attributes
		switch(a.getNodeType()) {
		// The switch uses a's type; when a CDATA node meets a text node, both fall into the same
		// value-comparing case.
		case Node.ELEMENT_NODE:
			if(!isEqual(a.getAttributes(), b.getAttributes())) {
				return false;
			}
			break;
		case Node.ATTRIBUTE_NODE:
			if(!isEqual((Attr) a, (Attr) b)) {
				return false;
			}
			break;
		case Node.ENTITY_NODE:
			if(!isEqual((Entity) a, (Entity) b)) {
				return false;
			}
			break;
		case Node.CDATA_SECTION_NODE:
		case Node.COMMENT_NODE:
		case Node.PROCESSING_INSTRUCTION_NODE:
		case Node.TEXT_NODE:
		case Node.ENTITY_REFERENCE_NODE:
		// A document fragment has a null node value, so its equality rests on the child comparison
		// below.
		case Node.DOCUMENT_FRAGMENT_NODE:
			if(!isEqual(a.getNodeValue(), b.getNodeValue())) {
				return false;
			}
			break;
		case Node.NOTATION_NODE:
			if(!isEqual((Notation) a, (Notation) b)) {
				return false;
			}
			break;
		case Node.DOCUMENT_NODE:
			if(!isEqual((Document) a, (Document) b)) {
				return false;
			}
			break;
		case Node.DOCUMENT_TYPE_NODE:
			if(!isEqual((DocumentType) a, (DocumentType) b)) {
				return false;
			}
			break;
		default:
			// All twelve standard DOM node types have cases above, so this runs only for other
			// type codes and falls back to equals.
			if(!isEqual((Object) a, (Object) b)) {
				return false;
			}
			break;
		}
		
		// Children are compared for every node type; for a document this is where the root
		// elements get compared.
		if(!isEqual(a.getChildNodes(), b.getChildNodes())) {
			return false;
		}
		return true;
	}
		
	public boolean isEqual(Document a, Document b) {
		if(null == a || null == b) {
			return a == b;
		}

		return
			a.getXmlStandalone() == b.getXmlStandalone() &&
			isEqual(a.getDoctype(), b.getDoctype()) &&
			isEqual(a.getXmlVersion(), b.getXmlVersion()) &&
			isEqual(a.getDocumentURI(), b.getDocumentURI());
	}
	
	public boolean isEqual(Notation a, Notation b) {
		if(null == a || null == b) {
			return a == b;
		}

		return isEqual(a.getSystemId(), b.getSystemId()) && isEqual(a.getPublicId(), b.getPublicId());
	}
	
	public boolean isEqual(Entity a, Entity b) {
		if(null == a || null == b) {
			return a == b;
		}

		return isEqual(a.getSystemId(), b.getSystemId()) && isEqual(a.getPublicId(), b.getPublicId());
	}
	
	public boolean isEqual(DocumentType a, DocumentType b) {
		if(null == a || null == b) {
			return a == b;
		}

		return isEqual(a.getInternalSubset(), b.getInternalSubset()) &&
			isEqual(a.getPublicId(), b.getPublicId()) &&
			isEqual(a.getSystemId(), b.getSystemId()) &&
			isEqual(a.getEntities(), b.getEntities()) &&
			isEqual(a.getNotations(), b.getNotations());
	}
	
	public boolean isEqual(NodeList a, NodeList b) {
		// The flag chooses between merging text runs first and strict position-by-position
		// comparison.
		if(combinedTextAndCdata) {
			return isEqualWithCombinedTextAndCdata(a, b);
		} else {
			return isEqualNodePerNode(a, b);
		}
	}
	
	protected boolean isEqualNodePerNode(NodeList a, NodeList b) {
		if(null == a || null == b) {
			return a == b;
		}

		if(a.getLength() != b.getLength()) {
			return false;
		}
		
		for(int i = 0;i < a.getLength();i++) {
			Node achild = a.item(i);
			Node bchild = b.item(i);
			
			if(!isEqual(achild, bchild)) {
				return false;
			}
		}
		
		return true;
	}
	
	protected boolean isEqualWithCombinedTextAndCdata(NodeList a, NodeList b) {
		if(null == a || null == b) {
			return a == b;
		}
		
		List<Object> combinedA = combineTextAndCdata(a);
		List<Object> combinedB = combineTextAndCdata(b);
		
		if(combinedA.size() != combinedB.size()) {
			return false;
		}
		
		for(int i = 0;i < combinedA.size();i++) {
			Object achild = combinedA.get(i);
			Object bchild = combinedB.get(i);
			
			if(achild instanceof Node && bchild instanceof Node) {
				if(!isEqual((Node) achild, ((Node) bchild))) {
					return false;
				}
			} else {
				// At least one side here is a merged string, which must match the other side
				// exactly; the null-equals-empty rule does not apply.
				if(!achild.equals(bchild)) {
					return false;
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Example: children text "a", CDATA "b", element E, text "c" give the list "ab", E, "c". Empty
	 * runs are dropped, so an empty text node between two elements leaves no entry.
	 */
	protected List<Object> combineTextAndCdata(NodeList list) {
		List<Object> combined = new ArrayList<Object>(list.getLength());
		StringBuilder builder = new StringBuilder();
		for(int i = 0;i < list.getLength();i++) {
			Node child = list.item(i);
			int type = child.getNodeType();
			if(Node.CDATA_SECTION_NODE == type || Node.TEXT_NODE == type) {
				builder.append(child.getNodeValue());
			} else {
				String text = builder.toString();
				builder = new StringBuilder();
				if(text.length() > 0) {
					combined.add(text);
				}
				combined.add(child);
			}
		}
		
		// add text following the last non-text node
		if(builder.length() > 0) {
			combined.add(builder.toString());
		}
		
		return combined;
	}
	
	public boolean isEqual(NamedNodeMap a, NamedNodeMap b) {
		if(null == a || null == b) {
			return a == b;
		}

		// The check runs both ways so that an attribute found only in b also makes the maps
		// unequal.
		return isLeftContainedInRight(a, b) && isLeftContainedInRight(b, a);
	}
	
	protected boolean isLeftContainedInRight(NamedNodeMap a, NamedNodeMap b) {
		for(int i = 0;i < a.getLength();i++) {
			Node aitem = a.item(i);
			String aQName = aitem.getNodeName();
			// The lookup uses the qualified name, not namespace plus local name.
			Node bitem = b.getNamedItem(aQName);

			// aitem comes from an index within a's length, so the skip applies when b lacks the
			// attribute and a's value is "" (for example alt="" against no alt). If b lacks the
			// attribute and a's value is not empty, isEqual(aitem, null) returns false.
			if(missingAttributeEqualsNoAttributeValue && 
					((null == aitem && null == bitem) || 
					(null == aitem && "".equals(bitem.getNodeValue())) || 
					(null == bitem && "".equals(aitem.getNodeValue())))) {
				continue;
			}
			
			// This goes through isEqual(Node, Node), which compares the attribute's name and
			// namespace, then its value, then its children.
			if(!isEqual(aitem, bitem)) {
				return false;
			}
		}
		
		return true;
	}
	
	protected boolean isEqual(Attr a, Attr b) {
		return isEqual(a.getNodeValue(), b.getNodeValue());
	}
	
	/**
	 * With nullEqualsEmptyString, null equals "" but not " "; non-null values are compared with
	 * equals.
	 */
	private boolean isEqual(Object a, Object b) {
		if(null == a || null == b) {
			if(!nullEqualsEmptyString) {
				return a == b;
			}
			
			return (a == b) ||
				(a == null && "".equals(b)) ||
				(b == null && "".equals(a));
		}
		
		return a.equals(b);
	}
}
