// Stand-in for the media picker library's PickMediaContract, written for this project:
// asks Android's content picker (ACTION_GET_CONTENT) for images, videos or audio and turns the
// returned uris into PickMediaItem objects. The last options are kept so the result can carry
// their request code.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public class PickMediaContract extends ActivityResultContract<PickMediaOptions, PickMediaResult> {

    private PickMediaOptions lastOptions = new PickMediaOptions();

    @Override
    public Intent createIntent(Context context, PickMediaOptions options) {
        lastOptions = options != null ? options : new PickMediaOptions();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(lastOptions.getMimeType());
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (lastOptions.getMaxCount() > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    @Override
    public PickMediaResult parseResult(int resultCode, Intent intent) {
        List<PickMediaItem> items = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    addItem(items, clipData.getItemAt(i).getUri());
                }
            } else {
                addItem(items, intent.getData());
            }
        }
        int maxCount = Math.max(1, lastOptions.getMaxCount());
        while (items.size() > maxCount) {
            items.remove(items.size() - 1);
        }
        return new PickMediaResult(!items.isEmpty(), lastOptions.getRequestCode(), items);
    }

    private static void addItem(List<PickMediaItem> items, Uri uri) {
        if (uri == null) {
            return;
        }
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : null;
        items.add(new PickMediaItem(path != null ? path : uri.toString()));
    }
}
