package com.lorvinix.sdk;

import android.os.Bundle;

/**
 * The message object
 *
 */
public class PWMessage {

    private String buttonTitle = "OK";
    private String message = null;
    private String messageTitle = "Message";
    private String richPush = null;
    private String sound = null;
    private String urlText = null;
    private String value0 = null;
    private String value1 = null;
    private String value2 = null;
    private String value3 = null;
    private String value4 = null;


    PWMessage(Bundle extras) {
        for (String s : extras.keySet()) {
            // Every extra is turned into a string, so values that are not strings are kept in
            // their toString form, and a null value would throw.
            String value = extras.get(s).toString();
            PWUtils.log(s + " = " + value);

            // Unknown keys are logged and skipped; a repeated key keeps the last value in
            // iteration order.
            Keys key = Keys.fromKey(s);
            if (key != null) {
                switch (key) {
                    case BUTTON_TITLE:
                        buttonTitle = value;
                        break;
                    case MESSAGE:
                        message = value;
                        break;
                    case MESSAGE_TITLE:
                        messageTitle = value;
                        break;
                    case RICH_PUSH:
                        richPush = value;
                        break;
                    case SOUND:
                        sound = value;
                        break;
                    case URL_TEXT:
                        urlText = value;
                        break;
                    case VALUE0:
                        value0 = value;
                        break;
                    case VALUE1:
                        value1 = value;
                        break;
                    case VALUE2:
                        value2 = value;
                        break;
                    case VALUE3:
                        value3 = value;
                        break;
                    case VALUE4:
                        value4 = value;
                        break;
                }
            } else {
                PWUtils.log("Unrecognized: " + s + " = " + value);
            }
        }
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getRichPush() {
        return richPush;
    }

    public String getSound() {
        return sound;
    }


    public String getUrlText() {
        return urlText;
    }

    @Override
    public String toString() {
        return "PWMessage{" +
                "buttonTitle='" + buttonTitle + '\'' +
                ", message='" + message + '\'' +
                ", messageTitle='" + messageTitle + '\'' +
                ", richPush='" + richPush + '\'' +
                ", sound='" + sound + '\'' +
                ", urlText='" + urlText + '\'' +
                ", value0='" + value0 + '\'' +
                ", value1='" + value1 + '\'' +
                ", value2='" + value2 + '\'' +
                ", value3='" + value3 + '\'' +
                ", value4='" + value4 + '\'' +
                '}';
    }

    /**
     * Maps the short payload keys to fields, for example "alert" to message and "u" to urlText.
     */
    private enum Keys {
        BUTTON_TITLE("t"),
        MESSAGE("alert"),
        MESSAGE_TITLE("mt"),
        RICH_PUSH("p"),
        SOUND("s"),
        URL_TEXT("u"),
        VALUE0("V0"),
        VALUE1("V1"),
        VALUE2("V2"),
        VALUE3("V3"),
        VALUE4("V4");

        private final String key;

        private Keys(String key) {
            this.key = key;
        }

        static Keys fromKey(String key) {
            if (key == null) {
                return null;
            }
            for (Keys item : values()) {
                if (key.equals(item.key)) {
                    return item;
                }
            }
            return null;
        }
    }
}
