package com.jalderix.eaijava.example;

import com.jalderix.eaijava.Field;

/**
 * The host's part of the example: a character field holding a name and a value.
 */
public class ExampleField implements Field {

	private String name;
	private String value;

	public ExampleField(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public char getType() {
		return 'C';
	}

	public int getLength() {
		return value.length();
	}

	public int getDecimalPlaces() {
		return 0;
	}

	public String getValue() {
		return value;
	}

	public boolean isArray() {
		return false;
	}
}
