/*
 * One comment list row: a type code plus seller, bid, uncommented, purchase and comment-detail
 * sections, any of which may be null.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class CommentListItemEntity {
    public int type;//1:供应详情 2:金牌供应商 3:买家 4:通用评价
    public SellerInfoEntity seller_info; //seller_info为null时，则根据type来选择业务信息
    public BidInfoEntity bid_info; //根据bid_id，知道需求报价单的具体信息
    public UncommentInfoEntity uncomment_info;
    public PurchaseInfoEntity purchase_info;
    public CommentDetailEntity comment_detail;

}
