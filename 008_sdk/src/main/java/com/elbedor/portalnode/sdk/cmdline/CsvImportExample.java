package com.elbedor.portalnode.sdk.cmdline;

import com.elbedor.api.lib.datasource.WriteableDatasource;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.portalnode.action.PluggableActionInvoker;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.api.portalnode.connector.PortalConnectorFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Collections;
import java.util.Properties;

/**
 * With PluggableActions, it is possible to do arbitrary business logic from
 * your Java-Code. This example shows, how to use the CsvImport-Action to import
 * data from a CSV File into a datasource.
 */
public class CsvImportExample {

	/**
	 * Loaded from this class's package with getResourceAsStream.
	 */
	private static final String PROPERTY_FILE = "jdbc-handle.properties";

	public static void main(String[] args) {
		try {
			// initialization of test data 

			// csv file to be opened.
			String filename = "csvdata.csv";

			// the object-type, which should be imported/updated
			String objtype = "1001";

			// determine the working directory dynamically
			File csvfile = new File(CsvImportExample.class.getResource(filename).getFile());
			// The CSV must lie as a plain file next to this class on the classpath, because the
			// resource URL's path is used as a file path. Its directory becomes both the conf path
			// and the fileprefix for the action.
			String fileprefix = csvfile.getParent();
		
			// the conf-path is set to the directory of the csv file
			System.setProperty("com.elbedor.portalnode.confpath", fileprefix);
	
			// actual action code 

			// defining the datasource, which we need to query and update
			// data. The handle properties file contains the connection
			// parameters for the database.
			WriteableDatasource ds = getDatasource();
	
			// Create the request- and response objects.
			PluggableActionRequest request = PluggableActionInvoker.createRequestObject();
			PluggableActionResponse response = PluggableActionInvoker.createResponseObject();
	
			// Get an input-stream to the csv-file and pass it as
			// parameter "csv" to the action.
			InputStream is = new FileInputStream(csvfile);
			// create the reader from the stream using the encoding of the csv file 
			Reader reader = new InputStreamReader(is, "ISO-8859-1");
			boolean success;
			try {
				// The reader decodes the file as ISO-8859-1, so the CSV must be written in that
				// encoding.
				request.setParameter("csv", reader);

				request.setParameter("objecttype", objtype);
				// The double-quote delimiter and the semicolon separator must match how csvdata.csv is
				// written.
				request.setParameter("delimiter", "\"");
				request.setParameter("separator", ";");
				request.setParameter("skiplines", "");
				// The same datasource is used below to delete created objects, so both steps act on
				// one database.
				request.setParameter("datasource", ds);
				request.setParameter("fileprefix", fileprefix);
				
				// Now we start the action.
				success = PluggableActionInvoker.invokeAction("CSVDataImportAction", request, response);
			} finally {
				reader.close();
			}
			if (success) {
				System.out.println("Import was successful.");
			} else {
				System.out.println("Import had errors.");
			}
			// In case the action had any problems, the action will return
			// a message to the response, which we print to the console.
			System.out.println("Feedback was: " + response.getFeedbackMessage());

			// Log-messages will also be stored into the response. We can get them
			// from the response, too.
			String logmsgs = (String) response.getParameter("logmessages");
	
			// Object-ids, which were created through the action, are available
			// as "createdids" from the response.
			String[] newids = (String[]) response.getParameter("createdids");
			// createdids may be absent; without new ids nothing is listed or deleted.
			if (newids != null && newids.length > 0) {
				System.out.println("Objects have been created!");
				for (int i = 0; i < newids.length; i++) {
					String id = newids[i];
					System.out.println("New Id: " + id);
			
					// Here we demonstrate the PortalConnector-API: in case
					// things did not work out fine, we delete newly created
					// objects.
					if (!success) {
						// Created objects are deleted only when the import reported failure; on
						// success they stay.
						System.out.println("Deleting new object..");
						Changeable newObj = PortalConnectorFactory.getChangeableContentObject(id, ds);
						ds.delete(Collections.singleton(newObj));
					}
				}
				System.out.println();
			}
			// Print the log-messages from the action.
			if (logmsgs != null) {
				System.out.println("Log-messages were:");
				System.out.println(logmsgs);
			}
		} catch (Exception e) {
			// Every failure ends here with a stack trace, including a missing CSV or properties
			// file; main then returns normally.
			e.printStackTrace();
		}
	}
	
	/**
	 * gets a datasource instance and returns it.
	 */
	protected static WriteableDatasource getDatasource()
			throws Exception {
		Properties handleProperties = new Properties();
		
		// A missing properties file gives a null stream, which Properties.load rejects with a
		// NullPointerException.
		InputStream in = CsvImportExample.class.getResourceAsStream(PROPERTY_FILE);
		try {
			handleProperties.load(in);
		} finally {
			if (in != null) {
				in.close();
			}
		}
		return PortalConnectorFactory.createWriteableDatasource(handleProperties);
	}	

}
