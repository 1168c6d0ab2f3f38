package com.dravadex.norbedex.view.activity.presenter;

import com.dravadex.norbedex.view.bean.Tk2Bean;
import com.dravadex.norbedex.view.bean.Tk2Subject;

/**
 * What the subject lists hand back to their screen: a tapped subject of a bank, and in the
 * search history a tapped bank name to search for.
 */
public class SubjectSearchPresenter {

    public interface SubjectInterface {
        void onClickItemSubject(Tk2Bean tk2Bean, Tk2Subject tk2Subject);
    }

    public interface SubjectSearchInterface extends SubjectInterface {
        void onClickItem(String word);
    }
}
