/*
 * Community: the launching (or given) community URL in the web view.
 */
package com.pridalio.android.gamebase;

import android.app.Activity;

import com.pridalio.android.gamebase.base.GamebaseError;
import com.pridalio.android.gamebase.community.CommunityConfiguration;

public final class j1_2 {
    private j1_2() {
    }

    public static void a(Activity activity, CommunityConfiguration configuration, GamebaseCallback callback) {
        if (!GamebaseCore.E().N()) {
            GamebaseCore.answer(callback, GamebaseError.newError(j1_2.class.getName(), GamebaseError.NOT_INITIALIZED));
            return;
        }
        String url = configuration == null ? c2_2.I().J().getCommunityUrl() : configuration.getForcedURL();
        s1_2.c(activity, url, null, callback, null, null);
    }
}
