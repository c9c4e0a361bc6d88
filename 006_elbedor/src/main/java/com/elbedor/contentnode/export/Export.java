package com.elbedor.contentnode.export;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.handler.CTExportHandler;
import com.elbedor.contentnode.export.handler.ExportHandler;
import com.elbedor.contentnode.export.importhandler.ImportHandler;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.Node;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.base.object.NodeObject.GlobalId;
import com.elbedor.lib.db.DBUtils;
import com.elbedor.lib.db.SQLExecutor;
import com.elbedor.lib.etc.IWorkPhase;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.util.FileUtil;
import com.elbedor.lib.util.IntegerPair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The export class collects the objects of a bundle build through the export handlers and writes
 * the bundle file (a zip holding bundlebuild.xml, containedobjects.xml, one &lt;table&gt;_objects.xml
 * per table and serializedjava.bin) that {@link Import} reads.
 */
public class Export extends AbstractImportExport {

	/**
	 * Host the export is made on
	 */
	protected String sourceHost;

	/**
	 * Ids of the handled objects per table id
	 */
	protected Map<String, List<Integer>> handledObjects = new HashMap<String, List<Integer>>();

	/**
	 * Id pairs of the handled content table entries per table id
	 */
	protected Map<String, List<IntegerPair>> handledCTObjects = new HashMap<String, List<IntegerPair>>();

	/**
	 * Stack of the main objects currently exported
	 */
	protected Stack<NodeObject> mainObjects = new Stack<NodeObject>();

	/**
	 * Open object files per table id
	 */
	protected Map<String, Writer> objectFiles = new LinkedHashMap<String, Writer>();

	/**
	 * Stream of the serialized export objects
	 */
	protected ObjectOutputStream serializedStream;

	/**
	 * Writer of the contained objects
	 */
	protected Writer containedObjects;

	/**
	 * Number of written export objects
	 */
	protected int objectCount;

	/**
	 * Create an export of the given bundle build
	 * @param bundleBuildId id of the bundle build
	 * @param dryrun true when only the contained objects shall be determined
	 * @param sourceHost host the export is made on
	 * @param rootWorkPhase root work phase
	 * @throws NodeException
	 */
	public Export(int bundleBuildId, boolean dryrun, String sourceHost, IWorkPhase rootWorkPhase) throws NodeException {
		super(bundleBuildId, dryrun, rootWorkPhase);
		this.sourceHost = sourceHost;
	}

	/**
	 * Run the export: every main table's handler exports the objects the build contains, then the
	 * files are zipped into the bundle file (not in a dry run)
	 * @throws NodeException
	 */
	public void invoke() throws NodeException {
		if (buildInfo.getId() == null) {
			throw new NodeException("Error while exporting: bundle build " + getBundleBuildId() + " does not exist");
		}
		IWorkPhase exportPhase = rootWorkPhase.createSubPhase("export", "Exporting objects");
		IWorkPhase zipPhase = rootWorkPhase.createSubPhase("zip", "Writing bundle file");
		rootWorkPhase.init();
		rootWorkPhase.begin();
		exportPhase.addWork(Import.MAIN_TABLES.length);
		exportPhase.begin();
		try {
			if (!isDryrun()) {
				serializedStream = new ObjectOutputStream(new FileOutputStream(getWorkFile(SERIALIZEDJAVAFILE)));
				containedObjects = new OutputStreamWriter(new FileOutputStream(getWorkFile(CONTAINEDOBJECTSFILE)), "UTF-8");
				containedObjects.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<containedobjects>\n");
			}
			for (String tableId : Import.MAIN_TABLES) {
				ExportHandler handler = getExportHandler(tableId);
				if (handler != null) {
					handler.cleanContainedObjects(this);
					handler.exportContainedObjects(this);
				}
				exportPhase.doneWork();
				checkInterrupted();
			}
			exportPhase.done();
			if (!isDryrun()) {
				closeFiles();
				writeBuildFile();
				zipFiles(zipPhase);
			}
			setExportStatus(0);
			rootWorkPhase.done();
		} catch (IOException e) {
			throw new NodeException("Error while writing export files", e);
		} finally {
			try {
				closeFiles();
			} catch (IOException e) {
				logger.error("Error while closing export files", e);
			}
			deleteWorkFiles();
		}
	}

	/**
	 * Set the status code of the bundle build
	 * @param statusCode status code (0 for a finished export)
	 * @throws NodeException
	 */
	public void setExportStatus(int statusCode) throws NodeException {
		DBUtils.executeUpdate("UPDATE bundlebuild SET statuscode = ? WHERE id = ?", new Object[] { statusCode, getBundleBuildId() });
	}

	/**
	 * Get the export handler with the given table id
	 * @param tableId table id
	 * @return export handler or null
	 */
	public ExportHandler getExportHandler(String tableId) {
		ImportHandler handler = Import.ALL_IMPORTHANDLER.get(tableId);
		return handler instanceof ExportHandler ? (ExportHandler) handler : null;
	}

	/**
	 * Get the export handler for the given ttype
	 * @param ttype ttype
	 * @return export handler or null
	 */
	public ExportHandler getExportHandler(int ttype) {
		if (ttype <= 0) {
			return null;
		}
		for (ImportHandler handler : Import.ALL_IMPORTHANDLER.values()) {
			if (handler.getTType() == ttype && handler instanceof ExportHandler) {
				return (ExportHandler) handler;
			}
		}
		return null;
	}

	/**
	 * Get the export handler for the given object (root folders are handled by "foldernode")
	 * @param object object
	 * @return export handler
	 * @throws NodeException when no handler exists for the object
	 */
	public ExportHandler getExportHandler(NodeObject object) throws NodeException {
		ExportHandler handler = null;
		if (object instanceof Folder) {
			handler = getExportHandler(((Folder) object).getMother() == null ? "foldernode" : "folder");
		} else if (object != null) {
			handler = getExportHandler(ObjectTransformer.getInt(object.getTType(), -1));
		}
		if (handler == null) {
			throw new NodeException("Could not find export handler for " + object);
		}
		return handler;
	}

	/**
	 * Get the content table export handler with the given table id
	 * @param tableId table id
	 * @return handler or null
	 */
	public CTExportHandler getCTExportHandler(String tableId) {
		ImportHandler handler = Import.ALL_IMPORTHANDLER.get(tableId);
		return handler instanceof CTExportHandler ? (CTExportHandler) handler : null;
	}

	/**
	 * Get the (modifiable) list of the ids handled under the table id
	 * @param tableId table id
	 * @return list of ids
	 */
	public List<Integer> getHandledObjects(String tableId) {
		List<Integer> list = handledObjects.get(tableId);
		if (list == null) {
			list = new Vector<Integer>();
			handledObjects.put(tableId, list);
		}
		return list;
	}

	/**
	 * Get the (modifiable) list of the id pairs handled under the content table id
	 * @param tableId table id
	 * @return list of id pairs
	 */
	public List<IntegerPair> getHandledCTObjects(String tableId) {
		List<IntegerPair> list = handledCTObjects.get(tableId);
		if (list == null) {
			list = new Vector<IntegerPair>();
			handledCTObjects.put(tableId, list);
		}
		return list;
	}

	/**
	 * Set the main object that is currently exported
	 * @param object main object
	 */
	public void pushCurrentMainObject(NodeObject object) {
		mainObjects.push(object);
	}

	/**
	 * Remove the current main object
	 */
	public void popCurrentMainObject() {
		if (!mainObjects.isEmpty()) {
			mainObjects.pop();
		}
	}

	/**
	 * Get the main object that is currently exported
	 * @return main object or null
	 */
	public NodeObject getCurrentMainObject() {
		return mainObjects.isEmpty() ? null : mainObjects.peek();
	}

	/**
	 * Check whether all objects of the given ttype are excluded from the bundle build
	 * @param ttype ttype
	 * @return true when excluded
	 * @throws NodeException
	 */
	public boolean isExcluded(int ttype) throws NodeException {
		return isExcluded(ttype, 0);
	}

	/**
	 * Check whether the object (or all objects of its type) is excluded from the bundle build
	 * @param object object
	 * @return true when excluded
	 * @throws NodeException
	 */
	public boolean isExcluded(NodeObject object) throws NodeException {
		if (object == null) {
			return false;
		}
		int ttype = ObjectTransformer.getInt(object.getTType(), -1);
		if (object instanceof Folder && ((Folder) object).getMother() == null) {
			ttype = ((Folder) object).isChannelRoot() ? 10033 : Folder.TYPE_NODE;
		}
		return isExcluded(ttype, 0) || isExcluded(ttype, ObjectTransformer.getInt(object.getId(), -1));
	}

	/**
	 * Check whether an exclusion is stored for the ttype and id
	 * @param ttype ttype
	 * @param id object id (0 for all objects of the type)
	 * @return true when excluded
	 * @throws NodeException
	 */
	protected boolean isExcluded(final int ttype, final int id) throws NodeException {
		final boolean[] excluded = new boolean[1];
		DBUtils.executeStatement("SELECT id FROM bundlecontainedobject WHERE bundlebuild_id = ? AND obj_type = ? AND obj_id = ? AND excluded = 1", new SQLExecutor() {
			public void prepareStatement(PreparedStatement stmt) throws SQLException {
				stmt.setInt(1, getBundleBuildId());
				stmt.setInt(2, ttype);
				stmt.setInt(3, id);
			}

			public void handleResultSet(ResultSet rs) throws SQLException, NodeException {
				excluded[0] = rs.next();
			}
		});
		return excluded[0];
	}

	/**
	 * Sort the channels, so that masters come before their channels
	 * @param channels channels
	 */
	public void sort(List<Node> channels) {
		Collections.sort(channels, new Comparator<Node>() {
			public int compare(Node n1, Node n2) {
				return getDepth(n1) - getDepth(n2);
			}
		});
	}

	/**
	 * Get the depth of the node: 1 for channels, 0 for master nodes
	 * @param node node
	 * @return depth
	 */
	protected int getDepth(Node node) {
		try {
			return node.isChannel() ? 1 : 0;
		} catch (NodeException e) {
			return 0;
		}
	}

	/**
	 * Write an object entry into the object file of the table (references as child elements)
	 * @param tableId table id
	 * @param name object name (may be null)
	 * @param globalId global id
	 * @param udate udate (-1 for none)
	 * @param references references (null entries are left out)
	 * @throws NodeException
	 */
	public void writeToObjectFile(String tableId, String name, GlobalId globalId, int udate, Reference... references) throws NodeException {
		writeToObjectFile(tableId, name, globalId, udate, false, false, references);
	}

	/**
	 * Write an object entry into the object file of the table
	 * @param tableId table id
	 * @param name object name (may be null)
	 * @param globalId global id
	 * @param udate udate (-1 for none)
	 * @param excluded true when the object is excluded (written as a marker)
	 * @param references references (null entries are left out)
	 * @throws NodeException
	 */
	public void writeToObjectFile(String tableId, String name, GlobalId globalId, int udate, boolean excluded, Reference... references) throws NodeException {
		writeToObjectFile(tableId, name, globalId, udate, excluded, false, references);
	}

	/**
	 * Write an object entry into the object file of the table
	 * @param tableId table id
	 * @param name object name (may be null)
	 * @param globalId global id
	 * @param udate udate (-1 for none)
	 * @param excluded true when the object is excluded
	 * @param internal true for internal objects
	 * @param references references (null entries are left out)
	 * @throws NodeException
	 */
	public void writeToObjectFile(String tableId, String name, GlobalId globalId, int udate, boolean excluded, boolean internal,
			Reference... references) throws NodeException {
		if (isDryrun()) {
			return;
		}
		try {
			Writer out = objectFiles.get(tableId);
			if (out == null) {
				out = new OutputStreamWriter(new FileOutputStream(getObjectFile(tableId)), "UTF-8");
				out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<objects>\n");
				objectFiles.put(tableId, out);
			}
			out.write("<object");
			if (name != null) {
				out.write(" name=\"" + escape(name) + "\"");
			}
			if (excluded) {
				out.write(" excluded=\"true\"");
			}
			if (internal) {
				out.write(" internal=\"true\"");
			}
			out.write(">\n<globalid>" + escape(String.valueOf(globalId)) + "</globalid>\n");
			if (udate >= 0) {
				out.write("<udate>" + udate + "</udate>\n");
			}
			if (references != null) {
				for (Reference ref : references) {
					if (ref == null || ref.getGlobalId() == null) {
						continue;
					}
					out.write("<reference name=\"" + escape(ref.getName()) + "\" table=\"" + escape(ref.getTable()) + "\" globalid=\""
							+ escape(ref.getGlobalId().toString()) + "\" ttype=\"" + ref.getTtype() + "\"/>\n");
				}
			}
			out.write("</object>\n");
		} catch (IOException e) {
			throw new NodeException("Error while writing object file of " + tableId, e);
		}
	}

	/**
	 * Write the export object into serializedjava.bin
	 * @param exportObject export object (null is left out)
	 * @param reset true to reset the stream after the object (entries of content tables)
	 * @throws NodeException
	 */
	public void writeExportObject(ExportObject exportObject, boolean reset) throws NodeException {
		if (isDryrun() || exportObject == null) {
			return;
		}
		try {
			serializedStream.writeUnshared(exportObject);
			if (reset) {
				serializedStream.reset();
			}
			objectCount++;
		} catch (IOException e) {
			throw new NodeException("Error while writing export object " + exportObject.getGlobalId(), e);
		}
	}

	/**
	 * Write a directly contained object into containedobjects.xml
	 * @param tableId table id
	 * @param globalId global id
	 * @throws NodeException
	 */
	public void writeContainedObject(String tableId, GlobalId globalId) throws NodeException {
		if (isDryrun()) {
			return;
		}
		try {
			containedObjects.write("<object table=\"" + escape(tableId) + "\"><globalid>" + escape(String.valueOf(globalId)) + "</globalid></object>\n");
		} catch (IOException e) {
			throw new NodeException("Error while writing contained object " + globalId, e);
		}
	}

	/**
	 * Get a file in the work path
	 * @param name file name
	 * @return file
	 */
	protected File getWorkFile(String name) {
		return new File(getWorkPath(), name);
	}

	/**
	 * Close the open files (ending their root elements)
	 * @throws IOException
	 */
	protected void closeFiles() throws IOException {
		for (Writer out : objectFiles.values()) {
			out.write("</objects>\n");
			out.close();
		}
		objectFiles.clear();
		if (containedObjects != null) {
			containedObjects.write("</containedobjects>\n");
			containedObjects.close();
			containedObjects = null;
		}
		if (serializedStream != null) {
			serializedStream.close();
			serializedStream = null;
		}
	}

	/**
	 * Write bundlebuild.xml (the build with the number of export objects)
	 * @throws IOException
	 */
	protected void writeBuildFile() throws IOException {
		Writer out = new OutputStreamWriter(new FileOutputStream(getWorkFile(BUNDLEBUILDFILE)), "UTF-8");
		try {
			out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<bundlebuild>\n<build>");
			out.write("<id>" + getBundleBuildId() + "</id>");
			out.write("<bundle>" + getBundleId() + "</bundle>");
			out.write("<date>" + ObjectTransformer.getInt(buildInfo.getDate(), 0) + "</date>");
			out.write("<sourcehost>" + escape(ObjectTransformer.getString(sourceHost, "")) + "</sourcehost>");
			out.write("<count>" + objectCount + "</count>");
			out.write("</build>\n</bundlebuild>\n");
		} finally {
			out.close();
		}
	}

	/**
	 * Zip the written files into the bundle file in the output path
	 * @param workPhase work phase
	 * @throws IOException
	 * @throws NodeException
	 */
	protected void zipFiles(IWorkPhase workPhase) throws IOException, NodeException {
		List<File> files = new Vector<File>();
		files.add(getWorkFile(BUNDLEBUILDFILE));
		files.add(getWorkFile(CONTAINEDOBJECTSFILE));
		files.add(getWorkFile(SERIALIZEDJAVAFILE));
		for (ImportHandler handler : Import.ALL_IMPORTHANDLER.values()) {
			File objectFile = getObjectFile(handler.getTableId());
			if (objectFile.exists()) {
				files.add(objectFile);
			}
		}
		workPhase.addWork(files.size());
		workPhase.begin();
		getOutputPath().mkdirs();
		ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(new File(getOutputPath(), getBundleFileName())));
		try {
			for (File file : files) {
				zipOut.putNextEntry(new ZipEntry(file.getName()));
				FileUtil.pooledBufferInToOut(new FileInputStream(file), zipOut);
				zipOut.closeEntry();
				workPhase.doneWork();
				checkInterrupted();
			}
		} finally {
			zipOut.close();
		}
		workPhase.done();
	}

	/**
	 * Get the name of the bundle file: the build's filename, else one made from the build id (stored with the build)
	 * @return file name
	 * @throws NodeException
	 */
	protected String getBundleFileName() throws NodeException {
		String fileName = buildInfo.getFilename();
		if (ObjectTransformer.isEmpty(fileName)) {
			fileName = "bundlebuild_" + getBundleBuildId() + ".zip";
			DBUtils.executeUpdate("UPDATE bundlebuild SET filename = ? WHERE id = ?", new Object[] { fileName, getBundleBuildId() });
		}
		return fileName;
	}

	/**
	 * Delete the files written to the work path
	 */
	protected void deleteWorkFiles() {
		if (isDryrun()) {
			return;
		}
		getWorkFile(BUNDLEBUILDFILE).delete();
		getWorkFile(CONTAINEDOBJECTSFILE).delete();
		getWorkFile(SERIALIZEDJAVAFILE).delete();
		for (ImportHandler handler : Import.ALL_IMPORTHANDLER.values()) {
			getObjectFile(handler.getTableId()).delete();
		}
	}

	/**
	 * Escape a text for an XML attribute or element
	 * @param text text
	 * @return escaped text
	 */
	protected static String escape(String text) {
		return text == null ? "" : StringUtils.escapeXML(text);
	}
}
