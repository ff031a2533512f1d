/*
 * Body for sendMessage, all strings; ChatRepository.sendMessage receives the chat id as an int, so
 * it has to become text before this is built.
 */
package com.obmebex.app.api.payloads;

public class UserSendMessagePayload {

    private final String message;
    private final String userFrom;
    private final String chatId;
    private final String userTo;
    private final String title;

    public UserSendMessagePayload(String message, String userFrom, String chatId, String userTo, String title) {
        this.message = message;
        this.userFrom = userFrom;
        this.chatId = chatId;
        this.userTo = userTo;
        this.title = title;
    }
}
