package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the base library's user agreement / privacy policy screen (not served by any registry).
 * Extras: {@code type} (a {@link PRIVACY} name), {@code replayCompanyName}, {@code replayAppName} (default: the
 * app's label), {@code channelType} and {@code app_privacy} (privacy page), {@code app_terms} (agreement page).
 */
public class UserPrivacyOrAgreementActivity extends AppCompatActivity {
    public enum PRIVACY { agreement, privacy }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean privacy = PRIVACY.privacy.name().equals(getIntent().getStringExtra("type"));
        String company = extra("replayCompanyName", "本公司");
        String app = extra("replayAppName", Pages.appName(this));
        String doc;
        if (privacy) {
            doc = app + "隐私政策\n\n" + company + "（以下简称“我们”）深知个人信息对您的重要性。本政策说明“" + app
                    + "”如何收集、使用和保护您的信息。\n\n一、我们收集的信息\n我们仅收集提供服务所必需的信息，不会在您同意前收集任何个人信息。\n\n"
                    + "二、信息的使用与共享\n我们不会向第三方出售您的个人信息；除法律法规要求外，未经您同意不会共享。\n\n"
                    + "三、您的权利\n您可以在应用内查看个人信息收集清单和共享清单，并可随时关闭个性化推荐。\n\n"
                    + "四、发布渠道\n" + extra("channelType", "") + "\n\n" + extra("app_privacy", "");
        } else {
            doc = app + "用户协议\n\n欢迎使用“" + app + "”。本协议是您与" + company
                    + "之间关于使用本应用的约定。\n\n一、服务内容\n我们向您提供本应用中的各项功能，并可能根据需要调整。\n\n"
                    + "二、用户行为\n您应合法使用本应用，不得利用本应用从事违法活动。\n\n"
                    + "三、免责声明\n应用内容仅供参考，因不可抗力造成的服务中断，我们不承担责任。\n\n" + extra("app_terms", "");
        }
        LinearLayout body = Pages.page(this, privacy ? "隐私政策" : "用户协议");
        ScrollView scroll = new ScrollView(this);
        TextView text = Pages.text(this, doc.trim(), 15, 0xFF333333);
        text.setLineSpacing(0, 1.3f);
        scroll.addView(text);
        body.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private String extra(String key, String fallback) {
        String v = getIntent().getStringExtra(key);
        return v == null ? fallback : v;
    }
}
