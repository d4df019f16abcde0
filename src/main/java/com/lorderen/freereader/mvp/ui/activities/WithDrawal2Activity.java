/*
 * This is the second withdrawal screen. It shows the cash amount and coin cost handed over in the
 * intent and collects two text entries. After a confirmation dialog, it sends them with the coin
 * amount through presenter.requestPayCharge. The answer comes back through showPayChargeResult,
 * which stores the returned credit in AccountManager, closes the loading dialog opened on
 * confirmation and finishes the activity. Another tappable text opens an external page through an
 * ACTION_VIEW intent.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorderen.dialog.dialog.DialogUIUtils;
import com.lorderen.freereader.R;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.bean.PayChargeBean;
import com.lorderen.freereader.mvp.presenter2.PayPresenter2;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity;
import com.lorderen.freereader.mvp.view.PayChargeResultView;
import com.lorderen.freereader.widget.CustomDialog;

public class WithDrawal2Activity extends TitleActivity<PayPresenter2> implements PayChargeResultView{

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_coin)
    TextView tv_coin;
    @BindView(R.id.tv_download_zfb)
    TextView tv_download_zfb;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_name)
    EditText edit_name;

    /**
     * The coin cost read from the intent in loadData, later sent with the request.
     */
    private int coin;

    /**
     * Assigned only when the user confirms, and dismissed by showPayChargeResult.
     */
    Dialog loadingDialog;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_withdrawal2;
    }

    @Override
    public void loadData() {
        Intent intent = getIntent();
        // Missing extras fall back to 600 coins and 5. The coin text is negated before
        // concatenation, so 600 displays as "-600书币".
        coin = intent.getIntExtra("coin",600);
        tv_money.setText(intent.getIntExtra("money",5)+"元");
        tv_coin.setText(-coin+"书币");
        // The font tag colours only the download prompt; Html.fromHtml turns the markup into
        // styled text.
        String text = String.format("还没有支付宝?<font color=\"#F96060\">%s", "点击下载");
        tv_download_zfb.setText(Html.fromHtml(text));
    }

    @Override
    protected void injectComponent() {
        // Fills presenter through the component; the confirm button's handler depends on it being
        // set.
        this.buildComponent().injectWithDrawal2Activity(this);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }


    @Override
    public String getBarTitleText() {
        return "填写信息";
    }

    @OnClick({R.id.tv_download_zfb, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_download_zfb:
                Uri uri = Uri.parse("http://render.redpacket.example/p/f/jfxb4alj/pages/receive-redpacket/index.html?__webview_options__=ttb%253Dauto&sceneCode=C2C_APP_NEW&shareChannel=WeChat&shareUserId=0000000000000000&sharedUserId=&sign=SIGN_PLACEHOLDER");

                // Hands the address to whichever app handles ACTION_VIEW, so the page opens
                // outside this activity.
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent2);
                break;
            case R.id.tv_pay:
                String phone = edit_phone.getText().toString();
                String name = edit_name.getText().toString();
                // Both fields must be non-empty. isEmpty only checks for null or zero length, so
                // text made of spaces passes.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(name)) {
                    DialogUIUtils.showBottomToast("账号或名字不为空");
                } else {
                    submitWithdrawal();
                }
                break;
        }
    }

    /**
     * The request goes out only from the dialog's ok button; cancel just closes the dialog and
     * sends nothing.
     */
    public void submitWithdrawal() {
        final CustomDialog dialog = new CustomDialog(this, R.style.customDialog, R.layout.customdialog);
        dialog.show();
        // Both buttons are looked up in the dialog's own layout, R.layout.customdialog, not in the
        // activity.
        TextView cancelBtn = (TextView) dialog.findViewById(R.id.cancel);
        TextView okBtn = (TextView) dialog.findViewById(R.id.ok);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text fields are read at the moment of confirmation, and coin is the value
                // loaded from the intent.
                presenter.requestPayCharge(edit_phone.getText().toString(), edit_name.getText().toString(), coin);
                dialog.dismiss();

                //提交中的加载框
               loadingDialog=  DialogUIUtils.showMessageDialog(activity, "正在努力提交", true, true, true, true).show();

            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    @Override
    public void showPayChargeResult(PayChargeBean payChargeList) {
        // The credit from the result replaces the stored value, so later reads through
        // AccountManager see the new balance.
        AccountManager.getInstance().setCredit(payChargeList.getCredit());
        DialogUIUtils.showBottomToast("申请成功");
        loadingDialog.dismiss();
        // The loading dialog is dismissed first, then the screen closes.
        finish();
    }
}
