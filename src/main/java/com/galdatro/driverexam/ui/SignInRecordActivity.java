/*
 * Shows a calendar and a fixed four-row list of one day's sign-in and sign-out records for the
 * stored user and school, plus a monthly count and a completion message. Calendar selections and
 * the month picker clear the four cached record fields, store the day, and ask the presenter for
 * data. The presenter answers through showSignRecord, which fills those fields and redraws the
 * list, and through showSignResult, which sets the month texts. The adapter reads the shared
 * record fields and the expanded flag on every bind, so it must be notified after either changes.
 */
package com.galdatro.driverexam.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.galdatro.driverexam.R;
import com.galdatro.driverexam.core.AbstractMvpActivity;
import com.galdatro.driverexam.data.SignRecordBean;
import com.galdatro.driverexam.ui.contract.SignInRecordContract;
import com.galdatro.driverexam.ui.presenter.SignInRecordPresenter;
import app.util.PickerDialogs;
import app.util.UserPrefs;
import com.galdatro.driverexam.widget.DateBottomSheet;
import com.lorrovik.core.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.haibin.calendarview.Calendar;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SignInRecordActivity extends AbstractMvpActivity<SignInRecordPresenter> implements  SignInRecordContract.View{

    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    @BindView(R.id.calendarView)
    public CalendarView calendarView;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.calendarLayout)
    public CalendarLayout calendarLayout;
    @BindView(R.id.select)
    public LinearLayout select;
    @BindView(R.id.select_day)
    public TextView selectDay;
    @BindView(R.id.monthcount)
    public TextView monthcount;
    @BindView(R.id.ifelse)
    public TextView ifelse;

    /**
     * True while the calendar shows the month view. The adapter uses it to pick which of the two
     * arrow icons is visible.
     */
    public boolean expanded=false;

    /**
     * startYear and startMonth hold the current year and month as zero-padded strings from
     * initView and act as the latest month the picker accepts. day is the day last sent to
     * loadDayRecords.
     */
    public String startYear,startMonth,day;

    /**
     * One record per list row, positions 0 to 3 in order. A null record makes its row show the
     * not-signed state.
     */
    public SignRecordBean.FirsttimeBean firsttime;
    public SignRecordBean.SecondtimeBean secondtime;
    public SignRecordBean.ThirdtimeBean thirdtime;
    public SignRecordBean.ForthtimeBean forthtime;

    public MyAdapter adapter;

    @Override
    public SignInRecordPresenter createPresenter() {
        return new SignInRecordPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_signinrecord;
    }


    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    @SuppressLint("NewApi")
    public void initView(Bundle savedInstanceState, View contentView) {

        // Only the title bar's back button is handled; all other actions are ignored.
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    ActivityUtils.finishActivity(mActivity,true);
                }
            }

        });

        // Mirrors the calendar's month/week switch into expanded and rebinds all rows so the arrow
        // icons follow it.
        calendarView.setOnViewChangeListener(new CalendarView.OnViewChangeListener(){

            @Override
            public void onViewChange(boolean isMonthView) {
                if (!isMonthView) {
                    expanded = false;
                } else {
                    expanded = true;
                }

                adapter.notifyDataSetChanged();
            }
        });
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // isClick is ignored, so every selection the calendar reports reloads that day.
                day = calendar.getDay() + "";
                // The records are cleared before the request because showSignRecord overwrites
                // only the parts that are non-null. Without this, a day lacking its third record
                // would keep the previous day's third record.
                firsttime = null;
                secondtime = null;
                thirdtime = null;
                forthtime = null;
                // Year, month and day go out as plain int strings, so a single-digit month is sent
                // as one character, unlike the zero-padded MM values used at start-up.
                presenter.loadDayRecords(UserPrefs.getUid(), UserPrefs.getSchoolId(), calendar.getYear() + "", calendar.getMonth() + "", day);

            }


        });

        // SimpleDateFormat uses the default locale and time zone here. These values set the upper
        // bound for the picker and the month loaded first.
        startYear = TimeUtils.getNowString(new SimpleDateFormat("yyyy"));
        startMonth = TimeUtils.getNowString(new SimpleDateFormat("MM"));
        day = TimeUtils.getNowString(new SimpleDateFormat("dd"));
        // selectDay shows year.month, the same yyyy.MM form the picker writes back after a choice.
        selectDay.setText(startYear + "." + startMonth);

        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today. Its own bounds are wider than the accepted range,
                // which the listener narrows below.
                PickerDialogs.showDatePicker(TimeUtils.string2Date("2010.01", "yyyy.MM"),
                        TimeUtils.string2Date("2050.01", "yyyy.MM"),
                        new Date(), new DateBottomSheet.OnDateSelectedListener() {
                            @Override
                            public void onDateSelected(Date date) {
                                // Rejects only months after the current one. A later year fails
                                // here, while an earlier year passes even with a larger month
                                // number: month 12 of last year is accepted because the month
                                // check below runs only when the years match.
                                if (Integer.parseInt(TimeUtils.date2String(date, "yyyy")) > Integer.parseInt(startYear)) {
                                    ToastUtils.s("请选择合理时间");
                                    return;
                                }

                                if (Integer.parseInt(TimeUtils.date2String(date, "yyyy")) ==
                                        Integer.parseInt(startYear)) {

                                    if (Integer.parseInt(TimeUtils.date2String(date, "MM")) > Integer.parseInt(startMonth)) {
                                        ToastUtils.s("请选择合理时间");
                                        return;
                                    }

                                }

                                // Scrolls the calendar to the first day of the chosen month, so
                                // the view and the requests below agree on day 1.
                                calendarView.scrollToCalendar(Integer.parseInt(TimeUtils.date2String(date, "yyyy")),
                                        Integer.parseInt(TimeUtils.date2String(date, "MM")), 1);
                                selectDay.setText(TimeUtils.date2String(date, "yyyy.MM"));
                                // A new month always starts at day 1, and the records are cleared
                                // for the same reason as on a calendar selection.
                                day = "1";
                                firsttime = null;
                                secondtime = null;
                                thirdtime = null;
                                forthtime = null;
                                // Two requests go out: the month summary, answered by
                                // showSignResult, and the day-1 records, answered by
                                // showSignRecord. The month strings here keep their zero padding.
                                presenter.loadMonthRecord(UserPrefs.getUid(), UserPrefs.getSchoolId(),
                                        TimeUtils.date2String(date, "yyyy"), TimeUtils.date2String(date, "MM"));
                                presenter.loadDayRecords(UserPrefs.getUid(),
                                        UserPrefs.getSchoolId(), TimeUtils.date2String(date, "yyyy"), TimeUtils.date2String(date, "MM"), day);
                            }
                        });
            }
        });

        // The adapter must exist before the presenter calls below, because showSignRecord calls
        // notifyDataSetChanged on it.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
        Log.e("----", "uid:" + UserPrefs.getUid());
        // Loads the current month's summary and today's records once the screen is built.
        presenter.loadMonthRecord(UserPrefs.getUid(),
                UserPrefs.getSchoolId(), startYear, startMonth);
        presenter.loadDayRecords(UserPrefs.getUid(), UserPrefs.getSchoolId(),
                startYear, startMonth, day);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initParams(Bundle savedInstanceState) {

    }

    @Override
    public void showError(Object tag, String msg) {
        // Every presenter error, whatever its tag, is shown only as a toast.
        ToastUtils.s(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the activity's @BindView fields through SignInRecordActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Always shows four rows whose content comes from the activity's record fields rather than
     * from a list, so a data change needs only notifyDataSetChanged.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated with the parent but with attachToRoot false, because
            // RecyclerView attaches the row itself. The parent supplies the layout params.
            View view = LayoutInflater.from(SignInRecordActivity.this.mActivity)
                    .inflate(R.layout.item_signin_record, parent, false);
            return new ViewHolder(view);
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            LinearLayout ll = holder.ll;
            // Only the first row shows the ll block, so it appears once, at the top of the list.
            if (position == 0) {
                ll.setVisibility(View.VISIBLE);
            } else {
                ll.setVisibility(View.GONE);
            }

            // Each row shows exactly one of the two arrow icons, chosen by expanded.
            if (expanded) {
                //全展开状态
                holder.expand.setVisibility(View.GONE);
                holder.unExpand.setVisibility(View.VISIBLE);
            } else {
                //半折叠状态
                holder.unExpand.setVisibility(View.GONE);
                holder.expand.setVisibility(View.VISIBLE);
            }

            View line = holder.line;
            // The last row's connector line is INVISIBLE rather than GONE, so it keeps its space
            // in the layout.
            if (position == 3) {
                line.setVisibility(View.INVISIBLE);
            } else {
                line.setVisibility(View.VISIBLE);
            }


            // Positions 0 to 3 map to firsttime through forthtime. Even rows are labelled as
            // sign-in and odd rows as sign-out. A record counts as present only when both it and
            // its sign name are non-null.
            switch (position) {
                case 0:
                    if (firsttime != null && firsttime.getSignName() != null) {
                        holder.ll_address.setVisibility(View.VISIBLE);
                        // Sign type "1" picks the location icon. Any other value, null included,
                        // picks the wifi icon.
                        if ("1".equals(firsttime.getSignType())) {
                            holder.ivType.setImageDrawable(getResources().getDrawable(R.mipmap.location));
                        } else {
                            holder.ivType.setImageDrawable(getResources().getDrawable(R.mipmap.wifi));
                        }
                        holder.signTime.setText(firsttime.getSignTime());
                        holder.signAddress.setText(firsttime.getSignName());
                        holder.signType.setText("签入打卡：");
                    } else {
                        // INVISIBLE hides the address but keeps the row height. All four bound
                        // views are reset because a recycled holder may still carry another row's
                        // values.
                        holder.ll_address.setVisibility(View.INVISIBLE);
                        holder.signType.setText("未打卡");
                        holder.signTime.setText("");
                        holder.ivType.setImageDrawable(getResources().getDrawable(R.mipmap.ic_warning));
                    }
                    break;
                case 1:
                    if (secondtime != null && secondtime.getSignName() != null) {
                        holder.ll_address.setVisibility(View.VISIBLE);
                        if ("1".equals(secondtime.getSignType())) {
                            holder.ivType.setImageDrawable(getResources().getDrawable(R.mipmap.location));
                        } else {
                            holder.ivType.setImageDrawable(getResources().getDrawable(R.mipmap.wifi));
                        }
                        holder.signTime.setText(secondtime.getSignTime());
                        holder.signAddress.setText(secondtime.getSignName());
                        holder.signType.setText("签出打卡：");
                    } else {
                        holder.ll_address.setVisibility(View.INVISIBLE);
                        holder.signType.setText("未打卡");
                        holder.signTime.setText("");
                        holder.ivType.setImageDrawable(getResources().getDrawable(R.mipmap.ic_warning));
                    }
                    break;
                case 2:
                    if (thirdtime != null && thirdtime.getSignName() != null) {
                        holder.ll_address.setVisibility(View.VISIBLE);
                        if ("1".equals(thirdtime.getSignType())) {
                            holder.ivType.setImageDrawable(getResources().getDrawable(R.mipmap.location));
                        } else {
                            holder.ivType.setImageDrawable(getResources().getDrawable(R.mipmap.wifi));
                        }
                        holder.signTime.setText(thirdtime.getSignTime());
                        holder.signAddress.setText(thirdtime.getSignName());
                        holder.signType.setText("签入打卡：");
                    } else {
                        holder.ll_address.setVisibility(View.INVISIBLE);
                        holder.signType.setText("未打卡");
                        holder.signTime.setText("");
                        holder.ivType.setImageDrawable(getResources().getDrawable(R.mipmap.ic_warning));
                    }
                    break;

                case 3:
                    if (forthtime != null && forthtime.getSignName() != null) {
                        holder.ll_address.setVisibility(View.VISIBLE);
                        if ("1".equals(forthtime.getSignType())) {
                            holder.ivType.setImageDrawable(getResources().getDrawable(R.mipmap.location));
                        } else {
                            holder.ivType.setImageDrawable(getResources().getDrawable(R.mipmap.wifi));
                        }
                        holder.signTime.setText(forthtime.getSignTime());
                        holder.signAddress.setText(forthtime.getSignName());
                        holder.signType.setText("签出打卡：");
                    } else {
                        holder.ll_address.setVisibility(View.INVISIBLE);
                        holder.signType.setText("未打卡");
                        holder.signTime.setText("");
                        holder.ivType.setImageDrawable(getResources().getDrawable(R.mipmap.ic_warning));
                    }
                    break;
            }

        }

        @Override
        public int getItemCount() {
            // Fixed at four, one row per record field, whether or not any data has arrived.
            return 4;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.line)
            public View line;
            @BindView(R.id.expand)
            public ImageView expand;
            @BindView(R.id.un_expand)
            public ImageView unExpand;
            @BindView(R.id.ll)
            public LinearLayout ll;
            @BindView(R.id.ll_address)
            public LinearLayout ll_address;
            @BindView(R.id.sign_type)
            public TextView signType;
            @BindView(R.id.sign_time)
            public TextView signTime;
            @BindView(R.id.iv_type)
            public ImageView ivType;
            @BindView(R.id.sign_address)
            public TextView signAddress;


            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // Fills the row fields through
                // SignInRecordActivity$MyAdapter$ViewHolder_ViewBinding before onBindViewHolder
                // can use them.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    public void showSignRecord(SignRecordBean bean) {
        // A null bean changes nothing and skips the redraw.
        if(bean!=null){
            // Each part is stored only when present. Callers null the four fields before
            // requesting, so missing parts show as not signed.
            if(bean.getFirsttime()!=null){
                firsttime = bean.getFirsttime();
            }
            if(bean.getSecondtime()!=null){
                secondtime = bean.getSecondtime();
            }
            if(bean.getThirdtime()!=null){
                thirdtime = bean.getThirdtime();
            }
            if(bean.getForthtime()!=null){
                forthtime = bean.getForthtime();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSignResult(SignRecordBean bean) {
        if(bean!=null){
            monthcount.setText(bean.getMonthCount());
            // Completion is true only for the string "1". Any other value, null included, gets the
            // encouragement text in the text2 color instead of the app color.
            if("1".equals(bean.getIsComplete())){
                ifelse.setText("您已满足打卡要求，可以预约考试了！");
                ifelse.setTextColor(getResources().getColor(R.color.app));
            }else{
                ifelse.setText("还未满足打卡次数要求，继续加油！");
                ifelse.setTextColor(getResources().getColor(R.color.text2));
            }
        }
    }
}
