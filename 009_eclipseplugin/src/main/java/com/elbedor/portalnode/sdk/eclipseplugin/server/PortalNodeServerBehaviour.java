/*
 * Extends the Tomcat server behaviour to add portal-specific steps to module and server publishing
 * and to the launch VM arguments. Module publishing first runs the Tomcat publish, then rewrites
 * web.xml and copies a tag library into each module that carries the app facet. Server publishing
 * makes sure a license key exists, refreshes the runtime's shared/lib jars when the recorded build
 * number changes, adds classpath entries to catalina.properties, and rebuilds the portal war
 * unless the server is already running. The preference build number links these steps: it selects
 * the shared-library zip, the war and the license information.
 */
package com.elbedor.portalnode.sdk.eclipseplugin.server;

import com.elbedor.portalnode.sdk.eclipseplugin.ElbedorPortalNodeSDKEclipsePlugin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.internal.utils.FileUtil;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.jst.server.tomcat.core.internal.TomcatServerBehaviour;
import org.eclipse.jst.server.tomcat.core.internal.WebModule;
import org.eclipse.wst.common.project.facet.core.FacetedProjectFramework;
import org.eclipse.wst.server.core.IModule;
import org.eclipse.wst.server.core.IRuntime;
import org.eclipse.wst.server.core.IServer;

public class PortalNodeServerBehaviour extends TomcatServerBehaviour {
	public final static String SHAREDLIBS_ZIP = "elbedor-portalnode-sharedlibs.zip";
	public final static String PORTALNODE_WAR = "Portal.Node.war";
	public final static String SHAREDLIBS = "/shared/lib/";
	public final static String SHARED = "/shared/";
	public final static String WEBAPPS = "/webapps/";
	public final static String CATALINA_PROPERTIES = "conf/catalina.properties";

	private static Logger logger = Logger.getLogger(PortalNodeServerBehaviour.class.getName());

	public IPath getModuleDeployDirectory(IModule module) {
		return super.getModuleDeployDirectory(module);
	}

	/**
	 * Matches the module id against the memento of each web module in the Tomcat configuration. A
	 * null module returns null, but a module with no match throws, so callers get either a real
	 * WebModule or an exception.
	 */
	protected WebModule getWebModule(IModule module) throws CoreException,
			Exception {
		if (module == null)
			return null;

		String memento = module.getId();
		List modules = getTomcatConfiguration().getWebModules();
		int size = modules.size();
		for (int i = 0; i < size; i++) {
			WebModule webModule = (WebModule) modules.get(i);
			if (memento.equals(webModule.getMemento()))
				return webModule;
		}
		throw new Exception("Could not find module " + module.getName());
	}

	protected IStatus publishModule(int kind, IModule[] module, int deltaKind,
			IProgressMonitor monitor) {
		long start = System.currentTimeMillis();
		// The Tomcat publish runs first so the deploy directory and its web.xml exist before they
		// are rewritten below.
		IStatus status = super.publishModule(kind, module, deltaKind, monitor);

		
		// Only modules whose project has the elbedor.app facet get web.xml rewritten and
		// portlettags.tld copied. The parent publish result is returned unchanged either way.
		for (int i = 0; i < module.length; i++) {
			try {
				if (FacetedProjectFramework.hasProjectFacet(module[i].getProject(),
						"elbedor.app")) {
					IPath moduleDeployDirectory = getModuleDeployDirectory(module[i]);
					File webInf = new File(moduleDeployDirectory.toFile(),
							"WEB-INF");
					File webXML = new File(webInf, "web.xml");
					try {
						WebModule webModule = getWebModule(module[i]);

						// The rewritten web.xml is buffered in memory in full before the file is
						// overwritten, because the input and the output are the same file.
						ByteArrayOutputStream out = new ByteArrayOutputStream();
						Utils
								.modifyWebXml(webModule.getPath(),
										new FileInputStream(webXML), out);
						Utils.copyStream2Path(new ByteArrayInputStream(out
								.toByteArray()), webXML, true);
					} catch (Exception e) {
						throw new CoreException(ElbedorPortalNodeSDKEclipsePlugin.createErrorStatus("Error while modifying file " + webXML.getAbsolutePath(), e));
					}

					Utils
							.copyFileFromPlugin2Path(new Path(
									"misc/portletapp/portlettags.tld"),
									webInf, true);
				}
			} catch (CoreException e) {
				// A failure is only printed, so the loop goes on with the next module and the
				// Tomcat status is still returned.
				e.printStackTrace();
			}
		}

		if (logger.isLoggable(Level.INFO)) {
			logger.info("Published " + module.length + " modules in "
					+ (System.currentTimeMillis() - start) + " ms");
		}
		return status;
	}

	protected void publishServer(int kind, IProgressMonitor monitor)
			throws CoreException {
		long start = System.currentTimeMillis();
		super.publishServer(kind, monitor);
		// The war is redeployed only when the server is not in the started state.
		boolean doDeployPortalNodeWar = true;
		if (getServer().getServerState() == IServer.STATE_STARTED) {
			doDeployPortalNodeWar = false;
			logger.info("Will not redeploy Portal.Node.war because server is already started.");
		}
		logger.info("Publishing server ... " + getServer().getName());

		IRuntime runtime = getServer().getRuntime();

		ElbedorPortalNodeSDKEclipsePlugin plugin = ElbedorPortalNodeSDKEclipsePlugin.getDefault();
		// The build number is stored per runtime under the key runtimeId + ".buildnr". It chooses
		// the shared-library zip and the war, and it feeds the license activation.
		String buildNr = plugin.getPluginPreferences().getString(runtime.getId() + ".buildnr");
		// Check whether elbedor folder contains license.key file
		IFolder serverConfigurationFolder = getServer().getServerConfiguration();
		IFolder elbedorConfig = serverConfigurationFolder.getFolder("elbedor");
		IFile licenseKey = elbedorConfig.getFile("license.key");

		// The key file is generated only once and kept on later publishes. The activation text is
		// built from the build information and the plugin's license key.
		if (!licenseKey.exists()) {
			try {
				String activation = plugin.getActivation(ElbedorPortalNodeSDKEclipsePlugin.getInformation(buildNr), plugin.getLicenseKey() );
				licenseKey.create(new ByteArrayInputStream(activation.getBytes()), true, monitor);
			} catch (Exception e) {
				throw new CoreException(ElbedorPortalNodeSDKEclipsePlugin.createErrorStatus("Error while generating license.key file", e));
			}
		}

		// Check whether shared/lib directory contains current jar files
		File sharedLibs = new File(getRuntimeBaseDirectory().toFile(),
				SHAREDLIBS);
		if (!sharedLibs.exists()) {
			sharedLibs.mkdirs();
		}

		try {
			File infoFile = new File(sharedLibs, ".info");
			Properties infoProps = new Properties();
			if (infoFile.exists()) {
				FileInputStream infoIn = new FileInputStream(infoFile);
				try {
					infoProps.load(infoIn);
				} finally {
					infoIn.close();
				}
			}

			// A missing .info file or one without a "build" key yields "", so the jars are
			// republished unless the recorded build equals the current one.
			if (!buildNr.equals(infoProps.getProperty("build", ""))) {
				long startCopyJars = System.currentTimeMillis();
				if (logger.isLoggable(Level.INFO)) {
					logger
							.info("Elbedor Portal.Node jars in published server no longer valid:");

					if (!infoFile.exists()) {
						logger.info("No .info file available.");
					} else if (!buildNr
							.equals(infoProps.getProperty("build", ""))) {
						logger
								.info("build changed from {"
										+ infoProps.getProperty("build", "")
										+ "} to {" + buildNr + "}");
					}

					logger.info("Republishing now");
				}

		        File sharedLibZip = ElbedorPortalNodeSDKEclipsePlugin.getSharedLibsZip(buildNr);
		        
		        // Now erase all files from sharedLibs directory
		        if (sharedLibs.exists()) {
			        // Only plain files are deleted, so subdirectories under shared/lib survive the
			        // refresh.
			        File [] files = sharedLibs.listFiles();
			        for (int i = 0; files != null && i < files.length; i ++) {
			            if (files[i].isFile()) {
	                        files[i].delete();
	                    }
			        }
		        }
		        // And extract the zip file
		        Utils.unzipFile(sharedLibZip, sharedLibs);
		        
				// .info is written only after the unzip succeeds. If extraction throws, the old
				// build stays recorded and the next publish tries again.
				infoProps.setProperty("build", buildNr);
				FileOutputStream infoStream = new FileOutputStream(infoFile);
				infoProps.store(infoStream,
						"Elbedor Portal.Node Jars republished");
				infoStream.close();

				if (logger.isLoggable(Level.INFO)) {
					logger
							.info("Republished Elbedor Portal.Node jars in "
									+ (System.currentTimeMillis() - startCopyJars)
									+ " ms");
				}
			} else {
				if (logger.isLoggable(Level.INFO)) {
					logger
							.info("Elbedor Portal.Node jars in published server still valid, not publishing again.");
				}
			}
		} catch (Exception e) {
			throw new CoreException(ElbedorPortalNodeSDKEclipsePlugin.createErrorStatus("Error while publishing Portal.Node Server", e));
		}
		if ("org.eclipse.jst.server.tomcat.runtime.60.portalnode.4".equals(getServer().getServerType().getRuntimeType().getId())) {
			// add shared/lib/*.jar path to catalina.properties
			addPathToCatalinaProperties(sharedLibs, "shared\\.loader=", "", null);
		}
		// add server project path to catalina.properties
		addPathToCatalinaProperties(serverConfigurationFolder.getRawLocation().toFile(), "shared\\.loader=", "shared/lib", "shared/classes");
		addPathToCatalinaProperties(serverConfigurationFolder.getRawLocation().toFile(), "server\\.loader=", "server/lib", "server/classes");

		if (doDeployPortalNodeWar) {
			try {
				// deploy Portal.Node.war
				File webapps = new File(getRuntimeBaseDirectory().toFile(),
						WEBAPPS);
				
				File portalNodeWar = ElbedorPortalNodeSDKEclipsePlugin.getPortalNodeWarPath(buildNr);
				
				File newPortalNodeWar = new File(webapps, PORTALNODE_WAR);
				// The target file is created here and then overwritten, either by the plain copy
				// or by the rebuilt zip.
				newPortalNodeWar.createNewFile();
				
				File customwebapp = serverConfigurationFolder.getFolder(new Path("customwebapp")).getRawLocation().toFile();
				
				File pnwebapp = new File(webapps, "Portal.Node");
				// The expanded portal webapp directory is removed so that its old copy does not
				// outlive the new war.
				if (pnwebapp.exists()) {
					logger.finest("Removing old Portal.Node directory.");
					Utils.deleteDirectory(pnwebapp);
				}
				// With no customwebapp folder in the server configuration the war is copied as is.
				// Otherwise it is rebuilt so that the custom files replace matching entries.
				if (!customwebapp.exists()) {
					logger.finest("Copying Portal.Node.war");
					FileUtil.transferStreams(new FileInputStream(portalNodeWar), new FileOutputStream(newPortalNodeWar), "path", monitor);
				} else {
					logger.finer("We need to customize Portal.Node.war");
					ZipFile pnwarfile = new ZipFile(portalNodeWar);
					try {
						replaceFilesInPNWar(customwebapp, pnwarfile, newPortalNodeWar);
					} finally {
						pnwarfile.close();
					}
				}
			} catch (Exception e) {
				throw new CoreException(ElbedorPortalNodeSDKEclipsePlugin.createErrorStatus("Error while publishing Portal.Node Server", e));
			}
		}
		
		if (logger.isLoggable(Level.INFO)) {
			logger.info("Published server in "
					+ (System.currentTimeMillis() - start) + " ms");
		}
	}
	
	/**
	 * Builds newPortalNodeWar from the war, but any entry with a same-named file or directory
	 * under customwebapp is skipped, and the whole customwebapp tree is then added. Custom files
	 * therefore override war entries. Errors are logged and rethrown as unchecked exceptions.
	 */
	public static void replaceFilesInPNWar(File customwebapp, ZipFile pnwarfile, File newPortalNodeWar) {
	    Enumeration entryEnumeration = pnwarfile.entries();
	    // copy files from war file
	    
	    FileOutputStream fileOut = null;
	    try {
	        fileOut = new FileOutputStream(newPortalNodeWar);
	        ZipOutputStream zipOut = new ZipOutputStream(fileOut);
	        while (entryEnumeration.hasMoreElements()) {
	            ZipEntry entry = (ZipEntry) entryEnumeration.nextElement();
	            String name = entry.getName();
	            // A directory entry such as "WEB-INF/" is also skipped when that directory exists
	            // under customwebapp. The rebuilt war then has no explicit entry for it, because
	            // addDirectoryToZipFile writes only file entries.
	            File replacefile = new File(customwebapp, name);
	            if (!replacefile.exists()) {
	                // The entry is reused from the source war, where its compressed size was
	                // recorded. Resetting it lets ZipOutputStream compute the size itself instead
	                // of rejecting a mismatch after recompression.
	                entry.setCompressedSize(-1);
	                zipOut.putNextEntry(entry);
	                Utils.transferStreams(pnwarfile.getInputStream(entry), zipOut);
	            }
	        }
	        
	        // copy files from customwebapp directory
	        addDirectoryToZipFile(customwebapp, zipOut, "");
	        
	        // close zip file
	        zipOut.close();
	        
	    } catch (Exception e) {
		    logger.log(Level.SEVERE, "Error while deploying Portal.Node.war", e);
		    throw new RuntimeException("Error while deploying Portal.Node.war", e);
	    } finally {
	        if (fileOut != null) {
	            try {
	                fileOut.close();
	            } catch (IOException ioe) {
	            }
	        }
	    }
	}
	
	/**
	 * Recurses through the folder and builds each entry name from the prefix. For example
	 * customwebapp/WEB-INF/lib/x.jar becomes entry "WEB-INF/lib/x.jar" through the prefixes
	 * "WEB-INF/" and then "WEB-INF/lib/". Each file entry takes its size and modification time
	 * from the file on disk.
	 */
	private static void addDirectoryToZipFile(File customwebapp, ZipOutputStream zipOut, String prefix) throws IOException, CoreException {
	    File [] files = customwebapp.listFiles();
	    for (int i = 0; i < files.length; i ++) {
	        File file = files[i];
	        if (file.isDirectory()) {
	            addDirectoryToZipFile(file, zipOut, prefix + file.getName() + "/");
	        } else {
	            ZipEntry entry = new ZipEntry(prefix + file.getName());
	            entry.setSize(file.length());
	            entry.setTime(file.lastModified());
	            zipOut.putNextEntry(entry);
	            Utils.transferStreams(new FileInputStream(file), zipOut);
	        }
	    }
	}
	
	/**
	 * Inserts the lib glob and the classes folder at the start of the value of the property
	 * matched by regex. It writes catalina.properties (read and written as ISO-8859-1) only when
	 * something was added. A null libs or classes skips that part. The contains checks make
	 * repeated publishes add each path only once.
	 */
	private void addPathToCatalinaProperties(File baseFolder, String regex, String libs, String classes) throws CoreException {
		File serverLibFile = libs != null ? new File(baseFolder, libs) : null;
		File serverClassesFile = classes != null ? new File(baseFolder, classes) : null;
		if ((serverLibFile != null && serverLibFile.exists()) || (serverClassesFile != null && serverClassesFile.exists())) {
			File catalinaPropertiesFile = new File(getRuntimeBaseDirectory().toFile(), CATALINA_PROPERTIES);
			try {
				String catalinaProperties = Utils.getFileContents(catalinaPropertiesFile, "ISO-8859-1");
				// Backslashes become forward slashes so that Windows paths match on later contains
				// checks and put no backslashes into the regex replacement string.
				String serverClassesPath = serverClassesFile != null ? serverClassesFile.getAbsolutePath().replaceAll("\\\\", "/") : null;
				String serverLibPath = serverLibFile != null ? (serverLibFile.getAbsolutePath() + "/*.jar").replaceAll("\\\\", "/") : null;
				boolean replaced = false;
				if (serverLibPath != null && !catalinaProperties.contains(serverLibPath)) {
					catalinaProperties = catalinaProperties.replaceAll(regex, "$0" + serverLibPath + ",");
					replaced = true;
				}
				if (serverClassesPath != null && !catalinaProperties.contains(serverClassesPath)) {
					catalinaProperties = catalinaProperties.replaceAll(regex, "$0" + serverClassesPath + ",");
					replaced = true;
				}
				if (replaced) {
					Utils.writeToFile(catalinaPropertiesFile, catalinaProperties, "ISO-8859-1");
				}
			} catch (IOException e) {
				throw new CoreException(ElbedorPortalNodeSDKEclipsePlugin.createErrorStatus("Error while modifying " + catalinaPropertiesFile, e));
			}
		}
	}

	protected String[] getRuntimeVMArguments() {
		// for the moment, we just check whether it's a demo portal/enterprise portal
		boolean isDemoPortal = "Elbedor Portal.Node SDK Demo Portal".equals(getServer().getName());
		boolean isGEPPortal = "Elbedor Enterprise Portal".equals(getServer().getName());

		List addedVMArguments = new Vector<String>();

		// The config path is quoted so that a folder path with spaces stays one argument.
		addedVMArguments.add(
				"-Dcom.elbedor.portalnode.confpath=\"" +
				getServer().getServerConfiguration().getFolder("elbedor").getRawLocation().toOSString() + "\"");
		if (isDemoPortal || isGEPPortal) {
			// we enlarge the heap size to maximum 256MB
			addedVMArguments.add("-Xmx256m");
		}

		if (isDemoPortal) {
			// add the viewwizard path
			IProject samplePortletapp = ElbedorPortalNodeSDKEclipsePlugin.getSDKSamplePortletapp();
			if (samplePortletapp != null) {
				IFolder viewWizardFolder = Utils.getProjectFolder(samplePortletapp,
						"WEB-INF/views/ViewWizard");

				addedVMArguments.add(
						"-Dcom.elbedor.sdk.viewwizard=\"" +
						viewWizardFolder.getRawLocation().toOSString() + "\"");
			}
		}
		
		String[] runtimeVMArguments = super.getRuntimeVMArguments();
		// The Tomcat arguments keep their positions and the added ones fill the tail slots.
		String[] modifiedVMArguments = new String[runtimeVMArguments.length + addedVMArguments.size()];
		System.arraycopy(runtimeVMArguments, 0, modifiedVMArguments, 0, runtimeVMArguments.length);

		for (int i = 0; i < addedVMArguments.size(); i ++) {
			// Added arguments are placed from the end backwards. With 3 Tomcat arguments and 2
			// added, the length is 5: added[0] goes to index 4 and added[1] to index 3.
			modifiedVMArguments[modifiedVMArguments.length - 1 - i] = (String) addedVMArguments.get(i);
		}

		return modifiedVMArguments;
	}
}
