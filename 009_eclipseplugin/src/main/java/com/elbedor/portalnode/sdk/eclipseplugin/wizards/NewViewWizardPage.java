/*
 * Builds the wizard page that collects a new view name and the ViewPortlet it belongs to. The
 * constructor takes the project and folder from the workbench selection, and createControl adds an
 * application combo when that project lacks the elbedor.app facet. initialize loads the project's
 * ViewPortlets into viewPortletsMap and the ViewPortlet combo, then preselects one from the
 * selected folder or the stored preference. dialogChanged switches the project and reloads the map
 * when the combo changes, validates the name, and checks for clashes in the view base folder that
 * getViewBaseDir resolves through the map.
 */
package com.elbedor.portalnode.sdk.eclipseplugin.wizards;

import com.elbedor.portalnode.sdk.eclipseplugin.ElbedorPortalNodeSDKEclipsePlugin;
import com.elbedor.portalnode.sdk.eclipseplugin.server.Utils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wst.common.project.facet.core.FacetedProjectFramework;

/**
 * Wizard page for entering the name of a new view and selecting the
 * ViewPortlet it belongs to. The view name must not contain an extension.
 */

public class NewViewWizardPage extends WizardPage {
	private Combo viewPortlet;
	private Text fileText;
	private Text viewFile;
	private Combo portletAppList = null;
	/**
	 * Maps each ViewPortlet name to its view base directory, which getProjectFolder resolves as a
	 * folder of the project; it is filled only by updatePortletsMap when a project is set.
	 */
	private Map viewPortletsMap;
	private IProject project;
	/**
	 * The folder selected when the wizard opened; initialize preselects the ViewPortlet whose view
	 * base directory equals it.
	 */
	private IFolder folder;

	public NewViewWizardPage(ISelection selection) {
		super("wizardPage");
		setTitle("New Elbedor Portal.Node View");
		setDescription("This wizard creates a new view file with *.xml extension.");
		project = Utils.getProjectFromSelection(selection);
		folder = Utils.getFolderFromSelection(selection);
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		container.setLayout(layout);
		layout.numColumns = 2;
		layout.verticalSpacing = 9;

		// The application combo appears only when the selection gave no project with the
		// elbedor.app facet.
		if (!isProjectOk()) {
			Label label = new Label(container, SWT.NULL);
			label.setText("&Portlet application:");
			GridData gdVerticalAlign = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
			label.setLayoutData(gdVerticalAlign);

			portletAppList = new Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY);
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			portletAppList.setLayoutData(gd);
			portletAppList.addSelectionListener(new SelectionListener() {
				
				public void widgetDefaultSelected(SelectionEvent e) {
					dialogChanged();
				}
				public void widgetSelected(SelectionEvent e) {
					dialogChanged();
				}
			});
			
			// A CoreException from any project's facet check ends the loop, so the combo keeps
			// only the matches found before that project.
			IProject[] pjs = ResourcesPlugin.getWorkspace().getRoot().getProjects();
			try {
				for (int i = 0; i < pjs.length; i++) {
					if (FacetedProjectFramework.hasProjectFacet(pjs[i], "elbedor.app")) {
						portletAppList.add(pjs[i].getName());
					}
				}
			} catch (CoreException e) {
				updateStatus("Cannot retrieve list of available portlet applications.");
			}
		}

		Label label = new Label(container, SWT.NULL);
		label.setText("&View name:");

		fileText = new Text(container, SWT.BORDER | SWT.SINGLE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		fileText.setLayoutData(gd);
		fileText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});

		label = new Label(container, SWT.NULL);
		label.setText("View &Portlet:");

		viewPortlet = new Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		viewPortlet.setLayoutData(gd);
		label = new Label(container, SWT.NULL);
		label.setText("View File:");
		
		viewFile = new Text(container, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		viewFile.setLayoutData(gd);
		viewFile.setEnabled(false);

		initialize();
		dialogChanged();
		setControl(container);
	}
	/**
	 * Reloads the map for the current project and puts its portlet names into the combo in
	 * alphabetical order, returning that sorted list; without a project it empties the combo and
	 * returns an empty list, leaving the map as it was.
	 */
	private List updatePortletsMap() {
		if (project != null) {
			viewPortletsMap = Utils.getViewPortletsInProject(project);
			List portlets = new Vector(viewPortletsMap.keySet());
			Collections.sort(portlets);
			viewPortlet.setItems((String[]) portlets.toArray(new String[portlets.size()]));
			return portlets;
		} else {
			viewPortlet.setItems(new String[0]);
			viewPortlet.clearSelection();
			return Collections.EMPTY_LIST;
		}
	}

	/**
	 * Fills the fields with their default values and preselects the
	 * ViewPortlet matching the selected folder or the last used one.
	 */

	private void initialize() {
		ElbedorPortalNodeSDKEclipsePlugin  plugin = ElbedorPortalNodeSDKEclipsePlugin.getDefault();
		Preferences preferences = plugin.getPluginPreferences();
		// An unset key gives an empty string, which matches no portlet, so the fallback below
		// picks the first one.
		String lastSelectedPortlet = preferences.getString("newviewwizard.lastportlet");

		List portlets = updatePortletsMap();
		
		viewPortlet.addSelectionListener(new SelectionListener() {
			
			public void widgetDefaultSelected(SelectionEvent e) {
				dialogChanged();
			}
			public void widgetSelected(SelectionEvent e) {
				dialogChanged();
			}
		});
		
		// This setText already fires dialogChanged while no ViewPortlet is chosen; the call at the
		// end of createControl sets the final status.
		fileText.setText("new_view");
		fileText.setSelection(0, fileText.getText().length());

		// A matching selected folder takes precedence over the stored preference, e.g. selecting
		// the view base directory of "news" preselects "news".
		if (folder != null && !viewPortletsMap.isEmpty()) {
			Iterator it = viewPortletsMap.entrySet().iterator();
			Map.Entry entry;
			while (it.hasNext()) {
				entry = (Map.Entry) it.next();
				IFolder viewBaseDir = Utils.getProjectFolder(project, entry.getValue().toString());
				if (folder.equals(viewBaseDir)) {
					lastSelectedPortlet = entry.getKey().toString();
					break;
				}
			}
		}
		
		if (lastSelectedPortlet != null && portlets.contains(lastSelectedPortlet)) {
			viewPortlet.setText(lastSelectedPortlet);
		} else {
			Iterator pIt = portlets.iterator();
			// Because the list is sorted, the fallback is the alphabetically first ViewPortlet;
			// with no portlets the combo stays empty and validation asks for one.
			if (pIt.hasNext()) {
				lastSelectedPortlet = (String) pIt.next();
				viewPortlet.setText(lastSelectedPortlet);
			}
		}
	}

	/**
	 * Validates the input and updates the page status.
	 */

	private void dialogChanged() {
		String viewName = getViewName();
		String fileName = viewName + ".xml";

		if (portletAppList != null && portletAppList.getSelection() != null) {
			IProject[] pjs = ResourcesPlugin.getWorkspace().getRoot().getProjects();
			IProject newProject = null;
			for (int i = 0; i < pjs.length && newProject == null; i++) {
				if (pjs[i].getName().equals(portletAppList.getText())) {
					newProject = pjs[i];
				}
			}

			// The map and the ViewPortlet combo are reloaded only when the chosen project actually
			// changed, so an unchanged choice keeps the current selection.
			if (newProject != project) {
				project = newProject;
				updatePortletsMap();
			}
		}
		
		if ( ! isProjectOk() ) {
			updateStatus("You have to select a portlet application.");
			return;
		}
		
		String viewPortlet = getViewPortlet();

		if (viewPortlet.length() == 0) {
			updateStatus("Please select a ViewPortlet");
			return;
		}
		if (viewName.length() == 0) {
			updateStatus("View name must be specified");
			return;
		}
		// Backslashes count as slashes, and a slash at any position after the first rejects the
		// name: "a/b" and "a\b" fail, while "/b" passes this check.
		if (viewName.replace('\\', '/').indexOf('/', 1) > 0) {
			updateStatus("View name must be valid");
			return;
		}
		int dotLoc = viewName.lastIndexOf('.');
		// Any dot is rejected, so "view.xml" fails; the ".xml" extension is always appended by the
		// page itself.
		if (dotLoc != -1) {
			updateStatus("View must not contain a .");
			return;
		}
		
		IFolder viewBaseFolder = getViewBaseDir();
		try {
			// check, if there is a view with that name
			String views[] = Utils.getViewsInViewPortlet(viewBaseFolder);
			for (int i = 0; i < views.length; i++) {
				if (views[i].equals(viewName)) {
					updateStatus("There already exists a view named '" + viewName + "' for the portlet '" + viewPortlet + "'");
					return;
				}
			}
			
			// check for existing file with same path name
			IFile viewFiles[] = Utils.getViewFilesInPath(viewBaseFolder);
			for (int i = 0; i < viewFiles.length; i++) {
				if (viewFiles[i].getName().equals(fileName)) {
					updateStatus("There already exists a file '" + fileName + "' in the view base directory of the portlet '" + viewPortlet + "'");
					return;
				}
			}
		} catch (Exception e) {
			updateStatus("An error occurred: " + e.getLocalizedMessage());
			return;
		}
		// The preview path is updated only when every check passes; after a failure the last valid
		// path stays visible.
		viewFile.setText(viewBaseFolder.getFile(fileName).getFullPath().toString());
		updateStatus(null);
	}

	private void updateStatus(String message) {
		setErrorMessage(message);
		setPageComplete(message == null);
	}
	
	public IFolder getViewBaseDir() {
		// Looks up the view base directory of the ViewPortlet currently shown in the combo and
		// resolves it as a folder of the current project.
		return Utils.getProjectFolder(project, (String) viewPortletsMap.get(getViewPortlet()));
	}

	public String getViewPortlet() {
		return viewPortlet.getText();
	}

	public String getViewName() {
		return fileText.getText();
	}
	
	private boolean isProjectOk() {
		if (project != null) {
			try {
				if ( !FacetedProjectFramework.hasProjectFacet(project, "elbedor.app") ) {
					return false;
				}
				return true;
			} catch (CoreException e) {
				return false;
			}
		} else {
			return false;
		}
	}
}
