/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method maps to one
 * request whose path, query string, headers and body come from its annotations and arguments, and
 * returns a Call that sends nothing until execute or enqueue runs on it. The Retrofit instance
 * that builds this interface supplies the base URL and the converters that turn typed bodies and
 * responses to and from the wire format. JsonObject and ResponseBody results leave parsing to the
 * caller. Most requests carry an authToken header, a staytus-info header or both; version,
 * fileShare and downloadFile carry neither.
 */
package com.android.staytusguestapp.io;

import com.android.staytusguestapp.models.app.AppVersion;
import com.android.staytusguestapp.models.app.ProfileImageData;
import com.android.staytusguestapp.models.collection.Collection;
import com.android.staytusguestapp.models.collection.CollectionListResponse;
import com.android.staytusguestapp.models.collection.CollectionResponse;
import com.android.staytusguestapp.models.collection.CommentResponse;
import com.android.staytusguestapp.models.collection.FavoritePropertyResponse;
import com.android.staytusguestapp.models.directory.ActivityResponse;
import com.android.staytusguestapp.models.directory.BookablesResponse;
import com.android.staytusguestapp.models.directory.CancelReservationResponse;
import com.android.staytusguestapp.models.directory.CreateReservation;
import com.android.staytusguestapp.models.directory.EDNResponse;
import com.android.staytusguestapp.models.directory.ReservationResponse;
import com.android.staytusguestapp.models.directory.UpdateReservationResponse;
import com.android.staytusguestapp.models.otherModels.LocaleDetails;
import com.android.staytusguestapp.models.outlets.OutletsResponse;
import com.android.staytusguestapp.models.register.OTPSentResult;
import com.android.staytusguestapp.models.register.OTPVerification;
import com.android.staytusguestapp.models.register.RegisterForm;
import com.android.staytusguestapp.models.register.RegisterResult;
import com.android.staytusguestapp.models.sendfile.ResponseStatus;
import com.android.staytusguestapp.models.socialmedia.Comment;
import com.android.staytusguestapp.models.socialmedia.CommentsResponse;
import com.android.staytusguestapp.models.socialmedia.NotificationResponse;
import com.android.staytusguestapp.models.socialmedia.PostAllowedResponse;
import com.android.staytusguestapp.models.socialmedia.PostComment;
import com.android.staytusguestapp.models.socialmedia.PostResponse;
import com.android.staytusguestapp.models.sockets.SessionDetails;
import com.android.staytusguestapp.models.syncronize.CheckoutDetails;
import com.android.staytusguestapp.models.syncronize.HotelList;
import com.android.staytusguestapp.models.user.ChatUserProfile;
import com.android.staytusguestapp.models.user.ChatUserProfileResponse;
import com.android.staytusguestapp.models.user.UserName;
import com.android.staytusguestapp.models.web.WebAppUser;
import com.android.staytusguestapp.utils.mapUtils.HotelMap;
import com.android.staytusguestapp.utils.mapUtils.MapHotelList;
import com.google.gson.JsonObject;
import com.garlelor.android.models.reservation.BookablesResponseNew;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit builds a runtime proxy for this interface, so every method needs exactly one
 * HTTP-method annotation. A returned Call can run only once, so a retry has to use clone() or call
 * the method again.
 */
public interface ApiInterface {
    /**
     * Retrofit leaves out a header whose value is null instead of sending it empty. A null
     * apiToken therefore reaches the server as a missing header.
     */
    @GET("mobile/init/config")
    Call<JsonObject> getInitConfig(@Header("staytus-info") String topic,
                                   @Header("apiToken") String apiToken);

    /**
     * The phone signup answers with OTPSentResult, while the email signup below answers with
     * RegisterResult, so the two flows parse different response shapes from the same RegisterForm
     * body.
     */
    @POST("mobile/api/v1/app/signup/phone")
    Call<OTPSentResult> sendOtp(@Header("staytus-info") String topic,
                                @Body RegisterForm registerForm);

    /**
     * Shares its path with getFullHotels and getHotelByUuids; only the query string differs. lat,
     * lon and page are primitives and are always sent, while a null sortBy or keyword is dropped.
     * Doubles go through Double.toString, so a latitude of 0.0001 is sent as 1.0E-4.
     */
    @GET("mobile/hotels")
    Call<HotelList> getHotels(@Header("staytus-info") String topic,
                              @Header("authToken") String authToken,
                              @Query("latitude") double lat,
                              @Query("longitude") double lon,
                              @Query("page") int page,
                              @Query("sortBy") String sortBy,
                              @Query("keyword") String keyword);

    /**
     * Requests the same path as getHotels with no query parameters at all: no location, page, sort
     * or keyword.
     */
    @GET("mobile/hotels")
    Call<HotelList> getFullHotels(@Header("staytus-info") String topic,
                              @Header("authToken") String authToken);

    /**
     * Adds one uuid[] parameter per list element, in list order. Null elements are skipped, and an
     * empty list adds no parameter, which makes the request the same as getFullHotels.
     */
    @GET("mobile/hotels")
    Call<HotelList> getHotelByUuids(@Header("staytus-info") String topic,
                              @Header("authToken") String authToken,
                              @Query("uuid[]") ArrayList<String> uuids);

    /**
     * Unlike getHotels, this sends only the authToken header and adds an explicit limit. All four
     * numeric parameters are primitives and so are always present.
     */
    @GET("mobile/near-by-hotels")
    Call<HotelList> getFrontlineHotels(@Header("authToken") String authToken,
                                       @Query("latitude") double latitude,
                                       @Query("longitude") double lon,
                                       @Query("page") int page,
                                       @Query("limit") int limit,
                                       @Query("sortBy") String sortBy,
                                       @Query("keyword") String keyword);

    /**
     * Paged overload. Java picks between the two getFrontlinePosts methods by argument types at
     * compile time: two ints give this one, an ArrayList gives the next.
     */
    @GET("mobile/frontline/hotel/posts")
    Call<PostResponse> getFrontlinePosts(@Header("authToken") String authToken,
                                         @Query("page") int page,
                                         @Query("limit") int limit);

    /**
     * Sends no page or limit and filters by hotelUuids[], repeating that parameter once per list
     * element.
     */
    @GET("mobile/frontline/hotel/posts")
    Call<PostResponse> getFrontlinePosts(@Header("authToken") String authToken,
                                         @Query("hotelUuids[]") ArrayList<String> hotelUuids);

    /**
     * The bind family takes a JsonObject that the caller builds and returns the reply unparsed.
     * preBind is a POST, while bind, hotelBind, qrBind and roomBind below are PUTs, and none of
     * them sends authToken.
     */
    @POST("mobile/preBind")
    Call<JsonObject> preBind(@Header("staytus-info") String topic,
                             @Body JsonObject body);

    @PUT("mobile/bind")
    Call<JsonObject> bind(@Header("staytus-info") String topic,
                          @Body JsonObject body);

    @PUT("mobile/hotelBind")
    Call<JsonObject> hotelBind(@Header("staytus-info") String topic,
                               @Body JsonObject body);

    @PUT("mobile/qrbind")
    Call<JsonObject> qrBind(@Header("staytus-info") String topic,
                            @Body JsonObject body);

    @PUT("mobile/roomBind")
    Call<JsonObject> roomBind(@Header("staytus-info") String topic,
                              @Body JsonObject body);

    /**
     * Unlike the bind calls around it, this carries authToken as well as staytus-info.
     */
    @POST("mobile/updatePrivilege")
    Call<JsonObject> updatePrivilege(@Header("staytus-info") String topic,
                                     @Header("authToken") String authToken,
                                     @Body JsonObject body);

    @PUT("mobile/free")
    Call<JsonObject> free(@Header("staytus-info") String topic,
                          @Body JsonObject body);

    @PUT("mobile/synchronize")
    Call<JsonObject> synchronize(@Header("staytus-info") String topic,
                                 @Body JsonObject body);

    /**
     * The first argument goes into the authToken header even though it is named topic, and the
     * second goes into staytus-info. The ResponseBody has to be read or closed by the caller to
     * release the connection.
     */
    @PUT("mobile/sync/checkOutDate")
    Call<ResponseBody> updateCheckOutDate(@Header("authToken") String topic,
                                          @Header("staytus-info") String staytusInfo,
                                          @Body CheckoutDetails body);

    @PUT("mobile/syncLocation")
    Call<JsonObject> syncLocation(@Header("staytus-info") String topic,
                                  @Body JsonObject body);

    /**
     * Same JsonObject-in, JsonObject-out shape as the bind calls, but it also carries authToken.
     */
    @PUT("mobile/register")
    Call<JsonObject> register(@Header("staytus-info") String topic,
                              @Header("authToken") String authToken,
                              @Body JsonObject body);

    @PUT("mobile/invitationCode")
    Call<JsonObject> invitationCode(@Header("staytus-info") String topic,
                                    @Body JsonObject body);

    /**
     * Returns a raw ResponseBody, so any success check beyond the HTTP status is up to the caller,
     * who must also close the body.
     */
    @PUT("mobile/profile/save")
    Call<ResponseBody> profileSave(@Header("staytus-info") String topic,
                                          @Header("authToken") String authToken,
                                          @Body JsonObject body);

    /**
     * Sends only staytus-info, unlike profileSave, which also sends authToken.
     */
    @PUT("mobile/preferences/save")
    Call<ResponseBody> preferencesSave(@Header("staytus-info") String topic,
                                          @Body JsonObject body);

    @PUT("mobile/sendConfirmEmail")
    Call<ResponseBody> sendConfirmEmail(@Header("staytus-info") String topic,
                                        @Header("authToken") String authToken,
                                        @Body JsonObject body);

    /**
     * The profile_image_url and is_file parts are named in their annotations, while the file part
     * takes its name and Content-Disposition from the MultipartBody.Part itself, as Retrofit
     * requires. A null file part is skipped, so the request can carry the URL and flag parts
     * alone.
     */
    @Multipart
    @POST("mobile/profile/image")
    Call<ProfileImageData> profileShare(@Header("authToken") String authToken,
                                        @Part("profile_image_url") RequestBody profileImageUrl,
                                        @Part("is_file")int is_file,
                                        @Part MultipartBody.Part fileToUpload
    );


    @Multipart
    @POST
    Call<ResponseStatus> fileShare(@Url String url,
                                   @PartMap Map<String, okhttp3.RequestBody> param,
                                   @Part MultipartBody.Part file
    );

    @PUT("mobile/voucher/redeem")
    Call<JsonObject> voucherRedeem(@Header("staytus-info") String topic,
                                   @Body JsonObject body);

    /**
     * Takes no headers or parameters and returns untyped JSON, unlike checkAppVersionUpdate, which
     * uses a different path and parses into AppVersion.
     */
    @GET("mobile/version")
    Call<JsonObject> version();

    /**
     * A generic like whose JsonObject body says what is liked, separate from the path-addressed
     * likePost and likeComment below.
     */
    @PUT("mobile/like")
    Call<JsonObject> like(@Header("staytus-info") String topic,
                          @Header("authToken") String authToken,
                          @Body JsonObject body);

    @GET("mobile/feed")
    Call<JsonObject> feed(@Header("staytus-info") String topic,
                          @Header("authToken") String authToken);

    @POST("mobile/chatPushMessageHotelier")
    Call<JsonObject> chatPushMessageHotelier(@Header("staytus-info") String topic,
                                             @Header("authToken") String authToken,
                                             @Body JsonObject body);

    /**
     * Tracking events travel in a caller-built JsonObject, and both headers are sent with each
     * call.
     */
    @POST("mobile/api/v1/app/track")
    Call<JsonObject> track(@Header("staytus-info") String topic,
                           @Header("authToken") String authToken,
                           @Body JsonObject body);

    /**
     * The leading slash makes the path resolve against the host root. If the base URL has a path
     * prefix, this request drops it while the other endpoints keep it. With encoded set,
     * hotelIdentity goes in verbatim, so a slash in it adds path segments, and reserved characters
     * must already be percent-encoded.
     */
    @GET("/mobile/api/v1/app/property/{hotelIdentity}/activities/weekly")
    Call<JsonObject> activity(@Path(value = "hotelIdentity", encoded = true) String hotelIdentity,
                              @Header("staytus-info") String topic,
                              @Header("authToken") String authToken);

    @GET("mobile/app/version")
    Call<AppVersion> checkAppVersionUpdate(@Header("authToken") String authToken,
                                           @Header("staytus-info") String staytusInfo);

    /**
     * The result is parsed as EDNResponse, the same type that getOutletDetails returns for a
     * single outlet.
     */
    @GET("mobile/{propertyIdentity}/edn")
    Call<EDNResponse> getEDNData(@Path(value = "propertyIdentity", encoded = true) String propertyIdentity,
                                 @Header("staytus-info") String staytusInfo,
                                 @Header("authToken") String authToken);

    /**
     * The location is sent as two always-present doubles, while the property is addressed by an
     * unencoded uuid path segment.
     */
    @GET("mobile/property/{uuid}/show")
    Call<HotelMap> showHotel(@Header("authToken") String authToken,
                             @Path(value = "uuid", encoded = true) String uuid,
                             @Query("latitude") double lat,
                             @Query("longitude") double lon);

    /**
     * Same path as getSocialPostAllowed, but it sends coordinates and no staytus-info, and parses
     * the reply as HotelMap instead of PostAllowedResponse.
     */
    @GET("mobile/api/v1/hotels/{hotelidentity}/social-post-allowed")
    Call<HotelMap> socialPostAllowed(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                     @Header("authToken") String authToken,
                                     @Query("latitude") double lat,
                                     @Query("longitude") double lon);

    /**
     * Shares the RegisterForm body with sendOtp but returns RegisterResult, the same type as the
     * email resend and both verify calls.
     */
    @POST("mobile/api/v1/app/signup/email")
    Call<RegisterResult> emailRegister(@Header("staytus-info") String topic,
                                       @Body RegisterForm registerForm);

    /**
     * The email resend returns RegisterResult, while the phone resend below returns OTPSentResult.
     * Both POST the same OTPVerification body to a path keyed by the guest uuid.
     */
    @POST("mobile/api/v1/app/user/{guestUuid}/resend/otp/email")
    Call<RegisterResult> resendEmailOTp(@Header("staytus-info") String topic,
                                        @Path(value = "guestUuid", encoded = true) String guestUuid,
                                        @Body OTPVerification otpVerification);

    @POST("mobile/api/v1/app/user/{guestUuid}/resend/otp/phone")
    Call<OTPSentResult> resendOTp(@Header("staytus-info") String topic,
                                  @Path(value = "guestUuid", encoded =  true) String guesUuid,
                                  @Body OTPVerification otpVerification);

    /**
     * Verification uses PUT, whereas resend uses POST on the sibling path. Both verify variants
     * return RegisterResult.
     */
    @PUT("mobile/api/v1/app/user/{guestUuid}/verify/email")
    Call<RegisterResult> verifyEmailOTp(@Header("staytus-info") String topic,
                                        @Path(value = "guestUuid", encoded = true) String guestUuid,
                                        @Body OTPVerification otpVerification);

    @PUT("mobile/api/v1/app/user/{guestUuid}/verify/phone")
    Call<RegisterResult> verifyOTp(@Header("staytus-info") String topic,
                                   @Path(value = "guestUuid", encoded = true) String guestUuid,
                                   @Body OTPVerification otpVerification);

    @GET("mobile/{hotelIdentity}/notifications")
    Call<NotificationResponse> getNotifications(@Path(value = "hotelIdentity", encoded = true) String hotelIdentity,
                                                @Header("authToken") String authToken);

    /**
     * page and limit are primitives and are always sent. The header parameter's position in the
     * signature has no effect on the request.
     */
    @GET("mobile/{hotelidentity}/posts")
    Call<PostResponse> getPosts(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                @Query("page") int page,
                                @Query("limit") int limit,@Header("authToken") String authToken);

    @GET("mobile/{hotelidentity}/post/{postid}")
    Call<PostResponse> getPost(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                               @Path(value = "postid", encoded = true) String postId,
                               @Header("authToken") String authToken);

    /**
     * DELETE with no body. Its result, like the comment, like and flag calls, is parsed as
     * PostComment.
     */
    @DELETE("mobile/{hotelidentity}/post/{postid}/delete")
    Call<PostComment> deletePost(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                 @Path(value = "postid", encoded = true) String postId,
                                 @Header("authToken") String authToken);

    /**
     * The text part is named in its annotation. Each MultipartBody.Part in the list is added in
     * order with its own name, null elements are skipped, and an empty list sends the text part
     * alone.
     */
    @Multipart
    @POST("mobile/{hotelidentity}/post/create")
    Call<PostResponse> createPost(@Header("authToken") String authToken,
                                  @Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                  @Part("text") RequestBody postDescription,
                                  @Part List<MultipartBody.Part> fileToUpload
    );

    /**
     * This update uses POST, because Retrofit multipart needs a body method. Each RequestBody in
     * deletedMedias becomes a separate part, all named deletedMedias[], followed by the new file
     * parts.
     */
    @Multipart
    @POST("mobile/{hotelidentity}/post/{postid}/update")
    Call<PostResponse> updatePost(@Header("authToken") String authToken,
                                  @Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                  @Path(value = "postid", encoded = true) String postId,
                                  @Part("text") RequestBody postDescription,
                                  @Part("deletedMedias[]") List<RequestBody> deletedMedias,
                                  @Part List<MultipartBody.Part> fileToUpload
    );

    /**
     * A top-level comment is addressed by post id, and the Comment body is serialized by the
     * configured converter.
     */
    @POST("mobile/{hotelidentity}/post/{postid}/comment")
    Call<PostComment> commentPost(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                  @Path(value = "postid", encoded = true) String postId,
                                  @Header("authToken") String authToken,
                                  @Body Comment comment);

    /**
     * A reply is addressed by the parent comment id alone, with no post id in the path, unlike
     * likeComment, unlikeComment and deleteComment.
     */
    @POST("mobile/{hotelidentity}/comment/{commentId}/reply")
    Call<PostComment> commentReplyPost(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                       @Path(value = "commentId", encoded = true) String commentId,
                                       @Header("authToken") String authToken,
                                       @Body Comment comment);

    /**
     * Like, unlike, flag and unflag of a post are body-less PUTs that differ only in the last path
     * segment.
     */
    @PUT("mobile/{hotelidentity}/post/{postid}/like")
    Call<PostComment> likePost(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                               @Path(value = "postid", encoded = true) String postId,
                               @Header("authToken") String authToken);

    @PUT("mobile/{hotelidentity}/post/{postid}/unlike")
    Call<PostComment> unlikePost(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                 @Path(value = "postid", encoded = true) String postId,
                                 @Header("authToken") String authToken);

    @PUT("mobile/{hotelidentity}/post/{postid}/flag")
    Call<PostComment> flagPost(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                               @Path(value = "postid", encoded = true) String postId,
                               @Header("authToken") String authToken);

    @PUT("mobile/{hotelidentity}/post/{postid}/unflag")
    Call<PostComment> unflagPost(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                 @Path(value = "postid", encoded = true) String postId,
                                 @Header("authToken") String authToken);

    /**
     * Comments come back as CommentsResponse, the type also used for collection comments in
     * getCommentCollection.
     */
    @GET("mobile/{hotelidentity}/post/{postid}/comments")
    Call<CommentsResponse> getComments(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                       @Path(value = "postid", encoded = true) String postId,
                                       @Header("authToken") String authToken);

    /**
     * Edit, flag and unflag of a comment need only the hotel identity and the comment id, while
     * like, unlike and delete also need the post id.
     */
    @PUT("mobile/{hotelidentity}/comment/{commentId}/update")
    Call<PostComment> editComment(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                  @Path(value = "commentId", encoded = true) String commentId,
                                  @Header("authToken") String authToken,
                                  @Body Comment comment) ;

    @PUT("mobile/{hotelidentity}/comment/{commentId}/flag")
    Call<PostComment> flagComment(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                  @Path(value = "commentId", encoded = true) String commentId,
                                  @Header("authToken") String authToken) ;

    @PUT("mobile/{hotelidentity}/comment/{commentId}/unflag")
    Call<PostComment> unFlagComment(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                    @Path(value = "commentId", encoded = true) String commentId,
                                    @Header("authToken") String authToken) ;

    /**
     * The post id and comment id path segments are both inserted unencoded, in that order.
     */
    @PUT("mobile/{hotelidentity}/post/{postid}/comment/{commentId}/like")
    Call<PostComment> likeComment(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                  @Path(value = "postid", encoded = true) String postId,
                                  @Path(value = "commentId", encoded = true) String commentId,
                                  @Header("authToken") String authToken) ;

    @PUT("mobile/{hotelidentity}/post/{postid}/comment/{commentId}/unlike")
    Call<PostComment> unlikeComment(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                    @Path(value = "postid", encoded = true) String postId,
                                    @Path(value = "commentId", encoded = true) String commentId,
                                    @Header("authToken") String authToken);

    /**
     * DELETE on a path that ends in delete, mirroring deletePost. No body is sent.
     */
    @DELETE("mobile/{hotelidentity}/post/{postid}/comment/{commentId}/delete")
    Call<PostComment> deleteComment(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                    @Path(value = "postid", encoded = true) String postId,
                                    @Path(value = "commentId", encoded = true) String commentId,
                                    @Header("authToken") String authToken);

    /**
     * A single outlet is parsed as EDNResponse, not as an entry of OutletsResponse.
     */
    @GET("mobile/{hotelidentity}/outlet/{uuid}/show")
    Call<EDNResponse> getOutletDetails(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                       @Path(value = "uuid", encoded = true) String outletUuid,
                                       @Header("authToken") String authToken);

    /**
     * formatted=true is written into the relative URL, so it is sent with every call and cannot be
     * turned off by the caller.
     */
    @GET("mobile/{hotelidentity}/outlets?formatted=true")
    Call<OutletsResponse> getOutlets(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                     @Header("authToken") String authToken);


    /**
     * Query values follow the path. covers is an int and is always sent, while a null outletUuid
     * or date is dropped from the query.
     */
    @GET("mobile/{hotelIdentity}/bookables?")
    Call<BookablesResponse> getBookable(@Path(value = "hotelIdentity", encoded = true) String hotelIdentity,
                                        @Query("outletUuid") String outletUuid,
                                        @Query("date") String date,
                                        @Query("covers") int covers,
                                        @Header("authToken") String authToken);

    /**
     * Creating, updating and fetching a reservation all parse into UpdateReservationResponse and
     * share the CreateReservation body type where a body is sent.
     */
    @POST("mobile/{hotelidentity}/bookable/reserve")
    Call<UpdateReservationResponse> createReservation(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                                      @Header("authToken") String authToken,
                                                      @Body CreateReservation createReservation);

    @PUT("mobile/{hotelidentity}/reservation/{reservationId}/update")
    Call<UpdateReservationResponse> updateReservation(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                                      @Path(value = "reservationId", encoded = true) String reservationId,
                                                      @Header("authToken") String authToken,
                                                      @Body CreateReservation createReservation);

    @GET("mobile/{hotelidentity}/reservation/{reservationId}/show")
    Call<UpdateReservationResponse> getReservation(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                                   @Path(value = "reservationId", encoded = true) String reservationId,
                                                   @Header("authToken") String authToken);


    /**
     * Cancelling is a PUT with a caller-built JsonObject body and has its own result type,
     * CancelReservationResponse.
     */
    @PUT("mobile/{hotelidentity}/reservation/{reservationId}/cancel")
    Call<CancelReservationResponse> cancelReservation(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                                      @Path(value = "reservationId", encoded = true) String reservationId,
                                                      @Header("authToken") String authToken,
                                                      @Body JsonObject jsonObject);

    @GET("mobile/api/v1/hotels/{propertyIdentity}/social-post-allowed")
    Call<PostAllowedResponse> getSocialPostAllowed(@Path(value = "propertyIdentity", encoded = true) String propertyIdentity,
                                                   @Header("staytus-info") String topic,
                                                   @Header("authToken") String authToken);

    /**
     * Lists reservations for one property using only the token. The next call narrows the list
     * with a date range.
     */
    @GET("mobile/api/v1/app/property/{hotelidentity}/reservations")
    Call<ReservationResponse> getGuestReservation(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                                                           @Header("authToken") String authToken);

    /**
     * startDate and endDate are plain strings formatted by the caller, and a null one is omitted
     * from the query.
     */
    @GET("mobile/api/v1/app/property/{hotelidentity}/my-activity-reservations")
    Call<ReservationResponse> getGuestActiveReservation(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                                            @Query("startDate")String startDate,
                                                            @Query("endDate")String endDate,
                                                       @Header("authToken") String authToken);

    /**
     * Identifies the account only through the authToken header. The ResponseBody has to be closed
     * by the caller.
     */
    @DELETE("mobile/api/v1/app/user")
    Call<ResponseBody> deleteUser(@Header("authToken") String authToken);

    /**
     * Activity availability takes a date string and no covers count, and parses into
     * BookablesResponseNew rather than BookablesResponse.
     */
    @GET("mobile/api/v1/app/property/{hotelidentity}/activities/{activityId}/bookables")
    Call<BookablesResponseNew> getActivityBookable(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                                @Path(value = "activityId", encoded = true) String activityId,
                                                @Query("date") String date,
                                                @Header("authToken") String authToken);

    /**
     * The activity id sits in the path, and the body reuses CreateReservation from the outlet
     * reservation flow.
     */
    @POST("mobile/api/v1/app/property/{hotelidentity}/activities/{activityId}/reservations")
    Call<UpdateReservationResponse> createActivityReservation(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                                              @Path(value = "activityId", encoded = true) String activityId,
                                                              @Header("authToken") String authToken,
                                                              @Body CreateReservation createReservation);

    @PUT("mobile/api/v1/app/property/{hotelidentity}/activities/{activityId}/reservations/{bookingId}")
    Call<UpdateReservationResponse> updateActivityReservation(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                                              @Path(value = "activityId", encoded = true) String activityId,
                                                              @Path(value = "bookingId", encoded = true) String bookingId,
                                                              @Header("authToken") String authToken,
                                                              @Body CreateReservation createReservation);

    /**
     * Cancellation PUTs a JsonObject to the status sub-path of the booking instead of deleting it.
     */
    @PUT("mobile/api/v1/app/property/{hotelidentity}/activities/{activityId}/reservations/{bookingId}/status")
    Call<CancelReservationResponse> cancelActivityReservation(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                                              @Path(value = "activityId", encoded = true) String activityId,
                                                              @Path(value = "bookingId", encoded = true) String bookingId,
                                                              @Header("authToken") String authToken,
                                                              @Body JsonObject jsonObject);

    @PUT("mobile/api/v1/app/user/favorite-hotel-collection/{collectionUuid}/add")
    Call<CollectionResponse> addCollection(@Header("authToken") String authToken,
                                           @Path("collectionUuid") String uuid,
                                           @Body Collection collection);

    /**
     * Collection comments return CommentResponse, singular, while listing them through
     * getCommentCollection returns CommentsResponse.
     */
    @POST("mobile/api/v1/app/user/favorite-hotel-collection/{collectionUuid}/comment")
    Call<CommentResponse> commentCollection(@Header("authToken") String authToken,
                                            @Path("collectionUuid") String uuid,
                                            @Body Comment comment);

    @POST("mobile/api/v1/app/user/favorite-hotel-collection/comment/{commentId}/reply")
    Call<CommentResponse> replyCollectionComment(@Header("authToken") String authToken,
                                                 @Path("commentId") String commentUuId,
                                                 @Body Comment comment);

    @PUT("mobile/api/v1/app/user/favorite-hotel-collection/comment/{commentId}/update")
    Call<CommentResponse> updateCollectionComment(@Header("authToken") String authToken,
                                                  @Path("commentId") String commentUuId,
                                                  @Body Comment comment);

    /**
     * Editing a reply needs both the parent comment id and the reply id. The matching delete,
     * deleteCollectionReply, uses the same two-segment path.
     */
    @PUT("mobile/api/v1/app/user/favorite-hotel-collection/comment/{commentId}/reply/{replyId}")
    Call<CommentResponse> replyCollectionCommentEdit(@Header("authToken") String authToken,
                                                     @Path("commentId") String commentUuId,
                                                     @Path("replyId") String replyUuId,
                                                     @Body Comment comment);

    @DELETE("mobile/api/v1/app/user/favorite-hotel-collection/{collectionUuid}")
    Call<CollectionResponse> deleteCollection(@Header("authToken") String authToken,
                                              @Path("collectionUuid") String uuid);

    /**
     * Edit is a PUT to the bare collection path, delete uses the same path with DELETE, and create
     * POSTs to the parent path with no uuid.
     */
    @PUT("mobile/api/v1/app/user/favorite-hotel-collection/{collectionUuid}")
    Call<CollectionResponse> editCollection(@Header("authToken") String authToken,
                                            @Path("collectionUuid") String uuid,
                                            @Body Collection collection);

    @POST("mobile/api/v1/app/user/favorite-hotel-collection")
    Call<CollectionResponse> createCollection(@Header("authToken") String authToken,
                                              @Body Collection collection);

    /**
     * Removing a hotel is a PUT that names both the collection and the hotel in the path and still
     * sends a Collection body.
     */
    @PUT("mobile/api/v1/app/user/favorite-hotel-collection/{collectionUuid}/remove/{hotelUuid}")
    Call<CollectionResponse> removeCollection(@Header("authToken") String authToken,
                                              @Path("collectionUuid") String collectionUuid,
                                              @Path("hotelUuid") String hotelUuid,
                                              @Body Collection collection);

    /**
     * Like and follow on a collection are POSTs, while their reverses, unLikeCollection and
     * unFollowCollection, are PUTs on sibling paths.
     */
    @POST("mobile/api/v1/app/user/favorite-hotel-collection/{collectionUuid}/like")
    Call<CollectionResponse> likeCollection(@Header("authToken") String authToken,
                                            @Path("collectionUuid") String uuid);

    @PUT("mobile/api/v1/app/user/favorite-hotel-collection/{collectionUuid}/unlike")
    Call<CollectionResponse> unLikeCollection(@Header("authToken") String authToken,
                                              @Path("collectionUuid") String uuid);

    /**
     * Comment likes follow the collection pattern: POST to like, PUT to unlike, with no body in
     * either.
     */
    @POST("mobile/api/v1/app/user/favorite-hotel-collection/comment/{commentId}/like")
    Call<CommentResponse> likeCollectionComment(@Header("authToken") String authToken,
                                                @Path("commentId") String commentUuId);

    @PUT("mobile/api/v1/app/user/favorite-hotel-collection/comment/{commentId}/unlike")
    Call<CommentResponse> unLikeCollectionComment(@Header("authToken") String authToken,
                                                  @Path("commentId") String commentUuId);

    @DELETE("mobile/api/v1/app/user/favorite-hotel-collection/comment/{commentId}")
    Call<CommentResponse> deleteCollectionComment(@Header("authToken") String authToken,
                                                  @Path("commentId") String commentUuId);

    @DELETE("mobile/api/v1/app/user/favorite-hotel-collection/comment/{commentId}/reply/{replyId}")
    Call<CommentResponse> deleteCollectionReply(@Header("authToken") String authToken,
                                                @Path("commentId") String commentUuId,
                                                @Path("replyId") String replyUuId);

    @PUT("mobile/api/v1/app/user/favorite-hotel-collection/{collectionUuid}/unfollow")
    Call<CollectionResponse> unFollowCollection(@Header("authToken") String authToken,
                                                @Path("collectionUuid") String uuid);

    @POST("mobile/api/v1/app/user/favorite-hotel-collection/{collectionUuid}/follow")
    Call<CollectionResponse> followCollection(@Header("authToken") String authToken,
                                              @Path("collectionUuid") String uuid);

    /**
     * Fetches another user's single collection by user id and collection id. getCollection below
     * returns only the caller's own list.
     */
    @GET("mobile/api/v1/app/user/{userId}/favorite-hotel-collection/{collectionId}")
    Call<CollectionResponse> getUserCollection(@Header("authToken") String authToken,
                                               @Path("userId") String userId,
                                               @Path("collectionId") String collectionId);

    @GET("mobile/api/v1/app/user/favorite-hotel-collection")
    Call<CollectionListResponse> getCollection(@Header("authToken") String authToken);

    /**
     * Lists the collections of the given user. getFollowingCollection lists the ones the caller
     * follows.
     */
    @GET("mobile/api/v1/app/user/{userId}/favorite-hotel-collection")
    Call<CollectionListResponse> getCollectionOfGivebUser(@Header("authToken") String authToken,
                                                  @Path("userId") String userId);

    @GET("mobile/api/v1/app/user/favorite-hotel-collection/{collectionUuid}/comment")
    Call<CommentsResponse> getCommentCollection(@Header("authToken") String authToken,
                                                @Path("collectionUuid") String uuid);

    @GET("mobile/api/v1/app/user/following-hotel-collections")
    Call<CollectionListResponse> getFollowingCollection(@Header("authToken") String authToken);

    /**
     * Marks an outlet as a favourite through a JsonObject body. The favourites list is read back
     * with getFavoriteOutlet as OutletsResponse.
     */
    @POST("mobile/api/v1/app/user/favorites/property/{hotelidentity}/outlet")
    Call<ResponseBody> favoriteOutlet(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                      @Header("authToken") String authToken,
                                      @Body JsonObject requestBody);

    @GET("mobile/api/v1/app/user/favorites/property/{hotelidentity}/outlets")
    Call<OutletsResponse> getFavoriteOutlet(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                            @Header("authToken") String authToken);

    /**
     * Same pattern as favoriteOutlet for activities. Reading them back uses getFavoriteActivity
     * and ActivityResponse.
     */
    @POST("mobile/api/v1/app/user/favorites/property/{hotelidentity}/activity")
    Call<ResponseBody> favoriteActivity(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                      @Header("authToken") String authToken,
                                      @Body JsonObject requestBody);

    @GET("mobile/api/v1/app/user/favorites/property/{hotelidentity}/activities")
    Call<ActivityResponse> getFavoriteActivity(@Path(value = "hotelidentity", encoded = true) String hotelIdentity,
                                               @Header("authToken") String authToken);

    /**
     * Overloaded with the updateProfile at the end of the file on a different path. Java chooses
     * by the third argument's type, ChatUserProfile or UserName, so passing a bare null there does
     * not compile.
     */
    @PUT("mobile/api/v1/app/user/update-profile")
    Call<ChatUserProfileResponse> updateProfile(@Header("authToken") String authToken,
                                                @Header("staytus-info") String staytusInfo,
                                                @Body ChatUserProfile chatUserProfile);

    @GET("mobile/api/v1/app/user-profile")
    Call<ChatUserProfileResponse> getUserProfile(@Query(value = "user", encoded = true) String uuid,
                                                 @Header("authToken") String authToken);

    /**
     * Reads the caller's own profile from the tokens alone. getUserProfile looks up another user
     * by uuid.
     */
    @GET("mobile/api/v1/app/user/get-profile")
    Call<ChatUserProfileResponse> getProfile(@Header("authToken") String authToken,
                                             @Header("staytus-info") String staytusInfo);

    /**
     * Reuses ChatUserProfile as the body and sends only authToken, unlike updateProfile, which
     * also sends staytus-info.
     */
    @PUT("mobile/api/v1/app/username")
    Call<ChatUserProfileResponse> updateUserName(@Header("authToken") String authToken,
                                                 @Body ChatUserProfile chatUserProfile);

    /**
     * SessionDetails is both the request body and the parsed response type.
     */
    @POST("mobile/chat/session")
    Call<SessionDetails> getSession(@Header("authToken") String authToken,
                                                @Header("staytus-info") String staytusInfo,
                                                @Body SessionDetails sessionDetails);

    @PUT("mobile/user/locale")
    Call<ResponseBody> updateLocale(@Header("authToken") String authToken,
                                    @Header("staytus-info") String staytusInfo,
                                    @Body LocaleDetails localeDetails);

    /**
     * Carries no authToken; the user is identified by the syncToken query value. A null syncToken
     * is dropped from the query.
     */
    @GET("mobile/web/user/data")
    Call<WebAppUser> getWebUserDetail(@Header("staytus-info") String staytusInfo,
                                      @Query("syncToken") String syncToken);

    /**
     * Both values are query strings on a GET, and either is omitted when null.
     */
    @GET("mobile/api/v1/app/spoof-location")
    Call<ResponseBody> spoofLocation(@Header("authToken") String authToken,
                                  @Query("spoofedLocation") String spoofedLocation,
                                  @Query("hotelId") String hotelId);

    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    @GET("mobile/api/v1/app/user/favorites/property-itinerary")
    Call<FavoritePropertyResponse> getFavorites(@Header("authToken") String authToken);

    /**
     * The item id is inserted into the path unencoded, and the reply is a ResponseBody that the
     * caller must close.
     */
    @DELETE("mobile/api/v1/app/user/favorites/property-itinerary/{itemId}")
    Call<ResponseBody> deleteFav(@Path(value = "itemId", encoded = true) String itemId,
                                        @Header("authToken") String authToken);

    /**
     * The viewport overload. The location and corner values are strings formatted by the caller,
     * and page and limit are always sent.
     */
    @GET("mobile/properties/map-view")
    Call<MapHotelList> getMapHotels(@Header("authToken") String authToken,
                                    @Query("currentLocation") String currentLocation,
                                    @Query("viewportNW") String viewportNW,
                                    @Query("viewportSE") String viewportSE,
                                    @Query("page") int page,
                                    @Query("limit") int limit);

    /**
     * The keyword overload shares the path and page size parameters with the viewport one. The two
     * differ in argument count, so calls cannot be ambiguous.
     */
    @GET("mobile/properties/map-view")
    Call<MapHotelList> getMapHotels(@Header("authToken") String authToken,
                                    @Query("keyword") String keyword,
                                    @Query("page") int page,
                                    @Query("limit") int limit);

    /**
     * The UserName overload of updateProfile. It targets a different path from the ChatUserProfile
     * one and returns a raw ResponseBody.
     */
    @PUT("mobile/guest/profile/update")
    Call<ResponseBody> updateProfile(@Header("authToken") String authToken,
                                     @Header("staytus-info") String staytusInfo,
                                     @Body UserName userName);

}
