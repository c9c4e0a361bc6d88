package com.elbedor.portalnode;

import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * Job item for the Quartz scheduler to check for updates
 */
public class UpdateChecker implements Job {

	/**
	 * the class logger for e.g. exceptions
	 */
	private Logger logger = NodeLogger.getLogger(getClass());

	/**
	 * log level saved before it was changed to INFO
	 */
	private Level currentLevel;

	/**
	 * Remember the current log level and set it to INFO
	 */
	private void lowerLogLevel() {
		currentLevel = logger.getLevel();
		logger.setLevel(Level.INFO);
	}

	/**
	 * Restore the log level remembered by {@link #lowerLogLevel()}
	 */
	private void raiseLogLevel() {
		logger.setLevel(currentLevel);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.quartz.Job#execute(org.quartz.JobExecutionContext)
	 */
	public void execute(JobExecutionContext context) throws JobExecutionException {
		// get license from job data map
		com.elbedor.portalnode.PortalServlet.License license = (com.elbedor.portalnode.PortalServlet.License) context.getJobDetail()
				.getJobDataMap().get("license");

		String productKey = PortalServlet.getProductName();
		boolean sdkmode = "PNSDK".equals(productKey);
		String licenseInfo = "";

		if (license.getLicense() != null) {
			licenseInfo = license.getSerial();
		}

		HttpsURLConnection connection = null;
		BufferedReader in = null;
		try {
			// get hw-checksum
			String hw = StringUtils.encodeURL(PortalServlet.getHWChecksum(sdkmode), "UTF-8");

			// open update check servlet
			connection = (HttpsURLConnection) new URL(new StringBuffer().append("https://secure.vendor.example/update/?").append(
					"p=").append(productKey).append("&v=").append(Version.VERSION).append("&b=").append(Version.BUILD).append("&h=")
					.append(hw).append("&k=").append(licenseInfo).toString()).openConnection();

			connection.setDoOutput(true);

			// get result
			in = new BufferedReader(new InputStreamReader(connection.getInputStream()));

			String line = in.readLine();

			// change log level to INFO
			lowerLogLevel();

			if ("1".equals(line)) {
				logger.info("updates are available. logon to http://www.vendor.example/infoportal for further information.");
			} else {
				logger.info("everything up-to-date.");
			}

			// reset log-level
			raiseLogLevel();
			in.close();
		} catch (Exception e) {
			// change log level to INFO
			lowerLogLevel();
			logger.warn("checking for productupdates failed, probably no network connection available.");
			raiseLogLevel();

			// log again with the whole exception-stacktrace
			logger.warn("checking for productupdates failed, probably no network connection available.", e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception ignored) {
				}
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
