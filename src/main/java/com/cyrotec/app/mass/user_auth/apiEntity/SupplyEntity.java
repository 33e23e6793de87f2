package com.cyrotec.app.mass.user_auth.apiEntity;

import java.util.List;

/**
 * The supply section of a user card: the pictures of the user's supplies.
 */
public class SupplyEntity extends TestableEntity {
    private List<String> img;

    public List<String> getImg() {
        return img;
    }
}
