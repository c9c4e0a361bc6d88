/*
 * Builds a JAXB context and object factory for this package's schema interfaces. Each create
 * method makes one concrete object with new: some come from generated jaxb.impl classes, others
 * from the generator and plugins packages. During class loading, static initialisation resolves
 * each mapped interface by name. It records interface-to-implementation names in
 * defaultImplementations and binds the root element views to the Views interface in rootTagMap.
 * Both maps go into one shared GrammarInfoImpl, which every constructor passes to
 * DefaultJAXBContextImpl. newInstance and the property methods defer wholly to that superclass.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.DefaultJAXBContextImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.GrammarInfo;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.GrammarInfoImpl;

import javax.xml.namespace.QName;

/**
 * Context behaviour comes from DefaultJAXBContextImpl. Because grammarInfo is static, creating
 * more ObjectFactory instances never builds another grammar or refills the maps.
 */
public class ObjectFactory extends DefaultJAXBContextImpl {

    /**
     * Caches the Class for ButtonComponent's nested ErrorcheckType. Like every Class field here it
     * has no initialiser, so it starts null. The static block fills it through a
     * null-check-then-assign expression, so the name goes through loadClass once and later reads
     * get the cached value.
     */
    static java.lang.Class buttonComponentErrorcheckTypeClass;

    /**
     * Key for ViewNodesOnview. Its default implementation is a generated jaxb.impl class, in both
     * its create method and its map entry.
     */
    static java.lang.Class viewNodesOnviewClass;

    static java.lang.Class onloadTypeClass;

    static java.lang.Class anyComponentNumbercomponentClass;

    /**
     * Key for Tab, whose implementation is TabGenerator. Tab's nested ContentType has its own
     * field and is paired with the jaxb.impl TabImpl.ContentTypeImpl instead.
     */
    static java.lang.Class tabClass;

    static java.lang.Class textAreaComponentClass;

    static java.lang.Class anyComponentListcomponentClass;

    static java.lang.Class viewNodesVieweditruleClass;

    static java.lang.Class selectComponentClass;

    static java.lang.Class anyComponentTextcomponentClass;

    static java.lang.Class passwordComponentClass;

    static java.lang.Class anyComponentDownloadcomponentClass;

    static java.lang.Class datasourceTreeComponentRelationsClass;

    static java.lang.Class anyComponentSelectcomponentClass;

    static java.lang.Class anyComponentFeedbackcomponentClass;

    /**
     * This interface's long name is not a nesting: it is loaded as a top-level class with no $ in
     * its binary name, unlike keys such as ButtonComponent$ErrorcheckType.
     */
    static java.lang.Class datasourceListComponentSettingsQuicksearchTypeClass;

    static java.lang.Class informationComponentClass;

    static java.lang.Class viewNodesPropertiesClass;

    static java.lang.Class nestedFormComponentContentTypeClass;

    static java.lang.Class anyComponentDatecomponentClass;

    /**
     * Key for the View interface. Its mapped implementation is also a class named View, but in the
     * generator package, so only qualified names tell the two apart.
     */
    static java.lang.Class viewClass;

    /**
     * Loaded from the binary name View$DefaultbuttonsType$ButtonType, two nesting levels inside
     * View.
     */
    static java.lang.Class viewDefaultbuttonsTypeButtonTypeClass;

    static java.lang.Class linkClass;

    static java.lang.Class selectComponentOptionsTypeOptionTypeClass;

    static java.lang.Class tabContentTypeClass;

    static java.lang.Class selectComponentOptionsTypeClass;

    /**
     * PBoolean has three nested interfaces cached in these fields: Pcondition, Prule and Pobject.
     * Each has a create overload that also takes a javatype string.
     */
    static java.lang.Class pBooleanPconditionClass;

    static java.lang.Class datasourceListComponentClass;

    static java.lang.Class downloadComponentClass;

    static java.lang.Class actionOnfailureTypeClass;

    static java.lang.Class viewNodesCallableactionsClass;

    static java.lang.Class datasourceSelectComponentClass;

    /**
     * Key for CallableActions, which is paired with CallableActionsInvoker. Its singular sibling
     * CallableAction is paired with CallableActionInvoker.
     */
    static java.lang.Class callableActionsClass;

    static java.lang.Class versioningComponentClass;

    static java.lang.Class viewNodesViewreferenceClass;

    static java.lang.Class anyComponentTextareacomponentClass;

    static java.lang.Class numberComponentFractiondigitsTypeClass;

    static java.lang.Class linkSetsTypeClass;

    static java.lang.Class checkboxComponentClass;

    static java.lang.Class anyComponentFileuploadcomponentClass;

    static java.lang.Class datasourceTreeComponentClass;

    static java.lang.Class numberComponentClass;

    static java.lang.Class viewsTypeClass;

    static java.lang.Class anyComponentVersioningcomponentClass;

    static java.lang.Class linkSetsTypeSetTypeClass;

    static java.lang.Class selectComponentOptionspropertyTypeClass;

    static java.lang.Class columnClass;

    static java.lang.Class anyComponentTabcomponentClass;

    static java.lang.Class anyComponentDatasourcelistcomponentClass;

    static java.lang.Class anyComponentNestedformcomponentClass;

    static java.lang.Class callableActionClass;

    static java.lang.Class captchaComponentClass;

    /**
     * Read twice by the static block. The first read loads and caches Views for its
     * defaultImplementations entry; the rootTagMap entry at the end then reuses the cached value.
     */
    static java.lang.Class viewsClass;

    static java.lang.Class anyComponentCaptchacomponentClass;

    static java.lang.Class componentPropertiesTypeClass;

    static java.lang.Class actionClass;

    static java.lang.Class actionParametersParameterTypeClass;

    static java.lang.Class datasourceTreeComponentRelationClass;

    /**
     * Key for JAXBDSListCompSettings, the only interface here whose implementation sits in the
     * plugins datasourcelist package.
     */
    static java.lang.Class jaxbDSListCompSettingsClass;

    static java.lang.Class onviewTypeClass;

    static java.lang.Class viewNodesViewaddruleClass;

    static java.lang.Class actionParametersClass;

    static java.lang.Class pBooleanPruleClass;

    static java.lang.Class viewDefaultbuttonsTypeClass;

    static java.lang.Class linkListClass;

    /**
     * Key for the nested LinkList$Link. It stays with jaxb.impl even though LinkList itself is
     * paired with LinkListGenerator.
     */
    static java.lang.Class linkListLinkClass;

    static java.lang.Class datasourceListComponentSettingsAdvancedsearchTypeClass;

    static java.lang.Class anyComponentPasswordcomponentClass;

    static java.lang.Class listComponentClass;

    static java.lang.Class componentPropertiesTypePropertyTypeClass;

    /**
     * Key for PBoolean, which is paired with a generator class that has the same simple name
     * PBoolean.
     */
    static java.lang.Class pBooleanClass;

    static java.lang.Class actionOnsuccessTypeClass;

    static java.lang.Class buttonComponentClass;

    static java.lang.Class anyComponentDatasourcetreecomponentClass;

    static java.lang.Class datasourceTreeNodeActionsClass;

    static java.lang.Class nestedFormComponentClass;

    static java.lang.Class pBooleanPobjectClass;

    static java.lang.Class anyComponentLabelcomponentClass;

    static java.lang.Class datasourceTreeNodeActionClass;

    static java.lang.Class anyComponentCheckboxcomponentClass;

    static java.lang.Class datasourceListComponentSettingsColumnsTypeClass;

    static java.lang.Class fileUploadComponentClass;

    static java.lang.Class feedbackComponentClass;

    static java.lang.Class textComponentClass;

    static java.lang.Class tabComponentClass;

    static java.lang.Class labelComponentClass;

    static java.lang.Class anyComponentDatasourceselectcomponentClass;

    static java.lang.Class anyComponentVersioninformationcomponentClass;

    static java.lang.Class versionInformationComponentClass;

    static java.lang.Class anyComponentInformationcomponentClass;

    static java.lang.Class listComponentContentTypeClass;

    static java.lang.Class viewNodesOnloadClass;

    static java.lang.Class anyComponentButtoncomponentClass;

    static java.lang.Class viewNodesViewfollowerClass;

    /**
     * Key for Actions, whose implementation is ActionSequenceInvoker rather than a class named
     * after the interface.
     */
    static java.lang.Class actionsClass;

    static java.lang.Class tabComponentContentTypeClass;

    static java.lang.Class dateComponentClass;

    /**
     * Key for ComponentPaging, which is paired with a class of the same simple name from the
     * plugins form component package.
     */
    static java.lang.Class componentPagingClass;

    /**
     * The static block never sets this field; grammarInfo's initialiser fills it with
     * ObjectFactory itself. Class.forName returns a class whose initialisation is already under
     * way on the same thread, so this recursive lookup neither blocks nor runs the static code
     * twice.
     */
    static java.lang.Class objectFactoryClass;

    /**
     * Set only by the version field's initialiser; nothing else here reads it.
     */
    static java.lang.Class jaxbVersionClass;

    /**
     * Maps an interface Class to its implementation's class name as a String, not a Class. Nested
     * keys load by $ binary names, which Class.forName needs; values use dots and are not loaded
     * here. The static block adds 98 entries, under 132 × 0.75 = 99, so the map never grows while
     * filling. A second put for the same interface would replace the first value without warning.
     */
    private static java.util.HashMap defaultImplementations = new java.util.HashMap(132, (float) 0.75);

    /**
     * Maps a root element's QName to the interface its content binds to. The last statement of the
     * static block gives it its single entry.
     */
    private static java.util.HashMap rootTagMap = new java.util.HashMap();

    /**
     * Static initialisers run in text order. This line therefore runs after both maps exist but
     * before the static block fills them; declaring either map below it would pass null.
     * GrammarInfoImpl receives the map objects themselves while they are still empty, and the
     * later puts change those same objects. The third argument resolves ObjectFactory itself.
     */
    public final static GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, ((objectFactoryClass == null) ? (objectFactoryClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ObjectFactory")) : objectFactoryClass));

    /**
     * Loading and initialising JAXBVersion happens as part of ObjectFactory's own initialisation.
     * If that class is absent, loadClass throws NoClassDefFoundError. Being an Error, it escapes
     * the static initialiser unwrapped, and ObjectFactory is left unusable from then on.
     */
    public final static java.lang.Class version = ((jaxbVersionClass == null) ? (jaxbVersionClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion")) : jaxbVersionClass);

    /**
     * Class initialisation, static block included, finishes before any constructor can run. The
     * grammarInfo passed up therefore already has both maps filled, and every instance shares it.
     */
    public ObjectFactory() {
        super(grammarInfo);
    }

    /**
     * Adds nothing to the superclass, which decides how an interface Class becomes an object. The
     * create methods below do not go through this path: each calls one constructor directly and
     * consults neither map.
     */
    public Object newInstance(java.lang.Class javaContentInterface)
        throws javax.xml.bind.JAXBException
    {
        return super.newInstance(javaContentInterface);
    }

    /**
     * Only forwards. Any PropertyException for a name the context does not know comes from the
     * superclass.
     */
    public java.lang.Object getProperty(java.lang.String name)
        throws javax.xml.bind.PropertyException
    {
        return super.getProperty(name);
    }

    /**
     * Forwards as well; this class keeps no property values of its own between calls.
     */
    public void setProperty(java.lang.String name, java.lang.Object value)
        throws javax.xml.bind.PropertyException
    {
        super.setProperty(name, value);
    }

    /**
     * Builds ButtonComponentImpl's nested ErrorcheckTypeImpl with no enclosing instance, so that
     * nested class must be static. The body does nothing but call a constructor, so the declared
     * JAXBException could only come from that constructor.
     */
    public ButtonComponent.ErrorcheckType createButtonComponentErrorcheckType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ButtonComponentImpl.ErrorcheckTypeImpl();
    }

    /**
     * The ViewNodes types keep their generated jaxb.impl classes, both here and in their
     * defaultImplementations entries.
     */
    public ViewNodesOnview createViewNodesOnview()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnviewImpl();
    }

    /**
     * OnloadType and ViewNodesOnload are separate interfaces, each with its own Impl class and its
     * own create method.
     */
    public OnloadType createOnloadType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.OnloadTypeImpl();
    }

    /**
     * The AnyComponent wrapper for numbers is the generated AnyComponentNumbercomponentImpl. The
     * plain NumberComponent is built by NumberComponentGenerator further down.
     */
    public AnyComponentNumbercomponent createAnyComponentNumbercomponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl();
    }

    /**
     * The declared type is the Tab interface, but the object is a TabGenerator from the generator
     * package. The static block names the same class for Tab, so changing one needs the matching
     * change in the other.
     */
    public Tab createTab()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.TabGenerator();
    }

    /**
     * TextAreaComponentGenerator builds text areas. The wrapper AnyComponentTextareacomponent,
     * spelled in lower case, is a different type with its own create method.
     */
    public TextAreaComponent createTextAreaComponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.TextAreaComponentGenerator();
    }

    public AnyComponentListcomponent createAnyComponentListcomponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl();
    }

    /**
     * This overload uses the Impl's no-argument constructor; the overload that follows builds the
     * same class from a javatype string.
     */
    public ViewNodesVieweditrule createViewNodesVieweditrule()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesVieweditruleImpl();
    }

    /**
     * Passes javatype to the one-argument constructor of ViewNodesVieweditruleImpl, and that class
     * decides what the string controls. Like every create method here, it returns a new object on
     * each call.
     */
    public ViewNodesVieweditrule createViewNodesVieweditrule(java.lang.String javatype)
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesVieweditruleImpl(javatype);
    }

    /**
     * SelectComponentGenerator builds select components. The option list, single option and
     * options property types nested in SelectComponent still come from SelectComponentImpl.
     */
    public SelectComponent createSelectComponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.SelectComponentGenerator();
    }

    public AnyComponentTextcomponent createAnyComponentTextcomponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl();
    }

    public PasswordComponent createPasswordComponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.PasswordComponentGenerator();
    }

    public AnyComponentDownloadcomponent createAnyComponentDownloadcomponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl();
    }

    /**
     * The plural Relations container is a jaxb.impl class. A single
     * DatasourceTreeComponentRelation is built by generator.DSTreeComponentRelation instead.
     */
    public DatasourceTreeComponentRelations createDatasourceTreeComponentRelations()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeComponentRelationsImpl();
    }

    public AnyComponentSelectcomponent createAnyComponentSelectcomponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl();
    }

    public AnyComponentFeedbackcomponent createAnyComponentFeedbackcomponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl();
    }

    /**
     * Quick search settings form a top-level interface, not one nested in DatasourceListComponent,
     * so the Impl built here is a top-level class too.
     */
    public DatasourceListComponentSettingsQuicksearchType createDatasourceListComponentSettingsQuicksearchType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsQuicksearchTypeImpl();
    }

    /**
     * InformationComponentGenerator builds the information component. Its wrapper,
     * AnyComponentInformationcomponent, stays a jaxb.impl class.
     */
    public InformationComponent createInformationComponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.InformationComponentGenerator();
    }

    public ViewNodesProperties createViewNodesProperties()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesPropertiesImpl();
    }

    /**
     * The content type is a static nested class of NestedFormComponentImpl, although
     * NestedFormComponent itself is built by NestedFormComponentGenerator.
     */
    public NestedFormComponent.ContentType createNestedFormComponentContentType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl();
    }

    public AnyComponentDatecomponent createAnyComponentDatecomponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl();
    }

    /**
     * Returns generator.View, which shares the simple name View with the interface it is returned
     * as; only the qualified name here shows which class is meant. View's nested button types
     * still come from jaxb.impl.ViewImpl.
     */
    public View createView()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.View();
    }

    /**
     * The object is ViewImpl.DefaultbuttonsTypeImpl.ButtonTypeImpl, three classes deep. It is
     * created with no outer instance, which requires the innermost class to be static.
     */
    public View.DefaultbuttonsType.ButtonType createViewDefaultbuttonsTypeButtonType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewImpl.DefaultbuttonsTypeImpl.ButtonTypeImpl();
    }

    /**
     * LinkGenerator builds Link, while Link's nested SetsType and SetsType.SetType are built from
     * LinkImpl's nested classes.
     */
    public Link createLink()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator();
    }

    /**
     * An option inside the options list is nested two levels deep in SelectComponentImpl, so it is
     * named through OptionsTypeImpl.
     */
    public SelectComponent.OptionsType.OptionType createSelectComponentOptionsTypeOptionType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.SelectComponentImpl.OptionsTypeImpl.OptionTypeImpl();
    }

    /**
     * Tab's content type stays a jaxb.impl nested class, although createTab hands out a
     * TabGenerator.
     */
    public Tab.ContentType createTabContentType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl();
    }

    public SelectComponent.OptionsType createSelectComponentOptionsType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.SelectComponentImpl.OptionsTypeImpl();
    }

    /**
     * The condition part of PBoolean. Like Prule and Pobject, it has a second overload that takes
     * javatype.
     */
    public PBoolean.Pcondition createPBooleanPcondition()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.PBooleanImpl.PconditionImpl();
    }

    /**
     * Builds the same PconditionImpl as the no-argument overload, but through its one-argument
     * constructor, passing javatype unchanged.
     */
    public PBoolean.Pcondition createPBooleanPcondition(java.lang.String javatype)
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.PBooleanImpl.PconditionImpl(javatype);
    }

    /**
     * DatasourceListComponent is paired with DatasourceListCompGenerator, whose name is shorter
     * than the interface's. A search for the full interface name plus Generator will not find it.
     */
    public DatasourceListComponent createDatasourceListComponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.DatasourceListCompGenerator();
    }

    public DownloadComponent createDownloadComponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.DownloadComponentGenerator();
    }

    /**
     * Action.OnfailureType comes from ActionImpl, even though Action objects are ActionInvoker
     * instances. Here ActionImpl is referenced only for its nested OnfailureTypeImpl and
     * OnsuccessTypeImpl.
     */
    public Action.OnfailureType createActionOnfailureType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionImpl.OnfailureTypeImpl();
    }

    public ViewNodesCallableactions createViewNodesCallableactions()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesCallableactionsImpl();
    }

    /**
     * DSSelectCompGenerator builds the datasource select component; the map entry for
     * DatasourceSelectComponent names the same class.
     */
    public DatasourceSelectComponent createDatasourceSelectComponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.DSSelectCompGenerator();
    }

    /**
     * CallableActions, CallableAction, Action and Actions are paired with Invoker classes rather
     * than Generator ones.
     */
    public CallableActions createCallableActions()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.CallableActionsInvoker();
    }

    public VersioningComponent createVersioningComponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator();
    }

    /**
     * No-argument form of the view reference; the overload below takes javatype.
     */
    public ViewNodesViewreference createViewNodesViewreference()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewreferenceImpl();
    }

    /**
     * Passes javatype to ViewNodesViewreferenceImpl's one-argument constructor, and that class
     * decides how the string is used.
     */
    public ViewNodesViewreference createViewNodesViewreference(java.lang.String javatype)
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewreferenceImpl(javatype);
    }

    public AnyComponentTextareacomponent createAnyComponentTextareacomponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl();
    }

    /**
     * The fraction digits setting nested in NumberComponent is a NumberComponentImpl nested class.
     * NumberComponent itself is handed out as a NumberComponentGenerator.
     */
    public NumberComponent.FractiondigitsType createNumberComponentFractiondigitsType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.NumberComponentImpl.FractiondigitsTypeImpl();
    }

    public Link.SetsType createLinkSetsType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl();
    }

    public CheckboxComponent createCheckboxComponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.CheckboxComponentGenerator();
    }

    public AnyComponentFileuploadcomponent createAnyComponentFileuploadcomponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl();
    }

    /**
     * DatasourceTreeComponentGenerator builds the tree component. Its relations and node actions
     * come from separate create methods in this class.
     */
    public DatasourceTreeComponent createDatasourceTreeComponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator();
    }

    public NumberComponent createNumberComponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.NumberComponentGenerator();
    }

    /**
     * ViewsType is a generated jaxb.impl class, while Views, the type bound to the root element,
     * is generator.Views.
     */
    public ViewsType createViewsType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewsTypeImpl();
    }

    public AnyComponentVersioningcomponent createAnyComponentVersioningcomponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl();
    }

    /**
     * SetType is nested two levels deep inside LinkImpl; its key was loaded as
     * Link$SetsType$SetType.
     */
    public Link.SetsType.SetType createLinkSetsTypeSetType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.SetTypeImpl();
    }

    public SelectComponent.OptionspropertyType createSelectComponentOptionspropertyType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.SelectComponentImpl.OptionspropertyTypeImpl();
    }

    /**
     * Column has no generator counterpart; both this method and its map entry use ColumnImpl.
     */
    public Column createColumn()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl();
    }

    public AnyComponentTabcomponent createAnyComponentTabcomponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl();
    }

    public AnyComponentDatasourcelistcomponent createAnyComponentDatasourcelistcomponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl();
    }

    public AnyComponentNestedformcomponent createAnyComponentNestedformcomponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl();
    }

    /**
     * A single CallableAction is built by CallableActionInvoker; the plural CallableActions has
     * its own Invoker class above.
     */
    public CallableAction createCallableAction()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.CallableActionInvoker();
    }

    public CaptchaComponent createCaptchaComponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.CaptchaComponentGenerator();
    }

    /**
     * Views is the interface that rootTagMap binds to the root element views. The object built
     * here is the generator class of the same simple name.
     */
    public Views createViews()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.Views();
    }

    public AnyComponentCaptchacomponent createAnyComponentCaptchacomponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl();
    }

    /**
     * ComponentPropertiesType and its nested PropertyType both come from
     * jaxb.impl.ComponentPropertiesTypeImpl.
     */
    public ComponentPropertiesType createComponentPropertiesType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl();
    }

    /**
     * Action objects are ActionInvoker instances, while both outcome types nested in Action come
     * from ActionImpl.
     */
    public Action createAction()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.ActionInvoker();
    }

    /**
     * ParameterType is a nested class of ActionParametersImpl, even though ActionParameters itself
     * is generator.ActionParameters.
     */
    public ActionParameters.ParameterType createActionParametersParameterType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionParametersImpl.ParameterTypeImpl();
    }

    /**
     * The singular relation is built by DSTreeComponentRelation in the generator package, a class
     * whose name has no Generator suffix.
     */
    public DatasourceTreeComponentRelation createDatasourceTreeComponentRelation()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.DSTreeComponentRelation();
    }

    /**
     * Returns a DSListSettings from the plugins datasourcelist package, the same implementation
     * the static block names for JAXBDSListCompSettings.
     */
    public JAXBDSListCompSettings createJAXBDSListCompSettings()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings();
    }

    public OnviewType createOnviewType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.OnviewTypeImpl();
    }

    /**
     * No-argument form of the add rule; it mirrors the edit rule pair above.
     */
    public ViewNodesViewaddrule createViewNodesViewaddrule()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewaddruleImpl();
    }

    /**
     * Passes javatype to ViewNodesViewaddruleImpl's one-argument constructor, like the edit rule
     * and reference overloads.
     */
    public ViewNodesViewaddrule createViewNodesViewaddrule(java.lang.String javatype)
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewaddruleImpl(javatype);
    }

    /**
     * generator.ActionParameters has the same simple name as the interface it is returned as, so
     * the qualified name is needed to tell them apart.
     */
    public ActionParameters createActionParameters()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.ActionParameters();
    }

    public PBoolean.Prule createPBooleanPrule()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.PBooleanImpl.PruleImpl();
    }

    /**
     * javatype overload for Prule; without an argument, the method above uses the Impl's
     * no-argument constructor.
     */
    public PBoolean.Prule createPBooleanPrule(java.lang.String javatype)
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.PBooleanImpl.PruleImpl(javatype);
    }

    /**
     * ViewImpl.DefaultbuttonsTypeImpl builds the default buttons container nested in View, which
     * holds the ButtonType objects created above.
     */
    public View.DefaultbuttonsType createViewDefaultbuttonsType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewImpl.DefaultbuttonsTypeImpl();
    }

    /**
     * LinkListGenerator builds LinkList, while its nested Link comes from LinkListImpl in the next
     * method.
     */
    public LinkList createLinkList()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.LinkListGenerator();
    }

    public LinkList.Link createLinkListLink()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkListImpl.LinkImpl();
    }

    /**
     * Advanced search settings, like quick search and columns, are top-level jaxb.impl classes
     * rather than nested ones.
     */
    public DatasourceListComponentSettingsAdvancedsearchType createDatasourceListComponentSettingsAdvancedsearchType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsAdvancedsearchTypeImpl();
    }

    public AnyComponentPasswordcomponent createAnyComponentPasswordcomponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl();
    }

    public ListComponent createListComponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.ListComponentGenerator();
    }

    public ComponentPropertiesType.PropertyType createComponentPropertiesTypePropertyType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl.PropertyTypeImpl();
    }

    /**
     * Returns generator.PBoolean, which has the same simple name as its interface. Its three
     * nested parts come from PBooleanImpl instead.
     */
    public PBoolean createPBoolean()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.PBoolean();
    }

    public Action.OnsuccessType createActionOnsuccessType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionImpl.OnsuccessTypeImpl();
    }

    /**
     * ButtonComponentGenerator builds button components, while the error check type nested in
     * ButtonComponent comes from ButtonComponentImpl.
     */
    public ButtonComponent createButtonComponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.ButtonComponentGenerator();
    }

    public AnyComponentDatasourcetreecomponent createAnyComponentDatasourcetreecomponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl();
    }

    /**
     * DatasourceTreeNodeActions and DatasourceTreeNodeAction are separate top-level interfaces,
     * and both are built from jaxb.impl classes.
     */
    public DatasourceTreeNodeActions createDatasourceTreeNodeActions()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeNodeActionsImpl();
    }

    public NestedFormComponent createNestedFormComponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.NestedFormComponentGenerator();
    }

    public PBoolean.Pobject createPBooleanPobject()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.PBooleanImpl.PobjectImpl();
    }

    /**
     * javatype overload for Pobject; the string goes unchanged to PobjectImpl's one-argument
     * constructor.
     */
    public PBoolean.Pobject createPBooleanPobject(java.lang.String javatype)
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.PBooleanImpl.PobjectImpl(javatype);
    }

    public AnyComponentLabelcomponent createAnyComponentLabelcomponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl();
    }

    public DatasourceTreeNodeAction createDatasourceTreeNodeAction()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeNodeActionImpl();
    }

    public AnyComponentCheckboxcomponent createAnyComponentCheckboxcomponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl();
    }

    /**
     * The columns settings type is a top-level jaxb.impl class, as are the quick search and
     * advanced search settings.
     */
    public DatasourceListComponentSettingsColumnsType createDatasourceListComponentSettingsColumnsType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsColumnsTypeImpl();
    }

    public FileUploadComponent createFileUploadComponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.FileUploadComponentGenerator();
    }

    public FeedbackComponent createFeedbackComponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.FeedbackComponentGenerator();
    }

    public TextComponent createTextComponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.TextComponentGenerator();
    }

    /**
     * TabComponent is a different type from Tab: TabComponentGenerator builds it, and it has its
     * own ContentType from TabComponentImpl.
     */
    public TabComponent createTabComponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.TabComponentGenerator();
    }

    public LabelComponent createLabelComponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.LabelComponentGenerator();
    }

    public AnyComponentDatasourceselectcomponent createAnyComponentDatasourceselectcomponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl();
    }

    public AnyComponentVersioninformationcomponent createAnyComponentVersioninformationcomponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl();
    }

    /**
     * VersionInformationComponentGenerator builds this type, while VersioningComponent is a
     * separate interface with its own generator class.
     */
    public VersionInformationComponent createVersionInformationComponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.VersionInformationComponentGenerator();
    }

    public AnyComponentInformationcomponent createAnyComponentInformationcomponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl();
    }

    /**
     * ListComponent's content type is a nested class of ListComponentImpl, although ListComponent
     * is a ListComponentGenerator.
     */
    public ListComponent.ContentType createListComponentContentType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl();
    }

    public ViewNodesOnload createViewNodesOnload()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnloadImpl();
    }

    public AnyComponentButtoncomponent createAnyComponentButtoncomponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl();
    }

    public ViewNodesViewfollower createViewNodesViewfollower()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewfollowerImpl();
    }

    /**
     * javatype overload for the view follower; the string goes unchanged to
     * ViewNodesViewfollowerImpl's one-argument constructor.
     */
    public ViewNodesViewfollower createViewNodesViewfollower(java.lang.String javatype)
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewfollowerImpl(javatype);
    }

    /**
     * Actions objects are ActionSequenceInvoker instances, whereas a single Action is an
     * ActionInvoker.
     */
    public Actions createActions()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker();
    }

    /**
     * TabComponent's content type is distinct from Tab's, and the two come from different Impl
     * classes.
     */
    public TabComponent.ContentType createTabComponentContentType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabComponentImpl.ContentTypeImpl();
    }

    public DateComponent createDateComponent()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.DateComponentGenerator();
    }

    /**
     * ComponentPaging comes from the plugins form component package and has the same simple name
     * as the interface it is returned as.
     */
    public ComponentPaging createComponentPaging()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging();
    }

    static {
        // Runs after every static field above is initialised, so grammarInfo already holds these
        // two maps. Each put loads its interface through the cached field on first use and stores
        // the implementation's dotted name as a String. A name that cannot be loaded stops class
        // initialisation with NoClassDefFoundError, leaving later entries unadded.
        defaultImplementations.put(((buttonComponentErrorcheckTypeClass == null) ? (buttonComponentErrorcheckTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ButtonComponent$ErrorcheckType")) : buttonComponentErrorcheckTypeClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ButtonComponentImpl.ErrorcheckTypeImpl");
        defaultImplementations.put(((viewNodesOnviewClass == null) ? (viewNodesOnviewClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesOnview")) : viewNodesOnviewClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnviewImpl");
        defaultImplementations.put(((onloadTypeClass == null) ? (onloadTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.OnloadType")) : onloadTypeClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.OnloadTypeImpl");
        defaultImplementations.put(((anyComponentNumbercomponentClass == null) ? (anyComponentNumbercomponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentNumbercomponent")) : anyComponentNumbercomponentClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl");
        // Tab is paired with TabGenerator, the class createTab builds; keep the two in step when
        // changing either.
        defaultImplementations.put(((tabClass == null) ? (tabClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.Tab")) : tabClass), "com.elbedor.portalnode.genericmodules.object.generator.TabGenerator");
        defaultImplementations.put(((textAreaComponentClass == null) ? (textAreaComponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.TextAreaComponent")) : textAreaComponentClass), "com.elbedor.portalnode.genericmodules.object.generator.TextAreaComponentGenerator");
        defaultImplementations.put(((anyComponentListcomponentClass == null) ? (anyComponentListcomponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentListcomponent")) : anyComponentListcomponentClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl");
        defaultImplementations.put(((viewNodesVieweditruleClass == null) ? (viewNodesVieweditruleClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesVieweditrule")) : viewNodesVieweditruleClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesVieweditruleImpl");
        defaultImplementations.put(((selectComponentClass == null) ? (selectComponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.SelectComponent")) : selectComponentClass), "com.elbedor.portalnode.genericmodules.object.generator.SelectComponentGenerator");
        defaultImplementations.put(((anyComponentTextcomponentClass == null) ? (anyComponentTextcomponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentTextcomponent")) : anyComponentTextcomponentClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl");
        defaultImplementations.put(((passwordComponentClass == null) ? (passwordComponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.PasswordComponent")) : passwordComponentClass), "com.elbedor.portalnode.genericmodules.object.generator.PasswordComponentGenerator");
        defaultImplementations.put(((anyComponentDownloadcomponentClass == null) ? (anyComponentDownloadcomponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDownloadcomponent")) : anyComponentDownloadcomponentClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl");
        defaultImplementations.put(((datasourceTreeComponentRelationsClass == null) ? (datasourceTreeComponentRelationsClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelations")) : datasourceTreeComponentRelationsClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeComponentRelationsImpl");
        defaultImplementations.put(((anyComponentSelectcomponentClass == null) ? (anyComponentSelectcomponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentSelectcomponent")) : anyComponentSelectcomponentClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl");
        defaultImplementations.put(((anyComponentFeedbackcomponentClass == null) ? (anyComponentFeedbackcomponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentFeedbackcomponent")) : anyComponentFeedbackcomponentClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl");
        defaultImplementations.put(((datasourceListComponentSettingsQuicksearchTypeClass == null) ? (datasourceListComponentSettingsQuicksearchTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsQuicksearchType")) : datasourceListComponentSettingsQuicksearchTypeClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsQuicksearchTypeImpl");
        defaultImplementations.put(((informationComponentClass == null) ? (informationComponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.InformationComponent")) : informationComponentClass), "com.elbedor.portalnode.genericmodules.object.generator.InformationComponentGenerator");
        defaultImplementations.put(((viewNodesPropertiesClass == null) ? (viewNodesPropertiesClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesProperties")) : viewNodesPropertiesClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesPropertiesImpl");
        // Class.forName needs the $ binary name NestedFormComponent$ContentType for this nested
        // key. The value string is written with dots and is not loaded at this point.
        defaultImplementations.put(((nestedFormComponentContentTypeClass == null) ? (nestedFormComponentContentTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent$ContentType")) : nestedFormComponentContentTypeClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl");
        defaultImplementations.put(((anyComponentDatecomponentClass == null) ? (anyComponentDatecomponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDatecomponent")) : anyComponentDatecomponentClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl");
        // Key and value both end in the simple name View: the key is the jaxb interface and the
        // value names the generator class.
        defaultImplementations.put(((viewClass == null) ? (viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.View")) : viewClass), "com.elbedor.portalnode.genericmodules.object.generator.View");
        // A nested key two levels deep, loaded as View$DefaultbuttonsType$ButtonType. Its value
        // names ViewImpl's nested ButtonTypeImpl.
        defaultImplementations.put(((viewDefaultbuttonsTypeButtonTypeClass == null) ? (viewDefaultbuttonsTypeButtonTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.View$DefaultbuttonsType$ButtonType")) : viewDefaultbuttonsTypeButtonTypeClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewImpl.DefaultbuttonsTypeImpl.ButtonTypeImpl");
        defaultImplementations.put(((linkClass == null) ? (linkClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.Link")) : linkClass), "com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator");
        defaultImplementations.put(((selectComponentOptionsTypeOptionTypeClass == null) ? (selectComponentOptionsTypeOptionTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.SelectComponent$OptionsType$OptionType")) : selectComponentOptionsTypeOptionTypeClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.SelectComponentImpl.OptionsTypeImpl.OptionTypeImpl");
        defaultImplementations.put(((tabContentTypeClass == null) ? (tabContentTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.Tab$ContentType")) : tabContentTypeClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl");
        defaultImplementations.put(((selectComponentOptionsTypeClass == null) ? (selectComponentOptionsTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.SelectComponent$OptionsType")) : selectComponentOptionsTypeClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.SelectComponentImpl.OptionsTypeImpl");
        defaultImplementations.put(((pBooleanPconditionClass == null) ? (pBooleanPconditionClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean$Pcondition")) : pBooleanPconditionClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.PBooleanImpl.PconditionImpl");
        // The value's shortened name, DatasourceListCompGenerator, matches what
        // createDatasourceListComponent builds.
        defaultImplementations.put(((datasourceListComponentClass == null) ? (datasourceListComponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponent")) : datasourceListComponentClass), "com.elbedor.portalnode.genericmodules.object.generator.DatasourceListCompGenerator");
        defaultImplementations.put(((downloadComponentClass == null) ? (downloadComponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.DownloadComponent")) : downloadComponentClass), "com.elbedor.portalnode.genericmodules.object.generator.DownloadComponentGenerator");
        defaultImplementations.put(((actionOnfailureTypeClass == null) ? (actionOnfailureTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.Action$OnfailureType")) : actionOnfailureTypeClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionImpl.OnfailureTypeImpl");
        defaultImplementations.put(((viewNodesCallableactionsClass == null) ? (viewNodesCallableactionsClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesCallableactions")) : viewNodesCallableactionsClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesCallableactionsImpl");
        defaultImplementations.put(((datasourceSelectComponentClass == null) ? (datasourceSelectComponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceSelectComponent")) : datasourceSelectComponentClass), "com.elbedor.portalnode.genericmodules.object.generator.DSSelectCompGenerator");
        defaultImplementations.put(((callableActionsClass == null) ? (callableActionsClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.CallableActions")) : callableActionsClass), "com.elbedor.portalnode.genericmodules.object.generator.CallableActionsInvoker");
        defaultImplementations.put(((versioningComponentClass == null) ? (versioningComponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.VersioningComponent")) : versioningComponentClass), "com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator");
        defaultImplementations.put(((viewNodesViewreferenceClass == null) ? (viewNodesViewreferenceClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewreference")) : viewNodesViewreferenceClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewreferenceImpl");
        defaultImplementations.put(((anyComponentTextareacomponentClass == null) ? (anyComponentTextareacomponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentTextareacomponent")) : anyComponentTextareacomponentClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl");
        defaultImplementations.put(((numberComponentFractiondigitsTypeClass == null) ? (numberComponentFractiondigitsTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.NumberComponent$FractiondigitsType")) : numberComponentFractiondigitsTypeClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.NumberComponentImpl.FractiondigitsTypeImpl");
        defaultImplementations.put(((linkSetsTypeClass == null) ? (linkSetsTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.Link$SetsType")) : linkSetsTypeClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl");
        defaultImplementations.put(((checkboxComponentClass == null) ? (checkboxComponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.CheckboxComponent")) : checkboxComponentClass), "com.elbedor.portalnode.genericmodules.object.generator.CheckboxComponentGenerator");
        defaultImplementations.put(((anyComponentFileuploadcomponentClass == null) ? (anyComponentFileuploadcomponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentFileuploadcomponent")) : anyComponentFileuploadcomponentClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl");
        defaultImplementations.put(((datasourceTreeComponentClass == null) ? (datasourceTreeComponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponent")) : datasourceTreeComponentClass), "com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator");
        defaultImplementations.put(((numberComponentClass == null) ? (numberComponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.NumberComponent")) : numberComponentClass), "com.elbedor.portalnode.genericmodules.object.generator.NumberComponentGenerator");
        defaultImplementations.put(((viewsTypeClass == null) ? (viewsTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ViewsType")) : viewsTypeClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewsTypeImpl");
        defaultImplementations.put(((anyComponentVersioningcomponentClass == null) ? (anyComponentVersioningcomponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentVersioningcomponent")) : anyComponentVersioningcomponentClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl");
        // Another two-level nested key, loaded as Link$SetsType$SetType and paired with LinkImpl's
        // nested SetTypeImpl.
        defaultImplementations.put(((linkSetsTypeSetTypeClass == null) ? (linkSetsTypeSetTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.Link$SetsType$SetType")) : linkSetsTypeSetTypeClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.SetTypeImpl");
        defaultImplementations.put(((selectComponentOptionspropertyTypeClass == null) ? (selectComponentOptionspropertyTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.SelectComponent$OptionspropertyType")) : selectComponentOptionspropertyTypeClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.SelectComponentImpl.OptionspropertyTypeImpl");
        defaultImplementations.put(((columnClass == null) ? (columnClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.Column")) : columnClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl");
        defaultImplementations.put(((anyComponentTabcomponentClass == null) ? (anyComponentTabcomponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentTabcomponent")) : anyComponentTabcomponentClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl");
        defaultImplementations.put(((anyComponentDatasourcelistcomponentClass == null) ? (anyComponentDatasourcelistcomponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDatasourcelistcomponent")) : anyComponentDatasourcelistcomponentClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl");
        defaultImplementations.put(((anyComponentNestedformcomponentClass == null) ? (anyComponentNestedformcomponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentNestedformcomponent")) : anyComponentNestedformcomponentClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl");
        defaultImplementations.put(((callableActionClass == null) ? (callableActionClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.CallableAction")) : callableActionClass), "com.elbedor.portalnode.genericmodules.object.generator.CallableActionInvoker");
        defaultImplementations.put(((captchaComponentClass == null) ? (captchaComponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.CaptchaComponent")) : captchaComponentClass), "com.elbedor.portalnode.genericmodules.object.generator.CaptchaComponentGenerator");
        // Loading Views here caches viewsClass, and the rootTagMap put at the end of the block
        // reuses that cache.
        defaultImplementations.put(((viewsClass == null) ? (viewsClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.Views")) : viewsClass), "com.elbedor.portalnode.genericmodules.object.generator.Views");
        defaultImplementations.put(((anyComponentCaptchacomponentClass == null) ? (anyComponentCaptchacomponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentCaptchacomponent")) : anyComponentCaptchacomponentClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl");
        defaultImplementations.put(((componentPropertiesTypeClass == null) ? (componentPropertiesTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType")) : componentPropertiesTypeClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl");
        defaultImplementations.put(((actionClass == null) ? (actionClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.Action")) : actionClass), "com.elbedor.portalnode.genericmodules.object.generator.ActionInvoker");
        defaultImplementations.put(((actionParametersParameterTypeClass == null) ? (actionParametersParameterTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters$ParameterType")) : actionParametersParameterTypeClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionParametersImpl.ParameterTypeImpl");
        defaultImplementations.put(((datasourceTreeComponentRelationClass == null) ? (datasourceTreeComponentRelationClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelation")) : datasourceTreeComponentRelationClass), "com.elbedor.portalnode.genericmodules.object.generator.DSTreeComponentRelation");
        // The one entry whose value points into the plugins datasourcelist package.
        defaultImplementations.put(((jaxbDSListCompSettingsClass == null) ? (jaxbDSListCompSettingsClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.JAXBDSListCompSettings")) : jaxbDSListCompSettingsClass), "com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings");
        defaultImplementations.put(((onviewTypeClass == null) ? (onviewTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.OnviewType")) : onviewTypeClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.OnviewTypeImpl");
        defaultImplementations.put(((viewNodesViewaddruleClass == null) ? (viewNodesViewaddruleClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewaddrule")) : viewNodesViewaddruleClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewaddruleImpl");
        defaultImplementations.put(((actionParametersClass == null) ? (actionParametersClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters")) : actionParametersClass), "com.elbedor.portalnode.genericmodules.object.generator.ActionParameters");
        defaultImplementations.put(((pBooleanPruleClass == null) ? (pBooleanPruleClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean$Prule")) : pBooleanPruleClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.PBooleanImpl.PruleImpl");
        defaultImplementations.put(((viewDefaultbuttonsTypeClass == null) ? (viewDefaultbuttonsTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.View$DefaultbuttonsType")) : viewDefaultbuttonsTypeClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewImpl.DefaultbuttonsTypeImpl");
        defaultImplementations.put(((linkListClass == null) ? (linkListClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.LinkList")) : linkListClass), "com.elbedor.portalnode.genericmodules.object.generator.LinkListGenerator");
        defaultImplementations.put(((linkListLinkClass == null) ? (linkListLinkClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.LinkList$Link")) : linkListLinkClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkListImpl.LinkImpl");
        defaultImplementations.put(((datasourceListComponentSettingsAdvancedsearchTypeClass == null) ? (datasourceListComponentSettingsAdvancedsearchTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsAdvancedsearchType")) : datasourceListComponentSettingsAdvancedsearchTypeClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsAdvancedsearchTypeImpl");
        defaultImplementations.put(((anyComponentPasswordcomponentClass == null) ? (anyComponentPasswordcomponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentPasswordcomponent")) : anyComponentPasswordcomponentClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl");
        defaultImplementations.put(((listComponentClass == null) ? (listComponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ListComponent")) : listComponentClass), "com.elbedor.portalnode.genericmodules.object.generator.ListComponentGenerator");
        defaultImplementations.put(((componentPropertiesTypePropertyTypeClass == null) ? (componentPropertiesTypePropertyTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType$PropertyType")) : componentPropertiesTypePropertyTypeClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl.PropertyTypeImpl");
        // PBoolean is paired with a generator class of the same simple name; its nested
        // Pcondition, Prule and Pobject stay in jaxb.impl.
        defaultImplementations.put(((pBooleanClass == null) ? (pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean")) : pBooleanClass), "com.elbedor.portalnode.genericmodules.object.generator.PBoolean");
        defaultImplementations.put(((actionOnsuccessTypeClass == null) ? (actionOnsuccessTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.Action$OnsuccessType")) : actionOnsuccessTypeClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionImpl.OnsuccessTypeImpl");
        defaultImplementations.put(((buttonComponentClass == null) ? (buttonComponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ButtonComponent")) : buttonComponentClass), "com.elbedor.portalnode.genericmodules.object.generator.ButtonComponentGenerator");
        defaultImplementations.put(((anyComponentDatasourcetreecomponentClass == null) ? (anyComponentDatasourcetreecomponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDatasourcetreecomponent")) : anyComponentDatasourcetreecomponentClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl");
        defaultImplementations.put(((datasourceTreeNodeActionsClass == null) ? (datasourceTreeNodeActionsClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeNodeActions")) : datasourceTreeNodeActionsClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeNodeActionsImpl");
        defaultImplementations.put(((nestedFormComponentClass == null) ? (nestedFormComponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent")) : nestedFormComponentClass), "com.elbedor.portalnode.genericmodules.object.generator.NestedFormComponentGenerator");
        defaultImplementations.put(((pBooleanPobjectClass == null) ? (pBooleanPobjectClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean$Pobject")) : pBooleanPobjectClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.PBooleanImpl.PobjectImpl");
        defaultImplementations.put(((anyComponentLabelcomponentClass == null) ? (anyComponentLabelcomponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentLabelcomponent")) : anyComponentLabelcomponentClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl");
        defaultImplementations.put(((datasourceTreeNodeActionClass == null) ? (datasourceTreeNodeActionClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeNodeAction")) : datasourceTreeNodeActionClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeNodeActionImpl");
        defaultImplementations.put(((anyComponentCheckboxcomponentClass == null) ? (anyComponentCheckboxcomponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentCheckboxcomponent")) : anyComponentCheckboxcomponentClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl");
        defaultImplementations.put(((datasourceListComponentSettingsColumnsTypeClass == null) ? (datasourceListComponentSettingsColumnsTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsColumnsType")) : datasourceListComponentSettingsColumnsTypeClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsColumnsTypeImpl");
        defaultImplementations.put(((fileUploadComponentClass == null) ? (fileUploadComponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.FileUploadComponent")) : fileUploadComponentClass), "com.elbedor.portalnode.genericmodules.object.generator.FileUploadComponentGenerator");
        defaultImplementations.put(((feedbackComponentClass == null) ? (feedbackComponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.FeedbackComponent")) : feedbackComponentClass), "com.elbedor.portalnode.genericmodules.object.generator.FeedbackComponentGenerator");
        defaultImplementations.put(((textComponentClass == null) ? (textComponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.TextComponent")) : textComponentClass), "com.elbedor.portalnode.genericmodules.object.generator.TextComponentGenerator");
        defaultImplementations.put(((tabComponentClass == null) ? (tabComponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.TabComponent")) : tabComponentClass), "com.elbedor.portalnode.genericmodules.object.generator.TabComponentGenerator");
        defaultImplementations.put(((labelComponentClass == null) ? (labelComponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.LabelComponent")) : labelComponentClass), "com.elbedor.portalnode.genericmodules.object.generator.LabelComponentGenerator");
        defaultImplementations.put(((anyComponentDatasourceselectcomponentClass == null) ? (anyComponentDatasourceselectcomponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDatasourceselectcomponent")) : anyComponentDatasourceselectcomponentClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl");
        defaultImplementations.put(((anyComponentVersioninformationcomponentClass == null) ? (anyComponentVersioninformationcomponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentVersioninformationcomponent")) : anyComponentVersioninformationcomponentClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl");
        defaultImplementations.put(((versionInformationComponentClass == null) ? (versionInformationComponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.VersionInformationComponent")) : versionInformationComponentClass), "com.elbedor.portalnode.genericmodules.object.generator.VersionInformationComponentGenerator");
        defaultImplementations.put(((anyComponentInformationcomponentClass == null) ? (anyComponentInformationcomponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentInformationcomponent")) : anyComponentInformationcomponentClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl");
        defaultImplementations.put(((listComponentContentTypeClass == null) ? (listComponentContentTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ListComponent$ContentType")) : listComponentContentTypeClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl");
        defaultImplementations.put(((viewNodesOnloadClass == null) ? (viewNodesOnloadClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesOnload")) : viewNodesOnloadClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnloadImpl");
        defaultImplementations.put(((anyComponentButtoncomponentClass == null) ? (anyComponentButtoncomponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentButtoncomponent")) : anyComponentButtoncomponentClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl");
        defaultImplementations.put(((viewNodesViewfollowerClass == null) ? (viewNodesViewfollowerClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewfollower")) : viewNodesViewfollowerClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewfollowerImpl");
        // Actions is paired with ActionSequenceInvoker, the class createActions builds.
        defaultImplementations.put(((actionsClass == null) ? (actionsClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.Actions")) : actionsClass), "com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker");
        defaultImplementations.put(((tabComponentContentTypeClass == null) ? (tabComponentContentTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.TabComponent$ContentType")) : tabComponentContentTypeClass), "com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabComponentImpl.ContentTypeImpl");
        defaultImplementations.put(((dateComponentClass == null) ? (dateComponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.DateComponent")) : dateComponentClass), "com.elbedor.portalnode.genericmodules.object.generator.DateComponentGenerator");
        // Last of the 98 defaultImplementations entries. Its value points into the plugins form
        // component package under the interface's simple name.
        defaultImplementations.put(((componentPagingClass == null) ? (componentPagingClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPaging")) : componentPagingClass), "com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging");
        // The only root mapping: an element named views with an empty namespace URI, meaning no
        // namespace, binds to the Views interface. viewsClass was already set earlier in this
        // block, so no new lookup happens.
        rootTagMap.put(new QName("", "views"), ((viewsClass == null) ? (viewsClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.Views")) : viewsClass));
    }

    // Resolves a class by name; a missing class becomes a NoClassDefFoundError.
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            // The one-argument Class.forName uses the class loader that defined ObjectFactory and
            // initialises the class it loads, so the named class's static code runs here.
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            // NoClassDefFoundError is unchecked, so static initialisers can call loadClass without
            // a try block. Only the message of the ClassNotFoundException is kept; it is not
            // attached as a cause.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
