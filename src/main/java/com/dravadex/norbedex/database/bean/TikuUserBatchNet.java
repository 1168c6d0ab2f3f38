package com.dravadex.norbedex.database.bean;

/**
 * The batch (one sitting) of an exercise, as the server sends it.
 */
public class TikuUserBatchNet {
}
