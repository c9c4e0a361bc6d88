package com.elbedor.contentnode.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.JobListener;
import org.quartz.Scheduler;
import org.quartz.SimpleTrigger;
import org.quartz.impl.StdSchedulerFactory;

import com.elbedor.contentnode.factory.NodeDatabase;
import com.elbedor.contentnode.object.ContentTag;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.Node;
import com.elbedor.contentnode.object.Page;
import com.elbedor.contentnode.object.Value;
import com.elbedor.lib.base.factory.Transaction;

/**
 * The user action jobs, scheduled with Quartz on objects of the node database (test database).
 */
public class UserActionJobsTest {

	private NodeDatabase db;

	private Object channelId, pageId, otherPageId;

	@Before
	public void setUp() throws Exception {
		db = new NodeDatabase();
		Transaction t = db.startTransaction();
		Node node = t.createObject(Node.class);
		node.save();
		Node channel = t.createObject(Node.class);
		channel.save();
		Folder folder = t.createObject(Folder.class);
		folder.setName("Root");
		folder.setNodeId(node.getId());
		folder.save();
		Page page = t.createObject(Page.class);
		page.setName("Welcome");
		page.setFolderId(folder.getId());
		ContentTag tag = t.createObject(ContentTag.class);
		tag.setName("content");
		Value value = t.createObject(Value.class);
		value.setValueText("Hello");
		tag.getValues().add(value);
		page.getContent().getContentTags().put("content", tag);
		page.save();
		Page other = t.createObject(Page.class);
		other.setName("Other");
		other.setFolderId(folder.getId());
		other.save();
		t.commit();
		channelId = channel.getId();
		pageId = page.getId();
		otherPageId = other.getId();
	}

	@After
	public void tearDown() throws Exception {
		db.close();
	}

	/**
	 * Schedule the job with the data map on a Quartz scheduler (in memory) and wait until it ran
	 * @return the exception the job ended with, null if it succeeded
	 */
	private JobExecutionException run(Class jobClass, JobDataMap map) throws Exception {
		Properties p = new Properties();
		p.setProperty("org.quartz.scheduler.instanceName", "test" + System.nanoTime());
		p.setProperty("org.quartz.scheduler.skipUpdateCheck", "true");
		p.setProperty("org.quartz.threadPool.class", "org.quartz.simpl.SimpleThreadPool");
		p.setProperty("org.quartz.threadPool.threadCount", "1");
		p.setProperty("org.quartz.jobStore.class", "org.quartz.simpl.RAMJobStore");
		Scheduler scheduler = new StdSchedulerFactory(p).getScheduler();
		final CountDownLatch done = new CountDownLatch(1);
		final JobExecutionException[] result = new JobExecutionException[1];
		scheduler.addGlobalJobListener(new JobListener() {
			public String getName() {
				return "test";
			}

			public void jobToBeExecuted(JobExecutionContext context) {
			}

			public void jobExecutionVetoed(JobExecutionContext context) {
			}

			public void jobWasExecuted(JobExecutionContext context, JobExecutionException e) {
				result[0] = e;
				done.countDown();
			}
		});
		map.put(AbstractUserActionJob.PARAM_CONFIGKEY, db.key);
		JobDetail job = new JobDetail("job", "test", jobClass);
		job.setJobDataMap(map);
		scheduler.scheduleJob(job, new SimpleTrigger("trigger", "test", new Date()));
		scheduler.start();
		try {
			assertTrue("job did not run", done.await(30, TimeUnit.SECONDS));
		} finally {
			scheduler.shutdown(true);
		}
		return result[0];
	}

	@Test
	public void testLocalizeJob() throws Exception {
		JobDataMap map = new JobDataMap();
		map.put(LocalizeJob.PARAM_IDS, Arrays.asList(pageId));
		map.put(LocalizeJob.PARAM_CLASS, Page.class);
		map.put(LocalizeJob.PARAM_CHANNEL, channelId);
		assertNull(run(LocalizeJob.class, map));
		// a second run finds the localized copy and makes no other
		assertNull(run(LocalizeJob.class, map));

		Transaction t = db.startTransaction();
		Page page = t.getObject(Page.class, pageId);
		Map<Object, Object> channelSet = page.getChannelSet();
		assertEquals(2, channelSet.size());
		Page copy = t.getObject(Page.class, channelSet.get(channelId));
		assertEquals("Welcome", copy.getName());
		assertEquals(channelId, copy.getChannel().getId());
		assertEquals(page, copy.getMaster());
		assertEquals("Hello", copy.getContentTag("content").getValues().get(0).getValueText());
		assertTrue(!copy.getContent().getId().equals(page.getContent().getId()));
		t.commit();
		assertEquals(3, db.count("page"));
		assertEquals(2, db.count("value"));
	}

	@Test
	public void testDeleteJob() throws Exception {
		JobDataMap map = new JobDataMap();
		map.put(DeleteJob.PARAM_IDS, Arrays.asList(pageId, otherPageId));
		map.put(DeleteJob.PARAM_CLASS, Page.class);
		map.put(AbstractUserActionJob.PARAM_USERID, new Integer(7));
		assertNull(run(DeleteJob.class, map));

		assertEquals(0, db.count("page"));
		assertEquals(0, db.count("contenttag"));
		assertEquals(0, db.count("value"));
		Connection conn = db.config.getConnection("nodedb");
		try {
			ResultSet rs = conn.createStatement().executeQuery("SELECT user_id, cmd_desc_id, o_type, o_id FROM logcmd");
			assertTrue(rs.next());
			assertEquals(7, rs.getInt("user_id"));
			assertEquals(340, rs.getInt("cmd_desc_id"));
			assertEquals(Page.TYPE_PAGE, rs.getInt("o_type"));
			assertEquals(pageId, rs.getInt("o_id"));
			assertTrue(!rs.next());
		} finally {
			db.config.returnConnection(conn);
		}
	}

	@Test
	public void testJobWithoutParameters() throws Exception {
		JobDataMap map = new JobDataMap();
		map.put(LocalizeJob.PARAM_IDS, Arrays.asList(pageId));
		map.put(LocalizeJob.PARAM_CLASS, Page.class);
		assertNotNull(run(LocalizeJob.class, map));
		assertEquals(2, db.count("page"));
	}
}
