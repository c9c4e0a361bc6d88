package com.elbedor.contentnode.servlets;

import javax.servlet.http.HttpServlet;

/**
 * Base class of the servlets of the content-management side (the render servlet
 * {@link JavaParserInvoker}, the to-do tool {@link TodoToolServlet}). Each servlet checks its
 * callers with an {@link AccessControl} of its own name.
 */
public abstract class AbstractElbedorContentNodeServlet extends HttpServlet {

	private static final long serialVersionUID = -2364985817283390165L;
}
