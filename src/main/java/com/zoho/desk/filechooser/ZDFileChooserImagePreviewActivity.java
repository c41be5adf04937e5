/*
 * Displays one image, loaded with Glide from the path extra, under a themed toolbar titled with
 * the fileName extra. When isChooser is true, the send button is shown and returns the path
 * unchanged as "uri" with RESULT_OK.
 */
package com.zoho.desk.filechooser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.desk.filechooser.util.ZDUIUtil;
import com.zoho.gc.gc_base.ZDThemeUtil;
import com.zoho.gc.gc_base.ZDThemeUtil.ZDColorEnum;

public class ZDFileChooserImagePreviewActivity extends AppCompatActivity {
    public ImageView imageView;
    public String filePath;
    public FloatingActionButton sendButton;
    /**
     * Defaults to false, so the send button appears only when isChooser is explicitly true.
     */
    public boolean fromChooser = false;
    public TextView titleView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ZDThemeUtil.INSTANCE.getColor(ZDColorEnum.COLOR_PRIMARY_DARK));
        setContentView(R.layout.zd_activity_image_preview);
        findViewById(R.id.detail_preview).setBackgroundColor(ZDThemeUtil.INSTANCE.getColor(ZDColorEnum.WINDOW_BACKGROUND));
        imageView = findViewById(R.id.image_detail_preview);
        sendButton = findViewById(R.id.send);
        titleView = findViewById(R.id.helpcenter_title);
        sendButton.setBackgroundTintList(ZDUIUtil.getTintColorList(ZDThemeUtil.INSTANCE.getColor(ZDColorEnum.COLOR_ACCENT)));
        sendButton.setImageTintList(ZDUIUtil.getTintColorList(ZDThemeUtil.INSTANCE.getColor(ZDColorEnum.COLOR_ON_PRIMARY)));
        // Stays empty when the fileName extra is absent, which leaves the title blank.
        String fileName = "";
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("path")) {
                filePath = intent.getExtras().getString("path");
            }
            if (intent.hasExtra("isChooser")) {
                fromChooser = intent.getExtras().getBoolean("isChooser");
            }
            if (intent.hasExtra("fileName")) {
                fileName = intent.getExtras().getString("fileName");
            }
        }
        titleView.setText(fileName);
        titleView.setTextColor(ZDThemeUtil.INSTANCE.getColor(ZDColorEnum.COLOR_ON_PRIMARY));
        Toolbar myChildToolbar =
                findViewById(R.id.deskhelptoolbar);
        // If the theme already has an action bar, the layout's toolbar is hidden. Otherwise the
        // toolbar becomes the action bar, so the calls below always have one.
        if (getSupportActionBar() != null) {
            ZDFileChooserUtil.setActionBarIcon(R.drawable.zd_baseline_arrow_back_24, getSupportActionBar(), fileName);
            myChildToolbar.setVisibility(View.GONE);
        } else {
            setSupportActionBar(myChildToolbar);
        }
        myChildToolbar.setBackgroundColor(ZDThemeUtil.INSTANCE.getColor(ZDColorEnum.COLOR_PRIMARY));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Glide.with(imageView) ties the load to the view's lifecycle. The path string is passed
        // as the model unchanged.
        Glide.with(imageView).load(filePath).into(imageView);
        if (fromChooser) {
            sendButton.setVisibility(View.VISIBLE);
        } else {
            sendButton.setVisibility(View.GONE);
        }
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent returnIntent = new Intent();
                // "uri" is the same key the chooser reads when it forwards a picked file back to
                // its own caller.
                returnIntent.putExtra("uri", filePath);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        });
    }

    /**
     * Up finishes without setting a result, so the caller sees a cancelled one.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
