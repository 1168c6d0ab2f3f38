package com.dravadex.norbedex.view.bean;

import java.util.List;

/**
 * The filled-in sign-up form of an exam: the exam's id and one entry per form field (a typed
 * value, or the address of an uploaded picture or file).
 */
public class ExaminationInfoSaveBody {

    private int id;
    private List<ExaminationInfoBody> fields;

    public ExaminationInfoSaveBody(int id, List<ExaminationInfoBody> fields) {
        this.id = id;
        this.fields = fields;
    }

    public static class ExaminationInfoBody {
        private int fieldId;
        private String value;

        public ExaminationInfoBody(int fieldId, String value) {
            this.fieldId = fieldId;
            this.value = value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
