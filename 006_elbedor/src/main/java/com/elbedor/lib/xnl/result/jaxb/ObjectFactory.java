/*
 * Serves as both the JAXB context and the object factory for the result binding. A static block
 * records, for six content interfaces, the name of each one's implementation class. It also binds
 * the unqualified root element "result" to Result. Both tables feed one shared GrammarInfo that
 * every instance passes to its superclass. The create methods build the implementation classes
 * directly, and the three overrides simply defer to the superclass.
 */
package com.elbedor.lib.xnl.result.jaxb;

import com.elbedor.lib.xnl.result.jaxb.impl.JAXBVersion;
import com.elbedor.lib.xnl.result.jaxb.impl.JAXBdependenciesTypeImpl;
import com.elbedor.lib.xnl.result.jaxb.impl.JAXBdependencyTypeImpl;
import com.elbedor.lib.xnl.result.jaxb.impl.JAXBinfoTypeImpl;
import com.elbedor.lib.xnl.result.jaxb.impl.JAXBinfosTypeImpl;
import com.elbedor.lib.xnl.result.jaxb.impl.JAXBresultTypeImpl;
import com.elbedor.lib.xnl.result.jaxb.impl.ResultImpl;
import com.elbedor.lib.xnl.result.jaxb.impl.runtime.DefaultJAXBContextImpl;
import com.elbedor.lib.xnl.result.jaxb.impl.runtime.GrammarInfo;
import com.elbedor.lib.xnl.result.jaxb.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

public class ObjectFactory extends DefaultJAXBContextImpl {
	/**
	 * Keys are content interfaces and values are implementation class names held as strings; the
	 * static block fills it once, and all instances share it.
	 */
	private static HashMap defaultImplementations = new HashMap(16,0.75f);
	/**
	 * Only one root element is registered: "result" with an empty namespace URI, bound to Result.
	 */
	private static HashMap rootTagMap = new HashMap();
	/**
	 * Built once from both maps; each constructor hands this same object to the superclass.
	 */
	public static final GrammarInfo grammarInfo;
	public static final Class version = JAXBVersion.class;
	static
	{
		grammarInfo = new GrammarInfoImpl (rootTagMap,defaultImplementations,ObjectFactory.class);
		defaultImplementations.put(JAXBdependenciesType.class,"com.elbedor.lib.xnl.result.jaxb.impl.JAXBdependenciesTypeImpl");
		defaultImplementations.put(Result.class,"com.elbedor.lib.xnl.result.jaxb.impl.ResultImpl");
		defaultImplementations.put(JAXBresultType.class,"com.elbedor.lib.xnl.result.jaxb.impl.JAXBresultTypeImpl");
		defaultImplementations.put(JAXBinfoType.class,"com.elbedor.lib.xnl.result.jaxb.impl.JAXBinfoTypeImpl");
		defaultImplementations.put(JAXBdependencyType.class,"com.elbedor.lib.xnl.result.jaxb.impl.JAXBdependencyTypeImpl");
		defaultImplementations.put(JAXBinfosType.class,"com.elbedor.lib.xnl.result.jaxb.impl.JAXBinfosTypeImpl");
		rootTagMap.put(new QName("","result"),Result.class);
	}

	public ObjectFactory() { super(grammarInfo); }

	@Override
	public Object newInstance(Class javaContentInterface)
			throws JAXBException {
		return super.newInstance(javaContentInterface);
	}

	@Override
	public Object getProperty(String name)
			throws PropertyException {
		return super.getProperty(name);
	}

	@Override
	public void setProperty(String name, Object value)
			throws PropertyException {
		super.setProperty(name, value);
	}


	/**
	 * Constructs the implementation class directly rather than through its registered name; both
	 * lead to the same class.
	 */
	public JAXBdependenciesType createJAXBdependenciesType()
	throws JAXBException
	{
		return new JAXBdependenciesTypeImpl();
	}


	public Result createResult()
	throws JAXBException
	{
		return new ResultImpl();
	}


	public JAXBresultType createJAXBresultType()
	throws JAXBException
	{
		return new JAXBresultTypeImpl();
	}


	public JAXBinfoType createJAXBinfoType()
	throws JAXBException
	{
		return new JAXBinfoTypeImpl();
	}


	public JAXBdependencyType createJAXBdependencyType()
	throws JAXBException
	{
		return new JAXBdependencyTypeImpl();
	}


	public JAXBinfosType createJAXBinfosType()
	throws JAXBException
	{
		return new JAXBinfosTypeImpl();
	}

}
