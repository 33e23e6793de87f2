/*
 * Holds a button label and its target link, Serializable for passing whole.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import java.io.Serializable;

public class LiveButtonEntity implements Serializable {
    public String text;
    public String target_url;
}
