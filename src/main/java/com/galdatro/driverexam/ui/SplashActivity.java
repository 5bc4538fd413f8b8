/*
 * Shows a launch screen that blocks entry behind a one-time agreement panel and then routes the
 * user to a guide, home or login screen. initData checks AppPrefs. If the agreement is still
 * required, it shows the panel with a WebView page and waits for the accept or decline button.
 * Otherwise it hides the panel at once. Both the accept path and the already-agreed path wait 1500
 * ms. Then they either add a WelcomeFragment whose jump listener calls openHomeOrLogin, or call
 * openHomeOrLogin directly.
 */
package com.galdatro.driverexam.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.galdatro.driverexam.R;
import com.galdatro.driverexam.core.AbstractActivity;
import com.galdatro.driverexam.fragment.WelcomeFragment;

import app.util.AppPrefs;
import app.util.UserPrefs;
import base.lib.util.ActivityHolder;
import base.lib.util.FragmentUtils;
import base.lib.util.TaskUtils;

public class SplashActivity extends AbstractActivity {

    /**
     * Panel shown only while AppPrefs.shouldShowAgreement() is true; it is hidden again on accept
     * or on the already-agreed path.
     */
    @BindView(R.id.pop_yinsi)
    public RelativeLayout pop_yinsi;
    @BindView(R.id.webView)
    public WebView webView;

    /**
     * Created only when the guide is due; it is added into container_welcome, and its jump
     * listener leads to openHomeOrLogin.
     */
    public WelcomeFragment welcomeFragment;


    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initParams(Bundle extras) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        setTheme(R.style.AppTheme);
    }

    @Override
    public void initData() {
        // The agreement popup must be confirmed before the app continues
        if (AppPrefs.shouldShowAgreement()) {
            // Agreement path: routing does not start until one of the two buttons below is tapped.
            pop_yinsi.setVisibility(View.VISIBLE);

            //设置WebSettings
            WebSettings webSettings = webView.getSettings();
            // Enables JavaScript, script-opened windows and DOM storage for the loaded page;
            // LOAD_DEFAULT lets the WebView use its cache under normal HTTP rules.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            //设置支持加载H5的编码格式
            webSettings.setDefaultTextEncodingName("UTF-8");

            webView.loadUrl("https://app.example/android/default.html");

            // Accept hides the panel and records the agreement first, so the next launch takes the
            // else branch; the 1500 ms delay then runs the same routing as that branch.
            findViewById(R.id.queding).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop_yinsi.setVisibility(View.GONE);
                    AppPrefs.setAgreed();
                    TaskUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // When the guide is due, routing waits for the fragment's jump
                            // listener; otherwise it goes straight to openHomeOrLogin.
                            if (AppPrefs.shouldShowGuide()) {
                                welcomeFragment = new WelcomeFragment();
                                FragmentUtils.addFragment(getSupportFragmentManager(), welcomeFragment, R.id.container_welcome, false);
                                if (welcomeFragment != null) {
                                    welcomeFragment.setJumpListener(() -> {
                                        openHomeOrLogin();
                                    });
                                }
                            } else {
                                openHomeOrLogin();
                            }
                        }
                    }, 1500L);
                }
            });
            // Decline closes this activity without recording anything, so the panel shows again on
            // the next launch.
            findViewById(R.id.butongyi).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityHolder.finishActivity(SplashActivity.this.activity);
                }
            });
        } else {
            // Already agreed: hide the panel and run the same delayed routing as the accept
            // handler, without loading the WebView.
            pop_yinsi.setVisibility(View.GONE);
            TaskUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AppPrefs.shouldShowGuide()) {
                        welcomeFragment = new WelcomeFragment();
                        FragmentUtils.addFragment(getSupportFragmentManager(), welcomeFragment, R.id.container_welcome, false);
                        if (welcomeFragment != null) {
                            welcomeFragment.setJumpListener(() -> {
                                openHomeOrLogin();
                            });
                        }
                    } else {
                        openHomeOrLogin();
                    }

                }
            }, 1500L);
        }


    }


    /**
     * Starts HomeActivity when UserPrefs reports a login, otherwise LoginActivity, and then
     * finishes this splash; called from both delayed paths and from the welcome fragment's jump
     * listener.
     */
    public final void openHomeOrLogin() {
        Class<?> target = UserPrefs.isLogin() ? HomeActivity.class : LoginActivity.class;
        ActivityHolder.startActivity(target);
        ActivityHolder.finishActivity(SplashActivity.this.activity);
    }

}
