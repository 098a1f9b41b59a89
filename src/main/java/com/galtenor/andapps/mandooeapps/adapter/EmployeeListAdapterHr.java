/*
 * Lists employees as cards with name and employee code and opens Employeedetailshr_Activity for
 * the card that is tapped. The constructor stores the owning Employee_Activity and the caller's
 * list. RecyclerView sizes the list through getItemCount, inflates rows in onCreateViewHolder and
 * binds them in onBindViewHolder. The listener set during binding packs the chosen Employee_model
 * into Intent extras and starts the details screen. The extras cover personal, job, education and
 * bank fields plus atmac and hope.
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

import com.galtenor.andapps.mandooeapps.Employee_Activity;
import com.galtenor.andapps.mandooeapps.Employeedetailshr_Activity;
import com.galtenor.andapps.mandooeapps.R;
import com.galtenor.andapps.mandooeapps.model.Employee_model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EmployeeListAdapterHr extends RecyclerView.Adapter<EmployeeListAdapterHr.View_Holder> {
    /**
     * Holds an immutable empty list until the constructor replaces it with the caller's list
     * itself. The adapter issues no notify calls, so the list's owner must after changing it.
     */
    private List<Employee_model> list_empl = Collections.emptyList();
    private Context context;

    /**
     * Needs a non-null list, because getItemCount dereferences it with no check.
     */
    public EmployeeListAdapterHr(Employee_Activity employee_activity, ArrayList<Employee_model> list_empl) {
        this.context = employee_activity;
        this.list_empl = list_empl;

    }

    @NonNull
    @Override
    public View_Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated against the parent for layout params but left unattached, because
        // RecyclerView adds it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycle_employee_list, viewGroup, false);
        return new View_Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull View_Holder view_holder, int i) {
        // Since holders are reused, each bind rewrites the name and code and installs a fresh
        // listener bound to this row's model, read only when the card is clicked.
        final Employee_model employee_model = list_empl.get(i);
        view_holder.nameOf.setText(employee_model.getEmpname());
        view_holder.idOf.setText(employee_model.getEmpcode());

        view_holder.cardViewlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Class aclass;
                aclass = Employeedetailshr_Activity.class;
                Intent intent = null;
                intent = new Intent(context, aclass);
                // Keys must match those read by Employeedetailshr_Activity; a mismatch shows up
                // there only as an absent extra.
                intent.putExtra("getname", employee_model.getEmpname());
                intent.putExtra("getno", employee_model.getEmpcode());
                intent.putExtra("getserialno", employee_model.getSno());

                intent.putExtra("birth", employee_model.getDob());
                intent.putExtra("gender", employee_model.getGender());
                String blood = employee_model.getBlood();
                intent.putExtra("blood", blood);
                Log.e("empdet", "onClick: " + blood);
                String mail = employee_model.getMail();
                intent.putExtra("email", mail);
                Log.e("email", "onClick: " + mail);
                intent.putExtra("phone", employee_model.getContactno());
                intent.putExtra("address", employee_model.getAddress());
                intent.putExtra("state", employee_model.getState());
                intent.putExtra("emergencyno", employee_model.getEmergency());
                //designation
                intent.putExtra("designation", employee_model.getDesignation());
                // Department is read into a local so the same value is both sent and logged.
                String department = employee_model.getDepartment();
                intent.putExtra("department", department);
                Log.e("department", "department: " + department);
                intent.putExtra("oedoj", employee_model.getDoj());
                intent.putExtra("tadoj", employee_model.getTadoj());
                intent.putExtra("tacode", employee_model.getTacode());
                intent.putExtra("plant", employee_model.getPlant());
                intent.putExtra("qualificate", employee_model.getQualification());
                intent.putExtra("institution", employee_model.getInstitute());
                intent.putExtra("passedout", employee_model.getYearpassing());
                intent.putExtra("marksinper", employee_model.getPercentage());
                intent.putExtra("addqualify", employee_model.getAdditional());
                //bank detials
                intent.putExtra("aadhaarno", employee_model.getAdhaarno());
                intent.putExtra("bankname", employee_model.getBankname());
                intent.putExtra("accountno", employee_model.getBaccountno());
                // atmac and hope are sent after the bank details.
                intent.putExtra("atmac", employee_model.getAtmac());
                intent.putExtra("hope", employee_model.getHope());
                // Launched from the stored activity, so no new-task flag is required.
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        // With 4 employees this returns 4, and positions 0 to 3 are bound via list_empl.get(i).
        return list_empl.size();
    }

    /**
     * Resolves the row's card and two texts once per inflated view for reuse on later binds.
     */
    public class View_Holder extends RecyclerView.ViewHolder {

        CardView cardViewlist;
        TextView nameOf;
        TextView idOf;

        public View_Holder(@NonNull View itemView) {
            super(itemView);
            // recycle_employee_list must define these ids; a missing one leaves a null field that
            // fails on the first bind.
            nameOf = (TextView) itemView.findViewById(R.id.nameOf);
            idOf = (TextView) itemView.findViewById(R.id.idOf);
            cardViewlist = (CardView) itemView.findViewById(R.id.cardviewempllist);
        }

    }
}
