/*
 * Quantity stepper "−  n  +": the count never goes below 1. Taps report through jiajian, typed
 * counts through shuRuZhi.
 */
package com.android.shopbeib.utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomJiaJian extends LinearLayout {
    private final EditText editText;
    /**
     * Mirrors the shown number. setEditText keeps it at 1 or more, but a typed 0 is stored briefly
     * before being reset.
     */
    private int count = 1;
    private CustomListener listener;

    public CustomJiaJian(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setText("1");
        addView(button("−", -1));
        addView(editText);
        addView(button("+", 1));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int n;
                try {
                    n = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    // Empty text, such as after deleting every digit, and numbers too large for
                    // int are ignored, so count keeps its last value.
                    return;
                }
                // Our own setText shows the current count and reports nothing.
                if (n == count) return;
                count = n;
                // Typing 0 sets count to 0, and setEditText(1) then restores 1 and rewrites the
                // text. The nested callback sees 1 == count and returns, and shuRuZhi(1) is
                // reported.
                if (n < 1) setEditText(1);
                if (listener != null) listener.shuRuZhi(count);
            }
        });
    }

    private TextView button(String text, int step) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setPadding(30, 10, 30, 10);
        button.setOnClickListener(v -> {
            // Tapping − at 1 asks for 0, which setEditText clamps to 1, so jiajian still reports
            // 1. The text change this causes is not reported a second time.
            setEditText(count + step);
            if (listener != null) listener.jiajian(count);
        });
        return button;
    }

    public void setEditText(int number) {
        // count is updated before setText, so the watcher's n == count check treats this as the
        // widget's own change.
        count = Math.max(1, number);
        editText.setText(String.valueOf(count));
    }

    public void setCustomListener(CustomListener listener) {
        this.listener = listener;
    }

    public interface CustomListener {
        void jiajian(int number);

        void shuRuZhi(int number);
    }
}
