package com.elbedor.contentnode.validation.map;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.Collection;

/**
 * An implementation of {@link PolicyMap} that acts as a composite of two
 * other {@link PolicyMap}s. This implementation makes use of the Decorator
 * and Composite patterns and will query a first {@link PolicyMap} for any
 * value and return that value, if not <code>null</code>. If it is
 * <code>null</code>, then the value is queried from the second
 * {@link PolicyMap} used as a fallback map.
 * <p>
 * Note: The objects returned by any object returned by the underlying maps
 * are not wrapped in decorators or composites.
 * @see PolicyMap
 */
public class CompositePolicyMap extends PolicyMap {
	
	/**
	 * The primary {@link PolicyMap} to query.
	 */
	protected final PolicyMap map;
	
	/**
	 * The fallback {@link PolicyMap} to use, if map has no information for
	 * a queried element.
	 */
	protected final PolicyMap fallback;

	/**
	 * Creates a new {@link CompositePolicyMap} that utilizes the specified
	 * policy map and a fallback map. If both maps return a {@link Node},
	 * the two are combined into a {@link CompositeNode}.
	 * @param map the primary map to query
	 * @param fallback the map used as a fallback for the primary map
	 */
	public CompositePolicyMap(PolicyMap map, PolicyMap fallback) {
		// Every getter dereferences both maps, so neither may be null.
		this.map = map;
		this.fallback = fallback;
	}
	
	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.validation.map.PolicyMap#getDefaultPolicy()
	 */
	public Policy getDefaultPolicy() {
		// The primary map always wins when it returns a non-null value. The fallback is asked only
		// when the primary returns null. Every single-value getter below follows this pattern.
		Policy policy = map.getDefaultPolicy();
		if(null == policy) {
			policy = fallback.getDefaultPolicy();
		}
		return policy;
	}
	
	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.validation.map.PolicyMap#getDefaultPolicyGroup()
	 */
	public PolicyGroup getDefaultPolicyGroup() {
		PolicyGroup group = map.getDefaultPolicyGroup();
		if(null == group) {
			group = fallback.getDefaultPolicyGroup();
		}
		return group;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.validation.map.PolicyMap#getLocationAsStream(java.lang.String)
	 */
	public InputStream getLocationAsStream(String location) throws IOException {
		// Only a null stream falls through to the fallback. An IOException from the primary map
		// propagates, and the fallback is not tried.
		InputStream stream = map.getLocationAsStream(location);
		if(null == stream) {
			stream = fallback.getLocationAsStream(location);
		}
		return stream;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.validation.map.PolicyMap#getPartTypeById(int)
	 */
	public PartType getPartTypeById(int typeId) {
		PartType part = map.getPartTypeById(typeId);
		if(null == part) {
			part = fallback.getPartTypeById(typeId);
		}
		return part;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.validation.map.PolicyMap#getPolicies()
	 */
	public Collection<Policy> getPolicies() {
		// The collections are never merged. An empty but non-null collection from the primary
		// hides every policy in the fallback.
		Collection<Policy> policies = map.getPolicies();
		if(null == policies) {
			policies = fallback.getPolicies();
		}
		return policies;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.validation.map.PolicyMap#getPolicyByURI(java.net.URI)
	 */
	public Policy getPolicyByURI(URI policyURI) {
		Policy policy = map.getPolicyByURI(policyURI);
		if(null == policy) {
			policy = fallback.getPolicyByURI(policyURI);
		}
		return policy;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.validation.map.PolicyMap#getNodeById(int)
	 */
	public Node getNodeById(int localId) {
		// Unlike the policy getters, this asks both maps every time. A node present in both is
		// combined rather than shadowed.
		Node node = map.getNodeById(localId);
		Node fallbackNode = fallback.getNodeById(localId);
		if(null == node)
			return fallbackNode;
		if(null == fallbackNode)
			return node;
		// The primary node comes first, so its policies take precedence policy by policy. Any
		// policy it lacks is taken from the fallback node.
		return new CompositeNode(node, fallbackNode);
	}

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.validation.map.PolicyMap#getDefaultNode()
	 */
	public Node getDefaultNode() {
		// Combined in the same way as getNodeById: either node alone is returned as is, and both
		// together become a CompositeNode.
		Node node = map.getDefaultNode();
		Node fallbackNode = fallback.getDefaultNode();
		if(null == node)
			return fallbackNode;
		if(null == fallbackNode)
			return node;
		return new CompositeNode(node, fallbackNode);
	}
	
	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.validation.map.PolicyMap#getNodeDescriptionPolicy()
	 */
	public Policy getNodeDescriptionPolicy() {
		Policy policy = map.getNodeDescriptionPolicy();
		if(null == policy) {
			policy = fallback.getNodeDescriptionPolicy();
		}
		return policy;
	}
	
	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.validation.map.PolicyMap#getNodeNamePolicy()
	 */
	public Policy getNodeNamePolicy() {
		Policy policy = map.getNodeNamePolicy();
		if(null == policy) {
			policy = fallback.getNodeNamePolicy();
		}
		return policy;
	}
	
	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.validation.map.PolicyMap#getHostNamePolicy()
	 */
	public Policy getHostNamePolicy() {
		Policy policy = map.getHostNamePolicy();
		if(null == policy) {
			policy = fallback.getHostNamePolicy();
		}
		return policy;
	}
	
	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.validation.map.PolicyMap#getFsPathPolicy()
	 */
	public Policy getFsPathPolicy() {
		Policy policy = map.getFsPathPolicy();
		if(null == policy) {
			policy = fallback.getFsPathPolicy();
		}
		return policy;
	}
	
	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.validation.map.PolicyMap#getUserDescriptionPolicy()
	 */
	public Policy getUserDescriptionPolicy() {
		Policy policy = map.getUserDescriptionPolicy();
		if(null == policy) {
			policy = fallback.getUserDescriptionPolicy();
		}
		return policy;
	}
	
	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.validation.map.PolicyMap#getUserNamePolicy()
	 */
	public Policy getUserNamePolicy() {
		Policy policy = map.getUserNamePolicy();
		if(null == policy) {
			policy = fallback.getUserNamePolicy();
		}
		return policy;
	}
	
	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.validation.map.PolicyMap#getUserFirstLastNamePolicy()
	 */
	public Policy getUserFirstLastNamePolicy() {
		Policy policy = map.getUserFirstLastNamePolicy();
		if(null == policy) {
			policy = fallback.getUserFirstLastNamePolicy();
		}
		return policy;
	}
	
	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.validation.map.PolicyMap#getUserEmailPolicy()
	 */
	public Policy getUserEmailPolicy() {
		Policy policy = map.getUserEmailPolicy();
		if(null == policy) {
			policy = fallback.getUserEmailPolicy();
		}
		return policy;
	}
	
	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.validation.map.PolicyMap#getUserMessagePolicy()
	 */
	public Policy getUserMessagePolicy() {
		Policy policy = map.getUserMessagePolicy();
		if(null == policy) {
			policy = fallback.getUserMessagePolicy();
		}
		return policy;
	}
	
	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.validation.map.PolicyMap#getGroupNamePolicy()
	 */
	public Policy getGroupNamePolicy() {
		Policy policy = map.getGroupNamePolicy();
		if(null == policy) {
			policy = fallback.getGroupNamePolicy();
		}
		return policy;
	}
	
	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.validation.map.PolicyMap#getGroupDescriptionPolicy()
	 */
	public Policy getGroupDescriptionPolicy() {
		Policy policy = map.getGroupDescriptionPolicy();
		if(null == policy) {
			policy = fallback.getGroupDescriptionPolicy();
		}
		return policy;
	}
	
	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.validation.map.PolicyMap#getRoleNamePolicy()
	 */
	public Policy getRoleNamePolicy() {
		Policy policy = map.getRoleNamePolicy();
		if(null == policy) {
			policy = fallback.getRoleNamePolicy();
		}
		return policy;
	}
	
	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.validation.map.PolicyMap#getRoleDescriptionPolicy()
	 */
	public Policy getRoleDescriptionPolicy() {
		Policy policy = map.getRoleDescriptionPolicy();
		if(null == policy) {
			policy = fallback.getRoleDescriptionPolicy();
		}
		return policy;
	}
	
	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.validation.map.PolicyMap#getBundleNamePolicy()
	 */
	public Policy getBundleNamePolicy() {
		Policy policy = map.getBundleNamePolicy();
		if(null == policy) {
			policy = fallback.getBundleNamePolicy();
		}
		return policy;
	}
	
	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.validation.map.PolicyMap#getBundleDescriptionPolicy()
	 */
	public Policy getBundleDescriptionPolicy() {
		Policy policy = map.getBundleDescriptionPolicy();
		if(null == policy) {
			policy = fallback.getBundleDescriptionPolicy();
		}
		return policy;
	}
	
	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.validation.map.PolicyMap#getBundleSecretPolicy()
	 */
	public Policy getBundleSecretPolicy() {
		Policy policy = map.getBundleSecretPolicy();
		if(null == policy) {
			policy = fallback.getBundleSecretPolicy();
		}
		return policy;
	}

	/**
	 * A {@link Node} implementation that utilizes another 
	 * {@link Node} as its primary source and a fail back {@link Node}
	 * to use, if the first 
	 * {@link Node} has no 
	 * information on a queried object.
	 */
	public static class CompositeNode extends Node {
		
		/**
		 * The primary {@link Node} to query.
		 */
		protected final Node node;
		
		/**
		 * The {@link Node} to use when the primary {@link Node} is unable
		 * to determine any policy.
		 */
		protected final Node fallback;
		
		/**
		 * Creates a new {@link CompositeNode} that uses the specified
		 * two {@link Node}s.
		 * @param node the primary {@link Node}
		 * @param fallback the fallback {@link Node}
		 */
		public CompositeNode(Node node, Node fallback) {
			// getNodeById and getDefaultNode build this only after checking that both nodes are
			// non-null. Every getter here dereferences both, so other callers must keep that rule.
			this.node = node;
			this.fallback = fallback;
		}
		
		/* (non-Javadoc)
		 * @see com.elbedor.contentnode.validation.map.PolicyMap.Node#getDefaultPolicy()
		 */
		public Policy getDefaultPolicy() {
			// The fallback is applied per policy, not per node. For example, if the primary
			// defines only a file name policy and the fallback defines only a MIME type policy,
			// the composite returns both.
			Policy policy = node.getDefaultPolicy();
			if(null == policy) {
				policy = fallback.getDefaultPolicy();
			}
			return policy;
		}
		
		/* (non-Javadoc)
		 * @see com.elbedor.contentnode.validation.map.PolicyMap.Node#getFileDescriptionPolicy()
		 */
		public Policy getFileDescriptionPolicy() {
			Policy policy = node.getFileDescriptionPolicy();
			if(null == policy) {
				policy = fallback.getFileDescriptionPolicy();
			}
			return policy;
		}
		
		/* (non-Javadoc)
		 * @see com.elbedor.contentnode.validation.map.PolicyMap.Node#getFileNamePolicy()
		 */
		public Policy getFileNamePolicy() {
			Policy policy = node.getFileNamePolicy();
			if(null == policy) {
				policy = fallback.getFileNamePolicy();
			}
			return policy;
		}
		
		/* (non-Javadoc)
		 * @see com.elbedor.contentnode.validation.map.PolicyMap.Node#getFolderDescriptionPolicy()
		 */
		public Policy getFolderDescriptionPolicy() {
			Policy policy = node.getFolderDescriptionPolicy();
			if(null == policy) {
				policy = fallback.getFolderDescriptionPolicy();
			}
			return policy;
		}
		
		/* (non-Javadoc)
		 * @see com.elbedor.contentnode.validation.map.PolicyMap.Node#getFolderNamePolicy()
		 */
		public Policy getFolderNamePolicy() {
			Policy policy = node.getFolderNamePolicy();
			if(null == policy) {
				policy = fallback.getFolderNamePolicy();
			}
			return policy;
		}

		/* (non-Javadoc)
		 * @see com.elbedor.contentnode.validation.map.PolicyMap.Node#getPageDescriptionPolicy()
		 */
		public Policy getPageDescriptionPolicy() {
			Policy policy = node.getPageDescriptionPolicy();
			if(null == policy) {
				policy = fallback.getPageDescriptionPolicy();
			}
			return policy;
		}
		
		/* (non-Javadoc)
		 * @see com.elbedor.contentnode.validation.map.PolicyMap.Node#getPageNamePolicy()
		 */
		public Policy getPageNamePolicy() {
			Policy policy = node.getPageNamePolicy();
			if(null == policy) {
				policy = fallback.getPageNamePolicy();
			}
			return policy;
		}
		
		/* (non-Javadoc)
		 * @see com.elbedor.contentnode.validation.map.PolicyMap.Node#getPageLanguagePolicy()
		 */
		public Policy getPageLanguagePolicy() {
			Policy policy = node.getPageLanguagePolicy();
			if(null == policy) {
				policy = fallback.getPageLanguagePolicy();
			}
			return policy;
		}
		
		/* (non-Javadoc)
		 * @see com.elbedor.contentnode.validation.map.PolicyMap.Node#getMimeTypePolicy()
		 */
		public Policy getMimeTypePolicy() {
			Policy policy = node.getMimeTypePolicy();
			if(null == policy) {
				policy = fallback.getMimeTypePolicy();
			}
			return policy;
		}
	}
}
