/*
 * Fills text templates by replacing placeholder tags of the form <prefix name> with values
 * resolved from a Map or a Resolvable, and can then run the result through the pxnl parser.
 * Templates are passed in directly or looked up by level and name in an XML template list, which
 * the constructor parses once into a map of levels to name-to-content maps. A lookup that misses
 * at one level falls back through the lower levels down to 0, and yields an empty template if none
 * of them has the name. A tag may carry a plugin after the name, dateformat or striphtml, which is
 * applied to the resolved value.
 */
package com.elbedor.portalnode.module;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.base.MapResolver;
import com.elbedor.lib.etc.MiscUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.log.RuntimeProfiler;
import com.elbedor.lib.parser.tag.xnl.XnlParser;
import com.elbedor.lib.xml.ElementHelper;
import com.elbedor.lib.xml.XmlHelper;

import gnu.trove.TIntObjectHashMap;

import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.xml.sax.SAXException;

/**
 * Helper to fill templates containing placeholder tags with properties
 */
public class TemplateHelper
{
	String xml;
	String prefix;

	/**
	 * Keys are levels of zero or more; values are HashMaps from template name to raw template
	 * content.
	 */
	TIntObjectHashMap levelMap; //stores a map of template names to templates per level
	int maxLevel;

	/**
	 *  Creates a Template Helper from a templatelist (xml)
	 *  use fillTemplate to get a parsed template (property replace and fallback to higher levels if template was not found)
	 * @param xml Contains a templatelist in the format <templates level=""><template name=""> the template </template></templates>
	 * @param prefix defines the replace of variables e.g. &lt;node name> Variable="name"
	 */
	public TemplateHelper(String xml, String prefix)
	{
		this.xml = xml;
		setPrefix(prefix);
		parse();
	}

	/**
	 * Creates a helper with an empty template list, so level lookups always yield an empty
	 * template and only the string overloads produce content.
	 */
	public TemplateHelper(String prefix)
	{
		this.xml = "";
		setPrefix(prefix);
		levelMap = new TIntObjectHashMap();
	}

	/**
	 * Gets the prefix
	 * @return Returns a String
	 */
	public String getPrefix()
	{
		return prefix;
	}
	/**
	 * Sets the prefix
	 * @param prefix The prefix to set
	 */
	public void setPrefix(String prefix)
	{
		// The stored prefix includes the opening bracket and a trailing space, e.g. node becomes
		// <node , which matches the start of <node name>.
		this.prefix = "<" + prefix + " ";
	}

	private void parse()
	{
		XmlHelper xmlhelp = null;
		try
		{
			xmlhelp = XmlHelper.getPooledObject();
		}
		catch(Exception ex)
		{
			NodeLogger.getLogger(this.getClass()).warn("Failure in getting Pool from object. Creating new not Pooled Object",
								   ex);
			xmlhelp = new XmlHelper();
		}
		try
		{
			levelMap = new TIntObjectHashMap();

			// Wrapping the list in a root element lets it hold several sibling templates elements
			// and still parse as one XML document.
			xmlhelp.parseXML("<blubs>" + xml + "</blubs>");
			ElementHelper eHelper = new ElementHelper(xmlhelp.getAllElements()).getElements(0,
								   "templates"); //get all template lists
			ElementHelper tHelper;

			for(int i = 0; i < eHelper.getSize(); i++)
			{
				String level = eHelper.getAttributeValue(i, "level");
				// A missing or non-numeric level becomes -1, and that templates element is
				// skipped.
				int iLevel = ObjectTransformer.getInt(level, -1);

				if(iLevel >= 0)
				{ //if level is valid

					HashMap nameMap = new HashMap();
					tHelper = eHelper.getElements(i, "template");
					
					String name, content;	
					for(int j=0;j<tHelper.getSize();j++) { //read out the templates of the level
										 
						name = tHelper.getAttributeValue(j, "name");
						content = tHelper.getNodeValue(j);
						// A repeated name within a level keeps the last content; likewise a
						// repeated level replaces the earlier map at the put below.
						nameMap.put(name, content);
						
					}
					levelMap.put(iLevel, nameMap); //put the templates in the levelMap
				}
			}

		}
		catch(SAXException e)
		{
			// Parse errors are passed on to the caller as an IllegalArgumentException.
			IllegalArgumentException iae = new IllegalArgumentException("Could not parse templates: " + e.getMessage());
			iae.initCause(e);
			throw iae;
		}
		finally
		{
			try
			{
				// Failures while returning the helper to the pool are ignored, so they cannot
				// replace the result or a parse error.
				XmlHelper.releasePooledObject(xmlhelp);
			}
			catch(Exception ex)
			{

			}
		}
	}

	
	private String getTemplate(int level, String name)
	{
		// Fallback example: a name missing at level 2 is looked up at 1, then at 0, then at -1,
		// which returns the empty string; an unknown level steps down the same way.
		if(level < 0)
		{
			return ""; //return an empty template
		}
		
		HashMap nameMap = ((HashMap) levelMap.get(level));
		if(nameMap == null)
		{
			return getTemplate(level - 1, name); //go up if unknown level
		}
		
		
		String template = (String) nameMap.get(name);
		if(template != null)
		{
			return template;
		}
		else
		{
			return getTemplate(level - 1, name); //go up if unknown name
		}

	}

	/**
	 * The public overloads only choose which property source is set and default parsePXNL to
	 * false; those given a level and name select the template through getTemplate.
	 */
	public String fillTemplate(int level, String name, Map properties)
	{
		return fillTemplate(level, name, properties, null,false);
	}
	public String fillTemplate(int level, String name, Map properties,boolean parsePXNL)
	{
		return fillTemplate(level, name, properties, null,parsePXNL);
	}
	public String fillTemplate(int level, String name, Resolvable properties)
	{
		return fillTemplate(level, name, null, properties,false);
	}
	public String fillTemplate(int level, String name, Resolvable properties,boolean parsePXNL)
	{
		return fillTemplate(level, name, null, properties,parsePXNL);
	}
	public String fillTemplate(String template, Resolvable properties)
	{
		return fillTemplate(template, null, properties,false);
	}
	public String fillTemplate(String template, Resolvable properties,boolean parsePXNL)
	{
		return fillTemplate(template, null, properties,parsePXNL);
	}
	public String fillTemplate(String template, Map properties)
	{
		return fillTemplate(template, properties, null,false);		
	}
	public String fillTemplate(String template, Map properties,boolean parsePXNL)
	{
		return fillTemplate(template, properties, null,parsePXNL);		
	}
	private String fillTemplate(String template, Map mProperties, Resolvable rProperties)
	{
		return fillTemplate(template,mProperties,rProperties,false);
	}
	/**
	 * Fill the given template with the properties and return the parsed template.
	 * Placeholders are resolved from the map if one is given, otherwise from the resolvable.
	 */	
	private String fillTemplate(String template, Map mProperties, Resolvable rProperties,boolean parsePXNL)
	{
		try {
			RuntimeProfiler.beginMark("TemplateHelper.fillTemplate");

			PropertyResolver resolver = null;
			PropertyResolver mapResolver = null;
			// When both sources are given, the map resolver is used below and the resolvable is
			// never consulted.
			if (rProperties != null) {
				resolver = new PropertyResolver(rProperties);
			}
			if (mProperties != null) {
				mapResolver = new PropertyResolver(new MapResolver(mProperties));
			}
	
			if (template == null) {
				return null;
			}
	
			StringBuffer ret = new StringBuffer(template.length());
			int lastpos = 0;
			int mpos = 0;
			int endpos;
	
			// Example with prefix node and map name=Ann on Hi <node name>!: the tag starts at 3,
			// start is 9, endpos is 13 and prop is name, so Ann is appended; lastpos becomes 14
			// and the trailing ! is copied after the loop, giving Hi Ann!.
			for (int pos = template.indexOf(this.prefix); pos >= 0; pos = template
					.indexOf(this.prefix, endpos)) {
				ret.append(template.substring(lastpos, pos));
				int start = pos + (this.prefix.length());
				endpos = template.indexOf('>', start);
				String prop;
	
				// Without a closing bracket the rest of the template becomes the property, and
				// lastpos ends at the template length, so nothing more is copied.
				if (endpos < 0) { //end tag not found
					prop = new String(template.substring(start).trim());
					endpos = template.length() - 1;
				} else {
					prop = new String(template.substring(start, endpos).trim());
				}
				String property="";
				if (mapResolver!=null) {
					// A space inside the tag separates the property name from plugin code, e.g.
					// date dateformat="dd.MM.yyyy" gives prop date, and the plugin is applied to
					// its value.
					if ((mpos = prop.indexOf(" ")) > 0) {
						String pluginCode = prop.substring(mpos + 1);
						prop = prop.substring(0, mpos);
						try {
							// With a map, an unknown property resolves to the empty string and is
							// still passed to the plugin.
							property = ObjectTransformer.getString(mapResolver.resolve(prop), "");
						} catch (UnknownPropertyException e) {}
						property = doPlugin(property, pluginCode);
					} else {
						try {
							property = ObjectTransformer.getString(mapResolver.resolve(prop), "");
						} catch (UnknownPropertyException e) {
						}
					}
					
				} else {
				try {
					if ((mpos = prop.indexOf(" ")) > 0) {
						String pluginCode = prop.substring(mpos + 1);
						prop = prop.substring(0, mpos);
						property = ObjectTransformer.getString(resolver.resolve(prop), null);
						property = doPlugin(property, pluginCode);
					} else {
						property = ObjectTransformer.getString(resolver.resolve(prop), null);
					}
				} catch (UnknownPropertyException e) {
					// With a resolvable, an unknown or null property leaves the tag out of the
					// output entirely.
					property = null;
				}
				}
				
				if (property != null) {
					ret.append(property);
				}
	
				lastpos = endpos + 1;
			}
	
			if (lastpos < template.length()) {
				ret.append(template.substring(lastpos));
			}
	
			String retStr = ret.toString();
	
			if (parsePXNL) {
				// The filled text is evaluated by the pxnl parser with errors shown and no
				// dependencies recorded.
				XnlParser xnlParser = XnlParser.getInstance("pxnl");
	
				xnlParser.setShowErrors(true);
				xnlParser.setWriteDependencies(false);
				xnlParser.setEvaluate(true);
				retStr = xnlParser.parse(retStr);
			}
			return retStr;
		} finally {
			// Ending the mark in finally keeps the profiler balanced on the early null return and
			// when an exception is thrown.
			RuntimeProfiler.endMark("TemplateHelper.fillTemplate");
		}
	}

	private String doPlugin(String property, String plugin)
	{

		String parameter = null;
		// Plugin code is either a bare name or name="value"; without an equals sign the parameter
		// stays null.
		int spos = plugin.indexOf('=');

		if(spos > 0)
		{
			// strip the quotes around the parameter value
			parameter = plugin.substring(spos + 1 + 1, plugin.length() - 1);
			plugin = plugin.substring(0, spos);
		}

		if("dateformat".equals(plugin))
		{
			// Month and day names follow the language in this system property, de by default.
			String language = System.getProperty("portal.templatehelper.language", "de");

			Locale locale = new Locale(language);
			DateFormat dateFormat = new SimpleDateFormat(parameter, locale);
			// The value is taken as seconds since the epoch and multiplied by 1000 for
			// milliseconds, e.g. 60 becomes 60000; zero or an unparseable value leaves the
			// property unchanged.
			long timestamp = ObjectTransformer.getInt(property, 0);

			if(timestamp != 0)
			{
				property = dateFormat.format(new Date(timestamp * 1000));
			}

		}

		else if("striphtml".equals(plugin))
		{
			if("true".equals(parameter))
			{
				// Ampersands are escaped first so the entities added next are not escaped again;
				// CRLF is replaced before LF so each Windows line break yields a single <br/>.
				property = MiscUtils.replaceAll(property, "&", "&amp;");
				property = MiscUtils.replaceAll(property, "<", "&lt;");
				property = MiscUtils.replaceAll(property, ">", "&gt;");
				property = MiscUtils.replaceAll(property, "\"", "&quot;");
				property = MiscUtils.replaceAll(property, "\r\n", "<br/>");
				property = MiscUtils.replaceAll(property, "\n", "<br/>");
			}
			else if("nobr".equals(parameter))
			{
				// nobr escapes the same characters but leaves line breaks as they are; any other
				// parameter or plugin name returns the value unchanged.
				property = MiscUtils.replaceAll(property, "&", "&amp;");
				property = MiscUtils.replaceAll(property, "<", "&lt;");
				property = MiscUtils.replaceAll(property, ">", "&gt;");
				property = MiscUtils.replaceAll(property, "\"", "&quot;");
			}
		}

		return property;
	}
	
	private String fillTemplate(int level, String name, Map mProperties, Resolvable rProperties,boolean parsePXNL)
	{
		String template = getTemplate(level, name);
		
		return fillTemplate(template,mProperties,rProperties,parsePXNL);
	}


	/**
	 * Demonstration entry point: builds a helper from an inline template list with prefix node and
	 * prints the level 1 default template filled from a small map.
	 */
	public static void main(String[] args)
	{
		TemplateHelper helper = new TemplateHelper("<![CDATA[<templates level=\"1\"><template name=\"default\"><![CDATA[<node name>]]!></template><template name=\"inpath\">fuck you</template></templates>]]>",
							   "node");
		HashMap props = new HashMap();
		props.put("test", "VALUE");
		System.out.print(helper.fillTemplate(1, "default", props));

	}

}
