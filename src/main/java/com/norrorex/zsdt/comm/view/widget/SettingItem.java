/*
 * Settings row inflated from view_setting_item, which takes its title and whether to show a switch
 * from XML attributes. A click first toggles a visible switch, then reports the switch's checked
 * state to the registered listener.
 */
package com.norrorex.zsdt.comm.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrorex.zsdt.R;

/**
 * 设置页的一行：标题、右侧文字，可选开关。点击有开关的一行会切换开关。
 */
public class SettingItem extends RelativeLayout {
    protected TextView titleText;
    protected TextView rightText;
    protected CompoundButton switchButton;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(boolean checked);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root adds the row's views as children of this layout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_setting_item, this);
        titleText = (TextView) findViewById(R.id.view_setting_title);
        rightText = (TextView) findViewById(R.id.view_setting_right);
        switchButton = (CompoundButton) findViewById(R.id.view_setting_switch);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingItem);
        titleText.setText(array.getString(R.styleable.SettingItem_itemTitle));
        switchButton.setVisibility(array.getBoolean(R.styleable.SettingItem_hasSwitch, false) ? VISIBLE : GONE);
        // TypedArrays are pooled and must be recycled once they have been read.
        array.recycle();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row without a switch still reports, but it passes the hidden switch's state,
                // which is false unless setChecked has changed it.
                if (switchButton.getVisibility() == VISIBLE) {
                    switchButton.toggle();
                }
                if (listener != null) {
                    // Reported after the toggle, so the listener receives the new state.
                    listener.onItemClick(switchButton.isChecked());
                }
            }
        });
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    public void setChecked(boolean checked) {
        // Changes the state without calling the row's listener, which only click events reach.
        switchButton.setChecked(checked);
    }

    public void setOnSettingItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }
}
