package com.cyrotec.app.mass.user_auth.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Run by aroundOnCreate; unpacks activity, bundle and join point, then calls onCreateBody.
 */
public class SellerCommentReplyActivity$AjcClosure1 extends AroundClosure{public SellerCommentReplyActivity$AjcClosure1(Object[] args){super(args);}public Object run(Object[] args){Object[] state=super.state;SellerCommentReplyActivity.onCreateBody((SellerCommentReplyActivity)state[0],(Bundle)state[1],(JoinPoint)state[2]);return null;}}
