/*
 * Shows appraisal records as tappable cards with the employee's name and id, and on tap opens
 * View_Appraisal_All with the full appraisal. The constructor stores the owning Appraisal_Activity
 * and the caller's list. RecyclerView takes the row count from getItemCount, inflates rows in
 * onCreateViewHolder and binds them in onBindViewHolder, which also logs each row's name and
 * serial number. The click listener copies the header fields, the self, supervisor and hot marks
 * and the hot remarks of that row's Appraisal_model into Intent extras, then starts the activity.
 */
package com.galtenor.andapps.mandooeapps.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtenor.andapps.mandooeapps.Appraisal.Appraisal_Activity;
import com.galtenor.andapps.mandooeapps.Appraisal.View_Appraisal_All;
import com.galtenor.andapps.mandooeapps.R;
import com.galtenor.andapps.mandooeapps.model.Appraisal_model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HR_AppraisalAdapter extends RecyclerView.Adapter<HR_AppraisalAdapter.View_Holder> {
    /**
     * The immutable empty list only fills the gap before the constructor; afterwards the field
     * refers to the caller's list. No notify call is made here, so the owner must notify after
     * changes.
     */
    private List<Appraisal_model> list_app = Collections.emptyList();
    /**
     * Set to the constructing activity, which lets startActivity run without a new-task flag.
     */
    private Context context;

    /**
     * The list is used as passed; null would make getItemCount throw NullPointerException.
     */
    public HR_AppraisalAdapter(Appraisal_Activity appraisal_activity, ArrayList<Appraisal_model> list_app) {
        this.context = appraisal_activity;
        this.list_app = list_app;
    }

    @NonNull
    @Override
    public HR_AppraisalAdapter.View_Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent supplies
        // its layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycle_employee_list, viewGroup, false);
        return new HR_AppraisalAdapter.View_Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull View_Holder view_holder, int i) {



        // Each bind overwrites the texts and replaces the listener so a recycled card shows and
        // opens only its current row. The final model is captured for the click.
        final Appraisal_model appraisal_model = list_app.get(i);
        view_holder.nameOf.setText(appraisal_model.getEmp_name());
        // Name and serial number are logged at error level under the tag "appraisaladapter" on
        // every bind, so scrolling logs each visible row again.
        Log.e("appraisaladapter","name: "+appraisal_model.getEmp_name());
        view_holder.idOf.setText(appraisal_model.getEmp_id());
        Log.e("appraisaladapter","serial: "+appraisal_model.getSerialno());

        view_holder.cardViewlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Class aclass;
                aclass = View_Appraisal_All.class;
                Intent intent = null;
                intent = new Intent(context, aclass);
                // Each extra key has to match what View_Appraisal_All reads, otherwise that value
                // arrives missing.
                intent.putExtra("serial", appraisal_model.getSerialno());
                intent.putExtra("emp_id", appraisal_model.getEmp_id());
                intent.putExtra("emp_name", appraisal_model.getEmp_name());
                intent.putExtra("dept", appraisal_model.getDept());
                // The receiver must read the plant from the "role" key.
                intent.putExtra("role", appraisal_model.getPlant());
                intent.putExtra("doj", appraisal_model.getDoj());
                intent.putExtra("exp", appraisal_model.getExp());
                intent.putExtra("date", appraisal_model.getDate());
                intent.putExtra("last", appraisal_model.getLast_app());

                //self appraisal
                intent.putExtra("quality", appraisal_model.getSelf_quality());
                intent.putExtra("quantity", appraisal_model.getSelf_quantity());
                intent.putExtra("safety", appraisal_model.getSelf_safety());
                intent.putExtra("improve", appraisal_model.getSelf_improve());
                intent.putExtra("attendance", appraisal_model.getSelf_attendance());
                intent.putExtra("training", appraisal_model.getSelf_training());
                intent.putExtra("drive", appraisal_model.getSelf_drive());
                intent.putExtra("interpersonal", appraisal_model.getSelf_interpersonal());
                intent.putExtra("teamwork", appraisal_model.getSelf_team_work());

                //super appraisal
                intent.putExtra("sup_quality", appraisal_model.getSuper_quality());
                intent.putExtra("sup_quantity", appraisal_model.getSuper_quantity());
                intent.putExtra("sup_safety", appraisal_model.getSuper_safety());
                intent.putExtra("sup_improve", appraisal_model.getSuper_improve());
                intent.putExtra("sup_attendance", appraisal_model.getSuper_attendance());
                intent.putExtra("sup_training", appraisal_model.getSuper_training());
                intent.putExtra("sup_drive", appraisal_model.getSuper_drive());
                intent.putExtra("sup_interpersonal", appraisal_model.getSuper_interpersonal());
                intent.putExtra("sup_teamwork", appraisal_model.getSuper_team_work());

                //hot also appraisal marks
                intent.putExtra("hot_quality", appraisal_model.getHot_quality());
                intent.putExtra("hot_quantity", appraisal_model.getHot_quantity());
                intent.putExtra("hot_safety", appraisal_model.getHot_safety());
                intent.putExtra("hot_improve", appraisal_model.getHot_improve());
                intent.putExtra("hot_attendance", appraisal_model.getHot_attendance());
                intent.putExtra("hot_training", appraisal_model.getHot_training());
                intent.putExtra("hot_drive", appraisal_model.getHot_drive());
                intent.putExtra("hot_interpersonal", appraisal_model.getHot_interpersonal());
                intent.putExtra("hot_teamwork", appraisal_model.getHot_team_work());

                //hot also appraisal remarks

                intent.putExtra("qualremark", appraisal_model.getHot_qualityr());
                intent.putExtra("quaRemark", appraisal_model.getHot_quantityr());
                intent.putExtra("saferemark", appraisal_model.getHot_safetyr());
                intent.putExtra("cImpremark", appraisal_model.getHot_improver());
                intent.putExtra("regularremark", appraisal_model.getHot_attendancer());
                intent.putExtra("trainremark", appraisal_model.getHot_trainingr());
                intent.putExtra("driveremark", appraisal_model.getHot_driver());
                intent.putExtra("intPerremark", appraisal_model.getHot_interpersonalr());
                intent.putExtra("teamWremark", appraisal_model.getHot_team_workr());

                // Starts View_Appraisal_All from the stored activity with every extra set above.
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        // For 2 records this returns 2, so only positions 0 and 1 reach list_app.get(i).
        return list_app.size();
    }

    /**
     * Caches the card and the two text views of one row so that later binds reuse them.
     */
    public class View_Holder extends RecyclerView.ViewHolder {

        CardView cardViewlist;
        TextView nameOf;
        TextView idOf;

        public View_Holder(@NonNull View itemView) {
            super(itemView);
            // The ids must be present in recycle_employee_list; if one is absent its field is null
            // and binding throws.
            nameOf = (TextView) itemView.findViewById(R.id.nameOf);
            idOf = (TextView) itemView.findViewById(R.id.idOf);
            cardViewlist = (CardView) itemView.findViewById(R.id.cardviewempllist);
        }
    }
}
