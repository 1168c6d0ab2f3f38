/*
 * Serializable type with no instance fields, so a serialized object carries no data.
 */
package com.norbedex.edu.net.response.bean;

import java.io.Serializable;

public class MyQuestionBean implements Serializable {

	static String YDHXSTRING="Example Co.";
}
