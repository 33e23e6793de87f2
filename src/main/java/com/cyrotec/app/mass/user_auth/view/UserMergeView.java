/*
 * Shows a list of testable entries through an ABTestAdapter built with orgId, with no dividers
 * between rows.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;

import com.cyrotec.app.mass.user_auth.adapter.ABTestAdapter;
import com.cyrotec.app.mass.user_auth.apiEntity.TestableEntity;
import com.cyrotec.app.plugin.common.view.ExpandableHeightListView;

import java.util.List;

public class UserMergeView extends ExpandableHeightListView {
    public UserMergeView(Context context, List<TestableEntity> testList, long orgId) {
        super(context);
        clearDivider();
        setData(testList, orgId);
    }

    private void clearDivider() {
        setDivider(null);
    }

    public void setData(List<TestableEntity> testList, long orgId) {
        // A null or empty list leaves the view with no adapter set.
        if (testList == null || testList.size() == 0) {
            return;
        }

        ABTestAdapter abTestAdapter = new ABTestAdapter(testList, getContext(), orgId);
        setAdapter(abTestAdapter);
    }
}
