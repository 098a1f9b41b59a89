/*
 * Lists employees' applications to one posting inside ViewAllApplied_Ijp_Activity, one
 * appliedview_recycle row per IjpostingOe_model. Each row shows seven fields: name, code, current
 * designation, department, applied-for, reporting manager and application date. Tapping the card
 * reads twenty fields from the same model, several of them not shown in the row, and passes them
 * as Intent extras to ViewIJPDetails_Activity, which shows the full application. The adapter keeps
 * the caller's list and reads it directly for binding and counting.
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
import android.widget.TextView;

import com.galtenor.andapps.mandooeapps.R;
import com.galtenor.andapps.mandooeapps.model.IjpostingOe_model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IjpostingOeAdapter extends RecyclerView.Adapter<IjpostingOeAdapter.View_Holder> {

    private Context context;
    /**
     * Empty by default, then replaced by the constructor argument; the field points at the
     * caller's list itself.
     */
    private List<IjpostingOe_model> list_Oe_Ijp = Collections.emptyList();

     /**
      * Requires ViewAllApplied_Ijp_Activity; it is stored as the Context that starts the details
      * screen.
      */
     public IjpostingOeAdapter(ViewAllApplied_Ijp_Activity context, ArrayList<IjpostingOe_model> list_Oe_Ijp) {
        this.context =  context;
        this.list_Oe_Ijp =  list_Oe_Ijp;
    }
    @NonNull
    @Override
    public View_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.appliedview_recycle, parent, false);
        return new View_Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull View_Holder holder, int position) {

         // Final so the click listener can reach the model bound to this row.
         final IjpostingOe_model ijpostingOe_model = list_Oe_Ijp.get(position);
         holder.view_ijp_empname.setText(ijpostingOe_model.getEname());
         holder.view_ijp_empno.setText(ijpostingOe_model.getEcode());
         holder.view_ijp_position.setText(ijpostingOe_model.getCurDesi());
         holder.view_ijp_dept.setText(ijpostingOe_model.getDepart());
         holder.view_ijp_applied_for.setText(ijpostingOe_model.getAppFor());
         holder.view_ijp_report_manger.setText(ijpostingOe_model.getReportTo());
         holder.view_ijp_posted.setText(ijpostingOe_model.getDateOfApp());

         // Getters run when the card is tapped, not at bind time, so they read the model's values
         // as they are at the moment of the tap.
         holder.cardView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {

                 String sno = ijpostingOe_model.getSno();
                 String ecode = ijpostingOe_model.getEcode();
                 String ename = ijpostingOe_model.getEname();
                 String curDesi= ijpostingOe_model.getCurDesi();
                 String depart= ijpostingOe_model.getDepart();
                 String appFor= ijpostingOe_model.getAppFor();
                 String reportTo= ijpostingOe_model.getReportTo();
                 // Location, status, job code and the fields after it are not shown in the row;
                 // they are read here only to pass on.
                 String location= ijpostingOe_model.getLocation();
                 String dateOfApp= ijpostingOe_model.getDateOfApp();
                 String eijstatus= ijpostingOe_model.getEijstatus();
                 String jobcode= ijpostingOe_model.getJobcode();
                 String eage= ijpostingOe_model.getEage();
                 String equal = ijpostingOe_model.getEqual();
                 String eint= ijpostingOe_model.getEint();
                 String eEdu= ijpostingOe_model.geteEdu();
                 String etrain= ijpostingOe_model.getEtrain();
                 String eAct= ijpostingOe_model.geteAct();
                 String eAward= ijpostingOe_model.geteAward();
                 String oneThing= ijpostingOe_model.getOneThing();
                 String twoThing= ijpostingOe_model.getTwothing();


                 // Each extra key below must match what ViewIJPDetails_Activity reads; a key
                 // spelled differently arrives there as a missing extra.
                 Intent intent = new Intent(context, ViewIJPDetails_Activity.class);
                 intent.putExtra("serial", sno);
                 intent.putExtra("e_code", ecode);
                 intent.putExtra("e_name", ename);
                 intent.putExtra("curr_desi", curDesi);
                 intent.putExtra("de_part", depart);
                 intent.putExtra("appl_for", appFor);
                 intent.putExtra("re_port_to", reportTo);
                 intent.putExtra("lo_cation", location);
                 intent.putExtra("date_of_app", dateOfApp);
                 intent.putExtra("eij_status", eijstatus);
                 intent.putExtra("job_code", jobcode);
                 intent.putExtra("e_age", eage);
                 // Logs the age value as it is handed over.
                 Log.e("AGE", "onClick: " + eage);
                 intent.putExtra("e_qual", equal);
                 intent.putExtra("e_int", eint);
                 intent.putExtra("e_edu", eEdu);
                 intent.putExtra("e_train", etrain);
                 intent.putExtra("e_act", eAct);
                 intent.putExtra("e_award", eAward);
                 intent.putExtra("one_thing", oneThing);
                 intent.putExtra("two_thing", twoThing);

                 context.startActivity(intent);

             }
         });

    }

    @Override
    public int getItemCount() {
        // Row count follows the held list's current size.
        return list_Oe_Ijp.size();
    }

    /**
     * Caches the seven text views and the card once per inflated row; the card is the tap target
     * set up in onBindViewHolder.
     */
    public class View_Holder extends RecyclerView.ViewHolder{

        TextView view_ijp_empname, view_ijp_empno, view_ijp_position, view_ijp_dept, view_ijp_applied_for, view_ijp_report_manger, view_ijp_posted;
        CardView cardView;

        public View_Holder(@NonNull View itemView) {
            super(itemView);
            view_ijp_empname= (TextView) itemView.findViewById(R.id.view_ijp_empname);
            view_ijp_empno = (TextView) itemView.findViewById(R.id.view_ijp_empno);
            view_ijp_position = (TextView) itemView.findViewById(R.id.view_ijp_position);
            view_ijp_dept = (TextView) itemView.findViewById(R.id.view_ijp_dept);
            view_ijp_applied_for = (TextView) itemView.findViewById(R.id.view_ijp_applied_for);
            view_ijp_report_manger= (TextView) itemView.findViewById(R.id.view_ijp_report_manger);
            view_ijp_posted= (TextView) itemView.findViewById(R.id.view_ijp_posted);
            cardView =(CardView) itemView.findViewById(R.id.card_ijp_oe);
        }
    }
}
