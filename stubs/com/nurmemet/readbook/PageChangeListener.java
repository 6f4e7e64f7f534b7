// Stand-in for the book reader library's page change listener, written for this project:
// told the current page (0-based), the page count and the fraction read after each page turn.
package com.nurmemet.readbook;

public interface PageChangeListener {

    void onPageChanged(int currentPage, int pageCount, float fractionRead);
}
