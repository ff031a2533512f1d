/*
 * Retrofit 1 interface for every Sinnapse server call. SinnapseApi.getServices binds it to either
 * the action endpoint or the REST endpoint, so a method only works on the adapter for its group.
 * Action calls all GET the root path and pick the operation from the action value the caller
 * passes in. REST calls put the resource in the path instead. Each method returns the decoded body
 * directly, so it blocks the calling thread, and a network or HTTP failure is thrown as a
 * RetrofitError.
 */
package com.obmebex.app.api;

import com.obmebex.app.api.payloads.*;

import org.json.JSONArray;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * The Sinnapse server's calls. Those that name an action go to the action endpoint
 * (SinnapseApi.getServices(true)), the others to the REST endpoint.
 */
public interface SinnapseServices {

    /**
     * Header name for the session token; the value is sent as passed, with no prefix. Login,
     * sign-up and public listing calls send no token.
     */
    String TOKEN = "Authorization";

    // Action endpoint

    @GET("/")
    BeaconsPayload fetchBeacons(@Header(TOKEN) String token, @Query("action") String action, @Query("event_id") int eventId);

    /**
     * The query names, not the parameter positions, build the URL, so action may come first or
     * second; callers still follow each method's own Java parameter order.
     */
    @GET("/")
    HasCategoriesPayload fetchHasCategories(@Header(TOKEN) String token, @Query("action") String action, @Query("event_id") int eventId);

    /**
     * Here event_id comes before action, unlike the neighbouring calls. A null chatId, title or
     * other string query is left out of the URL.
     */
    @GET("/")
    ResultPayload sendPush(@Header(TOKEN) String token, @Query("event_id") int eventId, @Query("action") String action, @Query("user_to") String userTo, @Query("title") String title, @Query("message") String message, @Query("chat_id") String chatId);

    /**
     * Registers pushToken for userId; both ids are strings here, unlike the int user ids of other
     * calls.
     */
    @GET("/")
    ResultPayload sendToken(@Header(TOKEN) String token, @Query("event_id") int eventId, @Query("action") String action, @Query("user_id") String userId, @Query("push_token") String pushToken);

    /**
     * Pages through surveys; the page number is sent as given.
     */
    @GET("/")
    SurveyListPayload fetchGetSurvey(@Header(TOKEN) String token, @Query("action") String action, @Query("page") int page, @Query("event_id") int eventId);

    /**
     * The answers array goes into the URL as its JSON text, and no event id is sent.
     */
    @GET("/")
    SendAnswerPayload fetchSendSurveyAnswer(@Header(TOKEN) String token, @Query("action") String action, @Query("survey_id") int surveyId, @Query("comment") String comment, @Query("answers") JSONArray answers);

    /**
     * ids is a single string, so the int array that PeopleRepository.fetchAll receives has to
     * become text first; interest_id is an int and is always sent.
     */
    @GET("/")
    PersonsPayload fetchPersonsFiltered(@Header(TOKEN) String token, @Query("action") String action, @Query("event_id") int eventId, @Query("ids") String ids, @Query("name") String name, @Query("interest_id") int interestId);

    /**
     * Accepts by a string invitation id, while denyInvitation sends an int id in a POST body on
     * the REST endpoint.
     */
    @GET("/")
    ResultPayload acceptInvitation(@Header(TOKEN) String token, @Query("action") String action, @Query("event_id") int eventId, @Query("invitation_id") String invitationId);

    /**
     * The reply carries an int result plus a message, unlike the boolean results of most calls.
     */
    @GET("/")
    ResultWithMessagePayload requestFriendship(@Header(TOKEN) String token, @Query("action") String action, @Query("event_id") int eventId, @Query("user_id") int userId, @Query("interest_id") int interestId, @Query("message") String message);

    /**
     * code_action is a second selector, sent alongside action.
     */
    @GET("/")
    CheckCodePayload checkCode(@Header(TOKEN) String token, @Query("action") String action, @Query("event_id") int eventId, @Query("user_id") int userId, @Query("code") String code, @Query("code_action") String codeAction);

    @GET("/")
    RestrictedAccessTextPayload getRestrictedAccessText(@Header(TOKEN) String token, @Query("action") String action, @Query("event_id") int eventId);

    @GET("/")
    SearchPayload search(@Header(TOKEN) String token, @Query("action") String action, @Query("event_id") int eventId, @Query("query") String query);

    /**
     * Sessions come back as a list of venues, localised by the language value.
     */
    @GET("/")
    VenuesPayload fetchSessions(@Header(TOKEN) String token, @Query("action") String action, @Query("event_id") int eventId, @Query("language") String language);

    /**
     * The session goes in the id query; ratingSummary uses the same name for a summary id.
     */
    @GET("/")
    RatingPayload ratingSession(@Header(TOKEN) String token, @Query("action") String action, @Query("event_id") int eventId, @Query("id") int sessionId, @Query("rating") int rating);

    /**
     * The query order differs from ratingSession (id before event_id), which only matters to
     * callers.
     */
    @GET("/")
    GetRatingPayload getRatingSession(@Header(TOKEN) String token, @Query("action") String action, @Query("id") int sessionId, @Query("event_id") int eventId);

    /**
     * Checks an access code for one interest; the reply is only a success flag.
     */
    @GET("/")
    RestrictedAccessCheckPayload checkRestrictedAccess(@Header(TOKEN) String token, @Query("action") String action, @Query("interest_id") int interestId, @Query("event_id") int eventId, @Query("code") String code);

    @GET("/")
    RatingPayload ratingSummary(@Header(TOKEN) String token, @Query("action") String action, @Query("event_id") int eventId, @Query("id") int summaryId, @Query("rating") int rating);

    @GET("/")
    GetRatingPayload getRatingSummary(@Header(TOKEN) String token, @Query("action") String action, @Query("id") int summaryId, @Query("event_id") int eventId);

    // REST endpoint

    @GET("/events/{event}/categories")
    GeneralCategoriesPayLoad fetchCategories(@Path("event") int eventId);

    /**
     * categoryId is a string path segment; Retrofit throws if a path value is null.
     */
    @GET("/events/{event}/categories/{category}/talks")
    VenuesPayload fetchTalksByCategory(@Path("event") int eventId, @Path("category") String categoryId);

    /**
     * Mixes path ids with a user_id query; the chat id is a string.
     */
    @GET("/events/{event}/chats/{chat}")
    MessagesPayload fetchChatHistory(@Header(TOKEN) String token, @Path("event") int eventId, @Path("chat") String chatId, @Query("user_id") int userId);

    /**
     * The body object is serialised by the adapter's converter, which is Gson unless another is
     * set.
     */
    @POST("/events/{event}/messages")
    ResultPayload sendMessage(@Header(TOKEN) String token, @Path("event") int eventId, @Body UserSendMessagePayload message);

    @GET("/users/{user}/chats")
    List<ChatTokenPayload> fetchChatsToken(@Header(TOKEN) String token, @Path("user") int userId);

    @GET("/events/{event}/exhibitors")
    SponsorsPayload fetchExhibitors(@Path("event") int eventId, @Query("page") int page);

    /**
     * Same path as fetchExhibitors; with a null term the query is dropped and the request matches
     * the unfiltered one.
     */
    @GET("/events/{event}/exhibitors")
    SponsorsPayload fetchFilteredExhibitors(@Path("event") int eventId, @Query("term") String term, @Query("page") int page);

    @GET("/events/{event}/business-categories")
    BusinessCategoriesPayload fetchBussinessCategories(@Path("event") int eventId);

    @GET("/exhibitors/{id}")
    ExhibitorPayload fetchExhibitorDetails(@Path("id") int id);

    /**
     * Coordinates are passed as strings, so the caller chooses their format.
     */
    @GET("/events/{event}/coupons")
    CoupomPayload fetchGetCode(@Header(TOKEN) String token, @Path("event") int eventId, @Query("page") int page, @Query("latitude") String latitude, @Query("longitude") String longitude);

    /**
     * Login calls carry no token; success is read from the reply's id, which is nonzero on
     * success.
     */
    @POST("/events/{event}/login")
    AuthenticationResponsePayload loginViaEmail(@Path("event") int eventId, @Body EmailLoginPayload login);

    @POST("/events/{event}/facebook-login")
    AuthenticationResponsePayload loginViaFacebook(@Path("event") int eventId, @Body FacebookLoginPayload login);

    @POST("/events/{event}/linkedin-login")
    AuthenticationResponsePayload loginViaLinkedin(@Path("event") int eventId, @Body LinkedinLoginPayload login);

    @POST("/events/{event}/password")
    ResultPayload requestNewPassword(@Path("event") int eventId, @Body RequestNewPasswordPayload request);

    /**
     * Sign-up shares the login reply type, so missingFields and error explain a refusal.
     */
    @POST("/events/{event}/users")
    AuthenticationResponsePayload signUp(@Path("event") int eventId, @Body RegisterUserPayload user);

    @GET("/events/{event}/positions")
    PositionsPayload fetchPositions(@Path("event") int eventId);

    /**
     * Choosing a position returns a full authentication payload, as a profile update does.
     */
    @PUT("/events/{event}/positions")
    AuthenticationResponsePayload updatePosition(@Header(TOKEN) String token, @Path("event") int eventId, @Body UserUpdatePositionPayload position);

    @PUT("/events/{event}/users")
    AuthenticationResponsePayload updateProfile(@Header(TOKEN) String token, @Path("event") int eventId, @Body EditUserPayload user);

    @GET("/events/{event}/interests/{interest}/persons")
    PersonsPayload fetchPersons(@Header(TOKEN) String token, @Path("event") int eventId, @Path("interest") int interestId);

    @GET("/events/{event}/interests/{interest}/invitations")
    PersonsPayload fetchInvitations(@Header(TOKEN) String token, @Path("event") int eventId, @Path("interest") int interestId);

    @POST("/events/{event}/denied-invitations")
    ResultPayload denyInvitation(@Header(TOKEN) String token, @Path("event") int eventId, @Body InvitationActionPayload invitation);

    @GET("/events/{event}/interests/{interest}/friends")
    PersonsPayload fetchFriends(@Header(TOKEN) String token, @Path("event") int eventId, @Path("interest") int interestId);

    @GET("/events/{event}/persons/{id}")
    PersonDetailsPayload fetchPersonDetails(@Header(TOKEN) String token, @Path("event") int eventId, @Path("id") int personId);

    @GET("/events/{event}/scores/{id}")
    ScorePayload fetchGetScore(@Header(TOKEN) String token, @Path("event") int eventId, @Path("id") String id);

    /**
     * Adds the points in the body to the score named by id, under one interest.
     */
    @POST("/events/{event}/interests/{interest}/scores/{id}")
    ScorePayload fetchAddScore(@Header(TOKEN) String token, @Path("event") int eventId, @Path("interest") int interestId, @Path("id") String id, @Body AddScorePayload score);

    @GET("/talks/{id}")
    SessionDetailsPayload fetchSessionDetails(@Path("id") int id);

    @GET("/events/{event}/interests/{interest}/speakers")
    SpeakersPayload fetchSpeakers(@Path("event") int eventId, @Path("interest") int interestId);

    @GET("/speakers/{id}")
    SpeakerDetailsPayload fetchSpeakerDetails(@Path("id") int id);

    @GET("/events/{event}/interests/{interest}/sponsors")
    SponsorsPayload fetchSponsors(@Path("event") int eventId, @Path("interest") int interestId);

    @GET("/events/{event}/interests/{interest}/summaries")
    SummariesPayload fetchSummary(@Path("event") int eventId, @Path("interest") int interestId);

    @GET("/summaries/{id}")
    SummaryPayload fetchSummaryDetails(@Path("id") int id);
}
