// Stands in for the vendor's live-class SDK: the document and whiteboard renderer (com.bokecc.ccdocview); it keeps the page and step state, draws no pages.
package com.bokecc.ccdocview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.bokecc.ccdocview.model.DocInfo;

public class CCDocPaintView extends FrameLayout {

    private static final String TAG = "CCDocPaintView";

    private DocInfo docInfo;
    private String docId;
    private DocWebView.H5TotlePageListener h5TotlePageListener;
    private DocIDListener docIDListener;

    public CCDocPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The room's current document, as its doc-change message would hand it over. */
    public void setDocInfo(DocInfo docInfo) {
        this.docInfo = docInfo;
    }

    public DocInfo getDocInfo() {
        return docInfo;
    }

    public void setDocId(String docId) {
        this.docId = docId;
        if (docIDListener != null) {
            docIDListener.getDocID();
        }
    }

    public String getDocId() {
        return docId;
    }

    public int getTotalPage() {
        return docInfo == null ? 0 : docInfo.getPageTotalNum();
    }

    public void changePage(int page) {
        if (docInfo != null && page >= 0 && page < docInfo.getPageTotalNum()) {
            docInfo.setPosition(page);
            docInfo.setStep(0);
        }
    }

    public void changePage(int page, String callback, int filpType) {
        changePage(page);
    }

    public void pptAnimationChange(String docId, String name, int step, int page) {
        if (docInfo != null && docInfo.getPosition() == page) {
            docInfo.setStep(step);
        }
    }

    /** There's no H5 page here to run the script. */
    public void controlH5Ppt(String script) {
        Log.i(TAG, "H5 ppt: " + script);
    }

    public void getTotalStep(ValueCallback<String> callback) {
        callback.onReceiveValue(docInfo == null ? null : String.valueOf(docInfo.getTotalStep()));
    }

    public void getCurrentStep(ValueCallback<String> callback) {
        callback.onReceiveValue(docInfo == null ? null : String.valueOf(docInfo.getStep()));
    }

    public void setH5TotlePageListener(DocWebView.H5TotlePageListener listener) {
        h5TotlePageListener = listener;
    }

    public void setDocIDListener(DocIDListener listener) {
        docIDListener = listener;
    }

    public interface DocIDListener {
        void getDocID();
    }
}
