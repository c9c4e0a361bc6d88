package com.elbedor.portalnode.genericmodules.link2;

/**
 * A link of the second links module: the same bean as the first links module's
 * {@link com.elbedor.portalnode.genericmodules.link.Link} (its url, description and category, its approval state and
 * the ids of the link it replaces or that replaces it).
 */
public class Link extends com.elbedor.portalnode.genericmodules.link.Link {
}
