/*
 * Parses one pnode's XML markup in the constructor into the parts a module instance needs: type
 * and id, listeners, styles, actions with their visibility parameters, templates, named
 * parameters, reactions, initial window state, the isvisible parameter, title and title action.
 * Every part except type and id is read only from elements directly below the pnode element,
 * through pnodeElements, so same-named elements nested inside a parameter value are not picked up.
 * The collections are created in the constructor before parsePNode fills them. A SAXException from
 * the XML parse propagates out of the constructor.
 */
package com.elbedor.portalnode.templateparser;

import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.xml.XmlHelper;
import com.elbedor.portalnode.templateengine.PNodeTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ParsedPNode {
	
	String id;
	String pnodeCode;
	HashMap parameterMap;
	LinkedList stylesList;
	
	/**
	 * Keeps the last visibility parameter per action name, while actions lists every name in
	 * document order, duplicates included.
	 */
	HashMap actionsMap;
	List actions;
	LinkedList listenersList;
	String pnodeStyle;
	String initialWindowstate;
	boolean visible;
	Parameter actionParameter;
	Parameter title=null;
	/**
	 * Holds each parsed parameter under its name attribute, plus the title parameter under the key
	 * title.
	 */
	HashMap moduleParameter=null;
    String titleAction;
    HashMap reactionsMap;
	
	String moduleType=null;
    
    Parameter IsVisibleParameter=null;
    
    // portalnode template
    HashMap templatesMap;
	Logger logger=NodeLogger.getLogger(this.getClass());
	
	
	/**
	 * Every collection must exist before parsePNode runs, because parsing only adds to them;
	 * titleAction starts empty so it is never null.
	 */
	public ParsedPNode (String pnodeTags) throws SAXException {
		pnodeCode=pnodeTags;
		listenersList=new LinkedList();
		parameterMap=new HashMap();
		stylesList=new LinkedList();
		actionsMap=new HashMap();
		actions=new Vector();
        reactionsMap=new HashMap();
		moduleParameter=new HashMap();
        templatesMap=new HashMap();
        titleAction="";
		parsePNode();
	}
	
	
	
	/**
	 * The elements of the given name directly below the pnode element (a structured parameter value, such as a
	 * module's view definition, may hold elements of the same names)
	 */
	private static NodeList pnodeElements(XmlHelper xmlhelp, String name) {
		final List elements = new ArrayList();

		// Requires a pnode element in the markup; only the first one's direct children are
		// scanned, and text, comment and other non-element nodes are skipped.
		for (Node child = xmlhelp.getElements("pnode").item(0).getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE && name.equals(child.getNodeName())) {
				elements.add(child);
			}
		}
		// Wraps the matches in a NodeList so PortalNodeElementHelper can take them like a
		// getElements result; item returns null for an index past the end.
		return new NodeList() {
			public Node item(int index) {
				return index < elements.size() ? (Node) elements.get(index) : null;
			}

			public int getLength() {
				return elements.size();
			}
		};
	}

	private void parsePNode() throws SAXException {
		PortalNodeElementHelper elementHelper;
            XmlHelper xmlhelp=null;
            try{
                xmlhelp=XmlHelper.getPooledObject();
            }catch(Exception ex){
                NodeLogger.getLogger(this.getClass()).warn("Failure in getting Pool from object. Creating new not Pooled Object", ex);
                xmlhelp = new XmlHelper();
            }
            
            // The parse exception is not caught here, but the finally block still releases the
            // helper.
            try {
            xmlhelp.parseXML( pnodeCode );
			
			
			// Get moduleType
			elementHelper = new PortalNodeElementHelper(xmlhelp.getElements("pnode"));
			// Type and id come from the first pnode element through getElements, not from
			// pnodeElements.
			moduleType=elementHelper.getAttributeValue(0,"type");
			
            String moduleId=elementHelper.getAttributeValue(0,"id");
            this.id=moduleId;
            
			// ******* parse listeners ************
			elementHelper = new PortalNodeElementHelper(pnodeElements(xmlhelp, "listener"));
			Integer size=new Integer(elementHelper.getSize());
			
			PNodeListener pnodeListener=new PNodeListener();
			
			// Builds one PNodeListener per listener element, each with its listento path and
			// element content, appended in document order.
			for (int i=0;i<size.intValue();i++){
				
				pnodeListener =new PNodeListener();
				
				pnodeListener.setListenToPortalObjectPath(elementHelper.getAttributeValue(i,"listento"));
				pnodeListener.setListenerContent(elementHelper.getNodeValue(i));
				listenersList.add(pnodeListener);
			}			
            
            
			// ******* parse styles *******
			String styleName="";
			elementHelper = new PortalNodeElementHelper(pnodeElements(xmlhelp, "style"));
			for (int i=0;i<elementHelper.getSize();i++){
				
				styleName="";
				styleName=elementHelper.getNodeValue(i);
                if (logger.isDebugEnabled()) logger.debug("found style " + styleName);
				
				stylesList.add(styleName);
				// pnodeStyle ends as the last style while stylesList keeps them all; styles a then
				// b give the list [a, b] and pnodeStyle b.
				pnodeStyle=styleName;
			}
			
			// ******* parse actions *******
			String actionName=new String("");
			elementHelper = new PortalNodeElementHelper(pnodeElements(xmlhelp, "action"));
			size= new Integer(elementHelper.getSize());
			for (int i=0;i<size.intValue();i++){
				
				actionName = "";
				actionName = elementHelper.getAttributeValue(i,"name");
				// actionParameter is overwritten on each pass and ends as the last action's
				// visibility parameter.
				actionParameter = elementHelper.getActionVisible(i); 
				actionsMap.put(actionName,actionParameter);	
				actions.add(actionName);
			}
				//******** parse templates **********
				elementHelper = new PortalNodeElementHelper( pnodeElements(xmlhelp, "template") );
				for (int i = 0; i < elementHelper.getSize(); i++){

					String templateId = elementHelper.getAttributeValue( i, "id" );
					String templateType = elementHelper.getAttributeValue( i, "type" );
					PNodeTemplate template=new PNodeTemplate();
					
					// Type codes: file gives 1 with the file-name child; datasource gives 2 with
					// datasourceId and objectId; any other type gives 3, with the element's own
					// content as the template. A later template with the same id replaces the
					// earlier one.
					if ( templateType.equals( "file" ) ) {
						template.setType(1);
						template.setFileName(elementHelper.getValueOfNodeChildwithName( i, "file-name" ) );
					} else if ( templateType.equals( "datasource" ) ) {
						template.setType(2);
						template.setDatasourceId(elementHelper.getValueOfNodeChildwithName (i, "datasourceId"));
						template.setObjectId(elementHelper.getValueOfNodeChildwithName (i, "objectId"));
						
					} else {
						// template content given inline in the xml
						template.setType(3);
						template.setTemplateContent(elementHelper.getNodeValue(i));
					}
                    templatesMap.put(templateId,template);
				}

				
				
				
			//******* parse Parameters *********
			parameterMap=new HashMap();
			String parameterName=null;
			elementHelper = new PortalNodeElementHelper(pnodeElements(xmlhelp, "parameter"));
			for (int p=0;p<elementHelper.getSize();p++){
				
				parameterName=null;
				parameterName=elementHelper.getAttributeValue(p,"name");
				
				Parameter parameter=elementHelper.getParameter(p);
				if (logger.isDebugEnabled()) logger.debug("# Parameter: " + parameterName + " Type[" + parameter.getType() + "] Value[" + parameter.getStringValue() + "]");
				
                // A repeated parameter name keeps only the last parameter.
                setModuleParameter(parameterName,parameter);
			}
			
			
			//******* parse reactions*********
			String reactionEvent=null, reactionContent=null;
			
			elementHelper = new PortalNodeElementHelper(pnodeElements(xmlhelp, "reaction"));
			size= new Integer(elementHelper.getSize());
            
			for (int i=0;i<size.intValue();i++) {
				reactionEvent="";
				reactionContent="";
				
				reactionEvent=elementHelper.getAttributeValue ( i, "event" );
				// Unlike in ParsedPBox, the reaction content is stored untrimmed.
				reactionContent=elementHelper.getNodeValue ( i );
				if (logger.isDebugEnabled()) logger.debug("# Reaction:"+reactionEvent+" value[" + reactionContent + "]");
				
				reactionsMap.put( reactionEvent, reactionContent );
			}
			
			
			
			String windowstate="";
			elementHelper = new PortalNodeElementHelper(pnodeElements(xmlhelp, "windowstate"));
			for (int i=0;i<elementHelper.getSize();i++){
				windowstate="";
				// Lower-casing makes Maximized become maximized; the last windowstate element
				// wins.
				windowstate=elementHelper.getNodeValue(i).toLowerCase();
				if (logger.isDebugEnabled()) logger.debug("# windowstate:"+windowstate);
				
                initialWindowstate=windowstate;
			}
			
			// Init Parameter IsVisible
			elementHelper = new PortalNodeElementHelper(pnodeElements(xmlhelp, "isvisible"));
			// visible stays true after parsing; the isvisible elements only set
			// IsVisibleParameter, to the last one found.
			visible = true;			
	        for ( int i=0; i < elementHelper.getSize() ; i++){
				Parameter parameter=elementHelper.getParameter(i);
				IsVisibleParameter=parameter;
			}
			
			//******* parse title ******
			elementHelper =  new PortalNodeElementHelper(pnodeElements(xmlhelp, "title"));
			for (int i=0;i<elementHelper.getSize();i++){
				Parameter parameter = elementHelper.getParameter(i);
				title= parameter;
				// Titles are parsed after parameters, so a title element replaces a parameter
				// named title in moduleParameter: parameter title A followed by title element B
				// leaves B under that key.
				setModuleParameter("title",title);
			}
			
			//******** parse titleaction ***********
			titleAction="";
            elementHelper =  new PortalNodeElementHelper(pnodeElements(xmlhelp, "titleaction"));
			for (int i=0;i<elementHelper.getSize();i++){
				titleAction="";
				// titleAction ends as the last titleaction element's text, or stays empty if there
				// is none.
				titleAction=elementHelper.getNodeValue(i);
				if (logger.isDebugEnabled()) logger.debug("# titleAction:"+titleAction);
		
			}
            } finally {
            // Errors while releasing the helper are swallowed.
            try{XmlHelper.releasePooledObject(xmlhelp);
            }catch(Exception ex){}
            }
	}
	
	
	private void setModuleParameter(String key,Parameter Value){
		moduleParameter.put(key,Value);
		
	}
	
	/**
	 * @return Returns the moduleType.
	 */
	public String getModuleType() {
		return moduleType;
	}
	
	
	public String getId() {
		return id;
	}
	
	/**
	 * Returns the internal list itself, so changes made by the caller show up in this object.
	 */
	public LinkedList getListeners() {
		return (listenersList);
	}
	
	/**
	 * Returns the value of a reaction given an event name.
	 * @param reactionEvent The name of the event.
	 * @return the value of a reaction.
	 */
	public String getReaction( String reactionEvent ) {
		String reaction = "";
		
		// An event without a reaction yields the empty string, not null.
		if ( reactionsMap.containsKey( reactionEvent ) ) {
			reaction = (String) reactionsMap.get( reactionEvent );
		}
		
		return reaction;
	}
	
	/**
	 * Returns a list of reaction events from the reactionsMap.
	 * @return reaction events.
	 */
	public Iterator getReactionEvents() {
		// Iterates the map's live key set in HashMap order, not in document order.
		return reactionsMap.keySet().iterator();
	}
	
}
