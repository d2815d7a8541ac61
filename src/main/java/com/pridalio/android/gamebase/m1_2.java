/*
 * Contact: the launching contact URL with the user's id (and name), in the web view.
 */
package com.pridalio.android.gamebase;

import android.app.Activity;
import android.net.Uri;

import com.pridalio.android.gamebase.base.GamebaseError;
import com.pridalio.android.gamebase.contact.ContactConfiguration;

public final class m1_2 {
    private m1_2() {
    }

    public static void a(Activity activity, ContactConfiguration configuration, GamebaseCallback callback) {
        b(configuration, (url, e) -> {
            if (e == null) s1_2.c(activity, url, null, callback, null, null);
            else GamebaseCore.answer(callback, e);
        });
    }

    public static void b(ContactConfiguration configuration, GamebaseDataCallback<String> callback) {
        if (!GamebaseCore.E().N()) {
            GamebaseCore.answer(callback, null, GamebaseError.newError(m1_2.class.getName(), GamebaseError.NOT_INITIALIZED));
            return;
        }
        Uri.Builder url = Uri.parse(c2_2.I().J().getContactUrl()).buildUpon().appendQueryParameter("userId", h1_2.C());
        if (configuration != null) url.appendQueryParameter("userName", configuration.getUserName());
        GamebaseCore.answer(callback, url.toString(), null);
    }
}
