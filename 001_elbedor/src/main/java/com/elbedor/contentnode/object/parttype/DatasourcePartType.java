package com.elbedor.contentnode.object.parttype;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.object.Datasource;
import com.elbedor.contentnode.object.DatasourceEntry;
import com.elbedor.contentnode.object.Part;
import com.elbedor.contentnode.object.Value;
import com.elbedor.lib.base.factory.TransactionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A part type whose value selects entries of a datasource: the part names the datasource
 * (info_int), the value lists the dsids of the selected entries in value_text, separated by commas.
 */
public class DatasourcePartType extends PartType {

	/**
	 * Create the part type of a value
	 * @param value value
	 */
	public DatasourcePartType(Value value) {
		super(value);
	}

	/**
	 * @return id of the datasource of the part, null for none
	 * @throws NodeException
	 */
	public Integer getDatasourceId() throws NodeException {
		Part part = value.getPart();

		return part != null && part.getInfoInt() > 0 ? new Integer(part.getInfoInt()) : null;
	}

	/**
	 * @return the selected entries, in the order of the datasource
	 * @throws NodeException
	 */
	public List<DatasourceEntry> getSelection() throws NodeException {
		List<DatasourceEntry> selection = new ArrayList<DatasourceEntry>();
		Datasource datasource = TransactionManager.getCurrentTransaction().getObject(Datasource.class, getDatasourceId());
		String text = value.getValueText();

		if (datasource != null && text != null && text.length() > 0) {
			List<String> dsids = Arrays.asList(text.split("\\s*,\\s*"));

			for (DatasourceEntry entry : datasource.getEntries()) {
				if (dsids.contains(String.valueOf(entry.getDsid()))) {
					selection.add(entry);
				}
			}
		}
		return selection;
	}
}
