/*
 * Bottom sheet with one non-cyclic picker wheel filled from the builder's items. The builder
 * carries the items, the listener and the starting index. onViewCreated wires the wheel and the
 * buttons, and updateSelectedText keeps selectedText in step with the wheel, so the OK button can
 * pass on whatever is showing.
 */
package com.galdatro.driverexam.widget;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.galdatro.driverexam.R;

import com.blankj.utilcode.util.ClickUtils;

import java.util.List;

/**
 * Single-wheel sheet. OK passes the chosen item's text to the listener and then calls dismiss(). Cancel
 * only calls dismiss().
 */
public class DataBottomSheet extends BaseBottomSheet {

    public static class Builder {
        public Context context;
        public OnDataSelectedListener listener;
        public List<? extends PickerView.PickerItem> items;
        /**
         * Defaults to 0 and has no setter; when items is non-empty it must be a valid index into
         * it.
         */
        public int selectedIndex;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(OnDataSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setItems(List<? extends PickerView.PickerItem> items) {
            this.items = items;
            return this;
        }

        public DataBottomSheet build() {
            return new DataBottomSheet(context, this);
        }
    }

    public interface OnDataSelectedListener {
        void onDataSelected(String dataText);
    }

    public Builder builder;

    public PickerViewGroup pickerGroup;

    public AppCompatTextView cancelButton;

    public AppCompatTextView okButton;

    public String selectedText;

    /**
     * builder stays null with this constructor, and onViewCreated reads it.
     */
    public DataBottomSheet(Context context) {
        super(context);
    }

    public DataBottomSheet(Context context, Builder builder) {
        this(context);
        this.builder = builder;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.bottom_sheet_data);
    }

    @Override
    public void onViewCreated(View anchor) {
        pickerGroup = findViewById(R.id.picker_data);
        cancelButton = findViewById(R.id.thomas_btn_cancel);
        okButton = findViewById(R.id.thomas_btn_ok);

        PickerView pickerView = new PickerView(anchor.getContext());
        pickerView.setCyclic(false);//关闭循环
        pickerGroup.settlePickerView(pickerView);//添加子控件
        // selectedText is seeded from the starting item, so OK reports it even if the wheel is
        // never moved. With a null or empty list it stays null and OK passes null.
        if (builder.items != null && builder.items.size() > 0) {
            selectedText = builder.items.get(builder.selectedIndex).getText();
            pickerView.setItems(builder.items, this::updateSelectedText);
        }
        // Called even without items, with the same index the starting text came from.
        pickerView.setSelectedItemPosition(builder.selectedIndex);//设置当前位置

        ClickUtils.applyPressedViewScale(okButton, cancelButton);
        // Debounced through ClickUtils so a quick double tap acts only once.
        ClickUtils.applySingleDebouncing(cancelButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ClickUtils.applySingleDebouncing(okButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.listener != null) {
                    builder.listener.onDataSelected(selectedText);
                }
                dismiss();
            }
        });
    }

    /**
     * Callback given to setItems; it follows the wheel's current item.
     */
    private void updateSelectedText(PickerView.PickerItem item) {
        selectedText = item.getText();
    }
}
