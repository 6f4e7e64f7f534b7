/*
 * Runs a quiz over a question list chosen by the "type" extra and starts at the "pos" extra.
 * showCurrentQuestion draws one question and resets the four option images. It then replays any
 * stored pick through checkAnswer, which marks the right and wrong options and updates the right
 * and wrong counters only on a first pick. answerMap, index and the two counts are shared across
 * questions, so going back shows an earlier pick without counting it again. Next and previous move
 * index. At index 4, while answered is false, Next shows an ad instead, and onAdClosed performs
 * the move. Question HTML may hold images, which QuestionImageGetter loads with Glide and draws
 * once they arrive.
 */
package reader.ydyqv.book.activty;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melrirel.iuiqy.ib.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import reader.book.ad.AdActivity;
import reader.ydyqv.book.entity.QueEntity;
import reader.ydyqv.book.util.QuestDataSource;

@SuppressLint("NonConstantResourceId")
public class DatiActivity extends AdActivity {
  @BindView(R.id.topbar)
  QMUITopBarLayout topBar;
  @BindView(R.id.tvQuestion)
  TextView tvQuestion;
  @BindView(R.id.optionA)
  TextView optionA;
  @BindView(R.id.optionB)
  TextView optionB;
  @BindView(R.id.optionC)
  TextView optionC;
  @BindView(R.id.optionD)
  TextView optionD;
  @BindView(R.id.cbA)
  ImageView cbA;
  @BindView(R.id.cbB)
  ImageView cbB;
  @BindView(R.id.cbC)
  ImageView cbC;
  @BindView(R.id.cbD)
  ImageView cbD;
  @BindView(R.id.img)
  ImageView img;
  @BindView(R.id.update_right)
  TextView update_right;
  @BindView(R.id.update_rong)
  TextView update_wrong;
  @BindView(R.id.tvPre)
  QMUIAlphaImageButton tvPre;
  @BindView(R.id.tvNext)
  QMUIAlphaImageButton tvNext;
  @BindView(R.id.bannerView)
  FrameLayout bannerView;
  @BindView(R.id.bannerView2)
  FrameLayout bannerView2;

  /**
   * Replaced by loadQuestions; index must stay within its bounds for showCurrentQuestion.
   */
  private List<QueEntity> questions = new ArrayList<>();
  private int index = 0;
  private QueEntity currentQuestion;
  /**
   * Question ID to the letter last picked for it; presence of a key is what marks a question as
   * answered when it is shown again.
   */
  private final Map<Integer, String> answerMap = new HashMap<>();
  private int wrongCount = 0;
  private int rightCount = 0;
  /**
   * Read only by the Next gate at index 4.
   */
  private boolean answered = false;

  /**
   * 1 or 2 selects the QuestDataSource list; any other value keeps the initial empty list.
   */
  private int type;

  /**
   * Only the four image views take option clicks; the optionA to optionD text views get no
   * listener here.
   */
  private void bindListeners() {

    cbA.setOnClickListener(this::onOptionAClick);
    cbB.setOnClickListener(this::onOptionBClick);
    cbC.setOnClickListener(this::onOptionCClick);
    cbD.setOnClickListener(this::onOptionDClick);
  }

  /**
   * Stores the pick, shows a tip and counts it unless it replays a stored pick, and locks the
   * options. The comparison ignores case, but the switches below match only upper-case "A" to "D".
   * For example, if the answer is "B" and "A" is picked, the wrong count rises, cbB gets the sel
   * image and cbA the nor image.
   */
  private void checkAnswer(String option) {
    // put returns the previous value, so earlier is null only on the first pick for this question
    // ID.
    String earlier = answerMap.put(currentQuestion.ID, option);

    boolean isRight = currentQuestion.AnswerTrue.equalsIgnoreCase(option);

    // A replayed answer (a revisited question) is neither tipped nor counted again.
    if (earlier == null) {
      if (isRight) {
        topBar.post(this::showRightTip);
      } else {
        topBar.post(this::showWrongTip);
      }

      updateCounter(isRight);
    }
    // Locks all four options so a question takes at most one pick.
    setOptionsEnabled(false);

    // 标记正确答案
    switch (currentQuestion.AnswerTrue) {
      case "A":
        cbA.setImageResource(R.mipmap.subject_item_double_sel);
        break;
      case "B":
        cbB.setImageResource(R.mipmap.subject_item_double_sel);
        break;
      case "C":
        cbC.setImageResource(R.mipmap.subject_item_double_sel);
        break;
      case "D":
        cbD.setImageResource(R.mipmap.subject_item_double_sel);
        break;
    }

    // 设置所选答案状态
    if (!isRight) {
      switch (option) {
        case "A":
          cbA.setImageResource(R.mipmap.subject_item_double_nor);
          break;
        case "B":
          cbB.setImageResource(R.mipmap.subject_item_double_nor);
          break;
        case "C":
          cbC.setImageResource(R.mipmap.subject_item_double_nor);
          break;
        case "D":
          cbD.setImageResource(R.mipmap.subject_item_double_nor);
          break;

      }
    }
  }

  /**
   * Single-choice questions are checked at once. Multi-choice questions only toggle the selected
   * state and swap the image; no answer is checked or counted in that branch. The B, C and D
   * handlers follow the same pattern.
   */
  private void onOptionAClick(View view) {
    if (!currentQuestion.isMulti()) {
      checkAnswer("A");
      setOptionsEnabled(false);
    } else {
      cbA.setSelected(!cbA.isSelected());
      cbA.setImageResource(
              cbA.isSelected() ? R.mipmap.subject_item_double_sel : R.mipmap.subject_item_double_nor);
    }
  }

  private void onOptionBClick(View view) {
    if (!currentQuestion.isMulti()) {
      checkAnswer("B");
      setOptionsEnabled(false);
    } else {
      cbB.setSelected(!cbB.isSelected());
      cbB.setImageResource(
              cbB.isSelected() ? R.mipmap.subject_item_double_sel : R.mipmap.subject_item_double_nor);
    }
  }

  private void onOptionCClick(View view) {
    if (!currentQuestion.isMulti()) {
      checkAnswer("C");
      setOptionsEnabled(false);
    } else {
      cbC.setSelected(!cbC.isSelected());
      cbC.setImageResource(
              cbC.isSelected() ? R.mipmap.subject_item_double_sel : R.mipmap.subject_item_double_nor);
    }
  }

  private void onOptionDClick(View view) {
    if (!currentQuestion.isMulti()) {
      checkAnswer("D");
      setOptionsEnabled(false);
    } else {
      cbD.setSelected(!cbD.isSelected());
      cbD.setImageResource(
              cbD.isSelected() ? R.mipmap.subject_item_double_sel : R.mipmap.subject_item_double_nor);
    }
  }

  private void showRightTip() {
    showSuccessTip(topBar, "回答正确");
  }

  private void showWrongTip() {
    showErrorTip(topBar, "回答错误");
  }

  private void onBackClick(View view) {
    finish();
  }

  /**
   * Loads the list and draws the question at the current index, which initViews has already set
   * from "pos".
   */
  private void loadQuestions(int type) {
    switch (type) {
      case 1:
        questions = QuestDataSource.getTypeOneQuestions();
        break;
      case 2:
        questions = QuestDataSource.getTypeTwoQuestions();
        break;
    }
    showCurrentQuestion();
  }

  private void setOptionsEnabled(boolean isEnable) {
    cbA.setEnabled(isEnable);
    cbB.setEnabled(isEnable);
    cbC.setEnabled(isEnable);
    cbD.setEnabled(isEnable);
  }

  /**
   * Increments one counter and shows it as text; for example, a third right answer sets
   * update_right to "3".
   */
  @SuppressLint("SetTextI18n")
  private void updateCounter(boolean isRight) {
    if (isRight) {
      rightCount++;
      update_right.setText(rightCount + "");
    } else {
      wrongCount++;
      update_wrong.setText(wrongCount + "");
    }
  }

  /**
   * Html.fromHtml calls the image getter once per img tag, so each image becomes a drawable that
   * fills in later.
   */
  private void setQuestionText() {
    Html.ImageGetter imageGetter = new QuestionImageGetter();
    Spanned spannedText = Html.fromHtml(currentQuestion.Question, imageGetter, null);
    tvQuestion.setText(spannedText);
  }

  /**
   * The images and selected flags are reset before the replay, so checkAnswer marks a clean set of
   * options.
   */
  @SuppressLint("SetTextI18n")
  private void showCurrentQuestion() {
    currentQuestion = questions.get(index);
    // 显示题目图片
    Glide.with(context).load(currentQuestion.img).into(img);
    tvQuestion.setText(currentQuestion.Question);
    setQuestionText();

    cbA.setImageResource(R.mipmap.bg_option);
    cbB.setImageResource(R.mipmap.bg_option);
    cbC.setImageResource(R.mipmap.bg_option);
    cbD.setImageResource(R.mipmap.bg_option);

    cbA.setSelected(false);
    cbB.setSelected(false);
    cbC.setSelected(false);
    cbD.setSelected(false);

    // Replays the stored letter; since it is already in answerMap, no tip is shown and no counter
    // changes.
    if (answerMap.containsKey(currentQuestion.ID)) {
      checkAnswer(answerMap.get(currentQuestion.ID));
      setOptionsEnabled(false);
    } else {
      setOptionsEnabled(true);
    }

    // Judge questions use only A (正确) and B (错误); C and D are hidden and shown again for the next
    // choice question.
    if (currentQuestion.isJudge()) {// 判断题
      optionA.setText("A : 正确");
      optionB.setText("B : 错误");
      cbC.setVisibility(View.GONE);
      cbD.setVisibility(View.GONE);
      optionC.setVisibility(View.GONE);
      optionD.setVisibility(View.GONE);
    } else {// 选择题
      optionA.setText("A : " + currentQuestion.An1);
      optionB.setText("B : " + currentQuestion.An2);
      optionC.setText("C : " + currentQuestion.An3);
      optionD.setText("D : " + currentQuestion.An4);
      cbC.setVisibility(View.VISIBLE);
      cbD.setVisibility(View.VISIBLE);
      optionC.setVisibility(View.VISIBLE);
      optionD.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_dati;
  }

  @Override
  protected void initViews() {
    topBar.addLeftBackImageButton()
            .setOnClickListener(this::onBackClick);
    type = getIntent().getIntExtra("type", 1);
    index = getIntent().getIntExtra("pos", 0);
    currentQuestion = getIntent().getParcelableExtra("model");
    bindListeners();
    loadQuestions(type);
    showBanner(bannerView, bannerView2);
  }

  /**
   * Called for tvPre and tvNext through the listeners set up in DatiActivity_ViewBinding.
   */
  @OnClick
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.tvNext:
        int nextIndex;
        // For 10 questions, Next at index 9 only shows a tip and index stays 9.
        if (index == questions.size() - 1) {
          showErrorTip(topBar, "已经是最后一题了");
          return;
        }
        // At index 4 with answered false, Next shows an ad and returns without moving; onAdClosed
        // then sets index to 5.
        if (index == 4 && !answered) {
          showAd();
          return;
        }
        nextIndex = index + 1;
        this.index = nextIndex;
        break;
      case R.id.tvPre:
        int preIndex;
        // Previous at index 0 only shows a tip.
        if (index == 0) {
          showErrorTip(topBar, "已经是第一题了");
          return;
        }
        preIndex = index - 1;
        this.index = preIndex;
        break;
      default:
        return;
    }
    showCurrentQuestion();
  }

  /**
   * Performs the step that the index-4 Next gate deferred: it advances index and redraws.
   */
  @Override
  protected void onAdClosed() {
    super.onAdClosed();
    index++;
    showCurrentQuestion();
  }

  /**
   * Returns an empty LevelListDrawable at once and fills it when Glide delivers the bitmap.
   */
  private class QuestionImageGetter implements Html.ImageGetter {
    @Override
    public Drawable getDrawable(String source) {
      // Has no level and zero bounds until onResourceReady runs, so it takes no space at first.
      LevelListDrawable drawable = new LevelListDrawable();

      RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
      builder.load(source);
      builder.into(new CustomTarget<Bitmap>() {
        @Override
        public void onLoadCleared(Drawable placeholder) {
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
          // A null bitmap leaves the placeholder empty.
          if (resource != null) {
            BitmapDrawable bd = new BitmapDrawable(getResources(), resource);
            drawable.addLevel(1, 1, bd);
            // Width and height both come from QMUIDisplayHelper.dp2px(context, 100), so the image is square.
            drawable.setBounds(0, 0, QMUIDisplayHelper.dp2px(context, 100), QMUIDisplayHelper.dp2px(context, 100));
            // Level 1 selects the bitmap just added for range 1 to 1.
            drawable.setLevel(1);

            // 刷新TextView，使得图片在加载完毕后重新绘制
            tvQuestion.invalidate();
            // Setting the same text again makes the TextView lay out again with the new drawable
            // bounds; invalidate alone only redraws.
            CharSequence t = tvQuestion.getText();
            tvQuestion.setText(t);
          }
        }
      });
      return drawable;
    }
  }

}
