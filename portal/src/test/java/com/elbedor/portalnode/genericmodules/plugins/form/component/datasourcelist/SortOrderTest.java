package com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Tests the sort order of the datasource list: the last chosen field sorts first, a field chosen
 * again moves to the front, and the oldest field falls out when the list is full.
 */
public class SortOrderTest {

	@Test
	public void lastSortFirstAndLimited() {
		SortOrder order = new SortOrder(2, "name", 1);
		assertEquals("name ASC", order.getSortString());

		order.addSort("name", 1);
		order.addSort("date", 2);
		assertEquals("date DESC, name ASC", order.getSortString());

		order.addSort("name", 2);
		assertEquals("name DESC, date DESC", order.getSortString());

		order.addSort("size", 1);
		assertEquals("size ASC, name DESC", order.getSortString());
		assertEquals(0, order.getSortOrder("date"));

		order.reset();
		assertEquals("name ASC", order.getSortString());
	}

	/**
	 * The list's settings forget the direction of a sort order that was removed (sort order key 0).
	 */
	@Test
	public void removedSortOrderIsForgotten() {
		DSListSettings settings = new DSListSettings();

		settings.setSortBy("name");
		settings.setSortOrderKey(2);
		assertEquals(2, settings.getSortOrderObject().getDefaultSortorder());
		settings.setSortOrderKey(0);
		assertEquals(0, settings.getSortOrderObject().getDefaultSortorder());
	}
}
