package com.elbedor.lib.base;

/**
 * Object that can be put on the stack of a {@link StackResolver}.
 */
public interface StackResolvable {
}
