package com.dravadex.norbedex.database.bean;

/**
 * A lecture of a course offered for (re)download.
 */
public class LessonsBean {
}
