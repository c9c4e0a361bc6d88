package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.portalnode.formatter.ElbedorNumberFormatter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.pdfbox.pdmodel.PDDocument;
import org.pdfbox.util.PDFTextStripper;

/**
 * This pluggable action takes the stream of given PDF-source and tries 
 * to extract plain content.
 */
public class PDF2TextAction extends GenericPluggableAction  {

	/**
	 * maximum filesize in bytes
	 */
	public static int MAXFILESIZE = 1024*1024*10; // 10 MB
	
	/**
	 * Try to parse PDF file, fails if the argument is not a valid PDF file
	 * - additional max filesize limitation
	 * 
	 * Request parameters:
	 * maxpdffilesize - maximum PDF filesize (bytes) - default = 10485760 (10MB) 
	 * pdf - pdf String content or pdf InputStream 
	 * @param request
	 * @param response
	 * @return true on success, pdf content as text is set as response parameter "content"
	 * 
	 */
	public boolean processAction (PluggableActionRequest request, PluggableActionResponse response) 
			throws PluggableActionException {

		int maxFileSize;
		byte[] pdfSource = null;
		InputStream pdfStream = null;

		try {
			// Check if parameter "pdf" is set
			if (request.getParameter("pdf") == null) {			
				response.setFeedbackMessage("pdf2text.empty");
				return false;
			} if (request.getParameter("pdf") instanceof InputStream) {
				pdfStream = (InputStream) request.getParameter("pdf");
			} else {
				pdfSource = ((String) request.getParameter("pdf")).getBytes();
				pdfStream = new ByteArrayInputStream(pdfSource);
			}
		} catch(ClassCastException e) {
			response.setFeedbackMessage("pdf2text.invalid");
			return false;
		}

		try {
			// Read configured max file size
			if (request.getParameter ("maxpdffilesize") == null) {
				// Use the default limit
				maxFileSize = PDF2TextAction.MAXFILESIZE;
			} else {
				// Use configured limit
				maxFileSize = Integer.parseInt (request.getParameter ("maxpdffilesize").toString ());
			}
		} catch(NumberFormatException e) {
			response.setFeedbackMessage("pluggableaction.error.configuration");
			logger.error("Invalid filesize limit", e);
			return false;
		}
		
		// Check file size
		try {
			// Read the pdf into memory, stopping once the limit is exceeded
			ByteArrayOutputStream pdfBuffer = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			int read;
			while (pdfBuffer.size() <= maxFileSize && (read = pdfStream.read(chunk)) != -1) {
				pdfBuffer.write(chunk, 0, read);
			}
			if (pdfBuffer.size() == 0) {
				response.setFeedbackMessage("pdf2text.empty");
				return false;
			} if (pdfBuffer.size() > maxFileSize) {
				response.setFeedbackMessage("pdf2text.filesizereached");
				ElbedorNumberFormatter numberFormatter =
					(ElbedorNumberFormatter) getModule().getElbedorPortletContext().getImp(ElbedorNumberFormatter.class);
				response.setFeedbackMessageParameter("maxfilesize", numberFormatter.filesize(new Integer(maxFileSize)));
				response.setFeedbackMessageParameter("filesize", numberFormatter.filesize(new Integer(pdfBuffer.size())));
				getModule().getElbedorPortletContext().returnImp(numberFormatter);

				return false;
			}
			pdfStream = new ByteArrayInputStream(pdfBuffer.toByteArray());
		} catch (IOException e) {
			logger.error("Error while reading pdfstream", e);
			response.setFeedbackMessage("pdf2text.invalid");
			return false;
		}

		// Try to parse PDFSource to text content
		try {
			PDDocument document = null;
			try {
				document = PDDocument.load(pdfStream);
				if (logger.isInfoEnabled()) logger.info("PDF Source successfully loaded.");
				if (document.isEncrypted()) {
					response.setFeedbackMessage("pdf2text.protected");
					return false;
				}
				PDFTextStripper stripper = new PDFTextStripper();
				String pdfContent = stripper.getText(document);

				if (logger.isInfoEnabled()) logger.info("PDF Source successfully parsed.");
				// Set result
				response.setParameter("content", pdfContent);
			} catch (Exception e) {
				logger.error("Error while parsing pdf stream into text", e);
				response.setFeedbackMessage("pdf2text.invalid");
				return false;
			} finally {
				if (document != null) {
					document.close ();
				}
			}

		} catch (Exception e) {
			logger.error("Error while parsing pdf stream into text", e);
			response.setFeedbackMessage("pdf2text.cannotparse");
			return false;
		}
		
		return true;
	}

}
