package com.dravadex.norbedex.view.bean;

/**
 * The score of a paper handed in as homework.
 */
public class TkGetScoreBean {
}
