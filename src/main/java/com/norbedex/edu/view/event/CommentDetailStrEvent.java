/*
 * Carries two ints from the constructor, plus a public average and a public string.
 */
package com.norbedex.edu.view.event;

public class CommentDetailStrEvent {
    static String YDHXSTRING = "Example Company";
    public int mapKey = 0;
    public int mapV = 0;
    public float average = 0;
    public String data;
    /**
     * Sets only mapKey and mapV; average stays 0 and data stays null until assigned directly.
     */
    public CommentDetailStrEvent(int mapKey, int mapV) {
        super();
        this.mapKey = mapKey;
        this.mapV = mapV;
    }
}
