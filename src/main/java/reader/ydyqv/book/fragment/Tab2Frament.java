/*
 * Shows two picker grids, one of models and one of types, and opens DatiActivity for the chosen
 * item only once an ad has been shown and closed. A tap stores its position in selectedModelPos or
 * selectedTypePos and calls showAd. onAdClosed then reads those fields, starts the activity and
 * resets both fields to -1. Views are fetched through an id-to-view cache, which is emptied in
 * onDestroyView.
 */
package reader.ydyqv.book.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melrirel.iuiqy.ib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

import reader.ydyqv.book.ViewIds;
import reader.ydyqv.book.activty.DatiActivity;
import reader.book.ad.AdFragment;
import reader.ydyqv.book.adapter.QuestAdapter;
import reader.ydyqv.book.util.QuestDataSource;
import reader.ydyqv.book.decoration.GridSpacingItemDecoration;
import reader.ydyqv.book.entity.Tab2TwoAdapter;

public final class Tab2Frament extends AdFragment {
   /**
    * -1 means nothing is chosen. A value of 0 or more is the adapter position of the last tap,
    * kept until the ad closes.
    */
   private int selectedModelPos = -1;
   private int selectedTypePos = -1;
   /**
    * Maps a view id to the view found for it. findCachedView creates it on first use, and it is
    * cleared when the view hierarchy is destroyed.
    */
   private HashMap viewCache;

   private final void setupModelList() {
      // The grid has two columns. The spacing decoration takes the column count and two dp values,
      // which are converted to pixels for the current screen density.
      QuestAdapter adapter = new QuestAdapter(QuestDataSource.getModelList());
      ((RecyclerView)this.findCachedView(ViewIds.list1)).setLayoutManager(new GridLayoutManager(this.getContext(), 2));
      ((RecyclerView)this.findCachedView(ViewIds.list1)).addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(this.getContext(), 20), QMUIDisplayHelper.dp2px(this.getContext(), 19)));
      RecyclerView list = (RecyclerView)this.findCachedView(ViewIds.list1);
      list.setAdapter(adapter);
      adapter.setOnItemClickListener(new OnItemClickListener() {
         @Override
         public final void onItemClick(BaseQuickAdapter<?, ?> clickedAdapter, View view, int position) {
            Tab2Frament.this.selectedModelPos = position;
            Tab2Frament.this.showAd();
         }
      });
   }

   private final void setupTypeList() {
      Tab2TwoAdapter adapter = new Tab2TwoAdapter(QuestDataSource.getTypeList());
      ((RecyclerView)this.findCachedView(ViewIds.list2)).setLayoutManager(new GridLayoutManager(this.getContext(), 1));
      ((RecyclerView)this.findCachedView(ViewIds.list2)).addItemDecoration(new GridSpacingItemDecoration(1, QMUIDisplayHelper.dp2px(this.getContext(), 12), QMUIDisplayHelper.dp2px(this.getContext(), 19)));
      RecyclerView list = (RecyclerView)this.findCachedView(ViewIds.list2);
      list.setAdapter(adapter);
      adapter.setOnItemClickListener(new OnItemClickListener() {
         @Override
         public final void onItemClick(BaseQuickAdapter<?, ?> clickedAdapter, View view, int position) {
            Tab2Frament.this.selectedTypePos = position;
            Tab2Frament.this.showAd();
         }
      });
   }

   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if(cache != null) {
         cache.clear();
      }

   }

   /**
    * Returns the cached view for the id, or else finds it under getView() and caches it. Before
    * the view exists or after it is destroyed, it returns null and caches nothing. A lookup that
    * finds nothing stores null, so the next call searches again.
    */
   public View findCachedView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if(view == null) {
         View root = this.getView();
         if(root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_tab2;
   }

   @Override
   protected void onAdClosed() {
      ((QMUITopBarLayout)this.findCachedView(ViewIds.topbar)).post(new Runnable() {
         @Override
         public final void run() {
            // Posting to the top bar runs this block on a later pass of the UI thread. If both
            // fields are set, the model choice wins. For example, a tap on model item 3 starts
            // DatiActivity with model=1 and pos=3.
            if(Tab2Frament.this.selectedModelPos != -1) {
               Pair[] extras = new Pair[]{TuplesKt.to("model", 1), TuplesKt.to("pos", Tab2Frament.this.selectedModelPos)};
               FragmentActivity activity = Tab2Frament.this.requireActivity();
               AnkoInternals.internalStartActivity(activity, DatiActivity.class, extras);
            } else if(Tab2Frament.this.selectedTypePos != -1) {
               Pair[] extras = new Pair[]{TuplesKt.to("type", 2), TuplesKt.to("pos", Tab2Frament.this.selectedTypePos)};
               FragmentActivity activity = Tab2Frament.this.requireActivity();
               AnkoInternals.internalStartActivity(activity, DatiActivity.class, extras);
            }

            // Both fields are reset in every case, so a later ad close without a new tap starts
            // nothing.
            Tab2Frament.this.selectedModelPos = -1;
            Tab2Frament.this.selectedTypePos = -1;
         }
      });
   }

   @Override
   protected void onFirstShow() {
      super.onFirstShow();
      ((QMUITopBarLayout)this.findCachedView(ViewIds.topbar)).setTitle("书籍互动");
      this.setupModelList();
      this.setupTypeList();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Dropping the cached views here keeps findCachedView from returning views of a destroyed
      // hierarchy after the fragment's view is recreated.
      this.clearViewCache();
   }
}
