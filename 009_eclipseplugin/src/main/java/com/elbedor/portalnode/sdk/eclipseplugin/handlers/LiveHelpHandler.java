/*
 * Runs the "Live Help" commands: it reads the command parameters from the event into fields,
 * resolves a workspace target file and an optional on-disk reference file, then dispatches on the
 * command name. The dispatch can open a file at a given line, reset a file to its reference
 * content, open views, wizards or selection dialogs, insert datasource or template entries into
 * portal XML files, start servers, or open an example URL inside a dedicated perspective. The
 * fields hold the values of the current execute call, and showfileCommand, resetCommand and
 * showExample read them. For that reason getParameters and the file resolution must run before any
 * command branch.
 */
package com.elbedor.portalnode.sdk.eclipseplugin.handlers;

import com.elbedor.portalnode.sdk.eclipseplugin.perspectives.SplitPerspective;
import com.elbedor.portalnode.sdk.eclipseplugin.server.Utils;
import com.elbedor.portalnode.sdk.eclipseplugin.wizards.NewViewPortletWizard;
import com.elbedor.portalnode.sdk.eclipseplugin.wizards.NewViewWizard;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.internal.ui.DebugUIPlugin;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorRegistry;
import org.eclipse.ui.IPerspectiveRegistry;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.internal.WorkbenchPage;
import org.eclipse.ui.internal.WorkbenchPlugin;
import org.eclipse.ui.internal.dialogs.DialogUtil;
import org.eclipse.ui.model.WorkbenchLabelProvider;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.wst.common.project.facet.core.FacetedProjectFramework;
import org.eclipse.wst.server.core.IServer;
import org.eclipse.wst.server.core.ServerCore;

/**
 * This class covers all actions that are related to "Live Help".
 */
public class LiveHelpHandler extends AbstractHandler {
	
	// Parameters of events respond to request with the following parameters
	private final static String PARM_CONTENTPATH = "contentpath";

	/**
	 * Supported commands:
	 * <ul>
	 *  <li><code>showfile</code>: Open the specified file (contentpath) in the specified line</li>
	 *  <li><code>reset</code>: Reset the changes made in the specified file (contentpath)</li>
	 *  <li><code>showpackageexplorer</code>: Open the PackageExplorer</li>
	 *  <li><code>viewwizard</code>: Will open the view wizard</li>
	 *  <li><code>viewportletwizard</code>: Will open the ViewPortlet wizard</li>
	 *  <li><code>addtemplate</code>: Adds a new ViewTemplate</li>
	 *  <li><code>runsdkportal</code>: Starts the demo provided by the SDK.</li>
	 *  <li><code>showexample</code>: Open an example application as specified by portlet, page and view or by the example name</li>
	 * </ul>
	 */
	private static final String PARM_CMD = "command";
	
	/**
	 * Defines the path where your SDK-filesystem is. Necessary for
	 * the "reset" command.
	 */
	private static final String PARM_SOURCE = "source";
	
	/**
	 * Workspace project name. When it is given together with contentpath, the target file is
	 * resolved inside this project, and the reference path is built from it.
	 */
	private static final String PARM_PROJECT = "project";
	
	/**
	 * Either a plain line number or a piece of text. When the value is not numeric, the file is
	 * searched for the first line that contains it.
	 */
	private static final String PARM_LINE = "line";
	
	/**
	 * Name of the parameter for the automatic modification check of the
	 * <code>showfile</code> command.
	 */
	private static final String PARM_MODCHECK = "modcheck";
	
	/**
	 * Used only by openportalconfigfile, which appends it under "elbedor/" in the chosen server
	 * configuration folder.
	 */
	private static final String PARM_FILENAME = "filename";
	
	/**
	 * Used with contentpath to resolve the target relative to a server configuration when no
	 * project is given.
	 */
	private static final String PARM_SERVERNAME = "servername";
	
	/**
	 * Port used in the URLs that both string-based showExample methods build.
	 */
	private static final int DEFAULTSDKPORTALPORT = 42880;

	/**
	 * The view, page and portlet parameters are used only together. showexample needs all three,
	 * or else it falls back to examplename.
	 */
	private static final String PARM_VIEW = "view";

	private static final String PARM_PAGE = "page";

	private static final String PARM_PORTLET = "portlet";

	/**
	 * Example name used by showexample when view, page and portlet are not all present.
	 */
	private static final String PARM_EXAMPLENAME = "examplename";
	
	private IWorkbenchWindow window;
	
	/**	The logger instance */
	private Logger logger;
	
	/**
	 * getParameters overwrites these fields on every call. Each is null when the event does not
	 * carry that parameter.
	 */
	private String commandStr;
	private String contentStr;
	private String lineStr;
	private String sourceStr;
	private String projectStr;

	private String pageStr;

	private String viewStr;

	private String portletStr;

	private String exampleNameStr;
	
	/**
	 * Workspace file the current command works on. It is cleared at the start of execute, so a
	 * call without contentpath does not reuse the previous file.
	 */
	private IFile targetFile = null;
	
	/**
	 * On-disk file holding the original content. It is only set when a source parameter comes with
	 * project and contentpath.
	 */
	private File referenceFile = null;
	
	/**
	 * Server name from the event, used to resolve contentpath relative to that server's
	 * configuration.
	 */
	private String serverName;

	public LiveHelpHandler() {
		logger = Logger.getLogger(LiveHelpHandler.class.getName());
	}
	
	/**
	 * Executes the plugin if it is called.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Must run first, because the resolution below and every command branch read the fields it
		// sets.
		getParameters(event);
		targetFile = null;
		referenceFile = null;
		
		
		// Project wins over servername when both are given.
		if (contentStr!=null && projectStr!=null) {
			// It's assumed now that the target file is in a project.
			IProject pj = ResourcesPlugin.getWorkspace().getRoot().getProject(projectStr);
			
			// A missing project returns here, before the dispatch. Even commands that need no
			// file, such as showpackageexplorer, then do nothing.
			if (pj==null || !pj.exists()) {
				logger.fine("Project '"+projectStr+"' was not found the current open workspace.");
				return null;
			}
			
			IPath p = null;
			// First resolves the path against the project folder from Utils. If that throws a
			// NullPointerException, the path is resolved from the workspace root instead. Example:
			// project "demo" and contentpath "src/A.java" give "demo/src/A.java".
			try {
				// First try it with assuming that content path is relative to the project.
				IFolder folder = Utils.getProjectFolder(pj,".");
				p = new Path(contentStr);
				
				targetFile = folder.getFile(p);
			} catch (NullPointerException e) {
				// Project folder not available. Will try with a path relative to the workspace root
				
				p = new Path(projectStr+"/"+contentStr);
				targetFile = ResourcesPlugin.getWorkspace().getRoot().getFile(p);
			}
			if (sourceStr!=null) {
				// Example: source "/sdk", project "demo" and contentpath "src/A.java" give the
				// file /sdk/demo/src/A.java.
				referenceFile = new File(sourceStr+"/"+projectStr+"/"+contentStr);
			}
		} else if (contentStr!=null && serverName!=null) {
			// The filename should be relative to the server configuration
			IServer server = Utils.getServerByName(serverName);			
			// If no server has that name, targetFile stays null, and the show commands only log
			// that the file was not found.
			if (server != null) {
				targetFile = server.getServerConfiguration().getFile(new Path(contentStr));
			} 
		}
		
		// The file is reset first and then shown without a modification check. resetCommand does
		// nothing when either file is missing, but the target is still shown if it exists.
		if ("reset".equalsIgnoreCase(commandStr)) {
			resetCommand(targetFile, referenceFile);
			return showfileCommand(false);									
		}
		
		if ("showpackageexplorer".equalsIgnoreCase(commandStr)) {
			return showPackageExplorer();
		}		
		
		if ("showfile".equalsIgnoreCase(commandStr)) {
			// Boolean.valueOf only yields true for "true" in any letter case. An absent modcheck
			// disables the check.
			return showfileCommand(Boolean.valueOf(event.getParameter(PARM_MODCHECK)).booleanValue());
		} 
		
		if ("showexample".equalsIgnoreCase(commandStr)) {
			try {
				// A full portlet/page/view triple takes precedence over examplename. If neither is
				// complete, nothing is opened.
				if (portletStr!=null && pageStr!=null && viewStr!=null) {
					return showExample(portletStr, pageStr, viewStr);
				} else {
					if (exampleNameStr != null) {
						return showExample(exampleNameStr);
					}
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			return null;
		}
		
		if ("adddatasource".equalsIgnoreCase(commandStr)) {
			IPath serverPath = showSelectServerDialogGetPath();
			if (serverPath == null) {
				return null;
			} else {
				serverPath = serverPath.append("elbedor/default.portal.xml");
			
				IFile xmlfile = ResourcesPlugin.getWorkspace().getRoot().getFile(serverPath);
				
				try {
					showFile(xmlfile, searchLastLine(xmlfile, "</datasource>")+1);
				} catch (Exception e) {
					e.printStackTrace();
					showFile(xmlfile, 1);
				}
				
				// Add the new datasource
				return addDatasource(xmlfile);
			}
		}
		
		// Same flow as adddatasource, but it positions after the last "</datasource-handle>" and
		// then inserts a datasource handle.
		if ("adddatasourcehandle".equalsIgnoreCase(commandStr)) {
			IPath serverPath = showSelectServerDialogGetPath();
			if (serverPath == null) {
				return null;
			} else {
				serverPath = serverPath.append("elbedor/default.portal.xml");
			
				IFile xmlfile = ResourcesPlugin.getWorkspace().getRoot().getFile(serverPath);
				
				try {
					showFile(xmlfile, searchLastLine(xmlfile, "</datasource-handle>")+1);
				} catch (Exception e) {
					e.printStackTrace();
					showFile(xmlfile, 1);
				}
				
				// Add the new datasource handle
				return addDatasourceHandle(xmlfile);
			}
		}
		
		if ("viewwizard".equalsIgnoreCase(commandStr)) {
			
			// The wizard gets an empty selection, so no project is preselected.
			IStructuredSelection selection = new StructuredSelection();
			NewViewWizard wiz = new NewViewWizard();
			wiz.init(PlatformUI.getWorkbench(), selection);
			
			IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			WizardDialog dialog = new WizardDialog(dw.getShell(), wiz);
			dialog.open();
			
			return null;
			
		}
		
		// Only projects with the application facet are offered. Cancelling the project dialog ends
		// the command with nothing opened.
		if ("viewportletwizard".equalsIgnoreCase(commandStr)) {
			/*
			 * To launch the wizard, I need to find out which project to use.
			 * So I will select a dialog where all projects are enumerated
			 * Then open the wizard with an appropriate project and let him elicit the desired view name.
			 * 
			 * As soon as I will have returned the wizard, it is possible to continue with
			 * the example.
			 */

			IProject proj = showSelectProjectDialog(true);
			
			if (proj==null) {
				return null;
			} else {
				// The chosen project is passed to the wizard as its initial selection.
				IStructuredSelection selection = new StructuredSelection(proj);
				NewViewPortletWizard wiz = new NewViewPortletWizard();
				wiz.init(PlatformUI.getWorkbench(), selection);
				
				IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				WizardDialog dialog = new WizardDialog(dw.getShell(), wiz);
				
				dialog.open();
				
				return null;
			}
		}
		
		// Asks for a project and then one of its ViewPortlets. Cancelling either dialog ends the
		// command.
		if ("addtemplate".equalsIgnoreCase(commandStr)) {
			/*
			 * As soon as I will have returned from the dialog window,
			 * it is possible to continue with the example.
			 */
			IProject proj = showSelectProjectDialog(true);
			
			if (proj==null) {
				return null;
			} else {
				String viewname = showSelectViewPortletDialog(proj);
				if (viewname==null) return null;
				/*
				 * Now I'm traversing the document, search the last occurrence of this viewname
				 * If I have found this, I'm locking up the desired template
				 * and take my Utils to add a new template
				 */
				
				IFolder folder = Utils.getProjectFolder(proj, ".");
				// This local variable hides the field of the same name, so the field's resolved
				// file is left unchanged.
				IFile targetFile = folder.getFile(new Path("WEB-INF/elbedor-portlet.xml"));

				try {
					// The editor goes to the line after the last matching portlet-name element,
					// and then Utils adds the template. If the search throws, addTemplate is
					// skipped and the exception is only logged at fine level.
					showFile(targetFile, searchLastLine(targetFile, "<portlet-name>"+viewname+"</portlet-name>")+1);
					Utils.addTemplate(targetFile, viewname, "file", "formplugin2", "LabelComponent", null, "${com.elbedor.portalnode.apps.MyPortletApp.path}/WEB-INF/templates/MyLabelTemplate.vm", null);
				} catch (Exception e) {
					logger.fine(e.toString());
				}

				return null;
			}			
		}
		
		if ("runsdkportal".equalsIgnoreCase(commandStr)) {
			// Starts the first server whose name matches exactly. A missing or empty servername
			// falls back to the default demo server name. With no match, nothing is started. The
			// local serverName hides the field.
			IServer[] servers = ServerCore.getServers();
			String serverName = event.getParameter("servername");			
			if (serverName==null || "".equals(serverName)) serverName = "Elbedor Portal.Node SDK Demo Portal";

			for (int i = 0; i < servers.length; i++) {
				if (servers[i].getName().equals(serverName)) {
					Utils.startServer(servers[i], null);
					return null;
				}
			}
			return null;
		}		
		
		if ("runserver".equalsIgnoreCase(commandStr)) {
			// Starts only the server picked in the dialog. Cancelling starts nothing.
			IServer server = showSelectServerDialog();
			if (server!=null) {
				Utils.startServer(server, null);
			}
			return null;
		}
		
		
		if ("openportalconfigfile".equalsIgnoreCase(commandStr)) {
			IPath serverPath = showSelectServerDialogGetPath();
			if (serverPath == null) {
				return null;
			} else {
				String fileName = event.getParameter(PARM_FILENAME);
				serverPath = serverPath.append("elbedor/"+fileName);
			
				showFile(ResourcesPlugin.getWorkspace().getRoot().getFile(serverPath));
				
				return null;
			}			
		}
		
		// Reached when the command is null or matches none of the names above. Matching ignores
		// letter case.
		logger.fine("The command parameter is missing / unknown");
		return null;
	}
	
	/**
	 * Copies each event parameter into its field, overwriting values from earlier calls with null
	 * where a parameter is absent.
	 */
	private void getParameters(ExecutionEvent event) {
		commandStr = event.getParameter(PARM_CMD);
		contentStr = event.getParameter(PARM_CONTENTPATH);
		sourceStr = event.getParameter(PARM_SOURCE);
		lineStr = event.getParameter(PARM_LINE);
		projectStr = event.getParameter(PARM_PROJECT);
		portletStr = event.getParameter(PARM_PORTLET);
		viewStr = event.getParameter(PARM_VIEW);
		pageStr = event.getParameter(PARM_PAGE);
		exampleNameStr = event.getParameter(PARM_EXAMPLENAME);
		serverName = event.getParameter(PARM_SERVERNAME);
	}

	/**
	 * Inserts a datasource with fixed values. Exceptions are printed, and the result is always
	 * null.
	 */
	public Object addDatasource(IFile file) {

		try {
			Utils.addDatasource(file, "myds", "contentrepository", true, true, true, true, "myds", null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Inserts a datasource handle with fixed connection values. Exceptions are logged at fine
	 * level, and the result is always null.
	 */
	public Object addDatasourceHandle(IFile file) {
		
		try {
			Utils.addDatasourceHandle(file, "myds", "sql", "jdbc", "jdbc:mysql://localhost:3306/mycontentrepository", "com.mysql.jdbc.Driver", "root", null);
		} catch (Exception e) {
			logger.fine(e.toString());
		}
		return null;
	}
	
	/**
	 * Lists every known server using LabelProvider text and returns the first selected element. It
	 * returns null when the dialog is cancelled or when any exception is thrown, in which case the
	 * exception is logged as severe.
	 */
	private IServer showSelectServerDialog() {
		try {
			IServer[] servers = ServerCore.getServers();
			IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			ElementListSelectionDialog dialog = new ElementListSelectionDialog(dw.getShell(), new LabelProvider());
			dialog.setTitle("Select your server");
			dialog.setMessage("Please select a server configuration.");
			dialog.setSize(70, 5);
	
			dialog.setElements(servers);
			
			dialog.open();
			if (dialog.getResult() == null) {
				return null;
			}
			return (IServer) dialog.getResult()[0];
		} catch (Exception e) {
			logger.log(Level.SEVERE, "Error while showing server selection dialog.", e);
			return null;
		}
		
	}
	
	/**
	 * Returns the full workspace path of the chosen server's configuration folder, which callers
	 * extend with file names. Returns null when no server was chosen.
	 */
	private IPath showSelectServerDialogGetPath() {
		IServer server = showSelectServerDialog();
		
		if (server==null)  return null;

		return server.getServerConfiguration().getFullPath();
	}
	/**
	 * Builds the switch URL from page, view and portlet. The current time appended as ts makes
	 * each URL differ from the last one.
	 */
	public Object showExample(String portletName, String pageName, String viewName) throws MalformedURLException {
		// Show example also means: Launch the application. 
		String urls = "http://127.0.0.1:"+ DEFAULTSDKPORTALPORT +"/Portal.Node/go/switch?pagevalue="+pageName+"&viewvalue="+viewName+"&portletvalue="+portletName+"&ts="+System.currentTimeMillis();
		return showExample(new URL(urls));
	}
	/**
	 * Builds the selectexample URL from the example name, with the same ts value appended.
	 */
	public Object showExample(String exampleName) throws MalformedURLException {
		String urls = "http://127.0.0.1:"+ DEFAULTSDKPORTALPORT +"/Portal.Node/go/selectexample?examplevalue="+exampleName+"&ts="+System.currentTimeMillis();
		return showExample(new URL(urls));
	}
	
	/**
	 * Opens the Package Explorer view in the active page. Failures are printed, and the result is
	 * always null.
	 */
	public Object showPackageExplorer() {
		try {
			showView("org.eclipse.jdt.ui.PackageExplorer");
		} catch (Exception e) {
			e.printStackTrace();			
		}
		return null;
	}
	
	/**
	 * Does nothing when there is no active window or no active page.
	 */
	public void showView(String viewId) throws Exception {
		boolean makeFast = false;
		IWorkbenchWindow activeWorkbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (activeWorkbenchWindow != null) {
		IWorkbenchPage activePage = activeWorkbenchWindow.getActivePage();
		if(activePage != null){
		if(makeFast){
		WorkbenchPage wp = (WorkbenchPage)(activePage);
		IViewReference ref = wp.findViewReference(viewId);
		if(ref == null){
		IViewPart part = wp.showView(viewId,null,IWorkbenchPage.VIEW_CREATE);
		ref = (IViewReference)wp.getReference(part);
		}
		if(!wp.isFastView(ref))
		wp.addFastView(ref);
		wp.activate(ref.getPart(true));
		}else{
		activePage.showView(viewId);
		}
		}
		}
		}
	
	/**
	 * Stops the debug console from opening on stdout and stderr output, and switches to the split
	 * perspective. It then shows the current targetFile, which only logs if no file was resolved
	 * in this execute call. Last, it lets SplitPerspective start the server and handle its tabs
	 * for the URL.
	 */
	public Object showExample(final URL url) {
		
		/*
		 * Uncheck opening console for stderr / stdout.
		 */
		IPreferenceStore store = DebugUIPlugin.getDefault().getPreferenceStore(); 
		store.setValue("DEBUG.consoleOpenOnOut", false);
		store.setValue("DEBUG.consoleOpenOnErr", false);
		
		/*
		 * Now I switch to a particular perspective.
		 */
		openPerspective("com.elbedor.portalnode.sdk.eclipseplugin.perspectives.SplitPerspective", null);
		showfileCommand(false);
		
		/*
		 * Start the server and refresh the tabs. 
		 */
		SplitPerspective.startServerAndHandleTabs(url);
		return null;
	}
	
	/**
	 * Follows the workbench preference OPEN_NEW_PERSPECTIVE: it opens a new window, a new page, or
	 * replaces the active page's perspective. Any other value leaves the workbench unchanged.
	 */
	private void openPerspective(String perspId, IAdaptable input) {
		IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

		/* Use the preference option of the Eclipse Workbench to decide
		 * how the perspective is opened */
		AbstractUIPlugin plugin = (AbstractUIPlugin) Platform.getPlugin("org.eclipse.ui");
		IPreferenceStore store = plugin.getPreferenceStore();
		String pref = store.getString("OPEN_NEW_PERSPECTIVE");

		try {
			if (pref.equals("OPEN_PERSPECTIVE_WINDOW"))
				PlatformUI.getWorkbench().openWorkbenchWindow(perspId, input);
			else if (pref.equals("OPEN_PERSPECTIVE_PAGE"))
				dw.openPage(perspId, input);
			else if (pref.equals("OPEN_PERSPECTIVE_REPLACE")) {
				IPerspectiveRegistry reg = PlatformUI.getWorkbench().getPerspectiveRegistry();
				dw.getActivePage().setPerspective(reg.findPerspectiveWithId(perspId));
			}
		} catch (WorkbenchException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Extract all ViewPortlets from the selected project and format into a selection box
	 * 
	 * @param proj
	 * @return	the name of the selected ViewPortlet, or null if nothing was selected
	 */
	public String showSelectViewPortletDialog(IProject proj) {
		// The keys of the returned map are the names offered in the dialog. The map values are not
		// used here.
		Map viewportlets = Utils.getViewPortletsInProject(proj);
		IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		ElementListSelectionDialog dlg = new ElementListSelectionDialog(dw.getShell(), new LabelProvider());
		dlg.setTitle("ViewPortlet Selection");
		dlg.setElements(viewportlets.keySet().toArray());
		dlg.open();
		if (dlg.getResult()==null) return null;
		return (String) dlg.getResult()[0];
	}
	
	/**
	 * When onlyElbedorApp is true, only projects with the "elbedor.app" facet are listed. A
	 * CoreException stops the scan, keeping the projects collected so far. When it is false, every
	 * workspace project is listed. Returns null on cancel.
	 */
	public IProject showSelectProjectDialog(boolean onlyElbedorApp) {
		IProject[] pjs = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		
		IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		ElementListSelectionDialog dlg = new ElementListSelectionDialog(dw.getShell(), new WorkbenchLabelProvider());
		dlg.setTitle("Project Selection");
		if (onlyElbedorApp) {
			dlg.setMessage("Please select a portlet application.");			
		} else {
			dlg.setMessage("Please select a project.");
		}

		ArrayList validProjects = new ArrayList();
		
		if (onlyElbedorApp) {
			try {
				for (int i = 0; i < pjs.length; i++) {
					//select only projects with the elbedor application facet
					if (FacetedProjectFramework.hasProjectFacet(pjs[i], "elbedor.app")) {
						validProjects.add(pjs[i]);
					}
				}
			} catch (CoreException e) {
				logger.fine(e.toString());
			}
		}

		if (onlyElbedorApp) {
			dlg.setElements(validProjects.toArray());			
		} else {
			dlg.setElements(pjs);
		}

		dlg.open();
		if (dlg.getResult()==null) return null;
		
		return (IProject) dlg.getResult()[0];
	}

	/**
	 * Needs both files to be non-null and to exist. Open editors are saved before the workspace
	 * file is overwritten with the reference content. Always returns null.
	 */
	private Object resetCommand(IFile targetFile, File referenceFile) {
		if (targetFile==null || referenceFile==null) {
			return null;
		}
		
		if (targetFile.exists() && referenceFile.exists()) {
			saveAllOpenFiles();
			resetFile(targetFile, referenceFile);
		} else {
			logger.fine("Original file / workspace file could not be found.");
		}
		return null;
	}

	private Object showfileCommand(boolean modificationCheckEnabled) {
		// The check runs only when modcheck is enabled and both files exist. Editors are saved
		// first, because compareFiles reads the stored contents and would not see unsaved changes.
		// If the files differ, the user is asked, and answering yes resets the file.
		if (modificationCheckEnabled && targetFile!=null && targetFile.exists() && referenceFile!=null && referenceFile.exists()) {
			saveAllOpenFiles();
			
			if (!compareFiles(targetFile, referenceFile)) {
				IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				boolean answer = MessageDialog.openQuestion(
						dw.getShell(), "Reset your workspace file.", "The file you want to open has been changed. Do you want to reset it to its original content?");
				
				if (answer) {
					resetFile(targetFile, referenceFile);
				}
			}
		}

		if (targetFile!=null && targetFile.exists()) {
			if (lineStr!=null) {
				int lineNr = 0;
				try {
					lineNr = Integer.parseInt(lineStr);
				} catch (NumberFormatException e) {
					// Will search now through the file in order to find a line that contains lineStr
					try {
						lineNr = searchLine(targetFile, lineStr);
					} catch (Exception e1) {
						// Line could not be determined, fall back to the start of the file
						lineNr = 0;
					}
				}
				showFile(targetFile, lineNr);
			} else {
				showFile(targetFile);
			}
		} else {
			logger.fine("Even the desired workspace file could not be found. Aborting");
		}
		return null;
	}

	public int searchLastLine(IFile file, String pattern) throws CoreException, IOException {
		int nLine = 0;
		int lastLine = 0;
		InputStream ins = file.getContents();
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(ins));
			String ln = new String();
			
			while (ln!=null) {
				ln = br.readLine();
				if (ln==null) break;
				nLine = nLine + 1;
				if (ln.indexOf(pattern)!=-1) lastLine = nLine;
			}
		} finally {
			ins.close();
		}
		
		return lastLine;
	}

	/**
	 * Counts lines from 1 and returns the number of the first line containing the pattern. The
	 * stream is closed in the finally block.
	 */
	public int searchLine(IFile file, String pattern) throws CoreException, IOException {
		int nLine = 0;
		InputStream ins = file.getContents();
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(ins));
			String ln = new String();
			
			while (ln!=null) {
				ln = br.readLine();
				nLine = nLine + 1;
				if (ln.indexOf(pattern)!=-1) return nLine;
			}
		} finally {
			ins.close();
		}
		
		return 0;
	}
	
	/**
	 * Saves every dirty editor in the active page. Passing false means the user is not asked to
	 * confirm.
	 */
	public void saveAllOpenFiles() {
		IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = dw.getActivePage();
		page.saveAllEditors(false);
	}
	
	/**
	 * Replaces the workspace file's contents with the bytes of the on-disk file. KEEP_HISTORY
	 * keeps the previous contents in local history. A missing source is only logged.
	 */
	public void resetFile(IFile target, File source) {
		
		try {
			target.setContents(new FileInputStream(source), IResource.KEEP_HISTORY, null);
		} catch (CoreException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			logger.fine("The original file could not be found. Aborting reset of file.");
		}
		
	}
	
	/**
	 * Any read failure counts as "different". In showfileCommand, that leads to the reset
	 * question.
	 */
	public boolean compareFiles(IFile filea, File fileb) {
		try {
			return compareStreams(filea.getContents(), new FileInputStream(fileb));
		} catch (CoreException e) {
			logger.fine(e.toString());
			return false;
		} catch (FileNotFoundException e) {
			logger.fine("The original file could not be found");
			return false;
		}

		
	}
	
	/**
	 * Compares byte by byte and is true only for equal length and equal bytes. Example: for "ab"
	 * against "abc", the third read gives -1 against 'c', so the loop ends and false is returned.
	 * The nested finally blocks close target even when closing source throws.
	 */
	public boolean compareStreams(InputStream source, InputStream target) {
	    try {
	        if (source == target ||
	           (source == null && target == null))
	            return true;
	        if (source == null || target == null)
	            return false;
	        
	        int c1, c2;
	        do {
	            c1 = source.read();
	            c2 = target.read();
	            
	            if (c1 == -1 && c2 == -1) {
		            return true;	            	
	            }
	        } while (c1 == c2);
	        
	        return false;
	    } catch (IOException e) {
	        return false;
	    } finally {
	        try {
	        	try {
	        		if (source != null) source.close();	        	
	        	} finally {
	            	if (target != null) target.close();	        		
	        	} 
	        } catch (IOException e) {}
	    }
	}
	
	/**
	 * Creates a text marker whose LINE_NUMBER attribute tells IDE.openEditor which line to reveal.
	 * Returns null if the marker cannot be created.
	 */
	public IMarker createMarker(IFile file, int line) {
		try {
			HashMap map = new HashMap();
			map.put(IMarker.LINE_NUMBER, new Integer(line));
			IMarker marker = file.createMarker("org.eclipse.core.resources.textmarker");
			marker.setAttributes(map);
			
			return marker;

		} catch (CoreException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public void showLastLineInFile(IFile file, String patternForLine) {
		try {
			showFile(file, searchLastLine(file, patternForLine));
		} catch (Exception e) {
			showFile(file, 1);
		}
	}

	public void showFile(IFile file, String patternForLine) {
		try {
			showFile(file, searchLine(file, patternForLine));
		} catch (Exception e) {
			showFile(file, 1);
		}
	}
	
	public void showFile(IFile file) {
		showFile(file, 1);
	}
	

	public void showFile(IFile file, int line) {
	

		// The marker is created before the editor opens, because the marker carries both the file
		// and the target line.
		IMarker marker = createMarker(file, line);
		

		
		
	   IEditorRegistry editorRegistry = WorkbenchPlugin.getDefault()
	        .getEditorRegistry();
	   IEditorDescriptor defaultEditorDescriptor = editorRegistry.getDefaultEditor(
	        file.toString());
	   if (defaultEditorDescriptor == null) {
	      // There is no default editor for this file
		   
		   // Try with a dummy file then 
		   defaultEditorDescriptor = editorRegistry.getDefaultEditor( "dummy.txt");
	   }

	   
	   		IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	       	/*
	       	 * Open the file now
	       	 */
	
	   		FileEditorInput input = new FileEditorInput(file);
	
	       	try{
			     IWorkbenchPage page = dw.getActivePage();
			     if (page != null) {
				        // The editor is opened and activated through the marker, which moves it to
				        // the marker's line. The marker is then deleted so it does not stay on the
				        // file.
				        IDE.openEditor(page, marker, true);
				        try {
							marker.delete();
						} catch (CoreException e) {
							logger.fine(e.toString());
						}
			     } 
	       	}
		    catch(PartInitException e){
		       	  // An editor that fails to open is reported to the user in an error dialog,
		       	  // showing the exception message.
		       	  DialogUtil
		        .openError(dw.getShell(), "Could not open new file", e
		                .getMessage(), e);
		       	
		    }
	}

}
