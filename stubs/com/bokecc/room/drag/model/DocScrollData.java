// Stands in for the vendor's live-class SDK: the scroll position of a document, kept for restoring (com.bokecc.room.drag.model).
package com.bokecc.room.drag.model;

public class DocScrollData {
}
