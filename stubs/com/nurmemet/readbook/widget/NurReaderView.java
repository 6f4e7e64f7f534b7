// Stand-in for the book reader library's NurReaderView, written for this project:
// lays the loader's text out with a StaticLayout, splits it into pages that fit the view, draws
// the current page and turns pages on a tap (right third: next, left third: previous).
package com.nurmemet.readbook.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.nurmemet.readbook.BookLoader;
import com.nurmemet.readbook.PageChangeListener;
import com.nurmemet.readbook.ReaderConfig;

public class NurReaderView extends View {

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    // First line of each page in the layout.
    private final List<Integer> pageFirstLines = new ArrayList<>();
    private String text;
    private int padding;
    private StaticLayout layout;
    private int currentPage;
    private PageChangeListener pageChangeListener;

    public NurReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadBook(BookLoader loader) {
        ReaderConfig config = loader.getConfig();
        paint.setTextSize(config.getTextSize());
        paint.setColor(config.getTextColor());
        padding = config.getPadding();
        String loaded = loader.getContent();
        text = loaded != null ? loaded : "";
        layout = null;
        if (getWidth() > 0 && getHeight() > 0) {
            paginate(getWidth(), getHeight());
        } else {
            // No size yet: use the screen size so there is at least one page; onSizeChanged redoes it.
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            paginate(metrics.widthPixels, metrics.heightPixels);
        }
        invalidate();
    }

    public void setmPageChangeListeners(PageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void nextPage() {
        if (currentPage + 1 < pageFirstLines.size()) {
            currentPage++;
            onPageChanged();
        }
    }

    public void prevPage() {
        if (currentPage > 0) {
            currentPage--;
            onPageChanged();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (text != null && w > 0 && h > 0) {
            paginate(w, h);
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float third = getWidth() / 3f;
            if (event.getX() > 2 * third) {
                nextPage();
            } else if (event.getX() < third) {
                prevPage();
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layout == null || pageFirstLines.isEmpty()) {
            return;
        }
        int top = layout.getLineTop(pageFirstLines.get(currentPage));
        int bottom = currentPage + 1 < pageFirstLines.size()
                ? layout.getLineTop(pageFirstLines.get(currentPage + 1))
                : layout.getHeight();
        canvas.save();
        canvas.translate(padding, padding);
        canvas.clipRect(0, 0, layout.getWidth(), bottom - top);
        canvas.translate(0, -top);
        layout.draw(canvas);
        canvas.restore();
    }

    @SuppressWarnings("deprecation")
    private void paginate(int width, int height) {
        // Keep the reading position: the first character of the current page stays on screen.
        int offset = layout != null && !pageFirstLines.isEmpty()
                ? layout.getLineStart(pageFirstLines.get(currentPage))
                : 0;
        int textWidth = Math.max(1, width - 2 * padding);
        int textHeight = Math.max(1, height - 2 * padding);
        layout = new StaticLayout(text, paint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.2f, 0f, false);
        pageFirstLines.clear();
        int lineCount = layout.getLineCount();
        int line = 0;
        do {
            pageFirstLines.add(line);
            int pageTop = layout.getLineTop(line);
            int next = line + 1;
            while (next < lineCount && layout.getLineBottom(next) - pageTop <= textHeight) {
                next++;
            }
            line = next;
        } while (line < lineCount);
        int offsetLine = layout.getLineForOffset(offset);
        currentPage = 0;
        while (currentPage + 1 < pageFirstLines.size() && pageFirstLines.get(currentPage + 1) <= offsetLine) {
            currentPage++;
        }
    }

    private void onPageChanged() {
        invalidate();
        if (pageChangeListener != null) {
            int pageCount = pageFirstLines.size();
            pageChangeListener.onPageChanged(currentPage, pageCount, (currentPage + 1) / (float) pageCount);
        }
    }
}
