/*
 * Wraps the remote chat endpoints for event 124. Every method builds a fresh UserPrefs_ from the
 * application instance to read the current token, so it has to run after a login has stored one.
 * loadMessages and getChatsToken return empty lists on a network error. sendMessage, sendPush and
 * sendToken each return the server's isResult flag. sendPush and sendToken also pass the action
 * names "push-chat" and "push-token" and log their inputs before sending.
 */
package com.obmebex.app.repositories.production;

import android.util.Log;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.ChatTokenPayload;
import com.obmebex.app.api.payloads.UserSendMessagePayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.internal.messages.UserMessage;
import com.obmebex.app.repositories.resources.ChatRepository;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

/**
 * Chat calls against the fixed event. Failures are logged or dropped and never rethrown; a failed
 * send returns false.
 */
public class ProductionChatRepository implements ChatRepository{
    @Override
    public List<UserMessage> loadMessages(String firebaseChatId, int userId) {
        // Event 124 is fixed, as in the other repositories.
        int EVENT_ID = 124;

        List<UserMessage> messages = null;

        try {
            // The history is requested by chat id together with the user id passed in.
            messages = SinnapseApi.getServices(false).fetchChatHistory(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), EVENT_ID, firebaseChatId, userId).getMessages();
        } catch (RetrofitError error) {
            // A failed load gives an empty list, which looks the same to the caller as a chat with
            // no history.
            messages = new ArrayList<>();
        }

        return messages;
    }

    @Override
    public boolean sendMessage(String message, String userTo, int chatId, String title) {

        int EVENT_ID = 124;
        try {
            // The sender id is read from the stored user id, not taken as a parameter. A failed
            // send returns false.
            return SinnapseApi.getServices(false).sendMessage(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), EVENT_ID, new UserSendMessagePayload(message, String.valueOf(new UserPrefs_(ObmebexApplication_.getInstance()).userId().get()), String.valueOf(chatId), userTo, title)).isResult();
        } catch (RetrofitError error) {
            return false;
        }
    }

    @Override
    public List<ChatTokenPayload> getChatsToken() {
        // The list starts empty and is replaced by the response. The catch resets it, so the
        // method never returns null because of a RetrofitError.
        List<ChatTokenPayload> listChats = new ArrayList<>();

        try {
            UserPrefs_ userPrefs = new UserPrefs_(ObmebexApplication_.getInstance());
            // Both the token and the user id come from stored preferences, not from parameters.
            listChats = SinnapseApi.getServices(false).fetchChatsToken(userPrefs.token().get(), userPrefs.userId().get().intValue());
        } catch (RetrofitError e) {
            // The failure is logged at debug level only.
            Log.d("ChatRepository", "getChatsToken", e);
            listChats = new ArrayList<>();
        }

        return listChats;
    }

    @Override
    public boolean sendPush(String userTo, String title, String message, String chatId) {
        int EVENT_ID = 124;
        String ACTION = "push-chat";
        // The whole message text and the chat id are logged before the request is made.
        Log.d("SENDPUSH", "Eventid: " + EVENT_ID + "\n" +
                "action: " + ACTION + "\n" +
                "user: " + userTo + "\n" +
                "title: " + title + "\n" +
                "message: " + message + "\n" +
                "chatId: " + chatId);

        try {
            // Errors are printed, and a failed push returns false.
            return SinnapseApi.getServices(true).sendPush(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), EVENT_ID, ACTION, userTo, title, message, chatId).isResult();
        } catch (RetrofitError e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean sendToken(String userId, String token) {
        int EVENT_ID = 124;
        String ACTION = "push-token";
        // The token passed in is written to the debug log together with the user id.
        Log.d("SENDTOKEN", "Eventid: " + EVENT_ID + "\n" +
                "action: " + ACTION + "\n" +
                "user: " + userId + "\n" +
                "token: " + token);
        try {
            // Success is the response's isResult flag. A RetrofitError prints the stack trace and
            // yields false.
            return SinnapseApi.getServices(true).sendToken(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), EVENT_ID, ACTION, userId, token).isResult();
        } catch (RetrofitError e) {
            e.printStackTrace();
            return false;
        }
    }

}
