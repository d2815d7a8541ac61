/*
 * Drives the SDK's screens under Robolectric and checks what they show: WebView dialogs, terms
 * dialogs, contact and community pages, image notices, toasts, alerts and runtime permissions.
 * Helpers read the WebView of the latest dialog to get the URL it loaded and to simulate a link
 * click through its WebViewClient. Flows that open their screen later either await a Result or
 * poll with waitUntil until the expected dialog or URL appears.
 */
package com.pridalio.android.gamebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import com.pridalio.android.gamebase.base.data.GamebaseDataContainer;
import com.pridalio.android.gamebase.contact.ContactConfiguration;
import com.pridalio.android.gamebase.terms.data.GamebaseQueryTermsResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class UiTest extends ServerTestCase {
    private static WebView shownWebView() {
        // This assumes the dialog's content view holds the WebView as its first child; any other
        // layout fails the cast.
        return (WebView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String shownUrl() {
        // It gives an empty string while no dialog exists, so waitUntil can poll before the first
        // dialog appears.
        return ShadowDialog.getLatestDialog() == null ? "" : shadowOf(shownWebView()).getLastLoadedUrl();
    }

    private static boolean clicked(String url) {
        // True means the client handled the URL itself instead of letting the WebView load it.
        return shadowOf(shownWebView()).getWebViewClient().shouldOverrideUrlLoading(shownWebView(), url);
    }

    @Test
    public void webViewHandsPermittedSchemesToTheCallback() throws Exception {
        Result<String> link = new Result<>();
        Result<Object> closed = new Result<>();
        // Only URLs with the listed schemes are expected to reach the link callback.
        Gamebase.WebView.showWebView(activity, "https://example.org/", new GamebaseWebViewConfiguration("Title"), closed, List.of("gamebase"), link);
        assertEquals("https://example.org/", shownUrl());
        // An https link is not intercepted; it stays in the WebView.
        assertFalse(clicked("https://example.org/next"));
        // A link in the permitted gamebase scheme is intercepted and its full URL is handed to the
        // link callback.
        assertTrue(clicked("gamebase://buy"));
        assertEquals("gamebase://buy", link.await().data);
        Gamebase.WebView.closeWebView(activity);
        // Closing the view must fire the close callback with no error.
        assertNull(closed.await().error);
        Gamebase.WebView.openWebBrowser(activity, "https://example.org/");
        // Opening in a browser must start an activity with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void termsAreShownAgreedAndSent() throws Exception {
        Result<GamebaseDataContainer> shown = new Result<>();
        Gamebase.Terms.showTermsView(activity, shown);
        // The terms dialog appears only after an asynchronous step, so the test waits before
        // reading the latest dialog.
        waitUntil(Gamebase.Terms::isShowingTermsView);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The first list item is selected before the positive button submits.
        shadowOf(dialog).clickOnItem(0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The check is a substring match on the returned data string.
        assertTrue(shown.await().data.getData().contains("\"11\":true"));
        // A later query must report the first content as agreed, so the agreement reached the
        // server.
        assertTrue(this.<GamebaseQueryTermsResult>call(r -> Gamebase.Terms.queryTerms(activity, r)).data.getContents().get(0).isAgreed());

        // Showing terms again must still return data, while the assert below requires that no new
        // dialog was shown.
        assertFalse(this.<GamebaseDataContainer>call(r -> Gamebase.Terms.showTermsView(activity, r)).data.getData().isEmpty());
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void contactAndCommunityOpenLaunchingUrls() throws Exception {
        String userId = login(GamebaseAuthProvider.GUEST, null).getUserId();
        String contactUrl = Gamebase.Launching.getLaunchingInformations().getContactUrl();
        // The contact URL gets userId and userName appended as query parameters, for example
        // contactUrl?userId=user1&userName=Kim.
        assertEquals(contactUrl + "?userId=" + userId + "&userName=Kim", call(r -> Gamebase.Contact.requestContactURL(new ContactConfiguration("Kim"), r)).data);
        Gamebase.Contact.openContact(activity, null);
        // With a null configuration only userId is appended. The page opens later, so the URL is
        // polled.
        waitUntil(() -> shownUrl().equals(contactUrl + "?userId=" + userId));
        Gamebase.Community.openCommunity(activity, null, null);
        // The community page is checked without waiting, so it must already be showing when
        // openCommunity returns.
        assertEquals(Gamebase.Launching.getLaunchingInformations().getCommunityUrl(), shownUrl());
    }

    @Test
    public void imageNoticesShowOneAfterTheOther() throws Exception {
        Result<String> clicked = new Result<>();
        Result<Object> done = new Result<>();
        Gamebase.ImageNotice.showImageNotices(activity, null, done, clicked);
        // Notices open one at a time, starting with the first one's URL.
        waitUntil(() -> shownUrl().endsWith("/notice/1"));
        // A gamebase link in a notice is intercepted and passed to the click callback.
        assertTrue(clicked("gamebase://notice/1"));
        assertEquals("gamebase://notice/1", clicked.await().data);
        // Dismissing the first notice's dialog must lead to the second notice being shown.
        ShadowDialog.getLatestDialog().dismiss();
        waitUntil(() -> shownUrl().endsWith("/notice/2"));
        // Closing the notices must end the sequence and fire the done callback without an error.
        Gamebase.ImageNotice.closeImageNotices(activity);
        assertNull(done.await().error);
    }

    @Test
    public void utilShowsAndAsksForPermissions() throws Exception {
        Gamebase.Util.showToast(activity, "hello", Toast.LENGTH_SHORT);
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        Gamebase.Util.showAlert(activity, "Title", "Message");
        assertEquals("Message", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        List<String> camera = List.of(Manifest.permission.CAMERA);
        // CAMERA is not granted at the start of the test.
        assertFalse(Gamebase.Util.checkPermissions(activity, camera));
        List<List<String>> granted = new ArrayList<>();
        // The callback stores the granted list so it can be checked after the activity resumes.
        Gamebase.Util.requestPermissions(activity, camera, (g, denied) -> granted.add(g));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The grant is made in the shadow application, and the callback is expected to have run
        // once the activity has paused and resumed.
        controller.pause().resume();
        assertEquals(camera, granted.get(0));
        assertTrue(Gamebase.Util.checkPermissions(activity, camera));
    }
}
