/*
 * View-only callback interface that updates the row at a position after a favorite or comment. Its
 * Init variants take the nested TwoAnswersBean in place of a OneAnswersBean DataBean.
 */
package com.dravadex.norbedex.view.activity.component;

import com.norbedex.edu.net.response.bean.OneAnswersBean;

public interface QaDetailComponent {
    String YDHXSTRING = "Example Corp";

    interface View {
        void update2AddFavorite(int position);

        /**
         * The new comment's DataBean comes with the position, so the view can insert it without
         * reloading.
         */
        void update2AddComment(int position, OneAnswersBean.DataBean bean);

        void update2AddFavoriteInit(int position, OneAnswersBean.DataBean.TwoAnswersBean bean);


        void update2AddCommentInit(int position, OneAnswersBean.DataBean.TwoAnswersBean bean);
    }
}
