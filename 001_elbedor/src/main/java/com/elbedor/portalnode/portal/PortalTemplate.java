package com.elbedor.portalnode.portal;

import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.lib.debug.Debug;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.xml.ElementHelper;
import com.elbedor.lib.xml.XmlHelper;
import com.elbedor.portalnode.module.ModuleLoader;
import com.elbedor.portalnode.module.PortletParams;
import com.elbedor.portalnode.templateengine.TemplatesXMLParser;
import com.elbedor.portalnode.templateparser.PBox;
import com.elbedor.portalnode.templateparser.PPortal;
import com.elbedor.portalnode.templateparser.ParsedPBox;
import com.elbedor.portalnode.templateparser.ParsedPNode;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

/**
 * <p>
 * Objects of this class represent portal templates and implement a factory to create prepared/pre-parsed
 * templates suitable for portlet rendering.
 * </p>
 * 
 */
public class PortalTemplate {

	public static final String DEBUG_PARSING = "portal.template.parsing";

	protected Logger logger = NodeLogger.getLogger(this.getClass());

	private String templateCode;

	private ArrayList structure;

	private HashMap modules = new HashMap();

	private HashMap pnodeMap = new HashMap();

	private HashMap pBoxMap = new HashMap();

	private PortalWrapper portalWrapper;

	private PPortal pportal;

	private final static int TOTAL_OUTPUT_BUFFER = 500000;

	private final static int MODULE_OUTPUT_BUFFER = 1000000;

	private final static String SESSION_STREAM = "portaltemplate.stream";

	/**
	 * Create an instace of a portal template
	 * 
	 * @param templateCode code of the template (view)
	 * @param portal the underlying portal to render against
	 */
	public PortalTemplate(String templateCode, PortalWrapper portal) {
		this.portalWrapper = portal;
		this.setTemplate(templateCode);
	}

	/**
	 * Set the template for this portal template
	 * 
	 * @param templateCode code of the template
	 */
	public void setTemplate(String templateCode) {
		// Any previous template state is torn down before the new code is stored and parsed.
		destroy();
		this.templateCode = templateCode;
		prepare();
	}

	public String getTemplateCode() {
		return templateCode;
	}

	public ElbedorPortlet getModule(String moduleId) {
		return (ElbedorPortlet) modules.get(moduleId);
	}

	public Iterator getModuleIDs() {
		return modules.keySet().iterator();
	}

	private void destroy() {
		// FIXME implement this !
	}

	private void prepare() {
		XmlHelper xmlhelp = null;

		try {
			xmlhelp = XmlHelper.getPooledObject();
		} catch (Exception ex) {
			logger.warn("Failure in getting Pool from object. Creating new not Pooled Object", ex);
			xmlhelp = new XmlHelper();
		}

		int start, end;
		String data = templateCode;
		ArrayList structure = new ArrayList();
		ArrayList finalStructure = new ArrayList();
		HashMap modules = new HashMap();

		// FIXME change the templateparser to handle pportal tags
		// Remove the <pportal> tag from the code

		try {
			// PPortal is built from the full template code, before the <pportal> blocks are cut
			// out of the working copy.
			pportal = new PPortal(templateCode);

			// Each pass cuts out the first <pportal> block up to and including the first closing
			// tag. The loop continues while the opening tag occurs anywhere, also at index 0.
			while (data.indexOf("<pportal>") >= 0) {
				start = data.indexOf("<pportal>");
				end = data.indexOf("</pportal>");
				data = new StringBuffer().append(data.substring(0, start)).append(data.substring(end + "</pportal>".length(), data.length())).toString();
			}
		} catch (SAXException saxException) {
			saxException.printStackTrace();
		}

		try {
			if (logger.isDebugEnabled())
				logger.debug("\n### START PARSING PNODE TAGS\n");
			// The reluctant group with DOTALL makes each match stop at the nearest closing tag,
			// even across line breaks. Splitting with the same pattern gives the text between
			// matches, so parts[i] is the HTML in front of the i-th pnode.
			Pattern pnodePattern = Pattern.compile("<pnode[^>]*>(.*?)</pnode>", Pattern.MULTILINE | Pattern.DOTALL);
			Matcher match = pnodePattern.matcher(data);
			String[] parts = pnodePattern.split(data);
			int i = 0;
			String pNode;
			String moduleType = null;
			String moduleId = null;
			PortletParams params = null;
			ParsedPNode ppnode;

			// Reset pnodeMap
			pnodeMap = new HashMap();

			// The structure alternates between the text in front of a pnode and the ParsedPNode
			// itself. An invalid pnode leaves only its leading text.
			while (match.find()) {
				pNode = match.group(0).toString();

				try {
					xmlhelp.parseXML(pNode);
					ElementHelper elementHelper = new ElementHelper(xmlhelp.getElements("pnode"));
					moduleType = elementHelper.getAttributeValue(0, "type");
					moduleId = elementHelper.getAttributeValue(0, "id");

					portalWrapper.getTemplateManager().setPNodeTemplates(TemplatesXMLParser.getTemplates(pNode, "Portlet " + moduleId), moduleId);

					if (logger.isDebugEnabled())
						logger.debug(new StringBuffer().append("\n### PNODE FOUND - moduleID[").append(moduleId).append("] type[").append(moduleType).append("]").toString());
				} catch (SAXException parseException) {
					parseException.printStackTrace();
					moduleType = null;
					moduleId = null;
				}

				// The leading text is added whether or not the pnode parsed, so surrounding HTML
				// is never lost.
				params = null;
				structure.add(parts[i]);
				i++;
				if (moduleType != null && moduleId != null) {
					if (modules.containsKey(moduleId)) {
						logger.error(new StringBuffer().append("Duplicate Module id found. Module with ID[").append(moduleId).append("] already loaded. Check portal template!").toString());
					} else {
						try {
							ppnode = new ParsedPNode(pNode);
							pnodeMap.put(ppnode.getId(), ppnode);
							// the module instances are created per portal by UserPortalTemplate, here the id is only taken
							modules.put(moduleId, null);
							structure.add(ppnode);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
					Debug.println("portal.template", "### PNODE PARSING SUCCESSFULL COMPLETED\n");
				} else
					logger.fatal(new StringBuffer().append("Invalid pnode definition: no type or id specified!\nPnodeCode:\n[").append(pNode).append("]").toString());
			}
			// This is the text after the last pnode. split drops trailing empty strings, so this
			// part may not exist.
			if (i < parts.length) {
				structure.add(parts[i]);
			}

			if (logger.isDebugEnabled())
				logger.debug("\n### ENDE PARSING PNODE TAGS\n");
			// Get elements from structure and parse all pboxes
			Iterator it = structure.iterator();

			String htmlString = "", pBox = "";
			ParsedPBox parsedPBox;

			if (logger.isDebugEnabled())
				logger.debug("\n### START PARSING PBOX TAGS\n");
			while (it.hasNext()) {
				Object element = it.next();

				if (element instanceof String) {
					htmlString = (String) element;
					// Only a text part containing "<pbox" (also at index 0) is split. Any other
					// text part is passed through unchanged.
					if (htmlString.indexOf("<pbox") >= 0) {
						Pattern boxpattern = Pattern.compile("<pbox[^>]*>(.*?)</pbox>", Pattern.MULTILINE | Pattern.DOTALL);
						Matcher matchpbox = boxpattern.matcher(htmlString);
						String[] partsbox = boxpattern.split(htmlString);
						int boxIndex = 0;

						while (matchpbox.find()) {
							// partsbox[boxIndex] is the text in front of the current pbox match,
							// in the same way as parts[i] above. split drops trailing empty
							// strings, so a part that is only pboxes may have fewer entries.
							htmlString = boxIndex < partsbox.length ? partsbox[boxIndex] : "";
							finalStructure.add(htmlString);

							// do the portlet replacing here
							pBox = matchpbox.group(0).toString();
							parsedPBox = new ParsedPBox(pBox);
							// A later pbox with the same id replaces the earlier one in pBoxMap,
							// but both stay in finalStructure.
							pBoxMap.put(parsedPBox.getId(), parsedPBox);
							finalStructure.add(parsedPBox);
							boxIndex++;
						}
						if (boxIndex < partsbox.length) {
							// Add last part that does not contain a pbox
							htmlString = partsbox[boxIndex];
							finalStructure.add(htmlString);
						}
					} else {
						// Add part that does not contain a pbox
						finalStructure.add(htmlString);
					}
				} else if (element instanceof ParsedPNode) {
					finalStructure.add(element);
				}
			}
			if (logger.isDebugEnabled())
				logger.debug("\n### END PARSING PBOX TAGS\n");
			// The fields are replaced only when parsing reaches this point. Otherwise they keep
			// their previous values, and structure stays null on first use.
			this.modules = modules;
			this.structure = finalStructure;

		} catch (IndexOutOfBoundsException e) {

			logger.error("Error while parsing pnode or pbox tags of portal template", e);

		}

		// The helper goes back to the pool even when parsing failed. Release errors are ignored.
		try {
			XmlHelper.releasePooledObject(xmlhelp);
		} catch (Exception ex) {}
	}

	@SuppressWarnings("unused")
	private String getModulePrefix(String moduleId) {
		return "";
	}

	public ParsedPNode getPreparedPNode(String moduleId) {
		return (ParsedPNode) pnodeMap.get(moduleId);
	}

	public PBox getPBox(String id) {
		return (PBox) pBoxMap.get(id);
	}

	public Iterator getPBoxIDs() {
		return pBoxMap.keySet().iterator();
	}

	/**
	 * One buffer exists per session, stored under SESSION_STREAM. It is created with
	 * MODULE_OUTPUT_BUFFER capacity on first use and reused afterwards.
	 */
	private ByteArrayOutputStream getOutputStream(Portal portal) {
		ByteArrayOutputStream out = (ByteArrayOutputStream) portal.getSessionObject(SESSION_STREAM);

		if (out != null) {
			return out;
		} else {
			out = new ByteArrayOutputStream(MODULE_OUTPUT_BUFFER);
		}
		portal.setSessionObject(SESSION_STREAM, out);
		return out;
	}

	public UserPortalTemplate getUserTemplate(Portal portal, ModuleLoader loader) {
		return new UserPortalTemplate(this, portal, loader, portal);
	}

	public String[] getPNodeIDs() {
		return null;
	}

	/**
	 * Get Template Structure
	 * 
	 * @return the structure array list
	 */
	public ArrayList getStructure() {
		return structure;
	}

	/**
	 * @return the pportal
	 */
	public PPortal getParsedPortal() {
		return pportal;
	}
}
