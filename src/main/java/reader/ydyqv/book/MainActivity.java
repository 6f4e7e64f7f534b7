/*
 * Main screen that holds three pages in a pager joined to a tab bar, with an ad banner below.
 * initViews builds the tabs first, then fills the pager and links it to the tab bar, then sets up
 * the banner. The fragment list sets the page order, and it must match the order in which
 * setupTabs adds the three tabs, because the tab bar and the pager are matched by position. Pages
 * change only through tab taps, since swiping is turned off.
 */
package reader.ydyqv.book;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.melrirel.iuiqy.ib.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import reader.book.ad.AdActivity;
import reader.book.ad.AdConfig;
import reader.book.ad.AdManager;
import reader.ydyqv.book.base.BaseFragment;
import reader.ydyqv.book.fragment.HomeFrament;
import reader.ydyqv.book.fragment.SettingFragment;
import reader.ydyqv.book.fragment.Tab2Frament;

public class MainActivity extends AdActivity {

    private Map<Integer, Fragment> fragmentMap = new HashMap<>();

    /**
     * Index 0 is the home page, 1 the second tab and 2 the settings page. The adapter reads this
     * list by position, so reordering it puts pages under different tab icons.
     */
    private ArrayList<BaseFragment> fragments;

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private void setupViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new SettingFragment());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        viewPager.setSwipeable(false);
        // The false flag keeps the three tabs built in setupTabs instead of making tabs from
        // adapter titles, so setupTabs has to run before this.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void setupTabs() {
        // One builder makes all three tabs. The font, icon scale and text size set here carry over
        // to each build, and only the two drawables are swapped before each build call.
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        tabBuilder.setSelectedIconScale(1f);
        // The same 13sp value, converted to pixels, is used for both normal and selected text, so
        // a label keeps its size when its tab is picked.
        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(this, 13),
                QMUIDisplayHelper.sp2px(this, 13));
        tabBuilder.setDynamicChangeIconColor(false);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);

        QMUITab tab1 = tabBuilder.build(this);
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab2 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);

        QMUITab tab3 = tabBuilder.build(this);

        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        // Tabs added with addTab are shown only after notifyDataChanged.
        tabSegment.notifyDataChanged();
    }

    /**
     * Does no ad work at all when closeAd is set. AdManager is started only for adMode 2.
     */
    private void setupBanner() {
        if (AdConfig.closeAd) {
            return;
        }

        if (AdConfig.adMode == 2) {
            AdManager am = AdManager.getInstance();
            am.setActivity(this);
            am.start(false);
        }

        // The second banner container is found here by id rather than bound like bannerView. Both
        // containers are handed to showBanner from AdActivity.
        ViewGroup bannerView1 = findViewById(R.id.bannerView2);

        showBanner(bannerView, bannerView1);

    }

        @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setupTabs();
        setupViewPager();
        setupBanner();
    }

    private class FragmentAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;
        public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
