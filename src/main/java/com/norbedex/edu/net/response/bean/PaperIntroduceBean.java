/*
 * Serializable but declares no instance fields, so serializing it stores no data.
 */
package com.norbedex.edu.net.response.bean;

import java.io.Serializable;

public class PaperIntroduceBean implements Serializable {

	static String YDHXSTRING="Example Co.";
}
