package com.elbedor.portalnode;

import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.license.LicenseChecker;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.version.VersionProvider;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * This class will send a request to the update server asking whether
 * updates are available for the license-holder.
 */
public class UpdateChecker implements Job {

	/**
	 * logger for this class.
	 */
	private NodeLogger logger;

	/**
	 * Create a new instance of this job.
	 */
	public UpdateChecker() {
		logger = NodeLogger.getNodeLogger(this.getClass());
	}

	/**
	 * Checks for updates on the update server.
	 * {@inheritDoc}
	 */
	public void execute(JobExecutionContext context) throws JobExecutionException {

		LicenseChecker.License license = (LicenseChecker.License) context.getJobDetail().getJobDataMap().get("license");
		String required_feature = LicenseChecker.getRequiredFeature().toString();
		boolean sdk_mode = "".equals(required_feature);
		// first we will get the serial of the license
		String product = "";
		if (license.getLicense() != null) {
			product = license.getSerial();
		}

		// now generate the request-url
		HttpsURLConnection c = null;
		try {
			// generate the HW-Checksum
			String hwchecksum = StringUtils.encodeURL(LicenseChecker.getHWChecksum(sdk_mode), "UTF-8");
			// now call the update-url
			// the update server: the portal parameter portal.update.url (e.g. https://localhost:8443/update/)
			URL url = new URL(context.getJobDetail().getJobDataMap().getString("url") + "?p=" + required_feature + "" + VersionProvider.getVersion().getVersion()
					+ "" + hwchecksum + "" + product);
			c = (HttpsURLConnection) url.openConnection();

			c.setDoOutput(true);
			// wait for answer
			BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream()));
			// the first line is "1" if there are any updates
			String operative_return = in.readLine();

			if ("1".equals(operative_return)) {
				logger.forceInfo("updates are available. logon to http://www.vendor.example/infoportal for further information.");
			} else {
				logger.forceInfo("everything up-to-date.");
			}
			in.close();
		} catch (Exception e) {
			logger.warn("checking for productupdates failed, probably no network connection available.", e);
		} finally {
			// releases the connection and its stream, also when reading failed
			if (c != null) {
				c.disconnect();
			}
		}
	}
}
