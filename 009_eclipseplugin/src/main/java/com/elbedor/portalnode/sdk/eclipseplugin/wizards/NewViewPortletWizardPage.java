/*
 * Builds the wizard page that collects the ViewPortlet name and its default view name, and
 * validates them on every edit. createControl lays out the widgets, adding a portlet-application
 * combo only when the constructor's project lacks the elbedor.app facet. It then runs initialize
 * to fill defaults and dialogChanged to validate; dialogChanged may replace the project field from
 * the combo and refreshes the read-only path fields through updateInfoFields. The wizard reads the
 * final names and project through the public getters, and updateStatus decides whether Finish is
 * enabled.
 */
package com.elbedor.portalnode.sdk.eclipseplugin.wizards;

import com.elbedor.portalnode.sdk.eclipseplugin.server.Utils;

import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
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
 * Wizard page for entering the name of the new ViewPortlet and of its
 * default view, optionally selecting the portlet application.
 */

public class NewViewPortletWizardPage extends WizardPage {
	private Text viewName;
	private Text portletName;
	private Text deploymentDescriptor;
	private Text elbedorDeploymentDescriptor;
	private Text viewFile;
	private Combo portletAppList = null;
	/**
	 * Starts as the constructor argument; when the combo is shown, dialogChanged overwrites it
	 * with the project whose name matches the combo text, so getProject returns whatever was
	 * chosen last.
	 */
	private IProject project;
	
	protected String noElbedorPortletAppError;
	
	/**
	 * Used with matches(), so the whole name must consist of these characters: "my_portlet1"
	 * passes, "my-portlet" fails, and thanks to CASE_INSENSITIVE "MyPortlet" passes too; empty
	 * names are rejected before this pattern is tried.
	 */
	protected Pattern namePattern = Pattern.compile("([a-z0-9_])+", Pattern.CASE_INSENSITIVE);

	public NewViewPortletWizardPage(IProject project) {
		super("wizardPage");
		this.project = project;
		if (project != null) {
			setTitle("New Elbedor Portal.Node ViewPortlet for project '" + project.getName() + "'");
		} else {
			setTitle("New Elbedor Portal.Node ViewPortlet");
		}
		setDescription("This wizard creates a new ViewPortlet together with a default view.");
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

		// With a usable project the page is tied to it and no application choice is offered;
		// otherwise the user picks one of the workspace projects that carry the elbedor.app facet.
		if (!isProjectOk()) {
			Label label = new Label(container, SWT.NULL);
			label.setText("&Portlet application:");
			portletAppList = new Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY);
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			portletAppList.setLayoutData(gd);
			portletAppList.addSelectionListener(new SelectionListener(){

				public void widgetDefaultSelected(SelectionEvent e) {
					dialogChanged();
				}
				public void widgetSelected(SelectionEvent e) {
					dialogChanged();
				}
				
			});
			
			IProject[] pjs = ResourcesPlugin.getWorkspace().getRoot().getProjects();
			try {
				// A CoreException from any project's facet check ends the loop, so the combo keeps
				// only the matches found before that project.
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
		label.setText("&ViewPortlet name:");

		portletName = new Text(container, SWT.BORDER | SWT.SINGLE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		portletName.setLayoutData(gd);
		portletName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});

		label = new Label(container, SWT.NULL);
		label.setText("&Default view name:");

		viewName = new Text(container, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		viewName.setLayoutData(gd);
		viewName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});
		
		label = new Label(container, SWT.NULL);
		label.setText("Deployment Descriptor File:");

		deploymentDescriptor = new Text(container, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		deploymentDescriptor.setLayoutData(gd);
		deploymentDescriptor.setEnabled(false);
		
		label = new Label(container, SWT.NULL);
		label.setText("Elbedor Deployment Descriptor File:");
		
		elbedorDeploymentDescriptor = new Text(container, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		elbedorDeploymentDescriptor.setLayoutData(gd);
		elbedorDeploymentDescriptor.setEnabled(false);
		
		label = new Label(container, SWT.NULL);
		label.setText("View File:");
		
		viewFile = new Text(container, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		viewFile.setLayoutData(gd);
		viewFile.setEnabled(false);
		
		// initialize must run after every widget exists, because its setText calls fire the modify
		// listeners and dialogChanged reads all fields; the explicit dialogChanged afterwards sets
		// the status from the complete default values.
		initialize();
		dialogChanged();
		setControl(container);
	}

	/**
	 * Fills the fields with their default values.
	 */

	private void initialize() {
		portletName.setText("new_viewportlet");
		
		// Selects the whole default name so that typing replaces it.
		portletName.setSelection(0, portletName.getText().length());
		
		viewName.setText("new_view");
		
		updateInfoFields();
	}
	
	private void updateInfoFields() {
		// Returns without effect until createControl has built all three read-only fields.
		if (deploymentDescriptor == null || elbedorDeploymentDescriptor == null || viewFile == null) {
			return;
		}
		if ( ! isProjectOk() ) {
			deploymentDescriptor.setText("");
			elbedorDeploymentDescriptor.setText("");
			viewFile.setText("");
			return;
		}
		String viewName = getViewName();
		String portletName = getPortletName();
		IFile descriptor = Utils.getDeploymentDescriptor(project);
		IFile elbedorDescriptor = Utils.getElbedorDeploymentDescriptor(project);
		IFolder webInf = Utils.getProjectFolder(project, "WEB-INF");
		deploymentDescriptor.setText(descriptor == null ? "" : descriptor.getFullPath().toString());
		elbedorDeploymentDescriptor.setText(elbedorDescriptor == null ? "" : elbedorDescriptor.getFullPath().toString());
		// Shows where the view will be created, e.g. portlet "news" and view "latest" give
		// .../WEB-INF/views/news/latest.xml, the same folder and file names the wizard's doFinish
		// uses.
		viewFile.setText(webInf == null ? "" : webInf.getFolder("views").getFolder(portletName).getFile(viewName + ".xml").getFullPath().toString());
	}

	private void dialogChanged() {
		String viewName = getViewName();
		String portletName = getPortletName();
		
		// Checks run in a fixed order (empty names, name pattern, project, duplicate portlet) and
		// the first failure wins; the path fields are refreshed only when every check passes.
		if (portletName.length() == 0) {
			updateStatus("Portlet name must be specified");
			return;
		}
		if (viewName.length() == 0) {
			updateStatus("View name must be specified");
			return;
		}
		
		if (!namePattern.matcher(portletName).matches()) {
			updateStatus("Portlet name is invalid: The portlet name must only contain characters from a-z, A-Z, digits 0-9 and underscore _");
			return;
		}

		if (!namePattern.matcher(viewName).matches()) {
			updateStatus("View name is invalid: The view name must only contain characters from a-z, A-Z, digits 0-9 and underscore _");
			return;
		}

		// When the combo exists, the project is reset and looked up again by the combo text; with
		// nothing chosen the text matches no workspace project, so project stays null and the
		// check below asks for a selection.
		if (portletAppList != null && portletAppList.getSelection() != null) {
			IProject[] pjs = ResourcesPlugin.getWorkspace().getRoot().getProjects();
			project = null;
			// Stops at the first project whose name equals the combo text.
			for (int i = 0; i < pjs.length && project == null; i++) {
				if (pjs[i].getName().equals(portletAppList.getText())) {
					project = pjs[i];
				}
			}
		}
		
		if ( ! isProjectOk() ) {
			updateStatus("You have to select a portlet application.");
			return;
		}
		
		try {
			// check, if there is a portlet with that name
			String portlets[] = getPortletNames();
			// The comparison is exact and case-sensitive, so "News" is accepted even if "news"
			// already exists.
			for (int i = 0; i < portlets.length; i++) {
				if (portletName.equals(portlets[i])) {
					updateStatus("There already exists a portlet named " + portletName + ". Please choose another name.");
					return;
				}
			}
		} catch (Exception e) {
			updateStatus("An error occurred while getting the portlet names");
			return;
		}
		

		updateInfoFields();
		updateStatus(null);
	}

	private void updateStatus(String message) {
		// A null message clears the error and marks the page complete; any other message marks it
		// incomplete, which is what disables Finish.
		setErrorMessage(message);
		setPageComplete(message == null);
	}

	public String getViewName() {
		return viewName.getText();
	}
	
	public String getPortletName() {
		return portletName.getText();
	}
	
	protected String[] getPortletNames() throws Exception {
		// Returns null when there is no project or the project has no deployment descriptor.
		if (project == null) {
			return null;
		}
		IFile deploymentDescriptor = Utils.getDeploymentDescriptor(project);
		if (deploymentDescriptor == null) {
			return null;
		}
		return Utils.getPortletNames(deploymentDescriptor);
	}
	
	/**
	 * A project counts only if it carries the elbedor.app facet; a failed facet check counts as
	 * not OK.
	 */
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
	
	/**
	 * Gives the wizard the project to generate into, which may be the one chosen in the combo
	 * rather than the one passed to the constructor.
	 */
	public IProject getProject() {
		return project;
	}
}
