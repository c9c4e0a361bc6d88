/*
 * Turns an XML string of objects and their named attributes into a collection of resolvables, one
 * per object element. init builds the JAXBContext once; each processAction checks its parameters,
 * optionally resolves a WriteableDatasource by name, parses the XML with a namespace-aware SAX
 * reader and unmarshals it into the JAXB object tree. Each object's attributes are gathered into
 * an ordered map, which becomes either a ChangeableMap or a record created by the datasource. The
 * rows are returned wrapped in a CollectionResolver under "result". Any validation, parse or
 * unmarshal failure is logged and the action returns false.
 */
package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.datasource.WriteableDatasource;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionContext;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.base.ChangeableMap;
import com.elbedor.lib.base.CollectionResolver;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.JAXBattributeType;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.JAXBobjectType;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.JAXBobjectsType;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.portlet.PortletContext;
import javax.portlet.PortletSession;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * This action creates a collection of {@link ChangeableMap} objects that represent the objects described
 * in the given XML. If a datasource is given, the objects are created by that datasource instead.
 * 
 * Input
 * xml = The xml
 * datasource = Optional name of a WriteableDatasource
 * 
 * Output
 * result = Collection containing the created objects
 * 
 * 
 *
 */
public class CreateResolvablesAction extends GenericPluggableAction {
  /**
   * Both are created once in init. Each processAction call creates its own unmarshaller from the context.
   */
  private JAXBContext jaxbContext;
  
  private Unmarshaller unmarshaller; 
  
	/**
	 * @see com.elbedor.api.portalnode.action.GenericPluggableAction#init(com.elbedor.api.portalnode.action.PluggableActionContext)
	 */
	public void init(PluggableActionContext context) throws PluggableActionException {
    // Base setup runs first, so the action keeps its context even if the JAXB setup below throws.
    super.init(context);
    try {
      // The context path is the package of the JAXB binding classes; JAXB looks there for the
      // ObjectFactory or index that defines the element types it can unmarshal.
      jaxbContext = JAXBContext.newInstance("com.elbedor.portalnode.genericmodules.object.actions.jaxb"); //$NON-NLS-1$
      unmarshaller = jaxbContext.createUnmarshaller();
    } catch (JAXBException e) {
      logger.fatal("Error during intialization of CreateResolvablesAction - can't create unmarshaller.", e); //$NON-NLS-1$
      // Rethrowing makes init fail, so the action is not run with a null jaxbContext, which
      // processAction dereferences.
      throw new PluggableActionException("Unable to create unmarshaller.", e);
    } 
  }

  /*
  (non-Javadoc)
  @see com.elbedor.api.portalnode.action.PluggableAction#processAction(
     com.elbedor.api.portalnode.action.PluggableActionRequest, 
     com.elbedor.api.portalnode.action.PluggableActionResponse)
	*/
  public boolean processAction(
  PluggableActionRequest request, 
  PluggableActionResponse response)throws PluggableActionException {
    // Fails with false when xml is missing; the datasource parameter stays optional.
    if (!assertRequiredParametersSet(request, new String[]{"xml"})) { //$NON-NLS-1$
      return false;
    }

		// load parameters
    Object xmlObj = request.getParameter("xml"); //$NON-NLS-1$
    
    
    // An optional datasource name is looked up in the application-scope session first, then
    // through a ElbedorPortletContext. Whatever is found must be a WriteableDatasource, or the
    // action fails before any XML is parsed.
    Object datasourceName = request.getParameter("datasource");
    WriteableDatasource datasource = null;
    
    if(datasourceName != null) {
    	if(!(datasourceName instanceof String)) {
    		logger.error("Error - CreateResolvablesAction: attribute {datasource} has to be a String (name of the datasource) got: {" + datasourceName.getClass().getName() + "}");
    		return false;
    	}
    	// Application scope is shared by all portlets of the web application, so a datasource
    	// stored there by any of them is found before the context lookup is tried.
    	Datasource ds = (Datasource)request.getPortletRequest().getPortletSession().getAttribute((String)datasourceName, PortletSession.APPLICATION_SCOPE);
    	
    	if(ds == null) {
    		PortletContext context = request.getPortletRequest().getPortletSession().getPortletContext();
    		if(context instanceof ElbedorPortletContext) {
    			ds = ((ElbedorPortletContext)context).getDatasource((String)datasourceName);
    		}
    	}
    	if(ds instanceof WriteableDatasource) {
    		datasource = (WriteableDatasource)ds;;
    	} else {
    		logger.error("Error - CreateResolvablesAction requires a WriteableDatasource. got: {" + (ds == null ? "null" : ds.getClass().getName()) + "}");
    		return false;
    	}
    }
    
    // This type check runs after the datasource lookup, so a bad datasource name is reported first
    // even when xml is also invalid.
    if (!(xmlObj instanceof String)) {
      logger.error("Error in CreateResolvablesAction - Invalid parameter: xml (Null, or not a String)"); //$NON-NLS-1$
      return false;
    }
    String xml = (String) xmlObj;
    
		try {
			// parse without resolving external entities
			SAXParserFactory parserFactory = SAXParserFactory.newInstance();
			// JAXB matches elements by namespace, so the SAX reader must report namespace URIs for
			// the unmarshaller to recognise the bound types.
			parserFactory.setNamespaceAware(true);
			parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			XMLReader xmlReader = parserFactory.newSAXParser().getXMLReader();

			// Handing the unmarshaller a SAXSource built on the configured reader makes it parse
			// with that reader instead of one it creates itself.
			Object obj = jaxbContext.createUnmarshaller().unmarshal(new SAXSource(xmlReader, new InputSource(new StringReader(xml))));
      if (null == obj || !(obj instanceof JAXBobjectsType)) {
        logger.error("Error while unmarshalling input string. Got: {" + (obj == null ? "null" : obj.getClass().getName()) + "} but expected {" + JAXBobjectsType.class.getName() +"}"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        return false;        
      }
      Collection rows = new ArrayList();
      
      // Create the jaxb objects
      JAXBobjectsType objects = (JAXBobjectsType) obj;
      
      JAXBobjectType[] objType = objects.getObject();
      
      for (int i = 0; i < objType.length; i ++) {
        JAXBobjectType type = objType[i];
        
        // Create the attribute map for the resolvable
        Map attributes = new LinkedHashMap();
        
        JAXBattributeType[] atts = type.getAttribute();
        
        for (int j = 0; j < atts.length; j ++) {
          JAXBattributeType att = atts[j];
          
          String name = att.getName();
          String value = att.getValue();

          // Create or add the value to the attribute
          Object currVal = attributes.get(name);

          // Repeated attribute names collect their values into a list in document order: values
          // "a", "b", "c" for name "tag" give "a", then ["a","b"], then ["a","b","c"]. The
          // LinkedHashMap keeps attributes in the order in which each name first appears.
          if (currVal == null) {
            attributes.put(name, value);
          } else if (currVal instanceof Collection) {
            ((Collection)currVal).add(value);
          } else if (currVal instanceof String) {
            Collection coll = new ArrayList();
            coll.add(currVal);
            coll.add(value);
            
            attributes.put(name, coll);
          }
        }

        Resolvable resolvable;
        // With a datasource, the attribute map is passed to its create method; without one, the
        // map is wrapped in a ChangeableMap.
        if(datasource != null) {
        	try {
	        	resolvable = datasource.create(attributes);
        	} catch (DatasourceException de) {
        		logger.error("Error while creating resolvable.", de);
        		// A failed create is logged and that object is skipped, so the action still
        		// succeeds with fewer rows than there are objects in the XML.
        		resolvable = null;
        	}
        } else {
        	resolvable = new ChangeableMap(attributes);
        }
        
        if(resolvable != null) {
        	rows.add(resolvable);
        }
      }
      
      // Rows keep the order of the object elements in the XML; an XML with no objects gives an
      // empty result and the action still returns true.
      response.setParameter("result", new CollectionResolver(rows));
      return true;
		} catch (JAXBException e) {
			logger.error("Error while unmarshalling input string.", e); //$NON-NLS-1$
			return false;
		} catch (ParserConfigurationException | SAXException e) {
			logger.error("Error while creating the xml parser.", e);
			return false;
		}
  }
}
