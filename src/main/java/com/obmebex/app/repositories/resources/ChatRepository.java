/*
 * Chat history, sending, push and token registration; chat ids are strings everywhere except in
 * sendMessage, which takes an int.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.api.payloads.ChatTokenPayload;
import com.obmebex.app.internal.messages.UserMessage;

import java.util.List;

public interface ChatRepository {

    List<UserMessage> loadMessages(String firebaseChatId, int userId);

    boolean sendMessage(String message, String userTo, int chatId, String title);

    List<ChatTokenPayload> getChatsToken();

    boolean sendPush(String userTo, String title, String message, String chatId);

    boolean sendToken(String userId, String token);
}
