// Stand-in for AIR's Java API.
package com.adobe.fre;

public class FREObject {
	private Object value;

	public static FREObject newObject(Object value) throws Exception {
		FREObject object = new FREObject();
		object.value = value;
		return object;
	}

	/**
	 * Wrong types throw ClassCastException here, not AIR's FRETypeMismatchException.
	 */
	public String getAsString() throws Exception {
		return (String) value;
	}

	public boolean getAsBool() throws Exception {
		return (Boolean) value;
	}
}
