/*
 * A LitePal-stored record of a document, with a title, a file path and an int type; through
 * LitePalSupport it can be saved to and read from the database.
 */
package reader.ydyqv.book.entity;

import org.litepal.crud.LitePalSupport;

public final class DocumentModel extends LitePalSupport {

    private String title;
    private String path;
    private int type;

    public final String getPath() {
        return this.path;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public DocumentModel(String title, String path, int type) {
        super();
        this.title = title;
        this.path = path;
        this.type = type;
    }

    /**
     * Built without arguments, it gets empty strings and type 0 instead of nulls.
     */
    public DocumentModel() {
        this("", "", 0);
    }
}
