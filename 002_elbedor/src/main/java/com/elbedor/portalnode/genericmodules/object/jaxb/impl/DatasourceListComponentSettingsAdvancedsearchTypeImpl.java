/*
 * Binds one optional Link value to an unqualified link XML element, writing it out through an
 * XMLSerializer and rebuilding it from SAX-style events. serializeBody writes the link element and
 * lets the Link object supply its own namespaces, attributes and content. The inner Unmarshaller
 * moves through states 0 to 3 and hands the element's content to a LinkGenerator child handler,
 * storing that child in _Link. Serialization reads the _Link field and unmarshalling replaces it.
 * createRawValidator supplies a schema grammar that is deserialized once into a static field and
 * reused by all instances.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator;
import com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsAdvancedsearchType;
import com.elbedor.portalnode.genericmodules.object.jaxb.Link;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implements the JAXB runtime contracts for serializing, unmarshalling and validating. Each of
 * them works only through the single _Link field.
 */
public class DatasourceListComponentSettingsAdvancedsearchTypeImpl implements DatasourceListComponentSettingsAdvancedsearchType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * This is the only content. A null value means no link is set, which isSetLink reports and
     * unsetLink restores.
     */
    protected Link _Link = null;
    public final static Class version = JAXBVersion.class;
    /**
     * A static cache, shared by every instance, that createRawValidator fills on its first call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Returns the same interface class as getPrimaryInterface, but as a static helper.
     */
    private final static Class PRIMARY_INTERFACE_CLASS()
    {
        return DatasourceListComponentSettingsAdvancedsearchType.class;
    }

    public Link getLink()
    {
        return _Link;
    }

    public void setLink(Link value)
    {
        _Link = value;
    }

    public boolean isSetLink()
    {
        return (_Link != null);
    }

    public void unsetLink()
    {
        _Link = null;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        // Each call returns a new handler bound to this object, so the events it receives fill
        // this instance's _Link. The handler starts in state 0 and expects the opening link tag.
        return new Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The element is written with an empty namespace and the local name link, which is the
        // only form the Unmarshaller accepts in states 0 and 2.
        context.startElement("", "link");
        // The Link is written in three passes that follow the parts of a start tag: its namespace
        // URIs before endNamespaceDecls, then its attributes before endAttributes, then its
        // content. Moving a pass past its end call would put that output in the wrong part of the
        // element.
        context.childAsURIs((JAXBObject) _Link, "Link");
        context.endNamespaceDecls();
        context.childAsAttributes((JAXBObject) _Link, "Link");
        context.endAttributes();
        context.childAsBody((JAXBObject) _Link, "Link");
        context.endElement();

    }

    /**
     * This is empty because this type adds no attributes or namespace URIs to its enclosing
     * element. All of its output sits inside the link element.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface()
    {
        return DatasourceListComponentSettingsAdvancedsearchType.class;
    }

    public DocumentDeclaration createRawValidator()
    {
        // The grammar is built on the first call only. Later calls wrap the cached grammar in a
        // new REDocumentDeclaration, so every validator shares one grammar.
        if (schemaFragment == null)
        {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                    ""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * State machine: 0 expects the link element, 1 delegates the content to a
     * LinkGenerator, 2 waits for the end of the link element, 3 hands back to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "----");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState)
        {
            // This lets a caller resume the machine at a given state instead of 0. The state is
            // assigned after the one-argument constructor has run.
            this(context);
            state = startState;
        }

        public Object owner()
        {
            // Returns the enclosing instance, which is the object this handler fills.
            return DatasourceListComponentSettingsAdvancedsearchTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // Each action variable records which branch matched in the first switch. A value of -1
            // means no branch matched, and the second switch runs the action that was recorded.
            int action0 = -1;
            int action3 = -1;
            int action4 = -1;
            // The labeled loop runs once. A break L0 means the current state accepts the event,
            // while leaving the switch normally passes the event to the superclass and returns
            // without changing state.
            L0 : while (true)
            {
                switch (state)
                {
                    case  0:
                        // Only an unqualified link start tag is accepted here. Any other element
                        // met in state 0 goes to super.enterElement.
                        if (("link" == ___local)&&("" == ___uri))
                        {
                            action0 = 0;
                            break L0;
                        }
                        break;
                    case  1:
                        // Every branch sets the same action, and so does the fallback below, so
                        // any element met in state 1 starts the Link content. For example, a
                        // viewid tag spawns a LinkGenerator and this handler later resumes in
                        // state 2.
                        if (("action" == ___local)&&("" == ___uri))
                        {
                            action3 = 1;
                            break L0;
                        }
                        if (("sets" == ___local)&&("" == ___uri))
                        {
                            action3 = 1;
                            break L0;
                        }
                        if (("viewid" == ___local)&&("" == ___uri))
                        {
                            action3 = 1;
                            break L0;
                        }
                        if (("linkrule" == ___local)&&("" == ___uri))
                        {
                            action3 = 1;
                            break L0;
                        }
                        action3 = 1;
                        break L0;
                    case  3:
                        action4 = 3;
                        break L0;
                }
                // This is reached in state 0 when the tag is not link, and in state 2, which has
                // no case in the switch above.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
            switch (state)
            {
                // State 0 is handled under default because it has no case label in this switch.
                default:
                    ;
                    switch (action0)
                    {
                        case  0:
                            // The link element's attributes stay on the context stack while states
                            // 1 and 2 run. The matching popAttributes happens when the link end
                            // tag arrives in state 2.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            break;
                    }
                    ;
                    break;
                case  1:
                    ;
                    switch (action3)
                    {
                        case  1:
                            // The new LinkGenerator takes over from this start tag onward and is
                            // stored in _Link at once. The argument 2 is the state this handler
                            // resumes in once that child finishes.
                            _Link = ((LinkGenerator) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator.class), 2, ___uri, ___local, ___qname, __atts));
                            break;
                    }
                    ;
                    break;
                case  3:
                    ;
                    switch (action4)
                    {
                        case  3:
                            // In state 3 this object is complete, so the start tag belongs to the
                            // parent and is handed back. The return keeps this handler from acting
                            // on the tag again.
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                    }
                    ;
                    break;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int action5 = -1;
            int action7 = -1;
            int action8 = -1;
            L0 : while (true)
            {
                switch (state)
                {
                    case  1:
                        // Any end tag in state 1, such as the closing tag of an empty link
                        // element, still spawns a LinkGenerator. This means _Link is set even when
                        // link has no children or text, and the handler resumes in state 2.
                        action7 = 1;
                        break L0;
                    case  2:
                        // Only the unqualified link end tag closes the element. Other end tags in
                        // state 2 go to the superclass.
                        if (("link" == ___local)&&("" == ___uri))
                        {
                            action8 = 2;
                            break L0;
                        }
                        break;
                    case  3:
                        action5 = 3;
                        break L0;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
            switch (state)
            {
                case  2:
                    ;
                    switch (action8)
                    {
                        case  2:
                            // This balances the pushAttributes done when the link start tag was
                            // accepted. Without it, those attributes would stay on the context's
                            // shared stack after the element ends.
                            context.popAttributes();
                            state = 3;
                            break;
                    }
                    ;
                    break;
                case  1:
                    ;
                    switch (action7)
                    {
                        case  1:
                            _Link = ((LinkGenerator) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator.class), 2, ___uri, ___local, ___qname));
                            break;
                    }
                    ;
                    break;
                case  3:
                    ;
                    switch (action5)
                    {
                        case  3:
                            // Any later end tag in state 3 belongs to the parent, so control
                            // returns there.
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                    }
                    ;
                    break;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int action9 = -1;
            int action10 = -1;
            L0 : while (true)
            {
                switch (state)
                {
                    case  1:
                        // An attribute seen in state 1 starts the Link content in the same way an
                        // element does. It spawns a LinkGenerator, and this handler resumes in
                        // state 2 afterwards.
                        action9 = 1;
                        break L0;
                    case  3:
                        action10 = 3;
                        break L0;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
            switch (state)
            {
                case  1:
                    ;
                    switch (action9)
                    {
                        case  1:
                            _Link = ((LinkGenerator) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator.class), 2, ___uri, ___local, ___qname));
                            break;
                    }
                    ;
                    break;
                case  3:
                    ;
                    switch (action10)
                    {
                        case  3:
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            // This branch uses break where the element handlers use return, but
                            // nothing follows the switch, so the result is the same.
                            break;
                    }
                    ;
                    break;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int action11 = -1;
            int action12 = -1;
            L0 : while (true)
            {
                switch (state)
                {
                    case  1:
                        // As with the other events, an attribute end in state 1 spawns the
                        // LinkGenerator and this handler resumes in state 2.
                        action11 = 1;
                        break L0;
                    case  3:
                        action12 = 3;
                        break L0;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
            switch (state)
            {
                case  1:
                    ;
                    switch (action11)
                    {
                        case  1:
                            _Link = ((LinkGenerator) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator.class), 2, ___uri, ___local, ___qname));
                            break;
                    }
                    ;
                    break;
                case  3:
                    ;
                    switch (action12)
                    {
                        case  3:
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            break;
                    }
                    ;
                    break;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try
            {
                int action13 = -1;
                int action14 = -1;
                L0 : while (true)
                {
                    switch (state)
                    {
                        case  1:
                            action13 = 1;
                            break L0;
                        case  3:
                            action14 = 3;
                            break L0;
                    }
                    // Unlike the other events, text in a state without a case, such as 0 or 2, is
                    // dropped here rather than passed to the superclass.
                    break;
                }
                switch (state)
                {
                    case  1:
                        ;
                        switch (action13)
                        {
                            case  1:
                                // Text directly inside link also starts the Link content through a
                                // LinkGenerator, which resumes this handler in state 2.
                                _Link = ((LinkGenerator) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator.class), 2, value));
                                break;
                        }
                        ;
                        break;
                    case  3:
                        ;
                        switch (action14)
                        {
                            case  3:
                                // Text in state 3 follows the completed link element, so it goes
                                // to the parent.
                                revertToParentFromText(value);
                                break;
                        }
                        ;
                        break;
                }
            } catch (RuntimeException e) {
                // A RuntimeException from either branch is passed to handleUnexpectedTextException
                // together with the text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

    }
}
