/*
 * Plays a video or audio file in a VideoView with its own play/pause button, seek bar and elapsed
 * and total time labels. onCreate reads the path, isChooser and fileName extras, themes the
 * toolbar and controls, then loads the file and shows a still frame. While playing, a
 * Chronometer's ticks copy the current position into the seek bar and the elapsed label. Dragging
 * the bar pauses playback, and releasing it seeks to the matching share of the duration. Tapping
 * the video or the background toggles the controls. With isChooser set, the send button returns
 * the path as "uri" with RESULT_OK.
 */
package com.zoho.desk.filechooser;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.desk.filechooser.util.ZDUIUtil;
import com.zoho.gc.gc_base.ZDThemeUtil;
import com.zoho.gc.gc_base.ZDThemeUtil.ZDColorEnum;

public class ZDFileChooserDetailedPreviewActivity extends AppCompatActivity {
    public String filePath;
    public String mimeType;
    public VideoView vv;
    public ImageView playIcon;
    public FloatingActionButton sendButton;
    /**
     * Only decides whether the send button is shown.
     */
    public boolean fromChooser = false;
    public int progress = 0;
    /**
     * Serves only as a per-second tick source while playing; its own text is not used for timing.
     */
    public Chronometer ck;
    public SeekBar seekBar;
    public ConstraintLayout controller;
    public TextView title, endTime, startTime;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ZDThemeUtil.INSTANCE.getColor(ZDColorEnum.COLOR_PRIMARY_DARK));
        setContentView(R.layout.zd_activity_detailed_preview);
        findViewById(R.id.detail_preview).setBackgroundColor(ZDThemeUtil.INSTANCE.getColor(ZDColorEnum.WINDOW_BACKGROUND));
        String fileName = "";
        Intent intent = getIntent();
        if (intent != null) {
            // May stay null; it is read only for the audio background check, which guards against
            // null.
            mimeType = getIntent().getType();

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
        Toolbar myChildToolbar =
                findViewById(R.id.deskhelptoolbar);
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
        title = findViewById(R.id.helpcenter_title);
        vv = (VideoView) findViewById(R.id.video_preview);
        ck = findViewById(R.id.timmer);
        seekBar = findViewById(R.id.progress);
        startTime = findViewById(R.id.start_time);
        endTime = findViewById(R.id.end_time);
        controller = findViewById(R.id.controller);
        playIcon = (ImageView) findViewById(R.id.play_icon);
        sendButton = findViewById(R.id.send);
        sendButton.setBackgroundTintList(ZDUIUtil.getTintColorList(ZDThemeUtil.INSTANCE.getColor(ZDColorEnum.COLOR_ACCENT)));
        sendButton.setImageTintList(ZDUIUtil.getTintColorList(ZDThemeUtil.INSTANCE.getColor(ZDColorEnum.COLOR_ON_PRIMARY)));
        if (fromChooser) {
            sendButton.setVisibility(View.VISIBLE);
        } else {
            sendButton.setVisibility(View.GONE);
        }
        title.setText(fileName);
        title.setTextColor(ZDThemeUtil.INSTANCE.getColor(ZDColorEnum.COLOR_ON_PRIMARY));
        startTime.setTextColor(ZDThemeUtil.INSTANCE.getColor(ZDColorEnum.TEXT_COLOR_PRIMARY));
        startTime.setText("00:00");
        endTime.setText("00:00");
        endTime.setTextColor(ZDThemeUtil.INSTANCE.getColor(ZDColorEnum.TEXT_COLOR_PRIMARY));
        controller.setBackgroundColor(ZDThemeUtil.INSTANCE.getColor(ZDColorEnum.WINDOW_BACKGROUND));
        Uri videoUri = Uri.parse(filePath);
        vv.setVideoURI(videoUri);
        // Starting, seeking to 1 ms and pausing makes the view render a frame near the start
        // instead of an empty surface.
        vv.start();
        vv.seekTo(1);
        vv.pause();
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("uri", filePath);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vv.isPlaying()) {
                    playIcon.setImageResource(R.drawable.zd_baseline_play_circle_filled_24);
                    vv.pause();
                    ck.stop();
                } else {
                    playIcon.setImageResource(R.drawable.zd_baseline_pause_circle_filled_24);
                    vv.start();
                    startTimer();
                }
                showControls(v);
                endTime.setText(ZDFileChooserUtil.getDuration(vv.getDuration()));
            }
        });
        vv.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playIcon.setImageResource(R.drawable.zd_baseline_play_circle_filled_24);
                ck.stop();
                startTime.setText(ZDFileChooserUtil.getDuration(vv.getDuration()));
                controller.setVisibility(View.VISIBLE);
                playIcon.setVisibility(View.VISIBLE);
            }
        });
        seekBar.setProgress(0);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                progress = i;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                playIcon.setImageResource(R.drawable.zd_baseline_play_circle_filled_24);
                ck.stop();
                vv.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                vv.start();
                playIcon.setImageResource(R.drawable.zd_baseline_pause_circle_filled_24);
                int video_totalDuration = vv.getDuration();
                // Example: a 120000 ms video released at progress 25 gives 0.25 and seeks to 30000
                // ms.
                double per = seekBar.getProgress() / 100f;
                int seekPos = (int) (video_totalDuration * per);
                vv.seekTo(seekPos);
                ck.start();
            }
        });
        // The video and the background share the same toggle, so a tap on either area shows or
        // hides the controls.
        vv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (controller.isShown()) {
                    controller.setVisibility(View.INVISIBLE);
                    playIcon.setVisibility(View.GONE);
                } else {
                    showControls(view);
                }
            }
        });
        findViewById(R.id.detail_preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (controller.isShown()) {
                    controller.setVisibility(View.INVISIBLE);
                    playIcon.setVisibility(View.GONE);
                } else {
                    showControls(view);
                }
            }
        });
        // Audio has no picture, so the playback area gets a solid themed colour.
        if (mimeType != null && mimeType.contains("audio")) {
            vv.setBackgroundColor(ZDThemeUtil.INSTANCE.getColor(ZDColorEnum.COLOR_ON_PRIMARY));
        }
    }

    /**
     * Each tick sets the bar to the rounded share of current position over duration. For example,
     * 45000 of 180000 ms gives 0.25, which sets the bar to 25. Each call installs a fresh tick
     * listener over the previous one.
     */
    public final void startTimer() {
        ck.start();
        ck.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer arg0) {
                progress = progress + 1;
                int duration = vv.getDuration();
                double percentage = 1.0 * vv.getCurrentPosition() / duration;
                seekBar.setProgress((int) Math.round(percentage * 100));
                startTime.setText(ZDFileChooserUtil.getDuration(vv.getCurrentPosition()));
            }
        });
    }

    /**
     * Each call posts its own delayed check, and earlier ones are not cancelled. The hide happens
     * only if playback is still running when the 3000 ms check fires.
     */
    public final void showControls(View view) {
        controller.setVisibility(View.VISIBLE);
        playIcon.setVisibility(View.VISIBLE);
        // Hide the controls again after a short delay while playback continues
        view.postDelayed(new Runnable() {

            public void run() {
                if (vv.isPlaying()) {
                    controller.setVisibility(View.INVISIBLE);
                    playIcon.setVisibility(View.GONE);
                }
            }
        }, 3000);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pausing here resets the icon and stops the ticks, so playback resumes only after another
     * tap.
     */
    @Override
    public final void onPause() {
        playIcon.setImageResource(R.drawable.zd_baseline_play_circle_filled_24);
        vv.pause();
        ck.stop();
        super.onPause();
    }

    /**
     * stopPlayback releases the underlying player when the screen is no longer visible.
     */
    @Override
    public final void onStop() {
        vv.stopPlayback();
        super.onStop();
    }
}
