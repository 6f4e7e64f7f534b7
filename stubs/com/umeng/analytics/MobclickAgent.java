// Stand-in for the analytics SDK's MobclickAgent, written for this project: analytics services are
// not rebuilt here, so the page collection mode has nothing to steer.
package com.umeng.analytics;

public final class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
