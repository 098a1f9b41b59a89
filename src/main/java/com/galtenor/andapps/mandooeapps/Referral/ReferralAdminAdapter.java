/*
 * Shows the same referral job posts for an admin user, using the referjobposting layout and the
 * same model getters as the plain job list. onCreateViewHolder inflates a card and its holder
 * finds the views once. onBindViewHolder fills eleven text fields and sets a click listener. A tap
 * shows an "Admin" toast and opens ViewRerferApplied with only the entry's serial number and job
 * code. The list comes from the constructor and is read directly by getItemCount and
 * onBindViewHolder.
 */
package com.galtenor.andapps.mandooeapps.Referral;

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
import com.galtenor.andapps.mandooeapps.model.Referrral_model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReferralAdminAdapter extends RecyclerView.Adapter<ReferralAdminAdapter.View_Holder> {
    /**
     * The constructor overwrites this empty default with the caller's list, so the adapter reads
     * the caller's list directly.
     */
    private List<Referrral_model> list_referral = Collections.emptyList();
    private Context context;


    public ReferralAdminAdapter(Referrals_Activity context, ArrayList<Referrral_model> list_referral) {
        this.context = context;
        this.list_referral = list_referral;
    }

    @NonNull
    @Override
    public View_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The referjobposting layout must contain every id the holder looks up, because the
        // holder's view ids are identical to those of the other adapter.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.referjobposting, parent, false);

        return new View_Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull View_Holder holder, final int position) {
        // The position is in 0..getItemCount()-1; for example, a list of five posts gives
        // positions 0 to 4.
        final Referrral_model referrral_model = list_referral.get(position);
        holder.hr_refer_category.setText(referrral_model.getRcategory_type());
        holder.hr_refer_job_title.setText(referrral_model.getRjobname());
        holder.hr_refer_job_location.setText(referrral_model.getRjoblocation());
        holder.hr_refer_nooopens.setText(referrral_model.getRjobopens());
        // The department view shows the category value, as in the non-admin adapter.
        holder.hr_refer_post_depart.setText(referrral_model.getRcategory_type());
        holder.hr_refer_expirence.setText(referrral_model.getRexperi());
        holder.hr_refer_qualify.setText(referrral_model.getRqualify());
        holder.hr_refer_job_postedby.setText(referrral_model.getPostedby());
        holder.hr_refer_job_startdate.setText(referrral_model.getRfromdate());
        holder.hr_refer_job_expireddate.setText(referrral_model.getRtodate());
        holder.hr_refer_job_postedate.setText(referrral_model.getPosteddate());
        // The serial number and job code are taken at bind time, so after recycling the new
        // listener sends the current row's values.
        final String sno = referrral_model.getId();
        final String jobcode = referrral_model.getRjobcode();
        final String jobtitle = referrral_model.getRjobname();
        final String description = referrral_model.getRjobdescription();
        final String noopne = referrral_model.getRjobopens();
        final String empcode = referrral_model.getEmp_code();



        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The toast shows before the new screen opens; it does not block the intent.
                Toast.makeText(context, "Admin", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(context, ViewRerferApplied.class);
                intent.putExtra("serial_number", sno);
                // This key is "JobCode", unlike "job_code" in the non-admin adapter, so the two
                // receiving screens read different keys.
                intent.putExtra("JobCode", jobcode);

                // Starting from the stored activity context needs no extra task flag.
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count tracks the caller's list, so entries added to it change this value.
        return list_referral.size();
    }

    public class View_Holder extends RecyclerView.ViewHolder {
        TextView hr_refer_category,hr_refer_job_title,hr_refer_job_location, hr_refer_nooopens,
                hr_refer_post_depart, hr_refer_expirence, hr_refer_qualify, hr_refer_job_postedby,
                hr_refer_job_startdate,hr_refer_job_expireddate,hr_refer_job_postedate;

        CardView cardView;

        /**
         * Each view is looked up once per inflated card, so binding only sets text. A missing id
         * leaves a null field that makes setText throw.
         */
        public View_Holder(@NonNull View itemView) {
            super(itemView);
            hr_refer_category = itemView.findViewById(R.id.hr_refer_category);
            hr_refer_job_title = itemView.findViewById(R.id.hr_refer_jobtitle);
            hr_refer_job_location = itemView.findViewById(R.id.hr_refer_location);
            hr_refer_nooopens = itemView.findViewById(R.id.hr_refer_jobopenns);
            hr_refer_post_depart = itemView.findViewById(R.id.hr_refer_depart);
            hr_refer_expirence = itemView.findViewById(R.id.hr_refer_expirence);
            hr_refer_qualify = itemView.findViewById(R.id.hr_refer_qualify);
            hr_refer_job_postedby = itemView.findViewById(R.id.hr_refer_postedby);
            hr_refer_job_startdate = itemView.findViewById(R.id.hr_refer_startdate);
            hr_refer_job_expireddate = itemView.findViewById(R.id.hr_refer_expiredate);
            hr_refer_job_postedate = itemView.findViewById(R.id.hr_refer_postdate);
            cardView= itemView.findViewById(R.id.card_referc);

        }
    }
}
