/*
 * Adapts the change-category bus subscription to the activity: each String event delivered to call
 * goes through onCategoryChanged to the activity's onChangeCategory, which ignores the payload and
 * refreshes the presenter if one exists.
 */
package com.cyrotec.app.mass.user_auth.activity;

    class TradeLevelActivity$$EventBinder$ChangeCategoryAction implements rx.functions.Action1<java.lang.String> {

         final TradeLevelActivity activity;

         final TradeLevelActivity$$EventBinder binder;

         TradeLevelActivity$$EventBinder$ChangeCategoryAction(TradeLevelActivity$$EventBinder binder, TradeLevelActivity activity) {
        this.binder = binder;
        this.activity = activity;
        }

         @Override
      public void call(java.lang.String event) {
        onCategoryChanged(event);
        }

         public void onCategoryChanged(java.lang.String buildRes) {
            activity.onChangeCategory(buildRes);
         }

    }
