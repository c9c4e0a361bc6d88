/*
 * Initialises the LicenseChecker for feature PN with a licence file that cannot exist, then checks
 * that the check, validity and access all fail, that no features or licence text are present, and
 * that the required feature is still reported.
 */
package com.elbedor.lib.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.Test;

/**
 * Tests the licence answer when there is no licence key.
 */
public class LicenseCheckerTest {

	@Test
	public void missingKeyIsInvalid() {
		// The nanoTime in the directory name gives a path that does not exist, so no key can be
		// read.
		File missing = new File(System.getProperty("java.io.tmpdir"), "no-such-dir-" + System.nanoTime() + "/license.key");
		LicenseChecker.init(Feature.PN, missing, true, false);

		assertFalse(LicenseChecker.doLicenseCheck(true, null, null));
		assertFalse(LicenseChecker.isValidLicense());
		assertFalse(LicenseChecker.allowAccess());
		assertFalse(LicenseChecker.getLicenseCheckResult().containsFeature(Feature.PCWS));
		// With no key read, the licence text is null.
		assertEquals(null, LicenseChecker.getLicense().getLicense());
		// The required feature is returned as its name "PN".
		assertEquals("PN", LicenseChecker.getRequiredFeature());
	}
}
