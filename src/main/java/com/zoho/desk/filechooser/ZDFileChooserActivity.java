/*
 * Lists the device's media of one requested kind and passes the user's pick back to the caller.
 * onCreate reads the MIME type, the optional MIME_TYPES list and the title from the launching
 * intent. It binds a MediaAdapter to a FileChooserViewModel and observes that view model's
 * mediaData through a MediaObserver. If the read permission for that media kind is already held,
 * it sets the layout manager and queries MediaStore straight away. Otherwise it requests the
 * permission with code 55 and runs the same two steps from onRequestPermissionsResult.
 */
package com.zoho.desk.filechooser;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.filechooser.adapter.MediaAdapter;
import com.zoho.gc.gc_base.Logger;
import com.zoho.gc.gc_base.ZDThemeUtil;
import com.zoho.gc.gc_base.ZDThemeUtil.ZDColorEnum;

import java.util.ArrayList;

public class ZDFileChooserActivity extends AppCompatActivity {

    /**
     * Stays null unless the MIME_TYPES extra is present, and is handed to buildSelection either
     * way.
     */
    public ArrayList<String> mimeTypes = null;
    public String mimeType = "*/*";
    public RecyclerView mediaList;
    public TextView title;
    public MediaAdapter adapter;
    public FileChooserViewModel mViewModel;
    public String titleText;
    /**
     * The view model is created through this factory rather than the default one.
     */
    public ViewModelFactory viewModelFactory = new ViewModelFactory();


    public final void loadMedia() {
        if (mimeType == null) {
            return;
        }
        String selection;
        Uri collection;
        try {
            selection = ZDFileChooserUtil.buildSelection(mimeTypes);
            if (mimeType.contains("image")) {
                collection = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if (mimeType.contains("video")) {
                collection = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if (mimeType.contains("audio")) {
                collection = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else {
                collection = MediaStore.Files.getContentUri("external");
            }
            // A null projection returns every column. DATE_ADDED is a MediaColumns column, so the
            // images constant names the same sort column in every collection.
            Cursor cursor = this.getContentResolver().query(collection, null, selection, null, android.provider.MediaStore.Images.Media.DATE_ADDED + " DESC");
            // A cursor with zero rows is never submitted, so an empty result does not replace what
            // the view model already holds.
            if (cursor != null && cursor.getCount() > 0) {
                mViewModel.submitCursor(cursor);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ZDThemeUtil.INSTANCE.getColor(ZDColorEnum.COLOR_PRIMARY_DARK));
        setContentView(R.layout.zd_activity_file_chooser);
        findViewById(R.id.file_chooser_bg).setBackgroundColor(ZDThemeUtil.INSTANCE.getColor(ZDColorEnum.WINDOW_BACKGROUND));
        Intent intent = getIntent();
        if (intent != null) {
            mimeType = getIntent().getType() != null ? getIntent().getType() : "*/*";
            if (intent.hasExtra("MIME_TYPES")) {
                // The extra is cast without a type check, so it has to be an ArrayList of strings.
                mimeTypes = (ArrayList<String>) intent.getExtras().get("MIME_TYPES");
            }

            if (intent.hasExtra("title")) {
                titleText = intent.getExtras().getString("title");
            } else {
                titleText = getString(R.string.ZohoDesk_FileChooser_Select);
            }
        }
        // Keyed to this activity, so the same view model instance is shared with MediaAdapter and
        // is kept across configuration changes.
        mViewModel = new ViewModelProvider(this, viewModelFactory).get(FileChooserViewModel.class);
        mediaList = findViewById(R.id.media_list);
        title = findViewById(R.id.title);
        adapter = new MediaAdapter(mViewModel);
        mediaList.setAdapter(adapter);
        title.setText(titleText);
        title.setTextColor(ZDThemeUtil.INSTANCE.getColor(ZDColorEnum.COLOR_ON_PRIMARY));
        Toolbar myChildToolbar = findViewById(R.id.desktoolbar);
        // If the theme already supplies an action bar, the layout's toolbar is hidden and the icon
        // and title go on that bar. Otherwise the toolbar becomes the action bar. Either way
        // getSupportActionBar() is non-null in the calls below.
        if (getSupportActionBar() != null) {
            ZDFileChooserUtil.setActionBarIcon(R.drawable.zd_baseline_arrow_back_24, getSupportActionBar(), titleText);
            myChildToolbar.setVisibility(View.GONE);
        } else {
            setSupportActionBar(myChildToolbar);
        }
        myChildToolbar.setBackgroundColor(ZDThemeUtil.INSTANCE.getColor(ZDColorEnum.COLOR_PRIMARY));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mViewModel.mediaData.observe(this, new MediaObserver(this));
        boolean canLoad = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String permission = android.Manifest.permission.READ_EXTERNAL_STORAGE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (mimeType.contains("image")) {
                    permission = android.Manifest.permission.READ_MEDIA_IMAGES;
                } else if (mimeType.contains("video")) {
                    permission = android.Manifest.permission.READ_MEDIA_VIDEO;
                } else if (mimeType.contains("audio")) {
                    permission = android.Manifest.permission.READ_MEDIA_AUDIO;
                } else {
                    permission = android.Manifest.permission.READ_MEDIA_IMAGES;
                }
            }
            if (checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                canLoad = true;
            }
            if (canLoad) {
                setupLayoutManager();
                loadMedia();
            } else {
                // Code 55 is the only request code onRequestPermissionsResult acts on.
                requestPermissions(new String[]{permission}, 55);
            }
        } else {
            // Below API 23 nothing is loaded here; loading waits for the result that
            // ActivityCompat reports back for code 55.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 55);
        }
    }

    /**
     * Recomputes the permission exactly as onCreate does, because it is needed here only for the
     * rationale check. Only the first grant result is examined. An empty result array does nothing
     * and leaves the screen open and empty.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, final @NonNull String[] permissions, final @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String permission = android.Manifest.permission.READ_EXTERNAL_STORAGE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (mimeType.contains("image")) {
                permission = android.Manifest.permission.READ_MEDIA_IMAGES;
            } else if (mimeType.contains("video")) {
                permission = android.Manifest.permission.READ_MEDIA_VIDEO;
            } else if (mimeType.contains("audio")) {
                permission = android.Manifest.permission.READ_MEDIA_AUDIO;
            } else {
                permission = android.Manifest.permission.READ_MEDIA_IMAGES;
            }
        }
        if (requestCode == 55) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setupLayoutManager();
                loadMedia();
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) { //request rejected by the user
                // When the system will no longer show a rationale, the app's settings page is
                // opened so the user can grant the permission there. In both denial cases the
                // chooser then closes.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }
                finish();

            }
        }
    }

    /**
     * Image and video types get a grid of 5 columns in landscape and 3 in portrait; every other
     * type gets a single-column list. This runs only on the paths that also load media.
     */
    public final void setupLayoutManager() {
        if (mimeType == null) {
            return;
        }

        if (mimeType.contains("image") || mimeType.contains("video")) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mediaList.setLayoutManager(new GridLayoutManager(this, 5));
            } else {
                mediaList.setLayoutManager(new GridLayoutManager(this, 3));
            }
        } else {
            mediaList.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    /**
     * Acts only on RESULT_OK with code 100. It forwards the returned "uri" string together with
     * the "payLoad" parcelable of the launching intent, then finishes. An exception here, for
     * example from null result data, is logged and the chooser stays open.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            try {
                String uri = data.getStringExtra("uri");
                Intent intent = new Intent();
                intent.putExtra("uri", uri);
                Parcelable payload = getIntent().getParcelableExtra("payLoad");
                intent.putExtra("payLoad", payload);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } catch (Exception e) {
                Logger.INSTANCE.checkAndLogMessage("File choosing exception " + e.getMessage());
            }
        }
    }


    /**
     * Up finishes without calling setResult, so the caller receives a cancelled result.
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
