/*
 * Presents a user's trade-level screen. loadTradeLevel fetches the level data and builds a header
 * row, then adds a to-do row for the signed-in user or starts a paged comment load for anyone
 * else. Both fetches reuse one shared items list, which is cleared or extended and handed to the
 * view through onRefresh on the main thread. onLoadMore advances the comment page through the
 * event aspect's around advice, refresh resets it to zero, and a failed comment fetch rolls it
 * back. detachView nulls the view, and each pipeline filters on the view before touching it.
 */
package com.cyrotec.app.mass.user_auth.presenter;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.api.EvaluationApi;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.TitleRightBtnEntity;
import com.cyrotec.app.mass.user_auth.viewEntity.TradeLevelHeaderEntity;
import com.cyrotec.app.mass.user_auth.viewEntity.TradeLevelTodoViewEntity;
import com.cyrotec.app.mass.user_auth.viewEntity.UserCommentHeaderBarEntity;
import com.cyrotec.app.mass.user_auth.viewEntity.UserCommentHeaderEntity;
import com.cyrotec.app.plugin.common.util.RxAPIFactory;
import com.cyrotec.app.plugin.common.viewItem.NotMoreHintItem;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.android.schedulers.AndroidSchedulers;

public class TradeLevelListPresenter {
    /**
     * A batch of exactly this many comments is taken to mean another page may follow.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Describes onLoadMore's execution; it is built once in the static initializer and reused on
     * every onLoadMore call.
     */
    private static JoinPoint.StaticPart onLoadMoreStaticPart = null;
    /**
     * Zero-based comment page; the request offset is page * PAGE_SIZE, so page 2 starts at offset
     * 20.
     */
    private int page = 0;
    private long userId;
    /**
     * The same list instance is returned to the view on every build and is mutated in place rather
     * than replaced.
     */
    private List items = new ArrayList();
    public TradeLevelHeaderEntity headerEntity;
    public TradeLevelTodoViewEntity todoEntity;
    public UserCommentHeaderEntity commentHeader;
    public UserCommentHeaderBarEntity commentHeaderBar;
    IView view;
    private boolean canLoadMore;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("TradeLevelListPresenter.java", TradeLevelListPresenter.class);
        onLoadMoreStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onLoadMore",
                        "com.cyrotec.app.mass.user_auth.presenter.TradeLevelListPresenter", "", "", "", "void"), 125);
    }

    public TradeLevelListPresenter(IView view) {
        this.view = view;
    }

    public void loadTradeLevel(long userId) {
        this.userId = userId;
        // Responses flagged as a status error are dropped, and the error handler is empty, so a
        // failed fetch leaves the view as it was.
        RxAPIFactory
                .getRxAPI(view)

                .fetch(new UserInfoApi.TradeLevelRequest(userId))

                .filter(o -> !o.isStatusError())

                .filter(o -> o != null)

                .observeOn(AndroidSchedulers.mainThread())

                .filter(o -> view != null)

                .map(o -> buildTradeLevelItems(o))

                .subscribe(o -> {
                    view.onRefresh(o);
                }, throwable -> {
                });
    }

    /**
     * For another user, the comment rows are added later by the asynchronous comment load, which
     * rebuilds the list starting from this header.
     */
    final List buildTradeLevelItems(UserInfoApi.TradeLevelResponse response) {
        items.clear();

        headerEntity = new TradeLevelHeaderEntity();
        headerEntity.desc = response.desc;
        headerEntity.score = response.score;
        headerEntity.tips = response.tips;
        headerEntity.key_elements = response.key_elements;
        headerEntity.trade_level = response.trade_level;
        items.add(headerEntity);

        if (!isCurrentUser()) {//动态加载评论
            loadComments(userId);
        } else {
            todoEntity = new TradeLevelTodoViewEntity();
            todoEntity.rule_info = response.rule_info;
            todoEntity.todo_list = response.todo_list;
            todoEntity.next_rights_text = response.next_rights_text;
            todoEntity.todo_text = response.todo_text;

            items.add(todoEntity);
        }
        // The title button is set only when the response carries one and a view is attached.
        TitleRightBtnEntity right_button = response.right_button;
        if (right_button != null && view != null) {
            view.setTitleRightBtn(right_button.text, right_button.target_url);
        }
        return items;
    }

    private List buildCommentItems(EvaluationApi.UserCommentResponse response) {
        // The first page rebuilds the list as header, options and count bar, while later pages
        // append to it. The header and bar objects are reused, so the category stored in the bar
        // survives a refresh.
        if (page == 0) {
            items.clear();
            items.add(headerEntity);
            if (commentHeader == null) {
                commentHeader = new UserCommentHeaderEntity();
            }
            commentHeader.options = response.options;
            items.add(commentHeader);
            if (commentHeaderBar == null) {
                commentHeaderBar = new UserCommentHeaderBarEntity();
            }
            commentHeaderBar.all_count = response.total_count;
            commentHeaderBar.good_count = response.good_count;
            commentHeaderBar.normal_count = response.medium_count;
            commentHeaderBar.bad_count = response.bad_count;
            commentHeaderBar.media_count = response.media_count;
            items.add(commentHeaderBar);
            if (view != null) {
                // After the clear and three adds the size is 3, just past the header rows.
                view.scrollToPosition(items.size());
            }
        }

        if (response.comments != null) {
            items.addAll(response.comments);
            // A full page of 10 enables further loading, while 7 marks the last page. If comments
            // is null, canLoadMore keeps its previous value.
            canLoadMore = response.comments.size() == PAGE_SIZE;
            if (view != null) {
                view.setCanLoadMore(canLoadMore);
            }
        }

        // The end hint always follows the last page, and its text is non-empty only when the first
        // page has no comments.
        if (!canLoadMore) {
            items.add(new NotMoreHintItem(page == 0 && (response.comments == null || response.comments.isEmpty()) ? "当前类别暂时没有卖家提供样品，敬请期待～" : ""));
        }

        return items;
    }

    public void detachView() {
        view = null;
    }

    /**
     * Advances the page before loading, so loadComments requests the next offset.
     */
    static final void onLoadMoreAdvice(TradeLevelListPresenter presenter, JoinPoint point) {
        presenter.page++;
        presenter.loadComments(presenter.userId);
    }

    public void onLoadMore() {
        // runs the body through the around advice of the event aspect
        JoinPoint point = Factory.makeJP(onLoadMoreStaticPart, this, this);
        // Whether and when the closure's body runs is decided by the handler's aroundEvent.
        EventHandler handler = EventHandler.aspectOf();
        Object[] state = {this, point};
        handler.aroundEvent(new TradeLevelListPresenter$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    private void loadComments(long userId) {

        // The category comes from the count bar once it exists, otherwise 0.
        RxAPIFactory.getRxAPI(view)

                .fetch(new EvaluationApi.UserCommentRequest(commentHeaderBar != null ? commentHeaderBar.curr_category : 0, page * PAGE_SIZE, PAGE_SIZE, userId))

                .observeOn(AndroidSchedulers.mainThread())

                .filter(o -> view != null)

                .map(o -> buildCommentItems(o))

                .subscribe(o -> {
                    view.onRefresh(o);
                }, throwable -> {
                    // Undoing the advance lets the next load-more retry the same page. Page 0 is
                    // never decremented.
                    if (page > 0) {
                        page--;
                    }
                });
    }

    public boolean isCurrentUser() {
        // Compares the signed-in uid with the userId last passed to loadTradeLevel.
        return UserInfoManager.getInstance().getUid() == userId;
    }

    public void refresh() {
        // With page at 0, the next comment response rebuilds the list from the header instead of
        // appending.
        page = 0;
        loadComments(userId);
    }

    /**
     * The presenter calls every method of this interface on the main thread, after observeOn.
     */
    public interface IView {
        void onRefresh(List list);

        void setCanLoadMore(boolean canLoadMore);

        void scrollToPosition(int itemCount);

        void setTitleRightBtn(String text, String target_url);
    }
}
