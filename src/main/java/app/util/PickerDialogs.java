/*
 * Opens bottom-sheet pickers on whatever activity is on top when called, so callers need no
 * context of their own; the chosen value comes back only through the listener.
 */
package app.util;

import com.galdatro.driverexam.widget.DataBottomSheet;
import com.galdatro.driverexam.widget.DateBottomSheet;
import com.galdatro.driverexam.widget.PickerView;

import java.util.Date;
import java.util.List;

import base.lib.util.ActivityHolder;

public class PickerDialogs {

    /**
     * Items must implement PickerView.PickerItem; the list goes to the sheet as given.
     */
    public static void showDataPicker(List<? extends PickerView.PickerItem> data, DataBottomSheet.OnDataSelectedListener listener) {
        new DataBottomSheet.Builder(ActivityHolder.getTopActivity())
                .setItems(data)
                .setListener(listener)
                .build().showPopupWindow();
    }

    /**
     * min and max bound the choices and value is preselected; the date and time pickers differ
     * only in the picker count, 2 here and 1 for time.
     */
    public static void showDatePicker(Date min, Date max, Date value, DateBottomSheet.OnDateSelectedListener listener) {
        new DateBottomSheet.Builder(ActivityHolder.getTopActivity()).setPickerCount(2)
                .setMinDate(min)
                .setMaxDate(max)
                .setSelectedDate(value).setListener(listener).build().showPopupWindow();
    }

    public static void showTimePicker(Date min, Date max, Date value, DateBottomSheet.OnDateSelectedListener listener) {
        new DateBottomSheet.Builder(ActivityHolder.getTopActivity()).setPickerCount(1)
                .setMinDate(min)
                .setMaxDate(max)
                .setSelectedDate(value).setListener(listener).build().showPopupWindow();
    }
}
