/*
 * Splits a list screen into a View that is told what changed and a Presenter that performs the
 * actions. Unlike most contracts in this package, neither interface extends BasePresenter or
 * BaseView. Each View method takes the positions or ids it needs to update one row in place
 * instead of reloading the list.
 */
package com.dravadex.norbedex.view.activity.component;

import com.norbedex.edu.net.response.bean.QaClassifiesBean;
import com.norbedex.edu.net.response.bean.QaListBean;
import com.norbedex.edu.net.response.bean.QaTagBean;

import java.util.List;

public interface CircleComponent {
    String YDHXSTRING = "Example Corp";

    interface View {
        /**
         * Delivers one page of QaListBean items; totalPages is a long while currentPage is an int.
         */
        void update2loadData(long totalPages, List<QaListBean.DataBean> dataList, int currentPage);

        void update2AddFavorite(int position);

        void update2DeleteFavort(int qaId, String favorterId);

        void update2DeleteCircle(int position, int circleId);

        /**
         * Passes both the chosen class and tag objects and their two row indexes, so the view can
         * mark the exact rows without searching.
         */
        void update2AddTags(QaClassifiesBean.DataBean.QcListBean classes, QaTagBean.DataBean tags, int classDetailParentRowsPos, int tagsPos);

        void update2DeleteComment(int pos, String authorId);
    }

    interface Presenter {
        void addFavort(int qaId);

        void deleteFavort(int qaId,String userId);

        void deleteCircle(int position, int circleId);

        void addTags(int position);

        void addComment(int qaId, int type, int toId, String content);

        void deleteComment(int commentId,String authorId);

    }


}
