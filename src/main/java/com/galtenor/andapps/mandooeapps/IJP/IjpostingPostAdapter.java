/*
 * Shows internal job postings as a list of cards, one per model in the list handed to the
 * constructor, each filling eight text fields. onCreateViewHolder inflates the card layout and
 * View_Holder looks up its views once. onBindViewHolder fills those views for the row's position
 * and attaches a click listener. A tap starts Ijp_jobpost_full_Activity with that posting's fields
 * as string extras. The adapter holds the caller's list reference, so the row count and contents
 * follow that list.
 */
package com.galtenor.andapps.mandooeapps.IJP;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galtenor.andapps.mandooeapps.R;
import com.galtenor.andapps.mandooeapps.model.IjpostingHr_model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IjpostingPostAdapter extends RecyclerView.Adapter<IjpostingPostAdapter.View_Holder> {
    /**
     * Starts as an immutable empty list, but the only constructor replaces it with the caller's
     * list, so this default is never read.
     */
    private List<IjpostingHr_model> list_ijp_hr = Collections.emptyList();
    private Context context;

    /**
     * The activity doubles as the Context that later starts the detail screen. Items added to the
     * stored list appear on screen only after the adapter is notified.
     */
    public IjpostingPostAdapter(Internal_job_posting_Activity internal_job_posting_activity, ArrayList<IjpostingHr_model> list_ijp_hr) {
        this.context = internal_job_posting_activity;
        this.list_ijp_hr = list_ijp_hr;
    }

    @NonNull
    @Override
    public View_Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the returned view itself; passing
        // the parent still lets the card's layout params resolve against it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ijphr_recycle, viewGroup, false);
        View_Holder holder = new View_Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull View_Holder holder, final int i) {

        // The position indexes straight into the list, so it must be below getItemCount();
        // getItemCount() returns the list's own size.
        IjpostingHr_model obj = list_ijp_hr.get(i);
        holder.hr_ijp_job_location.setText(obj.getLocationi());
        holder.hr_ijp_job_title.setText(obj.getPositi());
        holder.hr_ijp_post_reportingto.setText(obj.getReportingtoi());
        holder.hr_ijp_job_postedby.setText(obj.getPostedbyij());
        holder.hr_ijp_job_expireddate.setText(obj.getExpireddateij());
        holder.hr_ijp_post_depart.setText(obj.getDepti());
        holder.hr_ijp_job_code.setText(obj.getJobcodei());
        holder.hr_ijp_jobopenns.setText(obj.getIopns());

        // Every field the click sends is copied into a final local so the anonymous listener
        // captures this row's values. A recycled holder gets a new listener with the new row's
        // values on its next bind.
        final String emp_id = obj.getEcode();
        Log.e("gettttt", "empid: "+emp_id);
        final String sno = obj.getId();
        final String job_title = obj.getPositi();
        final String job_code = obj.getJobcodei();
        final String noofopens = obj.getIopns();
        final String dept = obj.getDepti();
        final String plant = obj.getLocationi();
        final String reportingto = obj.getReportingtoi();
        final String todate = obj.getExpireddateij();
        final String technical = obj.getItech();
        final String operation = obj.getIops();
        final String behave = obj.getIbeha();
        final String educ = obj.getIedu();
        final String exp = obj.getIexp();
        final String skill = obj.getIskill();
        final String spl = obj.getIspl();
        final String award = obj.getIawards();
        final String natcur = obj.getInature();

        // Replaces any listener left on the card by an earlier binding of this recycled holder, so
        // a tap always opens the row now shown.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The extra keys below are the names these values travel under. Renaming one
                // changes which value the receiving activity can find.
                Intent intent = new Intent(context, Ijp_jobpost_full_Activity.class);
                // The employee code comes from getEcode(), which the activity fills only on its
                // non-admin loading path.
                intent.putExtra("emp_id",emp_id);
                intent.putExtra("serial_no",sno);
                intent.putExtra("job_title",job_title);
                intent.putExtra("job_code",job_code);
                intent.putExtra("noofopens",noofopens);
                intent.putExtra("dept",dept);
                intent.putExtra("plant",plant);
                intent.putExtra("reportingto",reportingto);
                intent.putExtra("todate",todate);
                intent.putExtra("technical",technical);
                intent.putExtra("operation",operation);
                intent.putExtra("behave",behave);
                intent.putExtra("educ",educ);
                intent.putExtra("exp",exp);
                intent.putExtra("skill",skill);
                intent.putExtra("spl",spl);
                intent.putExtra("award",award);
                intent.putExtra("natcur",natcur);
                // The context is an activity, so it can start another activity without
                // FLAG_ACTIVITY_NEW_TASK.
                context.startActivity(intent);
            }
        });



    }

    @Override
    public int getItemCount() {
        return list_ijp_hr.size();
    }

    /**
     * Caches the card's child views so binding never repeats findViewById. The ids in the
     * constructor must exist in ijphr_recycle, or the fields stay null and binding fails.
     */
    public class View_Holder extends RecyclerView.ViewHolder {
        TextView hr_ijp_job_location, hr_ijp_job_title, hr_ijp_post_reportingto, hr_ijp_job_postedby, hr_ijp_job_expireddate, hr_ijp_post_depart,hr_ijp_job_code,hr_ijp_jobopenns;Button ijp_apply,ijp_view;
        CardView cardView;

        public View_Holder(@NonNull View itemView) {
            super(itemView);
            hr_ijp_job_location = (TextView) itemView.findViewById(R.id.hr_ijp_location);
            hr_ijp_job_title = (TextView) itemView.findViewById(R.id.hr_ijp_jobtitle);
            hr_ijp_post_reportingto = (TextView) itemView.findViewById(R.id.hr_ijp_status_reptingto);
            hr_ijp_job_postedby = (TextView) itemView.findViewById(R.id.hr_ijp_postedby);
            hr_ijp_job_expireddate = (TextView) itemView.findViewById(R.id.hr_ijp_expiredate);
            hr_ijp_post_depart = (TextView) itemView.findViewById(R.id.hr_ijp_depart);
            hr_ijp_job_code = (TextView) itemView.findViewById(R.id.hr_ijp_jobcode);
            hr_ijp_jobopenns = (TextView) itemView.findViewById(R.id.hr_ijp_jobopenns);
            // The whole card is the tap target; no single text view is.
            cardView = (CardView) itemView.findViewById(R.id.card_ijp);

           }
    }
}
