package com.elbedor.portalnode.genericmodules.object.actions;

/**
 * render an io-handler with a given input and store the output in a parameter
 * This is a simple alias of RenderTemplate
 */
public class ScriptingAction extends RenderTemplateAction {}
