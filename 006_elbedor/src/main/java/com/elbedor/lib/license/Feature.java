package com.elbedor.lib.license;

import com.elbedor.lib.version.AbstractVersion;
import com.elbedor.lib.version.VersionProvider;

/**
 * The various features a license can enable.
 */
public enum Feature {
	/**
	 * Unknown
	 */
	NONE {
		public String getProductName() {
			return "Unknown";
		}
	},
	/**
	 * Portal.Node SDK
	 */
	PNSDK {
		public String getProductName() {
			return "Examplesoft Portal.Node SDK";
		}
	},
	/**
	 * Portal.Node
	 */
	PN {
		public String getProductName() {
			return "Examplesoft Portal.Node";
		}
	},
	/**
	 * Portal Connector WebService
	 */
	PCWS{
		public String getProductName() {
			return "Examplesoft Portal.Connector WebService";
		}
	},
	/**
	 * Content.Node
	 */
	CN{
		public String getProductName() {
			return "Examplesoft Content.Node";
		}
	},
	/**
	 * Multichannelling Content Repository Feature
	 */
	MCCR{
		public String getProductName() {
			return "Feature Multichannelling Content Repository";
		}
	},
	/**
	 * Tag Type Migration/Template Migration
	 */
	TTM{
		public String getProductName() {
			return "Feature Tag Type Migration / Template Migration";
		}
	};
	
	/**
	 * Get the product name
	 * @return product name
	 */
	public abstract String getProductName();
	
	/**
	 * Get the version of the product
	 * @return the version of the product or null if the version could not be detected
	 */
	public String getVersion() {
		// Any exception, including a NullPointerException if the provider hands back null, becomes
		// a null return. Callers must check for null and cannot tell a failed lookup from an
		// undetectable version.
		try {
			// The lookup is keyed by this constant, so each feature can resolve its own version.
			AbstractVersion version = VersionProvider.getVersion(this);
			
			return version.getVersion();
		} catch (Exception e) {
			return null;
		}
	}
}
