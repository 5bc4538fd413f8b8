/*
 * Plays one video with a title and text passed in the start extras. initParams reads title,
 * content and url, initView shows the text, and initData hands the url to the JzvdStd player with
 * an empty title. Back presses go to the player first, and pausing releases all Jzvd videos.
 */
package com.galdatro.driverexam.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.galdatro.driverexam.R;
import com.galdatro.driverexam.core.AbstractActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import base.lib.util.ActivityHolder;

public class VideoDetailActivity extends AbstractActivity {


    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    @BindView(R.id.player)
    public JzvdStd player;
    @BindView(R.id.tv_title)
    public AppCompatTextView tvTitle;
    @BindView(R.id.tv_content)
    public AppCompatTextView tvContent;

    public String title;
    public String url;

    public String content;

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initParams(Bundle extras) {
        // A key missing from the extras leaves its field null.
        title = extras.getString("title");
        content = extras.getString("content");
        url = extras.getString("url");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // back action closes the page
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    ActivityHolder.finishActivity(activity, true);
                }
            }
        });

        tvTitle.setText(title);
        tvContent.setText(content);
    }

    @Override
    public void initData() {
        // The player's own title is left empty; the title text appears only in tvTitle.
        player.setUp(url,"");
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when it handled the press itself, such as leaving full
        // screen; only otherwise does the activity handle back.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on pause stops playback when the page goes to the background; nothing here
        // restarts it on return.
        Jzvd.releaseAllVideos();
    }
}
