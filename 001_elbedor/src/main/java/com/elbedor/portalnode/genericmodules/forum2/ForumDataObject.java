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

/**
 * This class is used to save objects of different types (forum, thread, post) in
 * the same object.
 */
public class ForumDataObject implements Resolvable {
	/**
	 * Static fields for different types of objects
	 */
	public final static int FORUM = 1;
	/**
	 * These values are stored in objectType and drive the branches in getForum, getThread and
	 * computeNumbers.
	 */
	public final static int THREAD = 2;
	public final static int POST = 3;
	public final static int GUESTBOOK = 4;
	public final static int COMMENTS = 5;

	public final static int STATUS_NOT_APPROVED = 0;
	public final static int STATUS_APPROVED = 1;
	public final static int STATUS_WAITING_ADD_APPROVAL = 2;
	public final static int STATUS_WAITING_EDIT_APPROVAL = 3;
	/**
	 * Statuses 2 to 4 are the waiting states that computeNumbers counts as posts to approve.
	 */
	public final static int STATUS_WAITING_DELTE_APPROVAL = 4;

	/**
	 * Type of the object (forum, thread, post)
	 */
	private int objectType;

	/**
	 * Object's Id
	 */
	private String id;

	/**
	 * Id of the root object (the thread, for a post)
	 */
	private String rootId;

	/**
	 * Id of the mother object (a forum or a thread, for a post)
	 */
	private String motherId;

	/**
	 * Creator's name
	 */
	private String creator;

	/**
	 * Creator's ElbedorUser ID
	 */
	private String creatorId;

	/**
	 * Email of the creator
	 */
	private String creatorEmail;

	/**
	 * Creation time of the object
	 */
	private long creationTime;

	/**
	 * Editors´s name
	 */
	private String editor;

	/**
	 * Time of the last edition of the object
	 */
	private long editTime;

	/**
	 * Time of the last post
	 */
	private long postTime;

	/**
	 * Message of the object
	 */
	private String message;

	/**
	 * Name of the object
	 */
	private String name;

	/**
	 * Approval status (0=not approved, 1=approved, 2-4=waiting for approval)
	 */
	private int approvalStatus;

	/**
	 * Consists of different flags, makes it possible to combine different options
	 * 0: normal; 1: sticky 2: archived;
	 */
	private int sticky;

	/**
	 * ID of assigned contentarea
	 */
	private String contentareaId;

	private String group;

	/** Role of the user that is logged in */
	private int role;

	/** Number of posts in a forum */
	private int posts = 0;

	/** Number of approved posts in a forum */
	private int approvedPosts = 0;

	/** Number of posts to approve in a forum */
	private int postsToApprove = 0;

	/** Number of threads in a forum */
	private int threads = 0;

	/** Number of approved threads in a forum */
	private int approvedThreads = 0;

	/** Number of threads to approve in a forum */
	private int threadsToApprove = 0;

	/** Whether the number of postings/threads has been computed in order to give these values to the object */
	private boolean numbersComputed = false;

	/** id of the element to replace (any element: thread, forum, post) */
	private String idToReplace;

	private ElbedorForumModule module;

	private ElbedorContentObject CNobject;

	private boolean subscribed = false;

	private boolean edited = false;

	private ForumDataObject forum;

	private ForumDataObject thread;

	private ElbedorContentObjectImpl contentObject;

	public String toString2() {
		return "id = " + id + "\t" + "rootId = " + rootId + "\t" + "motherId = "
				+ motherId + "\t" + "creator = " + creator + "\t"
				+ "creationTime = " + creationTime + "\t" + "editor = " + editor
				+ "\t" + "editTime = " + editTime + "\t" + "message = " + message
				+ "\t" + "name = " + name + "\t" + "approvalStatus = "
				+ approvalStatus + "\t" + "sticky = " + sticky + "\t"
				+ "contentareaId = " + contentareaId + "\t" + "role = " + role
				+ "\t" + "posts = " + posts + "\t" + "postsToApprove = "
				+ postsToApprove;
	}

	/**
	 * Returns the approvalState
	 * @return int the approvalState
	 */
	public int getApprovalStatus() {
		return approvalStatus;
	}

	/**
	 * Sets the approvalState
	 * @param int approvalState
	 */
	public void setApprovalStatus(int approvalState) {
		this.approvalStatus = approvalState;
	}

	/**
	 * Returns the contentarea
	 * @return String the contentarea
	 */
	public String getContentareaId() {
		return contentareaId;
	}

	/**
	 * Sets the contentarea
	 * @param String contentArea
	 */
	public void setContentareaId(String contentArea) {
		this.contentareaId = contentArea;
	}

	/**
	 * Returns the creator
	 * @return String the creator
	 */
	public String getCreator() {
		return creator;
	}

	/**
	 * Sets the creator
	 * @param String creator
	 */
	public void setCreator(String creator) {
		this.creator = creator;
	}

	/**
	 * Returns the creationTime
	 * @return long the creationTime
	 */
	public long getCreationTime() {
		return creationTime;
	}

	/**
	 * Sets the creationTime
	 * @param long creationTime
	 */
	public void setCreationTime(long ctime) {
		this.creationTime = ctime;
	}

	/**
	 * Returns the editor
	 * @return String the editor
	 */
	public String getEditor() {
		return editor;
	}

	/**
	 * Sets the editor
	 * @param String editor
	 */
	public void setEditor(String editor) {
		this.editor = editor;
	}

	/**
	 * Returns the editTime
	 * @return long the editTime
	 */
	public long getEditTime() {
		return editTime;
	}

	/**
	 * Sets the editTime
	 * @param long editTime
	 */
	public void setEditTime(long etime) {
		this.editTime = etime;
	}

	/**
	 * Returns the id
	 * @return String the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the id
	 * @param String id
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Returns the message
	 * @return String the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * Sets the message
	 * @param String message
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Returns the motherId
	 * @return String the motherId
	 */
	public String getMotherId() {
		return motherId;
	}

	/**
	 * Sets the motherId
	 * @param String motherId
	 */
	public void setMotherId(String motherId) {
		this.motherId = motherId;
	}

	/**
	 * Returns the name
	 * @return String the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the name
	 * @param String name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the objectType
	 * @return int the objectType
	 */
	public int getObjectType() {
		return objectType;
	}

	/**
	 * Sets the objectType
	 * @param int objectType
	 */
	public void setObjectType(int objectType) {
		this.objectType = objectType;
	}

	/**
	 * Returns the posts
	 * @return int the posts
	 */
	public int getPosts() {
		// The first call of any count getter triggers computeNumbers, which queries the
		// datasource.
		computeNumbers();
		return posts;
	}

	/**
	 * Returns the postsToApprove
	 * @return int the postsToApprove
	 */
	public int getPostsToApprove() {
		computeNumbers();
		return postsToApprove;
	}

	/**
	 * Returns the role
	 * @return int the role
	 */
	public int getRole() {
		return role;
	}

	/**
	 * Sets the role
	 * @param int role
	 */
	public void setRole(int role) {
		this.role = role;
	}

	/**
	 * Returns the rootId
	 * @return String the rootId
	 */
	public String getRootId() {
		return rootId;
	}

	/**
	 * Sets the rootId
	 * @param String rootId
	 */
	public void setRootId(String rootId) {
		this.rootId = rootId;
	}

	/**
	 * Returns the sticky
	 * @return int the sticky
	 */
	public int getSticky() {
		return sticky;
	}

	/**
	 * Sets the sticky
	 * @param int sticky
	 */
	public void setSticky(int sticky) {
		this.sticky = sticky;
	}

	/**
	 * @return Returns the creator´s email.
	 */
	public String getCreatorEmail() {
		return creatorEmail;
	}

	/**
	 * @param creator_email The creator´s email to set.
	 */
	public void setCreatorEmail(String creator_email) {
		this.creatorEmail = creator_email;
	}

	/**
	 * @return Returns the creator´s Id.
	 */
	public String getCreatorId() {
		return creatorId;
	}

	/**
	 * @param creatorId The creator´s Id to set.
	 */
	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}

	/**
	 * Function for the forum to string and log method
	 */
	public String toString() {

		StringBuffer desc = new StringBuffer();
		if (id != null && !id.equals("")) {
			desc.append("<ID: " + id);
		}
		// Unlike id, these fields are skipped only when they are empty strings; null values are
		// printed as "null".
		if (rootId == null || !rootId.equals("")) {
			desc.append("><Root ID: " + rootId);
		}
		if (motherId == null || !motherId.equals("")) {
			desc.append("><Mother ID: " + motherId);
		}
		if (creator == null || !creator.equals("")) {
			desc.append("><Creator: " + creator);
		}
		if (creatorEmail == null || !creatorEmail.equals("")) {
			desc.append("><Creator email: " + creatorEmail);
		}
		if (creatorId == null || !creatorId.equals("")) {
			desc.append("><Creator ID: " + creatorId);
		}
		// Zero times are treated as unset and left out.
		if (creationTime != 0) {
			desc.append("><Creation time: " + creationTime);
		}
		if (editor == null || !editor.equals("")) {
			desc.append("><Editor: " + editor);
		}
		if (editTime != 0) {
			desc.append("><Edit time: " + editTime);
		}
		if (name == null || !name.equals("")) {
			desc.append("><Name: " + name);
		}
		if (message == null || !message.equals("")) {
			desc.append("><Message: " + message);
		}
		if (this.contentareaId == null || !this.contentareaId.equals("")) {
			desc.append("><Content area ID: " + this.contentareaId);
		}
		if (sticky != 0) {
			desc.append("><Sticky: " + sticky);
		}
		if (role != 0) {
			desc.append("><Role: " + role);
		}
		if (group != null) {
			desc.append("><ForumGroup: " + group);
		}

		// Post counts are always printed as they stand; toString does not trigger computeNumbers,
		// so they may still be 0.
		desc.append("><Posts: " + posts);
		desc.append("><Posts to approve: " + postsToApprove);

		desc.append("<");
		return desc.toString();
	}

	/**
	 * @return Returns the idToReplace.
	 */
	public String getIdToReplace() {
		return idToReplace;
	}

	/**
	 * @param idToReplace The idToReplace to set.
	 */
	public void setIdToReplace(String idToReplace) {
		this.idToReplace = idToReplace;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	/**
	 * @return Returns the postTime.
	 */
	public long getPostTime() {
		return postTime;
	}

	/**
	 * @param postTime The postTime to set.
	 */
	public void setPostTime(long postTime) {
		this.postTime = postTime;
	}

	/**
	 * @return Returns the subscribed.
	 */
	public boolean isSubscribed() {
		return subscribed;
	}

	/**
	 * @param subscribed The subscribed to set.
	 */
	public void setSubscribed(boolean subscribed) {
		this.subscribed = subscribed;
	}

	/**
	 * Returns the edited state
	 * @return boolean - edited state
	 */
	public boolean isEdited() {
		return edited;
	}

	/**
	 * Sets the edited state
	 * @param edited edited state
	 */
	public void setEdited(boolean edited) {
		this.edited = edited;
	}

	/**
	 * Returns the approvedPosts
	 * @return int the approvedPosts
	 */
	public int getApprovedPosts() {
		computeNumbers();
		return approvedPosts;
	}

	/**
	 * Returns the forum
	 * @return ForumDataObject the forum
	 */
	public ForumDataObject getForum() {
		// Loaded lazily and cached. For types other than POST, THREAD and FORUM it stays null and
		// is looked up again on every call.
		if (this.forum == null) {
			if (this.objectType == ForumDataObject.POST) {
				// A post's forum is the mother of its thread, so this loads the thread first,
				// using rootId.
				this.setForum(ForumPersistenceManager.getDataForumObject(module,
						this.getThread().getMotherId(), module.getDatasource(),
						module.getElbedorPortletContext()));
			} else if (this.objectType == ForumDataObject.THREAD) {
				this.setForum(ForumPersistenceManager.getDataForumObject(module,
						this.getMotherId(), module.getDatasource(),
						module.getElbedorPortletContext()));
			} else if (this.objectType == ForumDataObject.FORUM) {
				// A forum is its own forum.
				this.setForum(this);
			}
		}
		return this.forum;
	}

	/**
	 * Sets the forum
	 * @param ForumDataObject forum
	 */
	public void setForum(ForumDataObject forum) {
		this.forum = forum;
	}

	/**
	 * Returns the thread
	 * @return ForumDataObject the thread
	 */
	public ForumDataObject getThread() {
		if (this.thread == null) {
			if (this.objectType == ForumDataObject.POST) {
				// A post's rootId is the id of its thread.
				this.setThread(ForumPersistenceManager.getDataForumObject(module,
						this.getRootId(), module.getDatasource(),
						module.getElbedorPortletContext()));
			} else if (this.objectType == ForumDataObject.THREAD) {
				// A thread is its own thread.
				this.setThread(this);
			}
		}
		return this.thread;
	}

	/**
	 * Sets the thread
	 * @param ForumDataObject thread
	 */
	public void setThread(ForumDataObject thread) {
		this.thread = thread;
	}

	/**
	 * The ForumDataObject can be resolved
	 */
	public boolean canResolve() {
		return true;
	}

	/**
	 * Returns a property of this object
	 */
	public Object getProperty(String key) {
		// Keys are checked in this order before the reflective lookup, so these attribute names
		// win over same-named getters.
		if ("forum_flag_approved".equals(key))
			return new Integer(this.getApprovalStatus());
		if ("forum_contentarea".equals(key))
			return this.getContentareaId();
		if ("contentid".equals(key))
			return this.getId();
		if ("forum_ctime".equals(key))
			return new Long(this.getCreationTime());
		if ("forum_creator".equals(key))
			return this.getCreator();
		if ("forum_creator_email".equals(key))
			return this.getCreatorEmail();
		if ("forum_creator_id".equals(key))
			return this.getCreatorId();
		if ("forum_etime".equals(key))
			return new Long(this.getEditTime());
		if ("forum_editor".equals(key))
			return this.getEditor();
		if ("forum_group".equals(key))
			return this.getGroup();
		if ("forum_id_to_replace".equals(key))
			try { return new Integer(this.getIdToReplace()); } catch (NumberFormatException e) { return null; }
		if ("forum_message".equals(key))
			return this.getMessage();
		if ("forum_mother_id".equals(key))
			return this.getMotherId();
		if ("forum_name".equals(key))
			return this.getName();
		if ("forum_ptime".equals(key))
			return new Long(this.getPostTime());
		if ("forum_root_id".equals(key))
			return this.getRootId();
		if ("forum_flag_sticky".equals(key))
			return new Integer(this.getSticky());
		if ("forum_object_type".equals(key))
			return new Integer(this.getObjectType());
		if ("forum".equals(key))
			return this.getForum();
		if ("thread".equals(key))
			return this.getThread();
		if ("approvedposts".equals(key))
			return new Integer((objectType==FORUM ? this : getThread()).getApprovedPosts());

		// Any other key is mapped to a public no-argument getter, e.g. "posts" calls getPosts().
		// The key must be non-null and non-empty, since substring runs outside the try block.
		String getterName = "get" + key.substring(0, 1).toUpperCase()
				+ key.substring(1);
		try {
			Method getter = getClass().getMethod(getterName, (Class[]) null);
			return getter.invoke(this, (Object[]) null);
		} catch (Exception e) {
			ResolvableElbedorContentObject rObj = new ResolvableElbedorContentObject(
					this.contentObject);
			if (rObj != null) {
				return rObj.getProperty(key);
			}
		}
		return null;
	}

	/**
	 * Resolves the given key by calling getProperty of this object
	 * @param key
	 * @return Object
	 */
	public Object get(String key) {
		return this.getProperty(key);
	}

	/**
	 * Returns null
	 */
	public HashMap getPropertyNames() {
		// Callers must handle a null result; no property names are listed.
		return null;
	}

	/**
	 * Returns the approvedThreads
	 * @return int the approvedThreads
	 */
	public int getApprovedThreads() {
		computeNumbers();
		return approvedThreads;
	}

	/**
	 * Returns the threads
	 * @return int the threads
	 */
	public int getThreads() {
		computeNumbers();
		return threads;
	}

	/**
	 * Returns the threadsToApprove
	 * @return int the threadsToApprove
	 */
	public int getThreadsToApprove() {
		computeNumbers();
		return threadsToApprove;
	}

	/**
	 * Returns the contentObject
	 * @return ElbedorContentObjectImpl the contentObject
	 */
	public ElbedorContentObjectImpl getContentObject() {
		return contentObject;
	}

	/**
	 * Sets the contentObject
	 * @param ElbedorContentObjectImpl contentObject
	 */
	public void setContentObject(ElbedorContentObjectImpl contentObject) {
		this.contentObject = contentObject;
	}

	/**
	 * Sets the forum module
	 * @param module forum module
	 */
	public void setModule(ElbedorForumModule module) {
		this.module = module;
	}

	/**
	 * Returns the answers
	 * @return int the answers
	 */
	public int getAnswers() {
		computeNumbers();
		switch (objectType) {
		case ForumDataObject.FORUM:
			// Each thread's opening post is part of its post count, so answers are posts minus
			// threads. For example, 2 threads with 7 posts give 5 answers.
			return posts - threads;
		case ForumDataObject.THREAD:
			// The opening post is not an answer. For example, 4 posts give 3 answers, and 0 posts
			// give 0 rather than -1.
			return posts > 0 ? (posts - 1) : 0;
		default:
			return 0;
		}
	}

	/**
	 * Returns the approvedAnswers
	 * @return int the approvedAnswers
	 */
	public int getApprovedAnswers() {
		computeNumbers();
		switch (objectType) {
		case ForumDataObject.FORUM:
			// Same rule as getAnswers, applied to approved posts and approved threads only.
			return approvedPosts - approvedThreads;
		case ForumDataObject.THREAD:
			return approvedPosts > 0 ? (approvedPosts - 1) : 0;
		default:
			return 0;
		}
	}

	/**
	 * Returns the answerToApprove
	 * @return int the answerToApprove
	 */
	public int getAnswersToApprove() {
		computeNumbers();
		switch (objectType) {
		case ForumDataObject.FORUM:
			// Same rule as getAnswers, applied to posts and threads still waiting for approval.
			return postsToApprove - threadsToApprove;
		case ForumDataObject.THREAD:
			return postsToApprove > 0 ? (postsToApprove - 1) : 0;
		default:
			return 0;
		}
	}

	/**
	 * Computes the declaration of numbers of posts and threads depending on the object type.
	 * In the individual fields are written the total number of posts for all threads of a forum.
	 */
	private void computeNumbers() {
		// Counts are computed once per object and then cached for its lifetime; no setter clears
		// numbersComputed, so later changes to status or children are not reflected.
		if (numbersComputed) {
			return;
		}
		String rule = null;
		// Needs setModule to have been called first, otherwise this throws a NullPointerException.
		ElbedorPortletContext context = this.module.getElbedorPortletContext();
		CNWriteableDatasource dataSource = this.module.getDatasource();

		switch (objectType) {
		case ForumDataObject.FORUM:
			List threadsList = ForumPersistenceManager.getThreads(this.module, this
					.getId(), null, dataSource, context);
			Iterator thIterator = threadsList.iterator();

			this.posts = 0;
			this.postsToApprove = 0;
			this.approvedPosts = 0;
			this.threads = 0;
			this.threadsToApprove = 0;
			this.approvedThreads = 0;

			while (thIterator.hasNext()) {
				ForumDataObject thread = (ForumDataObject) thIterator.next();
				// Each thread computes its own counts on first access, so a forum with n threads
				// runs the thread-level datasource counts n times.
				this.posts += thread.getPosts();
				this.postsToApprove += thread.getPostsToApprove();
				this.approvedPosts += thread.getApprovedPosts();
				this.threads++;
				// Any status other than STATUS_APPROVED, including STATUS_NOT_APPROVED, counts as
				// a thread to approve.
				if (thread.getApprovalStatus() == STATUS_APPROVED) {
					this.approvedThreads++;
				} else {
					this.threadsToApprove++;
				}
			}
			break;
		case ForumDataObject.THREAD:
			// The three counts come from separate rule trees on the module, all filtered by this
			// thread's id.
			approvedPosts = ForumPersistenceManager.getPostsCount(this.module
					.getApprovedPostsRuleTree(), dataSource, this.getId());

			posts = ForumPersistenceManager.getPostsCount(this.module
					.getAllPostsRuleTree(), dataSource, this.getId());

			postsToApprove = ForumPersistenceManager.getPostsCount(this.module
					.getWaitingPostsRuleTree(), dataSource, this.getId());

			// the thread's own opening post is counted as well
			posts++;
			if (this.approvalStatus == STATUS_WAITING_ADD_APPROVAL
					|| this.approvalStatus == STATUS_WAITING_DELTE_APPROVAL
					|| this.approvalStatus == STATUS_WAITING_EDIT_APPROVAL) {
				this.postsToApprove++;
			} else {
				approvedPosts++;
			}
			this.threads = 0;
			this.approvedThreads = 0;
			this.threadsToApprove = 0;

			break;
		case ForumDataObject.POST:
			// A single post has no children, so all of its counts are zero.
			posts = 0;
			approvedPosts = 0;
			postsToApprove = 0;

			this.threads = 0;
			this.approvedThreads = 0;
			this.threadsToApprove = 0;
			break;
		}
		numbersComputed = true;
	}

}
