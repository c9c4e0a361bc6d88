/*
 * Opens the workbench's cheat sheet selection dialog with a custom content provider. Under the
 * registry root the provider shows only the SDK's cheat sheet category and expands it fully. Other
 * nodes list their subcategories followed by their cheat sheets. This depends on internal
 * cheatsheets classes and on reading the dialog's private tree viewer by reflection. Choosing a
 * cheat sheet with an OK status puts the intro into standby and then closes it.
 */
package com.elbedor.portalnode.sdk.eclipseplugin.action;

import java.lang.reflect.Field;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.cheatsheets.dialogs.CheatSheetCategoryBasedSelectionDialog;
import org.eclipse.ui.internal.cheatsheets.registry.CheatSheetCollectionElement;
import org.eclipse.ui.internal.cheatsheets.registry.CheatSheetRegistryReader;
import org.eclipse.ui.intro.IIntroPart;
import org.eclipse.ui.model.BaseWorkbenchContentProvider;

public class OpenCheatSheetAction implements IActionDelegate {

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		CheatSheetRegistryReader reader = CheatSheetRegistryReader.getInstance();
		// The registry content is cast to a collection element that serves as the dialog's root.
		CheatSheetCollectionElement root = (CheatSheetCollectionElement) reader.getCheatSheets();
		CheatSheetCategoryBasedSelectionDialog dialog = new CheatSheetCategoryBasedSelectionDialog(
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
				root) {

			// Overriding this hook replaces the dialog's default provider.
			protected IContentProvider getCheatSheetProvider() {
				// The nested anonymous provider needs the dialog instance to read its private tree
				// viewer field.
				final CheatSheetCategoryBasedSelectionDialog me = this;
				
				return new BaseWorkbenchContentProvider() {

					@Override
					public Object[] getChildren(Object element) {
						Object[] cheatSheets;
						
						if (element instanceof CheatSheetCollectionElement) {
							// below the root, only show the SDK category, fully expanded
							if ("root".equals(((CheatSheetCollectionElement) element).getId())) {
								Object[] categories = super.getChildren(element);
								for (int i=0; i<categories.length; i++) {
									if ((categories[i] instanceof CheatSheetCollectionElement) && 
											"com.elbedor.portalnode.sdk.eclipseplugin.cheatsheets".equals(((CheatSheetCollectionElement)categories[i]).getId())) {
										
										try {
											// the dialog's tree viewer is private
											Field field = CheatSheetCategoryBasedSelectionDialog.class.getDeclaredField("treeViewer");
											field.setAccessible(true);
											TreeViewer viewer = (TreeViewer) field.get(me);
											
											// ALL_LEVELS makes the viewer open the whole SDK
											// category subtree instead of showing it collapsed.
											viewer.setAutoExpandLevel(TreeViewer.ALL_LEVELS);
										} catch (Exception e) {
											// Reflection failures surface as an unchecked
											// exception from getChildren.
											throw new RuntimeException(e);
										}
										
										// A one-element array hides every sibling category of the
										// root.
										return new Object[] {categories[i]};
									}
								}
							}
							// A root without the SDK category, or any other collection, falls
							// through and lists its cheat sheets normally.
							cheatSheets = ((CheatSheetCollectionElement) element).getCheatSheets();
						} else {
							// Non-collection elements, such as cheat sheet entries, have no cheat
							// sheet children.
							cheatSheets = new Object[0];
						}

						Object[] categories = super.getChildren(element);

						// If either list is empty, the other is returned as is and nothing is
						// copied.
						if (cheatSheets.length == 0) {
							return categories;
						}
						if (categories.length == 0) {
							return cheatSheets;
						}
						// Categories come first, then cheat sheets. With 2 categories and 3
						// sheets, result holds categories at 0-1 and sheets at 2-4.
						Object[] result = new Object[cheatSheets.length + categories.length];
						System.arraycopy(categories, 0, result, 0, categories.length);
						System.arraycopy(cheatSheets, 0, result, categories.length, cheatSheets.length);
						
						return result;
					}

				};
			}
			
		};
		// Both the OK button and a valid selection status are required; Cancel leaves the intro as
		// it is.
		if ( dialog.open() == IDialogConstants.OK_ID && dialog.getStatus().isOK() ) {
			IIntroPart part = PlatformUI.getWorkbench().getIntroManager().getIntro();
			
			// The intro is set to standby first and then closed.
			PlatformUI.getWorkbench().getIntroManager().setIntroStandby(part, true);
			
			PlatformUI.getWorkbench().getIntroManager().closeIntro(part);
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {

	}

}
