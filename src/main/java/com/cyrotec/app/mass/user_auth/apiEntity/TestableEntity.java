package com.cyrotec.app.mass.user_auth.apiEntity;

import java.io.Serializable;

/**
 * Base of the user-card sections; their natural order is the order of their index, and entries
 * with equal index are shown merged.
 */
public class TestableEntity implements Serializable, Comparable<TestableEntity> {
    public String index;

    @Override
    public int compareTo(TestableEntity other) {
        return index.compareTo(other.index);
    }
}
