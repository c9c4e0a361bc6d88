/*
 * Renders a folder navigation tree as a portlet and turns clicks on its links into onSelect
 * events. getOutput reads the module parameters, works out the highlighted path with getPath, and
 * lets walktree recurse through the folders below the start folder. walktree queries the
 * datasource once per folder and fills a template for each item. The finished markup is kept in
 * the portlet session under "content", and doView only prints it. The getOutput flag makes the
 * build lazy: onChanged sets it, and a build clears it. processAction stores the clicked folder in
 * selectedFolderId, which a later rebuild uses for highlighting and which getProperty exposes as
 * "selectedfolder".
 */
package com.elbedor.portalnode.genericmodules;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceNotAvailableException;
import com.elbedor.api.lib.datasource.DatasourceRecordSet;
import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.rule.LogicalOperator;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.base.NodeIllegalArgumentException;
import com.elbedor.lib.content.ElbedorContentAttribute;
import com.elbedor.lib.content.ElbedorContentFactory;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.content.ResolvableElbedorContentObject;
import com.elbedor.lib.datasource.CNDatasource;
import com.elbedor.lib.db.DBHandle;
import com.elbedor.lib.etc.MiscUtils;
import com.elbedor.lib.parser.rule.RuleTreeHelper;
import com.elbedor.portalnode.module.TemplateHelper;
import com.elbedor.portalnode.portal.ElbedorPortletURL;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

public class ElbedorNavigationModule2 extends AbstractElbedorPortlet {

	/**
	 * Value of the "type" parameter put on every link that getOutput builds; processAction only
	 * reacts to actions that carry it.
	 */
	private static String TYPE_LINK_CLICK = "1";

	/**
	 * datasource object.
	 */
	private Datasource datasource;

	/**
	 * Reread from the "checkForSubitems" parameter on each rebuild. When true, walktree writes
	 * each item only after its subtree is known, so the template can receive a hasSubitems value.
	 */
	private boolean doCheckForSubItems;

	/**
	 * When true, walktree descends into every folder, not only into the folders on the highlighted
	 * path.
	 */
	private boolean forceOpen;

	/**
	 * Folder last clicked, or set by onChanged; with highlight "folder" it is the item whose chain
	 * of ancestors is drawn as in path.
	 */
	private String selectedFolderId;

	/**
	 * Dirty flag: true means doView must rebuild the tree before printing. It starts true so that
	 * the first render builds the tree.
	 */
	private boolean getOutput;

	public ElbedorNavigationModule2(String id) throws PortletException {
		super(id);
		this.doCheckForSubItems = true;
		this.forceOpen = false;
		this.getOutput = true;
	}
	
	/**
	 * get the database handle from the datasource context
	 */
	private DBHandle getDBHandle_DEPRACATED() {
		ElbedorPortletContext context = getElbedorPortletContext();
		
		CNDatasource ds = (CNDatasource) context.getDatasource();
		
		return ds.getHandle().getDBHandle();
		
	}

	/**
	 * Resolves the page to show for a clicked item. An id starting with "10007" is used as it is;
	 * any other object is replaced by the object in its "startpage" attribute. Returns null for a
	 * null id, for a missing attribute, or when the content factory throws (the error is logged).
	 */
	private ElbedorContentObject getStartPage(String contentid) {
		if (contentid == null) {
			return null;
		}
		try {
			ElbedorContentObject obj = ElbedorContentFactory
					.createContentObject(contentid, datasource.getHandlePool());

			// objects of type 10007 are returned as they are
			if (contentid.startsWith("10007"))
				return obj;
			else
				return getObjectAttribute(obj, "startpage");

		} catch (CMSUnavailableException cu) {
			logger.error("Error while retrieving startpage", cu);
		} catch (NodeIllegalArgumentException na) {
			logger.error("Error while retrieving startpage", na);
		}
		return null;
	}

    public void processAction(ActionRequest actionRequest, ActionResponse actionResponse)
        throws PortletException, IOException {
        if (TYPE_LINK_CLICK.equals(actionRequest.getParameter("type"))) {
            DefaultActionEvent event = new DefaultActionEvent("onSelect");

            // selectedFolderId keeps the id that was actually clicked, while the event's contentid
            // may be that folder's start page instead.
            selectedFolderId = new String(actionRequest.getParameter("contentid"));

            ElbedorContentObject startPage = getStartPage(selectedFolderId);
            String contentid;

            // Falls back to the clicked id when no start page is found, for example for an object
            // without a "startpage" attribute.
            if (startPage != null) {
                contentid = startPage.getContentId();
            } else {
                contentid = actionRequest.getParameter("contentid");
            }
            event.setParameter("contentid", contentid);
            event.setParameter("selectedfolderid", selectedFolderId);
            try {
                // Builds the object against the datasource itself rather than its handle pool, and
                // wraps it as resolvable for event listeners. If this fails, the event still
                // fires, carrying only the two id parameters.
                ElbedorContentObject cob = ElbedorContentFactory.createContentObject(contentid,
                        datasource);
                ResolvableElbedorContentObject rcob = new ResolvableElbedorContentObject(cob);

                event.setParameter("content", rcob);
            } catch (Exception e) {
                logger.warn("invalid contentid in nav", e);
            }
            triggerEvent(actionRequest, event);
        }
    }

	/**
	 * Follows an object-valued attribute to its next content object. A null object or a missing
	 * attribute both give null.
	 */
	private ElbedorContentObject getObjectAttribute(ElbedorContentObject obj,
			String attribute) throws NodeIllegalArgumentException,
			CMSUnavailableException {
		if (obj == null) {
			return null;
		}
		ElbedorContentAttribute attrib = obj.getAttribute(attribute);

		if (attrib != null) {
			return attrib.getNextContentObject();
		} else {
			return null;
		}

	}

	/**
	 * Works like getObjectAttribute but returns the attribute's next value as a string; it
	 * supplies each item's "name".
	 */
	private String getStringAttribute(ElbedorContentObject obj, String attribute)
			throws NodeIllegalArgumentException, CMSUnavailableException {
		if (obj == null) {
			return null;
		}
		ElbedorContentAttribute attrib = obj.getAttribute(attribute);

		if (attrib != null) {
			return attrib.getNextValue();
		} else {
			return null;
		}

	}

	/**
	 * Collects ids from the object up through its "folder_id" parents and stops below startFolder.
	 * The list is returned top-down, so path[level] matches the items walktree lists at that
	 * level. Example: page C in folder B in start folder A gives the list [C, B], which is
	 * returned as [B, C]. If startFolder is never met, the chain runs up to the topmost parent. On
	 * a lookup failure the part collected so far is returned.
	 */
	private String[] getPath(String contentid, String startFolder) {
		if (contentid == null) {
			return new String[0];
		}
		if ("".equals(contentid)) {
			return new String[0];
		}

		ArrayList path = new ArrayList(10);

		try {
			ElbedorContentObject obj = ElbedorContentFactory
					.createContentObject(contentid, datasource.getHandlePool());
			while (obj != null) {
				path.add(obj.getContentId());
				obj = getObjectAttribute(obj, "folder_id");
				// The start folder itself is never added, because walktree lists its children at
				// level 0.
				if (obj != null)
					if (obj.getContentId().equals(startFolder))
						obj = null;
			}
		} catch (CMSUnavailableException cu) {
			logger.error("Error while calculating tree path", cu);
		} catch (NodeIllegalArgumentException na) {
			logger.error("Error while calculating tree path", na);
		}
		String[] ret = new String[path.size()];
		for (int i = 0; i < path.size(); i++) {
			ret[ret.length - i - 1] = (String) path.get(i);
		}
		return ret;

	}

	/**
	 * Runs when the portlet's parameters change. With highlight "folder" (the default), the
	 * contentid parameter becomes the selected folder. In every case the next render rebuilds the
	 * tree.
	 */
	public void onChanged() {
		ElbedorPortletContext context = getElbedorPortletContext();
		String highlight = context.getStringModuleParameter("highlight");
		if (highlight == null)
			highlight = "folder";

		if ("folder".equals(highlight)) {
			this.selectedFolderId=context.getStringModuleParameter("contentid");
		}
		this.getOutput = true;
	}

	/**
	 * Rebuilds the navigation markup from the module parameters and stores it in the portlet
	 * session for doView.
	 */
	private void getOutput() {
		ElbedorPortletContext context = getElbedorPortletContext();
		Rule rule = context.getRuleModuleParameter("filter");
		String currentpage = context.getStringModuleParameter("contentid");
		String startfolder = context.getStringModuleParameter("startfolder");
		String templates = context.getStringModuleParameter("templates");
		String sortorder = context.getStringModuleParameter("sortorder");
		String sortby = context.getStringModuleParameter("sortby");
        String highlight = context.getStringModuleParameter("highlight");
        if (highlight == null) {
            highlight = "folder";
        }
		this.doCheckForSubItems = context.getBooleanModuleParameter("checkForSubitems");
		// A missing or non-numeric "levels" value becomes 0, which walktree treats as no depth
		// limit.
		int levels = ObjectTransformer.getInt(context.getStringModuleParameter("levels"), 0);

		// Sorting is descending unless "asc" is given, in any letter case. When sub items are
		// checked, prependOutput reverses sibling order, so the page shows the reverse of this
		// query order.
		int iSortorder = Datasource.SORTORDER_DESC;

		if ("asc".equalsIgnoreCase(sortorder)) {
			iSortorder = Datasource.SORTORDER_ASC;
		}
		
		templates = MiscUtils.replaceAll(templates, "]]!>", "]]>");
		forceOpen = context.getBooleanModuleParameter("forceOpen");

		// Templates are filled in two passes: the "insertportal" placeholders once per rebuild
		// from the portlet context, then the "insert" placeholders once per item inside walktree.
		TemplateHelper portalhelper = new TemplateHelper("insertportal");

		templates = portalhelper.fillTemplate(templates, context);

		TemplateHelper templateHelper = new TemplateHelper(templates, "insert");
		
		Datasource ds = ((ElbedorPortletContext)getPortletContext()).getDatasource();
		// Returns without clearing the getOutput flag, so every later render tries again; the
		// session keeps whatever markup it held before.
		if (ds == null) {
			logger.error("Error while fetching datasource from datasource context - No datasource defined for portlet?");
			return;
		}

		// With highlight "folder", the path leads to the selected folder; with "page", it leads to
		// the current page. Otherwise pathitem stays null, getPath returns an empty path, and no
		// item is marked as in path.
		String pathitem = null;
        if ("folder".equals(highlight) && selectedFolderId != null) {
            pathitem = selectedFolderId;
        } else if ("page".equals(highlight)) {
            pathitem = currentpage;
        } else {
            logger.warn("no valid pathitem");
            logger.debug(
                new StringBuffer().append("pathitem(").append(pathitem).append(") highlight(")
                    .append(highlight).append(") selectedFolderId(").append(selectedFolderId)
                    .append(")").toString());
        }

		String[] path = getPath(pathitem, startfolder);
		RuleTree tree;
		if (rule != null) {
			tree = rule.getRuleTree();
		} else {
			tree = null;
		}
		try {
			// A single URL object serves all items. appendOutput and prependOutput overwrite its
			// contentid parameter and turn it into a string at once, so each link still carries
			// its own id.
			ElbedorPortletURL url = (ElbedorPortletURL) context.createActionURL();
			url.setActionUrlAppendTimestamp(false);
			url.setParameter("type", TYPE_LINK_CLICK);

			StringBuffer output = new StringBuffer();

			// A missing or empty start folder stores an empty buffer, which blanks the menu.
			if (startfolder != null && startfolder.length() > 0) {
				walktree(output, ds, tree, startfolder, path, 0, levels, url, templateHelper, sortby, iSortorder);
			}
			getPortletRequest().getPortletSession().setAttribute("content",output);
			
		} catch (NodeIllegalArgumentException na) {
			logger.error("Error while trying to build tree", na);
		} catch (CMSUnavailableException cu) {
			logger.error("Error while trying to build tree", cu);
		}
		// Also reached after the caught exceptions, so a failed build is not retried until
		// onChanged sets the flag again; in that case the session attribute is left as it was.
		this.getOutput = false;
	}

	/**
	 * Prepends the output of a content object to the output string
	 * @param output
	 * @param contentObject
	 * @param url
	 * @param level
	 * @param templateHelper
	 * @param inPath
	 * @param hasSubItems
	 * @throws CMSUnavailableException 
	 * @throws NodeIllegalArgumentException 
	 */
	private void prependOutput(StringBuffer output, ElbedorContentObject contentObject,
			PortletURL url, int level, TemplateHelper templateHelper, boolean inPath, boolean hasSubItems) throws NodeIllegalArgumentException, CMSUnavailableException {
		url.setParameter("contentid", contentObject.getContentId());

		HashMap props = new HashMap(3);
		props.put("url", url.toString());
		props.put("name", getStringAttribute(contentObject, "name"));
		// The template receives hasSubitems as the text "1" or "0".
		props.put("hasSubitems", (hasSubItems?"1":"0"));
		props.put("object", contentObject);

		if (!inPath) {
			// Inserting at position 0, after the subtree has been written, places each item ahead
			// of its children, while siblings end up in reverse query order. Example: items A
			// (children a1, a2) and B give "a2a1", then "Aa2a1", then "BAa2a1".
			output.insert(0, templateHelper.fillTemplate(level, "default", props, true));
		} else {
			output.insert(0, templateHelper.fillTemplate(level, "inpath", props, true));
		}
	}

	/**
	 * appends the output of a content object to the output string
	 * @param output
	 * @param contentObject
	 * @param url
	 * @param level
	 * @param templateHelper
	 * @param inPath
	 * @throws NodeIllegalArgumentException
	 * @throws CMSUnavailableException
	 */
	private void appendOutput(StringBuffer output, ElbedorContentObject contentObject,
			PortletURL url, int level, TemplateHelper templateHelper, boolean inPath) throws NodeIllegalArgumentException, CMSUnavailableException {
		// Called before walktree recurses, so no sub item count is known yet and no hasSubitems
		// value is set. Items therefore keep the query order, each followed by its subtree.
		url.setParameter("contentid", contentObject.getContentId());

		HashMap props = new HashMap(3);
		props.put("url", url.toString());
		props.put("name", getStringAttribute(contentObject, "name"));
		props.put("object", contentObject);

		if (!inPath) {
			output.append(templateHelper.fillTemplate(level, "default", props));
		} else {
			output.append(templateHelper.fillTemplate(level, "inpath", props));
		}
	}

	/**
	 * Counts the filtered items directly inside one folder. It replaces the shared datasource's
	 * rule tree. Returns 0 when the rule cannot be parsed or the datasource is unavailable; both
	 * cases are logged.
	 */
	private int checkForSubItems(Datasource ds, RuleTree ruleTree, String folderid) throws NodeIllegalArgumentException, CMSUnavailableException {
		RuleTree parent = getElbedorPortletContext().createPortalRuleTree();

		try {
			parent.parse("object.folder_id == " + folderid);

			RuleTree fullTree = RuleTreeHelper.concat(ruleTree, parent, LogicalOperator.OPERATOR_AND);

			ds.setRuleTree(fullTree);
			return ds.getCount2();
		} catch (ParserException e) {
			logger.error("Could not parse rule. Invalid folderid? [" + folderid + "]", e);
		} catch (DatasourceNotAvailableException e) {
			logger.error("Error while checking for sub items", e);
		}

		return 0;
	}

	/**
	 * Lists the filtered, sorted items of one folder, renders each one, and recurses into items on
	 * the path (or into every item when forceOpen is set). The return value is the folder's row
	 * count, which the caller uses as the sub item count; it is 0 when the query fails.
	 */
	private int walktree(StringBuffer output, Datasource ds, RuleTree ruleTree,
			String folderid, String[] path, int level, int maxLevel,
			PortletURL url, TemplateHelper templateHelper, String sortby, int sortorder) 
			throws NodeIllegalArgumentException, CMSUnavailableException {
		RuleTree parent = getElbedorPortletContext().createPortalRuleTree();

		try {
			parent.parse("object.folder_id == " + folderid);

			RuleTree fullTree = RuleTreeHelper.concat(ruleTree, parent, LogicalOperator.OPERATOR_AND);

			ds.setRuleTree(fullTree);
			
			DatasourceRecordSet recordSet = null;
			try {
				// The whole record set is fetched before the loop, so recursive calls and
				// checkForSubItems can reset the datasource's rule tree without disturbing this
				// iteration.
				recordSet = (DatasourceRecordSet) ds.getResult(-1, -1, sortby, sortorder);
			} catch (DatasourceNotAvailableException e1) {
				logger.error("error while walking tree", e1);
			}

			if (recordSet == null) {
				return 0;
			}
			
			Iterator it = recordSet.iterator();
			while (it.hasNext()) {
				DatasourceRow row = (DatasourceRow) it.next();
				Object contentObj = row.toObject();

				if (contentObj instanceof ElbedorContentObject) {
					ElbedorContentObject contentObject = (ElbedorContentObject) contentObj;

					boolean inPath;
					// An item counts as in path only when its id equals the path entry for its own
					// depth; any level below the end of the path has nothing in path.
					if (level < path.length) {
						inPath = contentObject.getContentId().equals(path[level]);
					} else {
						inPath = false;
					}

					// first, output the content object ONLY if we do not check
					// for sub items
					if (!doCheckForSubItems) {
						appendOutput(output, contentObject, url, level, templateHelper, inPath);
					}

					boolean hasSubItems;
					if (inPath || forceOpen) {
						// Example with levels 2: level 0 items may open (0+1 < 2), but level 1
						// items do not (2 < 2 is false), so they report no sub items even if they
						// have some.
						if (maxLevel == 0 || level + 1 < maxLevel) {
							int subitems = walktree(output, ds, ruleTree, contentObject
									.getContentId(), path, level + 1, maxLevel, url,
									templateHelper, sortby, sortorder);

							hasSubItems = subitems > 0;

						} else {
							hasSubItems = false;
						}
					} else {
						// Closed items get only a count query, not a full walk, and only when
						// checking is switched on.
						if (doCheckForSubItems) {
							int subitems = checkForSubItems(ds, ruleTree, contentObject.getContentId());
							hasSubItems = subitems > 0;
						} else {
							hasSubItems = false;
						}
					}

					// output the content object after filling in the hasSubitems
					// information EXCEPT when we do not check for sub items. in
					// that case, it was already output  before.
					if (doCheckForSubItems) {
						prependOutput(output, contentObject, url, level, templateHelper, inPath, hasSubItems);
					}

				}
			}
			// Returns the number of rows, including rows that were skipped because they were not
			// content objects.
			return recordSet.size();

		} catch (ParserException e) {
			logger.error("Could not parse rule. Invalid folderid? [" + folderid + "]", e);
		}

		return 0;
	}

	/**
	 * Rebuilds only when the flag is set, then prints the buffer kept in the session; nothing is
	 * printed until some build has stored one.
	 */
	protected void doView(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException, IOException {

		if (this.getOutput) {
			getOutput();
		}
		
		StringBuffer content = (StringBuffer) renderRequest.getPortletSession().
		getAttribute("content");

		if (content != null) {
            renderResponse.getWriter().println(content);
		}

	}

	/**
	 * "selectedfolder" is answered with a resolvable wrapper around the selected folder. Other
	 * keys, and a failed load, return the superclass value.
	 */
	public Object getProperty(String key) {
		Object returnObject = super.getProperty(key);
		
		if (key.equals("selectedfolder")) {
			try {
				ElbedorContentObject contentobject = ElbedorContentFactory
						.createContentObject(selectedFolderId, datasource
								.getHandlePool());
				ResolvableElbedorContentObject res = new ResolvableElbedorContentObject(
						contentobject);
				return res;
			} catch (Exception e) {
				logger.warn("loading property selectedFolderId failed", e);
			}
		}
		return returnObject;
	}
	
    /**
     * Caches the datasource used by getStartPage, getPath, processAction and getProperty;
     * getOutput instead fetches the datasource from the context on each rebuild.
     */
    protected void onLoad() {
        super.onLoad();

		ElbedorPortletContext context = getElbedorPortletContext();
		datasource = context.getDatasource();
   }

}
