package reader.book.ad;

import com.melrirel.iuiqy.ib.R;

import reader.ydyqv.book.App;

/**
 * Ad settings. The launcher fills most of them from the config server's answer.
 */
public final class AdConfig {
    /** Version of this build; a channel whose stored value equals it is still under review. */
    private static final String VERSION = "1.5";
    /** Key of this app's ad configuration on the config server; "1" means it has none. */
    private static final String CONFIG_KEY = "1";
    public static final String APP_ID = "5000001";
    public static final String SPLASH_CODE_ID = "888000001";
    public static final String BANNER_CODE_ID = "888000002";
    public static final String INTERSTITIAL_CODE_ID = "888000003";
    public static final String umengAppKey = "5f0000000000000000000001";

    public static boolean closeAd;
    public static int adMode;
    public static boolean showSplash;

    private static String appName;
    private static String huawei;
    private static String vivo;
    private static String xiaomi;
    private static String oppo;
    private static String three;

    private AdConfig() {
    }

    public static String getConfigKey() {
        return CONFIG_KEY;
    }

    public static String getSplashCodeId() {
        return SPLASH_CODE_ID;
    }

    /** True while the value stored for this build's channel is this build's version. */
    public static boolean isRestricted() {
        String channel = App.getInstance().getString(R.string.channel);
        String value;
        switch (channel) {
            case "huawei":
                value = huawei;
                break;
            case "vivo":
                value = vivo;
                break;
            case "xiaomi":
                value = xiaomi;
                break;
            case "oppo":
                value = oppo;
                break;
            case "three":
                value = three;
                break;
            default:
                value = null;
        }
        return VERSION.equals(value);
    }

    public static void setAppName(String appName) {
        AdConfig.appName = appName;
    }

    public static void setHuawei(String huawei) {
        AdConfig.huawei = huawei;
    }

    public static void setVivo(String vivo) {
        AdConfig.vivo = vivo;
    }

    public static void setXiaomi(String xiaomi) {
        AdConfig.xiaomi = xiaomi;
    }

    public static void setOppo(String oppo) {
        AdConfig.oppo = oppo;
    }

    public static void setThree(String three) {
        AdConfig.three = three;
    }
}
