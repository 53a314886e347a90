/*
 * Declares the server endpoints as Retrofit methods, whose relative paths are resolved against the
 * base URL set in ApiClient. GET methods send their arguments as query parameters, and POST
 * methods marked FormUrlEncoded send them as form fields in the request body. Each method returns
 * a Call that does no network work until it is executed or enqueued. Gson then parses the JSON
 * reply into the model type named in the Call.
 */
package com.jalbeno.drivesNautomation.api;

import com.jalbeno.drivesNautomation.model.Category;
import com.jalbeno.drivesNautomation.model.Filter;
import com.jalbeno.drivesNautomation.model.JsonResponse;
import com.jalbeno.drivesNautomation.model.NotificationsResponse;
import com.jalbeno.drivesNautomation.model.Product;
import com.jalbeno.drivesNautomation.model.TroubleShoot;
import com.jalbeno.drivesNautomation.model.User;
import com.jalbeno.drivesNautomation.model.VersionData;
import com.jalbeno.drivesNautomation.model.feedBack;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    @GET("getCategory")
    Call<Category> getCategories();

    @GET("getInstallationCategory")
    Call<Category> getInstallationCategories();

    /**
     * Both categoryId and hasSubCategory are sent as text, so the caller chooses their exact
     * string form. Retrofit leaves a query parameter out of the URL when its value is null.
     */
    @GET("getInstallationGuideLine")
    Call<Category> getInstallationGuideline(@Query("categoryId") String categoryId, @Query("hasSubCategory") String hasSubCategory);

    @GET("getMaintenanceCategory")
    Call<Category> getMaintenanceCategories();

    /**
     * Takes the same two query parameters as getInstallationGuideline, with the same null
     * handling.
     */
    @GET("getPreventiveGuideLine")
    Call<Category> getPreventiveGuideline(@Query("categoryId") String categoryId, @Query("hasSubCategory") String hasSubCategory);

    @GET("getSolutionCategory")
    Call<Category> getSolutionCategories();


    @GET("getProducts")
    Call<Product> getProducts(@Query("categoryId") String categoryId);

    @GET("getProductByItemCode")
    Call<Product> getProductByItemCode(@Query("itemCode") String itemCode);

    @GET("getSearchProducts")
    Call<Product> searchProducts(@Query("query") String query);


    /**
     * Retrofit accepts Field parameters only on methods marked FormUrlEncoded, so removing that
     * annotation makes the method unusable.
     */
    @FormUrlEncoded
    @POST("register_new")
    Call<User> register(@Field("name") String name,
                        @Field("mobile") String mobile,
                        @Field("countrycode") String countryCode,
                        @Field("emailId") String email,
                        @Field("password") String password,
                        @Field("dob") String dob,
                        @Field("companyName") String companyName,
                        @Field("cityName") String cityName);

    /**
     * user_id and image_status are primitive ints, so they are always sent. The String fields,
     * including base_64_string, are dropped from the body when they are null.
     */
    @FormUrlEncoded
    @POST("edit_profile_new")
    Call<User> editProfile(@Field("user_id") int user_id,
                           @Field("user_name") String userName,
                           @Field("user_email") String userEmail,
                           @Field("image_status") int imageStatus,
                           @Field("dob") String dob,
                           @Field("user_mob") String userMobile,
                           @Field("country_code") String countryCode,
                           @Field("base_64_string") String base64String,
                           @Field("companyName") String companyName,
                           @Field("cityName") String cityName);

    /**
     * The user id goes out as a query parameter named userID, so the reply is fetched with a plain
     * GET.
     */
    @GET("getuserFeedBackList")
    Call<feedBack> getFeedbackList(@Query("userID") int id);


    @FormUrlEncoded
    @POST("userLogin")
    Call<User> login(@Field("emailId") String emailId,
                     @Field("password") String password);

    /**
     * userId travels here as a String, while generateOtp and verifyOtp take it as an Integer.
     */
    @FormUrlEncoded
    @POST("changePassword")
    Call<User> changePassword(@Field("userId") String userId,
                              @Field("oldPassword") String oldPassword,
                              @Field("newPassword") String newPassword);

    @FormUrlEncoded
    @POST("forgotPassword")
    Call<User> forgotPassword(@Field("emailId") String email);

    /**
     * A boxed Integer parameter may be null, in which case Retrofit omits that field from the form
     * body.
     */
    @FormUrlEncoded
    @POST("generateOtp")
    Call<User> generateOtp(@Field("userId") Integer userId);

    @FormUrlEncoded
    @POST("verifyOtp")
    Call<User> verifyOtp(@Field("userId") Integer userId, @Field("otp") String otp);

    @GET("getFilterCategory")
    Call<Filter> getFilters();


    /**
     * Banner images are parsed into the same Category model that the category endpoints use.
     */
    @GET("getBannerImages")
    Call<Category> getBannerImages();

    @GET("getIssuesList")
    Call<TroubleShoot> getIssuesList();

    @FormUrlEncoded
    @POST("sendEmailTroubleshoot")
    Call<JsonResponse> sendTroubleshootEmail(@Field("troubleshootLogs") String troubleshootLogs);

    @FormUrlEncoded
    @POST("userReview")
    Call<User> submitReview(@Field("userId") Integer userId, @Field("starCount") Integer starCount);

    @FormUrlEncoded
    @POST("userToken")
    Call<User> updateToken(@Field("userId") Integer userId, @Field("token") String token);

    /**
     * The reply to an enquiry is parsed into the Product model. Fields absent from the JSON keep
     * their default values.
     */
    @FormUrlEncoded
    @POST("sendEnquiryNew")
    Call<Product> sendEnquiry(@Field("userId") int userId,
                              @Field("comments") String comments,
                              @Field("name") String name,
                              @Field("emailId") String email,
                              @Field("companyName") String companyName,
                              @Field("designation") String designation,
                              @Field("address") String address,
                              @Field("telNo") String telno,
                              @Field("faxNo") String faxno,
                              @Field("mobNo") String mobileNo);

    @GET("getVersion")
    Call<VersionData> getVersion();

    @GET("getNotificationItems")
    Call<NotificationsResponse> getNotificationItems();
}
