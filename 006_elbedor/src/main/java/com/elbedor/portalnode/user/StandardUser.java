/*
 * Holds user properties in an insertion-ordered map and turns string values into lists or maps
 * with configurable separators. Keys listed in CollectionKeys take values made of assignment
 * items; each item is stored as its own property through a recursive setProperty call, and the raw
 * string is stored under the key itself. Other values containing the multi-value separator become
 * a list, or a map when the key-value separator appears. Separators are read at call time, so they
 * must be set before the values they should parse.
 */
package com.elbedor.portalnode.user;

import com.elbedor.portalnode.auth.AuthenticatedUser;
import com.elbedor.portalnode.auth.AuthenticationSystem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Basic user implementation that holds its properties in a map.
 * String values may be split into collections or maps using
 * configurable separators.
 */

public class StandardUser implements AuthenticatedUser {

	private AuthenticationSystem authenticationSystem;

	/**
	 * Found with indexOf, but also used as a StringTokenizer delimiter set, so each of its
	 * characters splits items.
	 */
	private String MultiValueSeperator = "^";

	private String KeyValueSeperator = ":";

	/**
	 * A StringTokenizer delimiter set, so every character in it is a delimiter; the default holds
	 * a backslash and a caret.
	 */
	private String CollectionItem = "\\^";

	/**
	 * A regular expression for replaceAll; the default matches a literal "|".
	 */
	private String CollectionMultiValueSeperator = "\\|";

	private String AssignmentOperator = "=";

	private Collection CollectionKeys = new Vector();

	/** The UserProperties field holds the user's properties, filled using the multi value seperator and key value seperator */

	private LinkedHashMap UserProperties;

	/**
	 * Initializes a StandardUser object
	 */
	public StandardUser(AuthenticationSystem authenticationSystem) {
		UserProperties = new LinkedHashMap();
		this.authenticationSystem = authenticationSystem;
	}

	public boolean canResolve() {
		return true;
	}

	public Object getProperty(String key) {
		return UserProperties.get(key);
	}

	public Object get(String key) {
		return getProperty(key);
	}

	public java.util.HashMap getPropertyNames() {
		// Every value is an empty string; only the key names and their order carry information.
		java.util.LinkedHashMap ret = new LinkedHashMap();

		for (Iterator PropertyIterator = UserProperties.keySet().iterator(); PropertyIterator.hasNext();) {
			ret.put(PropertyIterator.next(), "");
		}
		return ret;
	}

	public boolean isLoggedIn() {
		// Follows the Anonymous flag only; a new user counts as logged in.
		return !isAnonymous();
	}

	public void logout() {
	}

	public void setProperty(String Key, String Value) {
		// With "groups" in CollectionKeys, "a=x|y^b=z" gives items "a=x|y" and "b=z"; "a" gets
		// "x^y", which becomes the list [x, y], "b" gets "z", and "groups" keeps the raw string.
		if (CollectionKeys.contains(Key)) { // Check if we have to apply the Autmomatic Collection User Filling
			StringTokenizer CollectionItems = new StringTokenizer(Value,
					CollectionItem);

			while (CollectionItems.hasMoreTokens()) { // parse each collection item
				String CurrentItem = CollectionItems.nextToken();
				int AssignmentStart = CurrentItem.indexOf(AssignmentOperator);

				// Items without the assignment operator are skipped.
				if (AssignmentStart != -1) {
					String AssignmentKey = CurrentItem.substring(0, AssignmentStart);

					AssignmentStart = AssignmentStart + AssignmentOperator.length();
					String AssignmentValue = "";

					// An item such as "a=" stores an empty string.
					if (CurrentItem.length() > AssignmentStart) {
						AssignmentValue = CurrentItem.substring(AssignmentStart,
								CurrentItem.length());
					}
					AssignmentValue = AssignmentValue.replaceAll(
							CollectionMultiValueSeperator, MultiValueSeperator);
					// If the assigned key is itself a collection key, its value is parsed in
					// collection mode again.
					setProperty(AssignmentKey, AssignmentValue);
				}
			}
			UserProperties.put(Key, Value);
		} else { // Standard mode

			if (Value.indexOf(MultiValueSeperator) != -1) { // if we have some MultiValue , we have to fill the Object as MultiValue
				int RunningIndex = 0;
				// The choice is made once for the whole value: a single ":" anywhere makes every
				// item a map entry, so "a:1^b^c:3" gives {a=1, 0=b, c=3}.
				boolean isMap = Value.indexOf(KeyValueSeperator) >= 0;
				LinkedHashMap CurrentMultiValueMap = new LinkedHashMap();
				ArrayList CurrentMultiValueColl = new ArrayList();
				// StringTokenizer drops empty tokens, so "x^^y" gives [x, y].
				StringTokenizer MultiValueItems = new StringTokenizer(Value,
						MultiValueSeperator);

				while (MultiValueItems.hasMoreTokens()) {
					String MultiValueItem = MultiValueItems.nextToken(), SubKey = null, SubValue = "";

					if (isMap) {
						int KeyValueIndex = MultiValueItem.indexOf(KeyValueSeperator);

						if (KeyValueIndex != -1) {
							SubKey = MultiValueItem.substring(0, KeyValueIndex);
							KeyValueIndex = KeyValueIndex + KeyValueSeperator.length();
							if (MultiValueItem.length() > KeyValueIndex) {
								SubValue = MultiValueItem.substring(KeyValueIndex,
										MultiValueItem.length());
							}
						} else {
							// The running index counts only items without a key-value separator,
							// starting at 0.
							SubKey = Integer.toString(RunningIndex);
							SubValue = MultiValueItem;
							RunningIndex++;
						}
						CurrentMultiValueMap.put(SubKey, SubValue);
					} else {
						CurrentMultiValueColl.add(MultiValueItem);
					}

				}
				if (isMap) {
					UserProperties.put(Key, CurrentMultiValueMap);
				} else {
					UserProperties.put(Key, CurrentMultiValueColl);
				}
			} else {
				// A value without the multi-value separator is stored as the plain string.
				UserProperties.put(Key, Value);
			}
		}
	}

	public boolean isAnonymous() {
		return Anonymous;
	}

	public String getId() {
		return (String) getProperty("userid");
	}

	public void setAnonymous(boolean anonymous) {
		Anonymous = anonymous;
	}

	private boolean Anonymous = false;

	public void setMultiValueSeperator(String MultiValueSeperator) {
		this.MultiValueSeperator = MultiValueSeperator;
	}

	public void setKeyValueSeperator(String Key) {
		KeyValueSeperator = Key;
	}

	public void setCollectionItem(String CollectionItem) {
		this.CollectionItem = CollectionItem;
	}

	public void setCollectionMultiValueSeperator(String CollectionMultiValueSeperator) {
		this.CollectionMultiValueSeperator = CollectionMultiValueSeperator;
	}

	public void setAssignmentOperator(String AssignmentOperator) {
		this.AssignmentOperator = AssignmentOperator;
	}

	public void setCollectionKeys(Collection CollectionKeys) {
		this.CollectionKeys = CollectionKeys;
	}

	public AuthenticationSystem getAuthenticationSystem() {
		return authenticationSystem;
	}
}
