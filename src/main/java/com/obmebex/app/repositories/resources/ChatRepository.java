package com.obmebex.app.repositories.resources;

import com.obmebex.app.api.payloads.ChatTokenPayload;
import com.obmebex.app.internal.messages.UserMessage;

import java.util.List;

public interface ChatRepository {

    List<UserMessage> loadMessages(String firebaseChatId, int userId);

    void sendMessage(String message, String userTo, int chatId, String title);

    List<ChatTokenPayload> getChatsToken();

    void sendPush(String userTo, String title, String message, String chatId);

    void sendToken(String userId, String token);
}
