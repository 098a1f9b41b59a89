/*
 * Fills a RecyclerView with one card per appraisal record, showing the employee name and id, and
 * turns a tap on a card into a launch of Add_Appraisal_Hot carrying the record's details. The
 * creating activity hands over its list and context once. onCreateViewHolder inflates a row,
 * View_Holder caches its views, and onBindViewHolder reads the record at the given position and
 * wires the card's click listener. The employee's own ratings and the supervisor ratings both
 * travel as string-keyed Intent extras.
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

import com.galtenor.andapps.mandooeapps.Appraisal.Add_Appraisal_Hot;
import com.galtenor.andapps.mandooeapps.Appraisal.Appraisal_Activity;
import com.galtenor.andapps.mandooeapps.R;
import com.galtenor.andapps.mandooeapps.model.Appraisal_model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Hot_AppraisalAdapter extends RecyclerView.Adapter<Hot_AppraisalAdapter.View_Holder> {

    /**
     * Used inside the click listener to build the Intent and start the next screen; it is the
     * Appraisal_Activity given to the constructor.
     */
    private Context context;
    /**
     * The constructor replaces this empty default with the caller's list itself, not a copy, so
     * the row count follows whatever that list holds when the RecyclerView next asks.
     */
    private List<Appraisal_model> list_app = Collections.emptyList();


    public Hot_AppraisalAdapter(Appraisal_Activity context, ArrayList<Appraisal_model> list_app) {
        this.context = context;
        this.list_app = list_app;
    }

    @NonNull
    @Override
    public View_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false lets the row take its layout parameters from the RecyclerView
        // without attaching it, since the RecyclerView adds the row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_employee_list,parent,false);
        return new View_Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull View_Holder holder, int position) {

        // The record is captured as final so the listener below opens the record bound at this
        // moment. Every bind sets a fresh listener, so a recycled card never keeps an earlier
        // row's data.
        final Appraisal_model appraisal_model = list_app.get(position);
        holder.nameOf.setText(appraisal_model.getEmp_name());
        Log.e("appraisaladapter", "onBindViewHolder: " + appraisal_model.getEmp_name());
        holder.idOf.setText(appraisal_model.getEmp_id());
        holder.cardViewlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Each extra key is the name under which the started activity must look the value
                // up, so renaming a key here breaks the hand-off unless the receiver changes too.
                Intent intent = new Intent(context, Add_Appraisal_Hot.class);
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

                // Self ratings use plain keys such as interpersonal, and the supervisor's version
                // of the same rating uses the sup_ prefix, for example sup_interpersonal.
                String inter = appraisal_model.getSelf_interpersonal();
                intent.putExtra("interpersonal",inter );

               Log.e("from_pass", "onClick: "+inter );
               intent.putExtra("teamwork", appraisal_model.getSelf_team_work());

//Supervisor ratings

                intent.putExtra("sup_quality", appraisal_model.getSuper_quality());
                intent.putExtra("sup_quantity", appraisal_model.getSuper_quantity());
                intent.putExtra("sup_safety",appraisal_model.getSuper_safety());
                intent.putExtra("sup_improve", appraisal_model.getSuper_improve());

                intent.putExtra("sup_attendance", appraisal_model.getSuper_attendance());
                intent.putExtra("sup_training", appraisal_model.getSuper_training());
                intent.putExtra("sup_drive",appraisal_model.getSuper_drive());

                intent.putExtra("sup_interpersonal", appraisal_model.getSuper_interpersonal());
                String supteam = appraisal_model.getSuper_team_work();
                intent.putExtra("sup_teamwork", supteam);
                Log.e("from_pass", "onClick: "+supteam );



                // The activity is started only after every self and supervisor extra is set,
                // because extras added to the Intent after this call would not reach it.
                context.startActivity(intent);

            }
        });


    }

    @Override
    public int getItemCount() {
        // Counts rows straight from the shared list, so an empty list shows no cards.
        return list_app.size();
    }


    /**
     * Looks up the name, id and card views once per inflated row, so binding only sets text and a
     * listener.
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
