/*
 * Lists quiz questions, each row showing the question text and a button that reveals its correct
 * answer. A tap reveals the answer only when the OnConditionCheck listener's check() returns true;
 * otherwise a message dialog is shown. Each revealed position is stored in checkedPositions, so
 * when getView builds that row again it shows the answer at once and keeps the button disabled.
 */
package com.norrorex.zsdt.modules.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.norrorex.zsdt.R;
import com.norrorex.zsdt.comm.listener.OnConditionCheck;
import com.norrorex.zsdt.comm.view.dialog.MessageDialog;
import com.norrorex.zsdt.data.model.QuestionInfo;

import java.util.ArrayList;

public class AnswerResultAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<QuestionInfo> questions;
    private OnConditionCheck listener;
    /**
     * Row positions whose answer has been revealed; it lives as long as the adapter and is read on
     * every getView call.
     */
    private ArrayList<Integer> checkedPositions;

    public AnswerResultAdapter(Context context, ArrayList<QuestionInfo> questions,
                               OnConditionCheck listener) {
        this.context = context;
        this.questions = questions;
        checkedPositions = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null question list gives an empty list rather than an exception.
        return questions == null ? 0 : questions.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated on every call, so no recycled row can
        // carry over another row's answer text or click state.
        convertView = LayoutInflater.from(context).inflate(R.layout.view_list_item, null);
        TextView titleTv = (TextView) convertView.findViewById(R.id.tv_answer_result_question);
        final TextView answerTv = (TextView) convertView.findViewById(R.id.tv_answer_result_right);
        final Button lookBtn = (Button) convertView.findViewById(R.id.btn_see);
        titleTv.setText(questions.get(position).getQNAME());
        // ANSWER1 is the default, so a getRIGHT() value outside 1 to 4 shows the first answer; for
        // example RIGHT 3 picks ANSWER3.
        String answer = questions.get(position).getANSWER1();
        switch (questions.get(position).getRIGHT()) {
            case 1:
                answer = questions.get(position).getANSWER1();
                break;
            case 2:
                answer = questions.get(position).getANSWER2();
                break;
            case 3:
                answer = questions.get(position).getANSWER3();
                break;
            case 4:
                answer = questions.get(position).getANSWER4();
                break;
        }
        // Copied to a final local so the anonymous click listener can capture it.
        final String finalAnswer = answer;
        lookBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check() is called on every tap; a null listener or a false result records
                // nothing and shows the dialog instead.
                if (listener != null && listener.check()) {
                    checkedPositions.add(position);
                    answerTv.setText(finalAnswer);
                    lookBtn.setClickable(false);
                } else {
                    MessageDialog.create(context, context.getResources().
                                    getString(R.string.tv_fight_look_card_null),
                            true).show();
                }
            }
        });
        // After setOnClickListener, which makes the button clickable again.
        if (checkedPositions.contains(position)) {
            answerTv.setText(answer);
            lookBtn.setClickable(false);
        } else {
            // Rows not yet revealed are explicitly made clickable.
            lookBtn.setClickable(true);
        }
        return convertView;
    }
}
