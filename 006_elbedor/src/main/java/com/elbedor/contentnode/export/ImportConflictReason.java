/*
 * Lists the reasons for which an import conflict can be reported.
 */
package com.elbedor.contentnode.export;

public enum ImportConflictReason {
	permission,
	referenced,
	existance,
	folder,
	languagevariant,
	modified,
	modifiedsub,
	mc_notsupported,
	channelmissing,
	mastermissing,
	channelsetvariant,
	mc_templatemissing;
}
