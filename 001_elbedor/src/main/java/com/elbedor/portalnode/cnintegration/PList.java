package com.elbedor.portalnode.cnintegration;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceNotAvailableException;
import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.rule.LogicalOperator;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.content.ResolvableElbedorContentObject;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.xml.ElementHelper;
import com.elbedor.lib.xml.XmlHelper;
import com.elbedor.portalnode.module.TemplateHelper;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import javax.portlet.PortletURL;

import org.xml.sax.SAXException;

/**
 * Elbedor Portalnode Portlet List, pagename, legacyid, returntype etc.
 * <p/>
 * this is an example how a plist looks like:
 * <plist id="101044" rel="folder" alias="newsfolder" url="/news_en/index.ihtml"
 * legacyid="pun_16" objecttype="10008">
 * <start></start>
 * <limit></limit>
 * <sortby></sortby>
 * <sortorder></sortorder> asc, desc
 * <filterrule></filterrule>
 * <template></template> what to do with the object(s) (template/scriptlet
 * etc.)
 * <pagesize></pagesize> create objects in chunks with pager and page nav
 * <pagenrtext></pagenrtext> [Seite <!-- VAR node.name -->/ <!-- VAR node.anzahl -->]
 * <pagenavurl></pagenavurl>
 * </plist>
 */
public class PList {

	/**
	 * This REQUEST Parameter is used in sub-requests to identify a PList
	 * uniquely. This should be attached to every url in a page pager. when
	 * generating a url with the pager, don't set this param again with
	 * getActionUrl().setParameter(), because this would leave the other
	 * parameter unchanged; use:
	 *
	 * <code>getActionUrl().setParameter(PList.PLIST_ID, pg.getId());</code>
	 */
	public final static String PLIST_ID = "plistid";

	/**
	 * Parameter for the page you want to see, used for subrequests to the
	 * PList. this overrides the values in the pagebar.
	 */
	public final static String PLIST_PAGE = "plistpage";

	// plist ID as given in the PList.xml
	private String id;

	// number of elements on one page
	private int pagesize;

	// datasource attribute to sort by
	private String sortby;

	// sorting order, unused at the momemnt
	private String sortorder;

	/**
	 * Numeric sort order passed to the datasource: 1 for ascending, 2 otherwise.
	 */
	private int iSortOrder;

	// maximum number of records that should be retrieved
	private int limit;

	// offset of the first record to fetch
	private int start;

	// current page
	private int page;

	// optional filterrule to make the datasource fine grained
	private String filterRule;

	// e.g. ...&page=<!-- TAG page_3 -->">
	private String pageLinkSelected;

	private String pageLinkUnselected;

	private String pageLinkSeperator;

	// template for one paging entry
	private String listTemplate;

	private PortletURL actionUrl;

	// what to output on empty result
	private String emptyResultOutput = "";

	// when in paging modus, specify how many page links you want displayed left
	// of the
	// current page and right of the current page.
	// displays: '1 2 3 4 <up to 4 pages left> X <up to 4 pages right> 6 7 8 9
	// 10'
	// ellipsis ( '...' ) is set if page links are omitted
	// use 0 to disable (show all pages)
	private int pagebarLeftSize = 0;

	private int pagebarRightSize = 0;

	private String pageLinkEllipsis;

	// true if first page always should be shown in pagebar, even when its
	// omitted due to pagebarLeftSize
	private boolean showFirstPage;

	// true if last page always should be shown in pagebar, even when its
	// omitted due to pagebarRightSize
	private boolean showLastPage;

	/**
	 * Total matching records from the datasource count, set on each translate.
	 */
	private int resultSize;

	/**
	 * Rendered output of the last translate call.
	 */
	private StringBuffer htmlOutput;

	private String template;

	private String plistCode;

	/**
	 * constructor.
	 */
	public PList() {
		// initialize all vars
		this.pagebarLeftSize = 0;
		this.pagebarRightSize = 0;
		// The first and last page links are shown unless the XML turns them off.
		this.showFirstPage = true;
		this.showLastPage = true;

		this.setPlistCode("");
		this.setId(null);
		this.setTemplate(""); // <template></template>
		this.setFilterRule(""); // <filterrule></filterrule>
		this.setStart(0); // <start></start>
		this.setLimit(5); // <limit></limit>
		this.setResultSize(0);
		this.setSortby(""); // <sortby></sortby>
		this.setSortorder("");
		// Set after setSortorder(""), which would otherwise leave it at 2 (descending).
		this.iSortOrder = Datasource.SORTORDER_ASC;
		this.setPage(0);
		// -1 means no paging until a pagesize is parsed.
		this.setPagesize(-1); // <pagesize></pagesize>
		this.setActionUrl(null);
		this.setPageLinkSelected("");
		this.setPageLinkSeperator("");
		this.setPageLinkUnselected("");
		this.setListTemplate("");
		this.htmlOutput = new StringBuffer();
	}

	/**
	 * constructor.
	 * 
	 * @param code
	 *            plist as xml
	 */
	public PList(String code) {
		// Defaults are set first; parsePlist then overwrites every field it finds in the XML.
		this();
		this.plistCode = code;

		parsePlist();
	}

	/**
	 * get plist element from template.
	 * 
	 * @param xmlhelp
	 *            XmlHelper xmlhelp
	 * @param key
	 *            String key
	 * @param cdata
	 *            boolean cdata
	 * @return String element from template
	 */
	private String getTemplateElement(XmlHelper xmlhelp, String key, boolean cdata) {
		String ret = null;
		ElementHelper ehelp = new ElementHelper(xmlhelp.getElements(key));

		ehelp.getCDATA(0);

		// if we expect cdata as return, we try it first
		// two possibilities: <template><![CDATA[...]]></template> OR
		// <template>...</template>
		if (cdata) {
			ret = ehelp.getCDATA(0);
			if (ret == null) {
				ret = "";
			}
		}
		// if no cdata could be found or if we did not want cdata, we try the
		// elementnode
		if (!cdata || ret.trim().length() < 1) {
			ret = ehelp.getNodeValue(0);
		}

		if (ret == null) {
			NodeLogger.getLogger(this.getClass()).error(new StringBuffer().append("ERR: could not parse: ").append(key).toString());
		}

		return ret;
	}

	/**
	 * get plist element from template.
	 * 
	 * @param xmlhelp
	 *            XmlHelper
	 * @param key
	 *            String
	 * @return String element from template
	 */
	private String getTemplateElement(XmlHelper xmlhelp, String key) {
		return getTemplateElement(xmlhelp, key, true);
	}

	/**
	 * get plist integer element from template.
	 * 
	 * @param xmlhelp
	 *            XmlHelper
	 * @param key
	 *            String
	 * @return int element from template
	 */
	private int getIntegerTemplateElement(XmlHelper xmlhelp, String key) {
		// A missing or unparseable element gives -1, which disables pagesize and the pagebar
		// left/right sizes because those are only honoured when positive.
		return ObjectTransformer.getInt(getTemplateElement(xmlhelp, key, false), -1);
	}

	/**
	 * get plist boolean element from template.
	 * 
	 * @param xmlhelp
	 *            XmlHelper
	 * @param key
	 *            String
	 * @param defaultValue
	 *            boolean
	 * @return boolean element from template
	 */
	private boolean getBooleanTemplateElement(XmlHelper xmlhelp, String key, boolean defaultValue) {
		String booleanValue = getTemplateElement(xmlhelp, key, true);

		// An absent or empty element falls back to the default rather than to false.
		if (booleanValue == null || booleanValue.length() == 0) {
			return defaultValue;
		}
		return ObjectTransformer.getBoolean(booleanValue, defaultValue);
	}

	/**
	 * Parse plist-template. Get all data for callling Portlet.
	 * 
	 * @return true for ok, else false
	 */
	private boolean parsePlist() {

		boolean ret = true; // everything ok

		// get plist-template
		XmlHelper xmlhelp = null;
		try {
			xmlhelp = XmlHelper.tryPooledObject();
			xmlhelp.parseXML(this.plistCode);

			ElementHelper ehelp = new ElementHelper(xmlhelp.getElements("plist"));

			// get plist ID
			this.setId(ehelp.getAttributeValue(0, "id"));

			// <start></start>
			this.setStart(getIntegerTemplateElement(xmlhelp, "start"));

			// <limit></limit>
			this.setLimit(getIntegerTemplateElement(xmlhelp, "limit"));

			// <sortby></sortby>
			this.setSortby(getTemplateElement(xmlhelp, "sortby"));

			// <sortorder></sortorder>
			this.setSortorder(getTemplateElement(xmlhelp, "sortorder"));

			// <filterrule></filterrule>
			this.setFilterRule(getTemplateElement(xmlhelp, "filterrule"));

			// <template></template>
			this.setTemplate(getTemplateElement(xmlhelp, "template"));

			// pagesize
			this.setPagesize(getIntegerTemplateElement(xmlhelp, "pagesize"));

			// new pagebar paging template stuff:
			this.setPageLinkUnselected(getTemplateElement(xmlhelp, "pagelinkunselected"));
			this.setPageLinkSelected(getTemplateElement(xmlhelp, "pagelinkselected"));
			this.setPageLinkSeperator(getTemplateElement(xmlhelp, "pagelinkseperator"));
			this.setListTemplate(getTemplateElement(xmlhelp, "listtemplate"));

			this.pagebarLeftSize = getIntegerTemplateElement(xmlhelp, "pagebarleftsize");
			this.pagebarRightSize = getIntegerTemplateElement(xmlhelp, "pagebarrightsize");

			this.pageLinkEllipsis = getTemplateElement(xmlhelp, "pagelinkellipsis");
			// Default ellipsis when none is configured.
			if (pageLinkEllipsis == null || pageLinkEllipsis.length() == 0) {
				this.pageLinkEllipsis = "&nbsp;...&nbsp;";
			}

			this.showFirstPage = this.getBooleanTemplateElement(xmlhelp, "showfirstpage", true);
			this.showLastPage = this.getBooleanTemplateElement(xmlhelp, "showlastpage", true);

			// special output for empty result; html for example
			this.setEmptyResultOutput(getTemplateElement(xmlhelp, "emptyresult"));

		} catch (SAXException e) {
			ret = false;
			e.printStackTrace();
		} finally {
			if (xmlhelp != null) {
				try {
					XmlHelper.releasePooledObject(xmlhelp);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return ret;
	}

	/**
	 * calculate start.
	 * 
	 * @return int
	 */
	public int calculateStart() {
		// new start-pos for looking up the objects;
		int newStart = this.getStart();
		if (this.hasPaging()) {
			// Record offset of the requested page, e.g. page 2, pagesize 10, start 5 gives 25.
			// Past the limit it is clamped to the last full page: limit 30, page 3 gives 35, so 30
			// - 10 = 20.
			newStart = ((this.getPage() * this.getPagesize()) + this.getStart());
			if (newStart > this.limit) {
				newStart = this.getLimit() - this.getPagesize();
			}
		}
		return newStart;
	}

	/**
	 * calculate limit.
	 * 
	 * @return int
	 */
	public int calculateLimit() {
		// new limit for looking up the objects;
		int newLimit = this.getLimit();
		if (this.hasPaging()) {
			// With paging only one page of rows is fetched; without it, up to limit rows.
			newLimit = this.getPagesize();
		}
		return newLimit;
	}

	/**
	 * translate the plist.
	 * 
	 * @param context
	 *            ElbedorPortletContext
	 * @param ds
	 *            Datasource
	 * @param additionalRuleTree
	 *            RuleTree
	 */
	public void translate(ElbedorPortletContext context, Datasource ds, RuleTree additionalRuleTree) {

		if (ds == null) {
			return;
		}

		// The buffer is reused, so it is cleared to stop repeated translate calls from piling up
		// output.
		htmlOutput.delete(0, htmlOutput.length());

		RuleTree finalRuleTree = context.createPortalRuleTree();

		try {
			// process filterrule
			finalRuleTree.parse(this.getFilterRule());
		} catch (ParserException e2) {
			// A bad filter rule is only logged and the list is still fetched.
			NodeLogger.getLogger(this.getClass()).error(new StringBuffer().append("Invalid rule in plist: [").append(this.getFilterRule()).append("]. Message was: ").append(e2.getMessage()).toString());
		}

		// Concat the rule from the pagename attribute, if u get a
		// RuleTree
		if (additionalRuleTree != null) {
			finalRuleTree.concat(additionalRuleTree, LogicalOperator.OPERATOR_AND);
		}

		if (finalRuleTree == null) {
			return;
		}

		// set rule tree
		ds.setRuleTree(finalRuleTree);

		try {

			// initialize result starting at page::start
			// fetch all results from DB
			setResultSize(ds.getCount2());
			Collection dsResult = null;

			dsResult = ds.getResult(calculateStart(), calculateLimit(), getSortby(), getSortorder());

			// walk through all elements in DS
			Iterator dsit = dsResult.iterator();

			TemplateHelper thelper = new TemplateHelper("insert");

			// template to fill
			String parsedTpl = new String();

			// output information for plist template
			HashMap props = new HashMap();

			// insertlist operator number
			int count = 1;

			// will walk through all objects found for that pagename
			while (dsit.hasNext()) {
				// get datasourcerow
				DatasourceRow dsrow = (DatasourceRow) dsit.next();

				// fetch row by row
				if (dsrow != null) {
					// Get only the base column, the other informations are
					// handed over with the ROW_ID!
					ElbedorContentObject contentObject = (ElbedorContentObject) dsrow.toObject();
					if (contentObject != null) {
						// get plist template from pagename object
						parsedTpl = getTemplate();

						// handle INSERTLIST operator
						thelper.setPrefix("insertlist");

						// nr is 1-based and counts only rows that produced a content object.
						props.put("nr", Integer.toString(count));

						parsedTpl = thelper.fillTemplate(parsedTpl, props);

						// handle INSERT operator
						thelper.setPrefix("insert");

						// Construct a special ElbedorContentObjectWrapper
						ResolvableElbedorContentObject resolveableObject = new ResolvableElbedorContentObject(contentObject);

						// fill all elbedor tags in template with
						// properties from requested pagename
						// elbedor tags in template are replaced with OBJ-IDs
						htmlOutput.append(thelper.fillTemplate(parsedTpl, resolveableObject));

						// only rendered objects are numbered
						count++;
					}
				}
			}

			// PAGING ---------------------
			// only if paging is enabled:
			if (this.hasPaging()) {
				props = new HashMap();
				// In paging mode the rendered rows and the pagebar are wrapped in listTemplate,
				// replacing the plain row output.
				props.put("plist", htmlOutput.toString());
				props.put("pagebar", this.getPagingBar().toString());
				props.put("haspaging", "1");

				int curPage = this.getPage();
				int pageCount = getLastPage() + 1;

				// Shown to users as 1-based, while the page parameter in URLs stays 0-based.
				props.put("page", Integer.toString(curPage + 1));
				props.put("pagecount", Integer.toString(pageCount));
				if (curPage > 0) {
					props.put("urlprevpage", this.getPageUrl(curPage - 1));
				} else {
					// "#" marks a missing previous page on the first page.
					props.put("urlprevpage", "#");
				}
				if (curPage < pageCount - 1) {
					props.put("urlnextpage", this.getPageUrl(curPage + 1));
				} else {
					// "#" marks a missing next page on the last page.
					props.put("urlnextpage", "#");
				}
				props.put("urlfirstpage", this.getPageUrl(0));
				props.put("urllastpage", this.getPageUrl(this.getLastPage()));

				thelper.setPrefix("insert");

				htmlOutput.delete(0, htmlOutput.length());
				htmlOutput.append(thelper.fillTemplate(this.getListTemplate(), props));
			}

			if (dsResult.size() == 0) {
				// Appended after any paging output when no rows came back.
				htmlOutput.append(emptyResultOutput);
			}

		} catch (DatasourceNotAvailableException e1) {
			NodeLogger.getLogger(this.getClass()).error("Error while processing plist", e1);
		} catch (RuntimeException e1) {
			NodeLogger.getLogger(this.getClass()).error("Error while processing plist", e1);
		}

	}

	/**
	 * get pagingbar as html.
	 * 
	 * @return String
	 */
	private String getPagingBar() {
		StringBuffer ret = new StringBuffer();

		if (this.hasPaging()) {
			String tpl = "";

			TemplateHelper thelper = new TemplateHelper("insert");

			// template process txt
			HashMap props = new HashMap();

			// tmp vars for page calculation
			int step = this.getPagesize();
			// Number of records the bar spans: limit - start, cut to resultSize - start when the
			// datasource holds fewer. E.g. limit 100, start 0, resultSize 25 gives 25.
			int max = (this.getLimit() - this.getStart());
			if (getResultSize() > 0 && max > getResultSize()) {
				max = (getResultSize() - this.getStart());
			}
			int end = 0;

			// output
			props.put("id", this.getId());

			int curPage = this.getPage();
			int page = 0;
			// Zero-based index of the last page, e.g. max 25 and pagesize 10 give (25 - 1) / 10 =
			// 2, so pages 0, 1, 2.
			int lastPage = (max - 1) / this.getPagesize();

			// in here, we create multiple links for every page with the url and
			// parameter to
			// show exactly that page
			// the info, which object to show is part of the url; and as
			// parameter there is the current page-param
			// the pagetemplate set the numbers of objects left and right for
			// that one page and the page param
			// the html template takes the pg-object and transforms it with
			// these vars:
			// <!-- VAR id -->, <!-- VAR start -->, <!-- VAR end -->, <!--
			// VAR page -->

			PortletURL url = getActionUrl();

			// we must set the id parameter to make the forms and links
			// identifiable on a page with multiple lists
			url.setParameter(PLIST_ID, this.getId());

			// ellipsisWritten suppresses the separator right after an ellipsis; it is reset once a
			// page link is written.
			boolean leftEllipsis = false;
			boolean rightEllipsis = false;
			boolean ellipsisWritten = false;

			// p walks record offsets in pagesize steps; page is its index and end is clipped to
			// max, so with max 25 and step 10 the last entry covers 21 to 25.
			for (int p = 0; p < max; p += step) {
				page = p / this.getPagesize();
				end = p + step;
				if (end > max) {
					end = max;
				}

				// calculate pagebar. pages outside the displayed range
				// around the current page are skipped
				if (page < curPage && this.pagebarLeftSize > 0) {
					// continue normally if we are not left & out of range
					if (!(page > 0 && ((curPage - page) > this.pagebarLeftSize))) {
						// after we wrote the ellipsis, we wont enter here
						// anymore, page number will jump
					} else {
						// if we are left and out of range, output ellipsis,
						// but
						// only one for left side
						if (!leftEllipsis) {
							// Each side gets at most one ellipsis however many pages are skipped.
							leftEllipsis = true;
							ret.append(this.pageLinkEllipsis);
							ellipsisWritten = true;
						}
						continue;
					}
				} else if (page > curPage && this.pagebarRightSize > 0) {
					// The last page is never cut here (page < lastPage), so it stays unless
					// showLastPage is false.
					if (!(page < lastPage && ((page - curPage) > this.pagebarRightSize))) {
						// after we wrote the ellipsis, we wont enter here
						// anymore, page number will jump
					} else {
						if (!rightEllipsis) {
							rightEllipsis = true;
							ret.append(this.pageLinkEllipsis);
							ellipsisWritten = true;
						}
						continue;
					}
				}

				// check left and right border option: show first/last box:
				if ((page == 0 && this.showFirstPage == false) && (this.pagebarLeftSize > 0) && curPage > this.pagebarLeftSize) {
					if (!leftEllipsis) {
						leftEllipsis = true;
						ret.append(this.pageLinkEllipsis);
						ellipsisWritten = true;
					}
				} else if ((page == lastPage && this.showLastPage == false) && (this.pagebarRightSize > 0) && ((page - curPage) > this.pagebarRightSize)) {
					if (!rightEllipsis) {
						rightEllipsis = true;
						ret.append(this.pageLinkEllipsis);
						ellipsisWritten = true;
					}
				} else {

					// url is the same object getActionUrl returns, so the page parameter set here
					// is what getActionUrl().toString() renders below. The parameter stays on the
					// shared URL after this method returns.
					url.setParameter(PList.PLIST_PAGE, Integer.toString(page));

					props.put("start", Integer.toString(p + 1));
					props.put("end", Integer.toString(end));
					props.put("page", Integer.toString(page + 1));
					props.put("pageurl", getActionUrl().toString());

					// put separator
					if (p > 0 && !ellipsisWritten) {
						ret.append(this.getPageLinkSeperator());
					}

					if (curPage == page) {
						tpl = this.getPageLinkSelected();
					} else {
						tpl = this.getPageLinkUnselected();
					}

					ret.append(thelper.fillTemplate(tpl, props));

					ellipsisWritten = false;
				}
			}
		}

		return ret.toString();

	}

	/**
	 * check for paging info. plist paging, if pagesize>0., limit > limit pages
	 * && paging enabled
	 * 
	 * @return true if the list is paged
	 */
	public boolean hasPaging() {
		// Paging is on only when pagesize is positive, the page is not negative, both limit and
		// resultSize exceed pagesize, and an id is set. resultSize must already be set, so
		// translate calls setResultSize before anything that asks this.
		if ((this.getPagesize() > 0) && (this.getPage() > -1) && (this.getLimit() > this.getPagesize()) && (this.getResultSize() > this.getPagesize()) && (this.getId() != null)) {
			return true;
		}
		return false;
	}

	/**
	 * set actionURL.
	 * 
	 * @param url
	 *            PortletURL
	 */
	public void setActionUrl(PortletURL url) {
		this.actionUrl = url;
	}

	/**
	 * get actionURL.
	 * 
	 * @return PortletURL
	 */
	public PortletURL getActionUrl() {
		return this.actionUrl;
	}

	/**
	 * get filterRule.
	 * 
	 * @return String
	 */
	public String getFilterRule() {
		return filterRule;
	}

	/**
	 * set filterRule.
	 * 
	 * @param filterRule
	 *            String
	 */
	public void setFilterRule(String filterRule) {
		this.filterRule = filterRule;
	}

	/**
	 * get limit of plist.
	 * 
	 * @return int
	 */
	public int getLimit() {
		return limit;
	}

	/**
	 * set limit of plist.
	 * 
	 * @param limit
	 *            int
	 */
	public void setLimit(int limit) {
		this.limit = limit;
	}

	/**
	 * get pagesize.
	 * 
	 * @return int
	 */
	public int getPagesize() {
		return pagesize;
	}

	/**
	 * set pagesize.
	 * 
	 * @param pagesize
	 *            int
	 */
	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}

	/**
	 * get plist as xml.
	 * 
	 * @return String
	 */
	public String getPlistCode() {
		return plistCode;
	}

	/**
	 * set plist as xml.
	 * 
	 * @param plistCode
	 *            String
	 */
	public void setPlistCode(String plistCode) {
		this.plistCode = plistCode;
	}

	/**
	 * get sort by.
	 * 
	 * @return String
	 */
	public String getSortby() {
		return sortby;
	}

	/**
	 * set sort by.
	 * 
	 * @param sortby
	 *            String
	 */
	public void setSortby(String sortby) {
		// resolve ties
		sortby = new StringBuffer().append(sortby).append(",contentid").toString();
		this.sortby = sortby;
	}

	/**
	 * get plist-id.
	 * 
	 * @return String
	 */
	public String getId() {
		if (this.id == null) {
			return this.id;
		}
		if (this.id.length() > 0) {
			return this.id;
		} else {
			return null;
		}
	}

	/**
	 * set plist-id.
	 * 
	 * @param id
	 *            String
	 */
	public void setId(String id) {
		// An empty id is stored as null, so a plist without an id attribute never pages.
		if (id != null && id.length() == 0) {
			id = null;
		}
		this.id = id;
	}

	/**
	 * get result size.
	 * 
	 * @return int
	 */
	public int getResultSize() {
		return resultSize;
	}

	/**
	 * set result size.
	 * 
	 * @param resultSize
	 *            int
	 */
	public void setResultSize(int resultSize) {
		this.resultSize = resultSize;
	}

	/**
	 * get start.
	 * 
	 * @return int
	 */
	public int getStart() {
		return start;
	}

	/**
	 * set start.
	 */
	public void setStart(int start) {
		// A missing start element parses as -1 and is clamped to 0 here.
		if (start < 0) {
			start = 0;
		}
		this.start = start;
	}

	/**
	 * get page.
	 * 
	 * @return int
	 */
	public int getPage() {
		return page;
	}

	/**
	 * set page.
	 * 
	 * @param page
	 *            int
	 */
	public void setPage(int page) {
		this.page = page;
	}

	/**
	 * get sort order.
	 * 
	 * @return int
	 */
	public int getSortorder() {
		return iSortOrder;
	}

	/**
	 * set sort order.
	 * 
	 * @param sortorder
	 *            String
	 */
	public void setSortorder(String sortorder) {
		this.sortorder = sortorder;
		// Case-insensitive "asc" or "ascending" map to 1; anything else, including an empty
		// string or null, maps to 2.
		if (sortorder != null && ("ASC".equals(sortorder.toUpperCase()) || "ASCENDING".equals(sortorder.toUpperCase()))) {
			iSortOrder = Datasource.SORTORDER_ASC;
		} else {
			iSortOrder = Datasource.SORTORDER_DESC;
		}
	}

	/**
	 * get list template.
	 * 
	 * @return String
	 */
	public String getListTemplate() {
		return listTemplate;
	}

	/**
	 * set list template.
	 * 
	 * @param listTemplate
	 *            String
	 */
	public void setListTemplate(String listTemplate) {
		this.listTemplate = listTemplate;
	}

	/**
	 * get page link selected.
	 * 
	 * @return String
	 */
	public String getPageLinkSelected() {
		return pageLinkSelected;
	}

	/**
	 * set page link selected.
	 * 
	 * @param pageLinkSelected
	 *            String
	 */
	public void setPageLinkSelected(String pageLinkSelected) {
		this.pageLinkSelected = pageLinkSelected;
	}

	/**
	 * get page link unselected.
	 * 
	 * @return String
	 */
	public String getPageLinkUnselected() {
		return pageLinkUnselected;
	}

	/**
	 * set page link unselected.
	 * 
	 * @param pageLinkUnselected
	 *            String
	 */
	public void setPageLinkUnselected(String pageLinkUnselected) {
		this.pageLinkUnselected = pageLinkUnselected;
	}

	/**
	 * get page link seperator.
	 * 
	 * @return String
	 */
	public String getPageLinkSeperator() {
		return pageLinkSeperator;
	}

	/**
	 * set page link seperator.
	 * 
	 * @param pageLink
	 *            String
	 */
	public void setPageLinkSeperator(String pageLink) {
		this.pageLinkSeperator = pageLink;
	}

	/**
	 * get template.
	 * 
	 * @return String
	 */
	public String getTemplate() {
		return template;
	}

	/**
	 * get html output.
	 * 
	 * @return StringBuffer
	 */
	public StringBuffer getHtmlOutput() {
		return htmlOutput;
	}

	/**
	 * set template.
	 * 
	 * @param template
	 *            String
	 */
	public void setTemplate(String template) {
		this.template = template;
	}

	/**
	 * set empty result output.
	 * 
	 * @param emptyResultOutput
	 *            String
	 */
	public void setEmptyResultOutput(String emptyResultOutput) {
		this.emptyResultOutput = emptyResultOutput;
	}

	/**
	 * get last page.
	 * 
	 * @return int
	 */
	private int getLastPage() {
		if (this.getPagesize() <= 0) {
			// Without a positive pagesize there is no last page; this also avoids dividing by
			// zero.
			return -1;
		}
		// Like the pagebar, this uses limit and start, cut to resultSize. E.g. limit 30, start
		// 0, pagesize 10 gives 2.
		int max = (this.getLimit() - this.getStart());
		if (getResultSize() > 0 && max > getResultSize()) {
			max = (getResultSize() - this.getStart());
		}
		return (max - 1) / this.getPagesize();
	}

	/**
	 * return an url that links to the given page of this list. the url is
	 * the same that the result uses.
	 * 
	 * @param pageId
	 *            int page
	 * @return String
	 */
	private String getPageUrl(int pageId) {
		PortletURL url = getActionUrl();
		// Sets both parameters on the shared action URL, so the values from the last call stay on
		// it.
		url.setParameter(PList.PLIST_ID, this.getId());
		url.setParameter(PList.PLIST_PAGE, Integer.toString(pageId));

		return url.toString();
	}

}
