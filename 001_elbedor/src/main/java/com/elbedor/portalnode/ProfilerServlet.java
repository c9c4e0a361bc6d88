/*
 * Serves an HTML console over the runtime profiler's recorded invocations. doGet and doPost
 * dispatch on the view and cmd parameters to control recording, and render status, flat, tree and
 * settings pages, partly through Velocity templates. getElements folds the recorded
 * InvocationInformation objects into one InvocationSum per element key. getTree and
 * buildRecursiveElements instead build a tree of sums that follows children or callers. Per-user
 * choices live in the HTTP session, and the static getters reach that session through a
 * thread-local that process sets first.
 */
package com.elbedor.portalnode;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.license.LicenseChecker;
import com.elbedor.lib.log.RuntimeProfiler;
import com.elbedor.portalnode.portal.PortalConfiguration;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.regex.PatternSyntaxException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.fileupload.DiskFileUpload;
import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUpload;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;

public class ProfilerServlet extends HttpServlet {

	/**
	 * Regex-to-replacement pairs used by escapeJS, applied in insertion order. The backslash entry
	 * comes first so the backslashes added by the later entries are not doubled again. Keys are
	 * regex patterns and values are replaceAll replacement strings, so every level of escaping is
	 * doubled in the source. In effect a backslash becomes two backslashes, a double or single
	 * quote gets a backslash in front, and a newline becomes backslash-n.
	 */
	private static final Map javaScriptEscapes = new LinkedHashMap();

	static {
		javaScriptEscapes.put("\\\\", "\\\\\\\\");
		javaScriptEscapes.put("\"","\\\\\"");
		javaScriptEscapes.put("'","\\\\'");
		javaScriptEscapes.put("\n","\\\\n");
	}

	/**
	 * Orders sums by total duration, largest first. The long difference is mapped to -1, 0 or 1
	 * rather than cast to int, so large differences cannot wrap and flip the sign.
	 */
	public static class InvocationSumDurationComparator implements Comparator {

		public int compare(Object o1,Object o2) {
			InvocationSum s1=(InvocationSum)o1;
			InvocationSum s2=(InvocationSum)o2;

			long diff=s2.getTotalDuration()-s1.getTotalDuration();
			return (diff<0) ? -1 : ((diff>0) ? 1 : 0);
		}
	}
	
	/**
	 * Pairs the action sum and the render sum of one portlet instance for getPortletSums. Both
	 * start as empty sums, so a portlet seen only rendering still reports zero for its action.
	 * Natural order is ascending by combined total, and any non-PortletSum compares as equal.
	 */
	public static class PortletSum implements Comparable {
		
		public String name;
		public InvocationSum portletAction = new InvocationSum(null, null, null);
		public InvocationSum portletRender = new InvocationSum(null, null, null);
		
		public String getName() {
			return this.name;
		}
		
		public InvocationSum getPortletAction() {
			return this.portletAction;
		}
		
		public InvocationSum getPortletRender() {
			return this.portletRender;
		}
		
		public long getTotalDuration() {
			return this.portletAction.getTotalDuration() + this.portletRender.getTotalDuration();
		}
		
		public int compareTo(Object o) {
			if (!(o instanceof PortletSum)) {
				return 0;
			}
			long diff = getTotalDuration() - ((PortletSum) o).getTotalDuration();
			if (diff == 0) return 0;
			else if (diff < 0) return -1;
			else return 1;
		}
		
	}

	/**
	 * Aggregated statistics for one element key: count, total, min, max, squared sums and every
	 * single duration (for percentiles). Child sums form a tree through mother links, and a
	 * parallel exclusive sum holds the exclusive times for the same key.
	 */
	public static class InvocationSum implements Comparable {

		protected int invocationCount=0;
		protected long totalDuration=0;
		/**
		 * Min and max start at the opposite extremes so the first addDuration sets both; a sum
		 * that never received a duration keeps these sentinel values.
		 */
		protected long minDuration=Long.MAX_VALUE;
		protected long maxDuration=Long.MIN_VALUE;
		protected long sumSquares=0;
		/**
		 * Double copy of the squared sum; getStdDeviation reads this one, not the long field.
		 */
		private double sumSquaresDouble=0;
		/**
		 * Child sums keyed by element in insertion order; addChildSum with an element already
		 * present replaces the earlier child.
		 */
		protected Map childSums=new LinkedHashMap();
		protected InvocationSum mother;
		/**
		 * Created on the first addInvocation; stays null for sums filled only through addDuration
		 * or addSum.
		 */
		protected InvocationSum exclusive;
		protected String element;
		protected String elementName;
		protected Object instanceKey;
		/**
		 * Every added duration as a Long, sorted in place by getPercentLine.
		 */
		protected List invocations=new ArrayList();
		protected boolean invocationsSorted=false;

		public Collection getChildSums() {
			return childSums.values();
		}
		
		public Object getInstanceKey() {
			return this.instanceKey;
		}
		
		public String getElementName() {
			return this.elementName;
		}
		
		public void setMother(InvocationSum sum) {
			this.mother = sum;
		}
		
		public InvocationSum getMother() {
			return this.mother;
		}

		/**
		 * Used by getNodeByPath to follow one path segment; returns null for an unknown key.
		 */
		public InvocationSum getChildByKey(String key) {
			return (InvocationSum)childSums.get(key);
		}

		public void addChildSum(InvocationSum child) {
			childSums.put(child.getElement(), child);
		}

		public InvocationSum(String element, String elementName, Object instanceKey) {
			this.element=element;
			this.elementName=elementName;
			this.instanceKey=instanceKey;
		}

		public String getElement() {
			return element;
		}

		public int getInvocationCount() {
			return invocationCount;
		}

		public long getTotalDuration() {
			return totalDuration;
		}

		/**
		 * Integer division, with zero invocations giving 0 instead of a division by zero. Example:
		 * total 10 over 3 invocations gives 3.
		 */
		public long getAverageDuration() {
			return invocationCount==0 ? 0 : totalDuration/invocationCount;
		}

		public long getMaxDuration() {
			return maxDuration;
		}

		public long getMinDuration() {
			return minDuration;
		}

		/**
		 * Sample standard deviation from the running sums, sqrt((n·Σx² − (Σx)²) / (n·(n−1))),
		 * computed in double. Math.max turns small negative rounding results into 0, and fewer
		 * than two invocations give 0. Example: durations 2 and 4 give (2·20 − 36)/(2·1) = 2,
		 * whose root 1.41 is truncated to 1.
		 */
		public long getStdDeviation() {
			if (invocationCount>=2) {
				return (long) Math.sqrt(
						Math.max(0, invocationCount*sumSquaresDouble - (double)totalDuration*totalDuration) / 
						(invocationCount*(invocationCount-1.0))
					);
			}
			return 0;
		}
		
		/**
		 * Returns the duration at index ceil((size−1)·percent/100) of the sorted list. Example: 11
		 * durations at 90 percent give ceil(10·0.9) = 9, the tenth smallest. 100 gives the largest
		 * and 0 the smallest. At least one duration must have been added.
		 */
		public long getPercentLine(int percent) {
			if (!invocationsSorted) {
				Collections.sort(invocations);
			}
			
			int number = (int) Math.ceil(((invocations.size()-1)/100.0)*percent);
			return ((Long)invocations.get(number)).longValue();
		}

		/**
		 * Appends the duration and updates count, total, both squared sums, min and max in one
		 * step.
		 */
		public void addDuration(long duration) {
			invocations.add(new Long(duration));
			invocationCount++;
			totalDuration+=duration;
			sumSquares+=duration*duration;
			sumSquaresDouble+=(double)duration*duration;
			if (duration<minDuration) minDuration=duration;
			if (maxDuration<duration) maxDuration=duration;
		}

		/**
		 * Merges another sum as a single entry: its count and total are added, and its total
		 * enters the percentile list as one value. Min, max and the squared sums stay untouched,
		 * so those figures do not include merged sums. getSummedTimes builds its totals this way.
		 */
		public void addSum(InvocationSum sum) {
			invocations.add(new Long(sum.getTotalDuration()));
			invocationCount+=sum.getInvocationCount();
			totalDuration+=sum.getTotalDuration();
		}

		/**
		 * Inclusive duration goes into this sum and the exclusive counter into the twin sum. The
		 * twin carries the same element, name and instance key, so the exclusive view lines up key
		 * by key.
		 */
		public void addInvocation(RuntimeProfiler.InvocationInformation info) {
			addDuration(info.getDuration());
			if (exclusive==null) {
				exclusive=new InvocationSum(element, elementName, instanceKey);
			}
			exclusive.addDuration(info.getExclusiveCounter());
		}

		public boolean isLifeCycle() {
			return ProfilerServlet.isLifeCycle(element);
		}

		/**
		 * Lifecycle elements (see isLifeCycle) sort before all others, and each group is ordered
		 * by element string. getElements returns its sums in this order, which keeps elements with
		 * a common prefix adjacent for printRegions.
		 */
		public int compareTo(Object o) {
			InvocationSum otherSum=(InvocationSum)o;

			if (isLifeCycle()) {
				if (otherSum.isLifeCycle()) {
					return element.compareTo(otherSum.getElement());
				} else {
					return -1;
				}
			} else {
				if (otherSum.isLifeCycle()) {
					return 1;
				} else {
					return element.compareTo(otherSum.getElement());
				}
			}
		}

		public InvocationSum getExclusive() {
			return exclusive;
		}
	}

	/**
	 * Result of getElements: the sorted sums plus the reference sum of the lifecycle root key. The
	 * reference is null when that key was never recorded.
	 */
	protected static class InvocationStats {

		private Collection values;
		private InvocationSum reference;

		public InvocationStats(Collection values,InvocationSum reference) {
			this.values=values;
			this.reference=reference;
		}

		public InvocationSum getReference() {
			return reference;
		}

		public Collection getValues() {
			return values;
		}
	}
	
	/**
	 * One label/value row for the status template, with a CSS style string for each cell.
	 */
	public static class StatusData {
		private String label;
		private String data;
		private String labelStyle;
		private String dataStyle;
		
		public StatusData(String label, String data, String labelStyle, String dataStyle) {
			this.label = label;
			this.data = data;
			this.labelStyle = labelStyle;
			this.dataStyle = dataStyle;
		}
		
		public String getLabel() {
			return label;
		}
		
		public String getData() {
			return data;
		}
		
		public String getLabelStyle() {
			return labelStyle;
		}
		
		public String getDataStyle() {
			return dataStyle;
		}
	}

	private static final long serialVersionUID = 5199736707023084720l;

	/**
	 * Unit names indexed by their power of 1024, as searched by bytesTo.
	 */
	private static String[] filesizeUnits={"B","KB","MB","GB","TB","PB","EB","ZB","YB"};

	/**
	 * Holds the current request's session, or null, for the static getters. process sets it at its
	 * start, sets it again whenever it creates a session mid-request, and clears it at the end.
	 */
	private static ThreadLocal sessionHolder=new ThreadLocal();

	private static final String PERCENT_LINE_SESSION_ATTRIBUTE="percentLineSessionAttribute";

	private static final String UNIT_SESSION_ATTRIBUTE="unitSessionAttribute";

	private static final String UNIT_MS="ms";

	private static final String UNIT_NS="ns";

	private static final String UNIT_S="s";

	/**
	 * Number of fixed-width indentation columns in the tree table. At each depth the label cell
	 * spans the columns not used for indentation.
	 */
	private static final int TREE_FIRSTCOL_SPAN=50;

	private static final String TREE_FIRSTCOL_INDENT_WIDTH="10px";

	/**
	 * Default view limit, in percent of the reference duration; rows below it are hidden.
	 */
	private static final int LIMIT_DEFAULT=1;

	/**
	 * Sorted "mark."-prefixed constant values from the profiler constant classes, filled in init
	 * and listed by printProfilerMarkSelector.
	 */
	private List profilerMarks;

	private static final String DISPLAY_FILTER="displayFilterSessionAttribute";

	/**
	 * Settings names taken from keys of the form settings.NAME in ProfilerServlet.properties,
	 * offered in the load-settings form.
	 */
	private List settingsFiles=new Vector();

	private static final String SHOW_LIFECYCLE_INSTANCE="showLifeCycleInstancesSessionAttribute";

	/**
	 * Optional custom record settings in the portal configuration folder, chosen through the value
	 * "custom".
	 */
	private static final File PROPFILE=new File(PortalConfiguration.getConfigurationPath()+"/profiler.properties");

	/**
	 * Element names, without the "mark." prefix, that the basic view shows; read from
	 * minimal.properties.
	 */
	private List basicViewFilter = new Vector();

	private static final String RECORD_FILE_ENABLED="recordFileEnabledSessionAttribute";

	private static final String RECORD_FILE_FILENAME="recordFileSessionAttribute";

	/**
	 * Every file a recording was started into through cmd=start, shared by all requests and
	 * threads. cmd=recordedfile streams only paths contained here.
	 */
	private static final Set recordedFiles=Collections.synchronizedSet(new HashSet());

	private static final String SHOW_CALLER="showCallerSessionAttribute";

	private static final boolean DEFAULT_SHOW_CALLER=false;

	private static final String TIMES_TYPE="timesTypeSessionAttribute";

	private static final int TIMES_TYPE_INCLUSIVE=1;

	private static final int TIMES_TYPE_EXCLUSIVE=2;

	/**
	 * Readable element names, section descriptions and settings names, all read from
	 * ProfilerServlet.properties.
	 */
	private Properties readableElementNames=null;

	/**
	 * Element names counted as SQL reads and SQL writes by the summary helpers.
	 */
	protected final static String[] SQL_READ={"DB.query_with_handle","DB.query_without_handle"};

	protected final static String[] SQL_WRITE={"DB.update_with_handle","DB.update_without_handle"};

	/**
	 * Loads the marks, readable names and basic filter. A key "settings.foo" registers settings
	 * "foo", and a key "mark.bar" adds "bar" to the basic view filter. An IOException on the
	 * readable names is only logged. Failing to read minimal.properties aborts init with a
	 * ServletException.
	 */
	public void init() throws ServletException {
		profilerMarks = getProfilerMarks(false);

		readableElementNames=new Properties();
		try {
			readableElementNames.load(this.getClass().getResourceAsStream("ProfilerServlet.properties"));
			Iterator i = readableElementNames.keySet().iterator();
			while (i.hasNext()) {
				String key = (String)i.next();
				if (key.startsWith("settings.")) {
					settingsFiles.add(key.substring("settings.".length()));
				}
			}
		} catch (IOException e) {
			log("Error while reading ProfilerServlet.properties",e);
		}

		try {
			Properties properties = new Properties();

			properties.load(this.getClass().getResourceAsStream("minimal.properties"));
			Iterator it = properties.keySet().iterator();
			while (it.hasNext()) {
				String s = (String)it.next();
				if (s.startsWith("mark.")) {
					basicViewFilter.add(s.substring("mark.".length()));
				}
			}
		} catch (IOException e) {
			throw new ServletException("Unable to initialize the basic view filter",e);
		}
	}

	/**
	 * Null outside process, or when the request has no session.
	 */
	public static HttpSession getCurrentSession() {
		return (HttpSession)sessionHolder.get();
	}

	public static String getCurrentSelectedUnit() {
		HttpSession session=getCurrentSession();

		if (session==null)
			return null;
		return (String)session.getAttribute(UNIT_SESSION_ATTRIBUTE);
	}

	/**
	 * Without a session the result is 1, inclusive. With a session, a missing attribute also
	 * defaults to inclusive.
	 */
	public static int getCurrentTimesType() {
		HttpSession session=getCurrentSession();

		if (session==null)
			return 1;
		return ObjectTransformer.getInt(session.getAttribute(TIMES_TYPE), TIMES_TYPE_INCLUSIVE);
	}

	/**
	 * Only ns and s are honoured; any other or missing choice falls back to ms.
	 */
	public static String getCurrentUnit() {
		String selectedUnit=getCurrentSelectedUnit();

		if (UNIT_NS.equals(selectedUnit) || UNIT_S.equals(selectedUnit)) {
			return selectedUnit;
		} else {
			return UNIT_MS;
		}
	}

	public static Integer getCurrentSelectedPercentLine() {
		HttpSession session=getCurrentSession();

		if (session==null)
			return null;
		return (Integer)session.getAttribute(PERCENT_LINE_SESSION_ATTRIBUTE);
	}

	/**
	 * Defaults to the 90 percent line when the session holds no choice.
	 */
	public static int getCurrentPercentLine() {
		Integer selectedPercent=getCurrentSelectedPercentLine();

		if (selectedPercent!=null) {
			return selectedPercent.intValue();
		} else {
			return 90;
		}
	}

	public static String getCurrentSelectedRecordFile() {
		HttpSession session=getCurrentSession();

		if (session==null)
			return null;
		return (String)session.getAttribute(RECORD_FILE_FILENAME);
	}

	/**
	 * Empty string instead of null, so callers can test and concatenate without null checks.
	 */
	public static String getCurrentRecordFile() {
		String file = getCurrentSelectedRecordFile();

		if (file == null) {
			file = "";
		}
		
		return file;
	}
	
	/**
	 * File size in bytes. The result is 0 when no file is set, when it does not exist, or when it
	 * is not a regular file.
	 */
	public static long getCurrentRecordFileLength() {
		String filepath = getCurrentRecordFile();
		if (!StringUtils.isEmpty(filepath)) {
			File file = new File(filepath);
			if (file.exists() && file.isFile()) {
				return file.length();
			}
		}

		return 0L;
	}
	
	/**
	 * Picks the unit by size. Example: 512 gives "512 B", 2048 gives "2 KB", and 3,145,728 gives
	 * "3 MB".
	 */
	protected static String formatFileLength(long length) {
		if (length < 1024) {
			return bytesTo(length, "B", 0);
		} else if (length < 1024*1024) {
			return bytesTo(length, "KB", 2);
		} else {
			return bytesTo(length, "MB", 2);
		}
	}
	/**
	 * 
	 * 
	 * @return Returns null or a boolean value (Boolean object). 
	 */
	public static Boolean getCurrentSelectedRecordFileEnabled() {
		HttpSession session=getCurrentSession();

		if (session==null)
			return null;
		return (Boolean)session.getAttribute(RECORD_FILE_ENABLED);
	}

	public static boolean getCurrentRecordFileEnabled() {
		Boolean enabled = getCurrentSelectedRecordFileEnabled();
		
		if (enabled != null) {
			return enabled.booleanValue();
		} else {
			return false;
		}
	}

	/**
	 * Handles multipart snapshot uploads and the form commands. Commands that succeed redirect
	 * back to a GET, so reloading the page does not resubmit them.
	 */
	protected void doPost(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
		// For multipart requests the last part named snapshot wins, and its stream is handed to
		// the profiler before the redirect. Parsing and loading errors are only logged.
		if (FileUpload.isMultipartContent(req)) {
			DiskFileUpload fileUpload = new DiskFileUpload();
			try {
				List items = fileUpload.parseRequest(req);
				FileItem snapshotFileItem = null;
				Iterator i = items.iterator();
				while (i.hasNext()) {
					FileItem fileItem = (FileItem)i.next();
					if ("snapshot".equals(fileItem.getFieldName())) {
						snapshotFileItem = fileItem;
					}
				}
				if (snapshotFileItem == null) {
					res.getWriter().println("No Snapshot given.");
					return;
				}
				RuntimeProfiler.loadSnapshot(snapshotFileItem.getInputStream());
				res.sendRedirect(req.getRequestURI());
			} catch (Exception e) {
				log("Error while parsing file upload request.", e);
			}
		} else {
			String cmd=req.getParameter("cmd");
	
			// Stores the checked marks as the session display filter. With nothing checked the
			// list is empty, which hides every element except the lifecycle root. A null filter,
			// by contrast, hides nothing.
			if ("displayfilter".equals(cmd)) {
				String[] mark=req.getParameterValues("mark");
				
				List displayFilter = new Vector();
				if (mark != null) {
					for (int i=0;i<mark.length;i++) {
						displayFilter.add(mark[i]);
					}
				}
				
				req.getSession(true).setAttribute(DISPLAY_FILTER, displayFilter);
				res.sendRedirect(req.getRequestURI());
	
				return;
			} else if ("recordfilter".equals(cmd)) {
				// The record filter is changed only while recording is off. Any mode other than
				// "exclude" becomes "include", and each checked mark becomes a property set to
				// "true".
				if (!RuntimeProfiler.isEnabled()) {
					String mode=ObjectTransformer.getString(req.getParameter("mode"), "exclude");
	
					if (!"exclude".equals(mode)) {
						mode="include";
					}
	
					String[] mark=req.getParameterValues("mark");
	
					Properties props=new Properties();
					props.setProperty("mode", mode);
	
					if (mark!=null) {
						for (int i=0;i<mark.length;i++) {
							props.setProperty(mark[i], "true");
						}
					}
	
					RuntimeProfiler.setSettings(props);
				}
	
				res.sendRedirect(req.getRequestURI()+"?view=recordfilter");
				return;
			} else if ("loadsettings".equals(cmd)) {
				// Ignored while recording. "custom" reads PROPFILE when it exists, and any other
				// value names a classpath resource resolved relative to this class. The stream is
				// closed in finally even when loading fails.
				String file=req.getParameter("file");
	
				if (!RuntimeProfiler.isEnabled()) {
					if (!StringUtils.isEmpty(file)) {
						InputStream fileInputStream=null;
						
						if ("custom".equals(file)) {
							if (PROPFILE.exists()) {
								fileInputStream=new FileInputStream(PROPFILE);
							}
						} else {
							fileInputStream=this.getClass().getResourceAsStream(file);
						}
						
						if (fileInputStream!=null) {
							try {
								RuntimeProfiler.loadSettings(fileInputStream);
							} finally {
								fileInputStream.close();
							}
						}
					}
				}
	
				res.sendRedirect(req.getRequestURI()+"?view=recordfilter");
				return;
			} else if ("ajax".equals(cmd)) {
				// Ajax posts reuse the GET handling in process.
				process(req,res);
				return;
			} else if ("profilersettings".equals(cmd)) {
				boolean recordFileEnabled = ObjectTransformer.getBoolean(req.getParameter("recordfileenabled"), false);
				String recordFilename = req.getParameter("recordfilename");

				// the record file stays in the configuration folder (a relative name is taken there)
				if (recordFilename != null) {
					File recordFolder = new File(PortalConfiguration.getConfigurationPath());
					// Both paths are canonicalized, so ".." segments are resolved before the
					// prefix test. The appended separator stops a sibling folder whose name merely
					// starts with the folder's name from matching. Example: "rec.gtx" becomes the
					// full path inside the folder, while "../rec.gtx" yields null.
					String recordPath = (new File(recordFilename).isAbsolute() ? new File(recordFilename) : new File(recordFolder, recordFilename)).getCanonicalPath();
					recordFilename = recordPath.startsWith(recordFolder.getCanonicalPath() + File.separator) ? recordPath : null;
				}
				
				req.getSession(true).setAttribute(RECORD_FILE_ENABLED, recordFileEnabled);
				req.getSession(true).setAttribute(RECORD_FILE_FILENAME, recordFilename);
				
				res.sendRedirect(req.getRequestURI());
			}
		}
		// Reached whenever no branch above returned.
		res.getWriter().println("Error while processing request.");
	}

	/**
	 * The plainstatus view returns plain text; every other view goes through the HTML handler.
	 */
	protected void doGet(HttpServletRequest request,HttpServletResponse response) throws ServletException, IOException {
		String view=request.getParameter("view");

		if ("plainstatus".equals(view)) {
			processPlainStatus(request,response);
		} else {
			process(request,response);
		}
	}

	/**
	 * Writes key:value lines for scripts. With precmd=gc a collection runs first, so the memory
	 * figures that follow reflect it.
	 */
	protected void processPlainStatus(HttpServletRequest request,HttpServletResponse response) throws ServletException, IOException {
		response.setContentType("text/plain");

		PrintWriter writer=response.getWriter();
		String cmd=request.getParameter("precmd");
		if (cmd!=null && "gc".equalsIgnoreCase(cmd)) {
			Runtime.getRuntime().gc();
			writer.println("profiler.precmd.gc:done");
		}
		
		Runtime runtime=Runtime.getRuntime();

		writer.println("profiler.status:"+(RuntimeProfiler.isEnabled() ? "enabled" : "disabled"));
		writer.println("profiler.timeout:"+RuntimeProfiler.getRemainingTimeout());
		writer.println("profiler.invocations.recorded:"+RuntimeProfiler.countRecorded());
		writer.println("profiler.invocations.running:"+RuntimeProfiler.countRunning());
		
		long totalMemory=runtime.totalMemory();
		long freeMemory=runtime.freeMemory();
		long maxMemory=runtime.maxMemory();
		long usedMemory=totalMemory-freeMemory;

		writer.println("jvm.memory.free:"+freeMemory);
		writer.println("jvm.memory.used:"+usedMemory);
		writer.println("jvm.memory.total:"+totalMemory);
		writer.println("jvm.memory.max:"+maxMemory);
		
		writer.println("portal.node.sessions:"+RuntimeProfiler.getSessionCount());
		writer.println("portal.node.server:"+"Elbedor Portal.Node 4 natori (Build: 10113)".replaceAll("\u00ae", "&reg;"));
		writer.println("system.processors:"+runtime.availableProcessors());
	}

	/**
	 * Main HTML handler. It reads the limit and caller choice, then runs a cmd and redirects,
	 * streams a download, answers an ajax tree request, or renders the page for the view.
	 */
	protected void process(HttpServletRequest request,HttpServletResponse response) throws ServletException, IOException {
		// Must come before any static getter runs. getSession(false) keeps plain viewing from
		// creating a session.
		sessionHolder.set(request.getSession(false));

		response.setContentType("text/html");

		int selectedLimit=LIMIT_DEFAULT;
		String limit=request.getParameter("limit");
		// A non-numeric limit becomes 0, which shows every row, and is stored through
		// getSession(), creating a session if needed. Without the parameter the session value is
		// used, else the default of 1 percent.
		if (limit!=null) {
			try {
				selectedLimit=Integer.parseInt(limit);
			} catch (NumberFormatException nfe) {
				selectedLimit=0;
			}

			request.getSession().setAttribute("limit", new Integer(selectedLimit));
		} else {
			HttpSession session=request.getSession(false);

			if (session!=null) {
				Object filter=session.getAttribute("limit");

				if (filter!=null) {
					selectedLimit=((Integer)filter).intValue();
				}
			}
		}

		String showCaller=request.getParameter("showCaller");
		// Stored in a new or existing session; unparsable values fall back to false.
		if (showCaller!=null) {
			setShowCaller(request.getSession(true),ObjectTransformer.getBoolean(showCaller, DEFAULT_SHOW_CALLER));
		}

		String view=request.getParameter("view");
		if (StringUtils.isEmpty(view)) {
			view="status";
		}

		boolean showAdvanced = "advanced".equalsIgnoreCase(view);

		String cmd=request.getParameter("cmd");
		boolean redirect=true;

		// With file recording enabled, the session's record file is registered in recordedFiles so
		// cmd=recordedfile may serve it later. Otherwise a null file is passed.
		if ("start".equals(cmd)) {
			boolean fileRecordingEnabled = getCurrentRecordFileEnabled();
			String file = null;
			
			if (fileRecordingEnabled) {
				file = getCurrentRecordFile();
				recordedFiles.add(file);
			}
			
			RuntimeProfiler.startRecording(file);
		} else if ("stop".equals(cmd)) {
			RuntimeProfiler.endRecording();
		} else if ("reset".equals(cmd)) {
			RuntimeProfiler.reset();
		} else if ("gc".equals(cmd)) {
			Runtime.getRuntime().gc();
		} else if ("load".equals(cmd)) {
			if (request.getParameter("file") != null) {
				String file=request.getParameter("file");
	
				RuntimeProfiler.loadProfilerMarks(file);
			}
		} else if ("snapshot".equals(cmd)) {
			if (request.getParameter("file") != null) {
				String file = request.getParameter("file");
				RuntimeProfiler.loadSnapshot(file);
				response.getWriter().println("Successfully loaded snapshot.");
				return;
			} else {
				response.setContentType("application/octet-stream");
	
				String filename = "profiler_snapshot";
				String serial = LicenseChecker.getLicense().getSerial();
				if (serial != null) {
					filename += "_" + serial.substring(0, 4);
				}
				filename += "_10113";
	
				response.addHeader("Content-Disposition", "attachment; filename=" + filename + ".gtx");
				Collection coll = RuntimeProfiler.getRecordedInvocationInformations();
	
				ObjectOutputStream objectOutputStream = new ObjectOutputStream(response.getOutputStream());
				objectOutputStream.writeObject(coll);
				objectOutputStream.close();
				return;
			}
		} else if ("recordedfile".equals(cmd)) {
			boolean recordFileEnabled = getCurrentRecordFileEnabled();
			
			if (recordFileEnabled) {
				response.setContentType("application/octet-stream");
				response.addHeader("Content-Disposition", "attachment; filename=profiler_snapshot.gtx");
				String filepath = getCurrentRecordFile();
				if (!recordedFiles.contains(filepath)) {
					return;
				}
	
				InputStream in = null;
				try {
					in = new FileInputStream(filepath);
				} catch (FileNotFoundException fnfe) {
					return;
				}
				OutputStream out = response.getOutputStream();
				byte[] buffer = new byte[1024];
				int length = 0;
	
				try {
					// Copies in 1024-byte chunks until read reports no more data; the input is
					// closed in finally.
					while ((length = in.read(buffer)) > 0) {
						out.write(buffer,0,length);
					}
				} finally {
					in.close();
				}
				out.close();
			}
			return;
		} else if ("ajax".equals(cmd)) {
			// Rebuilds the whole tree for rootKey on every call, walks to rootPath, and prints
			// only the rows below that node. Each child starts at depth+1 and is expanded maxdepth
			// levels below the requested depth.
			if ("tree".equals(request.getParameter("display"))) {
				String rootKey=request.getParameter("rootKey");
				String rootPath=request.getParameter("rootPath");
				if (rootKey==null) {
					return;
				}
				if (rootPath==null) {
					rootPath="";
				}
				int depth=ObjectTransformer.getInt(request.getParameter("depth"), 0);
				int maxdepth=ObjectTransformer.getInt(request.getParameter("maxdepth"), 1);
	
				Collection recordings=RuntimeProfiler.getRecordedInvocationInformations();
				InvocationSum root=getTree(recordings,rootKey,showAdvanced ? getCurrentDisplayFilter() : basicViewFilter,isShowCaller());
				if (root==null) {
					return;
				}
	
				// rebrowse tree to rootPath
				long refDur=root.getTotalDuration();
	
				List rootPathList=transformRootPathToList(rootPath);
				// The first path element is the root's own key, so the walk starts with the
				// second.
				root=getNodeByPath(root,rootPathList.subList(1, rootPathList.size()));
	
				PrintWriter writer=response.getWriter();
	
				Collection children=root.getChildSums();
				Iterator iter=children.iterator();
				while (iter.hasNext()) {
					InvocationSum child=(InvocationSum)iter.next();
					// -1 turns off open-to-percent expansion for ajax rows.
					int openToPercent = -1;
					printSumNew(child,writer,depth+1,refDur,depth+maxdepth,!"true".equals(request.getParameter("notrim")),rootKey,openToPercent, selectedLimit, showAdvanced, getCurrentTimesType());
				}
				
				return;
			}
		} else {
			// No or unknown cmd: fall through to page rendering without a redirect.
			redirect=false;
		}

		// After any handled command, redirect to the same view and display so a reload does not
		// repeat it.
		if (redirect) {
			response.sendRedirect(request.getRequestURI()+"?view="+request.getParameter("view")+"&display="+request.getParameter("display"));
			return;
		}

		String display=request.getParameter("display");
		// A session is created only when display is given. The choice is remembered there, and
		// "flat" is the default for a session without one.
		HttpSession session=request.getSession(display!=null);

		if (session!=null) {
			if (display==null) {
				display=(String)session.getAttribute("display");

				if (display==null) {
					display="flat";
					session.setAttribute("display", display);
				}
			} else {
				session.setAttribute("display", display);
			}
		}

		PrintWriter writer=response.getWriter();

		printHtmlHeaders(writer);

		// The cache page is chosen by URI suffix; it includes the JSP and stops there.
		boolean showCache=request.getRequestURI().endsWith("JCSAdmin.jsp");

		printCmds(writer,showCache,view,request,true,true);

		if (showCache) {
			writer.println("<span style=\"color: red\">The cache view is currently provided AS IS without any warranty or support.</span>");

			ServletContext ctx=getServletContext();

			RequestDispatcher dispatcher=ctx.getRequestDispatcher("/profiler/cache/JCSAdmin.jsp");
			dispatcher.include(request, response);

			return;
		}

		String selectUnit=request.getParameter("unit");

		// Setting a unit creates a session if needed and re-sets the thread-local, so
		// getCurrentUnit sees the new value during this same request.
		if (selectUnit!=null && !"".equals(selectUnit)) {
			if (session==null) {
				session=request.getSession(true);
				sessionHolder.set(session);
			}

			session.setAttribute(UNIT_SESSION_ATTRIBUTE, selectUnit);
		}

		// Same session handling as the unit; only "inclusive" and "exclusive" change the stored
		// times type.
		String timesType=request.getParameter("timestype");
		if ("inclusive".equals(timesType)) {
			if (session==null) {
				session=request.getSession(true);
				sessionHolder.set(session);
			}
			
			session.setAttribute(TIMES_TYPE, new Integer(TIMES_TYPE_INCLUSIVE));
		} else if ("exclusive".equals(timesType)) {
			if (session==null) {
				session=request.getSession(true);
				sessionHolder.set(session);
			}
			
			session.setAttribute(TIMES_TYPE, new Integer(TIMES_TYPE_EXCLUSIVE));
		}
		

		// Same session handling; the value is parsed into an Integer for getCurrentPercentLine.
		String selectPercentLine=request.getParameter("percentLine");
		if (selectPercentLine!=null && !"".equals(selectPercentLine)) {
			if (session==null) {
				session=request.getSession(true);
				sessionHolder.set(session);
			}

			session.setAttribute(PERCENT_LINE_SESSION_ATTRIBUTE, new Integer(selectPercentLine));
		}

		if ("advanced".equals(view)) {
			writer.println("<span style=\"color: red\">The advanced profiler is currently provided AS IS without any warranty or support.</span>");

			// Caller trees show a root headline. A rootKey parameter is stored in the session and
			// then read back, so the last root persists across requests.
			if ("tree".equals(display) && isShowCaller()) {
				String requestRootKey=request.getParameter("rootKey");
				if (requestRootKey!=null) {
					request.getSession().setAttribute("rootKey", requestRootKey);
				}

				requestRootKey=(String)request.getSession().getAttribute("rootKey");

				writer.write("<h2>Caller tree for <i>\""+StringUtils.escapeXML(String.valueOf(requestRootKey))+"\"</i> | ");
				printHeadURL(writer, "Back to flat", "status?display=flat&amp;"+getAdvancedUrlParameter(showAdvanced), true);
				writer.write("</h2>");
			} else {
				writer.println("<h2>invocation statistics (");
				if ("flat".equals(display)) {
					writer.write("Flat");
				} else if ("tree".equals(display)) {
					writer.write("Tree | ");
					printHeadURL(writer, "Back to flat", "status?display=flat&amp;"+getAdvancedUrlParameter(showAdvanced), true);
				}
				writer.println(")</h2>");
			}
			// The load link reveals the hidden upload form written by writeLoadSnapshot; the
			// upload is posted multipart to doPost.
			writer.println("<a href=\"?cmd=snapshot\">Save Snapshot</a> - <a href=\"#\" onclick=\"var l = document.getElementById('snapshot_load'); l.style.display = 'block'; return false; \">Load Snapshot</a><br/><br/>");
			writeLoadSnapshot(writer);
		} else if ("recordfilter".equals(view)) {
			writer.println("<h2>Profiler Settings</h2>");
		} else if ("status".equals(view)) {
			printStats(writer,request,view);
		}

		// Hidden form carrying the current view with empty unit and percentLine fields.
		writer.println("<form method=\"GET\" name=\"jschangeform\">");
		writer.println("<input type=\"hidden\" name=\"view\" value=\""+(showAdvanced ? "advanced" : "basic")+"\" />");
		writer.println("<input type=\"hidden\" name=\"unit\" value=\"\" />");
		writer.println("<input type=\"hidden\" name=\"percentLine\" value=\"\" />");
		writer.println("</form>");

		// The settings view shows the record-file form and the mark list; basic and advanced show
		// a tree or a flat table.
		if ("recordfilter".equals(view)) {
			printProfilerSettings(writer,request);
			printProfilerMarkSelector(writer,request, true);
		} else if ("displayfilter".equals(view)) {
			printProfilerMarkSelector(writer,request, false);
		} else if ("basic".equals(view) || "advanced".equals(view)) {
			if ("tree".equals(display)) {
				printTree(writer,request,selectedLimit, showAdvanced, showAdvanced ? getCurrentDisplayFilter() : basicViewFilter);
			} else {
				// The advanced flat view lists regions filtered by the session display filter; the
				// basic flat view renders a template over the fixed basic filter.
				if (showAdvanced) {
					printRegions(writer,request,selectedLimit, showAdvanced, showAdvanced ? getCurrentDisplayFilter() : basicViewFilter);
				} else {
					printBasicView(writer,request,selectedLimit, showAdvanced, basicViewFilter);
				}
			}
		}
		writer.println("<br/>");

		// Cleared so a pooled thread does not carry this session into the next request.
		sessionHolder.set(null);

		writer.println("</body></html>");
	}

	/**
	 * Aggregates with the basic filter, prints the summary, then renders profiler_basicview.vm.
	 * The template gets this servlet as "provider" and the stats. Without a reference sum it
	 * prints a hint with a start link instead.
	 */
	private void printBasicView(PrintWriter writer, HttpServletRequest request, int selectedLimit, boolean advanced, List filterMarks) {
		printJSIncludes(writer);
		List recordings=RuntimeProfiler.getRecordedInvocationInformations();
		
		InvocationStats stats=getElements(recordings, filterMarks);

		printBasicSummary(writer,stats);
		Map ctx = new HashMap();

		ctx.put("provider", this);
		ctx.put("stats", stats);
		
		if (stats != null && stats.getReference() != null) {
			VelocityContext context = new VelocityContext(ctx);
			InputStreamReader reader = null;
			try {
				reader = new InputStreamReader(ProfilerServlet.class.getResourceAsStream("profiler_basicview.vm"),"UTF-8");
				Velocity.evaluate(context, writer, "profiler", reader);
			} catch (Exception e) {
				throw new RuntimeException("Error while rendering template", e);
			} finally {
				closeQuietly(reader);
			}
		} else {
			writer.write("<div style=\"width: 500px; text-align: center; margin: auto; margin-top: 100px;\"><h2>No data available.</h2>It seems you did not record anything yet. Start recording by clicking <a href=\"?cmd=start&amp;view="+StringUtils.escapeXML(request.getParameter("view"))+"\">start</a> or switch to another view in the topmenu.</div>");
		}
	}

	/**
	 * Hidden upload form with one file part named snapshot, matching what doPost's multipart
	 * branch looks for.
	 */
	private void writeLoadSnapshot(PrintWriter writer) {
		writer.write("<div id=\"snapshot_load\" style=\"display: none; \"><form method=\"POST\" action=\"?cmd=snapshot\" enctype=\"multipart/form-data\">");
		writer.write("<input type=\"file\" name=\"snapshot\" /> <input type=\"submit\" value=\"Load\" />");
		writer.write("</form></div>");
	}

	/**
	 * Writes the label, wrapped in a link only when printURL is true.
	 */
	private void printHeadURL(PrintWriter writer, String label, String href, boolean printURL) {
		if (printURL) {
			writer.write("<a href=\"" + href + "\">");
		}
		writer.write(label);
		if (printURL) {
			writer.write("</a>");
		}
	}
	
	/**
	 * String-returning variant of printHeadURL, used to build the menu links in printCmds.
	 */
	private String buildURL(String label, String href, boolean printURL) {
		String url = "";
		
		if (printURL) {
			url += "<a href=\"" + href + "\">";
		}
		url += label;
		if (printURL) {
			url += "</a>";
		}
		return url;
	}

	private String getAdvancedUrlParameter(boolean advanced) {
		if (advanced) {
			return "view=advanced";
		} else {
			return "view=basic";
		}
	}

	/**
	 * Collects status rows and raw memory figures into a context for profiler_status.vm.
	 */
	private void printStats(PrintWriter writer,HttpServletRequest request,String view) {
		Runtime runtime=Runtime.getRuntime();

		long totalMemory=runtime.totalMemory();
		long freeMemory=runtime.freeMemory();
		long maxMemory=runtime.maxMemory();
		long usedMemory=totalMemory-freeMemory;
		
		Map ctx = new HashMap();

		List statusData = new Vector();

		String profilerEnabled = RuntimeProfiler.isEnabled() ? "enabled (Timeout in: "+RuntimeProfiler.getRemainingTimeout()+"s) " : "disabled";
		
		statusData.add(new StatusData("Profiler Status", profilerEnabled, "", RuntimeProfiler.isEnabled() ? "color:green" : "color:red"));
		
		if (getCurrentRecordFileEnabled()) {
			String recordFile = "";
			long fileLength = getCurrentRecordFileLength();
			// The file name becomes a download link only once the file has content.
			if (fileLength > 0) {
				recordFile += "<a href=\"?cmd=recordedfile\" title=\"Download file\">";
			}
			String filename=getCurrentRecordFile();
			filename=StringUtils.simpleStripHTML(filename);	
			recordFile += filename;
			if (fileLength > 0) {
				recordFile += "</a>";
			}
			recordFile += " (";
			recordFile += formatFileLength(fileLength);
			recordFile += ")";

			statusData.add(new StatusData("writing to file", recordFile, "", ""));
		}

		// Rough estimate of 200 bytes per recorded invocation. Example: 10,000 recordings give
		// 2,000,000 bytes, shown as 1.91 MB.
		long invocationMemoryUsage=RuntimeProfiler.countRecorded()*200L;
		String invocationMemoryHint= " (estimated "+bytesTo(invocationMemoryUsage,"MB",2)+")";
		statusData.add(new StatusData("Recorded Invocations", String.valueOf(RuntimeProfiler.countRecorded())+invocationMemoryHint, "", ""));
		statusData.add(new StatusData("Running Invocations", String.valueOf(RuntimeProfiler.countRunning()), "", ""));
		statusData.add(new StatusData("Free Memory", bytesTo(freeMemory, "MB", 2), "", ""));
		statusData.add(new StatusData("Used Memory", bytesTo(usedMemory, "MB", 2), "", ""));
		statusData.add(new StatusData("Total Memory", bytesTo(totalMemory, "MB", 2), "", ""));
		statusData.add(new StatusData("Max Memory", bytesTo(maxMemory, "MB", 2), "", ""));
		int sessions = RuntimeProfiler.getSessionCount();
		statusData.add(new StatusData("Active Sessions", String.valueOf(sessions), "", ""));
		// Guarded so no division by zero happens; the estimate is used memory per active session,
		// in KB.
		if (sessions > 0) {
			statusData.add(new StatusData("Memory/Session<br/>(Estimated)", bytesTo(((double)usedMemory)/((double)sessions), "KB", 2), "", ""));
		}
		statusData.add(new StatusData("Number of Processors", String.valueOf(Runtime.getRuntime().availableProcessors()), "", ""));
		statusData.add(new StatusData("Portal Server", "Elbedor Portal.Node 4<br/>natori (Build: 10113)".replaceAll("\u00ae", "&reg;"), "", ""));

		ctx.put("data", statusData);
		ctx.put("runtime", runtime);
		ctx.put("totalMemory", new Long(totalMemory));
		ctx.put("freeMemory", new Long(freeMemory));
		// Memory the JVM may still claim: maximum heap minus the heap currently allocated.
		ctx.put("unallocatedMemory", new Long(maxMemory - totalMemory));
		ctx.put("maxMemory", new Long(maxMemory));
		ctx.put("usedMemory", new Long(usedMemory));
		
		VelocityContext context = new VelocityContext(ctx);
		InputStreamReader reader = null;
		try {
			reader = new InputStreamReader(ProfilerServlet.class.getResourceAsStream("profiler_status.vm"),"UTF-8");
			Velocity.evaluate(context, writer, "profiler", reader);
		} catch(Exception e) {
			throw new RuntimeException("Error while rendering template", e);
		} finally {
			closeQuietly(reader);
		}
	}

	/**
	 * Unformatted duration in the current unit, for script use.
	 */
	public String jsDuration(long time) {
		return Long.toString(convertDuration(time));
	}

	/**
	 * Formats with the default locale's integer grouping. Example: 1234567 becomes "1,234,567" in
	 * an English locale.
	 */
	public String formatDuration(long time) {
		NumberFormat intFormat=NumberFormat.getIntegerInstance();
		long convtime = convertDuration(time);
		return intFormat.format(convtime);
	}

	/**
	 * Converts raw profiler times to the session unit, depending on whether the profiler measures
	 * in nanoseconds. Example: 2,500,000 ns give 2 in ms and 0 in s, because of integer division.
	 * Millisecond input is multiplied by 1,000,000 for ns.
	 */
	private long convertDuration(long time) {
		String unit=getCurrentUnit();
		long convtime;

		if (UNIT_NS.equals(unit)) {
			if (RuntimeProfiler.isCurrentTimeInNanos()) {
				convtime=time;
			} else {
				convtime=time*1000000;
			}
		} else if (UNIT_MS.equals(unit)) {
			if (RuntimeProfiler.isCurrentTimeInNanos()) {
				convtime=time/1000000;
			} else {
				convtime=time;
			}
		} else if (UNIT_S.equals(unit)) {
			if (RuntimeProfiler.isCurrentTimeInNanos()) {
				convtime=time/1000000000;
			} else {
				convtime=time/1000;
			}
		} else {
			convtime=-1;
		}

		return convtime;
	}

	/**
	 * Flat advanced table. Sums come in getElements order and are grouped into regions, each
	 * region under its own headline row.
	 */
	private void printRegions(PrintWriter writer, HttpServletRequest request, int selectedLimit, boolean advanced, Collection filterMarks) throws UnsupportedEncodingException {
		List recordings=RuntimeProfiler.getRecordedInvocationInformations();
		
		InvocationStats stats=getElements(recordings, filterMarks);

		writer.println("The flat invocation view gives you a short overview of request lifecycle, as well as a detailed lateral view on different regions.<br/>"+
				"The statistics of the regions are to be understood lateral, meaning they might contain the statistics of other regions.<br/>"+
				"Some regions list different types of elements, e.g. portlets as well as portlet classes.");

		writer.println("<br/><br/>");

		writer.println("<table width=\"100%\" border=1 cellpadding=2 cellspacing=0 gtxview=\""+(advanced ? "advanced" : "basic")+"\">");
		
		int timesType=getCurrentTimesType();
		
		writer.println("<tr><td colspan='2' style='text-align:center'>");
		writer.println("<form method='GET' name='selecttimestype'><input type='radio' name='timestype' value='inclusive' onchange='form.submit();' "+
				(timesType == TIMES_TYPE_INCLUSIVE ? "checked='checked'" : "")+
				">inclusive&nbsp;<input type='radio' name='timestype' value='exclusive' onchange='form.submit();' "+
				(timesType == TIMES_TYPE_EXCLUSIVE ? "checked='checked'" : "")+
				">exclusive");
		writer.println("<input type='hidden' name='view' value='"+(advanced ? "advanced" : "basic")+"' />");
		writer.println("</form>");
		writer.println("</td><form method='GET' name='selectfilter'><td>");
		writer.println("<input type='hidden' name='view' value='"+(advanced ? "advanced" : "basic")+"' />");

		String label="View Limit";

		writer.println("<select name='limit' onChange=\"document.selectfilter.submit();\"><option value='-1'>"+label+"</option>");
		printViewLimitOptions(writer,selectedLimit,label+": ");
		writer.println("</select>");
		writer.println("</td></form><td colspan='6'>&nbsp;</td></tr>");

		// Without a reference every percentage is 0, so rows appear only for a limit of 0 or
		// below.
		double referenceDuration=stats.getReference()!=null ? stats.getReference().getTotalDuration() : 0;

		NumberFormat format=NumberFormat.getPercentInstance();
		format.setMinimumFractionDigits(1);

		String lastRegion=null;
		long lastRegionTotalDuration=0;
		NumberFormat intFormat=NumberFormat.getIntegerInstance();

		StringBuffer buf=new StringBuffer();

		Iterator iter=stats.getValues().iterator();
		while (iter.hasNext()) {
			InvocationSum sum=(InvocationSum)iter.next();

			double perc=referenceDuration>0 ? (double) sum.getTotalDuration()/referenceDuration : 0;

			// Rows under the limit are skipped. Example: a row at 12 percent shows with limit 10
			// and is hidden with limit 20.
			if ((perc*100) >= selectedLimit) {
				// Colour shifts from green to red with the share: red = perc·255, green =
				// (1−perc)·255, blue 00. Example: 25 percent gives 63 and 191, so "3fbf00".
				String percColor=StringUtils.pad(Integer.toHexString(((int)(perc*255))),"0",2,1)
					+StringUtils.pad(Integer.toHexString(((int)((1-perc)*255))),"0",2,1)
					+"00";

				String tmp=sum.getElement();
				tmp=StringUtils.collapseString(tmp);
				// The region is the element up to its first '.' or '/'. Example:
				// "Portlet.render/instance" falls into region "Portlet".
				tmp=tmp.replaceAll("[\\./].*$","");

				// A region change flushes the buffered rows under the previous region's headline.
				// The rows must be buffered because the headline is written before them.
				if (!tmp.equals(lastRegion)) {
					if (lastRegion!=null) {
						printHeadline(writer,lastRegion,null,1);
						writer.write(buf.toString());
						buf.setLength(0);
						lastRegionTotalDuration=0;
					}

					lastRegion=tmp;
				}

				// In exclusive mode the cells show the exclusive twin, while the percentage has
				// already been computed from the inclusive total.
				if (timesType == TIMES_TYPE_EXCLUSIVE) {
					sum=sum.getExclusive();
				}
				
				// Each label links to the tree view rooted at this element key, with caller mode
				// turned off.
				buf.append("<tr gtxkey=\"")
				.append(StringUtils.escapeXML(sum.getElement()))
				.append("\"><td class=\"flatlabel\" onmouseout=\"unselectDepth(this, 0)\" onmouseover=\"selectDepth(this, 0)\"><div class=\"flatlabel\">")
				.append("<a href=\"?display=tree&amp;showCaller=false&amp;")
				.append(getAdvancedUrlParameter(advanced))
				.append("&amp;rootKey="+StringUtils.encodeURL(sum.getElement(), "UTF-8")+"\"")
				.append(" title=\""+StringUtils.encodeWithEntities(sum.getElement()).replaceAll("\"","&quot;")+"\">")
				.append(getLabel(sum))
				.append("</a></div>");
				buf.append("</td><td align=right onmouseout=\"unselectDepth(this, 0)\" onmouseover=\"selectDepth(this, 0)\">")
				.append(formatDuration(sum.getTotalDuration()))
				.append("</td><td align=right onmouseout=\"unselectDepth(this, 0)\" onmouseover=\"selectDepth(this, 0)\" style=\"color:#")
				.append(percColor)
				.append("\">")
				.append(format.format(perc))
				.append("</td><td align=right onmouseout=\"unselectDepth(this, 0)\" onmouseover=\"selectDepth(this, 0)\">")
				.append(formatDuration(sum.getAverageDuration()))
				.append("</td><td align=right onmouseout=\"unselectDepth(this, 0)\" onmouseover=\"selectDepth(this, 0)\">")
				.append(formatDuration(sum.getMinDuration()))
				.append("</td><td align=right onmouseout=\"unselectDepth(this, 0)\" onmouseover=\"selectDepth(this, 0)\">")
				.append(formatDuration(sum.getMaxDuration()))
				.append("</td><td align=right onmouseout=\"unselectDepth(this, 0)\" onmouseover=\"selectDepth(this, 0)\">")
				.append(formatDuration(sum.getStdDeviation()))
				.append("</td><td align=right onmouseout=\"unselectDepth(this, 0)\" onmouseover=\"selectDepth(this, 0)\">")
				.append(formatDuration(sum.getPercentLine(getCurrentPercentLine())))
				.append("</td><td align=right onmouseout=\"unselectDepth(this, 0)\" onmouseover=\"selectDepth(this, 0)\">")
				.append(intFormat.format(sum.getInvocationCount()))
				.append("</td></tr>");

				lastRegionTotalDuration+=sum.getTotalDuration();
			}
		}

		// Flushes the last region, which the loop itself never writes.
		printHeadline(writer,lastRegion,null,1);
		writer.write(buf.toString());

		writer.println("</table>");
	}

	/**
	 * Appends a JavaScript object literal. Example: name "sql" and time 5 in ms give { name:
	 * 'sql', time: 5, label: '5'}.
	 */
	private StringBuffer printJSMap(StringBuffer js, String name, long time) {
		js.append("{ name: '").append(name).append("', time: ").append(time).append(", label: '").append(formatDuration(time)).append("'}");
		return js;
	}

	/**
	 * Uses the fixed 90 percent line, not the session choice, and appends the current unit to
	 * every value.
	 */
	private void printBasicSummary(PrintWriter writer, InvocationStats stats) {
		if (stats.getReference()!=null) {
			int requestCount=stats.getReference().getInvocationCount();
			long totalTime=stats.getReference().getTotalDuration();
			long avgTime=stats.getReference().getAverageDuration();
			long percentTime=stats.getReference().getPercentLine(90);
			long maxTime=stats.getReference().getMaxDuration();
			long minTime=stats.getReference().getMinDuration();

			Map ctx = new HashMap();

			ctx.put("totalTime", formatDuration(totalTime)+" "+getCurrentUnit());
			ctx.put("minTime", formatDuration(minTime)+" "+getCurrentUnit());
			ctx.put("maxTime", formatDuration(maxTime)+" "+getCurrentUnit());
			ctx.put("avgTime", formatDuration(avgTime)+" "+getCurrentUnit());
			ctx.put("percentTime", formatDuration(percentTime)+" "+getCurrentUnit());
			ctx.put("requestCount", String.valueOf(requestCount));

			VelocityContext context = new VelocityContext(ctx);
			InputStreamReader reader = null;
			try {
				reader = new InputStreamReader(ProfilerServlet.class.getResourceAsStream("profiler_summary.vm"),"UTF-8");
				Velocity.evaluate(context, writer, "profiler", reader);
			} catch(Exception e) {
				throw new RuntimeException("Error while rendering template", e);
			} finally {
				closeQuietly(reader);
			}
		}
	}

	/**
	 * Tree page. The root key and path come from parameters or the session, and the tree is built
	 * from all recordings for that key.
	 */
	private void printTree(PrintWriter writer, HttpServletRequest request, int selectedLimit, boolean advanced, Collection filterMarks) throws UnsupportedEncodingException {
		Collection recordings=RuntimeProfiler.getRecordedInvocationInformations();

		String requestRootKey=request.getParameter("rootKey");
		if (requestRootKey!=null) {
			request.getSession().setAttribute("rootKey", requestRootKey);
		}

		String requestRootPath=request.getParameter("rootPath");
		if (requestRootPath!=null) {
			request.getSession().setAttribute("rootPath", requestRootPath);
		}

		HttpSession session=request.getSession(false);
		String rootKey=requestRootKey;
		String rootPath=requestRootPath;
		// With a session, both values are read back from it, so the last choice persists when the
		// parameters are absent.
		if (session!=null) {
			rootKey=(String)request.getSession().getAttribute("rootKey");
			rootPath=(String)request.getSession().getAttribute("rootPath");
		}

		// Without any choice the tree starts at the lifecycle root key.
		if (rootKey==null) {
			rootKey="Elbedor";
		}

		if (isShowCaller()) {
			writer.println("The Caller Tree gives you a hierarchical view of the methods that invoked \""+StringUtils.escapeXML(rootKey)+"\".<br/>"+
					"The statistics for each subnode of the tree only include number of invocations and<br/> time spent inside \""+StringUtils.escapeXML(rootKey)+"\" when being called from the method denoted in the subnode.");
		} else {
			writer.println("The tree invocation view gives you a hierarchical view to the invocation statistic.<br/>"+
					"The root can be changed by selected any invocation item in the tree or flat view. <br/>By doing this one can also cummulate "+ "equivalent items from different hierarchical positions.<br/>"+
					"The depth of the tree can be changed by adding a maxdepth parameter to the url, default is <i>maxdepth=25</i>.<br/>"+
					"The trimming of long elements can be disabled by adding the parameter <i>notrim=true</i> to the url, default is false.");
		}

		// -1 means no open-to-percent expansion; the value is echoed into both forms.
		int openToPercent = ObjectTransformer.getInt(request.getParameter("opento"), -1);

		writer.println("<br/><br/>");
		writer.println("<table border=\"0\" cellpadding=\"2\" cellspacing=\"0\" style=\"width: 100%\" gtxview=\""+(advanced ? "advanced" : "basic")+"\" gtxrootkey=\""+StringUtils.escapeXML(rootKey)+"\">");
		// Invisible row of fixed-width cells that sets the width of each indentation column.
		writer.print("<tr style=\"visibility:hidden;\">");
		for (int i=0;i<TREE_FIRSTCOL_SPAN;i++) {
			writer.print("<td width=\""+TREE_FIRSTCOL_INDENT_WIDTH+"\" style=\"border: none;\">&nbsp;</td>");
		}
		writer.print("</tr>");
		int timesType=getCurrentTimesType();

		writer.print("<tr><td colspan=\"51\" style='text-align:center'>");
		writer.println("<form method='GET' name='selecttimestype'><input type='radio' name='timestype' value='inclusive' onchange='form.submit();' "+
				(timesType == TIMES_TYPE_INCLUSIVE ? "checked='checked'" : "")+
				">inclusive&nbsp;<input type='radio' name='timestype' value='exclusive' onchange='form.submit();' "+
				(timesType == TIMES_TYPE_EXCLUSIVE ? "checked='checked'" : "")+
				">exclusive");
		writer.println("<input type='hidden' name='view' value='"+(advanced ? "advanced" : "basic")+"' />");
		writer.println("<input type='hidden' name='opento' value='"+openToPercent+"'/>");
		writer.println("</form>");
		writer.print("</td>");
		writer.print("<td>");
		writer.print("<form method=\"GET\" name=\"gtxlimit\">");
		writer.println("<input type=\"hidden\" name=\"view\" value=\""+(advanced ? "advanced" : "basic")+"\" />");
		writer.print("<input type=\"hidden\" name=\"display\" value=\"tree\" />");
		writer.print("<input type=\"hidden\" name=\"rootKey\" value=\""+StringUtils.escapeXML(rootKey)+"\" />");
		writer.print("<input type=\"hidden\" name=\"rootPath\" value=\""+(rootPath==null ? "" : StringUtils.escapeXML(rootPath))+"\" />");

		String label="Open to";
		writer.print("<select name=\"opento\" style=\"width:15em;\" onchange=\"document.gtxlimit.submit();\"><option value=\"-1\">"+label+" ...</option>");
		label=label+": ";
		// Offers 90, 80, … 10 percent.
		for (int i=90;i>0;i-=10) {
			writer.print("<option value=\""+i+"\""+(openToPercent==i ? " selected=\"selected\"" : "")+">"+label+i+"%</option>");
		}
		writer.print("</select>"+"<br/>");

		label="View Limit";
		writer.print("<select name=\"limit\" style=\"width:15em;\" onchange=\"document.gtxlimit.submit();\"><option value=\"\">"+label+" ...</option>");
		label=label+": ";

		printViewLimitOptions(writer, selectedLimit, label);

		writer.print("</select>");
		writer.print("</td>");
		writer.print("</tr>");

		printHeadline(writer,"tree",null, TREE_FIRSTCOL_SPAN);

		InvocationSum root=getTree(recordings, rootKey, filterMarks,isShowCaller());
		
		if (root!=null) {
			// Unknown path segments stop the walk at the deepest node found.
			if (rootPath!=null) {
				List rootPathList=transformRootPathToList(rootPath);
				root=getNodeByPath(root,rootPathList.subList(1, rootPathList.size()));
			}

			// The up link reroots the page at the parent's path.
			if (root.getMother()!=null) {
				writer.println("<tr><td><a href=\"?"+getAdvancedUrlParameter(advanced)+"&amp;rootPath="+StringUtils.encodeURL(getPathStringByNode(root.getMother()),"UTF-8")+"\">up</a></td></tr>");
			}
			// Default depth is 5 levels; an unparsable maxdepth is logged and the default kept.
			int maxDepth=5;
			if (request.getParameter("maxdepth")!=null) {
				try {
					maxDepth=Integer.parseInt(request.getParameter("maxdepth"));
				} catch(Exception e) {
					log("Error while parsing maxDepth.",e);
				}
			}
			// The shown root's own total is the reference, so percentages are relative to the
			// displayed root.
			printSumNew(root, writer, 0, root.getTotalDuration(), maxDepth,!("true".equals(request.getParameter("notrim"))),rootKey, openToPercent, selectedLimit, advanced, timesType);
		}

		writer.print("<tr></tr>");
		writer.println("</table>");
	}

	/**
	 * Option values 0 to 9 in steps of 1, then 10 to 90 in steps of 10, giving 19 options.
	 */
	private void printViewLimitOptions(PrintWriter writer, int selectedLimit, String label) {
		for (int i=0;i<100;i+=(i<10 ? 1 : 10)) {
			writer.print("<option value=\""+i+"\""+(selectedLimit==i ? " selected=\"selected\"" : "")+">"+label+i+"%</option>");
		}
	}
	
	/**
	 * Follows child keys down the path. A missing key returns the deepest node reached, so an
	 * outdated path falls back to an ancestor.
	 */
	private InvocationSum getNodeByPath(InvocationSum node, List path) {
		if (node!=null && path.size()>0) {
			List subpath=path.subList(1,path.size());
			InvocationSum subnode=node.getChildByKey(path.get(0).toString());

			if (subnode!=null) {
				return getNodeByPath(subnode, subpath);
			} else {
				return node;
			}
		} else {
			return node;
		}
	}

	/**
	 * Path string from the root down to this node, in the same encoding that
	 * transformRootPathToList reads back.
	 */
	private String getPathStringByNode(InvocationSum node) {
		Collection pathList=getPathByNode(node);
		return transformListToRootPath(pathList);
	}
	
	/**
	 * Walks the mother links and prepends each element, so the result runs from the root to the
	 * node.
	 */
	private Collection getPathByNode(InvocationSum node) {
		List path=new ArrayList();
		while (node!=null) {
			path.add(0,node.getElement());
			node=node.getMother();
		}

		return path;
	}

	private String getFromPropertyFile(String key) {
		return readableElementNames.getProperty(key);
	}

	/**
	 * Readable name by element name from the properties, else the raw name. " -- " plus the
	 * instance key is appended for non-lifecycle elements.
	 */
	private String getLabel(InvocationSum sum) {
		String readableName=getFromPropertyFile(sum.getElementName());

		if (readableName==null) {
			readableName=sum.getElementName();
		}

		if (sum.getInstanceKey()!=null && !isLifeCycle(sum.getElementName())) {
			readableName+=" -- "+sum.getInstanceKey().toString();
		}

		return readableName;
	}

	/**
	 * Prints one tree row and, when open, its children recursively. All rows share the same
	 * referenceDuration.
	 */
	private void printSumNew(InvocationSum sum, PrintWriter writer, int depth, double referenceDuration, int maxDepth,
			boolean cutLabels, String rootKey, int openToPercent, int limit, boolean advanced, int timesType) throws UnsupportedEncodingException {

		double perc=referenceDuration>0 ? sum.getTotalDuration()/referenceDuration : 0;

		String label=getLabel(sum);
		
		// Nodes below the limit become a one-pixel spacer row, and their subtree is not printed.
		if ((perc*100) < limit) {
			writer.print("<tr gtxdepth=\""+depth+"\" style=\"height:1px;background-color:#fff;\"><td style=\"font-size:1px;height:1px;\" colspan=\""+(TREE_FIRSTCOL_SPAN+8)+"\" title=\""+label+": "+(perc*100)+"%\"></td></tr>");
			return;
		}

		// The row carries its key and encoded path as attributes; the same path is passed to the
		// toggle call.
		writer.print("<tr gtxdepth=\""+depth+"\" gtxkey=\""+StringUtils.escapeXML(sum.getElement())+"\" gtxrootpath=\""+StringUtils.escapeXML(getPathStringByNode(sum))+"\">");
		for (int i=0;i<depth;i++) {
			writer.print("<td width=\""+TREE_FIRSTCOL_INDENT_WIDTH+"\" class=\"depthspace depthspace"+i+"\">&nbsp;</td>");
		}

		// Open within maxDepth levels, or deeper when its share exceeds openToPercent. Example:
		// open-to 30 opens a 45 percent node at depth 7 even with maxDepth 5.
		boolean isOpen=depth<maxDepth || (openToPercent > -1 && (perc*100)>openToPercent);

		// The label cell spans the columns not used for indentation at this depth.
		writer.print("<td class=\"profilelabel depth depth"+depth+"\" colspan=\""+(TREE_FIRSTCOL_SPAN-depth)+"\" onmouseout=\"unselectDepth(this, "+depth+")\" onmouseover=\"selectDepth(this,"+depth+")\">");
		writer.print("<div class=\"profilelabel\">");

		// the sum node is flappable
		if (sum.getChildSums().size()>0) {
			// Only nodes with children get a toggle; the root key and path are escaped for
			// JavaScript string literals.
			String img=isOpen ? "minus" : "plus";
			String cssclass=isOpen ? "open" : "closed";

			writer.print("<a href=\"#\" onclick=\"return gtxToggleFlapping(this, '"+escapeJS(rootKey)+"', '"+escapeJS(getPathStringByNode(sum))+"', "+depth+", '"+(advanced ? "advanced" : "basic")+"', 1)\" class=\""+cssclass+"\"><img src=\"script/"+img+"3_only_small.gif\" width=\"9px\" height=\"9px\" border=\"0px\"></a>&nbsp;&nbsp;");
		}

		String percColor=StringUtils.pad(Integer.toHexString(((int)(perc*255))),"0",2,1)
			+StringUtils.pad(Integer.toHexString(((int)((1-perc)*255))),"0",2,1)
			+"00";

		NumberFormat format=NumberFormat.getPercentInstance();
		format.setMinimumFractionDigits(1);

		NumberFormat intFormat=NumberFormat.getIntegerInstance();

		int cut=120-depth*3;
		if (cut<=0) {
			cut=0;
		}
		
		if (label.length()>cut && cutLabels) {
		}

		// Exclusive mode shows the twin's figures while the percentage stays inclusive.
		InvocationSum shownSum = sum;
		if (timesType == TIMES_TYPE_EXCLUSIVE) {
			shownSum = sum.getExclusive();
		}
		// The label links to the page rerooted at this node, and the title shows the full element
		// key.
		label="<a href=\"?"+getAdvancedUrlParameter(advanced)+"&amp;rootPath="+StringUtils.encodeURL(getPathStringByNode(sum),"UTF-8")+"\""+
				" title=\""+(StringUtils.encodeWithEntities(sum.getElement()).replaceAll("\"","&quot;"))+"\">"+
				label+"</a>";
		writer.print(label);
		writer.print("</div>");

		writer.println("</td><td align=right onmouseout=\"unselectDepth(this, "+depth+")\" onmouseover=\"selectDepth(this,"+depth+")\">"+formatDuration(shownSum.getTotalDuration())+"</td>"+

				"<td align=right onmouseout=\"unselectDepth(this, "+depth+")\" onmouseover=\"selectDepth(this,"+depth+")\" style=\"color:#"+
				percColor+"\">"+format.format(perc)+"</td>"+

				"<td align=right onmouseout=\"unselectDepth(this, "+depth+")\" onmouseover=\"selectDepth(this,"+depth+")\">"+formatDuration(shownSum.getAverageDuration())+"</td>"+
				"<td align=right onmouseout=\"unselectDepth(this, "+depth+")\" onmouseover=\"selectDepth(this,"+depth+")\">"+formatDuration(shownSum.getMinDuration())+"</td>"+
				"<td align=right onmouseout=\"unselectDepth(this, "+depth+")\" onmouseover=\"selectDepth(this,"+depth+")\">"+formatDuration(shownSum.getMaxDuration())+"</td>"+
				"<td align=right onmouseout=\"unselectDepth(this, "+depth+")\" onmouseover=\"selectDepth(this,"+depth+")\">"+formatDuration(shownSum.getStdDeviation())+"</td>"+
				"<td align=right onmouseout=\"unselectDepth(this, "+depth+")\" onmouseover=\"selectDepth(this,"+depth+")\">"+formatDuration(shownSum.getPercentLine(getCurrentPercentLine()))+"</td>"+
				"<td align=right onmouseout=\"unselectDepth(this, "+depth+")\" onmouseover=\"selectDepth(this,"+depth+")\">"+intFormat.format(shownSum.getInvocationCount())+"</td>");

		writer.print("</tr>");

		if (isOpen) {
			Collection children=sum.getChildSums();
			Iterator iter=children.iterator();
			while (iter.hasNext()) {
				InvocationSum child=(InvocationSum)iter.next();
				printSumNew(child,writer,depth+1,referenceDuration,maxDepth,cutLabels,rootKey,openToPercent,limit,advanced,timesType);
			}
		}
	}

	/**
	 * Simpler recursive row printer. Beyond maxDepth it prints a "..." row instead of children.
	 * Labels are cut to 120−3·depth characters, plus "..."; example: depth 10 allows 90.
	 */
	private void printSum(InvocationSum sum, PrintWriter writer, int depth, double referenceDuration, int maxDepth, boolean cutLabels, boolean advanced) throws UnsupportedEncodingException {
		writer.print("<tr><td><nobr>");
		for (int i=0;i<depth;i++) {
			writer.print("<img src=\"../static/images/blank.gif\" width=\"18px\" height=\"1px\">");
		}

		double perc=referenceDuration>0 ? sum.getTotalDuration()/referenceDuration : 0;

		String percColor=StringUtils.pad(Integer.toHexString(((int)(perc*255))),"0",2,1)
			+StringUtils.pad(Integer.toHexString(((int)((1-perc)*255))),"0",2,1)
			+"00";

		NumberFormat format=NumberFormat.getPercentInstance();
		format.setMinimumFractionDigits(1);

		NumberFormat intFormat=NumberFormat.getIntegerInstance();

		String label=getLabel(sum);
		int cut=120-depth*3;
		if (cut<=0) {
			cut=0;
		}
		if (label.length()>cut && cutLabels) {
			label=label.substring(0,cut)+"...";
		}

		label="<a href=\"?"+getAdvancedUrlParameter(advanced)+"&amp;rootPath="+StringUtils.encodeURL(getPathStringByNode(sum),"UTF-8")+"\""+
				" title=\""+(StringUtils.encodeWithEntities(sum.getElement()).replaceAll("\"","&quot;"))+"\">"+
				label+"</a>";
		writer.print(label+"</nobr>");
		writer.println("</td><td align=right>"+formatDuration(sum.getTotalDuration())+"</td>"+
				"<td align=right style=\"color:#"+
				percColor+"\">"+format.format(perc)+"</td>"+
				"<td align=right>"+formatDuration(sum.getAverageDuration())+"</td>"+
				"<td align=right>"+formatDuration(sum.getMinDuration())+"</td>"+
				"<td align=right>"+formatDuration(sum.getMaxDuration())+"</td>"+
				"<td align=right>"+formatDuration(sum.getStdDeviation())+"</td>"+
				"<td align=right>"+formatDuration(sum.getPercentLine(getCurrentPercentLine()))+"</td>"+
				"<td align=right>"+intFormat.format(sum.getInvocationCount())+"</td>"+
				"</tr>");

		writer.print("</tr>");

		if (depth<maxDepth) {
			Collection children=sum.getChildSums();
			Iterator iter=children.iterator();
			while (iter.hasNext()) {
				InvocationSum child=(InvocationSum)iter.next();
				printSum(child,writer, depth+1, referenceDuration, maxDepth,cutLabels,advanced);
			}
		} else {
			writer.println("<tr><td>...</td><tr>");
		}
	}

	/**
	 * Groups recordings by element key in first-seen order, then sorts them with InvocationSum's
	 * natural order.
	 */
	private InvocationStats getElements(List recordingsList, Collection filterMarks) {
		Map invocationSums=new LinkedHashMap();

		InvocationSum reference=null;

		int size=recordingsList.size();
		InvocationSum sum=null;
		RuntimeProfiler.InvocationInformation info=null;
		String key=null;
		for (int i=0;i<size;i++) {
			info=(RuntimeProfiler.InvocationInformation)recordingsList.get(i);
			
			sum=null;

			key=getElementKey(info, false);

			// A null key marks a lifecycle element with an instance key, which is skipped
			// entirely.
			if (key!=null) {
				if (invocationSums.containsKey(key)) {
					sum=(InvocationSum)invocationSums.get(key);
				} else {
					sum=new InvocationSum(key, info.getElement(), info.getInstanceKey());
					// A new sum is kept only when there is no filter, the element is in the
					// filter, or the key is the lifecycle root. Sums for filtered-out keys are
					// recreated and discarded each time, so they never reach the output.
					if (filterMarks == null || filterMarks.contains(info.getElement()) || "Elbedor".equals(key)) {
						invocationSums.put(key,sum);
					}
				}

				sum.addInvocation(info);

				// The reference is the root key's sum, and the same object also stays in the
				// result list.
				if (reference==null && "Elbedor".equals(key)) {
					reference=sum;
				}
			}
		}
		List values=new Vector(invocationSums.values());
		Collections.sort(values);

		return new InvocationStats(values,reference);
	}

	/**
	 * Seeds the tree with every invocation whose key, lifecycle instances included, equals the
	 * root. Each seed is its own one-element parent list.
	 */
	private InvocationSum getTree(Collection recordings, String root, Collection filterMarks, boolean showCaller) {
		Map nodes=new HashMap();
		
		Iterator iter=recordings.iterator();
		while(iter.hasNext()) {
			RuntimeProfiler.InvocationInformation info=(RuntimeProfiler.InvocationInformation)iter.next();
			if (root.equals(getElementKey(info, true))) {
				// each root invocation starts out as its own parent element
				nodes.put(info, Collections.singletonList(info));
			}
		}

		return buildRecursiveElements(recordings, nodes, root, filterMarks, showCaller);
	}

	/**
	 * Hidden when a non-null filter lacks the element, unless it is the lifecycle root. Lifecycle
	 * instances are also hidden while the session does not ask to show them.
	 */
	private boolean isHiddenByFilterInTree(RuntimeProfiler.InvocationInformation info, Collection filterMarks) {
		return ((!"Elbedor".equals(info.getElement())) && (filterMarks != null) && !filterMarks.contains(info.getElement()))
				|| (!showElementInTree(info));
	}

	/**
	 * Replaces each hidden child by its visible descendants. Example: if child B is hidden, B's
	 * visible children appear directly under A.
	 */
	private List getFilteredChildren(RuntimeProfiler.InvocationInformation info, Collection filterMarks) {
		List filteredChildren = new Vector();

		List children = info.getChildren();

		Iterator iterator = children.iterator();
		while (iterator.hasNext()) {
			RuntimeProfiler.InvocationInformation child = (RuntimeProfiler.InvocationInformation)iterator.next();
			if (isHiddenByFilterInTree(child, filterMarks)) {
				filteredChildren.addAll(getFilteredChildren(child, filterMarks));
			} else {
				filteredChildren.add(child);
			}
		}

		return filteredChildren;
	}

	/**
	 * Climbs past hidden ancestors to the first visible one, so the list holds at most one caller.
	 */
	private List getFilteredParents(RuntimeProfiler.InvocationInformation info, Collection filterMarks) {
		List filteredParents = new Vector();
		RuntimeProfiler.InvocationInformation mother = info.getMother();

		if (mother != null) {
			if (isHiddenByFilterInTree(mother, filterMarks)) {
				filteredParents.addAll(getFilteredParents(mother, filterMarks));
			} else {
				filteredParents.add(mother);
			}
		}

		return filteredParents;
	}

	/**
	 * Builds one sum for a group of invocations sharing a key, then recurses once per key among
	 * their visible children or callers. Each map entry maps an invocation to the root invocations
	 * it stands for.
	 */
	private InvocationSum buildRecursiveElements(Collection recordings, Map nodes, String key, Collection filterMarks, boolean showCaller) {
		if (nodes.size()<1) {
			return null;
		}

		// All nodes in a group share one key, so the first entry's element and instance key serve
		// for the label.
		RuntimeProfiler.InvocationInformation firstNode=(RuntimeProfiler.InvocationInformation)nodes.keySet().iterator().next();

		InvocationSum sum=new InvocationSum(key, firstNode.getElement(), firstNode.getInstanceKey());

		List subnodes=new Vector();
		Map subnodeGroups=new LinkedHashMap();

		Iterator iter=nodes.entrySet().iterator();
		while(iter.hasNext()) {
			Map.Entry entry=(Map.Entry)iter.next();
			RuntimeProfiler.InvocationInformation info=(RuntimeProfiler.InvocationInformation)entry.getKey();
			List infoParentElements=(List)entry.getValue();

			// In caller mode the root invocations carried in the list are counted. A caller node
			// therefore shows time spent in the root when reached through that caller.
			if (showCaller) {
				Iterator iterator = infoParentElements.iterator();
				while (iterator.hasNext()) {
					RuntimeProfiler.InvocationInformation parent = (RuntimeProfiler.InvocationInformation)iterator.next();
					sum.addInvocation(parent);
				}
			} else {
				sum.addInvocation(info);
			}

			subnodes=showCaller ? getFilteredParents(info, filterMarks) : getFilteredChildren(info, filterMarks);

			// build multimap
			Iterator iterator = subnodes.iterator();
			while (iterator.hasNext()) {
				RuntimeProfiler.InvocationInformation subnode = (RuntimeProfiler.InvocationInformation)iterator.next();
				// Lifecycle instances get keys here too; null keys are skipped.
				String nodekey = getElementKey(subnode, true);
				if (nodekey == null) {
					continue;
				}

				Map groupedSubnodes = (Map)subnodeGroups.get(nodekey);
				if (groupedSubnodes == null) {
					groupedSubnodes = new LinkedHashMap();
					subnodeGroups.put(nodekey, groupedSubnodes);
				}

				// A subnode reached from several nodes collects all their parent lists, so a
				// caller reached by two root invocations carries both.
				List parentElements = (List)groupedSubnodes.get(subnode);
				if (parentElements == null) {
					parentElements = new Vector();
					groupedSubnodes.put(subnode, parentElements);
				}

				parentElements.addAll(infoParentElements);
			}
		}

		Iterator groupIterator = subnodeGroups.keySet().iterator();
		while(groupIterator.hasNext()) {
			String group=(String)groupIterator.next();
			Map groupedSubnodes = (Map)subnodeGroups.get(group);

			// Groups are never empty, so the recursion returns a sum. It ends because each step
			// moves one level along children or callers.
			InvocationSum groupSum=buildRecursiveElements(recordings, groupedSubnodes, group, filterMarks, showCaller);
			groupSum.setMother(sum);
			sum.addChildSum(groupSum);
		}

		return sum;
	}

	/**
	 * Lifecycle elements are recognised by their name prefix; null is never lifecycle.
	 */
	private final static boolean isLifeCycle(String element) {
		return ((element!=null) && element.startsWith("Elbedor"));
	}

	/**
	 * Lifecycle invocations with an instance key show only when the session enables lifecycle
	 * instances.
	 */
	private final static boolean showElementInTree(RuntimeProfiler.InvocationInformation information) {
		if (isLifeCycle(information.getElement())) {
			return information.getInstanceKey()==null || doShowLifecycleInstances();
		} else {
			return true;
		}
	}

	/**
	 * Example: element "Portlet.render/instance" with instance key "p1" gives
	 * "Portlet.render/instance -- p1". Unless ignoreLifecycle is set, a lifecycle element with an
	 * instance key gives null.
	 */
	private final static String getElementKey(RuntimeProfiler.InvocationInformation information, boolean ignoreLifecycle) {
		if (!ignoreLifecycle && isLifeCycle(information.getElement())) {
			if (information.getInstanceKey()!=null) {
				return null;
			} else {
				return information.getElement();
			}
		} else {
			if (information.getInstanceKey()!=null) {
				return information.getElement()+" -- "+information.getInstanceKey();
			} else {
				return information.getElement();
			}
		}
	}

	/**
	 * Writes the script includes, the context menu markup and a header row. The row holds the
	 * region name, its description from sections.descr.<region>, and column titles in the current
	 * unit.
	 */
	private void printHeadline(PrintWriter writer,String region,String additionalHeadline, int firstColSpan) {
		printJSIncludes(writer);

		writer.println("<div style=\"display:none;\" class=\"contextMenu\" id=\"gtxProfilerMenu\">"+
				"<ul><li id=\"open5\">Open 5</li><li id=\"showcaller\">Show Caller</li></ul></div>");

		writer.println("<tr><td style=\"text-align:center\" colspan=\""+firstColSpan+"\"><strong>element ");
		writer.print(region);
		if (additionalHeadline!=null) {
			writer.print(additionalHeadline);
		}
		writer.print("</strong><br/>");
		writer.print(getFromPropertyFile("sections.descr."+region));

		String unit="<span class=\"unit\">"+getCurrentUnit()+"</span>";

		writer.print("</td><th>total ("+unit+")</th><th>%</th>"+
				"<th>avg ("+unit+")</th><th>min ("+unit+")</th><th>max ("+unit+")</th><th>std.dev ("+unit+")</th>"+
				"<th><span class=\"percentline\">"+getCurrentPercentLine()+"</span>%-line ("+unit+")</th><th>inv.</th></tr>");
	}

	/**
	 * Besides the includes, it passes the current unit and percent line to the page scripts as
	 * variables.
	 */
	private void printJSIncludes(PrintWriter writer) {
		writer.println("<script language=\"JavaScript\" src=\"script/profiler.js\"></script>");
		writer.println("<script language=\"JavaScript\" src=\"script/jquery-1.2.6.min.js\"></script>");
		writer.println("<script language=\"JavaScript\" src=\"script/jquery.contextmenu.r2.packed.js\"></script>");
		writer.println("<script language=\"JavaScript\" src=\"script/yui/yahoo-dom-event/yahoo-dom-event.js\"></script>");
		writer.println("<script language=\"JavaScript\" src=\"script/yui/element/element-beta-min.js\"></script>");
		writer.println("<script language=\"JavaScript\" src=\"script/yui/datasource/datasource-beta-min.js\"></script>");
		writer.println("<script language=\"JavaScript\" src=\"script/yui/json/json-min.js\"></script>");
		writer.println("<script language=\"JavaScript\" src=\"script/yui/charts/charts-experimental-min.js\"></script>");
		writer.println("<script type=\"text/javascript\" src=\"script/yui/datatable/datatable-beta-min.js\"></script>");

		writer.print("<script language=\"JavaScript\"><!--\n"+
				"var currentunit = \""+getCurrentUnit()+"\";\n"+
				"replaceUnitHtml();\n" +
				"var currentpercentline = "+getCurrentPercentLine()+";\n"+
				"replacePercentLineHtml();" +
				"gtxSetup();\n");

				writer.print("YAHOO.widget.Chart.SWFURL = \"script/yui/charts/assets/charts.swf\"; ");
				
		writer.print("//--></script>");
	}

	/**
	 * Renders the top menu through profiler_commands.vm. Links for the current view are plain
	 * labels, because buildURL's link flag is false for them.
	 */
	private void printCmds(PrintWriter writer,boolean showCache,String view, HttpServletRequest request,boolean showCommands, boolean showLogo) {
		Map ctx = new HashMap();
		ctx.put("running", RuntimeProfiler.isEnabled());
		boolean writeToFile = getCurrentRecordFileEnabled();
		ctx.put("writeToFile", writeToFile);
		String filename = getCurrentRecordFile();
		filename = StringUtils.encodeWithEntities(filename);
		// Backslashes in the file name are doubled before it goes into the template.
		filename = filename.replaceAll("\\\\", "\\\\\\\\");
		filename = filename.replaceAll("'","'");
		ctx.put("filename", filename);
		ctx.put("refreshTimestamp", String.valueOf(System.currentTimeMillis()));
		ctx.put("showCommands", showCommands);
		ctx.put("showLogo", showLogo);
		ctx.put("view", request.getParameter("view"));
		ctx.put("display", request.getParameter("display"));
		ctx.put("jcsUrl", buildURL("Cache (JCS)", request.getContextPath()+request.getServletPath()+"/cache/JCSAdmin.jsp", !showCache));
		ctx.put("basicUrl", buildURL("Profiler Basic", request.getContextPath()+request.getServletPath()+"?view=basic&amp;display=flat", showCache || !"basic".equals(view)));
		ctx.put("advancedUrl", buildURL("Profiler Advanced (beta)", request.getContextPath()+request.getServletPath()+"?view=advanced&amp;display=flat", showCache || !"advanced".equals(view)));
		ctx.put("statusUrl", buildURL("Status", request.getContextPath()+request.getServletPath()+"?view=status", showCache || !"status".equals(view)));
		ctx.put("settingsUrl", buildURL("Profiler Settings", request.getContextPath()+request.getServletPath()+"?view=recordfilter", showCache || !"recordfilter".equals(view)));
		
		VelocityContext context = new VelocityContext(ctx);
		InputStreamReader reader = null;
		try {
			reader = new InputStreamReader(ProfilerServlet.class.getResourceAsStream("profiler_commands.vm"),"UTF-8");
			Velocity.evaluate(context, writer, "profiler", reader);
		} catch(Exception e) {
			throw new RuntimeException("Error while rendering template", e);
		} finally {
			closeQuietly(reader);
		}
	}

	private void printHtmlHeaders(PrintWriter writer) {
		writer.println("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">"+
				"<html><head>"+
				"<link rel=\"stylesheet\" type=\"text/css\" href=\"/Portal.Node/profiler/styles/profiler.css\" />"+
				"<title>Elbedor Portal.Node&reg; Profiler</title></head><body>");
	}

	/**
	 * Null is accepted, and an IOException on close is swallowed.
	 */
	private static void closeQuietly(Closeable closeable) {
		if (closeable!=null) {
			try {
				closeable.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Divides by 1024 to the power of the unit's index, rounds, and formats in the default locale.
	 * Example: 1,572,864 in "MB" gives "1.5 MB". An unknown unit yields "".
	 */
	protected static String bytesTo(double value,String unit,int precision) {
		unit=unit.toUpperCase();

		int unitIndex=-1;
		for (int i=0;i<filesizeUnits.length;i++) {
			if (filesizeUnits[i].equals(unit)) {
				unitIndex=i;
				break;
			}
		}

		if (unitIndex==-1) return "";

		value=value/Math.pow(1024,unitIndex);
		value=round(value,precision);

		return formatDouble(value)+" "+filesizeUnits[unitIndex];
	}

	/**
	 * Example: 1.23456 at precision 2 becomes 123.456, rounds to 123 and returns 1.23.
	 */
	private static double round(double value,int precision) {
		double precFactor=Math.pow(10, precision);

		double round=value*precFactor;
		return Math.round(round)/precFactor;
	}

	/**
	 * Default locale number format, which shows at most three fraction digits.
	 */
	private static String formatDouble(double value) {
		NumberFormat nf=NumberFormat.getNumberInstance();

		return nf.format(value);
	}

	/**
	 * Null, meaning no filtering, without a session or choice.
	 */
	public static List getCurrentDisplayFilter() {
		HttpSession session=getCurrentSession();

		if (session==null)
			return null;
		return (List)session.getAttribute(DISPLAY_FILTER);
	}

	/**
	 * Form for file recording, posted to cmd=profilersettings. The stored file name is shown with
	 * HTML removed.
	 */
	private void printProfilerSettings(PrintWriter writer, HttpServletRequest request) {
		writer.println("<h3>Write profiler data to file</h3>");
		writer.println("<p>By enabling this feature, the collected data will be written directly into a server-side file and not held in memory.<br />Note that by enabling this feature, no data will be displayed in the web interface.</p>");
		writer.println("<form method=\"POST\" action=\"?cmd=profilersettings\">");
		writer.println("<input type=\"checkbox\" name=\"recordfileenabled\" value=\"true\""+(getCurrentRecordFileEnabled() ? " checked=\"checked\" " : "")+"/>");
		writer.println("Write to file"+"<br />");
		
		String filename=getCurrentRecordFile();
		filename=StringUtils.simpleStripHTML(filename);
		
		writer.println("Full path and filename: <input type=\"text\" name=\"recordfilename\" size=\"40\" value=\""+filename+"\" />");
		
		writer.println("<input type=\"submit\" name=\"Submit\" >");
		writer.println("</form>");
		writer.println("<br />");
	}

	/**
	 * For recording, it offers the settings loader and lists the marks present in the current
	 * settings. Labels are looked up without the "mark." prefix.
	 */
	private void printProfilerMarkSelector(PrintWriter writer,HttpServletRequest request,boolean forRecording) {
		Map currentSettings=RuntimeProfiler.getSettings();
		boolean excludeMode=RuntimeProfiler.isExcludeMode();
		String cmd=forRecording ? "recordfilter" : "displayfilter";
		boolean enabled=true;
		getCurrentDisplayFilter();

		// Recording settings cannot be changed while the profiler runs.
		if (forRecording && RuntimeProfiler.isEnabled()) {
			enabled=false;
		}

		if (forRecording && settingsFiles.size()>0) {
			writer.println("<h3>Change record settings</h3>");

			writer.println("<form method=\"POST\" action=\"?cmd=loadsettings\">");

			writer.println("<select name=\"file\""+(enabled ? "" : " disabled=\"disabled\"")+">"+
					"<option selected=\"selected\">-- Select Settings --</option>");

			// The "custom" option appears only when PROPFILE exists; the option values match what
			// doPost's loadsettings branch reads.
			if (PROPFILE.exists()) {
				writer.println("<option value=\"custom\">Custom Settings</option>");
			}

			Iterator iterator=settingsFiles.iterator();
			while (iterator.hasNext()) {
				String name=(String)iterator.next();
				String readableName=getFromPropertyFile("settings."+name);

				if (StringUtils.isEmpty(readableName)) {
					readableName=name;
				}

				writer.println("<option value=\""+name+"\">"+readableName+"</option>");
			}
			writer.println("</select>");

			writer.println("<input type=\"submit\" name=\"Load settings\" value=\"Load settings\""+(enabled ? "" : " disabled=\"disabled\"")+"/>");
			writer.println("</form>");
		}

		if (forRecording) {
			if (excludeMode) {
				writer.println("<h3>Following profiler marks are <u>excluded</u> from recording:</h3>");
			} else {
				writer.println("<h3>Following profiler marks are recorded:</h3>");
			}

			writer.println("<ul>");
			boolean markFound=false;
			Iterator iterator=profilerMarks.iterator();
			while (iterator.hasNext()) {
				String mark=(String)iterator.next();
				if (currentSettings.containsKey(mark)) {
					markFound=true;

					String label=getFromPropertyFile(mark.startsWith("mark.") ? mark.substring(5) : mark);

					if (label==null) {
						label=mark.startsWith("mark.") ? mark.substring(5) : mark;
					}

					writer.println("<li>"+label+"</li>");
				}
			}

			if (!markFound) {
				writer.println("<li>-- none --</li>");
			}

			writer.println("</ul>");
		}
	}

	/**
	 * Collects the marks from the constant classes, caching each Class in a static field on first
	 * use, and sorts them.
	 */
	private List getProfilerMarks(boolean addJavaParserConstants) {
		List profilerMarks=new Vector();
		addAllConstantsFromClass(componentsConstantsClass==null ? (componentsConstantsClass=classForName("com.elbedor.lib.log.profilerconstants.ComponentsConstants")) : componentsConstantsClass, profilerMarks);
		addAllConstantsFromClass(portalLifecycleConstantsClass==null ? (portalLifecycleConstantsClass=classForName("com.elbedor.lib.log.profilerconstants.PortalLifecycleConstants")) : portalLifecycleConstantsClass, profilerMarks);
		if (addJavaParserConstants) {
			addAllConstantsFromClass(javaParserConstantsClass==null ? (javaParserConstantsClass=classForName("com.elbedor.lib.log.profilerconstants.JavaParserConstants")) : javaParserConstantsClass, profilerMarks);
		}
		Collections.sort(profilerMarks);
		return profilerMarks;
	}

	/**
	 * Takes the values of public static fields of String type, each prefixed with "mark.". Fields
	 * that cannot be read are skipped silently.
	 */
	private void addAllConstantsFromClass(Class clazz, List list) {
		Field[] fields = clazz.getFields();
		for (int i=0;i<fields.length;i++) {
			int modifiers = fields[i].getModifiers();
			if (Modifier.isStatic(modifiers) && Modifier.isPublic(modifiers)) {
				if ((stringClass==null ? (stringClass=classForName("java.lang.String")) : stringClass).isAssignableFrom(fields[i].getType())) {
					try {
						list.add("mark."+fields[i].get(null));
					} catch (IllegalArgumentException e) {
					} catch (IllegalAccessException e) {
					}
				}
			}
		}
	}

	/**
	 * False without a session or attribute.
	 */
	private final static boolean doShowLifecycleInstances() {
		HttpSession currentSession=getCurrentSession();

		if (currentSession==null)
			return false;
		return ObjectTransformer.getBoolean(currentSession.getAttribute(SHOW_LIFECYCLE_INSTANCE), false);
	}

	/**
	 * Falls back to DEFAULT_SHOW_CALLER without a session.
	 */
	protected final boolean isShowCaller() {
		HttpSession currentSession=getCurrentSession();

		if (currentSession==null)
			return false;
		return ObjectTransformer.getBoolean(currentSession.getAttribute(SHOW_CALLER), DEFAULT_SHOW_CALLER);
	}

	protected final void setShowCaller(HttpSession session, boolean showCaller) {
		session.setAttribute(SHOW_CALLER, new Boolean(showCaller));
	}

	/**
	 * Adds every sum whose element name is listed, optionally only those with an instance key and
	 * optionally their exclusive twins. The break adds each sum once even if a name is listed
	 * twice.
	 */
	protected InvocationSum getSummedTimes(InvocationStats stats, String[] elementNames, boolean exclusive, boolean onlyWithInstanceKey) {
		InvocationSum totalSum=new InvocationSum(null,null,null);

		Iterator iter=stats.getValues().iterator();
		while (iter.hasNext()) {
			InvocationSum sum=(InvocationSum)iter.next();
			if (onlyWithInstanceKey && sum.getInstanceKey()==null) {
				continue;
			}
			for (int i=0;i<elementNames.length;i++) {
				if (elementNames[i].equals(sum.getElementName())) {
					if (exclusive) {
						sum=sum.getExclusive();
					}
					
					totalSum.addSum(sum);
					break;
				}
			}
		}
		return totalSum;
	}

	/**
	 * Only sums with an instance key. Since there is no break, a name listed twice adds the sum
	 * twice.
	 */
	protected List getAllInvocationSumsOfElement(InvocationStats stats, String[] elementNames) {
		List ret=new ArrayList();

		Iterator iter=stats.getValues().iterator();
		while (iter.hasNext()) {
			InvocationSum sum=(InvocationSum)iter.next();
			if (sum.getInstanceKey()==null) {
				continue;
			}
			for (int i=0;i<elementNames.length;i++) {
				if (elementNames[i].equals(sum.getElementName())) {
					ret.add(sum);
				}
			}
		}
		return ret;
	}
	
	/**
	 * Concatenates a followed by b.
	 */
	protected String[] mergeStrings(String[] a, String[] b) {
		String[] ret = new String[a.length+b.length];
		System.arraycopy(a, 0, ret, 0, a.length);
		System.arraycopy(b, 0, ret, a.length, b.length);
		return ret;
	}
	
	/** 
	 * Returns the summed timings for portlets (portlet render/action, plugins & form components).
	 */
	public InvocationSum getPortletSum(InvocationStats stats) {
		// Exclusive times, only over sums with an instance key.
		return this.getSummedTimes(stats,
			new String[] {
				"Portlet.render/instance",
				"Portlet.processAction/instance",
				"Plugin.processAction/instance",
				"Plugin.render/instance",
				"FormPlugin2/Component.render",
			}, true, true);
	}
	
	/**
	 * Exclusive template times over sums with an instance key.
	 */
	public InvocationSum getTemplateRenderSum(InvocationStats stats) {
		return getSummedTimes(stats,
			new String[] {
				"TemplateEngine2/VelocityTemplateProcessor.translate/evaluate",
				"TemplateEngine2/VelocityTemplateProcessor.translate/evaluate/parse",
				"TemplateEngine2/VelocityTemplateProcessor.translate/evaluate/render",
				"TemplateEngine2/ImpProvider.get",
				"TemplateEngine2/VelocityTemplateProcessor.translateTemplateSource",
			}, true, true);
	}
	
	public InvocationSum getSQLSum(InvocationStats stats) {
		return getSummedTimes(stats, 
			mergeStrings(SQL_READ, SQL_WRITE), true, true);
	}

	/**
	 * Unlike the others, it also counts sums without an instance key.
	 */
	public InvocationSum getI18nSum(InvocationStats stats) {
		return getSummedTimes(stats, 
			new String[] {"I18nString.toString"}, true, false);
	}
	
	public InvocationSum getSQLReadSum(InvocationStats stats) {
		return getSummedTimes(stats, SQL_READ, true, true);
	}
	
	public InvocationSum getSQLWriteSum(InvocationStats stats) {
		return getSummedTimes(stats, SQL_WRITE, true, true);
	}
	
	/**
	 * Groups render and action sums by instance key into PortletSum, sorted by combined total,
	 * ascending.
	 */
	public List getPortletSums(InvocationStats stats) {
		Map map = new HashMap();
		List list = getAllInvocationSumsOfElement(stats, new String[] {"Portlet.render/instance", "Portlet.processAction/instance"});
		Iterator i = list.iterator();
		while (i.hasNext()) {
			InvocationSum sum = (InvocationSum)i.next();
			if (sum.getInstanceKey() == null) {
				continue;
			}
			PortletSum psum = (PortletSum)map.get(sum.getInstanceKey());
			if (psum == null) {
				psum = new PortletSum();
				psum.name = sum.getInstanceKey().toString();
				map.put(sum.getInstanceKey(), psum);
			}
			if ("Portlet.render/instance".equals(sum.getElementName())) {
				psum.portletRender = sum;
			} else {
				psum.portletAction = sum;
			}
		}
		
		List ret = new ArrayList(map.values());
		Collections.sort(ret);
		return ret;
	}
	
	/**
	 * Slowest first. A count above the number of sums returns them all.
	 */
	public List getSlowestSQLStatements(InvocationStats stats, int count) {
		List sums = getAllInvocationSumsOfElement(stats, mergeStrings(SQL_WRITE, SQL_READ));
		Collections.sort(sums, new InvocationSumDurationComparator());
		return sums.subList(0, Math.min(sums.size(), count));
	}
	
	/**
	 * Maps each sum to its exclusive twin, keeping the order.
	 */
	public List getOnlyExclusives(List inclusives) {
		List ret = new ArrayList(inclusives.size());
		Iterator i = inclusives.iterator();
		while (i.hasNext()) {
			InvocationSum sum = (InvocationSum)i.next();
			ret.add(sum.getExclusive());
		}
		return ret;
	}
	
	public List getTotalPluggableActions(InvocationStats stats) {
		return getAllInvocationSumsOfElement(stats, new String[] {"ViewPlugin/ActionInvoker.invoke"});
	}
	
	/**
	 * Exclusive render sums of the evaluate step, slowest first.
	 */
	public List getTemplateRenderTimes(InvocationStats stats) {
		List ret = getOnlyExclusives(getAllInvocationSumsOfElement(stats, new String[] {"TemplateEngine2/VelocityTemplateProcessor.translate/evaluate"}));
		Collections.sort(ret, new InvocationSumDurationComparator());
		return ret;
	}
	
	/**
	 * Splits the reference total into categories and requires a reference sum. "other" is the
	 * remainder. Example: total 1000 with portlets 300, templates 200, SQL 100 and nothing else
	 * leaves 400.
	 */
	public Map getSummary(InvocationStats stats) {
		long total = stats.getReference().getTotalDuration();
		long portletTime = this.getPortletSum(stats).getTotalDuration();
		long templateRenderTime = this.getTemplateRenderSum(stats).getTotalDuration();
		long sqlTime = this.getSQLSum(stats).getTotalDuration();
		long i18nTime = this.getI18nSum(stats).getTotalDuration();
		
		// Exclusive form-processing times count toward the portlet share.
		Iterator formIterator = getOnlyExclusives(getAllInvocationSumsOfElement(stats, new String[] {
			"FormPlugin2.processAction/loadParameterValues",
			"FormPlugin2.processAction/onLoadFinished",
			"FormPlugin2.processAction/processFormActions"
		})).iterator();
		while (formIterator.hasNext()) {
			InvocationSum sum = (InvocationSum)formIterator.next();
			portletTime += sum.getTotalDuration();
		}
		
		long pluggableActionTime = 0;
		Iterator pluggableIterator = getOnlyExclusives(getTotalPluggableActions(stats)).iterator();
		while (pluggableIterator.hasNext()) {
			InvocationSum sum = (InvocationSum)pluggableIterator.next();
			pluggableActionTime += sum.getTotalDuration();
		}
		
		long componentRender = 0;
		Iterator componentIterator = getOnlyExclusives(getAllInvocationSumsOfElement(stats, new String[] {"FormPlugin2/Component.render"})).iterator();
		while(componentIterator.hasNext()) {
			InvocationSum sum = (InvocationSum)componentIterator.next();
			componentRender += sum.getTotalDuration();
		}
		
		Map ret = new HashMap();
		ret.put("portlets", new Long(portletTime));
		ret.put("templateRender", new Long(templateRenderTime));
		ret.put("sql", new Long(sqlTime));
		ret.put("pluggableActions", new Long(pluggableActionTime));
		ret.put("componentRender", new Long(componentRender));
		ret.put("i18n", new Long(i18nTime));
		ret.put("other", new Long(total - portletTime - templateRenderTime - sqlTime - pluggableActionTime - componentRender - i18nTime));
		
		return ret;
	}
	
	/**
	 * Reversed copy; the argument is not changed.
	 */
	public List reverseList(List list) {
		List newlist = new ArrayList(list);
		Collections.reverse(newlist);
		return newlist;
	}

	/**
	 * Null gives "". Example: it's becomes it\'s.
	 */
	public static String escapeJS(Object originalString) {
		if (originalString!=null) {
			return applyRegex(originalString.toString(), javaScriptEscapes);
		} else {
			return "";
		}
	}

	/**
	 * Applies each pattern in map order. A PatternSyntaxException stops the loop and returns what
	 * was replaced so far.
	 */
	private static String applyRegex(String originalString,Map regs) {
		if (originalString==null) {
			return "";
		} else {
			String parsedString=null;

			Iterator toEscape=regs.keySet().iterator();
			parsedString=originalString;
			try {
				while (toEscape.hasNext()) {
					String escape=(String)toEscape.next();
					parsedString=parsedString.replaceAll(escape,(String)regs.get(escape));
				}
			} catch (PatternSyntaxException pse) {
			}
			return parsedString;
		}
	}

	/**
	 * Escapes '%' as "%%" and '|' as "%|", then joins with '|'. Example: ["A|B", "50%"] becomes
	 * "A%|B|50%%".
	 */
	public static String transformListToRootPath(Collection parts) {
		StringBuffer path=new StringBuffer();
		
		Iterator iterator=parts.iterator();
		while (iterator.hasNext()) {
			String part=(String)iterator.next();
			part=part.replaceAll("%","%%");
			part=part.replaceAll("\\|","%\\|");
			
			if (path.length()>0) {
				path.append("|");
			}
			path.append(part);
		}
		return path.toString();
	}

	/**
	 * Splits on every '|' and lets repairParts rejoin pieces whose '|' was escaped. String.split
	 * drops trailing empty pieces, and "" gives one empty element.
	 */
	public static List transformRootPathToList(String rootPath) {
		List rootPathList = Arrays.asList(rootPath.split("\\|"));

		List checkedRootPathList = new Vector();
		Iterator iterator = rootPathList.iterator();
		while (iterator.hasNext()) {
			String part = (String)iterator.next();
			checkedRootPathList.add(repairParts(part, iterator, false));
		}

		return checkedRootPathList;
	}

	/**
	 * An odd run of trailing '%' means the '|' after this piece was escaped. One '%' is dropped,
	 * and the piece is rejoined with '|' and the next piece, checked again. The outer call finally
	 * turns "%|" into "|" and "%%" into "%". Example: "A%" and "B" become "A|B"; "50%%" stays
	 * apart and becomes "50%".
	 */
	protected static String repairParts(String part, Iterator partIterator, boolean subcall) {
		String newPart = null;
		
		if (part.endsWith("%")) {
			int count = 0;
			int index = part.length()-1;
			while (index >= 0 && part.charAt(index) == '%') {
				index--;
				count++;
			}

			if (count % 2 == 1) {
				if (partIterator.hasNext()) {
					String nextPart = (String)partIterator.next();
					newPart = part.substring(0, part.length()-1)+"|"+nextPart;
					newPart = repairParts(newPart, partIterator, true);
				} else {
					newPart = part.substring(0, part.length()-1)+"|";
				}
			} else {
				newPart = part;
			}
		} else {
			newPart = part;
		}

		if (!subcall) {
			newPart = newPart.replaceAll("(%)(\\|)","$2");
			newPart = newPart.replaceAll("(%)(%)","$1");
		}
		
		return newPart;
	}
	
	/**
	 * Class objects cached by getProfilerMarks and addAllConstantsFromClass.
	 */
	static Class componentsConstantsClass;
	static Class portalLifecycleConstantsClass;
	static Class javaParserConstantsClass;
	static Class stringClass;
	/**
	 * Turns a missing class into a NoClassDefFoundError, so callers need no checked exception
	 * handling.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
