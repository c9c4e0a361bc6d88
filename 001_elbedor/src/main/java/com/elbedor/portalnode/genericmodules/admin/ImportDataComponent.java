/*
 * Builds an admin form that reads an uploaded delimited text file, imports its rows as content
 * objects into a writable datasource, and then shows a result view with filtered log messages,
 * letting the user delete the objects just imported. All form state lives in one settings object
 * that getSettings keeps per session, so every accessor reads and writes that shared object. The
 * state covers delimiter, splitter, skip lines, file prefix, object type, the logger and the ids
 * of the last import. The constructor builds an input list, a hidden results list and four buttons
 * whose listeners call loadForm, updateResults, setResultVisiblilty and dismissResults. An import
 * runs from loadForm through parseFile and returns a logger; updateResults and dismissResults read
 * that logger, which only loadForm assigns, so an import must have run first.
 */
package com.elbedor.portalnode.genericmodules.admin;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.base.NodeIllegalArgumentException;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.content.contentimport.ContentImportError;
import com.elbedor.lib.content.contentimport.ContentImportException;
import com.elbedor.lib.content.contentimport.ContentImportLogger;
import com.elbedor.lib.content.contentimport.ContentImportParserFactoryImpl;
import com.elbedor.lib.content.contentimport.ContentObjectHelper;
import com.elbedor.lib.content.contentimport.ElbedorContentImport;
import com.elbedor.lib.content.contentimport.ElbedorContentTextImport;
import com.elbedor.lib.datasource.CNDatasourceRecordSet;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.lib.genericexceptions.InvalidSyntaxException;
import com.elbedor.lib.util.inputsource.CsvInputSource;
import com.elbedor.lib.util.inputsource.TextInputSource;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.button.Button;
import com.elbedor.portalnode.genericmodules.plugins.form.button.DefaultButton;
import com.elbedor.portalnode.genericmodules.plugins.form.component.ButtonComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.CollectionComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FileUploadComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.LabelComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.ListComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.SelectComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.TextAreaComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.TextComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;
import com.elbedor.portalnode.genericmodules.plugins.form.settings.FormBoolSettings;
import com.elbedor.portalnode.portal.event.ActionListener;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * This component is used to import data from a CSV file into the datasource.
 *
 * @HomogeneousComponent
 */
public class ImportDataComponent extends CollectionComponent {

	/**
	 * Per-session state holder; each field starts at its DEFAULT constant, and render copies the
	 * splitter and delimiter defaults into the form once.
	 */
	protected static class ImportDataComponentSettings {
		public final static char	DEFAULTDELIM = '"';

		public final static char	DEFAULTSPLITTER = ';';

		public final static String	DEFAULTSKIPLINES = "";

		public final static String	DEFAULTFILEPREFIX = "";

		public final static int		DEFAULTOBJTYPE = 0;

		public char					delim = DEFAULTDELIM;

		public char					splitter = DEFAULTSPLITTER;

		public String				skipLines = DEFAULTSKIPLINES;

		public String				filePrefix = DEFAULTFILEPREFIX;

		public int					objType = DEFAULTOBJTYPE;

		/**
		 * Stays null before any import and after dismissResults; updateResults uses null to show
		 * the discarded status and to disable the dismiss button.
		 */
		public String[]				lastImportIds = null;

		public ContentImportLogger	logger = null;

		/**
		 * Set by the first render so the default texts are written into the splitter and delim
		 * fields only once per session, leaving later user edits in place.
		 */
		public boolean				componentsInitialized = false;
	}

	/**
	 * Session key under which getSettings stores the settings object; assigned in
	 * initSessionPropertyNames.
	 */
	private String				sessionSettingsName;

	private ButtonComponent		buttons;

	/**
	 * Session key for a per-session datasource name; the field below is the fallback when the
	 * session holds none.
	 */
	private String				sessionDatasourceNameName;

	private String				datasourceName;

	/**
	 * Create a new instance of this component.
	 * @param id The id for the new component
	 */
	public ImportDataComponent(String id) {
		super(id);
		// Builds the whole child component tree once per instance; later behaviour only toggles
		// visibility and values.
		this.initImportView();
	}

	/**
	 * Initialize session property names.
	 */
	protected void initSessionPropertyNames() {
		super.initSessionPropertyNames();
		// Both keys come from getSessionPropertyName, so each component instance keeps its own
		// session entries.
		sessionSettingsName = this.getSessionPropertyName("settings");
		sessionDatasourceNameName = this.getSessionPropertyName("datasourceName");
	}

	/**
	 * {@inheritDoc}
	 */
	protected String getPreferredFocusComponent() {
		// There is no sensible default since the list contains a fileupload
		// component which may not get the focus for security reasons.
		return null;
	}

	/**
	 * Get the type of objects to import
	 * @return the type of objects to import
	 */
	public int getObjType() {
		return this.getSettings().objType;
	}

	/**
	 * Set the type of objects to import
	 * @param objType The type of objects to import
	 */
	public void setObjType(int objType) {
		this.getSettings().objType = objType;
	}

	/**
	 * Get the delimiter within the import file
	 * @return the delimiter
	 */
	public char getDelimiter() {
		return this.getSettings().delim;
	}

	/**
	 * Set the delimiter used in the import file
	 * @param delim the new delimiter
	 */
	public void setDelimiter(char delim) {
		this.getSettings().delim = delim;
	}

	/**
	 * Get the splitter within the import file
	 * @return the splitter
	 */
	public char getSplitter() {
		return this.getSettings().splitter;
	}

	/**
	 * Set the splitter used in the import file
	 * @param splitter the new splitter
	 */
	public void setSplitter(char splitter) {
		this.getSettings().splitter = splitter;
	}

	/**
	 * Resets the import view.
	 */
	public void resetImportView() {
		// Only switches back to the input form; the logger and imported ids stay in the settings.
		this.setResultVisiblilty(false);
	}

	/**
	 * Initialize this component
	 */
	private void initImportView() {
		// loadForm uses only the first character of this field and of the delim field.
		final TextComponent splitter = new TextComponent("splitter",
				this.i18n("adminportlet.data.import.separator"), 1);

		splitter.initHelp("adminportlet.data.import.separator.help");

		final TextComponent delim = new TextComponent("delim",
				this.i18n("adminportlet.data.import.delimiter"), 1);

		delim.initHelp("adminportlet.data.import.delimiter.help");

		final FileUploadComponent file = new FileUploadComponent("file",
				this.i18n("adminportlet.data.import.importfile"));

		file.initHelp("adminportlet.data.import.importfile.help");

		file.initKeepContent(false);

		final ListComponent list = new ListComponent();
		final ListComponent results = new ListComponent();

		// The results list starts hidden; setResultVisiblilty always shows exactly one of it and
		// the input list.
		results.initVisible(FormBoolSettings.FALSE);

		// Keys are the logger level numbers as strings because updateResults turns the selected
		// key back into an int with Integer.parseInt.
		Map values = new HashMap(4);

		values.put(Integer.toString(ContentImportLogger.ERROR), "Errors");

		values.put(Integer.toString(ContentImportLogger.WARNING), "Warnings");
		values.put(Integer.toString(ContentImportLogger.INFO), "Infos");

		final SelectComponent levels = new SelectComponent();

		levels.initLabel(this.i18n("adminportlet.data.import.errorlevel"));
		levels.initHelp("adminportlet.data.import.errorlevel.help");
		levels.initValueMap(values);

		Map encodings = new HashMap(4);

		// Keys are charset names handed to InputStreamReader in loadForm, where "ISO-8859-1" is
		// also the argument passed to getSingleSelection.
		encodings.put("ISO-8859-1", "ASCII");

		encodings.put("UTF-8", "UTF-8");
		encodings.put("UTF-16", "UTF-16");

		final SelectComponent encoding = new SelectComponent("encode");

		encoding.initLabel(this.i18n("adminportlet.data.import.encoding"));
		encoding.initHelp("adminportlet.data.import.encoding.help");
		encoding.initValueMap(encodings);

		// setComponent declares IllegalComponentIdException; every id used below is a fixed
		// literal.
		try {
			list.setComponent("file", file);
			list.setComponent("encode", encoding);
			list.setComponent("splitter", splitter);
			list.setComponent("delim", delim);

			final TextComponent skip = new TextComponent("skip",
					this.i18n("adminportlet.data.import.skip"), 20);

			skip.initHelp("adminportlet.data.import.skip.help");
			list.setComponent("skip", skip);

			final TextComponent filePrefix = new TextComponent(
					"fileprefix", this.i18n("adminportlet.data.import.fileprefix"),
					20);

			filePrefix.initHelp("adminportlet.data.import.fileprefix.help");
			list.setComponent("fileprefix", filePrefix);

			TextComponent logFile = new TextComponent("logfile", this.i18n("adminportlet.data.import.logfile"), 20);

			logFile.initHelp("adminportlet.data.import.logfile.help");
			list.setComponent("logfile", logFile);

			results.setComponent("levels", levels);
			results.setComponent("status",
					new LabelComponent("Status", ""));

			final TextAreaComponent msgs = new TextAreaComponent(
					"msgs", "adminportlet.data.import.logmessages");

			msgs.initHelp("adminportlet.data.import.logmessages.help");
			results.setComponent("msgs", msgs);
			// Only "list", "results" and "buttons" are direct children; nested fields are reached
			// with dotted paths such as "list.splitter" through resolveComponent.
			this.setComponent("list", list);
			this.setComponent("results", results);

			Button applyBtn = new DefaultButton(this.i18n("Apply"));
			Button importBtn = new DefaultButton(this.i18n("adminportlet.data.import.start"));
			Button backBtn = new DefaultButton(this.i18n("adminportlet.data.import.startnew"));
			Button dismissBtn = new DefaultButton(this.i18n("adminportlet.data.import.discard"));

			this.buttons = new ButtonComponent();

			this.buttons.setButton("apply", applyBtn);
			this.buttons.setButton("import", importBtn);
			this.buttons.setButton("back", backBtn);
			this.buttons.setButton("dismiss", dismissBtn);
			this.setComponent("buttons", this.buttons);

			// Initial button state matches the input view; setResultVisiblilty later toggles back,
			// dismiss and import but never apply.
			backBtn.initVisible(FormBoolSettings.FALSE);
			dismissBtn.initVisible(FormBoolSettings.FALSE);
			applyBtn.initVisible(FormBoolSettings.TRUE);
			applyBtn.addListener("onSubmit", new ActionListener() {

				public void onEvent(ActionEvent event) {
					// While results are shown, Apply only refilters the messages and passes null
					// so no log file is written; otherwise it stores the form values without
					// importing.
					if (ImportDataComponent.this.getComponent("results").isVisible()) {
						ImportDataComponent.this.updateResults(null);
					} else {
						ImportDataComponent.this.loadForm(false);
					}
				}
			});

			importBtn.addListener("onSubmit", new ActionListener() {

				public void onEvent(ActionEvent event) {
					// Stores the form values and parses the uploaded file in one step.
					ImportDataComponent.this.loadForm(true);
				}
			});

			backBtn.addListener("onSubmit", new ActionListener() {

				public void onEvent(ActionEvent event) {
					ImportDataComponent.this.setResultVisiblilty(false);
				}
			});

			dismissBtn.addListener("onSubmit", new ActionListener() {

				public void onEvent(ActionEvent event) {
					// Deletes the objects from the last import and refreshes the result view.
					ImportDataComponent.this.dismissResults();
				}
			});
		} catch (IllegalComponentIdException e) {
			// This should never happen because the ListComponent only contains
			// valid ids.
			e.printStackTrace();
		}
	}

	/**
	 * Loads the form values into the settings and, if requested, starts the parsing.
	 *
	 * @param doParsing whether the uploaded file shall be imported
	 */
	private void loadForm(boolean doParsing) {
		TextComponent splitter = (TextComponent) this.resolveComponent(
				"list.splitter");
		TextComponent delim = (TextComponent) this.resolveComponent(
				"list.delim");
		TextComponent skip = (TextComponent) this.resolveComponent("list.skip");
		TextComponent prefix = (TextComponent) this.resolveComponent(
				"list.fileprefix");
		TextComponent logfile = (TextComponent) this.resolveComponent(
				"list.logfile");
		SelectComponent encoding = (SelectComponent) this.resolveComponent(
				"list.encode");
		FileUploadComponent file = (FileUploadComponent) this.resolveComponent("list.file");
		String splittertext = splitter.getText();
		String delimtext = delim.getText();
		ImportDataComponentSettings settings = this.getSettings();

		// Values are stored even when no import runs, so Apply alone keeps them for the session.
		settings.skipLines = skip.getText();
		settings.filePrefix = prefix.getText();
		// An empty field falls back to the default; longer input keeps only its first character,
		// so "|x" gives '|'.
		settings.splitter = ((splittertext.length() > 0) ? splittertext.charAt(
					0) : ImportDataComponentSettings.DEFAULTSPLITTER);
		settings.delim = ((delimtext.length() > 0) ? delimtext.charAt(
				0) : ImportDataComponentSettings.DEFAULTDELIM);

		InputStream fileStream = file.getStream();

		// With no uploaded stream nothing is parsed and the view stays on the input form without a
		// message.
		if (doParsing && fileStream != null) {
			try {
				// An unknown encoding name makes the InputStreamReader constructor throw, which is
				// shown on the encoding field; syntax errors from parseFile appear on the splitter
				// field.
				settings.logger = this.parseFile(new InputStreamReader(fileStream, encoding.getSingleSelection("ISO-8859-1")));
				// Captured right away because dismissResults deletes exactly these ids later.
				settings.lastImportIds = settings.logger.getObjectImportIds();
				this.setResultVisiblilty(true);
				// The log file path is used only on this first display; refreshes from Apply pass
				// null.
				this.updateResults(logfile.getText());
			} catch (UnsupportedEncodingException e) {
				encoding.setError(this.i18n("Unsupported encoding!"));
			} catch (InvalidSyntaxException e) {
				splitter.setError(e.getMessage());
			}
		}
	}

	/**
	 * Updates the result view.
	 *
	 * @param logfile path of a file to write all messages to, may be null
	 */
	private void updateResults(String logfile) {
		ListComponent results = (ListComponent) this.getComponent("results");
		LabelComponent status = (LabelComponent) results.getComponent("status");
		TextAreaComponent msgs = (TextAreaComponent) results.getComponent(
				"msgs");
		SelectComponent levels = (SelectComponent) results.getComponent(
				"levels");
		StringBuffer logMsgs = new StringBuffer(400);
		// Falls back to ERROR when nothing is selected in the level list.
		int level = ContentImportLogger.ERROR;

		Iterator select = levels.getSelection().iterator();

		if (select.hasNext()) {
			// The selection holds keys of the level value map, which are level numbers as strings.
			level = Integer.parseInt(String.valueOf(select.next()));
		}

		Writer logWriter = null;

		// A null or empty path means no file; if opening fails, a note is added to the on-screen
		// text and the method carries on without a file.
		if (logfile != null && !"".equals(logfile)) {
			try {
				logWriter = new FileWriter(logfile);
			} catch (IOException e) {
				logWriter = null;
				logMsgs.append("Could not create logfile '").append(logfile).append(".").append((char) 0x0d);
			}
		}

		ImportDataComponentSettings settings = this.getSettings();

		// Asks the logger with the larger of INFO and the selected level, so it may return
		// messages that the screen filter below drops; those still go to the log file.
		ContentImportError[] errors = settings.logger.getMessages(Math.max(
					ContentImportLogger.INFO, level));

		for (int i = 0; i < errors.length; i++) {
			ContentImportError error = errors[i];
			String lbl = "";

			// Labels are padded to eight characters so the texts line up; a level matched by no
			// case gets an empty label.
			switch (error.getLevel()) {
			case ContentImportLogger.ERROR:
				lbl = "Error   ";
				break;

			case ContentImportLogger.WARNING:
				lbl = "Warning ";
				break;

			case ContentImportLogger.INFO:
				lbl = "Info    ";
				break;

			case 4:
				lbl = "Debug   ";
				break;

			default:
				break;
			}

			String txt = "";

			if (error.getLine() > 0) {
				txt = txt + "[" + error.getLine() + "] ";
			}

			if (!"".equals(error.getAttribute())) {
				txt = txt + error.getAttribute() + ": ";
			}

			txt = txt + error.getMessage() + "\r\n";
			// Only messages whose level number is at most the selected one reach the text area;
			// the log file receives every fetched message.
			if (error.getLevel() <= level) {
				logMsgs.append(lbl);
				logMsgs.append(txt);
			}

			if (logWriter != null) {
				try {
					logWriter.write(lbl);
					logWriter.write(txt);
				} catch (IOException e) {
					// Don't care?!
				}
			}
		}

		// The writer is closed only after all messages are written; any IOException here is
		// ignored.
		if (logWriter != null) {
			try {
				logWriter.close();
			} catch (IOException e) {
				// Don't care
			}
		}

		msgs.setText(logMsgs.toString());

		// With three imported ids the status text gets the parameter newobjects = 3.
		if (settings.lastImportIds != null) {
			status.setText("adminportlet.data.import.importdone");
			status.setTextParameter("newobjects",
					new Integer(settings.lastImportIds.length));
		} else {
			status.setText("adminportlet.data.import.importdiscarded");
		}

		// Dismiss is enabled only while ids remain, so it goes grey after a dismissal.
		this.buttons.getButton("dismiss").setEnabled(settings.lastImportIds != null);

	}

	/**
	 * Sets the visibility of the results view.
	 *
	 * @param visible true to show the results, false to show the import form
	 */
	private void setResultVisiblilty(boolean visible) {
		ListComponent results = (ListComponent) this.getComponent("results");

		// Results and input list get opposite visibility, and the buttons follow the same switch.
		results.setVisible(visible);

		ListComponent list = (ListComponent) this.getComponent("list");

		list.setVisible(!visible);
		this.buttons.getButton("back").setVisible(visible);
		this.buttons.getButton("dismiss").setVisible(visible);
		this.buttons.getButton("import").setVisible(!visible);
	}

	/**
	 * Removes all objects imported in the last import.
	 *
	 */
	private void dismissResults() {
		CNWriteableDatasource ds = this.getDatasource();
		ContentObjectHelper coHelper = new ContentObjectHelper(0, ds);
		new CNDatasourceRecordSet(ds);
		ImportDataComponentSettings settings = this.getSettings();

		// Clears earlier messages and resets the line counter so the refreshed view lists only the
		// removal results.
		settings.logger.clearErrors();
		settings.logger.setLineNr(0);
		if (settings.lastImportIds != null) {
			for (int i = 0; i < settings.lastImportIds.length; i++) {
				String lastImportId = settings.lastImportIds[i];

				ElbedorContentObject cnObj;

				try {
					// An id that cannot be resolved is logged and skipped, but a lost database
					// connection ends the loop, leaving the remaining ids unprocessed.
					cnObj = coHelper.getObjectById(lastImportId);
				} catch (NodeIllegalArgumentException e) {
					settings.logger.addError("",
							"Could not find contentobject '" + lastImportId + "'; " +
							e.getMessage());
					continue;
				} catch (CMSUnavailableException e) {
					settings.logger.addError("",
							"Could not connect to db; " + e.getMessage());
					break;
				}

				// A lookup that returns null is skipped without any message.
				if (cnObj != null) {
					try {
						coHelper.deleteContentObject(cnObj);
						settings.logger.addInfo("",
								"Removed contentobject '" + lastImportId + "'.");
					} catch (DatasourceException e) {
						settings.logger.addError("",
								"Could not delete object '" + lastImportId + "'; " +
								e.getMessage());
					}
				}
			}
		}
		// Ids are cleared even if some deletions failed, so those objects cannot be dismissed
		// again through this view.
		settings.lastImportIds = null;
		updateResults(null);
	}

	/**
	 * Parses the inputFile and does the import.
	 * @param inputFile reader providing the CSV data to import
	 * @return the logger holding the messages of the import
	 */
	public ContentImportLogger parseFile(Reader inputFile) throws InvalidSyntaxException {
		ElbedorContentImport importer;
		CNWriteableDatasource conn = this.getDatasource();
		ImportDataComponentSettings settings = this.getSettings();
		// Uses the delim and splitter from the settings, so loadForm must have stored them before
		// this call.
		TextInputSource inputSource = new CsvInputSource(settings.delim,
				settings.splitter);

		inputSource.startInput(inputFile);
		conn.setAttributeNames(null);
		try {
			importer = new ElbedorContentTextImport(inputSource,
					settings.objType, settings.skipLines);
			// The parser factory gets a helper bound to the same object type and connection, plus
			// the file prefix from the settings.
			importer.setParserFactory(new ContentImportParserFactoryImpl(importer, new ContentObjectHelper(settings.objType, conn),
					settings.filePrefix));
		} catch (ContentImportException e) {
			// Failures while building the importer reach the caller as InvalidSyntaxException,
			// which loadForm shows on the splitter field.
			throw new InvalidSyntaxException(e.getMessage());
		}
		importer.doImport(conn);
		// The returned logger carries both the messages and the created object ids that loadForm
		// reads.
		return importer.getLogger();
	}

	/**
	 * {@inheritDoc}
	 */
	public String getComponentType() {
		return "ListComponent";
	}

	/**
	 * {@inheritDoc}
	 */
	public FormRenderData render(Prefixer prefix, RenderStyle style) {
		ImportDataComponentSettings settings = this.getSettings();

		if (!settings.componentsInitialized) {
			TextComponent splitter = (TextComponent) this.resolveComponent(
					"list.splitter");
			TextComponent delim = (TextComponent) this.resolveComponent(
					"list.delim");


			splitter.setText(Character.toString(
					ImportDataComponentSettings.DEFAULTSPLITTER));
			delim.setText(Character.toString(
					ImportDataComponentSettings.DEFAULTDELIM));
			settings.componentsInitialized = true;
		}

		FormRenderData renderData = this.getRenderData("list", style);
		Vector items = new Vector(componentMap.size());
		Iterator it = componentMap.entrySet().iterator();

		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			String name = (String) entry.getKey();
			FormComponent component = (FormComponent) entry.getValue();

			if (component.isVisible()) {
				items.add(component.render(prefix.getPrefixer(name), style));
			}
		}
		renderData.put(
				"items", items);

		return renderData;
	}

	private CNWriteableDatasource getDatasource() {
		String datasourceName = this.getDatasourceName();

		// A null name selects the context's default datasource.
		Datasource ds = datasourceName != null
			? this.getForm().getElbedorPortletContext().getDatasource(datasourceName)
			: this.getForm().getElbedorPortletContext().getDatasource();

		// A datasource that is not writable yields null.
		if (ds instanceof CNWriteableDatasource) {
			return (CNWriteableDatasource) ds;
		} else {
			return null;
		}
	}

	/**
	 * Get the name of the datasource this component works on.
	 * If this property has not been set, the default datasource will be used.
	 * @return The name of the datasource this component works on.
	 */
	public String getDatasourceName() {
		// Reads the per-session value with the field from initDatasourceName as fallback.
		return PortletRequestContext.getCustomizableString(
				this.sessionDatasourceNameName, this.datasourceName);
	}

	/**
	 * Set the name of the datasource this component works on.
	 * @param datasourceName The new name of the datasource this component works on.
	 */
	public void setDatasourceName(String datasourceName) {
		// Writes under the session key, so the change stays within the current session.
		PortletRequestContext.setCustomizableProperty(this.sessionDatasourceNameName,
				this.datasourceName, datasourceName);
	}

	/**
	 * Initialize the name of the datasource this component works on.
	 * @param datasourceName The new name of the datasource this component works on.
	 */
	public void initDatasourceName(String datasourceName) {
		// Sets only the field default and leaves any value already stored in the session in place.
		this.datasourceName = datasourceName;
	}

	/**
	 * Set a property
	 * @param name The name of the property
	 * @param value The new value for the property
	 * @return true if setting the property was successful
	 * @throws InsufficientPrivilegesException If setting the property failed
	 *         because the user did not have the necessary privileges.
	 */
	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
		if ("obj_type".equals(name)) {
			// Values that ObjectTransformer cannot turn into an int become 0; other property names
			// go to the superclass.
			this.setObjType(ObjectTransformer.getInt(value, 0));
			return true;
		} else {
			return super.setProperty(name, value);
		}
	}

	protected ImportDataComponentSettings getSettings() {
		// Looks the object up in the session under sessionSettingsName, resolving the settings
		// class by name once and caching it in settingsClass.
		ImportDataComponentSettings settings = (ImportDataComponentSettings) PortletRequestContext.getCustomizableObject(this.sessionSettingsName, null, settingsClass != null ? settingsClass : (settingsClass = ImportDataComponent.classForName("com.elbedor.portalnode.genericmodules.admin.ImportDataComponent$ImportDataComponentSettings")));

		// The first call in a session creates the defaults and stores them, so later calls share
		// that same instance.
		if (settings == null) {
			settings = new ImportDataComponentSettings();
			PortletRequestContext.setCustomizableProperty(sessionSettingsName, null, settings);
		}
		return settings;
	}

	static Class settingsClass;

	/**
	 * A missing class is rethrown as NoClassDefFoundError, so callers need no checked exception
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
