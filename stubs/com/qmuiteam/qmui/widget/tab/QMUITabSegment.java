// Stand-in for QMUI's QMUITabSegment written for this project.
package com.qmuiteam.qmui.widget.tab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of tabs. Child view i is tab i: tapping it selects page i of the bound
 * ViewPager, and a page change selects its tab.
 */
public class QMUITabSegment extends LinearLayout {
    private static final int NORMAL_COLOR = Color.parseColor("#999999");
    private static final int SELECTED_COLOR = Color.parseColor("#3F7FD0");

    private final List<QMUITab> tabs = new ArrayList<>();
    private final ViewPager.OnPageChangeListener pageListener =
            new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    select(position);
                }
            };
    private ViewPager viewPager;
    private int selectedIndex;

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** A builder for the tabs of this segment. */
    public QMUITabBuilder tabBuilder() {
        return new QMUITabBuilder();
    }

    /** Adds a tab; it is shown after the next notifyDataChanged(). */
    public void addTab(QMUITab tab) {
        tabs.add(tab);
    }

    /** Lays out the added tabs as child views, one per tab, in a row. */
    public void notifyDataChanged() {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            addView(createTabView(tabs.get(i), i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        select(viewPager != null ? viewPager.getCurrentItem() : selectedIndex);
    }

    /**
     * Binds the pager: tab taps change its page and page changes select the tab. With
     * useAdapterTitles the tabs are replaced by text tabs from the adapter's page titles.
     */
    public void setupWithViewPager(ViewPager pager, boolean useAdapterTitles) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(pageListener);
        PagerAdapter adapter = pager.getAdapter();
        if (useAdapterTitles && adapter != null) {
            tabs.clear();
            for (int i = 0; i < adapter.getCount(); i++) {
                QMUITab tab = new QMUITab();
                tab.text = adapter.getPageTitle(i);
                tabs.add(tab);
            }
            notifyDataChanged();
        } else {
            select(pager.getCurrentItem());
        }
    }

    private LinearLayout createTabView(QMUITab tab, final int index) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        item.addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (tab.text != null && tab.text.length() > 0) {
            TextView text = new TextView(getContext());
            text.setText(tab.text);
            text.setGravity(Gravity.CENTER);
            item.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        item.setOnClickListener(v -> {
            if (viewPager != null) {
                viewPager.setCurrentItem(index, false);
            }
            select(index);
        });
        return item;
    }

    /** Shows tab index as selected and the others as normal. */
    private void select(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount() && i < tabs.size(); i++) {
            QMUITab tab = tabs.get(i);
            boolean selected = i == index;
            LinearLayout item = (LinearLayout) getChildAt(i);
            item.setSelected(selected);
            ImageView icon = (ImageView) item.getChildAt(0);
            icon.setImageDrawable(selected && tab.selectedIcon != null ? tab.selectedIcon : tab.normalIcon);
            if (item.getChildCount() > 1) {
                TextView text = (TextView) item.getChildAt(1);
                text.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
                text.setTypeface(selected ? tab.selectedTypeface : tab.normalTypeface);
                int size = selected ? tab.selectedTextSize : tab.normalTextSize;
                if (size > 0) {
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                }
            }
        }
    }
}
