/*
 * Stand-in (not the real class): the web tools' bridge that shows each server runtime as a project facet runtime of
 * the same name, which no package registry serves. It gives the runtime's id and name as the facet runtime's
 * properties, and no runtime components (their mappings are the web tools' Tomcat bundles', which are not here).
 */
package org.eclipse.jst.server.core.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.wst.common.project.facet.core.runtime.IRuntimeBridge;
import org.eclipse.wst.common.project.facet.core.runtime.IRuntimeComponent;
import org.eclipse.wst.server.core.IRuntime;
import org.eclipse.wst.server.core.ServerCore;

/**
 * Bridges the server runtimes to project facet runtimes.
 */
public class RuntimeBridge implements IRuntimeBridge {

	public Set<String> getExportedRuntimeNames() {
		Set<String> names = new HashSet<String>();
		IRuntime[] runtimes = ServerCore.getRuntimes();
		for (int i = 0; i < runtimes.length; i++) {
			names.add(runtimes[i].getName());
		}
		return names;
	}

	public IStub bridge(final String name) {
		return new IStub() {
			public List<IRuntimeComponent> getRuntimeComponents() {
				return new ArrayList<IRuntimeComponent>();
			}

			public Map<String, String> getProperties() {
				Map<String, String> properties = new HashMap<String, String>();
				IRuntime[] runtimes = ServerCore.getRuntimes();
				for (int i = 0; i < runtimes.length; i++) {
					if (runtimes[i].getName().equals(name)) {
						properties.put("id", runtimes[i].getId());
						properties.put("localized-name", runtimes[i].getName());
					}
				}
				return properties;
			}
		};
	}
}
