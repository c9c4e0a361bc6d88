/*
 * Calls a remote XNL function over HTTP POST and turns its XML reply into rendered text, render
 * messages and dependencymap rows. invoke collects parameter values from the template or from
 * defaults, posts them together with the whole template, and unmarshals the reply into a result
 * object. It copies that object's infos into the current transaction's render result and, when the
 * render type asks for it, passes each dependency to addDependency. addDependency updates or
 * inserts a dependencymap row for the rendered root object, either at once or as a job queued on a
 * multi-connection transaction. packageName and xnlURL are each set only once and together form
 * the request URL.
 */
package com.elbedor.lib.xnl.jaxb;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.object.ContentFile;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.Page;
import com.elbedor.lib.base.DefaultNodeMessage;
import com.elbedor.lib.base.factory.MulticonnectionTransaction;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.etc.AsynchronousJob;
import com.elbedor.lib.jaxb.JAXBHelper;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.render.RenderResult;
import com.elbedor.lib.render.RenderType;
import com.elbedor.lib.xnl.jaxb.impl.JAXBfunctionTypeImpl;
import com.elbedor.lib.xnl.result.jaxb.JAXBdependencyType;
import com.elbedor.lib.xnl.result.jaxb.JAXBinfoType;
import com.elbedor.lib.xnl.result.jaxb.JAXBresultType;

import java.io.StringReader;
import java.net.URLDecoder;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.log4j.Level;
import org.xml.sax.InputSource;

public class XNLFunction extends JAXBfunctionTypeImpl {
	
	/**
	 * JAXB package that invoke uses to unmarshal the XML reply.
	 */
	public final static String JAXB_CONTEXT = "com.elbedor.lib.xnl.result.jaxb";
	
	/**
	 * Base URL of the XNL endpoint; the first non-null value given to setXnlURL is kept.
	 */
	protected String xnlURL;
	protected String packageName;
	
	/**
	 * Constant defining the "link type" that is used for the dependencymap
	 * rows that are added for XNL. The current value is 10000 and the link type
	 * will be stored in the "link_type" column of the dependencymap.
	 */
	public final static int LINKTYPE = 10000;
	
	/**
	 * The request, parameter, code and response logging in invoke only happens while debug is
	 * enabled.
	 */
	public static NodeLogger logger = NodeLogger.getNodeLogger(XNLFunction.class);
	
	public XNLFunction() {
	}

	/**
	 * Set the package name if not already set
	 * @param packageName package name
	 */
	public void setPackageName(String packageName) {
		// Only the first non-null value is kept, and later calls are ignored. Passing null first
		// leaves the field unset, so a later call can still set it.
		if (this.packageName == null) {
			this.packageName = packageName;
		}
	}
	
	/**
	 * Set the xnl url if not already set
	 * @param xnlURL xnl url
	 */
	public void setXnlURL(String xnlURL) {
		if (this.xnlURL == null) {
			this.xnlURL = xnlURL;
		}
	}
	
	/**
	 * call the xnl function
	 * @throws NodeException
	 */
	public String invoke(String template) throws NodeException {
		// All rendering state comes from the current transaction, so one must be active when
		// invoke is called.
		Transaction t = TransactionManager.getCurrentTransaction();
		RenderResult renderResult = t.getRenderResult();
		RenderType renderType = t.getRenderType();
		String code = template;

		Map parameters = new HashMap();
		// create a map for all parameters
		if (isSetParameters()) {
			JAXBparametersType params = getParameters();
			if (params.isSetParam()) {
				JAXBparamType[] paramArray = params.getParam();
				for (int i=0; i < paramArray.length; i++) {
					String key = paramArray[i].getKey();
					// The key goes into the pattern unquoted. The greedy (.*) with DOTALL runs
					// from the first opening tag to the last closing tag, so key a on
					// "<a>1</a><a>2</a>" yields "1</a><a>2".
					Matcher m = Pattern.compile("<" + key + ">(.*)</" + key + ">", Pattern.DOTALL | Pattern.MULTILINE).matcher(template);

					if (m.find()) {
						parameters.put(key, m.group(1));
					} else {
						// When the tag is absent and there is no default, the parameter is left
						// out of the request entirely.
						if (paramArray[i].isSetDefault()) {
							String defaultValue = paramArray[i].getDefault();
							if (paramArray[i].isSetReplace()) {
								String replaceType = paramArray[i].getReplace().getType();
								String replaceValue = paramArray[i].getReplace().getValue();
								if ("cdata".equals(replaceType) && "1".equals(replaceValue)) {
									// Undoes the escaped CDATA markers in the default, so "<
									// ![CDATA[x]] >" becomes "<![CDATA[x]]>".
									defaultValue = defaultValue.replaceAll("< !\\[CDATA\\[", "<![CDATA[").replaceAll("\\]\\] >", "]]>");
								}
							}
							parameters.put(key, defaultValue);
						}
					}
				}
			}
		}

		HttpClient client = XNLConfiguration.getHttpClient();

		if (logger.isDebugEnabled()) {
			logger.info("Call to xnl function: " + xnlURL + "?method=" + packageName + "." + getKey() + "." + getKey());
			logger.info("Parameters: {" + parameters + "}");
			logger.info("Code: {" + code + "}");
		}

		// The method value repeats the function key, so package p and key f give "?method=p.f.f".
		PostMethod postMethod = new PostMethod(xnlURL + "?method=" + packageName + "." + getKey() + "." + getKey());

		postMethod.setRequestHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		// One slot per collected parameter plus one for code; the loop and the code pair fill
		// every slot.
		NameValuePair[] data = new NameValuePair[parameters.size() + 1];

		int dataPointer = 0;
		Iterator iter = parameters.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			data[dataPointer++] = new NameValuePair(entry.getKey().toString(), entry.getValue().toString());
		}
		// The whole template is sent as code, including any parameter tags already extracted
		// above.
		data[dataPointer++] = new NameValuePair("code", code);
		postMethod.setRequestBody(data);

		try {
			client.executeMethod(postMethod);
			String response = postMethod.getResponseBodyAsString();
			
			if (logger.isDebugEnabled()) {
				logger.info("Returns: {" + response + "}");
			}

			// The reply must begin with the XML declaration. Index 0 passes, a positive index
			// means there is leading text, and -1 means there is no XML at all. Both failing cases
			// record an error in the render result and return an empty string instead of throwing.
			int xmlStart = response.indexOf("<?xml");

			if (xmlStart > 0) {
				renderResult.error(XNLFunction.class, response, new NodeException("Found additional code before <?xml response")); 
				return "";
			} else if (xmlStart < 0) {
				renderResult.error(XNLFunction.class, response, new NodeException("xnl function response is not xml"));
				return "";
			}
			
			Object resultObject = JAXBHelper.unmarshall(JAXB_CONTEXT, new InputSource(new StringReader(response)));

			// A reply whose root is not a result object raises a NodeException, which the catch
			// below wraps again.
			if (!(resultObject instanceof JAXBresultType)) {
				throw new NodeException("Error while unmarshalling result: object was expected to be an instance of " + JAXBresultType.class.getName() + " but was an instance of " + resultObject.getClass().getName() + " instead.");
			}
			
			JAXBresultType result = (JAXBresultType) resultObject;
			JAXBinfoType[] infos = result.getInfos().getInfo();
			for (int i=0; i<infos.length; i++) {
				String levelString = infos[i].getType();
				Level level = null;
				
				// Any type other than "error" or "warn", including null, is recorded as INFO.
				if ("error".equals(levelString)) {
					level = Level.ERROR;
				} else if ("warn".equals(levelString)) {
					level = Level.WARN;
				} else {
					level = Level.INFO;
				}
				
				if (logger.isDebugEnabled()) {
					logger.debug("Info: Level {" + levelString + "}, type {" + infos[i].getKey() + "}, text {" + infos[i].getText() + "}, detail {" + infos[i].getDetail() + "}");
				}
				renderResult.addMessage(new DefaultNodeMessage(
					level,
					infos[i].getKey(),
					infos[i].getText(),
					infos[i].getDetail(),
					null
				));
			}
			
			// Dependencies are stored only when the render type asks for XNL dependency handling;
			// otherwise they are ignored.
			if (renderType.doHandleXNLDependencies()) {
				JAXBdependencyType[] dependencies = result.getDependencies().getDependency();

				for (int i=0; i<dependencies.length; i++) {
					addDependency(dependencies[i]);
				}
			}
			
			// The return value is URL-decoded as UTF-8, so "a%20b" becomes "a b". Any "]] >" is
			// then turned back into "]]>".
			return URLDecoder.decode(result.getReturnvalue(), "UTF-8").replaceAll("]] >", "]]>");
		} catch (Exception e) {
			throw new NodeException("Error while invoking function", e);
		} finally {
			postMethod.releaseConnection();
		}
	}
	
	/**
	 * Records that the rendered root object depends on the object the dependency names, using link
	 * type LINKTYPE. Only Page, Folder and ContentFile roots are handled; any other root returns
	 * without writing. SQL errors are logged, not thrown.
	 */
	protected void addDependency(JAXBdependencyType dependency) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		RenderType renderType = t.getRenderType();
		Object rootObject = renderType.getRenderedRootObject();
		int depType = -1;
		int depId = -1;
		PreparedStatement st = null;
		ResultSet res = null;
		
		if (rootObject instanceof Page) {
			depType = t.getTType(Page.class);
			depId = ObjectTransformer.getInt(((Page) rootObject).getId(), -1);
		} else if (rootObject instanceof Folder) {
			depType = t.getTType(Folder.class);
			depId = ObjectTransformer.getInt(((Folder) rootObject).getId(), -1);
		} else if (rootObject instanceof ContentFile) {
			depType = t.getTType(ContentFile.class);
			depId = ObjectTransformer.getInt(((ContentFile) rootObject).getId(), -1);
		} else {
			return;
		}
		
		// An id that cannot be converted becomes -1. Entries with an id or type of zero or less
		// are skipped below.
		int modId = ObjectTransformer.getInt(dependency.getId(), -1);
		int modType = dependency.getType().intValue();
		int newEventType = dependency.getEvent().intValue();
		int newIgnoreEvents = dependency.getIgnore().intValue();
		
		if (modId <= 0 || modType <= 0) {
			if (logger.isDebugEnabled()) {
				logger.debug("Adding dependency dep {" + depType + "." + depId + "} -> mod {" + modType + "." + modId + "}, event: {" + newEventType + "}, ignore: {" + newIgnoreEvents + "}");
			}
			return;
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug("Adding dependency dep {" + depType + "." + depId + "} -> mod {" + modType + "." + modId + "}, event: {" + newEventType + "}, ignore: {" + newIgnoreEvents + "}");
		}
		
		try {
			int setEventType;
			int setIgnoreEvents;
			
			st = t.prepareStatement("SELECT mod_event_type, ignore_events FROM dependencymap WHERE mod_type = ? AND mod_id = ? AND dep_type = ? AND dep_id = ? AND link_type = ?");
			st.setInt(1, modType);
			st.setInt(2, modId);
			st.setInt(3, depType);
			st.setInt(4, depId);
			st.setInt(5, LINKTYPE);
			res = st.executeQuery();
			// An existing row is written only if its event type or ignore flags differ from the
			// new values; equal values cause no write.
			if (res.next()) {
				setEventType = res.getInt("mod_event_type");
				setIgnoreEvents = res.getInt("ignore_events");
				
				if (setEventType != newEventType || setIgnoreEvents != newIgnoreEvents) {
					// The query's result set and statement are closed before the update is
					// prepared or queued.
					t.closeResultSet(res);
					t.closeStatement(st);
					// On a multi-connection transaction the update is deferred as an asynchronous
					// job; otherwise it runs immediately on this transaction.
					if (t instanceof MulticonnectionTransaction) {
						MulticonnectionTransaction mt = (MulticonnectionTransaction) t;
						mt.addAsynchronousJob(new UpdateDependencymapJob(newEventType,
								newIgnoreEvents, modType, modId, depType,
								depId, mt));
					} else {
						st = t.prepareStatement("UPDATE dependencymap SET mod_event_type = ?, ignore_events = ? WHERE mod_type = ? AND mod_id = ? AND dep_type = ? AND dep_id = ? AND link_type = ?");
						st.setInt(1, newEventType);
						st.setInt(2, newIgnoreEvents);
						st.setInt(3, modType);
						st.setInt(4, modId);
						st.setInt(5, depType);
						st.setInt(6, depId);
						st.setInt(7, LINKTYPE);
						st.executeUpdate();
					}
				}
			} else {
				// The query's result set and statement are still open here; the finally block
				// closes them.
				if (t instanceof MulticonnectionTransaction) {
					MulticonnectionTransaction mt = (MulticonnectionTransaction) t;
					mt.addAsynchronousJob(new InsertDependencymapJob(modType,
							modId, newEventType, depType, depId, newIgnoreEvents, mt));
				} else {
					t.closeResultSet(res);
					t.closeStatement(st);
					st = t.prepareStatement("INSERT INTO dependencymap ( mod_type, mod_id, mod_event_type, dep_type, dep_id, link_type, ignore_events ) VALUES (?, ?, ?, ?, ?, ?, ?)");
					st.setInt(1, modType);
					st.setInt(2, modId);
					st.setInt(3, newEventType);
					st.setInt(4, depType);
					st.setInt(5, depId);
					st.setInt(6, LINKTYPE);
					st.setInt(7, newIgnoreEvents);
					st.executeUpdate();
				}
			}
		} catch (Exception e) {
			logger.error("Error while adding dependency", e);
		} finally {
			t.closeResultSet(res);
			t.closeStatement(st);
		}
	}
	
	/**
	 * need to republish flag
	 */
	public boolean needsRepublish() {
		// True only when the cache element and its republish value are both set and that value
		// converts to true; in every other case the result is false.
		if (isSetCache()) {
			JAXBcacheType cache = getCache();
			if (cache.isSetRepublish()) {
				return ObjectTransformer.getBoolean(cache.getRepublish(), false);
			}
		}
		return false;
	}
	
	public String toString() {
		return "xnl function {" + getKey() + "} in package {" + packageName + "} @ {" + xnlURL + "}";
	}
	/**
	 * Deferred insert queued by addDependency, holding the values captured at queue time. Its
	 * constructor order (modType, modId, newEventType, depType, depId, newIgnoreEvents) differs
	 * from the update job's order.
	 */
	private class InsertDependencymapJob implements AsynchronousJob {
		private int newEventType;
		private int newIgnoreEvents;
		private int modType;
		private int modId;
		private int depType;
		private int depId;
		private MulticonnectionTransaction mt;

		public InsertDependencymapJob(int modType, int modId,
				int newEventType, int depType, int depId, int newIgnoreEvents,
				MulticonnectionTransaction mt) {
			this.newEventType = newEventType;
			this.newIgnoreEvents = newIgnoreEvents;
			this.modType = modType;
			this.modId = modId;
			this.depType = depType;
			this.depId = depId;
			this.mt = mt;
		}

		/**
		 * Prepares the statement through prepareInsertStatement on the stored transaction and
		 * closes it after the insert.
		 */
		public void process() throws Exception {
			PreparedStatement st = mt.prepareInsertStatement("INSERT INTO dependencymap ( mod_type, mod_id, mod_event_type, dep_type, dep_id, link_type, ignore_events ) VALUES (?, ?, ?, ?, ?, ?, ?)");
			st.setInt(1, modType);
			st.setInt(2, modId);
			st.setInt(3, newEventType);
			st.setInt(4, depType);
			st.setInt(5, depId);
			st.setInt(6, LINKTYPE);
			st.setInt(7, newIgnoreEvents);
			st.executeUpdate();
			mt.closeStatement(st);
		}
	}

	/**
	 * Deferred update queued by addDependency. Its constructor takes newEventType and
	 * newIgnoreEvents first, then modType, modId, depType and depId.
	 */
	private class UpdateDependencymapJob implements AsynchronousJob {
		private int newEventType;
		private int newIgnoreEvents;
		private int modType;
		private int modId;
		private int depType;
		private int depId;
		private MulticonnectionTransaction mt;

		public UpdateDependencymapJob(int newEventType, int newIgnoreEvents,
				int modType, int modId, int depType, int depId,
				MulticonnectionTransaction mt) {
			this.newEventType = newEventType;
			this.newIgnoreEvents = newIgnoreEvents;
			this.modType = modType;
			this.modId = modId;
			this.depType = depType;
			this.depId = depId;
			this.mt = mt;
		}

		/**
		 * Uses the same WHERE columns as the synchronous update in addDependency, so it changes
		 * only the row matching these ids and LINKTYPE.
		 */
		public void process() throws Exception {
			PreparedStatement st = mt.prepareInsertStatement("UPDATE dependencymap SET mod_event_type = ?, ignore_events = ? WHERE mod_type = ? AND mod_id = ? AND dep_type = ? AND dep_id = ? AND link_type = ?");
			st.setInt(1, newEventType);
			st.setInt(2, newIgnoreEvents);
			st.setInt(3, modType);
			st.setInt(4, modId);
			st.setInt(5, depType);
			st.setInt(6, depId);
			st.setInt(7, LINKTYPE);
			st.executeUpdate();
			mt.closeStatement(st);
		}
	}
}
