/*
 * Resolves an image from a path, a URI or an uploaded stream, works out its content type and
 * output encoding, and runs it through a JMage filter chain using a dispatcher borrowed from the
 * application context. Request parameters prefixed "filterChain." become the chain's properties.
 * When the crop flag is set, a crop chain with its own "cropChain" parameters runs before the
 * named chain. For JPEG results, fixJPEGMetadata compares the color spaces of the source and the
 * result using getJPEGImageMetadata, getColorSpace and getChildNodeRecur. If the source is RGB and
 * the result is YCbCr, it re-encodes the filtered raster with the source's metadata. Temporary
 * files are deleted and the dispatcher released in a finally block.
 */
package com.elbedor.portalnode.genericmodules.imagemanipulation;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.upload.FileInformation;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.util.FileUtil;

import java.awt.image.Raster;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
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
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.plugins.jpeg.JPEGImageWriteParam;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;

import org.apache.commons.io.FileUtils;
import org.jmage.ApplicationContext;
import org.jmage.ConfigurationException;
import org.jmage.ImageRequest;
import org.jmage.JmageException;
import org.jmage.dispatcher.RequestDispatcher;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Action that applies a JMage filter chain (optionally preceded by a crop filter) to an image
 * and returns the resulting image in the response.
 */
public class FilterImageAction
	extends GenericPluggableAction {

	/**
	 * Parameter fileURI
	 */
	public final static String FILEURI_PARAMETER = "fileURI";

	/**
	 * Parameter filePath
	 */
	public final static String FILEPATH_PARAMETER = "filePath";

	/**
	 * Parameter fileStream
	 */
	public final static String FILESTREAM_PARAMETER = "fileStream";
	
	/**
	 * Parameter filterChain
	 */
	public final static String FILTERCHAIN_PARAMETER = "filterChain";
	
	/**
	 * Parameter fileName
	 */
	public final static String FILENAME_PARAMETER = "fileName";
	
	/**
	 * Flag to switch on pre-cropping
	 */
	public static final String PRECROP_IMAGE_FLAG = "cropandresize";
	
	/**
	 * Parameter cropChain
	 */
	public static final String CROPCHAIN_PARAMETER = "cropChain";

	/**
	 * Prefix of filter chain parameters
	 */
	public static final String FILTERCHAINPARAM_PARAMETER = "filterChain.";

	/**
	 * A value of "original", or no value, keeps the detected type. Any other value is passed whole
	 * as the encoding format, and only its part before the first slash is used for the content
	 * type and file extension.
	 */
	public static final String ENCODING_PARAMETER = "encoding";
	
	
	/**
	 * The whole content type must match, and group 1 is the subtype, so "image/png" yields "png".
	 */
	protected static final Pattern IMAGE_TYPE_PATTERN = Pattern.compile("image/(.+)");

	/**
	 * Process the action with the given parameters
	 * @param request request
	 * @param response response
	 * @throws PluggableActionException
	 */
	public boolean processAction(PluggableActionRequest request,
	PluggableActionResponse response)
		throws PluggableActionException {
		
		URI fileURI = null;
		File tempFile = null;
		String fileName = null;
		// A non-empty filePath takes precedence over fileURI, which takes precedence over
		// fileStream.
		String filePathValue = ObjectTransformer.getString(request.getParameter(FILEPATH_PARAMETER),"");
		String encoding = ObjectTransformer.getString(request.getParameter(ENCODING_PARAMETER), null);
		boolean cropandresize = Boolean.valueOf(ObjectTransformer.getBoolean(request.getParameter(PRECROP_IMAGE_FLAG), false));
		
		if (StringUtils.isEmpty(filePathValue)) {
			String fileURIValue = ObjectTransformer.getString(request.getParameter(FILEURI_PARAMETER), ""); 
			if (StringUtils.isEmpty(fileURIValue)) {
				// The stream is copied to a temporary file because the image request takes a URI.
				// The ".jpeg" suffix is fixed whatever the content is, and the finally block at
				// the end deletes the file.
				InputStream fileStream = (InputStream) request.getParameter(FILESTREAM_PARAMETER);
	
				if (fileStream != null) {
					try {
						FileOutputStream outStream = null;
						try {
							tempFile = File.createTempFile("tempFile", ".jpeg");
							outStream = new FileOutputStream(tempFile);
	
							byte[] buffer = new byte[4096];
							int read = 0;
	
							// read returns -1 only at end of stream, so a read of 0 bytes just
							// loops again.
							while ((read = fileStream.read(buffer)) >= 0) {
								outStream.write(buffer, 0, read);
							}
						} finally {
							// The nested finally closes the input stream even when closing the
							// output stream throws.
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
				} catch (URISyntaxException e1) {
					throw new PluggableActionException(e1);
				}
			}
			if (fileURI == null) {
				throw new PluggableActionException("No image given: parameters " + FILEPATH_PARAMETER + ", " + FILEURI_PARAMETER + " and "
						+ FILESTREAM_PARAMETER + " are all missing");
			}
			// The name is the text after the last '/' or '\\', so "file:/tmp/a/b.png" gives
			// "b.png". With no separator, lastSlash is -1 and the whole string is used.
			int lastSlash = Math.max(fileURI.toString().lastIndexOf('/'), fileURI.toString().lastIndexOf('\\'));
			fileName = fileURI.toString().substring(lastSlash + 1);
		} else {
			File file = new File(filePathValue);
			fileURI = file.toURI();
			fileName = file.getName();
		}
		
		// The content type is guessed from the source name before the fileName parameter overrides
		// it, so that override only changes the reported name and the extension handling below.
		String contentType = javax.activation.MimetypesFileTypeMap.getDefaultFileTypeMap().getContentType(fileName);
		String imageType = null;
		fileName = ObjectTransformer.getString(request.getParameter(FILENAME_PARAMETER), fileName);
		File tmpFile = null;

		// With encoding "png" and fileName "photo.jpg", contentType becomes "image/png" and
		// fileName becomes "photo.png". A name without a dot just gets ".png" appended.
		if(encoding != null && !"original".equals(encoding)) {
			imageType = encoding;
			int slash = encoding.indexOf('/');
			String pureEncoding = slash > 0 ? encoding.substring(0, slash) : encoding;

			contentType = "image/" + pureEncoding;
		
			int dot = fileName.lastIndexOf('.');
			fileName = (dot >= 0 ? fileName.substring(0, dot) : fileName) + '.' + pureEncoding;

			if(logger.isDebugEnabled()) {
				logger.debug("Change image encoding to {" + encoding + "}. New contentType is {" + contentType + "}, new fileName is {" + fileName + "}");
			}
		} else {
			Matcher m = IMAGE_TYPE_PATTERN.matcher(contentType);
			if (m.matches()) {
				imageType = m.group(1);
			} else {
				// try again to determine the mimetype using other means
				try {
					// This fallback sniffs the file's bytes, and new File(fileURI) requires a
					// file: URI.
					contentType = FileUtil.getMimeTypeByContent(new FileInputStream(new File(fileURI)), fileName);
					m = IMAGE_TYPE_PATTERN.matcher(contentType);
					if (m.matches()) {
						imageType = m.group(1);

						// copy the image to a temporary file whose suffix matches the detected image type
						try {
							// fileURI is switched to the copy, so the dispatcher and
							// fixJPEGMetadata both read it, and the finally block deletes it
							// afterwards.
							tmpFile = File.createTempFile("gtximagestore", "." + imageType);
							FileUtils.copyFile(new File(fileURI),  tmpFile);
							fileURI = tmpFile.toURI();
						} catch (IOException e) {
							throw new PluggableActionException("Could not create temporary image", e);
						}

					} else {
						throw new PluggableActionException("Could not determine filetype of image" + fileName);
					}
				} catch (FileNotFoundException e) {
					throw new PluggableActionException(e);
				}
			}
		}

		String filterChain = ObjectTransformer.getString(request.getParameter(FILTERCHAIN_PARAMETER), null);
		Properties filterChainProperties = new Properties();
		
		// The prefix is stripped, so "filterChain.width" with value 200 becomes property
		// "width"="200". Null values are skipped, and the plain "filterChain" name does not match
		// because it lacks the dot.
		Set<?> parameterNames = request.getParameterNames();
		Iterator<?> iter = parameterNames.iterator();

		while (iter.hasNext()) {
			String parameterName = (String) iter.next();
			if (parameterName.startsWith(FILTERCHAINPARAM_PARAMETER)) {
				Object value = request.getParameter(parameterName);

				if (value != null) {
					filterChainProperties.setProperty(parameterName.substring(FILTERCHAINPARAM_PARAMETER.length()), value.toString());
				}
			}
		}

		
		ApplicationContext context = ApplicationContext.getContext();
		RequestDispatcher requestDispatcher = null;

		try {
			// The temporary files are deleted in the catch below because the try/finally that
			// normally removes them has not started yet.
			requestDispatcher = context.obtainRequestDispatcher();
		} catch (ConfigurationException ex) {
			if (tmpFile != null) {
				tmpFile.delete();
			}
			if (tempFile != null) {
				tempFile.delete();
			}
			throw new PluggableActionException(ex);
		}

		try {
			ImageRequest imageRequest = new ImageRequest();
			imageRequest.setImageURI(fileURI);
			imageRequest.setEncodingFormat(imageType);
			// In crop mode the crop chain URI comes first in the array, ahead of the requested
			// chain.
			if (cropandresize) {
				String cropFilter = "com.elbedor.portalnode.genericmodules.imagemanipulation.CropFilter";
				imageRequest.setFilterChainURI(new URI[] {
					new URI("chain:" + cropFilter), new URI("chain:" + filterChain) });

				// extract crop parameters
				Properties cropProperties = new Properties();
				parameterNames = request.getParameterNames();
				iter = parameterNames.iterator();

				while (iter.hasNext()) {
					String parameterName = (String) iter.next();

					// The prefix is matched without its separator, and the substring skips one
					// more character, so "cropChain.x" becomes property "x".
					if (parameterName.startsWith(CROPCHAIN_PARAMETER)) {
						Object value = request.getParameter(parameterName);

						if (value != null) {
							cropProperties.setProperty(parameterName.substring(CROPCHAIN_PARAMETER.length() + 1),
									value.toString());
						}
					}
				}
				// Each entry maps a chain name to that chain's own Properties object. The filter
				// properties are added only when a chain name was given.
				Properties props = new Properties();
				props.put(cropFilter, cropProperties);
				if (filterChain != null) {
					props.put(filterChain, filterChainProperties);
				}

				// Set JPEG Quality if available to configure image encoding.
				Object filterJpegQuality = filterChainProperties.get("JPEG_QUALITY");

				if (filterJpegQuality != null) {
					props.put("JPEG_QUALITY", filterJpegQuality);
				}
				imageRequest.setFilterChainProperties(props);
			} else {
				// Without cropping, the filter properties are passed flat rather than keyed by
				// chain name.
				if (filterChain != null) {
					imageRequest.setFilterChainURI(new URI("chain:" + filterChain));
				}
				imageRequest.setFilterChainProperties(filterChainProperties);
			}

			requestDispatcher.dispatch(imageRequest);

			byte[] resultImage = imageRequest.getEncoded();
			// re-encode the result if the original image has RGB as color space
			// but the resulting image was written in YCbCr
			if (contentType.equals("image/jpeg")) {
				// The check uses the final contentType, so it also runs when the encoding
				// parameter requested "jpeg".
				String jpegQuality = filterChainProperties.getProperty("JPEG_QUALITY");
				byte[] fixedImage = fixJPEGMetadata(fileURI, resultImage, imageRequest.getImage().getData(), jpegQuality);
				// A null or empty result means no fix was needed or the re-encoding failed, and in
				// both cases the dispatcher's encoding is kept.
				if (fixedImage != null && fixedImage.length > 0) {
					resultImage = fixedImage;
				}
			}
			response.setParameter("image", resultImage);
			response.setParameter("fileinformation", new FileInformation(fileName, resultImage.length, contentType, resultImage));
			return true;
		} catch (URISyntaxException e) {
			// A malformed chain name makes the action return false instead of throwing, and the
			// finally block still cleans up.
			logger.error("Invalid filter chain {" + filterChain + "}", e);
			return false;
		} catch (JmageException e) {
			throw new PluggableActionException(e);
		} finally {
			// This runs on success and on every failure. A failure to release the dispatcher is
			// rethrown as a PluggableActionException.
			if (tmpFile != null) {
				tmpFile.delete();
			}
			if (tempFile != null) {
				tempFile.delete();
			}
			
			try {
				context.releaseRequestDispatcher(requestDispatcher);
			} catch (ConfigurationException e) {
				throw new PluggableActionException(e);
			}
		}
	}

	/**
	 * If the metadata of the original image contains the RGB color space but the resized image
	 * contains YCbCr, the raster is written again as JPEG using the metadata of the original image.
	 * 
	 * @param originalImageFileURL
	 * @param resizedImage
	 * @param raster
	 * @param jpegQuality 
	 * @return the re-encoded image, or null if nothing had to be fixed or an error occurred
	 */
	private static byte[] fixJPEGMetadata(URI originalImageFileURL, byte[] resizedImage, Raster raster, String jpegQuality) {
		byte[] result = null;

		try {
			// When a detection copy was made, fileURI points at that copy, which still exists
			// because the finally block in processAction runs later.
			FileInputStream originalImageFileInputStream = new FileInputStream(new File(originalImageFileURL));
			IIOMetadata originalImageMetadata;
			try {
				originalImageMetadata = getJPEGImageMetadata(originalImageFileInputStream);
			} finally {
				originalImageFileInputStream.close();
			}

			IIOMetadata resizedImageMetadata = getJPEGImageMetadata(new ByteArrayInputStream(resizedImage));

			String originalColorSpace = getColorSpace(originalImageMetadata);
			String resizedColorSpace = getColorSpace(resizedImageMetadata);

			// Only the exact combination of source "RGB" and result "YCbCr" triggers re-encoding.
			// Any missing or other value leaves result null.
			boolean needToFixIt = (originalColorSpace != null && resizedColorSpace != null && "RGB".equals(originalColorSpace) && "YCbCr".equals(resizedColorSpace));

			if (needToFixIt ) {
				// The first JPEG writer found is used, and it is disposed of in the finally block
				// below.
				ImageWriter writer = ImageIO.getImageWritersBySuffix("jpeg").next();
				JPEGImageWriteParam writeParam = new JPEGImageWriteParam(null);
				writeParam.setCompressionMode(JPEGImageWriteParam.MODE_EXPLICIT);
				float quality = 1.0f;

				// Only values strictly between 0 and 1 are accepted, so "0.8" gives 0.8. "0", "1"
				// and unparsable text keep the default of 1.0.
				if(jpegQuality != null) {
					try {
						float requestedQuality = Float.parseFloat(jpegQuality);

						if(requestedQuality > 0.0f && requestedQuality < 1.0f) {
							quality = requestedQuality;
						}
					} catch(NumberFormatException e) {
						// nop
					}
				}

				writeParam.setCompressionQuality(quality);
				ByteArrayOutputStream bout = new ByteArrayOutputStream();
				ImageOutputStream imgOut = ImageIO.createImageOutputStream(bout);
				try {
					writer.setOutput(imgOut);

					// The raster is paired with the original image's metadata, which is what
					// carries the RGB color space into the new file. No thumbnails are written.
					IIOImage newImage = new IIOImage(raster, null, originalImageMetadata);
					writer.write(null, newImage, writeParam);
				} finally {
					writer.dispose();
					imgOut.close();
				}

				result = bout.toByteArray();
			}
		} catch (FileNotFoundException e) {
			result = null;
		} catch (IOException e) {
			result = null;
		}

		return result;
	}

	/**
	 * Get the name of the color space type from the standard metadata tree
	 * @param imageMetadata image metadata, may be null
	 * @return color space name or null
	 */
	private static String getColorSpace(IIOMetadata imageMetadata) {
		if (imageMetadata == null) {
			return null;
		}
		// "javax_imageio_1.0" is the plugin-neutral standard metadata format. Its ColorSpaceType
		// node's "name" attribute holds values such as "RGB" or "YCbCr".
		Node metaData = imageMetadata.getAsTree("javax_imageio_1.0");

		String colorSpace = null;
		if (metaData != null) {
			Node colorSpaceType = getChildNodeRecur(metaData, "ColorSpaceType");

			if (colorSpaceType != null && colorSpaceType.hasAttributes()) {
				Node colorSpaceAttr = colorSpaceType.getAttributes().getNamedItem("name");
				if (colorSpaceAttr != null) {
					colorSpace = colorSpaceAttr.getNodeValue();
				}
			}
		}
		return colorSpace;
	}

	/**
	 * Depth-first, pre-order search that returns the first node with the given name, or null if
	 * there is none.
	 */
	private static Node getChildNodeRecur(Node node, String name) {
		if (name.equals(node.getNodeName())) {
			return node;
		} else {
			Node res = null;
			if (node.hasChildNodes()) {
				NodeList childNodes = node.getChildNodes();
				for (int i = 0; i < childNodes.getLength(); i++) {
					// The result is checked before visiting the next child, and a match in the
					// last child is returned through res after the loop.
					if (res != null) {
						return res;
					}
					res = getChildNodeRecur(childNodes.item(i), name);
				}
			}
			return res;
		}
	}

	/**
	 * Get metadata info for a jpeg image
	 * @param image Input stream for the image
	 * @return {@link IIOMetadata} for the image
	 * @throws IOException when something goes wrong
	 */
	private static IIOMetadata getJPEGImageMetadata(
			InputStream image) throws IOException {
		InputStream input = new BufferedInputStream(image);

		// The first reader registered for the "jpeg" suffix is used, so a non-JPEG stream fails
		// here with an IOException.
		ImageReader reader = ImageIO.getImageReadersBySuffix("jpeg").next();
		ImageInputStream iis = ImageIO.createImageInputStream(input);
		try {
			// seekForwardOnly and ignoreMetadata are both false, which lets the reader go back and
			// parse the metadata of image 0.
			reader.setInput(iis, false, false);

			return reader.getImageMetadata(0);
		} finally {
			reader.dispose();
			iis.close();
		}
	}
}
