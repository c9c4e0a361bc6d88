/*
 * Builds aliases from a fixed base name plus a counter that rises by one per call, so base t gives
 * t1, then t2.
 */
package com.elbedor.lib.datasource;

public class UniqueAliasNameProvider {

	private String basename;

	protected int uniqueCounter;

	public UniqueAliasNameProvider(String basename) {
		this.uniqueCounter = 0;
		this.basename = basename;
	}

	public String getUniqueAlias() {
		return basename + ( ++uniqueCounter );
	}

	public int getUniqueCounter() {
		return this.uniqueCounter;
	}
}
