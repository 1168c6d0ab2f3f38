/*
 * Carries a single int field called name, set by the constructor and exposed only through getName.
 */
package com.norbedex.edu.view.event;

public class ToMoveTableEvent {
    static String YDHXSTRING = "示例企业";
    int name;

    public ToMoveTableEvent(int name) {
        this.name = name;
    }

    public int getName() {
        return name;
    }


}
