package com.bokecc.ccdocview;

/**
 * This pairs a live room ID with a document ID. Both stay null until they are set.
 */
public class RoomDocRelate {
    /**
     * 文档所属直播间ID
     */

    private String roomId;
    private String docId;

    public void setmRoomId(String Id) {
        roomId = Id;
    }

    public String getmRoomId() {
        return roomId;
    }

    public void setmDocid(String docid) {
        docId = docid;
    }

    public String getmDocid() {
        return docId;
    }
}
