/*
 * Declares the app server's HTTP endpoints for Retrofit, grouped as account, registration,
 * entitlement, attendance, practice, buying, messages, exam booking and versions. Each method
 * returns a Retrofit Call that sends nothing until the caller executes or enqueues it. The reply
 * is decoded into the DataObject envelope around the named type. @FormUrlEncoded methods send
 * their @Field arguments as a form body, @Multipart ones send each @Part as one part in parameter
 * order, and @GET ones send no body. Two paths each serve two methods: api/upload/image and
 * api/version/info.
 */
package app.res;

import com.galdatro.driverexam.data.AliPayBean;
import com.galdatro.driverexam.data.AuthBean;
import com.galdatro.driverexam.data.BuyBean;
import com.galdatro.driverexam.data.CollectListBean;
import com.galdatro.driverexam.data.ExamDataBean;
import com.galdatro.driverexam.data.GradesBean;
import com.galdatro.driverexam.data.HaveBuyBean;
import com.galdatro.driverexam.data.IndexBean;
import com.galdatro.driverexam.data.LoginBean;
import com.galdatro.driverexam.data.MineInfoBean;
import com.galdatro.driverexam.data.MsgListBean;
import com.galdatro.driverexam.data.OrderListBean;
import com.galdatro.driverexam.data.RefreshTokenBean;
import com.galdatro.driverexam.data.RegisterBean;
import com.galdatro.driverexam.data.RegisterInfoBean;
import com.galdatro.driverexam.data.SchoolBean;
import com.galdatro.driverexam.data.SignRecordBean;
import com.galdatro.driverexam.data.SubPicBean;
import com.galdatro.driverexam.data.TopicBean;
import com.galdatro.driverexam.data.UpDataBean;
import com.galdatro.driverexam.data.VersionBean;
import com.galdatro.driverexam.data.VideoBean;
import com.galdatro.driverexam.data.WordsBean;
import com.galdatro.driverexam.data.WxPayBean;
import com.galdatro.driverexam.net.DataObject;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The app server's API. Every reply is the DataObject envelope; the field names are the callers'
 * argument names, so a field may carry another value than its name says (see the models).
 */
public interface ApiService {

    // ---- account
    @FormUrlEncoded
    @POST("api/user/sendCode")
    Call<DataObject<String>> sendVerifyCode(@Field("mobile") String mobile);

    /**
     * The int type goes out as its decimal text; the password and the captcha travel in the same
     * form body.
     */
    @FormUrlEncoded
    @POST("api/user/login")
    Call<DataObject<LoginBean>> login(@Field("user_name") String user_name, @Field("user_pw") String user_pw,
                                      @Field("captcha") String captcha, @Field("type") int type);

    /**
     * The path must end in getToken: TokenInterceptor sends this request without a token.
     */
    @FormUrlEncoded
    @POST("api/user/getToken")
    Call<DataObject<RefreshTokenBean>> refreshToken(@Field("mobile") String mobile);

    /**
     * Only the uid identifies the user here; the reply data is a plain string.
     */
    @FormUrlEncoded
    @POST("api/user/verifyPassword")
    Call<DataObject<String>> verifyPassword(@Field("user_pw") String user_pw, @Field("uid") String uid);

    /**
     * Besides the mobile and captcha, this form carries a token field of its own.
     */
    @FormUrlEncoded
    @POST("api/user/resetPassword")
    Call<DataObject<String>> resetPassword(@Field("mobile") String mobile, @Field("password") String password,
                                           @Field("captcha") String captcha, @Field("token") String token);

    @Multipart
    @POST("api/user/uploadFace")
    Call<DataObject<String>> uploadFace(@Part("imgFile") RequestBody imgFile, @Part("iduser") RequestBody iduser);

    /**
     * Same parts as uploadFace plus schoolId, but in another order: iduser, schoolId, then
     * imgFile.
     */
    @Multipart
    @POST("api/user/uploadFaceWithToken")
    Call<DataObject<String>> uploadFaceWithToken(@Part("iduser") RequestBody iduser, @Part("schoolId") RequestBody schoolId,
                                                 @Part("imgFile") RequestBody imgFile);

    /**
     * The reply's MineInfoBean feeds the Mine tab.
     */
    @FormUrlEncoded
    @POST("api/user/mineInfo")
    Call<DataObject<MineInfoBean>> getMineInfo(@Field("uid") String uid);

    /**
     * The unnamed MultipartBody.Part carries its own name and headers, as Retrofit requires for
     * that type; schoolname is added as a named part.
     */
    @Multipart
    @POST("api/upload/image")
    Call<DataObject<SubPicBean>> uploadPicture(@Part MultipartBody.Part part, @Part("schoolname") RequestBody schoolname);

    /**
     * Plain form fields, with no file attached.
     */
    @FormUrlEncoded
    @POST("api/user/subPic")
    Call<DataObject<String>> submitSubPic(@Field("userId") String userId, @Field("schoolname") String schoolname);

    // ---- registration
    @GET("api/register/schools")
    Call<DataObject<List<SchoolBean>>> getSchoolList();

    /**
     * The registration info is sent as one string field, not as separate fields.
     */
    @FormUrlEncoded
    @POST("api/register/options")
    Call<DataObject<RegisterInfoBean>> getRegisterOptions(@Field("registerInfo") String registerInfo);

    /**
     * Shares its path with uploadPicture but sends only the image part, with no schoolname.
     */
    @Multipart
    @POST("api/upload/image")
    Call<DataObject<SubPicBean>> uploadPhoto(@Part MultipartBody.Part image);

    /**
     * Sends eighteen string fields in one form; Retrofit leaves out a field whose argument is
     * null, so the server sees it as absent.
     */
    @FormUrlEncoded
    @POST("api/register/submit")
    Call<DataObject<RegisterBean>> submitRegister(@Field("name") String name, @Field("sex") String sex,
                                                  @Field("idCard") String idCard, @Field("phone") String phone,
                                                  @Field("money") String money, @Field("cardNumber") String cardNumber,
                                                  @Field("school") String school, @Field("address") String address,
                                                  @Field("hukou") String hukou, @Field("carType") String carType,
                                                  @Field("classType") String classType, @Field("ownType") String ownType,
                                                  @Field("zhuNumber") String zhuNumber, @Field("phoneJin") String phoneJin,
                                                  @Field("password") String password, @Field("payType") String payType,
                                                  @Field("updateAddress") String updateAddress, @Field("photo") String photo);

    // ---- entitlement and question bank
    @FormUrlEncoded
    @POST("api/user/hasBuy")
    Call<DataObject<HaveBuyBean>> checkUpdate(@Field("uid") String uid, @Field("schoolId") String schoolId);

    /**
     * Keyed by user_id alone, unlike the uid and schoolId pair of the hasBuy call above.
     */
    @FormUrlEncoded
    @POST("api/user/auth")
    Call<DataObject<AuthBean>> getHaveBuy(@Field("user_id") String user_id);

    /**
     * The token travels here as the user_token form field.
     */
    @FormUrlEncoded
    @POST("api/topic/dbVersion")
    Call<DataObject<UpDataBean>> getDbVersion(@Field("user_id") String user_id, @Field("user_token") String user_token);

    // ---- attendance
    @FormUrlEncoded
    @POST("api/sign/index")
    Call<DataObject<IndexBean>> getIndexData(@Field("uid") String uid, @Field("schoolId") String schoolId);

    /**
     * Needs four fields: uid, schoolId, idcard and realname; the reply data is a plain string.
     */
    @FormUrlEncoded
    @POST("api/sign/punch")
    Call<DataObject<String>> punch(@Field("uid") String uid, @Field("schoolId") String schoolId,
                                         @Field("idcard") String idcard, @Field("realname") String realname);

    /**
     * The tn field selects the order; the reply's url is the Alipay order string for PayTask.
     */
    @FormUrlEncoded
    @POST("api/sign/aliPay")
    Call<DataObject<AliPayBean>> queryStatus(@Field("uid") String uid, @Field("schoolId") String schoolId, @Field("tn") String tn);

    /**
     * Java picks this overload over the two-argument checkUpdate by argument count, and it posts
     * to api/sign/wxPay, not api/user/hasBuy.
     */
    @FormUrlEncoded
    @POST("api/sign/wxPay")
    Call<DataObject<WxPayBean>> checkUpdate(@Field("uid") String uid, @Field("schoolId") String schoolId, @Field("tn") String tn);

    /**
     * The year is sent as text, together with signType.
     */
    @FormUrlEncoded
    @POST("api/sign/month")
    Call<DataObject<SignRecordBean>> getSignRecord(@Field("user_id") String user_id, @Field("user_token") String user_token,
                                                   @Field("signType") String signType, @Field("year") String year);

    /**
     * The same four fields as getSignRecord plus newSignTag, posted to api/sign/day.
     */
    @FormUrlEncoded
    @POST("api/sign/day")
    Call<DataObject<SignRecordBean>> getDaySignRecord(@Field("user_id") String user_id, @Field("user_token") String user_token,
                                            @Field("signType") String signType, @Field("year") String year,
                                            @Field("newSignTag") String newSignTag);

    // ---- practice
    @FormUrlEncoded
    @POST("api/topic/collectList")
    Call<DataObject<CollectListBean>> getCollectList(@Field("uid") String uid);

    /**
     * Here topic_id is a String, whereas getSpecialIds takes an int; both reach the server as form
     * text.
     */
    @FormUrlEncoded
    @POST("api/topic/collect")
    Call<DataObject<String>> toggleCollect(@Field("user_id") String user_id, @Field("topic_id") String topic_id);

    /**
     * Shares CollectListBean with getCollectList, so the reply holds only topic ids.
     */
    @FormUrlEncoded
    @POST("api/topic/wrongList")
    Call<DataObject<CollectListBean>> getWrongList(@Field("user_id") String user_id);

    /**
     * The int topic_id goes out as its decimal text; the reply data is a single string, not a
     * list.
     */
    @FormUrlEncoded
    @POST("api/topic/special")
    Call<DataObject<String>> getSpecialIds(@Field("user_id") String user_id, @Field("examine_id") String examine_id,
                                         @Field("topic_id") int topic_id, @Field("type") String type);

    /**
     * Only the user_id is sent.
     */
    @FormUrlEncoded
    @POST("api/topic/clearWrong")
    Call<DataObject<String>> clearWrong(@Field("user_id") String user_id);

    /**
     * No user field is sent: only examine_id and keyWords.
     */
    @FormUrlEncoded
    @POST("api/topic/wrong")
    Call<DataObject<String>> addWrong(@Field("examine_id") String examine_id, @Field("keyWords") String keyWords);

    /**
     * The reply data is a plain string.
     */
    @FormUrlEncoded
    @POST("api/topic/records")
    Call<DataObject<String>> getTopicRecords(@Field("user_id") String user_id, @Field("user_token") String user_token);

    /**
     * The data is a list of WordsBean, and records is sent as one string field.
     */
    @FormUrlEncoded
    @POST("api/topic/chapters")
    Call<DataObject<List<WordsBean>>> getChapters(@Field("uid") String uid, @Field("schoolId") String schoolId,
                                                   @Field("records") String records);

    /**
     * Here the count user_topic_num is a String, unlike getPaper's int topic_num.
     */
    @FormUrlEncoded
    @POST("api/topic/chapter")
    Call<DataObject<List<TopicBean>>> getChapterTopics(@Field("exam_id") String exam_id, @Field("user_id") String user_id,
                                                   @Field("user_topic_num") String user_topic_num,
                                                   @Field("user_token") String user_token);

    /**
     * The int topic_num goes out as its decimal text, next to keyWords.
     */
    @FormUrlEncoded
    @POST("api/topic/paper")
    Call<DataObject<List<TopicBean>>> getPaper(@Field("user_id") String user_id, @Field("user_token") String user_token,
                                                   @Field("topic_num") int topic_num, @Field("keyWords") String keyWords);

    /**
     * Five string fields; the answer and the learning_type are both sent as text.
     */
    @FormUrlEncoded
    @POST("api/topic/score")
    Call<DataObject<String>> submitScore(@Field("user_id") String user_id, @Field("topic_id") String topic_id,
                                          @Field("answer") String answer, @Field("user_token") String user_token,
                                          @Field("learning_type") String learning_type);

    /**
     * Sends only user_id and user_token.
     */
    @FormUrlEncoded
    @POST("api/topic/grades")
    Call<DataObject<GradesBean>> getGrades(@Field("user_id") String user_id, @Field("user_token") String user_token);

    /**
     * veh narrows the request; the data is a list of VideoBean.
     */
    @FormUrlEncoded
    @POST("api/video/list")
    Call<DataObject<List<VideoBean>>> getVideos(@Field("uid") String uid, @Field("user_token") String user_token,
                                                @Field("veh") String veh);

    // ---- buying
    @FormUrlEncoded
    @POST("api/buy/list")
    Call<DataObject<List<BuyBean>>> getBuyList(@Field("user_id") String user_id);

    /**
     * The order_id selects the order; the reply's url is the Alipay order string for PayTask.
     */
    @FormUrlEncoded
    @POST("api/buy/aliPay")
    Call<DataObject<AliPayBean>> requestPayment(@Field("user_id") String user_id, @Field("user_token") String user_token,
                                                @Field("order_id") String order_id);

    /**
     * Sends goods_id and paymode and posts to api/buy/wxPay; the reply is a WxPayBean.
     */
    @FormUrlEncoded
    @POST("api/buy/wxPay")
    Call<DataObject<WxPayBean>> createOrder(@Field("user_id") String user_id, @Field("goods_id") String goods_id,
                                            @Field("paymode") String paymode);

    /**
     * Identified by the token field alone, with no user id.
     */
    @FormUrlEncoded
    @POST("api/buy/orders")
    Call<DataObject<List<OrderListBean>>> getOrders(@Field("token") String token);

    // ---- messages, exam booking, versions
    @FormUrlEncoded
    @POST("api/message/list")
    Call<DataObject<List<MsgListBean>>> getMessages(@Field("token") String token);

    /**
     * Sends both uid and token; the reply data is a plain string.
     */
    @FormUrlEncoded
    @POST("api/message/read")
    Call<DataObject<String>> markAllRead(@Field("uid") String uid, @Field("token") String token);

    /**
     * The reply lists the car types and subjects offered for booking.
     */
    @FormUrlEncoded
    @POST("api/exam/data")
    Call<DataObject<ExamDataBean>> getExamData(@Field("user_id") String user_id, @Field("train_id") String train_id);

    /**
     * Six string fields; the score goes out as text, not as a number.
     */
    @FormUrlEncoded
    @POST("api/exam/book")
    Call<DataObject<String>> submitExam(@Field("user_id") String user_id, @Field("train_id") String train_id,
                                        @Field("vehicleType") String vehicleType, @Field("goodsId") String goodsId,
                                        @Field("answer") String answer, @Field("score") String score);

    /**
     * The same GET as getVersion: no parameters, decoded into VersionBean.
     */
    @GET("api/version/info")
    Call<DataObject<VersionBean>> checkVersion();

    /**
     * Builds a request identical to checkVersion's.
     */
    @GET("api/version/info")
    Call<DataObject<VersionBean>> getVersion();
}
