package com.elbedor.lib.log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Records the time spent between the marks that the code sets with {@link #beginMark(String, Object)}
 * and {@link #endMark(String, Object)}, as a tree of {@link InvocationInformation}s per thread.
 * Recording runs between {@link #startRecording(String)} and {@link #endRecording()}; the settings
 * name the marks to exclude (mode "exclude", the default) or to include (mode "include").
 */
public final class RuntimeProfiler {

	private static NodeLogger logger = NodeLogger.getNodeLogger(RuntimeProfiler.class);

	/**
	 * whether recording is enabled
	 */
	private static volatile boolean enabled = false;

	/**
	 * end of the recording in ms (0 for no timeout)
	 */
	private static long recordingEnd = 0;

	/**
	 * file where the recorded invocations are written at the end of the recording (may be null)
	 */
	private static String recordFile;

	/**
	 * the finished invocations
	 */
	private static List recorded = new ArrayList();

	/**
	 * number of begun but not ended invocations
	 */
	private static int running = 0;

	/**
	 * number of open sessions
	 */
	private static int sessionCount = 0;

	/**
	 * record settings: "mode" (exclude or include), "timeout" (seconds) and the marks set to "true"
	 */
	private static Properties settings = new Properties();

	/**
	 * the open invocations of the current thread, innermost last
	 */
	private static ThreadLocal<LinkedList<InvocationInformation>> stack = new ThreadLocal<LinkedList<InvocationInformation>>() {
		protected LinkedList<InvocationInformation> initialValue() {
			return new LinkedList<InvocationInformation>();
		}
	};

	private RuntimeProfiler() {}

	/**
	 * Check whether the profiler records (ends the recording when its timeout has passed)
	 * @return true when recording
	 */
	public static boolean isEnabled() {
		if (enabled && recordingEnd > 0 && System.currentTimeMillis() > recordingEnd) {
			endRecording();
		}
		return enabled;
	}

	/**
	 * Start recording
	 * @param file file to write the recorded invocations to when the recording ends, null for none
	 */
	public static synchronized void startRecording(String file) {
		recordFile = file;
		int timeout = Integer.parseInt(settings.getProperty("timeout", "0"));
		recordingEnd = timeout > 0 ? System.currentTimeMillis() + timeout * 1000L : 0;
		enabled = true;
	}

	/**
	 * End recording and write the recorded invocations to the record file (if one was given)
	 */
	public static synchronized void endRecording() {
		enabled = false;
		if (recordFile != null) {
			try {
				FileOutputStream fileOut = new FileOutputStream(recordFile);
				try {
					ObjectOutputStream out = new ObjectOutputStream(fileOut);
					out.writeObject(getRecordedInvocationInformations());
					out.close();
				} finally {
					fileOut.close();
				}
			} catch (IOException e) {
				logger.error("Error while writing profiler recording to {" + recordFile + "}", e);
			}
		}
	}

	/**
	 * Forget all recorded invocations
	 */
	public static synchronized void reset() {
		recorded.clear();
		running = 0;
	}

	/**
	 * @return copy of the list of finished invocations
	 */
	public static synchronized List getRecordedInvocationInformations() {
		return new ArrayList(recorded);
	}

	public static synchronized int countRecorded() {
		return recorded.size();
	}

	public static synchronized int countRunning() {
		return running;
	}

	/**
	 * @return seconds until the recording ends, -1 when it has no timeout
	 */
	public static long getRemainingTimeout() {
		return recordingEnd > 0 ? Math.max(0, (recordingEnd - System.currentTimeMillis()) / 1000) : -1;
	}

	/**
	 * Durations are measured with System.nanoTime()
	 * @return true
	 */
	public static boolean isCurrentTimeInNanos() {
		return true;
	}

	public static synchronized void sessionCreated() {
		sessionCount++;
	}

	public static synchronized void sessionDestroyed() {
		sessionCount--;
	}

	public static int getSessionCount() {
		return sessionCount;
	}

	public static Map getSettings() {
		return settings;
	}

	public static void setSettings(Properties newSettings) {
		settings = newSettings;
	}

	/**
	 * Load the record settings from a properties stream
	 * @param in stream
	 * @throws IOException
	 */
	public static void loadSettings(InputStream in) throws IOException {
		Properties props = new Properties();
		props.load(in);
		setSettings(props);
	}

	/**
	 * Load the marks to record (the record settings) from a properties file
	 * @param file file name
	 * @throws IOException
	 */
	public static void loadProfilerMarks(String file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			loadSettings(in);
		} finally {
			in.close();
		}
	}

	/**
	 * @return true when the marks named in the settings are excluded, false when only they are recorded
	 */
	public static boolean isExcludeMode() {
		return !"include".equals(settings.getProperty("mode"));
	}

	/**
	 * Replace the recorded invocations by those of a snapshot (a serialized collection, as
	 * written at the end of a recording)
	 * @param in stream of the snapshot
	 * @throws IOException when the snapshot cannot be read
	 */
	public static void loadSnapshot(InputStream in) throws IOException {
		Collection snapshot;
		try {
			snapshot = (Collection) new SnapshotInputStream(in).readObject();
		} catch (ClassNotFoundException e) {
			throw new IOException("Snapshot holds unknown classes", e);
		}
		synchronized (RuntimeProfiler.class) {
			recorded = new ArrayList(snapshot);
		}
	}

	public static void loadSnapshot(String file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			loadSnapshot(in);
		} finally {
			in.close();
		}
	}

	/**
	 * Forget the open invocations of the current thread (at the end of a request)
	 */
	public static void clearMotherInvocation() {
		LinkedList open = stack.get();
		synchronized (RuntimeProfiler.class) {
			running -= open.size();
		}
		open.clear();
	}

	/**
	 * Warn and clear when the current thread still has open invocations (at the start of a request)
	 */
	public static void assertNoMotherInvocation() {
		LinkedList open = stack.get();
		if (!open.isEmpty()) {
			logger.warn("Thread still has " + open.size() + " unfinished profiler marks, clearing them");
			synchronized (RuntimeProfiler.class) {
				running -= open.size();
			}
			open.clear();
		}
	}

	public static void beginMark(String element) {
		beginMark(element, null);
	}

	/**
	 * Begin an invocation
	 * @param element name of the mark
	 * @param instanceKey key of the instance (may be null)
	 */
	public static void beginMark(String element, Object instanceKey) {
		if (!isEnabled() || !isRecorded(element)) {
			return;
		}
		LinkedList<InvocationInformation> open = stack.get();
		open.add(new InvocationInformation(element, instanceKey, open.isEmpty() ? null : open.getLast()));
		synchronized (RuntimeProfiler.class) {
			running++;
		}
	}

	public static void endMark(String element) {
		endMark(element, null);
	}

	/**
	 * End the innermost open invocation of the element and record it
	 * @param element name of the mark
	 * @param instanceKey key of the instance (may be null)
	 */
	public static void endMark(String element, Object instanceKey) {
		LinkedList<InvocationInformation> open = stack.get();
		for (int i = open.size() - 1; i >= 0; i--) {
			InvocationInformation info = open.get(i);
			if (info.element.equals(element)) {
				// invocations begun inside and not ended are dropped with it
				int dropped = open.size() - i;
				while (open.size() > i) {
					open.removeLast();
				}
				info.end();
				synchronized (RuntimeProfiler.class) {
					running -= dropped;
					recorded.add(info);
				}
				return;
			}
		}
	}

	/**
	 * Check whether the mark is recorded with the current settings
	 */
	private static boolean isRecorded(String element) {
		boolean named = "true".equals(settings.getProperty(element));
		return isExcludeMode() ? !named : named;
	}

	/**
	 * Reads a snapshot, resolving only the classes that a snapshot holds (the list of invocations)
	 */
	private static class SnapshotInputStream extends ObjectInputStream {

		SnapshotInputStream(InputStream in) throws IOException {
			super(in);
		}

		protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
			if (!ArrayList.class.getName().equals(desc.getName()) && !InvocationInformation.class.getName().equals(desc.getName())) {
				throw new InvalidClassException(desc.getName(), "not part of a profiler snapshot");
			}
			return super.resolveClass(desc);
		}
	}

	/**
	 * One invocation between a begin and an end mark
	 */
	public static class InvocationInformation implements Serializable {

		private static final long serialVersionUID = 1L;

		private String element;

		private String instanceKey;

		private InvocationInformation mother;

		private List children = new ArrayList();

		private long start;

		private long duration;

		private long childrenDuration;

		InvocationInformation(String element, Object instanceKey, InvocationInformation mother) {
			this.element = element;
			this.instanceKey = instanceKey != null ? instanceKey.toString() : null;
			this.mother = mother;
			if (mother != null) {
				mother.children.add(this);
			}
			start = System.nanoTime();
		}

		void end() {
			duration = System.nanoTime() - start;
			if (mother != null) {
				mother.childrenDuration += duration;
			}
		}

		public String getElement() {
			return element;
		}

		public String getInstanceKey() {
			return instanceKey;
		}

		public InvocationInformation getMother() {
			return mother;
		}

		public List getChildren() {
			return children;
		}

		/**
		 * @return duration in ns
		 */
		public long getDuration() {
			return duration;
		}

		/**
		 * @return duration in ns without the time of the children
		 */
		public long getExclusiveCounter() {
			return duration - childrenDuration;
		}
	}
}
