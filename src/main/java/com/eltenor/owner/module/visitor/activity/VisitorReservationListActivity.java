/*
 * The activity is the view side of VisitorListPresenter. The presenter loads reservations and
 * calls back into showReservations and the other view methods. Rows are kept as two lists in step:
 * the models in reservations and the display strings in the adapter. A row's position is used to
 * index the model list when it is tapped. The presenter is created in onCreate and released in
 * onDestroy.
 */
package com.eltenor.owner.module.visitor.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.bean.NewHouseBean;
import com.eltenor.owner.bean.visitor.VisitorReservation;
import com.eltenor.owner.bo.reservation.CheckReservationBO;
import com.eltenor.owner.visitor.contract.ReservationListView;
import com.eltenor.owner.visitor.presenter.VisitorListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The visitor reservations to review. Each row shows visitor, room and state; a tap opens the
 * reservation's detail page. The list is loaded again when the page comes back into view.
 */
@Route(path = "/App/ActivityVisitorReservationList")
public class VisitorReservationListActivity extends AppCompatActivity implements ReservationListView {

    /**
     * Holds the same reservations, in the same order, as the adapter's rows. Index i in one
     * matches row i in the other.
     */
    private final List<VisitorReservation> reservations = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private VisitorListPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("访客预约");
        ListView listView = new ListView(this);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the model list directly, which holds only because
                // showReservations fills both lists together.
                VisitorReservation reservation = reservations.get(position);
                // A null punitId is sent as 0, since withLong takes a primitive long.
                ARouter.getInstance().build("/App/ActivityVisitorReservationItemDetail")
                        .withInt("id", reservation.getId())
                        .withLong("punitId", reservation.getPunitId() == null ? 0L : reservation.getPunitId())
                        .navigation(VisitorReservationListActivity.this);
            }
        });
        setContentView(listView);
        presenter = new VisitorListPresenter(this);
    }

    @Override
    protected void onResume() {
        // Loading here also runs after the detail page closes, so changes made there show up. The
        // reload after a check passes false instead of true.
        super.onResume();
        // The reservations are loaded from page 0.
        presenter.loadReservations(0, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void showReservations(List<VisitorReservation> list) {
        // Both lists are cleared before filling. A null list leaves the page empty instead of
        // showing stale rows.
        reservations.clear();
        adapter.clear();
        if (list != null) {
            reservations.addAll(list);
            for (VisitorReservation reservation : list) {
                // The row text joins the fields with two spaces: name "A", unit "1-101" and state
                // "S" give "A  1-101  S".
                adapter.add(reservation.getName() + "  " + reservation.getUnitName() + "  " + reservation.getStateStr());
            }
        }
        adapter.notifyDataSetChanged();
        onHideProgress();
    }

    @Override
    public void showCheckResult(String action, CheckReservationBO checkResult, String selectTime) {
        // The action text is shown as a toast, then page 0 is loaded again.
        onShowToast(action);
        presenter.loadReservations(0, false);
    }

    @Override
    public void showReservationHouses(VisitorReservation reservation, List<NewHouseBean.House> houses) {
    }

    @Override
    public void showDeleteResult(String msg) {
        onHideProgress();
        onShowToast(msg);
    }

    @Override
    public void onCheckFailed(String msg) {
        onShowToast(msg);
    }

    @Override
    public void showMessage(String msg) {
        onShowToast(msg);
    }

    @Override
    public void onShowToast(String msg) {
        // Null or empty messages are skipped, so callers may pass them without checking.
        if (msg != null && !msg.isEmpty()) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Progress display does nothing on this page, so the onHideProgress calls above have no
     * visible effect.
     */
    @Override
    public void onShowProgress(String tip) {
    }

    @Override
    public void onHideProgress() {
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // The activity itself serves as both lifecycle owner and context for the presenter.
        return this;
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}
