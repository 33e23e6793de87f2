/*
 * Shows a fixed layout with no logic of its own, inflated through the plugin application's
 * inflater. The lifecycle overrides only wrap the base calls in tracing and session hooks, so
 * every create, start, resume and pause step is timed. No fields keep view state, and nothing is
 * read from arguments.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.YmtPluginFragment;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;

@PageName("新农视频")
@PageID("sub_newggriculture_video")
public class NewAgricultureVideoFragment extends YmtPluginFragment {
    public NBSTraceUnit traceUnit;

    /**
     * Tracing starts before the base onCreate and the end hook runs after it, so the pair spans
     * the base work.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());

       
        super.onCreate(savedInstanceState);
       
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.NewAgricultureVideoFragment", container);
       
        // Inflated fresh on each call with the container as parent but not attached; the fragment
        // framework attaches the returned view.
        View rootView = LayoutInflater.from(PluginApp.getInstance()).inflate(R.layout.fragment_new_agriculture, container, false);
       
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.NewAgricultureVideoFragment");
       
        return rootView;
    }


    /**
     * Reports whether the fragment is visible at pause time before calling the base onPause.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.NewAgricultureVideoFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd("com.cyrotec.app.mass.user_auth.fragment.NewAgricultureVideoFragment");
    }

    /**
     * The started hook runs before the base onStart and the end hook after it, timing the start
     * step.
     */
    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.NewAgricultureVideoFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.NewAgricultureVideoFragment");
    }
}
