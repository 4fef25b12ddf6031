/*
 * Downloads a JSON list of apps in the background, then on the main thread appends one
 * ItemModelContent per entry to the caller's list and binds it to the drawer RecyclerView. The
 * list is changed in place, so the activity sees the same entries, and the two text views are
 * toggled to show either the apps heading or the no-apps message.
 */
package com.vellemex.apkgood.Contentetlass;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.vellemex.apkgood.AdaptersContent.AdapterNavigationContent;
import com.vellemex.apkgood.ClassesContent.UtilContents;
import com.vellemex.apkgood.ItemModelContent;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppsClass extends AsyncTask<String,Void,String> {
    Context mContext;
    List<ItemModelContent> list;
    RecyclerView recyclerView;
    TextView textViewNoApps,textViewApps;

    public AppsClass(Context mContext, List<ItemModelContent> list, RecyclerView recyclerView, TextView textViewApps, TextView textViewNoApps) {
        this.mContext = mContext;
        this.list = list;
        this.recyclerView = recyclerView;
        this.textViewNoApps = textViewNoApps;
        this.textViewApps = textViewApps;
    }

    @Override
    protected String doInBackground(String... strings) {
        // Only the first URL passed to execute is used.
        return UtilContents.getContent ( strings[0] );
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute ( s );
        // A null or empty reply skips parsing and leaves both text views as they were.
        if(s!=null && !s.equals ( "" )){
            try {
                JSONObject object = new JSONObject ( s );
                JSONArray jsonArray = object.getJSONArray ( "apps" );
                // Each entry needs category_name, category_image and pakage; a missing key throws,
                // entries added before it stay in the list, and the visibility switch below is
                // skipped.
                for (int i = 0;i<jsonArray.length ();i++){
                    JSONObject jsonObject = jsonArray.getJSONObject ( i );
                    ItemModelContent model = new ItemModelContent ();
                    model.setName ( jsonObject.getString ( "category_name" ));
                    model.setImage ( jsonObject.getString ( "category_image" ));
                    model.setPakageApp ( jsonObject.getString ( "pakage" ));
                    list.add ( model );
                }
                if(!list.isEmpty ()){
                    textViewApps.setVisibility ( View.VISIBLE );
                    textViewNoApps.setVisibility ( View.GONE );
                }else{
                    textViewApps.setVisibility ( View.GONE );
                    textViewNoApps.setVisibility ( View.VISIBLE );
                }

            } catch (JSONException e) {
                e.printStackTrace ();
            }
        }

        // Checked outside the try so apps parsed before an exception are still shown; it replaces
        // the adapter the activity attached, though both are built over the same list.
        if(!list.isEmpty ()){
            recyclerView.setAdapter ( new AdapterNavigationContent ( mContext,list ) );
        }

    }
}
