package com.elbedor.contentnode.publish;

import com.elbedor.lib.etc.NodePreferences;

import java.io.File;

/**
 * Publishing of the files of the content management: only the directory that holds the binary
 * data of the files that are not kept in the node database (<code>&lt;id&gt;.bin</code>, as the
 * node-copy export and import read and write them).
 */
public class FilePublisher {

	/**
	 * Get the directory of the file data: the preference <code>filepath</code> (the node path
	 * <code>contentnode.nodepath</code>, see CNPropertyPreferences)
	 * @param prefs node preferences
	 * @return directory of the file data
	 */
	public static File getDBFilePath(NodePreferences prefs) {
		return new File(prefs.getProperty("filepath"));
	}
}
