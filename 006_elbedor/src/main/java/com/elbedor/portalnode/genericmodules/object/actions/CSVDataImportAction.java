/*
 * Imports CSV text into a writeable datasource as new objects of the requested type. processAction
 * validates the request parameters one at a time and returns false with a feedback message at the
 * first bad one. It then resolves the datasource with getDatasource, builds the importer with
 * createImporter and runs it. fillResponse turns the importer's logger into a text log and a list
 * of created ids, and its result becomes the action's result.
 */
package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.lib.content.contentimport.ContentImportError;
import com.elbedor.lib.content.contentimport.ContentImportException;
import com.elbedor.lib.content.contentimport.ContentImportLogger;
import com.elbedor.lib.content.contentimport.ContentImportParserFactoryImpl;
import com.elbedor.lib.content.contentimport.ContentObjectHelper;
import com.elbedor.lib.content.contentimport.ElbedorContentImport;
import com.elbedor.lib.content.contentimport.ElbedorContentTextImport;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.lib.util.inputsource.CsvInputSource;
import com.elbedor.lib.util.inputsource.TextInputSource;

import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;

/**
 * Import data from CSV.
 */
public class CSVDataImportAction extends GenericPluggableAction {

	/**
	 * CSV Data as Reader or String
	 */
	public static final String		PARAM_CONTENT			= "csv";

	/**
	 * Objecttype for new objects
	 */
	public static final String		PARAM_OBJTYPE			= "objecttype";

	/**
	 * Delimiter (string quote)
	 */
	public static final String		PARAM_DELIMITER			= "delimiter";

	/**
	 * CSV Separator
	 */
	public static final String		PARAM_SEPARATOR			= "separator";
	
	/**
	 * Skipping first lines in CSV
	 */
	public static final String		PARAM_SKIPLINES			= "skiplines";
	
	/**
	 * Logging level
	 */
	public static final String		PARAM_LOGLEVEL			= "loglevel";
	
	/**
	 * (writable) Datasource where the contents should be imported to.
	 */
	public static final String		PARAM_DATASOURCE		= "datasource";

	/**
	 * Prefix for resource (files) paths
	 */
	public static final String		PARAM_FILEPREFIX		= "fileprefix";

	/**
	 * New Object IDs
	 */
	public static final String		PARAM_IDS				= "createdids";

	/**
	 * Messages during the import.
	 */
	public static final String		PARAM_LOGMESSAGES		= "logmessages";

	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.action.GenericPluggableAction#processAction(com.elbedor.api.portalnode.action.PluggableActionRequest, com.elbedor.api.portalnode.action.PluggableActionResponse)
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		// These defaults apply when a parameter is absent: double quote as delimiter, semicolon as
		// separator, no skipped lines, no file prefix and INFO logging.
		Reader content = null;
		int objType = 0;
		char delim = '\"';
		char separator = ';';
		String skip = "";
		String fileprefix = null;
		// 1 = error, 2 = warning, 3 = info
		int loglevel = ContentImportLogger.INFO;

		Object paramContent = request.getParameter(PARAM_CONTENT);

		// Readers are used as given and strings are wrapped. An InputStream gets its own message
		// because this action needs decoded text, and any other type leaves content null for the
		// check below.
		if (paramContent != null) {
			if (paramContent instanceof Reader) {
				content = (Reader) paramContent;
			} else if (paramContent instanceof String) {
				content = new StringReader((String) paramContent);
			} else if (paramContent instanceof InputStream) {
				response.setFeedbackMessage("The content parameter contains binary data, not text.");
				return false;
			}

			if (content == null) {
				response.setFeedbackMessage("CSV Content parameter is not a string or a reader.");
				return false;
			}
		} else {
			response.setFeedbackMessage("Required content parameter is not set.");
			return false;
		}

		Object objTypeText = request.getParameter(PARAM_OBJTYPE);

		if (objTypeText != null) {
			try {
				// The object type must be a decimal integer such as "10"; "abc" fails here and is
				// echoed as the "objtype" feedback parameter.
				objType = Integer.parseInt(objTypeText.toString());
			} catch (NumberFormatException e) {
				response.setFeedbackMessage("Objecttype is invalid.");
				response.setFeedbackMessageParameter("objtype", objTypeText.toString());
				return false;
			}
		} else {
			response.setFeedbackMessage("Objecttype is required but not set.");
			return false;
		}

		Object delimObj = request.getParameter(PARAM_DELIMITER);

		// An empty string counts as unset and keeps the default, but any other value must be
		// exactly one character, so "ab" is rejected.
		if (delimObj != null && !"".equals(delimObj)) {
			String delimText = delimObj.toString();

			if (delimText.length() != 1) {
				response.setFeedbackMessage("Delimiter must only be one character.");
				response.setFeedbackMessageParameter("delimiter", delimText);
				return false;
			}
			delim = delimText.charAt(0);
		}

		Object sepObj = request.getParameter(PARAM_SEPARATOR);

		// Same rule as the delimiter: empty keeps ';', while a single character such as ","
		// replaces it.
		if (sepObj != null && !"".equals(sepObj)) {
			String sepText = sepObj.toString();

			if (sepText.length() != 1) {
				response.setFeedbackMessage("Separator must only be one character.");
				response.setFeedbackMessageParameter("separator", sepText);
				return false;
			}

			separator = sepText.charAt(0);
		}

		Object skipObj = request.getParameter(PARAM_SKIPLINES);

		// Handed to the importer as text, with no numeric check here.
		if (skipObj != null) {
			skip = skipObj.toString();
		}

		Object loglevelObj = request.getParameter(PARAM_LOGLEVEL);

		if (loglevelObj != null) {
			String logLevelText = loglevelObj.toString();

			// Matched case-insensitively, so "ERROR" or "Warn" work; only these three words are
			// recognised, and anything else fails the action.
			if ("error".equalsIgnoreCase(logLevelText)) {
				loglevel = ContentImportLogger.ERROR;
			} else if ("warn".equalsIgnoreCase(logLevelText)) {
				loglevel = ContentImportLogger.WARNING;
			} else if ("info".equalsIgnoreCase(logLevelText)) {
				loglevel = ContentImportLogger.INFO;
			} else {
				response.setFeedbackMessage("Invalid loglevel.");
				response.setFeedbackMessageParameter("loglevel", logLevelText);
				return false;
			}
		}

		Object fileprefixObj = request.getParameter(PARAM_FILEPREFIX);

		if (fileprefixObj != null) {
			fileprefix = fileprefixObj.toString();
		}

		CNWriteableDatasource ds = null;
		ElbedorContentImport importer = null;

		try {
			// Datasource lookup and importer construction both report problems as
			// PluggableActionException, which becomes the feedback message instead of propagating.
			ds = getDatasource(request.getParameter(PARAM_DATASOURCE));
			ds.setAttributeNames(null);
			importer = createImporter(content, objType, separator, delim, skip, fileprefix, ds);
		} catch (PluggableActionException e) {
			response.setFeedbackMessage(e.getLocalizedMessage());
			return false;
		}

		// Import problems are not thrown here; they are collected in the importer's logger and
		// judged by fillResponse.
		importer.doImport(ds);

		return fillResponse(response, importer.getLogger(), loglevel);
	}

	/**
	 * Get the datasource for the import.
	 * @param datasource datasource instance or datasource id (falls back to the default datasource)
	 * @return the writeable datasource
	 */
	private CNWriteableDatasource getDatasource(Object datasource) throws PluggableActionException {
		// A Datasource instance is used directly. Any other non-empty value is treated as a
		// datasource id, and if that finds nothing or no value was given, the portlet context's
		// default datasource is used.
		Datasource ds = null;

		if (datasource != null) {
			if (datasource instanceof Datasource) {
				ds = (Datasource) datasource;
			} else {
				String datasourceId = datasource.toString();

				if (datasourceId.length() > 0) {
					ds = getContext().getModule().getElbedorPortletContext().getDatasource(datasourceId);
				}
			}
		}

		if (ds == null) {
			ds = getContext().getModule().getElbedorPortletContext().getDatasource();
		}

		if (ds == null) {
			throw new PluggableActionException("Datasource parameter is required but not set.");
		}

		// Only writeable datasources can receive imported objects, so a datasource that is found
		// but not writeable still fails.
		if (ds instanceof CNWriteableDatasource) {
			return (CNWriteableDatasource) ds;
		}

		throw new PluggableActionException("Datasource must be a CNWriteableDatasource.");
	}

	/**
	 * Create a new Importer
	 * @param content Content to import
	 * @param objType Object type ID for new objects
	 * @param sep Column separator
	 * @param delim String delimiter
	 * @param skip lines for skipping
	 * @param fileprefix Prefix for resource paths
	 * @param ds (writable) datasource
	 * @return A new ElbedorContentImport
	 */
	private ElbedorContentImport createImporter(Reader content, int objType, char sep, char delim, String skip, String fileprefix, CNWriteableDatasource ds) throws PluggableActionException {
		// The CSV source is started on the reader before the importer is created, so the importer
		// gets an input source already bound to the content.
		TextInputSource inputSource = new CsvInputSource(delim, sep);

		inputSource.startInput(content);

		ElbedorContentImport importer;

		try {
			importer = new ElbedorContentTextImport(inputSource, objType, skip);
			// The parser factory needs the importer itself and a helper tied to the same object
			// type and datasource; the file prefix is passed through here.
			importer.setParserFactory(new ContentImportParserFactoryImpl(importer, new ContentObjectHelper(objType, ds), fileprefix));
			return importer;
		} catch (ContentImportException e) {
			throw new PluggableActionException(e.getMessage());
		}
	}

	/**
	 * Fill request response variables and result code.
	 * @param response Response
	 * @param loglevel Loglevel (1 = error, 2 = warning, 3 = info)
	 * @return true, when no error occured, false otherwise.
	 */
	private boolean fillResponse(PluggableActionResponse response, ContentImportLogger logger, int loglevel) {
		// Read before the message loop so the number of created objects is reported even when
		// errors occurred.
		String[] importIds = logger.getObjectImportIds();

		boolean success = true;
		StringBuffer msgs = new StringBuffer();

		// Only the messages selected by the chosen log level become text, and any ERROR among them
		// marks the whole import as failed.
		ContentImportError[] errors = logger.getMessages(loglevel);

		for (int i = 0; i < errors.length; i++) {
			ContentImportError error = errors[i];

			switch (error.getLevel()) {
			case ContentImportLogger.ERROR:
				msgs.append("Error   ");
				success = false;
				break;
			case ContentImportLogger.WARNING:
				msgs.append("Warning ");
				break;
			case ContentImportLogger.INFO:
				msgs.append("Info    ");
				break;
			// Level 4 has no named constant here and is labelled as debug.
			case 4:
				msgs.append("Debug   ");
				break;
			}

			// The line part is left out when the line number is not positive, and the attribute
			// part when the attribute is empty.
			if (error.getLine() > 0) {
				msgs.append("[");
				msgs.append(error.getLine());
				msgs.append("] ");
			}

			if (!"".equals(error.getAttribute())) {
				msgs.append(error.getAttribute());
				msgs.append(": ");
			}

			msgs.append(error.getMessage());
			msgs.append("\r\n");
		}

		response.setParameter(PARAM_IDS, importIds);
		response.setParameter(PARAM_LOGMESSAGES, msgs.toString());

		// Both outcomes use message keys and report the number of created objects as "newobjects".
		if (success) {
			response.setFeedbackMessage("adminportlet.data.import.importdone");
			response.setFeedbackMessageParameter("newobjects", new Integer(importIds.length));
		} else {
			response.setFeedbackMessage("adminportlet.data.import.importfailed");
			response.setFeedbackMessageParameter("newobjects", new Integer(importIds.length));
		}

		return success;
	}
}
