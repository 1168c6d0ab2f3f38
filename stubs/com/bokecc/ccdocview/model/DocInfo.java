// Stands in for the vendor's live-class SDK: the document shown in the doc panel (com.bokecc.ccdocview.model).
package com.bokecc.ccdocview.model;

import java.util.ArrayList;
import java.util.List;

public class DocInfo {

    private final String docId;
    private final String name;
    private final int docType;
    private final int docMode;
    private final ArrayList<String> allImgUrls;
    /** Animation steps of each page (the PPT player's count). */
    private final int totalStep;
    private int pageTotalNum;
    private int position;
    private int step;

    public DocInfo(String docId, String name, int docType, int docMode, List<String> allImgUrls, int totalStep) {
        this.docId = docId;
        this.name = name;
        this.docType = docType;
        this.docMode = docMode;
        this.allImgUrls = new ArrayList<>(allImgUrls);
        this.totalStep = totalStep;
        this.pageTotalNum = allImgUrls.size();
    }

    public String getDocId() {
        return docId;
    }

    public String getName() {
        return name;
    }

    public int getDocType() {
        return docType;
    }

    public int getDocMode() {
        return docMode;
    }

    public ArrayList<String> getAllImgUrls() {
        return allImgUrls;
    }

    public int getTotalStep() {
        return totalStep;
    }

    public int getPageTotalNum() {
        return pageTotalNum;
    }

    public void setPageTotalNum(int pageTotalNum) {
        this.pageTotalNum = pageTotalNum;
    }

    /** The zero-based page shown. */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** The animation step shown on the current page. */
    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
