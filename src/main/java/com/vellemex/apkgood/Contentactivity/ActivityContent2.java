/*
 * Shows one post: onCreate inflates post_layout, finds its two text views and fills them from the
 * launching intent's extras, so whoever starts it must set both extras, as ActivityContent1 does
 * when a post is tapped.
 */
package com.vellemex.apkgood.Contentactivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.vellemex.apkgood.R;

/**
 * Screen of one post: its name and text come as the extras "name" and "text".
 */
public class ActivityContent2 extends AppCompatActivity {

    TextView textViewName, textViewText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.post_layout );

        textViewName = findViewById ( R.id.textViewName );
        textViewText = findViewById ( R.id.textViewText );

        textViewName.setText ( getIntent ().getStringExtra ( "name" ) );
        textViewText.setText ( getIntent ().getStringExtra ( "text" ) );
    }
}
