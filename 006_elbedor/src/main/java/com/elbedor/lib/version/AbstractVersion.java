package com.elbedor.lib.version;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import com.elbedor.lib.log.NodeLogger;

/**
 * Version of a product. The version is read from the resource &lt;ClassName&gt;.properties
 * (key "version") beside the concrete class.
 */
public abstract class AbstractVersion {

	private String version;

	private String productName;

	protected AbstractVersion() {
		Properties properties = new Properties();
		InputStream in = getClass().getResourceAsStream(getClass().getSimpleName() + ".properties");
		if (in != null) {
			try {
				try {
					properties.load(in);
				} finally {
					in.close();
				}
			} catch (IOException e) {
				NodeLogger.getNodeLogger(getClass()).error("Error while reading version information", e);
			}
		}
		version = properties.getProperty("version");
	}

	void setProductName(String productName) {
		this.productName = productName;
	}

	public String getVersion() {
		return version;
	}

	public String getProductName() {
		return productName;
	}

	/**
	 * @return product name and version
	 */
	public String getInfo() {
		return productName + " " + version;
	}
}
