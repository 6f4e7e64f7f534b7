/*
 * Gathers the app module's view ids into one class in this package. Each value is taken from the
 * generated R class, so it can differ between builds and is not fit for storing.
 */
package reader.ydyqv.book;

import com.melrirel.iuiqy.ib.R;

/**
 * View ids that the screens look up, each the R.id of the same name.
 */
public final class ViewIds {
    /**
     * adContainer and adContainer2, like bannerView and bannerView2, come in pairs, matching the
     * two containers AdActivity.showBanner fills in order.
     */
    public static final int adContainer = R.id.adContainer;
    public static final int adContainer2 = R.id.adContainer2;
    public static final int addChapter = R.id.addChapter;
    public static final int addLocalBook = R.id.addLocalBook;
    public static final int addNewBook = R.id.addNewBook;
    public static final int bannerView = R.id.bannerView;
    public static final int bannerView2 = R.id.bannerView2;
    public static final int bookFile = R.id.bookFile;
    public static final int coverButton = R.id.coverButton;
    public static final int coverImage = R.id.coverImage;
    public static final int edit1 = R.id.edit1;
    public static final int edit2 = R.id.edit2;
    public static final int edit3 = R.id.edit3;
    public static final int imgCover = R.id.imgCover;
    public static final int inputst = R.id.inputst;
    public static final int list1 = R.id.list1;
    public static final int list2 = R.id.list2;
    public static final int mottoLayout = R.id.mottoLayout;
    public static final int myBook = R.id.myBook;
    public static final int pickAudioButton = R.id.pickAudioButton;
    public static final int pickImageButton = R.id.pickImageButton;
    public static final int pickImagesButton = R.id.pickImagesButton;
    public static final int pickVideoButton = R.id.pickVideoButton;
    public static final int rv = R.id.rv;
    /**
     * topBar and topbar are separate ids that differ only in case. SettingActivity binds the
     * lowercase one.
     */
    public static final int topBar = R.id.topBar;
    public static final int topbar = R.id.topbar;
    public static final int tv1 = R.id.tv1;
    public static final int tv2 = R.id.tv2;
    public static final int tv3 = R.id.tv3;
    public static final int tvMotto = R.id.tvMotto;
}
