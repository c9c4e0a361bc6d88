package com.elbedor.contentnode.validation.map;

import com.elbedor.contentnode.validation.util.jaxb.XmlUriAdapter;
import com.elbedor.contentnode.validation.validator.impl.PluginPolicy;
import com.elbedor.contentnode.validation.validator.impl.StrictPolicy;
import com.elbedor.contentnode.validation.validator.impl.TidyPolicy;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * The policy map: the validation policies (strict, tidy, plugin), policy groups, and which policy
 * checks which input: the inputs of the whole system (node names, host names, user names, …), the
 * inputs of a node (by node id, else of the default node: page names, file names, …) and the part
 * types (by type id). Read from XML (see {@link #load(URL)}):
 *
 * <pre>
 * &lt;policyMap defaultPolicy="uri" defaultPolicyGroup="name"&gt;
 *   &lt;policies&gt;&lt;strict uri="..." .../&gt;&lt;tidy uri="..." .../&gt;&lt;plugin uri="..." type="class"/&gt;&lt;/policies&gt;
 *   &lt;groups&gt;&lt;group name="..."&gt;&lt;policy&gt;uri&lt;/policy&gt;&lt;/group&gt;&lt;/groups&gt;
 *   &lt;inputs&gt;&lt;input name="nodeName"&gt;uri&lt;/input&gt;...&lt;/inputs&gt;
 *   &lt;defaultNode&gt;&lt;input name="pageName"&gt;uri&lt;/input&gt;...&lt;/defaultNode&gt;
 *   &lt;nodes&gt;&lt;node id="1"&gt;&lt;input name="default"&gt;uri&lt;/input&gt;&lt;/node&gt;&lt;/nodes&gt;
 *   &lt;partTypes&gt;&lt;partType id="1" policy="uri"/&gt;&lt;/partTypes&gt;
 * &lt;/policyMap&gt;
 * </pre>
 *
 * Locations in the map (AntiSamy policy files) are read relative to the map's own URL.
 */
@XmlRootElement(name = "policyMap")
@XmlAccessorType(XmlAccessType.NONE)
public class PolicyMap {

	/**
	 * the policies
	 */
	@XmlElementWrapper(name = "policies")
	@XmlElements({
		@XmlElement(name = "strict", type = StrictPolicy.class),
		@XmlElement(name = "tidy", type = TidyPolicy.class),
		@XmlElement(name = "plugin", type = PluginPolicy.class)})
	protected List<Policy> policies = new ArrayList<Policy>();

	/**
	 * the policy groups
	 */
	@XmlElementWrapper(name = "groups")
	@XmlElement(name = "group")
	protected List<PolicyGroup> groups = new ArrayList<PolicyGroup>();

	/**
	 * URI of the default policy
	 */
	@XmlJavaTypeAdapter(XmlUriAdapter.class)
	@XmlAttribute
	protected URI defaultPolicy;

	/**
	 * name of the default policy group
	 */
	@XmlAttribute
	protected String defaultPolicyGroup;

	/**
	 * policies of the inputs of the system
	 */
	@XmlElementWrapper(name = "inputs")
	@XmlElement(name = "input")
	protected List<Input> inputs = new ArrayList<Input>();

	/**
	 * the default node
	 */
	@XmlElement(name = "defaultNode", type = MapNode.class)
	protected MapNode defaultNode;

	/**
	 * the nodes
	 */
	@XmlElementWrapper(name = "nodes")
	@XmlElement(name = "node", type = MapNode.class)
	protected List<MapNode> nodes = new ArrayList<MapNode>();

	/**
	 * the part types
	 */
	@XmlElementWrapper(name = "partTypes")
	@XmlElement(name = "partType")
	protected List<PartType> partTypes = new ArrayList<PartType>();

	/**
	 * URL the map was read from, the base of its locations
	 */
	protected URL base;

	/**
	 * Read a policy map from XML.
	 * @param url URL of the map
	 * @return the policy map
	 * @throws JAXBException when the map can not be read
	 * @throws IOException when the map can not be read
	 */
	public static PolicyMap load(URL url) throws JAXBException, IOException {
		InputStream in = url.openStream();
		try {
			PolicyMap map = (PolicyMap) JAXBContext.newInstance(PolicyMap.class).createUnmarshaller().unmarshal(in);
			map.base = url;
			return map;
		} finally {
			in.close();
		}
	}

	/**
	 * @return the default policy
	 */
	public Policy getDefaultPolicy() {
		return getPolicyByURI(defaultPolicy);
	}

	/**
	 * @return the default policy group
	 */
	public PolicyGroup getDefaultPolicyGroup() {
		for (PolicyGroup group : groups) {
			if (group.name.equals(defaultPolicyGroup)) {
				return group;
			}
		}
		return null;
	}

	/**
	 * Open a location named in the map (relative to the map's URL).
	 * @param location location
	 * @return stream, or null when the map has no URL to resolve against
	 * @throws IOException when the location can not be opened
	 */
	public InputStream getLocationAsStream(String location) throws IOException {
		if (null == base || null == location) {
			return null;
		}
		return new URL(base, location).openStream();
	}

	/**
	 * Get a part type by its id.
	 * @param typeId id
	 * @return part type or null
	 */
	public PartType getPartTypeById(int typeId) {
		for (PartType partType : partTypes) {
			if (partType.id == typeId) {
				return partType;
			}
		}
		return null;
	}

	/**
	 * @return all policies
	 */
	public Collection<Policy> getPolicies() {
		return policies;
	}

	/**
	 * Get a policy by its URI.
	 * @param policyURI URI
	 * @return the policy or null
	 */
	public Policy getPolicyByURI(URI policyURI) {
		if (null == policyURI) {
			return null;
		}
		for (Policy policy : policies) {
			if (policyURI.equals(policy.getURI())) {
				return policy;
			}
		}
		return null;
	}

	/**
	 * Get a node by its id.
	 * @param localId node id
	 * @return the node or null
	 */
	public Node getNodeById(int localId) {
		for (MapNode node : nodes) {
			if (node.id == localId) {
				return node;
			}
		}
		return null;
	}

	/**
	 * @return the default node (its policies apply to nodes the map does not name)
	 */
	public Node getDefaultNode() {
		return defaultNode;
	}

	/**
	 * Get the policy of an input of the system.
	 * @param name name of the input
	 * @return policy or null
	 */
	protected Policy getInputPolicy(String name) {
		return getPolicyByURI(Input.find(inputs, name));
	}

	/** @return policy of node descriptions */
	public Policy getNodeDescriptionPolicy() {
		return getInputPolicy("nodeDescription");
	}

	/** @return policy of node names */
	public Policy getNodeNamePolicy() {
		return getInputPolicy("nodeName");
	}

	/** @return policy of host names */
	public Policy getHostNamePolicy() {
		return getInputPolicy("hostName");
	}

	/** @return policy of file system paths */
	public Policy getFsPathPolicy() {
		return getInputPolicy("fsPath");
	}

	/** @return policy of user descriptions */
	public Policy getUserDescriptionPolicy() {
		return getInputPolicy("userDescription");
	}

	/** @return policy of user names */
	public Policy getUserNamePolicy() {
		return getInputPolicy("userName");
	}

	/** @return policy of first and last names of users */
	public Policy getUserFirstLastNamePolicy() {
		return getInputPolicy("userFirstLastName");
	}

	/** @return policy of user e-mail addresses */
	public Policy getUserEmailPolicy() {
		return getInputPolicy("userEmail");
	}

	/** @return policy of user messages */
	public Policy getUserMessagePolicy() {
		return getInputPolicy("userMessage");
	}

	/** @return policy of group names */
	public Policy getGroupNamePolicy() {
		return getInputPolicy("groupName");
	}

	/** @return policy of group descriptions */
	public Policy getGroupDescriptionPolicy() {
		return getInputPolicy("groupDescription");
	}

	/** @return policy of role names */
	public Policy getRoleNamePolicy() {
		return getInputPolicy("roleName");
	}

	/** @return policy of role descriptions */
	public Policy getRoleDescriptionPolicy() {
		return getInputPolicy("roleDescription");
	}

	/** @return policy of bundle names */
	public Policy getBundleNamePolicy() {
		return getInputPolicy("bundleName");
	}

	/** @return policy of bundle descriptions */
	public Policy getBundleDescriptionPolicy() {
		return getInputPolicy("bundleDescription");
	}

	/** @return policy of bundle secrets */
	public Policy getBundleSecretPolicy() {
		return getInputPolicy("bundleSecret");
	}

	/**
	 * An input and the URI of its policy.
	 */
	@XmlAccessorType(XmlAccessType.NONE)
	public static class Input {
		@XmlAttribute(required = true)
		protected String name;

		@XmlJavaTypeAdapter(XmlUriAdapter.class)
		@XmlValue
		protected URI policy;

		/**
		 * Find the policy URI of an input.
		 * @param inputs inputs
		 * @param name name of the input
		 * @return URI or null
		 */
		protected static URI find(List<Input> inputs, String name) {
			for (Input input : inputs) {
				if (name.equals(input.name)) {
					return input.policy;
				}
			}
			return null;
		}
	}

	/**
	 * A part type (by its type id) and its policy.
	 */
	@XmlAccessorType(XmlAccessType.NONE)
	public static class PartType {
		@XmlAttribute(required = true)
		protected int id;

		@XmlJavaTypeAdapter(XmlUriAdapter.class)
		@XmlAttribute
		protected URI policy;
	}

	/**
	 * The policies of the inputs of a node.
	 */
	public abstract static class Node {

		/** @return default policy of the node */
		public abstract Policy getDefaultPolicy();

		/** @return policy of file descriptions */
		public abstract Policy getFileDescriptionPolicy();

		/** @return policy of file names */
		public abstract Policy getFileNamePolicy();

		/** @return policy of folder descriptions */
		public abstract Policy getFolderDescriptionPolicy();

		/** @return policy of folder names */
		public abstract Policy getFolderNamePolicy();

		/** @return policy of page descriptions */
		public abstract Policy getPageDescriptionPolicy();

		/** @return policy of page names */
		public abstract Policy getPageNamePolicy();

		/** @return policy of page languages */
		public abstract Policy getPageLanguagePolicy();

		/** @return policy of MIME types */
		public abstract Policy getMimeTypePolicy();
	}

	/**
	 * A node as read from the map: its id and the URIs of the policies of its inputs, resolved in
	 * the map that read it.
	 */
	@XmlAccessorType(XmlAccessType.NONE)
	public static class MapNode extends Node {
		@XmlAttribute
		protected int id;

		@XmlElement(name = "input")
		protected List<Input> inputs = new ArrayList<Input>();

		/**
		 * the map the node belongs to (set after reading)
		 */
		protected PolicyMap map;

		/**
		 * JAXB: the map is the node's parent (or grandparent)
		 */
		void afterUnmarshal(javax.xml.bind.Unmarshaller u, Object parent) {
			if (parent instanceof PolicyMap) {
				map = (PolicyMap) parent;
			}
		}

		/**
		 * Get the policy of an input of the node.
		 * @param name input name
		 * @return policy or null
		 */
		protected Policy getInputPolicy(String name) {
			return null == map ? null : map.getPolicyByURI(Input.find(inputs, name));
		}

		public Policy getDefaultPolicy() {
			return getInputPolicy("default");
		}

		public Policy getFileDescriptionPolicy() {
			return getInputPolicy("fileDescription");
		}

		public Policy getFileNamePolicy() {
			return getInputPolicy("fileName");
		}

		public Policy getFolderDescriptionPolicy() {
			return getInputPolicy("folderDescription");
		}

		public Policy getFolderNamePolicy() {
			return getInputPolicy("folderName");
		}

		public Policy getPageDescriptionPolicy() {
			return getInputPolicy("pageDescription");
		}

		public Policy getPageNamePolicy() {
			return getInputPolicy("pageName");
		}

		public Policy getPageLanguagePolicy() {
			return getInputPolicy("pageLanguage");
		}

		public Policy getMimeTypePolicy() {
			return getInputPolicy("mimeType");
		}
	}
}
