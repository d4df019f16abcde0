/*
 * Wraps one Retrofit service interface, chosen at construction, and turns app calls into book,
 * account, payment, lottery and config requests. The constructor reads the device and app
 * identifiers once into fields. For each JSON POST, buildBaseParams copies them into a new
 * JsonObject, the caller's fields are added, and the app-wide Gson instance serializes it into a
 * UTF-8 JSON body. Several GET-style calls pass the same identifiers as separate arguments
 * instead. Methods returning Observable hand back the service's stream untouched, so callers own
 * subscription and threading; the five methods returning JsonObject or JsonArray block on
 * Call.execute and return null when a caught exception occurs.
 */
package com.lorderen.freereader.data.request;

import android.util.Log;

import com.lorderen.device.util.DeviceInfo;
import com.lorderen.device.util.Logger;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.acct.Result;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.Attendance;
import com.lorderen.freereader.bean.AttendanceList;
import com.lorderen.freereader.bean.BookCurrencyRecord;
import com.lorderen.freereader.bean.BookMarks;
import com.lorderen.freereader.bean.InviteInfo;
import com.lorderen.freereader.bean.LotteryGo;
import com.lorderen.freereader.bean.LotteryInfo;
import com.lorderen.freereader.bean.LotteryRecord;
import com.lorderen.freereader.bean.Message;
import com.lorderen.freereader.bean.MessageCheck;
import com.lorderen.freereader.bean.NoAdInfo;
import com.lorderen.freereader.bean.NotAdCount;
import com.lorderen.freereader.bean.OrderInfoBean;
import com.lorderen.freereader.bean.PayChargeBean;
import com.lorderen.freereader.bean.RegisterInfo;
import com.lorderen.freereader.bean.SearchNewHotWord;
import com.lorderen.freereader.bean.SearchPromptBean;
import com.lorderen.freereader.bean.ShelfBookList;
import com.lorderen.freereader.bean.UnitPriceBookCurrencyList;
import com.lorderen.freereader.bean.VIPChargeBeans;
import com.lorderen.freereader.bean.WithDrawalBean;
import com.lorderen.freereader.data.api2.ReaderApi;
import com.lorderen.freereader.data.api.RetrofitServiceProvider;
import com.lorderen.freereader.pref.AppPreferences;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class ApiClient {
    /**
     * Kept after construction, but in this class it is only read in the constructor to pick
     * dataSource.
     */
    RetrofitServiceProvider api;
    /**
     * Every request method delegates to this one service, fixed for the lifetime of the instance
     * by the constructor's type argument.
     */
    private ReaderApi dataSource;
    /**
     * Identifier snapshot taken once in the constructor and never refreshed, so later requests
     * keep sending the values from construction time, for example the network type.
     */
    private String versionCode;
    private String channelId;
    private String fromId;
    private String packageName;
    private String network;
    private String imei;
    private String imsi;
    private String carrierId;
    private String macAddress;
    private String brand;
    private String model;
    private String asdk;
    private String uuid;
    private String patchVersion;

    /**
     * type 1 selects the reader service and 2 the API service; any other value, such as 0, 3 or a
     * negative number, falls back to the chapter service.
     */
    public ApiClient(RetrofitServiceProvider api,int type) {
        this.api = api;

        if (type == 1){
            dataSource = api.getReaderService();
        } else if (type == 2){
            dataSource = api.getApiService();
        } else {
            dataSource = api.getChapterService();
        }

        DeviceInfo deviceInfo = DeviceInfo.getInstance(APPApplication.getContext());
        versionCode = deviceInfo.getAppVersionCode();
        channelId = APPApplication.getChannelId();
        fromId = APPApplication.getFromId();
        packageName = deviceInfo.getPackageName();
        network = deviceInfo.getNetworkType2();

        imei = deviceInfo.getImei();
        imsi = deviceInfo.getImsi();
        carrierId = deviceInfo.getOperatorName();

        macAddress = deviceInfo.getMacAddress();
        brand = deviceInfo.getBrand();
        model = deviceInfo.getModel();
        asdk = deviceInfo.getSdkVersion();
        patchVersion = deviceInfo.getDefaultFlag();


        // A stored udid is reused when readUdid returns one; only on null is a new unique id
        // generated and written back, so later readUdid calls can return it instead of generating
        // another.
        String originUUID = deviceInfo.readUdid();
        if (null == originUUID) {
            originUUID = deviceInfo.getUniqueId();
            deviceInfo.writeUdid(originUUID);
        }
        uuid = originUUID;
    }

    /**
     * Returns a new object on every call, so fields a caller adds for one request never carry over
     * into the next. It always holds the same 14 identifier properties.
     */
    private JsonObject buildBaseParams(){
        JsonObject params = new JsonObject();
        params.addProperty("imei",imei);
        params.addProperty("versionCode",versionCode);
        params.addProperty("channelId",channelId);
        params.addProperty("fromId",fromId);
        params.addProperty("packageName",packageName);
        params.addProperty("network",network);
        params.addProperty("imsi",imsi);
        params.addProperty("carrierId",carrierId);
        params.addProperty("macAddress",macAddress);
        params.addProperty("brand",brand);
        params.addProperty("model",model);
        params.addProperty("asdk",asdk);
        params.addProperty("uuid",uuid);
        params.addProperty("patchVersion",patchVersion);
        return params;
    }

    ////////////////账号及用户功能url////////////////////////////
    public Observable<Result<RegisterInfo>> fetchRegisterInfo(){
        return dataSource.getRegisterInfo();
    }

    /**
     * 获取登录账号信息
     * @return
     * @param token
     */
    public Observable<Result<AccountUser>> fetchAccountInfo(final String token) {
        return dataSource.getUserInfo(token);
    }

    /**
     * 账号登录
     * @param username
     * @param password
     * @return
     */
    public Observable<Result<AccountUser>> loginAccount(String username, String password) {
        // The username and password travel in the JSON body next to the base params, not in the
        // URL.
        JsonObject params = buildBaseParams();
        params.addProperty("username", username);
        params.addProperty("password", password);

        String json = APPApplication.gsonInstance().toJson(params);
        // The same body recipe is used by every POST in this class: Gson serialization tagged as
        // UTF-8 JSON.
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(mediaType, json);
        return dataSource.login(body);
    }

    /**
     * 注销账号
     * @param token
     * @return
     */
    public Observable<Result<Object>> fetchOrderStatus(final String token) {
        // Only the base params go in the body; the token is passed separately to the service's
        // logout endpoint.
        JsonObject params = buildBaseParams();

        String json = APPApplication.gsonInstance().toJson(params);
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(mediaType, json);
        return dataSource.logout(token, body);
    }

    public Observable<Result<Object>> fetchNotice(final String phone){
        // Delegates the phone number unchanged to the modify-password SMS endpoint.
        return dataSource.sendModifyPasswordSms(phone);
    }

    public Observable<Result<Object>> sendSmsCode(final String phone){
        // Delegates the phone number unchanged to the register SMS endpoint.
        return dataSource.sendRegisterSms(phone);
    }

    public Observable<Result<Object>> submitBookIds(final String token,final List<String> num){
        // The token and the list are passed as given to the delete-shelf-books endpoint.
        return dataSource.deleteShelfBooks(token, num);
    }

    /**
     * Posts the phone, password, verification code and invite code with the base params to the
     * register endpoint.
     */
    public Observable<Result<Object>> registerWithInvite(String phone, String password, String code,String inviteCode){
        JsonObject params = buildBaseParams();
        params.addProperty("phone", phone);
        params.addProperty("password", password);
        params.addProperty("code", code);
        params.addProperty("inviteCode",inviteCode);
        String json = APPApplication.gsonInstance().toJson(params);
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(mediaType, json);
        // the request body is already built; keep the password out of the log
        params.remove("password");
        Logger.logInfo("hugereader-",APPApplication.gsonInstance().toJson(params));
        return dataSource.register(body);
    }

    /**
     * Builds a body of phone, code and password, but sends it to the modify-password endpoint, not
     * register.
     */
    public Observable<Result<Object>> registerAccount(String phone, String code, String password) {
        JsonObject params = buildBaseParams();
        params.addProperty("code", code);
        params.addProperty("phone", phone);
        params.addProperty("password", password);

        String json = APPApplication.gsonInstance().toJson(params);
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(mediaType, json);

        return dataSource.modifyPassword(body);
    }

    public Observable<JsonObject> fetchBookData(int type) {
        return dataSource.getRanking(type);
    }

    public Observable<JsonObject> fetchRanking(String id) {
        return dataSource.getRankingById(id);
    }

    public Observable<JsonObject> fetchDataByType(int type) {
        return dataSource.getSk52Ranking(type);
    }

    ////////////////书籍相关接口////////////////////////////////
    public Observable<JsonObject> fetchBookCover(String id) {
        return dataSource.getBookDetail(id);
    }

    /**
     * Asks for the fixed "chapters" view through the V2 endpoint; fetchChapterList and
     * fetchChaptersSync use the non-V2 form with the same value.
     */
    public Observable<JsonObject> fetchChapterIndex(String id) {
        return dataSource.getMixAtocV2(id, "chapters");
    }

    public Observable<JsonObject> fetchChapterList(String id) {
        return dataSource.getMixAtoc(id, "chapters");
    }

    /**
     * Blocks the calling thread until the response arrives, so Android forbids calling it from the
     * main thread. It returns null on IOException and also when body() is null for an unsuccessful
     * response; other exceptions propagate.
     */
    public JsonObject fetchBookInfoSync(String id) {
        Call<JsonObject> call = dataSource.getBookDetailCall(id);
        JsonObject responseBody = null;
        try {
            responseBody = call.execute().body();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseBody;
    }


    //////////////////书籍列表获取//////////////////////////////////
    public Observable<JsonObject> fetchBookDetail(String major,int start,int limit) {
        // start and limit are passed through unchanged to the by-tags endpoint.
        return dataSource.getBooksByTags(major, start, limit);
    }

    public Observable<JsonObject> fetchBookList(String bookList) {
        return dataSource.getRelatedBooks(bookList);
    }

    public Observable<JsonObject> fetchCategories(String key) {
        return dataSource.autoCompleteBooks(key);
    }

    public Observable<JsonObject> fetchRankList(String key) {
        return dataSource.getChapter(key);
    }

    public Observable<JsonObject> fetchBookRanking(String id) {
        return dataSource.getBookList(id);
    }

    public Observable<JsonObject> fetchUserProfile(String key,String sharePrefs) {
        // The arguments are swapped here: sharePrefs goes first and key second in the service
        // call.
        return dataSource.getChapterContent(sharePrefs,key);
    }

    public Observable<JsonObject> fetchSecondaryContent(String key,String value) {
        // The same swap: value goes first and key second.
        return dataSource.getChapterContentV2(value,key);
    }

    //////////////////账号积分相关////////////////////////////////////////////////////
    /**
     * 获取绑定提现手机号信息
     * @return
     */
    public Observable<Result<WithDrawalBean>> fetchWithdrawInfo() {
        // The token comes from the logged-in user held by AccountManager rather than from the
        // caller.
        String sharePrefs = AccountManager.getInstance().getUser().getToken();
        return dataSource.requestWithdrawal(sharePrefs);
    }

    /**
     * 获取绑定提现余额和兑换积分信息
     * @return
     */
    public Observable<Result<WithDrawalBean>> fetchWithdrawBalance() {
        String sharePrefs = AccountManager.getInstance().getUser().getToken();
        return dataSource.payWithdrawal(sharePrefs);
    }

    /**
     * 兑换时使用的关联接口
     * @param scale
     * @param scale1
     * @return
     */
    public Observable<Result<OrderInfoBean>> createOrder(int scale, int scale1) {
        // scale and scale1 are sent as "scale" and "score", together with the current time in
        // epoch milliseconds as "t". For example, createOrder(10, 1000) sends scale 10, score 1000
        // and t set to the clock time. The body goes to payByAlipay with the current user's token.
        JsonObject params = buildBaseParams();
        params.addProperty("scale", scale);
        params.addProperty("score", scale1);
        params.addProperty("t", System.currentTimeMillis());

        String json = APPApplication.gsonInstance().toJson(params);
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(mediaType, json);
        String token = AccountManager.getInstance().getUser().getToken();
        return dataSource.payByAlipay(token, body);
    }

    /**
     * Builds the same body as createOrder but sends it to the WeChat payment endpoint.
     */
    public Observable<Result<OrderInfoBean>> createOrderWithToken(int scale, int score){
        JsonObject params = buildBaseParams();
        params.addProperty("scale", scale);
        params.addProperty("score", score);
        params.addProperty("t", System.currentTimeMillis());

        String json = APPApplication.gsonInstance().toJson(params);
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(mediaType, json);
        String token = AccountManager.getInstance().getUser().getToken();

        return dataSource.payByWechat(token,body);
    }

    /**
     * 添加手机号及提现金额信息
     * @param alipay
     * @param aliName 账号
     * @return
     */
    public Observable<Result<PayChargeBean>> payByAlipay(String alipay, String aliName, int score) {
        // Sends the alipay account, aliName, score and the current time to the add-withdrawal
        // endpoint under the current user's token.
        JsonObject params = buildBaseParams();
        params.addProperty("alipay", alipay);
        params.addProperty("aliName", aliName);
        params.addProperty("score", score);
        params.addProperty("t", System.currentTimeMillis());

        String json = APPApplication.gsonInstance().toJson(params);
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(mediaType, json);
        String token = AccountManager.getInstance().getUser().getToken();
        return dataSource.addWithdrawal(token, body);
    }

    /**
     * 向接口提交阿里支付成功返回结果
     * @param alipay
     * @return
     */
    public Observable<Result<PayChargeBean>> submitPayResult(String alipay) {
        // The payment result string is posted as "resultInfo" to the Alipay sign endpoint.
        JsonObject params = buildBaseParams();
        params.addProperty("resultInfo", alipay);

        String json = APPApplication.gsonInstance().toJson(params);
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(mediaType, json);
        String token = AccountManager.getInstance().getUser().getToken();
        return dataSource.getAlipaySign(token, body);
    }

    /**
     * 向接口提交微信支付成功返回结果
     * @param alipay
     * @return
     */
    public Observable<Result<PayChargeBean>> submitAltPayResult(String alipay){
        // Builds the same "resultInfo" body as submitPayResult but posts it to the WeChat sign
        // endpoint.
        JsonObject params = buildBaseParams();
        params.addProperty("resultInfo", alipay);

        String json = APPApplication.gsonInstance().toJson(params);
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(mediaType, json);
        String token = AccountManager.getInstance().getUser().getToken();
        return dataSource.getWechatSign(token, body);
    }

    /**
     * 获取积分信息和提现信息
     * @return
     */
    public Observable<Result<UnitPriceBookCurrencyList>> fetchCurrencyPrices(String token) {
        return dataSource.getCreditSources(token);
    }

    /**
     * 获取消息
     * @param token
     * @param start
     * @return
     */
    public Observable<Result<Message>> fetchMessages(String token, int start){
        // start is forwarded as is; this class adds no paging arithmetic.
        return dataSource.getNotices(token, start);
    }

    /**
     * 获取积分消耗记录
     * @param token
     * @param start
     * @return
     */
    public Observable<Result<BookCurrencyRecord>> fetchCurrencyRecords(String token, int start) {
        return dataSource.getCreditDetails(token, start);

    }

    /**
     * 激活码兑换VIP
     * @param sharePrefs
     * @return
     */
    public Observable<Result<PayChargeBean>> redeemVipCode(final String sharePrefs){
        // The code argument is sent as "vipCode" with the current time, using the current user's
        // token rather than one supplied by the caller.
        JsonObject params = buildBaseParams();
        params.addProperty("vipCode",sharePrefs);
        params.addProperty("t", System.currentTimeMillis());
        String token = AccountManager.getInstance().getUser().getToken();
        String json = APPApplication.gsonInstance().toJson(params);
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(mediaType, json);
        return dataSource.buyVip(token,body);
    }

    public Observable<Result<Object>> saveBookMarks(final String token, final BookMarks num){
        return dataSource.addBookmark(token, num);
    }

    public Observable<Result<Object>> updateBookMarks(final String token, final BookMarks marks){
        // Despite the name, this delegates to the delete-bookmark endpoint.
        return dataSource.deleteBookmark(token, marks);
    }

    /**
     * 保存书籍到书架
     * @param num
     * @param sharePrefs
     * @return
     */
    public Observable<Result<Object>> saveShelf(String sharePrefs, ShelfBookList num) {
        return dataSource.addToShelf(sharePrefs, num);
    }

    public Observable<JsonObject> fetchChapterInfo(String key,int start,int limit) {
        // key, start and limit are forwarded to the search-by-author endpoint.
        return dataSource.searchByAuthor(key, start, limit);
    }

    /**
     * 保存书籍阅读与查看记录
     * @param num
     * @param token
     * @return
     */
    public Observable<Result<BookMarks>> uploadBookMarks(String token, BookMarks num){
        // Sends the bookmarks to the sync endpoint, which returns a Result wrapping BookMarks.
        return dataSource.syncBookmarks(token, num);
    }
    /**
     * 获取书架最近阅读信息
     * @param token
     * @param num
     * @return
     */
    public Observable<Result<ShelfBookList>> uploadShelf(String token,ShelfBookList num){
        // Sends the shelf list to the sync endpoint, which returns a Result wrapping
        // ShelfBookList.
        return dataSource.syncShelf(token, num);
    }

    public Observable<Result<AttendanceList>> fetchAttendanceList(String token){
        return dataSource.getSigninList(token);
    }

    public Observable<Result<Attendance>> fetchAttendance(String token){
        return dataSource.signIn(token);
    }

    public Observable<Result<VIPChargeBeans>> fetchVipCharges() {
        String token = AccountManager.getInstance().getUser().getToken();

        return dataSource.getVipList(token);
    }

    public Observable<Result<NotAdCount>> recordNoAdUse(final String sharePrefs, final long time, final int score){
        // Unlike createOrder, the "t" timestamp here comes from the caller, so retries can resend
        // the same value.
        JsonObject params = buildBaseParams();
        params.addProperty("t", time);
        params.addProperty("score", score);

        String json = APPApplication.gsonInstance().toJson(params);
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(mediaType, json);

        return dataSource.useNoAdCredit(sharePrefs, body);
    }

    public Observable<Result<Object>> submitFeedback(final String token,final String text) {
        return dataSource.submitFeedback(token, text);
    }

    public Observable<Result<MessageCheck>> fetchMessageCheck(String token, long ts) {

        return dataSource.checkNotice(token,ts);
    }

    /**
     * 消耗应用内积分
     * @param token
     * @param amount
     * @param score
     * @param time
     * @return
     */
    public Observable<Result<NotAdCount>> buyNotAd(final String token,final int amount, final int score, final long time) {
        // Sends amount, score and the caller's time to the buy-no-ad-ticket endpoint.
        JsonObject params = buildBaseParams();
        params.addProperty("amount", amount);
        params.addProperty("score", score);
        params.addProperty("t", time);

        String json = APPApplication.gsonInstance().toJson(params);
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(mediaType, json);

        return dataSource.buyNoAdTicket(token, body);
    }

    public Observable<Result<NotAdCount>> useNotAd(final String sharePrefs,final long time) {
        // Only the caller's time is added to the base params before posting to the
        // use-no-ad-ticket endpoint.
        JsonObject params = buildBaseParams();
        params.addProperty("t", time);

        String json = APPApplication.gsonInstance().toJson(params);
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(mediaType, json);

        return dataSource.useNoAdTicket(sharePrefs, body);
    }

    public Observable<Result<NoAdInfo>> fetchNoAdInfo() {
        return dataSource.getNoAdCreditInfo();
    }

    public Observable<JsonObject> fetchDefaultConfig() {
        return dataSource.getGenderRankings();
    }

    public Observable<JsonObject> fetchSystemConfig() {
        // Passes the 14 identifiers as separate arguments in buildBaseParams' order; the
        // getBanners, checkIntegral, getNovelConfig and getModelConfig calls below repeat this
        // order, so a change to the service signature must be mirrored in every one of them.
        return dataSource.getPopUpStrategy(imei,versionCode,channelId,fromId,packageName,network,imsi,carrierId,macAddress,brand,model,asdk,uuid,patchVersion);
    }

    public Observable<JsonObject> fetchUpdatedBooks(String id) {
        return dataSource.getBookDetailV2(id);
    }

    public Observable<JsonObject> fetchChapterJson(String key,int start,int limit) {
        return dataSource.fuzzySearchBooks(key, start, limit);
    }


    ////////////////初始化请求//////////////////////////////
    public Observable<JsonObject> fetchAppConfig() {
        return dataSource.getRecommendedBooks();
    }

    public Observable<JsonObject> fetchDeviceConfig() {
        return dataSource.getBanners(imei,versionCode,channelId,fromId,packageName,network,imsi,carrierId,macAddress,brand,model,asdk,uuid,patchVersion);
    }

    public Observable<JsonObject> fetchPlatformConfig() {
        return dataSource.checkIntegral(imei,versionCode,channelId,fromId,packageName,network,imsi,carrierId,macAddress,brand,model,asdk,uuid,patchVersion);
    }

    public Observable<JsonObject> fetchAppInfo() {
        return dataSource.getNovelConfig(imei,versionCode,channelId,fromId,packageName,network,imsi,carrierId,macAddress,brand,model,asdk,uuid,patchVersion);
    }

    /**
     * Catches Exception rather than IOException, so runtime failures during execute also end in a
     * null return.
     */
    public JsonObject fetchBookInfoRaw(String id) {
        Call<JsonObject> call = dataSource.getChapterCall(id);
        JsonObject responseBody = null;
        try {
            responseBody = call.execute().body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseBody;
    }

    public Observable<JsonObject> fetchBookWithKey(String key) {
        // Sends the same 14 identifiers, with key appended as the last argument.
        return dataSource.getModelConfig(imei,versionCode,channelId,fromId,packageName,network,imsi,carrierId,macAddress,brand,model,asdk,uuid,patchVersion,key);
    }

    public Observable<JsonObject> fetchBookPage(String gender, String type, String major, String minor, int start, int limit) {
        return dataSource.getBooksByCategories(gender, type, major, minor, start, limit);
    }

    public Observable<JsonObject> fetchPrefsParams() {
        // Reads the ad task id, ad date and ad params from AppPreferences. The double quotes are
        // stripped before URL-encoding, so {"a":1} becomes {a:1} and then %7Ba%3A1%7D. Only imei,
        // versionCode, channelId, fromId, packageName and patchVersion are sent from the
        // identifier set.
        long sharePrefs = AppPreferences.getInstance(APPApplication.getContext()).getAdTaskId();
        long adDate = AppPreferences.getInstance(APPApplication.getContext()).getAdDate();
        String adParams = AppPreferences.getInstance(APPApplication.getContext()).getAdParams().replaceAll("\"", "");
        String encodedParams = URLEncoder.encode(adParams);
        return dataSource.checkAdTask(imei,versionCode,channelId,fromId,packageName,sharePrefs,adDate,encodedParams,patchVersion);
    }

    public Observable<Result<LotteryInfo>> fetchLotteryInfo(String token) {
        return dataSource.getLotteryInfo(token);
    }

    public Observable<Result<LotteryRecord>> fetchLotteryRecords(final String token, int start) {
        return dataSource.getLotteryRecords(token, start);
    }


    public Observable<Result<LotteryGo>> startLottery(String token, int times, long t) {
        JsonObject params = buildBaseParams();
        // The times argument is sent as "cost".
        params.addProperty("cost", times);
        params.addProperty("t", t);

        String json = APPApplication.gsonInstance().toJson(params);
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(mediaType, json);
        return dataSource.goLottery(token, body);
    }

    public Observable<Result<SearchPromptBean>> fetchSearchPrompt(int temp) {
        // temp is forwarded unchanged to the search-prompt endpoint.
        return dataSource.searchPrompts(temp);
    }

    public Observable<Result<SearchNewHotWord>> fetchSearchHotWords(int temp) {
        return dataSource.searchHotWords(temp);
    }

    public JsonObject fetchChaptersSync(String id) {
        // Blocking counterpart of fetchChapterList, using the same "chapters" value; it returns
        // null on IOException.
        Call<JsonObject> call = dataSource.getMixAtocCall(id, "chapters");
        JsonObject responseBody = null;
        try {
            responseBody = call.execute().body();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseBody;
    }

    public JsonObject fetchJsonSync(String key, String token) {
        // The arguments are swapped: token goes first and key second, as in fetchUserProfile.
        Call<JsonObject> call = dataSource.getChapterContentCall(token,key);
        JsonObject responseBody = null;
        try {
            responseBody = call.execute().body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseBody;
    }
    public JsonArray fetchUpdatedArray(String id) {
        // Requests the fixed "updated" view. Failures are logged through Logger under the
        // hugereader- tag instead of printStackTrace, and the method then returns null.
        Call<JsonArray> call = dataSource.getBookArrayCall("updated", id);
        JsonArray responseBody = null;
        try {
            responseBody = call.execute().body();
        } catch (Exception e) {
            Logger.logError("hugereader-", Log.getStackTraceString(e));
        }
        return responseBody;

    }

    public Observable<Result<InviteInfo>> fetchInviteInfo(String token) {
        // The token is forwarded as given.
        return dataSource.getInviteInfo(token);
    }

}
