package com.elbedor.portalnode.genericmodules.imagemanipulation;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.upload.FileInformation;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.lib.etc.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.activation.MimetypesFileTypeMap;

import org.jmage.ApplicationContext;
import org.jmage.ConfigurationException;
import org.jmage.ImageRequest;
import org.jmage.JmageException;
import org.jmage.dispatcher.RequestDispatcher;

/**
 * This action performs arbitrary image transformations on a given image file
 */
public class FilterImageAction extends GenericPluggableAction {
	/**
	 * parameter for the file uri parameter
	 */
	public final static String FILEURI_PARAMETER = "fileURI";

	/**
	 * parameter for the file path parameter
	 */
	public final static String FILEPATH_PARAMETER = "filePath";

	/**
	 * parameter for the file stream parameter
	 */
	public final static String FILESTREAM_PARAMETER = "fileStream";

	/**
	 * parameter for the filter chain parameter
	 */
	public final static String FILTERCHAIN_PARAMETER = "filterChain";

	/**
	 * parameter for the file name parameter
	 */
	public final static String FILENAME_PARAMETER = "fileName";

	/**
	 * parameter prefix for the filter chain properties
	 */
	public final static String FILTERCHAINPARAM_PARAMETER = "filterChain.";

	/**
	 * parameter for the encoding parameter
	 */
	public final static String ENCODING_PARAMETER = "encoding";

	/**
	 * pattern to get the image encoding from a content type determined by a {@link MimetypesFileTypeMap}
	 */
	final protected static Pattern IMAGE_TYPE_PATTERN = Pattern.compile("image/(.+)");

	/**
	 * @see com.elbedor.api.portalnode.action.PluggableAction#processAction(com.elbedor.api.portalnode.action.PluggableActionRequest,
	 *      com.elbedor.api.portalnode.action.PluggableActionResponse)
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		URI fileURI = null;
		File tempFile = null;
		String fileName = null;

		// get the file name and encoding if present
		String filePathValue = ObjectTransformer.getString(request.getParameter(FILEPATH_PARAMETER), "");
		String encoding = ObjectTransformer.getString(request.getParameter(ENCODING_PARAMETER), null);

		if (StringUtils.isEmpty(filePathValue)) {
			// no file path parameter given, try the file uri
			String fileURIValue = ObjectTransformer.getString(request.getParameter(FILEURI_PARAMETER), "");

			if (StringUtils.isEmpty(fileURIValue)) {
				// no file uri parameter given, try the file stream
				InputStream fileStream = (InputStream) request.getParameter(FILESTREAM_PARAMETER);

				if (fileStream != null) {
					try {
						FileOutputStream outStream = null;

						try {
							// Create a temp file to store the input stream
							tempFile = File.createTempFile("tempFile", ".jpeg");

							outStream = new FileOutputStream(tempFile);
							byte[] buffer = new byte[4096];
							int read = 0;

							while ((read = fileStream.read(buffer)) >= 0) {
								outStream.write(buffer, 0, read);
							}
						} finally {
							try {
								if (outStream != null) {
									outStream.close();
								}
							} finally {
								fileStream.close();
							}
						}

						fileURI = tempFile.toURI();
					} catch (IOException ex) {
						throw new PluggableActionException(ex);
					}
				}
			} else {
				try {
					fileURI = new URI(fileURIValue);
				} catch (URISyntaxException e) {
					throw new PluggableActionException(e);
				}
			}
			if (fileURI == null) {
				throw new PluggableActionException(new IllegalArgumentException("No image given: parameters " + FILEPATH_PARAMETER + ", "
						+ FILEURI_PARAMETER + " and " + FILESTREAM_PARAMETER + " are all missing"));
			}
			// calculate the file name from the file uri
			int lastSlash = Math.max(fileURI.toString().lastIndexOf('/'), fileURI.toString().lastIndexOf('\\'));

			fileName = fileURI.toString().substring(lastSlash + 1);
		} else {
			File file = new File(filePathValue);

			fileURI = file.toURI();
			fileName = file.getName();
		}

		// get the mime type of the image
		String contentType = javax.activation.MimetypesFileTypeMap.getDefaultFileTypeMap().getContentType(fileName);

		// get the image type
		String imageType = null;

		// check for file name parameter
		fileName = ObjectTransformer.getString(request.getParameter(FILENAME_PARAMETER), fileName);

		if (encoding != null && !"original".equals(encoding)) {
			// encoding is set, use it
			imageType = encoding;
			int slash = encoding.indexOf('/');
			String pureEncoding = slash > 0 ? encoding.substring(0, slash) : encoding;

			contentType = new StringBuffer().append("image/").append(pureEncoding).toString();
			// replace the extension (if any) by the new encoding
			int lastDot = fileName.lastIndexOf('.');
			String baseName = lastDot >= 0 ? fileName.substring(0, lastDot) : fileName;

			fileName = new StringBuffer().append(baseName).append(".").append(pureEncoding).toString();
			if (logger.isDebugEnabled()) {
				logger.debug(new StringBuffer().append("Change image encoding to {").append(encoding).append("}. New contentType is {").append(contentType)
					.append("}, new fileName is {").append(fileName).append("}").toString());
			}
		} else {
			// encoding is not set, extract it from the content type
			Matcher m = IMAGE_TYPE_PATTERN.matcher(contentType);

			if (m.matches()) {
				imageType = m.group(1);
			}
		}

		// get the filter chain
		String filterChain = ObjectTransformer.getString(request.getParameter(FILTERCHAIN_PARAMETER), null);

		// get the filter chain properties
		Properties filterChainProperties = new Properties();
		Set parameterNames = request.getParameterNames();

		for (Iterator iter = parameterNames.iterator(); iter.hasNext();) {
			String parameterName = (String) iter.next();

			if (parameterName.startsWith(FILTERCHAINPARAM_PARAMETER)) {
				Object value = request.getParameter(parameterName);

				if (value != null) {
					filterChainProperties.setProperty(parameterName.substring(FILTERCHAINPARAM_PARAMETER.length()), value.toString());
				}
			}
		}

		// get the jmage request dispatcher
		ApplicationContext context = ApplicationContext.getContext();
		RequestDispatcher requestDispatcher = null;

		try {
			requestDispatcher = context.obtainRequestDispatcher();
		} catch (ConfigurationException e) {
			if (tempFile != null) {
				tempFile.delete();
			}
			throw new PluggableActionException(e);
		}

		try {
			// create the request
			ImageRequest imageRequest = new ImageRequest();

			imageRequest.setImageURI(fileURI);
			imageRequest.setEncodingFormat(imageType);
			if (filterChain != null) {
				imageRequest.setFilterChainURI(new URI(new StringBuffer().append("chain:").append(filterChain).toString()));
			}
			imageRequest.setFilterChainProperties(filterChainProperties);

			// do the request
			requestDispatcher.dispatch(imageRequest);

			// get the result image
			byte[] resultImage = imageRequest.getEncoded();

			// add the result image and file information as action response
			// parameters
			response.setParameter("image", resultImage);
			response.setParameter("fileinformation", new FileInformation(fileName, resultImage.length, contentType, resultImage));
			return true;
		} catch (URISyntaxException e) {
			logger.error("Invalid filter chain {" + filterChain + "}", e);
			return false;
		} catch (JmageException e) {
			throw new PluggableActionException(e);
		} finally {
			// release the request dispatcher
			try {
				context.releaseRequestDispatcher(requestDispatcher);
			} catch (ConfigurationException e) {
				throw new PluggableActionException(e);
			}
			if (tempFile != null) {
				tempFile.delete();
			}
		}
	}
}
