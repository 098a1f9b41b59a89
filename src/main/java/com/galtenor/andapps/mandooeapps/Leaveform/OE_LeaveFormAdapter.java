/*
 * Binds each LeaveForm_model in the list to an oe_leavform_recycle row. It shows the leave type,
 * description, dates, day count and posted date as text, the comments only when present, and an
 * icon chosen from the status. The adapter keeps the caller's list itself, so changes to that list
 * appear only once the adapter is notified or rebuilt.
 */
package com.galtenor.andapps.mandooeapps.Leaveform;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtenor.andapps.mandooeapps.R;
import com.galtenor.andapps.mandooeapps.model.LeaveForm_model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OE_LeaveFormAdapter extends RecyclerView.Adapter<OE_LeaveFormAdapter.View_Holder> {

    /**
     * Empty default, so getItemCount returns zero if no list has been assigned.
     */
    private List<LeaveForm_model> list_lf = Collections.emptyList();
    private Context context;

    /**
     * Uses the activity as context and stores the passed list reference without copying it.
     */
    public OE_LeaveFormAdapter(Leave_form_Activity leave_form_activity, ArrayList<LeaveForm_model> list_lf) {
        this.context=leave_form_activity;
        this.list_lf =list_lf;
    }

    @NonNull
    @Override
    public View_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.oe_leavform_recycle,parent,false);
        return new View_Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull View_Holder holder, int position) {

        LeaveForm_model lmodel =list_lf.get(position);
        holder.title.setText(lmodel.getType());
        holder.description.setText(lmodel.getDescription());
        holder.fromdate.setText(lmodel.getFromdate());
        holder.todate.setText(lmodel.getTodate());
        holder.noofleave.setText(lmodel.getNoofdays());
        holder.cur_posted.setText(lmodel.getPosted_date());
        // A JSON null comment arrives from getString as the text "null", which hides the view. The
        // else branch sets VISIBLE again because a recycled holder may still be hidden from an
        // earlier row.
        if(lmodel.getComments().equals("null")){
            holder.comments.setVisibility(View.GONE);
        }
        else {
            holder.comments.setVisibility(View.VISIBLE);
            holder.comments.setText(lmodel.getComments());
        }
        String status = lmodel.getStatus();
        Log.e("TAG gsttus", "onBindViewHolder: " + status);
        // Approved shows thumb up and Rejected shows thumb down. Any other status text shows the
        // lens icon.
        if (status.equals("Approved")) {
            holder.leave_status.setImageResource(R.drawable.ic_baseline_thumb_up_24px);
        } else if (status.equals("Rejected")) {
            holder.leave_status.setImageResource(R.drawable.ic_baseline_thumb_down_24px);
        } else {
            holder.leave_status.setImageResource(R.drawable.ic_baseline_lens_24px);
        }
    }

    @Override
    public int getItemCount() {
        return list_lf.size();
    }


    /**
     * Looks up every child view once per inflated row, so onBindViewHolder only sets values.
     */
    class View_Holder extends RecyclerView.ViewHolder{
        TextView title,description,fromdate,todate,noofleave,cur_posted,comments;
        CardView cardView;
        ImageView leave_status;
         View_Holder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card2);
            title = itemView.findViewById(R.id.gettitle_leave);
            description=itemView.findViewById(R.id.getdescription_leave);
            fromdate=itemView.findViewById(R.id.getfromdate_leave);
            todate = itemView.findViewById(R.id.gettodate_leave);
            noofleave = itemView.findViewById(R.id.get_leav_noofdays);
            cur_posted=itemView.findViewById(R.id.get_leav_posted);
            leave_status=itemView.findViewById(R.id.get_leav_status);
            comments = itemView.findViewById(R.id.get_leav_comments);
        }
    }
}
