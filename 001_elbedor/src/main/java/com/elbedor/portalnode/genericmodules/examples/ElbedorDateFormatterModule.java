/*
 * Renders a portlet that reads a comma-separated language list when loaded, shows a short prompt
 * in the normal window state and, when maximized, fills a configured template with a language
 * selector, an action URL and two blocks of sample dates. The allLanguages list filled by onLoad
 * is shared by rendering and action handling, because each selector option's value is an index
 * into it. processAction turns the submitted index into the context language and passes the same
 * raw parameter on as a render parameter, so the next doView marks that option as selected. Date
 * lines are built twice, once through the dateFormatter implementation by template ID and once
 * directly with JDK formatters, so the two can be compared.
 */
package com.elbedor.portalnode.genericmodules.examples;

import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.parser.tag.xnl.XnlParser;
import com.elbedor.portalnode.formatter.ElbedorDateFormatter;
import com.elbedor.portalnode.module.TemplateHelper;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;

/**
 * 
 * This example shows, usage of the ElbedorDateFormatter. Its useful to create some date formats-templates
 * and call the formatter with this template ID.
 *  
 */
public class ElbedorDateFormatterModule extends AbstractElbedorPortlet {
	
	/**
	 * Language names in the order they appear in the module parameter; a name's position in this
	 * list is the value the selector sends and processAction parses.
	 */
	List allLanguages =	new ArrayList();	

	public ElbedorDateFormatterModule(String moduleId) throws PortletException {
		super(moduleId);
	}

 
	/** 
	 * reads the comma separated list of languages from the module parameter "allLanguages"
	 */ 
	public void onLoad() {
		// Replaced rather than appended to, so calling onLoad again does not add the same
		// languages twice.
		allLanguages = new ArrayList();
		
		ElbedorPortletContext 			context = getElbedorPortletContext(); 
		
		String searchedFields = context.getStringModuleParameter("allLanguages");
		 
		// Splits only on commas and does no trimming, so "en, de" yields "en" and " de";
		// StringTokenizer skips empty tokens, so "en,,de" yields just two entries.
		StringTokenizer t = new StringTokenizer(searchedFields, ",");
		Object language = "";
		while (t.hasMoreElements()) {
			language = t.nextElement();
			allLanguages.add(language); // f. bsp. name
		}
	}

	public void doView(RenderRequest rRequest, RenderResponse rResponse)
			throws PortletException, IOException {
			
		ElbedorPortletContext 			context = getElbedorPortletContext(); 
		TemplateHelper 					templateHelper = new TemplateHelper("insert");
		// The parser is set to show errors, skip dependency writing and evaluate its input before
		// getMaximizedView calls parse on the filled template.
		XnlParser 						xnlParser = XnlParser.getInstance("pxnl");
		
		xnlParser.setShowErrors(true);
		xnlParser.setWriteDependencies(false);
		xnlParser.setEvaluate(true);
		

		// Only NORMAL and MAXIMIZED produce output; any other window state, such as MINIMIZED,
		// writes nothing.
		if(rRequest.getWindowState().equals(WindowState.NORMAL)) {
			rResponse.getWriter().println(getTeaserView(context , templateHelper , xnlParser));
		}
		if(rRequest.getWindowState().equals(WindowState.MAXIMIZED)) { 
			rResponse.getWriter().println(getMaximizedView(context , templateHelper , xnlParser, rRequest , rResponse));
		}
	}
	 

	/**
	 * Returns a fixed prompt asking the user to maximize, which is the state where the full view
	 * is rendered.
	 */
	private String getTeaserView( ElbedorPortletContext 		context , TemplateHelper templateHelper , XnlParser xnlParser) {
 		
		String teaserViewTemplate = context.getStringModuleParameter("teaserViewTemplate");
		 
		return "Maximize me !!!";
	}
	
	private String getMaximizedView(
			
			ElbedorPortletContext 		context ,
			TemplateHelper templateHelper ,
			XnlParser xnlParser ,
			RenderRequest rRequest , 
			RenderResponse rResponse) { 
		
		String maximizedViewTemplate = context.getStringModuleParameter("maximizedViewTemplate");
 
		// -1 means no language was chosen; getAllLanguages then marks no option as selected, since
		// no index equals -1.
		int language=-1; 
 		String 	languageParameter = rRequest.getParameter("language");
 
 		if(languageParameter!=null) language = new Integer(languageParameter).intValue();
 
 		// processAction reads the index from a "language" request parameter, which this URL does
 		// not set itself; the URL only carries action=changeLanguage.
 		PortletURL			action = context.createActionURL();
		Map 				map = new HashMap();
 		
		
 		action.setParameter("action" , "changeLanguage");
 		
 		map.put("allLanguages" , getAllLanguages(language , context , templateHelper , xnlParser ));
 		map.put("action" ,  action.toString());
 		
 		
 		// Falls back to "en" from getCurrentLanguage when no index was given or it is out of
 		// range; with three languages, language=2 shows the third name while language=3 shows
 		// "en".
 		if(languageParameter != null && language >= 0 && language < allLanguages.size())
 		map.put("language" , allLanguages.get(language));
 		else map.put("language" , getCurrentLanguage());
 		
 		
 		
 		
 		
		String allDateFormatter = "";

		// Each line looks the formatter up again and asks it for one template ID; the labels match
		// those in allDateStandard below, so each line can be compared with its JDK counterpart.
		allDateFormatter = allDateFormatter + "Standard date  " + ((ElbedorDateFormatter) context.getImp("dateFormatter")).formatDate("STANDARD") + "<br/>";

		allDateFormatter = allDateFormatter + "SHORT date  " + ((ElbedorDateFormatter) context.getImp("dateFormatter")).formatDate("SHORT") + "<br/>";

		allDateFormatter = allDateFormatter + "mypattern date  " + ((ElbedorDateFormatter) context.getImp("dateFormatter")).formatDate("mypattern") + "<br/>";
		 
		allDateFormatter = allDateFormatter + "mypattern2  " + ((ElbedorDateFormatter) context.getImp("dateFormatter")).formatDate("mypattern2") + "<br/>";

		allDateFormatter = allDateFormatter + "fancypattern " + ((ElbedorDateFormatter) context.getImp("dateFormatter")).formatDate("fancypattern") + "<br/>";

		allDateFormatter = allDateFormatter + "tity date  " + ((ElbedorDateFormatter) context.getImp("dateFormatter")).formatDate("tity") + "<br/>";

		allDateFormatter = allDateFormatter + "SHORTY " + ((ElbedorDateFormatter) context.getImp("dateFormatter")).formatDate("SHORTY") + "<br/>";

		allDateFormatter = allDateFormatter + "mixed " + ((ElbedorDateFormatter) context.getImp("dateFormatter")).formatDate("mixed") + "<br/>";

		allDateFormatter = allDateFormatter + "short_time " + ((ElbedorDateFormatter) context.getImp("dateFormatter")).formatDate("short_time") + "<br/>";

		allDateFormatter = allDateFormatter + "long_date " + ((ElbedorDateFormatter) context.getImp("dateFormatter")).formatDate("long_date") + "<br/>";

		
		map.put("allDateFormatter", allDateFormatter);

		// Builds comparable strings with JDK formatters in the default locale, each call using a
		// fresh Date.
		String allDateStandard = "";

		allDateStandard = allDateStandard + "mypattern2  " + new SimpleDateFormat("EEEE, d.MMMM").format(new Date()) + "<br/>";

		// "DD" is the day of the year and "z" the time-zone name, so 14 February prints as 45
		// followed by the zone name.
		allDateStandard = allDateStandard + "fancypattern "  + new SimpleDateFormat("DD z").format(new Date()) + "<br/>";

		// A FULL date followed by unpadded hours and minutes, so five past nine prints as "9:5".
		allDateStandard = allDateStandard + "tity date  " + DateFormat.getDateInstance(DateFormat.FULL).format(new Date()) + " " + new SimpleDateFormat("H:m").format(new Date()) + "<br/>";

		allDateStandard = allDateStandard + "SHORTY  " + DateFormat.getDateInstance(DateFormat.SHORT).format(new Date()) + "<br/>";

		allDateStandard = allDateStandard + "mixed " + new SimpleDateFormat("dd.MM").format(new Date()) + " " + DateFormat.getTimeInstance(DateFormat.FULL).format(new Date()) + "<br/>";

		allDateStandard = allDateStandard + "short_time " + DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date()) + "<br/>";

		allDateStandard = allDateStandard + "mypattern date  " + new SimpleDateFormat("EEEE, d.MMMM").format(new Date()) + "<br/>";

		allDateStandard = allDateStandard + "long_date " + DateFormat.getDateInstance(DateFormat.LONG).format(new Date()) + "<br/>";

 		
		map.put("allDateStandard", allDateStandard);

 		
 		
		// Placeholders are replaced from the map first, then the result is evaluated by the pxnl
		// parser, so the template and the inserted values may contain parser tags.
		return xnlParser.parse(templateHelper.fillTemplate(maximizedViewTemplate , map));
	}

	
	private String getAllLanguages( 
			
			int actLanguage,
			ElbedorPortletContext 		context ,
			TemplateHelper templateHelper ,
			XnlParser xnlParser ) { 

		String optionTemplate = context.getStringModuleParameter("optionTemplate");
		
		StringBuffer buffer = new StringBuffer();
		for(int i = 0; i < allLanguages.size(); i++) {
			HashMap props = new HashMap();
			// Only the option whose index equals actLanguage is marked "1"; the value is the index
			// as text, which doView and processAction parse back.
			props.put("selected", actLanguage == i ? "1" : "0");
			props.put("value",  i + "");
			props.put("name",  (allLanguages.get(i)) + "");
			
			buffer.append(templateHelper.fillTemplate(optionTemplate, props));
		}
		
		return buffer.toString(); 
	}

	private String getCurrentLanguage() {
		return "en";
	}
 
	public void processAction( 
			ActionRequest actionRequest ,
			ActionResponse actionResponse ) 
	throws PortletException , IOException {

		ElbedorPortletContext 		context = getElbedorPortletContext(); 
 
		String 						action = actionRequest.getParameter("action");
 
 
		// The index is range-checked before it sets the context language, but the raw parameter is
		// forwarded to rendering either way, where getMaximizedView repeats the range check.
		int languageIndex = new Integer(actionRequest.getParameter("language")).intValue();
		if (languageIndex >= 0 && languageIndex < allLanguages.size()) {
			context.setLanguage((String) allLanguages.get(languageIndex));
		}
		
		actionResponse.setRenderParameter("language",   actionRequest.getParameter("language"));
		 
	}

}
