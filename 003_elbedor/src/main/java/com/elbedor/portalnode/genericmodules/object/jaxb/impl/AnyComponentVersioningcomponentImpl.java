/*
 * Binds a versioningcomponent XML element to VersioningComponentGenerator by subclassing it. The
 * subclass supplies the element's name, serializes the element by wrapping the superclass's URIs,
 * attributes and body in that element's tags, and builds a validator from a lazily cached schema
 * grammar. Reading goes through the inner Unmarshaller, a small state machine: state 0 waits for
 * the opening tag, state 1 hands the content to the superclass's own Unmarshaller, state 2 waits
 * for the closing tag, and state 3 returns control to the parent handler. Class objects for the
 * version marker and the primary interface are loaded by name once and cached in static fields.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import org.xml.sax.SAXException;

// parent is com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator
public class AnyComponentVersioningcomponentImpl extends com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator implements com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentVersioningcomponent, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Loaded by name through loadClass when this class is initialized, and stored in
     * jaxbVersionClass; the conditional reuses the cached Class if that field already holds one.
     * If the class is missing, the failure surfaces as NoClassDefFoundError during initialization
     * of this class.
     */
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl.jaxbVersionClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl.jaxbVersionClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl.jaxbVersionClass;
    /**
     * Grammar parsed once by createRawValidator and then shared by every instance; it stays null
     * until the first validator is requested.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static java.lang.Class jaxbVersionClass;

    /**
     * Returns the AnyComponentVersioningcomponent interface, loading it on the first call and
     * caching it in primaryInterfaceClass. getPrimaryInterface uses the same field, so whichever
     * of the two runs first fills the cache for both.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl.primaryInterfaceClass == null?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl.primaryInterfaceClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentVersioningcomponent")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl.primaryInterfaceClass;
    }

    /**
     * Cache shared by PRIMARY_INTERFACE_CLASS and getPrimaryInterface; it stays null until one of
     * them runs.
     */
    static java.lang.Class primaryInterfaceClass;

    /**
     * Namespace of the element this object stands for; it is the same namespace that serializeBody
     * writes and that the Unmarshaller compares against.
     */
    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    /**
     * Local element name; the same literal is written by serializeBody and matched in the
     * Unmarshaller's states 0 and 2, so a change here must be made in all three places.
     */
    public java.lang.String ____jaxb_ri____getLocalName() {
        return "versioningcomponent";
    }

    /**
     * Each call gets a fresh handler that starts in state 0 and fills this same object, because
     * the Unmarshaller is an inner class bound to this instance.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new AnyComponentVersioningcomponentImpl.Unmarshaller(context);
    }

    /**
     * Writes the whole element: the superclass supplies the namespaces, attributes and content,
     * and this method supplies the surrounding tag.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "versioningcomponent");
        // The serializer expects this order: all namespace declarations before endNamespaceDecls,
        // and all attributes before endAttributes. For that reason the superclass calls are
        // interleaved with those markers rather than grouped together.
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        // Child content is written only after the attribute section is closed, and endElement then
        // closes the tag opened above.
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Empty, so a caller that asks this object for attributes adds nothing to an enclosing
     * element. The superclass attributes are written inside serializeBody instead, onto this
     * object's own versioningcomponent tag.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Empty for the same reason as serializeAttributes: the superclass's namespace declarations
     * are emitted inside serializeBody, after the start tag, rather than by the caller.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Same lazy load and cache as PRIMARY_INTERFACE_CLASS, exposed through the public interface.
     */
    public java.lang.Class getPrimaryInterface() {
        return com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl.primaryInterfaceClass == null?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl.primaryInterfaceClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentVersioningcomponent")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl.primaryInterfaceClass;
    }

    /**
     * Builds a new document declaration on each call, over one grammar shared by all calls.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // Deserialization runs only while the field is null; after that, every validator reuses
        // the grammar already parsed.
        if (com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl.schemaFragment == null) {
            com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl.schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl.schemaFragment);
    }

    /**
     * Wraps Class.forName so that the static field initializer and the lazy getters can load
     * classes without declaring a checked exception.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            // Rethrown as an Error that carries the original message, which callers are not forced
            // to catch.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Event handler that reads one versioningcomponent element into the enclosing object. The
     * state moves 0 to 1 on the opening tag, 1 to 2 once a superclass handler has been spawned for
     * the content, and 2 to 3 on the closing tag. In state 3, every kind of event is given back to
     * the parent handler. Element and attribute events that a state does not accept go to the base
     * class methods.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume parsing in a given state. The state is set after the public
         * constructor has finished its own setup, so it overrides whatever initial value that
         * setup leaves.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Names the enclosing object as the one being filled by this handler.
         */
        public java.lang.Object owner() {
            return AnyComponentVersioningcomponentImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            switch (state) {
                // Once the closing tag has been read, any further element belongs to the parent,
                // so the event is handed back.
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                case  0 :
                    // Only the versioningcomponent element in the expected namespace starts this
                    // handler. Its attributes are pushed so that state 1 can look up class and id
                    // with getAttribute.
                    if (("versioningcomponent" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return;
                    }
                    break;
                case  1 :
                    // If a class or id attribute is still pending, it is consumed and the same
                    // event is re-sent to the context's current handler. This way each pending
                    // attribute is taken off before the child element is processed, one attribute
                    // per pass.
                    attIdx = context.getAttribute("", "class");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    attIdx = context.getAttribute("", "id");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    // Every known child name below, and any other name after the list, leads to
                    // the same step. A new Unmarshaller of VersioningComponentGenerator, bound to
                    // this same object, takes the event, and 2 is passed as the state this handler
                    // is in once that handler finishes. For example, a label child in state 1 goes
                    // to that handler, and the later closing versioningcomponent tag is then
                    // matched in state 2.
                    if (("compatibilitymode" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator)AnyComponentVersioningcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("properties" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator)AnyComponentVersioningcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("editfuturerule" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator)AnyComponentVersioningcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("editpastrule" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator)AnyComponentVersioningcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("viewfuturerule" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator)AnyComponentVersioningcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("viewpastrule" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator)AnyComponentVersioningcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("editfutureobjects" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator)AnyComponentVersioningcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("editpastobjects" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator)AnyComponentVersioningcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("viewfutureobjects" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator)AnyComponentVersioningcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("viewpastobjects" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator)AnyComponentVersioningcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("createversionlabel" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator)AnyComponentVersioningcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("versiondatelabel" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator)AnyComponentVersioningcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("currentversionlabel" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator)AnyComponentVersioningcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("optional" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator)AnyComponentVersioningcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("enabled" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator)AnyComponentVersioningcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("visible" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator)AnyComponentVersioningcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("help" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator)AnyComponentVersioningcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("label" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator)AnyComponentVersioningcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    // Unlisted names are handed over the same way, so the superclass handler, not
                    // this one, decides how they are treated.
                    spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator)AnyComponentVersioningcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Reached in state 0 on a non-matching element and in state 2 on any opening tag; the
            // base class decides how to react.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            switch (state) {
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                case  2 :
                    // Closing the versioningcomponent element ends this handler's own work. The
                    // attributes pushed in state 0 are popped, and state 3 makes the next event go
                    // to the parent.
                    if (("versioningcomponent" == ___local)&&("" == ___uri)) {
                        // Pairs with pushAttributes in state 0, so the attribute stack has the
                        // same depth it had before this element was entered.
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    break;
                case  1 :
                    // An element closed straight after its opening tag, such as an empty
                    // versioningcomponent, still comes through here. Pending class or id
                    // attributes are consumed first, and then a superclass handler is spawned with
                    // the close event and 2 as the resume state.
                    attIdx = context.getAttribute("", "class");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = context.getAttribute("", "id");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    spawnHandlerFromLeaveElement((((com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator)AnyComponentVersioningcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
            }
            // Reached in state 0, and in state 2 for any closing tag other than
            // versioningcomponent.
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                // In state 1, class, id and any other attribute all spawn the same superclass
                // handler with 2 as the resume state; the three paths differ only in which test
                // matched.
                case  1 :
                    if (("class" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterAttribute((((com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator)AnyComponentVersioningcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    }
                    if (("id" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterAttribute((((com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator)AnyComponentVersioningcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    }
                    spawnHandlerFromEnterAttribute((((com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator)AnyComponentVersioningcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
            }
            // Attributes that start in state 0 or state 2 are passed to the base class.
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                case  1 :
                    // Mirrors state 1 of leaveElement: consume a pending class or id attribute and
                    // re-send the event, or else hand it to a new superclass handler.
                    attIdx = context.getAttribute("", "class");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    attIdx = context.getAttribute("", "id");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    spawnHandlerFromLeaveAttribute((((com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator)AnyComponentVersioningcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text follows the same rules as leaveAttribute in states 1 and 3. Text in states 0 and 2
         * falls out of the switch and is dropped without a call to the base class.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                // The whole dispatch sits inside the try, so a runtime exception from consuming an
                // attribute, from the re-sent text call or from a spawned handler is caught below.
                switch (state) {
                    case  3 :
                        revertToParentFromText(value);
                        return;
                    case  1 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        spawnHandlerFromText((((com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator)AnyComponentVersioningcomponentImpl.this).new Unmarshaller(context)), 2, value);
                        return ;
                }
            } catch (java.lang.RuntimeException e) {
                // Such exceptions are passed to handleUnexpectedTextException together with the
                // text being handled, rather than leaving this method unchecked.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
