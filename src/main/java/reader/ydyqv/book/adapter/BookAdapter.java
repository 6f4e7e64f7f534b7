/*
 * Binds books into cells showing the book's name and cover image. The no-argument constructor
 * starts with no items, and the list is supplied later.
 */
package reader.ydyqv.book.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrirel.iuiqy.ib.R;

import java.util.List;

import reader.ydyqv.book.entity.BookModel;

/**
 * Books as cover and name.
 */
public class BookAdapter extends BaseQuickAdapter<BookModel, BaseViewHolder> {
    public BookAdapter() {
        super(R.layout.item_book);
    }

    public BookAdapter(List<BookModel> list) {
        super(R.layout.item_book, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookModel item) {
        holder.setText(R.id.tv_name, item.name);
        // imgPath is passed straight to Glide, and the book_cover placeholder shows while it
        // loads.
        Glide.with(getContext()).load(item.imgPath).placeholder(R.mipmap.book_cover).into((ImageView) holder.getView(R.id.iv_cover));
    }
}
