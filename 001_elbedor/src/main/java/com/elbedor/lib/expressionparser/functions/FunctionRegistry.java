package com.elbedor.lib.expressionparser.functions;

import com.elbedor.api.lib.expressionparser.functions.Function;
import com.elbedor.lib.log.NodeLogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Registry of the functions of the expression language. Each function is
 * stored in the {@link FunctionStore} of every datasource filter class it
 * supports (or in the generic store used for evaluation), under its function
 * types or, for named functions, under its name. The generic functions are
 * registered when the registry is created; datasources register their
 * functions (e.g. in their static initializers), the portal registers the
 * configured ones. A store of a filter class falls back to the generic store,
 * so generic functions that also generate filter parts serve all datasources.
 */
public class FunctionRegistry {

	private static NodeLogger logger = NodeLogger.getNodeLogger(FunctionRegistry.class);

	/**
	 * generic functions registered at start
	 */
	private static final String[] BUILTIN_FUNCTIONS = { GenericAndOrFunction.class.getName(), GenericComparisonFunction.class.getName(),
			GenericExtendedComparisonFunction.class.getName(), GenericUnaryFunction.class.getName(), GenericCalcFunction.class.getName(),
			ConcatFunction.class.getName(), DoFunction.class.getName(), IfFunction.class.getName(), InsertFunction.class.getName(),
			IsEmptyFunction.class.getName(), FilterFunction.class.getName() };

	private static FunctionRegistry instance;

	/**
	 * store of the functions for evaluation
	 */
	private FunctionStore genericStore = new FunctionStore(null);

	/**
	 * stores per datasource filter class
	 */
	private Map<Class, FunctionStore> filterStores = new HashMap<Class, FunctionStore>();

	private FunctionRegistry() {
		for (int i = 0; i < BUILTIN_FUNCTIONS.length; i++) {
			try {
				registerFunction(BUILTIN_FUNCTIONS[i]);
			} catch (FunctionRegistryException e) {
				logger.error("Error while registering built-in function", e);
			}
		}
	}

	/**
	 * Get the registry
	 * @return registry
	 */
	public static synchronized FunctionRegistry getInstance() {
		if (instance == null) {
			instance = new FunctionRegistry();
		}
		return instance;
	}

	/**
	 * Register the function with the given class name
	 * @param className name of a class implementing {@link Function}
	 * @throws FunctionRegistryException if the class cannot be loaded or is no function
	 */
	public void registerFunction(String className) throws FunctionRegistryException {
		Object function;

		try {
			function = Class.forName(className).newInstance();
		} catch (Exception e) {
			throw new FunctionRegistryException("Cannot create function {" + className + "}", e);
		}
		if (!(function instanceof Function)) {
			throw new FunctionRegistryException("{" + className + "} is no " + Function.class.getName());
		}
		registerFunction((Function) function);
	}

	/**
	 * Register the function
	 * @param function function
	 * @throws FunctionRegistryException if a named function has no name
	 */
	public synchronized void registerFunction(Function function) throws FunctionRegistryException {
		Class[] filterClasses = function.getSupportedDatasourceClasses();

		if (filterClasses == null) {
			genericStore.add(function);
		} else {
			for (int i = 0; i < filterClasses.length; i++) {
				FunctionStore store = filterStores.get(filterClasses[i]);

				if (store == null) {
					store = new FunctionStore(genericStore);
					filterStores.put(filterClasses[i], store);
				}
				store.add(function);
			}
		}
	}

	/**
	 * Check that a function for evaluation is registered for every operator;
	 * the operators without function are logged as errors
	 * @return true if every operator has a function
	 */
	public boolean checkFunctionRegistration() {
		StringBuffer missing = new StringBuffer();

		for (int type = Function.TYPE_AND; type <= Function.TYPE_CONTAINSALL; type++) {
			if (genericStore.getFunction(type) == null) {
				missing.append(missing.length() > 0 ? ", " : "").append(type);
			}
		}
		if (missing.length() > 0) {
			logger.error("No function registered for the function types " + missing);
			return false;
		}
		return true;
	}

	/**
	 * Get the store of the functions for evaluation
	 * @return store
	 */
	public FunctionStore getFunctionStore() {
		return genericStore;
	}

	/**
	 * Get the store of the functions generating filters for the given datasource filter class
	 * @param filterClass class of the datasource filter
	 * @return store (the generic store if no function supports the class)
	 */
	public synchronized FunctionStore getFunctionStore(Class filterClass) {
		for (Class c = filterClass; c != null; c = c.getSuperclass()) {
			FunctionStore store = filterStores.get(c);

			if (store != null) {
				return store;
			}
		}
		return genericStore;
	}

	/**
	 * Functions by function type and by name
	 */
	public static class FunctionStore {

		private Map<Integer, Function> functions = Collections.synchronizedMap(new HashMap<Integer, Function>());

		private Map<String, Function> namedFunctions = Collections.synchronizedMap(new HashMap<String, Function>());

		/**
		 * store asked for the functions this store does not hold
		 */
		private FunctionStore parent;

		/**
		 * @param parent store asked for the functions this store does not hold, may be null
		 */
		protected FunctionStore(FunctionStore parent) {
			this.parent = parent;
		}

		/**
		 * Add the function under all its types (a later function replaces an earlier one)
		 * @param function function
		 * @throws FunctionRegistryException if a named function has no name
		 */
		protected void add(Function function) throws FunctionRegistryException {
			int[] types = function.getTypes();

			for (int i = 0; i < types.length; i++) {
				if (types[i] == Function.NAMEDFUNCTION[0]) {
					if (function.getName() == null) {
						throw new FunctionRegistryException("Named function " + function.getClass().getName() + " has no name");
					}
					namedFunctions.put(function.getName(), function);
				} else {
					functions.put(new Integer(types[i]), function);
				}
			}
		}

		/**
		 * Get the function of the given type
		 * @param type function type
		 * @return function or null
		 */
		public Function getFunction(int type) {
			Function function = functions.get(new Integer(type));

			return function == null && parent != null ? parent.getFunction(type) : function;
		}

		/**
		 * Get the named function
		 * @param name name
		 * @return function or null
		 */
		public Function getNamedFunction(String name) {
			Function function = namedFunctions.get(name);

			return function == null && parent != null ? parent.getNamedFunction(name) : function;
		}

		/**
		 * @return function for -
		 */
		public Function getSubFunction() {
			return getFunction(Function.TYPE_SUB);
		}

		/**
		 * @return function for !=
		 */
		public Function getUnequalFunction() {
			return getFunction(Function.TYPE_UNEQUAL);
		}
	}
}
