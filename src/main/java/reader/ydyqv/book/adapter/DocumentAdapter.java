/*
 * Binds found files as rows, putting each entry's title in R.id.tv_name and its path in
 * R.id.tv_path. The adapter starts empty and is filled later.
 */
package reader.ydyqv.book.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrirel.iuiqy.ib.R;

import reader.ydyqv.book.entity.DocumentModel;

/**
 * Found files as title and path.
 */
public class DocumentAdapter extends BaseQuickAdapter<DocumentModel, BaseViewHolder> {
    public DocumentAdapter() {
        super(R.layout.item_document);
    }

    @Override
    protected void convert(BaseViewHolder holder, DocumentModel item) {
        holder.setText(R.id.tv_name, item.getTitle());
        holder.setText(R.id.tv_path, item.getPath());
    }
}
