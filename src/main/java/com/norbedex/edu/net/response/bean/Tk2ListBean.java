package com.norbedex.edu.net.response.bean;

import java.util.List;

/**
 * One page of a question-bank list: its records and the count of all.
 */
public class Tk2ListBean<T> {

    private List<T> records;
    private int total;

    public List<T> getRecords() {
        return records;
    }
}
