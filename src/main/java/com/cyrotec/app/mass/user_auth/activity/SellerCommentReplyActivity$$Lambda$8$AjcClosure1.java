/*
 * Closure whose run passes its stored listener, view and join point to
 * SellerCommentReplyActivity$$Lambda$8.clickAdvice.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state indices follow the array order listener, view, join point that asyncClickAdvice
 * builds; run always returns null.
 */
public class SellerCommentReplyActivity$$Lambda$8$AjcClosure1 extends AroundClosure{public SellerCommentReplyActivity$$Lambda$8$AjcClosure1(Object[] args){super(args);}public Object run(Object[] args){Object[] state=super.state;SellerCommentReplyActivity$$Lambda$8.clickAdvice((SellerCommentReplyActivity$$Lambda$8)state[0],(View)state[1],(JoinPoint)state[2]);return null;}}
