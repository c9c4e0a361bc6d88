/*
 * Renders a folder navigation tree from a datasource and turns link clicks into "onSelect" events.
 * doView rebuilds the markup through getOutput only when the getOutput flag is set, which happens
 * at construction and in onChanged. Otherwise it reprints the StringBuffer cached in the portlet
 * session under "content". getOutput reads module parameters, marks the highlighted path with
 * getPath and lets walktree recurse from the start folder, filtering each level by the configured
 * rule plus a folder_id condition. processAction resolves a clicked id to its start page, records
 * it as the selected folder and fires the event, and that selection feeds the path on the next
 * rebuild in "folder" highlight mode.
 */
package com.elbedor.portalnode.genericmodules;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceNotAvailableException;
import com.elbedor.api.lib.datasource.DatasourceRecordSet;
import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.lib.rule.LogicalOperator;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.connector.PortalConnectorFactory;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.base.NodeIllegalArgumentException;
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
	 * Marker written as the "type" parameter on every generated link; processAction ignores action
	 * requests whose type differs.
	 */
	private static String TYPE_LINK_CLICK = "1";

	/**
	 * Set in onLoad and used for single-object lookups; the tree queries use the context
	 * datasource fetched in getOutput instead.
	 */
	private Datasource datasource;

	/**
	 * Overwritten from the "checkForSubitems" parameter on each rebuild; it also decides whether
	 * walktree appends rows before their children or prepends them afterwards.
	 */
	private boolean doCheckForSubItems = true;
    
	/**
	 * When set, rows outside the highlighted path are expanded too instead of only being counted.
	 */
	private boolean forceOpen = false;
	/**
	 * Id of the folder last clicked or taken over in onChanged; in "folder" highlight mode it is
	 * the item whose ancestors are marked in-path.
	 */
	private String selectedFolderId;
	/**
	 * True while the cached markup is stale; doView rebuilds only then.
	 */
	private boolean getOutput;

	public ElbedorNavigationModule2(String portletName) throws PortletException {
		super(portletName);
		getOutput = true;
	}

	/**
	 * Returns the db handle of the portlet's datasource, which has to be a CNDatasource.
	 * 
	 * @return db handle of the portlet's CNDatasource
	 */
	private DBHandle getDBHandle_DEPRACATED() {

		ElbedorPortletContext ctx = getElbedorPortletContext();

		CNDatasource ds = (CNDatasource) ctx.getDatasource();
		return ds.getHandle().getDBHandle();
	}

	/**
	 * Resolves the object behind contentid and returns its "startpage" attribute when that is a
	 * Resolvable, otherwise null; null is also returned for a null id or an unavailable
	 * datasource.
	 */
	private Resolvable getStartPage(String contentid) {
		if (contentid == null)
			return null;

		try {
			Resolvable contentObject = PortalConnectorFactory.getContentObject(contentid, datasource);

			// Ids starting with the digits of this constant return the object itself instead of a
			// start page.
			if (contentid.startsWith(String.valueOf(ObjectTransformer.getInt("10007",
					-1)))) {
				return contentObject;
			}

			Object startpage = contentObject != null ? contentObject.get("startpage") : null;

			if (!(startpage instanceof Resolvable)) {
				return null;
			}

			return (Resolvable) startpage;
		} catch (DatasourceNotAvailableException e) {
			logger.error("Error while retrieving startpage", e);
			return null;
		}

	}

	/* (Kein Javadoc)
	 * @see javax.portlet.Portlet#processAction(javax.portlet.ActionRequest, javax.portlet.ActionResponse)
	 */
	public void processAction(ActionRequest actionRequest,
			ActionResponse actionResponse) throws PortletException, IOException {
		// Only link clicks produced by getOutput are handled; other actions are ignored.
		if (TYPE_LINK_CLICK.equals(actionRequest.getParameter("type"))) {
			DefaultActionEvent e = new DefaultActionEvent("onSelect");

			this.selectedFolderId = new String(actionRequest.getParameter("contentid"));

			// The event's contentid is the start page's id when the clicked folder has one,
			// otherwise the clicked id itself, while selectedfolderid always keeps the clicked id.
			Resolvable startPage = getStartPage(selectedFolderId);
			String contentid;

			if (startPage != null) {
				contentid = ObjectTransformer.getString(startPage.get("contentid"), null);
			} else {
				contentid = actionRequest.getParameter("contentid");
			}

			e.setParameter("contentid", contentid);

			e.setParameter("selectedfolderid", selectedFolderId);

			// A failed lookup only drops the "content" parameter; the event is still triggered.
			try {
				Resolvable contentObject = PortalConnectorFactory.getContentObject(contentid, datasource);

				e.setParameter("content", contentObject);
			} catch (Exception ee) {
				logger.warn("invalid contentid in nav",ee);
			}

			triggerEvent(actionRequest, e);
		}
	}

	/**
	 * Lists the ids from just below startFolder down to contentid by following folder_id parents,
	 * so entry n can be compared with the rows of walktree level n. For item X in folder F
	 * directly under start folder S, the walk collects X and F, stops on seeing S, and returns [F,
	 * X]. If startFolder is never met, the walk runs to the top-most parent, which is then
	 * included.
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

			Resolvable obj = PortalConnectorFactory.getContentObject(contentid, this.datasource);

			while (obj != null) {
				path.add(ObjectTransformer.getString(obj.get("contentid"), null));

				Object fld = obj.get("folder_id");
				obj = fld instanceof Resolvable ? (Resolvable) fld : null;

                // No parent left: continue re-tests the loop condition, which ends the walk.
                if (obj == null) {
                    continue;
                }

				// The start folder itself is never added because this check runs before its id
				// would be collected.
				if (ObjectTransformer.getString(obj.get("contentid"), "").equals(startFolder))
					break;
			}
		} catch (DatasourceNotAvailableException e) {
			logger.error("Error while calculating tree path", e);
		}
		// Entries are collected from the item upwards to below the start folder, so they are
		// reversed here: [item, parent] becomes [parent, item]. Index n then matches walktree's level n.
		String[] ret = new String[path.size()];

		for (int i = 0; i < path.size(); ++i) {
			ret[ret.length - i - 1] = (String) path.get(i);
		}

		return ret;
	}

	/* (Kein Javadoc)
	 * @see com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet#onChanged()
	 */
	public void onChanged() {
		ElbedorPortletContext ctx = getElbedorPortletContext();

		// Only the default or an explicit "folder" highlight takes over the module's contentid as
		// selected folder; "page" mode reads the current page at build time instead.
		String highlight = ctx.getStringModuleParameter("highlight");

		if (highlight == null) {
			highlight = "folder";
		}

		if ("folder".equals(highlight)) {
			this.selectedFolderId = ObjectTransformer.getString(ctx.getStringModuleParameter("contentid"), null);
		}

		// Forces the next doView to rebuild the tree with the changed parameters.
		this.getOutput = true;
	}

	/**
	 * Builds the navigation markup and stores it in the session. It clears the getOutput flag
	 * unless no datasource is available, in which case the next render tries again.
	 */
	private void getOutput() {
		ElbedorPortletContext ctx = getElbedorPortletContext();
		Rule filterRule = ctx.getRuleModuleParameter("filter");
                String currentpage = ctx.getStringModuleParameter("contentid");
		String startfolder = ctx.getStringModuleParameter("startfolder");
		String templates = ctx.getStringModuleParameter("templates");
		String sortorder = ctx.getStringModuleParameter("sortorder");
		String sortby = ctx.getStringModuleParameter("sortby");
		String highlight = ctx.getStringModuleParameter("highlight");

		if (highlight == null) {
			highlight = "folder";
		}

		this.doCheckForSubItems = ctx.getBooleanModuleParameter("checkForSubitems");

		// A missing or non-numeric "levels" becomes 0, which walktree treats as no depth limit.
		int levels = ObjectTransformer.getInt(ctx
				.getStringModuleParameter("levels"), 0);

		// Any value other than "asc", ignoring case and including a missing one, sorts descending.
		int iSortorder = "asc".equalsIgnoreCase(sortorder) ? Datasource.SORTORDER_ASC : Datasource.SORTORDER_DESC;

		// Turns each "]]!>" in the templates into "]]>" before they are filled.
		templates = MiscUtils.replaceAll(templates, "]]!>", "]]>");

		this.forceOpen = ctx.getBooleanModuleParameter("forceOpen");
		// Templates are filled in two passes: first the "insertportal" placeholders from the
		// portlet context, then once per item through templateHelper.
		TemplateHelper portalhelper = new TemplateHelper("insertportal");
		templates = portalhelper.fillTemplate(templates, ctx);

		TemplateHelper templateHelper = new TemplateHelper(templates, "insert");

		Datasource ds = ((ElbedorPortletContext) getPortletContext())
				.getDatasource();

		if (ds == null) {
			logger.error("Error while fetching datasource from datasource context - No datasource defined for portlet?");
			return;
		}
                
                String pathitem = null;

                // In "folder" mode without a selection, and for any other highlight value,
                // pathitem stays null, getPath returns an empty array and no row is marked
                // in-path.
                if ("folder".equals(highlight) && selectedFolderId!=null) {
                    pathitem = selectedFolderId;
                } else if ("page".equals(highlight)) {
                    pathitem = currentpage;
                }else{
                        logger.warn("no valid pathitem");
			logger.debug("pathitem("+pathitem+") highlight("+highlight+") selectedFolderId("+selectedFolderId+")");
                }
                

		String[] path = getPath(pathitem, startfolder);

		RuleTree ruleTree = null;

		if (filterRule != null) {
			ruleTree = filterRule.getRuleTree();
		}

		try {
			// One URL object is shared by all items; the output helpers set its contentid and call
			// toString at once, so each link keeps its own id.
			ElbedorPortletURL url = (ElbedorPortletURL) ctx.createActionURL();
			url.setActionUrlAppendTimestamp(false);
			url.setParameter("type", TYPE_LINK_CLICK);
			StringBuffer output = new StringBuffer();
			// Without a start folder the empty buffer is still cached, so the portlet renders
			// nothing.
			if (startfolder != null && startfolder.length() > 0) {
                
				walktree(output, ds, ruleTree, startfolder, path, 0, levels,
						url, templateHelper, sortby, iSortorder);
			}
			//cache
			this.getPortletRequest().getPortletSession().setAttribute("content", output);
		} catch (NodeIllegalArgumentException e) {
			logger.error("Error while trying to build tree", e);
		} catch (CMSUnavailableException e) {
			logger.error("Error while trying to build tree", e);
		}

		this.getOutput = false;

	}

	/**
	 * Fills the "inpath" or "default" template for the row's level and inserts it at the start of
	 * the whole buffer, after the row's children were written. With rows A then B in one folder
	 * and A's child A1 walked first, the buffer grows to "A1", then "A A1", then "B A A1". Each
	 * parent precedes its children, but siblings come out in reverse query order.
	 */
	private void prependOutput(StringBuffer output, Resolvable contentRow,
			PortletURL url, int level, TemplateHelper templateHelper,
			boolean inPath, boolean hasSubItems) throws NodeIllegalArgumentException,
			CMSUnavailableException {

		url.setParameter("contentid", ObjectTransformer.getString(contentRow.get("contentid"),null));

		HashMap parameters = new HashMap(3);

		parameters.put("url", url.toString());
		parameters.put("name", ObjectTransformer.getString(contentRow.get("name"), null));
		parameters.put("hasSubitems", hasSubItems ? "1" : "0");
		parameters.put("object", contentRow);

		if (!inPath) {
			output.insert(0, templateHelper.fillTemplate(level, "default",
					parameters, true));
		} else {
			output.insert(0, templateHelper.fillTemplate(level, "inpath",
					parameters, true));
		}
	}

	/**
	 * Appending counterpart used when doCheckForSubItems is off: rows are written before their
	 * children, in query order, and without a "hasSubitems" value.
	 */
	private void appendOutput(StringBuffer output, Resolvable contentRow,
			PortletURL url, int level, TemplateHelper templateHelper,
			boolean inPath) throws NodeIllegalArgumentException,
			CMSUnavailableException {

		url.setParameter("contentid", ObjectTransformer.getString(contentRow.get("contentid"),null));

		HashMap parameters = new HashMap(3);

		parameters.put("url", url.toString());
		parameters.put("name", ObjectTransformer.getString(contentRow.get("name"),null));
		parameters.put("object", contentRow);

		if (!inPath) {
			output.append(templateHelper.fillTemplate(level, "default",
					parameters));
		} else {
			output.append(templateHelper.fillTemplate(level, "inpath",
					parameters));
		}
	}

	/**
	 * Counts the rows that match the filter rule and have folderid as parent; 0 is returned on a
	 * parse error or an unavailable datasource as well as for an empty folder.
	 */
	private int checkForSubItems(Datasource ds, RuleTree ruleTree,
			String folderid) throws NodeIllegalArgumentException,
			CMSUnavailableException {
		ElbedorPortletContext ctx = getElbedorPortletContext();

		RuleTree ft = ctx.createPortalRuleTree();

		try {

			ft.parse("object.folder_id == " + folderid);

            RuleTree fullTree = RuleTreeHelper.concat(ruleTree, ft,
                    LogicalOperator.OPERATOR_AND);

            // This replaces the rule tree on the shared datasource; walktree calls it only after
            // its own result set was fetched.
            ds.setRuleTree(fullTree);
			return ds.getCount2();
        } catch (ParserException e) {
            logger.error("Could not parse rule. Invalid folderid? ["+folderid+"]", e);
        } catch (DatasourceNotAvailableException e) {
            logger.error("Error while checking for sub items", e);
		}

		return 0;

	}

	/**
	 * Writes the rows of one folder and recurses into in-path rows, or into every row when
	 * forceOpen is set, until max levels are reached; max 0 means unlimited. With max 2, level 0
	 * recurses into level 1, but level 1 stops because 1 + 1 < 2 fails. Returns the number of rows
	 * the query gave, including skipped non-resolvable ones, so a caller treats any non-empty
	 * folder as having sub items.
	 */
	private int walktree(StringBuffer output, Datasource ds, RuleTree ruleTree,
			String folderid, String[] path, int level, int max,
			PortletURL url, TemplateHelper templateHelper, String sortby,
			int sortorder) throws NodeIllegalArgumentException,
			CMSUnavailableException {

		ElbedorPortletContext ctx = getElbedorPortletContext();

		RuleTree ft = ctx.createPortalRuleTree();

		try {

			ft.parse("object.folder_id == " + folderid);

			RuleTree fullTree = RuleTreeHelper.concat(ruleTree, ft,
					LogicalOperator.OPERATOR_AND);

			ds.setRuleTree(fullTree);

			DatasourceRecordSet result = null;

			try {
				result = (DatasourceRecordSet) ds.getResult(-1, -1, sortby,

				sortorder);
			} catch (DatasourceNotAvailableException e1) {
				logger.error("error while walking tree", e1);
			}

			// An unavailable datasource counts as an empty folder.
			if (result == null) {
				return 0;
			}

			Iterator it = result.iterator();

			while (it.hasNext()) {
				Object rowObject = ((DatasourceRow) it.next()).toObject();

				// rows that are not resolvable are skipped
				if (!(rowObject instanceof Resolvable)) {
					continue;
				}

				Resolvable contentRow = (Resolvable) rowObject;

				boolean inPath;

				// Rows deeper than the path can never be in-path.
				if (level < path.length) {
					inPath = ObjectTransformer.getString(contentRow
							.get("contentid"), "")
							.equals(path[level]);
				} else {
					inPath = false;
				}
				if(!this.doCheckForSubItems){
					appendOutput(output, contentRow, url, level, templateHelper, inPath);
					
				}

				boolean hasSubItems;
				// Off-path rows are only probed with a count query unless forceOpen is set, so
				// their children are not rendered.
				if (!inPath) {
                                        if (!forceOpen) {
	                                    if(this.doCheckForSubItems){
        		        	        hasSubItems = checkForSubItems(ds, ruleTree,
                	                       			ObjectTransformer.getString(contentRow
                                        	      				.get("contentid"), null)) > 0;
                                            }else{
                                                hasSubItems = false;

                                            }
                                        } else {
                                            if (max == 0 || level + 1 < max) {
                                                int subitems = walktree(output, ds, ruleTree,
                                                        ObjectTransformer.getString(contentRow.get("contentid"), null),
                                                        path, level + 1, max, url, templateHelper, sortby, sortorder);
                                                hasSubItems = subitems > 0;
                                            }else{
                                                hasSubItems = false;
                                            }
                                        }

				} else {
					if (max == 0 || level + 1 < max) {
						int subitems = walktree(output, ds, ruleTree,
								ObjectTransformer.getString(contentRow
										.get("contentid"), null), path,
								level + 1, max, url, templateHelper, sortby,
								sortorder);

						hasSubItems = subitems > 0;
					} else {
						hasSubItems = false;
					}

				}
				if(this.doCheckForSubItems){
					prependOutput(output, contentRow, url, level, templateHelper,
					inPath, hasSubItems);
				}
			}

			return result.size();
        } catch (ParserException e) {
            logger.error("Could not parse rule. Invalid folderid? ["+folderid+"]", e);
        }

		return 0;

	}

	/* (Kein Javadoc)
	 * @see javax.portlet.GenericPortlet#doView(javax.portlet.RenderRequest, javax.portlet.RenderResponse)
	 */
	protected void doView(RenderRequest renderRequest,
			RenderResponse renderResponse) throws PortletException, IOException {

		// The session copy is reused across renders until onChanged sets the flag again.
		if (this.getOutput){
			getOutput();
		}
		StringBuffer ret = (StringBuffer) renderRequest.getPortletSession().getAttribute("content");

		if (ret != null) {
			renderResponse.getWriter().println(ret);
		}

	}

	/* (Kein Javadoc)
	 * @see com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet#getProperty(java.lang.String)
	 */
	public Object getProperty(String name) {
		Object ret = super.getProperty(name);

		// "selectedfolder" yields the object of the current selection; on failure the superclass
		// value is returned.
		if (name.equals("selectedfolder")) {
			try {
				return PortalConnectorFactory.getContentObject(this.selectedFolderId, this.datasource);
			} catch (Exception e) {
				logger.warn("loading property selectedFolderId failed", e);
				return ret;
			}
		} else {
			return ret;
		}
	}

	/* (Kein Javadoc)
	 * @see com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet#onLoad()
	 */
	protected void onLoad() {
		super.onLoad();
		ElbedorPortletContext ctx = getElbedorPortletContext();

		// Must run before actions or renders that look up single objects, since getStartPage,
		// getPath, processAction and getProperty read this field.
		this.datasource = ctx.getDatasource();
	}

}
