/*
 * Loads a page of vote topics for the signed-in user's punit through an RxHttp request and pushes
 * the parsed list or an error to the view. Progress is shown on subscribe and hidden in doFinally,
 * both gated by showLoading. The subscription is bound to the view's lifecycle owner, and each
 * helper re-checks the view, which onDestroy clears.
 */
package com.eltenor.owner.vote.presenter;

import com.eltenor.owner.R;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.vote.Vote;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.rxhttp.RxHttpClient;
import com.eltenor.owner.vote.contract.VotePresenter;
import com.eltenor.owner.vote.contract.VoteView;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import rxhttp.wrapper.exception.ParseException;

public class VoteTopicPresenter implements VotePresenter {

   private VoteView view;

   public VoteTopicPresenter(VoteView view) {
      super();
      this.view = view;
   }


   @Override
   public void loadTopics(boolean showLoading,int page) {
      User user = UserManager.getInstance().getUser();
      // The view must be present here because its lifecycle owner is read when the chain is built
      // below.
      if (view == null || user == null) {
         return;
      }
      RxHttpClient.request("getVoteTopicList").add("punitId", user.getPunitId())
              .add("page", page).asList(Vote.class)
              .doOnSubscribe(disposable -> showLoading(showLoading, disposable))
              .doFinally(() -> hideLoading(showLoading))
              .to(RxLife.toMain(view.getLifecycleOwner()))
              .subscribe(votes -> showVoteList(votes), throwable -> handleError(throwable));
   }

   @Override
   public void onDestroy() {
      view = null;
   }

   private void showLoading(boolean showLoading, Disposable disposable) throws Throwable {
      if (view != null && showLoading) {
         view.onShowProgress(view.getViewContext().getString(R.string.geting));
      }
   }

   private void hideLoading(boolean showLoading) throws Throwable {
      if (view != null && showLoading) {
         view.onHideProgress();
      }
   }

   private void showVoteList(List<Vote> votes) throws Throwable {
      if (view != null) {
         view.showVotes(votes);
      }
   }

   private void handleError(Throwable throwable) throws Throwable {
      if (view != null) {
         // ParseException carries an error code from the parsed response; any other failure, such
         // as a network error, reports an empty code with the throwable's message.
         if (throwable instanceof ParseException) {
            final ParseException parseException = (ParseException)throwable;
            view.showLoadError(parseException.getErrorCode(), parseException.getMessage());
         }else{
            view.showLoadError("", throwable.getMessage());
         }
      }
   }
}
