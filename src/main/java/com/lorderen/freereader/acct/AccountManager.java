/*
 * Keeps the signed-in member's profile in persistent "user" config entries and mirrors it in one
 * in-memory AccountUser. saveUser writes every entry, rebuilds the cached user from storage and
 * then sets the sign flag. mergeUser updates only credit, type, vipEnd and noAdCount, and each is
 * written only when it differs. isLoggedIn rebuilds the cache on demand while the flag is set.
 * logout clears the cache and the flag but leaves the stored fields in place.
 */
package com.lorderen.freereader.acct;

import android.text.TextUtils;

import com.lorderen.freereader.config.core.BooleanConfig;
import com.lorderen.freereader.config.core.IntConfig;
import com.lorderen.freereader.config.core.StringConfig;

/**
 * 会员用户信息管理
 */
public class AccountManager {
    /**
     * The field is volatile so that double-checked locking in getInstance never hands out a partly
     * constructed manager.
     */
    private volatile static AccountManager instance;

    /**
     * Field initializers run before this body, so isSign is already set up here even though it is
     * declared further down.
     */
    private AccountManager() {
        if (isSign.getValue()) {
            loadUser();
        }
    }
    public static AccountManager getInstance() {
        if (instance == null) {//读取缓存用户信息
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null value means no user is loaded in memory; isLoggedIn and getUser rebuild it from
     * storage when the sign flag is true.
     */
    private AccountUser accountUser;

    /**
     * 是否登陆
     */
    BooleanConfig isSign = new BooleanConfig("user", "isSign", false);
    /**
     * 手机号
     */
    StringConfig phone = new StringConfig("user", "phone", null);
    /**
     * 标识
     */
    StringConfig token = new StringConfig("user", "token", null);
    /**
     * 用户名
     */
    StringConfig username = new StringConfig("user", "username", null);
    /**
     * 积分数量
     */
    IntConfig credit = new IntConfig("user", "credit", 0);
    /**
     * 会员类型
     */
    StringConfig type = new StringConfig("user", "type", null);
    /**
     * 会员期限结束时间
     */
    StringConfig vipEnd = new StringConfig("user", "vipEnd", null);
    /**
     * 去广告天数
     */
    IntConfig noAdCount = new IntConfig("user", "noAdCount", 0);
    /**
     * 推广码
     */
    StringConfig inviteCode = new StringConfig("user", "inviteCode", null);

    /**
     * Builds a new object from the stored values each time, replacing whatever was cached before.
     */
    private void loadUser() {
        accountUser = new AccountUser();
        accountUser.setPhone(phone.getValue());
        accountUser.setToken(token.getValue());
        accountUser.setUsername(username.getValue());
        accountUser.setCredit(credit.getValue());
        accountUser.setType(type.getValue());
        accountUser.setVipEnd(vipEnd.getValue());
        accountUser.setNoAdCount(noAdCount.getValue());
        accountUser.setInviteCode(inviteCode.getValue());
    }

    /**
     * Requires a loaded accountUser. Storage is written only on a change, so calling with the
     * current value does nothing.
     */
    public void setCredit(int credit) {
        if (accountUser.getCredit() != credit) {
            accountUser.setCredit(credit);
            this.credit.setValue(credit);
        }
    }

    public void saveUser(AccountUser user) {
        phone.setValue(user.getPhone());
        token.setValue(user.getToken());
        username.setValue(user.getUsername());
        credit.setValue(user.getCredit());
        type.setValue(user.getType());
        vipEnd.setValue(user.getVipEnd());
        noAdCount.setValue(user.getNoAdCount());
        inviteCode.setValue(user.getInviteCode());
        // Reading back after the writes keeps the cache equal to storage; the sign flag is set
        // last, after the profile is stored.
        loadUser();
        isSign.setValue(true);
    }

    public void setType(String type) {
        // TextUtils.equals treats two nulls as equal, so null to null writes nothing.
        if (!TextUtils.equals(accountUser.getType(), type)) {
            accountUser.setType(type);
            this.type.setValue(type);
        }
    }

    public void setNoAdCount(int noAdCount) {
        if (accountUser.getNoAdCount() != noAdCount) {
            accountUser.setNoAdCount(noAdCount);
            this.noAdCount.setValue(noAdCount);
        }
    }

    /**
     * Phone, token, username and inviteCode are not touched, so a merge keeps the stored identity.
     */
    public void mergeUser(AccountUser user) {
        setCredit(user.getCredit());
        setType(user.getType());
        setVipEnd(user.getVipEnd());
        setNoAdCount(user.getNoAdCount());
    }


    public void setVipEnd(String vipEnd) {
        if (!TextUtils.equals(accountUser.getVipEnd(), vipEnd)) {
            accountUser.setVipEnd(vipEnd);
            this.vipEnd.setValue(vipEnd);
        }
    }

    /**
     * Example: after a restart, accountUser is null but isSign is true, so the user is loaded from
     * storage and the method returns true.
     */
    public boolean isLoggedIn() {
        if (accountUser != null) {
            return true;
        } else if (isSign.getValue()) {
            loadUser();
            return true;
        } else {
            return false;
        }
    }

    public AccountUser getUser() {
        return isLoggedIn() ? accountUser : null;
    }

    /**
     * Stored profile fields remain until the next saveUser overwrites them; only the flag and the
     * cache are cleared.
     */
    public void logout() {
        accountUser = null;
        isSign.setValue(false);
    }


}
