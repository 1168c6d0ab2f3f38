package com.norbedex.edu.net.response.bean;

/**
 * The data of a {@link com.norbedex.edu.net.response.LoadResponse}; no screen reads its fields.
 */
public class LoadBean {
}
