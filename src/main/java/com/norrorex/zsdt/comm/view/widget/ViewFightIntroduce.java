/*
 * Shows the card before a question: its category, its score and an ordinal title derived from the
 * question number. bindData fills all three. The title lookup also toggles an image that only
 * question 12, titled as the last question, makes visible.
 */
package com.norrorex.zsdt.comm.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrorex.zsdt.R;

/**
 * 我的-战斗-答题前first
 *
 */
public class ViewFightIntroduce extends RelativeLayout {
    protected TextView typeText; // 题目类别
    protected TextView positionText; // 题: 第几题
    protected TextView scoreText; // 分数
    protected ImageView doubleImage; // 最后一题时显示
    private Context context;

    public ViewFightIntroduce(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_fight_introduce, this);
        initViews();
    }

    // 题号对应的标题
    private String questionTitle(int num) {
        // Starts as the first-question title. Through the default branch, 1, 0, negatives and
        // numbers above 12 all keep it, and that branch also hides the image.
        String title = "第一题";
        switch (num) {
            case 2:
                title = "第二题";
                break;
            case 3:
                title = "第三题";
                break;
            case 4:
                title = "第四题";
                break;
            case 5:
                title = "第五题";
                break;
            case 6:
                title = "第六题";
                break;
            case 7:
                title = "第七题";
                break;
            case 8:
                title = "第八题";
                break;
            case 9:
                title = "第九题";
                break;
            case 10:
                title = "第十题";
                break;
            case 11:
                title = "第十一题";
                break;
            case 12:
                // 12 is the only number that makes the image visible.
                title = "最后一题";
                doubleImage.setVisibility(VISIBLE);
                break;
            default:
                doubleImage.setVisibility(INVISIBLE);
                break;
        }
        return title;
    }

    private void initViews() {
        typeText = (TextView) findViewById(R.id.tv_fight_first_type);
        positionText = (TextView) findViewById(R.id.tv_fight_first_pos);
        scoreText = (TextView) findViewById(R.id.tv_fight_first_score);
        doubleImage = (ImageView) findViewById(R.id.img_fight_first_double);
    }

    /**
     * @param type 题种类
     * @param score 分数
     * @param position 第几题
     */
    public void bindData(String type,
			             int score,
			             int position) {
        typeText.setText(type);
        scoreText.setText(score + "");
        // Because questionTitle runs here, binding also sets the image's visibility: position 12
        // shows the last-question title with the image, and position 1 shows the first-question
        // title with it hidden.
        positionText.setText(questionTitle(position));
    }
}
