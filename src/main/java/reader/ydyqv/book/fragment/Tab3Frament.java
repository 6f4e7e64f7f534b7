/*
 * A tab screen whose binding fills the list and top bar fields. initViews only sets the top bar
 * title, and onAdClosed does nothing.
 */
package reader.ydyqv.book.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrirel.iuiqy.ib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import reader.book.ad.AdFragment;

public class Tab3Frament extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("壁纸");
    }

    @Override
    protected void onAdClosed() {
    }
}
