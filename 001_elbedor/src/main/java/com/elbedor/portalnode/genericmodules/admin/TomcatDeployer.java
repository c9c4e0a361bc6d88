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
 * An instance of this class takes a jar input stream and deploys it as
 * a portlet application
 */
public class TomcatDeployer extends GenericPortletDeployer {
	
	/**
	 * Supplies the manager credentials whenever java.net asks for authentication. The deployer's
	 * fields are read at request time, so setter changes made before a request still take effect.
	 */
	public static class ManagerAuthenticator extends Authenticator {
		
		private final TomcatDeployer deployer;
		
		public ManagerAuthenticator(TomcatDeployer deployer) {
			this.deployer=deployer;
		}
		
		protected PasswordAuthentication getPasswordAuthentication() {
			return new PasswordAuthentication(deployer.managerUsername,deployer.managerPassword.toCharArray());
		}
	}
	
	private String managerUsername="admin";
	private String managerPassword="";
	private String managerUrlString="http://localhost:8080/manager";
	private String appBase=StringUtils.resolveSystemProperties("${catalina.base}/webapps");
	private static final int BUFFER_SIZE = 4096;
	
	// Manager calls install the JVM-wide default Authenticator, so they run one at a time.
	private static final ReentrantLock MANAGER_LOCK=new ReentrantLock();
	
	private static final String[] RESTRICTED_CONTEXTS = {
		"Portal.Node",
		"manager",
		"admin",
		"host-manager",
	};

	
	/**
	 * These counters are never reset, so they add up across deployments made with the same
	 * instance.
	 */
	private int filesCopied=0;
	private int directoriesCreated=0;
	
	/**
	 * Create a new instance of the deployer
	 */
	public TomcatDeployer() {
	}

	public void deployPortletApplication(JarInputStream jarInputStream,String contextPath) throws DeploymentException {
		// A leading slash is removed so the name can serve both as a directory under appBase and
		// as the manager path, where one slash is added back.
		if(contextPath.startsWith("/")) {
			contextPath=contextPath.substring(1);
		}
		
		if(logger.isInfoEnabled()) {
			logger.info("deploying portlet application at context path '"+contextPath+"'");
		}
		
		assertContextPathSafe(contextPath);
		
		// The default Authenticator is shared by the whole JVM. It is installed only around the
		// manager calls and cleared again in the finally block below.
		MANAGER_LOCK.lock();
		Authenticator.setDefault(new ManagerAuthenticator(this));
		
		try {
			// check if a portlet application on that context is already deployed. This
			// prevents the deployment from starting if the context path is already in use
			String[] webapps=getDeployedWebapps();
			// A null result means the manager did not answer OK. Deployment then stops before any
			// file is written.
			if(webapps==null) {
				throw new DeploymentException("could not determine deployed webapps");
			}
			for(int i=0;i<webapps.length;i++) {
				// Paths from the manager list carry a leading slash, while contextPath was
				// stripped above, so the comparison adds it back.
				if(webapps[i].equals("/"+contextPath)) {
					throw new DeploymentException("context path '"+contextPath+"' is already in use");
				}
			}
			
			if(logger.isInfoEnabled()) {
				logger.info("copying files to '"+appBase+"/"+contextPath+"'");
			}
			
			JarEntry entry;
			// All entries are written below appBase before the manager is asked to deploy the
			// context by name.
			while((entry=jarInputStream.getNextJarEntry())!=null) {
				copyToFilesystem(contextPath,entry,jarInputStream);
			}
			
			if(logger.isInfoEnabled()) {
				logger.info("created "+directoriesCreated+" directories and copied "+filesCopied+" files");
			}
			
			URL managerUrl=new URL(managerUrlString+"/deploy?war="+URLEncoder.encode(contextPath,"UTF-8")+"&path=/"+URLEncoder.encode(contextPath,"UTF-8"));
			URLConnection connection=managerUrl.openConnection();
			
			Object response=connection.getContent();
			
			try {
				if(logger.isInfoEnabled() && response instanceof InputStream) {
					BufferedReader responseReader=new BufferedReader(new InputStreamReader((InputStream)response));
					
					String readLine=null;
					
					while((readLine=responseReader.readLine())!=null) {
						logger.info(readLine);
					}
				}
			} finally {
				closeResponse(response);
			}
			
			// Registration happens only after the manager call returned without an IOException.
			// When the call fails, the copied files stay where they are and nothing is registered.
			moduleLoader.registerNewPortletApplication(contextPath);
		} catch(IOException ex) {
			throw new DeploymentException("Could not deploy portletapplication {"+contextPath+"}. Make sure that the tomcat manager application is running and accessible by Elbedor Portal.Node. Consult your reference documentation for details.", ex);
		} finally {
			Authenticator.setDefault(null);
			MANAGER_LOCK.unlock();
		}
	}

	public void undeployPortletApplication(String contextPath) throws DeploymentException {
		if(contextPath.startsWith("/")) {
			contextPath=contextPath.substring(1);
		}

		if(logger.isInfoEnabled()) {
			logger.info("undeploying portlet application at context path '"+contextPath+"'");
		}

		assertContextPathSafe(contextPath);
		
		// Only applications registered with the module loader can be undeployed, and this is
		// checked before any manager request.
		if(!moduleLoader.isPortletApplication(contextPath)) {
			throw new DeploymentException("cannot undeploy portlet application '"+contextPath+"': no such portlet application registered with Portal.Node");
		}
		
		MANAGER_LOCK.lock();
		Authenticator.setDefault(new ManagerAuthenticator(this));
		
		try {
			URL managerUrl=new URL(managerUrlString+"/undeploy?path=/"+URLEncoder.encode(contextPath,"UTF-8"));
			URLConnection connection=managerUrl.openConnection();
			
			Object response=connection.getContent();
			
			try {
				if(logger.isInfoEnabled() && response instanceof InputStream) {
					BufferedReader responseReader=new BufferedReader(new InputStreamReader((InputStream)response));
					
					String readLine=null;
					
					while((readLine=responseReader.readLine())!=null) {
						logger.info(readLine);
					}
				}
			} finally {
				closeResponse(response);
			}
			
			moduleLoader.unregisterPortletApplication(contextPath);
		} catch(IOException ex) {
			throw new DeploymentException("Could not undeploy portletapplication {"+contextPath+"}. Make sure that the tomcat manager application is running and accessible by Elbedor Portal.Node. Consult your reference documentation for details.", ex);
		} finally {
			Authenticator.setDefault(null);
			MANAGER_LOCK.unlock();
		}
	}
	
	/**
	 * Check whether the given context path is save to use
	 * @param contextPath context path to check
	 * @throws DeploymentException if the context path is not save to use
	 */
	private void assertContextPathSafe(String contextPath) throws DeploymentException {
		// Start and stop pass the path unstripped, so the slash is removed here as well before the
		// checks.
		if(contextPath!=null && contextPath.startsWith("/")) {
			contextPath=contextPath.substring(1);
		}
		
		if(contextPath==null || contextPath.length()==0) {
			throw new DeploymentException("context path must not be null or empty");
		}
		
		for(int i=0;i<RESTRICTED_CONTEXTS.length;i++) {
			// The comparison ignores case, so "ADMIN" or "/Manager" are rejected too.
			if(RESTRICTED_CONTEXTS[i].equalsIgnoreCase(contextPath)) {
				throw new DeploymentException("context path '"+contextPath+"' is secured and may not be modified");
			}
		}
	}
	
	/**
	 * Copy the given entry from the inputstream to the filesystem for use with the
	 * tomcat webserver. The new files are copied below the configured appBase.
	 * @param contextPath context path of the portlet application to copy
	 * @param entry entry to copy, if this is a directory it will be created
	 * @param inputStream inputstream to use its contents
	 * @throws IOException if an I/O error occurs
	 */
	private void copyToFilesystem(String contextPath,JarEntry entry,InputStream inputStream) throws IOException {
		File contextDir=new File(appBase+"/"+contextPath);
		File file=new File(contextDir,entry.getName());
		
		// Both checks compare canonical paths, so ".." segments and symbolic links are resolved
		// first. For example, contextPath "../conf" or an entry named "../../x" is refused with an
		// IOException before anything is written.
		if(!isWithin(new File(appBase),contextDir)) {
			throw new IOException("context path '"+contextPath+"' points outside of '"+appBase+"'");
		}
		if(!isWithin(contextDir,file)) {
			throw new IOException("jar entry '"+entry.getName()+"' points outside of '"+contextDir.getPath()+"'");
		}
		
		// A directory entry is counted even if the directory already existed.
		if(entry.isDirectory()) {
			file.mkdirs();
			directoriesCreated++;
		} else {
			// make sure all directories got created
			File parentDir=file.getParentFile();
			if(parentDir!=null && !parentDir.exists()) {
				parentDir.mkdirs();
			}
			
			// For an existing file this call does nothing, and the FileOutputStream below
			// truncates that file.
			file.createNewFile();
			
			OutputStream fileOutputStream=new FileOutputStream(file);

			try {
				int read=0;
			
				byte[] buffer=new byte[BUFFER_SIZE];
			
				// JarInputStream.read returns -1 at the end of the current entry, so this copies
				// exactly one entry. The stream is left open for the caller's next entry.
				while((read=inputStream.read(buffer)) > 0) {
					fileOutputStream.write(buffer,0,read);
				}
			} finally {
				fileOutputStream.close();
			}
			filesCopied++;
		}
	}
	
	/**
	 * Check whether the given file is the given directory or lies below it
	 * @param dir directory
	 * @param file file to check
	 * @return true if the file is located inside the directory
	 * @throws IOException if the canonical paths cannot be determined
	 */
	private static boolean isWithin(File dir,File file) throws IOException {
		String dirPath=dir.getCanonicalPath();
		String filePath=file.getCanonicalPath();
		// The directory itself counts as lying within itself.
		if(filePath.equals(dirPath)) {
			return true;
		}
		// The separator is appended so that a sibling with a longer name does not count as inside.
		// For example, ".../webapps/app2" is not within ".../webapps/app".
		String prefix=dirPath.endsWith(File.separator) ? dirPath : dirPath+File.separator;
		return filePath.startsWith(prefix);
	}
	
	/**
	 * Close the given manager response if it is a stream
	 * @param response response content to close
	 * @throws IOException if an I/O error occurs
	 */
	private static void closeResponse(Object response) throws IOException {
		if(response instanceof InputStream) {
			((InputStream)response).close();
		}
	}
	
	/**
	 * Set the appBase parameter. System properties contained in the
	 * <code>appBase</code> are resolved.
	 * @param appBase appBase path to use
	 */
	public void setAppBase(String appBase) {
		this.appBase=StringUtils.resolveSystemProperties(appBase);
	}
	
	/**
	 * Set the manager password to use for accessing the manager webapplication.
	 * @param managerPassword password to use
	 */
	public void setManagerPassword(String managerPassword) {
		this.managerPassword=managerPassword;
	}
	
	/**
	 * Set the url of the manager
	 * @param managerUrlString manager url to use
	 */
	public void setManagerUrlString(String managerUrlString) {
		this.managerUrlString=managerUrlString;
	}
	
	/**
	 * Set the manager user to use
	 * @param managerUsername manager username to use
	 */
	public void setManagerUsername(String managerUsername) {
		this.managerUsername=managerUsername;
	}
		
	/**
	 * Use the manager webapplication to get the array of deployed webapps
	 * @return array of deployed context paths (null if the manager did not answer with OK)
	 * @throws IOException if an I/O error happens
	 */
	private String[] getDeployedWebapps() throws IOException {
		URL managerUrl=new URL(managerUrlString+"/list");
		URLConnection connection=managerUrl.openConnection();
		
		Object response=connection.getContent();
		
		boolean responseOK = false;
		
		Collection names = new Vector();
		
		if(response instanceof InputStream) {
			BufferedReader responseReader=new BufferedReader(new InputStreamReader((InputStream)response));  
   
			String readLine=null;

			while((readLine=responseReader.readLine())!=null) {  
				// After the line starting with "OK", each line is split on ':' and its first field
				// is kept as a context path. A non-OK line before that marker makes the method
				// return null.
				if(readLine.startsWith("OK")) {
					responseOK = true;
				} else {
					if(responseOK) {
						String[] splitLine = readLine.split(":");
						
						if(splitLine.length>0) {
							names.add(splitLine[0]);
						}						
					} else {
						responseReader.close();
						return null;
					}
				}
			}
			responseReader.close();
		}
		// If the response is not an InputStream, the result is an empty array rather than null, so
		// the deploy check then finds no conflicts.
		return (String[]) names.toArray(new String[names.size()]);
	}

	/**
	 * Start the portletapplication
	 */
	public boolean startPortletApplication(String contextPath)
			throws DeploymentException {
		assertContextPathSafe(contextPath);
		
		boolean responseOK = false;
		
		MANAGER_LOCK.lock();
		Authenticator.setDefault(new ManagerAuthenticator(this));
		
		try {
			// The path is sent exactly as given, so the caller supplies any leading slash.
			URL managerUrl=new URL(managerUrlString+"/start?path="+URLEncoder.encode(contextPath,"UTF-8"));
			URLConnection connection=managerUrl.openConnection();
			
			Object response=connection.getContent();
			
			if(response instanceof InputStream) {
				BufferedReader responseReader=new BufferedReader(new InputStreamReader((InputStream)response));  
	   
				String readLine;
				try {
					readLine = responseReader.readLine();
				} finally {
					responseReader.close();
				}
	
				// Only the first line decides the result. The result is false when the response is
				// not an InputStream. An empty response makes readLine return null, and the
				// resulting exception is wrapped below.
				responseOK = (readLine.startsWith("OK"));
			}
		} catch(Exception ex) {
			throw new DeploymentException("error while starting portletapplication @ '"+contextPath+"'", ex);
		} finally {
			Authenticator.setDefault(null);
			MANAGER_LOCK.unlock();
		}
		return responseOK;
	}

	/**
	 * Stop the given portletapplication
	 */
	public boolean stopPortletApplication(String contextPath)
			throws DeploymentException {
		assertContextPathSafe(contextPath);
		
		boolean responseOK = false;
		
		MANAGER_LOCK.lock();
		Authenticator.setDefault(new ManagerAuthenticator(this));
		try {
			URL managerUrl=new URL(managerUrlString+"/stop?path="+URLEncoder.encode(contextPath,"UTF-8"));
			URLConnection connection=managerUrl.openConnection();
			
			Object response=connection.getContent();
			
			if(response instanceof InputStream) {
				BufferedReader responseReader=new BufferedReader(new InputStreamReader((InputStream)response));  
	   
				String readLine;
				try {
					readLine = responseReader.readLine();
				} finally {
					responseReader.close();
				}
	
				responseOK = (readLine.startsWith("OK"));
			}
		} catch(Exception ex) {
			throw new DeploymentException("error while stopping portletapplication @ '"+contextPath+"'", ex);
		} finally {
			Authenticator.setDefault(null);
			MANAGER_LOCK.unlock();
		}
		return responseOK;
	}
}
