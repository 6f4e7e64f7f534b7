package reader.ydyqv.book.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A list entry: an article (content is its page address) or a writing genre.
 */
public class DataModel implements Serializable {
    public String title;
    public String content;
    public String img;

    public DataModel(String title, String content, String img) {
        this.title = title;
        this.content = content;
        this.img = img;
    }

    /** The writing genres, in the order the writing screen names them by position. */
    public static List<DataModel> getData() {
        String[] genres = {"洪荒", "恐怖", "悬疑", "军事", "科幻", "游戏", "历史"};
        List<DataModel> list = new ArrayList<>();
        for (String genre : genres) {
            list.add(new DataModel(genre + "小说", genre + "小说生成", ""));
        }
        return list;
    }
}
