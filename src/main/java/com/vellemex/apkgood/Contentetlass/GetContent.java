/*
 * Fetches the main content JSON in the background while a non-cancelable spinner dialog covers the
 * screen. On the main thread it then stores the server's ad and bonus settings in static
 * ConstantsContent fields and appends each post to the caller's list. AsyncTask runs onPreExecute
 * before onPostExecute, which guarantees the dialog exists when it is dismissed. Ad loading and
 * the bonus check run after parsing whether or not it succeeded, so they see whatever settings
 * ConstantsContent holds, including values from earlier runs.
 */
package com.vellemex.apkgood.Contentetlass;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.vellemex.apkgood.AdaptersContent.AdapterMainContent;
import com.vellemex.apkgood.ClassesContent.AdsContentSettings;
import com.vellemex.apkgood.ClassesContent.UtilContents;
import com.vellemex.apkgood.ConstantsContent;
import com.vellemex.apkgood.ItemModelContent;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetContent extends AsyncTask<String, Void, String> {
    Context mCon;
    List<ItemModelContent> itemList;
    RecyclerView mRecyclerView;
    LinearLayout mLinear;
    Button mButton;
    ProgressDialog progressDialog;

    public GetContent(Context mCon, List<ItemModelContent> itemList, RecyclerView mRecyclerView, LinearLayout mLinear, Button mButton) {
        this.mCon = mCon;
        this.itemList = itemList;
        this.mRecyclerView = mRecyclerView;
        this.mLinear = mLinear;
        this.mButton = mButton;
    }

    @Override
    protected String doInBackground(String... strings) {
        return UtilContents.getContent ( strings[0] );
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute ( s );

        if (s!=null && !s.equals ( "" )){
            try {
                JSONObject jsonObject = new JSONObject ( s );
                JSONObject object = jsonObject.getJSONObject ( "category" );
                // Settings are assigned one by one; if a key is missing the getter throws, fields
                // already set keep their new values, and the remaining fields and all posts are
                // skipped.
                ConstantsContent.showAds = object.getBoolean ( "ads" );
                ConstantsContent.showAdsAdmob = object.getBoolean ( "admob_ads" );
                ConstantsContent.showAdsStartapp = object.getBoolean ( "startapp_ads" );
                ConstantsContent.startappIdApp = object.getString ( "startapp" );
                ConstantsContent.admobBannerId = object.getString ( "admob_banner" );
                ConstantsContent.admobInterBannerId = object.getString ( "admob_inter" );
                ConstantsContent.intervalInterAds = object.getInt ( "inter_count" );
                ConstantsContent.showBonusButton = object.getBoolean ( "bonus" );
                ConstantsContent.bonusUrl = object.getString ( "url_bonus" );
                ConstantsContent.urlDeveloper = object.getString ( "marketurl" );

                // Each post maps news_title to name, news_description to text and news_image to
                // image.
                JSONArray jsonArray = jsonObject.getJSONArray ( "posts" );
                for (int i = 0;i<jsonArray.length ();i++){

                    JSONObject jsonObject1 = jsonArray.getJSONObject ( i );
                    ItemModelContent content = new ItemModelContent ();
                    content.setText ( jsonObject1.getString ( "news_description" ));
                    content.setName ( jsonObject1.getString ( "news_title" ));
                    content.setImage ( jsonObject1.getString ( "news_image" ));
                    itemList.add ( content );
                }
            } catch (JSONException e) {
                e.printStackTrace ();
            }
        }


        // Runs even when the reply was empty or unparsable, so ads still load with the settings
        // ConstantsContent already holds.
        AdsContentSettings.bannerSmallLoad ( mCon,mLinear );
        AdsContentSettings.loadAdsInter ( mCon );
        // The button shows only for a non-English locale with bonus true, e.g. language "de" with
        // bonus true shows it while "en" never does; nothing here hides it, so otherwise it keeps
        // its layout visibility.
        if(!ConstantsContent.language.equals ( "en" ) && ConstantsContent.showBonusButton){
            mButton.setVisibility ( View.VISIBLE );
        }

        // Dismissed on every path, including failed downloads.
        progressDialog.dismiss ();
        // With no posts parsed no adapter is set and the main list stays blank.
        if(!itemList.isEmpty ()){
            mRecyclerView.setAdapter ( new AdapterMainContent ( mCon,itemList ) );
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute ();
        initProgressDialog ();

    }

    /**
     * Non-cancelable, so the user cannot dismiss it while the download runs.
     */
    public void initProgressDialog(){
        progressDialog = new ProgressDialog ( mCon );
        progressDialog.setMessage ( "Загрузка контента..." );
        progressDialog.setCancelable ( false );
        progressDialog.setProgressStyle ( ProgressDialog.STYLE_SPINNER );
        progressDialog.show ();
    }

}
