package com.elbedor.lib.cmd.dbcopy;

import com.elbedor.lib.cmd.dbcopy.jaxb.JAXBreferenceType;
import com.elbedor.lib.cmd.dbcopy.jaxb.JAXBtableType;

/**
 * The configured tables of a structure copy.
 */
public class Tables {

	/** the tables */
	protected Table[] tables;

	/**
	 * Create the tables from the configuration (and tell each table the references pointing to it)
	 * @param config tables of the configuration
	 */
	public Tables(JAXBtableType[] config) {
		tables = new Table[config.length];
		for (int i = 0; i < config.length; i++) {
			tables[i] = new Table(config[i]);
		}
		for (int i = 0; i < tables.length; i++) {
			if (tables[i].isSetReferences()) {
				JAXBreferenceType[] ref = tables[i].getReferences().getRef();

				for (int j = 0; j < ref.length; j++) {
					if (ref[j].isSetTarget()) {
						Table target = getTable(ref[j].getTarget());

						if (target != null) {
							target.addForeignReference((Reference) ref[j]);
						}
					}
				}
			}
		}
	}

	/**
	 * Get all tables
	 * @return tables
	 */
	public Table[] getTable() {
		return tables;
	}

	/**
	 * Get the table with the given id (or, when no table has that id, the given name)
	 * @param id id or name
	 * @return table or null
	 */
	public Table getTable(String id) {
		for (int i = 0; i < tables.length; i++) {
			if (tables[i].getId().equals(id)) {
				return tables[i];
			}
		}
		for (int i = 0; i < tables.length; i++) {
			if (tables[i].getName().equals(id)) {
				return tables[i];
			}
		}
		return null;
	}

	/**
	 * Get the first table with the given property value
	 * @param name property name
	 * @param value property value
	 * @return table or null
	 */
	public Table getTableWithProperty(String name, String value) {
		for (int i = 0; i < tables.length; i++) {
			if (value != null && value.equals(tables[i].getProperty(name))) {
				return tables[i];
			}
		}
		return null;
	}
}
