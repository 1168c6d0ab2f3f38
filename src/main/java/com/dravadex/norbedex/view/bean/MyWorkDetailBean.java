package com.dravadex.norbedex.view.bean;

import java.util.List;

/**
 * A homework's detail: the row of the list, with what it asks, its attachments and, for an
 * exam-type homework (homeworkType TYPE_EXAM), the question-bank paper to answer.
 */
public class MyWorkDetailBean extends MyWorkBean.StudentHomeworkListBean {
    /** homeworkType of a homework answered as a question-bank paper. */
    public static final int TYPE_EXAM = 2;

    private String content;
    private long paperId;
    private List<AttachmentBean> attachments;

    public String getContent() {
        return content;
    }

    public long getPaperId() {
        return paperId;
    }

    public List<AttachmentBean> getAttachments() {
        return attachments;
    }

    /** A file of the homework: type "1" picture, "2" document, "3" audio, "4" video. */
    public static class AttachmentBean {
        private long id;
        private String name;
        private String type;
        private String path;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getPath() {
            return path;
        }
    }
}
