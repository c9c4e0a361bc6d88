/*
 * Extracts the text of a PDF supplied in "pdf", as an InputStream or a String, and returns it in
 * "content". The input is first buffered in memory up to a byte limit, taken from "maxpdffilesize"
 * or from MAXFILESIZE (10240 * 1024 = 10,485,760 bytes). The buffered copy is then loaded with
 * PDFBox, encrypted documents are rejected, and the text is stripped. Each failure returns false
 * with a feedback message key, and over-size failures also set the formatted limit and size as
 * message parameters.
 */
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
 * Convert the text from an pdf document (InputStream) to a string.
 *
 * If a maxpdffilesize has been set, the maximum of file size will be based to this.
 */
public class PDF2TextAction extends GenericPluggableAction {

	/**
	 * Default-maximum file size of 10mb
	 */
	public static int MAXFILESIZE = 10240 * 1024;

	/**
	 * {@inheritDoc}
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		byte[] pdfSource = null;
		int maxFileSize;
		InputStream pdfStream = null;

		try {
			if (request.getParameter("pdf") == null) {
				response.setFeedbackMessage("pdf2text.empty");
				return false;
			}

			// Any value that is not an InputStream is cast to String, so other types throw
			// ClassCastException and end up as "pdf2text.invalid".
			if (request.getParameter("pdf") instanceof InputStream) {
				// Cast the pdf as inputstream
				pdfStream = (InputStream) request.getParameter("pdf");

			} else {
				// Cast the pdf as string and convert it to bytes
				pdfSource = ((String) request.getParameter("pdf")).getBytes();

				// A string source is wrapped in a stream so both input kinds go through the same
				// size-limited read below.
				pdfStream = new ByteArrayInputStream(pdfSource);
			}

		} catch (ClassCastException cc) {
			response.setFeedbackMessage("pdf2text.invalid");
			return false;
		}

		try {
			if (request.getParameter("maxpdffilesize") == null) {
				maxFileSize = MAXFILESIZE;

			} else {
				// A non-numeric value is reported as a configuration error. A negative value stops
				// the read loop before its first chunk, so the input is then reported as empty.
				maxFileSize = Integer.parseInt(request.getParameter("maxpdffilesize").toString());
			}

		} catch (NumberFormatException nfe) {
			response.setFeedbackMessage("pluggableaction.error.configuration");
			logger.error("Invalid filesize limit", nfe);
			return false;
		}

		try {
			// Read the pdf into memory, stopping once the limit is exceeded
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			long total = 0;
			int read;
			// The loop stops after the first chunk that pushes total past the limit, so at most
			// limit + 4096 bytes are buffered. With limit 10000, reads give totals 4096, 8192 and
			// 12288, and then it stops. An input of exactly the limit is accepted because the next
			// read returns -1.
			while (total <= maxFileSize && (read = pdfStream.read(chunk)) != -1) {
				buffer.write(chunk, 0, read);
				total += read;
			}

			// Zero bytes read means the stream was empty.
			if (total == 0) {
				response.setFeedbackMessage("pdf2text.empty");
				return false;

			} else if (total > maxFileSize) {
				response.setFeedbackMessage("pdf2text.filesizereached");

				// Reformat numbers
				ElbedorNumberFormatter formatter = (ElbedorNumberFormatter) getModule().getElbedorPortletContext().getImp(ElbedorNumberFormatter.class);

				response.setFeedbackMessageParameter("maxfilesize", formatter.filesize(new Integer(maxFileSize)));
				// The reported size is only the bytes read before stopping, not the full input
				// size. It is clamped to the int range because total is a long and the formatter
				// is given an Integer.
				response.setFeedbackMessageParameter("filesize", formatter.filesize(new Integer((int) Math.min(total, Integer.MAX_VALUE))));

				// The formatter imp is given back to the context once both sizes are formatted.
				getModule().getElbedorPortletContext().returnImp(formatter);
				return false;
			}

			// PDFBox reads from the in-memory copy, since the original stream has already been
			// consumed.
			pdfStream = new ByteArrayInputStream(buffer.toByteArray());

		} catch (IOException ie) {
			logger.error("Error while reading pdfstream", ie);
			response.setFeedbackMessage("pdf2text.invalid");
			return false;
		}

		try {
			// Try to create pdf document from the stream
			PDDocument document = null;

			try {
				document = PDDocument.load(pdfStream);

				if (logger.isInfoEnabled()) {
					logger.info("PDF Source successfully loaded.");
				}

				// Encrypted documents are rejected before text extraction, and the finally block
				// still closes them.
				if (document.isEncrypted()) {
					response.setFeedbackMessage("pdf2text.protected");
					return false;
				}

				PDFTextStripper stripper = new PDFTextStripper();

				String pdfContent = stripper.getText(document);

				if (logger.isInfoEnabled()) {
					logger.info("PDF Source successfully parsed.");
				}

				response.setParameter("content", pdfContent);
			} catch (Exception e) {
				logger.error("Error while parsing pdf stream into text", e);
				response.setFeedbackMessage("pdf2text.invalid");

				return false;
			} finally {
				if (document != null) {
					// An IOException from close escapes the inner try, overriding its result, and
					// is caught below as "pdf2text.cannotparse", even when "content" was already
					// set.
					document.close();
				}
			}

			return true;
		} catch (Exception e) {
			logger.error("Error while parsing pdf stream into text", e);
			response.setFeedbackMessage("pdf2text.cannotparse");

			return false;
		}
	}
}
