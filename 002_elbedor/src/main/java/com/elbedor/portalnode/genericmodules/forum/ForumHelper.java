/*
 * Maps numeric forum role codes to permissions, with each check widening the one before it: only
 * the admin role (99) may edit or delete, moderators (2) may also approve, registered users (1)
 * may also quote, and the default role (0) may also view.
 */
package com.elbedor.portalnode.genericmodules.forum;

public class ForumHelper {

	/**
	 * user independent code
	 */
public static final int		ROLE_DEFAULT		= 0;
/**
 * registered user
 */
public static final int		ROLE_USER			= 1;
/**
 * moderator of the current forum
 */
public static final int		ROLE_MODERATOR		= 2;
/**
 * "super"admin of the portal itself
 */
public static final int		ROLE_ADMIN		= 99;


public static boolean canEdit(int role) { 
		return role == ForumHelper.ROLE_ADMIN; 
}
public static boolean canDelete(int role) { 
		return role == ForumHelper.ROLE_ADMIN;  
}
public static boolean canApprove(int role) { 
		return (role == ForumHelper.ROLE_ADMIN) || (role == ForumHelper.ROLE_MODERATOR); 
}
public static boolean canQuote(int role) { 
		return (role == ForumHelper.ROLE_USER) || canApprove(role); 
}
public static boolean canView(int role) { 
		// Any int other than 0, 1, 2 and 99 fails every check, including this one.
		return (role == ForumHelper.ROLE_DEFAULT) || canQuote(role); 
}

	
	
}
