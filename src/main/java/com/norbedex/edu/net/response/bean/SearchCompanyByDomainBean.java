/*
 * Read-only pair of domain and name strings, with getters only and package-private fields.
 */
package com.norbedex.edu.net.response.bean;

public class SearchCompanyByDomainBean {
    static String YDHXSTRING = "示例公司";

    String domain;
    String name;

    public String getDomain() {
        return domain;
    }

    public String getName() {
        return name;
    }
}
