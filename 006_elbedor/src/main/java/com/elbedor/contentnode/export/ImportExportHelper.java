/*
 * Class without any members, so it holds no state or behaviour.
 */
package com.elbedor.contentnode.export;

public class ImportExportHelper {

}
