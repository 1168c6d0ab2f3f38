// Stands in for the vendor's live-class SDK: the H5 document page's callbacks (com.bokecc.ccdocview.DocWebView).
package com.bokecc.ccdocview;

public class DocWebView {

    private DocWebView() {
    }

    /** What an H5 (animated) document reports back to its host. */
    public interface H5TotlePageListener {
        void getH5TotlePage(int totalPage);

        void onFilp(int page, String callback, int filpType);

        void onAimate(int index);
    }
}
