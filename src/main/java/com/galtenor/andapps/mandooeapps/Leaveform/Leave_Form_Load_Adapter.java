/*
 * RecyclerView adapter that shows applied and balance leave totals from a list of
 * Leaveformload_model, one leave_form_load row per entry. Each row's two text views take the
 * model's getAppLeave and getBaleLeave strings, and the row count is the size of the list handed
 * to the constructor.
 */
package com.galtenor.andapps.mandooeapps.Leaveform;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtenor.andapps.mandooeapps.R;
import com.galtenor.andapps.mandooeapps.model.Leaveformload_model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Leave_Form_Load_Adapter  extends RecyclerView.Adapter<Leave_Form_Load_Adapter.View_Holder> {
    private Context context;
    private List<Leaveformload_model> list_leaveform_mmodel = Collections.emptyList();

    /**
     * The constructor only accepts Add_leaveform1 as the context, and it keeps the caller's list
     * by reference.
     */
    public Leave_Form_Load_Adapter(Add_leaveform1 context, ArrayList<Leaveformload_model> list_leaveform_mmodel) {
        this.context = context;
        this.list_leaveform_mmodel = list_leaveform_mmodel;
    }

    @NonNull
    @Override
    public Leave_Form_Load_Adapter.View_Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.leave_form_load, viewGroup, false);
        View_Holder v_holder = new View_Holder(view);
        return v_holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Leave_Form_Load_Adapter.View_Holder holder, int position) {
        final Leaveformload_model leaveformload_model = list_leaveform_mmodel.get(position);
        // Both values are shown as stored, with no formatting or number parsing.
        holder.appLeave.setText(leaveformload_model.getAppLeave());
        holder.baleLeave.setText(leaveformload_model.getBaleLeave());
    }

    @Override
    public int getItemCount() {
        return list_leaveform_mmodel.size();
    }

    /**
     * The row view ids appLeave and baleLeave are looked up once for each holder and reused when
     * rows are recycled.
     */
    public class View_Holder extends RecyclerView.ViewHolder {
        TextView appLeave, baleLeave;

        public View_Holder(@NonNull View itemView) {
            super(itemView);
            appLeave = (TextView) itemView.findViewById(R.id.appLeave);
            baleLeave = (TextView) itemView.findViewById(R.id.baleLeave);
        }
    }
}
