/*
 * Declares one array property of DatasourceTreeComponentRelation entries. It is read whole or by
 * index, getRelationsLength gives the count, and the indexed setRelations returns a
 * DatasourceTreeComponentRelation.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

public interface DatasourceTreeComponentRelations {

/* Property relations */

    public DatasourceTreeComponentRelation[] getRelations();

    public DatasourceTreeComponentRelation getRelations(final int index);

    public int getRelationsLength();

    public void setRelations(final DatasourceTreeComponentRelation[] relations);

    public DatasourceTreeComponentRelation setRelations(final int index, final DatasourceTreeComponentRelation relation);

    public boolean isSetRelations();

    public void unsetRelations();
}
