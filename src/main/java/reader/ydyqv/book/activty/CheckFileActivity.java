/*
 * Lets the user pick a .txt file from external storage and returns its title and path to the
 * caller as the activity result. initViews builds the list, adapter and empty view, shows a
 * loading state and starts a background thread. That thread walks the storage tree into the shared
 * documents list, then posts refreshList to the UI thread, which hands the list to the adapter and
 * hides the loading state. Tapping a row sets RESULT_OK with "title" and "path" extras and
 * finishes.
 */
package reader.ydyqv.book.activty;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrirel.iuiqy.ib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import reader.book.ad.AdActivity;
import reader.ydyqv.book.adapter.DocumentAdapter;
import reader.ydyqv.book.entity.DocumentModel;

public class CheckFileActivity extends AdActivity {
  @BindView(R.id.topbar)
  QMUITopBarLayout topBar;
  @BindView(R.id.list)
  RecyclerView list;
  @BindView(R.id.bannerView)
  ViewGroup bannerView;
  @BindView(R.id.bannerView2)
  ViewGroup bannerView2;

  private DocumentAdapter adapter;
  /**
   * Scan root, set to Environment.getExternalStorageDirectory() in initViews.
   */
  private File rootDir;
  /**
   * Filled by the background scan and shown by the adapter only after refreshList runs on the UI
   * thread.
   */
  private List<DocumentModel> documents;
  /**
   * Stored unchanged in every DocumentModel, because findFiles passes it down as is.
   */
  private int depth = 3;

  /**
   * Recurses into each subdirectory and adds plain files whose name ends with "." plus the
   * extension; the match is case-sensitive, so with "txt" the name "a.txt" matches but "A.TXT"
   * does not. listFiles returns null for an unreadable directory, which the null check turns into
   * an empty result.
   */
  private void findFiles(File dir, String fileExtension, int depth) {
    File[] files = dir.listFiles();
    if (files != null) {
      for (File file : files) {
        if (file.isDirectory()) {
          findFiles(file, fileExtension, depth);
        } else if (file.getName().endsWith("." + fileExtension)) {
          // 将匹配的文件保存到文档列表中
          documents.add(new DocumentModel(file.getName(), file.getPath(), depth));
        }
      }
    }
  }

  private void onBackClick(View view) {
    finish();
  }

  /**
   * Runs on the worker thread; the list is handed to the adapter only after the whole tree has
   * been walked.
   */
  private void scanTxtFiles() {
    findFiles(rootDir, "txt", depth);
    runOnUiThread(this::refreshList);
  }

  private void refreshList() {
    adapter.setNewInstance(documents);
    hideLoading();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_checkfile_ui;
  }

  @Override
  protected void initViews() {
    topBar.addLeftBackImageButton()
            .setOnClickListener(this::onBackClick);
    topBar.setTitle("书籍");
    showBanner(bannerView,bannerView2);
    // documents and adapter must exist before the scan thread starts, since both are used when it
    // finishes.
    documents = new ArrayList<>();
    adapter = new DocumentAdapter();
    list.setLayoutManager(new LinearLayoutManager(activity));
    list.setAdapter(adapter);
    adapter.setEmptyView(R.layout.empty);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // The result Intent carries the tapped model's title and path under "title" and "path".
        DocumentModel model = (DocumentModel) baseQuickAdapter.getItem(position);
        Intent post = new Intent();
        post.putExtra("title", model.getTitle());
        post.putExtra("path", model.getPath());
        setResult(RESULT_OK, post);
        finish();
      }
    });
    rootDir = Environment.getExternalStorageDirectory();
    showLoading("");
    // 启动子线程执行递归查找任务
    new Thread(this::scanTxtFiles).start();
  }
}
