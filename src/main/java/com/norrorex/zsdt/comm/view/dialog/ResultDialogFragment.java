/*
 * Dialog listing a finished round's questions from the AnswerInfo passed in its arguments. Its
 * adapter is given a check that spends one stored query card and reports whether there was one to
 * spend.
 */
package com.norrorex.zsdt.comm.view.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.norrorex.zsdt.comm.listener.OnConditionCheck;
import com.norrorex.zsdt.comm.util.SpUtils;
import com.norrorex.zsdt.config.AppConstants;
import com.norrorex.zsdt.data.model.AnswerInfo;
import com.norrorex.zsdt.modules.adapter.AnswerResultAdapter;

/**
 * The round's questions; each answer is revealed for one query card.
 */
public class ResultDialogFragment extends DialogFragment {
    private static final String answerInfoArg = "answer_info";

    /**
     * Arguments, unlike constructor parameters, are kept when the system recreates the fragment,
     * so the AnswerInfo comes back with it.
     */
    public static ResultDialogFragment newInstance(AnswerInfo answerInfo) {
        ResultDialogFragment fragment = new ResultDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(answerInfoArg, answerInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AnswerInfo answerInfo = (AnswerInfo) getArguments().getSerializable(answerInfoArg);
        // The list is built in code; no layout file is inflated.
        ListView listView = new ListView(getActivity());
        listView.setAdapter(new AnswerResultAdapter(getActivity(), answerInfo.getQuestions(), new OnConditionCheck() {
            @Override
            public boolean check() {
                // 每查看一题消耗一张查询卡
                int cards = SpUtils.get(getActivity(), AppConstants.answerCardKey, Integer.class, 10);
                // With no stored count the default is 10. At 0 nothing is written and false is
                // returned; otherwise a count of 3, for example, is stored as 2 and true is
                // returned.
                if (cards <= 0) {
                    return false;
                }
                SpUtils.put(getActivity(), AppConstants.answerCardKey, cards - 1);
                return true;
            }
        }));
        return listView;
    }
}
