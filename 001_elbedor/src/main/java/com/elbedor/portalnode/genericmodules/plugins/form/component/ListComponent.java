package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.lib.log.RuntimeProfiler;
import com.elbedor.portalnode.genericmodules.plugins.form.FormElement;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Ein ListComponent ist ein Container Feld, in dem beliebige andere FormFelder angeordnet werden können. Es dient primär dazu, verschiedene Anordnungsmöglichkeiten der
 * Form Fragmente zu realisieren.
 * <p>
 * Die Namen der Elemente folgen dem Konzept der MagicNames von Elbedor: Die Namen der Elemente sind auf sichere Zeichen beschränkt, und werden mit einem frei wählbaren
 * Fragmentbezeichner verpackt. Dadurch ist es möglich, einem Form verschiedene ListComponents zuzuweisen.
 * <p>
 * Um den Namen der Komponente um die einzelnen Formfields einer ListComponents wird ein fragment gelegt
 * 
 * Absoluter Name setzt sich also wie folgt zusammen: <br>
 * MAGIC-FORMNAME_SCHLUESSEL[MAGIC-LISTCOMPONENTNAME.[MAGIC-FORMFIELDNAME]]
 * <p>
 * zB in HTML:
 * <p>
 * 'MY_FORM_1234567[ALISTCOMPONENTINSIDEANOTHERLISTCOMPONENT.ANOTHERFORMFIELD]'
 * <p>
 * In der Dokumentation sind relative Formfields der Übersichtlichkeit wegen immer ohne dem Formnamen geschrieben
 * 
 * <p>
 * Beispiel:
 * <ul>
 * <li>Formularname: <code>TEST</code>
 * <li>Komponente auf Formularebene: <code>componentId</code>
 * <li>Feld der Komponente: <code>field.value</code>
 * </ul>
 * <p>
 * In der Templatesprache eines Input-Feldes mit dem Namen 'value':!#resolve:`form.${nodeinfo.identifierString}.value`>
 * 
 * Hier muss die Componentid als Namespace genutzt werden um auf den Wert dieses Input Feldes zugreifen zu können.
 * 
 * 
 */
public final class ListComponent extends CollectionComponent implements ResolvableComponent {

	/**
	 * Erzeugt eine ListComponent
	 */
	public ListComponent() {
		super();
	}

	/**
	 * Erzeugt eine ListComponent with einer explizten Comp-id
	 */
	public ListComponent(String id) {
		super(id);
	}

	/* Folgende Methoden werden hier bloß sichtbar gemacht */

	/**
	 * Fügt eine FormComponente unter einem Namen an
	 */
	public FormComponent setComponent(String name, FormComponent component) throws IllegalComponentIdException {
		return super.setComponent(name, component);
	}

	/**
	 * Entfernt einen permanenten Namen von der Componente
	 */
	public FormComponent removeComponent(String name) {
		return super.removeComponent(name);
	}

	/**
	 * Returns a form element
	 */
	public FormElement getComponent(String name) {
		return super.getComponent(name);
	}

	/**
	 * Resolves a component of this list
	 * 
	 * @param name name of the component (may contain namespaces)
	 * @return null if the component is not found
	 */
	public FormElement resolveComponent(String name) {
		return super.resolveComponent(name);
	}

	/**
	 * Invalidiert die Namen der Komponenten
	 */
	public void unsetComponents() {
		super.unsetComponents();
	}

	/**
	 * Returns the set of all component identifiers
	 * 
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.CollectionComponent#getComponentNames()
	 */
	public Set getComponentNames() {
		// Live key view of componentMap; removing from it removes the component.
		return componentMap.keySet();
	}

	/**
	 * Returns all contained formcomponents as list
	 */
	public Collection getComponents() {
		// Live value view of componentMap, in the same order as getComponentNames.
		return componentMap.values();
	}


	/**
	 * Generiert die HTML Repräsentation der Componente
	 */
	public FormRenderData render(Prefixer prefix, RenderStyle style) {
		FormRenderData renderData = getRenderData("list", style);

		// LinkedHashMap keeps the componentMap order, so items render in the order components were
		// added.
		Map items = new LinkedHashMap(componentMap.size());

		Iterator it = componentMap.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();

			String name = (String) entry.getKey();
			FormComponent component = (FormComponent) entry.getValue();

			// Invisible components are left out of items entirely, not rendered empty.
			if (component.isVisible()) {
				RuntimeProfiler.beginMark("FormPlugin2/Component.render", component.getComponentType());
				try {
					// Each child gets a prefixer scoped to its name, which nests field names as
					// described for this class.
					items.put(name, component.render(prefix.getPrefixer(name), style));
				} finally {
					// endMark in finally keeps profiler marks balanced when a child render throws.
					RuntimeProfiler.endMark("FormPlugin2/Component.render", component.getComponentType());
				}
			}
		}

		renderData.put("items", items);
		renderData.put("label", getLabel());
		return renderData;
	}

	/**
	 * This component class can not set the focus for a contained component
	 */
	protected void onSetFocus(String componentPath) {}

	/**
	 * This component class can not return a preferred child form component
	 */
	protected String getPreferredFocusComponent() {
		// null means this list names no preferred focus target.
		return null;
	}
}
