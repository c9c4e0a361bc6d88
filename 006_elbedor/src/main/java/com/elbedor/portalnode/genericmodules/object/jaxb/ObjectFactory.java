/*
 * Builds a JAXB context for documents whose root element is views, and hands out fresh content
 * objects for each element and type interface of that binding. A static block fills a map from 98
 * interface classes to implementation class names, plus a root-tag map that binds the unqualified
 * element views to the Views interface. Both maps go, together with this class, into one shared
 * GrammarInfoImpl that every constructor passes to DefaultJAXBContextImpl. Each create method
 * instantiates, with new, the same class that the map names for its interface, and seven of them
 * also have a String overload that forwards element content to the implementation's constructor.
 * Implementations come from jaxb.impl, from the generator package, and from plugins.form.component
 * and its datasourcelist subpackage, while newInstance, getProperty and setProperty only delegate
 * to the superclass.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.DefaultJAXBContextImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.GrammarInfo;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.GrammarInfoImpl;

/**
 * JAXB Object Factory
 *
 */
public class ObjectFactory extends DefaultJAXBContextImpl {

	/**
	 * internal map for the default implementation classes
	 */
	private static java.util.HashMap defaultImplementations = new java.util.HashMap( 132, 0.75f );

	/**
	 * internal map for the root tags
	 */
	private static java.util.HashMap rootTagMap = new java.util.HashMap();

	/**
	 * GrammarInfo object that is passed to the implementation of unmarshaller
	 */
	public static final GrammarInfo grammarInfo = new GrammarInfoImpl( rootTagMap, defaultImplementations, ObjectFactory.class );

	/**
	 * Class literal for JAXBVersion, held in a public constant. Static fields and blocks run in
	 * source order, so this is set after grammarInfo and before the static block below, and
	 * loading this factory makes that class a load-time dependency.
	 */
	public static final Class version = com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class;

	static {
		// Entries are added only after grammarInfo has already received both maps, because static
		// fields and this block run in source order; anything GrammarInfoImpl reads from them at
		// construction time sees them empty. Keys are interface Class objects and values are class
		// names as Strings, so filling the map does not itself load the implementation classes.
		// There are 98 puts, and the map was sized 132 with load factor 0.75, a threshold of at
		// least 99, so all of them fit without a resize.
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentInformationcomponent.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl");
		// First entry whose value lies in the generator package rather than jaxb.impl.
		// createFeedbackComponent below names the same class on its own, so a change to either the
		// map value or the create method must be mirrored in the other.
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.FeedbackComponent.class, "com.elbedor.portalnode.genericmodules.object.generator.FeedbackComponentGenerator");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesVieweditrule.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesVieweditruleImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesProperties.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesPropertiesImpl");
		// Key and value share the simple name Views but live in different packages. The fully
		// qualified names keep them apart here, and an import of either would shadow the other in
		// this file.
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.Views.class, "com.elbedor.portalnode.genericmodules.object.generator.Views");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsAdvancedsearchType.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsAdvancedsearchTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.LinkList.class, "com.elbedor.portalnode.genericmodules.object.generator.LinkListGenerator");
		// The value separates outer and nested class names with dots, the same form the source
		// uses in createViewDefaultbuttonsType further down.
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.View.DefaultbuttonsType.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewImpl.DefaultbuttonsTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentCheckboxcomponent.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.InformationComponent.class, "com.elbedor.portalnode.genericmodules.object.generator.InformationComponentGenerator");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewreference.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewreferenceImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent.class, "com.elbedor.portalnode.genericmodules.object.generator.NestedFormComponentGenerator");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.Tab.ContentType.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.CallableAction.class, "com.elbedor.portalnode.genericmodules.object.generator.CallableActionInvoker");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ListComponent.class, "com.elbedor.portalnode.genericmodules.object.generator.ListComponentGenerator");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelations.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeComponentRelationsImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentListcomponent.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponent.class, "com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDatasourcelistcomponent.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.PasswordComponent.class, "com.elbedor.portalnode.genericmodules.object.generator.PasswordComponentGenerator");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean.Pcondition.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.PBooleanImpl.PconditionImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.SelectComponent.class, "com.elbedor.portalnode.genericmodules.object.generator.SelectComponentGenerator");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsQuicksearchType.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsQuicksearchTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesCallableactions.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesCallableactionsImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDatecomponent.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDownloadcomponent.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.VersionInformationComponent.class, "com.elbedor.portalnode.genericmodules.object.generator.VersionInformationComponentGenerator");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.Action.class, "com.elbedor.portalnode.genericmodules.object.generator.ActionInvoker");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.SelectComponent.OptionsType.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.SelectComponentImpl.OptionsTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.class, "com.elbedor.portalnode.genericmodules.object.generator.ActionParameters");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.Action.OnsuccessType.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionImpl.OnsuccessTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDatasourceselectcomponent.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.SelectComponent.OptionsType.OptionType.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.SelectComponentImpl.OptionsTypeImpl.OptionTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.Link.SetsType.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.TabComponent.ContentType.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabComponentImpl.ContentTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.Link.class, "com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceSelectComponent.class, "com.elbedor.portalnode.genericmodules.object.generator.DSSelectCompGenerator");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.DownloadComponent.class, "com.elbedor.portalnode.genericmodules.object.generator.DownloadComponentGenerator");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentTextcomponent.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.FileUploadComponent.class, "com.elbedor.portalnode.genericmodules.object.generator.FileUploadComponentGenerator");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentNumbercomponent.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.CheckboxComponent.class, "com.elbedor.portalnode.genericmodules.object.generator.CheckboxComponentGenerator");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean.class, "com.elbedor.portalnode.genericmodules.object.generator.PBoolean");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentNestedformcomponent.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.TabComponent.class, "com.elbedor.portalnode.genericmodules.object.generator.TabComponentGenerator");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentVersioningcomponent.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesOnload.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnloadImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.OnviewType.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.OnviewTypeImpl");
		// ComponentPaging is implemented by a class from plugins.form.component, a third package
		// beside jaxb.impl and generator, and that class keeps the interface's simple name.
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPaging.class, "com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.OnloadType.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.OnloadTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.CaptchaComponent.class, "com.elbedor.portalnode.genericmodules.object.generator.CaptchaComponentGenerator");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ButtonComponent.ErrorcheckType.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ButtonComponentImpl.ErrorcheckTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.Link.SetsType.SetType.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.SetTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentFileuploadcomponent.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponent.class, "com.elbedor.portalnode.genericmodules.object.generator.DatasourceListCompGenerator");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ButtonComponent.class, "com.elbedor.portalnode.genericmodules.object.generator.ButtonComponentGenerator");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean.Prule.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.PBooleanImpl.PruleImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentCaptchacomponent.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.Tab.class, "com.elbedor.portalnode.genericmodules.object.generator.TabGenerator");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentTextareacomponent.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.VersioningComponent.class, "com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeNodeActions.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeNodeActionsImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewaddrule.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewaddruleImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.LinkList.Link.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkListImpl.LinkImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.LabelComponent.class, "com.elbedor.portalnode.genericmodules.object.generator.LabelComponentGenerator");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDatasourcetreecomponent.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.View.DefaultbuttonsType.ButtonType.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewImpl.DefaultbuttonsTypeImpl.ButtonTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.CallableActions.class, "com.elbedor.portalnode.genericmodules.object.generator.CallableActionsInvoker");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.SelectComponent.OptionspropertyType.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.SelectComponentImpl.OptionspropertyTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentPasswordcomponent.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ListComponent.ContentType.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType.PropertyType.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl.PropertyTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentFeedbackcomponent.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.Actions.class, "com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.Column.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeNodeAction.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeNodeActionImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.TextAreaComponent.class, "com.elbedor.portalnode.genericmodules.object.generator.TextAreaComponentGenerator");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentTabcomponent.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl");
		// JAXBDSListCompSettings maps to DSListSettings in the datasourcelist plugin package, so
		// key and value share no name. Search by the interface name to find both this entry and
		// createJAXBDSListCompSettings.
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.JAXBDSListCompSettings.class, "com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsColumnsType.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsColumnsTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.ParameterType.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionParametersImpl.ParameterTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.NumberComponent.FractiondigitsType.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.NumberComponentImpl.FractiondigitsTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent.ContentType.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelation.class, "com.elbedor.portalnode.genericmodules.object.generator.DSTreeComponentRelation");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.DateComponent.class, "com.elbedor.portalnode.genericmodules.object.generator.DateComponentGenerator");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.Action.OnfailureType.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionImpl.OnfailureTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean.Pobject.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.PBooleanImpl.PobjectImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.View.class, "com.elbedor.portalnode.genericmodules.object.generator.View");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentSelectcomponent.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ViewsType.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewsTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentVersioninformationcomponent.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentLabelcomponent.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.TextComponent.class, "com.elbedor.portalnode.genericmodules.object.generator.TextComponentGenerator");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesOnview.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnviewImpl");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.NumberComponent.class, "com.elbedor.portalnode.genericmodules.object.generator.NumberComponentGenerator");
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewfollower.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewfollowerImpl");
		// Last of the 98 implementation entries. A new content interface needs an entry here and a
		// matching create method below to be handled the way the others are.
		defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentButtoncomponent.class, "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl");
		// This is the only root tag registered: a QName with an empty namespace URI and the local
		// part views, mapped to the Views interface. QName equality compares both parts, so an
		// element named views in any non-empty namespace does not match this key.
		rootTagMap.put(new javax.xml.namespace.QName("", "views"), com.elbedor.portalnode.genericmodules.object.jaxb.Views.class);
	}

	/**
	 * Every instance passes the same static grammarInfo, so all ObjectFactory objects share one
	 * GrammarInfoImpl and its two maps. The JVM completes the static initialization above before
	 * any constructor runs, so both maps are already filled by then.
	 */
	public ObjectFactory() {
		super(grammarInfo);
	}

	/**
	 * Overrides with the same signature and only delegates. The result, and any JAXBException,
	 * come entirely from DefaultJAXBContextImpl for the same argument.
	 */
	public Object newInstance( Class javaContentInterface )
		throws javax.xml.bind.JAXBException {
		return super.newInstance(javaContentInterface);
	}

	/**
	 * Pure delegation; the value returned, and any PropertyException, come from the superclass for
	 * the same name.
	 */
	public Object getProperty( String name ) throws javax.xml.bind.PropertyException {
		return super.getProperty(name);
	}

	/**
	 * Pure delegation with no filtering of names or values here; any PropertyException is raised
	 * by the superclass.
	 */
	public void setProperty( String name, Object value ) throws javax.xml.bind.PropertyException {
		super.setProperty(name, value);
	}

	/**
	 * Create instance of AnyComponentInformationcomponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentInformationcomponent createAnyComponentInformationcomponent()
		throws javax.xml.bind.JAXBException {
		// Returns an instance of the jaxb.impl class that the map lists for
		// AnyComponentInformationcomponent, so objects made here and classes named by the map
		// agree. Callers see only the interface type.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl();
	}

	/**
	 * Create instance of FeedbackComponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.FeedbackComponent createFeedbackComponent()
		throws javax.xml.bind.JAXBException {
		// Returns a generator-package object, the same class named by the FeedbackComponent map
		// entry. That class must be assignable to FeedbackComponent for this return to compile.
		return new com.elbedor.portalnode.genericmodules.object.generator.FeedbackComponentGenerator();
	}

	/**
	 * Create instance of ViewNodesVieweditrule.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesVieweditrule createViewNodesVieweditrule()
		throws javax.xml.bind.JAXBException {
		// No-argument form of a pair. The overload below takes element content, and both forms
		// build ViewNodesVieweditruleImpl, matching the map entry for this interface.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesVieweditruleImpl();
	}

	/**
	 * Create instance of ViewNodesVieweditrule and initialize it with the (element) content of given string.
	 *
	 * @param value (element) content, must be an acceptable value of the datatype
	 */	public com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesVieweditrule createViewNodesVieweditrule( String value )
		throws javax.xml.bind.JAXBException {
		// The String is passed unchanged as the only constructor argument. This method makes no
		// check of its own, so the handling of an unacceptable or null value is left entirely to
		// ViewNodesVieweditruleImpl.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesVieweditruleImpl(value);
	}

	/**
	 * Create instance of ViewNodesProperties.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesProperties createViewNodesProperties()
		throws javax.xml.bind.JAXBException {
		// Each call makes a new object with new, so two calls never return the same instance. The
		// class agrees with the ViewNodesProperties entry in the static map.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesPropertiesImpl();
	}

	/**
	 * Create instance of Views.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.Views createViews()
		throws javax.xml.bind.JAXBException {
		// Resolves to generator.Views, which shares its simple name with the jaxb.Views interface
		// it must implement for this to compile. Views is also the interface that the root-tag map
		// binds to views, and its map entry names this same generator class.
		return new com.elbedor.portalnode.genericmodules.object.generator.Views();
	}

	/**
	 * Create instance of DatasourceListComponentSettingsAdvancedsearchType.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsAdvancedsearchType createDatasourceListComponentSettingsAdvancedsearchType()
		throws javax.xml.bind.JAXBException {
		// Creates the jaxb.impl class that the map also names for
		// DatasourceListComponentSettingsAdvancedsearchType; the quicksearch and columns settings
		// types follow the same pattern.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsAdvancedsearchTypeImpl();
	}

	/**
	 * Create instance of LinkList.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.LinkList createLinkList()
		throws javax.xml.bind.JAXBException {
		// LinkList is built as LinkListGenerator from the generator package. Its nested Link type
		// has a separate factory, createLinkListLink, which returns a jaxb.impl class instead.
		return new com.elbedor.portalnode.genericmodules.object.generator.LinkListGenerator();
	}

	/**
	 * Create instance of View.DefaultbuttonsType.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.View.DefaultbuttonsType createViewDefaultbuttonsType()
		throws javax.xml.bind.JAXBException {
		// new is applied to the nested class with no outer instance, so DefaultbuttonsTypeImpl
		// must be a static nested class of ViewImpl. Its own nested ButtonTypeImpl is made by
		// createViewDefaultbuttonsTypeButtonType.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewImpl.DefaultbuttonsTypeImpl();
	}

	/**
	 * Create instance of AnyComponentCheckboxcomponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentCheckboxcomponent createAnyComponentCheckboxcomponent()
		throws javax.xml.bind.JAXBException {
		// Like every AnyComponent factory here, this returns the jaxb.impl class named after the
		// interface with an Impl suffix, which is the rule the map follows for all AnyComponent
		// keys.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl();
	}

	/**
	 * Create instance of InformationComponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.InformationComponent createInformationComponent()
		throws javax.xml.bind.JAXBException {
		// InformationComponent and AnyComponentInformationcomponent are separate interfaces with
		// separate factories: this one yields a generator class, the other a jaxb.impl class.
		return new com.elbedor.portalnode.genericmodules.object.generator.InformationComponentGenerator();
	}

	/**
	 * Create instance of ViewNodesViewreference.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewreference createViewNodesViewreference()
		throws javax.xml.bind.JAXBException {
		// First of the Viewreference pair; this form passes no content to the constructor, while
		// the String overload below does.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewreferenceImpl();
	}

	/**
	 * Create instance of ViewNodesViewreference and initialize it with the (element) content of given string.
	 *
	 * @param value (element) content, must be an acceptable value of the datatype
	 */	public com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewreference createViewNodesViewreference( String value )
		throws javax.xml.bind.JAXBException {
		// Forwards value as the only constructor argument. Any check against the datatype happens
		// inside ViewNodesViewreferenceImpl, not in this factory.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewreferenceImpl(value);
	}

	/**
	 * Create instance of NestedFormComponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent createNestedFormComponent()
		throws javax.xml.bind.JAXBException {
		// NestedFormComponentGenerator is the class for NestedFormComponent. Its nested
		// ContentType has its own factory, createNestedFormComponentContentType, which returns a
		// jaxb.impl nested class instead.
		return new com.elbedor.portalnode.genericmodules.object.generator.NestedFormComponentGenerator();
	}

	/**
	 * Create instance of Tab.ContentType.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.Tab.ContentType createTabContentType()
		throws javax.xml.bind.JAXBException {
		// TabImpl.ContentTypeImpl is created without a TabImpl instance, which the language allows
		// only for a static nested class. Tab.ContentType and TabComponent.ContentType are
		// different interfaces with different implementations.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl();
	}

	/**
	 * Create instance of CallableAction.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.CallableAction createCallableAction()
		throws javax.xml.bind.JAXBException {
		// CallableAction maps to CallableActionInvoker, whose name differs from the interface's.
		// The plural CallableActions has its own invoker, created by createCallableActions.
		return new com.elbedor.portalnode.genericmodules.object.generator.CallableActionInvoker();
	}

	/**
	 * Create instance of ListComponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.ListComponent createListComponent()
		throws javax.xml.bind.JAXBException {
		// Generator class for ListComponent. ListComponent.ContentType is created separately and
		// comes from jaxb.impl.
		return new com.elbedor.portalnode.genericmodules.object.generator.ListComponentGenerator();
	}

	/**
	 * Create instance of DatasourceTreeComponentRelations.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelations createDatasourceTreeComponentRelations()
		throws javax.xml.bind.JAXBException {
		// Plural relations type from jaxb.impl. The singular DatasourceTreeComponentRelation maps
		// instead to generator.DSTreeComponentRelation.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeComponentRelationsImpl();
	}

	/**
	 * Create instance of AnyComponentListcomponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentListcomponent createAnyComponentListcomponent()
		throws javax.xml.bind.JAXBException {
		// Same Impl-suffix rule as the other AnyComponent factories; the class matches the
		// AnyComponentListcomponent map entry.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl();
	}

	/**
	 * Create instance of DatasourceTreeComponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponent createDatasourceTreeComponent()
		throws javax.xml.bind.JAXBException {
		// Returns DatasourceTreeComponentGenerator. This class and the map value for
		// DatasourceTreeComponent are written out separately, so both must name the same class.
		return new com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator();
	}

	/**
	 * Create instance of AnyComponentDatasourcelistcomponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDatasourcelistcomponent createAnyComponentDatasourcelistcomponent()
		throws javax.xml.bind.JAXBException {
		// jaxb.impl class for AnyComponentDatasourcelistcomponent. Its counterpart
		// DatasourceListComponent is built by DatasourceListCompGenerator.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl();
	}

	/**
	 * Create instance of PasswordComponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.PasswordComponent createPasswordComponent()
		throws javax.xml.bind.JAXBException {
		// Generator-package implementation for PasswordComponent. The
		// AnyComponentPasswordcomponent type is made by its own factory further down.
		return new com.elbedor.portalnode.genericmodules.object.generator.PasswordComponentGenerator();
	}

	/**
	 * Create instance of PBoolean.Pcondition.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean.Pcondition createPBooleanPcondition()
		throws javax.xml.bind.JAXBException {
		// Pcondition is nested in PBoolean, and its implementation is nested in
		// jaxb.impl.PBooleanImpl even though PBoolean itself maps to generator.PBoolean.
		// PconditionImpl must be static for this bare new expression to compile.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.PBooleanImpl.PconditionImpl();
	}

	/**
	 * Create instance of PBoolean.Pcondition and initialize it with the (element) content of given string.
	 *
	 * @param value (element) content, must be an acceptable value of the datatype
	 */	public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean.Pcondition createPBooleanPcondition( String value )
		throws javax.xml.bind.JAXBException {
		// String form of the Pcondition factory. The value reaches PconditionImpl untouched, and
		// nothing here catches a value that is not acceptable for the datatype.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.PBooleanImpl.PconditionImpl(value);
	}

	/**
	 * Create instance of ComponentPropertiesType.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType createComponentPropertiesType()
		throws javax.xml.bind.JAXBException {
		// The outer properties type from jaxb.impl; its nested PropertyType is created by
		// createComponentPropertiesTypePropertyType from the same outer Impl class.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl();
	}

	/**
	 * Create instance of SelectComponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.SelectComponent createSelectComponent()
		throws javax.xml.bind.JAXBException {
		// SelectComponentGenerator implements SelectComponent. The three nested types OptionsType,
		// OptionType and OptionspropertyType all come from SelectComponentImpl in jaxb.impl
		// instead.
		return new com.elbedor.portalnode.genericmodules.object.generator.SelectComponentGenerator();
	}

	/**
	 * Create instance of DatasourceListComponentSettingsQuicksearchType.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsQuicksearchType createDatasourceListComponentSettingsQuicksearchType()
		throws javax.xml.bind.JAXBException {
		// Quicksearch settings type, created from jaxb.impl just as the map lists it.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsQuicksearchTypeImpl();
	}

	/**
	 * Create instance of ViewNodesCallableactions.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesCallableactions createViewNodesCallableactions()
		throws javax.xml.bind.JAXBException {
		// jaxb.impl class for ViewNodesCallableactions. Unlike the ViewNodes types for editrule,
		// reference, addrule and follower, it has no String overload.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesCallableactionsImpl();
	}

	/**
	 * Create instance of AnyComponentDatecomponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDatecomponent createAnyComponentDatecomponent()
		throws javax.xml.bind.JAXBException {
		// AnyComponentDatecomponentImpl, under the Impl-suffix rule; DateComponent itself is
		// created by DateComponentGenerator.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl();
	}

	/**
	 * Create instance of AnyComponentDownloadcomponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDownloadcomponent createAnyComponentDownloadcomponent()
		throws javax.xml.bind.JAXBException {
		// AnyComponentDownloadcomponent gets a jaxb.impl class while DownloadComponent gets a
		// generator class, and the two factories are independent.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl();
	}

	/**
	 * Create instance of VersionInformationComponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.VersionInformationComponent createVersionInformationComponent()
		throws javax.xml.bind.JAXBException {
		// Generator-package implementation. VersionInformationComponent and VersioningComponent
		// are distinct interfaces with distinct generator classes.
		return new com.elbedor.portalnode.genericmodules.object.generator.VersionInformationComponentGenerator();
	}

	/**
	 * Create instance of Action.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.Action createAction()
		throws javax.xml.bind.JAXBException {
		// Action is implemented by ActionInvoker. Its nested OnsuccessType and OnfailureType come
		// from ActionImpl in jaxb.impl rather than from the invoker.
		return new com.elbedor.portalnode.genericmodules.object.generator.ActionInvoker();
	}

	/**
	 * Create instance of SelectComponent.OptionsType.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.SelectComponent.OptionsType createSelectComponentOptionsType()
		throws javax.xml.bind.JAXBException {
		// OptionsTypeImpl is nested in SelectComponentImpl and built without an outer instance, so
		// each call yields a new, independent options object.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.SelectComponentImpl.OptionsTypeImpl();
	}

	/**
	 * Create instance of ActionParameters.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters createActionParameters()
		throws javax.xml.bind.JAXBException {
		// Resolves to generator.ActionParameters, a class with the interface's own simple name.
		// Only the fully qualified name here tells the two apart.
		return new com.elbedor.portalnode.genericmodules.object.generator.ActionParameters();
	}

	/**
	 * Create instance of Action.OnsuccessType.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.Action.OnsuccessType createActionOnsuccessType()
		throws javax.xml.bind.JAXBException {
		// Nested in jaxb.impl.ActionImpl, although Action itself is created as an ActionInvoker.
		// OnfailureType is its sibling, made by createActionOnfailureType.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionImpl.OnsuccessTypeImpl();
	}

	/**
	 * Create instance of AnyComponentDatasourceselectcomponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDatasourceselectcomponent createAnyComponentDatasourceselectcomponent()
		throws javax.xml.bind.JAXBException {
		// jaxb.impl class for AnyComponentDatasourceselectcomponent. DatasourceSelectComponent
		// itself maps to DSSelectCompGenerator.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl();
	}

	/**
	 * Create instance of SelectComponent.OptionsType.OptionType.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.SelectComponent.OptionsType.OptionType createSelectComponentOptionsTypeOptionType()
		throws javax.xml.bind.JAXBException {
		// Two levels of nesting, OptionTypeImpl in OptionsTypeImpl in SelectComponentImpl, with no
		// enclosing instances passed. Both inner levels must therefore be static nested classes.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.SelectComponentImpl.OptionsTypeImpl.OptionTypeImpl();
	}

	/**
	 * Create instance of Link.SetsType.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.Link.SetsType createLinkSetsType()
		throws javax.xml.bind.JAXBException {
		// SetsTypeImpl nests in jaxb.impl.LinkImpl, while Link itself maps to LinkGenerator.
		// SetType, one level further in, has its own factory.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl();
	}

	/**
	 * Create instance of TabComponent.ContentType.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.TabComponent.ContentType createTabComponentContentType()
		throws javax.xml.bind.JAXBException {
		// TabComponent.ContentType gets TabComponentImpl.ContentTypeImpl, not the TabImpl class
		// used for Tab.ContentType.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabComponentImpl.ContentTypeImpl();
	}

	/**
	 * Create instance of Link.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.Link createLink()
		throws javax.xml.bind.JAXBException {
		// Link is created as a LinkGenerator. LinkList.Link is a different nested interface, whose
		// factory returns LinkListImpl.LinkImpl.
		return new com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator();
	}

	/**
	 * Create instance of DatasourceSelectComponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceSelectComponent createDatasourceSelectComponent()
		throws javax.xml.bind.JAXBException {
		// DatasourceSelectComponent maps to DSSelectCompGenerator, a shortened class name, and the
		// map entry at the top must name the same class.
		return new com.elbedor.portalnode.genericmodules.object.generator.DSSelectCompGenerator();
	}

	/**
	 * Create instance of DownloadComponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.DownloadComponent createDownloadComponent()
		throws javax.xml.bind.JAXBException {
		// Generator class for DownloadComponent, the same one its map entry names.
		return new com.elbedor.portalnode.genericmodules.object.generator.DownloadComponentGenerator();
	}

	/**
	 * Create instance of AnyComponentTextcomponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentTextcomponent createAnyComponentTextcomponent()
		throws javax.xml.bind.JAXBException {
		// Impl-suffix class for AnyComponentTextcomponent. TextComponent and TextAreaComponent
		// each have their own generator factory.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl();
	}

	/**
	 * Create instance of FileUploadComponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.FileUploadComponent createFileUploadComponent()
		throws javax.xml.bind.JAXBException {
		// FileUploadComponentGenerator is the class for FileUploadComponent both here and in the
		// map.
		return new com.elbedor.portalnode.genericmodules.object.generator.FileUploadComponentGenerator();
	}

	/**
	 * Create instance of AnyComponentNumbercomponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentNumbercomponent createAnyComponentNumbercomponent()
		throws javax.xml.bind.JAXBException {
		// jaxb.impl class for AnyComponentNumbercomponent. NumberComponent and its nested
		// FractiondigitsType are created by two other methods.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl();
	}

	/**
	 * Create instance of CheckboxComponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.CheckboxComponent createCheckboxComponent()
		throws javax.xml.bind.JAXBException {
		// Generator for CheckboxComponent. AnyComponentCheckboxcomponent is built separately from
		// jaxb.impl.
		return new com.elbedor.portalnode.genericmodules.object.generator.CheckboxComponentGenerator();
	}

	/**
	 * Create instance of PBoolean.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean createPBoolean()
		throws javax.xml.bind.JAXBException {
		// PBoolean resolves to generator.PBoolean, another case where class and interface share a
		// simple name. Its nested Pcondition, Prule and Pobject types come from
		// jaxb.impl.PBooleanImpl.
		return new com.elbedor.portalnode.genericmodules.object.generator.PBoolean();
	}

	/**
	 * Create instance of AnyComponentNestedformcomponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentNestedformcomponent createAnyComponentNestedformcomponent()
		throws javax.xml.bind.JAXBException {
		// jaxb.impl class for AnyComponentNestedformcomponent, under the AnyComponent naming rule.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl();
	}

	/**
	 * Create instance of TabComponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.TabComponent createTabComponent()
		throws javax.xml.bind.JAXBException {
		// TabComponentGenerator implements TabComponent. Tab, a separate interface, gets
		// TabGenerator.
		return new com.elbedor.portalnode.genericmodules.object.generator.TabComponentGenerator();
	}

	/**
	 * Create instance of AnyComponentVersioningcomponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentVersioningcomponent createAnyComponentVersioningcomponent()
		throws javax.xml.bind.JAXBException {
		// jaxb.impl class for AnyComponentVersioningcomponent. VersioningComponent itself is
		// produced by VersioningComponentGenerator.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl();
	}

	/**
	 * Create instance of ViewNodesOnload.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesOnload createViewNodesOnload()
		throws javax.xml.bind.JAXBException {
		// jaxb.impl class for ViewNodesOnload. OnloadType is a separate interface with its own
		// Impl.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnloadImpl();
	}

	/**
	 * Create instance of OnviewType.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.OnviewType createOnviewType()
		throws javax.xml.bind.JAXBException {
		// OnviewType maps to OnviewTypeImpl. ViewNodesOnview is a different interface with its own
		// factory near the end.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.OnviewTypeImpl();
	}

	/**
	 * Create instance of ComponentPaging.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPaging createComponentPaging()
		throws javax.xml.bind.JAXBException {
		// ComponentPaging comes from plugins.form.component, outside both jaxb.impl and generator.
		// It has the interface's simple name, so only the package tells them apart.
		return new com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging();
	}

	/**
	 * Create instance of OnloadType.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.OnloadType createOnloadType()
		throws javax.xml.bind.JAXBException {
		// jaxb.impl class for OnloadType, as listed in the map.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.OnloadTypeImpl();
	}

	/**
	 * Create instance of CaptchaComponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.CaptchaComponent createCaptchaComponent()
		throws javax.xml.bind.JAXBException {
		// CaptchaComponentGenerator for CaptchaComponent. The AnyComponentCaptchacomponent type is
		// created elsewhere from jaxb.impl.
		return new com.elbedor.portalnode.genericmodules.object.generator.CaptchaComponentGenerator();
	}

	/**
	 * Create instance of ButtonComponent.ErrorcheckType.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.ButtonComponent.ErrorcheckType createButtonComponentErrorcheckType()
		throws javax.xml.bind.JAXBException {
		// ErrorcheckTypeImpl nests in jaxb.impl.ButtonComponentImpl, although ButtonComponent
		// itself is built as ButtonComponentGenerator. It must be a static nested class for this
		// new expression to compile.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ButtonComponentImpl.ErrorcheckTypeImpl();
	}

	/**
	 * Create instance of Link.SetsType.SetType.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.Link.SetsType.SetType createLinkSetsTypeSetType()
		throws javax.xml.bind.JAXBException {
		// SetTypeImpl sits two levels deep, inside SetsTypeImpl inside LinkImpl, and is created
		// with no outer objects at all.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.SetTypeImpl();
	}

	/**
	 * Create instance of AnyComponentFileuploadcomponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentFileuploadcomponent createAnyComponentFileuploadcomponent()
		throws javax.xml.bind.JAXBException {
		// Impl-suffix class for AnyComponentFileuploadcomponent, as in the map.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl();
	}

	/**
	 * Create instance of DatasourceListComponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponent createDatasourceListComponent()
		throws javax.xml.bind.JAXBException {
		// DatasourceListComponent maps to DatasourceListCompGenerator, a shortened name. Its
		// settings types come from jaxb.impl or, for JAXBDSListCompSettings, from the
		// datasourcelist plugin package.
		return new com.elbedor.portalnode.genericmodules.object.generator.DatasourceListCompGenerator();
	}

	/**
	 * Create instance of ButtonComponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.ButtonComponent createButtonComponent()
		throws javax.xml.bind.JAXBException {
		// ButtonComponentGenerator for ButtonComponent, matching the map.
		return new com.elbedor.portalnode.genericmodules.object.generator.ButtonComponentGenerator();
	}

	/**
	 * Create instance of PBoolean.Prule.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean.Prule createPBooleanPrule()
		throws javax.xml.bind.JAXBException {
		// No-argument Prule factory. The overload after it passes element content to the same
		// nested class.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.PBooleanImpl.PruleImpl();
	}

	/**
	 * Create instance of PBoolean.Prule and initialize it with the (element) content of given string.
	 *
	 * @param value (element) content, must be an acceptable value of the datatype
	 */	public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean.Prule createPBooleanPrule( String value )
		throws javax.xml.bind.JAXBException {
		// Hands value straight to the String constructor of PruleImpl, with no check in this
		// factory.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.PBooleanImpl.PruleImpl(value);
	}

	/**
	 * Create instance of AnyComponentCaptchacomponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentCaptchacomponent createAnyComponentCaptchacomponent()
		throws javax.xml.bind.JAXBException {
		// jaxb.impl class for AnyComponentCaptchacomponent, under the AnyComponent naming rule.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl();
	}

	/**
	 * Create instance of Tab.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.Tab createTab()
		throws javax.xml.bind.JAXBException {
		// Tab is created as a TabGenerator. Its nested ContentType comes from jaxb.impl.TabImpl.
		return new com.elbedor.portalnode.genericmodules.object.generator.TabGenerator();
	}

	/**
	 * Create instance of AnyComponentTextareacomponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentTextareacomponent createAnyComponentTextareacomponent()
		throws javax.xml.bind.JAXBException {
		// Impl-suffix class for AnyComponentTextareacomponent.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl();
	}

	/**
	 * Create instance of VersioningComponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.VersioningComponent createVersioningComponent()
		throws javax.xml.bind.JAXBException {
		// Generator for VersioningComponent, matching the map value.
		return new com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator();
	}

	/**
	 * Create instance of DatasourceTreeNodeActions.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeNodeActions createDatasourceTreeNodeActions()
		throws javax.xml.bind.JAXBException {
		// Plural tree-node actions type from jaxb.impl. DatasourceTreeNodeAction has its own
		// jaxb.impl factory further down.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeNodeActionsImpl();
	}

	/**
	 * Create instance of ViewNodesViewaddrule.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewaddrule createViewNodesViewaddrule()
		throws javax.xml.bind.JAXBException {
		// No-argument form of the Viewaddrule pair; both forms build ViewNodesViewaddruleImpl.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewaddruleImpl();
	}

	/**
	 * Create instance of ViewNodesViewaddrule and initialize it with the (element) content of given string.
	 *
	 * @param value (element) content, must be an acceptable value of the datatype
	 */	public com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewaddrule createViewNodesViewaddrule( String value )
		throws javax.xml.bind.JAXBException {
		// value is passed unchanged; what counts as acceptable content is decided by
		// ViewNodesViewaddruleImpl, not here.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewaddruleImpl(value);
	}

	/**
	 * Create instance of LinkList.Link.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.LinkList.Link createLinkListLink()
		throws javax.xml.bind.JAXBException {
		// LinkList.Link maps to LinkListImpl.LinkImpl, a static nested jaxb.impl class, while
		// LinkList itself is a LinkListGenerator. It is distinct from the top-level Link
		// interface, whose factory returns LinkGenerator.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkListImpl.LinkImpl();
	}

	/**
	 * Create instance of LabelComponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.LabelComponent createLabelComponent()
		throws javax.xml.bind.JAXBException {
		// Generator for LabelComponent, matching the map.
		return new com.elbedor.portalnode.genericmodules.object.generator.LabelComponentGenerator();
	}

	/**
	 * Create instance of AnyComponentDatasourcetreecomponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDatasourcetreecomponent createAnyComponentDatasourcetreecomponent()
		throws javax.xml.bind.JAXBException {
		// jaxb.impl class for AnyComponentDatasourcetreecomponent, under the AnyComponent naming
		// rule.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl();
	}

	/**
	 * Create instance of View.DefaultbuttonsType.ButtonType.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.View.DefaultbuttonsType.ButtonType createViewDefaultbuttonsTypeButtonType()
		throws javax.xml.bind.JAXBException {
		// Three nesting levels, ButtonTypeImpl in DefaultbuttonsTypeImpl in ViewImpl, all created
		// without outer instances. View itself is generator.View.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewImpl.DefaultbuttonsTypeImpl.ButtonTypeImpl();
	}

	/**
	 * Create instance of CallableActions.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.CallableActions createCallableActions()
		throws javax.xml.bind.JAXBException {
		// CallableActions maps to CallableActionsInvoker, while the singular CallableAction uses
		// CallableActionInvoker.
		return new com.elbedor.portalnode.genericmodules.object.generator.CallableActionsInvoker();
	}

	/**
	 * Create instance of SelectComponent.OptionspropertyType.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.SelectComponent.OptionspropertyType createSelectComponentOptionspropertyType()
		throws javax.xml.bind.JAXBException {
		// Third nested type of SelectComponent, again from SelectComponentImpl in jaxb.impl.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.SelectComponentImpl.OptionspropertyTypeImpl();
	}

	/**
	 * Create instance of AnyComponentPasswordcomponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentPasswordcomponent createAnyComponentPasswordcomponent()
		throws javax.xml.bind.JAXBException {
		// Impl-suffix class for AnyComponentPasswordcomponent.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl();
	}

	/**
	 * Create instance of ListComponent.ContentType.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.ListComponent.ContentType createListComponentContentType()
		throws javax.xml.bind.JAXBException {
		// ListComponentImpl.ContentTypeImpl, a static nested jaxb.impl class, although
		// ListComponent itself is a generator.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl();
	}

	/**
	 * Create instance of ComponentPropertiesType.PropertyType.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType.PropertyType createComponentPropertiesTypePropertyType()
		throws javax.xml.bind.JAXBException {
		// PropertyTypeImpl nests in ComponentPropertiesTypeImpl, the same outer class that
		// createComponentPropertiesType returns.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl.PropertyTypeImpl();
	}

	/**
	 * Create instance of AnyComponentFeedbackcomponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentFeedbackcomponent createAnyComponentFeedbackcomponent()
		throws javax.xml.bind.JAXBException {
		// Impl-suffix class for AnyComponentFeedbackcomponent. FeedbackComponent is a
		// FeedbackComponentGenerator.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl();
	}

	/**
	 * Create instance of Actions.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.Actions createActions()
		throws javax.xml.bind.JAXBException {
		// Actions maps to ActionSequenceInvoker, whose name differs from the interface's. The
		// single Action uses ActionInvoker.
		return new com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker();
	}

	/**
	 * Create instance of Column.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.Column createColumn()
		throws javax.xml.bind.JAXBException {
		// Column has a plain jaxb.impl class. DatasourceListComponentSettingsColumnsType is a
		// separate interface.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl();
	}

	/**
	 * Create instance of DatasourceTreeNodeAction.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeNodeAction createDatasourceTreeNodeAction()
		throws javax.xml.bind.JAXBException {
		// Singular tree-node action from jaxb.impl. The plural type comes from
		// createDatasourceTreeNodeActions.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeNodeActionImpl();
	}

	/**
	 * Create instance of TextAreaComponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.TextAreaComponent createTextAreaComponent()
		throws javax.xml.bind.JAXBException {
		// TextAreaComponentGenerator, matching the map.
		return new com.elbedor.portalnode.genericmodules.object.generator.TextAreaComponentGenerator();
	}

	/**
	 * Create instance of AnyComponentTabcomponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentTabcomponent createAnyComponentTabcomponent()
		throws javax.xml.bind.JAXBException {
		// Impl-suffix class for AnyComponentTabcomponent.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl();
	}

	/**
	 * Create instance of JAXBDSListCompSettings.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.JAXBDSListCompSettings createJAXBDSListCompSettings()
		throws javax.xml.bind.JAXBException {
		// Returns DSListSettings from plugins.form.component.datasourcelist. It must implement
		// JAXBDSListCompSettings for this to compile, though its name shares nothing with the
		// interface's.
		return new com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings();
	}

	/**
	 * Create instance of DatasourceListComponentSettingsColumnsType.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsColumnsType createDatasourceListComponentSettingsColumnsType()
		throws javax.xml.bind.JAXBException {
		// Columns settings type from jaxb.impl, as the map lists it.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsColumnsTypeImpl();
	}

	/**
	 * Create instance of ActionParameters.ParameterType.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.ParameterType createActionParametersParameterType()
		throws javax.xml.bind.JAXBException {
		// ParameterTypeImpl nests in jaxb.impl.ActionParametersImpl, while ActionParameters itself
		// is generator.ActionParameters.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionParametersImpl.ParameterTypeImpl();
	}

	/**
	 * Create instance of NumberComponent.FractiondigitsType.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.NumberComponent.FractiondigitsType createNumberComponentFractiondigitsType()
		throws javax.xml.bind.JAXBException {
		// FractiondigitsTypeImpl nests in jaxb.impl.NumberComponentImpl. NumberComponent itself is
		// NumberComponentGenerator.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.NumberComponentImpl.FractiondigitsTypeImpl();
	}

	/**
	 * Create instance of NestedFormComponent.ContentType.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent.ContentType createNestedFormComponentContentType()
		throws javax.xml.bind.JAXBException {
		// NestedFormComponentImpl.ContentTypeImpl is a static nested class; the outer
		// NestedFormComponent is a generator.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl();
	}

	/**
	 * Create instance of DatasourceTreeComponentRelation.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelation createDatasourceTreeComponentRelation()
		throws javax.xml.bind.JAXBException {
		// DatasourceTreeComponentRelation maps to generator.DSTreeComponentRelation, unlike the
		// plural Relations type, which comes from jaxb.impl.
		return new com.elbedor.portalnode.genericmodules.object.generator.DSTreeComponentRelation();
	}

	/**
	 * Create instance of DateComponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.DateComponent createDateComponent()
		throws javax.xml.bind.JAXBException {
		// DateComponentGenerator, matching the map.
		return new com.elbedor.portalnode.genericmodules.object.generator.DateComponentGenerator();
	}

	/**
	 * Create instance of Action.OnfailureType.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.Action.OnfailureType createActionOnfailureType()
		throws javax.xml.bind.JAXBException {
		// Sibling of OnsuccessType inside jaxb.impl.ActionImpl.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionImpl.OnfailureTypeImpl();
	}

	/**
	 * Create instance of PBoolean.Pobject.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean.Pobject createPBooleanPobject()
		throws javax.xml.bind.JAXBException {
		// No-argument Pobject factory; the next method adds a String form.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.PBooleanImpl.PobjectImpl();
	}

	/**
	 * Create instance of PBoolean.Pobject and initialize it with the (element) content of given string.
	 *
	 * @param value (element) content, must be an acceptable value of the datatype
	 */	public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean.Pobject createPBooleanPobject( String value )
		throws javax.xml.bind.JAXBException {
		// value goes unchanged to the constructor of PobjectImpl, with no check here.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.PBooleanImpl.PobjectImpl(value);
	}

	/**
	 * Create instance of View.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.View createView()
		throws javax.xml.bind.JAXBException {
		// generator.View shares the simple name View with the interface. Its nested default
		// buttons types come from jaxb.impl.ViewImpl.
		return new com.elbedor.portalnode.genericmodules.object.generator.View();
	}

	/**
	 * Create instance of AnyComponentSelectcomponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentSelectcomponent createAnyComponentSelectcomponent()
		throws javax.xml.bind.JAXBException {
		// Impl-suffix class for AnyComponentSelectcomponent.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl();
	}

	/**
	 * Create instance of ViewsType.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.ViewsType createViewsType()
		throws javax.xml.bind.JAXBException {
		// ViewsType from jaxb.impl is a separate interface from Views, which maps to
		// generator.Views.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewsTypeImpl();
	}

	/**
	 * Create instance of AnyComponentVersioninformationcomponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentVersioninformationcomponent createAnyComponentVersioninformationcomponent()
		throws javax.xml.bind.JAXBException {
		// Impl-suffix class for AnyComponentVersioninformationcomponent.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl();
	}

	/**
	 * Create instance of AnyComponentLabelcomponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentLabelcomponent createAnyComponentLabelcomponent()
		throws javax.xml.bind.JAXBException {
		// Impl-suffix class for AnyComponentLabelcomponent.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl();
	}

	/**
	 * Create instance of TextComponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.TextComponent createTextComponent()
		throws javax.xml.bind.JAXBException {
		// TextComponentGenerator, matching its map entry.
		return new com.elbedor.portalnode.genericmodules.object.generator.TextComponentGenerator();
	}

	/**
	 * Create instance of ViewNodesOnview.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesOnview createViewNodesOnview()
		throws javax.xml.bind.JAXBException {
		// ViewNodesOnview from jaxb.impl, with no String overload.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnviewImpl();
	}

	/**
	 * Create instance of NumberComponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.NumberComponent createNumberComponent()
		throws javax.xml.bind.JAXBException {
		// NumberComponentGenerator, matching its map entry.
		return new com.elbedor.portalnode.genericmodules.object.generator.NumberComponentGenerator();
	}

	/**
	 * Create instance of ViewNodesViewfollower.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewfollower createViewNodesViewfollower()
		throws javax.xml.bind.JAXBException {
		// No-argument form of the Viewfollower pair.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewfollowerImpl();
	}

	/**
	 * Create instance of ViewNodesViewfollower and initialize it with the (element) content of given string.
	 *
	 * @param value (element) content, must be an acceptable value of the datatype
	 */	public com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewfollower createViewNodesViewfollower( String value )
		throws javax.xml.bind.JAXBException {
		// value is forwarded unchanged to ViewNodesViewfollowerImpl.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewfollowerImpl(value);
	}

	/**
	 * Create instance of AnyComponentButtoncomponent.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentButtoncomponent createAnyComponentButtoncomponent()
		throws javax.xml.bind.JAXBException {
		// Last factory, matching the last map entry. A new interface added to the map needs its
		// own create method here as well.
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl();
	}

}
