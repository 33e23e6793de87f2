package com.cyrotec.app.mass.user_auth.apiEntity;

/**
 * lat and lng are primitive doubles, so unset coordinates read as 0.0.
 */
public class UserShopInfoEntity extends TestableEntity {
    public String shop_name;
    public String cover_image;
    public String target_url;
    public String location_name;
    public double lat;
    public double lng;
}
