/*
 * Binds admin-side job postings into ijpadmin_recyle rows, filling seven text views per row from
 * an IjpostingHr_model. Tapping a row's card opens ViewAllApplied_Ijp_Activity with that posting's
 * serial number, job code and title, so the next screen can list who applied. The adapter keeps
 * the list it is given and reads it on every bind and count.
 */
package com.galtenor.andapps.mandooeapps.IJP;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galtenor.andapps.mandooeapps.R;
import com.galtenor.andapps.mandooeapps.model.IjpostingHr_model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IjpostingAdminAdapter extends RecyclerView.Adapter<IjpostingAdminAdapter.View_Holder> {


    private Context context;
    /**
     * Starts empty but the constructor swaps in the caller's list by reference, so later changes
     * by the caller show up after the adapter is notified.
     */
    private List<IjpostingHr_model> list_ijp_hr= Collections.emptyList();

    /**
     * Accepts only Internal_job_posting_Activity; it is kept as the Context used to start the next
     * activity.
     */
    public IjpostingAdminAdapter(Internal_job_posting_Activity context, ArrayList<IjpostingHr_model> list_ijp_hr) {
        this.context = context;
        this.list_ijp_hr = list_ijp_hr;

    }

    @NonNull
    @Override
    public View_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing the parent with false takes layout params from the RecyclerView while leaving
        // the attaching to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ijpadmin_recyle, parent, false);
        return new View_Holder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull View_Holder holder, int position) {
        IjpostingHr_model ijpostingHr_model = list_ijp_hr.get(position);

        holder.hr_ijp_job_location.setText(ijpostingHr_model.getLocationi());
        holder.hr_ijp_job_title.setText(ijpostingHr_model.getPositi());
        holder.hr_ijp_post_reportingto.setText(ijpostingHr_model.getReportingtoi());
        holder.hr_ijp_job_postedby.setText(ijpostingHr_model.getPostedbyij());
        holder.hr_ijp_job_expireddate.setText(ijpostingHr_model.getExpireddateij());
        holder.hr_ijp_post_depart.setText(ijpostingHr_model.getDepti());
        holder.hr_ijp_job_code.setText(ijpostingHr_model.getJobcodei());

        // Copied into final locals so the click listener created below can use this row's values.
        final String sno=ijpostingHr_model.getId();
        final String job_title= ijpostingHr_model.getPositi();
        final String job_code= ijpostingHr_model.getJobcodei();
        final String reportingtoi= ijpostingHr_model.getReportingtoi();


        // A new listener is set on every bind, replacing the old one, so a recycled card opens the
        // posting it now shows.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, "Admin", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(context, ViewAllApplied_Ijp_Activity.class);
                // The extra keys contain spaces; the receiving activity must read exactly "serial
                // number", "job code" and "job title".
                intent.putExtra("serial number", sno);
                intent.putExtra("job code", job_code);
                intent.putExtra("job title", job_title);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list_ijp_hr.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binding only sets text.
     */
    public class View_Holder extends RecyclerView.ViewHolder{

        TextView hr_ijp_job_location, hr_ijp_job_title, hr_ijp_post_reportingto, hr_ijp_job_postedby, hr_ijp_job_expireddate, hr_ijp_post_depart, hr_ijp_job_code;
        CardView cardView;
        public View_Holder(@NonNull View itemView) {
            super(itemView);
            hr_ijp_job_location = (TextView) itemView.findViewById(R.id.hr_ijp_location);
            hr_ijp_job_title= (TextView) itemView.findViewById(R.id.hr_ijp_jobtitle);
            hr_ijp_post_reportingto= (TextView) itemView.findViewById(R.id.hr_ijp_status_reptingto);
            hr_ijp_job_postedby= (TextView) itemView.findViewById(R.id.hr_ijp_postedby);
            hr_ijp_job_expireddate= (TextView) itemView.findViewById(R.id.hr_ijp_expiredate);
            hr_ijp_post_depart= (TextView) itemView.findViewById(R.id.hr_ijp_depart);
            hr_ijp_job_code= (TextView) itemView.findViewById(R.id.hr_ijp_jobcode);
            cardView = (CardView) itemView.findViewById(R.id.card_ijp);

        }
    }
}
