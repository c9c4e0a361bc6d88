package com.elbedor.lib.base;

import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.lib.resolving.Resolvable;

import java.util.Stack;

/**
 * Stack of objects against which property paths are resolved from the top
 * down: the first resolvable object on the stack that gives a value wins.
 */
public class StackResolver {

	private Stack<StackResolvable> stack = new Stack<StackResolvable>();

	/**
	 * Put the object on top of the stack
	 * @param object object
	 */
	public void push(StackResolvable object) {
		stack.push(object);
	}

	/**
	 * Remove the topmost object
	 * @return the removed object or null if the stack is empty
	 */
	public StackResolvable pop() {
		return stack.isEmpty() ? null : stack.pop();
	}

	/**
	 * Get the topmost object
	 * @return topmost object or null if the stack is empty
	 */
	public StackResolvable peek() {
		return stack.isEmpty() ? null : stack.peek();
	}

	/**
	 * Resolve the path against the objects of the stack, from the top down
	 * @param path property path
	 * @return first value found or null
	 */
	public Object resolve(String path) {
		for (int i = stack.size() - 1; i >= 0; i--) {
			if (stack.get(i) instanceof Resolvable) {
				try {
					Object value = PropertyResolver.resolve((Resolvable) stack.get(i), path);

					if (value != null) {
						return value;
					}
				} catch (UnknownPropertyException e) {
				}
			}
		}
		return null;
	}
}
