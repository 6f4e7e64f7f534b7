/*
 * Binds chapters as rows reading 第, the chapter number in Chinese numerals, 章 and the name. For
 * example, number 12 named 开端 shows 第十二章 开端.
 */
package reader.ydyqv.book.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrirel.iuiqy.ib.R;

import reader.ydyqv.book.entity.ZjModel;
import reader.ydyqv.book.util.ChineseNumberFormatter;

/**
 * A book's chapters, each as 第N章 and its name.
 */
public class ChapterAdapter extends BaseQuickAdapter<ZjModel, BaseViewHolder> {
    public ChapterAdapter() {
        super(R.layout.item_chapter);
    }

    @Override
    protected void convert(BaseViewHolder holder, ZjModel item) {
        holder.setText(R.id.tv_name, "第" + ChineseNumberFormatter.toChinese(item.getZjnum()) + "章 " + item.getZjname());
    }
}
