package com.lorvinix.sdk;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class RichPushPopup {
    private Activity activity;
    private String url;
    private PopupWindow popupWindow;
    private WebView webView;

    RichPushPopup(final Activity activity, String url) {
        this.activity = activity;
        this.url = url;
        popupWindow = new PopupWindow(activity);
        // Fills the whole window, and the close button sits at the bottom center above the web
        // view.
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        RelativeLayout layout = new RelativeLayout(activity);
        popupWindow.setContentView(layout);

        webView = new WebView(activity);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of opening a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        layout.addView(webView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        Button closeButton = new Button(activity);
        closeButton.setText("Close");
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        layout.addView(closeButton, params);

    }


    void show() {

        webView.loadUrl(url);
        final View rootView = activity.getWindow().getDecorView().getRootView();
        // Posted so the popup is shown only once the decor view is attached; showing it earlier
        // can fail for lack of a window token.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation(rootView, Gravity.FILL, 0, 0);
            }
        });
    }

}
