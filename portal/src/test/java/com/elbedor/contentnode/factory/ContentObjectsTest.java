/*
 * Runs the main content object types against the test database through a content-node factory.
 * createObjects builds a linked set of objects in one transaction and records their ids and global
 * ids. The first test reads them back in a new transaction, changes and deletes them, and then
 * checks that every node table is empty. The second test rolls the creation back and checks the
 * same tables, plus the global-id table. tearDown rolls back any transaction a failed test left on
 * the thread before emptying the tables.
 */
package com.elbedor.contentnode.factory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.elbedor.contentnode.object.Construct;
import com.elbedor.contentnode.object.ContentTag;
import com.elbedor.contentnode.object.File;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.Node;
import com.elbedor.contentnode.object.Page;
import com.elbedor.contentnode.object.Part;
import com.elbedor.contentnode.object.SystemUser;
import com.elbedor.contentnode.object.Template;
import com.elbedor.contentnode.object.TemplateTag;
import com.elbedor.contentnode.object.Value;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.base.object.NodeObject.GlobalId;

/**
 * The content objects on the node database (test database): the main types created with their
 * parts, read back by id and by global id, changed and deleted in transactions; a rollback leaves
 * nothing behind.
 */
public class ContentObjectsTest {

	/**
	 * A new one for each test; its constructor empties the node tables.
	 */
	private NodeDatabase db;

	@Before
	public void setUp() throws Exception {
		db = new NodeDatabase();
	}

	@After
	public void tearDown() throws Exception {
		// A failing assertion can leave the thread's current transaction open, and rolling it back
		// stops the next startTransaction from reusing it.
		Transaction t = TransactionManager.getCurrentTransactionOrNull();
		if (t != null) {
			t.rollback();
		}
		db.close();
	}

	/**
	 * The ids of the objects created by {@link #createObjects(Transaction)}
	 */
	private static class Ids {
		/**
		 * Filled only after every object is saved, because ids exist only once save has run.
		 */
		Object node, root, folder, construct, part, template, page, file, user;
		GlobalId pageGlobalId, templateGlobalId, constructGlobalId, fileGlobalId, folderGlobalId;
	}

	/**
	 * A node with its root folder and a sub folder, a construct with a part, a template with a tag, a
	 * page with a content tag and its value, a file with data, a user
	 */
	private Ids createObjects(Transaction t) throws Exception {
		Ids ids = new Ids();
		Node node = t.createObject(Node.class);
		node.setHostname("www.example.org");
		node.save();
		Folder root = t.createObject(Folder.class);
		root.setName("Root");
		root.setNodeId(node.getId());
		root.save();
		// The node is saved a second time because the root folder's id exists only after
		// root.save(), and root in turn needed the node's id.
		node.setFolderId(root.getId());
		node.save();
		Folder folder = t.createObject(Folder.class);
		folder.setName("News");
		folder.setMotherId(root.getId());
		folder.setNodeId(node.getId());
		folder.save();

		// Saves the construct "text" with one part "body"; the template tag and the content tag
		// below both use that part.
		Construct construct = NodeDatabase.textConstruct(t, "body");
		Part part = construct.getParts().get(0);

		Template template = t.createObject(Template.class);
		template.setName("Standard");
		template.setSource("<node content>");
		template.setFolderId(folder.getId());
		TemplateTag templateTag = NodeDatabase.tag(t.createObject(TemplateTag.class), "content", construct, part, t.createObject(Value.class), "default text");
		template.getTemplateTags().put("content", templateTag);
		template.save();

		Page page = t.createObject(Page.class);
		page.setName("Welcome");
		page.setFilename("welcome.html");
		page.setFolderId(folder.getId());
		page.setTemplateId(template.getId());
		ContentTag tag = NodeDatabase.tag(t.createObject(ContentTag.class), "content", construct, part, t.createObject(Value.class), "Hello");
		// The tag goes into the page's content, so page.save() also stores the content, the tag
		// and its value.
		page.getContent().getContentTags().put("content", tag);
		page.save();

		File file = t.createObject(File.class);
		file.setName("logo.png");
		file.setFiletype("image/png");
		file.setFolderId(folder.getId());
		file.setFileData(new byte[] { 1, 2, 3 });
		file.save();

		SystemUser user = t.createObject(SystemUser.class);
		user.setLogin("editor");
		user.setLastname("Editor");
		user.save();

		ids.node = node.getId();
		ids.root = root.getId();
		ids.folder = folder.getId();
		ids.construct = construct.getId();
		ids.part = part.getId();
		ids.template = template.getId();
		ids.page = page.getId();
		ids.file = file.getId();
		ids.user = user.getId();
		ids.pageGlobalId = page.getGlobalId();
		ids.templateGlobalId = template.getGlobalId();
		ids.constructGlobalId = construct.getGlobalId();
		ids.fileGlobalId = file.getGlobalId();
		ids.folderGlobalId = folder.getGlobalId();
		return ids;
	}

	@Test
	public void testCreateReadChangeDelete() throws Exception {
		Transaction t = db.startTransaction();
		Ids ids = createObjects(t);
		// Committing ends the thread's current transaction, which the next line checks.
		t.commit();
		assertNull(TransactionManager.getCurrentTransactionOrNull());

		// read back in a new transaction, by id (through the content-node factory's getters) and by global id
		t = db.startTransaction();
		// The factory instance is looked up by the configuration URL that NodeDatabase wrote.
		ContentNodeFactory factory = ContentNodeFactory.getInstance(db.key);
		Page page = factory.getPage(ids.page);
		// Within one transaction the factory getter and t.getObject return the same cached
		// instance.
		assertSame(page, t.getObject(Page.class, ids.page));
		assertEquals(ids.folder, factory.getFolder(ids.folder).getId());
		assertEquals(ids.node, factory.getNode(ids.node).getId());
		assertEquals("Standard", factory.getTemplate(ids.template).getName());
		assertEquals("text", factory.getConstruct(ids.construct).getKeyword());
		assertEquals("body", factory.getPart(ids.part).getKeyword());
		assertEquals("logo.png", factory.getFile(ids.file).getName());
		assertEquals(Page.TYPE_PAGE, factory.getTType(page.getClass()));
		assertEquals(Template.class, factory.getClass(Template.TYPE_TEMPLATE));
		assertEquals("Welcome", page.getName());
		// The global id goes through its string form and still finds the same page.
		assertSame(page, t.getObject(Page.class, new GlobalId(ids.pageGlobalId.toString())));
		// getObject on the global id resolves in the thread's current transaction, t.
		assertSame(page, ids.pageGlobalId.getObject());
		assertEquals("News", page.getFolder().getName());
		assertEquals("Root", page.getFolder().getMother().getName());
		assertEquals("www.example.org", page.getFolder().getNode().getHostname());
		// The node's folder is the root set after the node's first save.
		assertEquals(ids.root, page.getFolder().getNode().getFolder().getId());
		assertEquals("<node content>", page.getTemplate().getSource());
		ContentTag tag = page.getContentTag("content");
		assertEquals("text", tag.getConstruct().getKeyword());
		assertEquals(1, tag.getValues().size());
		assertEquals("Hello", tag.getValues().get(0).getValueText());
		assertEquals("body", tag.getValues().get(0).getPart().getKeyword());

		Template template = t.getObject(Template.class, ids.templateGlobalId);
		assertEquals(ids.template, template.getId());
		assertEquals("default text", template.getTemplateTag("content").getValues().getByKeyword("body").getValueText());
		Construct construct = t.getObject(Construct.class, ids.constructGlobalId);
		assertEquals(1, construct.getParts().size());
		// The construct counts two tags: the template tag and the page's content tag.
		assertEquals(2, construct.getTags().size());
		File file = t.getObject(File.class, ids.fileGlobalId);
		assertEquals("logo.png", file.getName());
		// The size follows the three bytes stored.
		assertEquals(3, file.getFilesize());
		assertArrayEquals(new byte[] { 1, 2, 3 }, file.getFileData());
		assertEquals(ids.folder, t.getObject(Folder.class, ids.folderGlobalId).getId());
		assertEquals("editor", t.getObject(SystemUser.class, ids.user).getLogin());
		// an object of another type has no such global id
		assertNull(t.getObject(Template.class, ids.pageGlobalId));

		// change page name and value text, another file content
		page.setName("Welcome!");
		// The value is changed through the page's tag, and saving the page persists it.
		tag.getValues().get(0).setValueText("Hello world");
		page.save();
		file.setFileData(new byte[] { 4, 5 });
		file.save();
		t.commit();

		t = db.startTransaction();
		page = t.getObject(Page.class, ids.page);
		assertEquals("Welcome!", page.getName());
		assertEquals("Hello world", page.getContentTag("content").getValues().get(0).getValueText());
		// Saving keeps the global id assigned when the page was created.
		assertEquals(ids.pageGlobalId, page.getGlobalId());
		assertArrayEquals(new byte[] { 4, 5 }, t.getObject(File.class, ids.file).getFileData());

		// delete: the node with its folders, pages and files; the template and construct with their parts
		t.getObject(Node.class, ids.node).delete();
		t.getObject(Template.class, ids.template).delete();
		t.getObject(Construct.class, ids.construct).delete();
		t.getObject(SystemUser.class, ids.user).delete();
		// The page is gone within the same transaction, before the commit.
		assertNull(t.getObject(Page.class, ids.page));
		t.commit();

		t = db.startTransaction();
		assertNull(t.getObject(Page.class, ids.pageGlobalId));
		// After the commit, neither id form nor global-id form finds the deleted objects.
		assertNull(ids.fileGlobalId.getObject());
		t.commit();
		for (String table : new String[] { "node", "folder", "page", "content", "contenttag", "value", "template", "templatetag", "construct",
			"part", "contentfile", "contentfiledata", "systemuser" }) {
			// The table name is the failure message, so a table with leftover rows is named.
			assertEquals(table, 0, db.count(table));
		}
	}

	@Test
	public void testRollbackLeavesNothing() throws Exception {
		Transaction t = db.startTransaction();
		Ids ids = createObjects(t);
		// The page is visible inside the transaction that created it.
		assertNotNull(t.getObject(Page.class, ids.page));
		t.rollback();
		assertNull(TransactionManager.getCurrentTransactionOrNull());

		for (String table : new String[] { "node", "folder", "page", "content", "contenttag", "value", "template", "templatetag", "construct",
			"part", "contentfile", "contentfiledata", "systemuser", "mappedglobalid" }) {
			assertEquals(table, 0, db.count(table));
		}
		t = db.startTransaction();
		assertNull(t.getObject(Page.class, ids.page));
		assertNull(t.getObject(Template.class, ids.templateGlobalId));
		// A fresh transaction opens normally after the rollback.
		assertTrue(t.isOpen());
		t.commit();
	}
}
