/*
 * Applies one of five string operations to text submitted by the user and shows the original text
 * and the result through the "stringFormatterSample" template. processAction stores the text, the
 * operation number and the operation's arguments in fields. doView, in the maximized state, runs
 * the chosen operation of the "StringFormatter" implementation on that text. Because these are
 * instance fields, the last submitted values are shown again on every later render until the next
 * action replaces them.
 */
package com.elbedor.portalnode.genericmodules.examples;

import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;
import com.elbedor.lib.debug.Debug;
import com.elbedor.portalnode.formatter.ElbedorStringFormatter;

import java.io.IOException;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;

public class ElbedorStringFormatterModule extends AbstractElbedorPortlet {

	private  ElbedorPortletContext context;
	
	private String templateContent;
	/**
	 * 1 is escapeHTML, 2 escapeJS, 3 stripML, 4 trim and 5 regexp. Before any action the value is
	 * 0, and any number outside 1–5 leaves the result as "".
	 */
	private int formatterType;
	
	/**
	 * Read only for operation 5, and kept from earlier actions otherwise.
	 */
	String replace, replacement;
	/**
	 * Read only for operation 4; a size that fails to parse leaves the previous value in place.
	 */
	int trim;
	

	
  /**
   * Constructs an instance of this ElbedorPortlet implementation.
   * @param moduleId the module id
   * @throws PortletException
   */
  	public ElbedorStringFormatterModule(String moduleId) throws PortletException {
  		super(moduleId);
  	}
  	

  	protected void onSessionCreate() {

  	}
  	  	
	protected void doView(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException, java.io.IOException {

	    ElbedorPortletContext myContext=this.getElbedorPortletContext();
	    

		TemplateProcessor templateProcessor = null;
		try {
			// The template processor is borrowed here and handed back in the finally block, even
			// when rendering throws.
			templateProcessor=this.getTemplateProcessor(renderRequest,renderResponse);
		    
		    // The normal state prints a hint only; other states, such as minimized, print nothing.
		    if(renderRequest.getWindowState().equals(WindowState.NORMAL)) {
		    	renderResponse.getWriter().print("String Formatter Tester <br>Please maximize for content !");

		    } else if(renderRequest.getWindowState().equals(WindowState.MAXIMIZED)) {

		    
			    PortletURL fileUrl = myContext.createActionURL();
			    fileUrl.setParameter("action","viewFileTemplate");
			    
			    PortletURL actionUrl = this.getElbedorPortletContext().createActionURL();
				
				// The action URL carries no parameters; processAction takes everything it needs
				// from the submitted form fields.
				templateProcessor.put("actionUrl", actionUrl.toString());
				templateProcessor.put("templateContent", templateContent);
				
				ElbedorStringFormatter gsf = (ElbedorStringFormatter) getImp("StringFormatter");
				String toDisplay = "";
			    switch (formatterType){
			    	case 1:
			    		toDisplay = gsf.escapeHTML(templateContent);
			    		break;
			    	case 2:
			    		toDisplay = gsf.escapeJS(templateContent);
			    		break;
			    	case 3:
			    		toDisplay = gsf.stripML(templateContent);
			    		break;
			    	case 4:
			    		toDisplay = gsf.trim(templateContent,trim);
			    		break;
			    	case 5:
			    		toDisplay = gsf.regexp(templateContent,replace,replacement);
			    		break;
			    }
		
				
			    templateProcessor.put("parsedContent", toDisplay);
				renderResponse.getWriter().println(templateProcessor.getOutput("stringFormatterSample",this));
		    	
			}
			
		} catch (Exception e) {
			Debug.print("Eexception while rendering the String Formatter sample module: ",e.getMessage());
		} finally {
			if (templateProcessor != null) {
				returnTemplateProcessor(templateProcessor);
			}
		}
	}
	
	
	
	
	/*
	 * This is where the action requests are processed
	 */
	public void processAction(ActionRequest actionRequest,ActionResponse actionResponse) throws PortletException, IOException {

	    // getParameter returns null for an absent field, so a missing templateContent or
	    // formattType throws here. templateContent is assigned first, so it is already updated
	    // when only formattType is missing.
	    templateContent = actionRequest.getParameter("templateContent").trim();
	    // A non-numeric type throws NumberFormatException, which is not caught and propagates out
	    // of processAction.
	    formatterType = Integer.parseInt(actionRequest.getParameter("formattType").trim());
	    
	    switch (formatterType){
	    
	    case 4:
	    	try{
	    		// Surrounding blanks are removed before parsing, so " 20 " gives 20; a parse error
	    		// is logged and the previous size is kept.
	    		trim = Integer.parseInt(actionRequest.getParameter("size").trim());
	    	}catch(NumberFormatException e){
	    		Debug.print("","There was an error parsing the trim size: " + e.getMessage());
	    	}
    		break;
    	case 5:
        	// Both replace and replacement must be present for operation 5, otherwise trim()
        	// throws on null.
        	replace = actionRequest.getParameter("replace").trim();
        	replacement = actionRequest.getParameter("replacement").trim();
    		break;
    	}

	}
	
	
	  protected void onChanged() {
		  // The context is cached here, while doView fetches it again on each render.
		  context=this.getElbedorPortletContext();
	  }

}
