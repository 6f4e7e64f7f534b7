/*
 * List adapter that binds each QueEntity to the item_tab2_two row, showing its Question text and
 * loading its img with Glide, with the launcher icon shown until the image arrives.
 */
package reader.ydyqv.book.entity;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrirel.iuiqy.ib.R;

import java.util.List;

public class Tab2TwoAdapter extends BaseQuickAdapter<QueEntity, BaseViewHolder> {
    public Tab2TwoAdapter(List<QueEntity> datas) {
        //指定布局，传入数据
        super(R.layout.item_tab2_two, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueEntity item) {

        // Reads the entity's public fields directly, since no getters are used.
        helper.setText(R.id.tv_title, item.Question);

        ((RequestBuilder) Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_launcher))
                .into((ImageView) helper.findView(R.id.img));

    }


}
