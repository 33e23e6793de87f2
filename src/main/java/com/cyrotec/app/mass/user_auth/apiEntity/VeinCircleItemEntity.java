/*
 * A circle item with a name, picture, counts and select and join flags. Its identity is the
 * numeric id alone, so two items with the same id are equal whatever their other fields.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

/**
 * 脉圈信息
 */
public class VeinCircleItemEntity {
    public long id;
    public String name;
    public int is_select;
    public int is_join;
    public String moments_num;
    public String attention_num;
    public String img;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof VeinCircleItemEntity)) return false;
        VeinCircleItemEntity that = (VeinCircleItemEntity) o;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int the same way Long.hashCode does, which keeps it
        // consistent with equals on id.
        return (int) (id ^ (id >>> 32));
    }
}
