/*
 * Reports an int sync status, optionally together with a long record ID. Both fields have setters,
 * so a receiver can change them after construction.
 */
package com.norbedex.edu.view.event;

public class YdTK2UnLoginSyncFinish {
    static String YDHXSTRING = "示例企业";
    private long recordId;
    private int syncStatus;

    public YdTK2UnLoginSyncFinish(long recordId, int syncStatus) {
        this.recordId = recordId;
        this.syncStatus = syncStatus;

    }
    /**
     * Leaves recordId at 0, so a receiver cannot tell this form apart from one built with a record
     * ID of 0.
     */
    public YdTK2UnLoginSyncFinish(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }
}
