/*
 * Robolectric checks for the home, shelf, tab3 and settings/mine screens, each hosted through
 * ProgramFragmentsTest.host. Before every test, ads are switched on in mode 2 and api.baseUrl is
 * set to port 1 on the loopback address; the home rows build their article links from it. The
 * property is cleared after each test. tap clicks, drains the main looper and removes the next
 * started intent, so each call returns only what that click started.
 */
package com.melrirel.iuiqy.ib.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;
import static reader.ydyqv.book.fragment.ProgramFragmentsTest.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.melrirel.iuiqy.ib.R;
import com.melrirel.iuiqy.ib.activty.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.*;
import reader.book.ad.AdConfig;
import reader.ydyqv.book.activty.*;
import reader.ydyqv.book.activty.TurnBookActivity;
import reader.ydyqv.book.entity.*;

@RunWith(RobolectricTestRunner.class)
public class OtherFragmentsTest {
    private Activity a;
    private View root;

    @Before
    public void adsOn() {
        AdConfig.closeAd = false;
        AdConfig.adMode = 2;
        System.setProperty("api.baseUrl", "http://127.0.0.1:1/m/");
    }

    @After
    public void clear() {
        System.clearProperty("api.baseUrl");
    }

    /**
     * Keeps the host activity and the fragment's view for the helpers below.
     */
    private void show(Fragment f) {
        a = host(f);
        root = f.getView();
    }

    /**
     * Returns null when the click started nothing. getNextStartedActivity removes the intent it
     * returns, so a later tap never sees an earlier start.
     */
    private Intent tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    private Intent tap(int id) {
        return tap(root.findViewById(id));
    }

    /**
     * Idles first so adapters filled by posted work already hold their items.
     */
    private RecyclerView list(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return root.findViewById(id);
    }

    private int count(int id) {
        return list(id).getAdapter().getItemCount();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that isn't laid out, so only rows on
     * screen can be used here.
     */
    private View row(int id, int position) {
        return list(id).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String article(Intent i) {
        return ((DataModel) i.getSerializableExtra("model")).content;
    }

    @Test
    public void home() {
        show(new HomeFrament());
        // rv1 holds 30 rows and rv2 and rv3 hold 20 each. The taps below show each list numbering
        // articles from its own offset: rv1 row 29 is article 29, rv2 row 1 is article 31, and rv3
        // row 0 is article 50.
        assertEquals(30, count(R.id.rv1));
        assertEquals(20, count(R.id.rv2));
        assertEquals(20, count(R.id.rv3));
        Intent detail = tap(row(R.id.rv3, 0));
        opens(ArticleDetailActivity.class, detail);
        assertEquals("http://127.0.0.1:1/m/article/50.html", article(detail));
        assertTrue(article(tap(row(R.id.rv2, 1))).endsWith("/article/31.html"));
        assertTrue(article(tap(row(R.id.rv1, 29))).endsWith("/article/29.html"));
        assertTrue(root.findViewById(R.id.mine_btn).isShown());
        opens(SettingActivity.class, tap(R.id.mine_btn));
    }

    /**
     * Shared checks for the settings activity and the mine fragment, which carry the same rows.
     * Policy passes type 1 and privacy type 0. The notice switch flips between closed and open,
     * showing a toast each time.
     */
    private void rows(String title) {
        assertNotNull(find(root, title));
        opens(AboutActivity.class, tap(R.id.layoutAbout));
        opens(FeedbackActivity.class, tap(R.id.feedback));
        assertEquals(1, tap(R.id.policy).getIntExtra("type", -1));
        assertEquals(0, tap(R.id.layoutPrivacy).getIntExtra("type", -1));
        ImageView notice = root.findViewById(R.id.qib_user_notice);
        tap(notice);
        assertEquals("个性化推荐已关闭", getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(notice.getDrawable()).getCreatedFromResId());
        tap(notice);
        assertEquals("个性化推荐已开启", getTextOfLatestToast());
    }

    @Test
    public void settings() {
        // The activity is checked through its decor view as root, so the shared helpers can search
        // it just like a fragment view.
        a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        root = a.getWindow().getDecorView();
        rows("设置");
        show(new SettingFragment());
        rows("我的");
    }

    @Test
    public void shelf() {
        // Two books are saved, and the one saved second appears at row 0; its title, path and id
        // travel as extras to the reader.
        new BookModel().save();
        BookModel newer = new BookModel();
        newer.name = "乙";
        newer.path = "/b.txt";
        newer.save();
        show(new Tab2Frament());
        Intent read = tap(row(R.id.rv, 0));
        opens(TurnBookActivity.class, read);
        assertEquals("乙", read.getStringExtra("title"));
        assertEquals(newer.path, read.getStringExtra("path"));
        assertEquals(newer.id, read.getLongExtra("id", 0));

        // A long press opens a confirm dialog. Its delete button removes the LitePal row, and the
        // list drops to the one remaining book.
        row(R.id.rv, 0).performLongClick();
        find(dialog("确定要删除吗？").getWindow().getDecorView(), "删除").performClick();
        assertEquals("删除成功", getTextOfLatestToast());
        assertNull(LitePal.find(BookModel.class, newer.id));
        assertEquals(1, count(R.id.rv));

        assertTrue(root.findViewById(R.id.add_btn).isShown());
        opens(AddLocalBookActivity.class, tap(R.id.add_btn));
        opens(SettingActivity.class, tap(R.id.mine_btn));
    }

    @Test
    public void tab3() {
        show(new Tab3Frament());
        // Seven genre rows. Row 1 is horror, and its icon passes position1 1 to the writing
        // screen.
        assertEquals(7, count(R.id.rv));
        assertNotNull(find(row(R.id.rv, 1), "恐怖小说"));
        Intent byGenre = tap(row(R.id.rv, 1).findViewById(R.id.shiyong_ic));
        opens(WriteActivity1.class, byGenre);
        assertEquals(1, byGenre.getIntExtra("position1", -1));
        // The three shortcut buttons carry fixed titles. The null check afterwards shows each tap
        // started exactly one activity.
        assertEquals("玄幻小说生成", tap(R.id.shiyong_btn).getStringExtra("title"));
        assertEquals("仙侠小说生成", tap(R.id.shiyong_btn2).getStringExtra("title"));
        assertEquals("武侠小说生成", tap(R.id.shiyong_btn3).getStringExtra("title"));
        assertNull(shadowOf(a).getNextStartedActivity());
        // A Glide target tag on each image shows the pictures were requested through Glide.
        for (int img : new int[]{R.id.img1, R.id.img2, R.id.img3})
            assertNotNull(root.findViewById(img).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        opens(SettingActivity.class, tap(R.id.mine_btn));
    }
}
