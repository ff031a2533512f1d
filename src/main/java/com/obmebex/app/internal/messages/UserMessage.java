/*
 * One chat message with sender, recipient, title and text, as loaded from the history.
 */
package com.obmebex.app.internal.messages;

public class UserMessage {

    public String message;
    public String userFrom;
    public String userTo;
    public String title;
}
