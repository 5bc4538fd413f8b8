/*
 * Looks up the four views of HomeActivity's layout by id, assigns them to its public fields, and
 * nulls them again in unbind. A view missing from the layout makes construction fail.
 */
package com.galdatro.driverexam.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galdatro.driverexam.R;

public class HomeActivity_ViewBinding implements Unbinder {
  public HomeActivity activity;

  public HomeActivity_ViewBinding(HomeActivity activity, View source) {
    this.activity = activity;
    activity.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mBottomNavigationView'", BottomNavigationView.class);
    activity.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager2.class);
    activity.pop_yinsi = Utils.findRequiredViewAsType(source, R.id.pop_yinsi, "field 'pop_yinsi'", RelativeLayout.class);
    activity.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    HomeActivity activity = this.activity;
    // A binding can be cleared once. The reference is dropped right after this check, so a
    // repeated unbind throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mBottomNavigationView = null;
    activity.vpHome = null;
    activity.pop_yinsi = null;
    activity.webView = null;
  }
}
