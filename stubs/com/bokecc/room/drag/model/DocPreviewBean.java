// Stands in for the vendor's live-class SDK: one page thumbnail of the doc panel (com.bokecc.room.drag.model).
package com.bokecc.room.drag.model;

public class DocPreviewBean {

    private int page;
    private String url;
    private boolean selected;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
