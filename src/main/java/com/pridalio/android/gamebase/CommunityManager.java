/*
 * Community: the launching (or given) community URL in the web view.
 */
package com.pridalio.android.gamebase;

import android.app.Activity;

import com.pridalio.android.gamebase.base.GamebaseError;
import com.pridalio.android.gamebase.community.CommunityConfiguration;

public final class CommunityManager {
    private CommunityManager() {
    }

    public static void openCommunity(Activity activity, CommunityConfiguration configuration, GamebaseCallback callback) {
        // Checked first because the launching info read below is only set by a successful
        // initialize.
        if (!GamebaseCore.getInstance().isInitialized()) {
            GamebaseCore.answer(callback, GamebaseError.newError(CommunityManager.class.getName(), GamebaseError.NOT_INITIALIZED));
            return;
        }
        // With a configuration its forced URL is used alone; without one, the community URL from
        // launching.
        String url = configuration == null ? LaunchingManager.getInstance().getLaunchingInfo().getCommunityUrl() : configuration.getForcedURL();
        // The web view's outcome reaches the game through callback.
        WebViewManager.showWebView(activity, url, null, callback, null, null);
    }
}
