/*
 * Declares three properties. size and current are Integer wrappers, so they can hold null.
 * customsizes is a raw List with no setter, so its elements come back untyped.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

import java.util.List;

public interface ComponentPaging {

/* Property size */

    public Integer getSize();

    public void setSize(final Integer size);

    public boolean isSetSize();

    public void unsetSize();

/* Property customsizes */

    public List getCustomsizes();

    public boolean isSetCustomsizes();

    public void unsetCustomsizes();

/* Property current */

    public Integer getCurrent();

    public void setCurrent(final Integer current);

    public boolean isSetCurrent();

    public void unsetCurrent();
}
