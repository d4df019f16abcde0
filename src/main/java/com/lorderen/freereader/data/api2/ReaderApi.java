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

import io.reactivex.k;

import java.util.List;

import okhttp3.aa;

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
    k<Result<AccountUser>> login(@Body aa body);

    @POST("user/regist")
    k<Result<Object>> register(@Body aa body);

    @Headers("Need-Token: true")
    @POST("user/logout")
    k<Result<Object>> logout(@Header("token") String token, @Body aa body);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, so any path
     * segment in the base URL is dropped. Relative paths such as "user/info" keep that segment.
     * The same applies to every other endpoint here that starts with "/".
     */
    @GET("/user/info")
    k<Result<AccountUser>> getUserInfo(@Header("token") String token);

    @GET("user/registInfo")
    k<Result<RegisterInfo>> getRegisterInfo();

    @GET("user/inviteInfo")
    k<Result<InviteInfo>> getInviteInfo(@Header("token") String token);

    @POST("/user/feedback")
    k<Result<Object>> submitFeedback(@Header("token") String token, @Body String content);

    @GET("user/smsCode/regist/{phone}")
    k<Result<Object>> sendRegisterSms(@Path("phone") String phone);

    @GET("user/smsCode/modifyPwd/{phone}")
    k<Result<Object>> sendModifyPasswordSms(@Path("phone") String phone);

    /**
     * No token header: the request body alone carries the details for this call.
     */
    @POST("user/modifyPwd")
    k<Result<Object>> modifyPassword(@Body aa body);

    // ======================================================================
    // Book discovery
    // ======================================================================

    @GET("book/{bookId}")
    @Headers("Cache-Control: public, max-age=3600")
    k<JsonObject> getBookDetail(@Path("bookId") String bookId);

    @GET("book_v2/{bookId}")
    @Headers("Cache-Control: public, max-age=3600")
    k<JsonObject> getBookDetailV2(@Path("bookId") String bookId);

    /**
     * Call counterpart of getBookDetail with the identical URL and header. The caller executes or
     * enqueues it directly.
     */
    @GET("book/{bookId}")
    @Headers("Cache-Control: public, max-age=3600")
    Call<JsonObject> getBookDetailCall(@Path("bookId") String bookId);

    /**
     * No request Cache-Control, so caching follows only the response headers, unlike
     * fuzzySearchBooks.
     */
    @GET("book/auto-complete")
    k<JsonObject> autoCompleteBooks(@Query("query") String query);

    /**
     * The request Cache-Control lets a configured OkHttp cache answer with a stored response up to
     * 3600 seconds (one hour) old. start and limit are ints, so they are always sent, even as 0.
     */
    @GET("book_v2/fuzzy-search")
    @Headers("Cache-Control: public, max-age=3600")
    k<JsonObject> fuzzySearchBooks(@Query("query") String query,
                                   @Query("start") int start,
                                   @Query("limit") int limit);

    @GET("book/accurate-search")
    @Headers("Cache-Control: public, max-age=3600")
    k<JsonObject> searchByAuthor(@Query("author") String author,
                                 @Query("start") int start,
                                 @Query("limit") int limit);

    /**
     * Any null String filter is left out of the URL entirely rather than sent empty. For example,
     * a null minor requests the major category alone.
     */
    @GET("book/by-categories")
    k<JsonObject> getBooksByCategories(@Query("gender") String gender,
                                       @Query("type") String type,
                                       @Query("major") String major,
                                       @Query("minor") String minor,
                                       @Query("start") int start,
                                       @Query("limit") int limit);

    @GET("sortBook/by-tags")
    @Headers("Cache-Control: public, max-age=3600")
    k<JsonObject> getBooksByTags(@Query("tags") String tags,
                                 @Query("start") int start,
                                 @Query("limit") int limit);

    @GET("book/{bookId}/recommend")
    @Headers("Cache-Control: public, max-age=3600")
    k<JsonObject> getRelatedBooks(@Path("bookId") String bookId);

    @GET("reader/recommend")
    k<JsonObject> getRecommendedBooks();

    @GET("reader/banner")
    k<JsonObject> getBanners(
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

    @GET("reader/model")
    k<JsonObject> getModelConfig(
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
    k<JsonObject> getBookList(@Path("listId") String listId);

    // ======================================================================
    // Ranking
    // ======================================================================

    @GET("rankingV2/gender")
    @Headers("Cache-Control: public, max-age=3600")
    k<JsonObject> getGenderRankings();

    /**
     * rankId is an int and is written into the path as its decimal text.
     */
    @GET("rankingV2/{rankId}")
    @Headers("Cache-Control: public, max-age=3600")
    k<JsonObject> getRanking(@Path("rankId") int rankId);

    @GET("rankingV2/sk52list")
    k<JsonObject> getSk52Ranking(@Query("limit") int limit);

    // ======================================================================
    // Chapter & content
    // ======================================================================

    @GET("mix-atoc/{bookId}")
    @Headers("Cache-Control: public, max-age=3600")
    k<JsonObject> getMixAtoc(@Path("bookId") String bookId,
                             @Query("view") String view);

    @GET("mix-atoc_v2/{bookId}")
    @Headers("Cache-Control: public, max-age=3600")
    k<JsonObject> getMixAtocV2(@Path("bookId") String bookId,
                                @Query("view") String view);

    /**
     * Call counterpart of getMixAtoc, same path and view parameter.
     */
    @GET("mix-atoc/{bookId}")
    @Headers("Cache-Control: public, max-age=3600")
    Call<JsonObject> getMixAtocCall(
            @Path("bookId") String bookId,
            @Query("view") String view);

    @GET("chapter/{link}")
    @Headers("Cache-Control: public, max-age=3600")
    k<JsonObject> getChapter(@Path("link") String link);

    /**
     * Call counterpart of getChapter, with the same path encoding of link.
     */
    @GET("chapter/{link}")
    @Headers("Cache-Control: public, max-age=3600")
    Call<JsonObject> getChapterCall(@Path("link") String link);

    /**
     * Here link travels as a query parameter instead of a path segment. A null bookId drops that
     * parameter.
     */
    @GET("chapter/content")
    @Headers("Cache-Control: public, max-age=3600")
    k<JsonObject> getChapterContent(
            @Query("link") String link,
            @Query("bookId") String bookId);

    @GET("chapter_v2/content")
    @Headers("Cache-Control: public, max-age=3600")
    k<JsonObject> getChapterContentV2(
            @Query("link") String link,
            @Query("bookId") String bookId);

    /**
     * Call counterpart of getChapterContent.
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
    k<Result<ShelfBookList>> syncShelf(
            @Header("token") String token,
            @Body ShelfBookList body);

    /**
     * Retrofit replaces the converter's own media type for the body with this Content-Type. The
     * same holds for the other shelf, bookmark, lottery and noAd endpoints that carry it.
     */
    @Headers("Content-Type: application/json")
    @POST("shelf/add")
    k<Result<Object>> addToShelf(
            @Header("token") String token,
            @Body ShelfBookList body);

    /**
     * The body is the list of book id strings itself, not a wrapper object.
     */
    @Headers("Content-Type: application/json")
    @POST("shelf/delete")
    k<Result<Object>> deleteShelfBooks(
            @Header("token") String token,
            @Body List<String> books);

    @Headers("Content-Type: application/json")
    @POST("bookmark/sync")
    k<Result<BookMarks>> syncBookmarks(
            @Header("token") String token,
            @Body BookMarks body);

    @Headers("Content-Type: application/json")
    @POST("bookmark/add")
    k<Result<Object>> addBookmark(
            @Header("token") String token,
            @Body BookMarks body);

    @Headers("Content-Type: application/json")
    @POST("bookmark/delete")
    k<Result<Object>> deleteBookmark(
            @Header("token") String token,
            @Body BookMarks body);

    // ======================================================================
    // Check / integral / message
    // ======================================================================

    @GET("reader/checkADTask")
    k<JsonObject> checkAdTask(
            @Query("imei") String imei,
            @Query("versionCode") String versionCode,
            @Query("channelId") String channelId,
            @Query("fromId") String fromId,
            @Query("packageName") String packageName,
            @Query("taskId") long taskId,
            @Query("date") long date,
            @Query("params") String params,
            @Query("patchVersion") String patchVersion);

    @GET("integral/check")
    k<JsonObject> checkIntegral(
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

    @GET("notice/list")
    k<Result<Message>> getNotices(
            @Header("token") String token,
            @Query("page") int page);

    /**
     * t is a primitive long, so it is always present in the query.
     */
    @GET("notice/check")
    k<Result<MessageCheck>> checkNotice(
            @Header("token") String token,
            @Query("t") long t);

    /**
     * Same URL and query as searchPrompts. Only the method chosen decides whether the response is
     * parsed as SearchNewHotWord or SearchPromptBean. With an OkHttp cache configured, both share
     * one cached entry.
     */
    @GET("search")
    @Headers("Cache-Control: public, max-age=3600")
    k<Result<SearchNewHotWord>> searchHotWords(@Query("type") int type);

    @GET("search")
    @Headers("Cache-Control: public, max-age=3600")
    k<Result<SearchPromptBean>> searchPrompts(@Query("type") int type);

    @GET("reader/popUpStrategy")
    k<JsonObject> getPopUpStrategy(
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

    @GET("reader/novel")
    k<JsonObject> getNovelConfig(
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
    k<Result<BookCurrencyRecord>> getCreditDetails(
            @Header("token") String token,
            @Query("page") int page);

    @GET("credit/sources")
    k<Result<UnitPriceBookCurrencyList>> getCreditSources(@Header("token") String token);

    @Headers("Content-Type: application/json")
    @POST("/lottery/go")
    k<Result<LotteryGo>> goLottery(
            @Header("token") String token,
            @Body aa body);

    @GET(" /lottery/info")
    k<Result<LotteryInfo>> getLotteryInfo(@Header("token") String token);

    @GET("/lottery/record")
    k<Result<LotteryRecord>> getLotteryRecords(
            @Header("token") String token,
            @Query("page") int page);

    /**
     * Sent without a token, so the response cannot depend on the signed-in user.
     */
    @GET("/noAd/creditInfo")
    k<Result<NoAdInfo>> getNoAdCreditInfo();

    /**
     * Unlike useNoAdTicket and useNoAdCredit, there is no Content-Type override, so the body is
     * sent with whatever media type it carries itself.
     */
    @POST("noAd/buyTicket")
    k<Result<NotAdCount>> buyNoAdTicket(
            @Header("token") String token,
            @Body aa body);

    @Headers("Content-Type: application/json")
    @POST("/noAd/useTicket")
    k<Result<NotAdCount>> useNoAdTicket(
            @Header("token") String token,
            @Body aa body);

    @Headers("Content-Type: application/json")
    @POST("/noAd/useCredit")
    k<Result<NotAdCount>> useNoAdCredit(
            @Header("token") String token,
            @Body aa body);

    @POST("signin/action")
    k<Result<Attendance>> signIn(@Header("token") String token);

    @GET("signin/list")
    k<Result<AttendanceList>> getSigninList(@Header("token") String token);

    @POST("/alipay/pay")
    k<Result<OrderInfoBean>> payByAlipay(
            @Header("token") String token,
            @Body aa body);

    @POST("/alipay/getAppSign")
    k<Result<PayChargeBean>> getAlipaySign(
            @Header("token") String token,
            @Body aa body);

    // ======================================================================
    // Vip
    // ======================================================================

    @GET("/vip/list")
    k<Result<VIPChargeBeans>> getVipList(@Header("token") String token);

    @POST("/vip/buy")
    k<Result<PayChargeBean>> buyVip(
            @Header("token") String token,
            @Body aa body);

    // ======================================================================
    // Withdrawal
    // ======================================================================

    @GET("/withdrawal/withdraw")
    k<Result<WithDrawalBean>> requestWithdrawal(@Header("token") String token);

    @GET("/withdrawal/pay")
    k<Result<WithDrawalBean>> payWithdrawal(@Header("token") String token);

    /**
     * Combines the Need-Token marker header with a root-relative path.
     */
    @Headers("Need-Token: true")
    @POST("/withdrawal/add")
    k<Result<PayChargeBean>> addWithdrawal(
            @Header("token") String token,
            @Body aa body);

    @POST("/wxpay/pay")
    k<Result<OrderInfoBean>> payByWechat(
            @Header("token") String token,
            @Body aa body);

    @POST("/wxpay/getAppSign")
    k<Result<PayChargeBean>> getWechatSign(
            @Header("token") String token,
            @Body aa body);

    // ======================================================================
    // Book array
    // ======================================================================

    @GET("book")
    @Headers("Cache-Control: public, max-age=3600")
    Call<JsonArray> getBookArrayCall(
            @Query("view") String view,
            @Query("id") String id);
}
