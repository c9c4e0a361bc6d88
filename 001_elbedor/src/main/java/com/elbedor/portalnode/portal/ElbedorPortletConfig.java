/*
 * Adapts a parsed portlet configuration to the javax.portlet PortletConfig interface. The
 * constructor copies the init parameters into a map once, and later lookups read only that map.
 * Resource bundles are loaded by the configured bundle name through the portlet application's
 * class loader. If that fails, the code falls back to a bundle built lazily from the title, short
 * title and keywords in the portlet info. Event QName enumerations are built on each call from
 * arrays resolved against the default namespace.
 */
package com.elbedor.portalnode.portal;

import com.elbedor.lib.util.IteratorEnumeration;
import com.elbedor.portalnode.portlet.PortletConfiguration;
import com.elbedor.portalnode.portlet.jaxb.InitParamType;
import com.elbedor.portalnode.portlet.jaxb.PortletInfoType;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.portlet.PortletConfig;
import javax.portlet.PortletContext;
import javax.xml.namespace.QName;

public class ElbedorPortletConfig implements PortletConfig {
    
    protected PortletConfiguration portletConfiguration;
    
    protected PortletContext portletContext;
    
    /**
     * Maps init parameter names to their values, and only createInitParamMap fills it, so later
     * changes to portletConfiguration are not seen until that method runs again.
     */
    protected Map initParams;
    
    protected ClassLoader portletApplicationClassLoader;

    /**
     * Built on the first fallback and then reused for every locale, since the default values come
     * from the portlet info and do not depend on the locale.
     */
    protected ResourceBundle defaultResourceBundle;
    
    protected String defaultNamespace;
    
    public ElbedorPortletConfig(PortletConfiguration portletConfiguration, PortletContext portletContext, ClassLoader portletApplicationClassLoader, String defaultNamespace) {
        this.portletConfiguration = portletConfiguration;
        this.portletContext = portletContext;
        this.portletApplicationClassLoader = portletApplicationClassLoader;
        this.defaultNamespace = defaultNamespace;
        initParams = new HashMap();
        // Must come after initParams is assigned, because createInitParamMap clears and fills that
        // map.
        createInitParamMap();
    }
    
    protected void createInitParamMap() {
        // Clearing first means a repeated call holds only the current parameters; if two
        // parameters share a name, the later put wins.
        initParams.clear();
        
        if (portletConfiguration.isSetInitParam()) {
            for (Iterator i = portletConfiguration.getInitParam().iterator(); i.hasNext(); ) {
                InitParamType initParam = (InitParamType) i.next();

                initParams.put(initParam.getName().getValue(), initParam.getValue().getValue());
            }
        }
    }
    
    /* (non-Javadoc)
     * @see javax.portlet.PortletConfig#getPortletName()
     */
    public String getPortletName() {
        return portletConfiguration.getPortletName().getValue();
    }

    /* (non-Javadoc)
     * @see javax.portlet.PortletConfig#getPortletContext()
     */
    public PortletContext getPortletContext() {
        return portletContext;
    }

    /* (non-Javadoc)
     * @see javax.portlet.PortletConfig#getResourceBundle(java.util.Locale)
     */
    public ResourceBundle getResourceBundle(Locale locale) {
        try {
            // Any exception, including a missing bundle name or a MissingResourceException for an
            // unknown bundle, sends the lookup to the default bundle built from the portlet info.
            return ResourceBundle.getBundle(portletConfiguration.getResourceBundle().getValue(), locale, portletApplicationClassLoader);
        } catch (Exception e) {
            /* cant load resource bundle => used default resource bundle */ 
            return getDefaultResourceBundle(locale);
        }
    }

    /**
     * Get the default resource bundle for the given locale
     * @param locale locale
     * @return default resource bundle
     */
    protected ResourceBundle getDefaultResourceBundle(Locale locale) {
        // The locale argument is ignored, so every locale gets the same bundle.
        if (defaultResourceBundle == null) {
            defaultResourceBundle = new DefaultResourceBundle(this);
        }
        return defaultResourceBundle;
    }
    
    /* (non-Javadoc)
     * @see javax.portlet.PortletConfig#getInitParameter(java.lang.String)
     */
    public String getInitParameter(String name) {
        if (name == null) {
            throw new IllegalArgumentException("name of a portlet init parameter must not be null");
        }
        // Unknown names return null; stored values are turned into strings with toString.
        if (initParams.containsKey(name)) {
            return initParams.get(name).toString();
        }
        return null;
    }

    /* (non-Javadoc)
     * @see javax.portlet.PortletConfig#getInitParameterNames()
     */
    public Enumeration getInitParameterNames() {
        // Enumerates the keys in HashMap order, so the order is not defined.
        return new IteratorEnumeration(initParams.keySet().iterator());
    }

    
    /**
     * This is a default resource bundle, which uses the values defined in the portlet.xml
     */
    protected static class DefaultResourceBundle extends ResourceBundle {

        protected Map defaultValues;
        
        private final ElbedorPortletConfig config;
        
        public DefaultResourceBundle(ElbedorPortletConfig config) {
            this.config = config;
            defaultValues = new HashMap();
            
            // Only fields that are set become keys; for any other key handleGetObject returns
            // null, and ResourceBundle.getObject then throws MissingResourceException unless a
            // parent bundle supplies the value.
            if (config.portletConfiguration.isSetPortletInfo()) {
                PortletInfoType portletInfo = config.portletConfiguration.getPortletInfo();

                if (portletInfo.isSetTitle()) {
                    defaultValues.put("javax.portlet.title", portletInfo.getTitle().getValue());
                }
                if (portletInfo.isSetShortTitle()) {
                    defaultValues.put("javax.portlet.short-title", portletInfo.getShortTitle().getValue());
                }
                if (portletInfo.isSetKeywords()) {
                    defaultValues.put("javax.portlet.keywords", portletInfo.getKeywords().getValue());
                }
            }
        }

        /* (non-Javadoc)
         * @see java.util.ResourceBundle#getKeys()
         */
        public Enumeration getKeys() {
            return Collections.enumeration(defaultValues.keySet());
        }

        /* (non-Javadoc)
         * @see java.util.ResourceBundle#handleGetObject(java.lang.String)
         */
        protected Object handleGetObject(String key) {
            // Rejects null keys itself, because the HashMap would otherwise just return null for
            // them.
            if (key == null) {
                throw new NullPointerException("key must not be null");
            }
            return defaultValues.get(key);
        }
        
    }

	/* (non-Javadoc)
	 * @see javax.portlet.PortletConfig#getContainerRuntimeOptions()
	 */
	public Map getContainerRuntimeOptions() {
		// No container runtime options are supported, so the map is always empty.
		return Collections.EMPTY_MAP;
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortletConfig#getDefaultNamespace()
	 */
	public String getDefaultNamespace() {
		return defaultNamespace;
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortletConfig#getProcessingEventQNames()
	 */
	public Enumeration getProcessingEventQNames() {
		// The array is resolved once per call, so the enumeration walks a fixed snapshot; with two
		// QNames, index goes 0 then 1, and hasMoreElements turns false at 2.
		final QName[] processingEventQNames = portletConfiguration.getProcessingEventQNames(getDefaultNamespace());
		return new Enumeration() {
		
			protected int index = 0;
		
			/* (non-Javadoc)
			 * @see java.util.Enumeration#hasMoreElements()
			 */
			public boolean hasMoreElements() {
				return index < processingEventQNames.length;
			}
		
			/* (non-Javadoc)
			 * @see java.util.Enumeration#nextElement()
			 */
			public Object nextElement() {
				return processingEventQNames[index++];
			}
		
		};
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortletConfig#getPublicRenderParameterNames()
	 */
	public Enumeration getPublicRenderParameterNames() {
		// TODO: get from the portlet.xml
		return Collections.enumeration(Collections.EMPTY_LIST);
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortletConfig#getPublishingEventQNames()
	 */
	public Enumeration getPublishingEventQNames() {
		// Works like getProcessingEventQNames, but over the publishing event QNames resolved
		// against the same default namespace.
		final QName[] publishingEventQNames = portletConfiguration.getPublishingEventQNames(getDefaultNamespace());
		return new Enumeration() {
		
			protected int index = 0;
		
			/* (non-Javadoc)
			 * @see java.util.Enumeration#hasMoreElements()
			 */
			public boolean hasMoreElements() {
				return index < publishingEventQNames.length;
			}
		
			/* (non-Javadoc)
			 * @see java.util.Enumeration#nextElement()
			 */
			public Object nextElement() {
				return publishingEventQNames[index++];
			}
		
		};
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortletConfig#getSupportedLocales()
	 */
	public Enumeration getSupportedLocales() {
		// TODO: get from the portlet.xml
		return Collections.enumeration(Collections.EMPTY_LIST);
	}
}
