/*
 * Registers pages (implemented by FactoryPage) and contents with the base factory, and adds
 * createPageVersion, which reads a page's latest row in nodeversion and inserts a row with the
 * next version number. A FactoryPage reads its fields from the loaded row and loads its folder,
 * template, language and content through the current transaction. A page with no stored content
 * gets an unsaved Content that is kept in newContent; saveParents saves that content before the
 * page and writes its id into content_id. Status changes go into the page's data and, for a page
 * that already has an id, straight into the page table.
 */
package com.elbedor.contentnode.factory.object;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.object.AbstractLocalizableObject;
import com.elbedor.contentnode.object.Content;
import com.elbedor.contentnode.etc.ContentNodeDate;
import com.elbedor.contentnode.object.ContentLanguage;
import com.elbedor.contentnode.object.ContentTag;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.Page;
import com.elbedor.contentnode.object.Tag;
import com.elbedor.contentnode.object.Template;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.base.object.NodeObjectInfo;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Factory of pages (table page) and their contents (table content).
 */
public class PageFactory extends AbstractFactory {

	/**
	 * Create the factory
	 * @param configKey key of the node configuration
	 */
	public PageFactory(String configKey) {
		super(configKey);
		provide(Page.class, Page.TYPE_PAGE, "page", FactoryPage.class);
		provide(Content.class, Content.TYPE_CONTENT, "content", Content.class);
	}

	/**
	 * the generator of page version numbers
	 */
	private static PageVersionNumberGenerator versionNumberGenerator = new DefaultPageVersionNumberGenerator();

	/**
	 * Create a version of the page (table nodeversion) in the current transaction: the next version
	 * number after the page's last version
	 * @param page page
	 * @param publishedVersion true for a published version
	 * @param userId id of the user who made the version, null for the user of the transaction
	 * @throws NodeException
	 */
	public static void createPageVersion(Page page, boolean publishedVersion, Object userId) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		PreparedStatement st = null;
		ResultSet res = null;

		try {
			// The latest version is the row with the highest id, not the highest number. If that
			// row holds "0.3", the next number is "0.4", or "1.0" when publishedVersion is true.
			// With no row, or a null number, the first number ("0.1" or "1.0") is used instead.
			st = t.prepareStatement("SELECT nodeversion FROM nodeversion WHERE o_type = ? AND o_id = ? ORDER BY id DESC LIMIT 1");
			st.setInt(1, Page.TYPE_PAGE);
			st.setObject(2, page.getId());
			res = st.executeQuery();
			String number = res.next() && res.getString(1) != null ? versionNumberGenerator.getNextVersionNumber(res.getString(1), publishedVersion)
					: versionNumberGenerator.getFirstVersionNumber(publishedVersion);

			// The read statement is closed before st is reused for the insert. Setting res to null
			// means the finally block gets null instead of this result set, which is already
			// closed.
			t.closeResultSet(res);
			res = null;
			t.closeStatement(st);
			st = t.prepareInsertStatement("INSERT INTO nodeversion (timestamp, user_id, o_type, o_id, published, nodeversion) VALUES (?, ?, ?, ?, ?, ?)");
			st.setInt(1, t.getUnixTimestamp());
			// A null userId falls back to the user of the current transaction.
			st.setObject(2, userId != null ? userId : new Integer(t.getUserId()));
			st.setInt(3, Page.TYPE_PAGE);
			st.setObject(4, page.getId());
			st.setInt(5, publishedVersion ? 1 : 0);
			st.setString(6, number);
			st.executeUpdate();
		} catch (SQLException e) {
			throw new NodeException("Error while creating a version of " + page, e);
		} finally {
			t.closeResultSet(res);
			t.closeStatement(st);
		}
	}

	/**
	 * A page: its content is saved before it, and deleted with it when no other page shows it.
	 */
	public static class FactoryPage extends AbstractLocalizableObject<Page> implements Page {

		private static final long serialVersionUID = 1L;

		/**
		 * the content of a page whose content is not yet saved
		 */
		private transient Content newContent;

		/**
		 * Create a page
		 * @param id id, null for a new page
		 * @param info information object
		 */
		protected FactoryPage(Object id, NodeObjectInfo info) {
			super(id, info);
		}

		@Override
		public Integer getId() {
			return (Integer) id;
		}

		/**
		 * Get the latest of the page's own last change and the last changes of its content, the content's tags and
		 * their values (its text)
		 */
		@Override
		public int getEffectiveUdate() throws NodeException {
			// Takes the maximum of the page's own value and every udate row of its content, of the
			// content's tags and of the values of those tags. For example, page 100, content 150
			// and one value 200 give 200.
			int udate = super.getEffectiveUdate();
			Integer contentId = getRef("content_id");

			for (Object contentUdate : selectColumn("SELECT udate FROM udate WHERE tablename = ? AND o_id = ?"
					+ " OR tablename = ? AND o_id IN (SELECT id FROM contenttag WHERE content_id = ?)"
					+ " OR tablename = ? AND o_id IN (SELECT v.id FROM `value` v JOIN contenttag ct ON v.contenttag_id = ct.id WHERE ct.content_id = ?)",
					"content", contentId, "contenttag", contentId, "value", contentId)) {
				udate = Math.max(udate, ((Number) contentUdate).intValue());
			}
			return udate;
		}

		public String getName() {
			return getString("name");
		}

		public void setName(String name) {
			set("name", name);
		}

		public String getFilename() {
			return getString("filename");
		}

		public void setFilename(String filename) {
			set("filename", filename);
		}

		public String getDescription() {
			return getString("description");
		}

		public void setDescription(String description) {
			set("description", description);
		}

		public Folder getFolder() throws NodeException {
			return TransactionManager.getCurrentTransaction().getObject(Folder.class, getRef("folder_id"));
		}

		public void setFolderId(Object folderId) {
			set("folder_id", folderId);
		}

		public Template getTemplate() throws NodeException {
			return TransactionManager.getCurrentTransaction().getObject(Template.class, getRef("template_id"));
		}

		public void setTemplateId(Object templateId) {
			set("template_id", templateId);
		}

		public Content getContent() throws NodeException {
			Transaction t = TransactionManager.getCurrentTransaction();
			// With no content behind content_id, one new Content is created and cached in
			// newContent. Every later call returns that same unsaved object until saveParents
			// saves it and clears the field.
			Content content = t.getObject(Content.class, getRef("content_id"));

			if (content == null) {
				if (newContent == null) {
					newContent = t.createObject(Content.class);
				}
				content = newContent;
			}
			return content;
		}

		public ContentTag getContentTag(String name) throws NodeException {
			return getContent().getContentTags().get(name);
		}

		@Override
		public NodeObject getParentObject() throws NodeException {
			return getFolder();
		}

		/**
		 * A copy of the page with a copy of its content
		 */
		@Override
		public Page copy() throws NodeException {
			// The copy drops content_id so it does not share this page's content. Instead it holds
			// a copy of the content in newContent, which saveParents saves when the copy is saved.
			FactoryPage copy = (FactoryPage) super.copy();

			copy.data.remove("content_id");
			copy.newContent = getContent().copy();
			return copy;
		}

		/**
		 * Unlock the content of the page
		 */
		@Override
		public void unlock() throws NodeException {
			unlock("content", getRef("content_id"));
		}

		@Override
		protected void saveParents() throws NodeException {
			// The content is saved first so that it has an id to store in content_id. Clearing
			// newContent afterwards makes later getContent calls load the content by that id.
			Content content = getContent();

			content.save();
			set("content_id", content.getId());
			newContent = null;
		}

		@Override
		protected void deleteChildren() throws NodeException {
			Content content = TransactionManager.getCurrentTransaction().getObject(Content.class, getRef("content_id"));

			// The content is deleted only when at most one page shows it. A content that other
			// pages still show is kept.
			if (content != null && content.getPages().size() <= 1) {
				content.delete();
			}
		}
	
		public int getStatus() {
			return getInt("status");
		}

		public int getPriority() {
			return getInt("priority");
		}

		public boolean isPublishDelayed() {
			return getInt("delay_publish") > 0;
		}

		public ContentNodeDate getTimeStart() {
			return new ContentNodeDate(getInt("time_start"));
		}

		public ContentNodeDate getTimeEnd() {
			return new ContentNodeDate(getInt("time_end"));
		}

		public ContentNodeDate getTimePub() {
			return new ContentNodeDate(getInt("time_pub"));
		}

		public int getTimeMon() {
			return getInt("time_mon");
		}

		public void setTimeMon(int time) {
			set("time_mon", new Integer(time));
		}

		public int getTimeTue() {
			return getInt("time_tue");
		}

		public void setTimeTue(int time) {
			set("time_tue", new Integer(time));
		}

		public int getTimeWed() {
			return getInt("time_wed");
		}

		public void setTimeWed(int time) {
			set("time_wed", new Integer(time));
		}

		public int getTimeThu() {
			return getInt("time_thu");
		}

		public void setTimeThu(int time) {
			set("time_thu", new Integer(time));
		}

		public int getTimeFri() {
			return getInt("time_fri");
		}

		public void setTimeFri(int time) {
			set("time_fri", new Integer(time));
		}

		public int getTimeSat() {
			return getInt("time_sat");
		}

		public void setTimeSat(int time) {
			set("time_sat", new Integer(time));
		}

		public int getTimeSun() {
			return getInt("time_sun");
		}

		public void setTimeSun(int time) {
			set("time_sun", new Integer(time));
		}

		public Integer getContentsetId() {
			return new Integer(getInt("contentset_id"));
		}

		public void setContentsetId(int contentsetId) {
			set("contentset_id", new Integer(contentsetId));
		}

		public void setGlobalContentsetId(GlobalId globalId) throws NodeException {
			// Looks up the local contentset id that is mapped to this global id in mappedglobalid.
			List<Object> ids = selectColumn("SELECT localid FROM mappedglobalid WHERE globalprefix = ? AND globalid = ? AND tablename = ?",
					globalId.getGlobalPrefix(), new Integer(globalId.getGlobalId()), "contentset");
			// No mapping row gives 0, the same as a mapping whose localid is 0. Either case
			// creates a new contentset below.
			int contentsetId = ids.isEmpty() ? 0 : ((Number) ids.get(0)).intValue();

			if (contentsetId <= 0) {
				// The value that update returns for this insert is used as the new contentset id.
				// The ON DUPLICATE KEY clause repoints an existing mapping row (for example one
				// with localid 0) to that id instead of failing.
				contentsetId = update("INSERT INTO contentset (nada) VALUES (0)");
				update("INSERT INTO mappedglobalid (globalprefix, globalid, localid, localid2, tablename) VALUES (?, ?, ?, NULL, ?)"
						+ " ON DUPLICATE KEY UPDATE localid = VALUES(localid)", globalId.getGlobalPrefix(), new Integer(globalId.getGlobalId()),
						new Integer(contentsetId), "contentset");
			}
			setContentsetId(contentsetId);
		}

		public ContentLanguage getLanguage() throws NodeException {
			return TransactionManager.getCurrentTransaction().getObject(ContentLanguage.class, getRef("contentgroup_id"));
		}

		public void setLanguage(ContentLanguage language) {
			set("contentgroup_id", language != null ? language.getId() : new Integer(0));
		}

		public List<Page> getLanguageVariants(boolean considerOnlineStatus) throws NodeException {
			List<Page> variants = new ArrayList<Page>();

			// A page whose contentset_id is not above 0 has no variants, so an empty list is
			// returned.
			if (getInt("contentset_id") > 0) {
				for (Page variant : loadByColumn(Page.class, "contentset_id", data.get("contentset_id"))) {
					// Leaves out the page itself. When considerOnlineStatus is true, it also
					// leaves out pages with status 3, the status that takeOffline sets.
					if (!variant.equals(this) && (!considerOnlineStatus || variant.getStatus() != 3)) {
						variants.add(variant);
					}
				}
			}
			return variants;
		}

		public void setContent(Content content) {
			// The object is kept so that a content without an id (stored as content_id 0) can be
			// saved by saveParents before the page.
			newContent = content;
			set("content_id", content.getId() != null ? content.getId() : new Integer(0));
		}

		public void setContentId(Object contentId) {
			set("content_id", contentId);
		}

		public Tag getTag(String name) throws NodeException {
			Tag tag = getContentTag(name);

			// A tag name missing from the content is looked up among the template's tags. The
			// result is null if neither has it.
			if (tag == null && getTemplate() != null) {
				tag = getTemplate().getTemplateTag(name);
			}
			return tag;
		}

		public void publish() throws NodeException {
			Transaction t = TransactionManager.getCurrentTransaction();

			// Status 1 marks the page published, and pdate is set to the current transaction time.
			setStatus(1, "pdate", t.getUnixTimestamp());
		}

		public void publish(int timestamp) throws NodeException {
			Transaction t = TransactionManager.getCurrentTransaction();

			// A timestamp at or before now publishes at once. A later one sets status 6 and stores
			// the time in time_pub. For example, with now at 1000, a timestamp of 900 publishes
			// immediately, while 2000 sets status 6 with time_pub 2000.
			if (timestamp <= t.getUnixTimestamp()) {
				publish();
			} else {
				setStatus(6, "time_pub", timestamp);
			}
		}

		public void takeOffline() throws NodeException {
			// Status 3 with time_pub reset to 0. getLanguageVariants can leave out pages in this
			// status.
			setStatus(3, "time_pub", 0);
		}

		/**
		 * Set the status and a time column and store them (a saved page at once)
		 */
		private void setStatus(int status, String timeColumn, int time) throws NodeException {
			set("status", new Integer(status));
			set(timeColumn, new Integer(time));
			// An unsaved page only has the values in its data. A saved page is updated in the
			// table at once, and the transaction's user is also recorded as publisher. timeColumn
			// is put into the SQL text as it is; the callers pass only "pdate" and "time_pub".
			if (!isEmptyId(id)) {
				update("UPDATE page SET status = ?, " + timeColumn + " = ?, publisher = ? WHERE id = ?", new Integer(status), new Integer(time),
						new Integer(TransactionManager.getCurrentTransaction().getUserId()), id);
			}
		}
	}
}
