/*
 * Lets a fragment ask for an ad and get one onAdClosed callback once the ad closes or is skipped.
 * showAd calls back at once when ads are off or the mode is not 2. Otherwise it stores the
 * fragment's class name in the static AdActivity.pendingAdClass and hands the host activity to
 * AdManager. The close event arrives through EventBus, and only a fragment whose class name
 * matches the stored one calls back. Events are received only between the register in onCreate and
 * the unregister in onDestroy.
 */
package reader.book.ad;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import reader.ydyqv.book.base.BaseFragment;

public abstract class AdFragment extends BaseFragment {

    private boolean adShown = false;

    /** 广告关闭或无需展示时回调 */
    protected void onAdClosed() {
        // 子类覆写
    }

    /** 触发广告展示 */
    protected void showAd() {
        if (AdConfig.closeAd) {
            onAdClosed();
            return;
        }
        AdActivity.pendingAdClass = getClass().getName();
        // Only ad mode 2 shows an ad; any other type calls back at once.
        if (AdConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.show(requireActivity());
            adManager.load();
        } else {
            // 不显示广告，直接回调
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (getClass().getName().equals(AdActivity.pendingAdClass)) {
            // Clearing the name before the callback means a second close event finds no match, so
            // onAdClosed runs once per showAd.
            AdActivity.pendingAdClass = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adShown) {
            adShown = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
