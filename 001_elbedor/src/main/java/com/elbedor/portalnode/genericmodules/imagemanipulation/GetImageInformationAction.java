/*
 * Reads the image file named by the "filepath" request parameter through JAI's "stream" operation
 * and returns its pixel width and height as Integer response parameters "width" and "height". A
 * blank path sets a feedback message and returns false, and any exception while opening or
 * decoding is logged and also yields false.
 */
package com.elbedor.portalnode.genericmodules.imagemanipulation;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.lib.etc.StringUtils;
import com.sun.media.jai.codec.FileSeekableStream;

import java.awt.image.renderable.ParameterBlock;

import javax.media.jai.JAI;
import javax.media.jai.PlanarImage;

/**
 * Pluggable action that reads the width and height of an image file
 */
public class GetImageInformationAction extends GenericPluggableAction {

	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.action.PluggableAction#processAction(com.elbedor.api.portalnode.action.PluggableActionRequest, com.elbedor.api.portalnode.action.PluggableActionResponse)
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		String filePath = ObjectTransformer.getString(request.getParameter("filepath"), null);
		if (StringUtils.isEmpty(filePath)) {
			response.setFeedbackMessage("Empty filepath");
			logger.error("Empty filepath");
			return false;
		}
		FileSeekableStream fileStream = null;
		try {
			fileStream = new FileSeekableStream(filePath);
			ParameterBlock pb = new ParameterBlock();
			pb.add(fileStream);
			// The second slot of the parameter block is left null, so no decoding parameters are
			// passed.
			pb.add(null);

			PlanarImage image = JAI.create("stream", pb, null);

			response.setParameter("width", new Integer(image.getWidth()));
			response.setParameter("height", new Integer(image.getHeight()));
			fileStream.close();
			return true;
		} catch (Exception ex) {
			logger.error("Error while getting image information for filepath {" + filePath + "}", ex);
			return false;
		} finally {
			// The stream is still null if the constructor threw, so only an opened stream is
			// closed; errors from closing are swallowed so they cannot replace the method's
			// result.
			if (fileStream != null) {
				try {
					fileStream.close();
				} catch (Exception e) {
				}
			}
		}
	}

}
