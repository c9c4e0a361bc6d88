/*
 * Stand-in (not the real class): the web tools' internal Tomcat runtime wizard page, which no package registry serves
 * (nor its base class, the server UI's wizard fragment). It holds the members the plug-in's fragment uses.
 */
package org.eclipse.jst.server.tomcat.ui.internal;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.wst.server.core.TaskModel;
import org.eclipse.wst.server.ui.wizard.IWizardHandle;

/**
 * The wizard page of a Tomcat runtime.
 */
public class TomcatRuntimeWizardFragment {

	private TaskModel taskModel;

	/**
	 * @param parent parent control
	 * @param handle the wizard
	 * @return the page's control
	 */
	public Composite createComposite(Composite parent, IWizardHandle handle) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		return composite;
	}

	/**
	 * @return whether the page is complete
	 */
	public boolean isComplete() {
		return taskModel != null && taskModel.getObject(TaskModel.TASK_RUNTIME) != null;
	}

	/**
	 * Called when the page is shown.
	 */
	public void enter() {
	}

	/**
	 * Called when the page is left.
	 */
	public void exit() {
	}

	/**
	 * @param taskModel the task the page works on
	 */
	public void setTaskModel(TaskModel taskModel) {
		this.taskModel = taskModel;
	}

	/**
	 * @return the task the page works on
	 */
	public TaskModel getTaskModel() {
		return taskModel;
	}
}
