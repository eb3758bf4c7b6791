package com.jalderix.eaijava;

import java.io.Serializable;

/**
 * This interface represents a field object containing various information about it's underlying type, name,
 * value, etc.
 */
public interface Field extends Serializable {
	
	/**
	 * Returns the name of the field.
	 * @return The name of the field
	 */
	public String getName();
	
	/**
	 * Returns the type of the field, note that in Java, the underlying primitive type of the field is "char".
	 * @return The type of the field
	 */
	public char getType();
	
	/**
	 * Returns the length of the field.
	 * @return The length of the field
	 */
	public int getLength();
	
	/**
	 * Returns the number of decimal places this field uses
	 * @return The number of decimal places in this field
	 */
	public int getDecimalPlaces();
	
	/**
	 * Returns the value contained in this field
	 * @return The value contained in this field
	 */
	public String getValue();
	
	/**
	 * Returns true if the field represents an array of items
	 * @return True if the field represents an array, false if it is not
	 */
	public boolean isArray();
}
