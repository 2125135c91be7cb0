/*
 * Checks the News tab: it has one inner tab per Constants.news_list entry, and the first URL is
 * loaded into a JavaScript-enabled WebView. The progress bar is hidden by the WebView client both
 * when a page finishes and when loading fails.
 */
package education.poses.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Test
    public void newsTabLoadsEachEntryAndHidesProgressWhenDoneOrFailed() throws Exception {
        View news = Screens.tab(Screens.startMain(), 3);
        TabLayout tabs = news.findViewById(R.id.tab_layout);
        assertEquals(Constants.news_list.length, tabs.getTabCount());
        assertEquals("News 0", tabs.getTabAt(0).getText().toString());

        WebView web = news.findViewById(R.id.web_view);
        View progress = news.findViewById(R.id.pb_loading);
        assertEquals(Constants.news_list[0], shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(View.VISIBLE, progress.getVisibility());

        // The client's callbacks are invoked by hand, since Robolectric's WebView loads no page
        // and fires none of them.
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, Constants.news_list[0]);
        assertEquals(View.GONE, progress.getVisibility());
        // Progress is shown again before the error, so the error path is seen to hide it on its
        // own.
        progress.setVisibility(View.VISIBLE);
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "host", Constants.news_list[0]);
        assertEquals(View.GONE, progress.getVisibility());
    }
}
