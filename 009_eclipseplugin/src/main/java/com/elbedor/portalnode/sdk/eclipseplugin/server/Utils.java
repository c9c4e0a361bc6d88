package com.elbedor.portalnode.sdk.eclipseplugin.server;

import com.elbedor.portalnode.sdk.eclipseplugin.ElbedorPortalNodeSDKEclipsePlugin;
import com.elbedor.portalnode.sdk.eclipseplugin.OnStartup;
import com.elbedor.portalnode.sdk.eclipseplugin.action.LaunchBrowser;
import com.elbedor.portalnode.sdk.installhandler.FeatureInstallHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.wst.common.componentcore.ComponentCore;
import org.eclipse.wst.common.componentcore.resources.IVirtualComponent;
import org.eclipse.wst.server.core.IModule;
import org.eclipse.wst.server.core.IRuntime;
import org.eclipse.wst.server.core.IRuntimeType;
import org.eclipse.wst.server.core.IRuntimeWorkingCopy;
import org.eclipse.wst.server.core.IServer;
import org.eclipse.wst.server.core.IServerListener;
import org.eclipse.wst.server.core.IServerType;
import org.eclipse.wst.server.core.ServerCore;
import org.eclipse.wst.server.core.ServerEvent;
import org.eclipse.wst.server.core.ServerPort;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * File, XML, project and server helpers of the plug-in: unpacking builds, copying the plug-in's files, editing the
 * deployment descriptors, the portal configuration and web.xml, and finding and starting the portal servers.
 */
public class Utils {

	/**
	 * id of the server type of the portal servers
	 */
	public static final String SERVER_TYPE_ID = "org.eclipse.jst.server.tomcat.55.portalnode.4";

	/**
	 * class of the ViewPortlet
	 */
	public static final String VIEWPORTLET_CLASS = "com.elbedor.portalnode.genericmodules.ViewPortlet";

	/**
	 * module parameter holding the view folder of a ViewPortlet (read by the ViewPlugin)
	 */
	public static final String VIEWBASEDIR_PARAMETER = "viewplugin.viewbasedir";

	/**
	 * the portal's web application, as deployed by the server behaviour
	 */
	public static final String PORTAL_CONTEXT = "Portal.Node";

	private static Logger logger = Logger.getLogger(Utils.class.getName());

	/**
	 * Returns the folder at the given path below the web content root of the project.
	 * @param project project
	 * @param path path relative to the web content root ("." or "/" for the root itself)
	 * @return the folder, or null if the project has no web content root that is a folder
	 */
	public static IFolder getProjectFolder(IProject project, String path) {
		IVirtualComponent component = ComponentCore.createComponent(project);
		if (component == null) {
			return null;
		}
		IContainer root = component.getRootFolder().getUnderlyingFolder();
		if (!(root instanceof IFolder)) {
			return null;
		}
		IPath relative = new Path(path).makeRelative();
		return relative.segmentCount() == 0 ? (IFolder) root : ((IFolder) root).getFolder(relative);
	}

	/**
	 * @param project web project
	 * @return the context root of the web project (its name if none is set)
	 */
	public static String getContextPath(IProject project) {
		IVirtualComponent component = ComponentCore.createComponent(project);
		String contextRoot = component != null ? component.getMetaProperties().getProperty("context-root") : null;
		if (contextRoot == null || contextRoot.length() == 0) {
			contextRoot = project.getName();
		}
		return contextRoot.startsWith("/") ? contextRoot.substring(1) : contextRoot;
	}

	/**
	 * @param project portlet application
	 * @return WEB-INF/portlet.xml of the project
	 */
	public static IFile getDeploymentDescriptor(IProject project) {
		IFolder webInf = getProjectFolder(project, "WEB-INF");
		return webInf != null ? webInf.getFile("portlet.xml") : null;
	}

	/**
	 * @param project portlet application
	 * @return WEB-INF/elbedor-portlet.xml of the project
	 */
	public static IFile getElbedorDeploymentDescriptor(IProject project) {
		IFolder webInf = getProjectFolder(project, "WEB-INF");
		return webInf != null ? webInf.getFile("elbedor-portlet.xml") : null;
	}

	/**
	 * Returns the project of the first selected element.
	 * @param selection selection
	 * @return project or null
	 */
	public static IProject getProjectFromSelection(ISelection selection) {
		IResource resource = getResourceFromSelection(selection);
		return resource != null ? resource.getProject() : null;
	}

	/**
	 * Returns the first selected element if it is a folder.
	 * @param selection selection
	 * @return folder or null
	 */
	public static IFolder getFolderFromSelection(ISelection selection) {
		IResource resource = getResourceFromSelection(selection);
		return resource instanceof IFolder ? (IFolder) resource : null;
	}

	private static IResource getResourceFromSelection(ISelection selection) {
		if (!(selection instanceof IStructuredSelection) || selection.isEmpty()) {
			return null;
		}
		Object element = ((IStructuredSelection) selection).getFirstElement();
		if (element instanceof IResource) {
			return (IResource) element;
		}
		if (element instanceof IAdaptable) {
			return (IResource) ((IAdaptable) element).getAdapter(IResource.class);
		}
		return null;
	}

	// ---------------------------------------------------------------- files

	/**
	 * Unpacks every entry of a zip file.
	 * @param zip zip file
	 * @param targetDir folder to unpack into
	 * @throws IOException
	 */
	public static void unzipFile(File zip, File targetDir) throws IOException {
		unzipFile(zip, targetDir, null);
	}

	/**
	 * Unpacks the entries of a zip file whose names match one of the patterns.
	 * @param zip zip file
	 * @param targetDir folder to unpack into
	 * @param patterns patterns of the entry names to unpack (null for all)
	 * @throws IOException
	 */
	public static void unzipFile(File zip, File targetDir, Pattern[] patterns) throws IOException {
		ZipFile zipFile = new ZipFile(zip);
		try {
			for (Enumeration entries = zipFile.entries(); entries.hasMoreElements();) {
				ZipEntry entry = (ZipEntry) entries.nextElement();
				if (!matches(entry.getName(), patterns)) {
					continue;
				}
				File target = new File(targetDir, entry.getName());
				if (!(target.getCanonicalPath() + File.separator).startsWith(targetDir.getCanonicalPath() + File.separator)) {
					throw new IOException("Entry " + entry.getName() + " lies outside of " + targetDir);
				}
				if (entry.isDirectory()) {
					target.mkdirs();
				} else {
					target.getParentFile().mkdirs();
					OutputStream out = new FileOutputStream(target);
					try {
						transferStreams(zipFile.getInputStream(entry), out);
					} finally {
						out.close();
					}
				}
			}
		} finally {
			zipFile.close();
		}
	}

	private static boolean matches(String name, Pattern[] patterns) {
		if (patterns == null) {
			return true;
		}
		for (int i = 0; i < patterns.length; i++) {
			if (patterns[i].matcher(name).matches()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Copies the input into the output and closes the input (the output stays open).
	 * @param in input
	 * @param out output
	 * @throws IOException
	 */
	public static void transferStreams(InputStream in, OutputStream out) throws IOException {
		try {
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
		} finally {
			in.close();
		}
	}

	/**
	 * @param file workspace file
	 * @return the contents in the file's charset
	 * @throws CoreException
	 * @throws IOException
	 */
	public static String getFileContents(IFile file) throws CoreException, IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		transferStreams(file.getContents(true), out);
		return out.toString(file.getCharset());
	}

	/**
	 * @param file file
	 * @param encoding encoding
	 * @return the contents
	 * @throws IOException
	 */
	public static String getFileContents(File file, String encoding) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		transferStreams(new FileInputStream(file), out);
		return out.toString(encoding);
	}

	/**
	 * Writes a string into a file.
	 * @param file file
	 * @param contents contents
	 * @param encoding encoding
	 * @throws IOException
	 */
	public static void writeToFile(File file, String contents, String encoding) throws IOException {
		copyStream2Path(new ByteArrayInputStream(contents.getBytes(encoding)), file, true);
	}

	/**
	 * Writes a stream into a file.
	 * @param in stream (closed afterwards)
	 * @param file target file
	 * @param overwrite whether an existing file is replaced
	 * @throws IOException
	 */
	public static void copyStream2Path(InputStream in, File file, boolean overwrite) throws IOException {
		if (file.exists() && !overwrite) {
			in.close();
			return;
		}
		file.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(file);
		try {
			transferStreams(in, out);
		} finally {
			out.close();
		}
	}

	/**
	 * Copies a file or folder into a folder.
	 * @param source file or folder
	 * @param targetDir folder that gets it under its own name
	 * @param overwrite whether existing files are replaced
	 * @throws CoreException
	 */
	public static void copyFile2Path(File source, File targetDir, boolean overwrite) throws CoreException {
		try {
			File target = new File(targetDir, source.getName());
			if (source.isDirectory()) {
				target.mkdirs();
				File[] files = source.listFiles();
				for (int i = 0; i < files.length; i++) {
					copyFile2Path(files[i], target, overwrite);
				}
			} else {
				InputStream in = new FileInputStream(source);
				try {
					copyStream2Path(in, target, overwrite);
				} finally {
					in.close();
				}
			}
		} catch (IOException e) {
			throw new CoreException(ElbedorPortalNodeSDKEclipsePlugin.createErrorStatus("Error while copying " + source + " to " + targetDir, e));
		}
	}

	/**
	 * Copies a file or folder into a workspace folder, under its own name.
	 * @param source file or folder
	 * @param target workspace folder
	 * @param monitor progress monitor
	 * @throws CoreException
	 * @throws IOException
	 */
	public static void copyFile2IFolder(File source, IFolder target, IProgressMonitor monitor) throws CoreException, IOException {
		copyFile2IFolder(source, target, monitor, false);
	}

	/**
	 * Copies a file or folder into a workspace folder.
	 * @param source file or folder
	 * @param target workspace folder (created if missing)
	 * @param monitor progress monitor
	 * @param contentsOnly true to copy the contents of the source folder into the target itself
	 * @throws CoreException
	 * @throws IOException
	 */
	public static void copyFile2IFolder(File source, IFolder target, IProgressMonitor monitor, boolean contentsOnly) throws CoreException, IOException {
		createFolder(target, monitor);
		if (source.isDirectory()) {
			IFolder folder = contentsOnly ? target : target.getFolder(source.getName());
			createFolder(folder, monitor);
			File[] files = source.listFiles();
			for (int i = 0; i < files.length; i++) {
				copyFile2IFolder(files[i], folder, monitor, false);
			}
		} else {
			IFile file = target.getFile(source.getName());
			InputStream in = new FileInputStream(source);
			try {
				if (file.exists()) {
					file.setContents(in, IResource.FORCE, monitor);
				} else {
					file.create(in, IResource.FORCE, monitor);
				}
			} finally {
				in.close();
			}
		}
	}

	private static void createFolder(IFolder folder, IProgressMonitor monitor) throws CoreException {
		if (!folder.exists()) {
			if (folder.getParent() instanceof IFolder) {
				createFolder((IFolder) folder.getParent(), monitor);
			}
			folder.create(true, true, monitor);
		}
	}

	/**
	 * Deletes a folder with everything in it.
	 * @param dir folder
	 * @return true if it is gone
	 */
	public static boolean deleteDirectory(File dir) {
		File[] files = dir.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			if (files[i].isDirectory()) {
				deleteDirectory(files[i]);
			} else {
				files[i].delete();
			}
		}
		return dir.delete();
	}

	/**
	 * @param text text
	 * @return the upper case hex MD5 of the text
	 */
	public static String md5(String text) {
		return FeatureInstallHandler.md5(text);
	}

	// ---------------------------------------------------------------- files of the plug-in

	/**
	 * @param path path inside the plug-in
	 * @return the plug-in's file
	 * @throws IOException
	 */
	public static InputStream getFileStream(IPath path) throws IOException {
		return FileLocator.openStream(ElbedorPortalNodeSDKEclipsePlugin.getDefault().getBundle(), path, false);
	}

	/**
	 * Creates a workspace file from a file of the plug-in, unless it exists.
	 * @param path path inside the plug-in
	 * @param target workspace file
	 * @param depth depth to which the target's folder is refreshed first
	 * @throws CoreException
	 * @throws IOException
	 */
	public static void copyFromPlugin(IPath path, IFile target, int depth) throws CoreException, IOException {
		target.getParent().refreshLocal(depth, null);
		if (target.exists()) {
			return;
		}
		if (target.getParent() instanceof IFolder) {
			createFolder((IFolder) target.getParent(), null);
		}
		InputStream in = getFileStream(path);
		try {
			target.create(in, IResource.FORCE, null);
		} finally {
			in.close();
		}
	}

	/**
	 * Copies a file of the plug-in into a folder, under its own name.
	 * @param path path inside the plug-in
	 * @param targetDir folder
	 * @param overwrite whether an existing file is replaced
	 * @throws CoreException
	 */
	public static void copyFileFromPlugin2Path(IPath path, File targetDir, boolean overwrite) throws CoreException {
		try {
			copyStream2Path(getFileStream(path), new File(targetDir, path.lastSegment()), overwrite);
		} catch (IOException e) {
			throw new CoreException(ElbedorPortalNodeSDKEclipsePlugin.createErrorStatus("Error while copying " + path + " to " + targetDir, e));
		}
	}

	// ---------------------------------------------------------------- XML

	private static Document parse(InputStream in) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		DocumentBuilder builder = factory.newDocumentBuilder();
		// DTDs of old descriptors are not fetched
		builder.setEntityResolver(new EntityResolver() {
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		try {
			Document doc = builder.parse(in);
			stripWhitespace(doc.getDocumentElement());
			return doc;
		} finally {
			in.close();
		}
	}

	/**
	 * Drops the whitespace between elements (not the text of an element without child elements), so that the
	 * document is written indented anew.
	 */
	private static void stripWhitespace(Node node) {
		NodeList nodes = node.getChildNodes();
		boolean hasElements = false;
		for (int i = 0; i < nodes.getLength(); i++) {
			hasElements |= nodes.item(i) instanceof Element;
		}
		for (int i = nodes.getLength() - 1; hasElements && i >= 0; i--) {
			Node child = nodes.item(i);
			if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().length() == 0) {
				node.removeChild(child);
			} else if (child instanceof Element) {
				stripWhitespace(child);
			}
		}
	}

	private static void write(Document doc, OutputStream out) throws Exception {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		transformer.transform(new DOMSource(doc), new StreamResult(out));
	}

	private static Document parse(IFile file) throws Exception {
		return parse(file.getContents(true));
	}

	private static void write(Document doc, IFile file, IProgressMonitor monitor) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		write(doc, out);
		file.setContents(new ByteArrayInputStream(out.toByteArray()), IResource.FORCE | IResource.KEEP_HISTORY, monitor);
	}

	/**
	 * Adds an element in the namespace of the document's root.
	 */
	private static Element addElement(Node parent, String name, String text) {
		Document doc = parent instanceof Document ? (Document) parent : parent.getOwnerDocument();
		Element element = doc.createElementNS(doc.getDocumentElement().getNamespaceURI(), name);
		if (text != null) {
			element.appendChild(doc.createTextNode(text));
		}
		parent.appendChild(element);
		return element;
	}

	private static List children(Element parent, String name) {
		List result = new Vector();
		NodeList nodes = parent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			if (nodes.item(i) instanceof Element && name.equals(localName(nodes.item(i)))) {
				result.add(nodes.item(i));
			}
		}
		return result;
	}

	private static Element child(Element parent, String name) {
		List list = children(parent, name);
		return list.isEmpty() ? null : (Element) list.get(0);
	}

	private static Element childOrNew(Element parent, String name) {
		Element element = child(parent, name);
		return element != null ? element : addElement(parent, name, null);
	}

	private static String localName(Node node) {
		return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
	}

	private static String text(Element element) {
		return element != null ? element.getTextContent().trim() : null;
	}

	/**
	 * Returns the portlet element of the given name (the last one, if there are more).
	 */
	private static Element getPortlet(Document doc, String portletName) {
		Element found = null;
		List portlets = children(doc.getDocumentElement(), "portlet");
		for (int i = 0; i < portlets.size(); i++) {
			Element portlet = (Element) portlets.get(i);
			if (portletName.equals(text(child(portlet, "portlet-name")))) {
				found = portlet;
			}
		}
		return found;
	}

	/**
	 * @param portletXml portlet deployment descriptor
	 * @return the names of the portlets it declares
	 * @throws Exception
	 */
	public static String[] getPortletNames(IFile portletXml) throws Exception {
		List portlets = children(parse(portletXml).getDocumentElement(), "portlet");
		String[] names = new String[portlets.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = text(child((Element) portlets.get(i), "portlet-name"));
		}
		return names;
	}

	/**
	 * Adds a portlet to the portlet deployment descriptor.
	 * @param portletXml portlet deployment descriptor
	 * @param portletName name of the portlet
	 * @param portletClass class of the portlet
	 * @param monitor progress monitor
	 * @throws Exception
	 */
	public static void addPortlet(IFile portletXml, String portletName, String portletClass, IProgressMonitor monitor) throws Exception {
		Document doc = parse(portletXml);
		Element portlet = addElement(doc.getDocumentElement(), "portlet", null);
		addElement(portlet, "portlet-name", portletName);
		addElement(portlet, "portlet-class", portletClass);
		Element supports = addElement(portlet, "supports", null);
		addElement(supports, "mime-type", "text/html");
		addElement(supports, "portlet-mode", "VIEW");
		addElement(addElement(portlet, "portlet-info", null), "title", portletName);
		write(doc, portletXml, monitor);
	}

	/**
	 * Adds a ViewPortlet to the elbedor deployment descriptor, with its views in WEB-INF/views/&lt;portlet&gt;.
	 * @param elbedorPortletXml elbedor deployment descriptor
	 * @param portletName name of the portlet
	 * @param monitor progress monitor
	 * @throws Exception
	 */
	public static void addViewPortletToElbedorDeploymentDescriptor(IFile elbedorPortletXml, String portletName, IProgressMonitor monitor) throws Exception {
		Document doc = parse(elbedorPortletXml);
		Element portlet = addElement(doc.getDocumentElement(), "portlet", null);
		addElement(portlet, "portlet-name", portletName);
		Element parameter = addElement(addElement(portlet, "start-parameters", null), "parameter",
				"${com.elbedor.portalnode.apps." + getContextPath(elbedorPortletXml.getProject()) + ".path}/WEB-INF/views/" + portletName);
		parameter.setAttribute("name", VIEWBASEDIR_PARAMETER);
		write(doc, elbedorPortletXml, monitor);
	}

	/**
	 * Adds a template to a portlet of the elbedor deployment descriptor (the portlet entry is added if missing).
	 * @param elbedorPortletXml elbedor deployment descriptor
	 * @param portletName name of the portlet
	 * @param loader template loader
	 * @param id template id
	 * @param className template class
	 * @param parameters template parameters (may be null)
	 * @param source template source
	 * @param monitor progress monitor
	 * @throws Exception
	 */
	public static void addTemplate(IFile elbedorPortletXml, String portletName, String loader, String id, String className, Map parameters,
			String source, IProgressMonitor monitor) throws Exception {
		Document doc = parse(elbedorPortletXml);
		Element portlet = getPortlet(doc, portletName);
		if (portlet == null) {
			portlet = addElement(doc.getDocumentElement(), "portlet", null);
			addElement(portlet, "portlet-name", portletName);
		}
		Element template = addElement(childOrNew(portlet, "templates"), "template", null);
		template.setAttribute("id", id);
		template.setAttribute("loader", loader);
		addElement(addElement(template, "classes", null), "class", className);
		addElement(template, "source", source);
		if (parameters != null && !parameters.isEmpty()) {
			addParameters(addElement(template, "parameters", null), parameters);
		}
		write(doc, elbedorPortletXml, monitor);
	}

	private static void addParameters(Element parent, Map parameters) {
		for (Iterator it = parameters.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			if (entry.getValue() != null) {
				addElement(parent, "parameter", entry.getValue().toString()).setAttribute("name", entry.getKey().toString());
			}
		}
	}

	/**
	 * Returns the ViewPortlets of a project with their view folders.
	 * @param project portlet application
	 * @return map of portlet name to its view folder (relative to the web content root)
	 */
	public static Map getViewPortletsInProject(IProject project) {
		Map viewPortlets = new HashMap();
		try {
			IFile elbedorDD = getElbedorDeploymentDescriptor(project);
			Document elbedorDoc = elbedorDD != null && elbedorDD.exists() ? parse(elbedorDD) : null;
			List portlets = children(parse(getDeploymentDescriptor(project)).getDocumentElement(), "portlet");
			for (int i = 0; i < portlets.size(); i++) {
				Element portlet = (Element) portlets.get(i);
				if (VIEWPORTLET_CLASS.equals(text(child(portlet, "portlet-class")))) {
					String name = text(child(portlet, "portlet-name"));
					String viewBaseDir = "WEB-INF/views/" + name;
					Element elbedorPortlet = elbedorDoc != null ? getPortlet(elbedorDoc, name) : null;
					Element startParameters = elbedorPortlet != null ? child(elbedorPortlet, "start-parameters") : null;
					List parameters = startParameters != null ? children(startParameters, "parameter") : new Vector();
					for (int j = 0; j < parameters.size(); j++) {
						Element parameter = (Element) parameters.get(j);
						if (VIEWBASEDIR_PARAMETER.equals(parameter.getAttribute("name"))) {
							// the path is given below the application's path property
							viewBaseDir = text(parameter).replaceFirst("^\\$\\{[^}]*\\}/?", "");
						}
					}
					viewPortlets.put(name, viewBaseDir);
				}
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "Error while reading the ViewPortlets of " + project.getName(), e);
		}
		return viewPortlets;
	}

	/**
	 * @param viewName name of the view
	 * @return the contents of a new, empty view
	 */
	public static InputStream getViewContent(String viewName) {
		String content = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<view id=\"" + viewName + "\">\n</view>\n";
		try {
			return new ByteArrayInputStream(content.getBytes("UTF-8"));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @param viewFolder view folder of a ViewPortlet
	 * @return the view files (*.xml) in it
	 * @throws CoreException
	 */
	public static IFile[] getViewFilesInPath(IFolder viewFolder) throws CoreException {
		List files = new Vector();
		if (viewFolder.exists()) {
			IResource[] members = viewFolder.members();
			for (int i = 0; i < members.length; i++) {
				if (members[i] instanceof IFile && "xml".equalsIgnoreCase(members[i].getFileExtension())) {
					files.add(members[i]);
				}
			}
		}
		return (IFile[]) files.toArray(new IFile[files.size()]);
	}

	/**
	 * @param viewFolder view folder of a ViewPortlet
	 * @return the ids of the views in it
	 * @throws Exception
	 */
	public static String[] getViewsInViewPortlet(IFolder viewFolder) throws Exception {
		IFile[] files = getViewFilesInPath(viewFolder);
		List views = new Vector();
		for (int i = 0; i < files.length; i++) {
			Element root = parse(files[i]).getDocumentElement();
			if ("view".equals(localName(root)) && root.getAttribute("id").length() > 0) {
				views.add(root.getAttribute("id"));
			}
		}
		return (String[]) views.toArray(new String[views.size()]);
	}

	/**
	 * Adds a datasource to the datasource section of a portal configuration.
	 * @param portalXml the portal configuration (default.portal.xml)
	 * @param id id of the datasource
	 * @param typeId type of the datasource
	 * @param sanityCheck parameter sanitycheck
	 * @param autoRepair parameter autorepair
	 * @param sanityCheck2 parameter sanitycheck2
	 * @param autoRepair2 parameter autorepair2
	 * @param handle id of the datasource handle it uses
	 * @param monitor progress monitor
	 * @throws Exception
	 */
	public static void addDatasource(IFile portalXml, String id, String typeId, boolean sanityCheck, boolean autoRepair, boolean sanityCheck2,
			boolean autoRepair2, String handle, IProgressMonitor monitor) throws Exception {
		Document doc = parse(portalXml);
		Element datasource = addElement(childOrNew(getDatasourceSection(doc), "datasources"), "datasource", null);
		datasource.setAttribute("id", id);
		datasource.setAttribute("typeid", typeId);
		addElement(childOrNew(datasource, "handles"), "handle", handle);
		Map parameters = new LinkedHashMap();
		parameters.put("sanitycheck", String.valueOf(sanityCheck));
		parameters.put("autorepair", String.valueOf(autoRepair));
		parameters.put("sanitycheck2", String.valueOf(sanityCheck2));
		parameters.put("autorepair2", String.valueOf(autoRepair2));
		addParameters(datasource, parameters);
		write(doc, portalXml, monitor);
	}

	/**
	 * Adds a datasource handle to the datasource section of a portal configuration.
	 * @param portalXml the portal configuration (default.portal.xml)
	 * @param id id of the handle
	 * @param typeId type of the handle
	 * @param type connection type
	 * @param url connection url
	 * @param driverClass JDBC driver class
	 * @param username user name
	 * @param password password (left out if null)
	 * @throws Exception
	 */
	public static void addDatasourceHandle(IFile portalXml, String id, String typeId, String type, String url, String driverClass,
			String username, String password) throws Exception {
		Document doc = parse(portalXml);
		Element handle = addElement(childOrNew(getDatasourceSection(doc), "datasource-handles"), "datasource-handle", null);
		handle.setAttribute("id", id);
		handle.setAttribute("typeid", typeId);
		Map parameters = new LinkedHashMap();
		parameters.put("type", type);
		parameters.put("url", url);
		parameters.put("driverClass", driverClass);
		parameters.put("username", username);
		parameters.put("passwd", password);
		addParameters(handle, parameters);
		write(doc, portalXml, null);
	}

	private static Element getDatasourceSection(Document doc) {
		return childOrNew(doc.getDocumentElement(), "datasource-section");
	}

	/**
	 * Writes the portlet applications of a portal server (elbedor/portletapplications.xml).
	 * @param out target
	 * @param modules modules of the server
	 * @param server the server
	 * @throws Exception
	 */
	public static void writePortletApplication(OutputStream out, IModule[] modules, PortalNodeServer server) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element portal = doc.createElement("portal");
		doc.appendChild(portal);
		for (int i = 0; modules != null && i < modules.length; i++) {
			String context;
			try {
				context = server.getWebModule(modules[i]).getPath();
			} catch (Exception e) {
				context = modules[i].getProject() != null ? "/" + getContextPath(modules[i].getProject()) : "/" + modules[i].getName();
			}
			addElement(portal, "portlet-app", null).setAttribute("context", context);
		}
		write(doc, out);
	}

	/**
	 * Makes a deployed portlet application known to the portal: its web.xml gets the context path parameter, the
	 * registration listener and the invoker servlet, where missing.
	 * @param contextPath context path of the application
	 * @param in web.xml
	 * @param out modified web.xml
	 * @throws Exception
	 */
	public static void modifyWebXml(String contextPath, InputStream in, OutputStream out) throws Exception {
		Document doc = parse(in);
		Element webApp = doc.getDocumentElement();
		boolean hasContextPath = false;
		List params = children(webApp, "context-param");
		for (int i = 0; i < params.size(); i++) {
			hasContextPath |= "contextPath".equals(text(child((Element) params.get(i), "param-name")));
		}
		if (!hasContextPath) {
			Element param = insert(webApp, "context-param", new String[] { "filter", "filter-mapping", "listener", "servlet" });
			addElement(param, "param-name", "contextPath");
			addElement(param, "param-value", contextPath.startsWith("/") ? contextPath : "/" + contextPath);
		}
		boolean hasListener = false;
		List listeners = children(webApp, "listener");
		for (int i = 0; i < listeners.size(); i++) {
			hasListener |= "com.elbedor.portalnode.portlet.PortletAppRegistrationInvoker".equals(text(child((Element) listeners.get(i), "listener-class")));
		}
		if (!hasListener) {
			addElement(insert(webApp, "listener", new String[] { "servlet", "servlet-mapping" }), "listener-class",
					"com.elbedor.portalnode.portlet.PortletAppRegistrationInvoker");
		}
		boolean hasInvoker = false;
		List servlets = children(webApp, "servlet");
		for (int i = 0; i < servlets.size(); i++) {
			hasInvoker |= "ElbedorInvokerServlet".equals(text(child((Element) servlets.get(i), "servlet-name")));
		}
		if (!hasInvoker) {
			Element servlet = insert(webApp, "servlet", new String[] { "servlet-mapping", "session-config", "mime-mapping", "welcome-file-list" });
			addElement(servlet, "servlet-name", "ElbedorInvokerServlet");
			addElement(servlet, "servlet-class", "com.elbedor.portalnode.portlet.InvokerServlet");
			addElement(servlet, "load-on-startup", "1");
		}
		write(doc, out);
	}

	/**
	 * Inserts a new element before the first child named as one of the followers (else at the end).
	 */
	private static Element insert(Element parent, String name, String[] followers) {
		Element element = addElement(parent, name, null);
		NodeList nodes = parent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			if (nodes.item(i) instanceof Element && Arrays.asList(followers).contains(localName(nodes.item(i)))) {
				parent.insertBefore(element, nodes.item(i));
				break;
			}
		}
		return element;
	}

	// ---------------------------------------------------------------- servers and runtimes

	/**
	 * Creates a server runtime, named and identified by the given name, for a build.
	 * @param name name (and id) of the runtime
	 * @param build build the runtime uses
	 * @param runtimeTypeId runtime type
	 * @param location install folder of the Tomcat
	 * @return the runtime
	 * @throws CoreException
	 */
	public static IRuntime createRuntime(String name, String build, String runtimeTypeId, IPath location) throws CoreException {
		IRuntimeType runtimeType = ServerCore.findRuntimeType(runtimeTypeId);
		if (runtimeType == null) {
			throw new CoreException(ElbedorPortalNodeSDKEclipsePlugin.createErrorStatus("Runtime type " + runtimeTypeId + " not found", null));
		}
		IRuntimeWorkingCopy runtime = runtimeType.createRuntime(name, null);
		runtime.setName(name);
		runtime.setLocation(location);
		IRuntime saved = runtime.save(true, null);
		ElbedorPortalNodeSDKEclipsePlugin plugin = ElbedorPortalNodeSDKEclipsePlugin.getDefault();
		plugin.getPluginPreferences().setValue(saved.getId() + ".buildnr", build);
		plugin.savePluginPreferences();
		return saved;
	}

	/**
	 * @return the runtime of the portal servers
	 */
	public static IRuntime getRuntime() {
		return ServerCore.findRuntime(OnStartup.ELBEDOR_PN_RUNTIME);
	}

	/**
	 * @return the server type of the portal servers
	 */
	public static IServerType getServerType() {
		return ServerCore.findServerType(SERVER_TYPE_ID);
	}

	/**
	 * @param name server name
	 * @return the server of that name, or null
	 */
	public static IServer getServerByName(String name) {
		IServer[] servers = ServerCore.getServers();
		for (int i = 0; i < servers.length; i++) {
			if (servers[i].getName().equals(name)) {
				return servers[i];
			}
		}
		return null;
	}

	/**
	 * @param server portal server
	 * @return the portlet entities of the server's portal configuration
	 */
	public static IFile getPortletEntitiesFile(IServer server) {
		return server.getServerConfiguration().getFile(new Path("elbedor/portletentities.xml"));
	}

	/**
	 * Starts the server of the given name.
	 * @param name server name
	 * @param listener listener added to the server first (may be null)
	 */
	public static void startServer(String name, IServerListener listener) {
		IServer server = getServerByName(name);
		if (server == null) {
			logger.warning("Server {" + name + "} not found");
		} else {
			startServer(server, listener);
		}
	}

	/**
	 * Starts a server unless it runs.
	 * @param server server
	 * @param listener listener added to the server first (may be null)
	 */
	public static void startServer(IServer server, IServerListener listener) {
		if (listener != null) {
			server.addServerListener(listener);
		}
		if (server.getServerState() != IServer.STATE_STARTED && server.getServerState() != IServer.STATE_STARTING) {
			try {
				server.start("run", (IProgressMonitor) null);
			} catch (CoreException e) {
				logger.log(Level.SEVERE, "Error while starting server " + server.getName(), e);
			}
		}
	}

	/**
	 * Starts the server of the given name and shows its portal in the browser once it runs.
	 * @param name server name
	 */
	public static void startServerAndBrowser(String name) {
		final IServer server = getServerByName(name);
		if (server == null) {
			logger.warning("Server {" + name + "} not found");
			return;
		}
		String port = "42880";
		ServerPort[] ports = server.getServerPorts(null);
		for (int i = 0; i < ports.length; i++) {
			if ("HTTP".equalsIgnoreCase(ports[i].getProtocol())) {
				port = String.valueOf(ports[i].getPort());
			}
		}
		final String url = "http://localhost:" + port + "/" + PORTAL_CONTEXT;
		if (server.getServerState() == IServer.STATE_STARTED) {
			LaunchBrowser.launchBrowser(url);
		} else {
			startServer(server, new IServerListener() {
				public void serverChanged(ServerEvent event) {
					if ((event.getKind() & ServerEvent.STATE_CHANGE) != 0
							&& (event.getState() == IServer.STATE_STARTED || event.getState() == IServer.STATE_STOPPED)) {
						server.removeServerListener(this);
						if (event.getState() == IServer.STATE_STARTED) {
							LaunchBrowser.launchBrowser(url);
						}
					}
				}
			});
		}
	}
}
