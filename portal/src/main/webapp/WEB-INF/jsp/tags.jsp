<%@ taglib uri="http://java.sun.com/portlet" prefix="portlet" %><%-- the view of the JSP portlet jsptags --%>
<portlet:defineObjects/>
<p class="jsptags">Portlet <%= portletConfig.getPortletName() %> in the namespace <portlet:namespace/>, mode <%= renderRequest.getPortletMode() %></p>
