package com.norbedex.edu.net.response.bean;

/**
 * A package category of the home page (its rows are read by no screen here).
 */
public class PackageItemListBean {
}
