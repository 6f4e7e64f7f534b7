// Stand-in for the book reader library's page change listener (g.d.a.g.a), written for this project:
// told the current page (0-based), the page count and the fraction read after each page turn.
package g.d.a.g;

public interface a {

    void c(int currentPage, int pageCount, float fractionRead);
}
