/*
 * Holds the ordered list of dependency children of a dependencies element, and exposes it as
 * arrays, by index and as a set/unset flag. serializeBody writes each entry as a "dependency"
 * element, and the inner Unmarshaller rebuilds the same list from SAX events. The list is created
 * lazily, so a null field means no entry was ever added or set. The Unmarshaller's states work
 * like this: 0 is the start, 1 is inside a dependency element awaiting its "type" attribute, 2
 * means a child handler has finished, and 3 means an entry is complete so another may follow or
 * control returns to the parent.
 */
package com.elbedor.lib.xnl.result.jaxb.impl;

import com.elbedor.lib.xnl.result.jaxb.JAXBdependenciesType;
import com.elbedor.lib.xnl.result.jaxb.JAXBdependencyType;
import com.elbedor.lib.xnl.result.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.lib.xnl.result.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.lib.xnl.result.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.lib.xnl.result.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.lib.xnl.result.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.lib.xnl.result.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.lib.xnl.result.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBdependenciesTypeImpl
    implements JAXBdependenciesType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Backing list, null until _getDependency or setDependency first needs it; every reader checks
     * for null and treats it as empty.
     */
    protected ListImpl _Dependency;
    /**
     * Loading the version class during class initialisation also fills jaxbVersionClass in the
     * same expression. A missing class surfaces here as NoClassDefFoundError.
     */
    public final static Class version = (com.elbedor.lib.xnl.result.jaxb.impl.JAXBdependenciesTypeImpl.jaxbVersionClass
        = loadClass("com.elbedor.lib.xnl.result.jaxb.impl.JAXBVersion"));
    private static Grammar schemaFragment;
    /**
     * Lazily filled class caches shared by all instances; loadClass fills them on first use.
     */
    static Class jaxbVersionClass;
    static Class jaxbDependenciesTypeClass;
    static Class jaxbDependencyTypeImplClass;

    /**
     * Returns the interface class, loading and caching it on the first call; it shares the cache
     * with getPrimaryInterface.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        if (jaxbDependenciesTypeClass == null) {
            jaxbDependenciesTypeClass = loadClass("com.elbedor.lib.xnl.result.jaxb.JAXBdependenciesType");
        }
        return jaxbDependenciesTypeClass;
    }

    /**
     * Creates the list on demand, so callers that add entries never see null; read-only accessors
     * avoid calling it so reading does not allocate.
     */
    protected ListImpl _getDependency() {
        if (_Dependency == null) {
            _Dependency = new ListImpl(new ArrayList());
        }
        return _Dependency;
    }

    /**
     * An untouched list gives a new empty array rather than null; otherwise the entries are copied
     * into an array typed to the interface.
     */
    public JAXBdependencyType[] getDependency() {
        if (_Dependency == null) {
            return new JAXBdependencyType[0];
        }
        return ((JAXBdependencyType[]) _Dependency.toArray(new JAXBdependencyType[_Dependency.size()]));
    }

    /**
     * With no list, every index is out of bounds; otherwise the list's own range check applies, so
     * valid indices are 0 to size minus one.
     */
    public JAXBdependencyType getDependency(int idx) {
        if (_Dependency == null) {
            throw new IndexOutOfBoundsException();
        }
        return ((JAXBdependencyType) _Dependency.get(idx));
    }

    public int getDependencyLength() {
        if (_Dependency == null) {
            return  0;
        }
        return _Dependency.size();
    }

    /**
     * Clears first and then copies each element, so the result equals the given array in order. A
     * null array throws after the old contents are already gone.
     */
    public void setDependency(JAXBdependencyType[] values) {
        _getDependency().clear();
        int len = values.length;
        for (int i = 0; (i<len); i ++) {
            _Dependency.add(values[i]);
        }
    }

    public JAXBdependencyType setDependency(int idx, JAXBdependencyType value) {
        return ((JAXBdependencyType) _Dependency.set(idx, value));
    }

    /**
     * Reports the list's modified flag rather than its size, so a list that was created but never
     * changed still counts as unset.
     */
    public boolean isSetDependency() {
        return ((_Dependency == null)?false:_Dependency.isModified());
    }

    /**
     * Clearing alone would leave the modified flag set, so the flag is reset as well to make
     * isSetDependency return false again.
     */
    public void unsetDependency() {
        if (_Dependency!= null) {
            _Dependency.clear();
            _Dependency.setModified(false);
        }
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Writes one "dependency" element per entry. For each entry it emits namespace URIs, then
     * attributes, then body, each phase closed before the next begins.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        {
            int index = 0;
            int length = ((_Dependency == null)?0:_Dependency.size());
            while (index!= length) {
                context.startElement("", "dependency");
                {
                    // index0 and index1 are throwaway copies, so the URI and attribute passes read
                    // the same entry as the body pass. Only the body call advances index; for
                    // example, with two entries, index goes 0 to 1 to 2 and the loop stops.
                    int index0 = index;
                    context.childAsURIs(((JAXBObject) _Dependency.get(index0++)), "Dependency");
                }
                context.endNamespaceDecls();
                {
                    int index1 = index;
                    context.childAsAttributes(((JAXBObject) _Dependency.get(index1++)), "Dependency");
                }
                context.endAttributes();
                context.childAsBody(((JAXBObject) _Dependency.get(index++)), "Dependency");
                context.endElement();
            }
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        {
            // Entries contribute nothing at this level, because their attributes are written
            // inside their own element by serializeBody.
            int length = ((_Dependency == null)?0:_Dependency.size());
            for (int index = 0; index != length; ++ index) {
            }
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        {
            int length = ((_Dependency == null)?0:_Dependency.size());
            for (int index = 0; index != length; ++ index) {
            }
        }
    }

    public Class getPrimaryInterface() {
        if (jaxbDependenciesTypeClass == null) {
            jaxbDependenciesTypeClass = loadClass("com.elbedor.lib.xnl.result.jaxb.JAXBdependenciesType");
        }
        return jaxbDependenciesTypeClass;
    }

    /**
     * The schema fragment is built once and cached in a static field. Each call then wraps it in a
     * fresh validator declaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into an Error, so static initialisers and lazy
     * caches need no throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Inner (non-static) handler, so entries it spawns are added to the enclosing instance.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a parent resume this handler in a state other than the start.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return JAXBdependenciesTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        // Element names are compared by reference, which relies on the parser
                        // passing interned strings.
                        if (("dependency" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // Anything but a dependency element moves to state 3 and is examined
                        // again, so a dependencies element with zero entries is accepted.
                        state = 3;
                        continue;
                    case  3 :
                        if (("dependency" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // After at least one complete entry, any other element ends this list, and
                        // the event is handed back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  1 :
                        // Inside a dependency element, the child is only created once the "type"
                        // attribute is seen. Consuming it lets enterAttribute spawn the child, and
                        // the element event then goes to whichever handler is now current.
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                }
                // Events that no state accepts go to the base class.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    // After the child finishes, only the closing dependency tag is expected. It
                    // pops the attributes pushed on entry and returns to state 3, ready for
                    // another entry.
                    case  2 :
                        if (("dependency" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        // In state 3, the closing tag belongs to the enclosing element, so control
                        // returns to the parent.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        // The closing tag of an empty dependency element still has its "type"
                        // attribute pending. Consuming it spawns the child first, and then the end
                        // event is forwarded.
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        // Only the unqualified "type" attribute starts an entry. The child is
                        // added to the list immediately, before its own content is parsed.
                        if (("type" == ___local)&&("" == ___uri)) {
                            if (jaxbDependencyTypeImplClass == null) {
                                jaxbDependencyTypeImplClass = loadClass("com.elbedor.lib.xnl.result.jaxb.impl.JAXBdependencyTypeImpl");
                            }
                            // the child unmarshaller returns to state 2 when done
                            JAXBdependenciesTypeImpl.this._getDependency().add(((JAXBdependencyTypeImpl) spawnChildFromEnterAttribute(jaxbDependencyTypeImplClass, 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        // Same pending-attribute check as in enterElement, so the attribute-end
                        // event reaches the child handler.
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        // Text arriving before the type attribute is consumed is forwarded to the
                        // child once that attribute spawns it.
                        case  1 :
                            attIdx = context.getAttribute("", "type");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            break;
                    }
                    // Text in state 2, or in state 1 with no type attribute, is dropped without
                    // error.
                    return ;
                }
            } catch (RuntimeException e) {
                // Runtime failures while handling text are reported through the base class,
                // together with the text that caused them.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
