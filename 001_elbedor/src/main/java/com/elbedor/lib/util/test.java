/*
 * Declares an empty class with no fields or methods.
 */
package com.elbedor.lib.util;

/**
 * Its only member is the implicit public no-argument constructor.
 */
public class test {}
