package reader.ydyqv.book.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A book on the shelf: type 1 is an imported .txt file at path, type 2 a book written here whose
 * chapters carry parentId. num and tatol keep the reading progress (current page, page count).
 */
public class BookModel extends LitePalSupport {
    public long id;
    public String name;
    public String path;
    public String imgPath;
    public String part;
    public String describe;
    public int type;
    public long parentId;
    public int num;
    public int tatol;

    public long getId() {
        return id;
    }
}
