/*
 * Lists every saved BookModel row from LitePal in a three-column grid and opens a tapped book in a
 * screen that depends on its type. initViews sets up the top bar, grid and click handler, then
 * loads the books and shows the two banner containers. All view lookups go through findCachedView,
 * which keeps each found view in a lazily created map.
 */
package reader.ydyqv.book.activty

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrirel.iuiqy.ib.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import org.jetbrains.anko.startActivity
import org.litepal.LitePal
import reader.ydyqv.book.ViewIds
import reader.book.ad.AdActivity
import reader.ydyqv.book.adapter.BookAdapter
import reader.ydyqv.book.decoration.GridSpacingItemDecoration
import reader.ydyqv.book.entity.BookModel

class MyBookActivity : AdActivity() {
    private var adapter: BookAdapter? = null
    private var viewCache: HashMap<Int, View?>? = null

    private fun loadBooks() {
        // Replaces the adapter's whole list with all stored rows; the empty layout shows only when
        // that list is empty.
        adapter?.setNewInstance(LitePal.findAll(BookModel::class.java))
        adapter?.setEmptyView(R.layout.empty)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wdsj
    }

    override fun initViews() {
        (findCachedView(ViewIds.topBar) as QMUITopBarLayout).setTitle("我的书架")
        (findCachedView(ViewIds.topBar) as QMUITopBarLayout).addLeftBackImageButton().setOnClickListener(View.OnClickListener { finish() })
        adapter = BookAdapter()
        (findCachedView(ViewIds.rv) as RecyclerView).layoutManager = GridLayoutManager(activity, 3)
        (findCachedView(ViewIds.rv) as RecyclerView).addItemDecoration(GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(activity, 5), QMUIDisplayHelper.dp2px(activity, 5)))
        (findCachedView(ViewIds.rv) as RecyclerView).adapter = adapter
        adapter?.setOnItemClickListener { _, _, position ->
            val model = adapter?.getItem(position) as BookModel
            // Type 1 opens the reader with name, path and id, type 2 opens WriteActivity with the
            // id under the "id" extra, and any other type does nothing.
            when (model.type) {
                1 -> TurnBookActivity.start(activity, model.name, model.path, model.id)
                2 -> {
                    startActivity<WriteActivity>("id" to model.id)
                }
            }
        }
        // Runs after the adapter exists, since every adapter call here uses ?. and would be
        // skipped while it is null.
        loadBooks()
        showBanner(findCachedView(ViewIds.adContainer) as FrameLayout, findCachedView(ViewIds.adContainer2) as FrameLayout)
    }

    // Looks up a view by id once and keeps it for later calls
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A null result counts as a miss, so an id with no matching view is looked up again on
        // every call.
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }
}
