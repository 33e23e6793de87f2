/*
 * Keeps a saved search history for the business circle and opens the result page for a query.
 * makeData loads the saved list into history; each text change filters it into shown, the list the
 * adapter was built with. A search moves the query to the front of history, trims history to ten,
 * saves it and opens the result page for a result; on return the box may be cleared and the filter
 * runs again. shown is final and is only changed in place, each change followed by
 * notifyDataSetChanged.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.UserAuthPrefrences;
import com.cyrotec.app.mass.user_auth.adapter.SearchSuggestHistoryAdapter;
import com.cyrotec.app.plugin.common.entity.SearchEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 生意圈搜索：输入时列出含关键字的历史搜索，空输入时列出全部历史；搜索后打开搜索结果页
 */
public class BusinessCircleSearchActivity extends UserAuthActivity {
    private static final int REQUEST_SEARCH = 100;
    /** The result page's code for cancel or clear; back or a tap on its search box (2222) keeps the query to edit. */
    private static final int RESULT_CANCEL_SEARCH = 1111;
    /**
     * Upper bound on saved entries; with ten saved, a new query pushes out the oldest.
     */
    private static final int maxHistory = 10;

    /**
     * Every saved query, newest first, as search arranges it.
     */
    private final List<SearchEntity> history = new ArrayList<>();
    private final List<SearchEntity> shown = new ArrayList<>();
    private SearchSuggestHistoryAdapter adapter;
    private EditText searchInput;
    private View clearButton;

    public static Intent getIntent2Me() {
        return createIntent(BusinessCircleSearchActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_circle_search_layout);
    }

    @Override
    protected void initViews() {
        searchInput = (EditText) findViewById(R.id.et_common_search_input);
        clearButton = findViewById(R.id.iv_common_search_clear);
        ListView listView = (ListView) findViewById(R.id.lv_search_history);
        adapter = new SearchSuggestHistoryAdapter(shown, this);
        listView.setAdapter(adapter);
        // Tapping an entry runs its query again, which also moves it to the front of history.
        listView.setOnItemClickListener((parent, view, position, id) -> search(shown.get(position).searchString));

        findViewById(R.id.tv_title_bar_back).setOnClickListener(view -> finish());
        clearButton.setOnClickListener(view -> searchInput.setText(""));
        findViewById(R.id.bt_search_button).setOnClickListener(view -> search(searchInput.getText().toString().trim()));
        searchInput.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(searchInput.getText().toString().trim());
                return true;
            }
            return false;
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showHistory(s.toString().trim());
            }
        });
    }

    @Override
    protected void makeData() {
        // Runs when the saved list arrives; it filters with the current text, since the user may
        // already have typed.
        UserAuthPrefrences.getSharedInstance().getBusinessCircleHistory().subscribe(list -> {
            history.clear();
            history.addAll(list);
            showHistory(searchInput.getText().toString().trim());
        });
    }

    /**
     * An empty keyword lists the whole history; otherwise the entries holding it, marked.
     */
    final void showHistory(String keyword) {
        clearButton.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
        shown.clear();
        for (SearchEntity entity : history) {
            // contains("") is true for any string, so an empty keyword keeps every entry with a
            // non-null query; entries with a null query are always left out.
            if (entity.searchString != null && entity.searchString.contains(keyword)) {
                shown.add(entity);
            }
        }
        adapter.setShowIcon(!TextUtils.isEmpty(keyword));
        adapter.setKeyword(keyword);
        adapter.notifyDataSetChanged();
    }

    /**
     * Puts the query first in the history, once, keeping the latest ten, and opens its results.
     */
    final void search(String query) {
        if (!TextUtils.isEmpty(query)) {
            // Walks backwards so a removal does not skip the element after it; with history [a, b,
            // a] and query a, both copies go before the new one is added.
            for (int i = history.size() - 1; i >= 0; i--) {
                if (query.equals(history.get(i).searchString)) {
                    history.remove(i);
                }
            }
            SearchEntity entity = new SearchEntity();
            entity.searchString = query;
            history.add(0, entity);
            // Drops from the end, the oldest, while more than ten remain: ten entries plus the new
            // one make 11, and one is removed.
            while (history.size() > maxHistory) {
                history.remove(history.size() - 1);
            }
            UserAuthPrefrences.getSharedInstance().setBusinessCircleHistory(history);
        }
        // An empty query is not saved but still opens the result page.
        startActivityForResult(BusinessCircleSearchResultActivity.getIntent2Me(query), REQUEST_SEARCH);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result page's cancel code clears the box; any other return keeps the query for
        // editing.
        if (requestCode == REQUEST_SEARCH && resultCode == RESULT_CANCEL_SEARCH) {
            searchInput.setText("");
        }
        // Filters again because the search may have changed history while this page was behind.
        showHistory(searchInput.getText().toString().trim());
    }
}
