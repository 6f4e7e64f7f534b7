/*
 * Builds a fixed list of 70 article entries. Each is titled by a topic and a round number and
 * points at a numbered page under the API base address.
 */
package com.melrirel.iuiqy.ib.data;

import java.util.ArrayList;
import java.util.List;

import reader.ydyqv.book.entity.ApiConfig;
import reader.ydyqv.book.entity.DataModel;

/**
 * The articles the home lists show; each page lies under the API base address.
 */
public final class DataRepository {
    private static final String[] TOPICS = {"写作技巧", "名著导读", "阅读方法", "人物塑造", "情节设计",
            "开篇写法", "对话描写", "环境描写", "结尾艺术", "修改润色"};

    private DataRepository() {
    }

    public static List<DataModel> getList() {
        String base = ApiConfig.getBaseUrl();
        List<DataModel> list = new ArrayList<>();
        for (int i = 0; i < 70; i++) {
            // Topics repeat every ten entries. For example, i = 23 takes TOPICS[3] with round 23 /
            // 10 + 1 = 3 and page article/23.html.
            list.add(new DataModel(TOPICS[i % TOPICS.length] + "（" + (i / TOPICS.length + 1) + "）",
                    base + "article/" + i + ".html", ""));
        }
        return list;
    }
}
