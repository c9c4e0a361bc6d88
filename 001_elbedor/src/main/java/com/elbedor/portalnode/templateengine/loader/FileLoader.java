package com.elbedor.portalnode.templateengine.loader;

import com.elbedor.api.portalnode.templateengine.TemplateNotFoundException;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.portal.PortalWrapper;
import com.elbedor.portalnode.templateengine.Template;
import com.elbedor.portalnode.templateengine.TemplateLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Template loader which will load the templates from files on the disk
 */
public class FileLoader implements TemplateLoader {

	/**
	 * path, where to find the template files
	 */
	private String path = "";

	/**
	 * modification check interval in milliseconds
	 */
	private int modificationCheckInterval = -1;

	private PortalWrapper portalWrapper;

	private NodeLogger logger;

	/**
	 * Create an instance of the loader
	 */
	public FileLoader() {
		logger = NodeLogger.getNodeLogger(getClass());
	}

	/**
	 * initialize the loader with properties and portalwrapper
	 * @param myLoaderProperties loader properties
	 * @param myPortalWrapper portal wrapper
	 */
	public void init(Properties myLoaderProperties, PortalWrapper myPortalWrapper) {
		portalWrapper = myPortalWrapper;
		// The template path is path + separator + filename: path "templates" and filename "a.vm"
		// give "templates/a.vm" on Unix. An empty path gives "/a.vm" there.
		path = myLoaderProperties.getProperty("path", "").trim();
		String modificationCheckIntervalString = myLoaderProperties.getProperty("modificationCheckInterval", "-1");

		try {
			// The property is in seconds and is stored in milliseconds: "30" becomes 30000, and
			// the default "-1" becomes -1000, which is still negative, so no checks run. If the
			// value cannot be parsed, the field keeps its earlier value. Values above 2147483
			// seconds overflow int when multiplied.
			modificationCheckInterval = Integer.parseInt(modificationCheckIntervalString) * 1000;
		} catch (NumberFormatException e) {
			logger.error("cannot set modification check interval to '" +
				modificationCheckIntervalString + "'", e);
		}
	}

	/**
	 * Load the source of the given template
	 * @param template template to load the source from
	 * @return source
	 * @throws TemplateNotFoundException
	 */
	public String loadSource(Template template) throws TemplateNotFoundException {
		// An unreadable or missing file throws TemplateNotFoundException here, before any reading.
		File templateFile = getTemplateFile(template);

		if (logger.isDebugEnabled()) {
			logger.debug("loading source for template " + template);
		}

		try {
			InputStream inputStream = new FileInputStream(templateFile);
			try {
				// The file is decoded as UTF-8. readLine drops line terminators and "\n" is appended
				// to each line, so CRLF files come back with LF and always end with a newline.
				BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
				String line;
				StringBuffer templateData = new StringBuffer();

				while ((line = br.readLine()) != null) {
					templateData.append(line).append("\n");
				}
				return templateData.toString();
			} finally {
				inputStream.close();
			}
		} catch (IOException e) {
			throw new TemplateNotFoundException("error while reading template file " +
				templateFile.getAbsolutePath(), e);
		}
	}

	/**
	 * Check whether the given template is valid, ie. already loaded and has not to be reloaded
	 * @param template template to check
	 * @return true for valid templates, false for invalid templates
	 * @throws TemplateNotFoundException
	 */
	public boolean isSourceValid(Template template) throws TemplateNotFoundException {
		if (modificationCheckNecessary(template)) {
			if (logger.isDebugEnabled()) {
				logger.debug("checking file template {" + template + "} for modification");
			}

			File templateFile = getTemplateFile(template);

			// The check time is reset whether or not the file changed, so the next check waits a
			// full interval again.
			template.resetCheckTime();

			// Strictly older: a file modified in the same millisecond as the last load counts as
			// modified.
			boolean isValid = (templateFile.lastModified() < template.getLastLoadtime());

			if ((!isValid) && logger.isDebugEnabled()) {
				logger.debug("template file {" + template + "} needs to be reloaded");
			}

			return isValid;
		}

		// if modification check is not necessary, return true, so that the loaded template won't be reloaded
		return true;
	}

	/**
	 * Check whether a check for modification is necessary for the template
	 * @param template template to check
	 * @return true if a check for modification is necessary, false if not
	 */
	private boolean modificationCheckNecessary(Template template) {
		if (modificationCheckInterval < 0) {
			// value of modificationCheckInterval < 0 means never execute a modification check
			return false;
		}

		if (modificationCheckInterval == 0) {
			// value of modificationCheckInterval == 0 means always execute a modification check
			return true;
		}

		// value of modificationCheckInterval > 0, means execute check if last check time for the template is
		// older than modificationCheckInterval
		long templateAge = System.currentTimeMillis() - template.getLastCheckTime();

		// Example: interval 5000 and last check 6 s ago gives 6000 > 5000, so a check runs.
		return templateAge > modificationCheckInterval;
	}

	/**
	 * Get the template file of the template
	 * @param template template to get the file for
	 * @return template file
	 * @throws TemplateNotFoundException
	 */
	private File getTemplateFile(Template template) throws TemplateNotFoundException {
		String templatePath = StringUtils.resolveSystemProperties(path + File.separatorChar +
			template.getProperties().getProperty("filename"));
		// The portal's real path is preferred if that file exists; otherwise the plain path is
		// used, relative paths resolving against the working directory.
		String realPath = portalWrapper.getRealPath(templatePath);
		File templateFile = null;

		if (realPath != null) {
			templateFile = new File(realPath);
		}
		if (templateFile == null || !templateFile.exists()) {
			templateFile = new File(templatePath);
		}
		// isSourceValid and getTemplateDescription also throw for an unreadable file, not only
		// loadSource.
		if (!templateFile.canRead()) {
			throw new TemplateNotFoundException("cannot read template file {" +
				templatePath + "} for template {" + template.toString() + "}");
		}
		return templateFile;
	}

	/**
	 * Get a human-readable description for the template
	 * @param template template to get the description for
	 * @return description
	 * @throws TemplateNotFoundException
	 */
	public String getTemplateDescription(Template template) throws TemplateNotFoundException {
		File templateFile = getTemplateFile(template);

		return templateFile.getAbsolutePath();
	}
}
