package com.dravadex.norbedex.view.bean;

/**
 * A question's number on the answer card of a submitted record.
 */
public class Tk2CardBean extends Tk2BaseCardBean {
}
