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
 * File Template Loader, that loads the templates from files. This loader can
 * check, whether the templates are modified and reload the template if
 * neccessary. The modification checks are done in a given interval and only
 * during a getTemplate call for the template.
 */
public class FileLoader implements TemplateLoader {

	/**
	 * absolute or relative path, where the files can be found
	 */
	private String path = "";

	/**
	 * modification check interval
	 */
	private int modificationCheckInterval = -1;

	/**
	 * PortalWrapper (may be <code>null</code>)
	 */
	private PortalWrapper portalWrapper;

	/**
	 * our logger instance
	 */
	private NodeLogger logger;

	public FileLoader() {
		// getClass() makes subclasses log under their own name.
		logger = NodeLogger.getNodeLogger(getClass());
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.templateengine.TemplateLoader#init(java.util.Properties, com.elbedor.portalnode.portal.PortalWrapper)
	 */
	public void init(Properties myLoaderProperties, PortalWrapper myPortalWrapper) {
		// The wrapper may be null; getTemplateFile uses it only inside a catch-all block.
		this.portalWrapper = myPortalWrapper;
		// load the default path from the loader properties
		this.path = myLoaderProperties.getProperty("path", "").trim();
		// get the modification check interval
		String modificationCheckIntervalString = myLoaderProperties.getProperty("modificationCheckInterval", "-1");

		// Configured in seconds and stored in milliseconds: 60 gives 60000, and the default -1
		// gives -1000, which still disables checks. A non-numeric value keeps the field's initial
		// -1, also disabling them. Values above 2147483 seconds exceed the int range when
		// multiplied.
		try {
			// transform the (string) configured time to an integer value in milliseconds
			this.modificationCheckInterval = Integer.parseInt(modificationCheckIntervalString) * 1000;
		} catch (NumberFormatException e) {
			logger.error("cannot set modification check interval to '" + modificationCheckIntervalString + "'", e);
		}
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.templateengine.TemplateLoader#loadSource(com.elbedor.portalnode.templateengine.Template)
	 */
	public String loadSource(Template template) throws TemplateNotFoundException {
		File templateFile = getTemplateFile(template);

		if (logger.isDebugEnabled()) {
			logger.debug("loading source for template " + template);
		}
		// try to read the file content (encoding UTF-8)
		try {
			InputStream inputStream = new FileInputStream(templateFile);
			try {
				// Read as UTF-8 line by line, so every line ends with \n, the last one included, and
				// \r\n becomes \n; for example "a\r\nb" yields "a\nb\n".
				BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
				StringBuffer templateData = new StringBuffer();
				String line;

				while ((line = br.readLine()) != null) {
					templateData.append(line).append("\n");
				}

				return templateData.toString();
			} finally {
				inputStream.close();
			}
		} catch (IOException e) {
			// Read errors surface as TemplateNotFoundException carrying the absolute path.
			throw new TemplateNotFoundException("error while reading template file " + templateFile.getAbsolutePath(), e);
		}

	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.templateengine.TemplateLoader#isSourceValid(com.elbedor.portalnode.templateengine.Template)
	 */
	public boolean isSourceValid(Template template) throws TemplateNotFoundException {
		// no modification checking, if the check is not necessary
		if (modificationCheckNecessary(template)) {
			if (logger.isDebugEnabled()) {
				logger.debug("checking file template {" + template + "} for modification");
			}

			// get the templatefile
			File templateFile = getTemplateFile(template);

			// update the last check time of the template
			template.resetCheckTime();

			// check whether the template is still valid (loadtime is bigger than the file last modification time)
			boolean isValid = templateFile.lastModified() < template.getLastLoadtime();

			if (!isValid && logger.isDebugEnabled()) {
				logger.debug("template file {" + template + "} needs to be reloaded");
			}
			// The comparison is strict, so a file modified in the same millisecond as the load
			// counts as changed. The check time was reset first, so the next check waits a full
			// interval whatever the result.
			return isValid;
		} else {
			// Between checks, and when checks are off, the template counts as valid without
			// touching the file.
			return true;
		}
	}

	/**
	 * Check whether this template needs a modification check (because the last
	 * check was too long a time ago)
	 * @param template template to check
	 * @return true if the template needs a modification check, false if not
	 */
	private boolean modificationCheckNecessary(Template template) {
		if (modificationCheckInterval < 0) {
			// in case of a negative interval, we don't do any modification checks
			return false;
		} else if (modificationCheckInterval == 0) {
			// in case of a modification check interval of zero, we need to do a
			// modification check each time
			return true;
		} else {
			// in the default case, we check whether the time between (now)
			// and the lastCheck time of the template is big enough
			long templateAge = System.currentTimeMillis() - template.getLastCheckTime();

			// Strict comparison: with an interval of 5000 ms a template checked 5000 ms ago is not
			// yet due, while one checked 5001 ms ago is.
			return templateAge > modificationCheckInterval;
		}
	}

	/**
	 * Get the template file for the given template
	 * @param template template
	 * @return File object of the template file
	 * @throws TemplateNotFoundException
	 */
	private File getTemplateFile(Template template) throws TemplateNotFoundException {
		// set the filename/path of the template
		String templatePath = StringUtils.resolveSystemProperties(path + File.separatorChar + template.getProperties().getProperty("filename"));
		File templateFile = null;

		// The separator is added even when path is empty, e.g. path "" and filename "a.vm" give
		// "/a.vm" on Unix.
		templateFile = new File(templatePath);

		// If nothing exists at that path, portalWrapper.getRealPath is tried. Any exception there,
		// including one from a null wrapper, is ignored and the first path is kept.
		if (!templateFile.exists()) { // the path isn't absolute, try to resolve using servlet context path (if available)
			try {
				String realPath = portalWrapper.getRealPath(templatePath);

				if (realPath != null) {
					templateFile = new File(realPath);
				}
			} catch (Exception e) {}
		}

		// if we still can't read from the file, stop the loading process here
		if (!templateFile.canRead()) {
			// Both loadSource and isSourceValid throw when the file is still missing or is
			// unreadable.
			throw new TemplateNotFoundException("cannot read template file {" + templatePath + "} for template {" + template.toString() + "}");
		}
		return templateFile;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.templateengine.TemplateLoader#getTemplateDescription(com.elbedor.portalnode.templateengine.Template)
	 */
	public String getTemplateDescription(Template template) throws TemplateNotFoundException {
		// This is the path before the real-path fallback, so it can differ from the file actually
		// read.
		return StringUtils.resolveSystemProperties(path + File.separatorChar + template.getProperties().getProperty("filename"));
	}
}
