/*
 * Shows the text of a raw resource in a scrollable TextView. setRawData posts a load that runs 400
 * ms later; loadRawData then opens the resource, reads it line by line and sets the result as the
 * text. The delay lets the view binding assign mTextView before it is used.
 */
package com.norrorex.zsdt.modules.fragments;

import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;

import com.norrorex.zsdt.R;
import com.norrorex.zsdt.base.BaseFragment;
import com.norrorex.zsdt.comm.util.LogUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class KnowledgeFragment extends BaseFragment {

    @BindView(R.id.tv_knowledge)
    public TextView mTextView;


    /**
     * Each line is followed by a newline, so the result always ends with one and line endings
     * become plain newlines; bytes are decoded with the platform default charset.
     */
    private String readStream(InputStream is) throws Exception {
        InputStreamReader reader = new InputStreamReader(is);
        BufferedReader bufferedReader = new BufferedReader(reader);
        String line = "";
        StringBuffer result = new StringBuffer("");
        while ((line = bufferedReader.readLine()) != null) {
            result.append(line);
            result.append("\n");
        }
        return result.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_knowledge;
    }

    public void setRawData(final int resId) {
        LogUtils.logDebug("setRawData 12");
        // The Handler uses the calling thread's Looper, so this must be called on a thread that
        // has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadRawData(resId);
            }
        }, 400);

    }

    private void loadRawData(int resId) {
        // The stream is closed by try-with-resources; any exception, from reading or from setting
        // the text, is only printed, leaving the text unchanged.
        try (InputStream is = getResources().openRawResource(resId)) {
            String source = readStream(is);
            mTextView.setText(source);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Lets the TextView scroll its own content.
        mTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
}
