/*
 * Thrown by checkInterrupted once the current thread has been interrupted.
 */
package com.elbedor.contentnode.export;

import com.elbedor.api.lib.exception.NodeException;

public class ImportExportInterruptedException extends NodeException {

	private static final long serialVersionUID = 1111228248846028940L;

}
