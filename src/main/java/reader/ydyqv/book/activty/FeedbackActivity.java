/*
 * Shows a feedback form: Submit toasts "未输入内容" and stays when the text is blank after trimming,
 * and otherwise toasts "提交成功" and closes.
 */
package reader.ydyqv.book.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrirel.iuiqy.ib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import reader.book.ad.AdActivity;

public class FeedbackActivity extends AdActivity {

  @BindView(R.id.topbar)
  QMUITopBarLayout topBar;
  @BindView(R.id.etContent)
  EditText etContent;

  private void onBackClick(View view) {
    finish();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_feedback;
  }

  @Override
  protected void initViews() {
    topBar.setTitle("问题反馈");
    topBar.addLeftBackImageButton()
            .setOnClickListener(this::onBackClick);
  }


  @OnClick
  public void onViewClick(View view) {
    if (view.getId() == R.id.btnSubmit) {
      // trim makes whitespace-only input count as empty; for example, "   " becomes "" and the
      // activity stays open.
      if (etContent.getText().toString().trim().isEmpty()) {
        Toast.makeText(activity, "未输入内容", Toast.LENGTH_SHORT).show();
      } else {
        Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
        finish();
      }

    }
  }
}
