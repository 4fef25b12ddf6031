/*
 * Shows the bonus page in a full-screen WebView, loading ConstantsContent.bonusUrl with this app's
 * package name appended, and closes itself if no such URL is set. An interstitial is loaded on
 * creation and shown when Back leaves the page history.
 */
package com.vellemex.apkgood.Contentactivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.vellemex.apkgood.ClassesContent.AdsContentSettings;
import com.vellemex.apkgood.ClassesContent.UtilContents;
import com.vellemex.apkgood.ConstantsContent;
import com.vellemex.apkgood.R;
import com.yandex.metrica.YandexMetrica;

public class ActivityContent3 extends AppCompatActivity {

    WebView webView;
    ProgressBar progressBarView;
    String pakage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate ( savedInstanceState );
        // The no-title feature has to be requested before setContentView, or the framework throws.
        requestWindowFeature ( Window.FEATURE_NO_TITLE );
        getWindow ().setFlags ( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
        setContentView ( R.layout.bonus_layuot );

        AdsContentSettings.loadAdsInter ( ActivityContent3.this );

        pakage = getPackageName ();

        webView = findViewById(R.id.webView);
        progressBarView = findViewById(R.id.progressBarView);

        webView.getSettings ().setJavaScriptEnabled(true);
        webView.getSettings ().setUseWideViewPort(true);
        webView.getSettings ().setLoadWithOverviewMode(true);
        webView.getSettings ().setBuiltInZoomControls(true);
        webView.getSettings ().setDomStorageEnabled(true);
        // Passing true also drops cached disk files, so the page is fetched fresh each time the
        // screen opens.
        webView.clearCache ( true );
        webView.setWebViewClient(new MyWebViewClient ());

        startWeb ();



    }
    public void startWeb(){
        if(UtilContents.isInternet ( this )){
            // bonusUrl is filled by GetContent from the server reply; if it never arrived or is
            // empty there is nothing to show and the screen closes at once.
            if(ConstantsContent.bonusUrl !=null && !ConstantsContent.bonusUrl.equals ( "" )){
                webView.loadUrl ( (ConstantsContent.bonusUrl+pakage));
                YandexMetrica.reportEvent ( "Загрузка вьюхи бонуса в приле "+pakage );
            }else {
                finish ();
            }
        }else {
            UtilContents.dialogNoConnect ( ActivityContent3.this );
        }
    }

    private class MyWebViewClient extends WebViewClient {
        /**
         * The progress bar stays in place until a page load completes; only then is the WebView
         * made visible.
         */
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished ( view, url );
            progressBarView.setVisibility(View.GONE );
            webView.setVisibility(View.VISIBLE );
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history; only when none is left is the interstitial shown
        // and the activity closed.
        if (webView.canGoBack()){
            webView.goBack ();
        }else {
            AdsContentSettings.showAdsInter(  );
            super.onBackPressed();

        }

    }
}
