/*
 * Plain holder for a notification's message, type, creation time and user info.
 */
package models;

public class WLM_Notification {
    public String notification_message;
    public String notification_type;
    public String created_time;
    public String user_info;
}
