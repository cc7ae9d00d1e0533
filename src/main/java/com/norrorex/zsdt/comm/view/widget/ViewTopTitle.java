/*
 * Title bar that inflates view_title, sets its text from the first MyTitleView attribute given in
 * XML, and makes the back icon finish the host Activity.
 */
package com.norrorex.zsdt.comm.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrorex.zsdt.R;

public class ViewTopTitle extends RelativeLayout {

    protected ImageView backButton;
    protected TextView titleText;
    private Context context;

    public ViewTopTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_title, this);

        TypedArray tArray = context.obtainStyledAttributes(attrs,
                R.styleable.MyTitleView);

        // Index 0 is the first attribute declared in the MyTitleView styleable; if XML does not
        // set it, the title is null. The array is recycled right after and must not be read again.
        String title = tArray.getString(0);
        tArray.recycle();

        backButton = (ImageView) findViewById(R.id.view_title_back);
        titleText = (TextView) findViewById(R.id.view_title_text);
        setBackListener();
        setTitleText(title);
    }

    /**
     * The context must be an Activity, or the click throws ClassCastException.
     */
    public void setBackListener() {
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

}
