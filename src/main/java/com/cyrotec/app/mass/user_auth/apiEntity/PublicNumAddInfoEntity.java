/*
 * Holds the fields of a public account application. Each field is a KeyValueInfo pairing a title
 * with a string value and its value_type, and every field, KeyValueInfo included, is Serializable,
 * so the whole form can be passed as one object.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import java.io.Serializable;

public class PublicNumAddInfoEntity implements Serializable {

    public KeyValueInfo<String> public_num_name;
    public KeyValueInfo<String> public_num_introduce;
    public KeyValueInfo<String> business_type;
    public KeyValueInfo<String> full_name;
    public KeyValueInfo<String> short_name;
    public KeyValueInfo<String> business_license;
    public KeyValueInfo<String> authorization;//授权书
}
