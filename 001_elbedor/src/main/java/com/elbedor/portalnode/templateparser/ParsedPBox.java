/*
 * Parses the XML markup of one pbox as soon as the object is constructed. It reads the box's id,
 * module id and window state, the event-to-content reactions, and the title and isvisible
 * parameters into fields. Parsing runs only once. A SAXException is logged rather than thrown, so
 * a box built from malformed markup still exists but keeps null fields and empty maps.
 */
package com.elbedor.portalnode.templateparser;

import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.xml.XmlHelper;
import com.elbedor.portalnode.portal.PortalTemplate;

import java.util.HashMap;

import org.xml.sax.SAXException;

public class ParsedPBox {
	private String xmlCode;
	
	/**
	 * Mirrors id, moduleid and windowstate under those three keys, filled alongside the fields in
	 * parsePBox.
	 */
	private HashMap properties=new HashMap();
	
	/**
	 * Maps each reaction's event attribute to its trimmed text; a repeated event keeps the content
	 * of its last reaction element.
	 */
	public HashMap reactionsMap = new HashMap();	
	private String id;
	private String moduleID;
	private String windowState;
	
	private PNode pnode;	
	
	private Parameter visibleBooleanParam;
	private PortalTemplate portalTemplate;
	
	private Parameter title;
	
	
	
	public ParsedPBox(String xmlCode) {
		this.xmlCode=xmlCode;
		parsePBox();
	}
	
	private void parsePBox() {
		PortalNodeElementHelper elementHelper;
		XmlHelper xmlhelp = null;
		try {
            // The pooled helper is preferred; if the pool fails, a fresh XmlHelper is used so
            // parsing still goes ahead, and the finally block hands whichever one was used to
            // releasePooledObject.
            try{
                xmlhelp = XmlHelper.getPooledObject();
            }catch(Exception ex){
                NodeLogger.getLogger(this.getClass()).warn("Failure in getting Pool from object. Creating new not Pooled Object", ex);
                xmlhelp = new XmlHelper();
            }
            
            xmlhelp.parseXML( xmlCode );
			
			elementHelper = new PortalNodeElementHelper( xmlhelp.getElements( "pbox" ) );

			// With several pbox elements each pass overwrites the fields and the map entries, so
			// the last one wins.
			for (int i=0;i<elementHelper.getSize();i++){
				id=elementHelper.getAttributeValue(i,"id");
				moduleID=elementHelper.getValueOfNodeChildwithName(i,"moduleid");
				windowState=elementHelper.getValueOfNodeChildwithName(i,"windowstate");
				properties.put("id",id);
				properties.put("moduleid",moduleID);
				properties.put("windowstate",windowState);
			}
			
			
			//******* parse reactions*********	
			String reactionEvent = null, reactionContent = null;
			elementHelper =  new PortalNodeElementHelper( xmlhelp.getElements( "reaction" ) );		
			Integer size = new Integer( elementHelper.getSize() );
			
			for (int i = 0; i < size.intValue(); i++) {
				reactionEvent = "";
				reactionContent = "";		
				reactionEvent = elementHelper.getAttributeValue ( i, "event" );
				reactionContent = elementHelper.getNodeValue ( i );
				// Trimming drops whitespace around inline content; null content is stored as null.
				if (reactionContent != null) {
					reactionContent = reactionContent.trim();
				}
				if( NodeLogger.getLogger(this.getClass()).isDebugEnabled() ) {
					NodeLogger.getLogger(this.getClass()).debug( "# Reaction:" + reactionEvent + " value[" + reactionContent + "]" );
				}
				reactionsMap.put( reactionEvent , reactionContent );
			}
			
			//******* parse title ******
			String title="";
			elementHelper =  new PortalNodeElementHelper(xmlhelp.getElements("title"));
			// Each pass replaces the field, so only the last title element's parameter is kept;
			// the isvisible loop below works the same way.
			for (int i=0;i<elementHelper.getSize();i++){
				Parameter parameter = elementHelper.getParameter(i);
				this.title= parameter;
			}			
			
			//******* parse isvisible Param ******
			elementHelper =  new PortalNodeElementHelper(xmlhelp.getElements("isvisible"));
			for (int i=0;i<elementHelper.getSize();i++){
				Parameter parameter=elementHelper.getParameter(i);
				visibleBooleanParam=parameter;				
			}
		} catch(SAXException e) {
			NodeLogger.getLogger(this.getClass()).error( "error while parsint PBox [" + xmlCode + "]", e );
		} finally {
            // Errors while releasing the helper are swallowed so they cannot replace the outcome
            // of parsing.
            try{XmlHelper.releasePooledObject(xmlhelp);
            }catch(Exception ex){}
		}
	}

	
	
	
	public String getModuleId() {
		return this.moduleID;
	}
	
	public String getId() {
		return this.id;
	}
	
	public String getWindowState() {
		return this.windowState;
	}
	
	
	/**
	 * @return Returns the isVisibleBooleanParameter.
	 */
	public Parameter getVisibleBooleanParam() {
		return visibleBooleanParam;
	}
}
