package com.dravadex.norbedex.database.bean;

/**
 * A topic of an exercise batch, as the server sends it.
 */
public class TikuUserBatchTopicNet {
}
