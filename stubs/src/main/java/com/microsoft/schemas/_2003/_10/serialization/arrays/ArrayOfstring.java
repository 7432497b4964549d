/*
 * Stand-in for the web service client type com.microsoft.schemas._2003._10.serialization.arrays.ArrayOfstring: a
 * list of strings.
 */
package com.microsoft.schemas._2003._10.serialization.arrays;

import java.util.ArrayList;
import java.util.List;

public class ArrayOfstring {

	private final List<String> string = new ArrayList<String>();

	public List<String> getString() {
		return string;
	}

	public String toString() {
		return string.toString();
	}
}
