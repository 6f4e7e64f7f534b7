/*
 * Maps the build's channel string resource to a numeric channel id.
 */
package reader.ydyqv.book.entity;

import com.melrirel.iuiqy.ib.R;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

import reader.ydyqv.book.App;

public final class ChannelIdConfig {

    /**
     * Keys must equal R.string.channel exactly, case included; any other channel makes getValue
     * return null, so callers get an Integer that can be null.
     */
    private static final HashMap<String, Integer> values = MapsKt.hashMapOf(
            TuplesKt.to("huawei", 8),
            TuplesKt.to("vivo", 9),
            TuplesKt.to("xiaomi", 11),
            TuplesKt.to("oppo", 12),
            TuplesKt.to("tecent", 13),
            TuplesKt.to("wandoujia", 14),
            TuplesKt.to("three", 15),
            TuplesKt.to("baidu", 16),
            TuplesKt.to("meizu", 17)
    );
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    private ChannelIdConfig() {
    }

    public static Integer getValue() {
        String channel = App.getInstance().getString(R.string.channel);

        return values.get(channel);

    }




}
