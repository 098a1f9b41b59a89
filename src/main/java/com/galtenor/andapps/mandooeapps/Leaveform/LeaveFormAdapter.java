/*
 * RecyclerView adapter that turns each LeaveForm_model into a card showing the employee name,
 * leave type, description, dates, day count, posted date and a status icon. Tapping a card opens
 * Response_leaveform_Activity and hands over the record's fields, including balance, applied
 * totals, status, comments and processor, as intent extras. The adapter keeps the list passed to
 * its constructor, so the caller must notify it after changing that list.
 */
package com.galtenor.andapps.mandooeapps.Leaveform;

import android.content.Context;
import android.content.Intent;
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

public class LeaveFormAdapter extends RecyclerView.Adapter<LeaveFormAdapter.View_Holder> {

    private Context context;
    /**
     * The empty default is replaced in the constructor, where the caller's list is kept by
     * reference rather than copied.
     */
    private List<LeaveForm_model> list_lf = Collections.emptyList();

    /**
     * The constructor only accepts Leave_form_Activity, and that activity is the context used
     * later to start the detail screen.
     */
    public LeaveFormAdapter(Leave_form_Activity context, ArrayList<LeaveForm_model> list_lf) {

        this.context = context;
        this.list_lf = list_lf;
    }

    @NonNull
    @Override
    public LeaveFormAdapter.View_Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params
        // while leaving the RecyclerView to attach the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.leavform_recycle, viewGroup, false);
        View_Holder v_holder = new View_Holder(view);
        return v_holder;
    }

    @Override
    public void onBindViewHolder(@NonNull View_Holder holder, int position) {
        // The model is final so the click listener below captures the record for this position at
        // bind time.
        final LeaveForm_model leaveForm_model = list_lf.get(position);
        holder.empname.setText(leaveForm_model.getEname());
        Log.e("leave", "onBindViewHolder: "+holder.empname );
        holder.title.setText(leaveForm_model.getType());
        holder.description.setText(leaveForm_model.getDescription());
        holder.fromdate.setText(leaveForm_model.getFromdate());
        holder.todate.setText(leaveForm_model.getTodate());
        holder.noofleave.setText(leaveForm_model.getNoofdays());
        holder.cur_posted.setText(leaveForm_model.getPosted_date());
        String stat=leaveForm_model.getStatus();
        Log.e("TAG gsttus", "onBindViewHolder: "+stat );
        // The status string picks the icon: "Requesting" shows the lens, "Rejected" shows thumb
        // down, and any other value, including an unexpected one, shows thumb up.
        if(stat.equals("Requesting")){
            holder.leave_status.setImageResource(R.drawable.ic_baseline_lens_24px);
        }
        else if(stat.equals("Rejected")){
            holder.leave_status.setImageResource(R.drawable.ic_baseline_thumb_down_24px);
        }
        else {
            holder.leave_status.setImageResource(R.drawable.ic_baseline_thumb_up_24px);
        }

        // A new listener is set on every bind, replacing the one a recycled holder carried for its
        // previous record.
        holder.cardView.setOnClickListener(new RecyclerView.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The extra keys here, such as getserialno and lea_commment, must match what
                // Response_leaveform_Activity reads, or those values arrive as null there.
                Intent i = new Intent(context, Response_leaveform_Activity.class);
                String getname = leaveForm_model.getEname();
                i.putExtra("getname" , getname);
                Log.e("leaveadapter", "getname: "+getname );
                String geto = leaveForm_model.getEcode();
                i.putExtra("getno" , geto);
                Log.e("leaveadapter", "geto: "+geto );
                String serialno = leaveForm_model.getId();

                i.putExtra("getserialno" , serialno);
                Log.e("leaveadapter", "serialno: "+serialno );
                i.putExtra("gettype" , leaveForm_model.getType());

                i.putExtra("getfrom_date" , leaveForm_model.getFromdate());

                i.putExtra("getto_date" , leaveForm_model.getTodate());

                i.putExtra("gettotal_no_days" , leaveForm_model.getNoofdays());
                i.putExtra("bal_Leave" , leaveForm_model.getBalleave());
                i.putExtra("app_Leave" , leaveForm_model.getAppleave());
                i.putExtra("leave_status" , leaveForm_model.getStatus());
                i.putExtra("lea_commment" , leaveForm_model.getComments());
                i.putExtra("processed_by",leaveForm_model.getProcessedby());

                context.startActivity(i);

            }
        });

    }

    @Override
    public int getItemCount() {

        return list_lf.size();
    }

    /**
     * Each holder looks up its views once, so binding a recycled row only sets text and the icon.
     */
    class View_Holder extends RecyclerView.ViewHolder {

        TextView empname, title,  description, fromdate, todate, noofleave,cur_posted;
        ImageView leave_status;
        CardView cardView;

        View_Holder(@NonNull View itemView) {
            super(itemView);

            cardView = (CardView) itemView.findViewById(R.id.card2);
            empname = (TextView) itemView.findViewById(R.id.get_leav_empname);
            title = (TextView) itemView.findViewById(R.id.gettitle_leave);
            description = (TextView) itemView.findViewById(R.id.getdescription_leave);
            fromdate = (TextView) itemView.findViewById(R.id.getfromdate_leave);
            todate = (TextView) itemView.findViewById(R.id.gettodate_leave);
            noofleave = (TextView) itemView.findViewById(R.id.get_leav_noofdays);
            cur_posted = (TextView) itemView.findViewById(R.id.get_leav_posted);
            leave_status=(ImageView) itemView.findViewById(R.id.get_leav_status);

        }
    }
}
