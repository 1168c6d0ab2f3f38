/*
 * Carries one int type, fixed by the constructor and read back through getType; no other state is
 * kept.
 */
package com.norbedex.edu.view.event;

public class OutOnlineEvent {

    static String YDHXSTRING = "示例企业";
    int type = 0;

    public OutOnlineEvent( int type){
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
