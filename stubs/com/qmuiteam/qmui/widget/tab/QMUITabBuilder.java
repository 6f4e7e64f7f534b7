// Stand-in for QMUI's QMUITabBuilder written for this project.
package com.qmuiteam.qmui.widget.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/** Holds tab settings; each build() makes a tab from the settings as they are at that moment. */
public class QMUITabBuilder {
    private Drawable normalIcon;
    private Drawable selectedIcon;
    private Typeface normalTypeface;
    private Typeface selectedTypeface;
    private int normalTextSize;
    private int selectedTextSize;

    QMUITabBuilder() {
    }

    public QMUITabBuilder setTypeface(Typeface normal, Typeface selected) {
        this.normalTypeface = normal;
        this.selectedTypeface = selected;
        return this;
    }

    /** Scale factor for the selected tab; not drawn by this stand-in. */
    public QMUITabBuilder setSelectedIconScale(float selectedScale) {
        return this;
    }

    /** Text sizes in pixels. */
    public QMUITabBuilder setTextSize(int normalTextSize, int selectedTextSize) {
        this.normalTextSize = normalTextSize;
        this.selectedTextSize = selectedTextSize;
        return this;
    }

    /** Dynamic-change-icon-colour flag; the icons given are shown as they are. */
    public QMUITabBuilder setDynamicChangeIconColor(boolean dynamicChangeIconColor) {
        return this;
    }

    public QMUITabBuilder setNormalDrawable(Drawable normalIcon) {
        this.normalIcon = normalIcon;
        return this;
    }

    public QMUITabBuilder setSelectedDrawable(Drawable selectedIcon) {
        this.selectedIcon = selectedIcon;
        return this;
    }

    /** Tint-the-icons-with-the-skin flag; the icons given are shown as they are. */
    public QMUITabBuilder skinChangeWithTintColor(boolean skinChangeWithTintColor) {
        return this;
    }

    public QMUITab build(Context context) {
        QMUITab tab = new QMUITab();
        tab.normalIcon = normalIcon;
        tab.selectedIcon = selectedIcon;
        tab.normalTypeface = normalTypeface;
        tab.selectedTypeface = selectedTypeface;
        tab.normalTextSize = normalTextSize;
        tab.selectedTextSize = selectedTextSize;
        return tab;
    }
}
