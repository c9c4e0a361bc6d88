package com.elbedor.portalnode.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.lib.log.RuntimeProfiler;
import com.elbedor.portalnode.PortalTestServer;

/**
 * The profiler servlet (/profiler) records the render of a page while recording is started, with the marks of the
 * templates' #profilermark.
 */
public class ProfilerTest {

	private static PortalTestServer portal;

	@BeforeClass
	public static void start() throws Exception {
		portal = PortalTestServer.start("<pnode id=\"clock\" type=\"Portal.Node/simpletemplate\"><title>Clock</title></pnode>"
				+ "<pnode id=\"greeting\" type=\"Portal.Node/greeting\"></pnode>");
	}

	@AfterClass
	public static void stop() throws Exception {
		portal.stop();
	}

	@After
	public void forgetRecordings() throws Exception {
		// each test leaves the profiler stopped and reset, the next one starts a new session
		portal.get("/profiler?cmd=stop", 302);
		portal.get("/profiler?cmd=reset", 302);
		portal.newSession();
	}

	private static int recorded() throws Exception {
		Matcher m = Pattern.compile("profiler.invocations.recorded:(\\d+)").matcher(portal.get("/profiler?view=plainstatus", 200));

		assertTrue(m.find());
		return Integer.parseInt(m.group(1));
	}

	@Test
	public void recordsThePageRender() throws Exception {
		portal.get("/page/", 200);
		assertTrue(recorded() == 0);
		portal.get("/profiler?cmd=start", 302);
		assertTrue(portal.get("/profiler", 200).contains("Recording is running."));
		// the render behind the licence gate
		portal.get("/page/", 200);
		assertTrue(recorded() > 0);
		// the greeting template's #profilermark
		boolean marked = false;

		for (Object invocation : RuntimeProfiler.getRecordedInvocationInformations()) {
			marked |= "Greeting.render".equals(((RuntimeProfiler.InvocationInformation) invocation).getElement());
		}
		assertTrue(marked);
		// a request to the portal servlet (refused for the licence) is one request of the basic view
		portal.get("/portal/", 503);
		portal.get("/profiler?cmd=stop", 302);
		String view = portal.get("/profiler?view=basic&display=flat", 200);

		assertTrue(view, view.contains("<tr><th>Requests</th><td>1</td></tr>"));
		// the module of the rendered page with its renders
		assertTrue(view, view.matches("(?s).*<tr><td>clock</td><td>[1-9]\\d*</td>.*"));
	}

	@Test
	public void treeOfAnUnrecordedRootIsEmpty() throws Exception {
		// the tree view's ajax request for a root with no recordings (e.g. after a reset) answers with no rows
		assertTrue(portal.get("/profiler?cmd=ajax&display=tree&rootKey=Nothing.recorded&rootPath=Nothing.recorded", 200).trim().isEmpty());
	}

	@Test
	public void recordFileIsWrittenInTheConfigurationFolder() throws Exception {
		File outside = new File("target/profiler-record.gtx").getAbsoluteFile();

		outside.delete();
		// a file outside the configuration folder is not written
		portal.post("/profiler?cmd=profilersettings", 302, "recordfileenabled", "true", "recordfilename", outside.getPath());
		portal.get("/profiler?cmd=start", 302);
		portal.get("/profiler?cmd=stop", 302);
		assertFalse(outside.exists());
		// a file name is written in the configuration folder
		portal.post("/profiler?cmd=profilersettings", 302, "recordfileenabled", "true", "recordfilename", "record.gtx");
		portal.get("/profiler?cmd=start", 302);
		portal.get("/profiler?cmd=stop", 302);
		assertTrue(new File(portal.configuration, "record.gtx").isFile());
	}

	private static byte[] serialize(Object object) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();

		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(object);
		}
		return bytes.toByteArray();
	}

	private static void upload(byte[] snapshot, int expectedStatus) throws Exception {
		ByteArrayOutputStream body = new ByteArrayOutputStream();

		body.write(("--snapshotpart\r\nContent-Disposition: form-data; name=\"snapshot\"; filename=\"snapshot.gtx\"\r\n"
				+ "Content-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
		body.write(snapshot);
		body.write("\r\n--snapshotpart--\r\n".getBytes(StandardCharsets.US_ASCII));
		portal.request("POST", "/profiler", "multipart/form-data; boundary=snapshotpart", body.toByteArray(), expectedStatus);
	}

	@Test
	public void snapshotHoldsOnlyRecordedInvocations() throws Exception {
		portal.get("/profiler?cmd=start", 302);
		portal.get("/page/", 200);
		portal.get("/profiler?cmd=stop", 302);
		int recorded = recorded();
		// the profiler's own snapshot (as ?cmd=snapshot writes it) is loaded again
		byte[] snapshot = serialize(RuntimeProfiler.getRecordedInvocationInformations());

		portal.get("/profiler?cmd=reset", 302);
		upload(snapshot, 302);
		assertEquals(recorded, recorded());
		// a stream of other classes is refused, uploaded or named by its file
		portal.get("/profiler?cmd=reset", 302);
		byte[] other = serialize(new HashSet<>(Collections.singleton("invocation")));
		File otherFile = new File("target/profiler-other.gtx").getAbsoluteFile();

		upload(other, 200);
		Files.write(otherFile.toPath(), other);
		portal.get("/profiler?cmd=snapshot&file=" + otherFile.getPath(), 500);
		assertEquals(0, recorded());
	}
}
