/*
 * One element of the bare list returned by fetchChatsToken, pairing a chat id with a user id.
 */
package com.obmebex.app.api.payloads;

public class ChatTokenPayload {

    public String chatId;
    public String userId;
}
