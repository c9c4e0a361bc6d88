/*
 * Loads imp declarations from an XML configuration and hands out imp instances by id or by class,
 * acting as the factory for a keyed object pool of them. Each declaration is a FormatterBean
 * holding a class name, parameters and, for a stateless imp, one shared instance. getImp borrows
 * from the pool, injects the portal, portal wrapper and portlet context as the imp's interfaces
 * allow, and caches stateless imps on their bean so later lookups skip the pool. returnImp clears
 * those references and gives only stateful imps back to the pool, where passivateObject resets
 * them.
 */
package com.elbedor.portalnode.formatter;

import com.elbedor.api.portalnode.imp.ElbedorImpInterface;
import com.elbedor.api.portalnode.imp.ElbedorStatefulImpInterface;
import com.elbedor.api.portalnode.imp.ImpException;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.pooling.PoolFactory;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.PortalWrapper;

import java.util.Iterator;
import java.util.Map;

import org.apache.commons.pool.KeyedObjectPool;
import org.apache.commons.pool.KeyedPoolableObjectFactory;
import org.apache.log4j.Logger;

public class FormatterManager implements KeyedPoolableObjectFactory {

	private Map availableImps;

	private PortalWrapper portalWrapper;

	private KeyedObjectPool impPool;

	public FormatterManager(String xmLConfig, PortalWrapper wrapper) throws ImpException {
		this.portalWrapper = wrapper;
		FormatterXMLDOM formatterXMLDOM = new FormatterXMLDOM(xmLConfig,
				wrapper, this);
		availableImps = formatterXMLDOM.getAvailableFormats();
        String poolSettings = formatterXMLDOM.getPoolConfiguration();
        
		//check if class of imp exists and implements interface (log an error if not)
		Iterator iter = availableImps.keySet().iterator();
		// The class checks only log, so a declaration with a missing or wrong class stays in the
		// map and fails later, when makeObject creates it.
		while (iter.hasNext()) {
			String impId = (String) iter.next();
			FormatterBean impDeclaration = (FormatterBean)availableImps.get(impId);
			try {
				Class impClass = Class.forName(impDeclaration.getClassName());
				if (!ElbedorImpInterface.class.isAssignableFrom(impClass)) {
					NodeLogger.getLogger(getClass()).error("configuration error for imp " + impId + ": class " + impDeclaration.getClassName() + " does not implement ElbedorImpInterface");
				}
			} catch (ClassNotFoundException e) {
				NodeLogger.getLogger(getClass()).error("configuration error for imp " + impId + ": class " + impDeclaration.getClassName() + " does not exist");
			}
		}
        
		//replace all xml ${system.property} by the system property values
        poolSettings = StringUtils.resolveSystemProperties(poolSettings);
        
        // The pool is built from the settings after system properties are substituted. If no pool
        // can be built, getImp returns null for every imp that is not already cached.
        impPool = PoolFactory.getKeyedObjectPoolFactory(poolSettings).createPool();
        if (impPool == null) {
            NodeLogger.getLogger(getClass()).error("Could not create a imp pool");
        } else {
            // With this manager as its factory, the pool calls makeObject to create imps and
            // passivateObject when they come back.
            impPool.setFactory(this);
        }
	}

	/**
	 * Get an imp by given class
	 * @param impClass imp class
	 * @param portal portal instance
	 * @param context context
	 * @return ElbedorImpInterface or null
	 * @throws ImpException
	 */
	public ElbedorImpInterface getImp(Class impClass, Portal portal, ElbedorPortletContext context) throws ImpException {
		if (impClass != null && ElbedorImpInterface.class.isAssignableFrom(impClass)) {
			String impId = null;
			// The declarations are searched one by one for a class name equal to impClass's name.
			// If several ids use the same class, the first in the map's iteration order wins.
			Iterator iter = availableImps.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry)iter.next();
				FormatterBean fb = (FormatterBean)entry.getValue();
				if (impClass.getName().equals(fb.getClassName())) {
					impId = entry.getKey().toString();
					break;
				}
			}
			if (impId != null) {
				return getImp(impId, portal, context);
			} else {
				return null;
			}
		} else {
			return null;
		}
	}
	
	/**
	 * Get an imp by the given parameters
	 * @param impId imp name
	 * @param portal portal instance
	 * @param context context
	 * @return ElbedorImpInterface or null
	 * @throws ImpException
	 */
	public ElbedorImpInterface getImp(String impId, Portal portal, ElbedorPortletContext context) throws ImpException {
		FormatterBean fb = (FormatterBean)availableImps.get(impId);

		if (fb == null) {
			Logger.getLogger(getClass()).warn(
					"no imp with name " + impId + " found in the whole dungeon");
			return null;
		}
		ElbedorImpInterface imp = fb.getImp();

		// A cached stateless instance is returned as it is, without setting the portal or context
		// again.
		if (imp != null) {
			return imp;
		} else {
            if (impPool == null) {
                NodeLogger.getLogger(getClass()).error("Imp pool does not exist.");
                return null;
            }
            
            try {
                imp = (ElbedorImpInterface) impPool.borrowObject(impId);
					if (imp instanceof ElbedorPortalImpInterface) {
						((ElbedorPortalImpInterface) imp).setPortal(portal);
                }
					if (imp instanceof ElbedorPortalWrapperImpInterface) {
						((ElbedorPortalWrapperImpInterface) imp).setPortalWrapper(this.portalWrapper);
                    }
					if (imp instanceof ElbedorContextImpInterface) {
						// A null context is not passed on, so the imp keeps any context it already
						// had.
						if (context != null) {
							((ElbedorContextImpInterface) imp).setElbedorPortletContext(context);
						}
					}
                } catch (Exception ex) {
				// Borrow and injection errors are logged, not thrown. imp may then be null, or
				// borrowed but not fully set up, and it is still returned.
				NodeLogger.getLogger(getClass()).error("cannot borrow an imp {" + impId + "} from pool." , ex);
                }
            // stateless imps are kept in the declaration and shared
            if (!(imp instanceof ElbedorStatefulImpInterface)) {
				// Caching starts after the first borrow. The cached instance never goes back to
				// the pool, because returnImp returns only stateful imps.
				fb.setImp(imp);
            }
            return imp;
        }
	}

	/**
	 * Get all configured imps
	 * @return Map of imps
	 */
	public Map getAvailableImps() {
		return availableImps;
	}
    
	/**
	 * Return the imp
	 * @param imp imp to return
	 */
    public void returnImp(ElbedorImpInterface imp) {
        if (imp == null) {
            return;
        }
        
        // References are cleared before returning; a shared stateless imp keeps its wrapper.
        if (imp instanceof ElbedorPortalImpInterface) {
            ((ElbedorPortalImpInterface) imp).setPortal(null);
        }
        if (imp instanceof ElbedorStatefulImpInterface && imp instanceof ElbedorPortalWrapperImpInterface) {
            ((ElbedorPortalWrapperImpInterface) imp).setPortalWrapper(null);
        }
        if (imp instanceof ElbedorContextImpInterface) {
            ((ElbedorContextImpInterface) imp).setElbedorPortletContext(null);
        }
        // The imp is returned under its own getImpId, which makeObject set through init to the id
        // it was borrowed under.
        if (imp instanceof ElbedorStatefulImpInterface) {
            try {
                impPool.returnObject(imp.getImpId(), imp);
            } catch (Exception e) {
                NodeLogger.getLogger(getClass()).warn("Could not return imp to pool.", e);
            }
        }
    }
    
	public Object makeObject(Object impId) throws Exception {
		FormatterBean fb = (FormatterBean)availableImps.get(impId);

		if (fb == null) {
			Logger.getLogger(getClass()).warn(
					"no imp with name " + impId + " found in the whole dungeon");
			return null;
		}
		// If the bean already holds a shared stateless imp, the pool gets that same instance
		// instead of a new one.
		ElbedorImpInterface imp = fb.getImp();

		if (imp != null) {
			return imp;
		} else {
            NodeLogger.getLogger(getClass()).debug("Creating new imp for {" + impId + "}.");

                try {
                // The class is created through its no-argument constructor, then init receives the
                // id and the declared parameters. Errors are logged rather than thrown, and the
                // pool receives whatever was built, which may be null.
                imp = (ElbedorImpInterface) Class.forName(fb.getClassName()).newInstance();
					imp.init((String) impId, fb.getParameters());
                    
                } catch (Exception ex) {
				NodeLogger.getLogger(getClass()).error(
						"cannot create imp " + impId, ex);
                }
            return imp;
        }
	}

	public void destroyObject(Object key, Object imp) throws Exception {
		//do nothing
	}

	public boolean validateObject(Object key, Object imp) {
		return true;
	}

	public void activateObject(Object key, Object imp) throws Exception {
		//do nothing
	}

	/**
	 * The pool calls this as an object is returned. Stateful imps are reset here so that the next
	 * borrower does not see the previous state.
	 */
	public void passivateObject(Object key, Object imp) throws Exception {
		if (imp instanceof ElbedorStatefulImpInterface) {
			((ElbedorStatefulImpInterface) imp).reset();
        }
	}
}
