/*
 * Binds questions into cells numbered from one by their place in the adapter's list, with the
 * question text beside the number.
 */
package reader.ydyqv.book.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrirel.iuiqy.ib.R;

import java.util.List;

import reader.ydyqv.book.entity.QueEntity;

/**
 * Question-bank cells: the question's number and its text.
 */
public class QuestAdapter extends BaseQuickAdapter<QueEntity, BaseViewHolder> {
    public QuestAdapter(List<QueEntity> list) {
        super(R.layout.item_quest, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, QueEntity item) {
        // getItemPosition finds the item's index in the list, so the third question shows 3.
        holder.setText(R.id.tv_index, String.valueOf(getItemPosition(item) + 1));
        holder.setText(R.id.tv_title, item.Question);
    }
}
