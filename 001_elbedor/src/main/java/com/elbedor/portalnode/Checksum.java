package com.elbedor.portalnode;

import java.io.InputStream;
import java.util.zip.CRC32;

/**
 * Tool to calculate the checksum of PortalServlet.class
 */
public class Checksum {

	/**
	 * main method
	 * 
	 * @param args arguments
	 */
	public static void main(String[] args) {
		try {
			// Initialize checksum
			CRC32 crc = new CRC32();

			// Initialize crc
			crc.reset();

			// get the PortalServlet.class as input stream
			InputStream in = PortalServlet.class.getResourceAsStream("PortalServlet.class");

			// now read all bytes from the input stream and update the crc
			// 32 algorithm
			byte[] buf = new byte[4096];
			int read = 0;

			while ((read = in.read(buf)) > 0) {
				crc.update(buf, 0, read);
			}

			// close the inputstream
			in.close();

			// print the crc 32 value
			System.out.print(Long.toString(crc.getValue()));
		} catch (Exception e) {
			e.printStackTrace(System.err);
			System.exit(-1);
		}
	}

}
