package com.elbedor.lib.jaxb;

import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Reads and writes XML through the generated JAXB bindings. One {@link JAXBContext} is kept per
 * context path (the package of a binding); each call gets its own (un)marshaller, since those are
 * not thread safe.
 */
public class JAXBHelper {

	/**
	 * the contexts created so far, per context path
	 */
	private static Map contexts = new HashMap();

	/**
	 * class loader the contexts are created with (null: the one of this class)
	 */
	private static ClassLoader classLoader;

	/**
	 * Initializes the helper: drops the contexts created so far and sets the class loader the
	 * binding packages (and their jaxb.properties) are found with.
	 * @param loader class loader, null for the one that loaded this class
	 * @throws JAXBException never thrown here, a context is created when first used
	 */
	public static synchronized void init(ClassLoader loader) throws JAXBException {
		classLoader = loader;
		contexts.clear();
	}

	/**
	 * Get the context of the given binding package, creating it when first asked for.
	 * @param contextPath package of the binding
	 * @return the context
	 * @throws JAXBException when the context cannot be created
	 */
	private static synchronized JAXBContext getContext(String contextPath) throws JAXBException {
		JAXBContext context = (JAXBContext) contexts.get(contextPath);

		if (context == null) {
			context = JAXBContext.newInstance(contextPath, classLoader != null ? classLoader : JAXBHelper.class.getClassLoader());
			contexts.put(contextPath, context);
		}
		return context;
	}

	/**
	 * Unmarshall the XML read from the given source
	 * @param contextPath package of the binding
	 * @param source source of the XML
	 * @return the content tree
	 * @throws JAXBException when the XML cannot be read
	 */
	public static Object unmarshall(String contextPath, InputSource source) throws JAXBException {
		return getContext(contextPath).createUnmarshaller().unmarshal(source);
	}

	/**
	 * Unmarshall the given DOM node
	 * @param contextPath package of the binding
	 * @param node document or element to read
	 * @return the content tree
	 * @throws JAXBException when the node cannot be read
	 */
	public static Object unmarshall(String contextPath, Node node) throws JAXBException {
		return getContext(contextPath).createUnmarshaller().unmarshal(node);
	}

	/**
	 * Marshall the content tree into the writer
	 * @param contextPath package of the binding
	 * @param object content tree
	 * @param writer writer to write the XML to
	 * @throws JAXBException when the object cannot be written
	 */
	public static void marshall(String contextPath, Object object, Writer writer) throws JAXBException {
		getContext(contextPath).createMarshaller().marshal(object, writer);
	}

	/**
	 * Marshall the content tree into the DOM node (a document, element or fragment)
	 * @param contextPath package of the binding
	 * @param object content tree
	 * @param node node the XML is appended to
	 * @throws JAXBException when the object cannot be written
	 */
	public static void marshall(String contextPath, Object object, Node node) throws JAXBException {
		getContext(contextPath).createMarshaller().marshal(object, node);
	}

	/**
	 * Make a deep copy of the given node
	 * @param node node to copy
	 * @return the copy (belonging to the same document, not yet appended)
	 */
	public static Node copyNode(Node node) {
		return node.cloneNode(true);
	}
}
