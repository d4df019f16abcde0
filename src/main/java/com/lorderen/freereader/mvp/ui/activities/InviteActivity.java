/*
 * Shows the user's invite code and invite rewards, and offers a bottom sheet for sharing an invite
 * link. loadData sets a fullscreen layout and, for a logged-in user, shows the code and asks the
 * presenter for reward info, which comes back through showInviteInfo. The invite button builds the
 * share sheet once and reuses it. Its BottomViewHolder sends a web-page message to a chat or
 * timeline scene through the WeChat SDK, or shares to QQ through Tencent, and closes the sheet
 * after each choice.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorderen.dialog.dialog.DialogUIUtils;
import com.lorderen.freereader.R;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.bean.InviteInfo;
import com.lorderen.freereader.mvp.presenter2.InvitePresenter;
import com.lorderen.freereader.mvp.view.InviteView;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

public class InviteActivity extends BaseActivity<InvitePresenter> implements InviteView {
    @BindView(R.id.tv_my_invite_code)
    TextView tvMyInviteCode;

    @BindView(R.id.tv_invite_unit_price)
    TextView tvInviteUnitPrice;

    @BindView(R.id.tv_sum_currency)
    TextView tvSumCurrency;

    @BindView(R.id.tv_invite_person)
    TextView tvInvitePerson;

    @BindView(R.id.tv_invite_explain)
    TextView tvInviteExplain;

    private BottomSheetDialog bottomSheetDialog;
    private BottomViewHolder bottomViewHolder;

    @Override
    public int getLayoutId () {

        return R.layout.activity_invite;
    }

    @Override
    public void showInviteInfo(InviteInfo inviteInfo) {
        // The same score fills both the price line and the third rule of the explanation text.
        tvInviteUnitPrice.setText("成功邀请+" + inviteInfo.getScore() + "书币，书币可兑换现金");
        tvInviteExplain.setText("3.您的好友至少签到3次(不需要连续签到),您将立即获得" + inviteInfo
                .getScore() + "书币");

        tvSumCurrency.setText(inviteInfo.getSum() + "书币");
        tvInvitePerson.setText(inviteInfo.getCount() + "人");
    }

    @Override
    protected void injectComponent() {
        super.injectComponent();
        buildComponent().injectInviteActivity(this);
    }

    @Override
    public void loadData() {
        // These flags let content draw under the status bar while keeping the layout stable as the
        // system bars change.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View
                .SYSTEM_UI_FLAG_LAYOUT_STABLE;
        getWindow().getDecorView().setSystemUiVisibility(flags);

        AccountManager am = AccountManager.getInstance();
        // When logged out, nothing is shown or requested, so the code and reward views keep their
        // layout text.
        if (am.isLoggedIn()) {
            AccountUser accountUser = am.getUser();
            // The code is shown upper-cased, behind a label.
            tvMyInviteCode.setText("我的邀请码：" + accountUser.getInviteCode().toUpperCase());
            presenter.loadInviteInfo(accountUser.getToken());
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @OnClick (R.id.tv_invite)
    public void invite () {
        // The sheet is built on the first tap only; later taps reuse the same dialog and holder,
        // so the SDK objects in BottomViewHolder are created once per activity.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_share, null);
            bottomSheetDialog.setContentView(view);

            bottomViewHolder = new BottomViewHolder(bottomSheetDialog);
            ButterKnife.bind(bottomViewHolder, view);
        }
        bottomSheetDialog.show();
    }

    @OnClick (R.id.iv_back)
    public void onClickBack () {
        onBackPressed();
    }

    @OnClick (R.id.tv_copy_invite_code)
    public void copyInviteCode () {
        ClipboardManager clipboard = (ClipboardManager)  getSystemService
                (CLIPBOARD_SERVICE);
        // Copies the whole TextView text, so the label prefix set in loadData is copied along with
        // the code.
        clipboard.setText(tvMyInviteCode.getText());

        DialogUIUtils.showBottomToast("复制成功");
    }

    public class BottomViewHolder {
        IWXAPI wxApi;
        Tencent tencent;
        Dialog dialog;

        public BottomViewHolder(Dialog dialog) {
            this.dialog = dialog;

            // Both SDK clients are created in the constructor, so they exist before any share
            // button can be tapped.
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);

            wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);

            wxApi.registerApp("YOUR_WECHAT_APP_ID");

        }

        public SendMessageToWX.Req buildShareRequest(int scene) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = "http://reader.example";
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = "爱上小说";
            msg.description = "爱上小说，不花钱海量免费小说想看就看，网络连载小说实时更新 " +
                    "。内容覆盖言情小说、武侠小说、穿越架空、玄幻修仙、总裁豪门、耽美同人等各种类型，世界之大，我们精心满足您的所需。";
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The timestamp gives each request a different transaction id from the one before it.
            req.transaction = "share" + String.valueOf(System.currentTimeMillis());
            req.message = msg;

            // Scene 1 targets a chat session and scene 2 the timeline; any other value leaves
            // req.scene unset.
            if (scene == 1) req.scene = SendMessageToWX.Req.WXSceneSession;
            else if (scene == 2) req.scene = SendMessageToWX.Req.WXSceneTimeline;
            return req;

        }

        @OnClick (R.id.share_wechat)
        public void shareWechat () {
            wxApi.sendReq(buildShareRequest(1));
            dialog.cancel();
        }

        @OnClick (R.id.share_friendster)
        public void shareFriendster () {
            wxApi.sendReq(buildShareRequest(2));
            dialog.cancel();
        }

        @OnClick (R.id.tv_cancel)
        public void cancel () {
            dialog.cancel();
        }

        @OnClick (R.id.share_qq)
        public void shareQQ() {
            Bundle params = new Bundle();
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL,"http://reader.example");
            params.putString(QQShare.SHARE_TO_QQ_TITLE, "爱上小说");
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY,"爱上小说，不花钱海量免费小说想看就看，网络连载小说实时更新 " +
                    "。内容覆盖言情小说、武侠小说、穿越架空、玄幻修仙、总裁豪门、耽美同人等各种类型，世界之大，我们精心满足您的所需。");
            params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "返回");
            params.putString("site", "YOUR_QQ_APP_ID");
            // No listener is passed, so the outcome of the QQ share is not reported back.
            tencent.shareToQQ(activity, params, null);

            // Each share path cancels the sheet right after handing off the request.
            dialog.cancel();
        }
    }
}
