/*
 * Binds the eight SignInRecordActivity views that ButterKnife.bind(this) resolves in onCreate, and
 * clears them again in unbind. The listeners and texts set up in initView all depend on these
 * fields being non-null. unbind throws on a second call because target is nulled on the first.
 */
package com.galdatro.driverexam.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.galdatro.driverexam.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SignInRecordActivity_ViewBinding implements Unbinder {
  public SignInRecordActivity target;

  public SignInRecordActivity_ViewBinding(SignInRecordActivity target, View source) {
    this.target = target;

    // A missing id or a wrong widget class throws here, with the quoted field name in the message,
    // so the layout and the field types must stay in step.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", LinearLayout.class);
    target.selectDay = Utils.findRequiredViewAsType(source, R.id.select_day, "field 'selectDay'", TextView.class);
    target.monthcount = Utils.findRequiredViewAsType(source, R.id.monthcount, "field 'monthcount'", TextView.class);
    target.ifelse = Utils.findRequiredViewAsType(source, R.id.ifelse, "field 'ifelse'", TextView.class);
  }

  @Override
  public void unbind() {
    SignInRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at once instead of clearing an already
    // released activity a second time.
    this.target = null;

    target.titleBar = null;
    target.calendarView = null;
    target.recyclerView = null;
    target.calendarLayout = null;
    target.select = null;
    target.selectDay = null;
    target.monthcount = null;
    target.ifelse = null;
  }
}
