/*
 * Reads serialized ExportObject instances from the file named by the first argument. For each one
 * it prints the global id, marked when the object is excluded, and then the object's data column
 * names. At the end it reports the global ids that were seen more than once. main opens the stream
 * and hands it to inspectObjects, which reads until the end of the stream. Any object that is not
 * an ExportObject aborts the run with an exception.
 */
package com.elbedor.contentnode.nodecopy;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Tool to inspect exported objects
 * 
 */
public class ExportedObjectInspector {
/**
 * Lazily filled cache of the ExportObject class, used only to build the error message for an
 * unexpected object.
 */
static Class exportObjectClass;

	public static void main(String[] args) {
		ExportedObjectInspector inspector = new ExportedObjectInspector();
		// The file name must be passed as the first argument; without it this line throws before
		// any stream is opened.
		String fileName = args[0];
		FileInputStream fileStream = null;

		try {

			fileStream = new FileInputStream(new File(fileName));
			ObjectInputStream inStream = new ObjectInputStream(fileStream);

			inspector.inspectObjects(inStream);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		} finally {
			if (fileStream != null) {
				try {
					fileStream.close();
				} catch (IOException e) {
					e.printStackTrace(System.err);
				}
			}
		}

	}

	/**
	 * Print all objects in the input stream to System.out
	 * @param inStream object input stream
	 * @throws Exception
	 */
	public void inspectObjects(ObjectInputStream inStream) throws Exception {
		Object readObject = null;
		List objects = new Vector();
		List duplicate = new Vector();

		try {
			// The loop normally ends through the EOFException caught below, which readObject
			// throws once no more objects remain.
			while ((readObject = inStream.readObject()) != null) {
				if ((readObject instanceof ExportObject)) {
					ExportObject exportObject = (ExportObject) readObject;

					System.out.println(new StringBuffer().append(exportObject.getGlobalId()).append(exportObject.excluded ? " (excluded)" : "").toString());
					for (Iterator iterator = exportObject.getDataMap().keySet().iterator(); iterator.hasNext();) {
						String key = (String) iterator.next();

						System.out.println(new StringBuffer().append("\t").append(key).toString());
					}
					// A repeated global id is added to duplicate only on its second sighting, so
					// an id seen three times is reported once; matching relies on the global id's
					// equals.
					if (objects.contains(exportObject.getGlobalId()) && !duplicate.contains(exportObject.getGlobalId())) {
						duplicate.add(exportObject.getGlobalId());
					}
					objects.add(exportObject.getGlobalId());
				} else {
					throw new Exception(new StringBuffer().append("Found object of class {").append(readObject.getClass().getName()).append("}, but expected class {").append((exportObjectClass == null ? (exportObjectClass = ExportedObjectInspector.classForName("com.elbedor.contentnode.nodecopy.ExportObject")) : exportObjectClass).getName()).append("}").toString());
				}
			}
		} catch (EOFException e) {
			// Reaching the end of the stream is the expected way out of the loop, so the exception
			// is swallowed.
			;
		}
		if (duplicate.size() > 0) {
			System.out.println(new StringBuffer().append("found ").append(duplicate.size()).append(" duplicates").toString());
		}
		for (Iterator iterator = duplicate.iterator(); iterator.hasNext();) {
			System.out.println(new StringBuffer().append("duplicate: ").append(iterator.next()).toString());
		}
	}

	/** Load a class by name, turning a missing class into a NoClassDefFoundError */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
