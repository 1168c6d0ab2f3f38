package com.norbedex.edu.net.response.bean;

/**
 * A banner of the home page carousel (its fields are read by no screen here).
 */
public class CycleBean {
}
