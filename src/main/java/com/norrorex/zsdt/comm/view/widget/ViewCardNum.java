/*
 * A card widget inflated from its own layout: an image and a title whose look is chosen by one XML
 * attribute. Only the attribute-set constructor exists, so it is built from layout XML, and
 * setTitleText changes the title afterwards.
 */
package com.norrorex.zsdt.comm.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrorex.zsdt.R;

/**
 * 我的战斗-顶端战卷卡牌
 *
 */
public class ViewCardNum extends RelativeLayout {
    protected TextView titleText; // 标题
    protected ImageView cardImage;
    private Context context;

    public ViewCardNum(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.view_card_num, this);
        cardImage = (ImageView) findViewById(R.id.view_card_img);
        titleText = (TextView) findViewById(R.id.view_card_text);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyCardView);
        // The first MyCardView attribute is read as a string; when it is absent or holds any value
        // but "2", the card gets the other image and keeps the layout's text color.
        String flag = array.getString(0);
        // 类型为"2"时显示满卡样式
        if (null != flag && flag.equals("2")) {
            cardImage.setBackgroundResource(R.drawable.ico_card_full);
            titleText.setTextColor(getResources().getColor(R.color.c_FFAF53));
        } else {
            cardImage.setBackgroundResource(R.drawable.ico_card_look);
        }
        array.recycle();
    }

    // 改变title提示
    public void setTitleText(String title) {
        titleText.setText(title);
    }
}
