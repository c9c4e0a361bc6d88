/*
 * Binds a repeated, unqualified "callableaction" XML element to a lazily created list of
 * CallableActionInvoker objects. serializeBody writes one such element per list entry, and the
 * inner Unmarshaller rebuilds the list from SAX events through a small state machine. In that
 * machine, state 0 waits for the first element, and state 1 handles the element's "id" attribute
 * by handing it to a child handler. State 2 follows that child, and state 3 either accepts another
 * element or gives control back to the parent. The static schemaFragment is shared by every
 * instance once createRawValidator has filled it.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.generator.CallableActionInvoker;
import com.elbedor.portalnode.genericmodules.object.jaxb.CallableActions;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * JAXB implementation of {@link CallableActions}.
 */
public class CallableActionsImpl implements CallableActions, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
	/**
	 * JAXB Runtime version
	 */
	public static final Class version = JAXBVersion.class;

	/**
	 * Stays null until _getActionCollection is first called, so callers other than that method
	 * must handle null.
	 */
	protected ListImpl _ActionCollection;
	private static final Class PRIMARY_INTERFACE_CLASS() {
		return CallableActions.class;
	}

	/**
	 * Deserialized at most once, on the first createRawValidator call, and then reused by all
	 * instances.
	 */
	private static Grammar schemaFragment;
	
	/** 
	 * [0..*] 
	 *
	 * @return
	 *     live list backing the field _ActionCollection, created on first access
	 */
	protected ListImpl _getActionCollection() {
		if (_ActionCollection == null) {
			_ActionCollection = new ListImpl(new ArrayList());
		}
		return _ActionCollection;
	}

	public List getActionCollection() {
		return _getActionCollection();
	}

    public boolean isSetActionCollection() {
        // A list that was created but never changed still reports false, because the answer comes
        // from ListImpl's modified flag rather than from its size.
        return (_ActionCollection == null) ? false: _ActionCollection.isModified();
    }

    public void unsetActionCollection() {
        if ((_ActionCollection!= null)) {
            // Clearing alone is not enough: resetting the modified flag as well is what makes
            // isSetActionCollection return false again.
            _ActionCollection.clear();
            _ActionCollection.setModified(false);
        }
    }

	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new CallableActionsImpl.Unmarshaller(context);
	}

	public void serializeBody(XMLSerializer context)
		throws SAXException
	{
	    int idx = 0;
	    int len;
		// A list that was never created counts as empty, so no elements are written and the list
		// is not allocated.
		len = (_ActionCollection == null)?0 :_ActionCollection.size();
		while (idx!= len) {
			context.startElement("","callableaction");
			// idx2 and idx3 are throwaway copies, so the URI pass, the attribute pass and the body
			// pass all read the same entry. Only the body pass moves idx on; with two entries this
			// loop writes exactly two "callableaction" elements.
			int idx2 = idx;
			context.childAsURIs(((JAXBObject) _ActionCollection.get(idx2++)), "ActionCollection");
			context.endNamespaceDecls();
			int idx3 = idx;
			context.childAsAttributes(((JAXBObject) _ActionCollection.get(idx3++)), "ActionCollection");
			context.endAttributes();
			context.childAsBody(((JAXBObject) _ActionCollection.get(idx++)), "ActionCollection");
			context.endElement();
		}
	}

	public void serializeAttributes(XMLSerializer context)
		throws SAXException
	{
	    int idx = 0;
	    int len;
		// Walks the entries without writing anything, because each entry's attributes are written
		// inside its own element by serializeBody.
		len = (_ActionCollection == null)?0 :_ActionCollection.size();
		while (idx!= len) {
			idx = (idx + 1);
		}
	}

	public void serializeURIs(XMLSerializer context)
		throws SAXException
	{
	    int idx = 0;
	    int len;
		// Likewise writes nothing here, because each entry's namespace URIs are declared per
		// element in serializeBody.
		len = (_ActionCollection == null)?0 :_ActionCollection.size();
		while (idx!= len) {
			idx = (idx + 1);
		}
	}

	public Class getPrimaryInterface() {
		return CallableActions.class;
	}

	public DocumentDeclaration createRawValidator() {
	    if (schemaFragment == null) {
	        schemaFragment = SchemaDeserializer.deserialize("");
	    }
	    return new REDocumentDeclaration(schemaFragment);
	}

	public class Unmarshaller
	    extends AbstractUnmarshallingEventHandlerImpl
	{

	    public Unmarshaller(UnmarshallingContext context) {
	        super(context, "----");
	    }

	    protected Unmarshaller(UnmarshallingContext context, int startState) {
	        this(context);
	        // Lets a caller resume the machine at a given state instead of at the state set by the
	        // public constructor.
	        this.state = startState;
	    }

	    public Object owner() {
	        return CallableActionsImpl.this;
	    }

	    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
	        throws SAXException
	    {
	        int attIdx;
	        switch (this.state) {
	        case  0 :
	            {
	                // The names are compared by reference, so they must arrive as the same String
	                // instances as these literals.
	                if (("callableaction" == ___local)&&("" == ___uri)) {
	                    context.pushAttributes(__atts, false);
	                    // The element's attributes are pushed first, so that state 1 can find "id"
	                    // among them.
	                    this.state = 1;
	                    return ;
	                }
	                break;
	            }
	        case  1 :
	            {
	                // Consuming "id" and redispatching this same event to the current handler
	                // makes that handler see the attribute through enterAttribute, and in state 1
	                // enterAttribute spawns the child. If no "id" is present, the event falls
	                // through to the superclass.
	                if ((attIdx = context.getAttribute("", "id")) >= 0) {
	                    context.consumeAttribute(attIdx);
	                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
	                    return ;
	                }
	                break;
	            }
	        case  3 :
	            {
	                // State 3 is reached after one element has closed; a further "callableaction"
	                // starts the cycle again, and any other element ends the list.
	                if (("callableaction" == ___local)&&("" == ___uri)) {
	                    context.pushAttributes(__atts, false);
	                    this.state = 1;
	                    return ;
	                }
	                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
	                return ;
	            }
	        }
	        super.enterElement(___uri, ___local, ___qname, __atts);
	    }

	    public void leaveElement(String ___uri, String ___local, String ___qname)
	        throws SAXException
	    {
	        int attIdx;
	        switch (this.state) {
	        case  1 :
	            {
	                if ((attIdx = context.getAttribute("", "id")) >= 0) {
	                    context.consumeAttribute(attIdx);
	                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
	                    return ;
	                }
	                break;
	            }
	        case  2 :
	            {
	                // This is reached after the spawned child has finished and left the machine in
	                // state 2. Popping here pairs with the pushAttributes in enterElement.
	                if (("callableaction" == ___local)&&("" == ___uri)) {
	                    context.popAttributes();
	                    this.state = 3;
	                    return ;
	                }
	                break;
	            }
	        case  3 :
	            {
	                // In state 3 every end tag belongs to the enclosing element, so control goes
	                // back to the parent handler.
	                revertToParentFromLeaveElement(___uri, ___local, ___qname);
	                return ;
	            }
	        }
	        super.leaveElement(___uri, ___local, ___qname);
	    }

	    public void enterAttribute(String ___uri, String ___local, String ___qname)
	        throws SAXException
	    {
	        switch (this.state) {
	        case  1 :
	            {
	                if (("id" == ___local)&&("" == ___uri)) {
	                    // The child is created with 2 as this handler's next state, and it is
	                    // appended straight to the list. For <callableaction
	                    // id="a"/><callableaction id="b"/> the states run 0, 1, 2, 3, 1, 2, 3, and
	                    // the list ends with two entries.
	                    _getActionCollection().add(((CallableActionInvoker) spawnChildFromEnterAttribute(CallableActionInvoker.class, 2, ___uri, ___local, ___qname)));
	                    return ;
	                }
	                break;
	            }
	        case  3 :
	            {
	                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
	                return ;
	            }
	        }
	        super.enterAttribute(___uri, ___local, ___qname);
	    }

	    public void leaveAttribute(String ___uri, String ___local, String ___qname)
	        throws SAXException
	    {
	        int attIdx;
	        switch (this.state) {
	        case  1 :
	            {
	                if ((attIdx = context.getAttribute("", "id")) >= 0) {
	                    context.consumeAttribute(attIdx);
	                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
	                    return ;
	                }
	                break;
	            }
	        case  3 :
	            {
	                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
	                return ;
	            }
	        }
	        super.leaveAttribute(___uri, ___local, ___qname);
	    }

	    public void handleText(String value)
	        throws SAXException
	    {
	        try {
	            int attIdx;
	            switch (this.state) {
	            case  1 :
	                {
	                    if ((attIdx = context.getAttribute("", "id")) >= 0) {
	                        context.consumeAttribute(attIdx);
	                        context.getCurrentHandler().text(value);
	                        return ;
	                    }
	                    break;
	                }
	            case  3 :
	                {
	                    revertToParentFromText(value);
	                    return ;
	                }
	            }
	        } catch (RuntimeException e) {
	            // Runtime failures while text is being handled are not thrown on; they go to the
	            // context's unexpected-text handling together with the offending value.
	            handleUnexpectedTextException(value, e);
	        }
	    }

	}

}
