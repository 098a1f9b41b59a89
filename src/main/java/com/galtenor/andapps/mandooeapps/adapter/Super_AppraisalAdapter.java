/*
 * Fills a RecyclerView with appraisal records for supervisor review, labelling each card with
 * Name: and Id: before the values. On a tap it briefly shows a toast and starts
 * Add_Appraisal_Super with the record's details. Appraisal_Activity provides the list and context.
 * onCreateViewHolder inflates the same recycle_employee_list row that Hot_AppraisalAdapter uses,
 * View_Holder caches its views, and onBindViewHolder binds the record at each position. Only the
 * employee's own ratings are sent, and no sup_ extras are added.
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
import android.widget.Toast;

import com.galtenor.andapps.mandooeapps.Appraisal.Add_Appraisal_Super;
import com.galtenor.andapps.mandooeapps.Appraisal.Appraisal_Activity;
import com.galtenor.andapps.mandooeapps.R;
import com.galtenor.andapps.mandooeapps.model.Appraisal_model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Super_AppraisalAdapter extends RecyclerView.Adapter<Super_AppraisalAdapter.View_Holder> {

    /**
     * The Appraisal_Activity from the constructor, used for the toast and to start the next
     * screen.
     */
    private Context context;
    /**
     * After construction this is the caller's list, not a copy, so rows follow that list's
     * contents.
     */
    private List<Appraisal_model> list_app = Collections.emptyList();

    public Super_AppraisalAdapter(Appraisal_Activity context, ArrayList<Appraisal_model> list_app) {
        this.context = context;
        this.list_app = list_app;
    }

    @NonNull
    @Override
    public View_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_employee_list, parent, false);
        return new View_Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull View_Holder holder, final int position) {

        // Final so the listener created below reads this record when the card is tapped, even
        // after the holder is rebound.
        final Appraisal_model appraisal_model = list_app.get(position);
        Log.e("all", "onBindViewHolder: "+appraisal_model.getIncharg_ecode());
        // The labels are joined in code, so a record with id 7 shows Id:7; the text views hold the
        // combined string.
        holder.nameOf.setText("Name:"+appraisal_model.getEmp_name());
        holder.idOf.setText("Id:"+appraisal_model.getEmp_id());
        holder.cardViewlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Toast.makeText(context, "super", Toast.LENGTH_SHORT).show();
                // The keys match those Hot_AppraisalAdapter uses for the shared fields, so both
                // screens can read serial, appserial, the employee details and the self ratings
                // under the same names.
                Intent intent = new Intent(context, Add_Appraisal_Super.class);
                intent.putExtra("serial", appraisal_model.getSerialno());
                String app__sno = appraisal_model.getAppsno();
                Log.e("app_serial", "app__sno: "+app__sno );
                intent.putExtra("appserial",app__sno );


                intent.putExtra("emp_id", appraisal_model.getEmp_id());
                intent.putExtra("emp_name", appraisal_model.getEmp_name());
                intent.putExtra("dept", appraisal_model.getDept());
                intent.putExtra("plant", appraisal_model.getPlant());
                intent.putExtra("role", appraisal_model.getRole());

                intent.putExtra("doj",appraisal_model.getDoj());
                intent.putExtra("exp", appraisal_model.getExp());
                intent.putExtra("date", appraisal_model.getDate());

                intent.putExtra("last", appraisal_model.getLast_app());
                intent.putExtra("quality", appraisal_model.getSelf_quality());
                intent.putExtra("quantity", appraisal_model.getSelf_quantity());
                intent.putExtra("safety",appraisal_model.getSelf_safety());
                intent.putExtra("improve", appraisal_model.getSelf_improve());
                intent.putExtra("attendance", appraisal_model.getSelf_attendance());
                intent.putExtra("training", appraisal_model.getSelf_training());
                intent.putExtra("drive",appraisal_model.getSelf_drive());

                String inter = appraisal_model.getSelf_interpersonal();
                intent.putExtra("interpersonal",inter );

                Log.e("from_pass", "onClick: "+inter );
                intent.putExtra("teamwork", appraisal_model.getSelf_team_work());

                // Starts only after all extras are set, since later changes to the Intent would
                // not reach the new activity.
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts straight from the shared list, so an empty list shows no cards.
        return list_app.size();
    }


    /**
     * Finds the name, id and card views once per inflated row; onBindViewHolder then only sets
     * text and the click listener.
     */
    public class View_Holder extends RecyclerView.ViewHolder {

      TextView nameOf, idOf;
      CardView cardViewlist;

        public View_Holder(@NonNull View itemView) {
            super(itemView);

            nameOf = itemView.findViewById(R.id.nameOf);
            idOf = itemView.findViewById(R.id.idOf);
            cardViewlist = itemView.findViewById(R.id.cardviewempllist);
        }
    }
}
