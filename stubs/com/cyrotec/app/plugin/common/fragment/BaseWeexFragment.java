// Stand-in for the loading app's Weex page fragment (the Weex engine is not rebuilt): shows the
// name of the page its arguments ask for.
package com.cyrotec.app.plugin.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class BaseWeexFragment extends Fragment {
    private TextView page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        page = new TextView(inflater.getContext());
        onResume();
        return page;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (page != null && getArguments() != null) page.setText(getArguments().getString("page_name"));
    }
}
