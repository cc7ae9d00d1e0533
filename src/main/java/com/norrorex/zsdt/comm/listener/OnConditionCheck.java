/*
 * Callback with one method, check(), that returns a yes/no condition.
 */
package com.norrorex.zsdt.comm.listener;

public interface OnConditionCheck {
    boolean check();
}
