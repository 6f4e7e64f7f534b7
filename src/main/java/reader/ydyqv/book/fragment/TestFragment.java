/*
 * Four buttons launch the same media picker with different options. A result callback turns the
 * picked items into a message, which it passes to showLoading along with the top bar. onAttach
 * registers the launcher before any view exists, and each button's listener checks it for null
 * before use. The request code set on the options is how the callback tells the buttons apart: 1
 * for a single image, 2 for up to nine images, 3 for videos and 4 for audio. Views come from an
 * id-keyed cache that is cleared in onDestroyView.
 */
package reader.ydyqv.book.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.melrirel.iuiqy.ib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaItem;
import com.quexin.pickmedialib.PickMediaOptions;
import com.quexin.pickmedialib.PickMediaResult;

import java.util.HashMap;

import reader.ydyqv.book.ViewIds;
import reader.ydyqv.book.base.BaseFragment;

public final class TestFragment extends BaseFragment {
   /**
    * Set in onAttach. It is null only before onAttach has run, a case the click listeners guard
    * against.
    */
   private ActivityResultLauncher<PickMediaOptions> pickMediaLauncher;
   private HashMap viewCache;

   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if(cache != null) {
         cache.clear();
      }

   }

   /**
    * Returns the cached view, or else searches under getView() and caches what it finds. It
    * returns null, caching nothing, while the fragment has no view.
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
      return R.layout.fragment_test;
   }

   @Override
   protected void initViews() {
   }

   @Override
   protected void onFirstShow() {
      ((QMUITopBarLayout)this.findCachedView(ViewIds.topBar)).setTitle(R.string.app_name);
      ((Button)this.findCachedView(ViewIds.pickImageButton)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            // The field is read at click time rather than when the listener is created, so each
            // tap uses the launcher registered in onAttach.
            ActivityResultLauncher<PickMediaOptions> launcher = TestFragment.this.pickMediaLauncher;
            if(launcher != null) {
               PickMediaOptions options = new PickMediaOptions();
               options.chooseImage();
               options.setRequestCode(1);
               launcher.launch(options);
            }

         }
      });
      ((Button)this.findCachedView(ViewIds.pickImagesButton)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            ActivityResultLauncher<PickMediaOptions> launcher = TestFragment.this.pickMediaLauncher;
            if(launcher != null) {
               PickMediaOptions options = new PickMediaOptions();
               options.chooseImage();
               // Allowing up to nine items with request code 2 makes the callback report a count
               // of images rather than a single path.
               options.setMaxCount(9);
               options.setRequestCode(2);
               launcher.launch(options);
            }

         }
      });
      ((Button)this.findCachedView(ViewIds.pickVideoButton)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            ActivityResultLauncher<PickMediaOptions> launcher = TestFragment.this.pickMediaLauncher;
            if(launcher != null) {
               PickMediaOptions options = new PickMediaOptions();
               options.chooseVideo();
               options.setMaxCount(9);
               options.setRequestCode(3);
               launcher.launch(options);
            }

         }
      });
      ((Button)this.findCachedView(ViewIds.pickAudioButton)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            ActivityResultLauncher<PickMediaOptions> launcher = TestFragment.this.pickMediaLauncher;
            if(launcher != null) {
               PickMediaOptions options = new PickMediaOptions();
               options.chooseAudio();
               options.setMaxCount(9);
               options.setRequestCode(4);
               launcher.launch(options);
            }

         }
      });
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // Registering in onAttach places the call before the fragment is created, which the
      // activity-result API requires of registerForActivityResult.
      this.pickMediaLauncher = this.registerForActivityResult(new PickMediaContract(), new ActivityResultCallback<PickMediaResult>() {
         @Override
         public final void onActivityResult(PickMediaResult result) {
            // When isPicked is false, the callback shows nothing.
            if(result.isPicked()) {
               int requestCode = result.getRequestCode();
               String message;
               TestFragment fragment;
               QMUITopBarLayout topBar;
               StringBuilder builder;
               // For codes 2 to 4 the builder gets the prefix and the item count, and the branch
               // picks a unit word that is appended after the switch. For example, three videos
               // under code 3 give the prefix, then 3, then the video unit. Any other code returns
               // without showing anything.
               if(requestCode != 1) {
                  switch(requestCode) {
                  case 2:
                     fragment = TestFragment.this;
                     topBar = (QMUITopBarLayout)fragment.findCachedView(ViewIds.topBar);
                     builder = new StringBuilder();
                     builder.append("选择了");
                     builder.append(result.getResultData().size());
                     message = "张图片";
                     break;
                  case 3:
                     fragment = TestFragment.this;
                     topBar = (QMUITopBarLayout)fragment.findCachedView(ViewIds.topBar);
                     builder = new StringBuilder();
                     builder.append("选择了");
                     builder.append(result.getResultData().size());
                     message = "个视频";
                     break;
                  case 4:
                     fragment = TestFragment.this;
                     topBar = (QMUITopBarLayout)fragment.findCachedView(ViewIds.topBar);
                     builder = new StringBuilder();
                     builder.append("选择了");
                     builder.append(result.getResultData().size());
                     message = "个音频";
                     break;
                  default:
                     return;
                  }

                  message = builder.append(message).toString();
               } else {
                  // Code 1 shows the path of the first picked item instead of a count.
                  fragment = TestFragment.this;
                  topBar = (QMUITopBarLayout)fragment.findCachedView(ViewIds.topBar);
                  Object first = result.getResultData().get(0);
                  message = ((PickMediaItem)first).getPath();
               }

               // Every branch that reaches this line has set fragment, topBar and message, and the
               // top bar is passed to showLoading together with the message.
               fragment.showLoading(topBar, message);
            }

         }
      });
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clearing the cache keeps the lookups in onFirstShow and in the callback from reusing views
      // of an old hierarchy.
      this.clearViewCache();
   }
}
