package com.lorrovik.base.ui;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBindingActivity<DB extends ViewDataBinding> extends BaseActivity {
  public DB binding;

  @Override
  public void initContentView() {
    super.initContentView();
    // Runs after the base layout step, using the same getLayoutId().
    binding = DataBindingUtil.setContentView(activity, getLayoutId());
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Null when the activity is destroyed before a binding was created.
    if (binding != null) {
      binding.unbind();
    }
  }

  @Override
  public abstract void onThomasClick(View v);
}
