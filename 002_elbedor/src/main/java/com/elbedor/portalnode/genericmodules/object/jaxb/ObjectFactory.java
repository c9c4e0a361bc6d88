/*
 * Sets up a JAXB context for an XML model of views, components, actions and conditions, and offers
 * one typed create method per model interface. Class initialization fills two static maps: one
 * from each model interface to the fully qualified name of its implementing class, and one from
 * the root element name "views" to the Views interface. Both maps go into a single static
 * GrammarInfoImpl, which every ObjectFactory instance passes to its DefaultJAXBContextImpl
 * superclass. The create methods do not consult the maps; each constructs its concrete class
 * directly. Many of those classes come from the generator package or the form plugins rather than
 * the impl package, so an interface's class should be changed in the map string and in its create
 * method together.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

import com.elbedor.portalnode.genericmodules.object.generator.ActionInvoker;
import com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker;
import com.elbedor.portalnode.genericmodules.object.generator.ButtonComponentGenerator;
import com.elbedor.portalnode.genericmodules.object.generator.CallableActionInvoker;
import com.elbedor.portalnode.genericmodules.object.generator.CallableActionsInvoker;
import com.elbedor.portalnode.genericmodules.object.generator.CaptchaComponentGenerator;
import com.elbedor.portalnode.genericmodules.object.generator.CheckboxComponentGenerator;
import com.elbedor.portalnode.genericmodules.object.generator.DSSelectCompGenerator;
import com.elbedor.portalnode.genericmodules.object.generator.DSTreeComponentRelation;
import com.elbedor.portalnode.genericmodules.object.generator.DatasourceListCompGenerator;
import com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator;
import com.elbedor.portalnode.genericmodules.object.generator.DateComponentGenerator;
import com.elbedor.portalnode.genericmodules.object.generator.DownloadComponentGenerator;
import com.elbedor.portalnode.genericmodules.object.generator.FeedbackComponentGenerator;
import com.elbedor.portalnode.genericmodules.object.generator.FileUploadComponentGenerator;
import com.elbedor.portalnode.genericmodules.object.generator.InformationComponentGenerator;
import com.elbedor.portalnode.genericmodules.object.generator.LabelComponentGenerator;
import com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator;
import com.elbedor.portalnode.genericmodules.object.generator.LinkListGenerator;
import com.elbedor.portalnode.genericmodules.object.generator.ListComponentGenerator;
import com.elbedor.portalnode.genericmodules.object.generator.NestedFormComponentGenerator;
import com.elbedor.portalnode.genericmodules.object.generator.NumberComponentGenerator;
import com.elbedor.portalnode.genericmodules.object.generator.PasswordComponentGenerator;
import com.elbedor.portalnode.genericmodules.object.generator.SelectComponentGenerator;
import com.elbedor.portalnode.genericmodules.object.generator.TabComponentGenerator;
import com.elbedor.portalnode.genericmodules.object.generator.TabGenerator;
import com.elbedor.portalnode.genericmodules.object.generator.TextAreaComponentGenerator;
import com.elbedor.portalnode.genericmodules.object.generator.TextComponentGenerator;
import com.elbedor.portalnode.genericmodules.object.generator.VersionInformationComponentGenerator;
import com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionParametersImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ButtonComponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsAdvancedsearchTypeImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsColumnsTypeImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsQuicksearchTypeImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeComponentRelationsImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeNodeActionImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeNodeActionsImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkListImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.NumberComponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.OnloadTypeImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.OnviewTypeImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.PBooleanImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.SelectComponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabComponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesCallableactionsImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnloadImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnviewImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesPropertiesImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewaddruleImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesVieweditruleImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewfollowerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewreferenceImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewsTypeImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.DefaultJAXBContextImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.GrammarInfo;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.GrammarInfoImpl;
import com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

/**
 * An ObjectFactory is itself a DefaultJAXBContextImpl, so code holding one can use both the
 * inherited context methods and the typed create methods below.
 */
public class ObjectFactory extends DefaultJAXBContextImpl {
    /**
     * Keys are Class objects of model interfaces, including nested ones such as
     * PBoolean.Pcondition. Values are class names as plain strings, not Class objects, so the
     * compiler does not check that a value names an existing class or one that implements its key.
     * HashMap rounds the requested capacity of 132 up to a table of 256 slots. At load factor 0.75
     * that gives a resize threshold of 192, and the static block makes 98 put calls, so filling
     * the map never triggers a rehash.
     */
    private static java.util.HashMap defaultImplementations = new java.util.HashMap(132,0.75f);
    /**
     * Holds the root element mapping added at the end of the static block; it has the default
     * capacity because it gets one entry.
     */
    private static java.util.HashMap rootTagMap = new java.util.HashMap();
    /**
     * Java runs static field initializers and static blocks in textual order. This line therefore
     * sees both maps already constructed but still empty, and the puts in the static block below
     * go into the same map objects passed here. Moving this declaration above the two map fields
     * would pass null for both. ObjectFactory.class is the third argument.
     */
    public static final GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap,defaultImplementations,ObjectFactory.class);
    /**
     * Public constant holding the class object of the JAXBVersion class from the impl package,
     * referenced by literal.
     */
    public static final Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
    static {
        // For plain data types the value names a class in the impl package. For the main
        // component, view and action interfaces it names a class in the generator package instead.
        // Entry order has no effect on a HashMap.
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.Column.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentPasswordcomponent.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl");
        // NestedFormComponent is bound to a generator class, while its nested ContentType further
        // down is bound to a class nested in NestedFormComponentImpl.
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent.class,"com.elbedor.portalnode.genericmodules.object.generator.NestedFormComponentGenerator");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentButtoncomponent.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.TextComponent.class,"com.elbedor.portalnode.genericmodules.object.generator.TextComponentGenerator");
        // This is the one key bound to the datasourcelist form plugin's DSListSettings;
        // createJAXBDSListCompSettings constructs the same class.
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.JAXBDSListCompSettings.class,"com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.DateComponent.class,"com.elbedor.portalnode.genericmodules.object.generator.DateComponentGenerator");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponent.class,"com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator");
        // PBoolean's nested Pcondition, Prule and Pobject each get an entry in the impl package,
        // separate from PBoolean itself, which is bound to a generator class.
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean.Pcondition.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.PBooleanImpl.PconditionImpl");
        // Views, View, PBoolean and ActionParameters are bound to generator classes that share the
        // interface's simple name, so only the package tells them apart.
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.Views.class,"com.elbedor.portalnode.genericmodules.object.generator.Views");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.CheckboxComponent.class,"com.elbedor.portalnode.genericmodules.object.generator.CheckboxComponentGenerator");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.View.class,"com.elbedor.portalnode.genericmodules.object.generator.View");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentLabelcomponent.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.TabComponent.class,"com.elbedor.portalnode.genericmodules.object.generator.TabComponentGenerator");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentSelectcomponent.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewfollower.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewfollowerImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentListcomponent.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesProperties.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesPropertiesImpl");
        // ComponentPaging is bound to the same-named class in the form component plugin package,
        // matching createComponentPaging.
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPaging.class,"com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.LinkList.Link.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkListImpl.LinkImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelations.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeComponentRelationsImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.DownloadComponent.class,"com.elbedor.portalnode.genericmodules.object.generator.DownloadComponentGenerator");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentCheckboxcomponent.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean.Prule.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.PBooleanImpl.PruleImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean.class,"com.elbedor.portalnode.genericmodules.object.generator.PBoolean");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.Action.OnsuccessType.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionImpl.OnsuccessTypeImpl");
        // CallableActions, CallableAction, Actions and Action are bound to invoker classes in the
        // generator package rather than to impl classes.
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.CallableActions.class,"com.elbedor.portalnode.genericmodules.object.generator.CallableActionsInvoker");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean.Pobject.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.PBooleanImpl.PobjectImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentNestedformcomponent.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDatasourcetreecomponent.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.PasswordComponent.class,"com.elbedor.portalnode.genericmodules.object.generator.PasswordComponentGenerator");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsAdvancedsearchType.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsAdvancedsearchTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.TextAreaComponent.class,"com.elbedor.portalnode.genericmodules.object.generator.TextAreaComponentGenerator");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentNumbercomponent.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.Tab.class,"com.elbedor.portalnode.genericmodules.object.generator.TabGenerator");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ViewsType.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewsTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsQuicksearchType.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsQuicksearchTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.NumberComponent.class,"com.elbedor.portalnode.genericmodules.object.generator.NumberComponentGenerator");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDatecomponent.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.Link.SetsType.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.OnviewType.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.OnviewTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.LinkList.class,"com.elbedor.portalnode.genericmodules.object.generator.LinkListGenerator");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeNodeAction.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeNodeActionImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentVersioninformationcomponent.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentFileuploadcomponent.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl");
        // The generator class here has an abbreviated name, DSSelectCompGenerator;
        // createDatasourceSelectComponent uses the same class.
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceSelectComponent.class,"com.elbedor.portalnode.genericmodules.object.generator.DSSelectCompGenerator");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.ParameterType.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionParametersImpl.ParameterTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.FileUploadComponent.class,"com.elbedor.portalnode.genericmodules.object.generator.FileUploadComponentGenerator");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.View.DefaultbuttonsType.ButtonType.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewImpl.DefaultbuttonsTypeImpl.ButtonTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentFeedbackcomponent.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeNodeActions.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeNodeActionsImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.CaptchaComponent.class,"com.elbedor.portalnode.genericmodules.object.generator.CaptchaComponentGenerator");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesOnview.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnviewImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentVersioningcomponent.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentTextareacomponent.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewreference.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewreferenceImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent.ContentType.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.VersionInformationComponent.class,"com.elbedor.portalnode.genericmodules.object.generator.VersionInformationComponentGenerator");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.Link.SetsType.SetType.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.SetTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDatasourceselectcomponent.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.class,"com.elbedor.portalnode.genericmodules.object.generator.ActionParameters");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.View.DefaultbuttonsType.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewImpl.DefaultbuttonsTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.TabComponent.ContentType.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabComponentImpl.ContentTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ListComponent.ContentType.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.InformationComponent.class,"com.elbedor.portalnode.genericmodules.object.generator.InformationComponentGenerator");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesOnload.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnloadImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.FeedbackComponent.class,"com.elbedor.portalnode.genericmodules.object.generator.FeedbackComponentGenerator");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentTextcomponent.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ButtonComponent.ErrorcheckType.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.ButtonComponentImpl.ErrorcheckTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType.PropertyType.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl.PropertyTypeImpl");
        // Bound to DSTreeComponentRelation from the generator package; the plural
        // DatasourceTreeComponentRelations stays in the impl package.
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelation.class,"com.elbedor.portalnode.genericmodules.object.generator.DSTreeComponentRelation");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.CallableAction.class,"com.elbedor.portalnode.genericmodules.object.generator.CallableActionInvoker");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDownloadcomponent.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentInformationcomponent.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.SelectComponent.OptionspropertyType.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.SelectComponentImpl.OptionspropertyTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.SelectComponent.class,"com.elbedor.portalnode.genericmodules.object.generator.SelectComponentGenerator");
        // DatasourceListComponent is bound to DatasourceListCompGenerator; its settings subtypes
        // (advanced search, quick search, columns) are bound to impl classes.
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponent.class,"com.elbedor.portalnode.genericmodules.object.generator.DatasourceListCompGenerator");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesCallableactions.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesCallableactionsImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.NumberComponent.FractiondigitsType.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.NumberComponentImpl.FractiondigitsTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDatasourcelistcomponent.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.OnloadType.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.OnloadTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.Actions.class,"com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.Link.class,"com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.LabelComponent.class,"com.elbedor.portalnode.genericmodules.object.generator.LabelComponentGenerator");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ButtonComponent.class,"com.elbedor.portalnode.genericmodules.object.generator.ButtonComponentGenerator");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ListComponent.class,"com.elbedor.portalnode.genericmodules.object.generator.ListComponentGenerator");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentCaptchacomponent.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesVieweditrule.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesVieweditruleImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.SelectComponent.OptionsType.OptionType.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.SelectComponentImpl.OptionsTypeImpl.OptionTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.Tab.ContentType.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsColumnsType.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsColumnsTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentTabcomponent.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewaddrule.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewaddruleImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.Action.class,"com.elbedor.portalnode.genericmodules.object.generator.ActionInvoker");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.VersioningComponent.class,"com.elbedor.portalnode.genericmodules.object.generator.VersioningComponentGenerator");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.SelectComponent.OptionsType.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.SelectComponentImpl.OptionsTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.object.jaxb.Action.OnfailureType.class,"com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionImpl.OnfailureTypeImpl");
        // The key is a QName with an empty namespace URI and local part "views", and QName
        // equality compares both parts. It therefore matches only a views element in no namespace.
        // The unqualified Views resolves to this package's interface, not generator.Views.
        rootTagMap.put(new QName("","views"),Views.class);
    }
    /**
     * A constructor can only run after class initialization has finished, so grammarInfo already
     * sees both maps filled. Every instance passes the same static grammarInfo, so all factories
     * share one grammar object.
     */
    public ObjectFactory() {
        super(grammarInfo);
    }
    /**
     * Forwards to the superclass unchanged; any JAXBException the superclass raises for an
     * interface reaches the caller as is.
     */
    public Object newInstance(Class javaContentInterface)
        throws JAXBException
    {
        return super.newInstance(javaContentInterface);
    }
    /**
     * Forwards property reads to the superclass; a PropertyException from there passes straight
     * through.
     */
    public Object getProperty(String name)
        throws PropertyException
    {
        return super.getProperty(name);
    }
    /**
     * Forwards property writes to the superclass without checking the name or value here.
     */
    public void setProperty(String name, Object value)
        throws PropertyException
    {
        super.setProperty(name, value);
    }
    /**
     * Builds a fresh ColumnImpl on each call with no caching; it matches the impl class registered
     * for Column in the static block.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.Column createColumn()
        throws JAXBException
    {
        return new ColumnImpl();
    }
    /**
     * Each call yields a new impl-package instance, the same class the map names for this
     * interface.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentPasswordcomponent createAnyComponentPasswordcomponent()
        throws JAXBException
    {
        return new AnyComponentPasswordcomponentImpl();
    }
    /**
     * The declared return type is the interface, so callers see only NestedFormComponent methods
     * unless they cast to the generator class built here.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent createNestedFormComponent()
        throws JAXBException
    {
        return new NestedFormComponentGenerator();
    }
    /**
     * Builds the impl-package class registered for this interface; a new object every call.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentButtoncomponent createAnyComponentButtoncomponent()
        throws JAXBException
    {
        return new AnyComponentButtoncomponentImpl();
    }
    /**
     * Returns a generator-package object typed as TextComponent, the class the map names for this
     * interface.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.TextComponent createTextComponent()
        throws JAXBException
    {
        return new TextComponentGenerator();
    }
    /**
     * Builds the plugin class DSListSettings instead of an impl-package class, in line with the
     * map entry for JAXBDSListCompSettings.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.JAXBDSListCompSettings createJAXBDSListCompSettings()
        throws JAXBException
    {
        return new DSListSettings();
    }
    /**
     * Constructs the generator class for DateComponent; the return type hides its
     * generator-specific members from callers.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.DateComponent createDateComponent()
        throws JAXBException
    {
        return new DateComponentGenerator();
    }
    /**
     * Constructs the generator class that the map binds to DatasourceTreeComponent.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponent createDatasourceTreeComponent()
        throws JAXBException
    {
        return new DatasourceTreeComponentGenerator();
    }
    /**
     * No-argument form; the nested impl class is created empty, and the String overload below
     * passes a value to its constructor instead.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean.Pcondition createPBooleanPcondition()
        throws JAXBException
    {
        return new PBooleanImpl.PconditionImpl();
    }
    /**
     * Passes value straight to the PconditionImpl constructor; nothing here checks for null or
     * empty text.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean.Pcondition createPBooleanPcondition(String value)
        throws JAXBException
    {
        return new PBooleanImpl.PconditionImpl(value);
    }
    /**
     * The fully qualified name is required: the simple name Views would resolve to this package's
     * interface, which cannot be instantiated.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.Views createViews()
        throws JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.Views();
    }
    /**
     * Builds the generator-package checkbox class, matching its map entry.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.CheckboxComponent createCheckboxComponent()
        throws JAXBException
    {
        return new CheckboxComponentGenerator();
    }
    /**
     * Qualified for the same reason as createViews: a bare View means the same-package interface
     * rather than the generator class.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.View createView()
        throws JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.View();
    }
    /**
     * Builds the impl-package label wrapper class; a new instance per call.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentLabelcomponent createAnyComponentLabelcomponent()
        throws JAXBException
    {
        return new AnyComponentLabelcomponentImpl();
    }
    /**
     * Returns the generator class typed as TabComponent; its ContentType comes from a separate
     * impl-package create method.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.TabComponent createTabComponent()
        throws JAXBException
    {
        return new TabComponentGenerator();
    }
    /**
     * Builds the impl-package select wrapper class named in the map.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentSelectcomponent createAnyComponentSelectcomponent()
        throws JAXBException
    {
        return new AnyComponentSelectcomponentImpl();
    }
    /**
     * Empty form of the view follower; the overload below passes a string value into the
     * constructor.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewfollower createViewNodesViewfollower()
        throws JAXBException
    {
        return new ViewNodesViewfollowerImpl();
    }
    /**
     * The value goes unchanged into the ViewNodesViewfollowerImpl constructor, with no validation
     * at this level.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewfollower createViewNodesViewfollower(String value)
        throws JAXBException
    {
        return new ViewNodesViewfollowerImpl(value);
    }
    /**
     * Constructs the impl-package list wrapper class; no state is shared between calls.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentListcomponent createAnyComponentListcomponent()
        throws JAXBException
    {
        return new AnyComponentListcomponentImpl();
    }
    /**
     * Builds the impl-package properties node class registered for ViewNodesProperties.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesProperties createViewNodesProperties()
        throws JAXBException
    {
        return new ViewNodesPropertiesImpl();
    }
    /**
     * Fully qualified because this package also has a ComponentPaging interface; the object comes
     * from the form component plugin package.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPaging createComponentPaging()
        throws JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging();
    }
    /**
     * LinkList.Link is built from a class nested in LinkListImpl, while LinkList itself comes from
     * the generator package.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.LinkList.Link createLinkListLink()
        throws JAXBException
    {
        return new LinkListImpl.LinkImpl();
    }
    /**
     * Constructs the impl-package relations container class.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelations createDatasourceTreeComponentRelations()
        throws JAXBException
    {
        return new DatasourceTreeComponentRelationsImpl();
    }
    /**
     * Returns the generator class for DownloadComponent, matching the map.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.DownloadComponent createDownloadComponent()
        throws JAXBException
    {
        return new DownloadComponentGenerator();
    }
    /**
     * Builds the impl-package checkbox wrapper class; a fresh object each time.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentCheckboxcomponent createAnyComponentCheckboxcomponent()
        throws JAXBException
    {
        return new AnyComponentCheckboxcomponentImpl();
    }
    /**
     * Empty Prule; the String overload below passes a value into the constructor instead.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean.Prule createPBooleanPrule()
        throws JAXBException
    {
        return new PBooleanImpl.PruleImpl();
    }
    /**
     * Forwards value to the PruleImpl constructor without any checks here.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean.Prule createPBooleanPrule(String value)
        throws JAXBException
    {
        return new PBooleanImpl.PruleImpl(value);
    }
    /**
     * Qualified to pick the generator class over the same-named PBoolean interface in this
     * package; its nested parts come from PBooleanImpl.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean createPBoolean()
        throws JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.PBoolean();
    }
    /**
     * The success branch type of Action is built from a class nested in ActionImpl, although
     * Action itself maps to ActionInvoker.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.Action.OnsuccessType createActionOnsuccessType()
        throws JAXBException
    {
        return new ActionImpl.OnsuccessTypeImpl();
    }
    /**
     * Returns an invoker object typed as CallableActions, the class registered in the map.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.CallableActions createCallableActions()
        throws JAXBException
    {
        return new CallableActionsInvoker();
    }
    /**
     * Empty Pobject; the String overload below passes a value into the constructor instead.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean.Pobject createPBooleanPobject()
        throws JAXBException
    {
        return new PBooleanImpl.PobjectImpl();
    }
    /**
     * The value goes directly into the PobjectImpl constructor.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean.Pobject createPBooleanPobject(String value)
        throws JAXBException
    {
        return new PBooleanImpl.PobjectImpl(value);
    }
    /**
     * Builds the impl-package nested form wrapper class.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentNestedformcomponent createAnyComponentNestedformcomponent()
        throws JAXBException
    {
        return new AnyComponentNestedformcomponentImpl();
    }
    /**
     * Constructs the impl-package datasource tree wrapper class registered for this interface.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDatasourcetreecomponent createAnyComponentDatasourcetreecomponent()
        throws JAXBException
    {
        return new AnyComponentDatasourcetreecomponentImpl();
    }
    /**
     * Returns the generator class for PasswordComponent, matching the map.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.PasswordComponent createPasswordComponent()
        throws JAXBException
    {
        return new PasswordComponentGenerator();
    }
    /**
     * Builds the impl-package advanced search settings class for datasource lists.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsAdvancedsearchType createDatasourceListComponentSettingsAdvancedsearchType()
        throws JAXBException
    {
        return new DatasourceListComponentSettingsAdvancedsearchTypeImpl();
    }
    /**
     * Constructs the generator class for TextAreaComponent named in the map.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.TextAreaComponent createTextAreaComponent()
        throws JAXBException
    {
        return new TextAreaComponentGenerator();
    }
    /**
     * Builds the impl-package number wrapper class; a fresh object per call.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentNumbercomponent createAnyComponentNumbercomponent()
        throws JAXBException
    {
        return new AnyComponentNumbercomponentImpl();
    }
    /**
     * Returns TabGenerator typed as Tab; Tab.ContentType comes from TabImpl through a separate
     * method.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.Tab createTab()
        throws JAXBException
    {
        return new TabGenerator();
    }
    /**
     * ViewsType stays in the impl package, unlike Views, which maps to a generator class.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.ViewsType createViewsType()
        throws JAXBException
    {
        return new ViewsTypeImpl();
    }
    /**
     * Builds the impl-package quick search settings class for datasource lists.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsQuicksearchType createDatasourceListComponentSettingsQuicksearchType()
        throws JAXBException
    {
        return new DatasourceListComponentSettingsQuicksearchTypeImpl();
    }
    /**
     * Returns the generator class for NumberComponent; its FractiondigitsType comes from
     * NumberComponentImpl.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.NumberComponent createNumberComponent()
        throws JAXBException
    {
        return new NumberComponentGenerator();
    }
    /**
     * Constructs the impl-package date wrapper class named in the map.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDatecomponent createAnyComponentDatecomponent()
        throws JAXBException
    {
        return new AnyComponentDatecomponentImpl();
    }
    /**
     * Link.SetsType is built from a class nested in LinkImpl, while Link itself maps to
     * LinkGenerator.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.Link.SetsType createLinkSetsType()
        throws JAXBException
    {
        return new LinkImpl.SetsTypeImpl();
    }
    /**
     * Builds the impl-package onview class registered for OnviewType.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.OnviewType createOnviewType()
        throws JAXBException
    {
        return new OnviewTypeImpl();
    }
    /**
     * Returns LinkListGenerator typed as LinkList; its Link entries come from LinkListImpl.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.LinkList createLinkList()
        throws JAXBException
    {
        return new LinkListGenerator();
    }
    /**
     * Builds one impl-package tree node action; the plural container has its own method.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeNodeAction createDatasourceTreeNodeAction()
        throws JAXBException
    {
        return new DatasourceTreeNodeActionImpl();
    }
    /**
     * Constructs the impl-package version information wrapper class.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentVersioninformationcomponent createAnyComponentVersioninformationcomponent()
        throws JAXBException
    {
        return new AnyComponentVersioninformationcomponentImpl();
    }
    /**
     * Builds the impl-package file upload wrapper class named in the map.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentFileuploadcomponent createAnyComponentFileuploadcomponent()
        throws JAXBException
    {
        return new AnyComponentFileuploadcomponentImpl();
    }
    /**
     * Returns DSSelectCompGenerator, the abbreviated generator class also registered for
     * DatasourceSelectComponent.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceSelectComponent createDatasourceSelectComponent()
        throws JAXBException
    {
        return new DSSelectCompGenerator();
    }
    /**
     * ParameterType is built from a class nested in ActionParametersImpl, although
     * ActionParameters itself maps to a generator class.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters.ParameterType createActionParametersParameterType()
        throws JAXBException
    {
        return new ActionParametersImpl.ParameterTypeImpl();
    }
    /**
     * Constructs the generator class for FileUploadComponent.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.FileUploadComponent createFileUploadComponent()
        throws JAXBException
    {
        return new FileUploadComponentGenerator();
    }
    /**
     * Two levels of nesting: the class sits inside DefaultbuttonsTypeImpl, which sits inside
     * ViewImpl.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.View.DefaultbuttonsType.ButtonType createViewDefaultbuttonsTypeButtonType()
        throws JAXBException
    {
        return new ViewImpl.DefaultbuttonsTypeImpl.ButtonTypeImpl();
    }
    /**
     * Builds the impl-package feedback wrapper class; no caching between calls.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentFeedbackcomponent createAnyComponentFeedbackcomponent()
        throws JAXBException
    {
        return new AnyComponentFeedbackcomponentImpl();
    }
    /**
     * Constructs the impl-package container for tree node actions.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeNodeActions createDatasourceTreeNodeActions()
        throws JAXBException
    {
        return new DatasourceTreeNodeActionsImpl();
    }
    /**
     * Returns the generator class for CaptchaComponent, matching the map.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.CaptchaComponent createCaptchaComponent()
        throws JAXBException
    {
        return new CaptchaComponentGenerator();
    }
    /**
     * Builds the impl-package onview node class; OnviewType has its own method.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesOnview createViewNodesOnview()
        throws JAXBException
    {
        return new ViewNodesOnviewImpl();
    }
    /**
     * Constructs the impl-package versioning wrapper class.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentVersioningcomponent createAnyComponentVersioningcomponent()
        throws JAXBException
    {
        return new AnyComponentVersioningcomponentImpl();
    }
    /**
     * Builds the impl-package text area wrapper class named in the map.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentTextareacomponent createAnyComponentTextareacomponent()
        throws JAXBException
    {
        return new AnyComponentTextareacomponentImpl();
    }
    /**
     * Empty view reference; the String overload below passes a value into the constructor.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewreference createViewNodesViewreference()
        throws JAXBException
    {
        return new ViewNodesViewreferenceImpl();
    }
    /**
     * Passes value unchanged to the ViewNodesViewreferenceImpl constructor.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewreference createViewNodesViewreference(String value)
        throws JAXBException
    {
        return new ViewNodesViewreferenceImpl(value);
    }
    /**
     * The content type comes from NestedFormComponentImpl, even though NestedFormComponent itself
     * is created as a generator class.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent.ContentType createNestedFormComponentContentType()
        throws JAXBException
    {
        return new NestedFormComponentImpl.ContentTypeImpl();
    }
    /**
     * Returns the generator class for VersionInformationComponent.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.VersionInformationComponent createVersionInformationComponent()
        throws JAXBException
    {
        return new VersionInformationComponentGenerator();
    }
    /**
     * Built from a class nested two levels deep, inside SetsTypeImpl inside LinkImpl.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.Link.SetsType.SetType createLinkSetsTypeSetType()
        throws JAXBException
    {
        return new LinkImpl.SetsTypeImpl.SetTypeImpl();
    }
    /**
     * Constructs the impl-package datasource select wrapper class.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDatasourceselectcomponent createAnyComponentDatasourceselectcomponent()
        throws JAXBException
    {
        return new AnyComponentDatasourceselectcomponentImpl();
    }
    /**
     * Qualified because a bare ActionParameters would be this package's interface; the generator
     * class shares its simple name.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters createActionParameters()
        throws JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.object.generator.ActionParameters();
    }
    /**
     * Constructs the default buttons container nested in ViewImpl; individual buttons come from
     * createViewDefaultbuttonsTypeButtonType.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.View.DefaultbuttonsType createViewDefaultbuttonsType()
        throws JAXBException
    {
        return new ViewImpl.DefaultbuttonsTypeImpl();
    }
    /**
     * TabComponent content comes from TabComponentImpl, while the TabComponent object is a
     * generator class.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.TabComponent.ContentType createTabComponentContentType()
        throws JAXBException
    {
        return new TabComponentImpl.ContentTypeImpl();
    }
    /**
     * ListComponent content comes from ListComponentImpl, while the ListComponent object is a
     * generator class.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.ListComponent.ContentType createListComponentContentType()
        throws JAXBException
    {
        return new ListComponentImpl.ContentTypeImpl();
    }
    /**
     * Returns the generator class for InformationComponent, matching the map.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.InformationComponent createInformationComponent()
        throws JAXBException
    {
        return new InformationComponentGenerator();
    }
    /**
     * Builds the impl-package onload node class; OnloadType has its own method.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesOnload createViewNodesOnload()
        throws JAXBException
    {
        return new ViewNodesOnloadImpl();
    }
    /**
     * Constructs the generator class for FeedbackComponent.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.FeedbackComponent createFeedbackComponent()
        throws JAXBException
    {
        return new FeedbackComponentGenerator();
    }
    /**
     * Builds the impl-package text wrapper class named in the map.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentTextcomponent createAnyComponentTextcomponent()
        throws JAXBException
    {
        return new AnyComponentTextcomponentImpl();
    }
    /**
     * ErrorcheckType is built from a class nested in ButtonComponentImpl, while ButtonComponent
     * maps to a generator class.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.ButtonComponent.ErrorcheckType createButtonComponentErrorcheckType()
        throws JAXBException
    {
        return new ButtonComponentImpl.ErrorcheckTypeImpl();
    }
    /**
     * A single property entry nested in ComponentPropertiesTypeImpl; the container has its own
     * method.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType.PropertyType createComponentPropertiesTypePropertyType()
        throws JAXBException
    {
        return new ComponentPropertiesTypeImpl.PropertyTypeImpl();
    }
    /**
     * Returns DSTreeComponentRelation from the generator package, the same class the map names for
     * this interface.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelation createDatasourceTreeComponentRelation()
        throws JAXBException
    {
        return new DSTreeComponentRelation();
    }
    /**
     * Returns a single-action invoker; the plural CallableActions uses CallableActionsInvoker.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.CallableAction createCallableAction()
        throws JAXBException
    {
        return new CallableActionInvoker();
    }
    /**
     * Constructs the impl-package download wrapper class.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDownloadcomponent createAnyComponentDownloadcomponent()
        throws JAXBException
    {
        return new AnyComponentDownloadcomponentImpl();
    }
    /**
     * Builds the impl-package information wrapper class named in the map.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentInformationcomponent createAnyComponentInformationcomponent()
        throws JAXBException
    {
        return new AnyComponentInformationcomponentImpl();
    }
    /**
     * Nested in SelectComponentImpl, while SelectComponent itself comes from the generator
     * package.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.SelectComponent.OptionspropertyType createSelectComponentOptionspropertyType()
        throws JAXBException
    {
        return new SelectComponentImpl.OptionspropertyTypeImpl();
    }
    /**
     * Returns the generator class for SelectComponent; its options types come from
     * SelectComponentImpl.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.SelectComponent createSelectComponent()
        throws JAXBException
    {
        return new SelectComponentGenerator();
    }
    /**
     * Returns DatasourceListCompGenerator; list settings come from DSListSettings and from impl
     * classes.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponent createDatasourceListComponent()
        throws JAXBException
    {
        return new DatasourceListCompGenerator();
    }
    /**
     * Builds the impl-package callable actions node class.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesCallableactions createViewNodesCallableactions()
        throws JAXBException
    {
        return new ViewNodesCallableactionsImpl();
    }
    /**
     * FractiondigitsType is built from a class nested in NumberComponentImpl.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.NumberComponent.FractiondigitsType createNumberComponentFractiondigitsType()
        throws JAXBException
    {
        return new NumberComponentImpl.FractiondigitsTypeImpl();
    }
    /**
     * Constructs the impl-package datasource list wrapper class.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDatasourcelistcomponent createAnyComponentDatasourcelistcomponent()
        throws JAXBException
    {
        return new AnyComponentDatasourcelistcomponentImpl();
    }
    /**
     * Builds the impl-package onload class registered for OnloadType.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.OnloadType createOnloadType()
        throws JAXBException
    {
        return new OnloadTypeImpl();
    }
    /**
     * Actions maps to ActionSequenceInvoker, and each contained Action to ActionInvoker.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.Actions createActions()
        throws JAXBException
    {
        return new ActionSequenceInvoker();
    }
    /**
     * Returns LinkGenerator typed as Link; its SetsType parts come from LinkImpl.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.Link createLink()
        throws JAXBException
    {
        return new LinkGenerator();
    }
    /**
     * Constructs the generator class for LabelComponent.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.LabelComponent createLabelComponent()
        throws JAXBException
    {
        return new LabelComponentGenerator();
    }
    /**
     * Returns the generator class for ButtonComponent; its ErrorcheckType comes from
     * ButtonComponentImpl.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.ButtonComponent createButtonComponent()
        throws JAXBException
    {
        return new ButtonComponentGenerator();
    }
    /**
     * Returns ListComponentGenerator, matching the map entry.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.ListComponent createListComponent()
        throws JAXBException
    {
        return new ListComponentGenerator();
    }
    /**
     * Builds the impl-package captcha wrapper class.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentCaptchacomponent createAnyComponentCaptchacomponent()
        throws JAXBException
    {
        return new AnyComponentCaptchacomponentImpl();
    }
    /**
     * Constructs the properties container; individual entries come from
     * createComponentPropertiesTypePropertyType.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType createComponentPropertiesType()
        throws JAXBException
    {
        return new ComponentPropertiesTypeImpl();
    }
    /**
     * Empty edit rule node; the String overload below passes a value into the constructor.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesVieweditrule createViewNodesVieweditrule()
        throws JAXBException
    {
        return new ViewNodesVieweditruleImpl();
    }
    /**
     * The value goes directly into the ViewNodesVieweditruleImpl constructor.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesVieweditrule createViewNodesVieweditrule(String value)
        throws JAXBException
    {
        return new ViewNodesVieweditruleImpl(value);
    }
    /**
     * A single option nested inside OptionsTypeImpl inside SelectComponentImpl.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.SelectComponent.OptionsType.OptionType createSelectComponentOptionsTypeOptionType()
        throws JAXBException
    {
        return new SelectComponentImpl.OptionsTypeImpl.OptionTypeImpl();
    }
    /**
     * Tab content comes from TabImpl, while Tab itself is a TabGenerator.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.Tab.ContentType createTabContentType()
        throws JAXBException
    {
        return new TabImpl.ContentTypeImpl();
    }
    /**
     * Builds the impl-package columns settings class for datasource lists.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsColumnsType createDatasourceListComponentSettingsColumnsType()
        throws JAXBException
    {
        return new DatasourceListComponentSettingsColumnsTypeImpl();
    }
    /**
     * Constructs the impl-package tab wrapper class named in the map.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentTabcomponent createAnyComponentTabcomponent()
        throws JAXBException
    {
        return new AnyComponentTabcomponentImpl();
    }
    /**
     * Empty add rule node; the String overload below passes a value into the constructor.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewaddrule createViewNodesViewaddrule()
        throws JAXBException
    {
        return new ViewNodesViewaddruleImpl();
    }
    /**
     * Forwards value to the ViewNodesViewaddruleImpl constructor unchanged.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewaddrule createViewNodesViewaddrule(String value)
        throws JAXBException
    {
        return new ViewNodesViewaddruleImpl(value);
    }
    /**
     * Returns ActionInvoker typed as Action; its success and failure types come from ActionImpl.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.Action createAction()
        throws JAXBException
    {
        return new ActionInvoker();
    }
    /**
     * Constructs the generator class for VersioningComponent.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.VersioningComponent createVersioningComponent()
        throws JAXBException
    {
        return new VersioningComponentGenerator();
    }
    /**
     * The options container nested in SelectComponentImpl; each option comes from
     * createSelectComponentOptionsTypeOptionType.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.SelectComponent.OptionsType createSelectComponentOptionsType()
        throws JAXBException
    {
        return new SelectComponentImpl.OptionsTypeImpl();
    }
    /**
     * The failure branch of Action, built from a class nested in ActionImpl like the success
     * branch.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.Action.OnfailureType createActionOnfailureType()
        throws JAXBException
    {
        return new ActionImpl.OnfailureTypeImpl();
    }
}
