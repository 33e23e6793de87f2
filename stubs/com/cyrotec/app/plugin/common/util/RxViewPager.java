// Stand-in for the loading app's rx binding of a ViewPager: the selected page, as it changes.
package com.cyrotec.app.plugin.common.util;

import androidx.viewpager.widget.ViewPager;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxViewPager {
    public static Observable<Integer> pageChanges(ViewPager pager) {
        PublishSubject<Integer> pages = PublishSubject.create();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pages.onNext(position);
            }
        });
        return pages;
    }
}
