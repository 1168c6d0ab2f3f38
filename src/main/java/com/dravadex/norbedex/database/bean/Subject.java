package com.dravadex.norbedex.database.bean;

import java.io.Serializable;

/**
 * A subject of a question bank (child of the bank in the expandable list).
 */
public class Subject implements Serializable {
    private static final long serialVersionUID = 1L;
}
