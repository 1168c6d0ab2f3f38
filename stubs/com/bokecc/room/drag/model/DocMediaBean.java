// Stands in for the vendor's live-class SDK: the last audio/video state of a document, kept for restoring (com.bokecc.room.drag.model).
package com.bokecc.room.drag.model;

public class DocMediaBean {
}
