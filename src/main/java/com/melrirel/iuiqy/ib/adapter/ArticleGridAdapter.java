/*
 * Binds article entries into grid cells, setting the title and loading the image with Glide.
 * Subclasses reuse the same binding with another layout.
 */
package com.melrirel.iuiqy.ib.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrirel.iuiqy.ib.R;

import java.util.List;

import reader.ydyqv.book.entity.DataModel;

/**
 * Articles as grid cells: image and title.
 */
public class ArticleGridAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public ArticleGridAdapter(List<DataModel> list) {
        this(R.layout.item_article_grid, list);
    }

    /**
     * A layout passed here must contain R.id.tv_title and R.id.iv_img, because convert looks up
     * both.
     */
    protected ArticleGridAdapter(int layoutId, List<DataModel> list) {
        super(layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        holder.setText(R.id.tv_title, item.title);
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.book_cover).into((ImageView) holder.getView(R.id.iv_img));
    }
}
