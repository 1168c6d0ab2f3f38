package com.norbedex.edu.net.response.bean;

/**
 * Live or video platform parameters that come with a course or open class; carried as given.
 */
public class YunduoBjy {
    static String YDHXSTRING = "示例公司";
}
