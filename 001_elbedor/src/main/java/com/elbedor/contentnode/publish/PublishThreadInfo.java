package com.elbedor.contentnode.publish;

/**
 * Information about one publish thread of a {@link com.elbedor.lib.base.factory.MulticonnectionTransaction}.
 */
public class PublishThreadInfo {
}
