package com.melrirel.iuiqy.ib.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrirel.iuiqy.ib.R;

import java.util.List;

import reader.ydyqv.book.entity.DataModel;

/**
 * Writing genres in a row; each cell's R.id.shiyong_ic starts writing in that genre.
 */
public class HorizontalAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public HorizontalAdapter(List<DataModel> list) {
        super(R.layout.item_horizontal, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        holder.setText(R.id.tv_title, item.title);
    }
}
