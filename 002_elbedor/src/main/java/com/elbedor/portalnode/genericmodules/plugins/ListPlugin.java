package com.elbedor.portalnode.genericmodules.plugins;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceNotAvailableException;
import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.api.lib.datasource.ResolvableDatasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.portalnode.plugin.AbstractElbedorPlugin;
import com.elbedor.lib.datasource.DatasourceRowResolver;
import com.elbedor.portalnode.genericmodules.plugins.list.ListCheckboxRenderer;
import com.elbedor.portalnode.genericmodules.plugins.list.ListPlaintextRenderer;
import com.elbedor.portalnode.genericmodules.plugins.list.ListRenderer;
import com.elbedor.portalnode.module.TemplateHelper;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * This plugin loads a list/table from a given Datasource.
 */
public class ListPlugin extends AbstractElbedorPlugin {

	/**
	 * Simple inner class for columns
	 */
	private class Column {

		public String header;

		public boolean sortable;

		public ListRenderer renderer;

		public Column(String header, boolean sortable, ListRenderer renderer) {
			this.header = header;
			this.sortable = sortable;
			this.renderer = renderer;
		}
	}

	/**
	 * Renderer for checkbox parameters
	 */
	public static final ListRenderer checkboxRenderer = new ListCheckboxRenderer();

	/**
	 * default renderer
	 */
	public static final ListRenderer defaultRenderer = new ListPlaintextRenderer();

	/**
	 * Action event that is triggered when the list is paged!
	 */
	public static final String EVENT_ONPAGE = "onDoPaging";

	private static final String PARAM_COLUMN = "c";
	private static final String PARAM_SORTORDER = "so";
	private static final String PARAM_PAGE = "p";
	private static final String PARAM_DO = "do";
	private static final String DO_SORT = "1";
	private static final String DO_PAGING = "2";

	/**
	 * datasource for this list
	 */
	protected Datasource data;

	/**
	 * sort order (0 = none, 1 = ascending, 2 = descending)
	 */
	protected int sortOrder = 0;

	/**
	 * sorting column
	 */
	protected String sortCol = null;

	/**
	 * column information map, which contains all columns
	 */
	protected LinkedHashMap columns;

	/**
	 * boolean for showing headers of this list
	 */
	protected boolean showHeaders = true;

	/**
	 * template for the list where all rows will be included
	 */
	protected String templateList = null;

	/**
	 * template for each row that will be made
	 */
	protected String templateRow = null;

	/**
	 * template for header of each table if showheaders is set to true
	 */
	protected String templateHeader = null;

	/**
	 * templateFragment for ascending sort template
	 */
	protected String templateSortAsc = null;

	/**
	 * templateFragment for descending sort template
	 */
	protected String templateSortDesc = null;

	/**
	 * TemplateHelper on the insert tag.
	 */
	protected TemplateHelper templateHelper = new TemplateHelper("insert");

	/**
	 * TemplateHelper on the insertprevious tag.
	 */
	protected TemplateHelper previousTemplateHelper = new TemplateHelper("insertprevious");

	/**
	 * Resolver used to resolve the row templates, by default a ColumnResolver
	 */
	protected DatasourceRowResolver resolver = new ColumnResolver();

	/**
	 * maximum count of rows which can be returned
	 */
	protected int maxCount = -1;

	/**
	 * number of results that are returned
	 */
	protected int numResults = 0;

	/**
	 * string for errors
	 */
	protected String errorString = null;

	/**
	 * paramters for this list (used for example for queries)
	 */
	protected Map specificParameters = null;

	/**
	 * number of items per page
	 */
	protected int pagesize = 10;

	/**
	 * current page
	 */
	protected int page;

	/**
	 * limit the results to this number of entries (0 = no limit)
	 */
	protected int limit;

	/**
	 * size of the links to the left of the page
	 */
	protected int pagebarLeftSize = 5;

	/**
	 * size of the links to the right of the page
	 */
	protected int pagebarRightSize = 9;

	/**
	 * template for a selected page
	 */
	protected String selectedPageTemplate;

	/**
	 * template for a link to a page
	 */
	protected String pageLinkTemplate;

	/**
	 * template for the whole paging navigation
	 */
	protected String pagingTemplate;

	/**
	 * separator for making the pagebar
	 */
	protected String pageLinkSeparator = "";

	/**
	 * string for the ellipsis
	 */
	protected String pageLinkEllipsis = "";

	/**
	 * Resolver that renders column values with the renderer of their column
	 */
	private class ColumnResolver extends DatasourceRowResolver {
		public ColumnResolver() {}

		@Override
		public boolean canResolve() {
			return super.canResolve();
		}

		@Override
		public Object getProperty(String key) {
			Column col = null;
			// The null check is kept because getProperty may be called through the resolver
			// independently of render.
			if (columns != null) {
				col = (Column) columns.get(key);
			}
			// A registered column with a renderer is rendered through it. Any other key falls back
			// to the plain string value of the row.
			if (col != null && col.renderer != null) {
				return col.renderer.render(row, key, row.getString(key));
			}
			return row.getString(key);
		}
	}

	public ListPlugin() {
		// With no datasource, render writes nothing until one is set.
		this(null);
	}

	public ListPlugin(Datasource data) {
		this.data = data;
		// Insertion order of this map is the column order in headers and rows. Adding a column
		// name a second time replaces its Column but keeps its first position.
		this.columns = new LinkedHashMap();
	}

	/**
	 * Set the Datasource of this list
	 *
	 * @param data
	 *            data
	 */
	public void setDatasource(Datasource data) {
		this.data = data;
	}

	/**
	 * Process the action
	 */
	@Override
	public void processAction(ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException {
		String paramDo = actionRequest.getParameter(PARAM_DO);
		// A request without the do parameter leaves sorting and paging unchanged.
		if (paramDo == null) {
			return;
		}
		if (DO_SORT.equals(paramDo)) {
			String column = actionRequest.getParameter(PARAM_COLUMN);
			// The sort order falls back to 1 (ascending) when the parameter is missing. A missing
			// column parameter sets sortCol to null.
			int sortOrder = ObjectTransformer.getInt(actionRequest.getParameter(PARAM_SORTORDER), Datasource.SORTORDER_ASC);
			sortCol = column;
			this.sortOrder = sortOrder;
		} else if (DO_PAGING.equals(paramDo)) {
			String pageStr = actionRequest.getParameter(PARAM_PAGE);
			// The page is zero-based and defaults to 0. The upper bound is clamped later, in
			// render.
			int page = ObjectTransformer.getInt(pageStr, 0);
			setPage(page);
			DefaultActionEvent e = new DefaultActionEvent(EVENT_ONPAGE);

			// The event fires after setPage, so listeners see the new page.
			triggerPluginEvent(e);
		}
	}

	/**
	 * Print the Headers of the table
	 */
	private void printHeaders(PortletURL url, StringBuffer out) {

		if (templateHeader == null) {
			Iterator it = columns.entrySet().iterator();
			url.setParameter("do", "1");
			out.append("<tr>");
			String headerName = null;

			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				String key = (String) entry.getKey();
				Column c = (Column) entry.getValue();
				StringBuffer header = new StringBuffer(255);
				headerName = c.header;
				if (c.sortable) {
					// The same URL object is reused for every column. Each sortable column
					// overwrites c and so before toString, so no value carries over from the
					// previous column.
					url.setParameter("c", (String) entry.getKey());
					// Clicking the column that is already sorted flips the order. Only ascending
					// (1) links to descending (2). Any other order, including 0, is marked as
					// descending and links to ascending.
					if (key.equals(sortCol)) {
						if (sortOrder == Datasource.SORTORDER_ASC) {
							headerName = headerName + " [A-Z]";
							url.setParameter("so", Integer.toString(Datasource.SORTORDER_DESC));
						} else {
							headerName = headerName + " [Z-A]";
							url.setParameter("so", Integer.toString(Datasource.SORTORDER_ASC));
						}
					} else {
						url.setParameter("so", Integer.toString(Datasource.SORTORDER_ASC));
					}
					header.append("<a href=\"");
					header.append(url.toString());
					header.append("\">");
					header.append(headerName);
					header.append("</a>");
				} else {
					header.append(headerName);
				}
				out.append("<td>" + header.toString() + "</td>");
			}
			out.append("</tr>\n");
		} else {
			// Each column's finished header, a link or plain text, is put into the template under
			// the column key.
			url.setParameter(PARAM_DO, DO_SORT);

			Map templateProperties = new HashMap();
			Iterator iter = columns.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				String key = (String) entry.getKey();
				Column c = (Column) entry.getValue();
				String headerName = c.header;
				StringBuffer header = new StringBuffer(255);
				if (c.sortable) {
					url.setParameter(PARAM_COLUMN, key);
					if (key.equals(sortCol)) {
						if (sortOrder == Datasource.SORTORDER_ASC) {
							// With the one-argument setHeaderTemplate these suffixes are " [A-Z]"
							// and " [Z-A]".
							headerName = headerName + templateSortAsc;
							url.setParameter(PARAM_SORTORDER, Integer.toString(Datasource.SORTORDER_DESC));
						} else {
							headerName = headerName + templateSortDesc;
							url.setParameter(PARAM_SORTORDER, Integer.toString(Datasource.SORTORDER_ASC));
						}
					} else {
						url.setParameter(PARAM_SORTORDER, Integer.toString(Datasource.SORTORDER_ASC));
					}
					header.append("<a href=\"");
					header.append(url.toString());
					header.append("\">");
					header.append(headerName);
					header.append("</a>");
				} else {
					header.append(headerName);
				}
				templateProperties.put(key, header.toString());
			}
			out.append(templateHelper.fillTemplate(templateHeader, templateProperties));
		}
	}

	/**
	 * Render list out of the datasource
	 */
	@Override
	public void render(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException, IOException {
		PrintWriter writer = renderResponse.getWriter();
		StringBuffer rowBuffer = new StringBuffer(2048);
		if (data != null) {
			try {
				numResults = data.getCount2();
				// The page is clamped only after numResults is refreshed, because getLastPage
				// derives from it. A page number stored by an earlier action that no longer
				// exists, because the result shrank, shows the last page instead of an empty one.
				page = Math.min(page, getLastPage());
				int start = page * pagesize;
				int limit = pagesize;
				// maxCount caps the total number of rows across all pages, and -1 means no cap.
				// For example, with pagesize 10 and maxCount 25, page 2 gives start 20 and limit
				// 5. Page 3 gives start 30 and limit -5, which is raised to 0.
				if (maxCount >= 0) {
					if (pagesize + start > maxCount) {
						limit = maxCount - start;

						if (limit < 0) {
							limit = 0;
						}
					}

				}

				Collection rows = data.getResult(start, limit, sortCol, sortOrder, specificParameters);
				// Clearing the row means the insertprevious pass of the first row resolves against
				// no row at all.
				this.resolver.setRow(null);

				if (rows != null) {
					Iterator rowIt = rows.iterator();
					while (rowIt.hasNext()) {
						DatasourceRow row = (DatasourceRow) rowIt.next();
						if (templateRow == null) {
							rowBuffer.append("<tr>");
							Iterator colIt = this.columns.entrySet().iterator();
							while (colIt.hasNext()) {
								rowBuffer.append("<td>");
								Map.Entry entry = (Map.Entry) colIt.next();
								String colName = (String) entry.getKey();
								Column column = (Column) entry.getValue();

								String colValue = row.getString(colName);
								// Unlike ColumnResolver, this path has no fallback, so every
								// column rendered here needs a non-null renderer.
								rowBuffer.append(column.renderer.render(row, colName, colValue));
								rowBuffer.append("</td>");
							}
							rowBuffer.append("</tr>\n");
						} else {
							// first render rowdata fields
							String previousRowResolved = previousTemplateHelper.fillTemplate(templateRow, this.resolver, false);

							resolver.setRow(row);
							rowBuffer.append(templateHelper.fillTemplate(previousRowResolved, this.resolver, true));

						}
					}
					// Rows are buffered first, because both the plain table and the list template
					// place them after the headers.
					if (this.templateList == null) {
						writer.println("<table>");
						if (this.showHeaders) {
							StringBuffer out = new StringBuffer(2048);
							printHeaders(renderResponse.createActionURL(), out);
							writer.println(out);
						}
						writer.println(rowBuffer);
						writer.println("</table>\n");
					} else {
						// Template variables are rows, entries (total count), header (only when
						// showHeaders is set), pagebar, paging, haspaging, page, pagecount and the
						// four page URLs.
						HashMap map = new HashMap(2);
						map.put("rows", rowBuffer.toString());
						map.put("entries", Integer.toString(numResults));

						if (showHeaders) {
							StringBuffer out = new StringBuffer(2048);
							printHeaders(renderResponse.createActionURL(), out);
							map.put("header", out.toString());
						}

						if (hasPaging()) {
							map.put("pagebar", getPagingBar(renderResponse));
							map.put("paging", getPaging(renderResponse));
							map.put("haspaging", "1");
						} else {
							map.put("haspaging", "0");
						}

						// getLastPage is zero-based, so 25 results at pagesize 10 give last page 2
						// and pagecount "3".
						int pageCount = getLastPage();
						int curPage = getPage();
						// for 1,2,3 (instead of 0,1,2)
						map.put("page", Integer.toString(curPage + 1));
						map.put("pagecount", Integer.toString(pageCount + 1));

						if (curPage > 0) {
							map.put("urlprevpage", getPageUrl(renderResponse, curPage - 1));
						} else {
							// "#" stands in for a link that would leave the page range.
							map.put("urlprevpage", "#");
						}
						if (curPage < pageCount) {
							map.put("urlnextpage", getPageUrl(renderResponse, curPage + 1));
						} else {
							map.put("urlnextpage", "#");
						}
						map.put("urlfirstpage", getPageUrl(renderResponse, 0));
						map.put("urllastpage", getPageUrl(renderResponse, getLastPage()));

						writer.println(this.templateHelper.fillTemplate(this.templateList, map, true));
					}

				} else {
					// A null result writes nothing, not even the headers.
					numResults = 0;
				}
			} catch (DatasourceNotAvailableException e) {
				// The count is reset so getNumResults reports 0. The error string is written only
				// when one was set.
				numResults = 0;
				e.printStackTrace();
				if (errorString != null) {
					writer.println(errorString);
				}
			}
		}
	}

	/**
	 * Add a new (sortable) column to this table with the default renderer
	 *
	 * @param columnName
	 *            internal name of the column
	 * @param header
	 *            render name of the header column
	 * @param sortable
	 *            true if this column is sortable
	 */
	public void addColumn(String columnName, String header, boolean sortable) {
		addColumn(columnName, header, sortable, ListPlugin.defaultRenderer);
	}

	/**
	 * Add a new (sortable) column to this table with a given renderer
	 *
	 * @param columnName
	 *            collumn name
	 * @param header
	 *            header
	 * @param sortable
	 *            sortable
	 * @param renderer
	 *            renderer
	 */
	public void addColumn(String columnName, String header, boolean sortable, ListRenderer renderer) {
		// The renderer is stored as given. addColumn without a renderer uses defaultRenderer.
		this.columns.put(columnName, new Column(header, sortable, renderer));
	}

	/**
	 *
	 * @param doShowHeaders
	 *            boolean
	 */
	public void showHeaders(boolean doShowHeaders) {
		this.showHeaders = doShowHeaders;
	}

	/**
	 *
	 * @param template
	 *            string
	 */
	public void setListTemplate(String template) {
		this.templateList = template;
	}

	/**
	 *
	 * @param templateRow
	 *            template
	 */
	public void setRowTemplate(String templateRow) {
		this.templateRow = templateRow;
	}

	/**
	 * Default implementation for setHeaderTemplate(): " [A-Z]" for ascending " [Z-A]" for descending sorting
	 *
	 * @param template
	 *            header template
	 */
	public void setHeaderTemplate(String template) {
		setHeaderTemplate(template, " [A-Z]", " [Z-A]");
	}

	/**
	 *
	 * @param template
	 *            header template
	 * @param templateSortAsc
	 *            filling string for an asc sort
	 * @param templateSortDesc
	 *            fillng string for an desc sort
	 */
	public void setHeaderTemplate(String template, String templateSortAsc, String templateSortDesc) {
		this.templateHeader = template;
		this.templateSortAsc = templateSortAsc;
		this.templateSortDesc = templateSortDesc;
	}

	/**
	 * Set the sorting column and the sort order
	 *
	 * @param sortColumn
	 *            column
	 * @param sortOrder
	 *            order
	 */
	public void setSortingColumn(String sortColumn, int sortOrder) {
		sortCol = sortColumn;
		this.sortOrder = sortOrder;
	}

	/**
	 * Set the column on which to sort (if possible)
	 *
	 * @param sortingColumn
	 *            column name
	 */
	public void setSortingColumn(String sortingColumn) {
		this.sortCol = sortingColumn;
	}

	/**
	 * Set the order of sorting (if possible)
	 *
	 * @param sortingOrder
	 *            order
	 */
	public void setSortingOrder(String sortingOrder) {
		// The comparison ignores case. Anything other than ASC or DESC, including null, means no
		// sorting (0).
		if ("DESC".equalsIgnoreCase(sortingOrder)) {
			this.sortOrder = Datasource.SORTORDER_DESC;
		} else if ("ASC".equalsIgnoreCase(sortingOrder)) {
			this.sortOrder = Datasource.SORTORDER_ASC;
		} else {
			this.sortOrder = 0;
		}
	}

	/**
	 *
	 * @param maxCount
	 *            :Set maximal rows for this list
	 */
	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	/**
	 * Get the number of results made with the data from the datasource
	 *
	 * @return int size of result
	 */
	public int getNumResults() {
		return this.numResults;
	}

	/**
	 * This string will be put out, when the datasource is not available
	 *
	 * @return string
	 */
	public String getErrorString() {
		return errorString;
	}

	/**
	 * Set the string for error output (when an error happens)
	 *
	 * @param errorString
	 *            error string
	 */
	public void setErrorString(String errorString) {
		this.errorString = errorString;
	}

	/**
	 * Set the specific Parameters for the datasource
	 *
	 * @param specificParameters
	 *            map
	 */
	public void setSpecificParameters(Map specificParameters) {
		this.specificParameters = specificParameters;
	}

	/**
	 * Get the resolver for this datasource
	 *
	 * @return resolver
	 */
	public DatasourceRowResolver getResolver() {
		return resolver;
	}

	/**
	 * Set the resolver for this datasource
	 *
	 * @param resolver
	 *            resolver
	 */
	public void setResolver(DatasourceRowResolver resolver) {
		this.resolver = resolver;
	}

	/**
	 * Get the template for a selected page
	 *
	 * @return templatestring
	 */
	public String getSelectedPageTemplate() {
		return selectedPageTemplate;
	}

	/**
	 * Set the template for a selected page
	 *
	 * @param selectedPageTemplate
	 *            templatestring
	 */
	public void setSelectedPageTemplate(String selectedPageTemplate) {
		this.selectedPageTemplate = selectedPageTemplate;
	}

	/**
	 * Get the template for a pagelink
	 *
	 * @return templatestring
	 */
	public String getPageLinkTemplate() {
		return pageLinkTemplate;
	}

	/**
	 * Set the template for a pagelink
	 *
	 * @param pageLinkTemplate
	 *            templatestring
	 */
	public void setPageLinkTemplate(String pageLinkTemplate) {
		this.pageLinkTemplate = pageLinkTemplate;
	}

	/**
	 * Get a URL to a specific page
	 *
	 * @param response
	 *            renderResponse
	 * @param page
	 *            pagenumber
	 * @return action URL to the page
	 */
	protected PortletURL getPageUrl(RenderResponse response, int page) {
		PortletURL url = response.createActionURL();

		// These values match PARAM_DO, DO_PAGING and PARAM_PAGE as read by processAction. The page
		// number is zero-based.
		url.setParameter("do", "2");
		url.setParameter("p", Integer.toString(page));
		return url;
	}

	/**
	 * Create the complete paging part for the template needed variables: pagebar haspaging page pagecount urlprevpage urlnextpage urlfirstpage
	 * urllastpage
	 *
	 * @param renderResponse
	 *            renderResponse
	 * @return output
	 */
	private String getPaging(RenderResponse renderResponse) {
		// Without a paging template this returns an empty string. The variables are filled the
		// same way as in the list template in render.
		if (this.pagingTemplate != null) {
			HashMap map = new HashMap();
			if (hasPaging()) {
				map.put("pagebar", getPagingBar(renderResponse));
				map.put("haspaging", "1");
			} else {
				map.put("haspaging", "0");
			}
			int pageCount = getLastPage();
			int curPage = getPage();
			// for 1,2,3 (instead of 0,1,2)
			map.put("page", Integer.toString(curPage + 1));
			map.put("pagecount", Integer.toString(pageCount + 1));

			if (curPage > 0) {
				map.put("urlprevpage", getPageUrl(renderResponse, curPage - 1));
			} else {
				map.put("urlprevpage", "#");
			}
			if (curPage < pageCount) {
				map.put("urlnextpage", getPageUrl( renderResponse, curPage + 1));
			} else {
				map.put("urlnextpage", "#");
			}
			map.put("urlfirstpage", getPageUrl(renderResponse, 0));
			map.put("urllastpage", getPageUrl(renderResponse, getLastPage()));

			return this.templateHelper.fillTemplate(this.pagingTemplate, map, true);
		} else {
			return "";
		}
	}

	/**
	 * Makes the pagebar, template variables per page link: start end page pageurl
	 *
	 * @param response
	 *            response
	 * @return output
	 */
	private String getPagingBar(RenderResponse response) {
		StringBuffer ret = new StringBuffer();

		if (hasPaging()) { // template of the pagelink or active page
			String tpl = "";

			TemplateHelper thelper = new TemplateHelper("insert");
			HashMap props = new HashMap();

			int step = getPagesize();
			int resultSize = getResultSize();
			int curPage = getPage();
			int lastPossiblePage = getLastPage();

			int limit = getItemCount();

			// The window spans from pagebarLeftSize pages before the current page to
			// pagebarRightSize pages after it, clamped to 0 and to the last page. For example,
			// current page 7 with 5 and 9 and last page 20 shows pages 2 to 16, with an ellipsis
			// on both sides.
			int firstVisiblePage = curPage - pagebarLeftSize;

			if (firstVisiblePage < 0) {
				firstVisiblePage = 0;
			}

			int lastVisiblePage = curPage + pagebarRightSize;

			if (lastVisiblePage > lastPossiblePage) {
				lastVisiblePage = lastPossiblePage;
			}

			int lastItemOnPage = 0;
			int firstItemOnPage = firstVisiblePage * pagesize;

			// A leading ellipsis shows only when pages before the window are hidden. A null
			// ellipsis is skipped.
			if (firstVisiblePage > 0 && pageLinkEllipsis != null) {
				ret.append(pageLinkEllipsis);
			}

			for (int page = firstVisiblePage; page <= lastVisiblePage; ++page) {
				firstItemOnPage = page * step;
				lastItemOnPage = firstItemOnPage + step - 1;

				if (lastItemOnPage > limit - 1) {
					lastItemOnPage = limit - 1;
				}

				props.put("start", Integer.toString(firstItemOnPage + 1));
				props.put("end", Integer.toString(lastItemOnPage + 1));
				props.put("page", Integer.toString(page + 1));
				props.put("pageurl", getPageUrl(response, page).toString());

				// The current page uses the selected-page template, and every other page uses the
				// link template.
				if (curPage == page) {
					tpl = getSelectedPageTemplate();
				} else {
					tpl = getPageLinkTemplate();
				}

				ret.append(thelper.fillTemplate(tpl, props));

				// The separator goes only between links, never after the last one.
				if (page < lastVisiblePage && pageLinkSeparator != null) {
					ret.append(pageLinkSeparator);
				}
			}

			// A trailing ellipsis shows only when pages after the window are hidden.
			if (lastVisiblePage < getLastPage() && pageLinkEllipsis != null) {
				ret.append(pageLinkEllipsis);
			}
		}

		return ret.toString();
	}

	/**
	 * Look if this paging is necessary (so if there are more rows than set as pagesize
	 *
	 * @return true or false
	 */
	public boolean hasPaging() {
		// Paging needs a positive pagesize, a non-negative page, and a limit that is either 0 or
		// larger than one page. It also needs more results than fit on one page. With exactly 10
		// results at pagesize 10 there is no paging.
		if (getPagesize() > 0 && getPage() > -1 && (getLimit() == 0 || getLimit() > getPagesize()) && getResultSize() > getPagesize()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Get the limit
	 *
	 * @return limit
	 */
	public int getLimit() {
		return limit;
	}

	/**
	 * Set the limit.
	 *
	 * @param limit
	 *            the limit to set
	 */
	public void setLimit(int limit) {
		this.limit = limit;
	}

	/**
	 * Get the pagesize (number of entries per page)
	 *
	 * @return size
	 */
	public int getPagesize() {
		return pagesize;
	}

	/**
	 * Set the pagesize
	 *
	 * @param pagesize
	 *            nrofrows per page
	 */
	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}

	/**
	 * Get the number of the all results from the datasource. this could differ from the limit
	 *
	 * @return resultsize
	 */
	public int getResultSize() {
		return numResults;
	}

	/**
	 * Set the left pagebarsize (How many pages should be shown before the current page)
	 *
	 * @param size
	 *            size
	 */
	public void setPagebarLeftSize(int size) {
		pagebarLeftSize = size;
	}

	/**
	 * Set the right pagebarsize (How many pages should be shown after the current page)
	 *
	 * @param size
	 *            size
	 */
	public void setPagebarRightSize(int size) {
		pagebarRightSize = size;
	}

	/**
	 * Get the current page (number of 0 to x)
	 *
	 * @return page
	 */
	public int getPage() {
		return page;
	}

	/**
	 * Set the current page
	 *
	 * @param page
	 *            page
	 */
	public void setPage(int page) {
		this.page = page;
	}

	/**
	 * Get the possible count of rows returned by the datasource (limit or resultsize)
	 *
	 * @return limit or resultsize
	 */
	public int getItemCount() {
		if (getLimit() > 0) {
			return Math.min(getLimit(), numResults);
		} else {
			return numResults;
		}
	}

	/**
	 * Gets the lastpage (notice: values starting at 0)
	 *
	 * @return lastpage
	 */
	public int getLastPage() {
		int lastVisibleItem = getItemCount();
		int lastPossiblePage;

		// Exact multiples would otherwise produce one page too many. 20 items at pagesize 10 give
		// last page 1, 21 items give 2, and 0 items give -1, which is raised to 0. pagesize must
		// not be 0 here, or the division throws ArithmeticException.
		if (lastVisibleItem % pagesize == 0) {
			lastPossiblePage = (lastVisibleItem / pagesize) - 1;
		} else {
			lastPossiblePage = lastVisibleItem / pagesize;
		}

		return Math.max(lastPossiblePage, 0);
	}

	/**
	 * Get the string which should occur when the pagelink list is too long (e.g. [...] when [1] [2] .. [10] [...])
	 *
	 * @return linkellipsis
	 */
	public String getPageLinkEllipsis() {
		return pageLinkEllipsis;
	}

	/**
	 * Set the string which should occur when the pagelink list is too long (e.g. [...] when [1] [2] .. [10] [...])
	 *
	 * @param pageLinkEllipsis
	 *            linkellipsis
	 */
	public void setPageLinkEllipsis(String pageLinkEllipsis) {
		this.pageLinkEllipsis = pageLinkEllipsis;
	}

	/**
	 * Check if headers are shown on this list
	 *
	 * @return true or false
	 */
	public boolean isShowHeaders() {
		return showHeaders;
	}

	/**
	 * Set if the headers should be shown on this list
	 *
	 * @param showHeaders
	 *            true or false
	 */
	public void setShowHeaders(boolean showHeaders) {
		this.showHeaders = showHeaders;
	}

	/**
	 * Get the seperator in the pagelink list
	 *
	 * @return pageLinkSeperator
	 */
	public String getPageLinkSeparator() {
		return pageLinkSeparator;
	}

	/**
	 * Set the separator between the pagelinks
	 *
	 * @param pageLinkSeparator
	 *            pageLinkSeperator
	 */
	public void setPageLinkSeparator(String pageLinkSeparator) {
		this.pageLinkSeparator = pageLinkSeparator;
	}

	/**
	 * Get the pagingTemplate
	 *
	 * @return pagingTemplate
	 */
	public String getPagingTemplate() {
		return pagingTemplate;
	}

	/**
	 * Set the pagingTemplate for the paging previous/next links
	 *
	 * @param pagingTemplate
	 *            templatestring
	 */
	public void setPagingTemplate(String pagingTemplate) {
		this.pagingTemplate = pagingTemplate;
	}

	/**
	 * Set an object List as Datasource
	 *
	 * @param objectList
	 *            list of objects that get set to a resolvable Datasource
	 */
	public void setObjectList(List objectList) {
		// This replaces any datasource set before, wrapping the list so it can be rendered like
		// any other datasource.
		this.data = new ResolvableDatasource(objectList);
	}
}
