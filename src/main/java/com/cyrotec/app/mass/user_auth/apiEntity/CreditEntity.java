/*
 * A user's credit summary: evaluation count, score and star level.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class CreditEntity extends TestableEntity{
    public int assessment_num;//评价数量
    public double show_score5;//信用分数
    public int show_star5;//用户等级
}
