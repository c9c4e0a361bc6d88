package com.elbedor.portalnode.sdk;

import com.elbedor.portalnode.pcws.example.DatasourceSoapBindingStub;
import com.elbedor.portalnode.pcws.example.DatasourceSorting;
import com.elbedor.portalnode.pcws.example.SimpleWSAttribute;
import com.elbedor.portalnode.pcws.example.SimpleWSObject;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.net.URL;

import org.apache.axis.client.Service;

/**
 * Example that demonstrates how to access the portal.node datasource web
 * service with an Axis-generated client. The attributes are displayed by
 * generic, reflection based methods.
 */
public class PCWSClientExample {

	/**
	 * Example code to demonstrate the use of the PCWS Soap Client
	 * 
	 * @param args command line args
	 */
	public static void main(String[] args) {
		try {
			Service service = new Service();
			// the service's address and the login may be given as system properties pcws.url, pcws.user, pcws.password
			URL url = new URL(System.getProperty("pcws.url", "http://localhost:42880/Portal.Node/ws/services/datasource/sample"));
			DatasourceSoapBindingStub ds = new DatasourceSoapBindingStub(url, service);

			ds.setUsername(System.getProperty("pcws.user", "admin"));
			ds.setPassword(System.getProperty("pcws.password", "secret"));

			System.out.println("-- count objects --");
			System.out.println("Total of " + ds.getCount("") + " objects are available");

			System.out.println("-- get objects by rule --");
			SimpleWSObject[] objects = ds.getObjects("object.obj_type == 1001", new String[] {"firstname", "surname"}, 0, -1,
					new DatasourceSorting[] {
						new DatasourceSorting("surname", 1)
					});

			showObjects(objects);

			System.out.println("-- get single object --");

			// Needs at least one match from the rule query. An empty result throws here, and the
			// catch below prints it.
			SimpleWSObject firstObject = ds.getObject(objects[0].getId(), new String[] {"firstname", "surname", "address"});

			showObjects(new SimpleWSObject[] {firstObject});

			System.out.println("-- get single Attribute --");
			showAttribute(ds.getAttribute(firstObject.getId(), "dateadded"));

			System.out.println("-- get objects by ids --");

			// Takes the first and last objects of the sorted result; with a single match both ids
			// are the same.
			SimpleWSObject[] twoObjects = ds.getObjectsByID(new String[] {firstObject.getId(), objects[objects.length - 1].getId()},
					new String[] {"firstname"}, 0, -1,
					new DatasourceSorting[] {
						new DatasourceSorting("firstname", 2)
					});

			showObjects(twoObjects);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Show object and all its attributes on the console
	 * @param objects objects to be shown
	 * @throws Exception
	 */
	public static void showObjects(SimpleWSObject[] objects) throws Exception {
		for (int i = 0; i < objects.length; i++) {
			System.out.println(objects[i].getId());

			SimpleWSAttribute[] attributes = objects[i].getAttributes();

			for (int j = 0; j < attributes.length; j++) {
				showAttribute(attributes[j]);
			}
		}
	}

	/**
	 * Show an attribute value
	 * @param attribute attribute to be displayed in stdout
	 * @throws Exception
	 */
	public static void showAttribute(SimpleWSAttribute attribute) throws Exception {
		String type = attribute.getType();

		System.out.print("\t" + attribute.getName() + "(" + type + "): ");

		// The getter name is built from the type, e.g. type "integer" calls getInteger(). An empty
		// type throws at substring.
		Method getter = attribute.getClass().getMethod("get" + type.substring(0, 1).toUpperCase() + type.substring(1), null);
		Object value = getter.invoke(attribute, null);

		// A null value prints an empty line.
		if (value == null) {
			System.out.println();
		} else {
			// Array values print on one line, separated by commas, e.g. "a, b, c".
			if (value.getClass().isArray()) {
				int length = Array.getLength(value);

				for (int i = 0; i < length; i++) {
					if (i > 0) {
						System.out.print(", ");
					}
					System.out.print(Array.get(value, i));
				}
				System.out.println();
			} else {
				System.out.println(value);
			}
		}
	}
}
