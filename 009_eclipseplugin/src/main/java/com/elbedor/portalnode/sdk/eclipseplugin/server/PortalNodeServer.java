/*
 * Extends the Tomcat server so that each saveConfiguration also lays out a Portal.Node
 * configuration in the server configuration folder. After the Tomcat configuration is written, it
 * reads the build number stored for the server's runtime under "<runtimeId>.buildnr". It copies
 * that build's config folder once, as "elbedor", and creates the shared and server lib and classes
 * folders. It then copies the build's JDBC jars into shared/lib, rewrites
 * elbedor/portletapplications.xml from the server's modules, adds a context.xml if there is none,
 * and passes a Connector pattern to OnStartup.replaceServerXml. getWebModule finds the Tomcat
 * configuration web module whose memento equals a module's id.
 */
package com.elbedor.portalnode.sdk.eclipseplugin.server;

import com.elbedor.portalnode.sdk.eclipseplugin.ElbedorPortalNodeSDKEclipsePlugin;
import com.elbedor.portalnode.sdk.eclipseplugin.OnStartup;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jst.server.tomcat.core.internal.TomcatServer;
import org.eclipse.jst.server.tomcat.core.internal.WebModule;
import org.eclipse.wst.server.core.IModule;
import org.eclipse.wst.server.core.IRuntime;

/**
 * Extension of the standard tomcat-server to provide default-configurations for
 * Portal.Node integration
 */
public class PortalNodeServer extends TomcatServer {

        private static Logger logger = Logger.getLogger(PortalNodeServer.class.getName());

        /**
         * @see org.eclipse.jst.server.tomcat.core.internal.TomcatServer#saveConfiguration(org.eclipse.core.runtime.IProgressMonitor)
         */
        @Override
        public void saveConfiguration(IProgressMonitor monitor)
                        throws CoreException {
                // The start time is used for the duration logged at the end.
                long start = System.currentTimeMillis();
                // The Tomcat configuration is saved first, and the Portal.Node folders and files
                // are then added to the same configuration folder.
                super.saveConfiguration(monitor);

                IFolder serverConfigurationFolder = getServer().getServerConfiguration();

                ElbedorPortalNodeSDKEclipsePlugin plugin = ElbedorPortalNodeSDKEclipsePlugin.getDefault();
                IRuntime runtime = getServer().getRuntime();
                String buildNr = plugin.getPluginPreferences().getString(runtime.getId() + ".buildnr"); //$NON-NLS-1$

                // The default config is copied only once. An existing "elbedor" folder, including
                // user edits, is kept even if the build number changes later.
                if (!serverConfigurationFolder.getFolder("elbedor").exists()) { //$NON-NLS-1$
                        try {


                                // getConfigPath resolves the config folder of the chosen build for
                                // this server's name.
                                File confPath = ElbedorPortalNodeSDKEclipsePlugin.getConfigPath(buildNr, this.getServer().getName());

                                // copy {build-runtime}/config to the server-conf-dir
                                logger.fine("Copying conf path {" + confPath.getAbsolutePath() + "} of build {" + buildNr + "} to {" + serverConfigurationFolder + "}");
                                // The folder itself is copied into the configuration folder, so it
                                // arrives as a subfolder named confPath.getName(), which the next
                                // step looks up.
                                Utils.copyFile2IFolder(confPath, serverConfigurationFolder, monitor);

                                // rename the config-folder to elbedor
                                IFolder targetFolder = serverConfigurationFolder.getFolder(confPath.getName());
                                if (!"elbedor".equals(targetFolder.getName())) { //$NON-NLS-1$
                                        // Move with force and no local history. Skipped when the
                                        // source folder is already called "elbedor".
                                        targetFolder.move(serverConfigurationFolder.getFolder("elbedor").getFullPath(), true, false, monitor); //$NON-NLS-1$
                                }
                        } catch (IOException e) {
                                // Only IOExceptions from the copy are wrapped here; a
                                // CoreException from the move propagates unchanged.
                                throw new CoreException(ElbedorPortalNodeSDKEclipsePlugin.createErrorStatus("Error while copying default elbedor configuration", e));
                        }
                }

                // create the shared-folder
                IFolder sharedFolder = serverConfigurationFolder.getFolder("shared"); //$NON-NLS-1$
                // Each existence check lets repeated saves pass without create failing on a folder
                // that already exists.
                if (!sharedFolder.exists())
                        sharedFolder.create(true, true, monitor);

                // create shared/lib-folder, target of the jdbc-archives
                IFolder sharedLibFolder = sharedFolder.getFolder("lib"); //$NON-NLS-1$
                if (!sharedLibFolder.exists())
                        sharedLibFolder.create(true, true, monitor);

                // create shared/classes-folder
                IFolder sharedClassesFolder = sharedFolder.getFolder("classes"); //$NON-NLS-1$
                if (!sharedClassesFolder.exists())
                        sharedClassesFolder.create(true, true, monitor);

                // create the server-folder
                IFolder serverFolder = serverConfigurationFolder.getFolder("server"); //$NON-NLS-1$
                if (!serverFolder.exists())
                        serverFolder.create(true, true, monitor);

                // create server/lib-folder
                IFolder serverLibFolder = serverFolder.getFolder("lib"); //$NON-NLS-1$
                if (!serverLibFolder.exists())
                        serverLibFolder.create(true, true, monitor);

                // create server/classes-folder
                IFolder serverClassesFolder = serverFolder.getFolder("classes"); //$NON-NLS-1$
                if (!serverClassesFolder.exists())
                        serverClassesFolder.create(true, true, monitor);

                // Any exception while copying jars is wrapped into a single CoreException.
                try {
                        // extract all jdbc-libs to {server-config}/shared/lib
                        File jdbcDir = new File(ElbedorPortalNodeSDKEclipsePlugin.getBasePathForBuild(buildNr), "/sdk/jdbc/"); //$NON-NLS-1$
                        // If the build has no sdk/jdbc directory, no drivers are copied and the
                        // save continues.
                        if (jdbcDir.exists()) {
                                File[] jars = jdbcDir.listFiles(new FilenameFilter() {
                                        public boolean accept(File dir, String name) {
                                                // The match is case-sensitive, so a file ending in
                                                // ".JAR" is not copied.
                                                return name.endsWith(".jar"); //$NON-NLS-1$
                                        }
                                });

                                for (int i = 0; i < jars.length; i++) {
                                        Utils.copyFile2IFolder(jars[i], sharedLibFolder, monitor);
                                }
                        }
                } catch (Exception e) {
                        throw new CoreException(ElbedorPortalNodeSDKEclipsePlugin.createErrorStatus("Error while copying jdbc drivers", e));
                }

                // write elbedor/portletapplications.xml for the modules of the server
                try {
                        // The path is relative to the configuration folder and points into the
                        // "elbedor" folder created above.
                        IFile portletApplicationsFile = serverConfigurationFolder.getFile(new Path("elbedor/portletapplications.xml")); //$NON-NLS-1$
                        // The XML is built in memory first, so the workspace file is written in
                        // one call.
                        ByteArrayOutputStream portletApps = new ByteArrayOutputStream();
                        Utils.writePortletApplication(portletApps, getServer().getModules(), this);
                        // setContents needs an existing file and create needs a missing one, hence
                        // the branch. FORCE writes even if the workspace is out of sync with the
                        // disk.
                        if (portletApplicationsFile.exists())
                                portletApplicationsFile.setContents(new ByteArrayInputStream(portletApps.toByteArray()), IResource.FORCE, monitor);
                        else
                                portletApplicationsFile.create(new ByteArrayInputStream(portletApps.toByteArray()), IResource.FORCE, monitor);

                } catch (Exception e) {
                        throw new CoreException(ElbedorPortalNodeSDKEclipsePlugin.createErrorStatus("Error while writing portletapplications.xml", e));
                }

                IFile defaultContextXML = serverConfigurationFolder.getFile("context.xml"); //$NON-NLS-1$
                if (!defaultContextXML.exists()) {
                        // The bundled context.xml is copied to the folder's file-system location,
                        // outside the workspace API. The refreshLocal call near the end makes the
                        // workspace see it.
                        Utils.copyFileFromPlugin2Path(new Path("misc/portletapp/context.xml"), serverConfigurationFolder.getRawLocation().toFile(), true); //$NON-NLS-1$
                }

                // Each key is a regex and each value is its replacement. For example, `<Connector
                // port="8080" />` becomes `<Connector port="8080" emptySessionPath="true" />`. A
                // connector that already has the attribute comes out unchanged, because the
                // optional group removes the old attribute and the replacement adds it back once.
                // The (?s) flag lets a Connector tag span several lines.
                Map serverXmlReplacements = new HashMap();
                // enable emptySessionPath=true
                serverXmlReplacements.put("(?s:(<Connector .*?)(?:(?:(\\s+)emptySessionPath=\"true\"(.*?))?)(\\s+/?>))", //$NON-NLS-1$
                                                                  "$1 emptySessionPath=\"true\"$3$4"); //$NON-NLS-1$

                // The map is handed to OnStartup.replaceServerXml together with this server.
                OnStartup.replaceServerXml(monitor, getServer(), serverXmlReplacements);

                // refresh the local server-configuration - all this rewritten changes
                serverConfigurationFolder.refreshLocal(IResource.DEPTH_INFINITE, monitor);

                // The guard skips building the log message when INFO is disabled.
                if (logger.isLoggable(Level.INFO)) {
                        logger.info("Saved server configuration in " + (System.currentTimeMillis() - start) + " ms");
                }
        }

        /**
         * Returns the web module of the tomcat configuration matching the given module.
         */
        protected WebModule getWebModule(IModule module) throws CoreException,
                        Exception {
                // A null module gives null rather than an exception.
                if (module == null)
                        return null;

                // The module id is matched against each configured web module's memento.
                String memento = module.getId();
                List modules = getTomcatConfiguration().getWebModules();
                int size = modules.size();
                for (int i = 0; i < size; i++) {
                        WebModule webModule = (WebModule) modules.get(i);
                        if (memento.equals(webModule.getMemento()))
                                return webModule;
                }

                // When no web module matches, a checked Exception is raised instead of returning
                // null, so callers can tell a null input from an unknown module.
                throw new Exception("Could not find module " + module.getName());
        }
}
