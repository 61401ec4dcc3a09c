/*
 * Lists brake devices in a RecyclerView, showing each brake name (or a loading placeholder while
 * it is empty) and its MAC address. A tap on a row's open button goes to BrakeOpenClickListener.
 * That listener reads the package-visible devices and handler fields to post the device address to
 * the Handler given to the constructor.
 */
package com.eltenor.owner.module.ble;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.bean.MyDevice;

import java.util.ArrayList;

public class BrakeListAdapter extends RecyclerView.Adapter<BrakeListAdapter.BrakeViewHolder> {
    private Context context;
    ArrayList<MyDevice> devices = new ArrayList<>();

    Handler handler;

    public BrakeListAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @NonNull
    @Override
    public BrakeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_brake, parent, false);
        return new BrakeViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull BrakeViewHolder holder, final int position) {
        String name = "";
        // The name is wrapped in parentheses after a fixed prefix, and an empty name shows the
        // loading placeholder instead.
        if (FormatUtils.isEmptyText(devices.get(position).getBrakeName())) {
            name += "(正在加载通道名称...)";
        } else {
            name += "(" + devices.get(position).getBrakeName() + ")";
        }

        holder.deviceNameTv.setText("车闸" + name);
        holder.macTv.setText("MAC：" + devices.get(position).getDeviceAdress());
        // Each bind builds a new listener that holds the position from bind time.
        holder.brakeOpenTv.setOnClickListener(new BrakeOpenClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * The list is copied into the adapter's own list, so later changes to the caller's list do not
     * show. No change notification is sent here, so callers must refresh the RecyclerView
     * themselves.
     */
    public void setDevices(ArrayList<MyDevice> devices) {
        this.devices.clear();
        this.devices.addAll(devices);
    }

    static class BrakeViewHolder extends RecyclerView.ViewHolder {
        TextView deviceNameTv;
        TextView brakeOpenTv;
        TextView macTv;

        public BrakeViewHolder(View itemView) {
            super(itemView);
            deviceNameTv = (TextView) itemView.findViewById(R.id.device_name_tv);
            brakeOpenTv = (TextView) itemView.findViewById(R.id.brake_open_tv);
            macTv = (TextView) itemView.findViewById(R.id.mac_tv);
        }
    }
}
