/*
 * LitePal row for a chapter. The public constructor sets the name and number, and setters fill the
 * content and the owning book's id. Chapters are matched to their book through zpid.
 */
package reader.ydyqv.book.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A chapter of a written book: zjnum is its number, zpid the book's parentId.
 */
public class ZjModel extends LitePalSupport {
    /**
     * LitePal fills id when the row is saved. There is no setter for it.
     */
    private long id;
    private String zjname;
    private String zjcontent;
    private int zjnum;
    private long zpid;

    public ZjModel() {
    }

    public ZjModel(String zjname, int zjnum) {
        this.zjname = zjname;
        this.zjnum = zjnum;
    }

    public long getId() {
        return id;
    }

    public String getZjname() {
        return zjname;
    }

    public void setZjname(String zjname) {
        this.zjname = zjname;
    }

    public String getZjcontent() {
        return zjcontent;
    }

    public void setZjcontent(String zjcontent) {
        this.zjcontent = zjcontent;
    }

    public int getZjnum() {
        return zjnum;
    }

    /**
     * zpid has a setter but no getter here. It holds the parentId of the book this chapter belongs
     * to.
     */
    public void setZpid(long zpid) {
        this.zpid = zpid;
    }
}
