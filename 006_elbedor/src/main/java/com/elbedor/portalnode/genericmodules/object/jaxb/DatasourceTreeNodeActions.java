/*
 * Declares an array of DatasourceTreeNodeAction entries with a length and indexed get and set,
 * next to a separate String defaultAction. The signatures do not tie defaultAction to any entry's
 * id.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

public interface DatasourceTreeNodeActions {

/* Property nodeActions */

    public DatasourceTreeNodeAction[] getNodeActions();

    public DatasourceTreeNodeAction getNodeActions(final int index);

    public int getNodeActionsLength();

    public void setNodeActions(final DatasourceTreeNodeAction[] nodeActions);

    public DatasourceTreeNodeAction setNodeActions(final int index, final DatasourceTreeNodeAction nodeAction);

    public boolean isSetNodeActions();

    public void unsetNodeActions();

/* Property defaultAction */

    public String getDefaultAction();

    public void setDefaultAction(final String defaultAction);

    public boolean isSetDefaultAction();

    public void unsetDefaultAction();
}
