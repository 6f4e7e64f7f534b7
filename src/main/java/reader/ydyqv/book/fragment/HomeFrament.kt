/*
 * Home tab with three buttons that each show an ad before opening their screen, plus a motto line
 * that changes on tap. A button click only records the tapped view in clickedView and calls
 * showAd. Later, onAdClosed compares that view with the cached buttons and starts the matching
 * activity. Views come from findCachedView, whose map is cleared in onDestroyView so a recreated
 * view tree is looked up fresh.
 */
package reader.ydyqv.book.fragment

import android.view.View
import android.widget.TextView
import com.melrirel.iuiqy.ib.R
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.jetbrains.anko.support.v4.startActivity
import reader.ydyqv.book.ViewIds
import reader.ydyqv.book.activty.AddLocalBookActivity
import reader.ydyqv.book.activty.AddNewBookActivity
import reader.ydyqv.book.activty.MyBookActivity
import reader.book.ad.AdFragment
import reader.ydyqv.book.util.ChineseNumberFormatter
import reader.ydyqv.book.util.MottoProvider

class HomeFrament : AdFragment() {
    private var clickedView: View? = null
    private var viewCache: HashMap<Int, View?>? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_home_ui
    }

    override fun onFirstShow() {
        super.onFirstShow()
        (findCachedView(ViewIds.topBar) as QMUITopBarLayout).setTitle("首页")
        (findCachedView(ViewIds.addNewBook) as QMUIAlphaImageButton).setOnClickListener(View.OnClickListener { v ->
            clickedView = v
            // Navigation waits for onAdClosed, which reads clickedView to pick the destination.
            showAd()
        })
        (findCachedView(ViewIds.myBook) as QMUIAlphaImageButton).setOnClickListener(View.OnClickListener { v ->
            clickedView = v
            showAd()
        })
        (findCachedView(ViewIds.addLocalBook) as QMUIAlphaImageButton).setOnClickListener(View.OnClickListener { v ->
            clickedView = v
            showAd()
        })
        // Each pick asks randomInt for an index between 0 and size - 1; with 10 mottos those
        // bounds are 0 and 9.
        val mottoProvider = MottoProvider.getMottos() as List<String>
        // Tapping the motto area picks a new random motto; the same random pick also runs once
        // below to fill the text on first show.
        findCachedView(ViewIds.mottoLayout)!!.setOnClickListener {
            (findCachedView(ViewIds.tvMotto) as TextView).setText(
                mottoProvider.get(
                    ChineseNumberFormatter.randomInt(
                        0, mottoProvider.size - 1
                    )
                )
            )
        }
        (findCachedView(ViewIds.tvMotto) as TextView).setText(
            mottoProvider.get(
                ChineseNumberFormatter.randomInt(
                    0,
                    mottoProvider.size - 1
                )
            )
        )
    }

    override fun onAdClosed() {
        (findCachedView(ViewIds.topBar) as QMUITopBarLayout).post {
            // Matches by equality with the cached buttons, so if clickedView is null or matches
            // none of them, no activity is started.
            when (clickedView) {
                findCachedView(ViewIds.addNewBook) -> {
                    startActivity<AddNewBookActivity>()
                }
                findCachedView(ViewIds.myBook) -> {
                    startActivity<MyBookActivity>()
                }
                findCachedView(ViewIds.addLocalBook) -> {
                    startActivity<AddLocalBookActivity>()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops views from the destroyed tree so that later lookups search the new view again.
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    // Looks up a view by id in the fragment's root view once and keeps it for later calls
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            // Returns null without caching anything while the fragment has no view.
            val root = this.view ?: return null
            view = root.findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }
}
