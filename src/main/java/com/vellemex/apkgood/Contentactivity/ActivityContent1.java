/*
 * Builds the main screen: a toolbar with a navigation drawer, a main list of posts and a drawer
 * list of other apps, both fetched in the background only when a connection exists. The ArrayLists
 * are created here and handed to GetContent and AppsClass, which append to them and attach
 * adapters once their downloads finish. ConstantsContent.language is set before GetContent starts
 * because its result handler reads it to decide on the bonus button. Pressing Back calls
 * AdsContentSettings to show an interstitial.
 */
package com.vellemex.apkgood.Contentactivity;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellemex.apkgood.AdaptersContent.AdapterNavigationContent;
import com.vellemex.apkgood.ClassesContent.AdsContentSettings;
import com.vellemex.apkgood.ClassesContent.UtilContents;
import com.vellemex.apkgood.ConstantsContent;
import com.vellemex.apkgood.Contentetlass.AppsClass;
import com.vellemex.apkgood.Contentetlass.GetContent;
import com.vellemex.apkgood.ItemModelContent;
import com.vellemex.apkgood.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityContent1 extends AppCompatActivity {

    RecyclerView recyclerViewMain, recyclerViewNav;
    LinearLayout linearLayout;
    Button buttonMore, buttonBonus;
    TextView textViewNoApps, textViewApps;
    /**
     * Created empty in onCreate and filled only by the background tasks; navList is the same list
     * object the drawer's first adapter is built over.
     */
    List<ItemModelContent> list, navList;
    NavigationView navigation;
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle actionBarDrawerToggle;
    Toolbar toolbar ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView ( R.layout.main_layout );

        buttonMore = findViewById ( R.id.buttonMore );
        buttonBonus = findViewById ( R.id.buttonBonus );
        textViewNoApps = findViewById ( R.id.textNoApps );
        textViewApps = findViewById ( R.id.textViewApps );

        recyclerViewMain = findViewById ( R.id.main_recyclerview );
        recyclerViewNav = findViewById ( R.id.nav_recyclerview );
        navigation = findViewById ( R.id.left_navigation );
        drawerLayout = findViewById ( R.id.drawer_layout );
        linearLayout = findViewById ( R.id.adViewLiner );
        toolbar = findViewById ( R.id.toolbar );


        // Both lists must exist before the tasks below start, because each task keeps the
        // reference and appends to it.
        list = new ArrayList<> (  );
        navList = new ArrayList<> (  );

        setSupportActionBar ( toolbar );
        toolbar.setTitle ( R.string.app_name );

        // The toggle ties the drawer to the toolbar's home button, and syncState makes its icon
        // match the drawer's current open or closed state.
        actionBarDrawerToggle = new ActionBarDrawerToggle ( ActivityContent1.this,drawerLayout,toolbar,R.string.navigation_drawer_open,R.string.navigation_drawer_close );
        drawerLayout.addDrawerListener ( actionBarDrawerToggle );
        actionBarDrawerToggle.syncState ();
        /**
         * Получение текушего языка защита от null
         */
        ConstantsContent.language = getResources (). getConfiguration (). locale.getLanguage ();
        // Falls back to "en", so a missing language behaves like English and keeps the bonus
        // button hidden later.
        if(ConstantsContent.language == null || ConstantsContent.language.equals ( "" )) {
            ConstantsContent.language = "en";
        }
        /**
         * Проверка наличия интернета
         */
        if (UtilContents.isInternet ( ActivityContent1.this )){
          // Both tasks start before the layout managers below are set, which works because their
          // result handlers run on the main thread only after onCreate returns. Without a
          // connection neither task runs, so both lists stay empty and no content adapter is set.
          new GetContent ( ActivityContent1.this,list,recyclerViewMain,linearLayout,buttonBonus ).execute ( UtilContents.decode ( ConstantsContent.urlContent ) );
          new AppsClass ( ActivityContent1.this,navList,recyclerViewNav,textViewApps,textViewNoApps ).execute (UtilContents.decode ( ConstantsContent.adminka ) +ConstantsContent.urlRandomApps );
        }else {
            UtilContents.dialogNoConnect ( ActivityContent1.this );
        }

        recyclerViewMain.setHasFixedSize ( true );
        recyclerViewMain.setLayoutManager ( new LinearLayoutManager ( ActivityContent1.this ) );

        recyclerViewNav.setHasFixedSize ( true );
        recyclerViewNav.setLayoutManager ( new LinearLayoutManager ( ActivityContent1.this ) );
        // Adapter over the still-empty navList; AppsClass replaces it with a new adapter once apps
        // arrive.
        recyclerViewNav.setAdapter ( new AdapterNavigationContent ( ActivityContent1.this,navList ));


        /**
         * Кнопка разработчика
         */
        buttonMore.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                UtilContents.startDeveloper ( ActivityContent1.this );
            }
        } );

        buttonBonus.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                UtilContents.startBonusUrl ( ActivityContent1.this );
            }
        } );
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs first, so the activity is already finishing when the
        // interstitial is requested.
        AdsContentSettings.showAdsInter(  );
    }
}
