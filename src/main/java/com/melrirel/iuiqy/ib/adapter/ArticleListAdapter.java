package com.melrirel.iuiqy.ib.adapter;

import com.melrirel.iuiqy.ib.R;

import java.util.List;

import reader.ydyqv.book.entity.DataModel;

/**
 * Articles as list rows: image beside title.
 */
public class ArticleListAdapter extends ArticleGridAdapter {
    public ArticleListAdapter(List<DataModel> list) {
        super(R.layout.item_article_list, list);
    }
}
