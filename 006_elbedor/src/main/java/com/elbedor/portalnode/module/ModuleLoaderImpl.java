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
 * This class loads Modules (Classes implementing the ElbedorPortlet Interface).
 */
public class ModuleLoaderImpl implements ModuleLoader {
	protected PortalWrapper portal;

	protected ServletContext ctx;
	
	protected Map portletApplications;

	/**
	 * Creates the module loader for the given portal and servlet context
	 */
	public ModuleLoaderImpl (PortalWrapper portal, ServletContext ctx) {
		// The field initializers below, which set these maps to null, run before this constructor
		// body, so the maps assigned here are the ones that remain.
		ModuleHashMap=new HashMap();
		ModuleDescriptorMap=new HashMap();
		this.portal=portal;
		this.ctx = ctx;
    portletApplications = new HashMap();
	}

	protected HashMap ModuleHashMap=null;
	protected HashMap ModuleDescriptorMap=null;
	protected Map pluginMap = null;

	/**
	 * This is the Interface-Class, the Module has to implement
	 */
	protected static Class InterfaceClass=ElbedorPortlet.class;

	/**
	 * These are the parameter types for the constructor of the modules
	 */
	protected static Class[] ConstructorParams=null;

	static {
		// Module constructors are looked up by this signature: one String argument.
		ConstructorParams=new Class[1];
		ConstructorParams[0]=String.class;
        }

	/**
	 * Matches a class whose collected interfaces include ElbedorPortlet or any sub-interface of
	 * it, because isAssignableFrom also accepts interfaces that extend ElbedorPortlet.
	 */
	private boolean isModule (Class ModuleClass) {
		boolean isModule = false;
		Class[] Interfaces = getAllInterfaces(ModuleClass);

		for (int i=0; i<Interfaces.length&&!isModule; i++) {
			if (InterfaceClass.isAssignableFrom(Interfaces[i])) {
				isModule=true;
			}
		}
		return isModule;
	}

	/**
	 * Get an new Instance of this Modules Implementation of ElbedorPortlet. Searches automatically for a class fulfilling the ElbedorPortlet interface.
	 */
	public ElbedorPortlet getInstanceOf (String type, String id, PortletContext portletContext) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
		ElbedorPortlet ret = null;
		ElbedorPortlet o=null;

                if (o!=null) {
                    ret=o;
                } else {
                    Class ModuleClass = null;
                    boolean isModule = false;
		    Properties properties = portal.getElbedorProperties();
		    String Path = properties.getProperty("portal.modulepath");
		    ModuleInformationTYPE modInfo=null;

		    // Configuration is cached in the portal only when found. Unknown types re-read every
		    // configuration source on each call.
		    if (portal.hasModuleInformation(type)) {
			modInfo = portal.getModuleInformation(type);
		    } else {
			modInfo = loadConfiguration(type);
                        if (modInfo!=null)
                            portal.setModuleInformation(type, modInfo);
		    }

		    if (modInfo != null) {
			// now save the module descriptor to cache
			ModuleDescriptor desc=ModuleDescriptor.createModuleDescriptor(modInfo.ParameterDescription);

			// The descriptor is cached again on every instantiation, replacing any earlier one for
			// this type.
			cacheModuleDescriptor(type, desc);
			try {
				// The classpath is tried first. Any failure is only logged, and the JAR class
				// loader below is tried next.
				ModuleClass = Class.forName(modInfo.ClassName);
				if (isModule(ModuleClass)) {
					// Modules must have a public constructor taking a single String. The portlet
					// id is passed in it.
					Constructor ModuleConstructor = ModuleClass.getConstructor(ConstructorParams);
					Object[] ConsParameter = new Object[1];

					ConsParameter[0] = id;
					ret = (ElbedorPortlet) ModuleConstructor.newInstance(ConsParameter);
				}
			} catch (Exception ex) {
				NodeLogger.getLogger(getClass()).error("Not found in classpath, or invalid constructor: " + modInfo.ClassName, ex);
			}

                        // Instantiate the Module (a Class implementing the ElbedorPortlet Interface)
			if (ret==null) {
				// Without a JAR file there is no second attempt, so a class that could not be
				// loaded from the classpath ends in an InstantiationException.
				if (modInfo.JARFile != null) {
					try {
						JARClassLoader ClassLoaderObject = new JARClassLoader(modInfo.JARFile.toURL());

						ModuleClass = ClassLoaderObject.loadClass(modInfo.ClassName);

						getAllInterfaces(ModuleClass);
						isModule = isModule(ModuleClass);
						// A loaded class that does not implement ElbedorPortlet leaves ret null,
						// and the method returns null without throwing.
						if (isModule) {
							try {
								Constructor ModuleConstructor = ModuleClass.getConstructor(ConstructorParams);
								Object[] ConsParameter = new Object[1];

								ConsParameter[0] = id;
								ret = (ElbedorPortlet) ModuleConstructor.newInstance(ConsParameter);
							} catch (Exception ex) {
								ex.printStackTrace();
								throw new ClassNotFoundException("Constructor could not be instantiated. Class might not have correct PortalNode Constructor");
							}
						}
					} catch (MalformedURLException ex) {
						ex.printStackTrace();
					}
				} else throw new InstantiationException("Could not load Class " + modInfo.ClassName + " as it had no valid jar file assigned ");
			}
                    } else {
			// With no configuration for the type, the type is treated as "application.portlet" and
			// looked up among the registered portlet applications.
			ret = getPortletWrapperModule( type, id, portletContext );
			if (ret == null)
				throw new ClassNotFoundException("Could not load Modules. Specified Module Directory [" + Path + "] is not a valid Directory");
		    }
                }
        
		if (ret != null) {
			ret.setModuleType( "", type );

		}
		return ret;
	}

	/**
	 * Search through a XML-string and parse the Module description out using
	 * the SAX-Parser. The parsed module information is returned in the handler.
	 */
	protected ConfigurationXMLHandler parseConfigurationXML (String XMLString)
		throws SAXException, IOException {

		XMLReader xmlReader = XMLReaderFactory.createXMLReader();

		// do not resolve external entities
		xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

		ConfigurationXMLHandler SAXHandle = new ConfigurationXMLHandler();

		xmlReader.setContentHandler(SAXHandle);
		xmlReader.setErrorHandler(SAXHandle);
		xmlReader.parse(new InputSource(new StringReader(XMLString)));

		// now load the template definition, if any
		try {
			// The same string is parsed a second time as DOM, only to read template definitions.
			// Any failure here is printed and the SAX result is still returned.
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = builder.parse(new InputSource(new StringReader(XMLString)));
			NodeList modulesElements = document.getElementsByTagName("Module");

			for (int i = 0; i < modulesElements.getLength(); ++i) {
				Element module = (Element) modulesElements.item(i);
				// getElementsByTagName searches all descendants, and only the first class-name
				// found is used as the template key.
				NodeList classNames = module.getElementsByTagName("class-name");

				if (classNames == null || classNames.getLength() == 0) {
					// found an Module without class-name element
					NodeLogger.getLogger(getClass()).warn("Found a module section with no <class-name>!");
				} else {
					String moduleClass = classNames.item(0).getFirstChild().getNodeValue();
					Collection templates = TemplatesXMLParser.parseTemplatesElement(module, "Portlet " + moduleClass);

					// Templates are registered only when the module defines at least one.
					if (templates.size() != 0) {
						portal.getTemplateManager().setModuleTemplates(templates, moduleClass);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return SAXHandle;
	}

	/**
	 * parse the plugin configuration data.  The parsing is done in basically the same
	 * was as the portlet configurations.
	 */
	protected PluginConfigXMLHandler parsePluginConfigurationXML(String xmlString) throws SAXException,
			IOException {
		XMLReader xmlReader = XMLReaderFactory.createXMLReader();

		// do not resolve external entities
		xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

		PluginConfigXMLHandler saxHandle = new PluginConfigXMLHandler();

		xmlReader.setContentHandler(saxHandle);
		xmlReader.setErrorHandler(saxHandle);
		xmlReader.parse(new InputSource(new StringReader(xmlString)));

		// now load the template definition, if any
		try {
			// As in parseConfigurationXML, any failure while reading templates is logged and the
			// parsed plugin configuration is still returned.
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = builder.parse(new InputSource(new StringReader(xmlString)));
			NodeList modulesElements = document.getElementsByTagName("Plugin");

			for (int i = 0; i < modulesElements.getLength(); ++i) {
				Element plugin = (Element) modulesElements.item(i);
				NodeList classNames = plugin.getElementsByTagName("class-name");

				String pluginClass = classNames.item(0).getFirstChild().getNodeValue();
				Collection templates = TemplatesXMLParser.parseTemplatesElement(plugin, "Plugin " + pluginClass);

				if (templates.size() != 0) {
					portal.getTemplateManager().setPluginTemplates(templates, pluginClass);
				}
			}
		} catch (Exception e) {
			NodeLogger.getLogger(getClass()).error("error parsing plugin configuration", e);
		}

		return saxHandle;
	}

	/**
	 * Load the configuration XML-File and Parse it using ConfigurationXMLHandler
	*/
	protected ModuleInformationTYPE loadConfiguration (String type)
		throws ClassNotFoundException {
		ModuleInformationTYPE ret = null;
		Properties properties = portal.getElbedorProperties();
		String Path = properties.getProperty("portal.modulepath");
    // first try to find the configuration in the configured modules path
		if (Path != null) {
			File ModuleDirectory = new File(Path);

			if (ModuleDirectory.isDirectory()) {
				File GlobalModuleFile = new File(ModuleDirectory, "configuration.xml");

				if (GlobalModuleFile.isFile()) {
					try (BufferedReader reader = new BufferedReader(new FileReader(GlobalModuleFile))) {
						StringBuffer ConfigFileString = new StringBuffer();
						String CurrentLine = null;

						// readLine strips line terminators, so the lines are joined with no
						// separator and text that spans lines is concatenated directly.
						while ((CurrentLine = reader.readLine()) != null) {
							ConfigFileString.append(CurrentLine);
						}
						// Parse the Module Configuration File
						ConfigurationXMLHandler SAXHandle = parseConfigurationXML(ConfigFileString.toString());
						Enumeration eModules = SAXHandle.vecModules.elements();

						// The first Module with a matching Type wins, in document order.
						while (eModules.hasMoreElements() && ret == null) {
							ModuleInformationTYPE CurModule = (ModuleInformationTYPE) eModules.nextElement();

							if (CurModule.ModuleType.equals(type)) {
								ret = CurModule;
							}
						}
                        // parse the plugin configurations
                        if (pluginMap == null) {
                            PluginConfigXMLHandler saxHandle = parsePluginConfigurationXML(ConfigFileString.toString());

                            pluginMap = saxHandle.mapPlugins;
                        }
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
				// Search order: configuration.xml in the module path, then every JAR in that
				// directory in listFiles order, then the webapp's
				// META-INF/config/configuration.xml.
				if (ret == null) {
					File[] files = ModuleDirectory.listFiles(new JARFileFilter());

					for (int i = 0; i < files.length; i++) {
						File CurFile = files[i];

						if (CurFile.isFile()) {
							JARResources JARFile = new JARResources(CurFile.getAbsolutePath());
							byte[] ResourceAsBytes = JARFile.getResource("META-INF/PN3/configuration.xml");
							String XMLString = "";

							try {
								// If decoding fails, XMLString stays empty. Parsing an empty
								// document then throws a SAXException, which is logged, and this
								// JAR is skipped.
								XMLString = new String(ResourceAsBytes, "UTF-8");
							} catch (Exception ex) {
								ex.printStackTrace();
							}
							try {
								ConfigurationXMLHandler SAXHandle = parseConfigurationXML(XMLString);
								Enumeration eModules = SAXHandle.vecModules.elements();

								while (eModules.hasMoreElements() && ret == null) {
									ModuleInformationTYPE CurModule = (ModuleInformationTYPE) eModules.nextElement();

									if (CurModule.ModuleType.equals(type)) {
										ret = CurModule;
										// Only modules found inside a JAR get JARFile set.
										// getInstanceOf uses it to load the class when the
										// classpath lookup fails.
										CurModule.JARFile = CurFile;
									}
								}

                                if (pluginMap == null) {
                                    PluginConfigXMLHandler saxHandle = parsePluginConfigurationXML(XMLString);

                                    pluginMap = saxHandle.mapPlugins;
                                }
							} catch (SAXException ex) {
								NodeLogger.getLogger(getClass()).error("Error while parsing Module", ex);
							} catch (IOException ex) {
								NodeLogger.getLogger(getClass()).error("Error while parsing Module", ex);
							}
						}
					}
				}
			}
		}
        
        // if definition of ret is still null, try to load a configuration from the webapp's META-INF directory, too
        if (ret == null) {
            //load the configuration.xml from the webapps META-INF directory.
            try (InputStream stream = ctx.getResourceAsStream("META-INF/config/configuration.xml")) {
                BufferedInputStream bstream = new BufferedInputStream(stream);
                ByteArrayOutputStream buffer = new ByteArrayOutputStream(8192);
                byte[] InputArray = new byte[4096];
                int read_chars = 0;

                // read from the stream in chunks, then decode the whole as UTF-8, as for JAR
                // resources, so no character is split at a chunk boundary
                while ((read_chars = bstream.read(InputArray)) != -1) {
                    buffer.write(InputArray, 0, read_chars);
                }
                String XML = new String(buffer.toByteArray(), "UTF-8");

                // An empty resource leaves ret null and pluginMap untouched.
                if (XML.length() > 0) {
                    ConfigurationXMLHandler SAXHandle = parseConfigurationXML(XML);
                    Enumeration eModules = SAXHandle.vecModules.elements();
                
                    while (eModules.hasMoreElements() && ret == null) {
                        ModuleInformationTYPE CurModule = (ModuleInformationTYPE) eModules.nextElement();

                        if (CurModule.ModuleType.equals(type)) {
                            ret = CurModule;
                        }
                    }
                    // parse the plugin configurations
                    if (pluginMap == null) {
                        PluginConfigXMLHandler saxHandle = parsePluginConfigurationXML(XML);
                        pluginMap = saxHandle.mapPlugins;
                    }
                }
            } catch (IOException ex) {
                NodeLogger.getLogger(getClass()).error("Could not load a configuration file within the webapp META-INF directory", ex);
            } catch(SAXException ex) {
                NodeLogger.getLogger(getClass()).error("Could not load a configuration file within the webapp META-INF directory", ex);
            }
        }
        
		return ret;
	}

	/**
	 * cache the module descriptor for the given module type
	 */
	protected void cacheModuleDescriptor (String type, ModuleDescriptor descriptor) {
		ModuleDescriptorMap.put(type, descriptor);
	}


	/**
	 * Parses the XML Configuration File using the SAX-Parser
	 */
	protected class ConfigurationXMLHandler extends DefaultHandler {
		private int status = 0;
    private final int STATUS_ROOT = 0;
    private final int STATUS_MODULES = 1;
    private final int STATUS_MODULE = 2;
    private final int STATUS_CLASSNAME = 3;
    private final int STATUS_STARTPARAMETER = 4;
    private final int STATUS_PARAMETER_DESCRIPTION = 10;
    private final int STATUS_PARAMETER = 11;
    /** holds the temporary information of the current descriptor */
		private String CurDescriptorType = null;
		private String CurDescriptorDescription = null;
		private String CurDescriptorName = null;
		private String CurDescriptorDefault = null;
		private String CurDescriptorRequired = null;
		private ModuleInformationTYPE CurrentModule=null;

    public Vector vecModules = new Vector();
		/** holds a vector of the used parameters. using a vector here keeps the order of the parameters */
		public Vector vecParameters=new Vector();

    public ConfigurationXMLHandler () {
    }

/**
 * Handles the start of a Tag. Works like a State-Machine, because the parsing
 * is otherwise not possible in this style
 */
    public void startElement (String namespaceURI, String localName, String qName, Attributes atts) throws org.xml.sax.SAXException {
        // Only "Modules" resets the state regardless of the current status. Every other element is
        // recognised only in the state that is its expected parent, and unknown elements leave the
        // state unchanged.
        if (localName.equals("Modules")) {
            status=STATUS_MODULES;
        } else if (localName.equals("Module")&&(status==STATUS_MODULES)) {
            CurrentModule=new ModuleInformationTYPE();
            CurrentModule.ModuleType=atts.getValue("Type");
            vecModules.addElement(CurrentModule);
            // A new vector for each Module keeps one module's parameter descriptors out of the
            // next module's array.
            vecParameters=new Vector();
            status=STATUS_MODULE;
        } else if (localName.equals("class-name")&&status==STATUS_MODULE) {
            status=STATUS_CLASSNAME;
        } else if (localName.equals("start-parameters")&&(status==STATUS_MODULE)) {
            status=STATUS_STARTPARAMETER;
        } else if (localName.equals("parameter-description")&&(status==STATUS_MODULE)) {
            status=STATUS_PARAMETER_DESCRIPTION;
        } else if (localName.equals("parameter-definition")&&(status==STATUS_PARAMETER_DESCRIPTION)) {
          CurDescriptorDescription = "";
          CurDescriptorName = atts.getValue("name");
          CurDescriptorType = atts.getValue("type");
          CurDescriptorDefault = atts.getValue("Default");
          CurDescriptorRequired = atts.getValue("Required");
          status = STATUS_PARAMETER;
        }
    }

    public void endElement (String namespaceURI, String localName, String qName) throws org.xml.sax.SAXException {
        if (localName.equals("Modules")) {
            status=STATUS_ROOT;
        } else if (localName.equals("Module")&&status==STATUS_MODULE) {
            status=STATUS_MODULES;
        } else if (localName.equals("class-name")&&status==STATUS_CLASSNAME) {
            status=STATUS_MODULE;
        } else if (localName.equals("start-parameters")&&status==STATUS_STARTPARAMETER) {
            status=STATUS_MODULE;
        } else if (localName.equals("parameter-description")&&status==STATUS_PARAMETER_DESCRIPTION) {
	    // wrap up the parameter descriptions
	    ParameterDescriptor[] paramdescs=new ParameterDescriptor[vecParameters.size()];
	    for (int i=0;i<vecParameters.size();i++) {
		paramdescs[i]=(ParameterDescriptor)vecParameters.get(i);
	    }
	    CurrentModule.ParameterDescription=paramdescs;
            status=STATUS_MODULE;
        } else if (localName.equals("parameter-definition")&&status==STATUS_PARAMETER) {
	    // now the parameter-definition API is used to create ParameterDescriptor instances
	    vecParameters.addElement(ParameterDescriptor.createDescriptor(CurDescriptorName,CurDescriptorType,CurDescriptorDescription,
				   CurDescriptorDefault,CurDescriptorRequired));
            status=STATUS_PARAMETER_DESCRIPTION;
        }
    }

    public void characters (char ch[], int start, int length) throws org.xml.sax.SAXException {
        String Characters="";

        Characters=new String(ch, start, length);
        if (status==STATUS_CLASSNAME) {
            // SAX may split text across several characters calls, so the chunks are appended to
            // the empty string that ModuleInformationTYPE starts with.
            CurrentModule.ClassName=CurrentModule.ClassName+Characters;
        } else if (status==STATUS_STARTPARAMETER) {
            CurrentModule.StartParameters=CurrentModule.StartParameters+Characters;
        } else if (status==STATUS_PARAMETER) {
            CurDescriptorDescription=CurDescriptorDescription+Characters;
        }

    }
	}

	/**
	 * This class contains the whole Module informations
	 */
	public class ModuleInformationTYPE {
		public String StartParameters="";
		public String ClassName="";
		public String ModuleType="";

		public ParameterDescriptor[] ParameterDescription = new ParameterDescriptor[0];
		/**
		 * stores the File object for the JAR file containing the portlet's code.
		 * This field is null if the module was not found in a JAR file
		 */
		public File JARFile=null;
	}

	/**
	 * helper classes used to parse the xml configurations. Note that the plugins
	 * are parsed from the module configuration files.
	 * This is still a placeholder
	 */
	protected class ConfigurationObject {
		public ConfigurationObject() {
		}
	}

	/**
	 * This class holds the Plugin configuration data
	 */
	protected class PluginInformationTYPE {
		public Map startParameters = new HashMap();
		/**
		 * map of all configurable parameters.
		 */
		public Map parameters = new HashMap();
		public String className = "";
		public String pluginType = "";
		/**
		 * cache for the plugin's class
		 */
		protected Class clazz = null;

		/**
		 * parse through the configuration and check, if all parameter values are allowed, and force
		 * the values to a valid object of the allowed class.
		 * The method removes all wrong parameters or objects of invalid classes
		 */
		public void checkPluginConfiguration() {
			// Removing through the iterator is what allows entries to be dropped mid-loop. The put
			// calls below only replace values of keys that already exist, which is not a
			// structural change to the HashMap, so iteration goes on without a
			// ConcurrentModificationException.
			Iterator iter = startParameters.keySet().iterator();

			while (iter.hasNext()) {
				String key = (String)iter.next();

				// Only start parameters that have a matching parameter-definition survive.
				// Undeclared names are dropped before any setter is called.
				if (!parameters.containsKey(key)) {
					iter.remove();
				} else {
					ParameterDescriptor parameterDescriptor = (ParameterDescriptor)parameters.get(key);

					// Values are converted with the defaults false, "" and 0 passed to
					// ObjectTransformer. Any declared type other than these three removes the
					// parameter.
					switch (parameterDescriptor.getType()) {
					case ParameterDescriptor.PARAMETER_TYPE_BOOLEAN:
						// boolean parameter
						startParameters.put(key,new Boolean(ObjectTransformer.getBoolean(startParameters.get(key),false)));
						break;
					case ParameterDescriptor.PARAMETER_TYPE_STRING:
						// string parameter
						startParameters.put(key,ObjectTransformer.getString(startParameters.get(key),""));
						break;
					case ParameterDescriptor.PARAMETER_TYPE_INTEGER:
						// integer parameter
						startParameters.put(key,new Integer(ObjectTransformer.getInt(startParameters.get(key),0)));
						break;
					default:
						// remove other parameters
						iter.remove();
					}
				}
			}
		}

		/**
		 * create a plugin instance for the planned plugin
		 */
		public AbstractElbedorPlugin getInstance() {
			AbstractElbedorPlugin instance = null;

			try {
				// The class is resolved once per configuration entry and reused for later
				// instances.
				if (clazz == null) {
					clazz = Class.forName(className);
				}

				// The plugin class needs a public no-argument constructor.
				instance = (AbstractElbedorPlugin)clazz.newInstance();

				// now set the parameters
				Iterator iter = startParameters.keySet().iterator();

				while (iter.hasNext()) {
					String key = (String)iter.next();

					try {
						// A failing setter skips only that parameter. The instance is still
						// returned with the remaining values set.
						ClassHelper.invokeSetter(instance, key, startParameters.get(key));
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			} catch (IllegalAccessException ex) {
				ex.printStackTrace();
			} catch(InstantiationException ex) {
				ex.printStackTrace();
			} catch (ClassNotFoundException ex) {
				ex.printStackTrace();
			} catch (ClassCastException ex) {
				ex.printStackTrace();
			}
			return instance;
		}
	}

	/**
	 * parses the XML Configuration files for Plugins.
	 * Plugin configurations are defined together with portlet configurations in
	 * the same files, so the Handler handles both of the configurations.
	 */
	protected class PluginConfigXMLHandler extends DefaultHandler {
		/**
		 * current parser status;
		 */
		private int status = 0;
		private final int STATUS_ROOT = 0;
		private final int STATUS_PLUGINS = 1;
		private final int STATUS_PLUGIN = 2;
		private final int STATUS_CLASSNAME = 3;
		private final int STATUS_STARTPARAMETER = 4;
                private final int STATUS_PARAMETER = 5;
		private final int STATUS_PARAMETER_DESCRIPTION = 10;
		private final int STATUS_PARAMETER_DEFINITION = 11;
		/** holds the temporary information of the current descriptor */
		private String CurDescriptorType = null;
		private String CurDescriptorDescription = null;
		private String CurDescriptorName = null;
		private String CurDescriptorDefault = null;
		private String CurDescriptorRequired = null;
		/**
		 * current plugin
		 */
		private PluginInformationTYPE currentPlugin = null;
                private String curParameter = null;
                private StringBuffer curParameterValue = new StringBuffer();
		/**
		 * map with plugin information objects using the plugin type as key
		 */
		public Map mapPlugins = new HashMap();

		public PluginConfigXMLHandler() {
		}

		/**
		 * parse the start of an xml element
		 */
		public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
			// The same "Modules" root holds both Module and Plugin elements, so this handler walks
			// the same document as ConfigurationXMLHandler and ignores the Module entries.
			if (localName.equals("Modules")) {
				status = STATUS_PLUGINS;
			} else if (localName.equals("Plugin") && (status == STATUS_PLUGINS)) {
				currentPlugin = new PluginInformationTYPE();
				currentPlugin.pluginType = atts.getValue("Type");
				// The plugin is stored under its Type as soon as the element opens. A later Plugin
				// with the same Type replaces the earlier one in the map.
				mapPlugins.put(currentPlugin.pluginType, currentPlugin);
				status = STATUS_PLUGIN;
			} else if (localName.equals("class-name") && (status == STATUS_PLUGIN)) {
				status = STATUS_CLASSNAME;
			} else if (localName.equals("start-parameters") && status == STATUS_PLUGIN) {
				status = STATUS_STARTPARAMETER;
			} else if (localName.equals("parameter-description") && status == STATUS_PLUGIN) {
				status = STATUS_PARAMETER_DESCRIPTION;
			} else if (localName.equals("parameter-definition") && (status == STATUS_PARAMETER_DESCRIPTION)) {
				CurDescriptorDescription = "";
				CurDescriptorName = atts.getValue("name");
				CurDescriptorType = atts.getValue("type");
				CurDescriptorDefault = atts.getValue("Default");
				CurDescriptorRequired = atts.getValue("Required");
				status = STATUS_PARAMETER_DEFINITION;
                        } else if ("parameter".equals(localName) && status == STATUS_STARTPARAMETER) {
                            curParameter = atts.getValue("name");
                            status = STATUS_PARAMETER;
                        }
		}

		public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
			if (localName.equals("Modules")) {
				status = STATUS_ROOT;
			} else if (localName.equals("Plugin")) {
				status = STATUS_PLUGINS;

				// parse through the configuration and check, if all parameter values are allowed
				// and force the values to an valid object of the allowed class.
				// this method removes all wrong parameters or objects of invalid classes
				currentPlugin.checkPluginConfiguration();
                        } else if (localName.equals("class-name") && status == STATUS_CLASSNAME) {
				status = STATUS_PLUGIN;
			} else if (localName.equals("start-parameters") && (status == STATUS_STARTPARAMETER)) {
				status = STATUS_PLUGIN;
			} else if (localName.equals("parameter-description") && (status == STATUS_PARAMETER_DESCRIPTION)) {
				status = STATUS_PLUGIN;
			} else if (localName.equals("parameter-definition") && status == STATUS_PARAMETER_DEFINITION) {
				// now the parameter-definition API is used to create ParameterDescriptor instances
				currentPlugin.parameters.put(CurDescriptorName, ParameterDescriptor.createDescriptor(CurDescriptorName, CurDescriptorType, CurDescriptorDescription,
						CurDescriptorDefault, CurDescriptorRequired));
				status = STATUS_PARAMETER_DESCRIPTION;
                            } else if ("parameter".equals(localName) && status == STATUS_PARAMETER) {
                                if (curParameter != null && curParameter.length() > 0) {
                                    // Parameters with a missing or empty name are dropped.
                                    currentPlugin.startParameters.put(curParameter, curParameterValue.toString());
                                }
                                // The buffer is cleared whether or not the value was stored, so
                                // text from one parameter never carries into the next.
                                curParameterValue.delete(0, curParameterValue.length());
                                status = STATUS_STARTPARAMETER;
			}
		}

		public void characters(char[] ch, int start, int length) throws SAXException {
			String Characters = "";

			Characters = new String(ch, start, length);
			if (status == STATUS_CLASSNAME) {
				currentPlugin.className = currentPlugin.className + Characters;
			} else if (status == STATUS_PARAMETER_DEFINITION) {
				CurDescriptorDescription = CurDescriptorDescription + Characters;
                        } else if (status == STATUS_PARAMETER) {
                            // SAX may deliver one text node in several chunks, so chunks are
                            // appended rather than assigned.
                            curParameterValue.append(Characters);
                        }
		}
        }

	/**
	 * create a plugin
	 */
	public ElbedorPlugin createPlugin(String pluginType) {
		// Returns null until some loadConfiguration call has filled pluginMap, which happens only
		// for a type not yet known to the portal.
		if (pluginMap != null && pluginMap.containsKey(pluginType)) {
			PluginInformationTYPE pluginInformation = (PluginInformationTYPE) pluginMap.get(pluginType);
			return pluginInformation.getInstance();
		} else
			return null;
	}
    
    /**
     * check whether the given type is a Portlet wrapper module, e.g. the type starts with a
     * portlet application name and ends with a portlet name.
     */

	protected ElbedorPortlet getPortletWrapperModule(String type, String id, PortletContext portletContext) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
		if (type == null || id == null || type.indexOf('.') < 0) {
			return null;
		} else {
			ElbedorPortlet module = null;
			// The limit of 2 splits only at the first dot, so "app.sub.portlet" yields the
			// application "app" and the portlet "sub.portlet".
			String[] typeParts = type.split("\\.", 2);

			if (typeParts.length < 2 || !portletApplications.containsKey(typeParts[0])) {
				return null;
			} else {
				PortletApplication portletApplication = (PortletApplication) portletApplications.get(typeParts[0]);
				PortletConfig portletConfig = portletApplication.getPortletConfig(id, typeParts[1], portletContext);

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
		}
	}
    
    /**
     * initialize the module loader. during initialization, the list of known 
     * portlet applications is read and processed
     */
    public void init(PortalContext context) {
        try (BufferedReader fileReader = new BufferedReader(new InputStreamReader(portal.getResourceAsStream("/portletapplications"), "UTF-8"))) {
            String currentLine = null;
            
            while ((currentLine = fileReader.readLine()) != null) {
                // Each non-empty line names one portlet application. Lines are not trimmed, and a
                // failing line is logged without stopping the rest.
                if (currentLine.length() > 0) {
                    try {
                        PortletApplication portletApplication = new PortletApplication(ctx, currentLine, portal);
                        // Applications are keyed by short name, so a later line with the same
                        // short name replaces the earlier one.
                        portletApplications.put(portletApplication.getShortName(), portletApplication);
                    } catch (Exception ex) {
                        NodeLogger.getLogger(getClass()).error("error while initializing portletapplication '" + currentLine + "'", ex);
                    }
                }
            }
        } catch (IOException ex) {
            NodeLogger.getLogger(getClass()).error("error while initializing portletapplications", ex);
        }
    }

    /**
     * Recursive method for getting all Interfaces of the given Class including the ones from superclasses
     */
    protected Class[] getAllInterfaces (Class CurrentClass) {
        Class[] ret = null;
        Class SClass = CurrentClass.getSuperclass();
        Class[] SuperClassInterfaces = null;

        if (SClass != null) {
            SuperClassInterfaces = getAllInterfaces(SClass);
        } else {
            SuperClassInterfaces = new Class[0];
        }
        Class[] ClassInterfaces = CurrentClass.getInterfaces();

        ret = new Class[SuperClassInterfaces.length + ClassInterfaces.length];
        int i;

        for (i = 0; i < SuperClassInterfaces.length; i++) {
            ret[i] = SuperClassInterfaces[i];
        }
        for (int j = 0; j < ClassInterfaces.length; j++) {
            ret[i + j] = ClassInterfaces[j];
        }
        return ret;
    }

                /**
                 * get the ParameterDescription for the given type.
                 * @param type type of the portal-module
                 * @param ParameterName name of the requested parameter.
                 * @return a valid descriptor or null if there was no match found
                */
                public ParameterDescriptor getDescriptor (String type, String ParameterName) {
                    // Descriptors exist only for types that getInstanceOf has already configured,
                    // so this returns null before that.
                    ModuleDescriptor modDesc=(ModuleDescriptor) ModuleDescriptorMap.get(type);

                    if (modDesc == null) {
                        return null;
                    }
                    return modDesc.getParameterDescriptor( ParameterName);
                }

    
        /**
         * get the ModuleDescriptor for a portal-module
         * @param type module identifier
         * @return either the valid ModuleDescriptor, or a descriptor with no entries
         */
        public ModuleDescriptor getModuleDescriptor (String type) {
            ModuleDescriptor ret=(ModuleDescriptor) ModuleDescriptorMap.get(type);
    
            if (ret==null) {
                // The empty fallback is built fresh on every call and is not cached.
                ret=ModuleDescriptor.createModuleDescriptor(new ParameterDescriptor[0]);
            }
            return ret;
        }
    
    
	public PortletApplication[] getPortletApplications() {
		return ModuleLoader.EMPTY_APPLIST;
	}
	
	public PortletConfig getPortletConfig(String portletId, String portletName,
			PortletContext portletContext) {
		return null;
	}
	
/* (non-Javadoc)
 * @see com.elbedor.portalnode.module.ModuleLoader#registerNewPortletApplication(java.lang.String)
 */
public void registerNewPortletApplication(String contextPath) {
}

/* (non-Javadoc)
 * @see com.elbedor.portalnode.module.ModuleLoader#unregisterPortletApplication(java.lang.String)
 */
public void unregisterPortletApplication(String contextPath) {
}

/* (non-Javadoc)
 * @see com.elbedor.portalnode.module.ModuleLoader#isPortletApplication(java.lang.String)
 */
public boolean isPortletApplication(String contextPath) {
	return false;
}

/* (non-Javadoc)
 * @see com.elbedor.portalnode.module.ModuleLoader#getPortletApplicationDeployer()
 */
public PortletApplicationDeployer getPortletApplicationDeployer() {
	return null;
}

	public Map getStartParameters(String portletName) {
		return Collections.EMPTY_MAP;
	}

    /**
     * get the portlet configuration for the given portlet name, which consists of
     * the portlet application name and the portlet name, separated by a dot
     */
    public PortletConfiguration getPortletConfiguration(String name) {
        if (name == null || name.indexOf('.') < 0) {
            return null;
        } else {
            // Same split rule as in getPortletWrapperModule: the first dot separates the
            // application short name from the portlet name.
            String[] typeParts = name.split("\\.", 2);

            if (typeParts.length < 2 || !portletApplications.containsKey(typeParts[0])) {
                return null;
            } else {
                PortletApplication portletApplication = (PortletApplication) portletApplications.get(typeParts[0]);

                return portletApplication.getPortletConfiguration(typeParts[1]);
            }
        }
    }

    public PortletApplication getPortletApplication(String portletName) {
        if (portletName == null || portletName.indexOf('.') < 0) {
            return null;
        } else {
            // Only the part before the first dot is used to pick the application. The portlet name
            // is not checked here.
            String[] typeParts = portletName.split("\\.", 2);

            if (typeParts.length < 2 || !portletApplications.containsKey(typeParts[0])) {
                return null;
            } else {
                return (PortletApplication) portletApplications.get(typeParts[0]);
            }
        }
    }


	/**
	 * get the ServletContext that is responsible for the given portlet.
	 */
	public ServletContext getPortletServletContext(String portletName) {
		PortletApplication portletApplication = getPortletApplication(portletName);

		if (portletApplication != null) {
			return portletApplication.getServletContext();
		} else {
			return null;
		}
	}

}
