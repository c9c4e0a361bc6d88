package com.elbedor.portalnode.genericmodules.plugins.form.component;

import java.util.List;

import javax.portlet.PortletURL;

import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPagingImpl;

/**
 * Paging settings of a list component (read from the view's &lt;paging&gt;), together with the
 * pages computed for the current result, which the list renders as links.
 */
public class ComponentPaging extends ComponentPagingImpl implements Cloneable {

	/**
	 * pages of the current result (list of {@link Page}), null until computed
	 */
	private List pages;

	/**
	 * Get the pages of the current result
	 * @return list of {@link Page}s or null
	 */
	public List getPages() {
		return pages;
	}

	/**
	 * Set the pages of the current result
	 * @param pages list of {@link Page}s
	 */
	public void setPages(List pages) {
		this.pages = pages;
	}

	/**
	 * Copy the paging, so that the copy can page on its own
	 * @see java.lang.Object#clone()
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * One page of the result
	 */
	public static class Page {

		/**
		 * url that shows the page
		 */
		private PortletURL link;

		/**
		 * number of the page (starting with 1)
		 */
		private Integer number;

		/**
		 * number of items on the page
		 */
		private Integer size;

		public PortletURL getLink() {
			return link;
		}

		public void setLink(PortletURL link) {
			this.link = link;
		}

		public Integer getNumber() {
			return number;
		}

		public void setNumber(Integer number) {
			this.number = number;
		}

		public Integer getSize() {
			return size;
		}

		public void setSize(Integer size) {
			this.size = size;
		}
	}
}
