package com.elbedor.contentnode.factory.object;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.object.File;
import com.elbedor.contentnode.object.ImageFile;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.base.object.NodeObjectInfo;

/**
 * Factory of files and images (table contentfile, data in contentfiledata).
 */
public class FileFactory extends AbstractFactory {

	/**
	 * Create the factory
	 * @param configKey key of the node configuration
	 */
	public FileFactory(String configKey) {
		super(configKey);
		provide(File.class, File.TYPE_FILE, "contentfile", FactoryFile.class);
		provide(ImageFile.class, ImageFile.TYPE_IMAGE, "contentfile", FactoryFile.class);
	}

	/**
	 * A file or image
	 */
	public static class FactoryFile extends ImageFile {

		private static final long serialVersionUID = 1L;

		/**
		 * Create a file
		 * @param id id, null for a new file
		 * @param info information object
		 */
		protected FactoryFile(Object id, NodeObjectInfo info) {
			super(id, info);
		}

		@Override
		public NodeObject getParentObject() throws NodeException {
			return getFolder();
		}
	}
}
