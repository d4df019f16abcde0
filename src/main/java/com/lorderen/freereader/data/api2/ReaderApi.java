/*
 * Declares a Retrofit interface for a reader backend covering account, book search and detail,
 * rankings, chapter lists and content, shelf and bookmark sync, notices, credits, lottery, ad-free
 * tickets, sign-in, payment, VIP and withdrawal. Account and wallet calls return
 * Observable<Result<T>> with typed beans, while catalog and content calls return raw Gson
 * JsonObject or JsonArray for callers to pick apart. Observable returns need an RxJava call
 * adapter on the Retrofit instance, and JSON returns need a matching converter. The Call-returning
 * twins can instead be run with execute() or enqueue(). A token argument is sent as the "token"
 * header, and Retrofit drops that header when the argument is null.
 */
package com.lorderen.freereader.data.api2;

import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.acct.Result;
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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Reader service Retrofit API definitions.
 */
public interface ReaderApi {

    // ======================================================================
    // User account
    // ======================================================================

    @POST("user/login")
    Observable<Result<AccountUser>> login(@Body RequestBody body);

    /**
     * Shares the "user/" prefix with login but leaves the payload untyped as Object.
     */
    @POST("user/regist")
    Observable<Result<Object>> register(@Body RequestBody body);

    @Headers("Need-Token: true")
    @POST("user/logout")
    Observable<Result<Object>> logout(@Header("token") String token, @Body RequestBody body);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL. Relative paths such as "user/login" are appended to the base URL's path
     * instead, so the two resolve alike only when the base URL's path is just "/".
     */
    @GET("/user/info")
    Observable<Result<AccountUser>> getUserInfo(@Header("token") String token);

    /**
     * Takes no token and no parameters.
     */
    @GET("user/registInfo")
    Observable<Result<RegisterInfo>> getRegisterInfo();

    @GET("user/inviteInfo")
    Observable<Result<InviteInfo>> getInviteInfo(@Header("token") String token);

    /**
     * The feedback text goes through the Retrofit converter as a body object rather than a form
     * field, so its wire encoding depends on which converters are registered.
     */
    @POST("/user/feedback")
    Observable<Result<Object>> submitFeedback(@Header("token") String token, @Body String content);

    @GET("user/smsCode/regist/{phone}")
    Observable<Result<Object>> sendRegisterSms(@Path("phone") String phone);

    /**
     * Differs from sendRegisterSms only in the path segment before the phone number.
     */
    @GET("user/smsCode/modifyPwd/{phone}")
    Observable<Result<Object>> sendModifyPasswordSms(@Path("phone") String phone);

    /**
     * Sends no token header; all input travels in the caller-built RequestBody.
     */
    @POST("user/modifyPwd")
    Observable<Result<Object>> modifyPassword(@Body RequestBody body);

    // ======================================================================
    // Book discovery
    // ======================================================================

    @GET("book/{bookId}")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<JsonObject> getBookDetail(@Path("bookId") String bookId);

    /**
     * The v2 twin of getBookDetail under "book_v2/". The request Cache-Control max-age of 3600
     * seconds lets an OkHttp cache, if one is configured, answer with a stored response up to one
     * hour old.
     */
    @GET("book_v2/{bookId}")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<JsonObject> getBookDetailV2(@Path("bookId") String bookId);

    /**
     * Same request as getBookDetail, but as a plain Retrofit Call. A Call can be executed only
     * once, so running it again needs clone().
     */
    @GET("book/{bookId}")
    @Headers("Cache-Control: public, max-age=3600")
    Call<JsonObject> getBookDetailCall(@Path("bookId") String bookId);

    /**
     * Carries no Cache-Control header of its own, unlike the search calls around it.
     */
    @GET("book/auto-complete")
    Observable<JsonObject> autoCompleteBooks(@Query("query") String query);

    /**
     * start and limit are primitive ints, so both are always present in the query string, even
     * when zero.
     */
    @GET("book_v2/fuzzy-search")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<JsonObject> fuzzySearchBooks(@Query("query") String query,
                                   @Query("start") int start,
                                   @Query("limit") int limit);

    /**
     * Retrofit URL-encodes the author value, so a name in Chinese characters goes out
     * percent-encoded as UTF-8.
     */
    @GET("book/accurate-search")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<JsonObject> searchByAuthor(@Query("author") String author,
                                 @Query("start") int start,
                                 @Query("limit") int limit);

    @GET("book/by-categories")
    Observable<JsonObject> getBooksByCategories(@Query("gender") String gender,
                                       @Query("type") String type,
                                       @Query("major") String major,
                                       @Query("minor") String minor,
                                       @Query("start") int start,
                                       @Query("limit") int limit);

    /**
     * tags is a single string, so several tags have to be joined by the caller before they are
     * sent as one encoded value.
     */
    @GET("sortBook/by-tags")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<JsonObject> getBooksByTags(@Query("tags") String tags,
                                 @Query("start") int start,
                                 @Query("limit") int limit);

    /**
     * The book id fills the path segment before the fixed "recommend" segment.
     */
    @GET("book/{bookId}/recommend")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<JsonObject> getRelatedBooks(@Path("bookId") String bookId);

    @GET("reader/recommend")
    Observable<JsonObject> getRecommendedBooks();

    /**
     * Fourteen String device and build values go out as query parameters; any the caller passes as
     * null is omitted rather than sent empty.
     */
    @GET("reader/banner")
    Observable<JsonObject> getBanners(
            @Query("imei") String imei,
            @Query("versionCode") String versionCode,
            @Query("channelId") String channelId,
            @Query("fromId") String fromId,
            @Query("packageName") String packageName,
            @Query("network") String network,
            @Query("imsi") String imsi,
            @Query("carrierId") String carrierId,
            @Query("macAddress") String macAddress,
            @Query("brand") String brand,
            @Query("model") String model,
            @Query("asdk") String asdk,
            @Query("uuid") String uuid,
            @Query("patchVersion") String patchVersion);

    /**
     * Takes the same fourteen parameters as getBanners, with modelId appended last. All fifteen
     * are Strings, so swapped arguments still compile.
     */
    @GET("reader/model")
    Observable<JsonObject> getModelConfig(
            @Query("imei") String imei,
            @Query("versionCode") String versionCode,
            @Query("channelId") String channelId,
            @Query("fromId") String fromId,
            @Query("packageName") String packageName,
            @Query("network") String network,
            @Query("imsi") String imsi,
            @Query("carrierId") String carrierId,
            @Query("macAddress") String macAddress,
            @Query("brand") String brand,
            @Query("model") String model,
            @Query("asdk") String asdk,
            @Query("uuid") String uuid,
            @Query("patchVersion") String patchVersion,
            @Query("modelId") String modelId);

    @GET("book-list/{listId}")
    Observable<JsonObject> getBookList(@Path("listId") String listId);

    // ======================================================================
    // Ranking
    // ======================================================================

    @GET("rankingV2/gender")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<JsonObject> getGenderRankings();

    /**
     * Takes an int id under "rankingV2/", while getRankingById takes a String under "ranking/";
     * these are separate endpoints, not overloads.
     */
    @GET("rankingV2/{rankId}")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<JsonObject> getRanking(@Path("rankId") int rankId);

    @GET("ranking/{rankId}")
    Observable<JsonObject> getRankingById(@Path("rankId") String rankId);

    @GET("rankingV2/sk52list")
    Observable<JsonObject> getSk52Ranking(@Query("limit") int limit);

    // ======================================================================
    // Chapter & content
    // ======================================================================

    @GET("mix-atoc/{bookId}")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<JsonObject> getMixAtoc(@Path("bookId") String bookId,
                             @Query("view") String view);

    /**
     * The v2 twin of getMixAtoc; view is dropped from the URL when null.
     */
    @GET("mix-atoc_v2/{bookId}")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<JsonObject> getMixAtocV2(@Path("bookId") String bookId,
                                @Query("view") String view);

    /**
     * Call form of getMixAtoc with the same path, query and cache header.
     */
    @GET("mix-atoc/{bookId}")
    @Headers("Cache-Control: public, max-age=3600")
    Call<JsonObject> getMixAtocCall(
            @Path("bookId") String bookId,
            @Query("view") String view);

    /**
     * The whole link is placed in one path segment, and Retrofit percent-encodes its slashes. A
     * link "a/b" therefore reaches the server as "chapter/a%2Fb".
     */
    @GET("chapter/{link}")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<JsonObject> getChapter(@Path("link") String link);

    /**
     * Call twin of getChapter, encoding link the same way.
     */
    @GET("chapter/{link}")
    @Headers("Cache-Control: public, max-age=3600")
    Call<JsonObject> getChapterCall(@Path("link") String link);

    /**
     * Unlike getChapter, the link travels as a query value with bookId alongside, so it is not
     * squeezed into a single path segment.
     */
    @GET("chapter/content")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<JsonObject> getChapterContent(
            @Query("link") String link,
            @Query("bookId") String bookId);

    /**
     * Uses the v2 path with the same two query values.
     */
    @GET("chapter_v2/content")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<JsonObject> getChapterContentV2(
            @Query("link") String link,
            @Query("bookId") String bookId);

    /**
     * Call form of getChapterContent.
     */
    @GET("chapter/content")
    @Headers("Cache-Control: public, max-age=3600")
    Call<JsonObject> getChapterContentCall(
            @Query("link") String link,
            @Query("bookId") String bookId);

    // ======================================================================
    // Bookshelf (shelf)
    // ======================================================================

    @Headers("Content-Type: application/json")
    @POST("shelf/sync")
    Observable<Result<ShelfBookList>> syncShelf(
            @Header("token") String token,
            @Body ShelfBookList body);

    /**
     * Uses the same ShelfBookList body type as syncShelf but returns an untyped Result<Object>.
     */
    @Headers("Content-Type: application/json")
    @POST("shelf/add")
    Observable<Result<Object>> addToShelf(
            @Header("token") String token,
            @Body ShelfBookList body);

    /**
     * The bare string list is passed through the converter as the body, so an empty list still
     * produces a request.
     */
    @Headers("Content-Type: application/json")
    @POST("shelf/delete")
    Observable<Result<Object>> deleteShelfBooks(
            @Header("token") String token,
            @Body List<String> books);

    /**
     * Returns a typed BookMarks result, while addBookmark and deleteBookmark return
     * Result<Object>; all three take a BookMarks body.
     */
    @Headers("Content-Type: application/json")
    @POST("bookmark/sync")
    Observable<Result<BookMarks>> syncBookmarks(
            @Header("token") String token,
            @Body BookMarks body);

    /**
     * Same body type as syncBookmarks; only the path and result type differ.
     */
    @Headers("Content-Type: application/json")
    @POST("bookmark/add")
    Observable<Result<Object>> addBookmark(
            @Header("token") String token,
            @Body BookMarks body);

    /**
     * Same body type again, posted to the delete path.
     */
    @Headers("Content-Type: application/json")
    @POST("bookmark/delete")
    Observable<Result<Object>> deleteBookmark(
            @Header("token") String token,
            @Body BookMarks body);

    // ======================================================================
    // Check / integral / message
    // ======================================================================

    @GET("reader/checkADTask")
    Observable<JsonObject> checkAdTask(
            @Query("imei") String imei,
            @Query("versionCode") String versionCode,
            @Query("channelId") String channelId,
            @Query("fromId") String fromId,
            @Query("packageName") String packageName,
            @Query("taskId") long taskId,
            @Query("date") long date,
            @Query("params") String params,
            @Query("patchVersion") String patchVersion);

    /**
     * Takes exactly the parameter list of getBanners, so one set of device values can feed both.
     */
    @GET("integral/check")
    Observable<JsonObject> checkIntegral(
            @Query("imei") String imei,
            @Query("versionCode") String versionCode,
            @Query("channelId") String channelId,
            @Query("fromId") String fromId,
            @Query("packageName") String packageName,
            @Query("network") String network,
            @Query("imsi") String imsi,
            @Query("carrierId") String carrierId,
            @Query("macAddress") String macAddress,
            @Query("brand") String brand,
            @Query("model") String model,
            @Query("asdk") String asdk,
            @Query("uuid") String uuid,
            @Query("patchVersion") String patchVersion);

    /**
     * page is an int and always sent, and the token header is dropped if null.
     */
    @GET("notice/list")
    Observable<Result<Message>> getNotices(
            @Header("token") String token,
            @Query("page") int page);

    /**
     * The long argument is always sent as the "t" query value.
     */
    @GET("notice/check")
    Observable<Result<MessageCheck>> checkNotice(
            @Header("token") String token,
            @Query("t") long t);

    /**
     * searchHotWords and searchPrompts hit the same "search" path and differ only in the type
     * query value. The response is parsed into the declared bean, whichever type value was sent.
     */
    @GET("search")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<Result<SearchNewHotWord>> searchHotWords(@Query("type") int type);

    /**
     * Same request shape as searchHotWords; only the target bean differs.
     */
    @GET("search")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<Result<SearchPromptBean>> searchPrompts(@Query("type") int type);

    /**
     * Another call with the getBanners parameter list, under "reader/popUpStrategy".
     */
    @GET("reader/popUpStrategy")
    Observable<JsonObject> getPopUpStrategy(
            @Query("imei") String imei,
            @Query("versionCode") String versionCode,
            @Query("channelId") String channelId,
            @Query("fromId") String fromId,
            @Query("packageName") String packageName,
            @Query("network") String network,
            @Query("imsi") String imsi,
            @Query("carrierId") String carrierId,
            @Query("macAddress") String macAddress,
            @Query("brand") String brand,
            @Query("model") String model,
            @Query("asdk") String asdk,
            @Query("uuid") String uuid,
            @Query("patchVersion") String patchVersion);

    /**
     * Same fourteen device parameters again, under "reader/novel".
     */
    @GET("reader/novel")
    Observable<JsonObject> getNovelConfig(
            @Query("imei") String imei,
            @Query("versionCode") String versionCode,
            @Query("channelId") String channelId,
            @Query("fromId") String fromId,
            @Query("packageName") String packageName,
            @Query("network") String network,
            @Query("imsi") String imsi,
            @Query("carrierId") String carrierId,
            @Query("macAddress") String macAddress,
            @Query("brand") String brand,
            @Query("model") String model,
            @Query("asdk") String asdk,
            @Query("uuid") String uuid,
            @Query("patchVersion") String patchVersion);

    // ======================================================================
    // Book currency / lottery / no-ad
    // ======================================================================

    @GET("credit/details")
    Observable<Result<BookCurrencyRecord>> getCreditDetails(
            @Header("token") String token,
            @Query("page") int page);

    /**
     * A token-only GET returning the credit source list bean.
     */
    @GET("credit/sources")
    Observable<Result<UnitPriceBookCurrencyList>> getCreditSources(@Header("token") String token);

    @Headers("Content-Type: application/json")
    @POST("/lottery/go")
    Observable<Result<LotteryGo>> goLottery(
            @Header("token") String token,
            @Body RequestBody body);

    @GET(" /lottery/info")
    Observable<Result<LotteryInfo>> getLotteryInfo(@Header("token") String token);

    /**
     * Paged with an int page, like getCreditDetails and getNotices.
     */
    @GET("/lottery/record")
    Observable<Result<LotteryRecord>> getLotteryRecords(
            @Header("token") String token,
            @Query("page") int page);

    /**
     * The only noAd call without a token header.
     */
    @GET("/noAd/creditInfo")
    Observable<Result<NoAdInfo>> getNoAdCreditInfo();

    /**
     * Unlike useNoAdTicket and useNoAdCredit, it declares no Content-Type, so the media type set
     * on the caller's RequestBody is the one sent.
     */
    @POST("noAd/buyTicket")
    Observable<Result<NotAdCount>> buyNoAdTicket(
            @Header("token") String token,
            @Body RequestBody body);

    /**
     * Content-Type is forced to application/json over the RequestBody's own type.
     */
    @Headers("Content-Type: application/json")
    @POST("/noAd/useTicket")
    Observable<Result<NotAdCount>> useNoAdTicket(
            @Header("token") String token,
            @Body RequestBody body);

    /**
     * Same shape and NotAdCount result as useNoAdTicket.
     */
    @Headers("Content-Type: application/json")
    @POST("/noAd/useCredit")
    Observable<Result<NotAdCount>> useNoAdCredit(
            @Header("token") String token,
            @Body RequestBody body);

    @POST("signin/action")
    Observable<Result<Attendance>> signIn(@Header("token") String token);

    /**
     * Token-only GET for the sign-in list.
     */
    @GET("signin/list")
    Observable<Result<AttendanceList>> getSigninList(@Header("token") String token);

    /**
     * Each payment path pair shares a signature: pay returns an OrderInfoBean result, and
     * getAppSign a PayChargeBean result.
     */
    @POST("/alipay/pay")
    Observable<Result<OrderInfoBean>> payByAlipay(
            @Header("token") String token,
            @Body RequestBody body);

    /**
     * Same signature as payByAlipay; only the result bean differs.
     */
    @POST("/alipay/getAppSign")
    Observable<Result<PayChargeBean>> getAlipaySign(
            @Header("token") String token,
            @Body RequestBody body);

    // ======================================================================
    // Vip
    // ======================================================================

    @GET("/vip/list")
    Observable<Result<VIPChargeBeans>> getVipList(@Header("token") String token);

    /**
     * Returns the same PayChargeBean result type as the getAppSign calls.
     */
    @POST("/vip/buy")
    Observable<Result<PayChargeBean>> buyVip(
            @Header("token") String token,
            @Body RequestBody body);

    // ======================================================================
    // Withdrawal
    // ======================================================================

    @GET("/withdrawal/withdraw")
    Observable<Result<WithDrawalBean>> requestWithdrawal(@Header("token") String token);

    /**
     * Same shape as requestWithdrawal; only the final path segment differs.
     */
    @GET("/withdrawal/pay")
    Observable<Result<WithDrawalBean>> payWithdrawal(@Header("token") String token);

    /**
     * Carries the static Need-Token header in addition to the token argument, as logout does.
     */
    @Headers("Need-Token: true")
    @POST("/withdrawal/add")
    Observable<Result<PayChargeBean>> addWithdrawal(
            @Header("token") String token,
            @Body RequestBody body);

    /**
     * Mirrors payByAlipay under "/wxpay/".
     */
    @POST("/wxpay/pay")
    Observable<Result<OrderInfoBean>> payByWechat(
            @Header("token") String token,
            @Body RequestBody body);

    /**
     * Mirrors getAlipaySign under "/wxpay/".
     */
    @POST("/wxpay/getAppSign")
    Observable<Result<PayChargeBean>> getWechatSign(
            @Header("token") String token,
            @Body RequestBody body);

    // ======================================================================
    // Book array
    // ======================================================================

    @GET("book")
    @Headers("Cache-Control: public, max-age=3600")
    Call<JsonArray> getBookArrayCall(
            @Query("view") String view,
            @Query("id") String id);
}
