/*
 * Declares the accessors of a table entry as four methods per property: a getter, a setter, an
 * isSet check and an unset call. The eight properties are type, idcol, restrict, modificators,
 * name, references, id and properties. Implementations decide what an unset property returns.
 */
package com.elbedor.lib.cmd.dbcopy.jaxb;

public interface JAXBtableType
{
	public String getType();

	public void setType( String type );

	public boolean isSetType();

	public void unsetType();

	public String getIdcol();

	public void setIdcol( String idcol );

	public boolean isSetIdcol();

	public void unsetIdcol();

	public String getRestrict();

	public void setRestrict( String restrict );

	public boolean isSetRestrict();

	public void unsetRestrict();

	/**
	 * Modificators, references and properties are typed with nested element interfaces, while the
	 * other five properties are plain strings.
	 */
	public JAXBmodificatorsType getModificators();

	public void setModificators( JAXBmodificatorsType modificators );

	public boolean isSetModificators();

	public void unsetModificators();

	public String getName();

	public void setName( String name );

	public boolean isSetName();

	public void unsetName();

	public JAXBreferencesType getReferences();

	public void setReferences( JAXBreferencesType references );

	public boolean isSetReferences();

	public void unsetReferences();

	public String getId();

	public void setId( String id );

	public boolean isSetId();

	public void unsetId();

	public JAXBPropertiesType getProperties();

	public void setProperties( JAXBPropertiesType properties );

	public boolean isSetProperties();

	public void unsetProperties();
}
