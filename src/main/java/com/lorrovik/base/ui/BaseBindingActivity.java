package com.lorrovik.base.ui;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBindingActivity<DB extends ViewDataBinding> extends BaseActivity {
  public DB binding;

  @Override
  public void initContentView() {
    super.initContentView();
    // Binds the view the base layout step made and set; there is none when getLayoutId() is not positive.
    if (contentView != null) {
      binding = DataBindingUtil.bind(contentView);
    }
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
