package com.elbedor.portalnode.genericmodules.forum2;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.content.ElbedorContentObjectImpl;
import com.elbedor.lib.content.ResolvableElbedorContentObject;
import com.elbedor.lib.datasource.CNWriteableDatasource;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ForumDataObject implements Resolvable {
    
    /**
     * constants for object types
     */
    public static final int FORUM=1;
    public static final int THREAD=2;
    public static final int POST=3;
	public static final int GUESTBOOK=4;
	public static final int COMMENTS=5; 
	 
    /**
     * constants for approval states
     */
    public static final int STATUS_NOT_APPROVED=0;
    public static final int STATUS_APPROVED=1;
    public static final int STATUS_WAITING_ADD_APPROVAL=2;
    public static final int STATUS_WAITING_EDIT_APPROVAL=3;
    public static final int STATUS_WAITING_DELTE_APPROVAL=4;
    
    /**
     * object_type this object is (POST, FORUM, THREAD)
     */    
    private int objectType;
    
    /**
     * contentblock-id of object (replacing "contentid")
     */
    private String id;
        
    /**
     * contentblock-id of parent thread
     */
    private String rootId;
    
    /**
     * contentblock-id of "mother" (forum=0 / posting=threadid / thread=forumid)
     */    
    private String motherId;
    
    /**
     * username of creator
     */
    private String creator;
    
    /**
     * id of creator
     */
    private String creatorId;

    /**
     * creators email address
     */
    private String creatorEmail;

    /**
     * creation time as unix-time
     */
    private long creationTime; 

	/**
	 * date of posting the content
	 */
	private long postTime;

    /**
     * username of editor
     */
    private String editor;
    
    /**
     * edit time as unix-time
     */
    private long editTime;
   
    /**
     * text of posting
     */
    private String message;
    
    /**
     * name of thread / forum
     */
    private String name;
    
    /**
     * marker for object to reside in approval mode
     */
    private int approvalStatus;

    /**
     * marker for thread to be a sticky thread
     */
    private int sticky;
    
    /**
     * contenttag-name to display content
     */
    private String contentareaId;
    
    /**
     * group of forum
     */
    private String group;
    
    /**
     * role of current user
     */
    private int role;

    /**
     * number of replies for this forum-entry
     */
    private int posts=0;

	/**
	 * Number of approved posts
	 */
	private int approvedPosts=0;

    /**
     * number of replies waiting for approval for this forum-entry
     */
    private int postsToApprove=0;

    /**
     * number of threads for this forum-entry (if forum)
     */
    private int threads=0;
    
    /**
     * number of approved threads for this forum-entry
     */
    private int approvedThreads=0;
    
    /**
     * number of threads waiting for approval for this forum-entry
     */
    private int threadsToApprove=0;
    
    /**
     * flag showing if the numbers have been computed, yet (for caching results)
     */
    private boolean numbersComputed=false;
    
    /**
     * for lists of posts / threads: id to replace index <a>-tag with
     */
    private String idToReplace;
    
	private ElbedorForumModule module;

	private ElbedorContentObject CNobject;
	
	private boolean subscribed=false;

	private boolean edited=false;
	
	/**
	 * if this is a posting, the forum is thos posting belongs to
	 */
	private ForumDataObject forum;
	
	/**
	 * if this is a posting, the thread is thos posting belongs to
	 */
	private ForumDataObject thread;
	
	private ElbedorContentObjectImpl contentObject;
	
	/** Creates a new instance of ForumDataObject */
    public ForumDataObject() {
    }

    /**
     * Method toString2
     * returns a stringversion of the object (cool for debugging purposes)
     * @return string
     */
	public String toString2() {
        return 
          ("id = " + id + "\t")
        + ("rootId = " + rootId + "\t")
		+ ("motherId = " + motherId + "\t")
		+ ("creator = " + creator + "\t")
		+ ("creationTime = " + creationTime + "\t")
		+ ("editor = " + editor + "\t")
		+ ("editTime = " + editTime + "\t")
		+ ("message = " + message + "\t")
		+ ("name = " + name + "\t")
		+ ("approvalStatus = " + approvalStatus + "\t")
		+ ("sticky = " + sticky + "\t")
		+ ("contentareaId = " + contentareaId+ "\t")
		+ ("role = " + role+ "\t")
		+ ("posts = " + posts+ "\t")
		+ ("postsToApprove = " + postsToApprove);
	}
	
	/**
	 * Method getApprovalStatus.
	 * @return int
	 */
	public int getApprovalStatus() {
		return approvalStatus;
	}

	/**
	 * Method setApprovalStatus.
	 * @param approvalState
	 */
	public void setApprovalStatus(int approvalState) {
		this.approvalStatus = approvalState;
	}

	/**
	 * Method getContentareaId.
	 * @return String
	 */
	public String getContentareaId() {
		return contentareaId;
	}

	/**
	 * Method setContentareaId.
	 * @param contentArea
	 */
	public void setContentareaId(String contentArea) {
		this.contentareaId = contentArea;
	}

	/**
	 * Method getCreator.
	 * @return String
	 */
	public String getCreator() {
		return creator;
	}

	/**
	 * Method setCreator.
	 * @param creator
	 */
	public void setCreator(String creator) {
		this.creator = creator;
	}

	/**
	 * Method getCreationTime.
	 * @return long
	 */
	public long getCreationTime() {
		return creationTime;
	}

	/**
	 * Method setCreationTime.
	 * @param ctime
	 */
	public void setCreationTime(long ctime) {
		this.creationTime = ctime;
	}

	/**
	 * Method getEditor.
	 * @return String
	 */
	public String getEditor() {
		return editor;
	}

	/**
	 * Method setEditor.
	 * @param editor
	 */
	public void setEditor(String editor) {
		this.editor = editor;
	}

	/**
	 * Method getEditTime.
	 * @return long
	 */
	public long getEditTime() {
		return editTime;
	}

	/**
	 * Method setEditTime.
	 * @param etime
	 */
	public void setEditTime(long etime) {
		this.editTime = etime;
	}

	/**
	 * Method getId.
	 * @return String
	 */
	public String getId() {
		return id;
	}

	/**
	 * Method setId.
	 * @param id
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Method getMessage.
	 * @return String
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * Method setMessage.
	 * @param message
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Method getMotherId.
	 * @return String
	 */
	public String getMotherId() {
		return motherId;
	}

	/**
	 * Method setMotherId.
	 * @param motherId
	 */
	public void setMotherId(String motherId) {
		this.motherId = motherId;
	}

	/**
	 * Method getName.
	 * @return String
	 */
	public String getName() {
		return name;
	}

	/**
	 * Method setName.
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Method getObjectType.
	 * @return int
	 */
	public int getObjectType() {
		return objectType;
	}

	/**
	 * Method setObjectType.
	 * @param objectType
	 */
	public void setObjectType(int objectType) {
		this.objectType = objectType;
	}

	/**
	 * Method getPosts.
	 * @return int
	 */
	public int getPosts() {
		computeNumbers();
		return posts;
	}

	/**
	 * Method getPostsToApprove.
	 * @return int
	 */
	public int getPostsToApprove() {
		computeNumbers();
		return postsToApprove;
	}

	/**
	 * Method getRole.
	 * @return int
	 */
	public int getRole() {
		return role;
	}

	/**
	 * Method setRole.
	 * @param role
	 */
	public void setRole(int role) {
		this.role = role;
	}

	/**
	 * Method getRootId.
	 * @return String
	 */
	public String getRootId() {
		return rootId;
	}

	/**
	 * Method setRootId.
	 * @param rootId
	 */
	public void setRootId(String rootId) {
		this.rootId = rootId;
	}

	/**
	 * Method getSticky.
	 * @return int
	 */
	public int getSticky() {
		return sticky;
	}

	/**
	 * Method setSticky.
	 * @param sticky
	 */
	public void setSticky(int sticky) {
		this.sticky = sticky;
	}

	/**
	 * Method getCreatorEmail.
	 * @return String
	 */
	public String getCreatorEmail() {
		return creatorEmail;
	}

	/**
	 * Method setCreatorEmail.
	 * @param creator_email
	 */
	public void setCreatorEmail(String creator_email) {
		this.creatorEmail = creator_email;
	}
	
	/**
	 * Method getCreatorId.
	 * @return String
	 */
	public String getCreatorId() {
		return creatorId;
	}

	/**
	 * Method setCreatorId.
	 * @param creatorId
	 */
	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}

	/**
	 * Method toString.
	 * @see java.lang.Object#toString()
	 * @return String
	 */
	public String toString() {
        StringBuffer desc=new StringBuffer();
		
		if(id!=null && !id.equals(""))
        	desc.append("<ID: "+id);
		
		if (rootId==null || !rootId.equals(""))
    		desc.append("><Root ID: "+rootId);

		if (motherId==null || !motherId.equals(""))
    		desc.append("><Mother ID: "+motherId);

		if (creator==null || !creator.equals(""))
    		desc.append("><Creator: "+creator);

        if (creatorEmail==null || !creatorEmail.equals(""))
           		desc.append("><Creator email: "+creatorEmail);

		if (creatorId==null || !creatorId.equals(""))
    		desc.append("><Creator ID: "+creatorId);

		if (creationTime != 0) 
			desc.append("><Creation time: "+creationTime);

        if (editor==null || !editor.equals(""))
    		desc.append("><Editor: "+editor);
		
        if (editTime != 0)
			desc.append("><Edit time: "+editTime);
		
		if (name==null || !name.equals(""))
			desc.append("><Name: "+name);

		if (message==null || !message.equals(""))
			desc.append("><Message: "+message);

		if (contentareaId==null || !contentareaId.equals(""))
			desc.append("><Content area ID: "+contentareaId);

		if (sticky!=0)
			desc.append("><Sticky: "+sticky);

		if (role!=0)
			desc.append("><Role: "+role);

		if (group!=null)
			desc.append("><ForumGroup: ").append(group);

		desc.append("><Posts: "+posts);
		desc.append("><Posts to approve: "+postsToApprove);

		desc.append("<");
		
		return desc.toString();
	}
	
	/**
	 * Method getIdToReplace.
	 * @return String
	 */
	public String getIdToReplace() {
		return idToReplace;
	}

	/**
	 * Method setIdToReplace.
	 * @param idToReplace
	 */
	public void setIdToReplace(String idToReplace) {
		this.idToReplace = idToReplace;
	}

	/**
	 * @return String
	 */
	public String getGroup() {
		return group;
	}

	/**
	 * Sets the forumGroup.
	 * @param forumGroup The forumGroup to set
	 */
	public void setGroup(String forumGroup) {
		this.group = forumGroup;
	}

	/**
	 * @return long
	 */
	public long getPostTime() {
		return postTime;
	}

	/**
	 * Sets the postTime.
	 * @param postTime The postTime to set
	 */
	public void setPostTime(long postTime) {
		this.postTime = postTime;
	}


	/**
	 * @return true if the user is subscribed to this object (only valid if this is a thread)
	 */
	public boolean isSubscribed() {
		return subscribed;
	}

	/**
	 * Sets the subscribed.
	 * @param subscribed The subscribed to set
	 */
	public void setSubscribed(boolean subscribed) {
		this.subscribed = subscribed;
	}
	
	/**
	 * @return boolean
	 */
	public boolean isEdited() {
		return edited;
	}

	/**
	 * Sets the edited.
	 * @param edited The edited to set
	 */
	public void setEdited(boolean edited) {
		this.edited = edited;
	}

	/**
	 * this method is only useful for threads and forums
	 * @return the number of approved posts
	 */
	public int getApprovedPosts() {
		computeNumbers();
		return this.approvedPosts;
	}
	
	/**
	 * this method returns the forum the post belongs to
	 * @see #setForum
	 * @return: the answer depens on the object-type:
	 * 	FORUM: return reference to this object (self)
	 * 	THREAD: returns the forum the thread belongs to
	 * 	POST: returns the forum the thread of the post belongs to
	 */
	public ForumDataObject getForum() {
		if (this.forum==null) {
			if (objectType==POST ) {
				setForum(ForumPersistenceManager.getDataForumObject(this.module,getThread().getMotherId(),this.module.getDatasource(),this.module.getElbedorPortletContext()));
			}
			else if (objectType==THREAD ){
				setForum(ForumPersistenceManager.getDataForumObject(this.module,this.getMotherId(),this.module.getDatasource(),this.module.getElbedorPortletContext()));
			}
			else if (objectType==FORUM ){
				setForum(this);
			}
		}//if
		return forum;
	}
	
	/**
	 * this method sets the forum the post belongs to
	 * @see #getForum
	 * @param forum
	 */
	public void setForum(ForumDataObject forum) {
		this.forum = forum;
	}
	
	/**
	 * this method returns the thread the post belongs to
	 * @see #setThread
	 * @return: the answer depens on the object-type:
	 * 	THREAD: return reference to this object (self)
	 * 	POST: returns the thread the post belongs to
	 */
	public ForumDataObject getThread() {
		if (this.thread==null) {
			if (objectType==POST) {
				setThread(ForumPersistenceManager.getDataForumObject(this.module,this.getRootId(),this.module.getDatasource(),this.module.getElbedorPortletContext()));
			}
			else if (objectType==THREAD ){
				setThread(this);
			}
		}//if
		return thread;
	}
	
	/**
	 * Method setThread.
	 * @param thread The thread to set
	 */
	public void setThread(ForumDataObject thread) {
		this.thread = thread;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.lib.resolving.Resolvable#canResolve()
	 */
	public boolean canResolve() {
		return true;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.lib.resolving.Resolvable#getProperty(java.lang.String)
	 */
	public Object getProperty(String key) {
		if ("forum_flag_approved".equals(key)) {
			return new Integer(this.getApprovalStatus());
		} else if ("forum_contentarea".equals(key)) {
			return this.getContentareaId();
		} else if ("contentid".equals(key)) {
			return this.getId();
		} else if ("forum_ctime".equals(key)) {
			return new Long(this.getCreationTime());
		} else if ("forum_creator".equals(key)) {
			return this.getCreator();
		} else if ("forum_creator_email".equals(key)) {
			return this.getCreatorEmail();
		} else if ("forum_creator_id".equals(key)) {
			return this.getCreatorId();
		} else if ("forum_etime".equals(key)) {
			return new Long(this.getEditTime());
		} else if ("forum_editor".equals(key)) {
			return this.getEditor();
		} else if ("forum_group".equals(key)) {
			return this.getGroup();
		} else if ("forum_id_to_replace".equals(key)) {
			try { return new Integer(this.getIdToReplace()); } catch (NumberFormatException e) { return null; }
		} else if ("forum_message".equals(key)) {
			return this.getMessage();
		} else if ("forum_mother_id".equals(key)) {
			return this.getMotherId();
		} else if ("forum_name".equals(key)) {
			return this.getName();
		} else if ("forum_ptime".equals(key)) {
			return new Long(this.getPostTime());
		} else if ("forum_root_id".equals(key)) {
			return this.getRootId();
		} else if ("forum_flag_sticky".equals(key)) {
			return new Integer(this.getSticky());
		} else if ("forum_object_type".equals(key)) {
			return new Integer(this.getObjectType());
		} else if ("forum".equals(key)) {
			return this.getForum();
		} else if ("thread".equals(key)) {
			return this.getThread();
		} else if ("approvedposts".equals(key)) {
			return new Integer((objectType==FORUM ? this : getThread()).getApprovedPosts());
		} else {
			String getterName = "get" + key.substring(0, 1).toUpperCase() + key.substring(1);

			try {
				Method getter = this.getClass().getMethod(getterName, (Class[]) null);

				return getter.invoke(this, (Object[]) null);
			} catch (Exception e) {
				//Trying to get from Contentobject
				
				ResolvableElbedorContentObject rObj = new ResolvableElbedorContentObject(contentObject);

				if (rObj != null) {
					return rObj.getProperty(key);
				} else
					return null;
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.lib.resolving.Resolvable#get(java.lang.String)
	 */
	public Object get(String key) {
		return getProperty(key);
	}

	public HashMap getPropertyNames() {
		return null;
	}

	/**
	 * this method is only useful for forums
	 * @return the number of approved threads
	 */
	public int getApprovedThreads() {
		computeNumbers();
		return this.approvedThreads;
	}
	
	/**
	 * forums & threads only: gets the number of threads in this forum / thread
	 * @return the number of threads
	 */
	public int getThreads() {
		computeNumbers();
		return this.threads;
	}
	
	/**
	 * this method is only useful for forums
	 * @return the number of threads which have to be approved
	 */
	public int getThreadsToApprove() {
		computeNumbers();
		return this.threadsToApprove;
	}
	

	/**
	 * this method allows you to set the contentobject associated with this dataObject
	 * @param contentObject
	 */
	public void setContentObject(ElbedorContentObjectImpl contentObject) {
		this.contentObject = contentObject;
	}


	/**
	 * this method returns the associated contentobject
	 * @return
	 */
	public ElbedorContentObjectImpl getContentObject() {
		return contentObject;
	}

	
	/**
	 * this sets the module, may be used for model-internal methods to have a
	 * reference to the module methods (DB-access etc)
	 * Should only be used by ForumPersitenceManager
	 * @param module
	 */
	public void setModule(ElbedorForumModule module) {
		this.module=module;
	}

	/**
	 * this method gets the count of ALL answers of this object
	 */
	public int getAnswers() {
		computeNumbers();
		switch(objectType) {
			case POST:
				return posts;		 // posts (for threads) contains ALL POSTS
			case THREAD:
				return (posts>0?posts-1:0);	// posts contains ALL POSTS of thread incl. 'thread-post' --> subtract first post
			case FORUM:
				return posts-threads;
		}
		return 0;	
	}

	/**
	 * this method gets the count of ALL approved answers of this object
	 */
	public int getApprovedAnswers() {
		computeNumbers();
		switch(objectType) {
			case POST:
				return approvedPosts;		 // posts (for threads) contains ALL POSTS
			case THREAD:
				return (approvedPosts>0?approvedPosts-1:0);	// posts contains ALL POSTS of thread incl. 'thread-post' --> subtract first post
			case FORUM:
				return approvedPosts-approvedThreads;
		}
		return 0;	
	}

	/**
	 * this method gets the count of ALL answers waiting for approval of this object
	 */
	public int getAnswersToApprove() {
		computeNumbers();
		switch(objectType) {
			case POST:
				return postsToApprove;		 // posts (for threads) contains ALL POSTS
			case THREAD:
				return (postsToApprove>0?postsToApprove-1:0);	// posts contains ALL POSTS of thread incl. 'thread-post' --> subtract first post
			case FORUM:
				return postsToApprove-threadsToApprove;
		}
		return 0;	
	}

    /**
     * compute all stat numbers
     */
    private void computeNumbers() {
    	if(numbersComputed) {
    		return;
    	}//if

		String rule=null;
		ElbedorPortletContext context=this.module.getElbedorPortletContext();
		CNWriteableDatasource dataSource=this.module.getDatasource();

		switch(objectType) {
			case POST:
				this.posts=0;
				this.approvedPosts=0;
				this.postsToApprove=0;

				this.threads=0;
				this.approvedThreads=0;
				this.threadsToApprove=0;
				break;
			case THREAD:
 				this.approvedPosts=ForumPersistenceManager.getPostsCount(this.module.getApprovedPostsRuleTree(),dataSource,this.getId());
 				this.posts=ForumPersistenceManager.getPostsCount(module.getAllPostsRuleTree(),dataSource,this.getId());
				this.postsToApprove=ForumPersistenceManager.getPostsCount(module.getWaitingPostsRuleTree(),dataSource,this.getId());

				// add the count for the thread
				this.posts++;
				if (this.approvalStatus==STATUS_WAITING_ADD_APPROVAL ||
					this.approvalStatus==STATUS_WAITING_DELTE_APPROVAL ||
					this.approvalStatus==STATUS_WAITING_EDIT_APPROVAL) {
					this.postsToApprove++;								
				}
				else
					this.approvedPosts++;								

				this.threads=0;
				this.approvedThreads=0;
				this.threadsToApprove=0;
				break;
			case FORUM:
				List threadsList=ForumPersistenceManager.getThreads(this.module,this.getId(),null,dataSource,context);
				Iterator thIterator=threadsList.iterator();

				this.posts=0;
				this.postsToApprove=0;
				this.approvedPosts=0;
				
				this.threads=0;
				this.threadsToApprove=0;
				this.approvedThreads=0;

				while(thIterator.hasNext()) {
					ForumDataObject thread=(ForumDataObject) thIterator.next();
					this.posts+=thread.getPosts(); 
					this.postsToApprove+=thread.getPostsToApprove(); 
					this.approvedPosts+=thread.getApprovedPosts(); 

					// add the count for the thread
					this.threads++;
					if (thread.getApprovalStatus()==STATUS_APPROVED)
						this.approvedThreads++;
					else
						this.threadsToApprove++;								
				}
				break;
		}

		this.numbersComputed=true;
	}
    

}//class
