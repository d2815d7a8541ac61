/*
 * Image notices shown one after the other in the web view.
 */
package com.pridalio.android.gamebase;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pridalio.android.gamebase.imagenotice.ImageNoticeConfiguration;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Shows a server-supplied list of notice URLs one at a time in the web view. Each dismissal opens
 * the next URL, and when the list runs out the callback gets a null error.
 */
public final class ImageNoticeManager {
    /**
     * Links with a scheme in this list are handed to webViewCallback instead of being loaded in
     * the web view.
     */
    private static final List<String> CLICK_SCHEMES = Collections.singletonList("gamebase");
    /**
     * Holds the URLs still to show. showNext and closeImageNotices share it, and each successful
     * fetch replaces it.
     */
    private static List<String> notices = new LinkedList<>();

    private ImageNoticeManager() {
    }

    public static void showImageNotices(Activity activity, ImageNoticeConfiguration configuration, GamebaseCallback callback, GamebaseDataCallback<String> webViewCallback) {
        // The title is null when no configuration is given.
        GamebaseWebViewConfiguration webViewConfiguration = new GamebaseWebViewConfiguration(configuration == null ? null : configuration.getTitle());
        GamebaseCore.getInstance().<List<String>>request("imageNotices", new JsonObject(), new TypeToken<List<String>>() { }.getType(), (urls, e) -> {
            if (e != null) {
                if (callback != null) callback.onCallback(e);
                return;
            }
            // The answer is copied into a LinkedList so that showNext can remove from the head,
            // whatever kind of list the request returned.
            notices = new LinkedList<>(urls);
            showNext(activity, webViewConfiguration, callback, webViewCallback);
        });
    }

    private static void showNext(Activity activity, GamebaseWebViewConfiguration configuration, GamebaseCallback callback, GamebaseDataCallback<String> webViewCallback) {
        if (notices.isEmpty()) {
            if (callback != null) callback.onCallback(null);
            return;
        }
        // The head is removed before it is shown, and the close callback calls showNext again.
        // With three URLs, the third dismissal finds the list empty and reports success.
        WebViewManager.showWebView(activity, notices.remove(0), configuration, e -> showNext(activity, configuration, callback, webViewCallback), CLICK_SCHEMES, webViewCallback);
    }

    public static void closeImageNotices(Activity activity) {
        // The list is cleared before closing because the dismiss listener calls showNext. With an
        // empty list, that call reports completion instead of opening another notice.
        notices.clear();
        WebViewManager.closeWebView(activity);
    }
}
