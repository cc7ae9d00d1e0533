/*
 * Callback that receives a report for each answered question.
 */
package com.norrorex.zsdt.comm.listener;

public interface OnAnswerListener {
    /**
     * Reports an answered question: its 1-based number, the seconds it took (11 for a timeout),
     * the tip cards left and whether the answer was right.
     */
    void onAnswered(int questionNo, int seconds, int tipCount, boolean isRight);
}
