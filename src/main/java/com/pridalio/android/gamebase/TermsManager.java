/*
 * Terms: queried, shown unless all required are agreed, then sent.
 */
package com.pridalio.android.gamebase;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pridalio.android.gamebase.base.data.GamebaseDataContainer;
import com.pridalio.android.gamebase.terms.GamebaseTermsConfiguration;
import com.pridalio.android.gamebase.terms.data.GamebaseQueryTermsResult;
import com.pridalio.android.gamebase.terms.data.GamebaseUpdateTermsConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Queries the terms, decides whether the user must see a dialog, then sends the agreement state
 * for every content.
 */
public final class TermsManager {
    /**
     * The last dialog built; isShowingTermsView reads it.
     */
    private static AlertDialog dialog;

    private TermsManager() {
    }

    public static boolean isShowingTermsView() {
        return dialog != null && dialog.isShowing();
    }

    public static void showTermsView(Activity activity, GamebaseTermsConfiguration configuration, GamebaseDataCallback<GamebaseDataContainer> callback) {
        queryTerms(activity, (terms, e) -> {
            if (e != null) {
                callback.onCallback(null, e);
                return;
            }
            List<GamebaseQueryTermsResult.Content> contents = terms.getContents();
            String[] names = new String[contents.size()];
            boolean[] agreed = new boolean[contents.size()];
            // forceShow always shows the dialog. Without it, the dialog appears only if some
            // required content is not yet agreed.
            boolean show = configuration != null && configuration.isForceShow();
            for (int i = 0; i < names.length; i++) {
                names[i] = contents.get(i).getName();
                agreed[i] = contents.get(i).isAgreed();
                // For example, one required content already agreed and one optional content not
                // agreed leaves show false, so the stored state is sent without a dialog.
                show |= contents.get(i).isRequired() && !agreed[i];
            }
            // Runs either at once or when Agree is pressed. It reads the agreed array when it
            // runs, so any checkbox changes are included.
            Runnable send = () -> {
                Map<Integer, Boolean> agreements = new HashMap<>();
                // Keyed by termsContentSeq; two contents with the same seq end up as one entry,
                // holding the later value.
                for (int i = 0; i < names.length; i++) agreements.put(contents.get(i).getTermsContentSeq(), agreed[i]);
                GamebaseUpdateTermsConfiguration update = new GamebaseUpdateTermsConfiguration(terms.getTermsSeq(), terms.getTermsVersion(), agreements);
                // On success the callback gets the update as JSON; on failure it gets null data
                // and the error.
                updateTerms(activity, update, error -> callback.onCallback(error == null ? new GamebaseDataContainer(new Gson().toJson(update)) : null, error));
            };
            if (!show) {
                send.run();
                return;
            }
            // The checkboxes write into the same agreed array that send reads. Back and outside
            // taps are disabled, and Agree sends whatever is checked.
            dialog = new AlertDialog.Builder(activity).setTitle("Terms")
                    .setMultiChoiceItems(names, agreed, (d, which, checked) -> agreed[which] = checked)
                    .setPositiveButton("Agree", (d, which) -> send.run())
                    .setCancelable(false).show();
        });
    }

    public static void queryTerms(Activity activity, GamebaseDataCallback<GamebaseQueryTermsResult> callback) {
        GamebaseCore.getInstance().request("queryTerms", new JsonObject(), GamebaseQueryTermsResult.class, callback);
    }

    public static void updateTerms(Activity activity, GamebaseUpdateTermsConfiguration configuration, GamebaseCallback callback) {
        JsonObject params = new Gson().toJsonTree(configuration).getAsJsonObject();
        // Only the error is forwarded; the response data is dropped.
        GamebaseCore.getInstance().request("updateTerms", params, Object.class, (data, e) -> callback.onCallback(e));
    }
}
