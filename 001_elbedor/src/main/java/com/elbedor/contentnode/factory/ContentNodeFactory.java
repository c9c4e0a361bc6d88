package com.elbedor.contentnode.factory;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.factory.object.ConstructFactory;
import com.elbedor.contentnode.factory.object.DatasourceEntryFactory;
import com.elbedor.contentnode.factory.object.FileFactory;
import com.elbedor.contentnode.factory.object.FolderFactory;
import com.elbedor.contentnode.factory.object.LanguageFactory;
import com.elbedor.contentnode.factory.object.MarkupLanguageFactory;
import com.elbedor.contentnode.factory.object.OverviewFactory;
import com.elbedor.contentnode.factory.object.PageFactory;
import com.elbedor.contentnode.factory.object.PartFactory;
import com.elbedor.contentnode.factory.object.SystemUserFactory;
import com.elbedor.contentnode.factory.object.TagFactory;
import com.elbedor.contentnode.factory.object.TemplateFactory;
import com.elbedor.contentnode.factory.object.ValueFactory;
import com.elbedor.contentnode.object.Construct;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.ImageFile;
import com.elbedor.contentnode.object.Node;
import com.elbedor.contentnode.object.Page;
import com.elbedor.contentnode.object.Part;
import com.elbedor.contentnode.object.Template;
import com.elbedor.contentnode.object.Value;
import com.elbedor.contentnode.publish.PublishController;
import com.elbedor.lib.base.factory.NodeFactory;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;

/**
 * The contentNode factory which manages all objectfactories.
 */
public class ContentNodeFactory {

	/**
	 * Prepended to the configuration key to form the node factory key, so key "default" looks up
	 * "content/default".
	 */
	private static final String FACTORY_KEY_PREFIX = "content/";
	
	/**
	 * The configuration key
	 */
	private String configkey;
		
	/**
	 * The nodefactory
	 */
	private NodeFactory factory;

	/**
	 * Private, so instances are only made through getInstance.
	 */
	private ContentNodeFactory(String key,NodeFactory factory) {
		this.configkey = key;
		this.factory=factory;
	}

	/**
	 * Get a factory instance for the given configuration key.
	 * The underlying node factory is initialized on first use.
	 */
	public static synchronized ContentNodeFactory getInstance(String key) {

			String factoryKey=FACTORY_KEY_PREFIX+key;
			NodeFactory nodefactory=NodeFactory.getInstance(factoryKey);

			// A new wrapper is returned on every call, even when the node factory for this key was
			// already initialized.
			ContentNodeFactory factory = new ContentNodeFactory(key,nodefactory);

			// Initialization and factory registration run only while the node factory is
			// uninitialized; the synchronized method keeps two first callers from both doing it.
			if(!nodefactory.isInitialized()) {  
				nodefactory.initialize(key);
				factory.registerFactories();
			}
			

			return factory;

	}

	/**
	 * Binds one object factory per object type to this configuration key; only reached on first
	 * initialization through getInstance.
	 */
	private void registerFactories() {
		factory.registerObjectFactory(new ValueFactory(this.configkey));
		factory.registerObjectFactory(new PartFactory(this.configkey));
		factory.registerObjectFactory(new ConstructFactory(this.configkey));
		factory.registerObjectFactory(new TagFactory(this.configkey));
		factory.registerObjectFactory(new LanguageFactory(this.configkey));
		factory.registerObjectFactory(new OverviewFactory(this.configkey));
		factory.registerObjectFactory(new MarkupLanguageFactory(this.configkey));
		factory.registerObjectFactory(new SystemUserFactory(this.configkey));
		factory.registerObjectFactory(new DatasourceEntryFactory(this.configkey));
		factory.registerObjectFactory(new TemplateFactory(this.configkey));
		factory.registerObjectFactory(new FileFactory(this.configkey));
		factory.registerObjectFactory(new PageFactory(this.configkey));
		factory.registerObjectFactory(new FolderFactory(this.configkey));
		
	}

	/**
	 * Reload the configuration
	 *
	 */
	public void reloadConfiguration() {
		factory.reloadConfiguration();	
	}

	/**
	 * Returns the configuration key for this factory
	 */
	public String getConfigurationKey() {
		return configkey;
	}

	/**
	 * Each call builds a new controller for this configuration key.
	 */
	public PublishController getPublishController() {
		return new PublishController(configkey);
	}

	/**
	 * Returns the ttype for a class
	 * @return the ttype for the given class
	 */
	public int getTType(Class clazz) {
		return factory.getTType(clazz);
	}

	/**
	 * Returns the class for a ttype
	 * @return the class for the ttype
	 */
	public Class getClass(int ttype) {
		return factory.getClass(ttype);
	}

	/**
	 * Static Page class
	 */
	static Class pageClass = null;

	/**
	 * Static File class
	 */
	static Class fileClass = null;
	
	/**
	 * Static Folder class
	 */
	static Class folderClass = null;
	
	/**
	 * Static Node class
	 */
	static Class nodeClass = null;
	
	/**
	 * Static Template class
	 */
	static Class templateClass = null;
	
	/**
	 * Static Value class
	 */
	static Class valueClass = null;
	
	/**
	 * Get a page by its ID
	 * @param id id of the page
	 * @return Page with given ID
	 * @throws NodeException
	 */
	public Page getPage(Object id) throws NodeException {
		// The class is looked up by name on first use and cached in a static field. Concurrent
		// first callers may both look it up, but both store the same Class object. A missing class
		// surfaces as NoClassDefFoundError, not NodeException.
		return (Page) TransactionManager.getCurrentTransaction().getObject(pageClass == null ? (pageClass = classForName("com.elbedor.contentnode.object.Page")):pageClass , id);
	}

	/**
	 * Get a construct by its ID
	 * @param id id of the construct
	 * @return Construct with given ID
	 * @throws NodeException
	 */
	public Construct getConstruct(Object id) throws NodeException {
		// Uses the class literal directly, unlike the cached lookups in the neighbouring getters.
		return TransactionManager.getCurrentTransaction().getObject(Construct.class, id);
	}

	/**
	 * Get a file by its ID
	 * @param id id of the file
	 * @return File with given ID
	 * @throws NodeException
	 */
	public ImageFile getFile(Object id) throws NodeException {
		return (ImageFile) TransactionManager.getCurrentTransaction().getObject(fileClass == null ? (fileClass = classForName("com.elbedor.contentnode.object.File")):fileClass , id);
	}

	/**
	 * Get a folder by its ID
	 * @param id id of the folder
	 * @return Folder with given ID
	 * @throws NodeException
	 */
	public Folder getFolder(Object id) throws NodeException {
		return (Folder) TransactionManager.getCurrentTransaction().getObject(folderClass == null ? (folderClass = classForName("com.elbedor.contentnode.object.Folder")):folderClass , id);
	}

	/**
	 * Get a node by its ID
	 * @param id id of the node
	 * @return Node with given ID
	 * @throws NodeException
	 */
	public Node getNode(Object id) throws NodeException {
		return (Node) TransactionManager.getCurrentTransaction().getObject(nodeClass == null ? (nodeClass = classForName("com.elbedor.contentnode.object.Node")):nodeClass , id);
	}

	/**
	 * Get a part by its ID
	 * @param id id of the part
	 * @return Part with given ID
	 * @throws NodeException
	 */
	public Part getPart(Object id) throws NodeException {
		return TransactionManager.getCurrentTransaction().getObject(Part.class, id);
	}

	/**
	 * Get a template by its ID
	 * @param id id of the template
	 * @return Template with given ID
	 * @throws NodeException
	 */
	public Template getTemplate(Object id) throws NodeException {
		return (Template) TransactionManager.getCurrentTransaction().getObject(templateClass == null ? (templateClass = classForName("com.elbedor.contentnode.object.Template")):templateClass , id);
	}

	/**
	 * Get a value by its ID
	 * @param id id of the value
	 * @return Value with given ID
	 * @throws NodeException
	 */
	public Value getValue(Object id) throws NodeException {
		return (Value) TransactionManager.getCurrentTransaction().getObject(valueClass == null ? (valueClass = classForName("com.elbedor.contentnode.object.Value")):valueClass , id);
	}
	
	/**
	 * Retrieve an instance of a (contentnode) object of the given class with the given ID
	 * @param clazz class of the object
	 * @param id ID of the object
	 * @return object with given ID
	 * @throws NodeException
	 */
	public NodeObject getObject(Class clazz, Object id) throws NodeException {
		// All getters resolve through the transaction installed by startTransaction, so one must
		// be started on this thread first.
		return TransactionManager.getCurrentTransaction().getObject(clazz, id);
	}

	/**
	 * Start a new Transaction
	 */
	public Transaction startTransaction(String sessionId, Integer userId, boolean useConnectionPool) throws NodeException {
		// The new transaction becomes the current one, which the getters above then read from. It
		// is also returned to the caller.
		Transaction t = factory.createTransaction(sessionId, userId, useConnectionPool);

		TransactionManager.setCurrentTransaction(t);
		
		return t;
	}

	/**
	 * Start a new Transaction for the user defined by the given session id
	 * @param sessionId session ID
	 * @param useConnectionPool true to use the connection pool
	 * @return the new transaction
	 * @throws NodeException
	 */
	public Transaction startTransaction(String sessionId, boolean useConnectionPool) throws NodeException {
		// Same as above, but the user is derived from the session ID alone.
		Transaction t = factory.createTransaction(sessionId,useConnectionPool);
		
		TransactionManager.setCurrentTransaction(t);
		
		return t;
	}
		
	/**
	 * Create a transaction in the name of the system
	 * @param useConnectionPool true to use the connection pool
	 * @return the new transaction
	 * @throws NodeException
	 */
	public Transaction startTransaction(boolean useConnectionPool) throws NodeException {
		// System transaction, installed as current like the other variants.
		Transaction t = factory.createTransaction(useConnectionPool);
		
		TransactionManager.setCurrentTransaction(t);
		
		return t;
	}
	
	/**
	 * Create a new transaction
	 * @param useConnectionPool true to use the connection pool
	 * @param multiconnection true for an extra connection, false for using a common connection
	 * @return transaction
	 * @throws NodeException
	 */
	public Transaction startTransaction(boolean useConnectionPool, boolean multiconnection) throws NodeException {
		// multiconnection chooses between an extra connection and a shared common one.
		Transaction t = factory.createTransaction(useConnectionPool, multiconnection);
		
		TransactionManager.setCurrentTransaction(t);
		
		return t;
	}
	
	/**
	 * Thin wrapper for Class.forName that throws no checked exception.
	 * @param name full qualified class name
	 * @return Class instance.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			// Rethrown as an Error so the lazy lookups in the getters need no extra checked
			// exception. The message of the ClassNotFoundException is kept.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
