/*
 * Holds the two quiz lists as static constants and hands them out by reference.
 * getTypeOneQuestions and getModelList return the same list instance, and getTypeTwoQuestions and
 * getTypeList return the other.
 */
package reader.ydyqv.book.util;

import java.util.Arrays;
import java.util.List;

import reader.ydyqv.book.entity.QueEntity;

/**
 * The quiz questions. Type 1 is the question bank of the tab's first list, type 2 the special
 * practice of its second; a list's positions are the positions of its questions.
 */
public final class QuestDataSource {
    /**
     * An entry whose four option texts are empty is a true/false question; the activity shows A
     * and B as 正确 and 错误. An answer string with several letters, such as ABD, marks a multi-answer
     * question.
     */
    private static final List<QueEntity> TYPE_ONE = Arrays.asList(
            new QueEntity(101, "《红楼梦》的作者是谁？", "曹雪芹", "罗贯中", "施耐庵", "吴承恩", "A", ""),
            new QueEntity(102, "《三国演义》是一部长篇历史小说。", "", "", "", "", "A", ""),
            new QueEntity(103, "下列哪些作品属于中国古典四大名著？", "《水浒传》", "《西游记》", "《聊斋志异》", "《红楼梦》", "ABD", ""),
            new QueEntity(104, "“读书破万卷，下笔如有神”出自哪位诗人？", "李白", "杜甫", "白居易", "王维", "B", ""),
            new QueEntity(105, "《西游记》中唐僧的大徒弟是猪八戒。", "", "", "", "", "B", ""),
            new QueEntity(106, "小说的三要素不包括下列哪一项？", "人物", "情节", "环境", "韵律", "D", ""),
            new QueEntity(107, "鲁迅的原名是什么？", "周树人", "周作人", "周建人", "周恩来", "A", ""));

    private static final List<QueEntity> TYPE_TWO = Arrays.asList(
            new QueEntity(201, "写作时先列提纲有助于理清文章结构。", "", "", "", "", "A", ""),
            new QueEntity(202, "下列哪种修辞手法是把事物当作人来写？", "比喻", "拟人", "夸张", "排比", "B", ""),
            new QueEntity(203, "一篇记叙文通常包括哪些要素？", "时间", "地点", "人物", "押韵", "ABC", ""));

    private QuestDataSource() {
    }

    /**
     * Arrays.asList gives a fixed-size list backed by its array. Callers can set elements, and
     * every later caller sees the change, but add and remove throw.
     */
    public static List<QueEntity> getTypeOneQuestions() {
        return TYPE_ONE;
    }

    public static List<QueEntity> getTypeTwoQuestions() {
        return TYPE_TWO;
    }

    /**
     * Returns the same instance as getTypeOneQuestions, so a change made through one is seen
     * through the other.
     */
    public static List<QueEntity> getModelList() {
        return TYPE_ONE;
    }

    public static List<QueEntity> getTypeList() {
        return TYPE_TWO;
    }
}
