/*
 * Shows a tabbed set of web pages, one tab per URL in Constants.news_list. onCreateView attaches
 * PagerAdapter to the ViewPager through the child fragment manager and links the tab strip to it.
 * The adapter builds a PageFragment for each position and passes its URL in the arguments bundle.
 * Each PageFragment loads that URL into a JavaScript-enabled WebView and hides its progress bar
 * once loading finishes or fails.
 */
package education.poses.guide.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.kekstudio.dachshundtablayout.DachshundTabLayout;

import education.poses.guide.Constants;
import education.poses.guide.R;

public class NewsFragment extends Fragment {

    private View view;
    private ViewPager viewPager;
    private DachshundTabLayout tabLayout;
    private Activity activity;

    public NewsFragment() {
        // Required empty public constructor
    }

    public NewsFragment(Activity activity) {
        this.activity = activity;
    }

    public static NewsFragment newInstance(Activity activity) {
        NewsFragment fragment = new NewsFragment(activity);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (activity == null) {
            // No activity was passed in when the fragment came from the empty constructor, so the
            // host it is attached to is used instead.
            activity = getActivity();
        }
        view = inflater.inflate(R.layout.fragment_news, container, false);
        viewPager = view.findViewById(R.id.view_pager);
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        viewPager.setAdapter(new PagerAdapter(getChildFragmentManager()));
        tabLayout = view.findViewById(R.id.tab_layout);
        // Tab count and titles come from the adapter attached above, so this must follow
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    public class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A new page is built on each call; the URL travels in the arguments bundle so it is
            // kept when the system recreates the page.
            Fragment fragment = new PageFragment();
            Bundle args = new Bundle();
            args.putString("url", Constants.news_list[position]);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return Constants.news_list.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are zero-based: the first tab reads "News 0", the second "News 1".
            return "News " + position;
        }
    }

    // Instances of this class are fragments showing a single news page.
    public static class PageFragment extends Fragment {
        private WebView web_view;
        private ProgressBar pb_loading;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_news_item, container, false);
            // Requires the url argument set by PagerAdapter.getItem; a page built any other way
            // has no arguments.
            String url = getArguments().getString("url");
            pb_loading = rootView.findViewById(R.id.pb_loading);

            web_view = rootView.findViewById(R.id.web_view);
            WebSettings webSettings = web_view.getSettings();
            webSettings.setJavaScriptEnabled(true);
            web_view.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    Log.e("onPageFinished", "onPageFinished");
                    pb_loading.setVisibility(View.GONE);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    Log.e("deprecationon", "deprecationonReceivedError");
                    pb_loading.setVisibility(View.GONE);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    Log.e("onReceived", "onReceived");
                    // The newer error callback hands its details to the older overload, so both
                    // error paths hide the progress bar.
                    onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                    pb_loading.setVisibility(View.GONE);
                }
            });
            web_view.loadUrl(url);
            return rootView;
        }


    }
}
