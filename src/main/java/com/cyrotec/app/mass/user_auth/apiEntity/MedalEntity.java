package com.cyrotec.app.mass.user_auth.apiEntity;

import java.util.List;

/**
 * The medals section of a user card: the ids of the medal tags.
 */
public class MedalEntity extends TestableEntity {
    private List<Integer> data;

    public List<Integer> getData() {
        return data;
    }
}
