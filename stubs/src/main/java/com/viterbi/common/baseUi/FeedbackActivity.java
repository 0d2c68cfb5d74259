package com.viterbi.common.baseUi;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the base library's feedback screen (not served by any registry): content and contact;
 * empty content is refused, submitted feedback is kept on the device (preferences file {@code vtb_feedback},
 * one entry per submission keyed by its time).
 */
public class FeedbackActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = Pages.page(this, "意见反馈");
        EditText content = new EditText(this);
        content.setHint("请输入您的意见或建议");
        content.setMinLines(5);
        content.setGravity(android.view.Gravity.TOP);
        body.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        EditText contact = new EditText(this);
        contact.setHint("联系方式（选填）");
        contact.setSingleLine(true);
        body.addView(contact, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button submit = new Button(this);
        submit.setText("提交");
        submit.setOnClickListener(v -> {
            String text = content.getText().toString().trim();
            if (text.isEmpty()) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                return;
            }
            getSharedPreferences("vtb_feedback", Context.MODE_PRIVATE).edit()
                    .putString(String.valueOf(System.currentTimeMillis()),
                            text + "\n" + contact.getText().toString().trim()).apply();
            Toast.makeText(this, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show();
            finish();
        });
        body.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
