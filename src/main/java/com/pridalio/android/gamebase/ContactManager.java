/*
 * Contact: the launching contact URL with the user's id (and name), in the web view.
 */
package com.pridalio.android.gamebase;

import android.app.Activity;
import android.net.Uri;

import com.pridalio.android.gamebase.base.GamebaseError;
import com.pridalio.android.gamebase.contact.ContactConfiguration;

public final class ContactManager {
    private ContactManager() {
    }

    public static void openContact(Activity activity, ContactConfiguration configuration, GamebaseCallback callback) {
        // Builds the URL first; an error skips the web view and goes straight to callback.
        requestContactURL(configuration, (url, e) -> {
            if (e == null) WebViewManager.showWebView(activity, url, null, callback, null, null);
            else GamebaseCore.answer(callback, e);
        });
    }

    public static void requestContactURL(ContactConfiguration configuration, GamebaseDataCallback<String> callback) {
        if (!GamebaseCore.getInstance().isInitialized()) {
            GamebaseCore.answer(callback, null, GamebaseError.newError(ContactManager.class.getName(), GamebaseError.NOT_INITIALIZED));
            return;
        }
        // The launching contact URL gains the current user's id; e.g. a URL ending in /contact
        // becomes /contact?userId=U1 for user U1.
        Uri.Builder url = Uri.parse(LaunchingManager.getInstance().getLaunchingInfo().getContactUrl()).buildUpon().appendQueryParameter("userId", AuthManager.getUserID());
        // userName is appended only when a configuration is given.
        if (configuration != null) url.appendQueryParameter("userName", configuration.getUserName());
        // Answered on the main thread like every other result here.
        GamebaseCore.answer(callback, url.toString(), null);
    }
}
