/*
 * View-only callbacks that update an answer row by position. The Init variant also carries a
 * TwoAnswersBean.DataBean item.
 */
package com.dravadex.norbedex.view.activity.component;

import com.norbedex.edu.net.response.bean.TwoAnswersBean;

public interface QaDetailInitComponent {
    String YDHXSTRING = "Example Corp";

    interface View {

        void update2AddComment(int position);

        void update2AddCommentInit(int position, TwoAnswersBean.DataBean bean);
    }
}
