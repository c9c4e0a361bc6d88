package com.elbedor.portalnode.genericmodules.link2;

import org.junit.BeforeClass;

import com.elbedor.portalnode.genericmodules.link.ElbedorLinkModuleTest;

/**
 * The second links module (Velocity templates) on a page twice (maximized), as the first links module's test places
 * it: a proposed link is approved, a link without url shows the module's error, the eleventh link is on page 2.
 */
public class ElbedorLinkModule2Test extends ElbedorLinkModuleTest {

	@BeforeClass
	public static void start() throws Exception {
		start("links2");
	}
}
