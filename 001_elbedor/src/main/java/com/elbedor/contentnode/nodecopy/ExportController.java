package com.elbedor.contentnode.nodecopy;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.lib.cmd.dbcopy.DBObject;
import com.elbedor.lib.cmd.dbcopy.ReferenceDescriptor;
import com.elbedor.lib.cmd.dbcopy.StructureCopy;
import com.elbedor.lib.cmd.dbcopy.StructureCopyException;
import com.elbedor.lib.cmd.dbcopy.StructureCopyInterruptedException;
import com.elbedor.lib.cmd.dbcopy.Table;
import com.elbedor.lib.cmd.dbcopy.jaxb.JAXBreferenceType;
import com.elbedor.lib.db.DB;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Copy controller of a node-copy export: writes the objects of a bundle build (the rows of
 * bundlecontainedobject and every object linked with them) with their global ids into a zip in the
 * output path: bundlebuild.xml (the build and the tables), containedobjects.xml (the objects of the
 * build), one &lt;table&gt;_objects.xml per table (global id, udate and references of each object) and
 * serializedjava.bin (the data of each object as {@link ExportObject}), as the {@link ImportController}
 * reads them. A dry run writes no file and changes nothing.
 */
public class ExportController extends AbstractImportExportController {

	/** id of the bundle build */
	protected int buildId;

	/** id of the bundle */
	protected int bundleId;

	/** prefix of new global ids */
	protected String globalPrefix;

	/** dry run */
	protected boolean dryRun;

	/** the main objects (those of the build) */
	protected Map mainObjects;

	/** the data of the objects */
	protected ByteArrayOutputStream serializedData = new ByteArrayOutputStream();

	/** stream writing the data of the objects */
	protected ObjectOutputStream objectStream;

	/** object files per table (in the order the tables are met) */
	protected Map objectFiles = new LinkedHashMap();

	/** name of the written zip file */
	protected String fileName;

	protected String getGetObjectStructureWorkPhaseName() {
		return "Collecting objects";
	}

	protected String getCopyObjectsWorkPhaseName() {
		return "Exporting objects";
	}

	/**
	 * Check whether this is a dry run
	 * @return true for a dry run
	 */
	public boolean isDryRun() {
		return dryRun;
	}

	/**
	 * Get the name of the written bundle file
	 * @return file name (in the output path) or null
	 */
	public String getFileName() {
		return fileName;
	}

	public void startCopy(StructureCopy copy) throws StructureCopyException {
		buildId = ObjectTransformer.getInt(copy.resolveProperties("${build}"), -1);
		dryRun = ObjectTransformer.getBoolean(copy.resolveProperties("${dryrun}"), false);
		dbFileContentInDB = ObjectTransformer.getBoolean(copy.resolveProperties("${dbFileContentInDB}"), false);
		Connection conn = copy.getConnection();
		PreparedStatement st = null;
		ResultSet res = null;

		try {
			st = conn.prepareStatement("SELECT bundle_id FROM bundlebuild WHERE id = ?");
			st.setInt(1, buildId);
			res = st.executeQuery();
			if (!res.next()) {
				throw new StructureCopyException("Error while starting export: could not find bundle build {" + buildId + "}");
			}
			bundleId = res.getInt("bundle_id");
			DB.close(res);
			DB.close(st);
			st = conn.prepareStatement("SELECT textvalue FROM nodesetup WHERE name = ?");
			st.setString(1, "globalprefix");
			res = st.executeQuery();
			globalPrefix = res.next() ? res.getString(1) : null;
		} catch (SQLException e) {
			throw new StructureCopyException("Error while starting export", e);
		} finally {
			DB.close(res);
			DB.close(st);
		}
		if (globalPrefix == null) {
			globalPrefix = copy.resolveProperties("${globalPrefix}");
		}
		if (rootWorkPhase != null) {
			rootWorkPhase.init();
			rootWorkPhase.begin();
			logBeginOfWorkphase(rootWorkPhase);
		}
		logger.info("Start export of bundle build {" + buildId + "}" + (dryRun ? " (dryrun)" : ""));
	}

	public void getObjectStructure(StructureCopy copy, Map allObjects, Map mainObjects) throws StructureCopyException {
		if (objectStructureWorkPhase != null) {
			objectStructureWorkPhase.begin();
			logBeginOfWorkphase(objectStructureWorkPhase);
		}
		this.mainObjects = mainObjects;
		Connection conn = copy.getConnection();
		PreparedStatement st = null;
		ResultSet res = null;
		List contained = new ArrayList();

		try {
			st = conn.prepareStatement("SELECT obj_type, obj_id, excluded FROM bundlecontainedobject WHERE bundle_id = ? AND bundlebuild_id = ?");
			st.setInt(1, bundleId);
			st.setInt(2, buildId);
			res = st.executeQuery();
			while (res.next()) {
				contained.add(new Object[] { new Integer(res.getInt("obj_type")), res.getObject("obj_id"), Boolean.valueOf(res.getBoolean("excluded")) });
			}
		} catch (SQLException e) {
			throw new StructureCopyException("Error while reading the objects of bundle build {" + buildId + "}", e);
		} finally {
			DB.close(res);
			DB.close(st);
		}
		if (objectStructureWorkPhase != null) {
			objectStructureWorkPhase.addWork(contained.size());
		}
		for (Iterator iterator = contained.iterator(); iterator.hasNext();) {
			checkInterrupted();
			Object[] entry = (Object[]) iterator.next();
			Table table = getTableForTType(copy, ((Integer) entry[0]).intValue());
			DBObject object;

			if (((Boolean) entry[2]).booleanValue()) {
				// an excluded object is named, but not exported with its data and links
				object = ObjectHelper.getObjectFromNodeDBByID(copy, table, entry[1], null, null, false);
				if (object != null) {
					object.setMetaProperty(EXCLUDED, Boolean.TRUE);
					allObjects.put(StructureCopy.ObjectKey.getObjectKey(table, object.getOriginalId()), object);
				}
			} else {
				object = table.getObjectByID(copy, conn, entry[1], allObjects, true, null, null, true);
			}
			if (object == null) {
				throw new StructureCopyException("Error while exporting: object {" + table.getId() + "/" + entry[1] + "} of bundle build {" + buildId + "} does not exist");
			}
			mainObjects.put(StructureCopy.ObjectKey.getObjectKey(table, object.getOriginalId()), object);
			if (objectStructureWorkPhase != null) {
				objectStructureWorkPhase.doneWork();
			}
		}
		// every object gets its global id
		for (Iterator iterator = allObjects.values().iterator(); iterator.hasNext();) {
			DBObject object = (DBObject) iterator.next();

			object.setNewId(getGlobalId(copy, object.getSourceTable(), object.getOriginalId(), globalPrefix));
		}
		numberOfHandledObjects = allObjects.size();
		if (objectStructureWorkPhase != null) {
			objectStructureWorkPhase.done();
			logEndOfWorkphase(objectStructureWorkPhase);
		}
	}

	public void beginCopyObjects(StructureCopy copy, Map allObjects) throws StructureCopyException {
		try {
			objectStream = new ObjectOutputStream(serializedData);
		} catch (IOException e) {
			throw new StructureCopyException(e);
		}
		super.beginCopyObjects(copy, allObjects);
	}

	public int copyObject(StructureCopy copy, DBObject object, boolean firstRun) throws StructureCopyException {
		Table table = object.getSourceTable();
		GlobalId globalId = (GlobalId) object.getNewId();
		boolean excluded = ObjectTransformer.getBoolean(object.getMetaProperty(EXCLUDED), false);
		StringBuffer xml = (StringBuffer) objectFiles.get(table);

		if (xml == null) {
			xml = new StringBuffer();
			objectFiles.put(table, xml);
		}
		xml.append("<object");
		if (object.getName() != null) {
			xml.append(" name=\"").append(escape(object.getName())).append("\"");
		}
		if (excluded) {
			xml.append(" excluded=\"true\"");
		}
		xml.append(">\n <globalid>").append(globalId).append("</globalid>\n <udate>").append(getUdate(copy, object)).append("</udate>\n");
		ExportObject exportObject;

		if (excluded) {
			exportObject = new ExportObject(table, globalId);
		} else {
			appendReferences(copy, object, xml);
			exportObject = readExportObject(copy, object, globalId);
		}
		xml.append("</object>\n");
		try {
			objectStream.writeUnshared(exportObject);
			objectStream.reset();
		} catch (IOException e) {
			throw new StructureCopyException("Error while exporting object {" + globalId + "}", e);
		}
		if (copyWorkPhase != null) {
			copyWorkPhase.doneWork(2);
		}
		return 3;
	}

	/**
	 * Get the last change of the object: its row in udate, else its edate column
	 * @param copy structure copy
	 * @param object object
	 * @return udate (0 when unknown)
	 * @throws StructureCopyException on failure
	 */
	protected int getUdate(StructureCopy copy, DBObject object) throws StructureCopyException {
		if (!object.getSourceTable().isCrossTable()) {
			PreparedStatement st = null;
			ResultSet res = null;

			try {
				st = copy.getConnection().prepareStatement("SELECT udate FROM udate WHERE o_id = ? AND tablename = ?");
				st.setObject(1, object.getOriginalId());
				st.setString(2, object.getSourceTable().getName());
				res = st.executeQuery();
				if (res.next()) {
					return res.getInt(1);
				}
			} catch (SQLException e) {
				throw new StructureCopyException("Error while reading the udate of {" + object + "}", e);
			} finally {
				DB.close(res);
				DB.close(st);
			}
		}
		return ObjectTransformer.getInt(object.getColValue("edate"), 0);
	}

	/**
	 * Write the references of the object: each link column that holds a value, with the table and
	 * global id of the referenced object
	 * @param copy structure copy
	 * @param object object
	 * @param xml object file
	 * @throws StructureCopyException on failure
	 */
	protected void appendReferences(StructureCopy copy, DBObject object, StringBuffer xml) throws StructureCopyException {
		Table table = object.getSourceTable();

		if (!table.isSetReferences()) {
			return;
		}
		JAXBreferenceType[] ref = table.getReferences().getRef();
		List written = new ArrayList();

		for (int i = 0; i < ref.length; i++) {
			if (written.contains(ref[i].getCol())) {
				// a second reference on the same column (to another view of the table) is not written again
				continue;
			}
			written.add(ref[i].getCol());
			ReferenceDescriptor descriptor = table.getReferenceDescriptor(copy, ref[i].getCol());
			Table target = descriptor.getTargetTable(copy, object);

			if (target == null || !descriptor.isObjectLinked(copy, object)) {
				continue;
			}
			DBObject referenced = object.getReference(descriptor.getLinkColumn());
			GlobalId referencedId = referenced != null && referenced.getNewId() instanceof GlobalId ? (GlobalId) referenced.getNewId()
					: getGlobalId(copy, target, object.getColValue(descriptor.getLinkColumn()), globalPrefix);

			xml.append(" <reference name=\"").append(descriptor.getLinkColumn()).append("\" table=\"").append(target.getId()).append("\"");
			if (target.getProperty("ttype") != null) {
				xml.append(" ttype=\"").append(target.getProperty("ttype")).append("\"");
			}
			xml.append(" globalid=\"").append(referencedId).append("\"/>\n");
		}
	}

	/**
	 * Read the data of the object from its row (and, for a file, its contents)
	 * @param copy structure copy
	 * @param object object
	 * @param globalId global id
	 * @return export object
	 * @throws StructureCopyException on failure
	 */
	protected ExportObject readExportObject(StructureCopy copy, DBObject object, GlobalId globalId) throws StructureCopyException {
		Table table = object.getSourceTable();
		DBObject local = new DBObject(table, null);

		local.setOriginalId(object.getOriginalId());
		List vals = new ArrayList();
		String where = table.generateWhereStatement(local, vals);
		PreparedStatement st = null;
		ResultSet res = null;

		try {
			st = copy.getConnection().prepareStatement("SELECT * FROM " + table.getName() + " WHERE " + where);
			for (int i = 0; i < vals.size(); i++) {
				st.setObject(i + 1, vals.get(i));
			}
			res = st.executeQuery();
			if (!res.next()) {
				throw new StructureCopyException("Error while exporting object {" + object + "}: it no longer exists");
			}
			ExportObject exportObject = new ExportObject(table, res, globalId);

			if ("contentfile".equals(table.getName())) {
				exportObject.getDataMap().put(BINARYDATA_KEY, readBinaryData(copy, object.getOriginalId()));
			}
			return exportObject;
		} catch (SQLException e) {
			throw new StructureCopyException("Error while exporting object {" + object + "}", e);
		} finally {
			DB.close(res);
			DB.close(st);
		}
	}

	/**
	 * Read the contents of a file: from contentfiledata when file contents are stored in the
	 * database, else from &lt;id&gt;.bin in the file path
	 * @param copy structure copy
	 * @param localId id of the file
	 * @return contents or null when there are none
	 * @throws StructureCopyException on failure
	 */
	protected byte[] readBinaryData(StructureCopy copy, Object localId) throws StructureCopyException {
		if (dbFileContentInDB) {
			PreparedStatement st = null;
			ResultSet res = null;

			try {
				st = copy.getConnection().prepareStatement("SELECT binarycontent FROM contentfiledata WHERE contentfile_id = ?");
				st.setObject(1, localId);
				res = st.executeQuery();
				return res.next() ? res.getBytes(1) : null;
			} catch (SQLException e) {
				throw new StructureCopyException("Error while reading the contents of file {" + localId + "}", e);
			} finally {
				DB.close(res);
				DB.close(st);
			}
		}
		File file = new File(copy.resolveProperties("${filepath}"), localId + ".bin");

		if (!file.isFile()) {
			return null;
		}
		InputStream in = null;

		try {
			in = new FileInputStream(file);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[FILE_BUFFER];
			int read;

			while ((read = in.read(buffer)) > 0) {
				out.write(buffer, 0, read);
			}
			return out.toByteArray();
		} catch (IOException e) {
			throw new StructureCopyException("Error while reading the contents of file {" + localId + "}", e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	public void finishCopy(StructureCopy copy) throws StructureCopyException {
		try {
			objectStream.close();
		} catch (IOException e) {
			throw new StructureCopyException(e);
		}
		if (dryRun) {
			logger.info("Dry run of the export of bundle build {" + buildId + "}: " + numberOfHandledObjects + " objects would be exported");
		} else {
			writeBundle(copy);
			setBuildStatus(copy, 0, fileName);
			logger.info("Exported bundle build {" + buildId + "}: " + numberOfHandledObjects + " objects into {" + fileName + "}");
		}
		if (rootWorkPhase != null) {
			rootWorkPhase.done();
			logEndOfWorkphase(rootWorkPhase);
		}
	}

	/**
	 * Write the bundle zip into the output path
	 * @param copy structure copy
	 * @throws StructureCopyException on failure
	 */
	protected void writeBundle(StructureCopy copy) throws StructureCopyException {
		File outPath = new File(getOutputPath(copy));

		outPath.mkdirs();
		fileName = "bundlebuild_" + buildId + ".zip";
		ZipOutputStream zip = null;

		try {
			zip = new ZipOutputStream(new FileOutputStream(new File(outPath, fileName)));
			StringBuffer build = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<bundlebuild>\n <build>\n  <id>").append(buildId).append("</id>\n  <bundle>").append(bundleId)
					.append("</bundle>\n  <count>").append(numberOfHandledObjects).append("</count>\n </build>\n <tables>\n");

			for (Iterator iterator = objectFiles.keySet().iterator(); iterator.hasNext();) {
				build.append("  <table><name>").append(((Table) iterator.next()).getId()).append("</name></table>\n");
			}
			build.append(" </tables>\n</bundlebuild>\n");
			writeEntry(zip, BUNDLEBUILDFILE, build.toString().getBytes("UTF-8"));
			StringBuffer contained = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<containedobjects>\n");

			for (Iterator iterator = mainObjects.values().iterator(); iterator.hasNext();) {
				DBObject object = (DBObject) iterator.next();

				contained.append(" <object><table>").append(object.getSourceTable().getId()).append("</table><globalid>").append(object.getNewId()).append("</globalid></object>\n");
			}
			contained.append("</containedobjects>\n");
			writeEntry(zip, CONTAINEDOBJECTSFILE, contained.toString().getBytes("UTF-8"));
			for (Iterator iterator = objectFiles.entrySet().iterator(); iterator.hasNext();) {
				Map.Entry entry = (Map.Entry) iterator.next();
				String objects = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<objects>\n" + entry.getValue() + "</objects>\n";

				writeEntry(zip, ((Table) entry.getKey()).getId() + OBJECTSFILEPOSTFIX, objects.getBytes("UTF-8"));
			}
			writeEntry(zip, SERIALIZEDJAVAFILE, serializedData.toByteArray());
			zip.close();
		} catch (IOException e) {
			throw new StructureCopyException("Error while writing bundle {" + fileName + "}", e);
		} finally {
			if (zip != null) {
				try {
					zip.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Write one entry of the zip
	 * @param zip zip
	 * @param name entry name
	 * @param data contents
	 * @throws IOException on failure
	 */
	protected void writeEntry(ZipOutputStream zip, String name, byte[] data) throws IOException {
		zip.putNextEntry(new ZipEntry(name));
		zip.write(data);
		zip.closeEntry();
	}

	/**
	 * Set the status (and the file name) of the bundle build
	 * @param copy structure copy
	 * @param statusCode 0 done, 2 error, 3 interrupted
	 * @param fileName file name or null to keep it
	 * @throws StructureCopyException on failure
	 */
	protected void setBuildStatus(StructureCopy copy, int statusCode, String fileName) throws StructureCopyException {
		PreparedStatement st = null;

		try {
			if (fileName != null) {
				st = copy.getConnection().prepareStatement("UPDATE bundlebuild SET statuscode = ?, filename = ? WHERE id = ?");
				st.setInt(1, statusCode);
				st.setString(2, fileName);
				st.setInt(3, buildId);
			} else {
				st = copy.getConnection().prepareStatement("UPDATE bundlebuild SET statuscode = ? WHERE id = ?");
				st.setInt(1, statusCode);
				st.setInt(2, buildId);
			}
			st.executeUpdate();
		} catch (SQLException e) {
			throw new StructureCopyException("Error while setting the status of bundle build {" + buildId + "}", e);
		} finally {
			DB.close(st);
		}
	}

	public void handleErrors(StructureCopy copy, Exception e) throws StructureCopyException {
		if (!dryRun) {
			setBuildStatus(copy, e instanceof StructureCopyInterruptedException ? 3 : 2, null);
		}
	}

	/**
	 * Escape a text for an XML attribute
	 * @param text text
	 * @return escaped text
	 */
	protected static String escape(String text) {
		return text.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;").replaceAll("\"", "&quot;");
	}

	/** meta property marking an excluded object */
	public final static String EXCLUDED = "elbedor.excluded";
}
