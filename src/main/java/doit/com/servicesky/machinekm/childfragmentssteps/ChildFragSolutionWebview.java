/*
 * Shows a step of another file type through an online document viewer page, in a WebView with
 * JavaScript, wide viewport and zoom enabled. refreshData first loads a blank page, and then loads
 * the viewer page only when the file path is a valid URL. AppWebViewClients keeps link navigation
 * inside this same WebView.
 */
package doit.com.servicesky.machinekm.childfragmentssteps;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import doit.com.servicesky.R;

public class ChildFragSolutionWebview extends ChildFragSolutionParent {
    public static final String TAG = ChildFragSolutionWebview.class.getName();
    WebView webview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.childfrag_solutions_webview, container, false);
        webview = view.findViewById(R.id.webView);
        webview.setWebViewClient(new AppWebViewClients());
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setSupportZoom(true);
        refreshData();
        return view;
    }

    void refreshData() {
        // Blanking first clears the previous step's document when updateStep reloads; an invalid
        // path then leaves the blank page showing.
        webview.loadUrl("about:blank");
        // The path is encoded and appended as the src parameter.
        if (URLUtil.isValidUrl(step.getFile_path()))
            webview.loadUrl("https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(step.getFile_path()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webview = null;
    }

    @Override
    public String getCustomTag() {
        return TAG;
    }

    /**
     * Both overrides load the requested URL in the same view and return true, so navigation never
     * leaves the WebView.
     */
    public class AppWebViewClients extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        /**
         * Called instead of the String overload from API 24 (N) on.
         */
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            view.loadUrl(request.getUrl().toString());
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

}
