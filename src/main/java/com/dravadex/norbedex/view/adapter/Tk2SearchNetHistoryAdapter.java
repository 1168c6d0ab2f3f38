/*
 * Shows search results as a two-level list: level-0 rows are question banks and level-1 rows are
 * subjects within them. Names are highlighted in gray by the search word through
 * Tk2SubjectSearchResultAdapter.setSpanColor. A bank click sends its name to the search interface.
 * A subject click finds its parent bank by the subject's parent position in a private copy of the
 * last list given to setNewData, then sends both. setWord must be called before binding for the
 * highlight to apply.
 */
package com.dravadex.norbedex.view.adapter;

import android.view.View;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norbedex.edu.YunApplation;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.view.activity.presenter.SubjectSearchPresenter;
import com.dravadex.norbedex.view.bean.Tk2Bean;
import com.dravadex.norbedex.view.bean.Tk2Subject;

import java.util.ArrayList;
import java.util.List;

public class Tk2SearchNetHistoryAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Private copy of the flat list last passed to setNewData, used to resolve a subject's parent
     * bank by index; it is cleared and refilled on every setNewData call.
     */
    List<MultiItemEntity> data = new ArrayList<>();
    SubjectSearchPresenter.SubjectSearchInterface mInterface;
    /**
     * View types reported by each item; they select the bank and subject layouts registered in the
     * constructor.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * Search keyword to highlight; when null or empty, names are shown without highlighting.
     */
    private String word;
    static String YDHXSTRING = "示例企业";

    public void setWord(String word) {
        this.word = word;
    }

    public Tk2SearchNetHistoryAdapter(SubjectSearchPresenter.SubjectSearchInterface mInterface) {
        super(new ArrayList<MultiItemEntity>());
        addItemType(TYPE_LEVEL_0, R.layout.yd_tk2_nethistory_item0);
        addItemType(TYPE_LEVEL_1, R.layout.yd_tk2_nethistory_item1);
        this.mInterface = mInterface;
    }

    @Override
    public void setNewData(List<MultiItemEntity> datas) {
        // The copy is refilled before the list goes to the superclass; a null or empty list leaves
        // the copy empty.
        data.clear();
        if (CheckUtil.isNotEmpty(datas)) {
            data.addAll(datas);
        }
        super.setNewData(datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity multiItemEntity) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                // Level-0 items are cast to Tk2Bean, so any entity reporting type 0 must be a
                // Tk2Bean.
                final Tk2Bean tikuBean = (Tk2Bean) multiItemEntity;
                TextView name = helper.getView(R.id.yd_tiku2_id_name0);
                Tk2SubjectSearchResultAdapter.setSpanColor(name,YunApplation.context.getResources().getColor(com.gensee.demo.R.color.gray_four),tikuBean.getKbName(),word);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mInterface != null) {
                            mInterface.onClickItem(tikuBean.getKbName());
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final Tk2Subject subject=(Tk2Subject)multiItemEntity;
                TextView subjectName = helper.getView(R.id.yd_tiku2_id_name1);
                Tk2SubjectSearchResultAdapter.setSpanColor(subjectName,YunApplation.context.getResources().getColor(com.gensee.demo.R.color.gray_four),subject.getSubjectName(),word);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mInterface != null) {
                            // The parent position is an index into the flat list last passed to
                            // setNewData and must point at the bank row; for example, a subject
                            // listed under the bank at index 0 carries 0.
                            int parentPosition = subject.getParentPosition();
                            Tk2Bean bean = (Tk2Bean) data.get(parentPosition);
                            mInterface.onClickItemSubject(bean, subject);
                        }
                    }
                });
                break;
        }

    }

}
