package com.dravadex.norbedex.database.bean;

/**
 * The company's settings of the one-to-one booking functions.
 */
public class MeetFunctionSetBean {
}
