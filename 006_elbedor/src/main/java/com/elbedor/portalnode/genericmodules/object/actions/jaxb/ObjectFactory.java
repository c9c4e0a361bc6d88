package com.elbedor.portalnode.genericmodules.object.actions.jaxb;

import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.JAXBVersion;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.JAXBattributeTypeImpl;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.JAXBobjectTypeImpl;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.JAXBobjectsTypeImpl;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.ObjectsImpl;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.DefaultJAXBContextImpl;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.GrammarInfo;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

//------------------------------
//ObjectFactory
/**
 * <p/> This class allows you to construct Java content objects. Each
 * create method corresponds to one of the following Java content
 * interfaces: JAXBattributeType, JAXBobjectType, JAXBobjectsType
 * and Objects.
 * </p>
 */
public class ObjectFactory extends DefaultJAXBContextImpl {
	/**
	 * <p/> default implementation of the mapping between
	 * the interface and implementation. The values are stored as String
	 * because we don't want to initialize default implementations
	 * other than what the client wants to use (so that we can
	 * avoid unused class from being loaded into the JVM.)
	 * </p>
	 */
	private static HashMap defaultImplementations = new HashMap(16, 0.75f);

	/**
	 * <p/> mapping from root tag names to content interfaces.
	 * </p>
	 */
	private static HashMap rootTagMap = new HashMap();

	/**
	 * <p/> grammar info of this factory. </p>
	 */
	public static final GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.class);

	/**
	 * <p/> JAXB version.
	 */
	public static final Class version = JAXBVersion.class;

	static {
		// Static initializers run in textual order, so grammarInfo was already constructed with
		// these maps before this block fills them. Values are plain class names not checked at
		// compile time; renaming an implementation class requires updating its string here.
		defaultImplementations.put(JAXBattributeType.class, "com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.JAXBattributeTypeImpl");
		defaultImplementations.put(JAXBobjectType.class, "com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.JAXBobjectTypeImpl");
		defaultImplementations.put(Objects.class, "com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.ObjectsImpl");
		defaultImplementations.put(JAXBobjectsType.class, "com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.JAXBobjectsTypeImpl");
		// The objects element in this namespace is the only registered root tag; a document with
		// another root name or namespace has no mapping here.
		rootTagMap.put(new QName("http://www.elbedor.com/create-resolvables", "objects"), Objects.class);
	}

	/**
	 * <p/> Default constructor.
	 * </p>
	 */
	public ObjectFactory() {
		// Every factory instance is built on the single static grammarInfo.
		super(grammarInfo);
	}

	/**
	 * <p/> Create a new instance of a JAXB content interface. </p>
	 */
	public Object newInstance(Class javaContentInterface) throws JAXBException {
		// Delegates unchanged to DefaultJAXBContextImpl.
		return super.newInstance(javaContentInterface);
	}

	/**
	 * <p/> Get the specified property. </p>
	 */
	public Object getProperty(String name) throws PropertyException {
		return super.getProperty(name);
	}

	/**
	 * <p/> Set the specific property. </p>
	 */
	public void setProperty(String name, Object value) throws PropertyException {
		super.setProperty(name, value);
	}

	/**
	 * <p/> Create an instance of "JAXBattributeType"
	 * which represents a content object corresponding to
	 * <pre>
	 * &lt;complexType name="attributeType" mixed="true"&gt;
	 *   &lt;simpleContent&gt;
	 *     &lt;extension base="{http://www.w3.org/2001/XMLSchema}string"&gt;
	 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
	 *     &lt;/extension&gt;
	 *   &lt;/simpleContent&gt;
	 * &lt;/complexType&gt;
	 * </pre>
	 * </p>
	 */
	public JAXBattributeType createJAXBattributeType() throws JAXBException {
		// Instantiates the implementation class directly rather than through newInstance; each
		// call returns a new object.
		JAXBattributeType ret = new JAXBattributeTypeImpl();

		return ret;

	}

	/**
	 * <p/> Create an instance of "JAXBobjectType"
	 * which represents a content object corresponding to
	 * <pre>
	 * &lt;complexType name="objectType"&gt;
	 *   &lt;sequence&gt;
	 *     &lt;element ref="attribute" maxOccurs="unbounded" /&gt;
	 *   &lt;/sequence&gt;
	 *   &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
	 * &lt;/complexType&gt;
	 * </pre>
	 * </p>
	 */
	public JAXBobjectType createJAXBobjectType() throws JAXBException {
		JAXBobjectType ret = new JAXBobjectTypeImpl();

		return ret;

	}

	/**
	 * <p/> Create an instance of "Objects"
	 * which represents a content object corresponding to
	 * <pre>
	 * &lt;element name="objects" type="{}objectsType"&gt;
	 * </pre>
	 * </p>
	 */
	public Objects createObjects() throws JAXBException {
		// Objects is the one root element type, so build a document's top level from this.
		Objects ret = new ObjectsImpl();

		return ret;

	}

	/**
	 * <p/> Create an instance of "JAXBobjectsType"
	 * which represents a content object corresponding to
	 * <pre>
	 * &lt;complexType name="objectsType"&gt;
	 *   &lt;sequence&gt;
	 *     &lt;element ref="object" maxOccurs="unbounded" /&gt;
	 *   &lt;/sequence&gt;
	 * &lt;/complexType&gt;
	 * </pre>
	 * </p>
	 */
	public JAXBobjectsType createJAXBobjectsType() throws JAXBException {
		// Returns the bare complex type, which, unlike Objects, does not extend Element.
		JAXBobjectsType ret = new JAXBobjectsTypeImpl();

		return ret;

	}

}
