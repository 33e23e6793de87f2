/*
 * Closure whose run passes its stored listener, view and join point to
 * SellerCommentReplyActivity$$Lambda$1.asyncClickAdvice.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The casts rely on onClick filling the array as listener, view, join point, in that order; run
 * always returns null.
 */
public class SellerCommentReplyActivity$$Lambda$1$AjcClosure3 extends AroundClosure{public SellerCommentReplyActivity$$Lambda$1$AjcClosure3(Object[] args){super(args);}public Object run(Object[] args){Object[] state=super.state;SellerCommentReplyActivity$$Lambda$1.asyncClickAdvice((SellerCommentReplyActivity$$Lambda$1)state[0],(View)state[1],(JoinPoint)state[2]);return null;}}
