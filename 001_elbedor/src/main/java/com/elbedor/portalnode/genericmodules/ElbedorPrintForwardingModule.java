package com.elbedor.portalnode.genericmodules;

import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.etc.MiscUtils;
import com.elbedor.lib.mail.MailSender;
import com.elbedor.portalnode.portal.ElbedorPortletURL;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

public class ElbedorPrintForwardingModule extends AbstractElbedorPortlet {
	
	private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");
	
	private String moduleId;
	private String moduleMode;
	
	// these are "constants" that give the mode of the module
	// possibilities currently are
	// - sendlink					== shows a link to send the current article
	// - sendmail					== shows a form to send an email
	// - showsendmailfconfirmation	== shows the confirmation after a mail has been sent
	public static final String MODULEMODE_SENDLINK = "sendlink";
	public static final String MODULEMODE_SENDMAIL = "sendmail";
	public static final String MODULEMODE_SHOWSENDMAILCONFIRMATION = "showsendmailfconfirmation";
	
	private boolean showPrint;		// true: show print-link
	private boolean showComment; 	// true: show comment-link
	private boolean showSendpage;	// true: show sendpage-link

	private String smtpServer;
	private String contentid;
	
	private String template;						// overall template to have print, comment and send "buttons"
	private String template_print;			// template for the print button
	private String template_comment;		// template for the comment button
	private String template_send;				// template for the send-this-article button
	private String templateSendForm;		// the form template for sending posssibility

	// Prefs texts (error messages)
	private String template_message;
	private String MSG_INVALIDEMAILADRESS;
	private String MSG_SENDINGFAILED;
	private String MSG_SENDINGSUCCEEDED;
	private String MAIL_SUBJECT;
	// used for mailform version of the module
	private String MSG_NAMEMISSING;
	private String MSG_EMAILADRESSMISSING;
	private String MSG_SUBJECTMISSING;
	private String MSG_MESSAGEMISSING;	
			
	private String htmlOutput;			// the overall outputstring of the doView method
	private String basicHtmlOutput;	// after preferences haven beed changed this template is used as a basic version
																// which is then filled comments or error messages
	private String mailFrom;				// the mail from: field  
	private String mailTo;					// the mailto: field  

	public ElbedorPrintForwardingModule(String moduleId) throws PortletException {
		super(moduleId);
		this.moduleId=moduleId;		
		this.htmlOutput = new String();
		this.basicHtmlOutput = new String();
	}
	
	// the module parameters are read in onChanged()
	protected void onLoad() {
	}
	
	/**
	 * the user clicks on a button, the method processAction gets called and
	 * looks at the parameter action 
	 * possible actions are e .g. sendLink or doSendMail
	 */
	public void processAction(ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException {
		String formEmail="";
		String formMessage="";
		String formSubject="";
		String formUsername="";
		String action="";
		
		if(actionRequest.getParameter("action")!=null){
			action=actionRequest.getParameter("action");	// action as a parameter having been set in getSendForm	
		}
		else
		action="";
		
		// user pressed sendLink button, so the mailform should appear
		if ("sendLink".equals(action)) {
			String sendForm=getSendForm();	
			sendForm=MiscUtils.replaceAll(sendForm, "<MESSAGES>", "");
			htmlOutput=basicHtmlOutput.concat(sendForm);
		}
		else
		if ("doSendLink".equals(action)) {
			boolean sendingOk = false;
			StringBuffer messages = new StringBuffer(1000);
			formEmail=null;
			formMessage=null;
			
			if(actionRequest.getParameter("email")!=null){
				formEmail=actionRequest.getParameter("email");
			}
			else
			if(actionRequest.getAttribute("email")!=null){
				formEmail=(String)actionRequest.getAttribute("email");
			}
			
			if(actionRequest.getParameter("message")!=null){
				formMessage=actionRequest.getParameter("message");
			}
			else
			if(actionRequest.getAttribute("message")!=null){
				formMessage=(String)actionRequest.getAttribute("message");
			}
			// a valid emailadress has been submitted, now we can send the link to the article
			if (formEmail != null) {
				if(MailSender.isValidEMail(formEmail)) {
					try {	
						PortletURL portletUrl = getElbedorPortletContext().createActionURL();
						portletUrl.setParameter("action", "showArticle");
						portletUrl.setParameter("contentid", contentid);
						
						String mailbody = template_message;
						if (formMessage != null) {
							mailbody=MiscUtils.replaceAll(mailbody, "<USERMESSAGE>", formMessage);
						}
						mailbody = MiscUtils.replaceAll(mailbody,"<ARTICLELINK>",((ElbedorPortletURL)portletUrl).toString(true));
						
						MailSender.send(smtpServer,
								formEmail,
								"",			// cc
								mailFrom,
								MAIL_SUBJECT, 
								mailbody);
						
						messages.append(MSG_SENDINGSUCCEEDED);
						sendingOk = true;
					}catch (Exception e) {
						logger.error("error in processaction", e);
						messages.append(MSG_SENDINGFAILED);
						sendingOk = false;
					}
				}
				else{
					logger.error(this.getClass().toString()+" invalid email adress : "+formEmail);
					sendingOk = false;
					messages.append(MSG_INVALIDEMAILADRESS);
				}
			}// invalid email adress
			else{
				sendingOk = false;
				messages.append(MSG_INVALIDEMAILADRESS);
			}
			
			if(sendingOk){	// we have just sent the article, print a message				
				htmlOutput=basicHtmlOutput.concat(messages.toString());
			}
			else{				// something went wrong, try again, either SmtpServer down, or some other error
				String sendForm=getSendForm();
				sendForm=MiscUtils.replaceAll(sendForm, "<MESSAGES>", new StringBuffer().append(messages.toString()).append("<br>").toString());
				htmlOutput=basicHtmlOutput.concat(sendForm);			
			}			
		}
		// the mail sending form (as in the mail form module)
		else
		if ("doSendMail".equals(action)) {
			boolean sendingOk = false;
			boolean inputValuesMissing=false;
			StringBuffer messages = new StringBuffer(1000);
			
			formEmail="";
			formMessage="";
			formSubject="";
			formUsername="";
			
			String mail_subject=MAIL_SUBJECT;

			if(actionRequest.getParameter("name")!=null){
				formUsername=actionRequest.getParameter("name");
			}
			else
			if(actionRequest.getAttribute("name")!=null){
				formUsername=(String)actionRequest.getAttribute("name");
			}
			
			if(actionRequest.getParameter("email")!=null){
				formEmail=actionRequest.getParameter("email");
			}
			else
			if(actionRequest.getAttribute("email")!=null){
				formEmail=(String)actionRequest.getAttribute("email");
			}
			if(actionRequest.getParameter("message")!=null){
				formMessage=actionRequest.getParameter("message");
			}
			else
			if(actionRequest.getAttribute("message")!=null){
				formMessage=(String)actionRequest.getAttribute("message");
			}
			if(actionRequest.getParameter("subject")!=null){
				formSubject=actionRequest.getParameter("subject");
			}
			else
			if(actionRequest.getAttribute("subject")!=null){
				formSubject=(String)actionRequest.getAttribute("subject");
			}
						
			// all input fields must be filled
			if("".equals(formUsername)){
				inputValuesMissing=true;
				sendingOk = false;
				messages.append(MSG_NAMEMISSING);
			}
			
			if("".equals(formEmail)){
				inputValuesMissing=true;
				sendingOk = false;
				messages.append(MSG_EMAILADRESSMISSING);
			}
			
			if("".equals(formMessage)){
				inputValuesMissing=true;
				sendingOk = false;
				messages.append(MSG_MESSAGEMISSING);
			}
			
			if("".equals(formSubject))
							{
				inputValuesMissing=true;
				sendingOk = false;
				messages.append(MSG_SUBJECTMISSING);
			}

			// textfields have been filled
			if(!inputValuesMissing){		
				if(MailSender.isValidEMail(formEmail)) {	// check if the emailadress is valid
					try {		
						PortletURL portletUrl = getElbedorPortletContext().createActionURL();
						portletUrl.setParameter("action", "showArticle");
						portletUrl.setParameter("contentid", contentid);
						
						String mailbody = template_message;
						if (formMessage != null) {
							mailbody=MiscUtils.replaceAll(mailbody, "<MESSAGE>", formMessage);
						}
						
						mailbody=MiscUtils.replaceAll(mailbody, "<MAILDATE>",((SimpleDateFormat)dateTimeFormat.clone()).format(new Date()));
						mailbody=MiscUtils.replaceAll(mailbody, "<MAILSENDER>", formEmail); 
						mailbody=MiscUtils.replaceAll(mailbody, "<SUBJECT>", formSubject);
						mailbody=MiscUtils.replaceAll(mailbody, "<SENDERNAME>", formUsername);
						mail_subject=MiscUtils.replaceAll(mail_subject, "<SUBJECT>",formSubject);
						MailSender.send(smtpServer,
								mailTo,									// mailto			
								"",											// cc
								formEmail,							// mailfrom
								mail_subject,						// mailsubject		
								mailbody);
						
						// send mail to user 
						String mail_subject_confirmation=getElbedorPortletContext().getStringModuleParameter("MAIL_SUBJECT_CONFIRMATION");
						String messageTemplateConfirmation=getElbedorPortletContext().getStringModuleParameter("MESSAGE_TEMPLATE_CONFIRMATION");
						
						messageTemplateConfirmation=MiscUtils.replaceAll(messageTemplateConfirmation, "<MAILDATE>",((SimpleDateFormat)dateTimeFormat.clone()).format(new Date()));
						messageTemplateConfirmation=MiscUtils.replaceAll(messageTemplateConfirmation, "<MESSAGE>","");
						messageTemplateConfirmation=MiscUtils.replaceAll(messageTemplateConfirmation, "<SUBJECT>","");
						messageTemplateConfirmation=MiscUtils.replaceAll(messageTemplateConfirmation, "<MAILSENDER>", formEmail); 
						messageTemplateConfirmation=MiscUtils.replaceAll(messageTemplateConfirmation, "<SENDERNAME>", "");
						
						MailSender.send(smtpServer,
								formEmail,									// mailto			
								"",											// cc
								mailFrom,							// mailfrom
								mail_subject_confirmation,						// mailsubject		
								messageTemplateConfirmation);
						
 
						messages.append(MSG_SENDINGSUCCEEDED);
						sendingOk = true;
					}catch (Exception e) {
						logger.error("error in processaction", e);
						messages.append(MSG_SENDINGFAILED);
						sendingOk = false;
					}
				}
				
				else {
					logger.error(this.getClass().toString()+" invalid email adress : "+formEmail);

					sendingOk = false;
					messages.append(MSG_INVALIDEMAILADRESS);
				}

				if(sendingOk){	// we have just sent the article, print a message				
					htmlOutput=basicHtmlOutput.concat(messages.toString());	
					// set module mode to show sendpage-confirmation
					moduleMode=MODULEMODE_SHOWSENDMAILCONFIRMATION;
					
				}
				else{	// something went wrong, try again, either SmtpServer down, or some other error
					String sendForm=getSendForm();
					
					sendForm=MiscUtils.replaceAll(sendForm, "<MESSAGES>", new StringBuffer().append(messages.toString()).append("<br>").toString());
					htmlOutput=basicHtmlOutput.concat(sendForm);			
				}
			}// inputfields have not been filled, error message and fill sending form
			else{
				String sendForm=getSendForm();
				sendForm=MiscUtils.replaceAll(sendForm, "<MESSAGES>",new StringBuffer().append(messages.toString()).append("<br>").toString());
				htmlOutput=sendForm;	
			}
		}
		// the user selects the show article link
		else
		if ("showArticle".equals(action)) 
		{
			String contentid="";
			// get parameter ContentId and fire (trigger) an onSelect event
			// so that the desired content is displayed

			if(actionRequest.getParameter("contentid")!=null){
				contentid=actionRequest.getParameter("contentid");
			}
			else
			if(actionRequest.getAttribute("contentid")!=null){
				contentid=(String)actionRequest.getAttribute("contentid");
			}
			
			if(!"".equals(contentid)){
				DefaultActionEvent e = new DefaultActionEvent("onSelect");
				e.setParameter("contentid", contentid);
				triggerEvent(getPortletRequest(), e);
			}
			
		} // ratePage
		else
		if ("doRatePage".equals(action)) {
			String contentid="";
			// get parameter ContentId and call ratePage
				
			if(actionRequest.getParameter("contentid")!=null){
				contentid=actionRequest.getParameter("contentid");
			}
			else
			if(actionRequest.getAttribute("contentid")!=null){
				contentid=(String)actionRequest.getAttribute("contentid");
			}
			
			if(!"".equals(contentid)){
				DefaultActionEvent e = new DefaultActionEvent("onRatePage");
				e.setParameter("contentid", contentid);
				triggerEvent(getPortletRequest(), e);
			}

		}
	} // end processAction
	
	/**
	 * Just fetches a template as a string and replaces the right fields with 
	 * mailparameters and returns the filled template
	 *  
	 * @return the filled send form, or an empty string
	 */
	private String getSendForm(){
		PortletURL actionUrl = getElbedorPortletContext().createActionURL();
		String useremailadress=getElbedorPortletContext().getStringModuleParameter("useremail");
		if(useremailadress==null)
		useremailadress="";

		String username=getElbedorPortletContext().getStringModuleParameter("username");
		if(username==null)
		username="";
		
		// in case of module mode is sendlink-mode, the form submits the doSendLink action
		// else the doSendMail action
		if(MODULEMODE_SENDLINK.equals(moduleMode)){
			actionUrl.setParameter("action", "doSendLink");
		}
		else{
			actionUrl.setParameter("action", "doSendMail");
		}		
		String sendForm=MiscUtils.replaceAll(templateSendForm,"<FORMACTION>",actionUrl.toString());
		sendForm=MiscUtils.replaceAll(sendForm,"<MODULEID>", moduleId);
		sendForm=MiscUtils.replaceAll(sendForm, "<MAILSENDER>", useremailadress);
		sendForm=MiscUtils.replaceAll(sendForm, "<USERNAME>", username);
		if(sendForm!=null){
			return sendForm;
		}
		else{
			return "";
		}
	}
	
	protected void doView(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException, IOException {
		renderResponse.getWriter().println(htmlOutput.toString());
		
		// once we have shown the mailform as a confirmation, now reset mode to sendmail, because we want the mode to be the form as usual
		if(MODULEMODE_SHOWSENDMAILCONFIRMATION.equals(moduleMode)){
			htmlOutput=getMailForm();
			moduleMode=MODULEMODE_SENDMAIL;
		}
	}
		
	/**
	 * after preferences change we grag all preferences and create appropriate 
	 * srtings for each mode (link and mailform)
	 */
	protected void onChanged() {
		ElbedorPortletContext context = getElbedorPortletContext();

		moduleMode=context.getStringModuleParameter("modulemode");

		if(moduleMode!=null){
			if(MODULEMODE_SENDLINK.equals(moduleMode)){
			}
			else
			if(MODULEMODE_SENDMAIL.equals(moduleMode)){
			}
			else{
				moduleMode=MODULEMODE_SENDLINK;
			}
		}
		else{	// no modulemode is set, so we take sendlink as the default mode
			moduleMode=MODULEMODE_SENDLINK;
		}
				
		// check the switches to show hide print, comment and send page
		showPrint = context.getBooleanModuleParameter("showprint");
		showComment = context.getBooleanModuleParameter("showcomment");
		showSendpage = context.getBooleanModuleParameter("showsendpage");

		// fetch the contentid
		contentid = context.getStringModuleParameter("contentid");
		// fetch the rest of the preferences
		template=context.getStringModuleParameter("template");
		templateSendForm=context.getStringModuleParameter("templateSendForm");
		smtpServer=context.getStringModuleParameter("smtpserver");
		
		mailFrom=context.getStringModuleParameter("mailfrom");
		mailTo=context.getStringModuleParameter("mailto");

		template_print=context.getStringModuleParameter("template_print");			
		template_comment=context.getStringModuleParameter("template_comment");
		template_send=context.getStringModuleParameter("template_send");
	
		// error messages
		MSG_INVALIDEMAILADRESS=context.getStringModuleParameter("MSG_INVALIDEMAILADRESS");
		MSG_SENDINGFAILED=context.getStringModuleParameter("MSG_SENDINGFAILED");
		MSG_SENDINGSUCCEEDED=context.getStringModuleParameter("MSG_SENDINGSUCCEEDED");
		MAIL_SUBJECT=context.getStringModuleParameter("MAIL_SUBJECT");
		
		MSG_NAMEMISSING=context.getStringModuleParameter("MSG_NAMEMISSING");
		MSG_EMAILADRESSMISSING=context.getStringModuleParameter("MSG_EMAILADRESSMISSING");
		MSG_SUBJECTMISSING=context.getStringModuleParameter("MSG_SUBJECTMISSING");
		MSG_MESSAGEMISSING=context.getStringModuleParameter("MSG_MESSAGEMISSING");
		
		template_message=context.getStringModuleParameter("MESSAGE_TEMPLATE");
				
		if (contentid != null) {
			if(logger.isDebugEnabled()) {
				logger.debug(contentid);
			}
		}
		else{
			contentid="";
		}

		if(template!=null){
			if(MODULEMODE_SENDLINK.equals(moduleMode)){
				basicHtmlOutput=getBasicPrintForwardCommentLine();
				PortletURL actionUrl = getElbedorPortletContext().createActionURL();
				actionUrl.setParameter("action", "sendLink");
				actionUrl.setParameter("contentid", contentid);
				basicHtmlOutput=MiscUtils.replaceAll(basicHtmlOutput, "<URL SENDPAGE>", actionUrl.toString());
				
				PortletURL rateActionUrl = getElbedorPortletContext().createActionURL();
				rateActionUrl.setParameter("action", "doRatePage");
				rateActionUrl.setParameter("contentid", contentid);
				rateActionUrl.setParameter("anchorwrapper", "1");
				basicHtmlOutput=MiscUtils.replaceAll(basicHtmlOutput, "<insert votePage>", rateActionUrl.toString());
				
				htmlOutput=basicHtmlOutput;
			}
			else
			if(MODULEMODE_SENDMAIL.equals(moduleMode)){
				// show sendform
				htmlOutput=getMailForm();
			}
			else{
				logger.error("ElbedorPrintForwardingModule has invalid modulemode --> "+moduleMode);
			}
		}
		else
		if(template==null){
			logger.error("ElbedorPrintForwardingModule template==null");
		}
	}
	
	/**
	 * returns the print comment sendpage links, as set by the template from
	 * the preferences 
	 *  
	 * @return the filled template
	 */
	private String getBasicPrintForwardCommentLine(){
		String outString=template;

		if(showPrint)
			outString=MiscUtils.replaceAll(outString, "<template_print>", template_print);
		else
			outString=MiscUtils.replaceAll(outString, "<template_print>","");
		
		if(showComment)
			outString=MiscUtils.replaceAll(outString, "<template_comment>", template_comment);
		else
			outString=MiscUtils.replaceAll(outString, "<template_comment>","");
						
		if(showSendpage){
			outString=MiscUtils.replaceAll(outString, "<template_sendpage>", template_send);
		}
		else{
			outString=MiscUtils.replaceAll(outString, "<template_sendpage>","");
		}					
		
		return outString;
	}
	
	/**
	 * returns the getSendForm with an empty MESSAGE field because there
	 * is no error at the moment
	 * @return the send form without message
	 */
	private String getMailForm(){
		String mailForm=getSendForm();
		mailForm=MiscUtils.replaceAll(mailForm, "<MESSAGES>", "");
		return mailForm;
	}
}
