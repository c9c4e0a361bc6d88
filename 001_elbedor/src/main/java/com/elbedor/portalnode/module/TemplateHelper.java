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
 * Holds templates grouped by numeric level and fills placeholders written as "<prefix name>". A
 * lookup that finds nothing at one level falls back to the next lower level.
 */
public class TemplateHelper {
	/**
	 * used internal xml
	 */
	String xml;
	/**
	 * prefix of the placeHolders
	 */
	String prefix;
	/**
	 * container for templates. the first layer (id 0) is the level, then its the name of template (String), the 
	 * last layer is the template (String)
	 */
	TIntObjectHashMap levelMap;
	/**
	 * current maximum level
	 */
	int maxLevel;
	/**
	 * create new TemplateHelper
	 * @param xml xml (cdata) with all templates
	 * @param placeHolderPrefix prefix of the placeholders in templates
	 */
	public TemplateHelper(String xml,String placeHolderPrefix) {
		this.xml=xml;
		setPrefix(placeHolderPrefix);
		parse();
	}

	/**
	 * creates the templatehelper without templates
	 * @param placeHolderPrefix prefix for the parameters in the templates, placeholder are defined in <placeholderprefix param1="param1">
	 */
	public TemplateHelper(String placeHolderPrefix) {
		this.xml="";
		setPrefix(placeHolderPrefix);
		levelMap = new TIntObjectHashMap();
	}

	/**
	 * get prefix of placeholders
	 * @return String
	 */
	public String getPrefix() {
		return prefix;
	}

	/**
	 * set prefix of placeholders
	 * @param placeHolderPrefix prefix of the placeholders in templates
	 */
	public void  setPrefix(String placeHolderPrefix) {
		// The stored prefix carries the "<" and a trailing space. For "node" it is "<node ", so
		// "<node name>" matches and "<nodename>" does not.
		prefix="<"+placeHolderPrefix+" ";
	}

	/**
	 * parse the xml
	 */ 
	private void parse() {
		XmlHelper xmlhelp=null;
		try {
			xmlhelp=(XmlHelper)XmlHelper.getPooledObject();
		}catch (Exception ex) {
			NodeLogger.getLogger(this.getClass()).warn("Failure in getting Pool from object. Creating new not Pooled Object",ex);
			xmlhelp=new XmlHelper();
		}
		try {
			levelMap=new TIntObjectHashMap();
			// One wrapping root element lets the input hold several sibling elements, which a
			// single XML document otherwise cannot.
			xmlhelp.parseXML("<blubs>"+xml+"</blubs>");
			ElementHelper eHelper=new ElementHelper(xmlhelp.getAllElements()).getElements(0,"templates");
			for (int i=0;i<eHelper.getSize();i++) {
				String level=eHelper.getAttributeValue(i,"level");
				// A missing, non-numeric or negative level attribute gives a value below 0, and
				// that block is skipped.
				int iLevel=ObjectTransformer.getInt(level,-1);
				if (iLevel>=0) {
					HashMap nameMap=new HashMap();
					ElementHelper tHelper=eHelper.getElements(i,"template");
					for (int j=0;j<tHelper.getSize();j++) {
						String name=tHelper.getAttributeValue(j,"name");
						String content=tHelper.getNodeValue(j);
						// If a name appears twice within one level, the later template replaces
						// the earlier.
						nameMap.put(name,content);
					}
					// If a level appears twice, the later block replaces the whole name map of the
					// earlier one.
					levelMap.put(iLevel,(Object)nameMap);
				}
			}
		}catch (SAXException e) {
			// Parse errors are passed on to the caller as an IllegalArgumentException.
			IllegalArgumentException iae=new IllegalArgumentException("Could not parse templates: "+e.getMessage());
			iae.initCause(e);
			throw iae;
		} finally {
			try {
				XmlHelper.releasePooledObject(xmlhelp);
			}catch (Exception ex) {}
		}
	}

	/**
	 * Searches the given level, then each lower one down to 0, and returns "" if nothing is found.
	 * For level 3 with templates only at level 1, it checks 3, then 2, then 1.
	 */
	private String getTemplate(int level,String name) {
		if (level<0) {
			return "";
		}
		HashMap nameMap=(HashMap)levelMap.get(level);

		if (nameMap==null) {
			return getTemplate(level-1,name);
		}
		String template=(String)nameMap.get(name);
		if (template != null) {
			return template;
		} else {
			return getTemplate(level-1,name);
		}
	}

	/**
	 * fill the template with given properties
	 * @param level admin-level of the template
	 * @param type template type
	 * @param properties map keyword->value
	 * @return the filled template
	 */
	public String fillTemplate(int level,String type,Map properties) {
		return fillTemplate(level,type,properties,null, false);
	}

	/**
	 * fill the template with given properties
	 * @param level admin-level of the template
	 * @param type template type
	 * @param properties map keyword->value
	 * @param parseXNL parse pxnl tags inside the returned template (if parameter values contain pxnl tags)
	 * @return the filled template
	 */
	public String fillTemplate(int level,String type,Map properties, boolean parseXNL) {
		return fillTemplate(level,type,properties, null, parseXNL);
	}

	/**
	 * fill the template with given properties
	 * @param level admin-level of the template
	 * @param type template type
	 * @param properties map keyword->value
	 * @return the filled template
	 */
	public String fillTemplate(int level,String type,Resolvable properties) {
		return fillTemplate(level,type,null,properties, false);
	}

	/**
	 * fill the template with given properties
	 * @param level admin-level of the template
	 * @param type template type
	 * @param properties map keyword->value
	 * @param parseXNL parse pxnl tags inside the returned template (if parameter values contain pxnl tags)
	 * @return the filled template
	 */
	public String fillTemplate(int level,String type,Resolvable properties, boolean parseXNL) {
		return fillTemplate(level, type, null, properties, parseXNL);
	}

	/**
	 * fill the template with given properties
	 * @param template template string to fill
	 * @param properties map keyword->value
	 * @return the filled template
	 */
	public String fillTemplate(String template,Resolvable properties) {
		return fillTemplate(template, null, properties, false);
	}

	/**
	 * fill the template with given properties
	 * @param template template string to fill
	 * @param properties map keyword->value
	 * @param parseXNL parse pxnl tags inside the returned template (if parameter values contain pxnl tags)
	 * @return the filled template
	 */
	public String fillTemplate(String template,Resolvable properties, boolean parseXNL) {
		return fillTemplate(template, null, properties, parseXNL);
	}

	/**
	 * fill the template with given properties
	 * @param template template string to fill
	 * @param properties map keyword->value
	 * @return the filled template
	 */
	public String fillTemplate(String template,Map properties) {
		return fillTemplate(template, properties, null, false);
	}

	/**
	 * fill the template with given properties
	 * @param template template string to fill
	 * @param properties map keyword->value
	 * @param parseXNL parse pxnl tags inside the returned template (if parameter values contain pxnl tags)
	 * @return the filled template
	 */
	public String fillTemplate(String template,Map properties, boolean parseXNL) {
		return fillTemplate(template, properties, null, parseXNL);

	}

	/**
	 * fill the template with given properties
	 * @param template template string to fill
	 * @param mProperties map keyword->value
	 * @param rProperties if not null, properties will be asked from this object
	 * @return the filled template
	 */
	private String fillTemplate(String template,Map mProperties, Resolvable rProperties) {
		return fillTemplate(template, mProperties, rProperties, false);
	}

	/**
	 * fill the template with given properties
	 * @param template template string to fill
	 * @param mProperties map keyword->value
	 * @param rProperties if not null, properties will be asked from this object
	 * @param parsePXNL parse pxnl tags inside the returned template
	 * @return the filled template
	 */
	private String fillTemplate(String template,Map mProperties, Resolvable rProperties, boolean parsePXNL) {
		// When both a map and a Resolvable are given, the map is used and the Resolvable is
		// ignored. A null template returns null.
		try {
			RuntimeProfiler.beginMark("TemplateHelper.fillTemplate");
			PropertyResolver resolver = null;
			PropertyResolver mapResolver = null;
			if (rProperties != null) {
				resolver = new PropertyResolver(rProperties);
			}
			if (mProperties != null) {
				mapResolver = new PropertyResolver(new MapResolver(mProperties));
			}
			if (template==null) {
				return null;
			}
			StringBuffer ret=new StringBuffer(template.length());
			int lastpos=0;
			int mpos = 0;
			int endpos;
			int pos=template.indexOf(prefix);
			while (pos>=0) {
				ret.append(template.substring(lastpos,pos));
				int start=pos+prefix.length();
				// A placeholder ends at the next '>'. Without one, the rest of the template is
				// taken as the placeholder.
				endpos=template.indexOf('>',start);
				String prop;
				if (endpos<0) {
					prop=new String(template.substring(start).trim());
					// This makes lastpos equal the template length, so no tail is appended.
					endpos=(template.length()-1);
				} else {
					prop=new String(template.substring(start,endpos).trim());
				}
				String property = "";
				if (mapResolver != null) {
					// The first space separates the property name from plugin code. "date
					// dateformat='dd.MM.yyyy'" gives name "date" and code
					// "dateformat='dd.MM.yyyy'". prop is trimmed, so the space is never at index
					// 0.
					if ((mpos=prop.indexOf(" "))>0) {
						String pluginCode=prop.substring(mpos+1);
						prop=prop.substring(0,mpos);
						try {
							// With a map, an unknown or null property becomes "" and is still
							// passed through the plugin.
							property = ObjectTransformer.getString(mapResolver.resolve(prop), "");
						} catch (UnknownPropertyException ignored) {}
						property = doPlugin(property, pluginCode);
					} else {
						try {
							property = ObjectTransformer.getString(mapResolver.resolve(prop), "");
						} catch (UnknownPropertyException ignored) {}
					}
				} else {
					// Reached only when no map was given, so a Resolvable is required as soon as a
					// placeholder occurs. Here an unknown property yields null and nothing is
					// appended.
					try {
						if ((mpos=prop.indexOf(" "))>0) {
							String pluginCode=prop.substring(mpos+1);
							prop=prop.substring(0,mpos);
							property=ObjectTransformer.getString(resolver.resolve(prop), null);
							property = doPlugin(property, pluginCode);
						} else {
							property=ObjectTransformer.getString(resolver.resolve(prop), null);
						}
					} catch (UnknownPropertyException e) {
						property = null;
					}
				}
				if (property != null) {
					ret.append(property);
				}
				// Skips past the closing '>', so the placeholder text itself never reaches the
				// output.
				lastpos=endpos + 1;
				pos=template.indexOf(prefix,endpos);
			}
			if (lastpos < template.length()) {
				ret.append(template.substring(lastpos));
			}
			String retStr = ret.toString();
			
			// parse property
			if (parsePXNL) {
				// Parsing runs on the filled result, so XNL tags inside substituted values are
				// evaluated as well.
				XnlParser xnlParser = XnlParser.getInstance("pxnl");
				xnlParser.setShowErrors(true);
				xnlParser.setWriteDependencies(false);
				xnlParser.setEvaluate(true);
				retStr = xnlParser.parse(retStr);
			}
			return retStr;
		} finally {
			// Runs on every exit, including the early null return, so each begin mark gets its end
			// mark.
			RuntimeProfiler.endMark("TemplateHelper.fillTemplate");
		}
	}
	/**
	 * Process Plugin String
	 * @param property property to modify with plugin
	 * @param plugin plugincode
	 * @return modified property
	 */
	private String doPlugin(String property, String plugin) {
		// Plugin code has the form name='value'. Exactly one character after '=' and the last
		// character are dropped as quotes. For dateformat='dd.MM.yyyy' the parameter is
		// dd.MM.yyyy. Without '=', the parameter stays null.
		int spos=plugin.indexOf('=');
		String parameter=null;
		if (spos>0) {
			parameter=plugin.substring(spos+1+1,plugin.length()-1);
			plugin=plugin.substring(0,spos);
		}
		if ("dateformat".equals(plugin)) {
			// The date language comes from the system property portal.templatehelper.language,
			// with "de" as the default.
			String language=System.getProperty("portal.templatehelper.language","de");
			Locale locale=new Locale(language);
			DateFormat dateFormat=new SimpleDateFormat(parameter,locale);
			// The property is read as seconds since the epoch and multiplied by 1000 for Date.
			// 86400 becomes 1970-01-02 in UTC. A value of 0 or a non-numeric value leaves the
			// property unchanged.
			long timestamp=ObjectTransformer.getInt(property,0);
			if (timestamp!=0) {
				property=dateFormat.format(new Date(timestamp*1000));
			}
		} else if ("striphtml".equals(plugin)) {
			if ("true".equals(parameter)) {
				// "&" is escaped first so the entities added by later replacements are not escaped
				// again.
				property=MiscUtils.replaceAll(property,"&","&amp;");
				property=MiscUtils.replaceAll(property,"<","&lt;");
				property=MiscUtils.replaceAll(property,">","&gt;");
				property=MiscUtils.replaceAll(property,"\"","&quot;");
				// "\r\n" is replaced before "\n", so a CRLF yields a single <br/> with no stray
				// "\r".
				property=MiscUtils.replaceAll(property,"\r\n","<br/>");
				property=MiscUtils.replaceAll(property,"\n","<br/>");
			} else if ("nobr".equals(parameter)) {
				// "nobr" escapes like "true" but keeps line breaks as they are. Any other
				// parameter leaves the property untouched.
				property=MiscUtils.replaceAll(property,"&","&amp;");
				property=MiscUtils.replaceAll(property,"<","&lt;");
				property=MiscUtils.replaceAll(property,">","&gt;");
				property=MiscUtils.replaceAll(property,"\"","&quot;");
			}
		}
		return property;
	}

	private String fillTemplate(int level,String type,Map mProperties, Resolvable rProperties, boolean parseXNL) {
		// A type missing at every level yields "", so the result is "".
		String template=this.getTemplate(level,type);
		return fillTemplate(template, mProperties, rProperties, parseXNL);
	}

	/**
	 * test
	 */
	public static void main(String[] args) {
		TemplateHelper helper=new TemplateHelper("<![CDATA[<templates level=\"1\"><template name=\"default\"><![CDATA[<node name>]]!></template><template name=\"inpath\">fuck you</template></templates>]]>","node");
		HashMap props=new HashMap();
		props.put("test", "VALUE");
		helper.fillTemplate(1,"default",props);
	}
}
