package com.elbedor.portalnode.module;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.portalnode.plugin.AbstractElbedorPlugin;
import com.elbedor.api.portalnode.plugin.ElbedorPlugin;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.lib.jarutils.JARClassLoader;
import com.elbedor.lib.jarutils.JARFileFilter;
import com.elbedor.lib.jarutils.JARResources;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.util.ClassHelper;
import com.elbedor.portalnode.genericmodules.admin.PortletApplicationDeployer;
import com.elbedor.portalnode.portal.PortalWrapper;
import com.elbedor.portalnode.portlet.PortletApplication;
import com.elbedor.portalnode.portlet.PortletConfiguration;
import com.elbedor.portalnode.templateengine.TemplatesXMLParser;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.net.MalformedURLException;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.portlet.PortalContext;
import javax.portlet.PortletConfig;
import javax.portlet.PortletContext;
import javax.portlet.PortletException;
import javax.servlet.ServletContext;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * <b>Internal Helper Class</b>
 * <p>
 * This class is capable of loading all java classes that implement the
 * ElbedorPortlet interface, and gets Information from a simple XML
 * configuration File.
 * <p>
 * If you want to make your modules to be loaded by portalnode, place your
 * module's jar file in the directory specified in the portal properties with
 * the key "portal.modulepath" and create a corresponding entry in the
 * configuration.xml file.
 */
public class ModuleLoaderImpl implements ModuleLoader {
	/**
	 * Interface that all Module Classes which want to be loaded by this loader
	 * have to implement.
	 */
	protected static Class InterfaceClass = ElbedorPortlet.class;

	/**
	 * Signature of the constructor every module must offer: public and taking exactly one String,
	 * the unique instance id. getConstructor finds only public constructors.
	 */
	protected static Class[] ConstructorParams = null;

	static {
		ConstructorParams = new Class[1];
		ConstructorParams[0] = String.class;
	}

	/**
	 * class for holding Module Information
	 */
	public class ModuleInformationTYPE {
		/**
		 * Start Parameters for the module as String
		 */
		public String StartParameters;

		/**
		 * Name of the Module Class NOTE: the module must implement the
		 * ElbedorPortlet interface and have a public constructor taking a
		 * String!!
		 */
		public String ClassName;

		/**
		 * Type of the Module
		 */
		public String ModuleType;

		/**
		 * Description of all parameters
		 */
		public ParameterDescriptor[] ParameterDescription;

		/**
		 * File of the JAR containing the module
		 */
		public File JARFile;

		/**
		 * Create a new instance of ModuleInformationTYPE
		 */
		public ModuleInformationTYPE() {
			ClassName = "";
			StartParameters = "";
			ModuleType = "";
			ParameterDescription = new ParameterDescriptor[0];
			JARFile = null;
		}
	}

	/**
	 * Holds one Plugin entry. startParameters start as raw strings from the XML and are typed by
	 * checkPluginConfiguration. parameters maps each parameter name to its ParameterDescriptor.
	 */
	protected class PluginInformationTYPE {
		public Map startParameters;

		public Map parameters;

		public String className;

		public String pluginType;

		protected Class clazz;

		public PluginInformationTYPE() {
			startParameters = new HashMap();
			parameters = new HashMap();
			className = "";
			pluginType = "";
			clazz = null;
		}

		/**
		 * Drops every start parameter that has no matching parameter-definition, then converts the
		 * rest by the descriptor's type code: 5 becomes an Integer (0 if unparseable), 3 a String
		 * ("" if absent) and 1 a Boolean (false if absent). Any other type code removes the
		 * parameter. Replacing the value of an existing key is not a structural change to the
		 * HashMap, so the iteration can go on. Removal must go through iter.remove().
		 */
		public void checkPluginConfiguration() {
			Iterator iter = startParameters.keySet().iterator();
			String key;
			ParameterDescriptor parameterDescriptor;

			while (iter.hasNext()) {
				key = (String) iter.next();
				if (!parameters.containsKey(key)) {
					iter.remove();
				} else {
					parameterDescriptor = (ParameterDescriptor) parameters.get(key);
					switch (parameterDescriptor.getType()) {
					case ParameterDescriptor.PARAMETER_TYPE_INTEGER:
						startParameters.put(key, new Integer(ObjectTransformer.getInt(startParameters.get(key), 0)));
						break;
					case ParameterDescriptor.PARAMETER_TYPE_STRING:
						startParameters.put(key, ObjectTransformer.getString(startParameters.get(key), ""));
						break;
					case ParameterDescriptor.PARAMETER_TYPE_BOOLEAN:
						startParameters.put(key, new Boolean(ObjectTransformer.getBoolean(startParameters.get(key), false)));
						break;
					default:
						iter.remove();
						break;
					}
				}
			}
		}

		/**
		 * The class is resolved by name once and kept in clazz. Each call creates a fresh instance
		 * through the no-argument constructor. Each start parameter is passed to
		 * ClassHelper.invokeSetter with its key as the property name. A failing setter is printed
		 * and skipped, and the instance is still returned. A class that cannot be loaded,
		 * instantiated or cast to AbstractElbedorPlugin yields null.
		 */
		public AbstractElbedorPlugin getInstance() {
			AbstractElbedorPlugin instance = null;
			Iterator iter;
			String key;

			try {
				if (clazz == null) {
					clazz = Class.forName(className);
				}
				instance = (AbstractElbedorPlugin) clazz.newInstance();
				iter = startParameters.keySet().iterator();
				while (iter.hasNext()) {
					key = (String) iter.next();
					try {
						ClassHelper.invokeSetter(instance, key, startParameters.get(key));
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			} catch (IllegalAccessException ex) {
				ex.printStackTrace();
			} catch (InstantiationException ex) {
				ex.printStackTrace();
			} catch (ClassNotFoundException ex) {
				ex.printStackTrace();
			} catch (ClassCastException ex) {
				ex.printStackTrace();
			}
			return instance;
		}
	}

	protected class ConfigurationObject {

	}

	/**
	 * An instance of PortalWrapper from the current portal.
	 */
	protected PortalWrapper portal;

	/**
	 * An instance of the servlet context for accessing resources in the jar.
	 */
	protected ServletContext ctx;

	/**
	 * loaded Modules.
	 */
	protected HashMap ModuleHashMap;

	/**
	 * loaded Descriptors.
	 */
	protected HashMap ModuleDescriptorMap;

	/**
	 * Stays null until loadConfiguration parses a configuration, and is set only once. Until then
	 * createPlugin returns null for every type.
	 */
	protected Map pluginMap;

	/**
	 * Map holding portletApplications indexed by their shortname
	 */
	protected Map portletApplications;

	/**
	 * Create a new instance of ModuleLoaderImpl
	 */
	public ModuleLoaderImpl(PortalWrapper portal, ServletContext ctx) {
		pluginMap = null;

		ModuleHashMap = new HashMap();
		ModuleDescriptorMap = new HashMap();
		this.portal = portal;
		this.ctx = ctx;
		portletApplications = new HashMap();
	}

	/**
	 * Reads the configured portlet applications.
	 * 
	 * @param context
	 */
	public void init(PortalContext context) {
		// read in the configured portletapplications
		BufferedReader fileReader = null;
		String currentLine;
		PortletApplication portletApplication;

		try {
			// Each non-empty line of the /portletapplications resource, read as UTF-8, describes
			// one portlet application. A line that fails is logged and skipped, and the others
			// still load. Two applications with the same short name leave only the later one in
			// the map.
			fileReader = new BufferedReader(new InputStreamReader(portal.getResourceAsStream("/portletapplications"), "UTF-8"));
			currentLine = null;
			while ((currentLine = fileReader.readLine()) != null) {
				if (currentLine.length() > 0) {
					try {
						portletApplication = new PortletApplication(ctx, currentLine, portal);
						portletApplications.put(portletApplication.getShortName(), portletApplication);
					} catch (Exception ex) {
						NodeLogger.getLogger(getClass()).error("error while initializing portletapplication '" + currentLine + "'", ex);
					}
				}
			}
		} catch (IOException ex) {
			NodeLogger.getLogger(getClass()).error("error while initializing portletapplications", ex);
		} finally {
			if (fileReader != null) {
				try {
					fileReader.close();
				} catch (IOException ex) {
					NodeLogger.getLogger(getClass()).error("error while closing portletapplications", ex);
				}
			}
		}
	}

	/**
	 * A class counts as a module if any interface declared on it or a superclass is ElbedorPortlet
	 * or extends it. isAssignableFrom covers interfaces that inherit ElbedorPortlet indirectly.
	 */
	private boolean isModule(Class clazz) {
		boolean isModule = false;
		Class[] interfaces = getAllInterfaces(clazz);

		for (int i = 0; i < interfaces.length && !isModule; i++) {
			if (InterfaceClass.isAssignableFrom(interfaces[i])) {
				isModule = true;
			}
		}
		return isModule;
	}

	/**
	 * Get a new instance of a ElbedorPortlet with support for Multiple Class
	 * Loaders.
	 * 
	 * @param type
	 *            String identifier of the Module
	 * @param uniqueId
	 *            uniqueId is the unique instance id of the module and will
	 *            become part of the name of various data that this module
	 *            requires
	 * @return ElbedorPortlet
	 */
	public ElbedorPortlet getInstanceOf(String type, String uniqueId, PortletContext portletContext) throws ClassNotFoundException, InstantiationException,
			IllegalAccessException {
		ModuleInformationTYPE moduleInfo;
		ElbedorPortlet ret = null;
		ElbedorPortlet cachedModule = null;
		Properties properties;
		String modulePath;
		ModuleDescriptor descriptor;
		Class moduleClass;
		Constructor constructor;
		Object[] constructorParameters;
		JARClassLoader jarClassLoader;

		// maybe we already have something in the cache
		if (cachedModule != null) {
			ret = cachedModule;
		} else {
			properties = portal.getElbedorProperties();
			modulePath = properties.getProperty("portal.modulepath");
			// check if we already have info about the module
			if (portal.hasModuleInformation(type)) {
				moduleInfo = portal.getModuleInformation(type);
			} else {
				moduleInfo = loadConfiguration(type);
				if (moduleInfo != null) {
					portal.setModuleInformation(type, moduleInfo);
				}
			}
			if (moduleInfo != null) {
				// The descriptor is rebuilt and overwrites the cached one on every call for this
				// type.
				descriptor = ModuleDescriptor.createModuleDescriptor(moduleInfo.ParameterDescription);
				cacheModuleDescriptor(type, descriptor);
				// first try to load the class from the classpath
				try {
					// The classpath is tried first. A class found there that is not a module, or
					// that lacks a public String constructor, leaves ret null, so the JAR file is
					// tried next.
					moduleClass = Class.forName(moduleInfo.ClassName);
					if (isModule(moduleClass)) {
						constructor = moduleClass.getConstructor(ConstructorParams);
						constructorParameters = new Object[1];
						constructorParameters[0] = uniqueId;
						ret = (ElbedorPortlet) constructor.newInstance(constructorParameters);
					}
				} catch (Exception ex) {
					NodeLogger.getLogger(getClass()).error("Not found in classpath, or invalid constructor: " + moduleInfo.ClassName, ex);
				}
				if (ret == null) {
					if (moduleInfo.JARFile != null) {
						// only load the class if you have a valid jar file to
						// load
						// from
						try {
							// A new JARClassLoader is created on every call, so each instance
							// loaded from a JAR has its own class loader. If the class is not a
							// module, ret stays null and null is returned without an exception.
							jarClassLoader = new JARClassLoader(moduleInfo.JARFile.toURL());
							moduleClass = jarClassLoader.loadClass(moduleInfo.ClassName);
							getAllInterfaces(moduleClass);
							boolean isModuleClass = isModule(moduleClass);
							if (isModuleClass) {
								// the class must have a constructor taking the
								// unique id
								try {
									constructor = moduleClass.getConstructor(ConstructorParams);
									constructorParameters = new Object[1];
									constructorParameters[0] = uniqueId;
									ret = (ElbedorPortlet) constructor.newInstance(constructorParameters);
								} catch (Exception ex) {
									ex.printStackTrace();
									// we are only allowed to use a constructor
									// with a unique id parameter
									throw new ClassNotFoundException("Constructor could not be instantiated. Class might not have correct PortalNode Constructor");
								}
							}
						} catch (MalformedURLException ex) {
							ex.printStackTrace();
						}
					} else {
						throw new InstantiationException("Could not load Class " + moduleInfo.ClassName + " as it had no valid jar file assigned ");
					}
				}
			} else {
				// No configured module has this type, so the type is tried as
				// "application.portlet" of a deployed portlet application.
				ret = getPortletWrapperModule(type, uniqueId, portletContext);
				if (ret == null) {
					throw new ClassNotFoundException("Could not load Modules. Specified Module Directory [" + modulePath + "] is not a valid Directory");
				}
			}
		}
		if (ret != null) {
			ret.setModuleType("", type);
		}
		return ret;
	}

	/**
	 * Turns off resolving of external entities, if the parser supports it
	 * 
	 * @param reader
	 *            the reader to configure
	 */
	private static void disableExternalEntities(XMLReader reader) {
		// If the parser does not support a feature, the exception is ignored and parsing proceeds
		// with the parser's default entity handling.
		try {
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {
			// the parser does not support these features
		}
	}

	/**
	 * Turns off resolving of external entities, if the parser supports it
	 * 
	 * @param factory
	 *            the factory to configure
	 */
	private static void disableExternalEntities(DocumentBuilderFactory factory) {
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// the parser does not support these features
		}
	}

	/**
	 * Parses the text version of a configuration file and creates a
	 * ConfigurationXMLHandler
	 * 
	 * @param xmlConfigurationString
	 *            a string representation of the configuration file. The string
	 *            could be retrieved from a file or from a JAR without
	 *            modification
	 */
	protected ConfigurationXMLHandler parseConfigurationXML(String xmlConfigurationString) throws SAXException, IOException {
		XMLReader xmlr;
		ConfigurationXMLHandler saxHandle;
		DocumentBuilderFactory factory;
		DocumentBuilder builder;
		Document document;

		// The text is parsed twice. The SAX pass collects module information, and its errors
		// propagate to the caller. The DOM pass then reads the templates of every Module, and its
		// errors are only printed, so the module information is still returned.
		xmlr = XMLReaderFactory.createXMLReader();
		disableExternalEntities(xmlr);
		saxHandle = new ConfigurationXMLHandler(this);
		xmlr.setContentHandler(saxHandle);
		xmlr.setErrorHandler(saxHandle);
		xmlr.parse(new InputSource(new StringReader(xmlConfigurationString)));
		// read the modules again and parse the templates part
		try {
			factory = DocumentBuilderFactory.newInstance();
			disableExternalEntities(factory);
			builder = factory.newDocumentBuilder();
			document = builder.parse(new InputSource(new StringReader(xmlConfigurationString)));
			String moduleClass;
			NodeList elements = document.getElementsByTagName("Module");
			NodeList classNameElement;
			for (int i = 0; i < elements.getLength(); i++) {
				Element modElem = (Element) elements.item(i);
				classNameElement = modElem.getElementsByTagName("class-name");
				if (classNameElement == null || classNameElement.getLength() == 0) {
					NodeLogger.getLogger(getClass()).warn("Found a module section with no <class-name>!");
					continue;
				}
				// The class name is taken from the first child node of the first class-name
				// element. An empty class-name element has no child, and the resulting exception
				// ends the template pass for all later modules in this text.
				moduleClass = classNameElement.item(0).getFirstChild().getNodeValue();
				Collection col = TemplatesXMLParser.parseTemplatesElement(modElem, "Portlet " + moduleClass);

				if (col.size() != 0) {
					portal.getTemplateManager().setModuleTemplates(col, moduleClass);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		return saxHandle;
	}

	/**
	 * Parses the text version of the plugin section of a configuration file and
	 * creates a PluginConfigXMLHandler
	 * 
	 * @param configXMLString
	 *            a string representation of the configuration file. The string
	 *            could be retrieved from a file or from a JAR without
	 *            modification
	 */
	protected PluginConfigXMLHandler parsePluginConfigurationXML(String configXMLString) throws SAXException, IOException {
		XMLReader xmlr;
		PluginConfigXMLHandler saxHandle;
		DocumentBuilderFactory factory;
		DocumentBuilder builder;
		Document document;

		xmlr = XMLReaderFactory.createXMLReader();
		disableExternalEntities(xmlr);
		saxHandle = new PluginConfigXMLHandler(this);
		xmlr.setContentHandler(saxHandle);
		xmlr.setErrorHandler(saxHandle);
		xmlr.parse(new InputSource(new StringReader(configXMLString)));
		// read the plugins again and parsing the templates part
		try {
			factory = DocumentBuilderFactory.newInstance();
			disableExternalEntities(factory);
			builder = factory.newDocumentBuilder();
			document = builder.parse(new InputSource(new StringReader(configXMLString)));
			String pluginClass;
			NodeList elements = document.getElementsByTagName("Plugin");
			NodeList classNameElement;

			for (int i = 0; i < elements.getLength(); i++) {
				Element plugElem = (Element) elements.item(i);

				classNameElement = plugElem.getElementsByTagName("class-name");
				// Unlike the module pass, there is no check for a missing class-name here. Such a
				// plugin throws, the exception is logged, and templates of later plugins in this
				// text are skipped.
				pluginClass = classNameElement.item(0).getFirstChild().getNodeValue();
				Collection col = TemplatesXMLParser.parseTemplatesElement(plugElem, "Plugin " + pluginClass);
				if (col.size() != 0) {
					portal.getTemplateManager().setPluginTemplates(col, pluginClass);
				}
			}
		} catch (Exception e) {
			NodeLogger.getLogger(getClass()).error("error parsing plugin configuration", e);
		}
		return saxHandle;
	}

	/**
	 * Loads the information from the configuration.xml file
	 * 
	 * @param type
	 *            Identifier for the Module supported by this loader
	 * @return the ModuleInformation or null if no module of this type is
	 *         configured
	 */
	protected ModuleInformationTYPE loadConfiguration(String type) throws ClassNotFoundException {
		// Sources are searched in a fixed order: configuration.xml in portal.modulepath, then
		// META-INF/PN3/configuration.xml inside each JAR in that directory, then
		// META-INF/config/configuration.xml from the servlet context. The first Module whose Type
		// equals type wins. pluginMap is filled from the first source that gets parsed, whether or
		// not it holds the requested module, and is never replaced afterwards.
		ModuleInformationTYPE ret = null;
		Properties properties = portal.getElbedorProperties();
		String modulePath = properties.getProperty("portal.modulepath");

		if (modulePath != null) {
			File moduleDirectory = new File(modulePath);

			if (moduleDirectory.isDirectory()) {
				// first search for configuration.xml file
				File globalModuleFile = new File(moduleDirectory, "configuration.xml");

				if (globalModuleFile.isFile()) {
					BufferedReader reader = null;

					try {
						// readLine strips line terminators and the lines are appended directly, so
						// text that spans lines in the file is joined without whitespace.
						// FileReader uses the platform default charset.
						reader = new BufferedReader(new FileReader(globalModuleFile));
						StringBuffer configFileString = new StringBuffer();
						String currentLine = null;

						while ((currentLine = reader.readLine()) != null) {
							configFileString.append(currentLine);
						}
						ConfigurationXMLHandler saxHandle = parseConfigurationXML(configFileString.toString());

						Enumeration eModules = saxHandle.vecModules.elements();

						while (eModules.hasMoreElements() && ret == null) {
							ModuleInformationTYPE curModule = (ModuleInformationTYPE) eModules.nextElement();

							if (curModule.ModuleType.equals(type)) {
								ret = curModule;
							}
						}

						if (pluginMap == null) {
							PluginConfigXMLHandler saxHandlePlugin = parsePluginConfigurationXML(configFileString.toString());

							pluginMap = saxHandlePlugin.mapPlugins;
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					} finally {
						if (reader != null) {
							try {
								reader.close();
							} catch (IOException ex) {
								ex.printStackTrace();
							}
						}
					}
				}

				if (ret == null) {
					File[] fileArray = moduleDirectory.listFiles(new JARFileFilter());

					for (int i = 0; i < fileArray.length; i++) {
						File curFile = fileArray[i];

						if (curFile.isFile()) {
							JARResources jarResource = new JARResources(curFile.getAbsolutePath());
							byte[] resAsBytes = jarResource.getResource("META-INF/PN3/configuration.xml");
							String xmlString = "";

							try {
								xmlString = new String(resAsBytes, "UTF-8");
							} catch (Exception ex) {
								ex.printStackTrace();
							}

							// If the descriptor bytes could not be turned into a string, xmlString
							// stays empty. Its parse then fails and is logged, and the loop moves
							// on to the next JAR.
							try {
								ConfigurationXMLHandler saxHandle = parseConfigurationXML(xmlString);
								Enumeration eModules = saxHandle.vecModules.elements();

								while (eModules.hasMoreElements() && ret == null) {
									ModuleInformationTYPE curModule = (ModuleInformationTYPE) eModules.nextElement();

									if (curModule.ModuleType.equals(type)) {
										ret = curModule;
										// Only modules found inside a JAR get a JARFile, which is
										// what getInstanceOf later needs to load the class from
										// that JAR.
										ret.JARFile = curFile;
									}
								}

								if (pluginMap == null) {
									PluginConfigXMLHandler saxHandlePlugin = parsePluginConfigurationXML(xmlString);

									pluginMap = saxHandlePlugin.mapPlugins;
								}
							} catch (org.xml.sax.SAXException ex) {
								NodeLogger.getLogger(getClass()).error("Error while parsing Module", ex);
							} catch (java.io.IOException ex) {
								NodeLogger.getLogger(getClass()).error("Error while parsing Module", ex);
							}
						}
					}
				}
			}

		}
		if (ret == null) {
			// now check if we have a configuration.xml from the META-INF
			// directory
			InputStream inStream = null;
			try {
				inStream = this.ctx.getResourceAsStream("META-INF/config/configuration.xml");
				BufferedInputStream stream = new BufferedInputStream(inStream);
				StringBuffer modulesConfiguration = new StringBuffer(8192);
				int size;
				int partSize = 4096;
				byte[] bytes = new byte[partSize];
				ByteArrayOutputStream configBytes = new ByteArrayOutputStream(8192);

				while ((size = stream.read(bytes)) != -1) {
					configBytes.write(bytes, 0, size);
				}
				modulesConfiguration.append(new String(configBytes.toByteArray(), "UTF-8"));
				
				String xmlString = modulesConfiguration.toString();
				// An empty resource is not parsed at all, so it leaves both ret and pluginMap
				// unchanged.
				if (xmlString.length() > 0) {
					ConfigurationXMLHandler saxHandle = parseConfigurationXML(xmlString);
					Enumeration eModules = saxHandle.vecModules.elements();
					while (eModules.hasMoreElements() && ret == null) {
						ModuleInformationTYPE curModule = (ModuleInformationTYPE) eModules.nextElement();

						if (curModule.ModuleType.equals(type)) {
							ret = curModule;
						}
					}

					if (pluginMap == null) {
						PluginConfigXMLHandler saxHandlePlugin = parsePluginConfigurationXML(xmlString);

						pluginMap = saxHandlePlugin.mapPlugins;
					}
				}
			} catch (IOException ex) {
				NodeLogger.getLogger(getClass()).error("Could not load a configuration file within the webapp META-INF directory", ex);
			} catch (SAXException ex) {
				NodeLogger.getLogger(getClass()).error("Could not load a configuration file within the webapp META-INF directory", ex);
			} finally {
				if (inStream != null) {
					try {
						inStream.close();
					} catch (IOException ex) {
						NodeLogger.getLogger(getClass()).error("Could not close the configuration file within the webapp META-INF directory", ex);
					}
				}
			}
		}

		return ret;
	}

	/**
	 * Cache the descriptor for a specific module type
	 * 
	 * @param type
	 *            Type of the Module
	 * @param descriptor
	 *            Module descriptor.
	 */
	protected void cacheModuleDescriptor(String type, ModuleDescriptor descriptor) {
		ModuleDescriptorMap.put(type, descriptor);
	}

	/**
	 * This Function returns all Interfaces of a given Class
	 * 
	 * @param currentClass
	 * @return Array of all interfaces
	 */
	protected Class[] getAllInterfaces(Class currentClass) {
		// Collects only the interfaces declared directly on each class, starting with the topmost
		// superclass, without superinterfaces or duplicate removal. Example: if C extends B
		// implements X and B implements Y, the result is [Y, X]. Recursion ends where
		// getSuperclass() returns null.
		Class[] ret = null;
		Class superClass = currentClass.getSuperclass();
		Class[] superClassInterfaces = null;
		Class[] classInterfaces = null;

		if (superClass != null) {
			superClassInterfaces = getAllInterfaces(superClass);
		} else {
			superClassInterfaces = new Class[0];
		}
		classInterfaces = currentClass.getInterfaces();
		ret = new Class[superClassInterfaces.length + classInterfaces.length];
		int i = 0;

		for (i = 0; i < superClassInterfaces.length; i++) {
			ret[i] = superClassInterfaces[i];
		}
		for (int j = 0; j < classInterfaces.length; j++) {
			ret[i + j] = classInterfaces[j];
		}
		return ret;
	}

	/**
	 * Returns the parameter descriptor
	 * 
	 * @param type
	 *            type of the module
	 * @param parameter
	 *            Name of the Parameter
	 * @return ParameterDescriptor or null if the Parameter doesn't exist
	 */
	public ParameterDescriptor getDescriptor(String type, String parameter) {
		ModuleDescriptor modDesc = (ModuleDescriptor) ModuleDescriptorMap.get(type);

		if (modDesc == null) {
			return null;
		}
		return modDesc.getParameterDescriptor(parameter);
	}

	/**
	 * Never returns null; a type with no cached descriptor gets an empty one.
	 */
	public ModuleDescriptor getModuleDescriptor(String type) {
		ModuleDescriptor ret = (ModuleDescriptor) ModuleDescriptorMap.get(type);

		if (ret == null) {
			ret = ModuleDescriptor.createModuleDescriptor(new ParameterDescriptor[0]);
		}
		return ret;
	}

	/**
	 * Returns a new plugin instance on each call, or null if no plugin configuration has been
	 * parsed yet or the type is unknown.
	 */
	public ElbedorPlugin createPlugin(String pluginType) {
		PluginInformationTYPE info;

		if (pluginMap != null) {
			if (pluginMap.containsKey(pluginType)) {
				info = (PluginInformationTYPE) pluginMap.get(pluginType);
				return info.getInstance();
			}
		}
		return null;
	}

	/**
	 * get an instance of the requested portlet that is wrapped by a module if
	 * the type is a valid portlet type
	 * @param type type of the module
	 * @param id instance id
	 * @param portletContext the portlet context
	 * @return the portlet wrapper module instance or null if the type is not a valid portlet type
	 */
	protected ElbedorPortlet getPortletWrapperModule(String type, String id, PortletContext portletContext) throws ClassNotFoundException,
			InstantiationException, IllegalAccessException {
		ElbedorPortlet module = null;
		PortletApplication portletApplication;
		PortletConfig portletConfig;

		if (type == null || id == null || type.indexOf('.') < 0) {
			return null;
		}

		// The limit of 2 splits only at the first dot, so "app.portlet.x" gives ["app",
		// "portlet.x"].
		String[] typeParts = type.split("\\.", 2);

		if (typeParts.length < 2) {
			return null;
		}
		if (portletApplications.containsKey(typeParts[0])) {
			portletApplication = (PortletApplication) portletApplications.get(typeParts[0]);
			portletConfig = portletApplication.getPortletConfig(id, typeParts[1], portletContext);
			if (portletConfig != null) {
				module = portletApplication.getInstanceOf(typeParts[1], id, portletContext);
			}
			if (module != null) {
				try {
					module.init(portletConfig);
				} catch (PortletException ex) {
					NodeLogger.getLogger(getClass()).error("error while initializing wrapper module for portlet '" + type + "'");
				}
			}
			return module;
		}
		return null;
	}

	public PortletConfiguration getPortletConfiguration(String portletName) {
		PortletApplication portletApplication;

		if (portletName == null || portletName.indexOf('.') < 0) {
			return null;
		}

		// Portlet names use the form "application.portlet"; the part before the first dot selects
		// the portlet application.
		String[] typeParts = portletName.split("\\.", 2);

		if (typeParts.length < 2) {
			return null;
		}
		if (portletApplications.containsKey(typeParts[0])) {
			portletApplication = (PortletApplication) portletApplications.get(typeParts[0]);
			return portletApplication.getPortletConfiguration(typeParts[1]);
		}
		return null;
	}

	/**
	 * get the portlet application of the given portlet
	 * @param portletName name of the portlet
	 * @return portlet application or null if the portlet is not found in a deployed portlet application
	 */
	public PortletApplication getPortletApplication(String portletName) {
		PortletApplication portletApplication;

		if (portletName == null || portletName.indexOf('.') < 0) {
			return null;
		}

		String[] typeParts = portletName.split("\\.", 2);

		if (typeParts.length < 2) {
			return null;
		}
		if (portletApplications.containsKey(typeParts[0])) {
			portletApplication = (PortletApplication) portletApplications.get(typeParts[0]);
			return portletApplication;
		}
		return null;
	}

	/**
	 * retrieve the servlet context of the portlet application of the portlet
	 * @param portletName name of the portlet
	 * @return a servlet context or null if the portlet itself is not found
	 */
	public ServletContext getPortletServletContext(String portletName) {
		PortletApplication portletApplication = getPortletApplication(portletName);

		if (portletApplication != null) {
			return portletApplication.getServletContext();
		}
		return null;
	}

	public PortletApplication[] getPortletApplications() {
		return EMPTY_APPLIST;
	}
	public void registerNewPortletApplication(String path){}
	public void unregisterPortletApplication(String path){}
	public boolean isPortletApplication(String path){return false;}
	public PortletApplicationDeployer getPortletApplicationDeployer(){return null;}
	public PortletConfig getPortletConfig(String portletApplication, String portletName,
			PortletContext portletContext){return null;}
	public Map getStartParameters(String modulename){return Collections.EMPTY_MAP;}

	/**
	 * A SAX state machine over the Modules section. Elements are matched by local name and only in
	 * the expected nesting; anything else is ignored. A Module is added to vecModules at its start
	 * tag, so it is listed even if its body is incomplete.
	 */
	protected static class ConfigurationXMLHandler extends DefaultHandler {
		private int status;

		private final int STATUS_ROOT;

		private final int STATUS_MODULES;

		private final int STATUS_MODULE;

		private final int STATUS_CLASSNAME;

		private final int STATUS_STARTPARAMETER;

		private final int STATUS_PARAMETER_DESCRIPTION;

		private final int STATUS_PARAMETER;

		private String CurDescriptorType;

		private String CurDescriptorDescription;

		private String CurDescriptorName;

		private String CurDescriptorDefault;

		private String CurDescriptorRequired;

		private ModuleInformationTYPE CurrentModule;

		public Vector vecModules;

		public Vector vecParameters;

		private final ModuleLoaderImpl moduleLoader;

		public ConfigurationXMLHandler(ModuleLoaderImpl moduleLoader) {
			this.moduleLoader = moduleLoader;
			status = 0;
			STATUS_ROOT = 0;
			STATUS_MODULES = 1;
			STATUS_MODULE = 2;
			STATUS_CLASSNAME = 3;
			STATUS_STARTPARAMETER = 4;
			// The status codes only need to be distinct. 10 and 11 are just separate values, not
			// an order.
			STATUS_PARAMETER_DESCRIPTION = 10;
			STATUS_PARAMETER = 11;

			CurDescriptorType = null;
			CurDescriptorDescription = null;
			CurDescriptorName = null;
			CurDescriptorDefault = null;
			CurDescriptorRequired = null;
			CurrentModule = null;
			this.vecModules = new Vector();
			vecParameters = new Vector();
		}

		public void startElement(String uri, String name, String qName, Attributes atts) throws SAXException {
			if (name.equals("Modules")) {
				status = STATUS_MODULES;
			} else if (name.equals("Module") && status == STATUS_MODULES) {
				CurrentModule = moduleLoader.new ModuleInformationTYPE();
				CurrentModule.ModuleType = atts.getValue("Type");
				vecModules.addElement(CurrentModule);
				// Parameter descriptors are collected per module. A module without a
				// parameter-description keeps the empty array set in ModuleInformationTYPE.
				vecParameters = new Vector();
				status = STATUS_MODULE;

			} else if (name.equals("class-name") && status == STATUS_MODULE) {
				status = STATUS_CLASSNAME;
			} else if (name.equals("start-parameters") && status == STATUS_MODULE) {
				status = STATUS_STARTPARAMETER;
			} else if (name.equals("parameter-description") && status == STATUS_MODULE) {
				status = STATUS_PARAMETER_DESCRIPTION;
			} else if (name.equals("parameter-definition") && status == STATUS_PARAMETER_DESCRIPTION) {
				CurDescriptorDescription = "";
				CurDescriptorName = atts.getValue("name");
				CurDescriptorType = atts.getValue("type");
				CurDescriptorDefault = atts.getValue("Default");
				CurDescriptorRequired = atts.getValue("Required");
				status = STATUS_PARAMETER;
			}
		}

		public void endElement(String uri, String name, String qName) throws SAXException {
			if (name.equals("Modules")) {
				status = STATUS_ROOT;
			} else if (name.equals("Module") && status == STATUS_MODULE) {
				status = STATUS_MODULES;
			} else if (name.equals("class-name") && status == STATUS_CLASSNAME) {
				status = STATUS_MODULE;
			} else if (name.equals("start-parameters") && status == STATUS_STARTPARAMETER) {
				status = STATUS_MODULE;
			} else if (name.equals("parameter-description") && status == STATUS_PARAMETER_DESCRIPTION) {

				// convert the Vector to an array

				ParameterDescriptor[] paramdescs = new ParameterDescriptor[vecParameters.size()];

				for (int i = 0; i < vecParameters.size(); i++) {
					paramdescs[i] = (ParameterDescriptor) vecParameters.get(i);
				}
				CurrentModule.ParameterDescription = paramdescs;
				status = STATUS_MODULE;
			} else if (name.equals("parameter-definition") && status == STATUS_PARAMETER) {

				vecParameters
						.addElement(ParameterDescriptor.createDescriptor(CurDescriptorName, CurDescriptorType, CurDescriptorDescription, CurDescriptorDefault, CurDescriptorRequired));
				status = STATUS_PARAMETER_DESCRIPTION;

			}
		}

		/**
		 * SAX may deliver one text node in several calls, so text is appended rather than
		 * assigned.
		 */
		public void characters(char[] c, int start, int length) throws SAXException {
			String curString = "";

			curString = new String(c, start, length);
			if (status == STATUS_CLASSNAME) {
				CurrentModule.ClassName += curString;
			} else if (status == STATUS_STARTPARAMETER) {
				CurrentModule.StartParameters += curString;
			} else if (status == STATUS_PARAMETER) {
				CurDescriptorDescription += curString;
			}
		}
	}

	/**
	 * Reads the Plugin entries inside the Modules root. Plugins are keyed by their Type attribute,
	 * so a later Plugin with the same Type replaces the earlier one.
	 */
	protected static class PluginConfigXMLHandler extends DefaultHandler {
		private int status;

		private final int STATUS_ROOT;

		private final int STATUS_PLUGINS;

		private final int STATUS_PLUGIN;

		private final int STATUS_CLASSNAME;

		private final int STATUS_STARTPARAMETER;

		private final int STATUS_PARAMETER;

		private final int STATUS_PARAMETER_DESCRIPTION;

		private final int STATUS_PARAMETER_DEFINITION;

		private String CurDescriptorType;

		private String CurDescriptorDescription;

		private String CurDescriptorName;

		private String CurDescriptorDefault;

		private String CurDescriptorRequired;

		private PluginInformationTYPE currentPlugin;

		private String curParameter;

		private StringBuffer curParameterValue;

		public Map mapPlugins;

		private final ModuleLoaderImpl moduleLoader;

		public PluginConfigXMLHandler(ModuleLoaderImpl moduleLoader) {
			this.moduleLoader = moduleLoader;
			status = 0;
			STATUS_ROOT = 0;
			STATUS_PLUGINS = 1;
			STATUS_PLUGIN = 2;
			STATUS_CLASSNAME = 3;
			STATUS_STARTPARAMETER = 4;
			STATUS_PARAMETER = 5;
			STATUS_PARAMETER_DESCRIPTION = 10;
			STATUS_PARAMETER_DEFINITION = 11;

			CurDescriptorType = null;
			CurDescriptorDescription = null;
			CurDescriptorName = null;
			CurDescriptorDefault = null;
			CurDescriptorRequired = null;
			currentPlugin = null;
			curParameter = null;
			curParameterValue = new StringBuffer();
			this.mapPlugins = new HashMap();
		}

		public void startElement(String uri, String name, String qName, Attributes atts) throws SAXException {
			if (name.equals("Modules")) {
				status = STATUS_PLUGINS;
			} else if (name.equals("Plugin") && status == STATUS_PLUGINS) {
				currentPlugin = moduleLoader.new PluginInformationTYPE();
				currentPlugin.pluginType = atts.getValue("Type");
				mapPlugins.put(currentPlugin.pluginType, currentPlugin);
				status = STATUS_PLUGIN;

			} else if (name.equals("class-name") && status == STATUS_PLUGIN) {
				status = STATUS_CLASSNAME;
			} else if (name.equals("start-parameters") && status == STATUS_PLUGIN) {
				status = STATUS_STARTPARAMETER;
			} else if (name.equals("parameter-description") && status == STATUS_PLUGIN) {
				status = STATUS_PARAMETER_DESCRIPTION;
			} else if (name.equals("parameter-definition") && status == STATUS_PARAMETER_DESCRIPTION) {
				CurDescriptorDescription = "";
				CurDescriptorName = atts.getValue("name");
				CurDescriptorType = atts.getValue("type");
				CurDescriptorDefault = atts.getValue("Default");
				CurDescriptorRequired = atts.getValue("Required");
				status = STATUS_PARAMETER_DEFINITION;
			} else if ("parameter".equals(name) && (status == STATUS_STARTPARAMETER)) {
				curParameter = atts.getValue("name");
				status = STATUS_PARAMETER;
			}
		}

		public void endElement(String uri, String name, String qName) throws SAXException {
			if (name.equals("Modules")) {
				status = STATUS_ROOT;
			} else if (name.equals("Plugin")) {
				status = STATUS_PLUGINS;
				currentPlugin.checkPluginConfiguration();
			} else if (name.equals("class-name") && status == STATUS_CLASSNAME) {
				status = STATUS_PLUGIN;
			} else if (name.equals("start-parameters") && status == STATUS_STARTPARAMETER) {
				status = STATUS_PLUGIN;
			} else if (name.equals("parameter-description") && status == STATUS_PARAMETER_DESCRIPTION) {

				status = STATUS_PLUGIN;
			} else if (name.equals("parameter-definition") && status == STATUS_PARAMETER_DEFINITION) {

				currentPlugin.parameters.put(CurDescriptorName, ParameterDescriptor.createDescriptor(CurDescriptorName, CurDescriptorType, CurDescriptorDescription,
						CurDescriptorDefault, CurDescriptorRequired));
				status = STATUS_PARAMETER_DESCRIPTION;

			} else if ("parameter".equals(name) && status == STATUS_PARAMETER) {
				// A parameter without a name is dropped. The value buffer is cleared either way so
				// the text does not carry over into the next parameter.
				if (curParameter != null && curParameter.length() > 0) {
					currentPlugin.startParameters.put(curParameter, curParameterValue.toString());
				}
				curParameterValue.delete(0, curParameterValue.length());
				status = STATUS_STARTPARAMETER;
			}

		}

		/**
		 * Text may arrive in several chunks; class name, description and parameter value are
		 * therefore accumulated.
		 */
		public void characters(char[] c, int start, int length) throws SAXException {
			String curString = "";

			curString = new String(c, start, length);
			if (status == STATUS_CLASSNAME) {
				currentPlugin.className += curString;
			} else if (status == STATUS_PARAMETER_DEFINITION) {
				CurDescriptorDescription += curString;
			} else if (status == STATUS_PARAMETER) {
				curParameterValue.append(curString);
			}
		}
	}
}
