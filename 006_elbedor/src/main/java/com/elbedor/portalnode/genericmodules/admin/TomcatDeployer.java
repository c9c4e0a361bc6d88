package com.elbedor.portalnode.genericmodules.admin;

import com.elbedor.lib.etc.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Vector;
import java.util.concurrent.locks.ReentrantLock;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

/**
 * Implementation of a portletapplication deployer for tomcat. the appBase has to be the same as the
 * one configured in the tomcat configuration. Deployment is done via the tomcat manager, the
 * portlet application must be deployable through calling the deploy action of the tomcat manager
 * application
 */
public class TomcatDeployer extends GenericPortletDeployer {

	/**
	 * username to access the manager
	 */
	private String managerUsername = "admin";
    
	/**
	 * password to access the manager
	 */
	private String managerPassword = "";
    
	/**
	 * url string to the manager
	 */
	private String managerUrlString = "http://localhost:8080/manager";
    
	/**
	 * application base directory - where to put the application to
	 */
	private String appBase = StringUtils.resolveSystemProperties("${catalina.base}/webapps"); //$NON-NLS-1$
    
	/**
	 * buffer size for copy actions
	 */
	private static final int BUFFER_SIZE = 4096;

	/**
	 * manager calls install the JVM-wide default Authenticator, so they run one at a time
	 */
	private static final ReentrantLock MANAGER_LOCK = new ReentrantLock();
    
	/**
	 * application contexts that should not be modified
	 */
	private static final String[] RESTRICTED_CONTEXTS = new String[] { "Portal.Node", "manager", "admin", "host-manager" };
    
	/**
	 * count of files copied when deploying
	 */
	private int filesCopied = 0;
    
	/**
	 * count of directories created when deploying
	 */
	private int directoriesCreated = 0;

	/**
	 * @see PortletApplicationDeployer#deployPortletApplication(JarInputStream, String)
	 */
	public void deployPortletApplication(JarInputStream jarInputStream, String contextPath) throws DeploymentException {
		// remove leading slashes from context paths
		if (contextPath.startsWith("/")) {
			// Only one leading slash is removed; for example "/news" becomes "news". Manager URLs
			// and file paths add their own "/".
			contextPath = contextPath.substring(1);
		}
		if (logger.isInfoEnabled()) {
			logger.info("deploying portlet application at context path '" + contextPath + "'");
		}
		// assert that context path is safe for (un)deployment
		assertContextPathSafe(contextPath);

		// authenticate against the tomcat manager
		MANAGER_LOCK.lock();
		Authenticator.setDefault(new ManagerAuthenticator());
		// Authenticator.setDefault is JVM-wide. The finally block resets it to null so the manager
		// credentials are not offered to later connections.
		try {
			// query the tomcat manager, to find out, if the context path is already
			// in use
			String[] webapps = getDeployedWebapps();

			if (webapps == null) {
				throw new DeploymentException("could not determine deployed webapps");
			}

			for (int i = 0; i < webapps.length; i++) {
				// Names from the manager list carry a leading slash, so the stripped path gets one
				// back for the comparison.
				if (webapps[i].equals("/" + contextPath)) {
					throw new DeploymentException("context path '" + contextPath + "' is already in use");
				}
			}
			if (logger.isInfoEnabled()) {
				logger.info("copying files to '" + appBase + "/" + contextPath + "'");
			}

			this.filesCopied = 0;
			this.directoriesCreated = 0;

			JarEntry entry;

			// Every jar entry is written below appBase/contextPath before the manager is asked to
			// deploy. If a copy fails midway, files already copied stay in place.
			while ((entry = jarInputStream.getNextJarEntry()) != null) {
				copyToFilesystem(contextPath, entry, jarInputStream);
			}
			if (logger.isInfoEnabled()) {
				logger.info("created " + directoriesCreated + " directories and copied " + filesCopied + " files");
			}

			// finally call the 'deploy' method of the manager
			URL managerUrl = new URL(managerUrlString + "/deploy?war=" + URLEncoder.encode(contextPath, "UTF-8") + "&path=/" + URLEncoder.encode(contextPath, "UTF-8"));
			URLConnection connection = managerUrl.openConnection();
			Object response = connection.getContent();
			boolean responseOK = false;

			try {
				if (response instanceof InputStream) {
					BufferedReader responseReader = new BufferedReader(new InputStreamReader((InputStream) response));
					String readLine = responseReader.readLine();

					responseOK = (readLine != null) && readLine.startsWith("OK"); //$NON-NLS-1$
					while (readLine != null) {
						if (logger.isInfoEnabled()) {
							logger.info(readLine);
						}
						readLine = responseReader.readLine();
					}
				}
			} finally {
				closeResponse(response);
			}
			if (!responseOK) {
				throw new DeploymentException("manager did not confirm deployment of portletapplication {" + contextPath + "}");
			}
			// Registration happens once the manager answered with an "OK" reply.
			this.moduleLoader.registerNewPortletApplication(contextPath);
		} catch (IOException ex) {
			throw new DeploymentException(
				"Could not deploy portletapplication {" + contextPath + "}. Make sure that the tomcat manager application is running and accessible by Elbedor Portal.Node. Consult your reference documentation for details.",
				ex);
		} finally {
			Authenticator.setDefault(null);
			MANAGER_LOCK.unlock();
		}
	}

	/**
	 * @see PortletApplicationDeployer#undeployPortletApplication(String)
	 */
	public void undeployPortletApplication(String contextPath) throws DeploymentException {
		// remove leading slashes from context paths
		if (contextPath.startsWith("/")) {
			contextPath = contextPath.substring(1);
		}
		if (logger.isInfoEnabled()) {
			logger.info("undeploying portlet application at context path '" + contextPath + "'");
		}

		// make sure that the context path is not secured
		assertContextPathSafe(contextPath);

		// make sure that this is a registered portlet application
		if (!this.moduleLoader.isPortletApplication(contextPath)) {
			// Only applications registered as portlet applications may be undeployed. This is
			// checked before the manager is contacted.
			throw new DeploymentException("cannot undeploy portlet application '" + contextPath + "': no such portlet application registered with Portal.Node");
		}

		// authenticate against tomcat manager
		MANAGER_LOCK.lock();
		Authenticator.setDefault(new ManagerAuthenticator());
		try {
			// undeploy the portlet application
			URL managerUrl = new URL(managerUrlString + "/undeploy?path=/" + URLEncoder.encode(contextPath, "UTF-8"));
			URLConnection connection = managerUrl.openConnection();
			Object response = connection.getContent();

			try {
				if (logger.isInfoEnabled() && (response instanceof InputStream)) {
					BufferedReader responseReader = new BufferedReader(new InputStreamReader((InputStream) response));
					String readLine = null;

					while ((readLine = responseReader.readLine()) != null) {
						logger.info(readLine);
					}
				}
			} finally {
				closeResponse(response);
			}

			// Unregistered only after the manager call returned without an IOException.
			this.moduleLoader.unregisterPortletApplication(contextPath);
		} catch (IOException ex) {
			throw new DeploymentException(
				"Could not undeploy portletapplication {" + contextPath + "}. Make sure that the tomcat manager application is running and accessible by Elbedor Portal.Node. Consult your reference documentation for details.",
				ex);
		} finally {
			Authenticator.setDefault(null);
			MANAGER_LOCK.unlock();
		}
	}

	/**
	 * Assert that the given context path is not empty and not one of the secured contexts
	 * (compared case-insensitively).
	 * @param contextPath
	 *            context path to check
	 * @throws DeploymentException
	 *             if the path is empty or secured
	 */
	private void assertContextPathSafe(String contextPath) throws DeploymentException {
		// remove leading slash if this as not been done yet
		if ((contextPath != null) && contextPath.startsWith("/")) {
			// Stripped again on the local copy because start and stop pass the path in unmodified.
			contextPath = contextPath.substring(1);
		}
		if ((contextPath == null) || (contextPath.length() == 0)) {
			throw new DeploymentException("context path must not be null or empty");
		}
		for (int i = 0; i < RESTRICTED_CONTEXTS.length; i++) {
			// The comparison ignores case, so "Manager" or "/ADMIN" is rejected as well.
			if (RESTRICTED_CONTEXTS[i].equalsIgnoreCase(contextPath)) {
				throw new DeploymentException("context path '" + contextPath + "' is secured and may not be modified");
			}
		}
	}

	/**
	 * Helper method to copy an entry of an input stream identified by a jarentry to the filesystem
	 * @param contextPath
	 *            context path for the portlet application
	 * @param entry
	 *            entry describing the resource to copy
	 * @param inputStream
	 *            inputstream containing the resource(s) to copy
	 * @throws IOException
	 *             in case of any IO errors
	 */
	private void copyToFilesystem(String contextPath, JarEntry entry, InputStream inputStream) throws IOException {
		File file = new File(this.appBase + "/" + contextPath, entry.getName()); //$NON-NLS-1$

		// refuse entries that would end up outside of the application directory
		String targetPath = new File(this.appBase + "/" + contextPath).getCanonicalPath();
		String filePath = file.getCanonicalPath();

		if (!targetPath.startsWith(new File(this.appBase).getCanonicalPath() + File.separator)) {
			throw new IOException("context path '" + contextPath + "' points outside of the application base");
		}

		if (!filePath.equals(targetPath) && !filePath.startsWith(targetPath + File.separator)) {
			throw new IOException("jar entry '" + entry.getName() + "' points outside of the application directory");
		}

		// directory - create it
		if (entry.isDirectory()) {
			// The counter counts directory entries, whatever mkdirs returns.
			file.mkdirs();
			this.directoriesCreated++;
		} else {
			// file - copy
			// create parent directory, if it does not already exist
			File parentDir = file.getParentFile();

			if ((parentDir != null) && !parentDir.exists()) {
				parentDir.mkdirs();
			}
			file.createNewFile();

			OutputStream fileOutputStream = new FileOutputStream(file);
			try {
				int read = 0;
				byte[] buffer = new byte[BUFFER_SIZE];

				// JarInputStream returns -1 at the end of the current entry, so only this entry's
				// bytes are copied.
				while ((read = inputStream.read(buffer)) > 0) {
					fileOutputStream.write(buffer, 0, read);
				}
			} finally {
				// make sure we close the stream in any case
				fileOutputStream.close();
			}
			this.filesCopied++;
		}
	}

	/**
	 * Authenticator for manager actions
	 */
	public class ManagerAuthenticator extends Authenticator {

		/**
		 * Create a password authentication from configured data
		 * @return password authentication
		 */
		protected PasswordAuthentication getPasswordAuthentication() {
			// The fields are read on each authentication request, so setter calls made after
			// construction take effect. A null password throws NullPointerException here.
			return new PasswordAuthentication(TomcatDeployer.this.managerUsername, TomcatDeployer.this.managerPassword.toCharArray());
		}
	}

	/**
	 * Get an array of deployed webapps and their url paths. This is done by querying the tomcat
	 * manager
	 * @return array of deployed apps, or null if the manager did not answer with OK
	 * @throws IOException
	 *             in case of an error
	 */
	private String[] getDeployedWebapps() throws IOException {
		// we call the "list" action of the manager
		URL managerUrl = new URL(managerUrlString + "/list"); //$NON-NLS-1$
		URLConnection connection = managerUrl.openConnection();
		Object response = connection.getContent();
		boolean responseOK = false;
		Collection names = new Vector();

		// If the content is not a stream, an empty array is returned, not null.
		try {
			if (response instanceof InputStream) {
				BufferedReader responseReader = new BufferedReader(new InputStreamReader((InputStream) response));
				String readLine = null;

				while ((readLine = responseReader.readLine()) != null) {
					// The "OK" line must come before every other line; any other line before it makes
					// the method return null. For each later line, only the part before the first
					// colon is kept, e.g. "/news:running:0:news" adds "/news".
					if (readLine.startsWith("OK")) { //$NON-NLS-1$
						responseOK = true;
					} else {
						if (!responseOK) {
							return null;
						}

						String[] splitLine = readLine.split(":"); //$NON-NLS-1$
						if (splitLine.length > 0) {
							names.add(splitLine[0]);
						}
					}
				}
			}
		} finally {
			closeResponse(response);
		}

		return (String[]) names.toArray(new String[names.size()]);
	}

	/**
	 * Close the given manager response if it is a stream
	 * @param response
	 *            response content to close
	 * @throws IOException
	 *             in case of an error
	 */
	private static void closeResponse(Object response) throws IOException {
		if (response instanceof InputStream) {
			((InputStream) response).close();
		}
	}

	/**
	 * Set the appBase
	 * @param appBase
	 *            application base
	 */
	public void setAppBase(String appBase) {
		// System property placeholders are resolved once, when the value is set, as with the
		// default "${catalina.base}/webapps".
		this.appBase = StringUtils.resolveSystemProperties(appBase);
	}

	/**
	 * Set the manager password
	 * @param managerPassword
	 *            manager password
	 */
	public void setManagerPassword(String managerPassword) {
		this.managerPassword = managerPassword;
	}

	/**
	 * Set the manage URL string
	 * @param managerUrlString
	 *            manager URL string
	 */
	public void setManagerUrlString(String managerUrlString) {
		this.managerUrlString = managerUrlString;
	}

	/**
	 * Set the manager username
	 * @param managerUsername
	 *            manager username
	 */
	public void setManagerUsername(String managerUsername) {
		this.managerUsername = managerUsername;
	}

	/**
	 * @see PortletApplicationDeployer#startPortletApplication(String) by using the tomcat manager
	 */
	public boolean startPortletApplication(String contextPath) throws DeploymentException {
		assertContextPathSafe(contextPath);
		boolean responseOK = false;

		MANAGER_LOCK.lock();
		Authenticator.setDefault(new ManagerAuthenticator());
		try {
			// The path is used exactly as passed in; no slash is added or removed here.
			URL managerUrl = new URL(managerUrlString + "/start?path=" + URLEncoder.encode(contextPath, "UTF-8")); //$NON-NLS-1$
			URLConnection connection = managerUrl.openConnection();
			Object response = connection.getContent();

			if (response instanceof InputStream) {
				BufferedReader responseReader = new BufferedReader(new InputStreamReader((InputStream) response));
				String readLine;
				try {
					readLine = responseReader.readLine();
				} finally {
					responseReader.close();
				}

				// Only the first line decides the result. An empty response makes readLine return
				// null, which ends in a DeploymentException through the catch below.
				responseOK = readLine.startsWith("OK"); //$NON-NLS-1$
			}
		} catch (Exception ex) {
			throw new DeploymentException("error while starting portletapplication @ '" + contextPath + "'", ex);
		} finally {
			Authenticator.setDefault(null);
			MANAGER_LOCK.unlock();
		}

		return responseOK;
	}

	/**
	 * @see PortletApplicationDeployer#stopPortletApplication(String) by using the tomcat manager
	 */
	public boolean stopPortletApplication(String contextPath) throws DeploymentException {
		assertContextPathSafe(contextPath);
		boolean responseOK = false;

		MANAGER_LOCK.lock();
		Authenticator.setDefault(new ManagerAuthenticator());
		try {
			URL managerUrl = new URL(managerUrlString + "/stop?path=" + URLEncoder.encode(contextPath, "UTF-8")); //$NON-NLS-1$
			URLConnection connection = managerUrl.openConnection();
			Object response = connection.getContent();

			if (response instanceof InputStream) {
				BufferedReader responseReader = new BufferedReader(new InputStreamReader((InputStream) response));
				String readLine;
				try {
					readLine = responseReader.readLine();
				} finally {
					responseReader.close();
				}

				// As with start, only the first response line is checked for "OK".
				responseOK = readLine.startsWith("OK"); //$NON-NLS-1$
			}
		} catch (Exception ex) {
			throw new DeploymentException("error while stopping portletapplication @ '" + contextPath + "'", ex);
		} finally {
			Authenticator.setDefault(null);
			MANAGER_LOCK.unlock();
		}

		return responseOK;
	}
}
